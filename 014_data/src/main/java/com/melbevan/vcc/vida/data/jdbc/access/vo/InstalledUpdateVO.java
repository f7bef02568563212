package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.util.Date;

/** Value object representing the InstalledUpdate table in the database */
public class InstalledUpdateVO extends EntityVO
{
	/**
	 * Value object for an installed update. It has no XML constructor or toXML, only a field-wise
	 * constructor.
	 */
	static final long serialVersionUID = -4333058063891398592L;

	private InstalledPublicationVO installedPublication = null;
	private String updateTitle = "";
	private Date installDate = null;

	public static final String NODE_NAME = "InstalledUpdate";

	/**
	 * Default, empty constructor
	 */
	public InstalledUpdateVO()
	{
		super();
	}

	/**
	 * Constructor that initializes all member fields at once.
	 *
	 * @param id        - id of the InstalledUpdateVO
	 * @param instPubVO - publication containing the update
	 * @param updateTitle - title of the update
	 * @param installDate - date when the update was installed
	 */
	public InstalledUpdateVO(String id, InstalledPublicationVO instPubVO, String updateTitle, Date installDate)
	{
		// Setters are used rather than direct field writes, so any subclass overrides are also
		// applied during construction.
		super();
		setId(id);
		setInstalledPublication(instPubVO);
		setUpdateTitle(updateTitle);
		setInstallDate(installDate);
	}

	/**
	 * Implements the compareTo method of the Comparable interface.
	 *
	 * @param obj an InstalledUpdateVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an InstalledUpdateVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof InstalledUpdateVO))
		{
			throw new ClassCastException();
		} else
		{
			InstalledUpdateVO vo = (InstalledUpdateVO) obj;
			// Ordered by update title; a null title, which the full constructor accepts, makes
			// this throw.
			return this.getUpdateTitle().compareTo(vo.getUpdateTitle());
		}
	}

	/**
	 * Returns the date when the update was installed
	 *
	 * @return the install date
	 */
	public Date getInstallDate()
	{
		return installDate;
	}

	/**
	 * Returns the title of the update.
	 *
	 * @return the update title
	 */
	public String getUpdateTitle()
	{
		return updateTitle;
	}

	/**
	 * Sets the <code>Date</code> indicating when this update was installed
	 *
	 * @param date the install date
	 */
	public void setInstallDate(Date date)
	{
		this.installDate = date;
	}

	/**
	 * Sets the title of the update.
	 *
	 * @param title the update title
	 */
	public void setUpdateTitle(String title)
	{
		this.updateTitle = title;
	}

	/**
	 * Get the installed <code>Publication</code>
	 *
	 * @return the installed publication
	 */
	public InstalledPublicationVO getInstalledPublication()
	{
		return installedPublication;
	}

	/**
	 * Set the installed <code>Publication</code>
	 *
	 * @param publicationVO the installed publication
	 */
	public void setInstalledPublication(InstalledPublicationVO publicationVO)
	{
		this.installedPublication = publicationVO;
	}

	/**
	 * Dumps all information of the class to a String
	 *
	 * @return String readable format
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nId: ");
		buffer.append(this.getId());

		buffer.append("\nUpdateTitle: ");
		buffer.append(this.updateTitle);
		buffer.append("\nInstallDate: ");
		buffer.append(this.installDate);

		buffer.append("\nPublication: ");
		// The publication can be null after the default constructor, so only its title is printed
		// when it is present.
		if (installedPublication != null)
			buffer.append(this.installedPublication.getPublicationTitle());

		return buffer.toString();
	}
}
