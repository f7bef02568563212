/*
 * DatabaseException whose only constructor sets the fixed key error.database.optimisticlocking,
 * leaving both parameters null.
 */
package com.melbevan.vcc.vida.data.exception;

/**
 * Optimistic Locking Exception
 */
public class OptimisticLockingException extends DatabaseException {

    static final long serialVersionUID = 3599435239829404587L;

    public OptimisticLockingException() {
        super("error.database.optimisticlocking");
    }
}
