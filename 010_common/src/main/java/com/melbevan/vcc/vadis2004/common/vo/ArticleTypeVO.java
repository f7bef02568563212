package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <b>ArticleTypeVO</b> is the VO object for <b>ArticleType</b> domain entity.
 * This class inherits from <code>EntityVO</code>
 */
public class ArticleTypeVO extends EntityVO implements IPromptable{
	
	private String type = "";
	private String description = "";
    /**
     * Node name in the XML archive
     */
    public static final String NODE_NAME = "ArticleType";

	/**
	 * constructor
	 */
	public ArticleTypeVO() {
		super();
	}
	/**
	 * constructor
	 * @param newNode Node element
	 * @throws VidaException parse related exception
	 */
	public ArticleTypeVO(Node newNode) throws VidaException {
		super(newNode);
        NamedNodeMap attributes =  newNode.getAttributes();
        // Both attributes are required; either one missing throws NullPointerException, not
        // VidaException.
        setType(attributes.getNamedItem("type").getNodeValue());
        setDescription(attributes.getNamedItem("description").getNodeValue());		
	}

	/**
	 *	Method for sorting, to compare by Article type
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ArticleTypeVO))
			throw new ClassCastException();
		ArticleTypeVO vo = (ArticleTypeVO) obj;
		return getType().compareTo(vo.getType());
	}

	/**
	 * Gets the value of Description
	 * @return Value for Description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Gets the Type value of Type
	 * @return String value
	 */
	public String getKey() {
		return getType();
	}
	/**
	 * Gets the value of Type
	 * @return Value of Type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of Description
	 * @param description 
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Sets the value of type
	 * @param type 
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Converts the object parameters to XML format
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @return Element XML object element containing object's parameter values
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // Uses the single-argument parent form, which takes only the element, not the document.
        super.toXML(xmlThis);

        xmlThis.setAttribute("type", type);
        xmlThis.setAttribute("description", description);
        xmlElement.appendChild(xmlThis);
        
        return xmlElement;
    }
}
