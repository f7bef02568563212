/**
 * Puts every JAXB element of this package in the interface namespace, namespace-qualified.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
