/*
 * Describes one store front system by name, link, web service URL and mapping, all empty strings
 * by default, and keeps two identifier strings as class constants. It sorts and prompts by the
 * inherited id and always gives an empty description.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;

/**
 *  Value object of StoreFrontSystemVO
 */
public class StoreFrontSystemVO extends EntityVO implements IPromptable,Comparable {
    /**
     * Class-level identifier strings shared by all instances; nothing in this class compares
     * against them.
     */
    public static String SYSTEM_IDENTIFIER_WEBSHOP = "WSS"; 
    public static String SYSTEM_IDENTIFIER_KENCOOK = "KenCook"; 
    
    private String name = "";
    private String link = "";

    private String webServiceUrl = "";
    private String systemMapping = "";

	/**
	 * Compares ids only, so the name, link and URL do not affect sort order.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if ( !( obj instanceof StoreFrontSystemVO ) )
			throw new ClassCastException();
		StoreFrontSystemVO entity = (StoreFrontSystemVO) obj;
	
		return this.getId().compareTo(entity.getId());
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
	 */
	public String getDescription() {
		// The name is not used here; the IPromptable description is always empty and the key is
		// the id.
		return "";
	}
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() {
		return getId();
	}

	/**
	 * @return
	 */
	public String getLink() {
		return link;
	}


	/**
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return
	 */
	public String getSystemMapping() {
		return systemMapping;
	}

	/**
	 * @return
	 */
	public String getWebServiceUrl() {
		return webServiceUrl;
	}

	/**
	 * @param link
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param systemMapping
	 */
	public void setSystemMapping(String systemMapping) {
		this.systemMapping = systemMapping;
	}

	/**
	 * @param webServiceUrl
	 */
	public void setWebServiceUrl(String webServiceUrl) {
		this.webServiceUrl = webServiceUrl;
	}

}
