package com.melbevan.vcc.vida.data.jdbc.image.vo;

import java.io.Serializable;

/**
 * An image read from the database, with its size, format and content.
 */
public class ImageVO implements Serializable {

	private String imageName;
	private String title;
	/**
	 * Width and height are held as text, so callers parse them and must allow for null.
	 */
	private String width;
	private String height;
	private String format;
	/**
	 * The array itself is stored and returned, not a copy, so changes a caller makes to it show in
	 * this object.
	 */
	private byte[] content;

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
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
