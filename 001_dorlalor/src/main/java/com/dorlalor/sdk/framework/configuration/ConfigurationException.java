package com.dorlalor.sdk.framework.configuration;

import com.dorlalor.sdk.framework.FrameworkException;

/**
* <p>
* This exception is thrown when an error has occured during the creation 
  of IConfiguration Objects<br>
  ex: reading XmlFile
* </p>
*/

public class ConfigurationException
extends FrameworkException
{

   /**
    * Creates a ConfigurationException with
    * the designated detail message.
    *
    * @param a_sMessage
    */
   public ConfigurationException(String a_sMessage)
   {
      // This class is not final, so a handler for ConfigurationException also catches
      // ConfigurationFileFormatException.
      super(a_sMessage);
   }
   
   
   /**
    * Creates a ConfigurationException with
    * a root cause Throwable.
    *
    * @param a_rootCause root cause thrown by the underlying container
    */
   public ConfigurationException(Throwable a_rootCause)
   {
      // Wraps a cause thrown while reading or parsing the configuration.
      super(a_rootCause);
   }
       
   /**
    * Creates a ConfigurationException with
    * a detail message and a root cause Throwable.
    *
    * @param a_sMessage
    * @param a_rootCause root cause thrown by the underlying container
    */
   public ConfigurationException(String a_sMessage, Throwable a_rootCause)
   {
      super(a_sMessage, a_rootCause);
   }
   
}
