/*
 * Builds a fixed pool of outbound endpoints, one for each comma-separated partner name, when
 * Spring calls afterPropertiesSet after all setters have run. Ports come from a comma-separated
 * list and are handed out round-robin, so several partners can share a port. The new endpoints go
 * to LimitedObjectPool through setPoolObjects and are also kept in vcomOutboundEndpoints, which
 * destroy and close walk to close each endpoint.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.vcom.pool;

import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.pool.LimitedObjectPool;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMOutboundEndpointImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class VCOMOutboundEndpointPool extends LimitedObjectPool implements InitializingBean,
	DisposableBean {
    private final static Logger logger = Logger.getLogger(VCOMOutboundEndpointPool.class);

    /**
     * Typed copy of the pooled endpoints, kept so shutdown can close each one without going
     * through the pool.
     */
    private List<VCOMOutboundEndpointImpl> vcomOutboundEndpoints;

    private String serverHostName;
    /**
     * Comma-separated port list such as "4000, 4001"; each entry must parse as an int.
     */
    private String serverPort;
    private boolean trace = false;

    private String partnerName;
    private String senderTag = "";
    private MessageEncoding messageEncoding;

    private int restartTrialsOnError = 0;
    private int secsBetweenRestartTrials = 0;
    /**
     * Passed unchanged to every endpoint; -1 is the default when no timeout is configured.
     */
    private int timeoutExpire = -1;

    @Override
    public void afterPropertiesSet() throws Exception {
	// Untyped list handed to the pool; the typed list below holds the same endpoints for closing.
	List<Object> listOutboundEndpoints = new ArrayList<Object>();
	vcomOutboundEndpoints = new ArrayList<VCOMOutboundEndpointImpl>();

	List<String> partnerNames = parsePartnerNames();

	// Init our iterator of serverPorts..
	Iterator<String> serverPortIter = getServerPortIterator();

	for (String partnerName : partnerNames) {
	    VCOMOutboundEndpointImpl outboundEndpoint = new VCOMOutboundEndpointImpl();
	    outboundEndpoint.setServerHostName(serverHostName);

	    String serverPort = null;

	    /*
	     * used for multiple nodes.
	     */
	    if (!serverPortIter.hasNext()) {
		// More partners than ports: start again at the first port. For partners "a,b,c" and ports
		// "4000,4001", the assignment is a:4000, b:4001, c:4000. At least one port must be listed,
		// or next() throws NoSuchElementException.
		serverPortIter = getServerPortIterator();
	    }

	    serverPort = serverPortIter.next();

	    // A non-numeric port aborts initialisation, so the bean is not created with a partly built
	    // pool.
	    try {
		outboundEndpoint.setServerPort(Integer.parseInt(serverPort));
	    } catch (NumberFormatException nfe) {
		throw new RuntimeException("Failed parsing serverPort: " + serverPort);
	    }

	    outboundEndpoint.setTrace(this.trace);

	    outboundEndpoint.setPartnerName(partnerName);
	    outboundEndpoint.setSenderTag(this.senderTag);
	    outboundEndpoint.setMessageEncoding(this.messageEncoding);
	    outboundEndpoint.setRestartTrialsOnError(this.restartTrialsOnError);
	    outboundEndpoint.setSecsBetweenRestartTrials(this.secsBetweenRestartTrials);
	    outboundEndpoint.setTimeoutExpire(this.timeoutExpire);

	    listOutboundEndpoints.add(outboundEndpoint);
	    vcomOutboundEndpoints.add(outboundEndpoint);
	    if (logger.isDebugEnabled()) {
		logger.debug("Created VCOMOutboundEndpoint [partnerName=" + partnerName + "]");
	    }
	}

	// The pool size equals the number of partner names.
	setPoolObjects(listOutboundEndpoints);
	if (logger.isDebugEnabled()) {
	    logger.debug("Finished creating pool of VCOMOutboundEndpoints [poolSize="
		    + listOutboundEndpoints.size() + "]");
	}
    }

    @Override
    public void destroy() throws Exception {
	// Shuts each endpoint down before dropping the references.
	for (VCOMOutboundEndpointImpl outboundEndpoint : vcomOutboundEndpoints) {
	    outboundEndpoint.close();
	}
	vcomOutboundEndpoints.clear();
    }

    /**
     * Returns an iterator over the comma separated server ports.
     */
    private Iterator<String> getServerPortIterator() {
	// StringTokenizer skips empty tokens between adjacent commas, and each token is trimmed, so
	// "4000,,4001 " gives two ports.
	StringTokenizer stringTokenizer = new StringTokenizer(serverPort, ",");
	List<String> serverPorts = new ArrayList<String>();
	while (stringTokenizer.hasMoreTokens()) {
	    serverPorts.add(stringTokenizer.nextToken().trim());
	}

	return serverPorts.iterator();
    }

    /**
     * Splits partnerName the same way as the ports: commas separate entries, whitespace is trimmed
     * and empty entries are dropped.
     */
    private List<String> parsePartnerNames() {
	StringTokenizer stringTokenizer = new StringTokenizer(partnerName, ",");
	List<String> partnerNames = new ArrayList<String>();
	while (stringTokenizer.hasMoreTokens()) {
	    partnerNames.add(stringTokenizer.nextToken().trim());
	}

	return partnerNames;
    }

    /**
     * Broken endpoints are returned to the pool rather than discarded, so the pool keeps its fixed
     * set of endpoints.
     */
    public void invalidateObject(Object object) throws Exception {
	// return broken objects
	returnObject(object);
    }

    @Override
    public void close() throws Exception {
	for (VCOMOutboundEndpointImpl outboundEndpoint : vcomOutboundEndpoints) {
	    outboundEndpoint.close();
	}

	// Endpoints are closed first, then the pool itself.
	super.close();
    }

    public void setMessageEncoding(MessageEncoding messageEncoding) {
	this.messageEncoding = messageEncoding;
    }

    public void setPartnerName(String partnerName) {
	this.partnerName = partnerName;
    }

    public void setRestartTrialsOnError(int restartTrialsOnError) {
	this.restartTrialsOnError = restartTrialsOnError;
    }

    public void setSecsBetweenRestartTrials(int secsBetweenRestartTrials) {
	this.secsBetweenRestartTrials = secsBetweenRestartTrials;
    }

    public void setSenderTag(String senderTag) {
	this.senderTag = senderTag;
    }

    public void setServerHostName(String serverHostName) {
	this.serverHostName = serverHostName;
    }

    public void setServerPort(String serverPort) {
	this.serverPort = serverPort;
    }

    public void setTrace(boolean trace) {
	this.trace = trace;
    }

    public void setTimeoutExpire(int timeoutExpire) {
	this.timeoutExpire = timeoutExpire;
    }

}
