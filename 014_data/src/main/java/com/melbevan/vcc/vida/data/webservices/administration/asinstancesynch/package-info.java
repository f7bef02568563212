/**
 * Binds this package's types to the vo namespace and makes local elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
