package com.melbevan.vcc.vida.access.web.eupdate;

import com.melbevan.vcc.vida.access.web.wsl.WSLCookieFactory;
import com.melbevan.vcc.vida.access.web.wsl.WSLSettingsVO;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Cookie;
import org.apache.log4j.Logger;

/**
 * Servlet that stores the user's WSL cookie and writes the stored cookie back in the response.
 */
public class EupdateServlet extends HttpServlet implements Servlet
{
    private Logger log = Logger.getLogger(EupdateServlet.class);
    
	/**
	 * GET and POST are handled identically.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp) 
	throws ServletException, IOException 
	{  
	    getWslCookie(req, resp);
	}
    public void doPost(HttpServletRequest req, HttpServletResponse resp) 
    throws ServletException, IOException
    { 
    	getWslCookie(req, resp);
    }
    
    /**
     * Function grabs the Ford-WSL or WSLX Cookie from the User's request
     * @param request
     * @return a Cookie object used to preserve the user's web session
     */
    private Cookie getWslCookie(HttpServletRequest request){
	Cookie returnCookie = null;
	javax.servlet.http.Cookie cookies[] = request.getCookies();
	// getCookies returns null, not an empty array, when the request has no cookies.
	if (cookies!=null){
	    for (int i = 0; i < cookies.length; i++){
		if (cookies[i].getName().equals("Ford-WSL") || cookies[i].getName().equals("WSLX")){
		    returnCookie = new Cookie("",cookies[i].getName(),cookies[i].getValue());
		    log.debug(new StringBuffer("Cookie found in Header: ").append(cookies[i].getName()).toString());
		    break;
		}
	    }
	}
	return returnCookie;
    }
    
    /**
     * Function stores the request's WSL cookie for the user and writes the user's
     * stored cookie in external form to the HTTP response.
     * @param req HttpServletReqest object used to grab the userId
     * @param resp HttpServletResponse object used to write back the cookie
     * @throws ServletException
     * @throws IOException
     */
    private void getWslCookie(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
    	try 
    	{
            OutputStream out = resp.getOutputStream();
            String userId = req.getParameter("userId");
            // The stored cookie is replaced only when the request carries one. Otherwise the
            // cookie stored earlier for this userId is written back.
            Cookie reqCookie = this.getWslCookie(req);
            if (reqCookie != null){
                WSLSettingsVO wslSettingsVO = new WSLSettingsVO(userId,reqCookie);
                WSLCookieFactory.singleton().setCookie(userId, wslSettingsVO);
            }
            Cookie cookie = WSLCookieFactory.singleton().getCookieByUserId(userId);
            // With no stored cookie, the response body is simply empty rather than an error.
            String response = ""; //Needs a default "" 
	    if (cookie != null) 
	    {
	    	log.debug(new StringBuffer("Got cookie for user ").append(userId).toString());
	    	response = cookie.toExternalForm();
	    }
            // getBytes() encodes with the platform default charset.
            out.write(response.getBytes());
            out.flush();
    	} 
    	catch (Exception e) 
    	{
    		// Errors are only logged, so the client never receives an error status.
    		log.error("Exception caught when getting WSL cookie from WslCookieFactory: ", e);
    	}
    }

}
