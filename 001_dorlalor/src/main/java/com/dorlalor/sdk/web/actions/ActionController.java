package com.dorlalor.sdk.web.actions;

import org.apache.struts.action.ActionServlet;

/**
 * The framework's Struts controller servlet: web applications extend it and map it to their
 * actions; request handling (doGet, doPost, process) is Struts' own.
 */
public class ActionController extends ActionServlet
{
    /**
     * Public no-argument constructor so the servlet container can create it.
     */
    public ActionController()
    {
        super();
    }
}
