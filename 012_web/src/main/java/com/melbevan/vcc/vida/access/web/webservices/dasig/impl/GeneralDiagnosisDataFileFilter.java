package com.melbevan.vcc.vida.access.web.webservices.dasig.impl;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This class will be used for filtering the filenames of GeneralDiagnosisData
 * files. It includes all files ending with ".xml.zip".
 */
public class GeneralDiagnosisDataFileFilter implements FilenameFilter {
    
    public boolean accept(File dir, String name) {
        // Case-sensitive suffix match that ignores dir, so "A.XML.ZIP" is rejected.
        return name.endsWith(".xml.zip");
    }

}
