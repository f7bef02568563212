package com.melbevan.vcc.vida.access.web.taglib;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 *  This taglib is similar to the struts equivalent org.apache.struts.taglib.bean.MessageTag,
 *  but it can avoid javascript problems with \ ' " characters if the
 *  attribute decodeJavascript is set to true in the jsp file.
 *
 * @see org.apache.struts.taglib.bean.MessageTag
 */
public class CustomMessageTag extends MessageTag {

    private String decodeJavascript = "";
    public boolean decodeForJavascript = false;
    public boolean decodeForHTML = false;

    /**
     * Replaces each backslash, single quote and double quote with its HTML character reference,
     * one character at a time. Every occurrence is replaced, including runs of the same character
     * and ones at either end: "a''b" becomes "a&#39;&#39;b".
     */
    public String decodeForHTML(String message) {
		StringBuffer sb = new StringBuffer();
		
		StringTokenizer st = new StringTokenizer(message,"\\",true);
		while (st.hasMoreElements()) {
			String s = (String) st.nextElement();
			sb.append(s.equals("\\") ? "&#92;" : s);
		}
		String temp = sb.toString();
		sb = new StringBuffer();
		st = new StringTokenizer(temp,"'",true);
		while (st.hasMoreElements()) {
			String s = (String) st.nextElement();
			sb.append(s.equals("'") ? "&#39;" : s);
		}
		temp = sb.toString();

		sb = new StringBuffer();
		st = new StringTokenizer(temp,"\"",true);
		while (st.hasMoreElements()) {
			String s = (String) st.nextElement();
			sb.append(s.equals("\"") ? "&quot;" : s);
		}
		return sb.toString();
	} 

    /**
     * Intended to escape quotes and backslashes for a JavaScript string literal by emitting a
     * backslash before each special token, wherever the special characters fall in the message.
     */
    public String decodeForJavascript(String message) {
		StringBuffer sb = new StringBuffer();
		
		StringTokenizer st = new StringTokenizer(message,"\"'\\",true);
		while (st.hasMoreElements()) {
			String s = (String) st.nextElement();
			if (s.equals("\"") || s.equals("'") || s.equals("\\")) {
			    sb.append("\\");
			}
			sb.append(s);
		}
		return sb.toString();
	} 	


    /**
     * Like the Struts MessageTag, but the resolved message is optionally escaped before output.
     * JavaScript escaping wins over HTML escaping when both flags are set.
     */
    public int doStartTag() throws JspException {
        // Look up the requested bundle and message key
        String key = this.key;
        if (key == null) {

            Object value = RequestUtils.lookup(pageContext, name, property, scope);
            if (value != null) {
                if (!(value instanceof String)) {
                    JspException e =
                        new JspException(messages.getMessage("message.property", key));
                    RequestUtils.saveException(pageContext, e);
                    throw e;
                }
            }
            // A null value passes through here, so a missing key is reported below as a message
            // not found.
            key = (String) value;
        }


        Object msgArgs[] = new Object[5];

		msgArgs[0] = arg0; 
		msgArgs[1] = arg1; 
		msgArgs[2] = arg2; 
		msgArgs[3] = arg3; 
		msgArgs[4] = arg4; 

        String message = RequestUtils.message(pageContext, bundle, localeKey, key, msgArgs);
        if (message == null) {
            JspException e =
                new JspException(messages.getMessage("message.message", '"' + key + '"'));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }
               
        if (decodeForJavascript) {
            message = decodeForJavascript(message);
        }
        else if (decodeForHTML){
			message = decodeForHTML(message);
		}
        // Print this property value to the output writer
        ResponseUtils.write(pageContext, message);

        // Continue processing this page
        return (SKIP_BODY);

    }    

    public String getDecodeJavascript() {
        return decodeJavascript;
    }


    /**
     * decodeForHTML is public and never reset here, so a pooled tag instance keeps its last value.
     */
    public void release() {
        super.release();
        decodeJavascript = "";
        this.decodeForJavascript = false;
    }


    public void setDecodeJavascript(String decodeJavascript) {
        // Only a case-insensitive "true" sets the flag, and nothing here clears it; a later
        // non-"true" value leaves it set until release.
        this.decodeJavascript = decodeJavascript;
		if (this.decodeJavascript != null && this.decodeJavascript.equalsIgnoreCase("true"))
			this.decodeForJavascript = true;
    }
}
