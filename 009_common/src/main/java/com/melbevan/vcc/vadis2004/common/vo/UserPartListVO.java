/*
 * Holds four text fields of a user part list entry and renders them as multi-line text of quoted
 * name='value' pairs.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class UserPartListVO
{
        /**
         * Fields start empty rather than null, so toString prints '' for unset values, while a
         * null passed to a setter prints as null.
         */
        private String num = "";
        private String name = "";
        private String id = "";
        private String fkUser = "";
        
        /**
         * Each prefix opens a quoted value that END_BR closes with a quote and a newline.
         */
        private final static String NUM = "num='";
        private final static String NAME = "name='";
        private final static String ID = "id='";
        private final static String FKUSER = "fkUser='";
        private final static String ENDATTR = "'";
        private final static String BR = "\n";
        private final static String END_BR = "'" + BR;

   public java.lang.String getFkUser()
   {

         return this.fkUser;
   }

   public java.lang.String getId()
   {

         return this.id;
   }
   
   public java.lang.String getName()
   {

         return this.name;
   }
   public java.lang.String getNum()
   {

         return this.num;
   }
        
   public void setFkUser(java.lang.String value)
   {

         this.fkUser = value;
   }

   public void setId(java.lang.String value)
   {

         this.id = value;
   }

   public void setName(java.lang.String value)
   {

         this.name = value;
   }

   public void setNum(java.lang.String value)
   {

         this.num = value;
   }
           
    /**
     * Writes the runtime class name, then fkUser, id, name and num, one per line; with fkUser 7,
     * id 3, name A and num N1 the lines after the class name are fkUser='7', id='3', name='A' and
     * num='N1', each ending in a newline.
     */
    public String toString() 
    {
        StringBuffer info = new StringBuffer();
        info.append(this.getClass().getName());
        info.append(BR);
        info.append(FKUSER);
        info.append(this.getFkUser());
        info.append(END_BR);
        info.append(ID);
        info.append(this.getId());
        info.append(END_BR);
        info.append(NAME);
        info.append(this.getName());
        info.append(END_BR);
        info.append(NUM);
        info.append(this.getNum());
        info.append(END_BR);

        return info.toString();
    }
}
