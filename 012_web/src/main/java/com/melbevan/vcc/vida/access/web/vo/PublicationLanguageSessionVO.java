/*
 * Extends a publication-language value object with session data: the local copy's path and byte
 * size, a downloaded flag, and the publication's title. Two size getters turn a byte count into B,
 * kB or MB with one truncated decimal, and the publish date is formatted through DateHelper. The
 * static valueOf copies twelve base fields from a plain value object and then looks up the title
 * through PublicationReader. The static publicationLanguageVoValueOf copies the same twelve fields
 * back and drops the local-file data and the title.
 */
package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.bl.access.PublicationReader;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * This value object is an entity.
 * 
 * @see com.melbevan.vcc.vadis2004.common.vo.PublicationLanguageVO
 */
public class PublicationLanguageSessionVO extends PublicationLanguageVO implements Serializable {
    
    /**
     * Byte size of the local copy; it stays 0 until set, so getLocalFileSizeAsString then gives "0
     * B".
     */
    protected long localFileSize = 0;
    
    protected boolean downloaded = false;
    
    protected String localFilePath = "";
 
    /**
     * Set only by valueOf's title lookup or the setter, so it stays empty when that lookup throws.
     */
    private String publicationTitle = "";
    
    private static Logger log = Logger.getLogger(PublicationLanguageSessionVO.class);
    
    public String getLocalFilePath() {
        return localFilePath;
    }
    
    public long getLocalFileSize() {
        return localFileSize;
    }
    
    public String getLocalFileSizeAsString() {
        String answer = null;
        // 1048576 bytes, the boundary between the kB and MB branches.
        long meg = 1024*1024;
        
        // Sizes below 1024 bytes, including any negative value, are printed whole with no decimal.
        if (localFileSize < 1024) {
            answer = new StringBuffer(Long.toString(localFileSize)).append(" B").toString();
        } else if (localFileSize < meg) {
            // the value is in kb.
            long tmpSize = localFileSize/1024;
            // The decimal digit is the remainder scaled to tenths and truncated, not rounded. For
            // 1536 bytes, 1536/1024 = 1 and 512*10/1024 = 5, giving "1.5 kB". For 2047 bytes the
            // digit is 1023*10/1024 = 9, giving "1.9 kB".
            long tmpSizeDec = (localFileSize%1024)*10/1024; 
            answer = new StringBuffer(String.valueOf(tmpSize)).append(".").append(Long.toString(tmpSizeDec)).append(" kB").toString();
        } else {
            // the value is in megabyte.
            long tmpSize = localFileSize/meg;
            // Same truncation at megabyte scale: 3670016 bytes gives 3 and 524288*10/1048576 = 5,
            // so "3.5 MB".
            long tmpSizeDec = (localFileSize%meg)*10/meg;
            answer = new StringBuffer(String.valueOf(tmpSize)).append(".").append(Long.toString(tmpSizeDec)).append(" MB").toString();
        }
        
        return answer;
    }
    
    /**
     * Formats the base class's publication size with the same thresholds and truncation as
     * getLocalFileSizeAsString, so 1536 gives "1.5 kB" here too.
     */
    public String getPublicationSizeAsString() {
        String answer = null;
        long meg = 1024*1024;
        
        if (getPublicationSize() < 1024) {
            answer = new StringBuffer(Long.toString(this.getPublicationSize())).append(" B").toString();
        } else if (getPublicationSize() < meg) {
            // the value is in kb.
            long tmpSize = this.getPublicationSize()/1024;
            long tmpSizeDec = (this.getPublicationSize()%1024)*10/1024; 
            answer = new StringBuffer(String.valueOf(tmpSize)).append(".").append(Long.toString(tmpSizeDec)).append(" kB").toString();
        } else {
            // the value is in megabyte.
            long tmpSize = this.getPublicationSize()/meg;
            long tmpSizeDec = (this.getPublicationSize()%meg)*10/meg;
            answer = new StringBuffer(String.valueOf(tmpSize)).append(".").append(Long.toString(tmpSizeDec)).append(" MB").toString();
        }
        
        return answer;
    }
    
    
    
    
    
    public String getPublicationTitle() {
        return publicationTitle;
    }
    
    public String getPublishDateAsString() {
        return DateHelper.formatDate(this.getPublishDate());
    }
    
    
    
    
    public boolean isDownloaded() {
        return downloaded;
    }
    
    /**
     * Converts a <code>PublicationLanguageSessionVO</code> to a <code>PublicationLanguageVO</code>
     * 
     * @param pubLangSessionVo
     * @return
     */
    public static PublicationLanguageVO publicationLanguageVoValueOf(PublicationLanguageSessionVO pubLangSessionVo) {
        // The result is a plain base object, so the downloaded flag, local path, local size and
        // title are not carried over.
        PublicationLanguageVO pubLangVO = new PublicationLanguageVO();
        pubLangVO.setChanged(pubLangSessionVo.getChanged());
        pubLangVO.setCheckSum(pubLangSessionVo.getCheckSum());
        pubLangVO.setId(pubLangSessionVo.getId());
        pubLangVO.setInfo(pubLangSessionVo.getInfo());
        pubLangVO.setLanguage(pubLangSessionVo.getLanguage());
        pubLangVO.setObjVersion(pubLangSessionVo.getObjVersion());
        pubLangVO.setPublication(pubLangSessionVo.getPublication());
        pubLangVO.setPublicationSize(pubLangSessionVo.getPublicationSize());
        pubLangVO.setPublicationFilename(pubLangSessionVo.getPublicationFilename());
        pubLangVO.setPublishDate(pubLangSessionVo.getPublishDate());
        pubLangVO.setSeverity(pubLangSessionVo.getSeverity());
        pubLangVO.setStatus(pubLangSessionVo.getStatus());
        
        return pubLangVO;
    }
    
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
    
    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
    
    public void setLocalFileSize(long localFilerSize) {
        this.localFileSize = localFilerSize;
    }
    
    public void setPublicationTitle(String publicationTitle) {
        this.publicationTitle = publicationTitle;
    }
    
    public String toString() {
        // Adds only the title to the base class's text, so the local-file fields never appear in
        // it.
        StringBuffer buffer = new StringBuffer(super.toString());
        
        buffer.append("\nPublicationTitle: ");
        buffer.append(this.publicationTitle);
        
        return buffer.toString();
    }
    
    /**
     * Converts a <code>PublicationLanguageVO</code> to a <code>PublicationLanguageSessionVO</code>
     * 
     * @param pubLangVo
     * @return
     */
    public static PublicationLanguageSessionVO valueOf(PublicationLanguageVO pubLangVo) {
        // A new instance starts not downloaded, with size 0 and an empty path, because only base
        // fields are copied below.
        PublicationLanguageSessionVO pubLangSessionVO = new PublicationLanguageSessionVO();
        pubLangSessionVO.setChanged(pubLangVo.getChanged());
        pubLangSessionVO.setCheckSum(pubLangVo.getCheckSum());
        pubLangSessionVO.setId(pubLangVo.getId());
        pubLangSessionVO.setInfo(pubLangVo.getInfo());
        pubLangSessionVO.setLanguage(pubLangVo.getLanguage());
        pubLangSessionVO.setObjVersion(pubLangVo.getObjVersion());
        pubLangSessionVO.setPublication(pubLangVo.getPublication());
        pubLangSessionVO.setPublicationSize(pubLangVo.getPublicationSize());
        pubLangSessionVO.setPublicationFilename(pubLangVo.getPublicationFilename());
        pubLangSessionVO.setPublishDate(pubLangVo.getPublishDate());
        pubLangSessionVO.setSeverity(pubLangVo.getSeverity());
        pubLangSessionVO.setStatus(pubLangVo.getStatus());
        
        // The title lookup is best-effort. Any exception, including one from a null lookup result,
        // is logged, and the object is still returned with an empty title, so the conversion never
        // fails here.
        try {
            String publicationTitle = PublicationReader.getPublicationVO(pubLangVo.getPublication()).getPublicationTitle();
            pubLangSessionVO.setPublicationTitle(publicationTitle);
        } catch (Exception e) {
            log.error("Error when remapping PublicationLanguageVO to PublicationLanguageSessionVO: ", e);
        }
        
        return pubLangSessionVO;
    }
}
