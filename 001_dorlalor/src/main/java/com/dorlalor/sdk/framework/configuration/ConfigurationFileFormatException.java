package com.dorlalor.sdk.framework.configuration;

/**
* <p>
* This exception is thrown when we could not
* find a mandatory attribute or child element in the configuration file.
* The consequence of that is that the configuration file is not valid.  
* </p>
*/
public final class ConfigurationFileFormatException 
extends ConfigurationException
{
    /**
     * Creates a ConfigurationFileFormatException for
     * a missing mandatory attribute
     */
    ConfigurationFileFormatException(String a_sElementName, String a_sAttributeName, String a_sLocation)
    {
        // Example message: "The mandatory attribute: db/@url is missing in
        // file:/conf/app.xml:4:9".
        super("The mandatory attribute: " + a_sElementName + "/@" + a_sAttributeName + " is missing in " + a_sLocation);
    }


    /**
     * Creates a ConfigurationFileFormatException for
     * a missing mandatory child element.
     */
    public ConfigurationFileFormatException(IConfiguration a_parentElement, String a_sElementName)
    {
        super(" The element: " + a_parentElement.getElementName() + " in " + a_parentElement.getLocation() + " MUST contain " + a_sElementName + " child!");
    }
    

    /**
     * Creates a ConfigurationFileFormatException for
     * a missing mandatory child element, prefixed with a message.
     *
     * @param a_sMessage
     */
    public ConfigurationFileFormatException(String a_sMessage, IConfiguration a_parentElement, String a_sElementName)
    {
        super(" The element: " + a_parentElement.getElementName() + " in " + a_parentElement.getLocation() + " MUST contain " + a_sElementName + " child!");

        if (a_sMessage != null ) 
        {
            // The prefix is joined with no separator; the base text starts with a space. For
            // example, "Bad config:" + " The element: ...".
            m_sMessage = a_sMessage + m_sMessage;
        }
    }
    
    
}
