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
 * Builds one Dtc for each text chunk read inside an intermittent element, using the last system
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
		}
		
		if (qName.equals("hex_code")) {
			isHexCode = true;
		}
		
		if (qName.equals("intermittent")) {
			isIntermittent = true;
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
		}
	}

	public void characters(char ch[], int start, int length) {
		if (isSystem) {
			// A later chunk overwrites an earlier one, so text that the parser splits into several
			// characters calls keeps only its last piece.
			tempDtcHashMap.put("system", new String(ch, start, length));
		}
		
		if (isHexCode) {
			tempDtcHashMap.put("hexCode", new String(ch, start, length));
		}
		
		if (isIntermittent) {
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

			String intermittent = new String(ch, start, length);
			if (!intermittent.equals("")) {
				// An intermittent text outside the values Intermittent accepts makes fromValue
				// throw, which ends the parse.
				dtc.setIntermittent(Intermittent.fromValue(intermittent));
			}
			
			// A split intermittent text yields more than one Dtc.
			dtcs.add(dtc);
		}
	}
}
