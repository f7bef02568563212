/**
 * Qualifies every element of this package in the namespace the port's parameters use.
 */
@XmlSchema(namespace = "http://vadis.melbevan.com/e3c/partslistservice/types/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
