package com.dorlalor.sdk.framework.configuration;

/**
 * This interface is implemented by beans and service that need to be configurable from meta-data
 *  
 */
public interface IConfigurable 
{
    /**
     * Call back method to push configuration object in the bean
     *
     * @param a_config
     */
    public void configure(IConfiguration a_config)
        throws ConfigurationException;
        
}
