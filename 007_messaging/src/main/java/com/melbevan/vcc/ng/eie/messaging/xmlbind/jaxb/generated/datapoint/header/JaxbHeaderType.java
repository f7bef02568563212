package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header;

import java.util.List;

public interface JaxbHeaderType {


    /**
     * Gets the value of the any property.
     * This property contains a list of JAXBObject objects. 
     * The returned list is live, so changes to it are reflected
     * in this object.
     * <p>
     * e.g.)
     * <pre>
     * ...getAny().add(...);
     * getAny().set(2,obj);
     * ...
     * </pre>
     * @return  a java.util.List that allows you to access the content of this 
     * property.
     */
    public List getAny();

    /**
     * Gets the value of the comment property.
     * 
     */
    public String getComment();

    /**
     * Sets the value of the comment property.
     * 
     */
    public void setComment(String value);

    /**
     * Gets the value of the timestamp property.
     * 
     */
    public String getTimestamp();

    /**
     * Sets the value of the timestamp property.
     * 
     */
    public void setTimestamp(String value);

    /**
     * Gets the value of the uniqueID property.
     * 
     */
    public String getUniqueID();

    /**
     * Sets the value of the uniqueID property.
     * 
     */
    public void setUniqueID(String value);

}
