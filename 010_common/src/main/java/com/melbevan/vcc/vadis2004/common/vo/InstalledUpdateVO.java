package com.melbevan.vcc.vadis2004.common.vo;

import java.util.Date;

/**
 * Value object which represents an update which is installed. 
 *
 */
public class InstalledUpdateVO
extends EntityVO
{
	// data fields
	private InstalledPublicationVO installedPublication = null;
	/**
	 * Ordering is by update title; the title is empty by default, but one set to null makes
	 * compareTo throw.
	 */
	private String updateTitle = "";
	/**
	 * May stay null; toString then prints "null" for the date.
	 */
	private Date installDate = null;
	
	// XML node name
	public static final String NODE_NAME = "InstalledUpdate";

	
	/**
	* Creates an empty InstalledUpdateVO object.
	*/
	public InstalledUpdateVO() {}

	/**
	 * Creates a InstalledUpdateVO object.
	 */
	public InstalledUpdateVO(String id, InstalledPublicationVO instPubVO,
						String updateTitle, Date installDate) 
	{
		setId(id);
		setInstalledPublication(instPubVO);
		setUpdateTitle(updateTitle);
		setInstallDate(installDate);
	}
	
	// #METHOD: compareTo  
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		if (!(o instanceof InstalledUpdateVO)) throw new ClassCastException();  
		InstalledUpdateVO updO = (InstalledUpdateVO)o;
		
		// order is defined as installed update title order 
		return this.getUpdateTitle().compareTo(updO.getUpdateTitle());
	}
	
	
	/**
	 * Returns the install date of the update.
	 */
	public Date getInstallDate()
	{
		return this.installDate;
	}

	/**
 	 * Returns the installed publication of the update.
	 */
	public InstalledPublicationVO getInstalledPublication()
	{
		return this.installedPublication;
	}

	/**
 	 * Returns the title of the update.
	 */ 
	public String getUpdateTitle()
	{ 
		return this.updateTitle;
	}

	/**
	 * Sets the install date of the update.
	 */ 
	public void setInstallDate(java.util.Date aDate)
	{
		this.installDate = aDate;
	}

	/**
	 * Sets the installed publication of the update.
	 */ 
	public void setInstalledPublication(InstalledPublicationVO publicationVO)
	{
		this.installedPublication = publicationVO;
	}

	/**
	 * Sets the title of the update.
	 */
	public void setUpdateTitle(String aTitle)
	{ 
		this.updateTitle = aTitle;
	}


	// #METHOD: toString
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#toString().
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("\nId: ");
		buf.append(getId());
		buf.append("\nUpdateTitle: ");
		buf.append(updateTitle);
		buf.append("\nInstallDate: ");
		buf.append(installDate);
		buf.append("\nPublication: ");
		// With no publication, the line ends after its label.
		if (installedPublication != null)
			buf.append(installedPublication.getPublicationTitle());
		
		return buf.toString();
	} 
}
