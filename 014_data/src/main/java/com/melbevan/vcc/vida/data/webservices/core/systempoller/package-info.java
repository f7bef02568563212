/**
 * Binds this package's JAXB types to the poller interface namespace and qualifies elements by
 * default.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.core.systempoller;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
