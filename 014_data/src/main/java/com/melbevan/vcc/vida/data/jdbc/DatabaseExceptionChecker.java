/*
 * Translates an SQLException into a DatabaseException whose message key depends on the vendor
 * error code. Four codes get specific keys with the exception's toString as parameter. Any other
 * code is logged in detail and mapped to error.exception.sqlexception with the message as
 * parameter. The original exception is then attached as cause.
 */
package com.melbevan.vcc.vida.data.jdbc;

import com.melbevan.vcc.vida.data.exception.DatabaseException;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This class represents the DatabaseExceptionChecker.
 */
public class DatabaseExceptionChecker {

    /** Logger for this class */
    private static Logger log = Logger.getLogger(DatabaseExceptionChecker.class);
    
    /**
     * Key for Deadlock exceptions.
     */
    public static final String KEY_DEADLOCK_VICTIM = "DEADLOCK_VICTIM";

    /**
     * Checks the error type and the error code/message.
     *
     * @param e the error code to check
     * @return The VidaException type recognized by the parser.
     */
    public static VidaException check(final SQLException e) {
        
        if(log.isInfoEnabled()){
            log.info("Database error code: " + e.getErrorCode() + " state: " + e.getSQLState(), e);
        }
        
        VidaException result;

        // Example: error code 1205 yields key DEADLOCK_VICTIM, which callers can compare against
        // KEY_DEADLOCK_VICTIM through getKey.
        switch (e.getErrorCode()) {
            
            case 2627: {
                result = new DatabaseException("error.database.duplicatekey", e.toString());
                break;
            }
            
            case 8169: {
                result = new DatabaseException("error.database.missingkey", e.toString());
                break;
            }
            
            case 515: {
                result = new DatabaseException("error.database.missingRequired", e.toString());
                break;
            }
            
            case 1205: {
                result = new DatabaseException(DatabaseExceptionChecker.KEY_DEADLOCK_VICTIM, e.toString());
                break;
            }
            
            default: {
                log.error("Database error: ", e);
                log.error("Database error code: " + e.getErrorCode());
                log.error("Database error message: " + e.getMessage());
                log.error("Database error sql state: " + e.getSQLState());
                log.error("Database error next exception: " + e.getNextException());
                // Uses getMessage here, so param0 lacks the class name that toString adds in the
                // cases above.
                result = new DatabaseException("error.exception.sqlexception", e.getMessage());
            }
        }

        // The two-argument constructors leave cause null, so initCause succeeds; it also rebuilds
        // the stored stack-trace string with a Caused by section.
        result.initCause(e);
        return result;
    }
}
