/*
 * Declares the content of a channel operation mode response: a header, a channel id string, a
 * success flag and a list of extra content. Each of the first three has a matching getter and
 * setter.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse;

public interface JaxbChannelOperationModeType {


    /**
     * There is no setter for this raw List, so callers reach that content only through the list
     * this returns.
     */
    java.util.List getAny();

    com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType getSuccess();

    void setSuccess(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType param);

    java.lang.String getChannelId();

    void setChannelId(java.lang.String param);

    com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType getHeader();

    void setHeader(com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType param);

}
