package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.impl;

/**
 * Version of the JAXB runtime.
 * 
 */
public class JAXBVersion {

    public final static String version="1.0.5";
}
