package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

/** A CSC (customer symptom code) and the work order job it belongs to. */
public interface ICscCode {
    String getCscCode();
    String getJobNumber();
}
