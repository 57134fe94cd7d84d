/*
 * Exposes an ISipService implementation to other processes through Android's Binder, by decoding
 * each incoming transaction and calling the matching abstract method. A caller turns an IBinder
 * into an ISipService with asInterface: in the same process it gets this object, otherwise a
 * SipServiceProxy that wraps the binder. Each remote call arrives in onTransact with a numeric
 * code, whose arguments are read from the request parcel and whose result is written to the reply
 * parcel. Both ends must agree on the descriptor string, on the code numbers and on the order and
 * type of every value in the parcels.
 */
package com.quaretia.vodalink.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses supply the real service behaviour by implementing the ISipService methods; this class
 * only handles the Binder plumbing around them.
 */
public abstract class SipServiceStub extends Binder implements ISipService {
	/**
	 * A null binder yields null rather than a proxy, so callers must check the result before use.
	 */
	public static ISipService asInterface(IBinder obj) {
		if (obj == null)	return null;
        // queryLocalInterface returns the object registered by attachInterface when the binder
        // belongs to this process, which lets a local caller skip parceling entirely.
        IInterface iin = obj.queryLocalInterface("com.quaretia.vodalink.service.ISipService");
        // A missing local interface, or one of the wrong type, means the binder is remote, so a
        // proxy is built that will send transactions to it.
        return ((iin == null) || !(iin instanceof ISipService)) ? new SipServiceProxy(obj) : ((ISipService) iin);
    }
	
	
	/**
	 * Registering under the descriptor is what makes queryLocalInterface in asInterface find this
	 * object; the string must match the one checked in onTransact.
	 */
	public SipServiceStub() {
		this.attachInterface(this, "com.quaretia.vodalink.service.ISipService");
	}
	
	@Override
	public IBinder asBinder() { return this; }
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			// Answers a query for the interface descriptor, so this case writes the descriptor and
			// does not check an interface token first.
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.quaretia.vodalink.service.ISipService");
                return true;
            }
			case 1: {
				// enforceInterface reads the token the caller wrote at the start of the parcel and
				// throws a SecurityException if it is not this descriptor, so a parcel meant for
				// another interface is rejected before any argument is read.
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
                this.start();
                // The no-exception header must always be written before any result, because the
                // caller reads that header first to learn whether the call failed.
                reply.writeNoException();
                return true;
			}
			case 2: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
                this.stop();
                reply.writeNoException();
                return true;
			}
			case 3: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
                this.restart();
                reply.writeNoException();
                return true;
			}
			case 4: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
                this.pause();
                reply.writeNoException();
                return true;
			}
			case 5: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
                this.resume();
                reply.writeNoException();
                return true;
			}
			case 6: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				// The state is fetched before the header is written, so if getState throws, no
				// partial reply has been written.
				int state = this.getState();
                reply.writeNoException();
        		// The caller must read this value with readInt after it has checked the exception
        		// header.
        		reply.writeInt(state);
                return true;
			}
			case 7: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				// Arguments are read in exactly the order the caller wrote them; swapping two
				// reads would silently shift every later value.
				String param1 = data.readString();
				// Booleans travel as ints, and any nonzero value counts as true, so 1 and 2 both
				// decode to true while only 0 is false.
				boolean param2 = (0 != data.readInt());
				boolean param3 = (0 != data.readInt());
				int result = this.placeCall(param1, param2, param3);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
			}
			case 8: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				boolean param2 = (0 != data.readInt());
				// Here a string follows the boolean, so the layout differs from code 7 even though
				// both begin with a string and a boolean.
				String param3 = data.readString();
				int result = this.registerAccount(param1, param2, param3);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
			}
			case 9: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				this.setAudioMode(param1);
				reply.writeNoException();
				return true;
			}
			case 10: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				boolean param2 = (0 != data.readInt());
				this.setVideoEnabled(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 11: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				String result = this.getAccountName(param1);
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			case 12: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				this.removeAccount(param1);
				reply.writeNoException();
				return true;
			}
			case 13: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				String param2 = data.readString();
				String param3 = data.readString();
				String param4 = data.readString();
				// login takes four strings in order, and loginWithProxy in code 14 reads a fifth
				// one after them.
				boolean result = this.login(param1, param2, param3, param4);
				reply.writeNoException();
				// The boolean result is encoded as 1 for true and 0 for false, matching the
				// nonzero test used when booleans are read.
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			case 14: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				String param2 = data.readString();
				String param3 = data.readString();
				String param4 = data.readString();
				String param5 = data.readString();
				boolean result = this.loginWithProxy(param1, param2, param3, param4, param5);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			case 15: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				String param2 = data.readString();
				int param3 = data.readInt();
				// sendMessage takes an int, a string and an int, read in that order; there is no
				// result, so only the header is written.
				this.sendMessage(param1, param2, param3);
				reply.writeNoException();
				return true;
			}
			case 16: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				boolean param2 = (0 != data.readInt());
				this.setHold(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 17: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				boolean param2 = (0 != data.readInt());
				this.setMuted(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 18: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				this.hangUp(param1);
				reply.writeNoException();
				return true;
			}
			case 19: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				this.answerCall(param1);
				reply.writeNoException();
				return true;
			}
			case 20: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				String param2 = data.readString();
				this.setRingtone(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 21: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				int param2 = data.readInt();
				this.setVolume(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 22: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				// getVolume returns a float although setVolume in code 21 takes ints; the reply is
				// written with writeFloat, so the caller must read it with readFloat, not readInt.
				float result = this.getVolume(param1);
				reply.writeNoException();
				reply.writeFloat(result);
				return true;
			}
			case 23: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				boolean param2 = (0 != data.readInt());
				this.setSpeaker(param1, param2);
				reply.writeNoException();
				return true;
			}
			case 24: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				boolean result = this.isRegistered(param1);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			case 25: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				boolean param1 = (0 != data.readInt());
				this.setAutoAnswer(param1);
				reply.writeNoException();
				return true;
			}
			case 26: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				boolean param1 = (0 != data.readInt());
				this.setDebug(param1);
				reply.writeNoException();
				return true;
			}
			case 27: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				this.setCodec(param1);
				reply.writeNoException();
				return true;
			}
			case 28: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				this.setServer(param1);
				reply.writeNoException();
				return true;
			}
			case 29: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				int param2 = data.readInt();
				int param3 = data.readInt();
				this.setTransport(param1, param2, param3);
				reply.writeNoException();
				return true;
			}
			case 30: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				int param1 = data.readInt();
				String param2 = data.readString();
				// sendDtmf returns an int status that is passed back unchanged after the header.
				int result = this.sendDtmf(param1, param2);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
			case 31: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				boolean param2 = (0 != data.readInt());
				// subscribe and unsubscribe in code 32 share the same layout of a string then a
				// boolean, each returning an int.
				int result = this.subscribe(param1, param2);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
			case 32: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				boolean param2 = (0 != data.readInt());
				int result = this.unsubscribe(param1, param2);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
			case 33: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				int result = this.lookup(param1);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
			case 34: {
				data.enforceInterface("com.quaretia.vodalink.service.ISipService");
				String param1 = data.readString();
				// getStatus takes a single string and writes its int result after the header, like
				// lookup in code 33.
				int result = this.getStatus(param1);
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}
		}
		// Codes not listed above go to Binder's own handler, which deals with the other system
		// transaction codes and reports any unknown code as not handled.
		return super.onTransact(code, data, reply, flags);
	}
}
