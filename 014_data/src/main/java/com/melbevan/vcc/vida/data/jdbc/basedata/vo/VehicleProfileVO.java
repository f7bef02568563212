/*
 * Holds a vehicle profile as sixteen text fields: an id, a title, a chassis number range, and one
 * attribute each such as model, engine, steering, partner group and model year. Every field starts
 * as an empty string, so getters return "" rather than null unless a setter stores null. The copy
 * constructor reads each field through its getter, and toString lists all of them in a fixed
 * order.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object containing all information in a vehicle profile.
 * This VO contains both the id and the Title as well as all individual
 * attributes in the vehicle model.
 */
public class VehicleProfileVO implements Serializable {

  static final long serialVersionUID = -4840716329822499094L;
  private String id = "";
  private String title = "";
  /**
   * Lower and upper ends of a chassis number range, kept as text; nothing in this class parses or
   * orders them.
   */
  private String chassiNoFrom = "";
  private String chassiNoTo = "";
  private String nodeECU = "";
  private String vehicleModel = "";
  private String bodyStyle = "";
  private String steering = "";
  private String transmission = "";
  private String suspension = "";
  private String engine = "";
  private String structureWeek = "";
  private String brakeSystem = "";
  private String partnerGroup = "";
  private String modelYear = "";
  private String specialVehicle = "";

  /**
   * Leaves all sixteen fields at their empty-string defaults.
   */
  public VehicleProfileVO() {

  }

  /**
   * Copies every field of the given profile, so the new instance can be changed through its
   * setters without touching the source; Strings are immutable, so sharing their references is
   * enough. A null argument throws NullPointerException at the first getter call.
   */
  public VehicleProfileVO(VehicleProfileVO vehicleProfileVO) {

    // Each value is read through its getter, so a subclass that overrides a getter changes what is
    // copied.
    id = vehicleProfileVO.getId();
    title = vehicleProfileVO.getTitle();
    chassiNoFrom = vehicleProfileVO.getChassiNoFrom();
    chassiNoTo = vehicleProfileVO.getChassiNoTo();
    nodeECU = vehicleProfileVO.getNodeECU();
    vehicleModel = vehicleProfileVO.getVehicleModel();
    bodyStyle = vehicleProfileVO.getBodyStyle();
    steering = vehicleProfileVO.getSteering();
    transmission = vehicleProfileVO.getTransmission();
    suspension = vehicleProfileVO.getSuspension();
    engine = vehicleProfileVO.getEngine();
    structureWeek = vehicleProfileVO.getStructureWeek();
    brakeSystem = vehicleProfileVO.getBrakeSystem();
    partnerGroup = vehicleProfileVO.getPartnerGroup();
    modelYear = vehicleProfileVO.getModelYear();
    specialVehicle = vehicleProfileVO.getSpecialVehicle();
  }

  public String getId() {
    return id;
  }

  /**
   * The value is stored as given, including null, which replaces the empty-string default; the
   * same holds for every setter in this class.
   */
  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getChassiNoFrom() {
    return chassiNoFrom;
  }

  public void setChassiNoFrom(String chassiNoFrom) {
    this.chassiNoFrom = chassiNoFrom;
  }

  public String getChassiNoTo() {
    return chassiNoTo;
  }

  public void setChassiNoTo(String chassiNoTo) {
    this.chassiNoTo = chassiNoTo;
  }

  public String getNodeECU() {
    return nodeECU;
  }

  public void setNodeECU(String nodeECU) {
    this.nodeECU = nodeECU;
  }

  public String getVehicleModel() {
    return vehicleModel;
  }

  public void setVehicleModel(String vehicleModel) {
    this.vehicleModel = vehicleModel;
  }

  public String getBodyStyle() {
    return bodyStyle;
  }

  public void setBodyStyle(String bodyStyle) {
    this.bodyStyle = bodyStyle;
  }

  public String getSteering() {
    return steering;
  }

  public void setSteering(String steering) {
    this.steering = steering;
  }

  public String getTransmission() {
    return transmission;
  }

  public void setTransmission(String transmission) {
    this.transmission = transmission;
  }

  public String getSuspension() {
    return suspension;
  }

  public void setSuspension(String suspension) {
    this.suspension = suspension;
  }

  public String getEngine() {
    return engine;
  }

  public void setEngine(String engine) {
    this.engine = engine;
  }

  public String getStructureWeek() {
    return structureWeek;
  }

  public void setStructureWeek(String structureWeek) {
    this.structureWeek = structureWeek;
  }

  public String getBrakeSystem() {
    return brakeSystem;
  }

  public void setBrakeSystem(String brakeSystem) {
    this.brakeSystem = brakeSystem;
  }

  public String getPartnerGroup() {
    return partnerGroup;
  }

  public void setPartnerGroup(String partnerGroup) {
    this.partnerGroup = partnerGroup;
  }

  public String getModelYear() {
    return modelYear;
  }

  public void setModelYear(String modelYear) {
    this.modelYear = modelYear;
  }

  /**
   * @return text containing all attributes in this VO.
   */
  public String toString() {
    // Builds one line per field, a label, one or two tabs, then the value, in the order the fields
    // are declared. A field that was never set shows as an empty value, e.g. "\nTitle: \t\t" with
    // nothing after the tabs.
    StringBuffer answer = new StringBuffer("\n****************************************************");
    answer.append("\nVehicleProfileVO: ");
    // Short labels get two tabs and longer ones one, so values line up, e.g. "ID: \t\t" next to
    // "NodeECU: \t".
    answer.append("\nID: \t\t");
    answer.append(getId());
    answer.append("\nTitle: \t\t");
    answer.append(getTitle());
    answer.append("\nChassiNoFrom: \t");
    answer.append(getChassiNoFrom());
    answer.append("\nChassiNoTo: \t");
    answer.append(getChassiNoTo());
    answer.append("\nNodeECU: \t");
    answer.append(getNodeECU());
    answer.append("\nVehicleModel: \t");
    answer.append(getVehicleModel());
    answer.append("\nBodyStyle: \t");
    answer.append(getBodyStyle());
    answer.append("\nSteering: \t");
    answer.append(getSteering());
    answer.append("\nTransmission: \t");
    answer.append(getTransmission());
    answer.append("\nSuspension: \t");
    answer.append(getSuspension());
    answer.append("\nEngine: \t");
    answer.append(getEngine());
    answer.append("\nStructureWeek: \t");
    answer.append(getStructureWeek());
    answer.append("\nBrakeSystem: \t");
    answer.append(getBrakeSystem());
    answer.append("\nPartnerGroup: \t");
    answer.append(getPartnerGroup());
    answer.append("\nModelYear: \t");
    answer.append(getModelYear());
    answer.append("\nSpecialVehicle: \t");
    answer.append(getSpecialVehicle());
    answer.append("\n****************************************************");
    return answer.toString();
  }

  /**
   * Read by toString as its last line and, like the other fields, starts as an empty string.
   */
  public String getSpecialVehicle() {
    return specialVehicle;
  }

  public void setSpecialVehicle(String specialVehicle) {
    this.specialVehicle = specialVehicle;
  }

}
