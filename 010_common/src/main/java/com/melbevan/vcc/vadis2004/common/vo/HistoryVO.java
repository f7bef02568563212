package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * HistoryVO is base class for all history Value Objects (VOs) which store creation
 * information for subclasses.
 *
 */

public abstract class HistoryVO
        implements Serializable
	   
{

    /**
     * Compares all primitive and String getters declared by the class of the given object.
     * Null and empty values are treated as equal.
     */
    public boolean equals(HistoryVO object){
        
        boolean ret = true;
    
        // Only methods declared by the argument's own class are compared; getters inherited from
        // HistoryVO, such as getId, are skipped.
        Method[] vMeta = object.getClass().getDeclaredMethods();

        try{
            
            for(int i=0;i<vMeta.length;i++){
                
                Method aMethod = vMeta[i];
                
                if(aMethod.getReturnType().isPrimitive() || (aMethod.getReturnType()==String.class))
                    if(aMethod.getName().startsWith("get")){


                        // If this object is of another class that lacks the method, invoke fails,
                        // which is reported as not equal.
                        Object oThis = aMethod.invoke(this,null);
                        Object oObject = aMethod.invoke(object,null);

                        if( (oThis==null || oObject==null)){
                            // A null and an empty string count as equal values, so either may
                            // stand for "no value".
                            if( !((oThis==null || oThis.equals(""))&&(oObject==null || oObject.equals("")) ))
                            {ret= false;break;}}

                        else if(!oThis.equals(oObject)){ret= false;break;}
                    }

            }
           
            return ret;
            
        }catch(NullPointerException 
            | IllegalArgumentException 
            | IllegalAccessException 
            | InvocationTargetException en){
            // Any reflection failure counts as inequality rather than propagating.
            return false;
        }

    }
    /**
     *
     * @return id of the corresponding actual object.
     */

    public String getId()
    {
        return id;
    }

	/**
	 *
	 *Returns the history_id which is different from the id.
     * @return a <String> history_id
	 */	
	 
	 public String getHistoryId()  
	 {
		 return historyId;
	 }

	 /**
	  * Returns Action value object.
      * @return a <code>ActionVO</code> with all attributes.
      * @see ActionVO
	  */
	 public ActionVO getAction()
	 {
		 // Created lazily, so getAction never returns null.
		 if (action == null)
		 {
			 action = new ActionVO();
		 }
		 
		 return action;
	 }

	 /**
	  * Sets historyId attribute.
	  *  @param hisId value of historyId attribute
	  */
	 public void setHistoryId(String hisId)
	 {
		 historyId = hisId;
	 }

	 /**
	  * Sets id attribute. The VO attribute id keeps the id of the actual
	  * object.
      * @param newId value of id attribute.
      */
      public void setId(String newId)
      {
          id = newId;
      }
	 
    /**
     * Sets the action value object.
     * @param anAction of the call.
     */
    public void setAction(ActionVO anAction)
    {
        action = anAction;
    }
    
    /**
     * History id of value object.
     */
	private String historyId = null;

    /**
     * Keeps a value of id attribute of corresponding actual object.
     */
    private String id = null;
   
    /**
     * Keeps a value of the action attribute.
     */
    private ActionVO action = null;
}
