/*
 * Implements ILicenseManager by forwarding each call to LicenseManager's static methods.
 */
package com.dorlalor.framework.license;

/**
 * Delegates license requests to the LicenseManager.
 */
public class LicenseManagerProxy implements ILicenseManager
{

	/** 
	 * @see com.dorlalor.framework.license.ILicenseManager#getPropertyValue(java.lang.String)
	 */
	public String getPropertyValue(String a_propertyName) throws LicenseException
	{
		// Throws LicenseException until LicenseManager.init has succeeded.
		return LicenseManager.getPropertyValue(a_propertyName);
	}

	/** 
	 * @see com.dorlalor.framework.license.ILicenseManager#getPropertyExpiration(java.lang.String)
	 */
	public String getPropertyExpiration(String a_propertyName) throws LicenseException
	{
		return LicenseManager.getPropertyExpiration(a_propertyName);
	}


}
