package com.melbevan.vcc.vadis2004.common.vo;

import java.util.Date;

/**
 * This VO represents the message error table
 * 
 */
public class MessageErrorVO extends EntityVO {
    private String messageId = "";
    private String messageType = "";
    /**
     * messageDate starts as null, unlike the string fields, which start empty.
     */
    private Date messageDate = null;
    private String systemIdentifier = "";
    private String messageBody = "";
    private String messageException = "";

    
    /**
 * Implementation is based upon the id.
 * @param   obj the object to compare to this one.
 * @return  < 0  this object is less than the argument object
 *			>0 this object is greater of the argument object
 *			==0 the two objects are equal
 */
public int compareTo( Object obj) throws ClassCastException{
	if(!(obj instanceof MessageErrorVO)) {
		throw new ClassCastException();
	}
	MessageErrorVO vo = (MessageErrorVO)obj;
	// Ordering is by id; a null id on this object throws NullPointerException.
	return this.getId().compareTo(vo.getId());
}

	
		//Getters and Setters
		
		
	public String getMessageBody() {
		return messageBody;
	}

	public Date getMessageDate() {
		return messageDate;
	}
    
	public String getMessageException() {
		return messageException;
	}
	
	public String getMessageId() {
		return messageId;
	}
	
	public String getMessageType() {
		return messageType;
	}
	
	public String getSystemIdentifier() {
		return systemIdentifier;
	}

	/**
	 * @param string
	 */
	public void setMessageBody(String string) {
		messageBody = string;
	}
	/**
	 * @param date
	 */
	public void setMessageDate(Date date) {
		messageDate = date;
	}
	/**
	 * @param string
	 */
	public void setMessageException(String string) {
		messageException = string;
	}
	/**
	 * @param string
	 */
	public void setMessageId(String string) {
		messageId = string;
	}
	/**
	 * @param string
	 */
	public void setMessageType(String string) {
		messageType = string;
	}
	/**
	 * @param string
	 */
	public void setSystemIdentifier(String string) {
		systemIdentifier = string;
	}

}
