package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One software product sent with the parts added to a parts list (the service's element content is not read by this application).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwProductInfo")
public class SwProductInfo {
}
