package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object for one Struts page element, ordered and compared by name only, with a numeric
 * permission type that uses the PERMISSIONTYPE_* constants.
 */
public class StrutsPageElementVO extends EntityVO implements Comparable, IPromptable {

    private String                  name                        = "";
    private String                  description                 = "";
    private StrutsActionFormClassVO strutsActionFormClass       = null;
    public static final int         PERMISSIONTYPE_NA           = 0;
    public static final int         PERMISSIONTYPE_VIEW         = 1;
    public static final int         PERMISSIONTYPE_EDIT         = 2;
    private int                     permissionType              = PERMISSIONTYPE_NA;
    public static final String      NODE_NAME                   = "StrutsPageElement";

    /**
     * The default constructor creates an empty form class so that getStrutsActionFormClass() is
     * non-null until a setter replaces it.
     */
    public StrutsPageElementVO() {
        this.strutsActionFormClass = new StrutsActionFormClassVO();
    }
    
    /**
     * Erzeugt eine StrutsPageElementVO aus dem uebergebnenen Node
     * 
     * @param xmlNode Der Node aus dem die Daten gelesen werden
     * @throws VidaException, bei der Initialisierung des Objektes 
     */
    public StrutsPageElementVO(final Node xmlNode) throws VidaException {
        super(xmlNode);
        this.strutsActionFormClass = new StrutsActionFormClassVO();

        final NamedNodeMap attributes = xmlNode.getAttributes();
        // name, description and fkStrutsActionFormClass are required: if any attribute is absent,
        // getNamedItem returns null and the call throws NullPointerException.
        setName(attributes.getNamedItem("name").getNodeValue());
        setDescription(attributes.getNamedItem("description").getNodeValue());

        getStrutsActionFormClass().setId(
            attributes.getNamedItem("fkStrutsActionFormClass")
                .getNodeValue());
        
        // permissionType is optional. When it is absent, the field keeps PERMISSIONTYPE_NA.
        final Node permissionTypeNode = attributes.getNamedItem("permissionType");
        if(permissionTypeNode != null) {
        	// A non-numeric value such as "x" falls back to PERMISSIONTYPE_NA. A numeric value
        	// outside 0..2, such as "7", is stored unchanged.
        	try {
        		setPermissionType(Integer.parseInt(permissionTypeNode.getNodeValue())); 
        	} catch (Exception e) {
				setPermissionType(PERMISSIONTYPE_NA);
			}
        }

    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
        // Compares by name only, so this ordering matches equals. A null name throws
        // NullPointerException.
        if (!(obj instanceof StrutsPageElementVO)) {
            throw new ClassCastException();
        }

        final StrutsPageElementVO vo = (StrutsPageElementVO)obj;

        return (getName().compareTo(vo.getName()));
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {

        // instanceof is already false for null, so the null check after it never decides the
        // result.
        if (!(obj instanceof StrutsPageElementVO) || (obj == null)) {
            return false;
        } else {
            StrutsPageElementVO vo = (StrutsPageElementVO)obj;

            // No hashCode is shown alongside this name-based equals.
            return (getName().equals(vo.getName()));
        }
    }

    /**
     * Getter for property description.
     * 
     * @return Value of property description.
     */
    public String getDescription() {
        return this.description;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return this.getName();
    }

    /**
     * Getter for property name.
     * 
     * @return Value of property name.
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * @return the permissionType
     */
    public int getPermissionType() {
        return this.permissionType;
    }

    /**
     * @return the strutsActionFormClass
     */
    public StrutsActionFormClassVO getStrutsActionFormClass() {
        return this.strutsActionFormClass;
    }

    /**
     * Setter for property description.
     * 
     * @param description New value of property description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Setter for property name.
     * 
     * @param name New value of property name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param permissionType the permissionType to set
     */
    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * @param strutsActionFormClass the strutsActionFormClass to set
     */
    public void setStrutsActionFormClass(
            StrutsActionFormClassVO strutsActionFormClass) {
        this.strutsActionFormClass = strutsActionFormClass;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document, org.w3c.dom.Element)
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
    	// The two-argument form always writes full XML (lightXml = false).
    	return toXML(xmlDoc, xmlElement, false);
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document, org.w3c.dom.Element)
     */
    public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
        // Dieses Element
        final Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // The inherited attributes are written first, so they appear before name and description
        // on the element.
        super.toXML(xmlThis, lightXml);

        // Weitere Details des Elements
        xmlThis.setAttribute("name", getName());
        xmlThis.setAttribute("description", getDescription());

        // Und das verknuepfte Objekt
        xmlThis.setAttribute("fkStrutsActionFormClass", getStrutsActionFormClass().getId());

        // Written as its decimal string so that the Node constructor's Integer.parseInt can read
        // it back.
        xmlThis.setAttribute("permissionType", String.valueOf(getPermissionType()));
        
        xmlElement.appendChild(xmlThis);

        // Returns the parent element, not the new child, so callers can chain further appends onto
        // the same parent.
        return xmlElement;

    }

}
