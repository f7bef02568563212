/*
 * Names a group of LogFile objects. The list is null until setFiles stores the caller's list by
 * reference.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import java.util.List;

public class LogFilesLogicalGroup {
	private List<LogFile> files;
	private String name;
	
	public LogFilesLogicalGroup(String name) {
		this.name = name;
	}
	
	public List<LogFile> getFiles() {
		return this.files;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setFiles(List<LogFile> logFiles) {
		this.files = logFiles;
	}
	
	public void setName(String value) {
		this.name = value;
	}
}
