package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;

/** Server configuration, unmarshalled from and marshalled to an XML node.
  */
public class ServerConfigVO
    extends EntityVO
{
    /**
     * Every String field starts as an empty string rather than null. toString, toXML and compareTo
     * therefore work on a fresh instance, but only until a setter stores null.
     */
    private java.lang.String publishAreaURL = "";
    private java.lang.String proxyServletUrl = "";
    private java.lang.String administrationUrl = "";
    private java.lang.String baseDataUrl = "";
    private java.lang.String inboxPath = "";
    private java.lang.String integrationUrl = "";
    private java.lang.String integrationUserId = "";
    private java.lang.String integrationPassword = "";
    private boolean isModemAvailable = false;
    private boolean isLANAvailable = false;
    private boolean onlineDMSEnabled = false;
    private int dmsTimeout = 0;
    private boolean colourCodeFiltrationEnabled = false;
    private int maxRecentVIN = 0;
    private int sessionTimeOut = 0;
    private java.lang.String dealerLogotypeFileLocation = "";
    private java.lang.String comPort = "";
    private java.lang.String qw90ServiceName = "";
    private java.lang.String dasigServiceName = "";
    private java.lang.String mailTransmitterServiceName = "";
    private java.lang.String spScriptServiceName = "";
    private java.lang.String sWODLServiceName = "";
    private java.lang.String systemPollerServiceName = "";
    private java.lang.String tieServiceName = "";
    private java.lang.String clientInfoServiceName = "";
    private java.lang.String droServiceName = "";

    /**
     * Constructor.
     */
    public ServerConfigVO()
    {
    }

    /**
     * Constructor.
     * Unmarshals the XML-node
     */
    public ServerConfigVO(org.w3c.dom.Node xmlNode) throws VidaException
    {
        // The base class reads the node first. The attributes specific to this class are read
        // afterwards.
        super(xmlNode);
        org.w3c.dom.NamedNodeMap attributes = xmlNode.getAttributes();

        // toXML writes "publishAreaUrl"; the lookup is case sensitive, so both spellings are read.
        org.w3c.dom.Node publishAreaNode = attributes.getNamedItem("publishAreaURL");
        if (publishAreaNode == null)
        {
            publishAreaNode = attributes.getNamedItem("publishAreaUrl");
        }
        setPublishAreaURL(publishAreaNode.getNodeValue());
        setProxyServletUrl(attributes.getNamedItem("proxyServletUrl").getNodeValue());
        // The attribute name is spelled administraitonUrl, and toXML writes the same spelling.
        // Change both together, or stored documents will no longer round-trip.
        setAdministrationUrl(attributes.getNamedItem("administraitonUrl").getNodeValue());
        setInboxPath(attributes.getNamedItem("inboxPath").getNodeValue());
        setIntegrationUrl(attributes.getNamedItem("integrationUrl").getNodeValue());
        setIntegrationUserId(attributes.getNamedItem("integrationUserId").getNodeValue());
        setIntegrationPassword(attributes.getNamedItem("integrationPassword").getNodeValue());
        // Boolean.valueOf yields true only for "true" in any letter case. Any other text,
        // including an empty value, gives false and no error.
        setIsModemAvailable(Boolean.valueOf(attributes.getNamedItem("isModemAvailable").getNodeValue()).booleanValue());
        setIsLANAvailable(Boolean.valueOf(attributes.getNamedItem("isLANAvailable").getNodeValue()).booleanValue());
        setOnlineDMSEnabled(Boolean.valueOf(attributes.getNamedItem("onlineDMSEnabled").getNodeValue()).booleanValue());
        // Unlike the two guarded integers below, a non-numeric or empty dmsTimeout makes
        // Integer.parseInt throw NumberFormatException, and the constructor fails.
        setDmsTimeout(Integer.parseInt(attributes.getNamedItem("dmsTimeout").getNodeValue()));
        setColourCodeFiltrationEnabled(Boolean.valueOf(attributes.getNamedItem("colourCodeFiltrationEnabled").getNodeValue()).booleanValue());
        // A missing attribute (NullPointerException) or a non-numeric value
        // (NumberFormatException) both land here. Either way the field becomes 0. For example,
        // maxRecentVIN="abc" gives 0.
        try
        {
            setMaxRecentVIN(Integer.parseInt(attributes.getNamedItem("maxRecentVIN").getNodeValue()));
        }
        catch (Exception e)
        {
            //Using default
            setMaxRecentVIN(0);
        }
        // Same fallback as maxRecentVIN: an absent or unparsable sessionTimeOut becomes 0 instead
        // of failing the whole object.
        try
        {
            setSessionTimeOut(Integer.parseInt(attributes.getNamedItem("sessionTimeOut").getNodeValue()));
        }
        catch (Exception e)
        {
            //Using default
            setSessionTimeOut(0);
        }
        setDealerLogotypeFileLocation(attributes.getNamedItem("dealerLogotypeFileLocation").getNodeValue());
        org.w3c.dom.Node comPortNode = attributes.getNamedItem("comPort");
        if (comPortNode != null)
        {
            setComPort(comPortNode.getNodeValue());
        }
        setDasigServiceName(attributes.getNamedItem("dasigServiceName").getNodeValue());
        setQW90ServiceName(attributes.getNamedItem("qw90ServiceName").getNodeValue());
        setMailTransmitterServiceName(attributes.getNamedItem("mailTransmitterServiceName").getNodeValue());
        setSpScriptServiceName(attributes.getNamedItem("spScriptServiceName").getNodeValue());
        setSWODLServiceName(attributes.getNamedItem("sWODLServiceName").getNodeValue());
        setSystemPollerServiceName(attributes.getNamedItem("systemPollerServiceName").getNodeValue());
        setTIEServiceName(attributes.getNamedItem("tieServiceName").getNodeValue());
        setClientInfoServiceName(attributes.getNamedItem("clientInfoServiceName").getNodeValue());
        setDroServiceName(attributes.getNamedItem("droServiceName").getNodeValue());
    }

    /**
     * Orders instances by administration URL alone, as String.compareTo does. Two configs with
     * equal URLs compare as 0 even if every other field differs. An argument that is not a
     * ServerConfigVO, null included, throws ClassCastException. A null administration URL on this
     * instance throws NullPointerException.
     */
    public int compareTo(Object obj) throws ClassCastException
    {
        if(!(obj instanceof ServerConfigVO))
        {
            throw new ClassCastException();
        }
        ServerConfigVO vo=(ServerConfigVO)obj;
        return this.getAdministrationUrl().compareTo(vo.getAdministrationUrl());
    }
    
    /***********************************
    * PARAMETER GETTER AND SETTERS
    ***********************************/
    
    /**
     * Returns the -administrationUrl of ServerConfig.
     * @return The -administrationUrl of ServerConfig.
     */
    public java.lang.String getAdministrationUrl()
    {
        return this.administrationUrl;
    }

    /**
     * Returns the -baseDataUrl of ServerConfig.
     * @return The -baseDataUrl of ServerConfig.
     */
    public java.lang.String getBaseDataUrl()
    {
        return this.baseDataUrl;
    }

    /**
     * Returns the -clientInfoServiceName of ServerConfig.
     * @return The -clientInfoServiceName of ServerConfig.
     */
    public java.lang.String getClientInfoServiceName()
    {
        return this.clientInfoServiceName;
    }

    /**
     * Returns the -colourCodeFiltrationEnabled of ServerConfig.
     * @return The -colourCodeFiltrationEnabled of ServerConfig.
     */
    public boolean getColourCodeFiltrationEnabled()
    {
        return this.colourCodeFiltrationEnabled;
    }

    /**
     * Returns the -comPort of ServerConfig.
     * @return The -comPort of ServerConfig.
     */
    public java.lang.String getComPort()
    {
        return this.comPort;
    }

    /**
     * Returns the -dasigServiceName of ServerConfig.
     * @return The -dasigServiceName of ServerConfig.
     */
    public java.lang.String getDasigServiceName()
    {
        return this.dasigServiceName;
    }

    /**
     * Returns the -dealerLogotypeFileLocation of ServerConfig.
     * @return The -dealerLogotypeFileLocation of ServerConfig.
     */
    public java.lang.String getDealerLogotypeFileLocation()
    {
        return this.dealerLogotypeFileLocation;
    }

    /**
     * Returns the -dmsTimeout of ServerConfig.
     * @return The -dmsTimeout of ServerConfig.
     */
    public int getDmsTimeout()
    {
        return this.dmsTimeout;
    }

    /**
     * Returns the -droServiceName of ServerConfig.
     * @return The -droServiceName of ServerConfig.
     */
    public java.lang.String getDroServiceName()
    {
        return this.droServiceName;
    }

    /**
     * Returns the -inboxPath of ServerConfig.
     * @return The -inboxPath of ServerConfig.
     */
    public java.lang.String getInboxPath()
    {
        return this.inboxPath;
    }

    /**
     * Returns the -integrationPassword of ServerConfig.
     * @return The -integrationPassword of ServerConfig.
     */
    public java.lang.String getIntegrationPassword()
    {
        return this.integrationPassword;
    }

    /**
     * Returns the -integrationUrl of ServerConfig.
     * @return The -integrationUrl of ServerConfig.
     */
    public java.lang.String getIntegrationUrl()
    {
        return this.integrationUrl;
    }

    /**
     * Returns the -integrationUserId of ServerConfig.
     * @return The -integrationUserId of ServerConfig.
     */
    public java.lang.String getIntegrationUserId()
    {
        return this.integrationUserId;
    }

    /**
     * Returns the -isLANAvailable of ServerConfig.
     * @return The -isLANAvailable of ServerConfig.
     */
    public boolean getIsLANAvailable()
    {
        return this.isLANAvailable;
    }

    /**
     * Returns the -isModemAvailable of ServerConfig.
     * @return The -isModemAvailable of ServerConfig.
     */
    public boolean getIsModemAvailable()
    {
        return this.isModemAvailable;
    }

    /**
     * Returns the -mailTransmitterServiceName of ServerConfig.
     * @return The -mailTransmitterServiceName of ServerConfig.
     */
    public java.lang.String getMailTransmitterServiceName()
    {
        return this.mailTransmitterServiceName;
    }

    /**
     * Returns the -maxRecentVIN of ServerConfig.
     * @return The -maxRecentVIN of ServerConfig.
     */
    public int getMaxRecentVIN()
    {
        return this.maxRecentVIN;
    }

    /**
     * Returns the -onlineDMSEnabled of ServerConfig.
     * @return The -onlineDMSEnabled of ServerConfig.
     */
    public boolean getOnlineDMSEnabled()
    {
        return this.onlineDMSEnabled;
    }

    /**
     * Returns the -proxyServletUrl of ServerConfig.
     * @return The -proxyServletUrl of ServerConfig.
     */
    public java.lang.String getProxyServletUrl()
    {
        return this.proxyServletUrl;
    }

    /**
     * Returns the -publishAreaURL of ServerConfig.
     * @return The -publishAreaURL of ServerConfig.
     */
    public java.lang.String getPublishAreaURL()
    {
        return this.publishAreaURL;
    }

    /**
     * Returns the -qW90ServiceName of ServerConfig.
     * @return The -qW90ServiceName of ServerConfig.
     */
    public java.lang.String getQW90ServiceName()
    {
        return this.qw90ServiceName;
    }
    
    /**
     * Builds the QW90 endpoint from the integration URL and the QW90 service name, joined by
     * StringFormatting.pathCombinder. The result depends on both fields, so setting either one
     * changes it.
     */
    public java.lang.String getQW90Url()
    {
        return StringFormatting.pathCombinder(this.getIntegrationUrl(), getQW90ServiceName());
    }

    /**
     * Returns the -sWODLServiceName of ServerConfig.
     * @return The -sWODLServiceName of ServerConfig.
     */
    public java.lang.String getSWODLServiceName()
    {
        return this.sWODLServiceName;
    }

    /**
     * Returns the -sessionTimeOut of ServerConfig.
     * @return The -sessionTimeOut of ServerConfig.
     */
    public int getSessionTimeOut()
    {
        return this.sessionTimeOut;
    }

    /**
     * Returns the -spScriptServiceName of ServerConfig.
     * @return The -spScriptServiceName of ServerConfig.
     */
    public java.lang.String getSpScriptServiceName()
    {
        return this.spScriptServiceName;
    }

    /**
     * Returns the -systemPollerServiceName of ServerConfig.
     * @return The -systemPollerServiceName of ServerConfig.
     */
    public java.lang.String getSystemPollerServiceName()
    {
        return this.systemPollerServiceName;
    }

    /**
     * Returns the -tIEServiceName of ServerConfig.
     * @return The -tIEServiceName of ServerConfig.
     */
    public java.lang.String getTIEServiceName()
    {
        return this.tieServiceName;
    }

    /**
     * Sets the -administrationUrl of ServerConfig.
     * @param administrationUrl java.lang.String The new value.
     */
    public void setAdministrationUrl(java.lang.String administrationUrl)
    {
        this.administrationUrl = administrationUrl;
    }

    /**
     * Sets the -baseDataUrl of ServerConfig.
     * @param baseDataUrl java.lang.String The new value.
     */
    public void setBaseDataUrl(java.lang.String baseDataUrl)
    {
        this.baseDataUrl = baseDataUrl;
    }

    /**
     * Sets the -clientInfoServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setClientInfoServiceName(java.lang.String value)
    {
        this.clientInfoServiceName = value;
    }

    /**
     * Sets the -colourCodeFiltrationEnabled of ServerConfig.
     * @param colourCodeFiltrationEnabled boolean The new value.
     */
    public void setColourCodeFiltrationEnabled(boolean colourCodeFiltrationEnabled)
    {
        this.colourCodeFiltrationEnabled = colourCodeFiltrationEnabled;
    }

    /**
     * Sets the -comPort of ServerConfig.
     * @param comPort java.lang.String The new value.
     */
    public void setComPort(java.lang.String comPort)
    {
        this.comPort = comPort;
    }

    /**
     * Sets the -dasigServiceName of ServerConfig.
     * @param dasigServiceName java.lang.String The new value.
     */
    public void setDasigServiceName(java.lang.String dasigServiceName)
    {
        this.dasigServiceName = dasigServiceName;
    }

    /**
     * Sets the -dealerLogotypeFileLocation of ServerConfig.
     * @param dealerLogotypeFileLocation java.lang.String The new value.
     */
    public void setDealerLogotypeFileLocation(java.lang.String dealerLogotypeFileLocation)
    {
        this.dealerLogotypeFileLocation = dealerLogotypeFileLocation;
    }

    /**
     * Sets the -dmsTimeout of ServerConfig.
     * @param value int The new value.
     */
    public void setDmsTimeout(int value)
    {
        this.dmsTimeout = value;
    }

    /**
     * Sets the -droServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setDroServiceName(java.lang.String value)
    {
        this.droServiceName = value;
    }

    /**
     * Sets the -inboxPath of ServerConfig.
     * @param inboxPath java.lang.String The new value.
     */
    public void setInboxPath(java.lang.String inboxPath)
    {
        this.inboxPath = inboxPath;
    }

    /**
     * Sets the -integrationPassword of ServerConfig.
     * @param integrationPassword java.lang.String The new value.
     */
    public void setIntegrationPassword(java.lang.String integrationPassword)
    {
        this.integrationPassword = integrationPassword;
    }

    /**
     * Sets the -integrationUrl of ServerConfig.
     * @param integrationUrl java.lang.String The new value.
     */
    public void setIntegrationUrl(java.lang.String integrationUrl)
    {
        this.integrationUrl = integrationUrl;
    }

    /**
     * Sets the -integrationUserId of ServerConfig.
     * @param integrationUserId java.lang.String The new value.
     */
    public void setIntegrationUserId(java.lang.String integrationUserId)
    {
        this.integrationUserId = integrationUserId;
    }

    /**
     * Sets the -isLANAvailable of ServerConfig.
     * @param isLANAvailable boolean The new value.
     */
    public void setIsLANAvailable(boolean isLANAvailable)
    {
        this.isLANAvailable = isLANAvailable;
    }

    /**
     * Sets the -isModemAvailable of ServerConfig.
     * @param isModemAvailable boolean The new value.
     */
    public void setIsModemAvailable(boolean isModemAvailable)
    {
        this.isModemAvailable = isModemAvailable;
    }

    /**
     * Sets the -mailTransmitterServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setMailTransmitterServiceName(java.lang.String value)
    {
        this.mailTransmitterServiceName = value;
    }

    /**
     * Sets the -maxRecentVIN of ServerConfig.
     * @param maxRecentVIN int The new value.
     */
    public void setMaxRecentVIN(int maxRecentVIN)
    {
        this.maxRecentVIN = maxRecentVIN;
    }

    /**
     * Sets the -onlineDMSEnabled of ServerConfig.
     * @param onlineDMSEnabled boolean The new value.
     */
    public void setOnlineDMSEnabled(boolean onlineDMSEnabled)
    {
        this.onlineDMSEnabled = onlineDMSEnabled;
    }

    /**
     * Sets the -proxyServletUrl of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setProxyServletUrl(java.lang.String value)
    {
        this.proxyServletUrl = value;
    }

    /**
     * Sets the -publishAreaURL of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setPublishAreaURL(java.lang.String value)
    {
        this.publishAreaURL = value;
    }

    /**
     * Sets the -qW90ServiceName of ServerConfig.
     * @param qw90ServiceName java.lang.String The new value.
     */
    public void setQW90ServiceName(java.lang.String qw90ServiceName)
    {
        this.qw90ServiceName = qw90ServiceName;
    }

    /**
     * Sets the -sWODLServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setSWODLServiceName(java.lang.String value)
    {
        this.sWODLServiceName = value;
    }

    /**
     * Sets the -sessionTimeOut of ServerConfig.
     * @param sessionTimeOut int The new value.
     */
    public void setSessionTimeOut(int sessionTimeOut)
    {
        this.sessionTimeOut = sessionTimeOut;
    }

    /**
     * Sets the -spScriptServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setSpScriptServiceName(java.lang.String value)
    {
        this.spScriptServiceName = value;
    }

    /**
     * Sets value of Systempoller ServiceName
     * @param value java.lang.String The new value.
     */
    public void setSystemPollerServiceName(java.lang.String value)
    {
        this.systemPollerServiceName = value;
    }

    /**
     * Sets the -tieServiceName of ServerConfig.
     * @param value java.lang.String The new value.
     */
    public void setTIEServiceName(java.lang.String value)
    {
        this.tieServiceName = value;
    }

	/**
	 * Returns a string representation of the Object.
	 *
	 * @return java.lang.String string represents the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

        // The base-class description comes first. Every field line of this class begins with a
        // newline, so its lines follow directly.
        buffer.append(super.toString());

        buffer.append("\nColourCodeFiltrationEnabled: ");
        buffer.append(colourCodeFiltrationEnabled);
        buffer.append("\nDmsTimeout: ");
        buffer.append(dmsTimeout);
        buffer.append("\nMaxRecentVIN: ");
        buffer.append(maxRecentVIN);
        buffer.append("\nOnlineDmsEnabled: ");
        buffer.append(onlineDMSEnabled);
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
        buffer.append("\nSPScriptServiceName: ");
        buffer.append(spScriptServiceName);
        buffer.append("\nSWODLServiceName: ");
        buffer.append(sWODLServiceName);
        buffer.append("\nSystemPollerServiceName: ");
        buffer.append(systemPollerServiceName);
        buffer.append("\nTieSerivceName: ");
        buffer.append(tieServiceName);

        return(buffer.toString());
    }

    /**
     * Element name used by toXML for the node it creates.
     */
    public final static String NODE_NAME = "ServerConfig";

    /**
     * Creates a ServerConfig element, appends it to xmlElement and returns xmlElement itself, not
     * the new child. Callers that need the child must look it up among the parent's children. The
     * password is written as a plain attribute.
     */
    public org.w3c.dom.Element toXML(org.w3c.dom.Document xmlDoc, org.w3c.dom.Element xmlElement)
    {
        org.w3c.dom.Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // The base class writes its attributes onto the new element before this class adds its
        // own.
        super.toXML(xmlThis);

        xmlThis.setAttribute("publishAreaUrl", publishAreaURL);
        xmlThis.setAttribute("proxyServletUrl", proxyServletUrl);
        xmlThis.setAttribute("administraitonUrl", administrationUrl);
        xmlThis.setAttribute("inboxPath", inboxPath);
        xmlThis.setAttribute("integrationUrl", integrationUrl);
        xmlThis.setAttribute("integrationUserId", integrationUserId);
        xmlThis.setAttribute("integrationPassword", integrationPassword);
        xmlThis.setAttribute("isModemAvailable", String.valueOf(isModemAvailable));
        xmlThis.setAttribute("isLANAvailable", String.valueOf(isLANAvailable));
        xmlThis.setAttribute("onlineDMSEnabled", String.valueOf(onlineDMSEnabled));
        xmlThis.setAttribute("dmsTimeout", String.valueOf(dmsTimeout));
        xmlThis.setAttribute("colourCodeFiltrationEnabled", String.valueOf(colourCodeFiltrationEnabled));
        xmlThis.setAttribute("maxRecentVIN", String.valueOf(maxRecentVIN));
        xmlThis.setAttribute("sessionTimeOut", String.valueOf(sessionTimeOut));
        xmlThis.setAttribute("dealerLogotypeFileLocation", dealerLogotypeFileLocation);
        xmlThis.setAttribute("comPort", comPort);
        xmlThis.setAttribute("dasigServiceName", dasigServiceName);
        xmlThis.setAttribute("qw90ServiceName", qw90ServiceName);
        xmlThis.setAttribute("mailTransmitterServiceName", mailTransmitterServiceName);
        xmlThis.setAttribute("spScriptServiceName", spScriptServiceName);
        xmlThis.setAttribute("sWODLServiceName", sWODLServiceName);
        xmlThis.setAttribute("systemPollerServiceName", systemPollerServiceName);
        xmlThis.setAttribute("tieServiceName", tieServiceName);
        xmlThis.setAttribute("clientInfoServiceName", clientInfoServiceName);
        xmlThis.setAttribute("droServiceName", droServiceName);

        // The element is attached only after all attributes are set, so the parent never holds a
        // partly filled node.
        xmlElement.appendChild(xmlThis);

        return xmlElement;
    }

}
