/*
 * Keeps the locally cached ASInstance record in step with the central administration service over
 * a JAX-WS port. Each public operation gets a port from getWebService, which points it at the
 * configured administration URL. It then sends either the cached record, serialized by
 * aSInstanceVOToXml, or computer details read from the database. Replies to create and update go
 * through createAsInstanceVoFromResponse, which turns error codes into exceptions and writes any
 * returned record back through CacheHandler. synchronizeASInstance runs an update and treats a
 * missing result as lost contact.
 */
package com.melbevan.vcc.vida.bl.sync;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.SubscriptionSynchronizationIdException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.bl.logger.ClientLogHelper;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ComputerInfoVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;
import com.melbevan.vcc.vida.data.utils.XMLHelper;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronization;
import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse;
import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationService;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Class that handles synchronization of the local ASInstance with Vida Admin.
 *  
 */
public class ASInstanceSync
{
    /**
     * Error codes carried in a service response: 1 is a general failure, 2 an invalid
     * synchronization and 3 means the service has no such instance. Any other code, such as 0,
     * counts as success in this class.
     */
    private final static int ERROR = 1;
    private final static int SYNCHRONIZATION_INVALID = 2;
    private final static int ASINSTANCE_NOT_FOUND = 3;
    private static Logger log = Logger.getLogger(ASInstanceSync.class);

    /**
     * Builds a port for the synchronization service. The WSDL comes from WsdlUrlBuilder, but the
     * endpoint address is replaced through the request context. Calls therefore go to the
     * administration URL from the cached server configuration, combined with the service name.
     */
    private static ASInstanceSynchronization getWebService(String userId)
            throws MalformedURLException, UnsupportedEncodingException {
        String adminUrl = CacheHandler.getServerConfigVO().getAdministrationUrl();
        adminUrl = StringFormatting.pathCombinder(adminUrl, "ASInstanceSynchronization");
           // Outside a CAS server installation, the whole target URL is URL-encoded in UTF-8 and
           // passed to ProxyUtils with the user id. The port is then addressed at the URL that
           // ProxyUtils builds rather than at the service directly.
           if (!VidaConfig.isCASServer())
           {
               log.debug("Using proxy for AsInstanceSynch");
               adminUrl = URLEncoder.encode(adminUrl, "UTF-8");
               adminUrl = ProxyUtils.addUrlAndUserIdToUrl(adminUrl, userId);
           }
        ASInstanceSynchronizationService asInstanceSynchService = new ASInstanceSynchronizationService(
                WsdlUrlBuilder.getASInstanceSynchronizationWsdlUrl(),
                new QName(
                        "http://www.volvocars.com/namespaces/vadis2004/administration/ws",
                        "ASInstanceSynchronizationService"));
        ASInstanceSynchronization asInstanceSynch = asInstanceSynchService
                .getASInstanceSynchronization();
        ((BindingProvider) asInstanceSynch).getRequestContext().put(
                BindingProvider.ENDPOINT_ADDRESS_PROPERTY, adminUrl);
        log.debug("URL to ASInstanceSynch: " + adminUrl);
       return asInstanceSynch;
    }
  
    /**
     * Deletes an ASInstance in Vida Admin and locally in the cache
     * 
     */
    public static void deregisterAsInstance(String userId) throws ComponentNotFoundException,
            ComponentNotAccessibleException, SubscriptionSynchronizationIdException,
            VidaException
    {

        // The cached record is deleted only after the service has accepted the deletion, so a
        // rejected request leaves the local copy in place.
        try
        {
            ASInstanceSynchronization asInstanceSynch = getWebService(userId);
            ASInstanceVO asInstanceVO = getAsInstanceFromDb();

            String asInstanceXml = aSInstanceVOToXml(asInstanceVO);

            ASInstanceSynchronizationResponse response = asInstanceSynch.deleteASInstance(asInstanceXml);
            int errorCode = response.getErrorCode();
            // Only codes 1 and 2 count as failures here. Code 3, instance not found, is logged
            // like a success and the local record is still removed.
            if (errorCode == ERROR || errorCode == SYNCHRONIZATION_INVALID)
            {
                throw new VidaException("Error deleting ASInstance on Vida Admin: " + response.getStrErrorMessage());
            }
            log.info("Deleted ASInstance on Vida Admin: " + response.getStrErrorMessage());
            CacheHandler.deleteAsInstance(asInstanceVO);
            log.info("Deleted local ASInstance");
        }
        catch (RemoteException re)
        {
            // A RemoteException from the port becomes a WebServiceCommunicationException. Every
            // other failure, including the VidaException thrown above for codes 1 and 2, is
            // wrapped again in a new VidaException.
            log.fatal("RemoteException: " + re.getMessage());
            throw new WebServiceCommunicationException(re);
        }
        catch (Exception e)
        {
        	log.error("Exception caught when deleting ASInstance: " + e.getMessage());
        	throw new VidaException(e);
        }
    }

    /**
     * Serializes the record as an XML string with root element ASInstanceSync. The value object
     * writes its own content under that root through toXML before the root is attached to the
     * empty document.
     */
    private static String aSInstanceVOToXml(ASInstanceVO asInstanceVO)
            throws DatabaseException, VidaException
    {
        Document asInstanceDoc = null;

        try
        {
            asInstanceDoc = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().newDocument();
        }
        catch (Exception e)
        {
            // A parser configuration failure surfaces as a VidaException carrying only the message
            // text.
            String error = "XML Error; " + e.getMessage();
            throw new VidaException(error);
        }

        Element rootElement = asInstanceDoc
                .createElement("ASInstanceSync");
        asInstanceVO.toXML(asInstanceDoc, rootElement);
        asInstanceDoc.appendChild(rootElement);
        return XMLHelper.documentToString(asInstanceDoc);
    }

    /**
     * Reads the record from CacheHandler, not from a direct query. The response handler treats a
     * null result from here as meaning nothing is stored yet.
     */
    public static ASInstanceVO getAsInstanceFromDb() throws DatabaseException
    {
        return CacheHandler.getAsInstanceVO();
    }

    
    /**
     * Creates an ASInstance by sending the CustomerOrgId, ComputerName, config type,
     * MAC address and motherboard ID to the Vida Admin. If successful 
     * an ASInstanceVO is returned.
     * 
     * @param userVO 
     * @return ASInstanceVO
     * @throws ASInstanceNotFoundSynchronizationException 
     * @throws VidaException 
     */
    public static ASInstanceVO createAsInstance(UserVO userVO) throws ASInstanceNotFoundSynchronizationException, VidaException
    {

        log.info("No AS Instance found locally, getting a new one from Vida Admin");
        try
        {
            String customerOrgId = userVO.getCustomerOrg().getId();
            // The configuration type sent to the service is the installation type, except on a LAN
            // server, where the AIOC installation type is sent instead.
            String asConfigType = VidaConfig.getInstallationType();

            if (VidaConfig.isLANServer())
            {
                asConfigType = VidaConfig.getAIOCInstallationType();
            }

            ComputerInfoVO computerInfo = DAOFactory.singleton().getComputerInfoDAO().fetch();
            // When no computer details are stored yet, the client logger helper is run once and
            // the table is read again. Any failure in that step becomes a VidaException.
            if (computerInfo == null)
            {
                try
                {
                    log.debug("No computerInfo found, executing ClientLogger");
                    ClientLogHelper.executeClientLogger();
                    computerInfo = DAOFactory.singleton().getComputerInfoDAO().fetch();

                }
                catch (Exception e)
                {
                    log.error("Exception caught when executing ClienLogger.exe: " + e.getMessage());
                    throw new VidaException(e);
                }
            }
            String computerName = computerInfo.getComputerName();
            String macAddress = computerInfo.getMacAddress();
            String motherboardId = computerInfo.getMotherBoardId();

            if (log.isDebugEnabled()) {
                log.debug("Create ASInstance parameter: customerOrgId: " + customerOrgId);
                log.debug("Create ASInstance parameter: computerName: " + computerName);
                log.debug("Create ASInstance parameter: macAddress: " + macAddress);
                log.debug("Create ASInstance parameter: motherboardId: " + motherboardId);
                log.debug("Create ASInstance parameter: asConfigType: " + asConfigType);
            }

            // The reply is handled by createAsInstanceVoFromResponse, which also stores any
            // returned record in the cache. A successful create therefore leaves the record both
            // returned and cached.
            ASInstanceSynchronization asInstanceSynch = getWebService(userVO.getUserId());
            ASInstanceSynchronizationResponse response = asInstanceSynch.createASInstance2(
                    customerOrgId, computerName, asConfigType, macAddress, motherboardId);
            return createAsInstanceVoFromResponse(response);
           
        }
        catch (WebServiceCommunicationException wsce)
        {
            // A WebServiceCommunicationException is reported to callers as lost contact with the
            // central systems. SQL errors are translated by DatabaseExceptionChecker, an
            // instance-not-found reply passes through unchanged, and anything else becomes a
            // VidaException.
            log.error("WebServiceCommunicationException caught when creating ASInstance on Vida Admin: " + wsce.getMessage());
            throw new NoContactWithCaException(wsce);
        }
        catch (SQLException sqle)
        {
        	log.error("SQLException caught when fetching ComputerInfo: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }
        catch (ASInstanceNotFoundSynchronizationException anfe)
        {
            throw anfe;
        }
        catch (Exception e)
        {
        	log.error("Exception caught when creating AsInstance on Vida Admin: " + e.getMessage());
        	throw new VidaException(e);
        }


    }
   
	 /**
	     * Updates the current ASInstance in the Administration Server
	     * 
	     * @param userId
	     * @return ASInstanceVO
	     * @throws ComponentNotFoundException
	     * @throws ComponentNotAccessibleException
	     * @throws SubscriptionSynchronizationIdException
	     * @throws VidaException
	     * @throws ASInstanceNotFoundSynchronizationException
	     */
	    public static ASInstanceVO updateASInstance(String userId) throws ComponentNotFoundException,
	            ComponentNotAccessibleException, SubscriptionSynchronizationIdException,
	            VidaException, ASInstanceNotFoundSynchronizationException
	    {
	        log.info("Trying to get ASInstance from Vida Admin");
	        ASInstanceVO asInstanceVO;
	        // The cached record is read outside the try, so a DatabaseException from the cache
	        // reaches the caller as it is instead of being wrapped.
	        asInstanceVO = getAsInstanceFromDb();
	 
		        try
		        {
		        	String asInstanceXml = aSInstanceVOToXml(asInstanceVO);
		        	ASInstanceSynchronization asInstanceSynch = getWebService(userId);
		            ASInstanceSynchronizationResponse response = asInstanceSynch.updateASInstance(asInstanceXml);
		            return createAsInstanceVoFromResponse(response);
		           
		        }
		        catch (ASInstanceNotFoundSynchronizationException anfe)
		        {
		        	// Instance-not-found and invalid-synchronization replies are rethrown
		        	// unchanged so callers can react to them. Any other failure becomes a
		        	// WebServiceCommunicationException, including the VidaException raised for
		        	// error code 1 and any XML or cache error while storing the reply.
		        	throw anfe;
		        }
		        catch (SubscriptionSynchronizationIdException ssie)
		        {
		        	throw ssie;
		        }
		        catch (Exception e)
		        {
		        	log.error("WebServiceCommunicationException when updating ASInstance: " + e.getMessage());
		    		throw new WebServiceCommunicationException(e);
		           
		        }
	        
	    }
    
    /**
     * Turns a create or update reply into a cached record. Error codes 1, 2 and 3 are checked in
     * that order, and each throws its own exception. Otherwise the returned XML, if any, is parsed
     * and the first ASInstance element becomes the new value object. A null XML string, or a
     * document without that element, returns null and leaves the cache untouched.
     */
    private static ASInstanceVO createAsInstanceVoFromResponse(ASInstanceSynchronizationResponse response) throws VidaException, ASInstanceNotFoundSynchronizationException
    {
        log.debug("Received from Vida Admin: Return code: " + response.getErrorCode());
        log.debug("Received from Vida Admin: Message: " + response.getStrErrorMessage());
        
        int errorCode = response.getErrorCode();
        if (errorCode == ERROR)
        {
        	log.fatal("Error when creating/updating ASInstance on Vida Admin: " + response.getStrErrorMessage());
        	throw new VidaException("Syncrhonization error: Error creating ASInstance on Vida Admin");
        }
        if (errorCode == SYNCHRONIZATION_INVALID)
        {
        	log.fatal("Invalid sync id on Vida Admin: " + response.getStrErrorMessage());
        	throw new SubscriptionSynchronizationIdException("From Vida Admin: Synchronization Invalid");
        }
        
        if (errorCode == ASINSTANCE_NOT_FOUND)
        {
        	String errorMsg = response.getStrErrorMessage();
        	log.fatal("AsInstance not found on Vida Admin: " + errorMsg);
        	throw new ASInstanceNotFoundSynchronizationException(errorMsg);
        }
        
        try {
	        ASInstanceVO asInstanceVO = null;
	        
        	String asInstanceXML = response.getXmlASInstance();
        	if (asInstanceXML != null)
        	{
	        	log.debug("Received ASInstance in XML format from Vida Admin");
	        	InputSource xmlInputSource = new InputSource(new StringReader(asInstanceXML));
                // Comments and ignorable whitespace are dropped, so the value object's constructor
                // sees only element content.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setIgnoringComments(true);
                factory.setIgnoringElementContentWhitespace(true);
                // Do not resolve external entities in the received XML
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setExpandEntityReferences(false);
	        	Document doc = factory.newDocumentBuilder().parse(xmlInputSource);
	        	// Only the first ASInstance element is used; any further matches are ignored.
	        	NodeList asInstanceNodeList = doc.getElementsByTagName("ASInstance");
	        	if (asInstanceNodeList.getLength() != 0)
	        	{
	        		asInstanceVO = new ASInstanceVO(asInstanceNodeList.item(0));
	        		// Computer details are not taken from the reply; the ComputerInfo record
	        		// stored locally is attached instead.
	        		ComputerInfoVO computerInfo = DAOFactory.singleton().getComputerInfoDAO().fetch();
	        		asInstanceVO.setComputerInfo(computerInfo);
	        		// Round-trip the computer name through the platform default charset
	                asInstanceVO.getComputerInfo().setComputerName(
	                        new String(asInstanceVO.getComputerInfo().getComputerName().getBytes()));
	                // If a record is already cached, its object version is copied onto the new
	                // value before CacheHandler.updateAsInstance is called. The value returned by
	                // that call then replaces the local reference. With nothing cached, the new
	                // record is inserted instead.
	                ASInstanceVO asInstanceVOorg = getAsInstanceFromDb();
	                if (asInstanceVOorg != null){
	                	asInstanceVO.setObjVersion(asInstanceVOorg.getObjVersion());
	                	asInstanceVO = CacheHandler.updateAsInstance(asInstanceVO);
	                	log.debug("Updated ASInstanceVO in local cache with id: " + asInstanceVO.getId() + "--" + 
	                			asInstanceVO.getObjVersion());
	                }else{
	                	CacheHandler.insertAsInstance(asInstanceVO);
	                	log.debug("Created ASInstanceVO in local cache with id: " + asInstanceVO.getId() + "--" + 
	                			asInstanceVO.getObjVersion());
	                }
	        	}
	        }
        
            // The id is logged as null when the reply held no record.
            String asInstanceId = asInstanceVO != null ? asInstanceVO.getId() : null;

            log.info("Created AsInstance with id: " + asInstanceId);
            
            return asInstanceVO;
        }
        catch (Exception e)
        {
            // Any failure while parsing the reply or writing the cache is wrapped in a
            // VidaException.
            throw new VidaException(e);
        }
    }

   
    /**
     * 
     * @param userId
     * @throws NoContactWithCaException
     * @throws SubscriptionSynchronizationIdException
     * @throws VidaException
     * @throws ASInstanceNotFoundSynchronizationException 
     */
    public static void synchronizeASInstance(String userId) throws NoContactWithCaException,
            SubscriptionSynchronizationIdException, VidaException, 
    		ASInstanceNotFoundSynchronizationException
    {
	          
	            // A null user id skips the update, leaving only an error log. Otherwise
	            // updateASInstance runs. A null result, meaning the reply held no ASInstance
	            // element, is reported as lost contact with the central systems.
	            if (userId != null)
	            {
	                ASInstanceVO asInstanceVO = null;                
	                log.info("Updating ASInstance");
	                asInstanceVO = updateASInstance(userId);
	                if (asInstanceVO == null)
	                {
	                	throw new NoContactWithCaException("asInstanceVO null from central systems");
	                }
	            } else {
	            	log.error("UserVO is null. No update performed");
	            }
	      
    }
 
}
