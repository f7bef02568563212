package com.melbevan.vcc.vida.data.jdbc.image.vo;

/**
 * Represents a Query VO for images in the repository.
 */
public class ImageQueryVO {
	private String imageName;

	public String getImageName() {
		return imageName;
	}

	/**
	 * Strips one leading slash, so "/a/b.png" is stored as "a/b.png". Null stays null.
	 */
	public void setImageName(String imageName) {
		if(imageName != null && imageName.startsWith("/")) 
			this.imageName = imageName.substring(1);
		else 
			this.imageName = imageName;
	}
}
