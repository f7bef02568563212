package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest;

import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import java.util.List;

/**
 * <p>Java content class for JaxbChannelOperationModeRequestType complex type.
 */
public interface JaxbChannelOperationModeRequestType {

    /**
     * Gets the value of the any property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java content tree.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    jaxbChannelOperationModeRequestType.getAny().add(newItem);
     * </pre>
     */
    public List getAny();

    /**
     * Gets the value of the operationMode property.
     * 
     * @return
     *         possible object is
     *         {@link OperationModeType }
     * 
     */
    public OperationModeType getOperationMode();

    /**
     * Sets the value of the operationMode property.
     * 
     * @param value
     *        allowed object is
     *        {@link OperationModeType }
     * 
     */
    public void setOperationMode(OperationModeType value);

    /**
     * Gets the value of the channelId property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getChannelId();

    /**
     * Sets the value of the channelId property.
     * 
     * @param value
     *        allowed object is
     *        {@link String }
     * 
     */
    public void setChannelId(String value);

    /**
     * Gets the value of the header property.
     * 
     * @return
     *         possible object is
     *         {@link JaxbHeaderType }
     * 
     */
    public JaxbHeaderType getHeader();

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *        allowed object is
     *        {@link JaxbHeaderType }
     * 
     */
    public void setHeader(JaxbHeaderType value);

}
