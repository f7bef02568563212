package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.DatabaseException;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * DatabaseExceptionChecker class used to map SQL Server error codes coming from the
 * database to VADIS database exceptions
 *
 */
public class DatabaseExceptionChecker {

  /** Logger */
    private static Logger log = Logger.getLogger(DatabaseExceptionChecker.class);

    /** Constants names for SQLServer Exceptions */
    public static final String KEY_DEADLOCK_VICTIM = "DEADLOCK_VICTIM";

    /**
     * Returns a VidaException built from the given SQLException with a constant message
     * for different kinds of Database error.
     * @param e
     * @return VidaException base class of all VADIS exceptions
     */
    public static VidaException check(SQLException e) {
        if (log.isInfoEnabled()) {
            log.info("Database error code: " + e.getErrorCode() + " state: " + e.getSQLState(), e);
        }
        VidaException result;
        // Error codes are the numeric vendor codes from SQL Server; any other code falls to the
        // generic message.
        switch (e.getErrorCode()) {
            case 515:
                result = new DatabaseException("error.database.missingRequired", e.toString());
                break;
            case 1205:
                // Uses the literal value of KEY_DEADLOCK_VICTIM, so callers can compare the key
                // against that constant to decide on a retry.
                result = new DatabaseException("DEADLOCK_VICTIM", e.toString());
                break;
            case 2627:
                result = new DatabaseException("error.database.duplicatekey", e.toString());
                break;
            case 8169:
                result = new DatabaseException("error.database.missingkey", e.toString());
                break;
            default:
                log.error("Database error: ", e);
                log.error("Database error code: " + e.getErrorCode());
                log.error("Database error message: " + e.getMessage());
                log.error("Database error sql state: " + e.getSQLState());
                log.error("Database error next exception: " + e.getNextException());
                // Unknown errors carry getMessage() rather than toString(), so the detail has no
                // exception class prefix.
                result = new DatabaseException("error.exception.sqlexception", e.getMessage());
        }
	// Keeps the original SQLException as the cause so the stack trace and next exceptions are not
	// lost.
	result.initCause(e);
        return result;
    }
}
