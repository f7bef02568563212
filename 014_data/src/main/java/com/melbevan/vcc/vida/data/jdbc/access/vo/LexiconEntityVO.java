/*
 * Base value object for entities whose text lives in a list of per-language LexiconDescriptionVO
 * entries, plus a lexicon id. The XML constructor and toXML mirror each other: full XML nests
 * Description elements under a descriptions element, while light XML keeps only the first
 * description as an attribute, which the constructor reads back through its fallback. The
 * description getter and setters treat the first list entry as the main one, and the list is
 * created lazily so getAllDescriptions never returns null.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.ILexiconEntity;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LexiconEntity Value Object for lexicon description, implements
 * ILexiconEntity
 */
public abstract class LexiconEntityVO extends EntityVO implements ILexiconEntity
{
	static final long		serialVersionUID	= 5652245109500546117L;
	/**
	 * Meant to hold LexiconDescriptionVO entries, since getDescription, setDescription,
	 * addDescriptions and clone cast each element to that type; stays null until first needed.
	 */
	private List<EntityVO>	allDescriptions		= null;
	private String			lexiconId			= "";

	protected LexiconEntityVO ()
	{
		super();
	}

	/**
	 * @param allDescriptions
	 */
	protected LexiconEntityVO (List<EntityVO> allDescriptions)
	{
		super();
		// The list passed in is kept by reference, not copied.
		this.allDescriptions = allDescriptions;
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	protected LexiconEntityVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		setLexiconId(attributes.getNamedItem("lexiconId").getNodeValue());

		allDescriptions = new Vector<EntityVO>();
		NodeList childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			// Only Description elements inside a descriptions element are read; other children are
			// skipped.
			if (listNode.getNodeName().equals("descriptions"))
			{
				NodeList descriptionNodes = listNode.getChildNodes();
				for (int j = 0; j < descriptionNodes.getLength(); j++)
				{
					Node descriptionNode = descriptionNodes.item(j);
					if (descriptionNode.getNodeName().equals(LexiconDescriptionVO.NODE_NAME))
					{
						allDescriptions.add(new LexiconDescriptionVO(descriptionNode));
					}
				}
			}
		}

		// description Field for backward Compatibility
		if (allDescriptions.size() == 0)
		{
			// Reached when no Description entries were found, as with light XML; setDescription
			// then creates a single entry with an empty language key.
			Node attribute = xmlNode.getAttributes().getNamedItem("description");
			if (attribute != null)
			{
				setDescription(attribute.getNodeValue());
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.melbevan.vcc.vida.data.ILexiconEntity#getLexiconId()
	 */
	public String getLexiconId ()
	{
		return this.lexiconId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.melbevan.vcc.vida.data.ILexiconEntity#setLexiconId(java.lang.String)
	 */
	public void setLexiconId (String newLexiconId)
	{
		this.lexiconId = newLexiconId;
	}

	/**
	 * gets first description
	 * 
	 * @return
	 */
	public String getDescription ()
	{
		if (allDescriptions == null)
		{
			allDescriptions = new Vector<EntityVO>();
		}
		// With no entries the result is the empty string; otherwise the first entry's text is the
		// main description.
		if (allDescriptions.size() == 0)
		{
			return "";
		}
		return ((LexiconDescriptionVO) allDescriptions.get(0)).getDescription();
	}

	/**
	 * sets the description for the main language
	 * 
	 * @param description
	 */
	public void setDescription (String description)
	{
		setDescription(description, "");
	}

	/**
	 * sets the description of the first entry; the language is only used when
	 * no description exists yet
	 * 
	 * @param description
	 * @param languageId
	 */
	public void setDescription (String description, String languageId)
	{
		// getAllDescriptions runs first so the field is non-null before the direct add below.
		// Example: on an empty list, setDescription("Brake", "7") adds one entry with fkLanguage 7
		// and this entity's id; a later call only changes the first entry's text and ignores the
		// language.
		if (getAllDescriptions().size() == 0)
		{
			LexiconDescriptionVO descr = new LexiconDescriptionVO();
			descr.setDescription(description);
			descr.setFkLanguage(languageId);
			descr.setId(this.getId());
			allDescriptions.add(descr);
		}
		else
		{
			((LexiconDescriptionVO) allDescriptions.get(0)).setDescription(description);
		}
	}

	/**
	 * gets all descriptions
	 * 
	 * @return
	 */
	public List<EntityVO> getAllDescriptions ()
	{

		if (allDescriptions == null)
		{
			allDescriptions = new Vector<EntityVO>();
		}

		return allDescriptions;
	}

	/**
	 * sets all descriptions
	 * 
	 * @param allDescriptions
	 */
	public void setAllDescriptions (List<EntityVO> allDescriptions)
	{
		this.allDescriptions = allDescriptions;
	}

	/**
	 * adds descriptions to the list, but only if it doesn't exist
	 * 
	 * @param descriptions
	 * @return
	 * @throws CloneNotSupportedException
	 */
	public boolean addDescriptions (Collection descriptions) throws CloneNotSupportedException
	{
		boolean addedAny = false;
		Iterator itr = descriptions.iterator();
		LexiconDescriptionVO descr = null;
		while (itr.hasNext())
		{
			descr = (LexiconDescriptionVO) itr.next();
			// contains goes through LexiconDescriptionVO.equals, so an entry is skipped when one
			// with the same language code is already present; the call also makes the field
			// non-null before the add below.
			if (getAllDescriptions().contains(descr) == false)
			{
				// A clone is stored with this entity's id, so the caller's object is not changed
				// or shared.
				descr = (LexiconDescriptionVO) descr.clone();
				descr.setId(this.getId());
				allDescriptions.add(descr);
				addedAny = true;
			}
		}

		if (addedAny)
		{
			// Sorts only after an addition; for description entries compareTo orders by language
			// code. Example: [en-GB] plus [en-GB, de-DE] adds only de-DE and gives [de-DE, en-GB].
			java.util.Collections.sort(allDescriptions);
		}

		return addedAny;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone () throws CloneNotSupportedException
	{

		LexiconEntityVO clonedObject = (LexiconEntityVO) super.clone();
		// A new list filled with cloned entries keeps the copy's descriptions apart from this
		// object's.
		clonedObject.setAllDescriptions(new Vector<EntityVO>());

		for (int i = 0; i < getAllDescriptions().size(); i++)
		{
			LexiconDescriptionVO description = (LexiconDescriptionVO) allDescriptions.get(i);
			clonedObject.getAllDescriptions().add((EntityVO) description.clone());
		}

		return clonedObject;
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @return
	 */
	protected Element toXML (Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @param lightXml
	 * @return
	 */
	protected Element toXML (Document xmlDoc, Element xmlElement, boolean lightXml)
	{
		super.toXML(xmlElement, lightXml);
		xmlElement.setAttribute("lexiconId", getLexiconId());

		// Light output keeps only the first description as an attribute; full output writes every
		// entry under a descriptions element.
		if (lightXml)
		{
			xmlElement.setAttribute("description", getDescription());
		}
		else
		{
			Element fkDescriptionsXML = xmlDoc.createElement("descriptions");
			xmlElement.appendChild(fkDescriptionsXML);
			Iterator itr = getAllDescriptions().iterator();
			while (itr.hasNext())
			{
				LexiconDescriptionVO description = (LexiconDescriptionVO) itr.next();
				description.toXML(xmlDoc, fkDescriptionsXML);
			}
		}

		return xmlElement;
	}
}
