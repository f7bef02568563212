package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;

import java.sql.SQLException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Holds one language edition of a publication. fkPublication stores the publication's key, not the
 * object itself.
 */
public class PublicationLanguageVO extends EntityVO
{
	static final long serialVersionUID = 6772994632429272591L;
	
	protected String fkPublication = "";
	/**
	 * Starts as an empty LanguageVO, so toString can read its cid without a null check unless
	 * setLanguage(null) is called.
	 */
	protected LanguageVO languageVO = null;
	/**
	 * Has no default value. compareTo needs it to be set on both objects.
	 */
	protected Date publishDate;
	protected long publicationSize = 0;
	/**
	 * Unlike the other strings, this one starts as null and not as empty.
	 */
	protected String checkSum;
	protected String publicationFilename = "";
	protected String info = "";
	protected String severity = "";
	protected String status = "";
	protected String errorMessage = "";
	public static final String NODE_NAME = "PublicationLanguage";
	
	private static Logger log = Logger.getLogger(PublicationLanguageVO.class);
	
    public PublicationLanguageVO()
    {
    	super();
    	languageVO = new LanguageVO();
    }
    /**
	 * Returns the publishDate.
	 * @return Date
	 */
	public Date getPublishDate() {
		return publishDate;
	}
	
	/**
	 * Sets the publishDate.
	 * @param publishDate The publishDate to set
	 */
	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	/**
	 * Returns the publicationSize.
	 * @return long
	 */
	public long getPublicationSize() {
		return publicationSize;
	}
	
	/**
	 * Sets the publicationSize.
	 * @param publicationSize The publicationSize to set
	 */
	public void setPublicationSize(long publicationSize) {
		this.publicationSize = publicationSize;
	}
	
	/**
	 * Returns the checkSum.
	 * @return String
	 */
	public String getCheckSum() {
		return checkSum;
	}
	
	/**
	 * Sets the checkSum.
	 * @param checkSum The checkSum to set
	 */
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	/**
	 * Returns the publicationFilename.
	 * @return String
	 */
	public String getPublicationFilename() {
		return publicationFilename;
	}
	
	/**
	 * Sets the publicationFilename.
	 * @param publicationFilename The publicationFilename to set
	 */
	public void setPublicationFilename(String publicationFilename) {
		this.publicationFilename = publicationFilename;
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
	 * Returns the status.
	 * @return String
	 */
	public String getStatus() {
		return status;
	}
	
	/**
	 * Sets the status.
	 * @param status The status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the severity.
	 * @return String
	 */
	public String getSeverity() {
		return severity;
	}
	
	/**
	 * Sets the severity.
	 * @param severity The severity to set
	 */
	public void setSeverity(String severity) {
		this.severity = severity;
	}


	/**
	 * Returns the published publication.
	 * @return String
	 */
	public String getPublication() {
		return fkPublication;
	}
	
	/**
	 * Sets the published publication.
	 * @param fkPublication The publication to set
	 */
	public void setPublication(String fkPublication) {
		this.fkPublication = fkPublication;
	}
	
	/**
	 * Returns the Language.
	 * @return LanguageVO
	 */
	public LanguageVO getLanguage() {
		return languageVO;
	}
	
	/**
	 * Sets the Language.
	 * @param languageVO The Language to set
	 */
	public void setLanguage(LanguageVO languageVO) {
		this.languageVO = languageVO;
	}
	
    /**
     * Orders by publish date, oldest first. A null date on this object or on the other throws
     * NullPointerException.
     */
    public int compareTo(EntityVO obj) throws ClassCastException 
	{
	        // perform the ClassCastException check required by the Comparable interface
	        if (!(obj instanceof PublicationLanguageVO))
	            throw new ClassCastException();
	
	        PublicationLanguageVO vo = (PublicationLanguageVO) obj;
	
	        return getPublishDate().compareTo(vo.getPublishDate());
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String string) {
		this.errorMessage = string;
	}
	
	/**
	 * May query the database to resolve the publication title, so calling it can be slow and may
	 * log errors. A SQLException is logged and appended to the text rather than thrown.
	 */
	public String toString() 
	{
		StringBuffer buffer = new StringBuffer(
		"****************** Publication language ******************");
		
		try 
		{
			buffer.append("\nPublication: ");
			// The lookup is skipped for a null or empty key, which leaves the title blank.
			if (fkPublication != null && !"".equals(fkPublication))
			{
				PublicationVO publicationVo = DAOFactory.singleton()
				.getPublicationDAO().findByPrimaryKey(fkPublication);
				// When the lookup finds nothing, the text "null" is appended.
				buffer.append(publicationVo != null ? 
						(publicationVo.getPublicationTitle()) : null  );
			}
			
			buffer.append("\nLanguageCid: ");
			buffer.append(languageVO.getCid());
			buffer.append("\nPublishDate: ");
			buffer.append(publishDate);
			buffer.append("\nPublicationSize: ");
			buffer.append(publicationSize);
			buffer.append("\nChecksum: ");
			buffer.append(checkSum);
			buffer.append("\nPublicationFilename: ");
			buffer.append(publicationFilename);
			buffer.append("\nInfo: ");
			buffer.append(info);
			buffer.append("\nSeverity: ");
			buffer.append(severity);
			buffer.append("\nStatus: ");
			buffer.append(status);
			buffer.append("\nErrorMessage: ");
			buffer.append(errorMessage);			
				      
		} catch (SQLException sqle) {
			log.error("SQLException caught: ", sqle);
			buffer.append("SQLException Caught: " + sqle.getMessage());
		}
		
		return buffer.toString();
	}    
}
