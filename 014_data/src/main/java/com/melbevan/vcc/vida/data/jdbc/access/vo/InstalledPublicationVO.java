package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Value object representing the InstalledPublication table in the database */
public class InstalledPublicationVO extends EntityVO
{
	/**
	 * Value object for an installed publication together with its installed languages.
	 */
	static final long serialVersionUID = 4624697733702866293L;

	private String publicationTitle = "";
	private String description = "";
	private List<InstalledLanguageVO> installedLanguages = null;
	public static final String NODE_NAME = "InstalledPublication";

	/**
	 * Default Constructor
	 */
	public InstalledPublicationVO()
	{
		super();
		this.installedLanguages = new Vector<InstalledLanguageVO>();
	}

	/**
	 * Constructor. Adds all properties to the object, from a xml node.
	 *
	 * @param xmlNode xml node with all information for the object.
	 */
	public InstalledPublicationVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		// The list is created before the children are parsed. With no installedLanguages element,
		// it stays empty rather than null.
		this.installedLanguages = new Vector<InstalledLanguageVO>();
		NamedNodeMap attributes = xmlNode.getAttributes();
		setPublicationTitle(attributes.getNamedItem("publicationTitle").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());

		NodeList childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			// Only direct children named installedLanguages are scanned, and within them only
			// InstalledLanguage elements. Text and other nodes are skipped.
			if (listNode.getNodeName().equals("installedLanguages"))
			{
				NodeList installedLanguageNodes = listNode.getChildNodes();
				for (int j = 0; j < installedLanguageNodes.getLength(); j++)
				{
					Node installedLanguageNode = installedLanguageNodes.item(j);
					// Each child language is built from its own node, so its id and fk attributes
					// are required in the same way.
					if (installedLanguageNode.getNodeName().equals("InstalledLanguage"))
						this.installedLanguages.add(new InstalledLanguageVO(installedLanguageNode));
				}
			}
		}
	}

	/**
	 * @return the publication title
	 */
	public String getPublicationTitle()
	{
		return publicationTitle;
	}

	/**
	 * @param title the publication title
	 */
	public void setPublicationTitle(String title)
	{
		publicationTitle = title;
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
	 * Get installed languages of the publication
	 *
	 * @return list of installedLanguageVO object
	 */
	public List getInstalledLanguages()
	{
		// Returns the live internal list without a copy, so callers can change this object's
		// languages through it.
		return installedLanguages;
	}

	/**
	 * Sets list of installedLanguageVO
	 *
	 * @param installedLanguages list of InstalledLanguageVO object
	 */
	public void setInstalledLanguages(List<InstalledLanguageVO> installedLanguages)
	{
		this.installedLanguages = installedLanguages;
	}

	/**
	 * Implements the compareTo method of the Comparable interface.
	 *
	 * @param obj an InstalledPublicationVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an InstalledPublicationVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof InstalledPublicationVO))
		{
			throw new ClassCastException();
		} else
		{
			InstalledPublicationVO vo = (InstalledPublicationVO) obj;
			// Ordered by title rather than id. A null title throws.
			return this.getPublicationTitle().compareTo(vo.getPublicationTitle());
		}
	}

	/**
	 * Dumps all information of the class to an Element in XML format.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis);
		xmlThis.setAttribute("publicationTitle", this.publicationTitle);
		xmlThis.setAttribute("description", this.description);
		// The installedLanguages wrapper is always written, even when empty, which matches the
		// structure the XML constructor reads.
		Element usersXML = xmlDoc.createElement("installedLanguages");
		xmlThis.appendChild(usersXML);
		for (Iterator itr = this.installedLanguages.iterator(); itr.hasNext();)
		{
			InstalledLanguageVO installedLanguage = (InstalledLanguageVO) itr.next();
			// Each language appends its own InstalledLanguage element inside the wrapper.
			installedLanguage.toXML(xmlDoc, usersXML);
		}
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
		buffer.append("\nPublicationTitle: ");
		buffer.append(publicationTitle);
		return buffer.toString();
	}

}
