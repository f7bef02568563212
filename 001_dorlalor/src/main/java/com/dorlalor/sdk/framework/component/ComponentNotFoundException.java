package com.dorlalor.sdk.framework.component;

import com.dorlalor.sdk.framework.FrameworkException;

/**
* <p>
* This exception is thrown when a component is not found
* (for example: an EJB that can not found in JNDI registry)<br>
* </p>
*/

public final class ComponentNotFoundException
extends FrameworkException
{
   /**
    * Creates a ComponentNotFoundException with
    * the designated detail message.
    *
    * @param a_sMessage
    */
   public ComponentNotFoundException(String a_sMessage)
   {
      // This class adds no state; both constructors only pass their arguments to
      // FrameworkException.
      super(a_sMessage);
   }
   
   
   /**
    * Creates a ComponentNotFoundException with
    * a root cause Throwable.
    *
    * @param a_rootCause root cause thrown by the underlying container
    */
   public ComponentNotFoundException(Throwable a_rootCause)
   {
      // Wraps a cause thrown by the underlying container.
      super(a_rootCause);
   }
   
}
