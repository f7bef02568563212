package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl;

public class JAXBVersion {


    /**
     * Version of the JAXB RI the generated code belongs to.
     */
    public static final String version = "1.0.5";

}
