/*
 * Holds the subscription choice posted from the selection page. MultiSubscriptionAction reads
 * subscriptionId from it and, when it must show the page again, fills validSubscriptionList from
 * the login form kept in the session.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class MultiSubscriptionForm extends ActionForm {
 
	/**
	 * Starts empty rather than null, so the action's trim().length() check treats a form without a
	 * chosen subscription as no selection instead of failing.
	 */
	private String subscriptionId = "";
        private Collection validSubscriptionList = new ArrayList();
         private String username = "";
	  private String publicationName = "";


	 public MultiSubscriptionForm() {
	}

	public String getPublicationName() {
	       return publicationName;
	}
	 
	public String getSubscriptionId() {
		return subscriptionId;
	}

	public String getUsername() {
		 return username;
	 }

	public Collection getValidSubscriptionList() {
		 return validSubscriptionList;
	 }

	public void setPublicationName(String publicationName) {
		 this.publicationName = publicationName;
	 }

	public void setSubscriptionId(String subscriptionId) {
	    this.subscriptionId = subscriptionId;
	 }

         public void setUsername(String username) {
		 this.username = username;
	 }

	 public void setValidSubscriptionList(Collection validSubscriptionList) {
		 this.validSubscriptionList = validSubscriptionList;
	}
       

	/**
	 * Always returns an empty error set, so every submission reaches the action, which does its
	 * own checking and reloads the page when nothing is chosen.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest httpServletRequest) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}


}
