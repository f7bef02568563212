package com.melbevan.vcc.vida.bl.logger;

import com.melbevan.vcc.vida.bl.access.CustomerTypeReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.DasigException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.access.web.util.CompressUtils;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.UsageLogfileFilterAIOC;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.UsageLogfileFilterVOW;

import java.io.File;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Class Name: UsageLogHelper
 * Description: This class logs the usage of Vida and sends the usage log files
 * to the DASIG web service.
 *
 */
public class UsageLogHelper implements IUsageLogHelper {

    /**
     * Logger for this class
     */
    private static Logger log = Logger.getLogger(UsageLogHelper.class);
    
    /**
     * File type label sent to DASIG with each usage log.
     */
    private static final String USAGEDATA_FILETYPE = "UsageLog";
    
    private static String vidaVersion = null;

    // Vida version is built from the installed publication and update titles
    static {
        // Runs at class load time, so the cache must already hold the installed publication and
        // update, or loading this class fails.
        ServerConsistencyVO serverConsistency = CacheHandler.getServerConsistencyVO();
        String publicationTitle = serverConsistency.getInstalledPublicationVO().getPublicationTitle();
        String updateTitle = serverConsistency.getInstalledUpdateVO().getUpdateTitle();
        vidaVersion = publicationTitle + " " + updateTitle;
    }
    
    /**
     * Method: getUsageLogInfoForLogin
     * Sets the usage log fields that are known at login time.
     *
     * @param userVO  userVO (current user)
     * 
     * @return UsageLogInfo (contains fields set that are known at login time).
     */
    public static synchronized UsageLogInfo getUsageLogInfoForLogin(UserVO userVO) {
        UsageLogInfo info = new UsageLogInfo();
        
        ASInstanceVO asInstanceVO = null;
        try {
            asInstanceVO = ASInstanceSync.getAsInstanceFromDb();
            info.setId(asInstanceVO.getId());
            info.setHostname(asInstanceVO.getComputerInfo() != null ? asInstanceVO.getComputerInfo().getComputerName() : "");
            
        } catch (DatabaseException e) {
            log.error("Unable to get AsInstance from db: ", e);
            // "ERROR" placeholders keep the usage entry complete when the database lookup fails.
            info.setId("ERROR");
            info.setHostname("ERROR");
        }

        //set creation date to now
        info.setCreationDate();
        CustomerOrgVO customerOrgVO = userVO.getCustomerOrg();
        info.setCustomerOrgId(customerOrgVO.getId());
        info.setCustomerOrgName(customerOrgVO.getDescription());
        // Customer org, its country and its customer type must be non-null, otherwise a
        // NullPointerException is thrown here.
        info.setCustomerOrgCountry(customerOrgVO.getCountry().getDescription());
        try {
            CustomerTypeVO customerTypeVO = CustomerTypeReader.getCustomerTypeVO(customerOrgVO.getCustomerType().getId());
            info.setCustomerOrgType(customerTypeVO.getDescription());
        } catch (SQLException sqle) {
            log.error("Unable to set customerOrgType in usage log: ", sqle);
            info.setCustomerOrgType("ERROR");
        }
        
        return info;
    }
    

    /**
     * Method: getUsageLogInfoForVehicleProfile
     * Sets the stuff known at vehicle login.
     *
     * @param userVO  userVO (current user)
     * @param vehicleSpecVO vehicleSpecVO
     * @param info the usage log info to complete
     * 
     * @return UsageLogInfo (contains all of the usage log stuff known at this point).
     */
    private static synchronized UsageLogInfo getUsageLogInfoForVehicleProfile(UserVO userVO, 
                                                                              VehicleSpecVO vehicleSpecVO, 
                                                                              UsageLogInfo info) 
    {
        info.setPartnerGroup(CacheHandler.getPartnerGroupCodeById(userVO.getCurrentPartnerGroupId()));
        VehicleModelVO vehicleModelVO = vehicleSpecVO.getVehicleModelVO();
        info.setVehicleModel( vehicleModelVO != null? vehicleModelVO.getDescription() : "");
        ModelYearVO modelYearVO = vehicleSpecVO.getModelYearVO();
        info.setModelYear( modelYearVO != null? String.valueOf(modelYearVO.getCid()) : "");
        TransmissionVO transmissionVO = vehicleSpecVO.getTransmissionVO();
        info.setTransmission( transmissionVO != null? transmissionVO.getDescription() : "");
        EngineVO engineVO = vehicleSpecVO.getEngineVO();
        info.setEngine( engineVO != null? engineVO.getDescription() : "");
        SteeringVO steeringVO = vehicleSpecVO.getSteeringVO();
        info.setSteering( steeringVO != null? steeringVO.getDescription() : "");
        BodyStyleVO bodystyleVO = vehicleSpecVO.getBodyStyleVO();
        info.setBodystyle( bodystyleVO != null? bodystyleVO.getDescription() : "");
        info.setChassiNo(vehicleSpecVO.getChassiNr());
        // Copies the id list so later changes to the vehicle spec do not alter the logged entry.
        info.setProfileIDs(new ArrayList(vehicleSpecVO.getIdList()));
        
        return info;
    }
    
    /**
     * Method: getUsageLogFullInfo
     * Completes all of the fields in the usage log, using getUsageLogInfoForLogin and
     * getUsageLogInfoForVehicleProfile.
     *
     * @param userVO  userVO (current user)
     * @param vehicleSpecVO vehicleSpecVO
     * @param languageId the language code
     * @param isEpcDoc Was the document an EPC document or a regular vehicle document?
     * This is needed so we can know how to set the usage log fields for the section and document. 
     * @param docId the document id (section number for EPC documents)
     * @param servInfoNum the service information number (part section number for EPC documents)
     * 
     * @return UsageLogInfo (contains all of the usage log stuff).
     */

    private static synchronized UsageLogInfo getUsageLogFullInfo(UserVO userVO, 
                                                                 VehicleSpecVO vehicleSpecVO, 
                                                                 String languageId, 
                                                                 boolean isEpcDoc,
                                                                 String docId,
                                                                 String servInfoNum)
    {
        UsageLogInfo info = getUsageLogInfoForLogin(userVO);
        info = getUsageLogInfoForVehicleProfile(userVO, vehicleSpecVO, info);
        // The creation date is cleared for document entries, and the entry date is set just below
        // instead.
        info.setCreationDate(null);
        info.setLanguageCode(languageId);
        info.setDate();
        info.setVidaVersion(vidaVersion);
        
        // For EPC documents docId is a section number and servInfoNum a part section number;
        // otherwise they are a document id and a service information number.
        if (isEpcDoc) {
            info.setPartSectionNum( servInfoNum != null? servInfoNum : "No partSectionNum found");
            info.setSectionNum(docId);
        } else {
            info.setServInfoSubIENum(servInfoNum);
            info.setDocumentID(docId);
        }
        
        return info;
    }

    
    public void logUsageFullInfo(UserVO userVO, 
            VehicleSpecVO vehicleSpecVO, 
            String languageId, 
            boolean isEpcDoc,
            String id,
            String num) throws VidaException {

    	UsageLogInfo usageLogInfo = getUsageLogFullInfo( userVO, vehicleSpecVO, languageId,
    			isEpcDoc, id, num);
    	
    	UsageLogger.log( usageLogInfo );
    	
	}  
    
    /**
     * Gathers all usagelog file(s) from the log directory.
     * Sends  usagelog file(s) to the DASIG web service.
     * 
     * @param userId the current user id
     * @throws DasigException In case of any problem with the send method
     */
    public static void sendUsageFiles(String userId) throws DasigException {
        ArrayList<String> filesToDelete = null;
        boolean result;
        File directory = null;
        
        // Get usagelog files from the log directory
        String path = VidaConfig.getLogDir();

        directory = new File(path);
        
        // Make sure the directory exists
        if (directory.exists() && directory.isDirectory()) {                
            File[] files = null;
            
            // If running AIOC mode
            if( VidaConfig.isCASServer() == false) {
                files = directory.listFiles(new UsageLogfileFilterAIOC());                
            } 
            // Else (running CAS server mode)
            else {
                files = directory.listFiles(new UsageLogfileFilterVOW());
            }
            
            // If there are any files to post to VOCCS
            if (files.length > 0) {
                try {
                	File file = null;

                	filesToDelete = new ArrayList(files.length);
                	
	                // Loop through the files, send them zipped to DASIG, and
                	// add them to a list to delete if successful.
	                for (int i=0; i < files.length; i++) {

	                	// Grab the file, zip it into a byte array
	                	file = files[i];
	                	
	                	// If the file is not empty
	                	if (file.length() != 0) {
	                		
	                		// Closes the current usagelog file and opens the next one
	                		UsageLogger.closeLog(file.getAbsolutePath());

	                		byte[] fileContent = CompressUtils.fileToZippedByteArray(file, true);

	                		log.info("Trying to send file to DASIG: "+ file.getName());
		                
			                // Send the zipped file
			                ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
		                    String dasigUrl = serverConfig.getIntegrationUrl() +
		                    	serverConfig.getDasigServiceName() + 
		                    	SendLogs.getServiceName();
	
		                    // If Vida is running in AIOC mode then a proxy will be used, so the username needs to be added
		                	if( VidaConfig.isCASServer() == false) {
		                		log.debug("Using proxy for Dasig");
		                        dasigUrl = URLEncoder.encode(dasigUrl, "UTF-8");
		                        dasigUrl = ProxyUtils.addUrlAndUserIdToUrl(dasigUrl, userId);
		                	}
	
			                result = SendLogs.send(fileContent, USAGEDATA_FILETYPE, dasigUrl);
			                
			                // If the send was succesful, add the file to the list
			                if (result) {
			                	log.info("File sent successfully to DASIG");
			                	// Only files the server accepted are deleted, so failed ones are
			                	// retried on the next call.
			                	filesToDelete.add(file.getAbsolutePath());
			                }
	                	}
	                }
	                
	                // Now delete all files that were sent successfully
	    	        if (filesToDelete != null)
	    	        {
	        			// Deletion is done after the whole loop, so an exception partway through
	        			// means no file gets deleted, not even ones already sent.
	        			Iterator iter = filesToDelete.iterator();
	        			while (iter.hasNext())
	        			{
	        				File deleteFile = new File((String) iter.next());

	        				if(deleteFile.delete()) {
	        					log.info("Deleted file: " + deleteFile.getAbsolutePath());
	        				}
	        				else { 
	        					log.warn("Unable to delete file: " + deleteFile.getAbsolutePath());
	        				}
	        			}
	    	        }
                }
	            catch (Exception e) {
	            	log.error("Exception caught when sending log file to DASIG: ", e);
	                // The first failure stops the remaining files and is rethrown as a
	                // DasigException.
	                throw new DasigException(e);
	            }
            }
        } else {
            log.error("Unable to find log directory: " + path);
        }
    }//end of method sendUsageFiles

}
