/*
 * Builds the VADISData payload sent to TIE from the current HTTP session, and attaches zipped
 * files to it. getVADISDataFromSession reads the user, vehicle, locale and document selection from
 * SessionHandler and cached server state from CacheHandler, then fills the vehicle-information and
 * system-info parts of a fresh VADISData and logs it as XML. addAttachment zips one file and
 * appends it to a payload's attachment list, and getLogfiles collects the plain, non-zip files of
 * one folder for that purpose. populateCscParams separately builds a symptom component list from
 * session data. All methods are static and share no state except the logger.
 */
package com.melbevan.vcc.vida.access.web.action;

import ca.beq.util.win32.registry.RegistryException;
import ca.beq.util.win32.registry.RegistryKey;
import ca.beq.util.win32.registry.RegistryValue;
import ca.beq.util.win32.registry.RootKey;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VinVariantCodeVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.basedata.impl.VehicleModelReader;
import com.melbevan.vcc.vida.access.bl.basedata.VinVariantDaoReader;
import com.melbevan.vcc.vida.access.bl.e3c.XmlAtributeReader;
import com.melbevan.vcc.vida.bl.epc.EpcAttributeReader;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcAttributeVO;
import com.melbevan.vcc.vida.access.web.IQualifiersBean;
import com.melbevan.vcc.vida.access.web.ISyncUtilBean;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.util.CompressUtils;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieAttachment;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieAttachments;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieSystemInfo;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.TieVehicleInformation;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.VADISData;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class TieActionHelper {
	
	private static Logger log = Logger.getLogger(TieActionHelper.class);
	
	/**
	 * Try to zip and add the specified file as attachment.
	 * @param vadisData
	 * @param logFile
	 */
	public static void addAttachment(VADISData vadisData, File logFile) {
		// A missing file is a silent no-op, so no attachment is added.
		if (!logFile.exists()) return;
		byte[] compressed = null;
		try {
			// An I/O failure is logged and treated like an empty result, so the caller never sees
			// the exception.
			compressed = CompressUtils.fileToZippedByteArray(logFile);
		} catch (IOException e) {
			log.error("IO Exception when reading attachment: " + e.getMessage());
			compressed = null;
		}
		// A null or zero-length zip result means nothing is attached.
		if (compressed == null || compressed.length < 1) return;
		
		String fileName = logFile.getName();
		
		TieAttachments attachments = vadisData.getAttachments();
		TieAttachment newAttachment = new TieAttachment();
		newAttachment.setFile_name(fileName);
		// The name keeps the original file name while the extension is always "zip", so "app.log"
		// is sent as name "app.log" with extension "zip".
		newAttachment.setFile_extention("zip");
		newAttachment.setAttachment(compressed);
		// Appends to the attachment collection that the payload already holds rather than
		// replacing it.
		attachments.addAttachment(newAttachment);
		
		return;
		
	}
	
	/**
	 * Try to zip and add the specified file as attachment.
	 * @param vadisData
	 * @param filePath path to file
	 */
	public static void addAttachment(VADISData vadisData, String filePath) {
		// Existence and zip failures are handled by the File overload.
		File logFile = new File(filePath);
		addAttachment(vadisData, logFile);
	}
	
	/**
	 * Get all log files found in specified folder. (Will not search subfolders and directories)
	 * @param dir
	 * @return List of java.io.File objects. List is empty if none were found, null if search failed.
	 */
	public static List getLogfiles(String dir) {
		File srcDir = new File(dir);
		// Returns null for any path that is not a directory, including one that does not exist, so
		// callers can tell failure apart from an empty folder.
		if (!srcDir.isDirectory()) {
			return null;
		}
		File[] files = srcDir.listFiles();
		List retur = new ArrayList();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) continue;
			String fName = files[i].getName();
			// Skips any name that contains ".zip" anywhere, not only as a suffix, so "a.zip.log"
			// is skipped as well.
			if (fName.indexOf(".zip") != -1) continue;
			retur.add(files[i]);
		}
		return retur;
	}
	
	/**
	 * Adds into the caller's list instead of returning a new one, walking the listing from last to
	 * first.
	 */
	public static void getLogfiles(List retur, String dir) {
		if (retur == null) {
			retur = new ArrayList();
		}
		File srcDir = new File(dir);
		if (!srcDir.isDirectory()) {
			return;
		}
		File[] files = srcDir.listFiles();
		// A null or empty listing returns and leaves the list unchanged.
		if (files == null || files.length <= 0) return;
		log.debug("Length: " + files.length);
		// Reverse iteration, so files are added in the opposite of the order listFiles returned
		// them.
		for (int i = files.length-1; i > -1; i--) {
			log.debug("Add: " + i + " ?");
			if (files[i].isDirectory()) continue;
			String fName = files[i].getName();
			if (fName.indexOf(".zip") != -1) continue;
			log.debug("Add: " + i + " -> " + fName);
			retur.add(files[i]);
		}
		return;
	}
	
	public static VADISData getVADISDataFromSession(HttpServletRequest request) {

		// Passes false, so the function group label is never set on this path.
		return getVADISDataFromSession(request, false);
	}
	
	public static VADISData getVADISDataFromSession(HttpServletRequest request, boolean IEOpen) {
		VADISData retur = new VADISData();
		// This flag only decides whether the function group is filled at the end.
		boolean doLabelAndGroup = IEOpen;
		
		UserSessionVO user = SessionHandler.getUserVO(request);
		UserSessionRemap mapper = new UserSessionRemap();
		
		UserVO userVO = mapper.remap(user);
		
		VehicleSpecVO vehicle = SessionHandler.getVehicleSpecVO(request);
		
		ASInstanceVO asi = null;
		try {
			// On failure asi stays null, which later skips setting the client id.
			asi = CacheHandler.getAsInstanceVO();
		} catch (Exception e1) {
			log.error("ASInstance problem: " + e1.getMessage());
		}
		
		// *** User ***
		retur.setTie_user_id(user.getTIEUserId());
		
		// *** Vehicle ***
		
		if (vehicle != null) {
			TieVehicleInformation tieVI = retur.getVehicle_information();
			// Any exception in this block is logged as a warning and leaves every vehicle field
			// after the failing step unset, because the block stops at the first error.
			try {
				VehicleVO tempVeh = (VehicleVO)vehicle;
				int vModId = ((AbstractVehicleComponentVO)tempVeh.getVehicleModelVO()).getId();
				
				// The type is only set for a positive model id.
				if (vModId > 0) {
					VehicleModelVO vMod = VehicleModelReader.getVehicleModelById(vModId);
					// String.valueOf never yields null, so the replacement always runs; for
					// example a cid of 1020 becomes "1X2X".
					String vTyp = String.valueOf(((AbstractVehicleComponentVO)vMod).getCid());
					if (vTyp == null) {
						// ok, give up
					} else {
						// replace every 0 with X
						vTyp = vTyp.replace('0', 'X');
					}
					tieVI.setType(vTyp);
				}

				// The model year is copied only when its description is not blank.
				if (((AbstractVehicleComponentVO)((VehicleVO)vehicle).getModelYearVO()).getDescription() != null
						&& ((AbstractVehicleComponentVO)((VehicleVO)vehicle).getModelYearVO()).getDescription().trim().length() > 0) {
					tieVI.setModel_year(((AbstractVehicleComponentVO)((VehicleVO)vehicle).getModelYearVO()).getDescription());			
				}			

				// engine (varvcode)
				if (((AbstractVehicleComponentVO)((VehicleVO)vehicle).getEngineVO()).getIdString() != null
						&& ((AbstractVehicleComponentVO)((VehicleVO)vehicle).getEngineVO()).getIdString().trim().length() > 0) {
					// The engine code is looked up only when the id string is not blank and the
					// numeric id is nonzero; the gearbox below follows the same rule.
					int engineId = ((AbstractVehicleComponentVO)((VehicleVO)vehicle).getEngineVO()).getId();
					if (engineId != 0) {
						VinVariantCodeVO engineMotCode = VinVariantDaoReader.getVinVariantCodeVoByEngine(engineId);
						tieVI.setEngine(engineMotCode.getVinVariantCode());
					}
				}
					
				// transmission (varvcode)
				if (((AbstractVehicleComponentVO)((VehicleVO)vehicle).getTransmissionVO()).getIdString() != null
						&& ((AbstractVehicleComponentVO)((VehicleVO)vehicle).getTransmissionVO()).getIdString().trim().length() > 0) {
					int transmissionId = ((AbstractVehicleComponentVO)((VehicleVO)vehicle).getTransmissionVO()).getId();
					if (transmissionId != 0) {
						VinVariantCodeVO transMotCode = VinVariantDaoReader.getVinVariantCodeVoByTransmission(transmissionId);
						tieVI.setGearbox(transMotCode.getVinVariantCode());
					}
				}
				
	
				// The chassis must be non-blank, the license plate only non-null (so a blank plate
				// is copied), and the VIN non-empty without trimming.
				if (vehicle.getChassiNr() != null && vehicle.getChassiNr().trim().length() > 0) {
					tieVI.setChassis( vehicle.getChassiNr());
				}

				if (vehicle.getRegistrationNumber() != null) {
					tieVI.setLicense_plate(vehicle.getRegistrationNumber());
				}

				// vin
				if (vehicle.getVin() != null && vehicle.getVin().length() > 0) {
				    tieVI.setVin(vehicle.getVin());
				}
				
			} catch (Exception e) {
				log.warn("Error when setting TIE Vehicle data: " + e.getMessage(), e);
			}
			
		}
			
		// *** System Info ***
		TieSystemInfo tieSI = retur.getSystem_info();
		// The client id is the computer name, and only when the AS instance could be loaded.
		if (asi != null) {
			tieSI.setClient_id(asi.getComputerInfo().getComputerName());
		}
		
		//  ct_version
		if (VidaConfig.isAIOCServer()) { // get version from registry
			RegistryKey regKey = new RegistryKey();
			RegistryValue regValue = new RegistryValue();
			try	{
				regKey = new RegistryKey(RootKey.HKEY_CURRENT_USER, "Software\\Volvo\\VIDA\\CommTool");
				if (regKey.exists()) {
					try {
						regValue = regKey.getValue("Version");
						tieSI.setCt_version((String)(regValue.getData()));
					} catch (RegistryException e2) {
					}
				}
			} catch(RegistryException e3) {
			}
		}
		
		// edition: title of the installed publication
		ServerConsistencyVO scVO = CacheHandler.getServerConsistencyVO();
		// No catch here, so a failure reading the cached publication propagates out of the method.
		String edition = scVO.getInstalledPublicationVO().getPublicationTitle();
		log.debug("InstalledBaseId: " + edition);
		tieSI.setEdition(edition);		
				
		
		Locale currentLocale = SessionHandler.getCurrentLocale(request);
		// Formats the locale as language-country, for example "en-US" for Locale.US.
		tieSI.setLanguage(currentLocale.getLanguage() + "-" + currentLocale.getCountry());
		tieSI.setPartner_group(userVO.getPartnerGroup().getPartnerGroupCode());
		tieSI.setUser_id(userVO.getUserId());
		
		retur.setTie_user_id(userVO.getTIEUserId());
		
		// The attribute readers below take the numeric language cid as a string, not the language
		// code.
		String language = Integer.toString(user.getLanguageSession().getLanguageCid());
		
		
		ISyncUtilBean suBean = SessionHandler.getSyncUtilBean(request);
		// Qualifier, document and function-group fields are filled only when a sync util bean is
		// in the session.
		if (suBean != null) {
			
			boolean bEPCFlag = false;
			
			// qualifier_id & info_type
			try {
				IQualifiersBean qBean = SessionHandler.getQualifierBean(request);
				if (qBean != null) {
					int qId = 0;
					// An explicit qualifier id in the session overrides the default; a non-numeric
					// value throws, which is caught below and leaves the qualifier unset and the
					// EPC flag false.
					String qString = SessionHandler.getTpQualifierId(request);
					if (qString != null) {
						qId = Integer.parseInt(qString);
					} else {
						qId = qBean.getDefaultQualifier();
					}
					String qualifierId = Integer.toString(qId);
					log.info("QualifierId: " + qualifierId);
					tieSI.setInfo_type_qualifier_id(qualifierId);
					
					// The EPC path is chosen only when the qualifier equals the id mapped from
					// "12:01".
					bEPCFlag = ((qId == qBean.getQualifierId("12:01")));
					
				}
			} catch (Exception e) {
				log.error("Problem when getting Qualifier id: " + e.getMessage(), e);
			}
			
			// ie_no, sub_ie_no, ie_date
			String docLabel = suBean.getSyncLastSelectedDocNodeId(); // Use last selected doc id
			
			log.info(("DocId: " + docLabel));
			
			if (bEPCFlag) {
				log.info("FunctionGroupId: " + suBean.getSyncOrientationPath());
				try {
					EpcAttributeVO epcAttr = EpcAttributeReader.fincEpcAttributes(docLabel, language);
					log.info("IEDate: " + epcAttr.getIeDate());
					log.info("Nevis Id: " + epcAttr.getNevisDocumentId());
					log.info("Section: " + epcAttr.getSectionNumber());
					// The section number is set before the date, so if the date is shorter than
					// ten characters and substring throws, ie_no is still kept.
					tieSI.setIe_no(epcAttr.getSectionNumber());
					tieSI.setIe_date(epcAttr.getIeDate().substring(0,10));
					
				} catch (Exception e) {
					log.error("Problem when getting epcAttributes: " + e.getMessage(), e);
				}
			} else { // get E3C Info if any exists
				try {
					
					// Drop the first five characters of doc labels that contain a dash
					if (docLabel.indexOf('-') != -1) {
						// Drops the first five characters whenever any dash is present, so
						// "ABCD-1234" becomes "1234".
						docLabel = docLabel.substring(5);
					}
					
					// A null docLabel fails at the dash check and is caught by the outer handler,
					// leaving all document fields unset.
					XmlAttributeVO xmlAttr = XmlAtributeReader.findXmlAttributes(new XmlAttributeQueryVO(docLabel, language, suBean.getParentNodeId()));
					if (log.isInfoEnabled()) {
						log.info("IEDate: " + xmlAttr.getIeDate());
						log.info("Nevis Id: " + xmlAttr.getNevisDocumentId());
						log.info("external: " + xmlAttr.getExternalNodeId());
						log.info("parent: " + xmlAttr.getParentNodeId());						
					}
					
					// ie_no
					tieSI.setIe_no(xmlAttr.getParentExternalNodeIdDelimeted(","));
					// sub_ie_no
					tieSI.setSub_ie_no(xmlAttr.getNevisDocumentId());
					
					//ie_date needs to be converted to the Xml schema date time format 
					try {
						// The date text is parsed as day, month abbreviation and year in the
						// default locale; a parse failure sets ie_date to empty but keeps ie_no
						// and sub_ie_no.
						DateFormat inputFormat  = new SimpleDateFormat("dd-MMM-yyyy");
						Date date = inputFormat.parse(xmlAttr.getIeDate());
						String inputDateAsString = DateHelper.formatDate(date);
						tieSI.setIe_date(inputDateAsString);
					}
					catch(Exception ex){
						log.error("Error when converting date to XML Schema format.", ex);
						tieSI.setIe_date("");
					}					
				} catch (Exception e) {
					log.error("Couldn't get xml attributes for doc id " + docLabel + ": " + e.getMessage());
				}
			}
			
			if (doLabelAndGroup) {
			// function group label
				
				try {
					String group = SessionHandler.getFunctionGroup(request);
					if (group != null) {
						// Pads on the right with '0' up to four characters, so "21" becomes
						// "2100"; longer groups are kept as they are.
						while (group.length() < 4) {
							group += '0';
						}
						log.info("FunctionGroupLabel: " + group);
						tieSI.setFunction_group(group);
					} else {
						log.info("No function group set in session");
					}
					
				} catch (Exception e) {
					log.error("Error when reading parts catalogue function group: " + e.getMessage(), e);
				}
			}
		} 
		// The full payload XML is logged at info level on every call.
		log.info(retur.toXml());
	
		return retur;
		
	}
	
	/**
	 * Fills a new SymptonListForm through SymptonListHelper from the session symptom collection,
	 * the user's language code and a copy of the vehicle id list, then returns the form's symptom
	 * component list; a vehicle spec and user must already be in the session.
	 */
	public static List populateCscParams(HttpServletRequest request) throws VidaException {

			// get params
			SymptonListForm sForm = new SymptonListForm();
			SymptonListHelper sHelper = new SymptonListHelper();
			VehicleSpecVO vs = SessionHandler.getVehicleSpecVO(request);
			log.debug("Session list: " + vs.getIdList().size());
			UserSessionVO uSVO = SessionHandler.getUserVO(request);
			LanguageSessionVO lVO = uSVO.getLanguageSession();

			sHelper.fillWithSymptonComponentList(sForm,
				SessionHandler.getSymptomColl(request),
				lVO.getLanguageCode(), new ArrayList(vs.getIdList()));

			List col = sForm.getSymptonCompList();
			log.debug("Listform list: " + col.size());
			
			return col;
		}	
	
}
