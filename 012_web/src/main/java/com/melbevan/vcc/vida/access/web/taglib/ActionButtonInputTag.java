/*
 * Writes an HTML input button whose markup spans the whole tag. doStartTag prints the opening
 * input with type, id, name, onclick and an optional disabled attribute, then the shared focus and
 * mouse handlers and the class. It ends with an unclosed value attribute. The tag body supplies
 * the value text, and doEndTag closes the quote and the element. getJavaScript builds the onclick
 * call from javaScriptName and an optional argument.
 */
package com.melbevan.vcc.vida.access.web.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>ActionButtonInputTag.java</code> Output input type button style
 * @see com.melbevan.vcc.vida.access.web.taglib.ActionButtonTag
 */
public class ActionButtonInputTag extends TagSupport
{

  /**
   * Each name constant ends with a space and is followed by APO, so an id of b1 is written as id=
   * "b1".
   */
  private static final String ID = " id= ";
  private static final String NAME = " name= ";
  private static final String DISABLED = " disabled= ";
  private static final String ONCLICK = " onclick= ";
  private static final String APO = "\"";
  private static final String VALUE = " value=\"";
  private static final String TYPE = " type= ";
  
  private static final String StartRest = 
    " onfocus=\"javascript:onfocusABCss(this);\""
    +" onblur=\"javascript:onblurABCss(this);\""
    + "   class=\"actionbutton\"" 
    + " hidefocus=\"true\""
    + " onmouseover=\"javascript:onmousoverABInputCss(this);\""
    + " onmouseout=\"javascript:onmouseoutABInputCss(this,'actionbutton');\" "; //input

  /**
   * Closes the value quote left open by doStartTag, then the input element itself.
   */
  private static final String END_TAG = "\" />";
  private boolean disabled;

  private String id = "";
  private String name = "";
  private String javaScriptName = "";
  private String javaScriptArg = "";
  private String type = "";
  private String value = "";

  public ActionButtonInputTag()
  {
    disabled = false;
  }

  public int doEndTag()
  {
    try
    {
      StringBuffer aEnd = new StringBuffer();
      aEnd.append(END_TAG);
      this.pageContext.getOut().println(aEnd.toString());
    }
    catch(IOException exception)
    {

    }
    return EVAL_PAGE;
  }


  public int doStartTag() throws JspException
  {
    try
    {
      StringBuffer aStart = new StringBuffer("<input");
      aStart.append(TYPE);
      aStart.append(APO);
      aStart.append(getType());
      aStart.append(APO);
      aStart.append(ID);
      aStart.append(APO);
      aStart.append(getId());
      aStart.append(APO);
      aStart.append(NAME);
      aStart.append(APO);
      aStart.append(getName());
      aStart.append(APO);
      aStart.append(ONCLICK);
      aStart.append(APO);
      aStart.append(getJavaScript());
      aStart.append(APO);

      // The disabled attribute is written only when the flag is set, and then always as
      // disabled="true".
      if(disabled)
      {
        aStart.append(DISABLED);
        aStart.append(APO);
        aStart.append(getDisabled()); 
        aStart.append(APO);
      }
      aStart.append(StartRest);
      // the value attribute is left open; the body and doEndTag close it
      aStart.append(VALUE);

      // This uses print, not println, so the body text follows value=" with no line break and
      // becomes the button label.
      this.pageContext.getOut().print(aStart.toString());
    }
    catch(IOException exception)
    {

    }
    return EVAL_BODY_INCLUDE;
  }


  public boolean getDisabled()
  {
    return disabled;
  }


  public String getId()
  {
    return id;
  }


  /**
   * Builds the onclick call with no javascript: prefix. The name save with argument x gives
   * save('x'); with a blank argument it gives save().
   */
  public String getJavaScript()
  {
    StringBuffer js = new StringBuffer();
    js.append(getJavaScriptName());
    js.append("(");

    // A whitespace-only argument counts as empty. A non-blank argument is appended untrimmed.
    if(getJavaScriptArg().trim().length()>0)
    {
      js.append("'");
      js.append(getJavaScriptArg());
      js.append("'");
    }
    js.append(");");
    return js.toString();
  }


  public String getJavaScriptArg()
  {
    return javaScriptArg;
  }


  public String getJavaScriptName()
  {
    return javaScriptName;
  }


  public String getName()
  {
    return name;
  }


  public String getType()
  {
    return type;
  }

  public String getValue()
  {
    return value;
  }

  public boolean isDisabled()
  {
    return disabled;
  }


  /**
   * Any value other than true in any letter case, null included, clears the flag.
   */
  public void setDisabled(String flag)
  {
    if("true".equalsIgnoreCase(flag))
    {
      disabled = true;
    }
    else
    {
      disabled = false;
    }
  }


  public void setDisabled(boolean _disabled)
  {
    disabled = _disabled;
  }


  public void setId(String _id)
  {
    id = _id;
  }


  public void setJavaScriptArg(String _arg)
  {
    javaScriptArg = _arg;
  }


  public void setJavaScriptName(String _javaScript)
  {
    javaScriptName = _javaScript;
  }


  public void setName(String _name)
  {
    name = _name;
  }


  public void setType(String _type)
  {
    type = _type;
  }

  public void setValue(String _value)
  {
    value = _value;
  }

}
