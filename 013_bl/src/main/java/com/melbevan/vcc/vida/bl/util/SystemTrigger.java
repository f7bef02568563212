/*
 * Runs a once-a-day job from whatever code calls run, with no thread of its own. The static
 * checkDate, calendar and isFirstRun persist across calls and decide when sendUsageFiles fires.
 * sendUsageFiles picks usage log files from the log directory with a filter chosen by server type,
 * then zips and posts each non-empty one to DASIG. It goes through the proxy servlet when not on
 * the CAS server and deletes the files that were sent successfully.
 */
package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.access.web.util.CompressUtils;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.UsageLogfileFilterAIOC;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.UsageLogfileFilterVOW;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * This class routinely performs scheduled tasks. It has no own thread;
 * the code is executed when called as part of an external trigger.
 * 
 */
public class SystemTrigger {

    private static Logger log = Logger.getLogger(SystemTrigger.class);
    
    /**
     * The earliest time run will execute again, set to one day after the last execution by the
     * local clock.
     */
    private static Date checkDate;
    
    private static Calendar calendar;
    
    /**
     * Stays true until the first call executes, so the first call always sends, whatever checkDate
     * holds.
     */
    private static boolean isFirstRun = true;

    /**
     * The file type label passed to SendLogs with each upload.
     */
    private static final String USAGEDATA_FILETYPE = "UsageLog";
    
    
    /**
     * Do tasks specified by date and or client time.
     *
     * @param userId
     */
    public static void run(String userId) {
        // On the first call checkDate is set here only so the log line below has a value; the
        // execution branch resets it anyway.
        if (isFirstRun) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            
            checkDate = calendar.getTime();
            
            log.info("Running SystemTrigger for the first time");
        }
        log.debug("SystemTrigger checkDate: " + DateHelper.formatDateAndTime(checkDate));
        
        Calendar currentDate = Calendar.getInstance();
        log.debug("SystemTrigger currentDate: " + DateHelper.formatDateAndTime(currentDate.getTime()));
        
        // Example: a first call on Mon at 10:00 sends and sets checkDate to Tue 10:00. A call on
        // Tue at 09:59 does nothing, while one at 10:01 sends and moves checkDate to Wed 10:01. So
        // the schedule drifts to the time of the first call after each deadline.
        if (isFirstRun || checkDate.before(currentDate.getTime())) {
            // time to do something
            isFirstRun = false;
            
            log.info("SystemTrigger is executing");
            
            // Reset the checkDate settings based on the local client time
            calendar = Calendar.getInstance();
            // Adding one to DATE relies on Calendar's lenient mode, so the last day of a month
            // rolls over to the first day of the next.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            checkDate = calendar.getTime();
            log.debug("Setting new checkDate: " + DateHelper.formatDateAndTime(checkDate));
            
            // Send usage data that has been collected the past day
            sendUsageFiles(userId);
        }
    }
    
    /**
     * Send usage files to DASIG
     * @param userId
     */
    public static void sendUsageFiles(String userId) {
        // Paths are collected here and deleted only after every upload in the loop has run, so no
        // file is removed before its send result is known.
        ArrayList<String> filesToDelete = null;
        File directory = null;

        String path = VidaConfig.getLogDir();
        directory = new File(path);

        // If the log directory is missing or is not a directory, this is logged and nothing is
        // sent.
        if (directory.exists() && directory.isDirectory()) {
            File[] files = null;
            // The CAS server and other installs each select their usage files with their own
            // filter.
            if (VidaConfig.isCASServer()) {
                files = directory.listFiles(new UsageLogfileFilterVOW());
            } else {
                files = directory.listFiles(new UsageLogfileFilterAIOC());
            }

            if (files.length > 0) {
                try {
                    File file = null;
                    filesToDelete = new ArrayList<String>(files.length);
                    for (int i = 0; i < files.length; i++) {
                        // Send files to Dasig
                        file = files[i];
                        // Empty files are skipped: they are neither sent nor deleted, so they
                        // remain for a later run.
                        if(file.length() != 0) {
                            // The usage log at this path is closed before its content is read and
                            // zipped.
                            UsageLogger.closeLog(file.getAbsolutePath());
                            byte[] fileContent = CompressUtils.fileToZippedByteArray(file, true);

                            log.info("Trying to send file to DASIG: " + file.getName());

                            ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
                            // The DASIG endpoint is the integration URL, the DASIG service name
                            // and the send-logs service name joined with no separator added.
                            String dasigUrl = serverConfig.getIntegrationUrl() + 
                                              serverConfig.getDasigServiceName() + 
                                              SendLogs.getServiceName();
                            
                            // Off the CAS server the endpoint is URL-encoded before being wrapped
                            // in the proxy URL, because ProxyUtils does not encode it. This keeps
                            // the endpoint's own characters inside the url parameter.
                            if (!VidaConfig.isCASServer()) {
                                log.debug("Using proxy for Dasig");
                                dasigUrl = URLEncoder.encode(dasigUrl,"UTF-8");
                                dasigUrl = ProxyUtils.addUrlAndUserIdToUrl(dasigUrl,userId);
                            }
                            boolean result = SendLogs.send(fileContent, USAGEDATA_FILETYPE, dasigUrl);
                            // Only a true result marks the file for deletion; a failed send leaves
                            // the file in place for the next run.
                            if (result) {
                                // add file to delete list
                                log.info("File sent successfully to DASIG");
                                filesToDelete.add(file.getAbsolutePath());
                            }
                        }
                    }

                    // Delete the files contained in "filesToDelete"
                    if (filesToDelete!= null) {
                        Iterator iter = filesToDelete.iterator(); 
                        while (iter.hasNext()){
                            File deleteFile = new File((String)iter.next());
                            if (deleteFile.delete()) {
                                log.info("Deleted file: " + deleteFile.getAbsolutePath());
                            } else {
                                log.warn("Unable to delete file: " + deleteFile.getAbsolutePath());
                            }
                        }
                    }
                } catch (Exception e) {
                    log.error("Exception caught when sending log file to DASIG: ", e);
                }
            }
        } else {
            log.error("Unable to find log directory: " + path);
        }
    }
}
