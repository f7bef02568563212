/*
 * Scans incoming bytes as text one character at a time. It keeps a partial id in sbIdentification,
 * with idStart and formatType, across write calls, so an id split over several chunks is still
 * assembled. The first accepted character picks the format, and the per-format checks decide when
 * the id is complete or invalid. Each complete id, braces included, goes to receivingSink before
 * the state resets, so receivingSink must be set before the first complete id arrives.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.idreceiver;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * Handles a message receiving sink for ID-Messages forwarding the data to the set receivingSink. It recognizes
 * unbraced ids of 6 digits starting with '0' and braced ids starting with '(' and ending with ')' with a total
 * length of 9, 15 or 17 characters.
 */
public class IDReceiverSink implements Sink {
	private static Logger log = Logger.getLogger(IDReceiverSink.class);

	private static final int UNDEFINNED_ID_FORMAT = 0;
	private static final int UNBRACED_ID_FORMAT = 1;
	private static final int BRACED_ID_FORMAT = 2;

	private static final int ID_FORMAT_1_LENGTH = 6; // Example: 001270
	private static final int ID_FORMAT_2_LENGTH = 15; // Total length including braces
	private static final int ID_FORMAT_3_LENGTH = 17; // Total length including braces
	private static final int ID_FORMAT_4_LENGTH = 9; // Total length including braces

	private Sink receivingSink = null;
	
	private StringBuffer sbIdentification = new StringBuffer();
	private boolean idStart = false;
	private boolean idEnd = false;
	private int formatType = UNDEFINNED_ID_FORMAT;

	/**
	 * Constructor
	 * 
	 */
	public IDReceiverSink() {
	}


	/**
	 * Constructor
	 * 
	 * @param receivingSink Sink to which data is forwarded.
	 */
	public IDReceiverSink(Sink receivingSink) {
		setReceivingSink(receivingSink);
	}


	@Override
	public void write(byte[] data) throws IOException {
		write(data, 0, data.length);
	}


	@Override
	public void write(byte[] data, int off, int len) throws IOException {
		int length = 0;
		char[] c = new char[100];

		// Decodes with the platform default charset, and getBytes encodes the output back the same
		// way.
		String strData = new String(data,off,len);
		if (log.isDebugEnabled()) {
			log.debug("Incoming data: [" + strData + "]");
		}

		c = strData.toCharArray();
		length = c.length;

		// Preconditions
		if (length <= 0) {
			return;
		}

		for (int i = 0; i < length; i++) {

			if (idStart == false) {
				// While idle, any character other than '0' or '(' is logged and dropped by itself,
				// so noise before an id is skipped.
				if (c[i] == '0') {
					formatType = UNBRACED_ID_FORMAT;
					idStart = true;
					sbIdentification.append(c[i]);
				}else if (c[i] == '(') {
					formatType = BRACED_ID_FORMAT;
					idStart = true;
					sbIdentification.append(c[i]);
				}else {
					log.warn("Wrong start character of id-message, discarding: [" + c[i] + "]");
				}
			}else{
				sbIdentification.append(c[i]);	
				
				int strlen = sbIdentification.length();
				
				switch (formatType){
					case UNBRACED_ID_FORMAT:	
						// A non-digit drops the whole buffer, including that character, which is
						// not retried as a start. For example, after "01" an incoming '(' is
						// discarded rather than opening a braced id.
						if ((c[i]>='0') && (c[i]<='9')){
							if (strlen==ID_FORMAT_1_LENGTH) {
								idEnd = true;
							}
						}else{
						    log.warn("Invalid non-numberic data for unbraced id, discarding: [" + sbIdentification.toString() + "]");
							resetProtocol();
						}
					break;
					
					case BRACED_ID_FORMAT:						
						//Check for id-end
						if (((strlen == ID_FORMAT_2_LENGTH) && (sbIdentification.charAt(ID_FORMAT_2_LENGTH-1) == ')')) ||  
							((strlen == ID_FORMAT_3_LENGTH) && (sbIdentification.charAt(ID_FORMAT_3_LENGTH-1) == ')')) ||
							((strlen == ID_FORMAT_4_LENGTH) && (sbIdentification.charAt(ID_FORMAT_4_LENGTH-1) == ')')))	{
							idEnd = true;
						}else if( ((c[i] == ')') && (strlen<ID_FORMAT_4_LENGTH)) || (strlen > ID_FORMAT_3_LENGTH) ){
							log.warn("Wrong format on data, discarding: [" + sbIdentification.toString() + "]");
							resetProtocol();
						}
						break;
					default:
						break;
				}
				
				// If end of id message, forward data
				if (idEnd == true) {
					String dataToWrite = sbIdentification.toString();
					
					if (log.isDebugEnabled()) {
						log.debug("Outgoing data: [" + dataToWrite + "]");
					}
				   byte[] idData = dataToWrite.getBytes();
				   receivingSink.write(idData);					
				   resetProtocol();
				}
			}
		}
	}


	private void resetProtocol() {
		this.formatType  = UNDEFINNED_ID_FORMAT;
		this.idEnd  = false;
		this.idStart  = false;
		sbIdentification.setLength(0);
	}
	
	
	public void setReceivingSink(Sink receivingSink) {
		this.receivingSink = receivingSink;
	}
}
