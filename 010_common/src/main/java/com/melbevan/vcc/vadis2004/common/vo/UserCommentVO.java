/*
 * Plain holder for one user comment, with a getter and setter per field. Every field starts null,
 * and the setters store their argument without checks or conversion.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class UserCommentVO {
	private String userId;
	private String elementId;
	private String type;
	private String title;
	private String comment;
	private String vehicleprofile;
	/**
	 * The date is kept as a string; this class does no parsing or formatting of it.
	 */
	private String creationDate;
	/**
	 * Typed as Object, so any value can be stored here; callers must know which type was put in.
	 */
	private Object modified;
	private String commentId;
	
	public String getComment() {
		return comment;
	}
	
	public String getCommentId() {
		return commentId;
	}
	
	public String getCreationDate() {
		return creationDate;
	}
	
	public String getElementId() {
		return elementId;
	}
	
	public Object getModified() {
		return modified;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getType() {
		return type;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getVehicleprofile() {
		return vehicleprofile;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}
	
	public void setModified(Object modified) {
		this.modified = modified;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setVehicleprofile(String vehicleprofile) {
		this.vehicleprofile = vehicleprofile;
	}
	
}
