package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.ILexiconEntity;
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
 * LexiconEntityVO provides a base class for all entities already stored in the
 * lookup tables.  It provides a means to manage the multi-language descriptions.
 */
public abstract class LexiconEntityVO extends EntityVO implements ILexiconEntity {

//Kept null until getAllDescriptions is called.
private List allDescriptions = null;
private String lexiconId = "";

//*********************************************************************************
// Constructors

/**
 * Concrete Constructor.
 */
protected LexiconEntityVO() {
}

/**
 * Constructor with extra attribute for Vector of LexiconDescriptionsVO's.
 */
protected LexiconEntityVO(List allDescriptions ) {
	this.allDescriptions = allDescriptions;
}
/**
	 * Constructor
	 * 
	 * @param  xmlNode  the node from the XML DOM containing the data structure
	 * @throws VidaException
	 * @exception  VidaException
	 */
	protected LexiconEntityVO(Node xmlNode) throws VidaException {
		super(xmlNode);
		NodeList childNodes;
		Node listNode;

		NamedNodeMap attributes = xmlNode.getAttributes();
		// lexiconId is required; a missing attribute throws NullPointerException here.
		setLexiconId(attributes.getNamedItem("lexiconId").getNodeValue());
		
		// Parsing always leaves a non-null list, even when the node holds no descriptions.
		allDescriptions = new Vector();
		
		childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			listNode = childNodes.item(i);
	    
			if(listNode.getNodeName().equals("descriptions")) {
				NodeList descriptionNodes = listNode.getChildNodes();
				for(int j=0; j<descriptionNodes.getLength(); j++) {
					Node descriptionNode = descriptionNodes.item(j);
					if(descriptionNode.getNodeName().equals(LexiconDescriptionVO.NODE_NAME)) {
						allDescriptions.add(new LexiconDescriptionVO(descriptionNode));
					}
				}
			}
		}
		// When no nested descriptions element was found, a plain description attribute, as written
		// by the light XML form, is read into a single first description.
		if (allDescriptions.size() == 0) {
			Node attribute = xmlNode.getAttributes().getNamedItem("description");
			if (attribute != null) {
				setDescription(attribute.getNodeValue());
	    }
	}
}

/**
 * Adds a list of language descriptions.  This can safely be used by adding
 * descriptions from other beans, because of the clone, the foreign key is not transfered.
 * @param descriptions the collection of descriptions to be added.
 * @return true if any description was added
 */
public boolean addDescriptions(Collection descriptions) throws
CloneNotSupportedException{
	boolean addedAny = false;
	Iterator itr = descriptions.iterator();
	LexiconDescriptionVO descr = null;
	while(itr.hasNext()) {
		descr = (LexiconDescriptionVO) itr.next();
		// contains uses LexiconDescriptionVO.equals, so a description whose language code is
		// already present is skipped rather than replaced.
		if(!getAllDescriptions().contains(descr)) {
			// The copy is tied to this entity's id so the source bean's id is not carried over.
			descr = (LexiconDescriptionVO) descr.clone();
			descr.setId(getId());
			allDescriptions.add(descr);
			addedAny = true;
		}
	}
	if(addedAny) {
		// Sorting puts descriptions with an empty language code first, and getDescription always
		// reads element 0.
		Collections.sort(allDescriptions);
	}
	return addedAny;
}


/**
 * This allows the immediate subclass to copy the Entity information from the
 * Vo to a new instance.
 * @return Object
 * @throws CloneNotSupportedException
 */
public Object clone () throws CloneNotSupportedException
  {
	LexiconEntityVO clonedObject =(LexiconEntityVO)super.clone();
	// Each description is cloned into a fresh list so the copy shares no description objects with
	// this instance.
	clonedObject.setAllDescriptions(new Vector());
	for(int i=0; i<getAllDescriptions().size(); i++){
		LexiconDescriptionVO description = (LexiconDescriptionVO)allDescriptions.get(i);
		clonedObject.getAllDescriptions().add( description.clone() );
	}
    return clonedObject;
  }
//******************************************************************************
//Getters and Setters

/**
 *	Returns the allDescriptions Vector<LexiconDescriptionVO>
 * @return a Vector of languageDesccriptions<LexiconDescriptionVO>
 */
public List getAllDescriptions() {
	if(allDescriptions == null) {
		allDescriptions = new Vector();
	}

	return allDescriptions;
}

public String getDescription(){
	if(allDescriptions == null) {
		allDescriptions = new Vector();
	}
	
	//If there are no languageDescriptions
	if(allDescriptions.size() == 0) {
		return "";
	} else {
		//The first element holds the description.
		return ((LexiconDescriptionVO) allDescriptions.get(0)).getDescription();
	}
}

/**
 * @return  Returns the lexiconId.
 */
public String getLexiconId() {
	return lexiconId;
}
/**
 * Warning: This replaces all existing descriptions.
 * @param  allDescriptions  The allDescriptions to set.
 */
public void setAllDescriptions(List allDescriptions) {
	this.allDescriptions = allDescriptions;
}

/**
 * Replaces the description of the first element, or creates a new
 * element if there is none.
 */
public void setDescription( String description ) {
	setDescription(description, "");
}

public void setDescription(String description, String languageId ){
	// getAllDescriptions is called first so the list exists before allDescriptions is touched
	// directly below.
	if(getAllDescriptions().size() == 0) {
		//create a new first element
		LexiconDescriptionVO descr = new LexiconDescriptionVO();
		descr.setDescription(description);
		descr.setFkLanguage(languageId);
		// A new first description takes this entity's id and the given language id, but languageId
		// is ignored when a description already exists.
		descr.setId(getId());
		allDescriptions.add(descr);
	} else {
		((LexiconDescriptionVO)allDescriptions.get(0)).setDescription(description);
	}
}

/**
 * @param  lexiconId  The lexiconId to set.
 */
public void setLexiconId(String lexiconId) {
	this.lexiconId = lexiconId;
}

/**
 * @param xmlDoc    The XML document to be used as a factory.
 * @param xmlElement  The XML Element to have the current populated instance added to it.
 * @return  Element
 */
protected Element toXML(Document xmlDoc, Element xmlElement) {
	return toXML( xmlDoc, xmlElement, false );
}


	/**
	 * @param xmlDoc    The XML document to be used as a factory.
	 * @param xmlElement  The XML Element to have the current populated instance added to it.
	 * @param lightXml  Flag to dictate the level of details added to the XML output.  In the case the flag is true, only the first description is added as an attribute to the XML.
	 * @return  Element  The passed in Parent Element.
	 */
	protected Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
	
	    // The base attributes go straight onto the passed element; unlike the subclasses, no child
	    // element is created here.
	    super.toXML(xmlElement, lightXml);
	    
	    xmlElement.setAttribute("lexiconId", getLexiconId());
	    Element fkDescriptionsXML ;
	    
	    if (!lightXml) {
		    fkDescriptionsXML = xmlDoc.createElement("descriptions");
		    xmlElement.appendChild(fkDescriptionsXML);
			for (Iterator itr = getAllDescriptions().iterator(); itr.hasNext();) {
	 	   	 	LexiconDescriptionVO description = (LexiconDescriptionVO) itr.next();
	    	 	description.toXML(xmlDoc, fkDescriptionsXML);
			}
	    } else {
	    	// The light form keeps only the first description, so descriptions in other languages
	    	// are lost on a round trip.
	    	xmlElement.setAttribute("description",getDescription());
	    }
	    
	    return xmlElement;
	}

}
