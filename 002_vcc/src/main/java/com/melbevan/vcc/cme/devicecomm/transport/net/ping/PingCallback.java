/*
 * Callback that receives the remote address after a ping succeeds or fails.
 */
package com.melbevan.vcc.cme.devicecomm.transport.net.ping;

public interface PingCallback {
	
	public void pingSucceeded(String remoteAddress);
	
	public void pingFailed(String remoteAddress);
	
}
