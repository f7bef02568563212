/*
 * Callback that receives a message together with the Throwable being reported.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public interface ExceptionHandler {

    public void handleException(String mess, Throwable thr);

}
