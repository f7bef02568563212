package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl;

/**
 * Version marker, referenced by the version fields of this package's classes.
 */
public class JAXBVersion
{

    public final static String version = "1.0.5";

}
