/*
 * Holds the generator version string that this package's classes reference.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl;

public class JAXBVersion {
    public final static java.lang.String version = "1.0.5";
}
