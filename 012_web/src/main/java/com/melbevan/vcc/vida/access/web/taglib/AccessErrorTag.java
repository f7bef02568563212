package com.melbevan.vcc.vida.access.web.taglib;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.taglib.html.ErrorsTag;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * This taglib is similar to the struts org.apache.struts.taglib.html.ErrorsTag,
 * with the difference that it puts a <div style="font-weight: bold;">
 * div tag around the error messages whose key contains ".lbl". So the error
 * header can be printed to the page without the <div> style attached.
 */
public class AccessErrorTag extends ErrorsTag {
	
	Logger log=Logger.getLogger(com.melbevan.vcc.vida.access.web.taglib.AccessErrorTag.class);


    private static final String LABEL_HEADER = "<div style=\"font-weight: bold;\">";
    private static final String LABEL_FOOTER = "</div>";
    private String resourceHeader = "errors";
 

    /**
     * Errors in the request under the tag's name are rendered; keys containing ".lbl" are wrapped
     * in a bold div.
     */
    public int doStartTag() throws JspException {

        // Collect the errors stored in the request under the tag's name
        ActionErrors errors = new ActionErrors();
        try {
            Object value = pageContext.getAttribute(name, PageContext.REQUEST_SCOPE);
            if (value == null) {
               // nothing to do
            } else if (value instanceof String) {
                errors.add(ActionErrors.GLOBAL_ERROR,
                           new ActionError((String) value));
            } else if (value instanceof String[]) {
                String keys[] = (String[]) value;
                for (int i = 0; i < keys.length; i++) {
                    errors.add(ActionErrors.GLOBAL_ERROR,
                               new ActionError(keys[i]));
                }
            } else if (value instanceof ActionErrors) {
                errors = (ActionErrors) value;
            } else {
                JspException e = new JspException(messages.getMessage("errorsTag.errors",
                                                                      value.getClass().getName()));
                RequestUtils.saveException(pageContext, e);
                throw e;
            }
        } catch (Exception e) {} //if error thrown means error does not exist

        if (errors.isEmpty()) {
            return (EVAL_BODY_INCLUDE);
        }

        boolean headerPresent = false;
        boolean footerPresent = false;

        String header = "errors.header";
        String footer = "errors.footer";
        // A null or blank prefix falls back to "errors.header" and "errors.footer"; the default
        // prefix "errors" yields the same keys.
        if (resourceHeader != null && resourceHeader.trim().length() > 0) {
            header = resourceHeader + ".header";
            footer = resourceHeader + ".footer";
        }

        headerPresent = RequestUtils.present(pageContext, bundle, locale, header);
        footerPresent = RequestUtils.present(pageContext, bundle, locale, footer);

        // Render the error messages appropriately
        StringBuffer results = new StringBuffer();
        String message = null;

        if (headerPresent) {
            message = RequestUtils.message(pageContext, bundle, locale, header);
        }

        Iterator reports = null;

        if (property == null) {
            reports = errors.get();
        } else {
            reports = errors.get(property);
        }

        // Read before the loop drains the iterator; the footer check below depends on this
        // snapshot.
        boolean propertyMsgPresent = reports.hasNext();

        // The header is printed only when its lookup returned a message and either no property was
        // selected or the selected property has messages.
        if ((message != null) && ((property == null) || propertyMsgPresent)) {
            results.append(message);
            results.append("\r\n");
        }

        while (reports.hasNext()) {
			ActionError report = (ActionError) reports.next();
	        message = RequestUtils.message(pageContext, bundle, locale, report.getKey(),
	                                        report.getValues());
			String key = report.getKey();
			// The check is a substring match, so ".lbl" anywhere in the key, not only at the end,
			// makes the message bold.
			int label = key.indexOf(".lbl");
            if (label == -1) {
                if (message != null) {
                    results.append(message);
                    results.append("\r\n");
                }
            } else {
                if (message != null) {
                    results.append(LABEL_HEADER);
                    results.append(message);
                    results.append("\r\n");
                    results.append(LABEL_FOOTER);
                }
            }
        }

        // Reset so a missing footer resource does not reprint the last error message.
        message = null;
        if (footerPresent) {
            message = RequestUtils.message(pageContext, bundle, locale, footer);
        }

        if ((message != null) && ((property == null) || propertyMsgPresent)) {
            results.append(message);
            results.append("\r\n");
        }

        // Print the results to our output writer
        ResponseUtils.write(pageContext, results.toString());

        // Continue processing this page
        return (EVAL_BODY_INCLUDE);

    }


    //--------------------------------------------------------- Public Properties


    /**
     * Return the resource key prefix for our headers and footers.
     */
    public String getResourceHeader() {
        return resourceHeader;
    }


    /**
     * Set the resource key prefix for our headers and footers
     *
     * @param resourceHeader The new resource key
     */
    public void setResourceHeader(String resourceHeader) {
        this.resourceHeader = resourceHeader;
    }

}
