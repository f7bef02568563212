package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.io.Serializable;

/**
 * A stored document (help or chemical data sheet) with its file name, title, format and content.
 */
public class ResourceVO implements Serializable {

	private String fileName;
	private String title;
	private String format;
	/**
	 * The array is stored and returned as is, not copied, so a caller that changes it changes this
	 * object.
	 */
	private byte[] content;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
