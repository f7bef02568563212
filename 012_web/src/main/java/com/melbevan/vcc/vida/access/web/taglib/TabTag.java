package com.melbevan.vcc.vida.access.web.taglib;

import com.melbevan.vcc.vida.access.web.action.TabForm;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.TagSupport;

public class TabTag extends TagSupport {
	
	private String tabName = null; 
	  

  /**
   * Does nothing without a "tabForm" session attribute. When the attribute is present it must be a
   * TabForm, otherwise the cast fails.
   */
  public int doEndTag(){
		// get access to the form
		HttpSession httpSession = this.pageContext.getSession(); 
		Object o = httpSession.getAttribute("tabForm");
		
		if (o != null) {
			TabForm tabForm = (TabForm) o;
			// only switch tab when the action event is valid for this tab
			if (tabForm.isActionEventValid(tabName)) {
				tabForm.enable();
				tabForm.setTabChoosen(tabName);
			}
		}	
    return this.EVAL_PAGE;
  }	
	
	public void setTabName(String value) {
		tabName = value;
	}
}
