package com.melbevan.vcc.vida.data.webservices.dasig.impl;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 
 * Filters log files that needs to be sent.
 * 
 */
public class GeneralDiagnosisDataFileFilter implements FilenameFilter {

    /**
     * In this case the dir - parameter is not checked. It's also safe to set it(dir) to null!
     * @param dir - from the current dir
     * @param name - the name of the file
     * @return true if the file shall be included, otherwise false.
     */
    public boolean accept(File dir, String name) {
        // Matching is by suffix only and is case-sensitive; a null name throws
        // NullPointerException.
        if (name.endsWith(".xml.zip")) {
            return true;
        }
        return false;
    }
}
