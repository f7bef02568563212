/*
 * Describes one application-server instance by sync id, numeric client id, owning customer
 * organisation, computer details and an optional ASConfigVO, and converts it to and from an
 * ASInstance XML element. The XML constructor fills the scalar fields and the organisation id from
 * attributes and builds the config from a child ASConfig node. toXML writes those back and also
 * adds the computer fields. Ids and sync ids are stored in lower case, which also sets the order
 * that compareTo gives.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ASInstanceVO extends EntityVO {

	static final long serialVersionUID = 1524968648565495836L;

    private String syncId = "";
    private int PIEClientId = 0;

    private ASConfigVO asConfig = null;
    private CustomerOrgVO fkCustomerOrg = null;
    private ComputerInfoVO fkComputerInfo = null;

    public static final String NODE_NAME = "ASInstance";
    
    public ASInstanceVO(){
        asConfig = new ASConfigVO();
      	 fkCustomerOrg = new CustomerOrgVO();
      	 fkComputerInfo = new ComputerInfoVO();
    }

    /**
     * As in the no-argument constructor, the computer info starts as an empty instance; its fields
     * are not read from XML.
     */
    public ASInstanceVO(Node xmlNode) throws VidaException{
        super(xmlNode);
        
        // The three related objects are created before any attribute is read, because the
        // organisation id below is set through getCustomerOrg() and would otherwise hit null.
        asConfig = new ASConfigVO();
      	 fkCustomerOrg = new CustomerOrgVO();
      	 fkComputerInfo = new ComputerInfoVO();
        NamedNodeMap attributes = xmlNode.getAttributes();

        setSyncId( attributes.getNamedItem("syncId").getNodeValue() );
        // Integer.parseInt throws NumberFormatException if the attribute is not a decimal integer.
        setPIEClientId( Integer.parseInt( attributes.getNamedItem("PIEClientId").getNodeValue() ) );
        this.getCustomerOrg().setId( attributes.getNamedItem("fkCustomerOrg").getNodeValue() );
        
        NodeList childNodes = xmlNode.getChildNodes();
        // Every ASConfig child is parsed, and if there are several, the last one is kept. Other
        // child nodes are ignored.
        for(int i = 0; i < childNodes.getLength(); i++){
            Node listNode = childNodes.item(i);
            if ( listNode.getNodeName().equals(ASConfigVO.NODE_NAME) )
            	setASConfig(new ASConfigVO(listNode));
        }        
    }


    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        // Lower-cases the value, so "AB12" is stored as "ab12". A null argument throws
        // NullPointerException.
        this.syncId = syncId.toLowerCase();
    }

    public int getPIEClientId() {
        return PIEClientId;
    }

    public void setPIEClientId(int PIEClientId) {
        this.PIEClientId = PIEClientId;
    }

    public String getDescription() {
    	// Gives the client id as text, so 42 becomes "42".
    	return String.valueOf( this.getPIEClientId() );
    }
    
    public ASConfigVO getASConfig()
    {
    	return asConfig;
    }
    
    public void setASConfig( ASConfigVO asConfig )
    {
    	this.asConfig = asConfig;
    }

    public CustomerOrgVO getCustomerOrg()
    {
    	return fkCustomerOrg;
    }
    
    public void setCustomerOrg( CustomerOrgVO fkCustomerOrg )
    {
    	this.fkCustomerOrg = fkCustomerOrg;
    }

    @Override
    public void setId( String newId ) {
    	// Uses the same lower-casing as the sync id, so ids that differ only in case become equal
    	// and compare as 0.
    	super.setId( newId.toLowerCase() ); 
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if ( !(obj instanceof ASInstanceVO) )
            throw new ClassCastException();

        ASInstanceVO vo = (ASInstanceVO) obj;

        return this.getId().compareTo( vo.getId() );
    }
    
	public Element toXML(Document xmlDoc, Element xmlElement) {
		Element xmlThis = xmlDoc.createElement("ASInstance");
		super.toXML(xmlThis);
		xmlThis.setAttribute("syncId", syncId);
		xmlThis.setAttribute("PIEClientId", String.valueOf(PIEClientId));
		xmlThis.setAttribute("fkCustomerOrg", this.getCustomerOrg().getId());
		xmlThis.setAttribute("macAddress",getComputerInfo().getMacAddress());
		xmlThis.setAttribute("motherBoardId", getComputerInfo().getMotherBoardId());
		xmlThis.setAttribute("computerName", getComputerInfo().getComputerName());
		// The config is written only when it has a non-empty id, so an instance read from XML
		// without a config child leaves it out on output.
		if ( getASConfig().getId() != null && ! getASConfig().getId().equals("") )
			getASConfig().toXML( xmlDoc, xmlThis );
		xmlElement.appendChild(xmlThis);
	
		return xmlElement;
	}

	public ComputerInfoVO getComputerInfo() {
		return fkComputerInfo;
	}
	
	public void setComputerInfo( ComputerInfoVO infoVO ) {
	    fkComputerInfo = infoVO;
	}
}
