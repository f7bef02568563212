/*
 * Keeps the local ASInstance record, held through CacheHandler, in step with the Central
 * Administration Server's JAX-RPC web service. Both public operations first obtain a service stub
 * from getWebService, then read the local instance with getAsInstanceFromDb and serialise it with
 * aSInstanceVOToXml. deregisterAsInstance deletes the instance remotely and then locally.
 * updateASInstanceVO tries a remote update and falls back to a remote create. It then checks the
 * returned error code and parses the returned XML into a VO, which is updated or inserted locally.
 */
package com.melbevan.vcc.vida.access.web.sync;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vadis2004.common.utils.XMLHelper;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.SubscriptionSynchronizationIdException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.access.web.proxy.ProxyUtils;
import com.melbevan.vcc.vida.access.web.webservices.administration.asinstancesynch.service.ASInstanceSynchronization;
import com.melbevan.vcc.vida.access.web.webservices.administration.asinstancesynch.service.ASInstanceSynchronizationServiceLocator;
import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse;

import java.io.StringReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Utility for synchronization actions for an ASInstance with the Central
 * Administration Server.
 */
public class ASInstanceSync {

	/**
	 * Error codes in the server's response. updateASInstanceVO rejects all three, while
	 * deregisterAsInstance rejects only ERROR and SYNCHRONIZATION_INVALID. Any other code counts
	 * as success.
	 */
	private static final int ERROR = 1;
	private static final int SYNCHRONIZATION_INVALID = 2;
	private static final int ASINSTANCE_NOT_FOUND = 3;	
	private static Logger log = Logger.getLogger(ASInstanceSync.class);

	
	/**
	 * Transform the ASInstanceVO to an XML String
	 * 
	 * @param asInstanceVO
	 * @return the String representation of the argument ASInstanceVO
	 * @throws DatabaseException
	 * @throws VidaException
	 */
	private static String aSInstanceVOToXml(ASInstanceVO asInstanceVO)
	throws DatabaseException, VidaException {
		// A parser configuration failure is turned into a VidaException carrying only the message
		// text. A null asInstanceVO fails later, with NullPointerException at toXML.
		Document asInstanceDoc = null;
		try {
			asInstanceDoc = DocumentBuilderFactory.newInstance()
			.newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new VidaException("XML Error; " +
					e.getMessage());
		}
		Element rootElement = asInstanceDoc.createElement("ASInstanceSync");
		// The VO writes its own elements under the ASInstanceSync root. The root becomes the
		// document element only after it is filled, and the finished document is then serialised
		// to a String.
		asInstanceVO.toXML(asInstanceDoc, rootElement);
		asInstanceDoc.appendChild(rootElement);		
		return XMLHelper.documentToString(asInstanceDoc);
	}	

	/**
	 * Remote deletion comes first. The local record is removed only if the server reply passes the
	 * error-code check, so a rejected delete leaves the local instance in place.
	 */
	public static void deregisterAsInstance(String userId)
	throws ComponentNotFoundException, ComponentNotAccessibleException,
	SubscriptionSynchronizationIdException, VidaException {

		ASInstanceSynchronization asInstanceSynch =
			getWebService(userId);

		/**
		 * Retrieve the locally stored ASInstance.
		 */
		ASInstanceVO asInstanceVO =
			getAsInstanceFromDb();

		/**
		 * Convert the ASInstanceVO to an XML String.
		 */
		String asInstanceXml =
			aSInstanceVOToXml(asInstanceVO);

		/**
		 * Delete the ASInstance on the Central Administration Server.
		 */
		try {
			// A failure in the local delete is also caught below and wrapped in VidaException,
			// even though the remote instance is already gone by then.
			ASInstanceSynchronizationResponse response =
				asInstanceSynch.deleteASInstance(asInstanceXml);
			int errorCode = response.getErrorCode();
			// ASINSTANCE_NOT_FOUND (3) is not rejected here. An instance already missing on the
			// server still gets logged as deleted, and the local copy is removed.
			if (errorCode == ERROR || errorCode == SYNCHRONIZATION_INVALID) {
				log.fatal("Error when deleting ASInstance on Central Administration Server: "
						+ response.getStrErrorMessage());
				throw new VidaException("Synchronization error: Error deleting "
						+ "ASInstance on Central Administration Server");
			}
			log.info("Deleted ASInstance on Central Administration Server: "
					+ response.getStrErrorMessage());

			/**
			 * Delete the local ASInstance.
			 */
			CacheHandler.deleteAsInstance(asInstanceVO);
			log.info("Deleted local ASInstance");

		} catch (RemoteException re) {
			// Communication failures become WebServiceCommunicationException. Every other failure,
			// including a local delete error, is wrapped in VidaException by the next handler.
			log.fatal("RemoteException: " + re.getMessage());
			throw new WebServiceCommunicationException(re);
		} catch (Exception e) {
			log.error("Exception caught when deleting ASInstance: "
					+ e.getMessage());
			throw new VidaException(e);
		}
	}


	/**
	 * Reads the instance from CacheHandler's cache; the body itself runs no query. Callers must
	 * allow for null, as updateASInstanceVO does when choosing between update and insert.
	 */
	public static ASInstanceVO getAsInstanceFromDb()
	throws DatabaseException {
		ASInstanceVO asInstanceVO =
			CacheHandler.getAsInstanceVO();
		return asInstanceVO;
	}


	/**
	 * The endpoint is the administration URL from the cached server config joined with the
	 * service's WSDD name by pathCombinder. On installations that are not a CAS server, it is then
	 * rewritten through ProxyUtils with the user id.
	 */
	private static ASInstanceSynchronization getWebService(String userId)
	throws DatabaseException, WebServiceCommunicationException {
		ASInstanceSynchronizationServiceLocator locator =
			new ASInstanceSynchronizationServiceLocator();
		ASInstanceSynchronization asInstanceSynch;
		try {
			String adminUrl =
				CacheHandler.getServerConfigVO().getAdministrationUrl();
			adminUrl = StringFormatting.pathCombinder(adminUrl,
					locator.getASInstanceSynchronizationWSDDServiceName());
			if (!VidaConfig.isCASServer()) {
				log.debug("Using proxy for AsInstanceSynch");
				adminUrl = ProxyUtils.addUrlAndUserIdToUrl(adminUrl, userId);
			}
			asInstanceSynch =
				locator.getASInstanceSynchronization(new URL(adminUrl));
			log.debug("URL to ASInstanceSynch: " + adminUrl);
		} catch (ServiceException e) {
			log.error("WebServiceCommunicationException when reading"
					+ " AdministrationURL: " + e.getMessage());
			throw new WebServiceCommunicationException(e);
		} catch (MalformedURLException e) {
			log.error("Malformed URL when reading"
					+ " AdministrationURL: " + e.getMessage());
			// The URL is built from stored server configuration, so a malformed value is reported
			// as a DatabaseException rather than a communication error.
			throw new DatabaseException("Administration URL malformed");
		}
		return asInstanceSynch;
	}	


	/**
	 * Returns the VO built from the server's reply. It returns null when the reply has no XML or
	 * no ASInstance element, and then the local store is left unchanged.
	 */
	public static ASInstanceVO updateASInstanceVO(UserVO userVO)
	throws ComponentNotFoundException, ComponentNotAccessibleException,
	SubscriptionSynchronizationIdException, VidaException,
	ASInstanceNotFoundSynchronizationException {

		log.info("Trying to get ASInstance from CA");

		ASInstanceVO asInstanceVO = null;

		ASInstanceSynchronizationResponse response = null;
		ASInstanceSynchronization asInstanceSynch =
			getWebService(userVO.getUserId());
		ASInstanceVO asInstanceVOorg = getAsInstanceFromDb();

		// The remote update is tried first. A RemoteException aborts the call, while any other
		// exception switches to creating a new instance.
		try {
			//Change the text to String
			String asInstanceXml = aSInstanceVOToXml(asInstanceVOorg);
			response = asInstanceSynch.updateASInstance(asInstanceXml);
		} catch (RemoteException re) {
			log.error("WebServiceCommunicationException when updating"
					+ " ASInstance: " + re.getMessage());
			throw new WebServiceCommunicationException(re);
		} catch (Exception e) {
			// This branch also handles a missing local instance. When getAsInstanceFromDb returns
			// null, aSInstanceVOToXml throws NullPointerException, which lands here and leads to
			// createASInstance.
			log.info("No AS Instance found. Getting a new one");

			try {
				String customerOrgId = userVO.getCustomerOrg().getId();
				String computerName = InetAddress.getLocalHost().getHostName();
				String asConfigType = VidaConfig.getInstallationType();
				// A LAN server registers with the AIOC installation type instead of the general
				// installation type.
				if (VidaConfig.isLANServer()) {
					asConfigType = VidaConfig.getAIOCInstallationType();
				}
				if (log.isDebugEnabled()) {
					log.debug("Create ASInstance parameter: "
							+ "customerOrgId: " + customerOrgId);
					log.debug("Create ASInstance parameter: "
							+ "computerName: " + computerName);
					log.debug("Create ASInstance parameter: "
							+ "asConfigType: " + asConfigType);
				}
				response = asInstanceSynch.createASInstance(customerOrgId,
						computerName, asConfigType);
			} catch (UnknownHostException ue) {
				// Failing to resolve the local host name is reported the same way as a failed
				// remote create, as NoContactWithCaException.
				throw new NoContactWithCaException(ue);
			} catch (RemoteException re) {
				log.error("WebServiceCommunicationException when creating"
						+ " ASInstance: " + re.getMessage());
				throw new NoContactWithCaException(re);
			}
		}

		log.debug("Received from Central Administration Server: Return code: "
				+ response.getErrorCode());
		log.debug("Received from Central Administration Server: Message: "
				+ response.getStrErrorMessage());
		// The reply from either the update or the create is checked. Codes 1, 2 and 3 each map to
		// their own exception, and any other code continues to parsing.
		int errorCode = response.getErrorCode();
		if (errorCode == ERROR) {
			/**
			 * Error when creating/updating ASInstance
			 */
			log.fatal("Error when creating/updating "
					+ "ASInstance on Central Administration Server: "
					+ response.getStrErrorMessage());
			throw new VidaException("Syncrhonization error: Error creating "
					+ "ASInstance on Central Administration Server");
		} else if (errorCode == SYNCHRONIZATION_INVALID) {
			/**
			 * The subscription ID is invalid.
			 */
			log.fatal("Invalid sync id on Central Administration Server: "
					+ response.getStrErrorMessage());
			throw new SubscriptionSynchronizationIdException(
			"From CA: Synchronization Invalid");
		} else if (errorCode == ASINSTANCE_NOT_FOUND) {
			/**
			 * No existing ASInstance for this ASInstanceId at 
			 * Central Administration Server.
			 */
			String errorMsg = response.getStrErrorMessage();
			log.fatal("AsInstance not found on CA: " + errorMsg);
			throw new ASInstanceNotFoundSynchronizationException(errorMsg);
		}

		try {
			/**
			 * Get the XML that represnts the ASInstance on the Central
			 * Administration Server. If a local ASInstance already exists, it
			 * will be updated locally, otherwise it will be created.
			 */
			String asInstanceXML = response.getXmlASInstance();

			// A reply with no XML skips parsing. asInstanceVO stays null, and null is returned.
			if (asInstanceXML != null) {
				log.debug("Received ASInstance in XML format from Central"
						+ " Administration Server");
				/**
				 * Get the ASInstance in XML format and convert to a DOM-tree
				 */
				InputSource xmlInputSource =
					new InputSource(new StringReader(asInstanceXML));


				// The received XML is parsed without comments or ignorable whitespace. External
				// entities are switched off where the parser supports the features; otherwise a
				// debug message is logged and parsing goes ahead. Entity references are left
				// unexpanded.
				DocumentBuilderFactory factory =
					DocumentBuilderFactory.newInstance();
				factory.setIgnoringComments(true);
				factory.setIgnoringElementContentWhitespace(true);
				// Do not resolve external entities in the received XML
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException pce) {
					log.debug("XML parser does not support disabling external entities");
				}
				factory.setExpandEntityReferences(false);
				Document doc =
					factory.newDocumentBuilder().parse(xmlInputSource);
				// Get the ASInstance nodes
				NodeList asInstanceNodeList =
					doc.getElementsByTagName("ASInstance");

				// Only the first ASInstance element is used, and any further ones are ignored.
				if (asInstanceNodeList.getLength() != 0) {
					/**
					 * Convert XML to Java Bean
					 */
					asInstanceVO =
						new ASInstanceVO(asInstanceNodeList.item(0));
					// Re-decode the computer name as UTF-8
					asInstanceVO.setComputerName
					(new String(asInstanceVO.getComputerName(
					).getBytes("ISO-8859-1"), "UTF-8"));

					/**
					 * Update or insert the ASInstance to the database
					 */
					if (asInstanceVOorg != null) {
						// The received VO takes the object version of the stored record before
						// updating. The VO returned by updateAsInstance replaces it, so the caller
						// gets the stored result.
						asInstanceVO.setObjVersion(asInstanceVOorg.getObjVersion());
						asInstanceVO = CacheHandler.updateAsInstance(asInstanceVO);
						log.debug("Updated ASInstanceVO with id: "
								+ asInstanceVO.getId() + "--" + asInstanceVO.getObjVersion());
					} else {
						// With no prior local record, the received instance is inserted. The same
						// VO object is returned without reassignment.
						CacheHandler.insertAsInstance(asInstanceVO);
						log.debug("Created ASInstanceVO with id: "
								+ asInstanceVO.getId() + "--" + asInstanceVO.getObjVersion());
					}
				}
			}
			String asInstanceId = null;
			if (asInstanceVO != null) {
				asInstanceId = asInstanceVO.getId();
			}
			log.debug("ASInstanceId: " + asInstanceId);
		} catch (Exception e) {
			// Any failure in parsing, re-decoding or storing is wrapped in VidaException.
			throw new VidaException(e);
		}

		return asInstanceVO;
	}


}
