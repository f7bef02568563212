/*
 * At the tag's end, writes one script element that loads the common element JavaScript file,
 * followed by a link to the shared stylesheet, both by paths relative to the page. The output is
 * the same on every use, and a write error is ignored.
 */
package com.melbevan.vcc.vida.access.web.taglib;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>ScriptTag.java</code> Writes the common script and stylesheet includes.
 */
public class ScriptTag extends TagSupport
{
  private static String SCRIPT_START ="<script language=\"JavaScript\" src=";

  private static String COMMONELEMENT =
      "parts/javascripts/commonelement.js";

  private static String SCRIPT_END =
      "></script><link rel=stylesheet href=\"parts/css/parts.css\"" +
      "type=\"text/css\" />";

  private static final String APO = "\"";

  /**
   * Method doEndTag.
   * @return int
   */
  public int doEndTag()
  {

    try
    {
      StringBuffer script = new StringBuffer();
      // SCRIPT_START stops at src= with no quote, so the path is wrapped in APO here.
      script.append(SCRIPT_START);
      script.append(APO);
      script.append(COMMONELEMENT);
      script.append(APO);
      script.append(SCRIPT_END);
      this.pageContext.getOut().println(script.toString());
    }
    catch(IOException exception)
    {

    }
    return EVAL_PAGE;
  }
}
