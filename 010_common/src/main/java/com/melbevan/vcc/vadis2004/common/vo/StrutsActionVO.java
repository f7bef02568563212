package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *  Value object of StrutsActionVO
 */
public class StrutsActionVO extends EntityVO implements Comparable,IPromptable {

	/**
	 * Struts action. Ordered by and equal on name.
	 */
	private String name = "";
	private String description = "";
	private boolean permitted = false;

	/**
	 * Constants
	 */
	public static final String NODE_NAME = "StrutsAction"; 
	
	public StrutsActionVO() {
		super();
	}
	
	/**
	 * Constructor that reads XML into the VO.
	 */
	public StrutsActionVO(Node xmlNode) throws VidaException {
		super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        setName( attributes.getNamedItem("name").getNodeValue());
        setDescription( attributes.getNamedItem("description").getNodeValue());
        // permitted is optional and stays false when absent. Only "true", in any letter case,
        // gives true.
        Node permittedAttribute = attributes.getNamedItem("permitted");
        if (permittedAttribute != null){
    		permitted = (new Boolean(attributes.getNamedItem("permitted").getNodeValue())).booleanValue();
        }
        
	}
	
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
		// if the ojbect is not a StrutsActionVO throw an 
		// java.lang.ClassCastException
		if( !(obj instanceof StrutsActionVO) ) {
			throw new ClassCastException();
		}

		StrutsActionVO actionVo = (StrutsActionVO)obj;
		
        return this.getName().compareTo( actionVo.getName() );
		
	}

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
		// Null objects are never equal
		if( obj == null )
			return false;

		/*
		 * Determine if the two given objects have the same type and
		 * that their key (i.e. name) values are equal.
		 */
		if( obj instanceof StrutsActionVO ) {
			StrutsActionVO actionVO = (StrutsActionVO)obj;
			return this.getName().equals( actionVO.getName() );
		}
		return false;
    }
	 
	
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
	 */
	public String getDescription(){ 
	    return description;
	}
	
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey(){
	    return this.getName();
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	} 
	
	/**
	 * @return Returns the permitted.
	 */
	public boolean getPermitted() {
		return permitted;
	}  

	/**
	 * @param pDescription The description to set.
	 */
	public void setDescription( String pDescription){ 
		description = pDescription;
	} 
	
	/**
	 * @param pName The name to set.
	 */
	public void setName( String pName){ 
		name = pName;
	}

	/**
	 * @param pPermitted The permitted to set.
	 */
	public void setPermitted( boolean pPermitted){ 
		permitted = pPermitted;
	}
	
	
	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML(xmlDoc, xmlElement, false);
	}
	
	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXML) {
		Element xmlThis = xmlDoc.createElement( NODE_NAME );

		super.toXML(xmlThis, lightXML);

		xmlThis.setAttribute("name", String.valueOf( name ));
		xmlThis.setAttribute("description", String.valueOf( description ));
		// permitted is always written, so a round trip keeps the flag.
		xmlThis.setAttribute("permitted", String.valueOf( permitted ));

        xmlElement.appendChild(xmlThis); 

		return xmlElement;
	}
}
