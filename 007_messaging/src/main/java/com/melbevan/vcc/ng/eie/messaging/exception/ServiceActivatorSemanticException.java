/*
 * Semantic exception carrying a caller-given error code, always passed to SemanticException
 * together with the fixed string "EIE".
 */
package com.melbevan.vcc.ng.eie.messaging.exception;

import com.melbevan.vcc.jang.core.exception.SemanticException;

public class ServiceActivatorSemanticException extends SemanticException {

    private static final long serialVersionUID = -5101386347106456658L;

    public ServiceActivatorSemanticException(String errorCode) {
        super("EIE", errorCode);
    }
}
