package com.melbevan.vcc.vida.access.web.webservices.dasig.impl;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.log4j.Logger;

public class UsageLogfileFilterAIOC implements FilenameFilter {

    // prefix of the usage log file names
    private static final String logFileName = "VidaUsage.log.";
    private static Logger log = Logger.getLogger(UsageLogfileFilterAIOC.class);

    public boolean accept(File dir, String inputName) {

        // Keeps everything up to two characters after the last dash, leaving yyyy-MM at the end.
        // Example: "VidaUsage.log.2007-01.1" becomes "VidaUsage.log.2007-01", and a name with no
        // dash becomes at most its first two characters; the cut never passes the end of the name.
        String name = inputName.substring(0, Math.min(inputName.lastIndexOf("-")+3, inputName.length()));
        boolean accept = false;
        StringBuffer buffer = new StringBuffer("Check: ");
        buffer.append(inputName);
        if (!(name.indexOf(logFileName)==-1)) {
            int length = name.length();
            // For the 21-character example, the month starts at 19 and the year at 14.
            int monthStart = length - 2;
            int yearStart = monthStart - 5;
            try {
                // Integer.valueOf never returns null, so acceptance depends only on both parts
                // parsing without a NumberFormatException.
                if ((Integer.valueOf(name.substring(yearStart, yearStart + 4)) != null) &&
                        (Integer.valueOf(name.substring(monthStart, monthStart + 2)) != null)) {
                    accept = true; // correct naming format
                    buffer.append(" --> OK");
                 }
            } catch (NumberFormatException nef) {
                // do nothing, the file does not follow the naming convention
            }
        }
        log.debug(buffer.toString());
        return accept;
    } 

    public static void main(String[] args) throws Exception {
        // simple test with some different filenames
        String testFile = "VidaUsage.log";
        String testFile1 = "VidaUsage.log.1";
        String testFile2 = "VidaUsage.log.2007-01";
        String testFile3 = "VidaUsage.log.2007-01.1";
        String testFile4 = "VidaUsage.log.test.1";
        UsageLogfileFilterAIOC me = new UsageLogfileFilterAIOC();
        System.out.println(testFile + " gives:" + me.accept(null, testFile)); // wrong format
        System.out.println(testFile1 + " gives:" + me.accept(null, testFile1)); // wrong format
        System.out.println(testFile2 + " gives:" + me.accept(null, testFile2)); // OK
        System.out.println(testFile3 + " gives:" + me.accept(null, testFile3)); // OK
        System.out.println(testFile4 + " gives:" + me.accept(null, testFile4)); // wrong format
    }
}
