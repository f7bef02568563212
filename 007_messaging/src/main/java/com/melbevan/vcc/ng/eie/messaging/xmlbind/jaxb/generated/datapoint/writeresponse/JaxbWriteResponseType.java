/*
 * Declares the contents of a write response: a success flag, an error code and a header, each with
 * a getter and a setter, plus a List from getAny that has only a getter. The package's
 * ObjectFactory creates the implementations, which are filled during unmarshalling or by callers
 * before marshalling.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;

import java.util.List;

/**
 * With no setter for getAny, the only way this interface offers to change that content is through
 * the returned List itself. The List is raw, so its element types are not checked at compile time.
 */
public interface JaxbWriteResponseType {


    /**
     * 
     * return
     *     property List
     */
    List getAny();

    /**
     * 
     * return
     *     property com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType
     */
    JaxbBooleanType getSuccess();

    /**
     * 
     * param value
     *     com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType
     */
    void setSuccess(JaxbBooleanType value);

    /**
     * 
     * return
     *     property com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType
     */
    ErrorType getErrorCode();

    /**
     * 
     * param value
     *     com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType
     */
    void setErrorCode(ErrorType value);

    /**
     * 
     * return
     *     property com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType
     */
    JaxbHeaderType getHeader();

    /**
     * 
     * param value
     *     com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType
     */
    void setHeader(JaxbHeaderType value);

}
