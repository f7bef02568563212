/*
 * Holds the binding runtime version string for this generated package.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl;

public class JAXBVersion {
    final static public String version = "1.0.5";
}
