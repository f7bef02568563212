package com.melbevan.vcc.vida.data.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.sql.SQLException;

import org.junit.Test;

public class DatabaseExceptionCheckerTest {

    /**
     * Every code goes through check(), and the original SQLException must remain the cause of the
     * VidaException.
     */
    private static String keyFor(int errorCode) {
        SQLException e = new SQLException("boom", "23000", errorCode);
        VidaException v = DatabaseExceptionChecker.check(e);
        assertSame(e, v.getCause());
        return v.getKey();
    }

    @Test
    public void mapsServerErrorCodesToMessageKeys() {
        assertEquals("error.database.duplicatekey", keyFor(2627));
        assertEquals("error.database.missingkey", keyFor(8169));
        assertEquals("error.database.missingRequired", keyFor(515));
        assertEquals(DatabaseExceptionChecker.KEY_DEADLOCK_VICTIM, keyFor(1205));
        // 42 has no mapping, so it gets the generic SQL exception key.
        assertEquals("error.exception.sqlexception", keyFor(42));
    }
}
