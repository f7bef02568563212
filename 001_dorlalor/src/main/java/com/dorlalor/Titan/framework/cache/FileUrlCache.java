package com.dorlalor.Titan.framework.cache;

import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.files.FileManagerException;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;

/**
 * This class is used to create cache that acts as local memory for files that
 * are referred by an Url exposed to users.<br>
 * The cache is initialized with desired capacity and a backup directory where
 * the files are stored.<br>
 * The threshold given is the minimum size of the file that will be cached.
 * 
 */
public class FileUrlCache extends ConfigurableCache
{
    private static final String BASE_URL = "Url";

    private static final String VALUE = "value";

    private static final String BASE_PATH = "Path";

    private static final String THRESHOLD = "Threshold";
	
    private String m_sUrlBase		= null;
    private String m_sFilePathBase	= null;
    private int    m_iThreshold		= 0;

    public FileUrlCache()
    {
        super();
    }

    public FileUrlCache(int capacity)
    {
        super(capacity);
    }
	
	
    /**
     * Save the given fileData to a file with a key and the file extension
     * @param a_sKey		Key of the file saved
     * @param a_sFileExt	Extension of the file	
     * @param a_fileData	The data to be stored in the file
     * @param a_metaData	Meta data kept with the cacheable
     * @return CacheableFileUrl	The cacheable storing the keys and paths
     */
    public CacheableFileUrl putFile(String a_sKey, String a_sFileExt, byte[] a_fileData, Object a_metaData)
    {
        // Files smaller than the threshold are not written or cached, and callers get null, the
        // same result as a write failure.
        if(m_iThreshold > a_fileData.length) return null;
		
        long start = System.currentTimeMillis();
		
        // The key is used unchanged as the file name, so keys must be valid file names.
        String sFileName	= normalizeFileName(a_sKey) + a_sFileExt;
        // The base path is joined without a separator, so the configured Path must end with one.
        String sFile	    = m_sFilePathBase + sFileName;		
        try 
        {
            FileOutputStream fos = FileManager.openFileOutputStream(sFile, false);
            fos.write(a_fileData);
            // If write throws, this close is skipped and the stream stays open.
            fos.close();					
        }
        catch(FileNotFoundException e)
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","File " + sFile + " cannot be created");
            return null;			
        }
        catch(IOException e)
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","File " + sFile + " cannot be created");
            return null;			
        }

        CacheableFileUrl cfu = new CacheableFileUrl(m_sUrlBase + sFileName, sFile, a_metaData);
        // The cache holds the file's URL and path only; the bytes live on disk under
        // m_sFilePathBase.
        putObject(a_sKey, cfu);			
		
        Logger.trace(this,"write buffer (" + a_fileData.length + "): " + (System.currentTimeMillis() - start));
		
        return cfu;		
    }


    /**
     * Get a cacheableFileUrl refferencing a file with the given key
     * @param a_sKey			Key of the file to get
     * @return CacheableFileUrl	The cacheableFileUrl, null if not found
     */
    public CacheableFileUrl getFile(String a_sKey)
    {
        CacheableFileUrl cfu = (CacheableFileUrl)getObject(a_sKey);
        if(cfu == null)
            return null;
		
        // The file on disk can be gone even while the entry is still cached, so a missing file is
        // reported as a miss.
        if( (FileManager.getFileInfo(cfu.getFilePath())).exists())
            return cfu;
        else 
            return null;
    }

	
    private String normalizeFileName(String key)
    {
        return key;
    }
	
	
    /**
     * performs the configuration of the file base cache e.g. default configuration and the urlBase and filePath Base
     * 
     */	
    public void configure(IConfiguration a_Configuration) throws ConfigurationException
    {
        try
        {
            IConfiguration element;

            // Get the File path
            element = a_Configuration.getChild(BASE_PATH);	
            // A missing Path, Url or Threshold element leaves element null and throws
            // NullPointerException, which the catch below does not cover.
            m_sFilePathBase = element.getAttribute(VALUE);
            if(m_sFilePathBase != null)
            {								
                m_sFilePathBase = StringResolver.resolve(m_sFilePathBase);				
            }
			
            // Get the File URL
            element = a_Configuration.getChild(BASE_URL);
            m_sUrlBase = element.getAttribute(VALUE);
            if(m_sUrlBase != null)
            {								
                m_sUrlBase = StringResolver.resolve(m_sUrlBase);				
            }

            // Get the Threshold
            element = a_Configuration.getChild(THRESHOLD);
            String sThreshold = element.getAttribute(VALUE);
            if(sThreshold != null)
            {
                m_iThreshold = Integer.parseInt(sThreshold);
            }

            // call super configure
            super.configure(a_Configuration);			
            // Runs after super.configure so that files left over from an earlier run in the
            // configured directory are removed at start-up.
            clear();
        }
        catch(ConfigurationException e)
        {
            Logger.log(this,Logger.ERROR_PRIORITY,"framework.error","Error in configure(), ex: " + e.getMessage());
        }		
    }
	
	
    /**
     * this method clears the cache directory and the cached entries
     */
    public void clear()
    {
        // delete the local cache files
        HashSet params = new HashSet();
        params.add("subdir");
        try
        {
            // Deletes the whole configured directory, including subdirectories, and then empties
            // the entries, so all cached URLs become invalid.
            FileManager.delete(m_sFilePathBase, params);
        }
        catch(FileManagerException e)
        {
            Logger.log(this, Logger.INFO_PRIORITY, "framework.info", "Cache folder cannot be cleaned");
        }
		
        super.clear();
    }
}
