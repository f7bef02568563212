package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Value object representing the InstalledLanguage table in the database */
public class InstalledLanguageVO extends EntityVO
{
	/**
	 * Value object for an installed language; both references are always created in the
	 * constructors.
	 */
	static final long serialVersionUID = 8878424360880570181L;

	private String description = "";
	private InstalledPublicationVO fkInstalledPublication = null;
	private LanguageVO fkLanguage = null;
	public static final String NODE_NAME = "InstalledLanguage";

	/**
	 * Default Constructor
	 */
	public InstalledLanguageVO()
	{
		super();
		fkInstalledPublication = new InstalledPublicationVO();
		fkLanguage = new LanguageVO();
	}

	/**
	 * Constructor. Adds all properties to the object, from a xml node.
	 *
	 * @param xmlNode xml node with all information for the object.
	 */
	public InstalledLanguageVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		// The references are created before being read so the fk ids below can be set on them.
		// They hold only an id.
		fkInstalledPublication = new InstalledPublicationVO();
		fkLanguage = new LanguageVO();
		NamedNodeMap attributes = xmlNode.getAttributes();
		// The description, fkInstalledPublication and fkLanguage attributes are all required; if
		// any is missing, this throws.
		setDescription(attributes.getNamedItem("description").getNodeValue());
		getInstalledPublication().setId(attributes.getNamedItem("fkInstalledPublication").getNodeValue());
		this.getLanguage().setId(attributes.getNamedItem("fkLanguage").getNodeValue());
	}

	/**
	 * Returns the Language object.
	 *
	 * @return the Language object
	 */
	public LanguageVO getLanguage()
	{
		return fkLanguage;
	}

	/**
	 * Sets the Language object.
	 *
	 * @param language the Language object
	 */
	public void setLanguage(LanguageVO language)
	{
		this.fkLanguage = language;
	}

	/**
	 * @return the installed publication
	 */
	public InstalledPublicationVO getInstalledPublication()
	{
		return fkInstalledPublication;
	}

	/**
	 * @param installedPublication the installed publication
	 */
	public void setInstalledPublication(InstalledPublicationVO installedPublication)
	{
		fkInstalledPublication = installedPublication;
	}

	/**
	 * @return the description
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @param description the description
	 */
	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Implements the compareTo method of the Comparable interface.
	 *
	 * @param obj an InstalledLanguageVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an InstalledLanguageVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof InstalledLanguageVO))
		{
			throw new ClassCastException();
		} 
		else
		{
			InstalledLanguageVO vo = (InstalledLanguageVO) obj;
			// Orders by id, not by language or publication.
			return this.getId().compareTo(vo.getId());
		}
	}

	/**
	 * Dumps all information of the class to an Element in XML format
	 *
	 * @param xmlDoc the document to write to
	 * @param xmlElement the element to write to
	 * @return Element object
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis);
		xmlThis.setAttribute("description", this.description);
		// Only the referenced ids are written. If setInstalledPublication(null) or
		// setLanguage(null) was called, this throws.
		xmlThis.setAttribute("fkInstalledPublication", this.getInstalledPublication().getId());
		xmlThis.setAttribute("fkLanguage", this.getLanguage().getId());

		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

	/**
	 * Toggle information to a string in a readable format
	 *
	 * @return String readable format
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		buffer.append("\nLanguageCode: ");
		// fkLanguage has no null check here, unlike the publication on the next line.
		buffer.append(fkLanguage.getLanguageCode());
		buffer.append("\nPublicationTitle: ");
		buffer.append(fkInstalledPublication != null ? fkInstalledPublication.getPublicationTitle() : "");
		return buffer.toString();
	}

}
