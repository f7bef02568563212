package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.util.Hashtable;
import java.util.Map;

/**
 * Registry for finding a Sink suitable for incoming
 * data.
 *<br/>
 * The DatagramSinkRegistry stores sinks per local host/port key and, within
 * each local port, per remote address (IP address and remote port).
 */
public class DatagramSinkRegistry {

	/**
	 * The wildcard local host address used when "binding" input to all local host addresses.
	 */
	protected static final String WILDCARD_LOCAL_HOST_ADDRESS = "0.0.0.0";

	/**
	 * Indicates that no remote port is defined. All traffic from a host should be of interest. 
	 */
	protected static final int NO_REMOTE_PORT_DEFINED = -1;
	
	
	/**
	 * Plainly the storage for local ports
	 */
	private Map<String, LocalPort> localPorts;

	public DatagramSinkRegistry() {
		super();
		this.localPorts = new Hashtable<String, LocalPort>();
	}

	private String getLocalSocketKey(String localHostAddress, int localPort) {
		StringBuffer key = new StringBuffer(localHostAddress).append(
				"/").append(
				localPort);
		return key.toString();
	}

	/**
	 * Register a Sink for a specific combination of target-address and 
	 * port. <br/>
	 * If a port number equals to {@link #NO_REMOTE_PORT_DEFINED}, all 
	 * packets received from a remote address will be received by this Sink
	 * regardless of the actual remote port.
	 *  <br/>
	 *<strong>note</strong>: passing a defined remote port overrules existing
	 * sinks registered using a remote port definition of {@link #NO_REMOTE_PORT_DEFINED}.
	 * @param sink
	 * @param localHost
	 * @param localPort
	 * @param remoteHostAddress
	 * @param remotePort
	 * @throws DuplicatedDatagramDefinitionException thrown if a sink
	 * with identical parameter attributes exists in the registry.
	 * 
	 */
	public void registerSink(Sink sink, String localHost, int localPort, String remoteHostAddress,
			int remotePort) throws DuplicatedDatagramDefinitionException {
				
		String key = getLocalSocketKey(localHost, localPort);
		LocalPort lPort = this.localPorts.get(key);
		RemoteAddress remoteAddress = new RemoteAddress(remoteHostAddress, remotePort);

		// The first registration for a local socket cannot be a duplicate, so the LocalPort is
		// created, filled and stored without any check.
		if (lPort == null) {
			lPort = new LocalPort();
			lPort.registerSink(remoteAddress, sink);
			this.localPorts.put(key, lPort);
			return;
		}

		// Only an identical (IP, port) pair is a duplicate. (ip, -1) and (ip, 5000) can both be
		// registered at the same time.
		if (lPort.hasRemoteAddress(remoteAddress)) {
			throw new DuplicatedDatagramDefinitionException("Host address:[" + remoteHostAddress + "], remote port:[" + remotePort + "] is already registered");
		}
		lPort.registerSink(remoteAddress, sink);
	}
	
	/**
	 * Unregister a Sink for a specific combination of target-address and 
	 * port
	 * @param localHost - the local host address
	 * @param localPort
	 * @param remoteHostAddress
	 * @param remotePort
	 * 
	 * @throws MissingDatagramDefinitionException
	 * 
	 */
	public void unregisterSink(String localHost, int localPort, String remoteHostAddress, int remotePort) throws MissingDatagramDefinitionException {

		String key = getLocalSocketKey(localHost, localPort);

		LocalPort lPort = this.localPorts.get(key);

		if (lPort == null) {
			throw new MissingDatagramDefinitionException("Cannot unregister local-port since it is not registered. [localHost=" + localHost + ", localPort=" + localPort + "]");
		}
		
		RemoteAddress remoteAddress = new RemoteAddress(remoteHostAddress, remotePort);

		// The pair must match exactly. Unregistering with -1 does not remove a sink registered
		// with a specific port. The LocalPort is kept even when it is empty, and hasAnyListeners
		// reports it as having no listeners.
		if (lPort.hasRemoteAddress(remoteAddress)) {
			lPort.removeRemoteAddress(remoteAddress);
		} else {
			if (remotePort == NO_REMOTE_PORT_DEFINED) {
				throw new MissingDatagramDefinitionException("Cannot unregister remote-address because it is not registered. [remoteAddress=" + remoteHostAddress + ", localHost=" + localHost + ", localPort=" + localPort + "]");
			} else {
				throw new MissingDatagramDefinitionException("Cannot unregister remote-address because it is not registered. [remoteAddress=" + remoteHostAddress + ", localHost=" + localHost + ", remotePort=" + remotePort + ", localPort=" + localPort + "]");
			}
		}
	}

	/**
	 * Lookup a sink in the registry.
	 * 
	 * @param localHostAddress
	 * @param localPort
	 * @param remoteAddress
	 * @param remotePort
	 * @return Sink instance corresponding to passed parameters or null if no sink was found.
	 *  
	 */
	public Sink lookupSink(String localHostAddress, int localPort, String remoteAddress, int remotePort) {
		String key = getLocalSocketKey(localHostAddress, localPort);
		LocalPort lPort = this.localPorts.get(key);
		if (lPort == null) {
			return null;
		}
		RemoteAddress rAddress = new RemoteAddress(remoteAddress, remotePort);
		return lPort.lookupSink(rAddress);
	}
	
	/**
	 * Lookup a sink in the registry. This look-up is constructed to find a Sink
	 * using as few parameters(unique key) as possible. In this case, using the
	 * remote adrress , but no port.
	 * 
	 * @param localHostAddress
	 * @param localPort
	 * @param remoteAddress
	 * @return Sink instance corresponding to passed parameters or null if no sink was found.
	 *  
	 */
	public Sink lookupSink(String localHostAddress, int localPort, String remoteAddress) {
		String key = getLocalSocketKey(localHostAddress, localPort);
		LocalPort lPort = this.localPorts.get(key);
		if (lPort == null) {
			return null;
		}
		// The port is always -1 here, so this finds only sinks registered without a remote port.
		RemoteAddress rAddress = new RemoteAddress(remoteAddress);
		return lPort.lookupSink(rAddress);
	}
	
	
	/**
	 * Class modelling sinks registered for a local port
	 */
	private static class LocalPort {
		
		/**
		 * The map keys are host and port pairs, and the port -1 stands for any port from that
		 * host.
		 */
		Map<RemoteAddress, Sink> remoteAddressSinkMap;
		
		public LocalPort() {
			super();
			this.remoteAddressSinkMap = new Hashtable<RemoteAddress, Sink>(); 			
		}

		public Sink lookupSink(RemoteAddress rAddress) {
			return this.remoteAddressSinkMap.get(rAddress);
		}

		public void removeRemoteAddress(RemoteAddress rAddress) {
			this.remoteAddressSinkMap.remove(rAddress);
		}

		public void registerSink(RemoteAddress rAddress, Sink sink) {
			this.remoteAddressSinkMap.put(rAddress, sink);
		}
		
		public boolean hasRemoteAddress(RemoteAddress remoteAddress){
			return this.remoteAddressSinkMap.containsKey(remoteAddress);
		}

		/**
		 * Indicates if there are any listeners registered for this host/port
		 * combination
		 * 
		 * @return <code>true</code> if empty
		 */
		public boolean isEmpty() {
			return this.remoteAddressSinkMap.isEmpty();
		}
	}
	
	/**
	 * Small object class for modelling a remote address
	 */
	private static class RemoteAddress {
		
		/**
		 * Instances are used as map keys. Equality covers both the host and the port, while the
		 * hash covers only the host, so entries for the same host share a bucket, which is
		 * consistent.
		 */
		private String remoteHostAddress = "";
		private int remotePort = NO_REMOTE_PORT_DEFINED;

	
		/**
		* @param remoteHostAddress
		* @param remotePort
		*/
		public RemoteAddress(String remoteHostAddress, int remotePort) {
			super();
			this.remoteHostAddress = remoteHostAddress;
			this.remotePort = remotePort;
		}

		/**
		 * Initialize the RemoteAdress object
		 * without port
		 */
		public RemoteAddress(String ipAddress) {
			this(ipAddress, NO_REMOTE_PORT_DEFINED);
		}

		/**
		 * Clear the port-tracking mechanism by assigning it {@link #NO_REMOTE_PORT_DEFINED}
		 */
		public void clearPort() {
			// Changing the port of an instance already used as a key would make its map entry
			// unreachable. This method mutates only this object.
			this.remotePort = NO_REMOTE_PORT_DEFINED;
		}

		public boolean equals(Object obj) {
			if (!(obj instanceof RemoteAddress)) {
				return false;
			}
			RemoteAddress rAddress = (RemoteAddress) obj;
			// remote-address must equal
			if (!rAddress.remoteHostAddress.equals(this.remoteHostAddress)) {
				return false;
			}

			// compare ports
			if (rAddress.remotePort != this.remotePort) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// Only the host is hashed, so that equal objects always have equal hashes. A null host
			// would throw an exception here and in equals.
			return this.remoteHostAddress.hashCode();
		}
		
		
	}

	/**
	 * Indicates if there are any listeners registered for this host/port
	 * combination
	 * 
	 * @param localHost 
	 * @param localPort
	 * @return <code>true</code> if localPort has any associations. Otherwise<code>false</code>
	 */
	public boolean hasAnyListeners(String localHost, int localPort) {
		String key = getLocalSocketKey(localHost, localPort);
		LocalPort lPort = this.localPorts.get(key);
		// An unknown socket and an emptied socket both count as having no listeners.
		if (lPort == null) return false;
		return !lPort.isEmpty();
	}

	
}
