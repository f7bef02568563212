package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * VO for use with LexiconEntityVO's.  Used to store multi-language descriptions.
 */
public class LexiconDescriptionVO extends EntityVO implements Comparable, Cloneable {
//*************************************************************************
//remember to change the toXML and clone( see bottom of class )
//*************************************************************************
private String fkLanguage = "";
private String languageCode = "";
private String description = "";
/**
 *  xml node name
 */
public static final String NODE_NAME = "Description";



/**
 * Standard constructor.
 */
public LexiconDescriptionVO() {
}

	/**
	 * Constructor
	 * 
	 * @param  xmlNode  the node from the XML DOM containing the data structure
	 * @throws VidaException
	 * @exception  VidaException
	 */
	public LexiconDescriptionVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		// All three attributes are required; any that is absent makes the lookup return null and
		// the call throws NullPointerException.
		setFkLanguage(attributes.getNamedItem("fkLanguage").getNodeValue());
		setLanguageCode(attributes.getNamedItem("languageCode").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());
	}

	/**
	 * This allows the immediate subclass to copy the Entity information from the
	 * Vo to a new instance.
	 * @return Object
	 * @throws CloneNotSupportedException
	 */
	protected Object clone () throws CloneNotSupportedException
	  {
		// The string fields are copied explicitly; any new field must be added here and in toXML
		// as well.
		LexiconDescriptionVO clonedObject =(LexiconDescriptionVO)super.clone();

		clonedObject.setDescription( getDescription() );
		clonedObject.setFkLanguage( getFkLanguage() );
		clonedObject.setLanguageCode( getLanguageCode() );
	    return clonedObject;
	  }
	/**
	 * @param   obj   Object to compare
	 * @return  <0 if this object is 'less than', >0 if this object is 'greater than'
	 * @exception  ClassCastException  thrown when an object is the wrong type of object
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof LexiconDescriptionVO)) {
			throw new ClassCastException();
		}
		LexiconDescriptionVO vo = (LexiconDescriptionVO) obj;
		
		// An empty language code always sorts first, even against another empty code, so
		// compareTo(a, b) and compareTo(b, a) can both be -1.
		if(getLanguageCode().equals("")) {
			return -1;
		} else {
			return getLanguageCode().compareTo(vo.getLanguageCode());
		}
	}

	/**
	 * Tests whether the Object passed in is a LexiconDescriptionVO with the same
	 * languageCode.
	 * @param obj the Object to test equality on.
	 * @return true if it is a LexiconDescriptionVO and it has the same languageCode
	 */
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof LexiconDescriptionVO) ) {
			return false;
		} else {
			LexiconDescriptionVO vo = (LexiconDescriptionVO) obj;

			// Equality rests on languageCode alone; description and fkLanguage are ignored, which
			// is what lets addDescriptions skip a second description for the same language.
			if( getLanguageCode() == null || !( getLanguageCode().equals(vo.getLanguageCode())) ) {
				return false;
			} else {
				return true;
			}
		}
	}
	// *****************************************************************************
	// Getters and Setters
	/**
	 * @return  Returns the description.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return  Returns the fkLanguage.
	 */
	public String getFkLanguage() {
		return fkLanguage;
	}
	/**
	 * @return  Returns the languageCode.
	 */
	public String getLanguageCode() {
		return languageCode;
	}
	
	/**
	 * @param  description  The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @param  fkLanguage  The fkLanguage to set.
	 */
	public void setFkLanguage(String fkLanguage) {
		this.fkLanguage = fkLanguage;
	}
	/**
	 * @param  languageCode  The languageCode to set.
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	
	/**
     * @param xmlDoc    The XML document to be used as a factory.
     * @param xmlElement  The XML Element to have the current populated instance added to it.
     * @return  Element
     */
    protected Element toXML(Document xmlDoc, Element xmlElement) {
	    Element xmlThis = xmlDoc.createElement(LexiconDescriptionVO.NODE_NAME);
	    // The base class writes its own attributes onto the new Description element before the
	    // description fields are added.
	    super.toXML(xmlThis);
	    xmlThis.setAttribute("fkLanguage", fkLanguage);
	    xmlThis.setAttribute("languageCode", languageCode);
	    xmlThis.setAttribute("description", description);
	    
	    xmlElement.appendChild(xmlThis);
	    return xmlElement;
    }
    
 
}
