package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.util.List;
import java.util.Vector;

/**
 * Value object for a publication, keyed and ordered by title. It owns its type and its list of
 * language editions.
 */
public class PublicationVO extends EntityVO 
{
    static final long serialVersionUID = -3630341282792409767L;
    public static final String NODE_NAME = "Publication";

    private String publicationTitle = "";
    private String parentPublicationTitle = "";
    private String info = "";
		/**
		 * Starts as an empty PublicationTypeVO, so toString can call getType without a null check.
		 */
		private PublicationTypeVO publicationTypeVO = null;
    /**
     * Starts as an empty Vector, which is synchronized. The setter stores whatever list it is
     * given, and the getter returns that same live list.
     */
    private List<PublicationLanguageVO> publicationLanguages = null;
    
    public PublicationVO()
    {
    	super();
        publicationLanguages = new Vector<PublicationLanguageVO>();
        publicationTypeVO = new PublicationTypeVO();
    }
    /**
	 * Returns the publicationTitle.
	 * @return String
	 */
	public String getPublicationTitle() {
		return publicationTitle;
	}
	
	/**
	 * Sets the publicationTitle.
	 * @param publicationTitle The publicationTitle to set
	 */
	public void setPublicationTitle(String publicationTitle) {
		this.publicationTitle = publicationTitle;
	}
	
	/**
	 * Returns the parentPublicationTitle.
	 * @return String
	 */
	public String getParentPublicationTitle() {
		return parentPublicationTitle;
	}
	
	/**
	 * Sets the parentPublicationTitle.
	 * @param parentPublicationTitle The parentPublicationTitle to set
	 */
	public void setParentPublicationTitle(String parentPublicationTitle) {
		this.parentPublicationTitle = parentPublicationTitle;
	}
	
	/**
	 * Returns the info.
	 * @return String
	 */
	public String getInfo() {
		return info;
	}
	
	/**
	 * Sets the info.
	 * @param info The info to set
	 */
	public void setInfo(String info) {
		this.info = info;
	}
	/**
	 * Returns the Publication Type.
	 * @return PublicationTypeVO
	 */
	public PublicationTypeVO getPublicationType() {
		return publicationTypeVO;
	}
	/**
	 * Sets the publicationType.
	 * @param publicationType The publicationType to set
	 */
	public void setPublicationType(PublicationTypeVO publicationType) {
		this.publicationTypeVO = publicationType;
	}
	/**
	 * Returns the List of PublicationLanguageVO.
	 * @return List
	 */
	public List<PublicationLanguageVO> getPublicationLanguages() {
		return publicationLanguages;
	}
	
	/**
	 * Sets the publicationLanguages.
	 * @param publicationLanguages The publicationLanguages to set
	 */
	public void setPublicationLanguages(List<PublicationLanguageVO> publicationLanguages) {
		this.publicationLanguages = publicationLanguages;
	}
	
	
	public String getKey()
	{
		return getPublicationTitle();
	}
	
	/**
	 * Exposes info as the description.
	 */
	public String getDescription()
	{
		return getInfo();
	}

    public int compareTo(EntityVO obj) throws ClassCastException 
    {
        // perform the ClassCastException check required by the Comparable interface
        if (!(obj instanceof PublicationVO))
            throw new ClassCastException();

        PublicationVO vo = (PublicationVO) obj;

        // Sorts ascending by title, compared case-sensitively.
        return getPublicationTitle().compareTo(vo.getPublicationTitle());
	}
    
		/**
		 * Prints every language edition through its own toString, and each of those may query the
		 * database to look up a title.
		 */
		public String toString() 
		{
			StringBuffer buffer = new StringBuffer("\n");
			buffer.append("****************** Publication ******************");
			buffer.append("\nPublicationTitle: ");
			buffer.append(publicationTitle);
			buffer.append("\nParentPublicationTitle: ");
			buffer.append(parentPublicationTitle);
			buffer.append("\nInfo: ");
			buffer.append(info);
			buffer.append("\nPublicationTypeVO: ");
			buffer.append(publicationTypeVO.getType());
			buffer.append("\nPublicationLanguages: \n");		
			// Throws NullPointerException if the language list has been set to null.
			buffer.append(publicationLanguages.toString());
			buffer.append("\n***********************************************");
			
			return buffer.toString();
		}
	
}
