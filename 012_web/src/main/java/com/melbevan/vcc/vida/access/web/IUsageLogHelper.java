package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vadis2004.common.exception.VadisException;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Usage log helper
 *
 */
public interface IUsageLogHelper {

    /**
    * Log full information.
    * @param request request
    * @param infoFlag indicates informational message
    * @param aDescrription description
    * @param aIdentifier identification
    *
    * @throws VadisException when failed
    */
    public void logUsageFullinfo(
        HttpServletRequest request,
        boolean infoFlag,
        String aDescrription,
        String aIdentifier)
        throws VadisException;

}
