package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl;

public class JAXBVersion {
    /**
     * Referenced by the version field of the implementation classes in this package.
     */
    public final static java.lang.String version = "1.0.5";
}
