package com.melbevan.vcc.vida.data.webservices.dasig.impl;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.log4j.Logger;

/**
 * 
 * Filters log files that needs to be sent.
 * 
 */
public class UsageLogfileFilterVOW implements FilenameFilter {
    private static final String logFileName = "VidaUsage.log.";

    private static Logger log = Logger.getLogger(UsageLogfileFilterVOW.class);

    /**
     * In this case the dir - parameter is not checked. It's also safe to set it(dir) to null!
     * @param dir - from the current dir
     * @param inputName - the name of the file
     * @return true if the file shall be included, otherwise false.
     */
    public boolean accept(File dir, String inputName) {
        // Same truncation as the monthly filter, but here the name keeps two characters past the
        // last hyphen, which is where the day is expected. The cut never passes the end of the name.
        String name = inputName.substring(0, Math.min(inputName.lastIndexOf("-") + 3, inputName.length()));
        boolean accept = false;

        StringBuffer buffer = new StringBuffer();
        buffer.append("Check: ");

        buffer.append(name);

        if (name.indexOf(logFileName) != -1) {
            int length = name.length();
            // For "VidaUsage.log.2007-01-15", which is 24 characters long, the day starts at 22,
            // the month at 19 and the year at 14.
            int dayStart = length - 2;
            // month is two digits followed by a separator before the day
            int monthStart = length - 5;
            int yearStart = monthStart - 5;
            try {
                // Acceptance needs all three numeric parses to succeed; a monthly name such as
                // "VidaUsage.log.2007-01" shifts the positions and is rejected.
                if (Integer.valueOf(name.substring(yearStart, yearStart + 4)) != null
                        && Integer.valueOf(name.substring(monthStart, monthStart + 2)) != null
                        && Integer.valueOf(name.substring(dayStart, dayStart + 2)) != null) {
                    accept = true;
                    buffer.append(" --> OK");
                }
            } catch (NumberFormatException nfe) {
                // Not a log file
            }
        }
        log.debug(buffer.toString());
        return accept;
    }

    public static void main(String[] args) throws Exception {
        String testFile = "VidaUsage.log";
        String testFile1 = "VidaUsage.log.1";
        String testFile2 = "VidaUsage.log.2007-01";
        String testFile3 = "VidaUsage.log.2007-01.1";
        String testFile4 = "VidaUsage.log.test.1";

        UsageLogfileFilterVOW me = new UsageLogfileFilterVOW();

        System.out.println(testFile + " gives:" + me.accept(null, testFile));
        System.out.println(testFile1 + " gives:" + me.accept(null, testFile1));
        System.out.println(testFile2 + " gives:" + me.accept(null, testFile2));
        System.out.println(testFile3 + " gives:" + me.accept(null, testFile3));
        System.out.println(testFile4 + " gives:" + me.accept(null, testFile4));

    }
}
