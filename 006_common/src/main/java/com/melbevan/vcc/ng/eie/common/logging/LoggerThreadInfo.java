package com.melbevan.vcc.ng.eie.common.logging;

import com.melbevan.vcc.ng.eie.common.util.uniquekey.UniqueKeyProvider;
import com.melbevan.vcc.ng.eie.common.util.uniquekey.exception.UniqueKeyCreationException;
import com.melbevan.vcc.ng.eie.common.util.uniquekey.impl.UniversalUniqueKeyProviderImpl;

/**
 * This class houses the per-thread information (unique request id and business context)
 * that is appended to log messages.
 */
public class LoggerThreadInfo
{
	public static final String BUSINESS_CONTEXT_THREAD_INFO_ID = "BC";
	public static final String UNIQUE_ID_THREAD_INFO_ID = "UID";

	private static UniqueKeyProvider uniqueKeyProvider = null;
	private static boolean autoGenerateUID = false;
	

	/**
	 * Each thread lazily gets its own empty ThreadInfo; with pooled threads the values carry over
	 * to the next task unless resetThreadInfo is called.
	 */
	private static ThreadLocal<ThreadInfo> threadLocal = new ThreadLocal<ThreadInfo>()
	{
		protected ThreadInfo initialValue()
		{
			return new ThreadInfo();
		}
	};

    public static String getFormattedThreadInfo()
    {
    	// This may create and store a UID as a side effect when auto-generation is on, so
    	// formatting can change the thread's state.
    	ThreadInfo info = getThreadInfoPr();
    	StringBuffer result = new StringBuffer();
    	String uid = info.getUid();
    	String businessContext = info.getBusinessContext();
    	if (uid != null)
    	{
    		result.append("\n\t[UID:");
    		result.append(uid);
    		result.append("]");
    	}
    	if (businessContext != null)
    	{
    		result.append("\n\t[BC:");
    		result.append(businessContext);
    		result.append("]");
    	}
    	return result.toString();
    }

    private static ThreadInfo getThreadInfoPr()
    {
    	ThreadInfo threadInfo = threadLocal.get();
    	String uid = threadInfo.getUid();
    	if (uid == null && autoGenerateUID)
    	{
    		// If the provider could not be built, getUniqueKeyProvider returns null and this line
    		// throws NullPointerException.
    		uid = getUniqueKeyProvider().getUniqueKey();
    		threadInfo.setUid(uid);
    	}
    	return threadInfo;
    }

    /**
     * Sets the unique requestId for this thread only!
     * @param uniqueRequestId the unique request id
     */
	public static void setUniqueRequestId(String uniqueRequestId)
    {
    	ThreadInfo info = threadLocal.get();
    	info.setUid(uniqueRequestId);
    }

    /**
     * Unlike getBusinessContext, this goes through getThreadInfoPr, so reading the id may generate
     * one.
     */
    public static String getUniqueRequestId()
    {
    	return getThreadInfoPr().getUid();
    }

    /**
     * Sets the business context message for this thread only!
     * @param businessContext the business context message
     */
	public static void setBusinessContext(String businessContext)
    {
    	ThreadInfo info = threadLocal.get();
    	info.setBusinessContext(businessContext);
    }

    public static String getBusinessContext()
    {
    	return threadLocal.get().getBusinessContext();
    }

    /**
     * There are times where it may not make sense to log certain information with the output;
     * this determines if the unique requestId has been set or not.
     * @return true if a unique requestId is set for this thread
     */
    public static boolean hasUniqueRequestId()
    {
    	// Reads the ThreadLocal directly, so it reports false even when auto-generation would
    	// supply an id on the next log call.
    	return (threadLocal.get().getUid() != null) ? true : false;
    }

    /**
     * There are times where the same thread is used for multiple requests, the elements used
     * per request needs to be removed.
     */
    public static void resetThreadInfo()
    {
    	// Removes the entry; the next access builds a new empty ThreadInfo through initialValue.
    	threadLocal.remove();
    }

    /**
     * Disable the injection of the Thread Information into the message
     */
    public static void disableThreadInfo()
    {
    	threadLocal.set(new ThreadInfo());
    }
    
    /**
     * If set to true, when {@link #setUniqueRequestId(String)} is not
     * called but a Unique Id request is made (e.g. we need to generate one)
     * create or reuse the current ThreadLocal<ThreadInfo>.uid. If
     * a Unique Id is explicitly set by {@link #setUniqueRequestId(String)}
     * then that Unique Id will used, otherwise a generic one will
     * be created. However, be aware that if
     * setUniqueRequestId(String s) is called with a subsequent non-null
     * value this auto generated Id will be over written.
     * @param generateUID whether a unique id is generated when none is set
     */
    public static void setAutoGenerateUID(boolean generateUID)
    {
    	// A plain static field, so the switch applies to all threads.
    	LoggerThreadInfo.autoGenerateUID = generateUID;
    }

    /**
     * Lazy instantiation of UUID UniqueKeyProviderImpl,
     * if a Unique Id type is not explicitly set we default to UUID
     * @return the unique key provider
     */
	private static UniqueKeyProvider getUniqueKeyProvider() 
	{
		// Not synchronized: racing threads may each build a provider, and the last assignment
		// wins.
		if (LoggerThreadInfo.uniqueKeyProvider == null)
		{
			try 
			{
				LoggerThreadInfo.uniqueKeyProvider =  new UniversalUniqueKeyProviderImpl();
			} 
			catch (UniqueKeyCreationException e) 
			{
				// On failure the field stays null, so creation is tried again on the next call.
				e.printStackTrace();
			}
		}
		return LoggerThreadInfo.uniqueKeyProvider;
	}


	private static class ThreadInfo
	{
		private String uid;
		private String businessContext;

		void setBusinessContext(String businessContext)
		{
			this.businessContext = businessContext;
		}

		void setUid(String uid)
		{
			this.uid = uid;
		}

		String getBusinessContext()
		{
			return this.businessContext;
		}

		String getUid()
		{
			return this.uid;
		}
	}


	/**
	 * Setting the unique key provider will cause the unique keys generated when
	 * {@link #setAutoGenerateUID(boolean)} is enabled to come from that provider
	 * 
	 * @param uniqueKeyProvider will supply the unique key
	 */
	public static void setUniqueKeyProvider(UniqueKeyProvider uniqueKeyProvider) 
	{
		// Replaces the provider for all threads; null brings back the lazy UUID default.
		LoggerThreadInfo.uniqueKeyProvider = uniqueKeyProvider;
	}
}
