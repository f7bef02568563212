package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class provides all the default attributes
 * for persistence in the database as well as for creation/ management
 * of objects by the user
 *
 */

public abstract class EntityVO implements Serializable, Cloneable, Comparable
{
	/**
	 * This constuctor is reserved for initialization of
	 * subclasses.
	 */
	protected EntityVO() {}
	
	/**
	 * This constuctor is reserved for initialization of
	 * subclass with XML definition of the object.
	 *
	 * @param xmlNode
	 */
	protected EntityVO(Node xmlNode) throws VidaException
	{
		Node attribute = null;
		
		// extract id from DOM object
		NamedNodeMap map = xmlNode.getAttributes();
		// A missing "id" attribute leaves the id at its field default, the empty string, not null.
		attribute = map.getNamedItem("id");
		if (attribute != null)
		{
			setId(attribute.getNodeValue());
		}
		
		try
		{
			// A missing or non-numeric "objVersion" both fall back to -1, so a parse failure never
			// aborts construction.
			attribute = map.getNamedItem("objVersion");
			if (attribute != null)
			{
				setObjVersion(Integer.parseInt(attribute.getNodeValue()));
			}
			else
			{
				setObjVersion(-1);
			}
		}
		catch(Exception e)
		{
			setObjVersion(-1);
		}

		try
		{
			// Unlike objVersion, a badly formatted "changed" value is fatal and surfaces as a
			// VidaException with a message key.
			attribute = map.getNamedItem("changed");
			if (attribute != null)
			{
				setChanged(DateHelper.parseDateAndTime(attribute.getNodeValue()));
			}
		}
		catch(Exception e)
	    {
    	    throw new VidaException("error.xmlparsing.dateformat");
	    }

	}

	
	
	/**
	 * Our clone
	 * @return A clone of the object.
	 */
	protected Object clone() throws CloneNotSupportedException
	{
		// The shallow copy already shares id and version; only the Date is mutable, so it is
		// cloned to keep the copies independent.
		EntityVO clonedObject = (EntityVO)super.clone();
		clonedObject.setId(getId());
		clonedObject.setObjVersion(getObjVersion());
		if (getChanged() != null) clonedObject.setChanged((Date)getChanged().clone());

		return clonedObject;
	}

	/**
	 * Compare this object and given object.
	 * @param object - object for comparison.
	 * @return result of comparison.
	 * @throws ClassCastException if object is not of the expected type.
	 */
	public abstract int compareTo(Object object) throws ClassCastException;

	/**
	 * Checks equality of this instance and given instance.
	 * The object equality is defined by objects id equality. If both ids are null then
	 * objects are not equal.
	 * @param obj - object for comparison with this instance.
	 * @return true if and only if this object and given object are equal. Otherwise
	 * false is returned.
	 */
	public boolean equals(Object obj)
	{
		if ((obj == null) || !(obj instanceof EntityVO))
		{
			return false;
		}

		EntityVO entityObj = (EntityVO)obj;
		// Two objects with null ids are never equal, and an object with a null id is not equal to
		// itself.
		return ((getId() != null) && (getId().equals(entityObj.getId())));
	}

	/**
	 * Hash code consistent with equals, derived from the object id.
	 * @return hash code of this instance.
	 */
	public int hashCode()
	{
		return (getId() == null) ? 0 : getId().hashCode();
	}

	// #METHOD: getChanged

	/**
	 * Return date of the change of the object. Can be null if this value
	 * was not set (i.e. for newly created objects).
	 */
	public Date getChanged()
	{
		return changed;
	}

	/**
	 * Converts <code>java.sql.Timestamp</code> instance to <code>java.util.Date</code>
	 * instance.
	 * @param timestamp - SQL timestamp object.
	 * @return <code>java.util.Date</code> instance created from SQL timestamp, null
	 * is returned if the parameter was null.
	 */
	public static Date getDateFromTimestamp(Timestamp timestamp)
	{
		return DateHelper.getDateFromTimestamp(timestamp);
	}

	// #METHOD: getId

	/**
	 * Unique id of this object.
	 * @return - unique id of the object.
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Created lazily, so callers always get a non-null action.
	 */
	public ActionVO getModAction()
	{
		if (action == null) action = new ActionVO();
		return action;
	}

	// #METHOD: getObjVersion

	/**
	 * Object version number. This number is provided for optimistic locking. This object
	 * attribute is increased every time the object is consistently changed.
	 * @return number of object version.
	 */
	public int getObjVersion()
	{
		return objVersion;
	}

	// #METHOD: setChanged

	/**
	 * Sets changed attribute. <code>changed</code> should contain the date of
	 * object's persistence.
 	 * @param changed - date of last object change.
 	 */
	public void setChanged(Date changed)
	{
		this.changed = changed;
	}

	// #METHOD: setId

	/**
	 * Sets the object id - id should be assigned by caller.
	 * @param id - object id.
	 */
	public void setId(String id)
	{
		this.id = id;
	}


	public void setModAction(ActionVO action)
	{
		this.action = action;
	}

	// #METHOD: setObjVersion

	/**
	 * Sets the object version number.
	 * @param objVersion - new object version number.
	 */
	public void setObjVersion(int objVersion)
	{
		this.objVersion = objVersion;
	}
	
	
	/**
	 * Returns string representation of this object consisting of id, change date
	 * and object version. Sub-objects are not represented.
	 * @return string representation of this object that consists of object properties.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("\nId: ");
		buf.append(this.id);
		buf.append("\nChanged: ");
		buf.append(this.changed);
		buf.append("\nObjVersion: ");
		buf.append(this.objVersion);
		
		return buf.toString();
	}

	protected Element toXML(Element parentEl)
	{
		return toXML(parentEl, false);
	}

	protected Element toXML(Element parentEl, boolean shortForm)
	{
		if(!shortForm)
		{
			// In short form no base attributes are written, so the element carries no id, version
			// or date.
			parentEl.setAttribute("id", id);
			parentEl.setAttribute("objVersion", String.valueOf(objVersion));
			// The "changed" attribute is left out when null; parsing it back then leaves the date
			// null.
			if(changed != null)  parentEl.setAttribute("changed", DateHelper.formatDateAndTime(changed));
		}
	
		return parentEl;
	}
	
	private int objVersion = 0;
	private Date changed = null;
	/**
	 * Defaults to the empty string, so compareTo in subclasses that order by id works on new
	 * objects.
	 */
	private String id = "";
	private ActionVO action = null;
	
}
