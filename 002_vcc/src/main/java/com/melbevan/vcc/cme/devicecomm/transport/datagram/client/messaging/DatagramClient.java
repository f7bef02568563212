package com.melbevan.vcc.cme.devicecomm.transport.datagram.client.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.common.PullSourcePushSinkChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.Messaging;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 *
 * Represents the UDP Client
 */

public class DatagramClient implements Messaging {

    /** logger */

    final static Logger log = Logger.getLogger(DatagramClient.class);

    private Sink receivingSink = null;
    
    /**
     * Pulls datagrams from the conversation client and pushes each one into the receiving sink.
     */
    private PullSourcePushSinkChannel pullSourcePushSink = new PullSourcePushSinkChannel();

    /**
     * Set to null by close, so calling write or a setter after close throws a
     * NullPointerException, and this instance cannot be opened again.
     */
    private com.melbevan.vcc.cme.devicecomm.transport.datagram.client.conversation.DatagramClient datagramClient = new com.melbevan.vcc.cme.devicecomm.transport.datagram.client.conversation.DatagramClient();

    /**
     * ExceptionHandler which is invoked in case of any failure in push-sink component.
     */
    private ExceptionHandler internalExceptionHandler = null;

    /**
     * ExceptionHandler cfgured by invoking code. If this is null log and ignore otherwise
     * call his exception handler
     */
    private ExceptionHandler externalExceptionHandler = null;


    /**
     * Constructor.
     *
     */

    public DatagramClient() {
        // Created once here; the handler reads externalExceptionHandler each time it runs, so a
        // handler set later is still used.
        initExceptionHandler();
    }



    /**
     * {@inheritDoc}
     */

    public void setReceivingSink(Sink callBackSink) {
        this.receivingSink = callBackSink;
    }

    /**
     * {@inheritDoc}
     */

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.externalExceptionHandler = exceptionHandler;   
    }


    /**
     * Sets the remote host name.
     *
     * @param remoteHost The remote host.
     */
    public void setRemoteHost(String remoteHost) {
        datagramClient.setRemoteHost(remoteHost);
    }

    /**
     * Sets the remote port.
     *
     * @param remotePort The remote port.
     */

    public void setRemotePort(int remotePort) {
        datagramClient.setRemotePort(remotePort);
    }

    /**
     * Sets the local port.
     *
     * @param localPort The local port.
     */

    public void setLocalPort(int localPort) {
        datagramClient.setLocalPort(localPort);
    }


    /**
     * {@inheritDoc}
     */

    public void open() throws IOException {
        // The socket is opened before the channel is wired, so a failure here leaves the pull-push
        // channel unopened.
        datagramClient.open();
        pullSourcePushSink.setPullSource(datagramClient);
        // The receiving sink must be set before open, since it is only read here.
        pullSourcePushSink.setPushSink(receivingSink);
        pullSourcePushSink.setExceptionHandler(internalExceptionHandler);
        // Read timeouts and empty reads are not reported as errors, and a failed read does not
        // stop the pulling, so receiving goes on after errors.
        pullSourcePushSink.setNoDataRaiseException(false);
        pullSourcePushSink.setOnExceptionStopPulling(false);
        pullSourcePushSink.open();
    }

    /**
     * {@inheritDoc}
     */

    public void close() throws IOException {
        if(pullSourcePushSink != null) {
            try {
            // A failure while closing the channel is only logged, so the socket below is still
            // closed.
            pullSourcePushSink.close();
            } catch (IOException ioe) {
                log.debug("IOException raised when closing pull-pussh component.", ioe);
            }
        }
        
       if(datagramClient != null) {
           try {
               datagramClient.close();
           } finally {
               datagramClient = null;
           }
        }
    }

    /**
     * Writes given data with offset and length to the destination. Blocks on
     * writing until the data is written.
     *
     * @param data the data to be written
     * @param off offset
     * @param len length to write
     * @throws IOException ExceptionHandler for read and write
     */

    public void write(byte[] data, int off, int len) throws IOException {
        datagramClient.write(data, off, len);
    }

    /**
     * Writes given data to the destination. Blocks on writing until the data is
     * written.
     *
     * @param data the data to be written
     * @throws IOException ExceptionHandler for read and write
     */

    public void write(byte[] data) throws IOException {
        datagramClient.write(data);
    }

    /**
     * Iniializes internal exception handler.
     */

    private void initExceptionHandler() {
        this.internalExceptionHandler = new ExceptionHandler() {

            public void handleException(String mess, Throwable thr) {
                // Without an external handler, failures are only logged as warnings.
                if (externalExceptionHandler == null) {
                    log.warn("Connection failed", thr);
                } else {
                    externalExceptionHandler.handleException(mess, thr);
                }
            }
        };
    }


}
