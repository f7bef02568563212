/*
 * Adds an int type code and a description to the inherited entity fields, and orders instances by
 * the inherited id only.
 */
package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This is EmailTemplateTypeVO.
 */

public class EmailTemplateTypeVO extends EntityVO {

	/**
	 * Codes are not declared in numeric order. setType accepts any int, not just these.
	 */
	public final static int TYPE_NEW_SUBSCRIPTION = 1;
	public final static int TYPE_NEW_SUBSCRIPTION_INDEPENDENT = 3;
	public final static int TYPE_NEW_CUSTOMER_GDST = 2;
	public final static int TYPE_DISTRIBUTOR = 4;

	private int type;
	private String description;

	/**
	 * Compares to another EmailTemplateTypeVO instance by id.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof EmailTemplateTypeVO))
			throw new ClassCastException();

		EmailTemplateTypeVO vo = (EmailTemplateTypeVO) obj;
		// Type and description play no part in ordering. A non-EmailTemplateTypeVO argument throws
		// ClassCastException before any id is read.
		return getId().compareTo(vo.getId());
	}

	public String getDescription() {
		return description;
	}

	public int getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(int type) {
		this.type = type;
	}

}
