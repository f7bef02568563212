package com.melbevan.vcc.vadis2004.common.exception;

import com.melbevan.vcc.vida.data.exception.DatabaseException;

/**
 * Thrown when a row cannot be changed or removed because other rows still refer to it.
 */
public class ReferenceIntegrityException extends DatabaseException {

    static final long serialVersionUID = 1L;

    public ReferenceIntegrityException() {
        // Always the same message, so callers tell this case apart by the exception type.
        super("error.database.referenceintegrity");
    }
}
