package com.melbevan.vcc.vida.data.webservices.tie.impl;

import com.melbevan.vcc.vida.data.webservices.tie.service.Dtc;
import com.melbevan.vcc.vida.data.webservices.tie.service.Intermittent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one Dtc for each intermittent element that has text, using the last system
 * and hex_code text seen.
 */
public class DtcContentHandler extends DefaultHandler {
	/**
	 * Keeps the values of the dtc being parsed
	 */
	Map<String, String> tempDtcHashMap = new HashMap<String, String>();
	/**
	 * We are in/reading a DTC element flag
	 */
	boolean isDtcs, isDtc;
	/**
	 * We are in/reading a system element flag
	 */
	boolean isSystem;
	/**
	 * We are in/reading a hex_code element flag
	 */
	boolean isHexCode;
	/**
	 * We are in/reading a intermittent element flag
	 */
	boolean isIntermittent;
	/**
	 * Text read so far in the current system, hex_code and intermittent elements
	 */
	StringBuilder systemText, hexCodeText, intermittentText;
	/**
	 * A list of DTCs
	 */
	List<Dtc> dtcs = new ArrayList<Dtc>();

	/**
	 * Returns a list of DTCs
	 */
	public List<Dtc> getDTCs() {
		return dtcs;
	}

	/**
	 * Matching is on qName only, so namespace prefixes on these elements stop them from matching.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		if (qName.equals("system")) {
			isSystem = true;
			systemText = null;
		}
		
		if (qName.equals("hex_code")) {
			isHexCode = true;
			hexCodeText = null;
		}
		
		if (qName.equals("intermittent")) {
			isIntermittent = true;
			intermittentText = null;
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("system")) {
			isSystem = false;
		}
		
		if (qName.equals("hex_code")) {
			isHexCode = false;
		}
		
		if (qName.equals("intermittent")) {
			isIntermittent = false;
			if (intermittentText != null) {
				Dtc dtc = new Dtc();

				// Values are never cleared between DTCs, so a DTC without its own system or hex_code
				// inherits the previous one's.
				String system = tempDtcHashMap.get("system");
				if (system != null && !system.equals("")) {
					dtc.setSystem(tempDtcHashMap.get("system"));
				}
			
				String hexCode = tempDtcHashMap.get("hexCode");
				if (hexCode != null && !hexCode.equals("")) {
					dtc.setHexCode(tempDtcHashMap.get("hexCode"));
				}

				String intermittent = intermittentText.toString();
				if (!intermittent.equals("")) {
					// An intermittent text outside the values Intermittent accepts makes fromValue
					// throw, which ends the parse.
					dtc.setIntermittent(Intermittent.fromValue(intermittent));
				}
			
				// The chunks of one intermittent element yield a single Dtc.
				dtcs.add(dtc);
			}
		}
	}

	public void characters(char ch[], int start, int length) {
		if (isSystem) {
			// Chunks of one system element are joined before being stored.
			if (systemText == null) {
				systemText = new StringBuilder();
			}
			systemText.append(ch, start, length);
			tempDtcHashMap.put("system", systemText.toString());
		}
		
		if (isHexCode) {
			if (hexCodeText == null) {
				hexCodeText = new StringBuilder();
			}
			hexCodeText.append(ch, start, length);
			tempDtcHashMap.put("hexCode", hexCodeText.toString());
		}
		
		if (isIntermittent) {
			if (intermittentText == null) {
				intermittentText = new StringBuilder();
			}
			intermittentText.append(ch, start, length);
		}
	}
}
