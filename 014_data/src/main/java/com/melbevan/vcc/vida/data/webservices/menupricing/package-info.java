/**
 * Places every element bound by this package's classes, nested ones included, in one qualified
 * namespace.
 */
@XmlSchema(namespace = "http://www.volvocars.com/namespaces/menupricing/init/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
