/*
 * Plain holder for one user comment: who wrote it, on which element and type, its text, its
 * creation date as a string, its comment id and a modified value of unrestricted type. It has no
 * constructor logic, validation or ordering, and every field starts null until set.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class UserCommentVO {

	private String userId;
	private String elementId;
	private String type;
	private String comment;
	private String creationDate;
	/**
	 * Typed as Object, so callers must know the stored type and cast it.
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
	public String getType() {
		return type;
	}
	public String getUserId() {
		return userId;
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
	public void setType(String type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
