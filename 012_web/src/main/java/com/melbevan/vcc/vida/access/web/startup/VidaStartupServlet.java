package com.melbevan.vcc.vida.access.web.startup;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet that is started when VIDA starts in order to initiate the
 * CacheHandler.
 */
public class VidaStartupServlet
extends HttpServlet
implements Servlet {

	/**
	 * Logger
	 */
	private static Logger log = Logger.getLogger(VidaStartupServlet.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {
		// Nothing, only a startup servlet
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {
		// Nothing, only a startup servlet
	}

	
	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#init()
	 */
	public void init() throws ServletException {
		// The superclass init must run first so the servlet config is in place before anything
		// else uses it.
		super.init();

		log.info("Starting VidaStartupServlet");

		// Cache the content of the database locally
		try {
			// Any failure to fill the cache is rethrown as a ServletException, so the container
			// marks this servlet unavailable instead of starting with an empty cache.
			CacheHandler.init();
		}
		catch ( VidaException ve ) {
			log.error("VidaException caught: "
					+ "Unable to initiate the CacheHandler: " ,
					ve);
			throw new ServletException(ve);
		}
		catch ( SQLException e ) {
			log.error("SQLException caught: "
					+ "Unable to initiate the CacheHandler: " ,
					e);
			throw new ServletException(e);
		}
		catch ( Throwable t ) {
			log.error("Unable to initiate the CacheHandler: " + t.toString(),
					t);
			throw new ServletException(t);
		}
	}
}
