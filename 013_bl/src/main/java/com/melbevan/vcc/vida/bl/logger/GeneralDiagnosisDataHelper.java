package com.melbevan.vcc.vida.bl.logger;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.GeneralDiagnosisDataFileFilter;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

/**
 * Class Name: GeneralDiagnosisDataHelper
 * Description: Helper class for dealing with the Diagnosis Data Files
 *
 */
public class GeneralDiagnosisDataHelper {
	
    private static Logger log = Logger.getLogger(GeneralDiagnosisDataHelper.class);
    /**
     * Shared static state: the last user passed in is used for the proxy url, so concurrent calls
     * can send with another user's id.
     */
    private static UserVO userVO = null;
	
	/**
	 * Method Name: sendGeneralDiagnosisDataFiles
     * Description: This method will gather all general diagnosis data file(s) from the
     *              Diagnostics log directory and send each of them to the DASIG web service.
     * @param vo the current user
	 */
    public static void sendGeneralDiagnosisDataFiles(UserVO vo) {   
    	
    	userVO = vo;
    	File directory = null;

    	String path = VidaConfig.getDiagnosticsLogDir();
        directory = new File(path);
        
        // make sure the directory exists
        if (directory.exists() && directory.isDirectory()) {
            try {
                // listFiles returns null on an I/O error; the resulting NullPointerException is
                // caught below and only logged.
                File[] files = directory.listFiles(new GeneralDiagnosisDataFileFilter());
	       	        
	            for (int i=0; i < files.length; i++) {
	            	sendGeneralDiagnosisDataFile(files[i]);
	    	    }
            }
        	catch (Exception e) {
        		log.error("An error occurred when trying to loop through the contents of the Diagnostics log folder");
        		log.error("Exception caught: ", e);
        	}
        }
        else {
        	log.error("Unable to find log directory: " + path);
        }
    }//end of sendGeneralDiagnosisDataFiles()

    /**
	 * Method Name: sendGeneralDiagnosisDataFile
     * Description: This method will send a general diagnosis data file to the DASIG
     *              web service and delete the file afterwards, once the upload has succeeded.
     * @param file the file to send
	 */
    private static void sendGeneralDiagnosisDataFile(File file) {
		FileInputStream fis;
		boolean result;
		boolean uploaded = false;

		try {
            // open the file
	        fis = new FileInputStream(file.getAbsolutePath());

	        // read the whole file
	        byte[] fileContent = new byte[(int)file.length()];		
	        // A single read call is assumed to fill the buffer, and the cast limits files to int
	        // size.
	        fis.read(fileContent);
	        // The stream is closed only on the success path; an exception from read leaves it
	        // open.
	        fis.close();
	            
	        ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
	        String dasigUrl = serverConfig.getIntegrationUrl() +
	                              serverConfig.getDasigServiceName() + SendLogs.getServiceName();
	            
	        // If Vida is running in AIOC mode then a proxy will be used, so the userid needs to be added
	        if( VidaConfig.isCASServer() == false) {
	            dasigUrl = URLEncoder.encode(dasigUrl, "UTF-8");
	            dasigUrl = ProxyUtils.addUrlAndUserIdToUrl(dasigUrl, userVO.getUserId());
	        }
	            
	        // send to DASIG                  
            log.info("Trying to upload " + file.getAbsolutePath() + " to the DASIG web service");
	        // Only a send that returns true counts as uploaded, and only then is the file deleted.
	        uploaded = SendLogs.send(fileContent, "GeneralDiagnosisData", dasigUrl);
		}
    	catch (Exception e) {
    		log.error("An error occurred when trying to upload " + file.getAbsolutePath() + " to the DASIG web service");
    		log.error("Exception caught: ", e);
    	}
		finally {
			// Deletion happens only after a successful upload, so a failed file is sent again
			// on the next run.
			if (uploaded)
			try {
				result = file.delete();
				if (result) {
					log.info("Deleted file " + file.getAbsolutePath());
				}
				else {
					log.warn("Unable to delete file " + file.getAbsolutePath());
				}				
			}
	    	catch (Exception e) {
	    		log.error("An error occurred when trying to delete " + file.getAbsolutePath() + " after upload to the DASIG web service");
	    		log.error("Exception caught: ", e);
	    	}
		}
    }//end of sendGeneralDiagnosisDataFile()	
}
