/*
 * Builds a pool of VCOMMessageSender instances, one for each comma-separated partner name, and
 * copies the provider's shared settings into each. If no server provider is set, each sender gets
 * the host name and one port taken in turn from the comma-separated port list. If a server
 * provider is set, each sender gets that provider, and the host and port are left unused. The
 * returned senders are not opened, so callers must call open() on each one before it can write.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.core.messaging.pool.MessageSenderProvider;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VCOMServerProvider;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class VCOMMessageSenderProvider implements MessageSenderProvider {

    private static final Logger logger = Logger.getLogger(VCOMMessageSenderProvider.class);

    private String serverHostName;
    /**
     * Kept as the raw comma-separated text, for example "4000, 4001", and parsed again for each
     * sender, so a bad entry only fails when provideMessageSenders runs.
     */
    private String serverPort;
    private boolean trace = false;
    private int timeOutConnect = -1;
    private String partnerName;
    private String senderTag = "";
    private int restartTrialsOnError = 0;
    private int secsBetweenRestartTrials = 0;
    private int timeOutExpire = VCOMMessageSender.TIMEOUT_EXPIRE;

    /**
     * When this is non-null, serverHostName and serverPort are ignored and no port parsing takes
     * place.
     */
    private VCOMServerProvider serverProvider = null;

    public VCOMMessageSenderProvider() {
    }

    /**
     * Creates one VCOMMessageSender per comma-separated partner name. Without a
     * server provider, the configured server ports are assigned in turn.
     */
    public List<MessageSender> provideMessageSenders() {
        List<MessageSender> listMessageSenders = new ArrayList<MessageSender>();

        List<String> partnerNames = parsePartnerNames();
        // Stays null when a server provider is set, because it is read only inside the
        // provider-null branch.
        Iterator<String> serverPortIter = null;

        if (this.serverProvider == null) {
            serverPortIter = getServerPortIterator();
        }

        for (String partnerName : partnerNames) {
            //Create a MessageSender and add to the poolMessageSender
            VCOMMessageSender messageSender = new VCOMMessageSender();
            if(this.serverProvider==null) {
                messageSender.setServerHostName(serverHostName);

                String serverPort = null;
                // Starts the ports again from the beginning when they run out. With ports
                // "4000,4001" and partners "A,B,C", A gets 4000, B gets 4001 and C gets 4000. If
                // the port string holds no tokens, the new iterator is also empty and next()
                // throws NoSuchElementException.
                if (!serverPortIter.hasNext()) {
                    serverPortIter = getServerPortIterator();
                }
                serverPort = serverPortIter.next();
                // A port that is not a number aborts the whole call with a RuntimeException, so no
                // partial list is returned.
                try {
                    messageSender.setServerPort(Integer.parseInt(serverPort));
                } catch (NumberFormatException nfe) {
                    throw new RuntimeException("Failed parsing serverPort: " + serverPort);
                }
            } else {
                messageSender.setServerProvider(this.serverProvider);
            }
            
            // These values are copied unchanged into every sender, so all senders in the pool
            // share the same retry and timeout behaviour.
            messageSender.setTrace(trace);
            messageSender.setTimeOutConnect(timeOutConnect);
            messageSender.setPartnerName(partnerName);
            
            messageSender.setSenderTag(senderTag);
            messageSender.setRestartTrialsOnError(restartTrialsOnError);
            messageSender.setSecsBetweenRestartTrials(secsBetweenRestartTrials);
            messageSender.setTimeOutExpire(this.timeOutExpire);

            listMessageSenders.add(messageSender);
            if (logger.isDebugEnabled()) {
                logger.debug("Created VCOMMessageSender [partnerName=" + partnerName + "]");
            }

            
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Finished creating pool of VCOMMessageSenders [poolSize=" + listMessageSenders.size() + "]");
        }
        
        return listMessageSenders;
    }

    /**
     * Returns a new iterator over a freshly built list, which lets the round-robin restart.
     * StringTokenizer skips empty fields, so "4000,,4001" yields two trimmed ports.
     */
    private Iterator<String> getServerPortIterator() {
        /* Gets the iterator to access the server ports */
        StringTokenizer stringTokenizer = new StringTokenizer(this.serverPort, ",");
        List<String> serverPorts = new ArrayList<String>();
        while (stringTokenizer.hasMoreTokens()) {
            serverPorts.add(stringTokenizer.nextToken().trim());
        }
        return serverPorts.iterator();
    }

    /**
     * Splits and trims the partner names the same way. An input with no tokens gives an empty list
     * and so an empty pool, and a repeated name gives a separate sender for each occurrence.
     */
    private List<String> parsePartnerNames() {
        StringTokenizer stringTokenizer = new StringTokenizer(this.partnerName, ",");
        List<String> partnerNames = new ArrayList<String>();
        while (stringTokenizer.hasMoreTokens()) {
            partnerNames.add(stringTokenizer.nextToken().trim());
        }
        return partnerNames;
    }

    /**
     * @param partnerName
     *            the partnerName to set
     */
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setRestartTrialsOnError(int restartTrialsOnError) {
        this.restartTrialsOnError = restartTrialsOnError;
    }

    public void setSecsBetweenRestartTrials(int secsBetweenRestartTrials) {
        this.secsBetweenRestartTrials = secsBetweenRestartTrials;
    }

    /**
     * @param senderTag
     *            the senderTag to set
     */
    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    /**
     * @param serverHostName the serverHostName to set
     */
    public void setServerHostName(String serverHostName) {
        this.serverHostName = serverHostName;
    }

    /**
     * @param serverPort the serverPort to set
     */
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * @param timeOutConnect the timeOutConnect to set
     */
    public void setTimeOutConnect(int timeOutConnect) {
        this.timeOutConnect = timeOutConnect;
    }

    /**
     * @param trace the trace to set
     */
    public void setTrace(boolean trace) {
        this.trace = trace;
    }

    public void setServerProvider(VCOMServerProvider serverProvider) {
        this.serverProvider = serverProvider;
    }

    /**
     * Sets the time out expire value.
     * @param timeOutExpire the time out expire value to set
     */
    public void setTimeOutExpire(int timeOutExpire) {
        this.timeOutExpire = timeOutExpire;
    }
}
