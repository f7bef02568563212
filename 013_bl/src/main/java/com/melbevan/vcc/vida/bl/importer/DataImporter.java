/*
 * Imports one user from a central administration web service into the local database, along with
 * its organisation, language, partner group, customer type, user role, menu pricing and GPSS part
 * number data. importUser calls the DataExporter service for an XML string and hands that same
 * string to several private parsers. Each parser builds its own DOM and returns value objects, or
 * null when parsing fails. importUser then compares each parsed object with the local row, read
 * through handlers and readers. Missing rows are inserted, differing rows are updated, and GPSS
 * translations and labour rates are replaced as a set.
 */
package com.melbevan.vcc.vida.bl.importer;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;
import com.melbevan.vcc.vida.bl.ICustomerTypeHandler;
import com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler;
import com.melbevan.vcc.vida.bl.ILanguageHandler;
import com.melbevan.vcc.vida.bl.IMenuPricingMarketFactorHandler;
import com.melbevan.vcc.vida.bl.IMenuPricingVSTGOperationPriceHandler;
import com.melbevan.vcc.vida.bl.IPartnerGroupHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.IUserRoleHandler;
import com.melbevan.vcc.vida.bl.access.CustomerOrgReader;
import com.melbevan.vcc.vida.bl.access.LanguageReader;
import com.melbevan.vcc.vida.bl.access.MenuPricingMarketFactorReader;
import com.melbevan.vcc.vida.bl.access.PartnerGroupReader;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.access.UserRoleReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LexiconDescriptionVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingCustomerOrgLabourRateVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporter;
import com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporterService;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataImporter {
  /**
   * Shared static logger; parse errors and lookup failures are reported here instead of reaching
   * the caller.
   */
  private static Logger log =
    Logger.getLogger(DataImporter.class);

  /**
   * Takes a String containing the exported user data and returns the CustomerOrgVO
   * holding the imported user.
   */
  private static CustomerOrgVO getUserFromImport(String userImportXML) throws SAXException, IOException {
    // Wraps the whole response string in a reader so the same XML text can be handed separately to
    // each parser.
    return getUserFromImport(new InputSource(new StringReader(userImportXML)));
  }

  /**
   * Parses the input and returns the first CustomerOrgVO or null in case of any parse problem.
   */
  private static CustomerOrgVO getUserFromImport(InputSource userImportXML) throws SAXException, IOException {
    // Any failure is logged and ends as null, so callers must treat null as no usable
    // organisation. This includes a malformed document or a CustomerOrg element the value object
    // cannot be built from.
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // External general and parameter entities are turned off so the parser does not fetch
      // outside content named in the document; the same factory settings are repeated in every
      // parser below.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setIgnoringComments(true);
      factory.setIgnoringElementContentWhitespace(true);
      Document doc = factory.newDocumentBuilder().parse(userImportXML);
      // getElementsByTagName searches the whole tree, so a CustomerOrg element is found at any
      // depth; only the first one is used and any others are ignored.
      NodeList customerOrgNodeList = doc.getElementsByTagName("CustomerOrg");

      // A document without any CustomerOrg element gives null without anything being logged.
      if (customerOrgNodeList.getLength() == 0) {
        return null;
      }

      return new CustomerOrgVO(customerOrgNodeList.item(0));
    } catch (Exception e) {
      log.error("Import error", e);
    }
    return null;
  }

  /**
   * String overload used by importUser; it parses the full response again rather than sharing a
   * DOM with the other parsers.
   */
  private static List getLanguagesFromImport(String importXML) throws SAXException, IOException {
    return getLanguagesFromImport(new InputSource(new StringReader(importXML)));
  }

  /**
   * Returns an empty list when there is no Languages element or it has no children, and null when
   * anything in the section fails to parse, so importUser can tell "no languages sent" from
   * "languages unreadable".
   */
  private static List getLanguagesFromImport(InputSource importXML) throws SAXException, IOException {
    List languageList = new ArrayList();

    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setIgnoringComments(true);
      factory.setIgnoringElementContentWhitespace(true);
      Document doc = factory.newDocumentBuilder().parse(importXML);

      // Every date attribute in this section is read with this pattern; a value in another layout
      // throws ParseException, which is caught below and makes the whole list null.
      SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

      if (doc.getElementsByTagName("Languages") != null && doc.getElementsByTagName("Languages").getLength() > 0) {
        // Only the first Languages element is read, and each of its child nodes is taken as one
        // language.
        NodeList languageNodeList = doc.getElementsByTagName("Languages").item(0).getChildNodes();

        if (languageNodeList.getLength() == 0) {
          return languageList;
        }

        for (int languageIndex = 0; languageIndex < languageNodeList.getLength(); languageIndex++) {
          Node languageNode = languageNodeList.item(languageIndex);
          NamedNodeMap languageAttributes = languageNode.getAttributes();
          // Descriptions are the children of the first child of each language node, so the
          // expected shape is language, then one wrapper element, then the description elements.
          NodeList descriptionNodeList = languageNode.getChildNodes().item(0).getChildNodes();

          LanguageVO languageVO = new LanguageVO();
          // Each attribute is required: a missing one makes getNamedItem return null, and the
          // resulting exception is caught below. That turns the whole result into null rather than
          // skipping just this language.
          languageVO.setChanged(dateFormatter.parse(languageAttributes.getNamedItem("changed").getNodeValue()));
          // cid and objVersion are parsed as int, so "7" becomes 7, while a blank or non-numeric
          // value fails the import of all languages.
          languageVO.setCid(Integer.parseInt(languageAttributes.getNamedItem("cid").getNodeValue()));
          languageVO.setId(languageAttributes.getNamedItem("id").getNodeValue());
          languageVO.setLanguageCode(languageAttributes.getNamedItem("languageCode").getNodeValue());
          languageVO.setLexiconId(languageAttributes.getNamedItem("lexiconId").getNodeValue());
          languageVO.setObjVersion(Integer.parseInt(languageAttributes.getNamedItem("objVersion").getNodeValue()));
          List descriptionList = new ArrayList();

          for (int descriptionIndex = 0; descriptionIndex < descriptionNodeList.getLength(); descriptionIndex++) {
            Node descriptionNode = descriptionNodeList.item(descriptionIndex);
            NamedNodeMap descriptionAttributes = descriptionNode.getAttributes();
            LexiconDescriptionVO descriptionVO = new LexiconDescriptionVO();
            descriptionVO.setChanged(dateFormatter.parse(descriptionAttributes.getNamedItem("changed").getNodeValue()));
            descriptionVO.setDescription(descriptionAttributes.getNamedItem("description").getNodeValue());
            descriptionVO.setFkLanguage(descriptionAttributes.getNamedItem("fkLanguage").getNodeValue());
            descriptionVO.setId(descriptionAttributes.getNamedItem("id").getNodeValue());
            descriptionVO.setLanguageCode(descriptionAttributes.getNamedItem("languageCode").getNodeValue());
            descriptionVO.setObjVersion(Integer.parseInt(descriptionAttributes.getNamedItem("objVersion").getNodeValue()));
            descriptionList.add(descriptionVO);
          }

          // The description list is built fresh for each language, so each LanguageVO holds only
          // the descriptions found under its own node.
          languageVO.setAllDescriptions(descriptionList);
          languageList.add(languageVO);
        }
      }

      return languageList;
    } catch (Exception e) {
      log.error("Import error", e);
    }

    // Reached only through the catch above; see importUser for how a null list changes the
    // language update.
    return null;
  }

  /**
   * Fetches a user by id from the central service and brings the local database in line with it.
   * Returns the local user after the writes, or null when the service returns nothing or any step
   * fails. The exception is the duplicate checks, which throw CustomerOrgAlreadyExistException or
   * UserAlreadyExistException to the caller.
   */
  public static UserVO importUser(String userId) throws CustomerOrgAlreadyExistException, UserAlreadyExistException {
    log.debug("importuser -> userId: " + userId);
    String url = "";
    try {
      // All handlers are taken from one BlProvider up front; the lookups and writes below go
      // through them and through static readers.
      BlProvider blProvider = BlProviderFactory.getBlProvider();
      IUserHandler userHandler = blProvider.getUserHandler();
      ICustomerOrgHandler customerOrgHandler = blProvider.getCustomerOrgHandler();
      ILanguageHandler languageHandler = blProvider.getLanguageHandler();
      IPartnerGroupHandler partnerGroupHandler = blProvider.getPartnerGroupHandler();
      ICustomerTypeHandler customerTypeHandler = blProvider.getCustomerTypeHandler();
      IUserRoleHandler userRoleHandler = blProvider.getUserRoleHandler();
      IMenuPricingMarketFactorHandler menuPricingMarketFactorHandler = blProvider.getMenuPricingMarketFactorHandler();
      IMenuPricingVSTGOperationPriceHandler menuPricingVSTGOperationPriceHandler = blProvider.getMenuPricingVSTGOperationPriceHandler();
      IGPSSPartNumberTranslationHandler gpssPartNumberTranslationHandler = blProvider.getGPSSPartNumberTranslationHandler();
      ServerConfigVO serverConfigVo = CacheHandler.getServerConfigVO();

      // The endpoint is the configured administration URL with DataExporter appended as a path
      // segment.
      url = StringFormatting.pathCombinder(serverConfigVo.getAdministrationUrl(), "DataExporter");

      // On an AIOC server the target URL is URL-encoded and then combined with the user id by
      // ProxyUtils, and that combined value is the address actually called.
      if (VidaConfig.isAIOCServer()) {
        log.debug("Using proxy for DataImporter");
        url = URLEncoder.encode(url, "UTF-8");
        url = ProxyUtils.addUrlAndUserIdToUrl(url, userId);
      }
      log.debug ("URL to DataExporter: " + url);

      DataExporterService dataExporterService = new DataExporterService(WsdlUrlBuilder.getDataExporterWsdlUrl(),
          new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "DataExporterService"));
      // The service is created from the WSDL location, but the next line replaces the endpoint
      // address with url. Calls therefore go to the computed URL rather than the address in the
      // WSDL.
      DataExporter dataExporter = dataExporterService.getDataExporter();

      ((BindingProvider) dataExporter).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
      String xmlResultString = dataExporter.getUserData(userId);
      log.debug("Got: " + xmlResultString);

      // A null response stops the import before any local lookup or write.
      if (xmlResultString == null) {
        return null;
      }
      // The same response string is parsed once per section. Each parser returns null on failure,
      // and that null is what later decides whether a section is written.
      List languageList = getLanguagesFromImport(xmlResultString);

      // getUserFromImport returns null when there is no CustomerOrg element; the next line then
      // throws, and the broad catch at the end logs it and returns null.
      CustomerOrgVO centralCustomerOrgVo = getUserFromImport(xmlResultString);

      // Only the first user of the parsed organisation is imported, and it is linked back to that
      // organisation before any write.
      UserVO centralUserVo = centralCustomerOrgVo.getAllUsers().get(0);
      centralUserVo.setCustomerOrg(centralCustomerOrgVo);

      Collection menuPricingCustomerOrgLabourRates = getMenuPricingCustomerOrgLabourRatePrices(xmlResultString);
      Collection gpssPartNumberTranslations =  getGpssPartNumberTranslation(xmlResultString);
      MenuPricingMarketFactorVO menuPricingMarketFactorVO = getMenuPricingMarketFactorFromImport(xmlResultString);

      // These hold the current local rows. Null means not found or lookup failed, and both cases
      // lead to an insert below.
      CustomerOrgVO localCustomerOrgVO = null;
      UserVO localUserVO = null;
      LanguageVO localLanguage = null;
      PartnerGroupVO localPartnerGroup = null;
      CustomerTypeVO localCustomerType = null;
      UserRoleVO localUserRole = null;
    	MenuPricingMarketFactorVO localMenuPricingMarketFactor = null;

      // Each lookup has its own try so one failed read does not stop the others. Only the listed
      // exception type is caught; any other goes to the outer catch and aborts the import.
      try {
        localCustomerOrgVO = customerOrgHandler.findByPrimaryKey(centralCustomerOrgVo.getId());
      } catch (VidaException ve) {
        log.error("Error when getting related data to user vo during import: " + ve.getMessage());
      }

      try {
        localUserVO = UserReader.getUserVO(centralUserVo.getUserId());
      } catch (VidaException ve) {
        log.error("Error when getting user from database: " + ve.getMessage());
      }

      try {
        localLanguage = languageHandler.findByPrimaryKey(centralCustomerOrgVo.getLanguage().getId());
      } catch (VidaException ve) {
        log.error("Error when getting language from database: " + ve.getMessage());
      }

      // PartnerGroupReader and UserRoleReader report failures as SQLException rather than
      // VidaException, hence the different catch.
      try {
        localPartnerGroup = PartnerGroupReader.getPartnerGroupVO(centralCustomerOrgVo.getPartnerGroup().getId());
      } catch (SQLException se) {
        log.error("Error when getting partner group from database: " + se.getMessage());
      }

      try {
        localCustomerType = customerTypeHandler.findByPrimaryKey(centralCustomerOrgVo.getCustomerType().getId());
      } catch (VidaException ve) {
        log.error("Error when getting customer type from database: " + ve.getMessage());
      }

      try {
        localUserRole = UserRoleReader.getUserRoleVO(centralUserVo.getUserRole().getId());
      } catch (SQLException se) {
        log.error("Error when getting user role from database: " + se.getMessage());
      }

      try {
    	  // Catches any Exception, so when the response had no market factor and
    	  // menuPricingMarketFactorVO is null, the failed lookup is just logged. The write further
    	  // down has its own null check.
    	  localMenuPricingMarketFactor = MenuPricingMarketFactorReader.findByPrimaryKey(menuPricingMarketFactorVO.getId());
      } catch (Exception ve) {
        log.error("Error when getting related data to MenuPricing_MarketFactor vo during import: " + ve.getMessage());
      }

	  // Languages are only written on an AIOC server. A parsed list, even an empty one, goes to
	  // insertNew as a whole. The single organisation language is inserted or updated only when
	  // the language section failed to parse and the list is null.
	  if (VidaConfig.isAIOCServer()) {
        if (languageList != null) {
          log.info("Updating all languages");
          languageHandler.insertNew(languageList);
        } else {
          log.info("update one language");
          if (localLanguage == null) {
            log.info("Inserting language " + centralCustomerOrgVo.getLanguage().getDescription());
            languageHandler.insert(centralCustomerOrgVo.getLanguage());

          } else {
            // equals on the value objects decides whether an update is needed, so an unchanged row
            // is not rewritten; the same compare-then-write rule is used for each entity below.
            if (!localLanguage.equals(centralCustomerOrgVo.getLanguage())) {
              languageHandler.update(centralCustomerOrgVo.getLanguage());
            }
          }
        }
        } else {
          log.info("Skip language updates for VOW");
        }
        
      // Partner group, customer type and user role are written first, so they are in place before
      // the organisation and user that carry them are stored.
      if (localPartnerGroup == null) {
        partnerGroupHandler.insert(centralCustomerOrgVo.getPartnerGroup());
      } else {
        if (!localPartnerGroup.equals(centralCustomerOrgVo.getPartnerGroup())) {
          partnerGroupHandler.update(centralCustomerOrgVo.getPartnerGroup());
        }
      }

      if (localCustomerType == null) {
        customerTypeHandler.insert(centralCustomerOrgVo.getCustomerType());
      } else {
        if (!localCustomerType.equals(centralCustomerOrgVo.getCustomerType())) {
          customerTypeHandler.update(centralCustomerOrgVo.getCustomerType());
        }
      }

      if (localUserRole == null) {
        userRoleHandler.insert(centralUserVo.getUserRole());
      } else {
        if (!localUserRole.equals(centralUserVo.getUserRole())) {
          userRoleHandler.update(centralUserVo.getUserRole());
        }
      }

      // When the lookup by id found nothing, a second lookup by partner id finds an organisation
      // stored under another id. Finding one aborts the whole import through the exception
      // rethrown below.
      if (localCustomerOrgVO == null) {
        localCustomerOrgVO = CustomerOrgReader.getCustomerOrgByPartnerId(centralCustomerOrgVo.getPartnerId());
        // a customer org with the same partner id must not be inserted twice
        if (localCustomerOrgVO != null) {
            throw new CustomerOrgAlreadyExistException("CustomerOrg with partnerId " + centralCustomerOrgVo.getPartnerId() + " already exist");
        }
        // The handler's return value becomes the local organisation, so later code works with what
        // insert or update produced rather than with the parsed object.
        localCustomerOrgVO = customerOrgHandler.insert(centralCustomerOrgVo);
      } else {
        if (!localCustomerOrgVO.equals(centralCustomerOrgVo)) {
          localCustomerOrgVO = customerOrgHandler.update(centralCustomerOrgVo);
        }
      }

      // Same pattern for the user: a second read by user id guards the insert, and the insert or
      // update result becomes the value returned.
      if (localUserVO == null) {
        localUserVO = UserReader.getUserVO(centralUserVo.getUserId());
        // a user with the same user id must not be inserted twice
        if (localUserVO != null) {
            throw new UserAlreadyExistException("User with userId " + centralUserVo.getUserId() + " already exist");
        }
        localUserVO = userHandler.insert(centralUserVo);
      } else {
        if (!localUserVO.equals(centralUserVo)) {
          localUserVO = userHandler.update(centralUserVo);
        }
      }

      // If the stored user's language code is the empty string, the language is replaced by the
      // record LanguageReader loads for its id. The returned user then carries the language as
      // read from the database.
      if (localUserVO != null) {
        if (localUserVO.getLanguage() != null) {
          if ("".equals(localUserVO.getLanguage().getLanguageCode())) {
            localUserVO.setLanguage(LanguageReader.getLanguageVO(localUserVO.getLanguage().getId()));
          }
        }
      }

      // Delete-then-insert replaces the organisation's translations as a set, so a parsed but
      // empty collection clears them without inserting any. An OptimisticLockingException from
      // deleteAll is only logged at info level, and the inserts still run.
      if (gpssPartNumberTranslations != null) {
      try {
      	gpssPartNumberTranslationHandler.deleteAll(centralCustomerOrgVo);
      } catch (OptimisticLockingException ole) {
        log.info("No records in GpssPartNumberTranslation where deleted");
      }
      }

      // A null collection means the GPSS part failed to parse; the old rows are then kept
      // as they are.
      if (gpssPartNumberTranslations != null && gpssPartNumberTranslations.size() > 0) {
      	// Translations are inserted one by one in parse order; each carries a bare CustomerOrgVO
      	// holding only the id from its fkCustomerOrg attribute.
      	Iterator it = gpssPartNumberTranslations.iterator();
      	while (it.hasNext()) {
      	GPSSPartNumberTranslationVO gpssPartNumberTranslationVO = (GPSSPartNumberTranslationVO) it.next();
      	gpssPartNumberTranslationHandler.insert(gpssPartNumberTranslationVO);
      	}
      }

      // Labour rates follow the same replace rule as the translations: when parsing succeeded,
      // delete all rates for the organisation, then insert every parsed one. A null collection
      // leaves stored rates as they are.
      if (menuPricingCustomerOrgLabourRates != null) {
      try {
        menuPricingVSTGOperationPriceHandler.deleteAll(centralCustomerOrgVo);
      } catch (OptimisticLockingException ole) {
        log.info("No records in MenuPricingCustomerOrgLabourRate where deleted");
      }
      }

      if (menuPricingCustomerOrgLabourRates != null && menuPricingCustomerOrgLabourRates.size() > 0) {
      	Iterator it = menuPricingCustomerOrgLabourRates.iterator();
      	while (it.hasNext()) {
      		MenuPricingCustomerOrgLabourRateVO menuPricingCustomerOrgLabourRateVO = (MenuPricingCustomerOrgLabourRateVO) it.next();
      		menuPricingVSTGOperationPriceHandler.insert(menuPricingCustomerOrgLabourRateVO);
      	}
      }

      // The market factor is skipped when it is absent from the response or unreadable; otherwise
      // it is inserted or updated by the same equals comparison.
      if (menuPricingMarketFactorVO != null) {
      	if (localMenuPricingMarketFactor == null) {
      		menuPricingMarketFactorHandler.insert(menuPricingMarketFactorVO);
      		}
      		else {
      			if (!localMenuPricingMarketFactor.equals(menuPricingMarketFactorVO)) {
      				menuPricingMarketFactorHandler.update(menuPricingMarketFactorVO);
      			}
      		}
      }

      // This is the user as returned by insert or update, or the stored one when nothing differed.
      return localUserVO;
    } catch (CustomerOrgAlreadyExistException coaee) {
      log.error("CustomerOrgAlreadyExistException caught when importing user: " + coaee.getMessage());
      throw coaee;
    } catch (UserAlreadyExistException uaee) {
      log.error("UserAlreadyExistException caught when importing user: " + uaee.getMessage());
      throw uaee;
    } catch (Exception e) {
      log.error("Exception caught: ", e);
    }
    return null;
  }

  /**
   * String overload; the response is parsed again from the start.
   */
  private static MenuPricingMarketFactorVO getMenuPricingMarketFactorFromImport(String importXML) throws SAXException {
    return getMenuPricingMarketFactorFromImport(new InputSource(new StringReader(importXML)));
  }

  /**
   *  Parses the input and returns the MenuPricingMarketFactor or null in case of any parse problem.
   *
   * @param importXML MenuPricingMarketFactor
   * @return the MenuPricingMarketFactor or null in case of any parse problem
   * @throws SAXException
   */
  private static MenuPricingMarketFactorVO getMenuPricingMarketFactorFromImport(InputSource importXML) throws SAXException {
    MenuPricingMarketFactorVO menuPricingMarketFactorVO = null;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setIgnoringComments(true);
      factory.setIgnoringElementContentWhitespace(true);
      Document doc = factory.newDocumentBuilder().parse(importXML);
      // Only the first MenuPricingMarketFactor element is used; when there is none the method
      // returns null without logging anything.
      NodeList mpMarketFactorNodeList = doc.getElementsByTagName("MenuPricingMarketFactor");

      if (mpMarketFactorNodeList.getLength() != 0) {
        menuPricingMarketFactorVO = new MenuPricingMarketFactorVO(mpMarketFactorNodeList.item(0));
      }
    } catch (Exception e) {
      log.error("Import error menupricingMarketFactor", e);
    }
    return menuPricingMarketFactorVO;
  }

  /**
   * String overload for the GPSS part number translations.
   */
  private static Collection getGpssPartNumberTranslation(String importXML) throws SAXException {
    return getGpssPartNumberTranslation(new InputSource(new StringReader(importXML)));
  }
  /**
   * Returns a collection of GPSSPartNumberTranslationVo, or null in case of any parse problem.
   */
  private static Collection getGpssPartNumberTranslation(InputSource importXML) throws SAXException {
    // Starts empty, so a response with no GPSSPartNumberTranslation elements yields an empty
    // collection, which importUser treats as clearing the existing rows.
    Collection gpssPartnumberTranslationColl = new ArrayList();
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setIgnoringComments(true);
      factory.setIgnoringElementContentWhitespace(true);
      Document doc = factory.newDocumentBuilder().parse(importXML);

      SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

      NodeList gpssPartNumberTarnslationNodeList = doc.getElementsByTagName("GPSSPartNumberTranslation");
      int nodeListSize = gpssPartNumberTarnslationNodeList.getLength();
      if (nodeListSize != 0) {
        for (int marketFactorIndex = 0; marketFactorIndex < nodeListSize; marketFactorIndex++) {
          Node gpssPartNumberTranslationNode = gpssPartNumberTarnslationNodeList.item(marketFactorIndex);
          // Nodes without attributes are skipped. A node that has attributes but lacks one of the
          // seven read below throws, and that makes the whole result null.
          if (gpssPartNumberTranslationNode.hasAttributes()) {
            NamedNodeMap attributes = gpssPartNumberTranslationNode.getAttributes();
            GPSSPartNumberTranslationVO gpssPartNumberTranslationVO = new GPSSPartNumberTranslationVO();
            gpssPartNumberTranslationVO.setActualPartNumber(attributes.getNamedItem("actualPartNumber").getNodeValue());
            gpssPartNumberTranslationVO.setChanged(dateFormatter.parse(attributes.getNamedItem("changed").getNodeValue()));
            // The organisation is represented by a new CustomerOrgVO with only its id set, taken
            // from fkCustomerOrg.
            CustomerOrgVO customerOrgVO = new CustomerOrgVO();
            customerOrgVO.setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());
            gpssPartNumberTranslationVO.setCustomerOrgVO(customerOrgVO);
            gpssPartNumberTranslationVO.setFictivePartNumber(attributes.getNamedItem("fictivePartNumber").getNodeValue());
            gpssPartNumberTranslationVO.setId(attributes.getNamedItem("id").getNodeValue());
            gpssPartNumberTranslationVO.setObjVersion(Integer.parseInt(attributes.getNamedItem("objVersion").getNodeValue()));
            gpssPartNumberTranslationVO.setDescription(attributes.getNamedItem("description").getNodeValue());
            gpssPartnumberTranslationColl.add(gpssPartNumberTranslationVO);
          }
        }
      }
      // Returned on success even when empty; only the catch path below returns null.
      return gpssPartnumberTranslationColl;
    } catch (Exception e) {
      log.error("Import error gpssPartNumberTranslation", e);
    }
    return null;
  }

  /**
   * String overload for the labour rate prices.
   */
  private static Collection getMenuPricingCustomerOrgLabourRatePrices(String importXML) throws SAXException {
    return getMenuPricingCustomerOrgLabourRatePrices(new InputSource(new StringReader(importXML)));
  }

  /**
   * Returns a collection of MenuPricingCustomerOrgLabourRateVO, or null in case of any parse problem.
   */
  private static Collection getMenuPricingCustomerOrgLabourRatePrices(InputSource importXML) throws SAXException {
    Collection vstgOperationPricesColl = new ArrayList();
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setIgnoringComments(true);
      factory.setIgnoringElementContentWhitespace(true);
      Document doc = factory.newDocumentBuilder().parse(importXML);

      SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

   
      // Labour rates are read from MenuPricingVSTGOperationPriceVO elements, and each becomes a
      // MenuPricingCustomerOrgLabourRateVO. There is no attribute check here, so every such
      // element must carry all five attributes read below or the whole result is null.
      NodeList vstgOperationNodeList = doc.getElementsByTagName("MenuPricingVSTGOperationPriceVO");
      int nodeListSize = vstgOperationNodeList.getLength();
      if (nodeListSize != 0) {
        for (int index = 0; index < nodeListSize; index++) {
          Node gpssPartNumberTranslationNode = vstgOperationNodeList.item(index);

            NamedNodeMap attributes = gpssPartNumberTranslationNode.getAttributes();
            MenuPricingCustomerOrgLabourRateVO menuPricingCustomerOrgLabourRateVO = new MenuPricingCustomerOrgLabourRateVO();
            menuPricingCustomerOrgLabourRateVO.setChanged(dateFormatter.parse(attributes.getNamedItem("changed").getNodeValue()));
            CustomerOrgVO customerOrgVO = new CustomerOrgVO();
            customerOrgVO.setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());
            menuPricingCustomerOrgLabourRateVO.setCustomerOrgVO(customerOrgVO);
            menuPricingCustomerOrgLabourRateVO.setId(attributes.getNamedItem("id").getNodeValue());
            // Price is built as a BigDecimal from the attribute text, so "125.50" keeps scale 2. A
            // non-numeric price throws NumberFormatException and the whole collection becomes
            // null, which leaves stored rates untouched in importUser.
            menuPricingCustomerOrgLabourRateVO.setPrice(new BigDecimal(attributes.getNamedItem("price").getNodeValue()));
            menuPricingCustomerOrgLabourRateVO.setObjVersion(Integer.parseInt(attributes.getNamedItem("objVersion").getNodeValue()));
           vstgOperationPricesColl.add(menuPricingCustomerOrgLabourRateVO);
          }
        }
      return vstgOperationPricesColl;
      }
    catch (Exception e) {
      log.error("Import error gpssPartNumberTranslation", e);
    }
    // Reached only after an exception; null tells importUser to skip deleting and inserting labour
    // rates.
    return null;
  }

}
