/*
 * Writes an anchor styled as an action button. doStartTag prints the complete opening a element:
 * id and name, an href taken from either a plain URL or a javascript: call, optional disabled and
 * target attributes, and the shared focus handlers and class. The tag body becomes the link text,
 * and doEndTag writes the closing a. getHrefLogic chooses the href source, getJavaScript builds
 * the call and decides the quoting, and getTargetAttribute adds a target only when one is set.
 */
package com.melbevan.vcc.vida.access.web.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>ActionButtonTag.java</code> Action button anchor tag
 */
public class ActionButtonTag extends TagSupport
{
  private static final String HREF = " href= ";
  private static final String ID = " id= ";
  private static final String NAME = " name= ";
  private static final String DISABLED = " disabled= ";
  private static final String TARGET = " target=";
  private static final String APO = "\"";


  /**
   * Unlike the input button, this ends with > and closes the opening tag, so the body is written
   * as link text.
   */
  private static final String StartRest = " onfocus=\"javascript:onfocusABCss(this);\" onblur=\"javascript:onblurABCss(this);\"  class=\"actionbutton\" hidefocus=\"true\">"; //anchor

  private static final String END_TAG = "</a>";  //anchor

  private boolean disabled;
  private String href = "";
  private String id = "";
  private String name = "";
  private String javaScriptName = "";
  private String javaScriptArg = "";
  private String target = "";

  public ActionButtonTag()
  {
    disabled = false;
  }


  /**
   * End Tag
   */
  public int doEndTag()
  {

    try
    {
      this.pageContext.getOut().println(END_TAG);
    }
    catch(IOException exception)
    {

    }
    return EVAL_PAGE;
  }


  /**
   * Start Tag
   * 
   * @throws JspException
   */
  public int doStartTag() throws JspException
  {

    try
    {
      //anchor
      StringBuffer aStart = new StringBuffer("<a");
      aStart.append(ID);
      aStart.append(APO);
      aStart.append(getId());
      aStart.append(APO);
      aStart.append(NAME);
      aStart.append(APO);
      aStart.append(getName());
      aStart.append(APO);
      aStart.append(getHrefLogic());
      // The disabled attribute appears only when the flag is set, and then always as
      // disabled="true".
      if(disabled)
      {
        aStart.append(DISABLED);
        aStart.append(APO);
        aStart.append(getDisabled());
        aStart.append(APO);
      }

      aStart.append(getTargetAttribute());

      aStart.append(StartRest);// anchor

      // println puts a line break between the opening tag and the body.
      this.pageContext.getOut().println(aStart.toString());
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


  public String getHref()
  {
    return href;
  }


  /** 
   * Builds the href attribute from the href, or else from the javascript call.
   * @return String 
   */
  public String getHrefLogic()
  {
    StringBuffer hrefAttr = new StringBuffer();

    // When both are set, href wins: href page.do with javaScriptName go gives href="page.do". With
    // only go it gives href="javascript:go();". When both are blank it returns an empty string, so
    // the anchor gets no href attribute.
    if(href.trim().length()>0 || javaScriptName.trim().length()>0)
    {
      hrefAttr.append(HREF);
      hrefAttr.append(APO);
      if(href.trim().length()>0)// anchor
      {
        hrefAttr.append(href);
      }
      else
      if(javaScriptName.trim().length()>0)
      {
        hrefAttr.append(getJavaScript());
      }
      hrefAttr.append(APO);
    }
    return hrefAttr.toString();
  }


  public String getId()
  {
    return id;
  }


  /** 
   * Builds the javascript call; the argument is quoted unless it is "this" or already quoted.
   * @return String 
   */
  public String getJavaScript()
  {
    StringBuffer js = new StringBuffer("javascript:");
    js.append(getJavaScriptName());
    js.append("(");

    // Example: name go with argument x gives javascript:go('x'), while this or 'x' is copied as
    // is. Only the this test trims, so " this " stays unquoted with its spaces. A quoted argument
    // with a leading space is quoted again.
    if(getJavaScriptArg().trim().length()>0 && !getJavaScriptArg().trim().equals("this") && !getJavaScriptArg().startsWith("'")&& !getJavaScriptArg().startsWith("\""))
    {
      js.append("'");
      js.append(getJavaScriptArg());
      js.append("'");
    }
    else
    {
      js.append(getJavaScriptArg());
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

  /**
   * Method getTarget.
   * @return String
   */
  public String getTarget()
  {
    return target;
  }

  /**
   * Method getTargetAttribute.
   * @return String
   */
  private String getTargetAttribute()
  {
    // A blank target writes nothing; otherwise target="name" is written untrimmed.
    if(target.trim().length()>0)
    {
      StringBuffer buf = new StringBuffer(TARGET);
      buf.append(APO);
      buf.append(target);
      buf.append(APO);
      return buf.toString();
    }
    return "";
  }


  public boolean isDisabled()
  {
    return disabled;
  }


  /** 
   * 
   * @param flag
   */
  public void setDisabled(String flag)
  {
    // Any value other than true in any letter case, null included, clears the flag.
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


  public void setHref(String _href)
  {
    href = _href;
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

  /**
   * Method setTarget.
   * @param _target
   */
  public void setTarget(String _target)
  {
    target= _target;
  }

}
