package com.dorlalor.sdk.framework.component;

import com.dorlalor.sdk.framework.FrameworkException;

/**
* <p>
* This exception is thrown when a component is not accessible
* (for example: an EJB that can not be found in JNDI registry,
* or a servlet that can not be found from servlet class loader)<br>
* </p>
*/

public final class ComponentNotAccessibleException
extends FrameworkException
{
   /**
    * Creates a ComponentNotAccessibleException with
    * the designated detail message.
    *
    * @param a_sMessage
    */
   public ComponentNotAccessibleException(String a_sMessage)
   {
      // This class adds no state; all three constructors only pass their arguments to
      // FrameworkException.
      super(a_sMessage);
   }
   
   
   /**
    * Creates a ComponentNotAccessibleException with
    * a root cause Throwable.
    *
    * @param a_rootCause root cause thrown by the underlying container
    */
   public ComponentNotAccessibleException(Throwable a_rootCause)
   {
      super(a_rootCause);
   }
   
   /**
    * Creates a ComponentNotAccessibleException with
    * a detail message and a root cause Throwable.
    *
    * @param a_sMessage
    * @param a_rootCause root cause thrown by the underlying container
    */
   public ComponentNotAccessibleException(String a_sMessage, Throwable a_rootCause)
   {
      // Keeps both a readable message and the container's original cause.
      super(a_sMessage, a_rootCause);
   }
   
}
