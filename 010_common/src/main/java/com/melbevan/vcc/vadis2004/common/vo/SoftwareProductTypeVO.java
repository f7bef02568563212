package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *  Value object of SoftwareProductTypeVO
 */
public class SoftwareProductTypeVO extends LexiconEntityVO implements Comparable,IPromptable {

	private String pieId = "";
	
	/**
	 * Constants
	 */
	public static final String NODE_NAME = "SoftwareProductType"; 
	
	public SoftwareProductTypeVO() {
		super();
	}
	
	/**
	 * @param descriptions
	 */
	public SoftwareProductTypeVO(List descriptions) {
		super(descriptions);
	}
	
	/**
	 * @param xmlNode
	 */
	public SoftwareProductTypeVO(Node xmlNode) throws VidaException {
		// pieId is a required attribute, and the node fails to load without it.
		super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        setPieId( attributes.getNamedItem("pieId").getNodeValue());
	}
	
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
		// if ojbect is not a SoftwareProductTypeVO
		if( !(obj instanceof SoftwareProductTypeVO) ) {
			throw new ClassCastException();
		}

		SoftwareProductTypeVO softwareProductTypeVO = (SoftwareProductTypeVO)obj;
		
        // Ordering uses pieId alone, which is also the key used by equals and getKey.
        return this.getPieId().compareTo( softwareProductTypeVO.getPieId() );
    }
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj){
		// Null objects are never equal
		if( obj == null )
			return false;

		/*
		 * Determine if the two given objects have the same type and
		 * that their key (i.e. pieId) values are equal.
		 */
		if( obj instanceof SoftwareProductTypeVO ) {
			SoftwareProductTypeVO softwareProductTypeVO = (SoftwareProductTypeVO)obj;
			return this.getPieId().equals( softwareProductTypeVO.getPieId() );
		} else if( obj instanceof String ) {
			/*
			 * A String is compared directly against the pieId key.
			 */
			String possiblePieId = (String)obj;
			// Also equal to a bare String holding the same pieId, so a list can be searched by id
			// string.
			return this.getPieId().equals( possiblePieId );
		}
		return false;
	}
	
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey(){
	    return this.getPieId();
	}
	
	/**
	 * @return Returns the PIE Id.
	 */
	public String getPieId() {
		return pieId;
	} 
	
	/**
	 * @param pPieId The pie Id to set.
	 */
	public void setPieId( String pPieId){ 
		pieId = pPieId;
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		
		return toXML(xmlDoc, xmlElement, false);
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @param lightXml
	 * @return
	 */
	protected Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement( NODE_NAME );
		
		// lightXml is passed to the superclass, which decides how much lexicon data to write.
		super.toXML(xmlDoc, xmlThis, lightXml);
		xmlThis.setAttribute("pieId", pieId);

		xmlElement.appendChild(xmlThis); 

		return xmlElement;
	}	
}
