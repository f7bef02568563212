package com.melbevan.vcc.jang.serviceactivator;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.core.exception.SemanticException;

/**
 * Carries out the behaviour for a decoded message and returns the response, if any.
 */
public interface ServiceActivator {

    /**
     * The result may be null when there is no response, as the test activators return.
     */
    Object processMessage(Object message) throws SemanticException, FordResourceException;
}
