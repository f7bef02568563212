/*
 * Serializable holder for a role entry: role and id strings, a lexicon id, an object version
 * number, a change date and a list of descriptions, with plain getters and setters.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserRoleSessionVO implements Serializable{
	
	
	static final long serialVersionUID = -1047626220330060274L;
	private String role = "";
	/**
	 * The list and the date default to null, unlike the string fields, which default to empty.
	 * Setters store the given references, so later changes the caller makes to the same list or
	 * date are visible here.
	 */
	private List allDescriptions = null;
	private String lexiconId = "";
	private int objVersion = 0;
	private Date changed = null;
	private String id = "";	
	
	
	public List getAllDescriptions() {
		return allDescriptions;
	}
	public Date getChanged() {
		return changed;
	}
	public String getId() {
		return id;
	}
	public String getLexiconId() {
		return lexiconId;
	}
	public int getObjVersion() {
		return objVersion;
	}
	public String getRole() {
		return role;
	}
	public void setAllDescriptions(List allDescriptions) {
		this.allDescriptions = allDescriptions;
	}
	public void setChanged(Date changed) {
		this.changed = changed;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLexiconId(String lexiconId) {
		this.lexiconId = lexiconId;
	}
	public void setObjVersion(int objVersion) {
		this.objVersion = objVersion;
	}
	public void setRole(String role) {
		this.role = role;
	}
	
}
