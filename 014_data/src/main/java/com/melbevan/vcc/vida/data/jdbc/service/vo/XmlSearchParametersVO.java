/*
 * Adds a search type to the inherited search parameters. The type arrives as a numeric string and
 * is checked against a fixed set of constants.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.SearchParameters;

public class XmlSearchParametersVO extends SearchParameters {
	public static final int REPAIR = 1;
	public static final int DIAGNOSTIC = 3;
	public static final int PRODUCT_SPEC = 4;
	public static final int BULLETINS = 5;
	public static final int ALL_BUT_PARTS = -1;
	/**
	 * Starts at 0, which matches none of the constants, until setSearchType succeeds.
	 */
	private int searchType=0;

	public XmlSearchParametersVO() {

	}

	/**
	 * Parses the string and accepts only -1, 1, 3, 4 or 5, so "3" sets DIAGNOSTIC. Any other
	 * number throws VidaException and leaves the old value. Non-numeric text or null throws
	 * NumberFormatException from parseInt instead.
	 */
	public void setSearchType(String type) throws VidaException {
		switch (Integer.parseInt(type)) {
			case-1:
				searchType=ALL_BUT_PARTS;
				break;
			case 1:
				searchType = REPAIR;
				break;
			case 3:
				searchType = DIAGNOSTIC;
				break;
			case 4:
				searchType = PRODUCT_SPEC;
				break;
			case 5:
				searchType = BULLETINS;
				break;
			default:
				throw new VidaException("Unknown search type: " + type);
		}
	}
	

	public int getSearchType() {
		return this.searchType;
	}

}
