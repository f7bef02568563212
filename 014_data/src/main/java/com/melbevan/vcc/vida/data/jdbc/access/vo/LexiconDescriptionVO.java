package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * LexiconDescription Value Object
 */
public class LexiconDescriptionVO extends EntityVO implements Cloneable
{
	static final long			serialVersionUID	= 8081879497478284745L;
	private String				fkLanguage			= "";
	private String				languageCode		= "";
	private String				description			= "";
	public static final String	NODE_NAME			= "Description";

	public LexiconDescriptionVO ()
	{
		super();
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public LexiconDescriptionVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();

		// All three attributes are required; any missing one fails with a NullPointerException.
		setFkLanguage(attributes.getNamedItem("fkLanguage").getNodeValue());
		setLanguageCode(attributes.getNamedItem("languageCode").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());

	}

	/**
	 * gets the language code
	 * 
	 * @return
	 */
	public String getLanguageCode ()
	{
		return this.languageCode;
	}

	/**
	 * sets the language code
	 * 
	 * @param value
	 */
	public void setLanguageCode (String value)
	{
		languageCode = value;
	}

	/**
	 * gets the fk of the language
	 * 
	 * @return
	 */
	public String getFkLanguage ()
	{
		return this.fkLanguage;
	}

	/**
	 * sets the language fk
	 * 
	 * @param value
	 */
	public void setFkLanguage (String value)
	{
		fkLanguage = value;
	}

	/**
	 * gets the description
	 * 
	 * @return
	 */
	public String getDescription ()
	{
		return this.description;
	}

	/**
	 * sets the description
	 * 
	 * @param description
	 */
	public void setDescription (String description)
	{
		this.description = description;
	}

	/**
	 * equal if the language codes are equal
	 */
	public boolean equals (Object obj)
	{
		if (obj == null || !(obj instanceof LexiconDescriptionVO))
		{
			return false;
		}

		LexiconDescriptionVO vo = (LexiconDescriptionVO) obj;
		if ((getLanguageCode() != null) && getLanguageCode().equals(vo.getLanguageCode()))
		{
			return true;
		}

		return false;
	}

	/**
	 * hash code of the language code, consistent with equals
	 */
	public int hashCode ()
	{
		return getLanguageCode() == null ? 0 : getLanguageCode().hashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof LexiconDescriptionVO))
		{
			throw new java.lang.ClassCastException();
		}

		LexiconDescriptionVO vo = (LexiconDescriptionVO) obj;
		if (getLanguageCode().equals(""))
		{
			return -1;
		}
		return getLanguageCode().compareTo(vo.getLanguageCode());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone () throws CloneNotSupportedException
	{

		// Strings are immutable, so copying the references gives a fully independent copy.
		LexiconDescriptionVO clonedObject = (LexiconDescriptionVO) super.clone();
		clonedObject.setDescription(getDescription());
		clonedObject.setFkLanguage(getFkLanguage());
		clonedObject.setLanguageCode(getLanguageCode());
		return clonedObject;
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @return
	 */
	protected Element toXML (Document xmlDoc, Element xmlElement)
	{

		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// Only base attributes go through super here; the description data is written as
		// attributes, not child nodes.
		super.toXML(xmlThis);
		xmlThis.setAttribute("fkLanguage", this.fkLanguage);
		xmlThis.setAttribute("languageCode", this.languageCode);
		xmlThis.setAttribute("description", this.description);
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
