/*
 * Declares a holder with one get/set pair for each supported data kind (integer, bit string,
 * array, UTF-8 string, boolean, real, octet string and struct), where each pair reads or replaces
 * a single object of the matching interface.
 */
package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

public interface JaxbSupportedDataType {

    JaxbIntegerType getInteger();


    void setInteger(JaxbIntegerType value);

    JaxbBitStringType getBitString();


    void setBitString(JaxbBitStringType value);

    JaxbArrayType getArray();


    void setArray(JaxbArrayType value);


    JaxbUTF8StringType getUTF8String();


    void setUTF8String(JaxbUTF8StringType value);


    JaxbBooleanType getBoolean();


    void setBoolean(JaxbBooleanType value);


    JaxbRealType getReal();


    void setReal(JaxbRealType value);

    JaxbOctetStringType getOctetString();


    void setOctetString(JaxbOctetStringType value);


    JaxbStructType getStruct();


    void setStruct(JaxbStructType value);

}
