/*
 * Loads one stored XML document for a chronicle id, a set of selected profiles and a language, and
 * picks the XSL stylesheet path that fits it. The constructor reads the content once through
 * XmlContentReader and keeps it in contentVO, together with the query and the output settings.
 * Each getDocumentAs... call runs parse() again, which fetches the content links with the same
 * query and language. It then feeds contentVO's bytes through a fresh ContentSaxHandler, handing
 * it the XML declaration flag, search hits and hit count given at construction.
 */
package com.melbevan.vcc.vida.bl.content;

import com.melbevan.vcc.vida.bl.service.XmlContentReader;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentLinkVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentVO;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class XmlHandler {

	private static Logger log = Logger.getLogger(XmlHandler.class);
	/**
	 * Filled in by the constructor and reused by parse() for the content-link lookup, so the
	 * content and its links are read with the same chronicle id and profiles.
	 */
	private XmlContentQueryVO contentQueryVO = new XmlContentQueryVO();
	/**
	 * Set by the constructor. It stays empty for document type 4 or 5 when the condition type is
	 * neither "condition" nor "test".
	 */
	private String styleSheet = "";
	private boolean setXmldeclaration = true;
	private XmlContentVO contentVO;
	private String language = null;
	private List<String> searchHits;
	/**
	 * The constructor always overwrites this default.
	 */
	private int hitCount = 1;
	

	/*
	 * Initiates the XMLhandler
	 * 
	 */
	public XmlHandler(String chronicleId, Collection<String> selectedProfiles,
			String language) throws VidaException {
		// The shorter constructors delegate here and below with the XML declaration on, no search
		// hits and a hit count of 1.
		this(chronicleId, selectedProfiles, language, true, null, 1);
	}

	public XmlHandler(String chronicleId, Collection<String> selectedProfiles,
			String language, boolean setXmldeclaration) throws VidaException {
		this(chronicleId, selectedProfiles, language, setXmldeclaration, null, 1);
	}

	public XmlHandler(String chronicleId, Collection<String> selectedProfiles,
			String language, boolean setXmldeclaration, List<String> searchHits)
			throws VidaException {
		this(chronicleId, selectedProfiles, language, setXmldeclaration,
				searchHits, 1);
	}

	public XmlHandler(String chronicleId, Collection<String> selectedProfiles,
			String language, boolean setXmldeclaration, List<String> searchHits,
			int hitCount) throws VidaException {
		// Only chronicleId and selectedProfiles are checked; language and searchHits may be null
		// and are passed on as they are.
		if (chronicleId == null || selectedProfiles == null) {
			throw new VidaException(new NullPointerException(
					"Inparams can not be null"));
		}
		contentQueryVO.setChronicleId(chronicleId);
		contentQueryVO.setSelectedProfiles(selectedProfiles);
		this.setXmldeclaration = setXmldeclaration;
		this.searchHits = searchHits;
		this.language = language;
		this.hitCount = hitCount;

		// Get the xmlcontent, throws an exception on failure
		contentVO = XmlContentReader.getXmlContent(contentQueryVO, language);

		// The document type id arrives as a string and is parsed to int here. A non-numeric id
		// throws NumberFormatException out of the constructor without wrapping it in
		// VidaException.
		styleSheet = getStyleSheet(Integer.parseInt(contentVO
				.getDocumentTypeId()), contentVO.getConditionType());

		
	}

	public String getVccNumber() {
		return contentVO.getVccNumber();
	}

	/*
	 * Parses the stored document and returns the contentStream
	 */
	public InputStream getDocumentAsStream() throws VidaException {
		try {
			// Each call parses the document again and fetches its links again; nothing is cached
			// between calls.
			return parse().getInputStream();
		} catch (UnsupportedEncodingException e) {
			throw new VidaException(e);
		}
	}

	/*
	 * Parses the stored document and returns the content as a string
	 */
	public String getDocumentAsString() throws VidaException {
		return parse().toString();
	}

	/*
	 * Creates a parser and starts to parse the document Throws an exception on
	 * failure
	 */
	private ContentSaxHandler parse() throws VidaException {
		try {

			log.debug("Starting to parse");
			// The links are looked up on every parse, so changes to them show up in the next call.
			Map<String, List<XmlContentLinkVO>> contentLinks = XmlContentReader
					.getContentLinks(contentQueryVO, language);
			ContentSaxHandler saxHandler = new ContentSaxHandler(contentLinks,
					contentQueryVO, language, setXmldeclaration, searchHits,
					hitCount);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Initiating the parser
			SAXParser saxParser = factory.newSAXParser();
			// Start the parsing
			saxParser.parse(new ByteArrayInputStream(contentVO.getContent()),
					saxHandler);

			// The handler itself holds the result, which callers read through getInputStream() or
			// toString().
			return saxHandler;
		} catch (SAXException iex) {
			// SAXerror
			throw new VidaException(iex);
		} catch (ParserConfigurationException pex) {
			// Parser configuration error
			throw new VidaException(pex);
		} catch (IOException ioex) {
			// Failed to read
			throw new VidaException(ioex);
		}
	}

	/*
	 * Internal, storeToFile..
	 */
	public void logInputstream(InputStream is, String fileName)
			throws VidaException {
		try {

			// Overwrites any existing file of that name and copies the stream in 1024-byte chunks
			// until read returns -1. The input stream is left open for the caller.
			OutputStream fw = new FileOutputStream(fileName);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer, 0, buffer.length)) != -1) {
				fw.write(buffer, 0, len);
			}
			fw.flush();
			fw.close();
		} catch (Exception ex) {
			throw new VidaException(ex);
		}
	}
	public String getStyleSheet() {
		return styleSheet;
	}
	
	/**
	 * Maps document type and condition type to a stylesheet path. For example, (2, "special_tool")
	 * gives "/specialtool.xsl", (4, "test") gives "/diagtest.xsl", (4, "other") gives "" and (9,
	 * anything) gives "/servinfo.xsl".
	 */
	private String getStyleSheet(int docType, String conditionType){
		String stylesheet = "";

		switch (docType) {
		case 2:
			if ("special_tool".equals(conditionType)) {
				stylesheet = "/specialtool.xsl";
			} else{
				stylesheet = "/servinfo.xsl";
			}
			break;
		// Types 4 and 5 use the same rule, and neither has a fallback path.
		case 4:
			if ("condition".equals(conditionType)) {
				stylesheet = "/diagcondition.xsl";
			} else if ("test".equals(conditionType)) {
				stylesheet = "/diagtest.xsl";
			} 
			break;
		case 5:
			if ("condition".equals(conditionType)) {
				stylesheet = "/diagcondition.xsl";
			} else if ("test".equals(conditionType)) {
				stylesheet = "/diagtest.xsl";
			} 
			break;
		case 6:
			stylesheet = "/bulletin.xsl";
			break;
		case 7:
			stylesheet = "/installationinstr.xsl";
			break;
		default:
			stylesheet = "/servinfo.xsl";
			break;
		}
		return stylesheet;
	}
}
