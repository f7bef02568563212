package com.melbevan.vcc.ng.eie.messaging.integration.vcom.multi;

import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.multi.MultiInboundEndpointProvider;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMRequestResponseEndpoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.springframework.beans.factory.InitializingBean;

/**
 * MultiVCOMRequestResponseEndpointProvider
 */
public class MultiVCOMRequestResponseEndpointProvider implements
        MultiInboundEndpointProvider, InitializingBean {

    /**
     * Logger
     */
    private static final Logger logger = Logger
            .getLogger(MultiVCOMRequestResponseEndpointProvider.class);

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
     * Partner name(s), comma separated for multiple partners
     */
    private String partnerName = "";

    /**
     * Response timeout passed to each endpoint (-1 by default)
     */
    private int responseTimeoutExpire = -1;

    /**
     * MessageEncoder to pass to the VCOM Endpoints for request/reply style
     * processing
     */
    private MessageEncoding messageEncoder;

    /**
     * Inbound Endpoint List
     */
    private List<InboundEndpoint> inboundEndpointList;

    @Override
    public List<InboundEndpoint> provideInboundEndpoints() {
        return inboundEndpointList;
    }

    /**
     * Builds one VCOMRequestResponseEndpoint per comma-separated expediter name; ports and partner
     * names are each handed out round-robin, independently of each other, and the list is
     * published only at the end.
     */
    @Override
    public void afterPropertiesSet() throws Exception {

        // A null expediterName throws NullPointerException; an empty value yields no names and so
        // an empty endpoint list.
        List<String> expediterNames = parseExpediterNames();
        List<InboundEndpoint> inboundEndpointList =
                new ArrayList<InboundEndpoint>(expediterNames.size());

        Iterator<String> serverPortIterator = getServerPortIterator();
        // partnerName defaults to "", which tokenizes to nothing; left unset, each endpoint is
        // given that empty default. Setting it to null throws
        // NullPointerException here.
        Iterator<String> partnerNameIterator = getPartnerNameIterator();

        for (String expediterName : expediterNames) {

            VCOMRequestResponseEndpoint inboundEndpoint = new VCOMRequestResponseEndpoint();

            inboundEndpoint.setServerHostName(this.serverHostName);

            String serverPort = null;

            // With fewer ports than expediters the ports wrap around; "5001,5002" over expediters
            // A, B, C gives 5001, 5002, 5001.
            if (!serverPortIterator.hasNext()) {
                serverPortIterator = getServerPortIterator();
            }
            serverPort = serverPortIterator.next();

            String partnerName = null;

            // Partners wrap the same way but on their own cycle; partners "P,Q,R" with ports
            // "5001,5002" and four expediters pair up as 5001/P, 5002/Q, 5001/R, 5002/P.
            if (!partnerNameIterator.hasNext()) {
                partnerNameIterator = getPartnerNameIterator();
            }
            partnerName = partnerNameIterator.hasNext()
                    ? partnerNameIterator.next() : this.partnerName;

            // A non-numeric port throws NumberFormatException and aborts the build before any list
            // is published.
            inboundEndpoint.setServerPort(Integer.parseInt(serverPort));
            inboundEndpoint.setTrace(this.trace);
            inboundEndpoint.setExpediterName(expediterName);
            inboundEndpoint.setMessageDecoder(this.messageDecoder);
            inboundEndpoint.setServiceActivator(this.serviceActivator);
            inboundEndpoint.setRestartTrialsOnError(this.restartTrialsOnError);
            inboundEndpoint.setSecsBetweenRestartTrials(
                            this.secsBetweenRestartTrials);
            inboundEndpoint.setMsecsBetweenHandleTrials(
                            this.msecsBetweenHandleTrials);
            inboundEndpoint.setErrorVCOMReturnValue(this.errorVCOMReturnValue);
            inboundEndpoint.setMaxRequestRecordSize(this.maxRequestRecordSize);
            inboundEndpoint.setPartnerName(partnerName);
            inboundEndpoint.setResponseTimeoutExpire(this.responseTimeoutExpire);
            // Encoder, decoder and activator instances are shared by all endpoints; only expediter
            // name, port and partner name differ per endpoint.
            inboundEndpoint.setMessageEncoder(this.messageEncoder);

            inboundEndpointList.add(inboundEndpoint);

            if (logger.isDebugEnabled()) {
                logger.debug("Created VCOMRequestResponseEndpoint. [expediterName="
                                + expediterName + ", partnerName="
                                + partnerName + "]");
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "Finished creating VCOMRequestResponseEndpoints. [count=" +
                    inboundEndpointList.size() + "]");
        }

        // Set only after all endpoints are built, so a failure never leaves a partial list
        // visible.
        this.inboundEndpointList = inboundEndpointList;
    }

    /**
     * getServerPortIterator
     * @return Iterator over server port string
     */
    private Iterator<String> getServerPortIterator() {

        StringTokenizer stringTokenizer = new StringTokenizer(this.serverPort, ",");
        List<String> serverPorts = new ArrayList<String>();

        while (stringTokenizer.hasMoreTokens()) {
            serverPorts.add(stringTokenizer.nextToken().trim());
        }

        return serverPorts.iterator();
    }

    /**
     * Iterator over partner names
     * @return Iterator over partner name string
     */
    private Iterator<String> getPartnerNameIterator() {

        StringTokenizer stringTokenizer = new StringTokenizer(this.partnerName, ",");
        List<String> partnerNames = new ArrayList<String>();

        while (stringTokenizer.hasMoreTokens()) {
            partnerNames.add(stringTokenizer.nextToken().trim());
        }

        return partnerNames.iterator();
    }

    /**
     * parseExpediterNames
     * @return list of trimmed expediter names
     */
    private List<String> parseExpediterNames() {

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
        this.errorVCOMReturnValue = errorVCOMReturnValue;
    }

    /**
     * setMaxRequestRecordSize
     * @param maxRequestRecordSize
     */
    public void setMaxRequestRecordSize(final int maxRequestRecordSize) {
        this.maxRequestRecordSize = maxRequestRecordSize;
    }

    /**
     * Set the partner name(s) (comma separated)
     * @param partnerName
     */
    public void setPartnerName(final String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * Set the response timeout passed to each created endpoint
     * @param responseTimeoutExpire
     */
    public void setResponseTimeoutExpire(final int responseTimeoutExpire) {
        this.responseTimeoutExpire = responseTimeoutExpire;
    }

    /**
     * Set the message encoder passed to each created endpoint
     * @param messageEncoder
     */
    public void setMessageEncoder(final MessageEncoding messageEncoder) {
        this.messageEncoder = messageEncoder;
    }
}
