package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**	
 *	VO class for storing information about a Language entity.
 */

public class LanguageVO extends LexiconEntityVO implements IPromptable {
private String languageCode = "";
private int cid = 0;

/**
 *  xml node name
 */
public static final String NODE_NAME = "Language";

public static final String DEFAULT_LANGAUGECODE = "en-GB";

public static final String TEST_LANGAUGECODE = "bn-BN";

/**	
 *	Standard constructor.
 */

public LanguageVO(){
}

/**
 * Constructor with extra attribute for Vector of LexiconDescriptionsVO's.
 */
public LanguageVO(List allDescriptions ) {
	super(allDescriptions);
}
/**
	 * Constructor
	 * 
	 * @param  xmlNode  the node from the XML DOM containing the data structure
	 * @throws VidaException
	 * @exception  VidaException
	 */
	public LanguageVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		// A missing languageCode attribute makes getNamedItem return null, so this line throws
		// NullPointerException rather than leaving the default empty code.
		setLanguageCode(attributes.getNamedItem("languageCode").getNodeValue());

		// Unlike languageCode, cid is optional: a missing attribute or a non-numeric value falls
		// back to 0 instead of failing the whole parse.
		try {
			setCid(Integer.parseInt(attributes.getNamedItem("cid").getNodeValue()));
		} catch(Exception e) {
			setCid(0);
		}
	}

/**
 * @param   obj   Object to compare
 * @return  <0 if this object is 'less than', >0 if this object is 'greater than'
 * @exception  ClassCastException  thrown when an object is the wrong type of object
 */
public int compareTo( Object obj ) throws ClassCastException{
	if( !(obj instanceof LanguageVO ) ) {
		throw new ClassCastException();
	}
	LanguageVO vo = (LanguageVO) obj;
	// Orders by language code only, so two languages with the same code compare as equal whatever
	// their cid.
	return getLanguageCode().compareTo(vo.getLanguageCode());
}
/**
 * @return  Returns the cid.
 */
public int getCid() {
	return cid;
}
public String getKey() {
	return getLanguageCode();
}
/**
 * @return  Returns the languageCode.
 */
public String getLanguageCode() {
	return languageCode;
}

/**
 * @param  cid  The cid to set.
 */
public void setCid(int cid) {
	this.cid = cid;
}

/**
 * @param  languageCode  The languageCode to set.
 */
public void setLanguageCode(String languageCode) {
	this.languageCode = languageCode;
}
public String toString() {
	StringBuffer buffer = new StringBuffer();
	buffer.append( super.toString() );
	buffer.append( "\nLanguageCode: " );
	buffer.append( languageCode );
	buffer.append( "\nCid: " );
	buffer.append( cid );
	return buffer.toString();
}

	/**
	 * @param xmlDoc    The XML document to be used as a factory.
	 * @param xmlElement  The XML Element to have the current populated instance added to it.
	 * @return  Element  The passed in Parent Element.
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML( xmlDoc, xmlElement, false );
    }

	/**
	 * @param xmlDoc    The XML document to be used as a factory.
	 * @param xmlElement  The XML Element to have the current populated instance added to it.
	 * @param lightXml  Flag to dictate the level of details added to the XML output.  In the case the flag is true, the descriptions are not added as embedded elements; only the first description is added as an attribute.
	 * @return  Element  The passed in Parent Element.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		// The Language element is created first so the base class writes its attributes and
		// descriptions into it, not into the parent.
		Element xmlThis = xmlDoc.createElement(LanguageVO.NODE_NAME);

	    super.toXML(xmlDoc, xmlThis, lightXml);

	    xmlThis.setAttribute("languageCode", languageCode);
	    xmlThis.setAttribute("cid", String.valueOf(cid));

	    xmlElement.appendChild(xmlThis);

	    return xmlElement;
	}

	}
