/*
 * Holds a publication: its title, a parent publication title, descriptive info, its type, and
 * lists of languages, allowed countries and allowed customer types. Data moves in and out only
 * through plain getters and setters. The publication title is the sort and prompt key, and info
 * serves as the description.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;

import java.util.List;
import java.util.Vector;

public class PublicationVO extends EntityVO implements IPromptable
{ 
	public static final String NODE_NAME = "Publication";
	
	private String publicationTitle        = "";
	private String parentPublicationTitle  = "";
	private String info                    = "";
	
	private PublicationTypeVO publicationTypeVO = null;
	
	/**
	 * allowedCustomerTypes and allowedCountries are created on demand by their getters.
	 * publicationLanguages and publicationTypeVO are instead created by the default constructor.
	 */
	private List allowedCustomerTypes 	   = null;
	private List allowedCountries 		   = null;
	private List publicationLanguages      = null;
	 
	/**
	 * Default constructor.
	 */
	public PublicationVO()
	{
		// Created here because getPublicationLanguages, getPublicationType and toString read these
		// fields without a null check. Passing null to their setters removes that guarantee, and
		// toString then throws NullPointerException.
		publicationLanguages = new Vector();
		publicationTypeVO = new PublicationTypeVO();
	}

	public int compareTo(Object anyobj) throws ClassCastException
	{
		if ( !(anyobj instanceof PublicationVO )) // type check
			throw new ClassCastException();

		PublicationVO other = (PublicationVO) anyobj; 
		
		return this.getPublicationTitle().compareTo(other.getPublicationTitle());
	}	
	
	public List getAllowedCountries() 
	{
		if(allowedCountries == null)
			allowedCountries = new Vector();
		return allowedCountries;
	}

	public List getAllowedCustomerTypes() 
	{
		if(allowedCustomerTypes == null)
			allowedCustomerTypes = new Vector();
		return allowedCustomerTypes;
	}

	public String getDescription()
	{
		// For a publication, the IPromptable description is its info text.
		return getInfo();
	}

	public String getInfo()
	{
		return info;
	}

	public String getKey() 
	{ 
		return getPublicationTitle();
	}

	public String getParentPublicationTitle()
	{
		return parentPublicationTitle;
	}

	public List getPublicationLanguages()
	{
		return publicationLanguages;
	}

	public String getPublicationTitle() 
	{
		return publicationTitle;
	}

	public PublicationTypeVO getPublicationType()
	{
		return publicationTypeVO;
	}

	public void setAllowedCountries(List list) 
	{
		allowedCountries = list;
	}

	public void setAllowedCustomerTypes(List list) 
	{
		allowedCustomerTypes = list;
	}

	public void setInfo(String string)
	{
		info = string;
	}

	public void setParentPublicationTitle(String string)
	{
		parentPublicationTitle = string;
	}

	public void setPublicationLanguages(List list)
	{
		publicationLanguages = list;
	}

	public void setPublicationTitle(String string)
	{
		publicationTitle = string;
	}

	public void setPublicationType(PublicationTypeVO type)
	{
		publicationTypeVO = type;
	}

	public String toString()
	{
		StringBuffer strBfr = new StringBuffer("\n****************** Publication ******************");
		strBfr.append("\nPublicationTitle: ");
		strBfr.append(publicationTitle);
		strBfr.append("\nParentPublicationTitle: ");
		strBfr.append(parentPublicationTitle);
		strBfr.append("\nInfo: ");
		strBfr.append(info);
		strBfr.append("\nPublicationTypeVO: ");
		// Only the type code of the publication type is printed, and the languages list is shown
		// through its own toString.
		strBfr.append(publicationTypeVO.getType());
		strBfr.append("\nPublicationLanguages: \n");
		strBfr.append(publicationLanguages.toString());
		strBfr.append("\n***********************************************");
		
		return strBfr.toString();
	}
}
