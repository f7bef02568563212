/*
 * Holds a repeatable family element as a list of strings, sent as the variants part of a VIN
 * request.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variants", propOrder = {"family"})
public class Variants {

  // This field has no @XmlElement, so each list entry is marshalled as its own family element, and
  // an empty list produces none.
  protected List<String> family;

  // The list is created lazily and handed back live, so callers add entries to it because there is
  // no setter.
  public List<String> getFamily() {
    if (family == null) {
      family = new ArrayList<String>();
    }
    return this.family;
  }

}
