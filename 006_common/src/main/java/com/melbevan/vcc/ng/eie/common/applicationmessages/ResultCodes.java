/*
 * Holds string result codes for virtual-device operations and configuration reading; the class is
 * abstract and is used only through its static constants.
 */
package com.melbevan.vcc.ng.eie.common.applicationmessages;

public abstract class ResultCodes {
	/** Message MessageKey. */
	public final static String VD_OPERATION_OK = "VD_OPERATION_OK";
	public final static String VD_ALREADY_STARTED = "VD_ALREADY_STARTED";
	public final static String VD_NOT_STARTED = "VD_NOT_STARTED";
	public final static String VD_UNKNOWN_ID = "VD_UNKNOWN_ID";
	public final static String VDM_CONFIG_READ_ERROR = "VD_CONFIG_READ_ERROR";
	public final static String VDM_CONFIG_NOT_FOUND = "VDM_CONFIG_NOT_FOUND";
}
