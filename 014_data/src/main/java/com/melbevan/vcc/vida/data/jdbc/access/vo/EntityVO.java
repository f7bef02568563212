package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is the parent Value Object from the data access layer
 */
public abstract class EntityVO implements Serializable, Cloneable, Comparable<EntityVO> {

    /**
     * Defaults to 0 for objects built in code; the XML constructor uses -1 when the version is
     * missing or unreadable.
     */
    private int objVersion = 0;
    private Date changed = null;
    private String id = "";

    /**	Default Constructor. */
    protected EntityVO() {
    }

    /**
     * Constructor for some shared data from the xmlNode
     *
     * @param xmlNode xmlNode containing all information for the object.
     */
    protected EntityVO(Node xmlNode) throws VidaException {
        // Reads the attributes shared by all subclasses. Subclass constructors read their own
        // attributes after this returns.
        NamedNodeMap attributes = xmlNode.getAttributes();
        Node attribute = null;

        attribute = attributes.getNamedItem("id");
        // A missing id leaves the default "" in place rather than setting null.
        if (attribute != null) {
            setId(attribute.getNodeValue());
        }

        // Any failure here, such as a non-numeric value, is absorbed and marked as -1 instead of
        // aborting the parse.
        try {
            attribute = attributes.getNamedItem("objVersion");
            if (attribute != null) {
                setObjVersion(Integer.parseInt(attribute.getNodeValue()));
            } else {
                setObjVersion(-1);
            }
        } catch (Exception e) {
            setObjVersion(-1);
        }

        // Unlike objVersion, a date that cannot be parsed fails the whole construction. A missing
        // date leaves changed as null.
        try {
            attribute = attributes.getNamedItem("changed");
            if (attribute != null) {
                setChanged(DateHelper.parseDateAndTime(attribute.getNodeValue()));
            }
        } catch (Exception e) {
            throw new VidaException("error.xmlparsing.dateformat");
        }
    }


    /**
     * Returns the ObjectVersion of the EntityVO (Default 0)
     *
     * @return The ObjectVersion
     */
    public int getObjVersion() {
        return objVersion;
    }

    /**
     * Sets the ObjectVersion of the EntityVO
     *
     * @param versionNbr The ObjectVersion
     */
    public void setObjVersion(int versionNbr) {
        this.objVersion = versionNbr;
    }

    /**
     * Returns the ID of the entity (Default "")
     *
     * @return The ID
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the ID of the entity
     *
     * @param id The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the Date when the entity object was changed last time in database
     *
     * @return The Changed date
     */
    public Date getChanged() {
        return changed;
    }

    /**
     * Set the Date when the entity object was changed last time in database
     *
     * @param changed The Changed date
     */
    public void setChanged(Date changed) {
        this.changed = changed;
    }

    /**
     * Tells if the passed by parameter EntityVO is equal to the current object (this).
     *
     * @param obj the EntityVO to test
     * @return true is the passed by parameter EntityVO is equal to the current
     *         object (this), otherwise false.
     */
    public boolean equals(Object obj) {
        // Two entities are equal when their ids match, even if they are different subclasses. The
        // id "" equals another "". A null id is never equal to anything.
        if ((obj != null) && (obj instanceof EntityVO)) {
            EntityVO vo = (EntityVO) obj;
            return ((getId() != null) && getId().equals(vo.getId()));
        }
        return false;
    }

    /**
     * Returns a hash code consistent with equals, based on the id.
     *
     * @return the hash code
     */
    public int hashCode() {
        return (getId() != null) ? getId().hashCode() : 0;
    }

    /**
     * Clones the current object (EntityVO clone)
     *
     * @return The clone object
     */
    protected Object clone() throws CloneNotSupportedException {
        // super.clone already copies the fields shallowly. Only the mutable Date needs a fresh
        // copy so the clone's date can be changed independently.
        EntityVO clonedObject = (EntityVO) super.clone();

        clonedObject.setId(getId());
        clonedObject.setObjVersion(getObjVersion());

        if (getChanged() != null) {
            clonedObject.setChanged((Date) getChanged().clone());
        }

        return clonedObject;
    }

    /**
     * Return a Date object that represents the <code>Timestamp</code> value.
     *
     * @param ts a <code>java.sql.Timestamp</code> object.
     * @return a <code>Date</code> object for the timestamp.
     */
    public static Date getDateFromTimestamp(Timestamp ts) {
        return DateHelper.getDateFromTimestamp(ts);
    }

    /**
     * Dumps all information of the class to an Element in XML format
     *
     * @param xmlElement the element to write to
     * @return Element object
     */
    protected Element toXML(Element xmlElement) {
        return toXML(xmlElement, false);
    }

    /**
     * Dumps all information of the class to an Element in XML format
     *
     * @param xmlElement the element to write to
     * @param lightXml if true, create a light-weight XML (don't include all information
     *  in the document)
     * @return Element object
     */
    protected Element toXML(Element xmlElement, boolean lightXml) {
        // In light mode none of the bookkeeping attributes are written, and the element comes back
        // unchanged.
        if(!lightXml)
        {
            xmlElement.setAttribute("id", this.id);
            xmlElement.setAttribute("objVersion", String.valueOf(this.objVersion));
            // The changed attribute is left out when no date is set, which matches the XML
            // constructor treating it as optional.
            if ( this.changed != null )
                xmlElement.setAttribute("changed", DateHelper.formatDateAndTime(this.changed));
        }
        return xmlElement;
    }

    /**
     * Toggle information to a string in a readable format
     *
     * @return String readable format
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("\nId: ");
        buffer.append(id);
        buffer.append("\nChanged: ");
        buffer.append(changed);
        buffer.append("\nObjVersion: ");
        buffer.append(objVersion);
        return buffer.toString();
    }

    /**
     * Implements the compareTo method of the Comparable interface.
     *
     * @param obj an EntityVO to compare this object to
     * @return an int less than or equal to or greater than zero if the object passed
     * 		   in parameter appears before or equal to or after this object
     * @throws ClassCastException if the passed in parameter is not of the expected type
     */
    public abstract int compareTo(EntityVO obj) throws ClassCastException;
}
