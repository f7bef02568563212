package com.melbevan.vcc.vida.access.web.webservices.dasig.impl;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.access.web.proxy.ProxyUtils;
import com.melbevan.vcc.vida.access.web.util.CompressUtils;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverServiceIntf;
import com.melbevan.vcc.vida.access.web.webservices.dasig.service.FileReceiverServiceLocator;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileRequest;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileResponse;
import com.melbevan.vcc.vida.data.webservices.dasig.service.TransactionResult;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

/**
 * This class contains the logic for sending the usage logs or GeneralDiagnosisData files
 * to Dasig.
 *
 */
public class SendLogs {

    public static final String GENERALDIAGNOSISDATA_FILETYPE = "GeneralDiagnosisData";
    public static final String CLIENTDATA_FILETYPE = "ClientData";
    private static final String USAGEDATA_FILETYPE = "UsageLog";
    
    private static Logger log = Logger.getLogger(SendLogs.class);

    /**
     * Send a file to the DASIG service.
     * @param content the file contents to send
     * @param fileType the type of file to send
     * @throws Exception if unable to send
     * @return true if successfully sent to DASIG
     */
    public static boolean send(byte[] content, String fileType, String userId) throws Exception {
        // Stays false for null content, a null response or a non-zero error code. Only a zero
        // error code sets it.
        boolean result = false;
        if (content != null) {
            try {
                FileReceiverServiceLocator fLocator = new FileReceiverServiceLocator();
                ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
                // The three parts are joined without separators, so any separators must already be
                // in the configured values.
                StringBuffer dasigURL = new StringBuffer(String.valueOf(serverConfig.getIntegrationUrl()))
                    .append(serverConfig.getDasigServiceName())
                    .append(fLocator.getFileReceiverServiceWSDDServiceName());
                // Installations that are not CAS servers go through the proxy, with the URL and
                // userId folded into it.
                if (!VidaConfig.isCASServer()) {
                    log.debug("Using proxy for Dasig");
                    dasigURL = new StringBuffer(ProxyUtils.addUrlAndUserIdToUrl(dasigURL.toString(),userId));
                }
                log.debug(new StringBuffer("URL to Dasig: ").append(dasigURL.toString()).toString());
                FileReceiverServiceIntf fService = fLocator.getFileReceiverService(new URL(dasigURL.toString()));
                FileRequest fRequest = new FileRequest();
                fRequest.setFileType(fileType);
                fRequest.setFileContent(content);
                // Content is always flagged as compressed, so callers must pass zipped bytes.
                fRequest.setCompressed(true);
                FileResponse fResponse = fService.sendFile(fRequest);
                // FATAL_ERROR is raised as a RemoteException; other error codes only return false.
                if (fResponse != null && TransactionResult.FATAL_ERROR.equals(fResponse.getTransactionResult())) {
                    String error = new StringBuffer("Fatal Error in transaction: ").append(fResponse.getErrorMessage()).toString();
                    log.error(error);
                    throw new RemoteException(error);
                } else if (fResponse != null && fResponse.getErrorCode() != null) {
                    if (fResponse.getErrorCode().getValue() != 0) { // value of 0 means success
                        log.error(new StringBuffer("Error code from DASIG: ").append(fResponse.getErrorMessage()).toString());
                    } else {
                        result = true;
                        log.info(new StringBuffer("Response message from DASIG: ").append(fResponse.getErrorMessage()).append(", code: ").append(fResponse.getErrorCode().toString()).toString());
                    }
                } else {
                    log.error("Null response from DASIG");
                }
            } catch (AxisFault axis) {
                log.error("AxisFault exception caught: ", axis);
                throw axis;
            } catch (RemoteException remote) {
                log.error("RemoteException caught: ", remote);
                throw remote;
            } catch (ServiceException service) {
                log.error("ServiceException caught: ", service);
                throw service;
            } catch (Exception e) {
                log.error("Unknown Exception caught: ", e);
                throw e;
            }
        }
        return result;
    }

    /**
     * Read the usage log files from the log directory, compress them and send them to the
     * DASIG server. Only files successfully sent to the DASIG server will be deleted.
     */
    public static void sendUsageFiles(String userId) {
        ArrayList filesToDelete = null;
        File directory = null;
        String path = VidaConfig.getLogDir();
        directory = new File(path); 
        if (directory.exists() && directory.isDirectory()) {
            // we have found the directory and it is a directory
            File[] files = null;
            // CAS servers and other installations select usage files with different filters.
            if (VidaConfig.isCASServer()) {
                files = directory.listFiles(new UsageLogfileFilterVOW());
            } else {
                files = directory.listFiles(new UsageLogfileFilterAIOC());
            }
            // did we managed to find any usage log files?
            if (files.length > 0) {
                try {
                    File file = null;
                    filesToDelete = new ArrayList(files.length);
                    for (int i=0;i<files.length;i++) {
                        file = files[i];
                        // Empty files are neither sent nor deleted, so they stay in the directory.
                        if (file.length() == 0) {
                            // file is empty, no need to send it
                            continue;
                        }
                        // close the file
                        UsageLogger.closeLog(file.getAbsolutePath());
                        // Zipped here because send always marks content as compressed.
                        byte[] fileContent = CompressUtils.fileToZippedByteArray(file,true);
                        log.info(new StringBuffer("Trying to send file to DASIG: ").append(file.getName()).toString());
                        boolean result = SendLogs.send(fileContent, USAGEDATA_FILETYPE, userId);
                        if (result) {
                            // the file was successfully sent, and can be added for delete
                            log.info("File sent successfully to DASIG");
                            // Only files with a zero DASIG error code are queued for deletion.
                            // Files that fail stay for a later run.
                            filesToDelete.add(file.getAbsolutePath());
                        }
                    }
                    // Deletion starts only after every file has been tried. An exception from any
                    // send skips deletion entirely, so files already sent in this run are kept and
                    // sent again.
                    if (filesToDelete != null) {
                        // we delete all the sent files from the log directory
                        Iterator iter = filesToDelete.iterator();
                        while (iter.hasNext()) {
                            File deleteFile = new File((String)iter.next());
                            // A failed delete is only logged, and that file is sent again on the
                            // next run.
                            if (deleteFile.delete()) {
                                log.info(new StringBuffer("Deleted file: ").append(deleteFile.getAbsolutePath()).toString());
                            } else {
                                log.warn(new StringBuffer("Unable to delete file: ").append(deleteFile.getAbsolutePath()).toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    // only log (files not yet deleted are kept)
                    log.error("Exception caught when sending log file to DASIG: ", e);
                }
            }
        } else {
            log.error(new StringBuffer("Unable to find log directory: ").append(path).toString());
        }
    }
}
