/**
 * Places every element bound in this package in one namespace and qualifies local elements with
 * it.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.administration.checkforsync;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
