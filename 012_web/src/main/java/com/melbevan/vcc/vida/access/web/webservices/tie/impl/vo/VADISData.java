package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

/**
 * TIE Data.  This is the base data to send to the TIE.
 * <br>
 * Structure is as follows:<br>
 * <code><br>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;<br>
 * &lt;VIDAData&gt;<br>
 * &lt;request_type&gt;&lt;/request_type&gt;<br>
 * &lt;tie_user_id&gt;&lt;/tie_user_id&gt;<br>
 * &lt;vehicle_information&gt;<br>
 * &lt;type&gt;&lt;/type&gt;<br>
 * &lt;model_year&gt;&lt;/model_year&gt;<br>
 * &lt;engine&gt;&lt;/engine&gt;<br>
 * &lt;gearbox&gt;&lt;/gearbox&gt;<br>
 * &lt;sales_version&gt;&lt;/sales_version&gt;<br>
 * &lt;steering&gt;&lt;/steering&gt;<br>
 * &lt;bodystyle&gt;&lt;/bodystyle&gt;<br>
 * &lt;plant&gt;&lt;/plant&gt;<br>
 * &lt;chassis&gt;&lt;/chassis&gt;<br>
 * &lt;structure_week&gt;&lt;/structure_week&gt;<br>
 * &lt;vin&gt;&lt;/vin&gt;<br>
 * &lt;milage&gt;&lt;/milage&gt;<br>
 * &lt;odometer&gt;&lt;/odometer&gt;<br>
 * &lt;license_plate&gt;&lt;/license_plate&gt;<br>
 * &lt;dtcs&gt; <b>(optional)</b><br>
 * &lt;dtc&gt; <b>(one or more instances)</b><br>
 * &lt;system&gt;&lt;/system&gt; <br>
 * &lt;hex_code&gt;&lt;/hex_code&gt; <br>
 * &lt;intermittent&gt;&lt;/intermittent&gt; <em>one of I or P</em> <br>
 * &lt;/dtc&gt; <br>
 * &lt;/dtcs&gt; <br>
 * &lt;/vehicle_information&gt; <br>
 * &lt;system_info&gt; <br>
 * &lt;user_id&gt;&lt;/user_id&gt; <br>
 * &lt;edition&gt;&lt;/edition&gt; <br>
 * &lt;version&gt;&lt;/version&gt; <br>
 * &lt;partner_group&gt;&lt;/partner_group&gt; <br>
 * &lt;language&gt;&lt;/language&gt; <br>
 * &lt;client_id&gt;&lt;/client_id&gt; <br>
 * &lt;function_group&gt;&lt;/function_group&gt; <em>left out when 0000</em> <br>
 * &lt;info_type_qualifier_id&gt;&lt;/info_type_qualifier_id&gt; <br>
 * &lt;topic&gt;&lt;/topic&gt; <br>
 * &lt;ie_no&gt;&lt;/ie_no&gt; <br>
 * &lt;sub_ie_no&gt;&lt;/sub_ie_no&gt; <br>
 * &lt;ie_date&gt;&lt;/ie_date&gt; <br>
 * &lt;testgrp_id&gt;&lt;/testgrp_id&gt; <br>
 * &lt;ct_version&gt;&lt;/ct_version&gt; <br>
 * &lt;symptom_codes&gt; <b>(optional and if present, one or more instances)</b><br>
 * &lt;csc_code&gt;&lt;/csc_code&gt; <br>
 * &lt;/symptom_codes&gt; <br>
 * &lt;/system_info&gt; <br>
 * &lt;attachments&gt; <b>(optional and if present, one or more instances)</b><br>
 * &lt;attachment&gt; <br>
 * &lt;file_name&gt;&lt;/file_name&gt; <br>
 * &lt;file_extention&gt;&lt;/file_extention&gt; <br>
 * &lt;file_size&gt;&lt;/file_size&gt; <br>
 * &lt;b64file&gt;&lt;/b64file&gt; <br>
 * &lt;/attachment&gt; <br>
 * &lt;/attachments&gt; <br>
 * &lt;/VIDAData&gt; <br>
 * </code>
 * <br>
 * Use the {@link #toXml()} method to obtain the XML representation for this
 * object.
 * 
 */
public class VADISData {

  /**
   * Values for request_type. A new object defaults to TECHNICAL_JOURNAL_SEARCH.
   */
  public static final String VEHICLE_REPORT = "VR";
  public static final String SERVICE_PRODUCT_REPORT = "SPR";
  public static final String TECHNICAL_JOURNAL_SEARCH = "TJS";
  public static final String PING = "VNG_PING";

  private String request_type = TECHNICAL_JOURNAL_SEARCH;
  private String tie_user_id = "";
  private TieVehicleInformation vehicle_information;
  private TieSystemInfo system_info;
  private TieAttachments attachments;

  /**
   * Creates the three parts so toXml can call them directly. Passing null to a setter for one of
   * these parts makes toXml throw NullPointerException.
   */
  public VADISData() {
    vehicle_information = new TieVehicleInformation();
    system_info = new TieSystemInfo();
    attachments = new TieAttachments();
  }

  public TieAttachments getAttachments() {
    return attachments;
  }

  public String getRequest_type() {
    return request_type;
  }

  public TieSystemInfo getSystem_info() {
    return system_info;
  }

  public String getTie_user_id() {
    return tie_user_id;
  }

  public TieVehicleInformation getVehicle_information() {
    return vehicle_information;
  }

  public void setAttachments(final TieAttachments attachments) {
    this.attachments = attachments;
  }

  public void setRequest_type(final String value) {
    this.request_type = value;
  }

  public void setSystem_info(final TieSystemInfo info) {
    system_info = info;
  }

  public void setTie_user_id(final String value) {
    this.tie_user_id = value;
  }

  public void setVehicle_information(final TieVehicleInformation information) {
    vehicle_information = information;
  }

  /**
   * Builds the whole document in the order shown in the class comment: header, request type, user
   * id, vehicle, system info, then attachments. request_type and tie_user_id are always written,
   * even when empty. The header declares UTF-8, so whatever sends the string must encode it as
   * UTF-8 for the declaration to hold.
   */
  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    answer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    answer.append("<VIDAData>\n");
    answer.append("<request_type>");
    answer.append(escapeXml(request_type));
    answer.append("</request_type>\n");
    answer.append("<tie_user_id>");
    answer.append(escapeXml(tie_user_id));
    answer.append("</tie_user_id>\n");
    answer.append(vehicle_information.toXml());
    answer.append(system_info.toXml());
    answer.append(attachments.toXml());
    answer.append("</VIDAData>");
    return answer.toString();
  }

  /**
   * Same escaping as the part classes; a null value comes back null and is written as the text
   * "null".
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
