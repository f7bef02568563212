/**
 * Puts this package's JAXB elements in the interface namespace, qualified, except where a field
 * names its own namespace.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
