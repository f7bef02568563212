package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * Holds override keys for a recent VIN. The int keys default to 0 until they are set.
 */
public class RecentVinOverriddenVO
{
	private String id = "";
	private int fkVehicleModel;
	private int fkModelYear;
	private int fkEngine;
	private int fkTransmission;
	
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param string The id to set.
	 */
	public void setId(String string) {
		id = string;
	}
	
	/**
	 * @return Returns the fkEngine.
	 */
	public int getFkEngine() {
		return fkEngine;
	}
	/**
	 * @return Returns the fkModelYear.
	 */
	public int getFkModelYear() {
		return fkModelYear;
	}
	/**
	 * @return Returns the fkTransmission.
	 */
	public int getFkTransmission() {
		return fkTransmission;
	}
	/**
	 * @return Returns the fkVehicleModel.
	 */
	public int getFkVehicleModel() {
		return fkVehicleModel;
	}
	/**
	 * @param fkEngine The fkEngine to set.
	 */
	public void setFkEngine(int fkEngine) {
		this.fkEngine = fkEngine;
	}
	/**
	 * @param fkModelYear The fkModelYear to set.
	 */
	public void setFkModelYear(int fkModelYear) {
		this.fkModelYear = fkModelYear;
	}
	/**
	 * @param fkTransmission The fkTransmission to set.
	 */
	public void setFkTransmission(int fkTransmission) {
		this.fkTransmission = fkTransmission;
	}
	/**
	 * @param fkVehicleModel The fkVehicleModel to set.
	 */
	public void setFkVehicleModel(int fkVehicleModel) {
		this.fkVehicleModel = fkVehicleModel;
	}
}
