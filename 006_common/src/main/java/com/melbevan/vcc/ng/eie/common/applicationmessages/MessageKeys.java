/*
 * Holds string keys for application lifecycle, stop and driver-loading messages, each constant's
 * value being the same text as its name. The class is abstract and has only static members, so
 * callers read the constants directly and never create an instance.
 */
package com.melbevan.vcc.ng.eie.common.applicationmessages;

public abstract class MessageKeys {
	/** Message MessageKey. */
	public final static String APPLICATION_STARTING = "APPLICATION_STARTING";
	public final static String APPLICATION_RUNNING = "APPLICATION_RUNNING";
	public final static String VD_STOP_REQ = "VD_STOP_REQ";
	public final static String APPLICATION_NORMAL_EXIT = "APPLICATION_NORMAL_EXIT";
	public final static String APPLICATION_ABNORMAL_EXIT = "APPLICATION_ABNORMAL_EXIT";
	public final static String PRESS_ENTER_TO_STOP = "PRESS_ENTER_TO_STOP";
	public final static String DD_ALREADY_LOADED = "DD_ALREADY_LOADED";
	public final static String DD_NOT_LOADED = "DD_NOT_LOADED";
	public final static String EVENT_NOTIFICATION_SOURCE = "EVENT_NOTIFICATION_SOURCE";
	public final static String ADAPTER_STOP_REQ = "ADAPTER_STOP_REQ";
}
