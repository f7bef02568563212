package com.melbevan.vcc.vida.access.web.proxy;

public class LoginDialog {

	static {
		// The native library must be on java.library.path. Otherwise initialising this class fails
		// with UnsatisfiedLinkError.
		System.loadLibrary("nativeLoginDialog");
	}

	private String lblTitle = "";
	private String lblUsername = "";
	private String lblPassword = "";
	private String lblOk = "";
	private String lblCancel = "";

	private String username = "";
	private String password = "";
    private String userIdFromUser = "";
	
	/**
	 * 
	 * @param title - The Parameter title is the title for the Login Dialog box
	 * @param username - The Parameter username is the text for the username label
	 * @param password - The paramater password is the text for the password label
	 * @param ok - The paramater ok is the text for the ok button
	 * @param cancel - The paramater cancel is the text for the cancel button
	 * @param defaultUsername - The paramater defaultUsername is the default text or a previous username
	 */
	public LoginDialog(String title, String username, String password, String ok, String cancel, String defaultUsername) {
		lblTitle = title;
		lblUsername = username;
		lblPassword = password;
		lblOk = ok;
		lblCancel = cancel;
		// The default name is kept in the username field and is passed to the dialog as its
		// prefilled value.
		this.username = defaultUsername;
	}
	
    native String[] doDialog(String title, String username, String password, String ok, String cancel, String defaultUsername);

	/**
	 * Shows the native login prompt dialog. If the dialog returns a user id and
	 * a password, they are stored for later retrieval.
	 * @return true if a non-empty user id was entered
	 */
	public boolean showLoginDialog() {
        String[] answer = doDialog(lblTitle, lblUsername, lblPassword, lblOk, lblCancel, username);
        // Credentials are replaced only when the dialog returns exactly two values. Otherwise the
        // earlier values remain.
        if (answer != null && answer.length == 2) {
            userIdFromUser = answer[0];
            password = answer[1];
        }
        // An empty user id returns false even though the password from that answer has already
        // been stored.
        if (answer != null && answer.length == 2 && !("".equals(answer[0])) ) {
            return true;
        }
        return false;
	}
	
	/**
	 * Gets the password in clear text back to calling java after dialog shown.
     *
     * @return The password
     */
	public String getPassword() {
		// This returns an empty string until a dialog has returned an answer.
		return password;
	}

    /**
	 * Gets the username from the user in response to a challenge.
     *
     * @return The user id
     */
	public String getUserId() {
		return userIdFromUser;
	}
}
