/*
 * Server configuration record of URLs, integration credentials, timeouts and service names. It is
 * filled either through setters or from the attributes of an XML node. toXML writes the values
 * back as attributes of a ServerConfig element, so attribute names in the constructor and toXML
 * must stay matched for a round trip. compareTo orders records by administration URL, and
 * getQW90Url derives an address from two stored fields.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ServerConfigVO extends EntityVO {
  
  /**
   * Filled from either the publishAreaURL or the publishAreaUrl attribute when built from XML.
   */
  private String publishAreaURL = "";
  private String proxyServletUrl = "";
  private String administrationUrl = "";
  private String baseDataUrl = "";
  private String inboxPath = "";
  private String integrationUrl = "";
  private String integrationUserId = "";
  /**
   * Written by toXML but left out of toString.
   */
  private String integrationPassword = "";
  /**
   * Parsed without a fallback in the XML constructor, unlike maxRecentVIN and sessionTimeOut.
   */
  private int dmsTimeout = 0;
  /**
   * Becomes 0 when the XML attribute is missing or not a number.
   */
  private int maxRecentVIN = 0;
  private int sessionTimeOut = 0;
  private String dealerLogotypeFileLocation = "";
  private String comPort = "";
  private String qw90ServiceName = "";
  private String dasigServiceName = "";
  private String mailTransmitterServiceName = "";
  private String spScriptServiceName = "";
  private String sWODLServiceName = "";
  private String systemPollerServiceName = "";
  private String tieServiceName = "";
  private String clientInfoServiceName = "";
  private String droServiceName = "";
  /**
   * Element name that toXML creates.
   */
  public static final String NODE_NAME = "ServerConfig";


 /**Constructor*/
  public ServerConfigVO() {

    super();
  }
 /**Constructor*/
  public ServerConfigVO(Node pXml) throws VidaException {

    // Hands the node to EntityVO first, so the base part is built before this class reads its own
    // attributes.
    super(pXml);
    // Attribute lookups are by exact name, and getNamedItem returns null for any name that is
    // absent.
    NamedNodeMap map = pXml.getAttributes();
    // toXML writes "publishAreaUrl"; the lookup is case sensitive, so both spellings are read.
    Node publishAreaNode = map.getNamedItem("publishAreaURL");
    if (publishAreaNode == null) {
      publishAreaNode = map.getNamedItem("publishAreaUrl");
    }
    // If neither spelling is present, publishAreaNode is still null and getNodeValue throws
    // NullPointerException.
    setPublishAreaURL(publishAreaNode.getNodeValue());
    // Each plain lookup assumes the attribute exists. A missing one ends construction with a
    // NullPointerException rather than a VidaException.
    setProxyServletUrl(map.getNamedItem("proxyServletUrl").getNodeValue());
    // Read as administraitonUrl, the same name toXML writes, so a round trip keeps the value.
    // Renaming it on only one side would stop the value being read.
    setAdministrationUrl(map.getNamedItem("administraitonUrl").getNodeValue());
    setInboxPath(map.getNamedItem("inboxPath").getNodeValue());
    setIntegrationUrl(map.getNamedItem("integrationUrl").getNodeValue());
    setIntegrationUserId(map.getNamedItem("integrationUserId").getNodeValue());
    setIntegrationPassword(map.getNamedItem("integrationPassword").getNodeValue());
    // A missing or non-numeric dmsTimeout aborts construction with NullPointerException or
    // NumberFormatException; for example "30s" throws.
    setDmsTimeout(Integer.parseInt(map.getNamedItem("dmsTimeout").getNodeValue()));
     try {
       // Catching Exception covers both a missing attribute and bad text, and either yields 0. For
       // example "abc" gives 0, while "25" gives 25.
       setMaxRecentVIN(Integer.parseInt(map.getNamedItem("maxRecentVIN").getNodeValue()));
     } catch(Exception e) {
         setMaxRecentVIN(0);
     }
     try {
       // Uses the same fallback as maxRecentVIN: an absent or unparsable sessionTimeOut becomes 0.
       setSessionTimeOut(Integer.parseInt(map.getNamedItem("sessionTimeOut").getNodeValue()));
     } catch(Exception e) {
         setSessionTimeOut(0);
     }
    // From here on each attribute is required, as with the earlier plain lookups.
    setDealerLogotypeFileLocation(map.getNamedItem("dealerLogotypeFileLocation").getNodeValue());
    setIntegrationUrl(map.getNamedItem("integrationUrl").getNodeValue());
    setDasigServiceName(map.getNamedItem("dasigServiceName").getNodeValue());
    setQW90ServiceName(map.getNamedItem("qw90ServiceName").getNodeValue());
    setMailTransmitterServiceName(map.getNamedItem("mailTransmitterServiceName").getNodeValue());
    setSpScriptServiceName(map.getNamedItem("spScriptServiceName").getNodeValue());
    setSWODLServiceName(map.getNamedItem("sWODLServiceName").getNodeValue());
    setSystemPollerServiceName(map.getNamedItem("systemPollerServiceName").getNodeValue());
    setTIEServiceName(map.getNamedItem("tieServiceName").getNodeValue());
    setClientInfoServiceName(map.getNamedItem("clientInfoServiceName").getNodeValue());
    setDroServiceName(map.getNamedItem("droServiceName").getNodeValue());
  } 

  /**
   * Returns 0 if same; negative if this object is less than pObj; positive if this object is greater than pObj
   */
  public int compareTo(Object pObject) 
    throws ClassCastException {

    if (pObject instanceof ServerConfigVO) 
    {
      ServerConfigVO o = (ServerConfigVO)pObject;
      return (this.getAdministrationUrl().compareTo(o.getAdministrationUrl()));
    } 
    else 
    {
      throw new ClassCastException();
    }
  }

  public String getAdministrationUrl() {

    return administrationUrl;
  }
  public String getBaseDataUrl() {

    return baseDataUrl;
  }
  public String getClientInfoServiceName() {

    return clientInfoServiceName;
  }
  public String getComPort() {

    return comPort;
  }
  public String getDasigServiceName() {

    return dasigServiceName;
  }
  public String getDealerLogotypeFileLocation() {

    return dealerLogotypeFileLocation;
  }
  public int getDmsTimeout() {

    return dmsTimeout;
  }
  public String getDroServiceName() {

    return droServiceName;
  }
  public String getInboxPath() {

    return inboxPath;
  }
  public String getIntegrationPassword() {

    return integrationPassword;
  }
  public String getIntegrationUrl() {

    return integrationUrl;
  }
  public String getIntegrationUserId() {

    return integrationUserId;
  }
  public String getMailTransmitterServiceName() {

    return mailTransmitterServiceName;
  }
  public int getMaxRecentVIN() {

    return maxRecentVIN;
  }
  public String getProxyServletUrl() {

    return proxyServletUrl;
  }
  public String getPublishAreaURL() {

    return publishAreaURL;
  }
  public String getQW90ServiceName() {

    return qw90ServiceName;
  }
  public String getQW90Url() {

        // Not stored but recomputed on each call, so it follows later changes to integrationUrl or
        // qw90ServiceName. The joining of the two parts is left to StringFormatting.pathCombinder.
        return StringFormatting.pathCombinder(getIntegrationUrl(), getQW90ServiceName());
  }
  public String getSWODLServiceName() {

    return sWODLServiceName;
  }
  public int getSessionTimeOut() {

        return sessionTimeOut;
  }
  public String getSpScriptServiceName() {

    return spScriptServiceName;
  }
  public String getSystemPollerServiceName() {

    return systemPollerServiceName;
  }
  public String getTIEServiceName() {

    return tieServiceName;
  }
  public void setAdministrationUrl(String pAdministrationUrl) {

    administrationUrl = pAdministrationUrl;
  }
  public void setBaseDataUrl(String pBaseDataUrl) {

    baseDataUrl = pBaseDataUrl;
  }
  public void setClientInfoServiceName(String pClientInfoServiceName) {

    clientInfoServiceName = pClientInfoServiceName;
  }
  public void setComPort(String pComPort) {

    comPort = pComPort;
  }
  public void setDasigServiceName(String pDasigServiceName) {

    dasigServiceName = pDasigServiceName;
  }
  public void setDealerLogotypeFileLocation(String pDealerLogotypeFileLocation) {

    dealerLogotypeFileLocation = pDealerLogotypeFileLocation;
  }
  public void setDmsTimeout(int pDmsTimeout) {

    dmsTimeout = pDmsTimeout;
  }
  public void setDroServiceName(String pDroServiceName) {

    droServiceName = pDroServiceName;
  }
  public void setInboxPath(String pInboxPath) {

    inboxPath = pInboxPath;
  }
  public void setIntegrationPassword(String pIntegrationPassword) {

    integrationPassword = pIntegrationPassword;
  }
  public void setIntegrationUrl(String pIntegrationUrl) {

    integrationUrl = pIntegrationUrl;
  }
  public void setIntegrationUserId(String pIntegrationUserId) {

    integrationUserId = pIntegrationUserId;
  }
  public void setMailTransmitterServiceName(String pMailTransmitterServiceName) {

    mailTransmitterServiceName = pMailTransmitterServiceName;
  }
  public void setMaxRecentVIN(int pMaxRecentVIN) {

    maxRecentVIN = pMaxRecentVIN;
  }
  public void setProxyServletUrl(String pProxyServletUrl) {

    proxyServletUrl = pProxyServletUrl;
  }
  public void setPublishAreaURL(String pPublishAreaURL) {

    publishAreaURL = pPublishAreaURL;
  }
  public void setQW90ServiceName(String pQW90ServiceName) {

    qw90ServiceName = pQW90ServiceName;
  }
  public void setSWODLServiceName(String pSWODLServiceName) {

    sWODLServiceName = pSWODLServiceName;
  }
  public void setSessionTimeOut(int sessionTimeOut) {

        this.sessionTimeOut = sessionTimeOut;
  }
  public void setSpScriptServiceName(String pSpScriptServiceName) {

    spScriptServiceName = pSpScriptServiceName;
  }
  public void setSystemPollerServiceName(String pSystemPollerServiceName) {

    systemPollerServiceName = pSystemPollerServiceName;
  }
  public void setTIEServiceName(String pTIEServiceName) {

    tieServiceName = pTIEServiceName;
  }
  /**
   * Starts with EntityVO's text, then adds one "\nLabel: value" line per field.
   * integrationPassword is omitted, and labels such as Comport or TieSerivceName differ from the
   * XML attribute names.
   */
  public String toString() {

    StringBuffer sb = new StringBuffer();

    sb.append(super.toString());

    sb.append("\nDmsTimeout: ");
    sb.append(dmsTimeout);

    sb.append("\nMaxRecentVIN: ");
    sb.append(maxRecentVIN);

    sb.append("\nSessionTimeout: ");
        sb.append(sessionTimeOut);

    sb.append("\nAdministrationURL: ");
    sb.append(administrationUrl);

    sb.append("\nBasedataURL: ");
    sb.append(baseDataUrl);

    sb.append("\nClientInfoServiceName: ");
    sb.append(clientInfoServiceName);

    sb.append("\nComport: ");
    sb.append(comPort);

    sb.append("\nDasigServiceName: ");
    sb.append(dasigServiceName);

    sb.append("\nDealerLogotypeFileLocation: ");
    sb.append(dealerLogotypeFileLocation);

    sb.append("\nDROServiceName: ");
    sb.append(droServiceName);

    sb.append("\nInboxPath: ");
    sb.append(inboxPath);

    sb.append("\nIntegrationUrl: ");
    sb.append(integrationUrl);

    sb.append("\nIntegrationUserId: ");
    sb.append(integrationUserId);

    sb.append("\nMailTransmitterServiceName: ");
    sb.append(mailTransmitterServiceName);

    sb.append("\nProxyServletURL: ");
    sb.append(proxyServletUrl);

    sb.append("\nPublishAreaURL: ");
    sb.append(publishAreaURL);

    sb.append("\nQW90ServiceName: ");
    sb.append(qw90ServiceName);

    sb.append("\nSPScriptServiceName: ");
    sb.append(spScriptServiceName);

    sb.append("\nSWODLServiceName: ");
    sb.append(sWODLServiceName);

    sb.append("\nSystemPollerServiceName: ");
    sb.append(systemPollerServiceName);

    sb.append("\nTieSerivceName: ");
    sb.append(tieServiceName);

    return sb.toString();
  }

  public Element toXML(Document pXmlDoc, Element pParentElem) {

    Element elem = pXmlDoc.createElement(NODE_NAME);

    // Lets EntityVO add its attributes to the new element before this class adds its own.
    super.toXML(elem);

    // Written as publishAreaUrl; the XML constructor accepts this spelling and publishAreaURL.
    elem.setAttribute("publishAreaUrl", publishAreaURL);
    elem.setAttribute("proxyServletUrl", proxyServletUrl);
    elem.setAttribute("administraitonUrl", administrationUrl);
    elem.setAttribute("inboxPath", inboxPath);
    elem.setAttribute("integrationUrl", integrationUrl);
    elem.setAttribute("integrationUserId", integrationUserId);
    elem.setAttribute("integrationPassword", integrationPassword);
    // Integers are written with String.valueOf, so the constructor's Integer.parseInt reads them
    // back unchanged; for example 30 becomes "30" and then 30 again.
    elem.setAttribute("dmsTimeout", String.valueOf(dmsTimeout));
    elem.setAttribute("maxRecentVIN", String.valueOf(maxRecentVIN));
    elem.setAttribute("sessionTimeOut", String.valueOf(sessionTimeOut));
    elem.setAttribute("dealerLogotypeFileLocation", dealerLogotypeFileLocation);
    elem.setAttribute("comPort", comPort);
    elem.setAttribute("dasigServiceName", dasigServiceName);
    elem.setAttribute("qw90ServiceName", qw90ServiceName);
    elem.setAttribute("mailTransmitterServiceName", mailTransmitterServiceName);
    elem.setAttribute("spScriptServiceName", spScriptServiceName);
    elem.setAttribute("sWODLServiceName", sWODLServiceName);
    elem.setAttribute("systemPollerServiceName", systemPollerServiceName);
    elem.setAttribute("tieServiceName", tieServiceName);
    elem.setAttribute("clientInfoServiceName", clientInfoServiceName);
    elem.setAttribute("droServiceName", droServiceName);

    // Attaches the new element to pParentElem and returns the parent, not the new element.
    pParentElem.appendChild(elem);

    return pParentElem;
  }

}
