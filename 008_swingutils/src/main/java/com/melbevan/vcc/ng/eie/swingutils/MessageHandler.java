/*
 * Callback contract for showing one text message to the user.
 */
package com.melbevan.vcc.ng.eie.swingutils;

public interface MessageHandler {

	public void showMessage(String msg);
	
}
