package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageReceiver;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VCOMServerProvider;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Extension of {@link MessageReceiver} for receiving messages from Ford VCOM,
 * using one receiver per configured expediter name.
 */
public class MultiVCOMMessageReceiver implements MessageReceiver {
	/** The component logger. */
	private static final Logger logger = Logger
			.getLogger(MultiVCOMMessageReceiver.class);

	private boolean trace = false;

	private int restartTrialsOnError = 0;
	private int secsBetweenRestartTrials = 0;
	private VCOMServerProvider serverProvider;
	private String serverHostName;
	private String serverPort;
	private String expediterName;
	private List<MessageReceiver> messageReceiverList;

	private Sink receivingSink;

	public MultiVCOMMessageReceiver() {
	}

	/**
	 * Sets the sink receiving the messages.
	 * 
	 * @see com.melbevan.vcc.cme.devicecomm.core.common.Sink
	 */

	public void setReceivingSink(Sink sink) {
		this.receivingSink = sink;
	}

	/**
	 * Closes the receiving of messages from VCOM.
	 * 
	 * @throws IOException
	 */

	public void close() throws IOException {

		// The loop and the count below read this local reference, which points at the same list
		// cleared in finally, so the logged count is always 0.
		List<MessageReceiver> messageReceiverList = this.messageReceiverList;

		try {

			// Each receiver is closed on its own so one failing close is logged and does not stop
			// the others from closing.
			for (MessageReceiver messageReceiver : messageReceiverList) {

				try {
					messageReceiver.close();
				} catch (IOException ioe) {
					logger.warn(
							"Closing vcom-message-receiver cause exception.",
							ioe);
				}

			}
		} finally {
			// The list is emptied even if closing throws, so a later close finds nothing left to
			// close.
			this.messageReceiverList.clear();
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Finised closing VCOMMessageReceivers. [count="
					+ messageReceiverList.size() + "]");
		}

	}

	/**
	 * Opens the VCOM connection for receiving messages.
	 * 
	 * @throws IOException
	 */

	public void open() throws IOException {

		// All receivers are built and configured before any is opened, so a bad port aborts open
		// before any connection is made.
		List<String> expediterNames = parseExpediterNames();

		List<MessageReceiver> messageReceiverList = new ArrayList<MessageReceiver>(
				expediterNames.size());

		// The port iterator is only needed when no server provider is set; with a provider, host
		// and ports are ignored.
		Iterator<String> serverPortIter = null;
		if (serverProvider == null) {
			serverPortIter = getServerPortIterator();
		}

		for (String expediterName : expediterNames) {

			VCOMMessageReceiver messageReceiver = new VCOMMessageReceiver();
			if (serverProvider == null) {
				messageReceiver.setServerHostName(serverHostName);
				String serverPort = null;
				// Ports are reused round-robin when there are more expediters than ports
				if (!serverPortIter.hasNext()) {
					serverPortIter = getServerPortIterator();
				}
				// Example: ports "10002,10003" with expediters "A,B,C" give A 10002, B 10003, C
				// 10002.
				serverPort = serverPortIter.next();
				try {
					// A non-numeric port entry fails the whole open with IOException naming the
					// bad value.
					messageReceiver.setServerPort(Integer.parseInt(serverPort));
				} catch (NumberFormatException nfe) {
					throw new IOException("Failed parsing serverPort: "
							+ serverPort);
				}
			} else {
				messageReceiver.setServerProvider(serverProvider);
			}

			messageReceiver.setExpediterName(expediterName);
			messageReceiver.setTrace(trace);
			messageReceiver.setRestartTrialsOnError(restartTrialsOnError);
			messageReceiver
					.setSecsBetweenRestartTrials(secsBetweenRestartTrials);
			messageReceiver.setReceivingSink(receivingSink);

			messageReceiverList.add(messageReceiver);

			if (logger.isDebugEnabled()) {
				logger.debug("Created VCOMMessageReceiver. [expediterName="
						+ expediterName + "]");
			}

		}

		if (logger.isDebugEnabled()) {
			logger.debug("Finised creating VCOMMessageReceivers. [count="
					+ messageReceiverList.size() + "]");
		}

		// The list is published before opening so close can reach receivers already opened if a
		// later open throws.
		this.messageReceiverList = messageReceiverList;

		for (MessageReceiver messageReceiver : messageReceiverList) {
			messageReceiver.open();
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Finised opening VCOMMessageReceivers. [count="
					+ messageReceiverList.size() + "]");
		}

	}

	/**
	 * Splits the comma-separated port string and trims each entry; empty entries between commas
	 * are skipped by StringTokenizer.
	 */
	private Iterator<String> getServerPortIterator() {

		StringTokenizer stringTokenizer = new StringTokenizer(this.serverPort,
				",");
		List<String> serverPorts = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {

			serverPorts.add(stringTokenizer.nextToken().trim());

		}

		return serverPorts.iterator();

	}

	/**
	 * Splits the comma-separated expediter names and trims each; an input with no tokens gives an
	 * empty list and so no receivers.
	 */
	private List<String> parseExpediterNames() {
		StringTokenizer stringTokenizer = new StringTokenizer(
				this.expediterName, ",");
		List<String> expediterNames = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {

			expediterNames.add(stringTokenizer.nextToken().trim());

		}

		return expediterNames;
	}

	/**
	 * Sets the Ford VCOM names of the communication channels when used for
	 * receiving messages.
	 * 
	 * @param expediterReceiver
	 *            - Comma-separated names of VCOM expediter channels.
	 */

	public void setExpediterName(String expediterReceiver) {
		this.expediterName = expediterReceiver;
	}

	/**
	 * Indication on if the connection should be re initiated should any IO
	 * failure occur, before giving up retries.
	 * 
	 * @param restartTrialsOnError
	 *            - How many rounds to retry should an IO error occur
	 */

	public void setRestartTrialsOnError(int restartTrialsOnError) {
		this.restartTrialsOnError = restartTrialsOnError;
	}

	/**
	 * Time to wait between restart trials.
	 * 
	 * @param secsBetweenRestartTrials
	 *            - Seconds between restart trials
	 */

	public void setSecsBetweenRestartTrials(int secsBetweenRestartTrials) {
		this.secsBetweenRestartTrials = secsBetweenRestartTrials;
	}

	/**
	 * Sets the VCOM formatted hostname of the host running the vcom server
	 * process.
	 * 
	 * @param serverHostName
	 *            - The hostname of the host running the vcom server process.
	 * 
	 */

	public void setServerHostName(String serverHostName) {
		this.serverHostName = serverHostName;
	}

	/**
	 * Sets the ports of the host running the vcom server process.
	 * 
	 * @param serverPort
	 *            - Comma-separated ports of the host running the vcom server process.
	 */

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	/**
	 * Indication if the connections should indicate that they be should run in
	 * trace mode.
	 * 
	 * @param trace
	 *            - Indication if the connection should run in trace mode.
	 */
	public void setTrace(boolean trace) {
		this.trace = trace;
	}

	public void setServerProvider(VCOMServerProvider serverProvider) {
		this.serverProvider = serverProvider;
	}
}
