/*
 * Robolectric tests of SipService reached the way a client in another process would, through
 * SipServiceProxy and parcels, plus checks on the binder plumbing. Each test gets a new service,
 * so ids start from 1 and the state starts stopped.
 */
package com.quaretia.vodalink.service;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {
	private static final String BOB = "sip:bob@x";
	private SipService service;
	private IBinder stub;
	private ISipService sip;

	// The jobs run through SipServiceProxy, over a binder that hands transactions on to the stub.
	@Before
	public void bind() {
		service = Robolectric.setupService(SipService.class);
		// onBind ignores its intent, so null is enough.
		stub = service.onBind(null);
		// A bare Binder attaches no local interface, so asInterface has to return a proxy for it.
		sip = SipServiceStub.asInterface(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return stub.transact(code, data, reply, flags);
			}
		});
	}

	@Test
	public void binder() throws RemoteException {
		assertSame(stub, SipServiceStub.asInterface(stub));
		assertNull(SipServiceStub.asInterface(null));
		assertTrue(sip instanceof SipServiceProxy);
		Parcel data = Parcel.obtain(), reply = Parcel.obtain();
		stub.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
		assertEquals("com.quaretia.vodalink.service.ISipService", reply.readString());
		// Code 1 is start, but with a wrong token the stub writes a SecurityException into the
		// reply instead of running it.
		data.writeInterfaceToken("other");
		Parcel refused = Parcel.obtain();
		stub.transact(1, data, refused, 0);
		assertThrows(SecurityException.class, refused::readException);
		// The refused start did not run, so the state is still 0.
		assertEquals(0, sip.getState());
	}

	@Test
	public void lifecycle() throws RemoteException {
		sip.pause();
		sip.resume();
		assertEquals(0, sip.getState());
		sip.start();
		sip.resume();
		assertEquals(1, sip.getState());
		sip.pause();
		assertEquals(2, sip.getState());
		sip.restart();
		assertEquals(1, sip.getState());
		sip.stop();
		assertEquals(0, sip.getState());
	}

	@Test
	public void accounts() throws RemoteException {
		assertFalse(sip.login("", "pw", "x", "Ann"));
		// This takes id 1 for sip:ann@x, so BOB's account gets id 2.
		assertTrue(sip.login("ann", "pw", "x", "Ann"));
		int id = sip.registerAccount(BOB, true, "pw");
		assertEquals(BOB, sip.getAccountName(id));
		assertFalse(sip.isRegistered(id));
		sip.start();
		assertTrue(sip.isRegistered(id));
		sip.removeAccount(id);
		assertFalse(sip.isRegistered(id));
		assertNull(sip.getAccountName(id));
	}

	@Test
	public void calls() throws RemoteException {
		// Refused first for being stopped, then for having no registered account.
		assertEquals(-1, sip.placeCall(BOB, false, false));
		sip.start();
		assertEquals(-1, sip.placeCall(BOB, false, false));
		sip.registerAccount("sip:ann@x", true, "pw");
		// The account took id 1, so this call gets id 2.
		int call = sip.placeCall(BOB, true, false);
		assertEquals(call, sip.lookup(BOB));
		assertEquals(1 | 8, sip.getStatus(BOB));
		sip.answerCall(call);
		sip.setHold(call, true);
		// Answering swaps ringing for active and hold adds 4: 2|4|8 = 14.
		assertEquals(2 | 4 | 8, sip.getStatus(BOB));
		assertEquals(3, sip.sendDtmf(call, "12#"));
		sip.hangUp(call);
		assertEquals(0, sip.getStatus(BOB));
		assertEquals(-1, sip.sendDtmf(call, "1"));
	}

	@Test
	public void audioAndSettings() throws RemoteException {
		int max = ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(0);
		sip.setVolume(0, max / 2);
		// The expected value uses the same integer halving, for example max 7 stores 3 and reads
		// 3/7.
		assertEquals((float) (max / 2) / max, sip.getVolume(0), 1e-6f);
		sip.setRingtone(3, "tone");
		// apply updates the in-memory preferences at once, so this read sees it without waiting.
		assertEquals("tone", service.getSharedPreferences("sip", 0).getString("ringtone3", null));
	}

	@Test
	public void presence() throws RemoteException {
		assertEquals(-1, sip.subscribe("", true));
		assertEquals(0, sip.subscribe(BOB, true));
		assertEquals(-1, sip.subscribe(BOB, true));
		assertEquals(0, sip.unsubscribe(BOB, true));
		assertEquals(-1, sip.unsubscribe(BOB, true));
	}
}
