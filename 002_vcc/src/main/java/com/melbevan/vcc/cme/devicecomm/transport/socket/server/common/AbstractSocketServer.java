/*
 * Accepts TCP connections on the configured port in a background daemon thread and hands each
 * accepted socket to the subclass's clientConnected. open builds the listener thread, whose
 * constructor binds the ServerSocket, so setPort must come before open and a bind failure surfaces
 * as an IOException from open. close clears the listening flag and closes the server socket, which
 * makes the blocked accept throw and the loop end quietly. Failures from clientConnected or from
 * closing go to an internal handler that forwards to the handler given by setExceptionHandler, or
 * logs a warning when none is set.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.server.common;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class AbstractSocketServer implements Channel {

    private static final Logger logger = Logger.getLogger(AbstractSocketServer.class);

    /**
     * Read only when the listener thread is constructed, so changing it after open does not move
     * the bound socket; left at 0, the socket binds an ephemeral port while getPort still returns
     * 0.
     */
    private int port;

    private ExceptionHandler internalExceptionHandler;
    /**
     * May stay null; it is read on each reported exception, so it can be set before or after open.
     */
    private ExceptionHandler externalExceptionHandler;

    private ListenerThread listenerThread = null;

    protected AbstractSocketServer() {
        initExceptionHandler();
    }

    @Override
    public void close() throws IOException {
        // Does nothing if open was never called or failed.
        if (listenerThread != null) {
            listenerThread.close();
        }
    }

    @Override
    public void open() throws IOException {
        listenerThread = new ListenerThread();
        listenerThread.start();
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    private class ListenerThread extends Thread {
        /**
         * Volatile, so a close from another thread is seen by the loop on its next check; closing
         * the socket makes accept fail and ends the wait.
         */
        volatile boolean listening = true;
        ServerSocket serverSocket = null;

        public ListenerThread() throws IOException {
            // Daemon, so a thread blocked in accept does not keep the JVM alive.
            super.setDaemon(true);
            serverSocket = new ServerSocket(port);
        }

        @Override
        public void run() {
            while (listening) {
                try {
                    // clientConnected runs on this same thread, so the next accept waits until it
                    // returns.
                    final Socket clientSocket = serverSocket.accept();

                    try {
                        clientConnected(clientSocket);
                    } catch (IOException ex) {
                        // After close the flag is false, so failures caused by the shutdown are
                        // not reported.
                        if (listening) {
                            // Only log "normal" exceptions
                            internalExceptionHandler.handleException("Exception occurred when connecting socket-client.", ex);
                        }
                    }

                } catch (IOException ex) {
                    if (listening) {
                        logger.warn("Exception caught when waiting for socket-clients, will sleep 10 seconds before listening again.", ex);
                        // Will wait 10 seconds before listens again.
                        try {
                            // 10000 ms is the 10 second back-off; an interrupt only ends the wait
                            // early and the loop goes on.
                            Thread.sleep(10000);
                        } catch (InterruptedException ex2) {
                        }
                    }
                }
            }
        }

        public void close() throws IOException {
            // Cleared before the socket closes so the accept failure the close triggers is seen as
            // shutdown, not logged as an error.
            listening = false;
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ex) {
                    internalExceptionHandler.handleException("Exception occurred when closing down socket server", ex);
                }
            }
        }
    }

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        externalExceptionHandler = exceptionHandler;
    }

    private void initExceptionHandler() {
        // Logger of the runtime subclass, so warnings carry the concrete server's name.
        final Logger log = Logger.getLogger(this.getClass());
        internalExceptionHandler = new ExceptionHandler() {
            @Override
            public void handleException(String mess, Throwable thr) {
                if (externalExceptionHandler == null) {
                    log.warn(mess, thr);
                } else {
                    externalExceptionHandler.handleException(mess, thr);
                }
            }
        };
    }

    /**
     * Invoked when a socket comes in from client.
     * @param socket the new client socket to handle.
     */
    abstract public void clientConnected(Socket socket) throws IOException;
}
