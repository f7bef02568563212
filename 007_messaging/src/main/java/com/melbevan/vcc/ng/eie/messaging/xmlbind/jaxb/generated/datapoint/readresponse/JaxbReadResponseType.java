package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;

import java.util.List;

/**
 * 
 *             Simple type for syncing/updating the state of a data point held in the VCC.
 *           
 */
public interface JaxbReadResponseType {


    /**
     * 
     *             Any number of well-formed XML elements, defined in namespaces other than the namespace defined for the Open XML
     *             messaging protocol.
     *           
     * Gets the value of the any property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for
     * the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Element }
     * {@link Object }
     * 
     */
    public List getAny();

    /**
     * 
     *             Element to encapsulate the data being read or written.
     *           
     * Gets the value of the data property.
     * 
     * @return
     *     allowed object is
     *     {@link JaxbSupportedDataType }
     *     
     */
    public JaxbSupportedDataType getData();

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbSupportedDataType }
     *     
     */
    public void setData(JaxbSupportedDataType value);

    /**
     * 
     *             Boolean used to indicate the success/failure of the requested operation.
     *           
     * Gets the value of the success property.
     * 
     * @return
     *     allowed object is
     *     {@link JaxbBooleanType }
     *     
     */
    public JaxbBooleanType getSuccess();

    /**
     * Sets the value of the success property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbBooleanType }
     *     
     */
    public void setSuccess(JaxbBooleanType value);

    /**
     * 
     *             The error code returned when the request has not been successful.
     *           
     * Gets the value of the errorCode property.
     * 
     * @return
     *     allowed object is
     *     {@link ErrorType }
     *     
     */
    public ErrorType getErrorCode();

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ErrorType }
     *     
     */
    public void setErrorCode(ErrorType value);

    /**
     * 
     *             The header containing all the information required to transmit a message to the VCC.
     *           
     * Gets the value of the header property.
     * 
     * @return
     *     allowed object is
     *     {@link JaxbHeaderType }
     *     
     */
    public JaxbHeaderType getHeader();

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbHeaderType }
     *     
     */
    public void setHeader(JaxbHeaderType value);

}
