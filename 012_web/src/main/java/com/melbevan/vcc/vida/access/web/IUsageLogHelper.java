package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.exception.VidaException;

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
    * @throws VidaException when failed
    */
    public void logUsageFullinfo(
        HttpServletRequest request,
        boolean infoFlag,
        String aDescrription,
        String aIdentifier)
        throws VidaException;

}
