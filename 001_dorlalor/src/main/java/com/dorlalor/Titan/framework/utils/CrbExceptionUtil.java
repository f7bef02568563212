package com.dorlalor.Titan.framework.utils;

import com.dorlalor.Titan.crb.TitanExceptionCrb;

/**
 * This class creates a formatted message based on the info in the TitanExceptionCrb
 */
 
public class CrbExceptionUtil
{   
    public static String getMessage(TitanExceptionCrb a_ExceptionCrb)
    {
        return new String(
            "Internal error code "+a_ExceptionCrb.m_iCode+" occur in core server: " +
            a_ExceptionCrb.m_sError+ "- see source " + a_ExceptionCrb.m_sSourceFile + 
            "("+a_ExceptionCrb.m_nSourceLine+")");
        
    }
}
