/**
 * Puts every element of the package in the interface namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
