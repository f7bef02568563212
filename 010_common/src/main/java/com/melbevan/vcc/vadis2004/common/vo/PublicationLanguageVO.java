/*
 * Holds one language edition of a publication: the publication key, a LanguageVO, publish date,
 * size, checksum, file name, and info, severity, status and error text. Instances sort by publish
 * date. toString is not a plain field dump. When a publication key is set, it asks the
 * PublicationDAO from DAOFactory for the publication in this language and prints its title, so
 * calling it may run an SQL query.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.dao.DAOFactory;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class PublicationLanguageVO extends EntityVO {

    /**
     * This is the publication's key as text, and getPublication and setPublication expose this
     * key, not a PublicationVO.
     */
    protected String fkPublication = "";
    /**
     * Starts as an empty LanguageVO from the constructor. toString reads its id and cid, so
     * setting it to null makes toString throw NullPointerException.
     */
    protected LanguageVO languageVO = null;

    /**
     * Has no default, and compareTo needs it set on both objects or it throws
     * NullPointerException.
     */
    protected java.util.Date publishDate;
    protected long publicationSize = 0;
    /**
     * checkSum is the only text field that defaults to null instead of "".
     */
    protected String checkSum;
    protected String publicationFilename = "";
    protected String info = "";
    protected String severity = "";
    protected String status = "";
    protected String errorMessage = "";

    public static final String NODE_NAME = "PublicationLanguage";

    private static Logger log = Logger.getLogger(PublicationLanguageVO.class);

    public PublicationLanguageVO() {
        super();
        this.languageVO = new LanguageVO();
    }
    /**
     * Compares this object with the specified object for order. Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof PublicationLanguageVO))
            throw new ClassCastException();
        PublicationLanguageVO pubLangVO = (PublicationLanguageVO) obj;
        return this.getPublishDate().compareTo(pubLangVO.getPublishDate());
    }
    public String getCheckSum() {
        return checkSum;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public String getInfo() {
        return info;
    }
    public LanguageVO getLanguage() {
        return languageVO;
    }
    public String getPublication() {
        return fkPublication;
    }
    public String getPublicationFilename() {
        return publicationFilename;
    }
    public long getPublicationSize() {
        return publicationSize;
    }
    public java.util.Date getPublishDate() {
        return publishDate;
    }
    public String getSeverity() {
        return severity;
    }
    public String getStatus() {
        return status;
    }
    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public void setLanguage(LanguageVO language) {
        this.languageVO = language;
    }
    public void setPublication(String newPublication) {
        this.fkPublication = newPublication;
    }
    public void setPublicationFilename(String publicationFilename) {
        this.publicationFilename = publicationFilename;
    }
    public void setPublicationSize(long publicationSize) {
        this.publicationSize = publicationSize;
    }
    public void setPublishDate(java.util.Date publishDate) {
        this.publishDate = publishDate;
    }
    public void setSeverity(String severity) {
        this.severity = severity;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("****************** Publication language ******************");
        try {
            stringBuffer.append("\nPublication: ");
            // With no key, the label is left without a value and no lookup runs.
            if (this.fkPublication == null || "".equals(this.fkPublication))
                ;
            else {
                // Looks up the publication by its key and this language's id, and a missing row
                // prints "null" as the title.
                PublicationVO pubVO = DAOFactory.singleton().getPublicationDAO().findByPrimaryKey(this.fkPublication, this.languageVO.getId());
                stringBuffer.append(pubVO != null ? pubVO.getPublicationTitle() : null);
            }
            stringBuffer.append("\nLanguageCid: ");
            stringBuffer.append(this.languageVO.getCid());
            stringBuffer.append("\nPublishDate: ");
            stringBuffer.append(this.publishDate);
            stringBuffer.append("\nPublicationSize: ");
            stringBuffer.append(this.publicationSize);
            stringBuffer.append("\nChecksum: ");
            stringBuffer.append(this.checkSum);
            stringBuffer.append("\nPublicationFilename: ");
            stringBuffer.append(this.publicationFilename);
            stringBuffer.append("\nInfo: ");
            stringBuffer.append(this.info);
            stringBuffer.append("\nSeverity: ");
            stringBuffer.append(this.severity);
            stringBuffer.append("\nStatus: ");
            stringBuffer.append(this.status);
            stringBuffer.append("\nErrorMessage: ");
            stringBuffer.append(this.errorMessage);
        } catch (SQLException sqle) {
            log.error("SQLException caught: ", sqle);
            stringBuffer.append(new StringBuffer().append("SQLException Caught: ").append(sqle.getMessage()).toString());
        }
        return stringBuffer.toString();
    }
}
