package com.melbevan.vcc.vadis2004.common;

/**
 * Liveness probe: a normal return means alive, and any failure is reported only through the
 * exception.
 */
public interface IKeepAlive {

    /**
     * Lets a client test whether the implementing object is still alive.
     * 
     * @throws KeepAliveException if the check fails
     */
    void isAlive() throws KeepAliveException;
}
