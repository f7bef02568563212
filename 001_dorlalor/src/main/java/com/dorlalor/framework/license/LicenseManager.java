package com.dorlalor.framework.license;

import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.logger.Logger;

/**
 * The license manager. 
 */
public class LicenseManager
{
	/*
	 * the inner object which does the job to retrieve the properties
	 */	    
    private static LicensePropertiesRetriever m_licensePropertiesRetriever = null;
    /**
     * Both flags are static; init sets them under the class lock.
     */
    private static boolean m_isInitialized = false;
    private static boolean m_isInitializationProblem = false;

    /**
     * This method simply initialize the license manager.
     */
    public synchronized static void init() throws LicenseException
    {
        // Only a successful run sets m_isInitialized, so after a failure the next call tries
        // again.
        if (!m_isInitialized)
        {
            try
            {
            	// The license directory must hold license.xml and public.key; the retriever reads
            	// and verifies both here.
            	m_licensePropertiesRetriever = new LicensePropertiesRetriever(StringResolver.resolve("${enigma.home}/System/Licenses"));
                m_isInitialized = true;
            } catch(Exception exc)
            {
                m_isInitializationProblem = true;
                Logger.log("LicenseManager", 50000, "framework.error", " unable to initialize license manager");
                // Only the message of the cause is kept in the thrown exception.
                throw new LicenseException(exc.getMessage());
            }
        }
    }
    
    /**
     * This static method which simply delegates the work 
     * 
     * @param a_propertyName the property name to be retrieved
     */
    public static String getPropertyValue(String a_propertyName) throws LicenseException
    {
        // Uninitialized access and any lookup failure are both logged and rethrown as a new
        // LicenseException; an unknown property returns null instead.
        try
        {
            if (m_isInitialized)
            {
                return m_licensePropertiesRetriever.getPropertyValue(a_propertyName);
            } else
            {
                throw new LicenseException("License manager is not initialized");
            }
        }
        catch(Exception exc)
        {
            Logger.log("LicenseManager", 40000, "framework.error", exc.toString());
            throw new LicenseException(exc.getMessage());
        }
    }
    
    /**
     * This method simply delegates the work
     * 
     * @param a_propertyName the property 
     * @return the expiration date for the property name passed in parameter
     */
    public static String getPropertyExpiration(String a_propertyName) throws LicenseException
    {        
        try
        {
            if (m_isInitialized)
            {
                // Same handling as getPropertyValue, for the stored expiration text.
                return m_licensePropertiesRetriever.getPropertyExpiration(a_propertyName);
            } else
            {
                throw new LicenseException("License manager is not initialized");
            }
        }
        catch(Exception exc)
        {
            Logger.log("LicenseManager", 40000, "framework.error", exc.toString());
            throw new LicenseException(exc.getMessage());
        }

    }
    
    
}
