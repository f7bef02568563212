/*
 * Holds one language for the lexicon layer: a language code and an integer cid, on top of the
 * descriptions and lexicon id kept by LexiconEntityVO. It can be built empty, from a description
 * list, or from an XML element, and toXML writes a Language element that the XML constructor reads
 * back. Both ordering and getKey use the language code.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Language Value Object, describes a specific language by description and
 * language code (e.g. English, United Kingdom => languageCode: en-GB)
 */

public class LanguageVO extends LexiconEntityVO
{
	static final long			serialVersionUID		= -1222482093521718400L;
	private String				languageCode			= "";
	private int					cid						= 0;
	public static final String	NODE_NAME				= "Language";
	public static final String	DEFAULT_LANGAUGECODE	= "en-GB";
	public static final String	TEST_LANGAUGECODE		= "bn-BN";

	public LanguageVO ()
	{
		super();
	}

	/**
	 * @param allDescriptions
	 */
	public LanguageVO (List<EntityVO> allDescriptions)
	{
		super(allDescriptions);
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public LanguageVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();

		// The languageCode attribute is required: getNamedItem returns null when it is absent, and
		// the call on that null then throws, unlike cid below.
		setLanguageCode(attributes.getNamedItem("languageCode").getNodeValue());
		try
		{
			// Any failure falls back to 0, so a missing cid (null node) and a value such as "abc"
			// both end in setCid(0).
			setCid(Integer.parseInt(attributes.getNamedItem("cid").getNodeValue()));
		}
		catch (Exception e)
		{
			setCid(0);
		}

	}

	public String getLanguageCode ()
	{
		return this.languageCode;
	}

	/**
	 * @param languageCode
	 */
	public void setLanguageCode (String languageCode)
	{
		this.languageCode = languageCode;
	}

	/**
	 * @return the int value
	 */
	public int getCid ()
	{
		return this.cid;
	}

	/**
	 * @param cid
	 */
	public void setCid (int cid)
	{
		this.cid = cid;
	}

	/**
	 * gets the key
	 * 
	 * @return
	 */
	public String getKey ()
	{
		return getLanguageCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof LanguageVO))
		{
			throw new java.lang.ClassCastException();
		}

		LanguageVO vo = (LanguageVO) obj;
		// Plain string order of the codes, so "de-DE" sorts before "en-GB"; the check above
		// rejects anything that is not a LanguageVO.
		return getLanguageCode().compareTo(vo.getLanguageCode());
	}

	public Element toXML (Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @param lightXml
	 * @return
	 */
	public Element toXML (Document xmlDoc, Element xmlElement, boolean lightXml)
	{

		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// The parent adds lexiconId and the description data to the new Language element before
		// this class adds its own two attributes.
		super.toXML(xmlDoc, xmlThis, lightXml);
		xmlThis.setAttribute("languageCode", this.languageCode);
		xmlThis.setAttribute("cid", String.valueOf(this.cid));
		xmlElement.appendChild(xmlThis);
		// Returns the parent element passed in, not the new Language element.
		return xmlElement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString ()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());
		buffer.append("\nLanguageCode: " + this.languageCode);
		buffer.append("\nCid: " + this.cid);

		return buffer.toString();
	}
}
