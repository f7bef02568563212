/*
 * Loads the native library once, when the class is initialised, and passes each dialog request
 * straight to its native method.
 */
package com.melbevan.vcc.vida.access.web.infodialog;

public class InfoDialog
{
	static
	{
		System.loadLibrary("nativeInfoDialog");
	}

	public void showDialog(String title, String message)
	{
		this.showInfoDialog(title, message);
	}

	native void showInfoDialog(String title, String message);
}
