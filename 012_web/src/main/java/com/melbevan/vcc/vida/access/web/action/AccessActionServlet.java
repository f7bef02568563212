package com.melbevan.vcc.vida.access.web.action;

import com.dorlalor.sdk.web.actions.ActionController;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/** Action controller that stores the context path and logs unhandled servlet exceptions. */
public class AccessActionServlet extends ActionController {

	Logger log = Logger.getLogger(AccessActionServlet.class);
    
    /**
     * Standard constructor.
     */
    public AccessActionServlet() {
        super();
    }

    /**
     * Handles the request and stores the context path the first time.
     * @param req request
     * @param resp response
     */
    public void doGet (HttpServletRequest req, HttpServletResponse resp) 
        throws ServletException, IOException {          
            
        try {
            // The context path is stored only after super.doGet returns normally. If it throws,
            // the path is not stored on that request and is tried again on the next one.
            super.doGet(req, resp);
            // Store the context path in static context.
            if (!AccessActionForm.isContextPathSet()) {
                String contextRoot = req.getContextPath();
                AccessActionForm.setStaticContextRoot(contextRoot);
            }
        } catch (Exception e) {
            // Every exception, including ServletException and IOException, is logged and not
            // rethrown. The container therefore never sees a failure from doGet.
            log.error("Exception caught in AccessActionServlet.doGet: ",e);
        }
    }
    
  /** Logs ServletExceptions thrown while processing the action,
   * including the action mapping and the root cause, and rethrows them.
   */
  protected void process(
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException {

    try {
      super.process(request, response);
    } catch (ServletException se) {
      log.error(
        "Unhandled ServletException calling action: "
          + request.getAttribute("org.apache.struts.action.mapping.instance"));
        
      log.error("process Unhandled ServletException rootCause: ",se.getRootCause());
      log.error("Unhandled ServletException: ", se);
      // Rethrown after logging, unlike doGet, so the exception still reaches the caller.
      throw se;
    }

  }

}
