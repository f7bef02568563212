/*
 * Keeps the selected tab as one of three fixed names and answers which tab is chosen, treating a
 * blank selection as the vehicle profile. getS, getSl and getVp return the same three names, and
 * symptom is stored separately from the tab.
 */
package com.melbevan.vcc.vida.access.web.action;

import org.apache.struts.action.ActionForm;

public class VehicleProfileTabForm extends ActionForm {
  private static final String VEHICLEPROFILE = "vehicleprofile";
  private static final String SYMPTON = "sympton";
  private static final String SYMPTONLIST = "symptonlist";

  /**
   * Public, so it can be set directly as well as through setTab; a null value is handled by the
   * blank checks.
   */
  public String tab = "";
  private String symptom = "disabled";

  public String getS() {
    return SYMPTON;
  }

  public String getSl() {
    return SYMPTONLIST;
  }

  public String getSymptom() {
    return symptom;
  }

  /**
   * Reading the tab replaces a null or blank value in the field with the vehicle profile name, so
   * later checks see that name.
   */
  public String getTab() {
    if (tab == null || tab.trim().length() == 0) {
      tab = VEHICLEPROFILE;
    }
    return tab;
  }

  public String getVp() {
    return VEHICLEPROFILE;
  }

  public boolean isSymptonChoosen() {
    boolean answer = false;
    // Exact, case-sensitive match with no trimming, so " sympton" is not chosen.
    if (SYMPTON.equals(tab)) {
      answer = true;
    }
    return answer;
  }

  public boolean isSymptonListChoosen() {
    boolean answer = false;
    if (SYMPTONLIST.equals(tab)) {
      answer = true;
    }
    return answer;
  }

  public boolean isVehicleProfileChoosen() {
    boolean answer = false;
    if (tab == null || tab.trim().length() == 0) {
      tab = VEHICLEPROFILE;
      answer = true;
    } else {
      if (tab.equals(VEHICLEPROFILE)) {
        answer = true;
      }
    }
    return answer;
  }

  public void setSymptom(String value) {
    symptom = value;
  }

  public void setSympton() {
    tab = SYMPTON;
  }

  public void setSymptonList() {
    tab = SYMPTONLIST;
  }

  public void setTab(String value) {
    tab = value;
  }

  public void setVehicleProfile() {
    tab = VEHICLEPROFILE;
  }

}
