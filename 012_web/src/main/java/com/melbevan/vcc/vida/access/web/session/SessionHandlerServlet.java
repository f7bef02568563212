/*
 * Answers both GET and POST by writing every attribute of the caller's HTTP session as plain text
 * lines of the form name: value, and logs the same text. The session is obtained with
 * getSession(), so a request without one gets a fresh, empty session and an empty response body. A
 * failure while reading one attribute is reported inline and the listing continues; any other
 * failure is only logged.
 */
package com.melbevan.vcc.vida.access.web.session;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 *	Servlet to print session info
 *
 */
public class SessionHandlerServlet extends HttpServlet implements Servlet
{

	private static Logger log = Logger.getLogger(SessionHandlerServlet.class);


	public SessionHandlerServlet()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		printSessionInfo(req, resp);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		printSessionInfo(req, resp);
	}

	/**
	 * print session info.
	 * @param request
	 * @param resp
	 */
	private void printSessionInfo(HttpServletRequest request, HttpServletResponse resp)
	{
		HttpSession session = request.getSession();

		OutputStream outputStream;
		try
		{

			outputStream = resp.getOutputStream();

			StringBuffer buffer = new StringBuffer();

			Enumeration attributeNames = session.getAttributeNames();

			while (attributeNames.hasMoreElements())
			{
				Object name = null;
				try
				{
					name = attributeNames.nextElement();

					Object attr = null;
					attr = session.getAttribute((String) name);

					buffer.append(name);
					buffer.append(": ");
					// A null attribute value makes toString throw, and the catch below turns that
					// into an error entry for this name instead of ending the listing.
					buffer.append(attr.toString());
					buffer.append("\n");
				}
				catch (Exception e)
				{
					buffer.append("\nError: "+"Unable getting attribute from session: "+ name);
					buffer.append("\nError: ");
					buffer.append(e.getMessage());
					log.error("Unable getting attribute from session: "+ name, e);
				}
			}

			// The text is converted with the platform default charset, and the same buffer is then
			// logged at info level.
			outputStream.write(new String(buffer.toString()).getBytes());
			outputStream.flush();
			log.info(buffer.toString());

		}
		catch (Exception e)
		{
			log.error("Unable to print session info: ", e);
		}
	}
}
