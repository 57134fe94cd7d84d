/*
 * Bound service whose binder keeps all SIP state in memory: run state, accounts, registrations,
 * calls with status bits and subscriptions. onBind hands every client the same binder, so all of
 * them share that state. Calls need the service running and an account registered; stopping drops
 * calls but keeps accounts and subscriptions. Audio goes to the system AudioManager and settings
 * to the private preferences file named sip.
 */
package com.quaretia.vodalink.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SIP service that clients bind to. With no SIP server or stack here, it keeps accounts, calls
 * and subscriptions itself, as the stand-in for the SIP network.
 */
public class SipService extends Service {
	private final SipServiceStub binder = new SipServiceStub() {
		// 0 stopped, 1 running, 2 paused.
		private int state = 0;
		// Accounts and calls take their ids from this one counter.
		private int nextId = 1;
		private final Map<Integer, String> accounts = new HashMap<>();
		private final Set<Integer> registered = new HashSet<>();
		// Call id to remote URI; kept in step with callStatus, as both are filled in placeCall and
		// emptied together.
		private final Map<Integer, String> callParties = new HashMap<>();
		// Status bits: ringing 1, active 2, held 4, video 8, muted 16.
		private final Map<Integer, Integer> callStatus = new HashMap<>();
		private final Set<String> subscriptions = new HashSet<>();

		private AudioManager audio() {
			return (AudioManager) getSystemService(AUDIO_SERVICE);
		}

		private SharedPreferences.Editor settings() {
			return getSharedPreferences("sip", MODE_PRIVATE).edit();
		}

		// False when there is no such call.
		private boolean setCallBit(int callId, int bit, boolean on) {
			Integer status = callStatus.get(callId);
			if (status == null) return false;
			// Sets or clears one bit, for example status 9 with bit 8 off becomes 1.
			callStatus.put(callId, on ? status | bit : status & ~bit);
			return true;
		}

		public void start() { state = 1; }

		public void stop() {
			state = 0;
			callParties.clear();
			callStatus.clear();
		}

		// Going through stop means a restart drops every call.
		public void restart() { stop(); start(); }

		// Pause works only from running and resume only from paused, so neither can bring a
		// stopped service up.
		public void pause() { if (state == 1) state = 2; }
		public void resume() { if (state == 2) state = 1; }
		public int getState() { return state; }

		public int registerAccount(String uri, boolean register, String password) {
			if (TextUtils.isEmpty(uri)) return -1;
			int id = nextId++;
			accounts.put(id, uri);
			if (register) registered.add(id);
			return id;
		}

		public boolean isRegistered(int accountId) { return state == 1 && registered.contains(accountId); }
		public String getAccountName(int accountId) { return accounts.get(accountId); }

		public void removeAccount(int accountId) {
			accounts.remove(accountId);
			registered.remove(accountId);
		}

		public boolean login(String user, String password, String domain, String displayName) {
			if (TextUtils.isEmpty(user) || TextUtils.isEmpty(domain)) return false;
			// For user ann and domain x the account URI is sip:ann@x, registered at once.
			return registerAccount("sip:" + user + "@" + domain, true, password) != -1;
		}

		public boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) {
			// The proxy is saved before login runs, so it stays even when login fails.
			setServer(proxy);
			return login(user, password, domain, displayName);
		}

		public int placeCall(String uri, boolean video, boolean speaker) {
			// Paused counts as not running here; any one registered account is enough.
			if (state != 1 || TextUtils.isEmpty(uri) || registered.isEmpty()) return -1;
			int id = nextId++;
			callParties.put(id, uri);
			// New calls ring: 1, or 9 with the video bit.
			callStatus.put(id, video ? 9 : 1);
			// callStatus already holds the id, so the speaker setting always takes effect here.
			setSpeaker(id, speaker);
			return id;
		}

		// Clearing the ringing bit doubles as the existence check, so active is set only on a
		// known call.
		public void answerCall(int callId) { if (setCallBit(callId, 1, false)) setCallBit(callId, 2, true); }

		public void setHold(int callId, boolean hold) { setCallBit(callId, 4, hold); }
		public void setVideoEnabled(int callId, boolean enabled) { setCallBit(callId, 8, enabled); }

		public void setMuted(int callId, boolean muted) {
			if (setCallBit(callId, 16, muted)) audio().setMicrophoneMute(muted);
		}

		public void setSpeaker(int callId, boolean on) {
			if (callStatus.containsKey(callId)) audio().setSpeakerphoneOn(on);
		}

		public void hangUp(int callId) {
			callParties.remove(callId);
			callStatus.remove(callId);
		}

		public int lookup(String uri) {
			for (Map.Entry<Integer, String> call : callParties.entrySet()) {
				if (call.getValue().equals(uri)) return call.getKey();
			}
			return -1;
		}

		public int getStatus(String uri) {
			int callId = lookup(uri);
			// A video call answered and then held reads 2|4|8 = 14.
			return callId == -1 ? 0 : callStatus.get(callId);
		}

		// Reports the digit count, so "12#" gives 3; -1 for an unknown call.
		public int sendDtmf(int callId, String digits) { return callStatus.containsKey(callId) ? digits.length() : -1; }

		public void sendMessage(int callId, String text, int type) {
			String party = callParties.get(callId);
			if (party != null) Log.i("SipService", "Message of type " + type + " to " + party + ": " + text);
		}

		public void setAudioMode(int mode) { audio().setMode(mode); }
		public void setVolume(int stream, int index) { audio().setStreamVolume(stream, index, 0); }

		public float getVolume(int stream) {
			AudioManager audio = audio();
			// A fraction of the stream's maximum, for example index 3 of 7 gives about 0.43.
			return (float) audio.getStreamVolume(stream) / audio.getStreamMaxVolume(stream);
		}

		// Returns -1 for an empty URI or one already subscribed, and 0 when newly added.
		public int subscribe(String uri, boolean presence) { return TextUtils.isEmpty(uri) || !subscriptions.add(uri) ? -1 : 0; }
		public int unsubscribe(String uri, boolean presence) { return subscriptions.remove(uri) ? 0 : -1; }

		public void setRingtone(int accountId, String uri) { settings().putString("ringtone" + accountId, uri).apply(); }
		public void setAutoAnswer(boolean on) { settings().putBoolean("autoAnswer", on).apply(); }
		public void setDebug(boolean on) { settings().putBoolean("debug", on).apply(); }
		public void setCodec(int codec) { settings().putInt("codec", codec).apply(); }
		public void setServer(String server) { settings().putString("server", server).apply(); }

		public void setTransport(String transport, int port, int timeout) {
			settings().putString("transport", transport).putInt("port", port).putInt("timeout", timeout).apply();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
