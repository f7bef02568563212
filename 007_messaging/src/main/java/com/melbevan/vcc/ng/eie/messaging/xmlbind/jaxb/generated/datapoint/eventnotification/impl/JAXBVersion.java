package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.impl;

/**
 * Version marker, referenced by the version fields of this package's classes.
 */
public class JAXBVersion {


    /**
     * Tells the versions of the binding schema used to generate the code.
     * 
     */
    public final static String version = "1.0.5";

}
