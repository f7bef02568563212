package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A value-object (VO) class representing the ServerConsistency entity.
 * 
 */
public class ServerConsistencyVO extends EntityVO
{
    static final long serialVersionUID = -4642540674655886324L;

    /**
     * The date of the last client log.
     */
    private Date lastClientLog;

    /**
     * The date of the last login.
     */
    private Date lastLogin;

    /**
     * The reference to the VO object.
     */
    private InstalledPublicationVO fkInstalledPublication = null;

    /**
     * The reference to the VO object.
     */
    private InstalledUpdateVO fkInstalledUpdate = null;

    private boolean forceSynch = false;

    private boolean forceNewInstallation = false;

    /** Difference between the server's and the client's clock, as the client last reported it. */
    private int serverLocalTimeDiff = 0;

    /**
     * The name of the XML element node.
     */
    public final static String NODE_NAME = "ServerConsistency";

    /**
     * The default constructor.
     * 
     */
    public ServerConsistencyVO()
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
    public ServerConsistencyVO(Node xmlNode) throws VidaException
    {
        // Base entity attributes are read first. The id that compareTo uses comes from there.
        super(xmlNode);

        Node node = null;
        
        NamedNodeMap attributes = xmlNode.getAttributes();

        try
        {
            // lastClientLog and lastLogin are both optional. When either is absent, its field
            // stays null.
            node = attributes.getNamedItem("lastClientLog");
            
            if (node != null)
            {
                this.setLastClientLog(DateHelper.parseDate(node.getNodeValue()));
            }
            
            node = attributes.getNamedItem("lastLogin");
            
            if (node != null)
            {
                this.setLastLogin(DateHelper.parseDate(node.getNodeValue()));
            }
        }
        catch (Exception e)
        {
            // Any parse failure in the two dates is reported under this one message key, and the
            // original exception is dropped.
            throw new VidaException("error.xmlparsing.dateformat");
        }
        // Replaces any InstalledUpdateVO with a fresh one before its id is set. The getters below
        // would also create one lazily.
        this.fkInstalledUpdate = new InstalledUpdateVO();
        // fkInstalledPublication and fkInstalledUpdate are required. If either is absent,
        // getNamedItem returns null and the read throws NullPointerException.
        this.getInstalledPublicationVO().setId(
                attributes.getNamedItem("fkInstalledPublication")
                        .getNodeValue());
        this.getInstalledUpdateVO().setId(
                attributes.getNamedItem("fkInstalledUpdate").getNodeValue());

        // Boolean.valueOf gives true only for "true", ignoring case. Any other text gives false,
        // but a missing forceSynch attribute throws NullPointerException.
        this.setForceSynch(Boolean.valueOf((attributes.getNamedItem(
                "forceSynch").getNodeValue())).booleanValue());

    }

    /**
     * getForceSynch.
     * 
     * @return boolean forceSynch.
     */
    public boolean isForceSynch()
    {
        return forceSynch;
    }

    /**
     * setForceSynch.
     * 
     * @param forceSynch
     *            The value to set.
     */
    public void setForceSynch(boolean forceSynch)
    {
        this.forceSynch = forceSynch;
    }

    /**
     * Returns the reference to the VO-object.
     * 
     * @return the reference to the VO-object.
     */
    public InstalledPublicationVO getInstalledPublicationVO()
    {
        // Creates the referenced object on first access, so callers of this getter never get null.
        // The field itself can still be null after the default constructor or
        // setInstalledPublication(null).
        if (this.fkInstalledPublication == null)
        {
            this.fkInstalledPublication = new InstalledPublicationVO();
        }

        return this.fkInstalledPublication;
    }

    /**
     * Sets the reference to the installed publication entity.
     * 
     * @param installedPublication
     *            the reference to set.
     */
    public void setInstalledPublication(InstalledPublicationVO installedPublication)
    {
        this.fkInstalledPublication = installedPublication;
    }

    /**
     * Returns the reference to the VO-object.
     * 
     * @return the reference to the VO-object.
     */
    public InstalledUpdateVO getInstalledUpdateVO()
    {
        if (this.fkInstalledUpdate == null)
        {
            this.fkInstalledUpdate = new InstalledUpdateVO();
        }

        return this.fkInstalledUpdate;
    }

    /**
     * Sets the reference to the installed update entity.
     * 
     * @param installedUpdateVO
     *            the reference to set.
     */
    public void setInstalledUpdateVO(InstalledUpdateVO installedUpdateVO)
    {
        this.fkInstalledUpdate = installedUpdateVO;
    }

    /**
     * Returns last client log.
     * 
     * @return the last client log.
     */
    public Date getLastClientLog()
    {
        return this.lastClientLog;
    }

    /**
     * Sets last client log.
     * 
     * @param date
     *            The value to set.
     */
    public void setLastClientLog(Date date)
    {
        this.lastClientLog = date;
    }

    /**
     * Returns last login.
     * 
     * @return the last login.
     */
    public Date getLastLogin()
    {
        return this.lastLogin;
    }

    /**
     * Sets last login.
     * 
     * @param date
     *            The date to set.
     */
    public void setLastLogin(Date date)
    {
        this.lastLogin = date;
    }

    /**
     * getForceNewInstallation.
     * 
     * @return boolean forceNewInstallation.
     */
    public boolean isForceNewInstallation()
    {
        return forceNewInstallation;
    }

    /**
     * setForceNewInstallation.
     * 
     * @param forceNewInstallation
     *            The value to set.
     */
    public void setForceNewInstallation(boolean forceNewInstallation)
    {
        this.forceNewInstallation = forceNewInstallation;
    }

    public int getServerLocalTimeDiff()
    {
        return serverLocalTimeDiff;
    }

    public void setServerLocalTimeDiff(int serverLocalTimeDiff)
    {
        this.serverLocalTimeDiff = serverLocalTimeDiff;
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
        if (!(obj instanceof ServerConsistencyVO))
        {
            throw new ClassCastException();
        }

        ServerConsistencyVO vo = (ServerConsistencyVO) obj;
        // Orders by the base entity id alone. A null id on this side throws NullPointerException.
        return this.getId().compareTo(vo.getId());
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

        // Reads the fields directly, not through the lazy getters. After the default constructor
        // both references are still null, so this throws NullPointerException unless they were set
        // first.
        xmlThis.setAttribute("fkInstalledPublication",
                this.fkInstalledPublication.getId());
        xmlThis.setAttribute("fkInstalledUpdate", this.fkInstalledUpdate
                .getId());
        // lastClientLog and lastLogin may be null when their attributes were absent on input.
        xmlThis.setAttribute("lastClientLog", DateHelper.formatDate(this.lastClientLog));
        xmlThis.setAttribute("lastLogin", DateHelper.formatDate(this.lastLogin));
        // forceNewInstallation is not written, so it does not survive a round trip through XML.
        xmlThis.setAttribute("forceSynch", String.valueOf(this.forceSynch));

        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("\nNode name: ");
        buffer.append(NODE_NAME);
        buffer.append(super.toString());

        buffer.append("\nInstalledPublication: ");
        // Appends the referenced objects through their toString, or "null" when they were never
        // set.
        buffer.append(this.fkInstalledPublication);
        buffer.append("\nInstalledUpdate: ");
        buffer.append(this.fkInstalledUpdate);
        buffer.append("\nLastClientLog: ");
        buffer.append(this.lastClientLog);
        buffer.append("\nLastLogin: ");
        buffer.append(this.lastLogin);
        buffer.append("\nForceSynch: ");
        buffer.append(this.forceSynch);

        return buffer.toString();
    }
}
