/*
 * Keeps TieDtc objects in a list and renders them inside a single <dtcs> element by concatenating
 * each element's toXml output. An empty list renders as an empty string.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holder for the TieDtc objects.
 * 
 */
public class TieDtcs {

  private Collection dtcs = new ArrayList();

  public void addDtc(final TieDtc dtc) {
    this.dtcs.add(dtc);
  }

  public Collection getDtcs() {
    return dtcs;
  }

  /**
   * Replaces the list with the given collection. toXml casts every element to TieDtc, so the
   * collection must hold only TieDtc objects, and size and toXml need it to be non-null.
   */
  public void setDtcs(final Collection collection) {
    this.dtcs = collection;
  }

  public int size() {
    return dtcs.size();
  }

  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    final Iterator i = dtcs.iterator();
    boolean moreThanZero = false;
    if (i.hasNext()) {
      moreThanZero = true;
      answer.append("<dtcs>\n");
    }
    while (i.hasNext()) {
      final TieDtc dtc = (TieDtc) i.next();
      answer.append(dtc.toXml());
    }
    if (moreThanZero) {
      answer.append("</dtcs>");
    }
    return answer.toString();
  }
}

/* end of file */
