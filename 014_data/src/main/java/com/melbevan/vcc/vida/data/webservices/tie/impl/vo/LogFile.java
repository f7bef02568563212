/*
 * Represents a file on disk that also carries a selection flag, a group name, a prefix and a
 * caller-supplied path string. Instances order by absolute path, ignoring case.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import java.io.File;

public class LogFile
extends File {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6028521668870101993L;
	private boolean isSelected;
	private String fileGroup;
	private String filePrefix;
	/**
	 * Stored exactly as passed in; nothing here derives it from the file's path.
	 */
	private String canonicalPathWithDoubleBackSlash;
	
	/**
	 * Group, prefix and the path string stay null, and the selection flag stays false.
	 */
	public LogFile(String pathName) {
		super(pathName);
	}
	public LogFile(String fileGroup, String filePrefix, boolean isSelected, String pathName, String canonicalPathWithDoubleBackSlash) {
		super(pathName);
		this.isSelected = isSelected;
		this.fileGroup = fileGroup;
		this.filePrefix = filePrefix;
		this.canonicalPathWithDoubleBackSlash = canonicalPathWithDoubleBackSlash;
	}
	
	public String getFileGroup() {
		return this.fileGroup;
	}

	public String getFilePrefix() {
		return this.filePrefix;
	}

	public boolean isSelected() {
		return this.isSelected;
	}

	public void setFileGroup(String value) {
		this.fileGroup = value;
	}

	public void setFilePrefix(String value) {
		this.filePrefix = value;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}
	
	public String getCanonicalPathWithDoubleBackSlash() {
		return this.canonicalPathWithDoubleBackSlash;
	}
	
	public void setCanonicalPathWithDoubleBackSlash(String value) {
		this.canonicalPathWithDoubleBackSlash = value;
	}

	@Override
	public int compareTo(File o) {
		if(!(o instanceof File)) {
			throw new ClassCastException();
		}
		// The argument must be a LogFile; a plain File makes this cast throw ClassCastException.
		LogFile lf = (LogFile) o;
		// For example, "C:\Logs\b.log" against "c:\logs\A.log" compares "c:\logs\b.log" with
		// "c:\logs\a.log" and gives a positive result.
		return this.getAbsolutePath().toLowerCase().compareTo(lf.getAbsolutePath().toLowerCase());
	}
}
