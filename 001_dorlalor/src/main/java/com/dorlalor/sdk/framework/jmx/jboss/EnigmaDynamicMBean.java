/*
 * Supplies a base for JMX dynamic MBeans. Subclasses provide getMBeanInfo, invoke and
 * getAttribute, and this class builds the bulk getAttributes and setAttributes on top of the
 * single-attribute calls. Both bulk calls handle one item at a time and log each item that fails
 * with a JMException at warning priority. They return only the items that succeeded, so a caller
 * gets a partial list rather than an exception.
 */
package com.dorlalor.sdk.framework.jmx.jboss;

import com.dorlalor.sdk.framework.logger.Logger;

import java.util.Iterator;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

/**
 * Base class for dynamic MBeans
 */
public abstract class EnigmaDynamicMBean implements DynamicMBean
{


	  static final boolean READABLE = true;
	  static final boolean WRITEABLE = true;
	  static final boolean IS_GETTER = true;

	  protected static final String STATE_ATTRIBUTE_NAME = "State";

	  protected String m_stateAttrValue = null;
	  protected String m_sClassName = null;

	  // --------------------------------------------------------------------------------------
	  /*
	   * Creates a new EnigmaDynamicMBean instance.
	   */
	  public EnigmaDynamicMBean()
	  {

		  m_stateAttrValue = null;
		  // Holds the runtime subclass name, not this base class, because getClass is resolved on
		  // the actual instance.
		  m_sClassName = getClass().getName();

	  }

	  // --------------------------------------------------------------------------------------
	  /**
	   * Returns the values of the named attributes; attributes that cannot be read are logged and skipped.
	   */
	  public AttributeList getAttributes(String[] a_attributesNames)
	  {
	    // A null array is rejected outright, while an empty array yields an empty list.
	    if (a_attributesNames == null)
	    {
	      throw new IllegalArgumentException("null attribute array");
	    }

	    AttributeList attributeList = new AttributeList();

	    for (int i = 0; i < a_attributesNames.length; i++)
	    {
	      try
	      {
	        Attribute attribute = new Attribute(a_attributesNames[i], this.getAttribute(a_attributesNames[i]));

	        attributeList.add(attribute);
	      }
	      catch (JMException e)
	      {
	        // AttributeNotFoundException, MBeanException and ReflectionException all extend
	        // JMException, so any of them drops only this name from the result; runtime exceptions
	        // still propagate to the caller.
	        Logger.log(this, Logger.WARN_PRIORITY, "jmx.retrieve.attributes.failed", a_attributesNames[i], e.getMessage());
	      }
	    }

	    return attributeList;
	  }
	  // --------------------------------------------------------------------------------------
	  public void setAttribute (Attribute a_attribute)
	    throws ReflectionException, MBeanException, InvalidAttributeValueException, AttributeNotFoundException
	  {
	  }

	  // --------------------------------------------------------------------------------------
	  /**
	   * Sets the given attributes and returns those that were set; failures are logged and skipped.
	   */
	  public AttributeList setAttributes(AttributeList a_attributeList)
	  {
	    if (a_attributeList == null)
	    {
	      throw new IllegalArgumentException("null attribute list");
	    }

	    AttributeList resultAttrList = new AttributeList();

	    Attribute attr = null;
	    for (Iterator iter = a_attributeList.iterator(); iter.hasNext();)
	    {
	      try
	      {
	        attr = (Attribute) iter.next();
	        // The attribute enters the result only if setAttribute returns normally; with the base
	        // setAttribute, whose body is empty, every element is returned.
	        this.setAttribute(attr);

	        resultAttrList.add(attr);
	      }
	      catch (JMException e)
	      {
	        // attr was assigned before setAttribute ran, so the logged name is the one whose set
	        // failed.
	        Logger.log(this, Logger.WARN_PRIORITY, "jmx.set.attributes.failed", attr.getName(), e.getMessage());
	      }
	    }

	    return resultAttrList;
	  }


/**
 * Subclasses supply the metadata, the operations and the single-attribute read that the bulk
 * methods above rely on.
 */
public abstract MBeanInfo getMBeanInfo();
public abstract Object invoke (String a_actionName, Object[] a_params, String[] a_signature) throws MBeanException, ReflectionException;
public abstract Object getAttribute (String a_attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException;

}
