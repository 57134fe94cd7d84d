/*
 * Client-side implementation of ISipService that turns each method into a binder transaction.
 * Every method funnels through call, which writes the interface token and the arguments in order,
 * sends them under the method's code, rethrows any exception the service wrote, and hands back the
 * reply for the caller to read its result from. Codes run 1 to 34 in the interface's declaration
 * order, and the receiving side must read the same types in the same order.
 */
package com.quaretia.vodalink.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of ISipService, for a binder in another process.
 */
public class SipServiceProxy implements ISipService {
	/**
	 * The binder of the service's process; also returned by asBinder.
	 */
	private final IBinder remote;

	public SipServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() { return remote; }

	// Returns the reply with its result, if any, next.
	private Parcel call(int code, Object... args) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The receiving stub checks this first; a mismatched token is refused with a
			// SecurityException, as the binder test shows.
			data.writeInterfaceToken("com.quaretia.vodalink.service.ISipService");
			for (Object arg : args) {
				// A null is written as a null string, so only String parameters may be null.
				if (arg == null || arg instanceof String) {
					data.writeString((String) arg);
				} else if (arg instanceof Boolean) {
					// Booleans travel as int 1 or 0, and boolean results are read back as
					// readInt() != 0.
					data.writeInt((Boolean) arg ? 1 : 0);
				} else {
					// Anything else is taken to be an Integer; another type fails this cast.
					data.writeInt((Integer) arg);
				}
			}
			// Flags 0 makes a blocking call that waits for the reply.
			remote.transact(code, data, reply, 0);
			// Must come before reading the result: it throws the remote side's exception, or
			// consumes the no-exception header.
			reply.readException();
			return reply;
		} finally {
			// Only the request is recycled here; the reply goes back to the caller.
			data.recycle();
		}
	}

	public void start() throws RemoteException { call(1); }
	public void stop() throws RemoteException { call(2); }
	public void restart() throws RemoteException { call(3); }
	public void pause() throws RemoteException { call(4); }
	public void resume() throws RemoteException { call(5); }
	public int getState() throws RemoteException { return call(6).readInt(); }
	public int placeCall(String uri, boolean video, boolean speaker) throws RemoteException { return call(7, uri, video, speaker).readInt(); }
	public int registerAccount(String uri, boolean register, String password) throws RemoteException { return call(8, uri, register, password).readInt(); }
	public void setAudioMode(int mode) throws RemoteException { call(9, mode); }
	public void setVideoEnabled(int callId, boolean enabled) throws RemoteException { call(10, callId, enabled); }
	public String getAccountName(int accountId) throws RemoteException { return call(11, accountId).readString(); }
	public void removeAccount(int accountId) throws RemoteException { call(12, accountId); }
	public boolean login(String user, String password, String domain, String displayName) throws RemoteException { return call(13, user, password, domain, displayName).readInt() != 0; }
	public boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) throws RemoteException { return call(14, user, password, domain, displayName, proxy).readInt() != 0; }
	public void sendMessage(int callId, String text, int type) throws RemoteException { call(15, callId, text, type); }
	public void setHold(int callId, boolean hold) throws RemoteException { call(16, callId, hold); }
	public void setMuted(int callId, boolean muted) throws RemoteException { call(17, callId, muted); }
	public void hangUp(int callId) throws RemoteException { call(18, callId); }
	public void answerCall(int callId) throws RemoteException { call(19, callId); }
	public void setRingtone(int accountId, String uri) throws RemoteException { call(20, accountId, uri); }
	public void setVolume(int stream, int index) throws RemoteException { call(21, stream, index); }
	public float getVolume(int stream) throws RemoteException { return call(22, stream).readFloat(); }
	public void setSpeaker(int callId, boolean on) throws RemoteException { call(23, callId, on); }
	public boolean isRegistered(int accountId) throws RemoteException { return call(24, accountId).readInt() != 0; }
	public void setAutoAnswer(boolean on) throws RemoteException { call(25, on); }
	public void setDebug(boolean on) throws RemoteException { call(26, on); }
	public void setCodec(int codec) throws RemoteException { call(27, codec); }
	public void setServer(String server) throws RemoteException { call(28, server); }
	public void setTransport(String transport, int port, int timeout) throws RemoteException { call(29, transport, port, timeout); }
	public int sendDtmf(int callId, String digits) throws RemoteException { return call(30, callId, digits).readInt(); }
	public int subscribe(String uri, boolean presence) throws RemoteException { return call(31, uri, presence).readInt(); }
	public int unsubscribe(String uri, boolean presence) throws RemoteException { return call(32, uri, presence).readInt(); }
	public int lookup(String uri) throws RemoteException { return call(33, uri).readInt(); }
	public int getStatus(String uri) throws RemoteException { return call(34, uri).readInt(); }
}
