package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Value Object for a Struts action form class with its actions and page elements
 */
public class StrutsActionFormClassVO extends EntityVO implements Comparable, IPromptable {

	/**
	 * Struts form class with its actions and page elements. Ordered by and equal on name.
	 */
	private String name = "";
	private String description = "";
	private String className = ""; 
	private List actions = null;
	private List pageElements = null;
	
	/**
	 * Constants
	 */
	public static final String NODE_NAME = "StrutsActionClass";
	/**
	 * Constructor.
	 */
	public StrutsActionFormClassVO() {
		super();
		actions = new Vector();
		pageElements = new Vector();
	}
	
	/**
	 * Constructor.
	 * @param xmlNode
	 * @throws VidaException
	 */
	public StrutsActionFormClassVO(Node xmlNode) throws VidaException {
		super(xmlNode);
		actions = new Vector();
		pageElements = new Vector();
        NamedNodeMap attributes = xmlNode.getAttributes();
        // name, description and className are required attributes.
        setName( attributes.getNamedItem("name").getNodeValue());
        setDescription( attributes.getNamedItem("description").getNodeValue());
        setClassName( attributes.getNamedItem("className").getNodeValue());
        
        // Only direct children named "actions" and "pageElements" are read. Other nodes, such as
        // whitespace text, are skipped. A repeated container adds to the same list.
        NodeList children = xmlNode.getChildNodes();
        Node listNode = null;
        for (int i = 0; i < children.getLength(); i++) {
        	listNode = children.item(i);
            if (listNode.getNodeName().equals("actions")){
                NodeList actionNodes = listNode.getChildNodes();
            	for (int j = 0; j < actionNodes.getLength(); j++) {
            		Node actionNode = actionNodes.item(j);
            		if (actionNode.getNodeName().equals("StrutsAction")){
            			actions.add(new StrutsActionVO(actionNode));
            		}
            	}
            }
            
            if (listNode.getNodeName().equals("pageElements")){
                NodeList pageElementNodes = listNode.getChildNodes();
            	for (int j = 0; j < pageElementNodes.getLength(); j++) {
            		Node pageElementNode = pageElementNodes.item(j);
            		if (pageElementNode.getNodeName().equals("StrutsPageElement")){
            			pageElements.add(new StrutsPageElementVO(pageElementNode));
            		}
            	}
            }
        }
	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) throws ClassCastException{
		// if the ojbect is not a StrutsActionFormClassVO throw an 
		// java.lang.ClassCastException
		if( !(obj instanceof StrutsActionFormClassVO) ) {
			throw new ClassCastException();
		}

		StrutsActionFormClassVO vo = (StrutsActionFormClassVO)obj;
		
        return this.getName().compareTo( vo.getName() );
		
	}
	 
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
		// Null objects are never equal
		if( obj == null )
			return false;

		/*
		 * Determine if the two given objects have the same type and
		 * that their key (i.e. name) values are equal.
		 */
		if( obj instanceof StrutsActionFormClassVO ) {
			StrutsActionFormClassVO actionFormClassVO = (StrutsActionFormClassVO)obj;
			return this.getName().equals( actionFormClassVO.getName() );
		}
		return false;
    }

    /**
     * @return actions.
     */
    public List getActions() {
    	return actions;
    }
    
	/**
	 * @return Returns the class name.
	 */
	public String getClassName() {
		return className;
	} 
	
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
	 */
	public String getDescription(){ 
	    return description;
	} 
	
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey(){
	    return this.getName();
	}

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    
	/**
	 * @return pageElements.
	 */
	public List getPageElements() {
		return pageElements;
	}
	/**
	 * @param pActions action list
	 */
	public void setActions( List pActions){ 
		actions = pActions;
	}
	
	/**
	 * @param pClassName The class name to set.
	 */
	public void setClassName( String pClassName){ 
		className = pClassName;
	} 

	/**
	 * @param pDescription The description to set.
	 */
	public void setDescription( String pDescription){ 
		description = pDescription;
	} 
	
    /**
     * @param pName The name to set.
     */
    public void setName( String pName){ 
        name = pName;
    }
    
	/**
	 * @param pPageElements The pageElements to set.
	 */
	public void setPageElements( List pPageElements){ 
		pageElements = pPageElements;
	} 
	
	

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		
		return toXML(xmlDoc, xmlElement, false);
	}
	
	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXML) {
		Element xmlThis = xmlDoc.createElement( NODE_NAME );

		super.toXML(xmlThis, lightXML);

		xmlThis.setAttribute("name", String.valueOf( name ));
		xmlThis.setAttribute("description", String.valueOf( description ));
		xmlThis.setAttribute("className", String.valueOf( className ));
		// The containers are always written, even when empty, so the reader finds the same
		// structure.
		Element actionsXML = xmlDoc.createElement("actions");
		xmlThis.appendChild( actionsXML );
		
		// add the actions if there any
		Iterator itrActions = actions.iterator();
		while( itrActions.hasNext() ) {
			StrutsActionVO actionVo = (StrutsActionVO)itrActions.next();
			actionVo.toXML(xmlDoc, actionsXML);
		}
		
		Element pageElementsXML = xmlDoc.createElement("pageElements");
		xmlThis.appendChild( pageElementsXML );
		
		// add the page elements if there any
		Iterator itrPageElements = pageElements.iterator();
		while( itrPageElements.hasNext() ) {
			// Page elements are written through the EntityVO single-argument toXML, not through a
			// typed call.
			EntityVO entity = (EntityVO)itrPageElements.next();
			entity.toXML(pageElementsXML);
		}
		
        xmlElement.appendChild(xmlThis); 

		return xmlElement;
	}
}
