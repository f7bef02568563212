package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl;

public class JAXBVersion {

    /**
     * The version string that JaxbArrayTypeImpl.version refers to through this class.
     */
    public final static java.lang.String version = "1.0.6";

}
