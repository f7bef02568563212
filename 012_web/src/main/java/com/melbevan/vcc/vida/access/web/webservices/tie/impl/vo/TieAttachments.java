/*
 * Collects TieAttachment objects in insertion order and renders them inside one <attachments>
 * element. Each child's toXml output is appended directly after the previous one.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holder for the TieAttachment objects. 
 * 
 */
public class TieAttachments {

  private Collection attachments = new ArrayList();

  public void addAttachment(final TieAttachment attachment) {
    this.attachments.add(attachment);
  }

  public Collection getAttachments() {
    return attachments;
  }

  public int size() {
    return attachments.size();
  }

  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    final Iterator i = attachments.iterator();
    boolean moreThanZero = false;
    // The wrapper is opened only when a first element exists, so an empty holder yields an empty
    // string. An attachment without bytes still contributes nothing inside the wrapper.
    if (i.hasNext()) {
      moreThanZero = true;
      answer.append("<attachments>\n");
    }
    while (i.hasNext()) {
      final TieAttachment attachment = (TieAttachment) i.next();
      answer.append(attachment.toXml());
    }
    if (moreThanZero) {
      answer.append("</attachments>");
    }
    return answer.toString();
  }
}

/* end of file */
