/*
 * Builds one VCOMInboundEndpoint per comma-separated expediter name once Spring has set this
 * bean's properties, copying the shared settings into each endpoint. Server ports come from a
 * second comma-separated list and are handed out round-robin: with expediters "A,B,C" and ports
 * "7001,7002", A gets 7001, B gets 7002 and C gets 7001 again. The decoder, service activator and
 * outbound endpoint objects are shared by every created endpoint. afterPropertiesSet must run
 * before provideInboundEndpoints, which only returns what was stored.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.vcom.multi;

import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.multi.MultiInboundEndpointProvider;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMInboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMOutboundEndpoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.springframework.beans.factory.InitializingBean;

/**
 * MultiVCOMInboundEndpointProvider
 */
public class MultiVCOMInboundEndpointProvider implements
        MultiInboundEndpointProvider, InitializingBean {

    /**
     * Logger
     */
    private static final Logger logger = Logger
            .getLogger(MultiVCOMInboundEndpointProvider.class);

    /**
     * Default VCOM return code
     */
    public static final int VCOM_RC_NORMAL = 1;

    /**
     * VCOM Server Host Name
     */
    private String serverHostName;

    /**
     * VCOM Server Port Number (can be comma separated for multiple ports)
     */
    private String serverPort;

    /**
     * VCOM VCC API TRACE Flag
     */
    private boolean trace = false;

    /**
     * VCOM expediter name (comma separated for multiple expediters)
     */
    private String expediterName;

    /**
     * Message Decoder
     */
    private MessageDecoding messageDecoder;

    /**
     * Service Activator
     */
    private ServiceActivator serviceActivator;

    /**
     * Restart trials on error
     */
    private int restartTrialsOnError = 0;

    /**
     * Seconds between restart trials
     */
    private long secsBetweenRestartTrials = 0;

    /**
     * Msecs between handle trials
     */
    private long msecsBetweenHandleTrials = 5000;

    /**
     * VCOM Return value to send on error
     */
    private int errorVCOMReturnValue = VCOM_RC_NORMAL;

    /**
     * Maximum VCOM message size to receive
     */
    private int maxRequestRecordSize = 9999;

    /**
     * VCOMOutboundEndpoint for requests/responses
     */
    private VCOMOutboundEndpoint outboundEndpoint;

    /**
     * Inbound Endpoint List
     */
    private List<InboundEndpoint> inboundEndpointList;

    /**
     * Returns the stored list field itself; before afterPropertiesSet runs, this is null unless
     * setInboundEndpointList supplied a list.
     */
    @Override
    public List<InboundEndpoint> provideInboundEndpoints() {
        return inboundEndpointList;
    }

    @Override
    public void afterPropertiesSet() throws Exception {

        // The expediter list fixes how many endpoints are built. An empty or comma-only string
        // yields zero endpoints and an empty list, and a null expediterName makes the
        // StringTokenizer throw NullPointerException.
        List<String> expediterNames = parseExpediterNames();
        List<InboundEndpoint> inboundEndpointList =
                new ArrayList<InboundEndpoint>(expediterNames.size());

        // The iterator is created once, outside the loop, so consecutive expediters take
        // consecutive ports rather than all taking the first one.
        Iterator<String> serverPortIter = getServerPortIterator();

        for (String expediterName : expediterNames) {

            VCOMInboundEndpoint inboundEndpoint = new VCOMInboundEndpoint();

            inboundEndpoint.setServerHostName(this.serverHostName);

            String serverPort = null;

            // When there are more expediters than ports, the iterator is rebuilt from serverPort
            // and starts again at the first port. If serverPort holds no tokens, the rebuilt
            // iterator is also empty and next() throws NoSuchElementException.
            if (!serverPortIter.hasNext()) {
                serverPortIter = getServerPortIterator();
            }

            serverPort = serverPortIter.next();

            // A token such as "70a1" throws NumberFormatException and aborts initialisation.
            // Trimming in getServerPortIterator lets " 7002" parse as 7002.
            inboundEndpoint.setServerPort(Integer.parseInt(serverPort));
            inboundEndpoint.setTrace(this.trace);
            inboundEndpoint.setExpediterName(expediterName);
            inboundEndpoint.setMessageDecoder(this.messageDecoder);
            inboundEndpoint.setServiceActivator(this.serviceActivator);
            inboundEndpoint.setRestartTrialsOnError(this.restartTrialsOnError);
            inboundEndpoint.setSecsBetweenRestartTrials(this.secsBetweenRestartTrials);
            inboundEndpoint.setMsecsBetweenHandleTrials(this.msecsBetweenHandleTrials);
            inboundEndpoint.setErrorVCOMReturnValue(this.errorVCOMReturnValue);
            inboundEndpoint.setMaxRequestRecordSize(this.maxRequestRecordSize);
            // All endpoints receive the same outbound endpoint instance, not one each.
            inboundEndpoint.setOutboundEndpoint(this.outboundEndpoint);

            inboundEndpointList.add(inboundEndpoint);

            if (logger.isDebugEnabled()) {
                logger.debug(
                        "Created VCOMInboundEndpoint. [expediterName=" +
                        expediterName + "]");
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "Finised creating VCOMInboundEndpoints. [count=" +
                    inboundEndpointList.size() + "]");
        }

        // The field is assigned only after every endpoint is built, so an exception in the loop
        // leaves the earlier value untouched.
        this.inboundEndpointList = inboundEndpointList;
    }

    /**
     * getServerPortIterator
     * @return Iterator over server port string
     */
    private Iterator<String> getServerPortIterator() {

        // StringTokenizer skips empty tokens, so "7001,,7002" gives two ports. A whitespace-only
        // token such as the one in "7001, ,7002" trims to "", which later fails Integer.parseInt.
        StringTokenizer stringTokenizer = new StringTokenizer(this.serverPort, ",");
        List<String> serverPorts = new ArrayList<String>();

        // Each call re-reads serverPort and builds a fresh list, which is what lets
        // afterPropertiesSet restart the port cycle.
        while (stringTokenizer.hasMoreTokens()) {
            serverPorts.add(stringTokenizer.nextToken().trim());
        }

        return serverPorts.iterator();
    }

    /**
     * parseExpediterNames
     * @return list of trimmed expediter names
     */
    private List<String> parseExpediterNames() {

        // Uses the same tokenising rules as ports. Duplicate names are kept, so "A,A" builds two
        // endpoints for A, and a whitespace-only token becomes an empty expediter name.
        StringTokenizer stringTokenizer = new StringTokenizer(this.expediterName, ",");
        List<String> expediterNames = new ArrayList<String>();

        while (stringTokenizer.hasMoreTokens()) {
            expediterNames.add(stringTokenizer.nextToken().trim());
        }

        return expediterNames;
    }

    /**
     * Initialize expediter name
     * @param expediterName
     */
    public void setExpediterName(final String expediterName) {
        this.expediterName = expediterName;
    }

    /**
     * Set inbound endpoint list
     * @param inboundEndpointList
     */
    public void setInboundEndpointList(
            final List<InboundEndpoint> inboundEndpointList) {
        // Any list set here is replaced when afterPropertiesSet runs.
        this.inboundEndpointList = inboundEndpointList;
    }

    /**
     * Initialize message decoder
     * @param messageDecoder
     */
    public void setMessageDecoder(final MessageDecoding messageDecoder) {
        this.messageDecoder = messageDecoder;
    }

    /**
     * setRestartTrialsOnError
     * @param restartTrialsOnError
     */
    public void setRestartTrialsOnError(final int restartTrialsOnError) {
        this.restartTrialsOnError = restartTrialsOnError;
    }

    /**
     * setSecsBetweenRestartTrials
     * @param secsBetweenRestartTrials
     */
    public void setSecsBetweenRestartTrials(final long secsBetweenRestartTrials) {
        this.secsBetweenRestartTrials = secsBetweenRestartTrials;
    }

    /**
     * setMsecsBetweenHandleTrials
     * @param msecsBetweenHandleTrials
     */
    public void setMsecsBetweenHandleTrials(final long msecsBetweenHandleTrials) {
        this.msecsBetweenHandleTrials = msecsBetweenHandleTrials;
    }

    /**
     * setServerHostName
     * @param serverHostName
     */
    public void setServerHostName(final String serverHostName) {
        this.serverHostName = serverHostName;
    }

    /**
     * setServerPort
     * @param serverPort
     */
    public void setServerPort(final String serverPort) {
        // Must be set before afterPropertiesSet whenever at least one expediter is configured,
        // because a null value makes the tokenizer throw NullPointerException.
        this.serverPort = serverPort;
    }

    /**
     * Set service activator
     * @param serviceActivator
     */
    public void setServiceActivator(final ServiceActivator serviceActivator) {
        this.serviceActivator = serviceActivator;
    }

    /**
     * setTrace
     * @param trace
     */
    public void setTrace(final boolean trace) {
        this.trace = trace;
    }

    /**
     * setErrorVCOMReturnValue
     * @param errorVCOMReturnValue
     */
    public void setErrorVCOMReturnValue(final int errorVCOMReturnValue) {
        // Defaults to VCOM_RC_NORMAL (1) when not set; the value is copied unchanged into each
        // endpoint.
        this.errorVCOMReturnValue = errorVCOMReturnValue;
    }

    /**
     * setMaxRequestRecordSize
     * @param maxRequestRecordSize
     */
    public void setMaxRequestRecordSize(final int maxRequestRecordSize) {
        // Defaults to 9999 and is passed unchanged to every endpoint.
        this.maxRequestRecordSize = maxRequestRecordSize;
    }

    /**
     * Set the VCOMOutboundEndpoint passed to each created endpoint
     * @param outboundEndpoint
     */
    public void setOutboundEndpoint(final VCOMOutboundEndpoint outboundEndpoint) {
        this.outboundEndpoint = outboundEndpoint;
    }
}
