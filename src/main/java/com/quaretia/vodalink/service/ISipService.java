/*
 * Binder interface for driving the SIP service: lifecycle, accounts, calls, audio, settings and
 * presence. SipService implements it in-process, and SipServiceProxy sends each method as a
 * numbered transaction starting at 1 for start, so moving or inserting a member renumbers every
 * later code on the client side.
 */
package com.quaretia.vodalink.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The SIP service's binder interface, in the order of the transaction codes.
 */
public interface ISipService extends IInterface {
	void start() throws RemoteException;
	void stop() throws RemoteException;
	void restart() throws RemoteException;
	void pause() throws RemoteException;
	void resume() throws RemoteException;
	int getState() throws RemoteException;
	/**
	 * Returns a new call id, or -1 when the service is not running, the URI is empty or no account
	 * is registered.
	 */
	int placeCall(String uri, boolean video, boolean speaker) throws RemoteException;
	/**
	 * Returns a new account id, or -1 for an empty URI; with register false the account is kept
	 * but not registered.
	 */
	int registerAccount(String uri, boolean register, String password) throws RemoteException;
	void setAudioMode(int mode) throws RemoteException;
	void setVideoEnabled(int callId, boolean enabled) throws RemoteException;
	String getAccountName(int accountId) throws RemoteException;
	void removeAccount(int accountId) throws RemoteException;
	boolean login(String user, String password, String domain, String displayName) throws RemoteException;
	boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) throws RemoteException;
	void sendMessage(int callId, String text, int type) throws RemoteException;
	void setHold(int callId, boolean hold) throws RemoteException;
	void setMuted(int callId, boolean muted) throws RemoteException;
	void hangUp(int callId) throws RemoteException;
	void answerCall(int callId) throws RemoteException;
	void setRingtone(int accountId, String uri) throws RemoteException;
	void setVolume(int stream, int index) throws RemoteException;
	float getVolume(int stream) throws RemoteException;
	void setSpeaker(int callId, boolean on) throws RemoteException;
	boolean isRegistered(int accountId) throws RemoteException;
	void setAutoAnswer(boolean on) throws RemoteException;
	void setDebug(boolean on) throws RemoteException;
	void setCodec(int codec) throws RemoteException;
	void setServer(String server) throws RemoteException;
	void setTransport(String transport, int port, int timeout) throws RemoteException;
	int sendDtmf(int callId, String digits) throws RemoteException;
	int subscribe(String uri, boolean presence) throws RemoteException;
	int unsubscribe(String uri, boolean presence) throws RemoteException;
	int lookup(String uri) throws RemoteException;
	/**
	 * Returns the status bits of the call to that URI, or 0 when there is none.
	 */
	int getStatus(String uri) throws RemoteException;
}
