package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.bl.access.PublicationReader;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * PublicationLanguageVO used during User Session. This class is an extended
 * PublicationLanguage class with some new methods to support the user session
 * functionality.
 * 
 */
public class PublicationLanguageSessionVO extends PublicationLanguageVO implements Serializable
{
    /**
     * Adds to the base publication language values the local download state and the title, which
     * are used for display in the session.
     */
    static final long serialVersionUID = -3672463661723648775L;
    protected long    localFileSize    = 0L;
    protected boolean downloaded       = false;
    protected String  localFilePath    = "";
    private String    publicationTitle = "";

    private static Logger log = Logger.getLogger(PublicationLanguageSessionVO.class);

    /**
     * @return Downloaded.
     */
    public boolean isDownloaded()
    {
        return downloaded;
    }

    /**
     * @return Local file size.
     */
    public long getLocalFileSize()
    {
        return localFileSize;
    }

    /**
     * Specific format for TOC view
     * 
     * @return Local file size.
     */
    public String getLocalFileSizeAsString()
    {
        // Binary units. 1048576 is 1024 times 1024.
        long meg = 1048576L;
        if (localFileSize < 1024)
        {
            return Long.toString(localFileSize) + " B";
        }
        if (localFileSize < meg)
        {
            long tmpSize = localFileSize / 1024;
            // One decimal digit, truncated rather than rounded. 1536 bytes gives 1 and
            // (512*10)/1024 = 5, shown as "1.5 kB".
            long tmpSizeDec = ((localFileSize % 1024) * 10) / 1024;
            return tmpSize + "." + Long.toString(tmpSizeDec) + " kB";
        }
        else
        {
            long tmpSize = localFileSize / meg;
            // 3670016 bytes gives 3 and (524288*10)/1048576 = 5, shown as "3.5 MB". Sizes of 1024
            // MB or more stay in MB.
            long tmpSizeDec = ((localFileSize % meg) * 10) / meg;
            return tmpSize + "." + Long.toString(tmpSizeDec) + " MB";
        }
    }

    /**
     * Specific format for TOC view
     * 
     * @return Publication size.
     */
    public String getPublicationSizeAsString()
    {
        long meg = 1048576L;
        // Same rules as the local size, but applied to the publication size from the base class.
        if (getPublicationSize() < 1024)
        {
            return Long.toString(getPublicationSize()) + " B";
        }
        if (getPublicationSize() < meg)
        {
            long tmpSize = getPublicationSize() / 1024;
            long tmpSizeDec = ((getPublicationSize() % 1024) * 10) / 1024;
            return tmpSize + "." + Long.toString(tmpSizeDec) + " kB";
        }
        else
        {
            long tmpSize = getPublicationSize() / meg;
            long tmpSizeDec = ((getPublicationSize() % meg) * 10) / meg;
            return tmpSize + "." + Long.toString(tmpSizeDec) + " MB";
        }
    }

    /**
     * Returns publication date as string
     * 
     * @return Date as string.
     */
    public String getPublishDateAsString()
    {
        return DateHelper.formatDate(getPublishDate());
    }

    /**
     * Sets downloaded
     * 
     * @param value
     *            Downloaded
     */
    public void setDownloaded( boolean value )
    {
        downloaded = value;
    }

    /**
     * Sets local file size
     * 
     * @param size
     *            Local file size
     */
    public void setLocalFileSize( long size )
    {
        localFileSize = size;
    }

    /**
     * @return Local file path.
     */
    public String getLocalFilePath()
    {
        return localFilePath;
    }

    /**
     * Sets local file path. This does not set downloaded to true.
     * 
     * @param value
     *            local file path
     */
    public void setLocalFilePath( String value )
    {
        localFilePath = value;
    }

    /**
     * @return Publication title.
     */
    public String getPublicationTitle()
    {
        return publicationTitle;
    }

    /**
     * Sets publication title
     * 
     * @param value
     *            Publication title
     */
    public void setPublicationTitle( String value )
    {
        publicationTitle = value;
    }

    /**
     * Valueof() for BLLayer.
     * 
     * @param pubLangVo
     *            PublicationLanguageVO object
     * @return PublicationLanguageSessionVO object
     */
    public static PublicationLanguageSessionVO valueOf( PublicationLanguageVO pubLangVo )
    {
        // Copies the base fields one by one. A field added to the base class later must be added
        // here and in the reverse mapping too.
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

        // A failed title lookup is logged and not rethrown. The title then stays "", and the copy
        // is still returned.
        try
        {
            String publicationTitle = PublicationReader.getPublicationVO(pubLangVo.getPublication()).getPublicationTitle();
            pubLangSessionVO.setPublicationTitle(publicationTitle);
        }
        catch ( Exception e )
        {
            log.error("Error when remapping PublicationLanguageVO to PublicationLanguageSessionVO: ", e);
        }

        return pubLangSessionVO;
    }

    /**
     * Converts back to a plain PublicationLanguageVO.
     * 
     * @param pubLangSessionVo
     *            PublicationLanguageSessionVO object
     * @return PublicationLanguageVO object
     */
    public static PublicationLanguageVO publicationLanguageVoValueOf( PublicationLanguageSessionVO pubLangSessionVo )
    {
        // The reverse mapping drops the local path, the size, the downloaded flag and the title.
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

    /**
     * For debug purposes
     * 
     * @return description including the publication title
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("\nPublicationTitle: ");
        buffer.append(publicationTitle);
        return buffer.toString();
    }
}
