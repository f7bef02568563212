/**
 * Puts this package's XML elements in the namespace ending in vo and namespace-qualifies local
 * element names, matching the wrappers.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.administration.dataexporter;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
