/*
 * Holds descriptive vehicle attributes as strings and renders them as one <vehicle_information>
 * element. Each non-empty attribute becomes one escaped child tag, followed by a preformatted DTC
 * block when one is set. Most setters ignore null, so those fields keep their previous value and
 * never become null, while setDtcs stores whatever it gets. When no attribute tag is written,
 * toXml returns the self-closing form instead.
 */
package com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo;

/**
 * TIE vehicle information.
 * 
 */
public class TieVehicleInformation {

  /**
   * All fields start empty, so an untouched instance renders as <vehicle_information/>.
   */
  private String type = "";
  private String model_year = "";
  private String engine = "";
  private String gearbox = "";
  private String sales_version = "";
  private String steering = "";
  private String bodystyle = "";
  private String plant = "";
  private String chassis = "";
  private String structure_week = "";
  private String vin = "";
  private String milage = "";
  private String odometer = "";
  private String license_plate = "";
  /**
   * Holds markup rather than a plain value. toXml inserts it unescaped inside the element, which
   * is how output from TieDtcs.toXml can be nested here.
   */
  private String dtcs = "";

  public String getBodystyle() {
    return bodystyle;
  }

  public String getChassis() {
    return chassis;
  }

  public String getDtcs() {
    return dtcs;
  }

  public String getEngine() {
    return engine;
  }

  public String getGearbox() {
    return gearbox;
  }

  public String getLicense_plate() {
    return license_plate;
  }

  public String getMilage() {
    return milage;
  }

  public String getModel_year() {
    return model_year;
  }

  public String getOdometer() {
    return odometer;
  }

  public String getPlant() {
    return plant;
  }

  public String getSales_version() {
    return sales_version;
  }

  public String getSteering() {
    return steering;
  }

  public String getStructure_week() {
    return structure_week;
  }

  public String getType() {
    return type;
  }

  public String getVin() {
    return vin;
  }

  public void setBodystyle(final String value) {
    // A null argument leaves the current value in place, so a setter called with null never clears
    // a field. The same guard appears in every setter except setDtcs.
    if (value != null) {
      this.bodystyle = value;
    }
  }

  public void setChassis(final String value) {
    if (value != null) {
      this.chassis = value;
    }
  }

  /**
   * Has no null guard, so this is the only field that can become null. The null check in toXml
   * covers that case.
   */
  public void setDtcs(final String value) {
    this.dtcs = value;
  }

  public void setEngine(final String value) {
    if (value != null) {
      this.engine = value;
    }
  }

  public void setGearbox(final String value) {
    if (value != null) {
      this.gearbox = value;
    }
  }

  public void setLicense_plate(final String value) {
    if (value != null) {
      this.license_plate = value;
    }
  }

  public void setMilage(final String value) {
    if (value != null) {
      this.milage = value;
    }
  }

  public void setModel_year(final String value) {
    if (value != null) {
      this.model_year = value;
    }
  }

  public void setOdometer(final String value) {
    if (value != null) {
      this.odometer = value;
    }
  }

  public void setPlant(final String value) {
    if (value != null) {
      this.plant = value;
    }
  }

  public void setSales_version(final String value) {
    if (value != null) {
      this.sales_version = value;
    }
  }

  public void setSteering(final String value) {
    if (value != null) {
      this.steering = value;
    }
  }

  public void setStructure_week(final String value) {
    if (value != null) {
      this.structure_week = value;
    }
  }

  public void setType(final String value) {
    if (value != null) {
      this.type = value;
    }
  }

  public void setVin(final String value) {
    if (value != null) {
      this.vin = value;
    }
  }

  /**
   * Builds the full element first and decides at the end whether to use it. The buffer is
   * discarded when no attribute tag was written.
   */
  public String toXml() {
    final StringBuffer answer = new StringBuffer();
    answer.append("<vehicle_information>\n");
    // Set only by the attribute branches below, never by the DTC block.
    boolean atLeastOneField = false;
    // Children are written in a fixed order, each on its own line, whatever order the setters were
    // called in. The text is escaped, so type "A&B" is written as <type>A&amp;B</type>.
    if ((type != null) && (type.length() > 0)) {
      answer.append("<type>");
      answer.append(escapeXml(type));
      answer.append("</type>\n");
      atLeastOneField = true;
    }
    if ((model_year != null) && (model_year.length() > 0)) {
      answer.append("<model_year>");
      answer.append(escapeXml(model_year));
      answer.append("</model_year>\n");
      atLeastOneField = true;
    }
    if ((engine != null) && (engine.length() > 0)) {
      answer.append("<engine>");
      answer.append(escapeXml(engine));
      answer.append("</engine>\n");
      atLeastOneField = true;
    }
    if ((gearbox != null) && (gearbox.length() > 0)) {
      answer.append("<gearbox>");
      answer.append(escapeXml(gearbox));
      answer.append("</gearbox>\n");
      atLeastOneField = true;
    }
    if ((sales_version != null) && (sales_version.length() > 0)) {
      answer.append("<sales_version>");
      answer.append(escapeXml(sales_version));
      answer.append("</sales_version>\n");
      atLeastOneField = true;
    }
    if ((steering != null) && (steering.length() > 0)) {
      answer.append("<steering>");
      answer.append(escapeXml(steering));
      answer.append("</steering>\n");
      atLeastOneField = true;
    }
    if ((bodystyle != null) && (bodystyle.length() > 0)) {
      answer.append("<bodystyle>");
      answer.append(escapeXml(bodystyle));
      answer.append("</bodystyle>\n");
      atLeastOneField = true;
    }
    if ((plant != null) && (plant.length() > 0)) {
      answer.append("<plant>");
      answer.append(escapeXml(plant));
      answer.append("</plant>\n");
      atLeastOneField = true;
    }
    if ((chassis != null) && (chassis.length() > 0)) {
      answer.append("<chassis>");
      answer.append(escapeXml(chassis));
      answer.append("</chassis>\n");
      atLeastOneField = true;
    }
    if ((structure_week != null) && (structure_week.length() > 0)) {
      answer.append("<structure_week>");
      answer.append(escapeXml(structure_week));
      answer.append("</structure_week>\n");
      atLeastOneField = true;
    }
    if ((vin != null) && (vin.length() > 0)) {
      answer.append("<vin>");
      answer.append(escapeXml(vin));
      answer.append("</vin>\n");
      atLeastOneField = true;
    }
    if ((milage != null) && (milage.length() > 0)) {
      answer.append("<milage>");
      answer.append(escapeXml(milage));
      answer.append("</milage>\n");
      atLeastOneField = true;
    }
    if ((odometer != null) && (odometer.length() > 0)) {
      answer.append("<odometer>");
      answer.append(escapeXml(odometer));
      answer.append("</odometer>\n");
      atLeastOneField = true;
    }
    if ((license_plate != null) && (license_plate.length() > 0)) {
      answer.append("<license_plate>");
      answer.append(escapeXml(license_plate));
      answer.append("</license_plate>\n");
      atLeastOneField = true;
    }
    // The block is copied only when it is longer than 14 characters, and it is not escaped. An
    // empty TieDtcs renders as "", which fails this test, so no empty DTC markup is added.
    if ((dtcs != null) && (dtcs.length() > 14)) {
      answer.append(dtcs);
    }
    answer.append("</vehicle_information>\n");
    // The DTC block does not set atLeastOneField. So an instance with DTCs but no other attribute
    // still returns the self-closing form, and the DTCs are dropped.
    if (atLeastOneField) {
      return answer.toString();
    }
    return "<vehicle_information/>\n";
  }

  /**
   * Replaces & < > " and ' with their entities and copies every other char unchanged; for example
   * "5'10" becomes "5&apos;10".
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
