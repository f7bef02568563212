/*
 * Resource exception that passes an error message, the calling object and a key id unchanged to
 * EieResourceException.
 */
package com.melbevan.vcc.ng.eie.common.util.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieResourceException;

public class ClassLoaderException extends EieResourceException {
    public ClassLoaderException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller, keyId);
    }
}
