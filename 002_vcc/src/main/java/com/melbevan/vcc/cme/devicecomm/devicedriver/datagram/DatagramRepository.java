package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.transport.datagram.server.DatagramPacketReceiver;
import com.melbevan.vcc.cme.devicecomm.transport.datagram.server.DatagramServer;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Map;

/**
 * Datagram mutilplexing repository.
 * This repository encapsulates the DatagramSinkRepository and 
 * deals with creation/shutdown of datagram-servers.
 *
 *<br /->
 * A realistic use-case can be described like this:
 * <br/>
 * Assume we want to register a sink for an incoming connection running on local port 9987 and with remote 
 * address 203.0.113.22:<br/><br/>
 * 
 * <code>Sink mySink = new Sink() {
	public void write(byte[] buff, int off, int len) throws IOException {
		 // process the packet		
	}
	 public void write(byte[] buff) throws SinkException {
		 write(buff, 0, buff.length);
	 }
  };
 * </code>
 * 
 * <code> 
 * DatagramRepository datagramRepository = new DatagramRepository();<br> 
 * datagramRepository.registerDatagramSink<br> 
 *   (mySink, 9987, "203.0.113.22");<br><br></code> 
 *   
 * Now that we have done that, datagrams received on port 9987 from remote address 203.0.113.22 will be passed
 * to our Sink.
 * If we need to write an answer back to this datagram client, we can use the returned sink, as shown below:<br/><br/>
 * 
 * <code>Sink returnSink = datagramRepository.registerDatagramSink(...);<br> 
 * returnSink.write(data............);</code>
 */
public class DatagramRepository {
	private static final Logger logger = Logger.getLogger(DatagramRepository.class);
	
	/**
	 * Default size of receive buffer in bytes. 
	 */
	private static final int DEFAULT_RECEIVE_BUFFER_SIZE = 512;
	
	/**
	 * The Datagram sink-repository.
	 */
	private DatagramSinkRegistry datagramSinkRegistry;

	/**
	 * Map containing created/pooled datagram-servers.
	 * The key to this pool is always the local port/local host address.<br/>
	 * 
	 * <strong>Note:</strong><br/>
	 * The keys to this map are always the same as the local host/port registered in the datagramSinkRegistry.
	 * In case this changes, we must iterate over the 'localPorts'-keys in the datagramSinkRegistry
	 * as the keyset to the datagramServers-map  will not reflect all changes 
	 * <br/>
	 * E.g.
	 * <code>
	 * for (String key : this.datagramSinkRegistry.localPorts.keySet()) {
	 *   // the --datagramServers-- map is equivalent with the 'localPorts'-registry
	 *   DatagramServer datagramServer = this.datagramServers.get(key);
	 *   .......
	 *   }   
	 *   </code>
	 */
	private Map<String, DatagramServer> datagramServers;
	
	/**
	 * Size of receive buffer in bytes. Defaults to {@link #DEFAULT_RECEIVE_BUFFER_SIZE}
	 */
	private int receiveBufferSize = DEFAULT_RECEIVE_BUFFER_SIZE;
	
	/**
	 * The server map and the sink registry are kept in step: every server key also has a LocalPort
	 * entry in the registry, built from the same "host/port" key.
	 */
	public DatagramRepository() {
		super();
		this.datagramSinkRegistry = new DatagramSinkRegistry();
		this.datagramServers = new Hashtable<String, DatagramServer>();
	}

	private String getLocalSocketKey(String localHostAddress, int localPort) {
		StringBuffer key = new StringBuffer(localHostAddress).append(
				"/").append(
				localPort);
		return key.toString();
	}

	/**
	 * Register datagram listener bound to a specific local-host's and  port. 
	 * @param sink
	 * @param localHost the local host address. This can be the wildcard address "0.0.0.0" if a specific host is irrelevant.
	 * @param localPort
	 * @param remoteHost
	 * @param remotePort - if -1 is passed, all packets on passed local host/port combination, regardless of remote-port, 
	 * will be redirected to this Sink.
	 * @return a Sink instance for sending data to the registered host and port.
	 */
	public synchronized Sink registerDatagramSink(Sink sink, String localHost, int localPort, String remoteHost, int remotePort) throws IOException, DuplicatedDatagramDefinitionException {
		// The server is opened before the sink is registered, so if registration then throws
		// DuplicatedDatagramDefinitionException, the server stays open and is still reused on the
		// next call for the same host and port.
		DatagramServer datagramServer = initializeDatagramServer(localHost, localPort);
		// transform remote-host into ip-address, we need it when registering sink-
		String ipAddress = InetAddress.getByName(remoteHost).getHostAddress();
		// The caller's sink is wrapped in a PortAwareSink so that the receiver can record the
		// sender's port, and the write-back sink can read that port back later.
		datagramSinkRegistry.registerSink(new PortAwareSink(sink), localHost, localPort, ipAddress, remotePort);
		
		if (logger.isDebugEnabled()) {
			logger.debug("Sink registrered" + " for [" + remoteHost + ":" + remotePort + "]");
		}
		
		// return write-back sink
		return getWriteBackSink(datagramServer, localHost, localPort, ipAddress);
	}

	/**
	 * Register a Sink for a all datagram packets received on a specific local-host's port and from a
	 * specific remote host.
	 * <br/>
	 * <strong>Note</strong>
	 * The remote port will carry the same value as the last packet received from the remoteHost. 
	 * An example of this would be a sever replying back after some processing time. The packet would from that time on 
	 * be dispatched on past to the sink supplied in this method.
	 * There is only one exception to this rule. If data is sent with the return-sink before any packets have been received and
	 * thus no port has been captured, -1 will be used as the remote-port. This situation may occur in very specific situations 
	 * where the return sink is used immediately after registration.   
	 * 
	 * @param sink
	 * @param localHost the local host. This can be the wildcard address "0.0.0.0" if a specific host is irrelevant.
	 * @param localPort
	 * @param remoteHost
	 * 
	 * @return a Sink instance for sending data to the registered host and port.
	 
	 */
	public Sink registerDatagramSink(Sink sink, String localHost, int localPort, String remoteHost) throws IOException,DuplicatedDatagramDefinitionException {
		// NO_REMOTE_PORT_DEFINED (-1) registers the sink for every remote port from this host, and
		// the port seen in the last packet becomes the reply target.
		return registerDatagramSink(sink,localHost,localPort,remoteHost,DatagramSinkRegistry.NO_REMOTE_PORT_DEFINED);
	}

	/**
	 * Register a Sink for a all datagram packets received on a specific local-port and from a
	 * specific remote host.
	 * 
	 * @param sink
	 * @param localPort
	 * @param remoteHost
	 * @param remotePort - if -1 is passed, all packets on passed local port, regardless of remote-port, 
	 * will be redirected to this Sink.
	 * @return a Sink instance for sending data to the registered host and port.
	 */
	public Sink registerDatagramSink(Sink sink, int localPort, String remoteHost, int remotePort) throws IOException,DuplicatedDatagramDefinitionException {
		return registerDatagramSink(sink,DatagramSinkRegistry.WILDCARD_LOCAL_HOST_ADDRESS,localPort,remoteHost,remotePort);
	}

	/**
	 * Register a Sink for a all datagram packets received on a specific local-port and from a
	 * specific remote host.
	 * <br/>
	 * <strong>Note</strong>
	 * The remote port will carry the same value as the last packet received from the remoteHost. 
	 * An example of this would be a sever replying back after some processing time. The packet would from that time on 
	 * be dispatched on past to the sink supplied in this method.
	 * There is only one exception to this rule. If data is sent with the return-sink before any packets have been received and
	 * thus no port has been captured, -1 will be used as the remote-port. This situation may occur in very specific situations 
	 * where the return sink is used immediately after registration.   
	 * 
	 * @param sink
	 * @param localPort
	 * @param remoteHost
	 * @return a Sink instance for sending data to the registered host and port.
	 */
	public Sink registerDatagramSink(Sink sink, int localPort, String remoteHost) throws IOException,DuplicatedDatagramDefinitionException {
		return registerDatagramSink(sink,DatagramSinkRegistry.WILDCARD_LOCAL_HOST_ADDRESS,
				localPort,remoteHost,DatagramSinkRegistry.NO_REMOTE_PORT_DEFINED);
	}

	/**
	 * Unregister a datagram sink. If no other sinks are registered for a datagram-server, that instance
	 * is shutdown. 
	 * 
	 * @param localHost
	 * @param localPort
	 * @param remoteHost
	 * @param remotePort
	 * @throws MissingDatagramDefinitionException
	 * @throws IOException error occured while resolving the remote host
	 */
	public synchronized void unregisterDatagramSink(String localHost, int localPort, String remoteHost, int remotePort) throws MissingDatagramDefinitionException, IOException {
		// The remote host is resolved to an IP string because the sinks were registered under the
		// resolved address. A hostname would never match the stored key.
		String remoteHostAddress = InetAddress.getByName(remoteHost).getHostAddress();
		this.datagramSinkRegistry.unregisterSink(localHost, localPort, remoteHostAddress, remotePort);
		
		if (logger.isDebugEnabled()) {
			logger.debug("Datagram listening unregistrered for [localPort=" + localPort + ", ipAddress="
					+ remoteHostAddress + ", remotePort=" + remotePort + "]");
		}
		// if there are no longer any listeners for this local port, close it
		if (!this.datagramSinkRegistry.hasAnyListeners(localHost,localPort)) {
			// The server is closed only when the last remote address for this host and port has
			// gone, so a server shared by several sinks stays open.
			this.shutdownDatagramServer(localHost, localPort);
		}
	}

	/**
	 * Unregister a datagram sink. If no other sinks are registered for a datagram-server, that instance
	 * is shutdown. 
	 * <br/>
	 * This method can be used in situation where the remote port number is not known.
	 * @param localHost
	 * @param localPort
	 * @param remoteHost
	 * 
	 * @throws MissingDatagramDefinitionException
	 * @throws IOException error occured while resolving the remote host
	 */
	public void unregisterDatagramSink(String localHost, int localPort, String remoteHost) throws MissingDatagramDefinitionException, IOException {
			unregisterDatagramSink(localHost,localPort, remoteHost, DatagramSinkRegistry.NO_REMOTE_PORT_DEFINED);
	}
	
	/**
	 * Unregister a datagram sink. If no other sinks are registered for a datagram-server, that instance
	 * is shutdown. 
	 * <br/>
	 * The local host address will be that of the wildcard-address '0.0.0.0' as this method can be used in cases
	 * where the local host-address is irrelevant.
	 * @param localPort
	 * @param remoteHost
	 * @param remotePort
	 * @throws MissingDatagramDefinitionException
	 * @throws IOException error occured while resolving the remote host
	 */
	public void unregisterDatagramSink(int localPort, String remoteHost, int remotePort) throws MissingDatagramDefinitionException, IOException {
		unregisterDatagramSink(DatagramSinkRegistry.WILDCARD_LOCAL_HOST_ADDRESS,localPort, remoteHost, remotePort);
	}

	/**
	 * Unregister a datagram sink. If no other sinks are registered for a datagram-server, that instance
	 * is shutdown. 
	 * <br/>
	 * This method can be used in situation where the remote port number is not known.
	 * The local host address will be that of the wildcard-address '0.0.0.0' as this method can be used in cases
	 * where the local host-address is irrelevant.
	 * @param localPort
	 * @param remoteHost
	 * @throws MissingDatagramDefinitionException
	 * @throws IOException error occured while resolving the remote host
	 */
	public void unregisterDatagramSink(int localPort, String remoteHost) throws MissingDatagramDefinitionException, IOException {
			// This succeeds only if the sink was registered with no remote port. A sink registered
			// with an explicit port needs the four-argument form.
			unregisterDatagramSink(DatagramSinkRegistry.WILDCARD_LOCAL_HOST_ADDRESS,localPort, remoteHost, DatagramSinkRegistry.NO_REMOTE_PORT_DEFINED);
	}
	
	/**
	 * Return a sink that will trigger writing back to a specific remoteHost.
	 * Missing sinks or an unknown remote port are logged and the data is dropped.
	 * @param datagramServer 
	 * @param localHost 
	 * @param localPort 
	 * @param ipAddress
	 *  
	 */
	private Sink getWriteBackSink(final DatagramServer datagramServer,final String localHost,final  int localPort,final  String ipAddress) {
		// The sink is looked up again on every write instead of being captured once, so a write
		// after unregistration is dropped with a warning and not sent.
		return new Sink() {
			public void write(byte[] buff, int off, int len)
					throws IOException {
				
				// This lookup uses only the IP address and port -1, so it finds only sinks
				// registered without a remote port. A sink registered with an explicit port is not
				// found here, and the write is dropped.
				Sink sink = datagramSinkRegistry.lookupSink(localHost, localPort, ipAddress);
				// handle missing sink
				if (sink == null) {
					logger.warn("No sink registered for remoteHost");
					return;
				}
				
				// we have to be able to determine the target-port in order to write back
				if (!(sink instanceof PortAwareSink)) {
					logger.warn("Cannot determine remote port.");
					return;
				}
				
				// The port is whatever the receiver last stored. Before any packet has arrived it
				// can still be -1, and that value is passed straight to send.
				int remotePort = ((PortAwareSink)sink).getPort();
				
				if (logger.isDebugEnabled()) {
					logger.debug("Writing data to [" + ipAddress + ":" + remotePort + "]");
				}
				datagramServer.send(ipAddress, remotePort, buff, off, len);
			}

			public void write(byte[] buff) throws IOException {
				this.write(buff, 0, buff.length);
			}
		};

	}

	/**
	 * Initialize a datagram server by creating it or looking it up 
	 * in the server-registry and start it.
	 * @param localHost
	 * @param localPort
	 * @return the requested, existing or new, Datagram server.
	 * @throws IOException error occured while opening the datagram server
	 */
	private DatagramServer initializeDatagramServer(String localHost,
			int localPort) throws IOException {
		// lookup datagram-server for this localhost and port
		String key = getLocalSocketKey(localHost, localPort);
		// Check-then-create is protected only by the synchronized register method that calls this.
		// Calling it from elsewhere could create two servers for one key.
		DatagramServer server = this.datagramServers.get(key);
		// if no datagram-server exists for this port, create one
		if (server == null) {

			if (logger.isDebugEnabled()) {
				logger.debug("Initializing datagram server on localhost [" + localPort + "]");
			}

			// create new udp-server and store it
			server = new DatagramServer();
			server.setLocalPort(localPort);
			server.setLocalHost(localHost);
			// create a packet handler per port
			server.setDatagramPacketReceiver(getDatagramPacketReceiver(localHost, localPort));
			server.setReceiveBufferSize(receiveBufferSize);			
			// open the datagram server; it is stored only once open, so a failed open is tried
			// again by the next registration
			server.open();
			datagramServers.put(key, server);
		}
		return server;
	}

	/**
	 * Shut down and clean up datagram server instance associated with a specific host and port.
	 * @param localHost
	 * @param localPort
	 */
	private void shutdownDatagramServer(String localHost, int localPort) {
		// Remove is done before close, so a failed close still leaves the map without the server,
		// and a later registration builds a fresh one.
		DatagramServer server = datagramServers.remove(getLocalSocketKey(localHost, localPort));
		if (server != null) {
			try {
				server.close();
			} catch (IOException ioe) {
				logger.warn("Closing datagram-server for localport caused exception. [localPort="
						+ localPort + "]",ioe);
			}
		}
	}

	/**
	 * Create a packet receiver that dispatches incoming packets to the appropriate 
	 * Sink.
	 * @param localHost
	 * @param localPort
	 * @return a new DatagramPacketReceiver.
	 */
	private DatagramPacketReceiver getDatagramPacketReceiver(final String localHost,final int localPort) {
		return new DatagramPacketReceiver(){
			public void receiveDatagramPacket(DatagramPacket datagramPacket) {
				
				// Packets from one host are told apart only by their port. The host string is the
				// textual IP address, which matches the keys built at registration.
				String remoteHost = datagramPacket.getAddress().getHostAddress();
				int remotePort = datagramPacket.getPort();
				
				// first perform lookup with regards to remote port as well
				Sink sink = datagramSinkRegistry.lookupSink(localHost, localPort, remoteHost, remotePort);
								
				// if no sinks are found using full lookup, perform second lookup 
				if (sink == null) {
					// Fallback to the host-only sink registered with port -1.
					sink = datagramSinkRegistry.lookupSink(localHost, localPort, remoteHost);
					
					if (sink != null) {
						// The fallback sink's remote port is updated to the sender's port, so
						// replies through the write-back sink go to the most recent sender port.
						if (sink instanceof PortAwareSink) {
							((PortAwareSink)sink).setPort(remotePort);
						} else {
							logger.warn("Application fault:Remote Port cannot be set");
							// A sink that cannot carry a port is treated as unregistered, so the
							// packet is dropped and not delivered.
							sink = null;
						}
					}
				}
				
				if (sink != null) {
					try {
						if (logger.isDebugEnabled()) {
							logger.debug("Received package on localPort:[" + localPort + "] " +
									"from remote adress:[" + remoteHost + ":" + remotePort + "]");
						}
						// The offset and length are passed because the packet buffer can be larger
						// than the received data.
						sink.write(datagramPacket.getData(), datagramPacket
								.getOffset(), datagramPacket.getLength());
					} catch(IOException ioe) {
						logger.warn("Exception caught when writing to sink",ioe);
					}
					
				} else {
					logger.warn("No sink registred to receive data from address: "
							+ remoteHost + ":" + remotePort);
				}
			}
		};
	}

	/**    
	 * Returns the size of the receive buffer in bytes.    
	 * @return int
	 */
	public int getReceiveBufferSize() {
		return receiveBufferSize;
	}

	/**
	 * Sets the size or the receive buffer in bytes.
	 * this method must be called before any datagram server is created to be effective.
	 *     
	* @param receiveBufferSize    
	*/
	public void setReceiveBufferSize(int receiveBufferSize) {
		// This affects only servers created after the call, because existing servers keep the size
		// they were opened with.
		this.receiveBufferSize = receiveBufferSize;
	}	
}
