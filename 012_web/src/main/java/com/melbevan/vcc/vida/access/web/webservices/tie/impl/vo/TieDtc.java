/*
 * Holds one diagnostic trouble code as three strings and renders them as a <dtc> element. Every
 * field always appears, even when empty, with each value escaped and placed on its own line
 * between tab-indented tags.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

/**
 * TIE DTC.
 * 
 */
public class TieDtc {

  /**
   * These match the values the VADISData description lists for intermittent. Nothing in this class
   * checks setIntermittent against them.
   */
  public static final String I = "I";
  public static final String P = "P";

  private String system = "";
  private String hex_code = "";
  private String intermittent = "";

  public String getHex_code() {
    return hex_code;
  }

  public String getIntermittent() {
    return intermittent;
  }

  public String getSystem() {
    return system;
  }

  public void setHex_code(final String value) {
    this.hex_code = value;
  }

  public void setIntermittent(final String value) {
    this.intermittent = value;
  }

  public void setSystem(final String value) {
    this.system = value;
  }

  /**
   * Example: system "A", hex_code "1F" and intermittent "I" give <dtc>, then a tab and <system>,
   * then A, then a tab and </system> on separate lines, and so on. The newlines and tabs around
   * each value become part of that element's text.
   */
  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    answer.append("<dtc>\n");
    answer.append("\t<system>\n");
    answer.append(escapeXml(system));
    answer.append("\n");
    answer.append("\t</system>\n");
    answer.append("\t<hex_code>\n");
    answer.append(escapeXml(hex_code));
    answer.append("\n");
    answer.append("\t</hex_code>\n");
    answer.append("\t<intermittent>\n");
    answer.append(escapeXml(intermittent));
    answer.append("\n");
    answer.append("\t</intermittent>\n");
    answer.append("</dtc>\n");
    return answer.toString();
  }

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
