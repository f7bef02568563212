package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;

/**
 * The attachment data of a catalogue component: function group label, titles and image.
 */
public class DocumentComponentAttachmentVO implements Serializable {

	/**
	 * Every field is null until its setter runs. Nothing here checks the values or joins image
	 * name and extension into one file name.
	 */
	private String functionGroupLabel;
	private String title;
	private String expandedTitle;
	private String imageName;
	private String imageExtension;

	public String getFunctionGroupLabel() {
		return functionGroupLabel;
	}

	public void setFunctionGroupLabel(String functionGroupLabel) {
		this.functionGroupLabel = functionGroupLabel;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getExpandedTitle() {
		return expandedTitle;
	}

	public void setExpandedTitle(String expandedTitle) {
		this.expandedTitle = expandedTitle;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageExtension() {
		return imageExtension;
	}

	public void setImageExtension(String imageExtension) {
		this.imageExtension = imageExtension;
	}
}
