/*
 * Serves GET and POST alike by re-initialising CacheHandler and then writing a text report of
 * every cached value to the HTTP response and to the info log. Both request handlers delegate to
 * reload. Reload calls CacheHandler.init before any getter, so the report shows the freshly loaded
 * state rather than what was cached before the request.
 */
package com.melbevan.vcc.vida.access.web.startup;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet that reloads the Cache Handler and writes the cached content to the
 * response and the log.
 */
public class CacheHandlerServlet
extends HttpServlet
implements Servlet {

	/**
	 * Logger
	 */
	private static Logger log = Logger.getLogger(CacheHandlerServlet.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {
		reload(resp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {
		reload(resp);
	}


	/**
	 * Any exception, including one from CacheHandler.init, is only logged here. No error status is
	 * set, and nothing from the report is written, because the write happens after the whole
	 * buffer is built.
	 */
	private void reload(HttpServletResponse resp) {
		OutputStream outputStream = null;
		try {
			// Get the output stream from the http response object
			outputStream = resp.getOutputStream();

			// Reloading the cache
			CacheHandler.init();

			// Create and retrieve all cached content as a String buffer
			ServerConsistencyVO serverConsistencyVO =
					CacheHandler.getServerConsistencyVO();
			ServerConfigVO serverConfigVO = CacheHandler.getServerConfigVO();
			ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
			List installedLanguages = CacheHandler.getInstalledLanguages();
			List installedPublications = CacheHandler.getInstalledPublications();
			List installedUpdates = CacheHandler.getInstalledUpdates();
			// Each value may be null. Its section header is still appended with nothing after it,
			// so the report always has the same seven headers.
			Map partnerGroupMap = null;
			partnerGroupMap = CacheHandler.getPartnerGroupMapCidToId();

			StringBuffer buffer =
					new StringBuffer("*****************************************************");

			buffer.append("\nServerConsistency: ");
			if (serverConsistencyVO != null) {
				buffer.append(serverConsistencyVO.toString());
			}

			buffer.append("\n\nServerConfig: ");
			if (serverConfigVO != null) {
				buffer.append(serverConfigVO);
			}

			buffer.append("\n\nASInstance: ");
			if (asInstanceVO != null) {
				buffer.append(asInstanceVO);
			}

			buffer.append("\n\nInstalledLanguages: ");
			if (installedLanguages != null) {
				buffer.append(installedLanguages.toString());
			}

			buffer.append("\n\nInstalledPublications: ");
			if (installedPublications != null) {
				buffer.append(installedPublications.toString());
			}

			buffer.append("\n\nInstalledUpdates: ");
			if (installedUpdates != null) {
				buffer.append(installedUpdates.toString());
			}

			buffer.append("\n\nPartnerGroups CID --> ID: ");
			if (partnerGroupMap != null) {
				Set keys = partnerGroupMap.keySet();
				// Keys and values are cast to String, one "cid - id" line per entry in keySet
				// iteration order; for example, a map {"C1" -> "7"} adds "\nC1 - 7". A non-String
				// entry raises ClassCastException, which the outer catch logs, and then no report
				// reaches the response.
				for (Iterator iter = keys.iterator(); iter.hasNext();) {
					String cid = (String) iter.next();
					String id = (String) partnerGroupMap.get(cid);
					buffer.append("\n");
					buffer.append(cid);
					buffer.append(" - ");
					buffer.append(id);
				}
			}

			buffer.append("\n*****************************************************");

			// Encoded with the platform default charset, and no content type is set, so the client
			// decides how to read the bytes.
			outputStream.write(new String(buffer.toString()).getBytes());
			outputStream.flush();
			log.info(buffer.toString());

		}
		catch ( Exception e ) {
			log.error("Unable to reload CacheHandler: ", e);
		}
	}

}
