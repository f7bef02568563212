/*
 * Carries the three fields of a user comment query and renders them as text for display; the class
 * has no other behaviour.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class UserCommentQueryVO {
	private String userName;
	private String elementId;
	private String typeId;
	private static final String USERNAME = "userName:'";	
	private static final String ELEMENTID = "elementId:'";
	private static final String TYPEID = "typeId:'";
			
	private static final String NEWLINE = "'\n";
	
	public String getElementId() {
		return elementId;
	}
	
	public String getTypeId() {
		return typeId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}
	
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String toString() {
		// Example: for userName bob, the output is the header followed directly by userName:'bob',
		// then a line break after each closing quote. Each prefix ends with the opening quote and
		// NEWLINE starts with the closing one. A null field is appended as the text null.
		StringBuffer answer = new StringBuffer("*****UserCommentQueryVO***");		
		answer.append(UserCommentQueryVO.USERNAME);
		answer.append(getUserName());
		answer.append(UserCommentQueryVO.NEWLINE);		
		
		answer.append(UserCommentQueryVO.ELEMENTID);
		answer.append(getElementId());
		answer.append(UserCommentQueryVO.NEWLINE);	
		
		answer.append(UserCommentQueryVO.TYPEID);
		answer.append(getTypeId());
		answer.append(UserCommentQueryVO.NEWLINE);		
		return answer.toString();		
	}
	
}
