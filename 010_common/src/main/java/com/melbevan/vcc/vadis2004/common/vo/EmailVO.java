/*
 * Carries the sender, recipient, subject and text of one email as four plain strings, with no
 * checks or formatting applied.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * An email message with sender, recipient, subject and text.
 */
public class EmailVO implements Serializable
{
  /**
   * Package-private, so classes in this package can read and write them without the setters. With
   * the no-args constructor all four start as null.
   */
  String fromAddress;
  String toAddress;
  String subject;
  String message;


	// ==============================================================
  		/** Constructor 0-args */
  public EmailVO()
  {
     super();
  }

  public EmailVO(String aFromAddress, String aToAddress, String aSubject, 
    String aMessage)
  {
     super();
     // Each argument passes through its setter and is stored unchanged, nulls included.
     setFromAddress(aFromAddress);
     setToAddress(aToAddress);
     setSubject(aSubject);
     setMessage(aMessage);
  }

  
	/* ============================================================== */
  public String getFromAddress()  {     return fromAddress;  }
  public String getMessage()  {     return message;  }
  public String getSubject()  {     return subject;  }
  public String getToAddress()  {     return toAddress;  }

  /* ============================================================== */
  public void setFromAddress(String fromAddress)  
  {     this.fromAddress = fromAddress;  }
  public void setMessage(String message)  {     this.message = message;  }
  public void setSubject(String subject)  {     this.subject = subject;  }
  public void setToAddress(String toAddress)  {     this.toAddress = toAddress;  }

}
