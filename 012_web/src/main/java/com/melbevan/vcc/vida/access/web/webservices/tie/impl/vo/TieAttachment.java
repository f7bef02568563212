/*
 * Holds one file's bytes together with its name and extension, and renders them as an <attachment>
 * XML fragment. In that fragment, file_size is the byte count and b64file is the output of
 * Base64Coder.encode on the bytes. The setters store values as given, and the array is kept by
 * reference, so later changes by the caller show up in the output. toXml writes nothing while no
 * bytes are set. It also leaves out name or extension tags that are null or empty.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

import com.melbevan.vcc.vida.data.utils.Base64Coder;

/**
 * TIE attachment.
 * 
 */
public class TieAttachment {

  private byte[] attachment = null;
  private String file_name;
  private String file_extention;

  public byte[] getAttachment() {
    return attachment;
  }

  public String getFile_extention() {
    return file_extention;
  }

  public String getFile_name() {
    return file_name;
  }

  /**
   * Reads the length straight from the array, so it needs setAttachment to have been called first.
   * toXml only calls it after its own null check.
   */
  public int getFile_size() {
    return attachment.length;
  }

  public void setAttachment(final byte[] bytes) {
    this.attachment = bytes;
  }

  public void setFile_extention(final String value) {
    this.file_extention = value;
  }

  public void setFile_name(final String value) {
    this.file_name = value;
  }

  /**
   * Example: 3 bytes, name "a&b" and no extension give <attachment>, then
   * <file_name>a&amp;b</file_name>, then <file_size>3</file_size> and the b64file line, each
   * followed by a newline. The fragment ends with </attachment> and no trailing newline.
   */
  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    if (attachment != null) {
      answer.append("<attachment>\n");
      if ((file_name != null) && (file_name.length() > 0)) {
        answer.append("<file_name>");
        answer.append(escapeXml(file_name));
        answer.append("</file_name>\n");
      }
      if ((file_extention != null) && (file_extention.length() > 0)) {
        answer.append("<file_extention>");
        answer.append(escapeXml(file_extention));
        answer.append("</file_extention>\n");
      }
      answer.append("<file_size>");
      answer.append(getFile_size());
      answer.append("</file_size>\n");
      answer.append("<b64file>");
      answer.append(Base64Coder.encode(attachment));
      answer.append("</b64file>\n");
      answer.append("</attachment>");
    }
    return answer.toString();
  }

  /**
   * Replaces each of & < > " ' with its entity and copies every other char unchanged; for example
   * "x<'y" becomes "x&lt;&apos;y".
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
