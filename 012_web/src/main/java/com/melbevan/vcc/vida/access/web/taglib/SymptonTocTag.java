/*
 * Renders a div element around the tag body. doStartTag writes the opening div with id,
 * orientationPath, onclick and class attributes, the body is included, and doEndTag writes the
 * closing div. The onclick value is a JavaScript call that getOnclickAttribute builds from the
 * function name and the leading non-empty arguments, each in single quotes. Attribute values pass
 * through ResponseUtils.filter, and call arguments are JavaScript-escaped first. All state is in
 * the attribute fields, which the JSP container fills through the setters before doStartTag runs.
 */
package com.melbevan.vcc.vida.access.web.taglib;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;

/** SymptonTocTag is the taglib handler of tag with same name.<br>
 * Writes an opening div carrying the id, orientationPath, an onclick call built
 * from the onclick function name and up to four arguments, and the css class.
 * The closing div is written at the end of the tag.
 */

public class SymptonTocTag extends TagSupport {
  
  private static Logger log = Logger.getLogger(SymptonTocTag.class);
	/**
	 * Each attribute defaults to an empty string, so an attribute that is never set renders as an
	 * empty value and an unset argument counts as absent.
	 */
	String id = "";
	String onclick = "";
	String onclickArg1 = "";
	String onclickArg2 = "";
	String onclickArg3 = "";
	String onclickArg4 = "";
	String cssClass = "";
	String assemblyLevel = "";
	String orientationPath = "";
	private static final String DIV_START = "<div";
  /**
   * The id value is delimited by single quotes, while the other attributes use double quotes.
   */
  private static final String ID = "ID='";
  private static final String ONCLICK =  "onclick=\"";
  private static final String CLASS_START = "class=\"";
  private static final String CLASS_END =  "\"";
  private static final String DIV_START_END = ">";
  private static final String SPACE = " ";
  private static final String APOSTROF = "'";
  private static final String ROOTID = "orientationPath=\"";
  private static final String DIV_END = "</div>";
  
  private static String LEFT_PARENTHESIS = "(";
  private static String RIGHT_PARENTHESIS = ")";
  private static String COMMA = ",";
  private static String APOSTROF_DOUBLE = "\"";
  
  /**
   * Escapes backslash, single quote, newline and carriage return so the value fits inside a
   * single-quoted JavaScript string literal; every other character is copied unchanged. For
   * example, O'Neil becomes O\'Neil.
   */
  private static String escapeJavaScript(String value) {
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': buf.append("\\\\"); break;
				case '\'': buf.append("\\'"); break;
				case '\n': buf.append("\\n"); break;
				case '\r': buf.append("\\r"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
  
  /**
   * Appends a comma and the quoted, escaped argument, and reports whether it did. A blank or
   * whitespace-only argument appends nothing and returns false, which stops getOnclickAttribute
   * from adding any later argument.
   */
  private boolean addArgument(StringBuffer onclickBuf, String arg) {
		boolean added = false;
		if (arg.trim().length() > 0) {
			onclickBuf.append(SymptonTocTag.COMMA);
			onclickBuf.append(APOSTROF);
			// JavaScript escaping comes before HTML filtering because the browser decodes the
			// attribute's entities first and then parses the script, so O'Neil is written as
			// O\&#39;Neil.
			onclickBuf.append(ResponseUtils.filter(escapeJavaScript(arg)));
			onclickBuf.append(APOSTROF);
			added = true;
		}	
		return added;
	}
  
  /**
   * Works like addArgument but adds no leading comma, because the first argument follows the
   * opening parenthesis directly.
   */
  private boolean addFirstArgument(StringBuffer onclickBuf, String arg) {
		boolean added = false;
		if (arg.trim().length() > 0) {
			onclickBuf.append(SymptonTocTag.APOSTROF);
			onclickBuf.append(ResponseUtils.filter(escapeJavaScript(arg)));
			onclickBuf.append(APOSTROF);
			added = true;
		}	
		return added;
	}
	
  /**
   * Runs after the tag body and closes the div opened in doStartTag. A write failure is only
   * logged, and the rest of the page is still evaluated.
   */
  public int doEndTag(){
		StringBuffer endBuf = new StringBuffer(DIV_END);
		try {
			this.pageContext.getOut().println(endBuf.toString());
		}
		catch (IOException e) {
			log.error("Exception doStartTag ");
		}	
    return this.EVAL_PAGE;
  }
	
  public int doStartTag(){
    StringBuffer startBuf = new StringBuffer(DIV_START);
    startBuf.append(SPACE);
    startBuf.append(ID);
    startBuf.append(ResponseUtils.filter(getId()));
    startBuf.append(APOSTROF);
    startBuf.append(SPACE);
    startBuf.append(ROOTID);
    startBuf.append(ResponseUtils.filter(this.orientationPath));
    startBuf.append(APOSTROF_DOUBLE);
    startBuf.append(SPACE);
    startBuf.append(getOnclickAttribute());
    startBuf.append(SPACE);
    startBuf.append(CLASS_START);
    startBuf.append(ResponseUtils.filter(getCssClass()));
    startBuf.append(CLASS_END);
    startBuf.append(DIV_START_END);
    
    try {
      this.pageContext.getOut().println(startBuf.toString());
    }
    catch (IOException e) {
      log.error("Exception doStartTag ");
    } 
    // EVAL_BODY_INCLUDE places the tag body between this opening div and the closing div written
    // by doEndTag.
    return this.EVAL_BODY_INCLUDE;	   
  }
	
	public String getAssemblyLevel() {
		return this.assemblyLevel;
	}
	
	public String getCssClass() {
		return this.cssClass;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getOnclick() {
		return this.onclick;
	}

	public String getOnclickArg1() {
		return this.onclickArg1;
	}
	
	public String getOnclickArg2() {
		return this.onclickArg2;
	}

	public String getOnclickArg3() {
		return this.onclickArg3;
	}

	public String getOnclickArg4() {
		return this.onclickArg4;
	}
	
	/**
	 * Example: with function show and arguments a, b, empty and d, the result is
	 * onclick="show('a','b')", because the empty third argument ends the chain. With an empty
	 * first argument the result is onclick="show()".
	 */
	private StringBuffer getOnclickAttribute() {
		
		StringBuffer onclickBuf = new StringBuffer(SymptonTocTag.ONCLICK);
			
		onclickBuf.append(ResponseUtils.filter(getOnclick()));
		onclickBuf.append(SymptonTocTag.LEFT_PARENTHESIS);
		// each further argument is only added while the previous one was non-empty
		String arg1 = getOnclickArg1();
		boolean addAnotherArgument = addFirstArgument(onclickBuf, arg1);
		if (addAnotherArgument) {
			addAnotherArgument = addArgument(onclickBuf, getOnclickArg2());
		}
		if (addAnotherArgument ) {
			addAnotherArgument = addArgument(onclickBuf, getOnclickArg3());
		}
		if (addAnotherArgument ) {
			addAnotherArgument = addArgument(onclickBuf, getOnclickArg4());
		}	
			
		onclickBuf.append(SymptonTocTag.RIGHT_PARENTHESIS);
		onclickBuf.append(APOSTROF_DOUBLE);
		return onclickBuf;
	}
	
	public String getOrientationPath() {
		return this.orientationPath;
	}
	
	public void setAssemblyLevel(String value) {
		this.assemblyLevel = value;	
	}

	public void setCssClass(String value) {
		this.cssClass = value;	
	}

	public void setId(String value) {
		this.id = value;
	}
	
	public void setOnclick(String value) {
		this.onclick = value;
	}
	
	/**
	 * A null value is ignored and the field keeps its current value, so the first two arguments
	 * stay non-null when they are trimmed in addArgument.
	 */
	public void setOnclickArg1(String value) {
		if(value != null) {
			this.onclickArg1 = value;
		}	
	}

	public void setOnclickArg2(String value) {
		if (value != null) {
			this.onclickArg2 = value;
		}	
	}
	public void setOnclickArg3(String value) {
		this.onclickArg3 = value;
	}

	public void setOnclickArg4(String value) {
		this.onclickArg4 = value;
	}
	
	public void setOrientationPath(String value) {
		this.orientationPath = value;
	}
	
}
