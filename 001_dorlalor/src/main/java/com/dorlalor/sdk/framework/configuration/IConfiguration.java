package com.dorlalor.sdk.framework.configuration;

import java.util.Iterator;

/**
 * This interface allows XML Configuration files navigation.
 *
 * It masks the Configuration implementation
 * 
  
 */
public interface IConfiguration
{
    /**
     * @return the name of the element
     */
    public String getElementName();

    /**
     * @return the child of the current element with the designated name
     */
    public IConfiguration getChild(String a_sName);

    /**
     * @return the list of element's children of the current element
     *         with the designated name in parameter
     */
    public Iterator/*[IConfiguration]*/ getChildren(String a_sName);

    /**
     * @return the list of all elements's children of the current element
     */
    public Iterator/*[IConfiguration]*/ getChildren();

     /**
     * @return the attribute of an element according to 
     *         its designated name in parameter
     */
    public String getAttribute(String a_sName) 
        throws ConfigurationException;

     /**
     * This method is similar to getAttribute() but it can be used 
     * when the attribute may not be defined on the element.
     * @return the attribute of the element according to 
     *         its designated name in parameter ; and if 
     *         this attribute is not defined we return 
     *         the given default value
     *
     * @see #getAttribute(String)
     */
    public String getAttribute(String a_sName, String a_sDefaultValue);
	

    /**
     * @return the value of the current element
     */
    public String getValue();

    /**
     * @return the name of the attributes of the current element
     */
    public Iterator/*[String]*/ getAttributeNames();
    
    /**
    * @return the location of the parsed source (filepath or URL)  
    */
    public String getLocation();
}
