package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * Value object for one VIN variant code row; Serializable so it can be passed or stored as a
 * whole, hence the fixed serialVersionUID.
 */
public class VinVariantCodeVO implements Serializable {
	// ////////////////////////////////////////////////////////////
	// //// MEMBER VARIABLES //////////////////////////////////////
	// ////////////////////////////////////////////////////////////
	static final long serialVersionUID = -4749585546834599127L;
	/**
	 * Fields default to 0 or "" rather than null, so a freshly built object never returns null
	 * until a setter stores one.
	 */
	private int id = 0;

	private String vinVariantCode = "";

	private int engine = 0;

	private int bodyStyle = 0;

	private int transmission = 0;

	private String objVersion = "";

	// ////////////////////////////////////////////////////////////
	// //// CONSTRUCTORS //////////////////////////////////////////
	// ////////////////////////////////////////////////////////////
	public VinVariantCodeVO() {
	}

	/**
	 * Copy constructor; field-by-field copy of the source, so a null source throws
	 * NullPointerException. The two String fields share the source's references, which is harmless
	 * since String is immutable.
	 */
	public VinVariantCodeVO(VinVariantCodeVO vo) {
		this.id = vo.getId();
		this.vinVariantCode = vo.getVinVariantCode();
		this.engine = vo.getEngine();
		this.bodyStyle = vo.getBodyStyle();
		this.transmission = vo.getTransmission();
		this.objVersion = vo.getObjVersion();
	}

	// ////////////////////////////////////////////////////////////
	// //// SETTERS / GETTERS ////////////////////////////////////
	// ////////////////////////////////////////////////////////////
	/**
	 * @return Returns the bodyStyle.
	 */
	public int getBodyStyle() {
		return bodyStyle;
	}

	/**
	 * @return Returns the engine.
	 */
	public int getEngine() {
		return engine;
	}

	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return Returns the objVersion.
	 */
	public String getObjVersion() {
		return objVersion;
	}

	/**
	 * @return Returns the transmission.
	 */
	public int getTransmission() {
		return transmission;
	}

	/**
	 * @return Returns the vinVariantCode.
	 */
	public String getVinVariantCode() {
		return vinVariantCode;
	}

	/**
	 * @param value
	 *            The bodyStyle to set.
	 */
	public void setBodyStyle(int value) {
		this.bodyStyle = value;
	}

	/**
	 * @param value
	 *            The engine to set.
	 */
	public void setEngine(int value) {
		this.engine = value;
	}

	/**
	 * @param value
	 *            The id to set.
	 */
	public void setId(int value) {
		this.id = value;
	}

	/**
	 * @param value
	 *            The objVersion to set.
	 */
	public void setObjVersion(String value) {
		// Accepts null, which then replaces the "" default.
		this.objVersion = value;
	}

	/**
	 * @param value
	 *            The transmission to set.
	 */
	public void setTransmission(int value) {
		this.transmission = value;
	}

	/**
	 * @param value
	 *            The vinVariantCode to set.
	 */
	public void setVinVariantCode(String value) {
		// Accepts null, which then replaces the "" default.
		this.vinVariantCode = value;
	}

}
