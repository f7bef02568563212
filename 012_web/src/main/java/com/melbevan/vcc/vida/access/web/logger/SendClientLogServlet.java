/*
 * Handles GET and POST in the same way. It passes the request's userId parameter to
 * ClientLogHelper to run and send the client log. On any failure it answers 500 and also throws a
 * ServletException.
 */
package com.melbevan.vcc.vida.access.web.logger;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet implementation class for Servlet: SendClientLogServlet
 *
 */
 public class SendClientLogServlet extends HttpServlet implements Servlet {
	
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static Logger log = Logger.getLogger(SendClientLogServlet.sendClientLogServletClass!=null?SendClientLogServlet.sendClientLogServletClass:(SendClientLogServlet.sendClientLogServletClass=classForName("com.melbevan.vcc.vida.access.web.logger.SendClientLogServlet")));
	static Class sendClientLogServletClass;


	public void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException
	{
		sendClientLog(request, response);
	}

	public void doPost(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException
	{
		sendClientLog(request, response);
	}
	
	/**
	 * A missing userId parameter is passed on as null; the helper lookup then decides how that
	 * fails.
	 */
	private void sendClientLog(HttpServletRequest request,HttpServletResponse response) throws ServletException
	{
		try
		{
			String userId = request.getParameter("userId");
			
			ClientLogHelper.sendClientLog(userId);
		}
		catch (Exception e)
		{
			try
			{
				log.error("Exception caught, sending error code back to caller: " + HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

				// This may fail, for example when the response is already committed; that failure
				// is ignored so the original exception still reaches the container.
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (Throwable ignore)
			{
			}
			// The cause is wrapped and rethrown after the error status has been set.
			throw new ServletException(e);
		}
	}	
}
