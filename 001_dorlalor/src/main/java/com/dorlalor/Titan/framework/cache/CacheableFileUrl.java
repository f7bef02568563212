package com.dorlalor.Titan.framework.cache;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A simple cachable that is based on a URL that points to a file saved in the web server.
 */
public class CacheableFileUrl implements ICacheable
{
	private String m_sUrl;
	private String m_sPath;
	
	private Object m_metaData = null;
	
	/** the owner of each local path: the newest cacheable written to it, the only one that deletes it */
	private static final ConcurrentHashMap s_pathOwners = new ConcurrentHashMap();
	private final Object m_owner = new Object();
	
	/**
	 * constructor for the cachable. the first argument is the remote (UEI) access path/url<p>
	 * and the second is the local path for deletion (probably the path to the local cache directory) 
	 * @param a_sUrl
	 * @param a_sPath
	 * @param a_metaData
	 */
	public CacheableFileUrl(String a_sUrl, String a_sPath, Object a_metaData)
	{
		m_sUrl = a_sUrl;
		m_sPath = a_sPath;
		m_metaData = a_metaData;
		s_pathOwners.put(a_sPath, m_owner);
	}

	/**
	 * @return the URL of the file
	 */
	public String getURL()
	{
		return m_sUrl;
	}

	public String getFilePath()
	{
		return m_sPath;
	}
	
	public Object getMetaData()
	{
		return m_metaData;		
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		// remove the local file, unless a newer cacheable was written to the same path
		File delFile = new File(m_sPath);

		if (s_pathOwners.remove(m_sPath, m_owner) && delFile.exists())
		{
			// The cached file is deleted only when the garbage collector finalizes this object,
			// which can be long after eviction or never.
			delFile.delete();
		}
		
		super.finalize();
	}
	
}
