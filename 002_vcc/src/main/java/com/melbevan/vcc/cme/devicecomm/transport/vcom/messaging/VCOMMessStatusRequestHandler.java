package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.StatusRequestHandler;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;
import com.melbevan.vcc.ng.eie.common.datatypes.Struct;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A status request handler for components using vcom consumers and producers.
 */
public class VCOMMessStatusRequestHandler implements StatusRequestHandler {

	private List<StatusHolder> statusHolders = new ArrayList<StatusHolder>();

	private SupportedDataType connectionDetails;

	private boolean staticConnection = false;

	/**
	 * Fills the status result with the connection details and the state of
	 * all status holders.
	 * 
	 * @see StatusResult
	 */

	public void statusRequest(StatusResult statusResult) throws IOException {
		// Success only means at least one status holder is registered, not that any is connected.
		statusResult.setSuccess(!statusHolders.isEmpty());

		Struct struct = new Struct();

		if (this.connectionDetails != null) {
			struct.add(connectionDetails);
		}

		boolean anyConnected = false;
		boolean anyDisconnected = false;
		for (StatusHolder statusHolder : statusHolders) {
			struct.add(statusHolder.toSupportedDataType());

			// Each holder counts as either connected or disconnected, so with one or more holders
			// at least one of the two flags is set.
			if (!anyConnected && statusHolder.isConnected()) {
				anyConnected = true;
			}

			if (!anyDisconnected && !statusHolder.isConnected()) {
				anyDisconnected = true;
			}
		}

		// With no holders neither flag is set and the result is "Inoperable"; all disconnected
		// gives "NeedsCommissioning", a mix gives "PartiallyOperational".
		if (staticConnection) {

			if (anyDisconnected && anyConnected) {
				statusResult.setPhysicalStatus("PartiallyOperational");
			} else if (anyConnected) {
				statusResult.setPhysicalStatus("Operational");
			} else if (anyDisconnected) {
				statusResult.setPhysicalStatus("NeedsCommissioning");
			} else {
				statusResult.setPhysicalStatus("Inoperable");
			}
		} else {
			// Connections not marked static always report "Unknown", whatever the holders say.
			statusResult.setPhysicalStatus("Unknown");
		}
		statusResult.setLocalDetail(struct);
	}

	/**
	 * Adds a status holder for monitoring Vcom connection status.
	 * 
	 * @param statusHolder
	 *            - A status holder of a Vcom connection.
	 */

	public void addStatusHolder(StatusHolder statusHolder) {
		statusHolders.add(statusHolder);
	}

	/**
	 * Adds connection details for this request handler, which will be included
	 * in any issued status requests.
	 * 
	 * @param config
	 *            - configuration details from configuration
	 */

	public void setConnectionDetails(SupportedDataType config) {
		this.connectionDetails = config;

	}

	public void setStaticConnection(boolean staticConnection) {
		this.staticConnection = staticConnection;
	}
}
