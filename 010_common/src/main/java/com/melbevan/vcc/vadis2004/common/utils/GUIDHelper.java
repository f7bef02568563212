package com.melbevan.vcc.vadis2004.common.utils;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Makes the ids of new rows: a time-based UUID in its text form, the same kind the other DAOs
 * create with UUIDGenerator.
 */
public class GUIDHelper {

    public static String getGUID() {
        // Each call gives a new id from the shared generator instance.
        return UUIDGenerator.getInstance().generateTimeBasedUUID().toString();
    }
}
