/*
 * Holds one record: an id string plus four integer keys for vehicle model, model year, engine and
 * transmission. The getters and setters store and return values without any check.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class RecentVinOverriddenVO {

  /**
   * Defaults to the empty string and each key to 0, so a new instance returns no null until
   * setId(null) is called.
   */
  private String id = "";
  private int fkVehicleModel = 0;
  private int fkModelYear = 0;
  private int fkEngine = 0;
  private int fkTransmission = 0;



  public int getFkEngine() {
    return fkEngine;
  }
  public int getFkModelYear() {
    return fkModelYear;
  }
  public int getFkTransmission() {
    return fkTransmission;
  }
  public int getFkVehicleModel() {
    return fkVehicleModel;
  }
  public String getId() {
    return id;
  }
  public void setFkEngine(int pFkEngine) {
    fkEngine = pFkEngine;
  }
  public void setFkModelYear(int pFkModelYear) {
    fkModelYear = pFkModelYear;
  }
  public void setFkTransmission(int pFkTransmission) {
    fkTransmission = pFkTransmission;
  }
  public void setFkVehicleModel(int pFkVidicleModel) {
    fkVehicleModel = pFkVidicleModel;
  }
  public void setId(String pId) {
    id = pId;
  }
}
