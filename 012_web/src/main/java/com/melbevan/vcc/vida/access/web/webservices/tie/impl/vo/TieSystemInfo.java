/*
 * Holds the request context as optional string fields plus a list of symptom codes, and renders
 * them as one <system_info> element. The setters store values as given, null included. toXml adds
 * an escaped child tag only for each field that is non-null and non-empty. It returns the
 * self-closing form when no child was added. The order of children in the output is fixed by
 * toXml, not by the order of setter calls.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

import java.util.Iterator;
import java.util.List;

/**
 * TIE system information.
 * 
 */
public class TieSystemInfo {

  /**
   * Every string field starts as an empty string, so a fresh instance renders as <system_info/>
   * until something is set.
   */
  private String user_id = "";
  private String edition = "";
  private String version = "";
  private String partner_group = "";
  private String language = "";
  private String client_id = "";
  private String function_group = "";
  private String info_type_qualifier_id = "";
  private String topic = "";
  private String ie_no = "";
  private String sub_ie_no = "";
  private String ie_date = "";
  private String testgrp_id = "";
  private String ct_version = "";
  /**
   * Unlike the string fields, this starts as null, and toXml skips it when null or empty. Any
   * element type is accepted, because each element is turned into text with String.valueOf.
   */
  private List symptom_codes = null;

  public String getClient_id() {
    return client_id;
  }

  public String getCt_version() {
    return ct_version;
  }

  public String getEdition() {
    return edition;
  }

  public String getFunction_group() {
    return function_group;
  }

  public String getIe_date() {
    return ie_date;
  }

  public String getIe_no() {
    return ie_no;
  }

  public String getInfo_type_qualifier_id() {
    return info_type_qualifier_id;
  }

  public String getLanguage() {
    return language;
  }

  public String getPartner_group() {
    return partner_group;
  }

  public String getSub_ie_no() {
    return sub_ie_no;
  }

  /**
   * Returns the stored list itself, so changes made through it show up in later toXml output.
   */
  public List getSymptom_codes() {
    return symptom_codes;
  }

  public String getTestgrp_id() {
    return testgrp_id;
  }

  public String getTopic() {
    return topic;
  }

  public String getUser_id() {
    return user_id;
  }

  public String getVersion() {
    return version;
  }

  public void setClient_id(final String value) {
    this.client_id = value;
  }

  public void setCt_version(final String value) {
    this.ct_version = value;
  }

  public void setEdition(final String value) {
    this.edition = value;
  }

  public void setFunction_group(final String value) {
    this.function_group = value;
  }

  public void setIe_date(final String value) {
    this.ie_date = value;
  }

  public void setIe_no(final String value) {
    this.ie_no = value;
  }

  public void setInfo_type_qualifier_id(final String value) {
    this.info_type_qualifier_id = value;
  }

  public void setLanguage(final String value) {
    this.language = value;
  }

  public void setPartner_group(final String value) {
    this.partner_group = value;
  }

  public void setSub_ie_no(final String value) {
    this.sub_ie_no = value;
  }

  public void setSymptom_codes(final List symptomCodes) {
    this.symptom_codes = symptomCodes;
  }

  public void setTestgrp_id(final String value) {
    this.testgrp_id = value;
  }

  public void setTopic(final String value) {
    this.topic = value;
  }

  public void setUser_id(final String value) {
    this.user_id = value;
  }

  public void setVersion(final String value) {
    this.version = value;
  }

  public String toXml() {
    // Set by every branch that emits a child tag. The buffer is built regardless and is discarded
    // at the end if this stays false.
    boolean atLeastOneField = false;
    final StringBuffer answer = new StringBuffer();
    answer.append("<system_info>\n");
    // Only this child is followed by a newline. The others are written back to back on one line,
    // which changes whitespace but not structure.
    if ((user_id != null) && (user_id.length() > 0)) {
      answer.append("<user_id>");
      answer.append(escapeXml(user_id));
      answer.append("</user_id>\n");
      atLeastOneField = true;
    }
    if ((edition != null) && (edition.length() > 0)) {
      answer.append("<edition>");
      answer.append(escapeXml(edition));
      answer.append("</edition>");
      atLeastOneField = true;
    }
    if ((version != null) && (version.length() > 0)) {
      answer.append("<version>");
      answer.append(escapeXml(version));
      answer.append("</version>");
      atLeastOneField = true;
    }
    if ((partner_group != null) && (partner_group.length() > 0)) {
      answer.append("<partner_group>");
      answer.append(escapeXml(partner_group));
      answer.append("</partner_group>");
      atLeastOneField = true;
    }
    if ((language != null) && (language.length() > 0)) {
      answer.append("<language>");
      answer.append(escapeXml(language));
      answer.append("</language>");
      atLeastOneField = true;
    }
    if ((client_id != null) && (client_id.length() > 0)) {
      answer.append("<client_id>");
      answer.append(escapeXml(client_id));
      answer.append("</client_id>");
      atLeastOneField = true;
    }
    // A function group of exactly "0000" counts as absent: it is left out and does not set
    // atLeastOneField. So an instance whose only value is "0000" renders as <system_info/>.
    if ((function_group != null) && (function_group.length() > 0)
        && !"0000".equals(function_group)) {
      answer.append("<function_group>");
      answer.append(escapeXml(function_group));
      answer.append("</function_group>");
      atLeastOneField = true;
    }
    if ((info_type_qualifier_id != null)
        && (info_type_qualifier_id.length() > 0)) {
      answer.append("<info_type_qualifier_id>");
      answer.append(escapeXml(info_type_qualifier_id));
      answer.append("</info_type_qualifier_id>");
      atLeastOneField = true;
    }
    if ((topic != null) && (topic.length() > 0)) {
      answer.append("<topic>");
      answer.append(escapeXml(topic));
      answer.append("</topic>");
      atLeastOneField = true;
    }
    if ((ie_no != null) && (ie_no.length() > 0)) {
      answer.append("<ie_no>");
      answer.append(escapeXml(ie_no));
      answer.append("</ie_no>");
      atLeastOneField = true;
    }
    if ((sub_ie_no != null) && (sub_ie_no.length() > 0)) {
      answer.append("<sub_ie_no>");
      answer.append(escapeXml(sub_ie_no));
      answer.append("</sub_ie_no>");
      atLeastOneField = true;
    }
    if ((ie_date != null) && (ie_date.length() > 0)) {
      answer.append("<ie_date>");
      answer.append(escapeXml(ie_date));
      answer.append("</ie_date>");
      atLeastOneField = true;
    }
    if ((testgrp_id != null) && (testgrp_id.length() > 0)) {
      answer.append("<testgrp_id>");
      answer.append(escapeXml(testgrp_id));
      answer.append("</testgrp_id>");
      atLeastOneField = true;
    }
    if ((ct_version != null) && (ct_version.length() > 0)) {
      answer.append("<ct_version>");
      answer.append(escapeXml(ct_version));
      answer.append("</ct_version>");
      atLeastOneField = true;
    }
    // Example: codes [12, "a<b"] give
    // <symptom_codes><csc_code>12</csc_code><csc_code>a&lt;b</csc_code></symptom_codes>.
    if ((symptom_codes != null) && (symptom_codes.size() > 0)) {
      answer.append("<symptom_codes>");
      final Iterator it = symptom_codes.iterator();
      while (it.hasNext()) {
        answer.append("<csc_code>");
        answer.append(escapeXml(String.valueOf(it.next())));
        answer.append("</csc_code>");
      }
      answer.append("</symptom_codes>");
      atLeastOneField = true;
    }
    answer.append("</system_info>\n");
    // Example: user_id "u1" alone gives "<system_info>\n<user_id>u1</user_id>\n</system_info>\n".
    // With nothing set, the prebuilt opening and closing tags are discarded in favour of the short
    // form.
    if (atLeastOneField) {
      return answer.toString();
    }
    return "<system_info/>\n";
  }

  /**
   * Each of & < > " ' becomes its entity and every other char is copied, so "O'K" becomes
   * "O&apos;K". A null argument is returned as null.
   */
  private static String escapeXml(final String value) {
    if (value == null) {
      return null;
    }
    final StringBuffer out = new StringBuffer(value.length());
    for (int k = 0; k < value.length(); k++) {
      final char c = value.charAt(k);
      switch (c) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&apos;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }
}

/* end of file */
