package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a given user attempts to login in a language
 * not present in the installed languages for this application.
 */
public class LanguageNotInstalledException extends VidaException {
	public LanguageNotInstalledException() {
		super("error.LanguageNotInstalled");
	}
	public LanguageNotInstalledException(String message) {
		super(message);
	}
	public LanguageNotInstalledException(Throwable cause) {
		// The key is set after super(cause) so a wrapped cause still shows the
		// language-not-installed message key.
		super(cause);
		key= "error.LanguageNotInstalled";
	}
}
