package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl;

/**
 * Identifies the version number of this JAXB binding.
 * 
 */
public class JAXBVersion {

    public final static String version = "1.0.5";

}
