package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A value-object (VO) class representing the ServerConfig entity.
 * 
 */
public class ServerConfigVO extends EntityVO
{
    static final long serialVersionUID = -6250455390268393994L;

    private String publishAreaURL = "";

    private String proxyServletUrl = "";

    private String administrationUrl = "";

    private String baseDataUrl = "";

    private String inboxPath = "";

    private String integrationUrl = "";

    private String integrationUserId = "";

    private String integrationPassword = "";

    private int dmsTimeout = 0;
    /** Web settings page flags; the SERVERCONFIG table of this layer has no columns for them. */
    private boolean colourCodeFiltrationEnabled = false;
    private boolean onlineDMSEnabled = false;

    private int maxRecentVIN = 0;

    private int sessionTimeOut = 0;

    private String dealerLogotypeFileLocation = "";

    private String comPort = "";

    private String qw90ServiceName = "";

    private String dasigServiceName = "";

    private String pieServiceName = "";

    private String mailTransmitterServiceName = "";

    private String spScriptServiceName = "";

    private String sWODLServiceName = "";

    private String systemPollerServiceName = "";

    private String tieServiceName = "";

    private String clientInfoServiceName = "";

    private String droServiceName = "";

    /**
     * The name of the XML element node.
     */
    public final static String NODE_NAME = "ServerConfig";

    /**
     * The default constructor.
     * 
     */
    public ServerConfigVO()
    {
    }

    /**
     * Initializing constructor with XML-node as parameter.
     * 
     * @param xmlNode
     *            the XML-node as a parameter to set all the values.
     * @throws VidaException
     *             A Vida exception.
     */
    public ServerConfigVO(Node xmlNode) throws VidaException
    {
        // Lets the base entity read its shared attributes from the node before this class reads
        // the server settings below.
        super(xmlNode);

        // Every attribute read below except maxRecentVIN and sessionTimeOut calls getNodeValue on
        // the lookup result directly. An element that lacks any one of them throws a
        // NullPointerException, not a VidaException.
        NamedNodeMap attributes = xmlNode.getAttributes();

        // Reads "publishAreaURL" with capital URL, and falls back to "publishAreaUrl", the name
        // toXML writes, because the lookup is case sensitive.
        Node publishAreaNode = attributes.getNamedItem("publishAreaURL");
        if (publishAreaNode == null)
        {
            publishAreaNode = attributes.getNamedItem("publishAreaUrl");
        }
        setPublishAreaURL(publishAreaNode.getNodeValue());
        setProxyServletUrl(attributes.getNamedItem("proxyServletUrl")
                .getNodeValue());
        // The attribute is spelled "administraitonUrl", and toXML writes the same spelling.
        // Renaming it on only one side breaks the round trip.
        setAdministrationUrl(attributes.getNamedItem("administraitonUrl")
                .getNodeValue());
        // baseDataUrl and comPort are not read here, so they keep their empty-string defaults.
        // toXML still writes comPort, but it writes nothing for baseDataUrl.
        setInboxPath(attributes.getNamedItem("inboxPath").getNodeValue());
        setIntegrationUrl(attributes.getNamedItem("integrationUrl")
                .getNodeValue());
        setIntegrationUserId(attributes.getNamedItem("integrationUserId")
                .getNodeValue());
        setIntegrationPassword(attributes.getNamedItem("integrationPassword")
                .getNodeValue());
        // Unlike the two guarded reads below, a missing or non-numeric dmsTimeout is not caught
        // here. An input such as "30s" makes parseInt throw NumberFormatException out of the
        // constructor.
        setDmsTimeout(Integer.parseInt(attributes.getNamedItem("dmsTimeout").getNodeValue()));
        
        // missing or invalid values fall back to 0
        try {
            // Both a missing attribute (NullPointerException) and a non-numeric value such as
            // "ten" (NumberFormatException) land in the catch and store 0.
            setMaxRecentVIN(Integer.parseInt(attributes.getNamedItem("maxRecentVIN").getNodeValue()));
        }catch(Exception e)
        {
            setMaxRecentVIN(0);
        }
        try {
            setSessionTimeOut(Integer.parseInt(attributes.getNamedItem("sessionTimeOut").getNodeValue()));
        }catch(Exception e)
        {
            setSessionTimeOut(0);
        }
        
        setDealerLogotypeFileLocation(attributes.getNamedItem("dealerLogotypeFileLocation").getNodeValue());
        // integrationUrl was already set above, so this read has the same result as the earlier
        // one.
        setIntegrationUrl(attributes.getNamedItem("integrationUrl").getNodeValue());
        setDasigServiceName(attributes.getNamedItem("dasigServiceName").getNodeValue());
        setQW90ServiceName(attributes.getNamedItem("qw90ServiceName").getNodeValue());
        setPieServiceName(attributes.getNamedItem("pieServiceName").getNodeValue());
        setMailTransmitterServiceName(attributes.getNamedItem("mailTransmitterServiceName").getNodeValue());
        setSpScriptServiceName(attributes.getNamedItem("spScriptServiceName").getNodeValue());
        setSWODLServiceName(attributes.getNamedItem("sWODLServiceName").getNodeValue());
        setSystemPollerServiceName(attributes.getNamedItem("systemPollerServiceName").getNodeValue());
        setTIEServiceName(attributes.getNamedItem("tieServiceName").getNodeValue());
        setClientInfoServiceName(attributes.getNamedItem("clientInfoServiceName").getNodeValue());
        setDroServiceName(attributes.getNamedItem("droServiceName").getNodeValue());
    }

    /**
     * Returns server administration URL.
     * 
     * @return the URL.
     */
    public String getAdministrationUrl()
    {
        return this.administrationUrl;
    }

    /**
     * Sets server administration URL.
     * @param administrationUrl
     *            The value to set.
     */
    public void setAdministrationUrl(String administrationUrl)
    {
        this.administrationUrl = administrationUrl;
    }

    /**
     * Returns base data URL.
     * 
     * @return The URL.
     */
    public String getBaseDataUrl()
    {
        return this.baseDataUrl;
    }

    /**
     * Sets base data URL.
     * @param baseDataUrl
     *            The URL to set.
     */
    public void setBaseDataUrl(String baseDataUrl)
    {
        this.baseDataUrl = baseDataUrl;
    }

    /**
     * Returns the path to inbox.
     * 
     * @return the inbox path.
     */
    public String getInboxPath()
    {
        return this.inboxPath;
    }

    /**
     * Sets the inbox path.
     * 
     * @param inboxPath
     *            The inbox path to set.
     */
    public void setInboxPath(String inboxPath)
    {
        this.inboxPath = inboxPath;
    }

    /**
     * Returns integration service URL.
     * 
     * @return the integration service URL.
     */
    public String getIntegrationUrl()
    {
        return this.integrationUrl;
    }

    /**
     * Sets the integration service URL.
     * 
     * @param integrationUrl
     *            The integration service URL to set.
     */
    public void setIntegrationUrl(String integrationUrl)
    {
        this.integrationUrl = integrationUrl;
    }

    /**
     * Returns the name of integration user.
     * 
     * @return the name of integration user.
     */
    public String getIntegrationUserId()
    {
        return this.integrationUserId;
    }

    /**
     * Sets the name of integration user.
     * 
     * @param integrationUserId
     *            The name of integration user.
     */
    public void setIntegrationUserId(String integrationUserId)
    {
        this.integrationUserId = integrationUserId;
    }

    /**
     * Returns password for integration user.
     * 
     * @return the password.
     */
    public String getIntegrationPassword()
    {
        return this.integrationPassword;
    }

    /**
     * Sets the password for integration user.
     * 
     * @param integrationPassword
     *            The password to set.
     */
    public void setIntegrationPassword(String integrationPassword)
    {
        this.integrationPassword = integrationPassword;
    }
    
    /**
     * getSession time out.
     * 
     * @return int sessionTimeOut
     */
    public int getSessionTimeOut()
    {
        return this.sessionTimeOut;
    }

    /**
     * setSession time out.
     * 
     * @param sessionTimeOut
     *            The session time out to set.
     */
    public void setSessionTimeOut(int sessionTimeOut)
    {
        this.sessionTimeOut = sessionTimeOut;
    }
    
    /**
     * getMaxRecentVIN.
     * 
     * @return int MaxRecentVIN
     */
    public int getMaxRecentVIN()
    {
        return this.maxRecentVIN;
    }

    /**
     * setMaxRecentVIN.
     * 
     * @param maxRecentVIN
     *            The maximum number of recent VINs to set.
     */
    public void setMaxRecentVIN(int maxRecentVIN)
    {
        this.maxRecentVIN = maxRecentVIN;
    }
    
    
    /**
     * getDealerLogotypeFileLocation.
     * 
     * @return String DealerLogotypeFileLocation
     */
    public String getDealerLogotypeFileLocation()
    {
        return this.dealerLogotypeFileLocation;
    }

    /**
     * setDealerLogotypeFileLocation.
     * 
     * @param dealerLogotypeFileLocation
     *            The dealer logotype file location to set.
     */
    public void setDealerLogotypeFileLocation(String dealerLogotypeFileLocation)
    {
        this.dealerLogotypeFileLocation = dealerLogotypeFileLocation;
    }
    
    /**
     * getComPort.
     * 
     * @return String ComPort
     */
    public String getComPort()
    {
        return this.comPort;
    }

    /**
     * setComPort.
     * 
     * @param comPort
     *            The COM port to set.
     */
    public void setComPort(String comPort)
    {
        this.comPort = comPort;
    }    
    
    /**
     * getDasigServiceName.
     * 
     * @return String DasigServiceName
     */
    public String getDasigServiceName()
    {
        return this.dasigServiceName;
    }

    /**
     * setDasigServiceName.
     * 
     * @param dasigServiceName
     *            The service name to set.
     */
    public void setDasigServiceName(String dasigServiceName)
    {
        this.dasigServiceName = dasigServiceName;
    }    
    
    /**
     * getQW90ServiceName.
     * 
     * @return String QW90ServiceName
     */
    public String getQW90ServiceName()
    {
        return this.qw90ServiceName;
    }

    /**
     * setQW90ServiceName.
     * 
     * @param qw90ServiceName
     *            The service name to set.
     */
    public void setQW90ServiceName(String qw90ServiceName)
    {
        this.qw90ServiceName = qw90ServiceName;
    }
    
    /**
     * getPieServiceName.
     * 
     * @return String pieServiceName
     */
    public String getPieServiceName()
    {
        return this.pieServiceName;
    }

    /**
     * setPieServiceName.
     * 
     * @param pieServiceName
     *            The service name to set.
     */
    public void setPieServiceName(String pieServiceName)
    {
        this.pieServiceName = pieServiceName;
    }
    
    /**
     * getQW90Url.
     * 
     * @return String the integration URL combined with the QW90 service name.
     */
    public String getQW90Url()
    {
        // The value depends on the current integrationUrl and qw90ServiceName, so a later setter
        // call changes what this returns. It is derived on each call and never stored.
        return StringFormatting.pathCombinder(getIntegrationUrl(),getQW90ServiceName());              
    }
    
    /**
     * getPIEUrl.
     * 
     * @return String the integration URL combined with the PIE service name.
     */
    public String getPIEUrl()
    {
        // Built the same way as getQW90Url, from integrationUrl and pieServiceName.
        return StringFormatting.pathCombinder(getIntegrationUrl(),getPieServiceName());
    }
    
    /**
     * getMailTransmitterServiceName.
     * 
     * @return String MailTransmitterServiceName
     */
    public String getMailTransmitterServiceName()
    {
        return this.mailTransmitterServiceName;
    }

    /**
     * setMailTransmitterServiceName.
     * 
     * @param mailTransmitterServiceName
     *            The service name to set.
     */
    public void setMailTransmitterServiceName(String mailTransmitterServiceName)
    {
        this.mailTransmitterServiceName = mailTransmitterServiceName;
    }
    
    /**
     * getSpScriptServiceName.
     * 
     * @return String SpScriptServiceName
     */
    public String getSpScriptServiceName()
    {
        return this.spScriptServiceName;
    }

    /**
     * setSpScriptServiceName.
     * 
     * @param spScriptServiceName
     *            The service name to set.
     */
    public void setSpScriptServiceName(String spScriptServiceName)
    {
        this.spScriptServiceName = spScriptServiceName;
    }
    
    /**
     * getSWODLServiceName.
     * 
     * @return String SWODLServiceName
     */
    public String getSWODLServiceName()
    {
        return this.sWODLServiceName;
    }

    /**
     * setSWODLServiceName.
     * 
     * @param sWODLServiceName
     *            The service name to set.
     */
    public void setSWODLServiceName(String sWODLServiceName)
    {
        this.sWODLServiceName = sWODLServiceName;
    }
    
    /**
     * getSystemPollerServiceName.
     * 
     * @return String SystemPollerServiceName
     */
    public String getSystemPollerServiceName()
    {
        return this.systemPollerServiceName;
    }

    /**
     * setSystemPollerServiceName.
     * 
     * @param systemPollerServiceName
     *            The service name to set.
     */
    public void setSystemPollerServiceName(String systemPollerServiceName)
    {
        this.systemPollerServiceName = systemPollerServiceName;
    }
    
    /**
     * getTIEServiceName.
     * 
     * @return String TIEServiceName
     */
    public String getTIEServiceName()
    {
        return this.tieServiceName;
    }

    /**
     * setTIEServiceName.
     * 
     * @param tieServiceName
     *            The service name to set.
     */
    public void setTIEServiceName(String tieServiceName)
    {
        this.tieServiceName = tieServiceName;
    }
    
    /**
     * getClientInfoServiceName.
     * 
     * @return String ClientInfoServiceName
     */
    public String getClientInfoServiceName()
    {
        return this.clientInfoServiceName;
    }

    /**
     * setClientInfoServiceName.
     * 
     * @param clientInfoServiceName
     *            The service name to set.
     */
    public void setClientInfoServiceName(String clientInfoServiceName)
    {
        this.clientInfoServiceName = clientInfoServiceName;
    }
    
    /**
     * The compareTo method to compare two instances of this class.
     * 
     * @param obj
     *            the object to compare this to.
     * @return the value 0 if this is equal to the argument object; a value less
     *         than 0 if this is less than the object; and a value greater than
     *         0 if this is greater than the object.
     * @throws java.lang.ClassCastException
     *             if the specified object's type prevents it from being
     *             compared to this object.
     * 
     */
    public int compareTo(EntityVO obj) throws ClassCastException
    {
        // A null argument also fails the instanceof test, so it throws ClassCastException rather
        // than NullPointerException.
        if (!(obj instanceof ServerConfigVO))
        {
            throw new ClassCastException();
        }

        ServerConfigVO vo = (ServerConfigVO) obj;
        // Orders by administration URL alone, so two configs with the same URL compare as 0
        // whatever their other fields hold. A null administrationUrl on this side throws
        // NullPointerException.
        return this.getAdministrationUrl().compareTo(vo.getAdministrationUrl());
    }

    /**
     * Returns the Vo in a XML format.
     * 
     * @param xmlDoc
     *            the xmldocument.
     * @param xmlElement
     *            the xmlElement(parent).
     * @return the xml element.
     */
    public Element toXML(Document xmlDoc, Element xmlElement)
    {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        super.toXML(xmlThis);

        // The attribute names written here must match the ones the XML constructor reads, or a
        // written element will not parse back.
        xmlThis.setAttribute("publishAreaUrl", this.publishAreaURL);
        xmlThis.setAttribute("proxyServletUrl", this.proxyServletUrl);
        xmlThis.setAttribute("administraitonUrl", this.administrationUrl);
        xmlThis.setAttribute("inboxPath", this.inboxPath);
        xmlThis.setAttribute("integrationUrl", this.integrationUrl);
        xmlThis.setAttribute("integrationUserId", this.integrationUserId);
        // The integration password is written to the XML in plain form, but toString leaves it
        // out.
        xmlThis.setAttribute("integrationPassword", this.integrationPassword);
        xmlThis.setAttribute("dmsTimeout", String.valueOf(this.dmsTimeout));
        xmlThis.setAttribute("maxRecentVIN", String.valueOf(this.maxRecentVIN));
        xmlThis.setAttribute("sessionTimeOut", String.valueOf(this.sessionTimeOut));
        xmlThis.setAttribute("dealerLogotypeFileLocation", this.dealerLogotypeFileLocation);
        xmlThis.setAttribute("comPort", this.comPort);
        xmlThis.setAttribute("dasigServiceName", this.dasigServiceName);
        xmlThis.setAttribute("qw90ServiceName", this.qw90ServiceName);
        xmlThis.setAttribute("pieServiceName", this.pieServiceName);
        xmlThis.setAttribute("mailTransmitterServiceName", this.mailTransmitterServiceName);
        xmlThis.setAttribute("spScriptServiceName", this.spScriptServiceName);
        xmlThis.setAttribute("sWODLServiceName", this.sWODLServiceName);
        xmlThis.setAttribute("systemPollerServiceName", this.systemPollerServiceName);
        xmlThis.setAttribute("tieServiceName", this.tieServiceName);
        xmlThis.setAttribute("clientInfoServiceName", this.clientInfoServiceName);
        xmlThis.setAttribute("droServiceName", this.droServiceName);

        // Appends the new element under the given parent and returns the parent, not the new
        // element.
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

    /**
     * getProxyServletUrl().
     * @return proxyServletUrl
     */
    public String getProxyServletUrl() {
        return proxyServletUrl;
    }

    /**
     * @param proxyServletUrl the proxyServletUrl to set.
     */
    public void setProxyServletUrl(String proxyServletUrl) {
        this.proxyServletUrl = proxyServletUrl;
    }

    /**
     * getPublishAreaURL().
     * @return publishAreaURL
     */
    public String getPublishAreaURL() {
        return publishAreaURL;
    }

    /**
     * set publishAreaURL.
     * @param publishAreaURL publishAreaURL
     */
    public void setPublishAreaURL(String publishAreaURL) {
        this.publishAreaURL = publishAreaURL;
    }
    
    /**
     * 
     * @return dmsTimeout
     */
    public int getDmsTimeout() {
        return dmsTimeout;
    }
    /**
     * 
     * @param dmsTimeout
     */
    public void setDmsTimeout(int dmsTimeout) {
        this.dmsTimeout = dmsTimeout;
    }

    public boolean getColourCodeFiltrationEnabled() {
        return colourCodeFiltrationEnabled;
    }

    public void setColourCodeFiltrationEnabled(boolean colourCodeFiltrationEnabled) {
        this.colourCodeFiltrationEnabled = colourCodeFiltrationEnabled;
    }

    public boolean getOnlineDMSEnabled() {
        return onlineDMSEnabled;
    }

    public void setOnlineDMSEnabled(boolean onlineDMSEnabled) {
        this.onlineDMSEnabled = onlineDMSEnabled;
    }
    
    /**
     * getDroServiceName.
     * 
     * @return String the DRO service name.
     */
    public String getDroServiceName()
    {
        return this.droServiceName;
    }

    /**
     * setDroServiceName.
     * 
     * @param droServiceName
     *            The DRO service name to set.
     */
    public void setDroServiceName(String droServiceName)
    {
        this.droServiceName = droServiceName;
    }

    /**
     * Returns the properties from this instance, except the integration password.
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // integrationUserId is included in the output, while integrationPassword is never
        // appended.
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append("\nDmsTimeout: ");
        buffer.append(dmsTimeout);
        buffer.append("\nMaxRecentVIN: ");
        buffer.append(maxRecentVIN);
        buffer.append("\nSessionTimeout: ");
        buffer.append(sessionTimeOut);
        buffer.append("\nAdministrationURL: ");
        buffer.append(administrationUrl);
        buffer.append("\nBasedataURL: ");
        buffer.append(baseDataUrl);
        buffer.append("\nClientInfoServiceName: ");
        buffer.append(clientInfoServiceName);
        buffer.append("\nComport: ");
        buffer.append(comPort);
        buffer.append("\nDasigServiceName: ");
        buffer.append(dasigServiceName);
        buffer.append("\nDealerLogotypeFileLocation: ");
        buffer.append(dealerLogotypeFileLocation);
        buffer.append("\nDROServiceName: ");
        buffer.append(droServiceName);
        buffer.append("\nInboxPath: ");
        buffer.append(inboxPath);
        buffer.append("\nIntegrationUrl: ");
        buffer.append(integrationUrl);
        buffer.append("\nIntegrationUserId: ");
        buffer.append(integrationUserId);
        buffer.append("\nMailTransmitterServiceName: ");
        buffer.append(mailTransmitterServiceName);
        buffer.append("\nProxyServletURL: ");
        buffer.append(proxyServletUrl);
        buffer.append("\nPublishAreaURL: ");
        buffer.append(publishAreaURL);
        buffer.append("\nQW90ServiceName: ");
        buffer.append(qw90ServiceName);
        buffer.append("\nPIEServiceName: ");
        buffer.append(pieServiceName);
        buffer.append("\nSPScriptServiceName: ");
        buffer.append(spScriptServiceName);
        buffer.append("\nSWODLServiceName: ");
        buffer.append(sWODLServiceName);
        buffer.append("\nSystemPollerServiceName: ");
        buffer.append(systemPollerServiceName);
        buffer.append("\nTieSerivceName: ");
        buffer.append(tieServiceName);        
        return buffer.toString();
    }
}
