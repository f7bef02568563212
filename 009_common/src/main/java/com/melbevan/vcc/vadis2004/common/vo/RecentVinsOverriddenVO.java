/*
 * Holds the keys of a recent-VIN override: a string reference to the recent VIN and integer
 * references to vehicle model, model year, engine and transmission, set and read only through
 * plain accessors.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class RecentVinsOverriddenVO {
	private String fkRecentVin = "";
	/**
	 * The four int keys have no initializer, so each is 0 until its setter runs.
	 */
	private int fkVehicleModel;
	private int fkModelYear;
	private int fkEngine;
	private int fkTransmission;
public int getFkEngine() {
	return fkEngine;
}
public int getFkModelYear() {
	return fkModelYear;
}
public String getFkRecentVin() {
	return fkRecentVin;
}
public int getFkTransmission() {
	return fkTransmission;
}
public int getFkVehicleModel() {
	return fkVehicleModel;
}
public void setFkEngine(int i) {
	fkEngine = i;
}
public void setFkModelYear(int i) {
	fkModelYear = i;
}
public void setFkRecentVin(String string) {
	fkRecentVin = string;
}
public void setFkTransmission(int i) {
	fkTransmission = i;
}
public void setFkVehicleModel(int i) {
	fkVehicleModel = i;
}
}
