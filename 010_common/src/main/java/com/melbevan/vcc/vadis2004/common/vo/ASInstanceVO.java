package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>ASInstanceVO</b> is the VO object for <b>ASInstance</b> domain entity. This
 * class inherits from <code>EntityVO</code>.
 */
public class ASInstanceVO extends EntityVO  {

	private String syncId = "";
	private int PIEClientId = 0;

	/**
	 * A reference to ASConfig table
	 */
	private ASConfigVO asConfig = null;
    /**
     * A reference to CustomerOrg table
     */
    private CustomerOrgVO fkCustomerOrg = null;
    /**
     * A reference to ComputerInfo table
     */
    private ComputerInfoVO fkComputerInfo = null;
    /**
     * Node name in the XML archive
     */
    static final public String NODE_NAME = "ASInstance";

    /**
     * Constructor
     */
    public ASInstanceVO() {
    	super();
    	// Related objects start as empty instances so getters never return null on a new object.
    	asConfig = new ASConfigVO();
    	fkCustomerOrg = new CustomerOrgVO();
    	fkComputerInfo = new ComputerInfoVO();
    }

    /**
     * constructor
     * @param xmlNode is the XML object node that contains object's data
     * @throws VidaException parse related exception
     */
	public ASInstanceVO(Node xmlNode) throws VidaException {
		super(xmlNode);

    	// As in the default constructor, related objects start as empty instances; the computer
    	// info fields are not read from XML.
    	asConfig = new ASConfigVO();
    	fkCustomerOrg = new CustomerOrgVO();
    	fkComputerInfo = new ComputerInfoVO();

		NamedNodeMap attributes = xmlNode.getAttributes();
        // setSyncId lowercases the value, so ids read from XML compare case-insensitively with
        // ones set in code.
        setSyncId(attributes.getNamedItem("syncId").getNodeValue());
        // A non-numeric PIEClientId throws NumberFormatException out of this constructor; a
        // missing attribute throws NullPointerException.
        setPIEClientId(Integer.parseInt(
            attributes.getNamedItem("PIEClientId").getNodeValue()));
        // Only the customer org id is restored; the other customer org fields stay at their
        // defaults.
        getCustomerOrg().setId(
            attributes.getNamedItem("fkCustomerOrg").getNodeValue());
            
        NodeList childNodes = xmlNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node listNode = childNodes.item(i);
            // If several ASConfig children appear, the last one wins.
            if (listNode.getNodeName().equals(ASConfigVO.NODE_NAME)) {
            	setASConfig(new ASConfigVO(listNode));
            }
        }
	}

	/**
	 * Method for sorting, to compare by ASInstance id
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ASInstanceVO))
			throw new ClassCastException();
		ASInstanceVO vo = (ASInstanceVO) obj;
		return getId().compareTo(vo.getId());
	}
	/**
	 * Gets ASConfig
	 * @return value of ASConfig
	 */
	public ASConfigVO getASConfig() {
		return asConfig;
	}
	/**
     * Returns the <b>fkComputerInfo</b> field.
     * @return Returns the fkComputerInfo.
     */
    public ComputerInfoVO getComputerInfo() {
        return fkComputerInfo;
    }
    /**
     * Returns the <b>fkCustomerOrg</b> field.
     * @return Returns the fkCustomerOrg.
     */
    public CustomerOrgVO getCustomerOrg() {
        return fkCustomerOrg;
    }
    /**
     * The description shown for an instance is its PIEClientId as text, e.g. 42 gives "42".
     */
    public String getDescription(){
    	return String.valueOf(getPIEClientId());
    }
    /**
     * Returns the <b>PIEClientId</b> field.
     * @return Returns the PIEClientId.
     */
    public int getPIEClientId() {
        return PIEClientId;
    }
    /**
     * @return value of SyncId
     */
	public String getSyncId() {
		return syncId;
	}

	/**
	 * Sets ASConfig
	 * @param asConfig The asConfig to set.
	 */
	public void setASConfig(ASConfigVO asConfig) {
		this.asConfig = asConfig;
	}
    /**
     * Sets the <b>fkComputerInfo</b> field.
     * @param infoVO The fkComputerInfo to set.
     */
    public void setComputerInfo(ComputerInfoVO infoVO) {
        fkComputerInfo = infoVO;
    }
    /**
     * Sets the <b>fkCustomerOrg</b> field.
     * @param fkCustomerOrg The fkCustomerOrg to set.
     */
    public void setCustomerOrg(CustomerOrgVO fkCustomerOrg) {
        this.fkCustomerOrg = fkCustomerOrg;
    }
    /**
     * Sets Id as lowercase
     */
    public void setId(String newId) {
        // A null id throws NullPointerException here, before reaching the parent.
        super.setId(newId.toLowerCase());
    }
    /**
     * Sets the <b>PIEClientId</b> field.
     * @param PIEClientId The PIEClientId to set.
     */
    public void setPIEClientId(int PIEClientId) {
        this.PIEClientId = PIEClientId;
    }
	/**
	 * Sets SyncId as lowercase
	 * @param syncId The syncId to set.
	 */
	public void setSyncId(String syncId) {
		// Lowercasing means a null syncId throws NullPointerException.
		this.syncId = syncId.toLowerCase();
	}
    /**
     * Converts the object parameters to XML format
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @return Element XML object element containing object's parameter values
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        super.toXML(xmlThis);

        xmlThis.setAttribute("syncId", syncId);
        xmlThis.setAttribute("PIEClientId", String.valueOf(PIEClientId));
        xmlThis.setAttribute("fkCustomerOrg", getCustomerOrg().getId());
        // Requires a non-null ComputerInfoVO; the computer fields are written but the XML
        // constructor never reads them back.
        xmlThis.setAttribute("macAddress", getComputerInfo().getMacAddress());
        xmlThis.setAttribute("motherBoardId", getComputerInfo().getMotherBoardId());
        xmlThis.setAttribute("computerName", getComputerInfo().getComputerName());
        
        // The nested config is written only when it has a non-empty id, so an unset config leaves
        // no child element.
        if (getASConfig().getId() != null 
        		&& !getASConfig().getId().equals(""))
        	getASConfig().toXML(xmlDoc, xmlThis);
        
        xmlElement.appendChild(xmlThis);
        
        return xmlElement;
    }
}
