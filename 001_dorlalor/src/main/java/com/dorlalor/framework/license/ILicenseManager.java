package com.dorlalor.framework.license;

/**
 * Interface for the license manager.
 */
public interface ILicenseManager
{
	/**
     * The license manager will retrieve the appropriated 
     * license according to the passed parameter and will return it.
     * 
     * @param a_propertyName the property name to be retrieved
     */
    String getPropertyValue(String a_propertyName) throws LicenseException;

    /**
     * The license manager will retrieve the expiration date for the property passed in parameter.
     * If whatever goes wrong a LicenseException is thrown.
     * 
     * @param a_propertyName the property 
     * @return the expiration date for the property name passed in parameter
     */
    String getPropertyExpiration(String a_propertyName) throws LicenseException;

}
