package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header;

import java.util.List;

public interface JaxbHeaderType {

   /**
    * Gets the list of additional data for the header, filled via the xsd:any mechanism.
    */
   List getAny();

   /**
    * Gets the value of property Comment.
    */
   String getComment();

   /**
    * Sets the value of property Comment.
    */
   void setComment(String value);

   /**
    * Gets the value of property Timestamp.
    */
   String getTimestamp();

   /**
    * Sets the value of property Timestamp.
    */
   void setTimestamp(String value);

   /**
    * Gets the value of property UniqueID.
    */
   String getUniqueID();

   /**
    * Sets the value of property UniqueID.
    */
   void setUniqueID(String value);

}
