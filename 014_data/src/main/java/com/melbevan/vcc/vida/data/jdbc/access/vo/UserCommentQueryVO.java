/*
 * Carries the user name, element id and type id used as a comment lookup, and formats them as text
 * for debugging.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class UserCommentQueryVO {

	/**
	 * All three fields start as null, and no setter checks its input.
	 */
	private String userName;
	private String elementId;
	private String typeId;

	// the following constants are for debugging the object in toString method
	private static final String USERNAME = "userName:\'";
	private static final String ELEMENTID = "elementId:\'";
	private static final String TYPEID = "typeId:\'";
	private static final String NEWLINE = "\'\n";

	public String getElementId() {
		return elementId;
	}

	public String getUserName() {
		return userName;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Prints each field as label:'value' followed by a newline; for example, userName "bob" gives
	 * userName:'bob' and then a line break. A field that was never set prints as null.
	 */
	public String toString() {
		StringBuffer answer = new StringBuffer("*****UserCommentQueryVO***");

		answer.append(USERNAME);
		answer.append(getUserName());
		answer.append(NEWLINE);

		answer.append(ELEMENTID);
		answer.append(getElementId());
		answer.append(NEWLINE);

		answer.append(TYPEID);
		answer.append(getTypeId());
		answer.append(NEWLINE);

		return answer.toString();
	}

}
