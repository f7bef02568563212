package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

/** Outcome of a DMS transaction: ok, warning or error, with the DMS error code and text. */
public interface IResult {
    String getIsTransactionOk();
    String getErrorCode();
    String getErrorMessage();
}
