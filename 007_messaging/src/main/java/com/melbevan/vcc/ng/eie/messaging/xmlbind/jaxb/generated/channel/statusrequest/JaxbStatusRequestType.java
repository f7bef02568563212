package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest;

import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import java.util.List;

/**
 * Content of a status request: a header, a channel ID and wildcard content. The unmarshaller reads
 * the channel ID from a channelID attribute that has no namespace.
 */
public interface JaxbStatusRequestType
{


    /**
     * Gets the value of the header property.
     * 
     * @return
     *         possible object is
     *         {@link JaxbHeaderType }
     *         
     */
    JaxbHeaderType getHeader();

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbHeaderType }
     *     
     */
    void setHeader(JaxbHeaderType value);

    /**
     * Gets the value of the channelID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getChannelID();

    /**
     * Sets the value of the channelID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setChannelID(String value);

	/**
	 * Raw List, so the type of each wildcard item is not checked at compile time.
	 */
	List getAny();
}
