/*
 * Relays GET and POST requests to a remote HTTP server named by the url parameter, then copies the
 * remote reply back to the caller. doGet and doPost both enter doProxy. doProxy first checks that
 * the target's scheme, host and port match the administration server, the integration server or
 * the user's DMS server. It then builds an HttpClient that goes through or around an upstream
 * proxy, as ProxySettingsFactory decides. When WSLCookieFactory reports WSL enabled, the request
 * goes out only if cookies for the userId are found. A 407 reply opens a login dialog loop that
 * sets, caches and retries proxy credentials. Every exception in doProxy is logged and not
 * rethrown.
 */
package com.melbevan.vcc.vida.access.web.proxy;

import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.util.SystemTrigger;
import com.melbevan.vcc.vida.access.web.wsl.WSLCookieFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpHost;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.cookie.CookieSpecBase;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.log4j.Logger;

/**
 * Keeps no per-request fields, so concurrent requests share only the static logger; all request
 * state lives in locals of doProxy.
 */
public class VidaProxyServlet extends HttpServlet implements Servlet {

	private static Logger log = Logger.getLogger(VidaProxyServlet.class);

	/**
	 * Clears the proxy settings of the HttpClient: resets the host
	 * configuration and removes the proxy credentials.
	 * 
	 * @param client
	 */
	private void clearProxySettings(HttpClient client) {
		// A new HostConfiguration has no proxy host set, so the client connects straight to the
		// target; passing nulls below stores a null credential for the any-host scope.
		HostConfiguration config = new HostConfiguration();
		client.setHostConfiguration(config);
		setProxyCredentials(client, null, null, null, null);
	}

	/**
	 * GET METHOD
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		doProxy(req, resp, "GET");
	}

	/**
	 * POST METHOD
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		doProxy(req, resp, "POST");
	}

	/**
	 * Returns without writing anything when the url is refused, when WSL is on but no cookies are
	 * found, when a POST gets a non-200 reply, or when any exception is caught.
	 */
	private void doProxy(HttpServletRequest req, HttpServletResponse resp,
			String method) throws ServletException {

		InputStream is = null;
		OutputStream os = null;
		String url = "";
		// userId is only filled in the WSL branch, so with WSL off SystemTrigger.run receives this
		// initial value.
		String userId = "";

		log.info("doproxy, " + method);

		try {

			url = req.getParameter("url");
			// A missing url parameter makes validateULR throw a NullPointerException, which the
			// catch at the end logs; the client then gets no body.
			url = validateULR(url);
			// The check runs before any stream is opened or any outbound call is made; unknown
			// targets get 403.
			if (!isConfiguredServer(url, req.getParameter("userId"))) {
				log.error("WebService request refused, not a configured server: " + url);
				resp.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}

			log.info("WebService request, to url: " + url);

			// Get the Input and OutputStream from the Servlet
			is = req.getInputStream();
			os = resp.getOutputStream();

			// A new client per request means proxy host and credentials never carry over from one
			// request to the next.
			HttpClient client = new HttpClient();

			// get proxy settings for the url
			ProxySettingsVO proxySettings = ProxySettingsFactory.singleton()
					.getProxySettings(url);

			// set proxy configuration on the httpClient
			if (proxySettings.isProxyEnabled()) {
				HostConfiguration config = new HostConfiguration();
				config.setProxy(proxySettings.getProxyHost(), proxySettings
						.getProxyPort());
				client.setHostConfiguration(config);
				if (proxySettings.isProxyAuthenticationEnabled()) {
					setProxyCredentials(client, proxySettings.getProxyHost(),
							proxySettings.getProxyDomain(), proxySettings
									.getProxyUserId(), proxySettings
									.getProxyUserPassword());
				}
				if (log.isDebugEnabled()) {
					log.debug("Proxy Enabled");
					log.debug("ProxyHost: " + proxySettings.getProxyHost());
					log.debug("ProxyPort: " + proxySettings.getProxyPort());
					log.debug("ProxyDomain: " + proxySettings.getProxyDomain());
					if (proxySettings.isProxyAuthenticationEnabled()) {
						log.debug("ProxyAuthenticationEnabled");
						log
								.debug("ProxyUserId: "
										+ proxySettings.getProxyUserId());
					}
				}
			} else {
				clearProxySettings(client);
				log.debug("ProxySettings cleared");
			}

			// flag becomes true only when at least one cookie was found, and cHeader is then
			// non-null.
			boolean flag = false;
			Cookie[] cookies = null;
			Header cHeader = null;

			// If WSL is enabled, get cookies
			if (WSLCookieFactory.singleton().isWSLEnabled()) {
				userId = req.getParameter("userId");
				log.debug("WSL enabled, userId: " + userId);

				cookies = WSLCookieFactory.singleton().getCookiesByUserId(
						userId);
				if (cookies != null && cookies.length > 0) {
					flag = true;
					CookieSpecBase cookieSpec = new CookieSpecBase();
					cHeader = cookieSpec.formatCookieHeader(cookies);
					log.debug("WSL Cookies set in http request to server");
				} else {
					log
							.error("Unable to find cookies by user id: "
									+ userId);
				}
			}

			// Reduces to "WSL disabled, or cookies found"; with WSL on and no cookies nothing is
			// forwarded and the response stays empty.
			if ((WSLCookieFactory.singleton().isWSLEnabled() && flag)
					|| (!WSLCookieFactory.singleton().isWSLEnabled())) {

				// Every incoming header is copied, including each value of a repeated header.
				Enumeration enumList = req.getHeaderNames();
				if (method.equals("POST")) {
					PostMethod post = new PostMethod(url);

					Header header;
					while (enumList.hasMoreElements()) {
						String element = (String) enumList.nextElement();
						Enumeration enumList2 = req.getHeaders(element);

						while (enumList2.hasMoreElements()) {
							String value = (String) enumList2.nextElement();
							header = new Header(element, value);
							post.addRequestHeader(header);
						}
					}

					// Reaching here with WSL enabled implies flag is true, so cHeader is set.
					if (WSLCookieFactory.singleton().isWSLEnabled())
						post.addRequestHeader(cHeader);

					post.setDoAuthentication(true);

					// A missing length (-1) makes the array allocation below throw, and the outer
					// catch logs it.
					int length = req.getContentLength();
					byte[] b = new byte[length];
					int bytes = 0;

					// Reads at most 1024 bytes per call until length is reached; for 2500 bytes
					// the reads are 1024, 1024 and 452. An early end of stream leaves the rest of
					// the array as zero bytes.
					while (bytes < length) {
						int read = is.read(b, bytes, Math.min(1024, length - bytes));
						if (read < 0)
							break;
						bytes += read;
					}

					// The body is decoded as UTF-8 and re-encoded as UTF-8 by the entity; no
					// content type is given to the entity.
					String temp = new String(b, "UTF-8");
					log.debug(temp);
					RequestEntity entity = new StringRequestEntity(temp, null,
							"UTF-8");
					post.setRequestEntity(entity);

					client.executeMethod(post);

					// 407 means the upstream proxy rejected the current credentials or had none.
					if (post.getStatusCode() == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED) {
						log.debug("PROXY AUTHENTICATION REQUIRED");
						LoginDialog loginDialog = new LoginDialog(
								"Connect to " + proxySettings.getProxyHost(),
								"Username:", "Password:", "Ok", "Cancel",
								userId);
						// The loop ends when the dialog is cancelled (showLoginDialog returns
						// false) or a retry gets any status other than 407.
						boolean isUserLoginDialog = true;
						while (isUserLoginDialog) {
							isUserLoginDialog = loginDialog.showLoginDialog();
							if (isUserLoginDialog) {
								setProxyCredentials(client, proxySettings
										.getProxyHost(), proxySettings
										.getProxyDomain(), loginDialog
										.getUserId(), loginDialog.getPassword());
								// Caches the entered user and password under the proxy host.
								ProxySettingsFactory
										.singleton()
										.addUserInformationToProxyHostCache(
												proxySettings.getProxyHost(),
												loginDialog.getUserId(),
												loginDialog.getPassword());
								client.executeMethod(post);

								if (post.getStatusCode() != HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED) {
									isUserLoginDialog = false;
								} else {
									log.info("Retry proxy authentication");
								}
							} else {
								log
										.info("Proxy authentication dialog cancelled by user");
							}
						}
					}

					// A failed POST logs its details and returns before headers, body or
					// SystemTrigger.run are reached.
					if (post.getStatusCode() != HttpStatus.SC_OK) {
						log.error("Error in POST method");
						log.error("HTTP StatusText: " + post.getStatusText());
						log.error("HTTP StatusCode: " + post.getStatusCode());

						// This array first holds the request headers that were sent, then is
						// reused for the response headers.
						Header[] responseHeaders = post.getRequestHeaders();
						for (int i = 0; i < responseHeaders.length; i++) {
							log.error("HTTP request header: "
									+ responseHeaders[i].toString().trim());
						}
						responseHeaders = post.getResponseHeaders();
						for (int i = 0; i < responseHeaders.length; i++) {
							log.error("HTTP response header: "
									+ responseHeaders[i].toString().trim());
						}
						log.error("HTTP response body: "
								+ post.getResponseBodyAsString());
						return;
					}

					// Headers are set before the body is written, while the response is not yet
					// committed.
					setResponseHeaders(resp, post.getResponseHeaders());

					if (log.isDebugEnabled()) {
						// The method keeps the body once read, so the write below gets the same
						// bytes as this log line.
						byte[] ba = post.getResponseBody();
						String str = new String(ba, "UTF-8");
						log.debug("HTTP response body: " + str);
					}

					os.write(post.getResponseBody());
					os.flush();
					// Released only after the body has been copied out.
					post.releaseConnection();

					// Runs only after a reply with status 200.
					SystemTrigger.run(userId);

				} else {
					GetMethod get = new GetMethod(url);

					Header header;
					while (enumList.hasMoreElements()) {
						String element = (String) enumList.nextElement();
						Enumeration enumList2 = req.getHeaders(element);

						while (enumList2.hasMoreElements()) {
							String value = (String) enumList2.nextElement();
							header = new Header(element, value);
							get.addRequestHeader(header);
						}
					}

					if (WSLCookieFactory.singleton().isWSLEnabled())
						get.addRequestHeader(cHeader);

					get.setDoAuthentication(true);
					client.executeMethod(get);

					if (get.getStatusCode() == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED) {
						log.debug("PROXY AUTHENTICATION REQUIRED");
						LoginDialog loginDialog = new LoginDialog(
								"Connect to " + proxySettings.getProxyHost(),
								"Username:", "Password:", "Ok", "Cancel",
								userId);
						boolean isUserLoginDialog = true;
						while (isUserLoginDialog) {
							isUserLoginDialog = loginDialog.showLoginDialog();
							if (isUserLoginDialog) {
								setProxyCredentials(client, proxySettings
										.getProxyHost(), proxySettings
										.getProxyDomain(), loginDialog
										.getUserId(), loginDialog.getPassword());
								ProxySettingsFactory
										.singleton()
										.addUserInformationToProxyHostCache(
												proxySettings.getProxyHost(),
												loginDialog.getUserId(),
												loginDialog.getPassword());
								client.executeMethod(get);

								if (get.getStatusCode() != HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED) {
									isUserLoginDialog = false;
								} else {
									log.info("Retry proxy authentication");
								}
							} else {
								log
										.info("Proxy authentication dialog cancelled by user");
							}
						}
					}

					// Unlike POST, a failed GET is only logged; its headers and body are still
					// copied to the caller below.
					if (get.getStatusCode() != HttpStatus.SC_OK) {
						log.error("Error in GET method");
						log.error("HTTP StatusText: " + get.getStatusText());
						log.error("HTTP StatusCode: " + get.getStatusCode());

						Header[] responseHeaders = get.getRequestHeaders();
						for (int i = 0; i < responseHeaders.length; i++) {
							log.error("HTTP request header: "
									+ responseHeaders[i].toString());
						}
						responseHeaders = get.getResponseHeaders();
						for (int i = 0; i < responseHeaders.length; i++) {
							log.error("HTTP response header: "
									+ responseHeaders[i].toString().trim());
						}
					}

					setResponseHeaders(resp, get.getResponseHeaders());
					// Sets the content type explicitly, in addition to the header copied just
					// above.
					Header contentType = get.getResponseHeader("Content-Type");
					if (contentType != null) {
						resp.setContentType(contentType.getValue());
					}

					if (log.isDebugEnabled()) {
						byte[] ba = get.getResponseBody();
						String str = new String(ba, "UTF-8");
						log.debug("HTTP response body: " + str);
					}

					os.write(get.getResponseBody());
					os.flush();
					get.releaseConnection();

					SystemTrigger.run(userId);
				}
			}
		} catch (Exception e) {
			log.error("Exception in VIDAProxyServlet.doProxy: ", e);
		}
	}

	/**
	 * Null user or password stores a null credential, which clearProxySettings uses to drop proxy
	 * credentials.
	 */
	private void setProxyCredentials(HttpClient client, String proxyHost,
			String proxyDomain, String proxyUserId, String proxyUserPassword) {
		AuthScope scope;
		// A null host with port -1 makes the scope match any host and any port; any realm and
		// scheme are accepted.
		scope = new AuthScope(proxyHost, -1, AuthScope.ANY_REALM,
				AuthScope.ANY_SCHEME);
		NTCredentials credential = null;
		if (proxyUserId != null && proxyUserPassword != null) {
			// NTCredentials carry the domain, so NTLM proxies can be answered as well as basic
			// ones.
			credential = new NTCredentials(proxyUserId, proxyUserPassword, "",
					proxyDomain);
		}
		client.getState().setProxyCredentials(scope, credential);
	}

	private void setResponseHeaders(HttpServletResponse resp, Header[] headers) {
		try {
			Header header;
			int i = 0;
			for (int length = headers.length; i < length; i++) {
				header = headers[i];
				// The servlet writes the body as one buffered byte array, so the upstream transfer
				// encoding no longer describes it; matching ignores case.
				if (!header.getName().toLowerCase().equals("transfer-encoding")) {
					resp.setHeader(header.getName(), header.getValue());
				}
			}
		} catch (Exception e) {
			// A failure here only logs; the body is still written afterwards.
			log.error("Exception in setResponseHeaders: " + e.getMessage());
		}
	}

	/**
	 * Whether the url is on a server that this application is configured to
	 * reach through the proxy: the central administration or integration
	 * server, or the DMS of the user (as DmsUtils chooses it).
	 */
	private boolean isConfiguredServer(String url, String userId)
			throws Exception {
		// HttpHost equality compares scheme, host name and port, so the path and query of the url
		// play no part.
		HttpHost host = new HttpHost(new URI(url, true));
		ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
		if (isServer(host, serverConfig.getAdministrationUrl())
				|| isServer(host, serverConfig.getIntegrationUrl()))
			return true;
		// An unknown userId (or no userId) refuses any url that is not the administration or
		// integration server.
		UserVO user = UserReader.getUserVO(userId);
		if (user == null)
			return false;
		String dmsUrl = user.getDMSURL();
		// Falls back to the customer organisation's DMS url when the user has none of their own.
		if (dmsUrl == null || "".equals(dmsUrl))
			dmsUrl = user.getCustomerOrg().getDMSUrl();
		return isServer(host, DMSImplFactory.getGeneratedDmsUrl(dmsUrl));
	}

	private boolean isServer(HttpHost host, String configuredUrl)
			throws URIException {
		return configuredUrl != null && !"".equals(configuredUrl)
				&& host.equals(new HttpHost(new URI(validateULR(configuredUrl), true)));
	}

	private String validateULR(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;

		return url;
	}
}
