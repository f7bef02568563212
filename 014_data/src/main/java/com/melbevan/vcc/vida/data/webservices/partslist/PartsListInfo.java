package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One parts list as the parts list service lists it (the service's element content is not read by this application).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartsListInfo")
public class PartsListInfo {
}
