/**
 * Puts every element of the bound classes in this package into a single namespace and qualifies
 * local elements with it.
 */
@XmlSchema(namespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/interface", elementFormDefault = XmlNsForm.QUALIFIED)
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
