package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception.NonSupportedDataTypeException;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.util.sax.SupportedDataTypeContentHandler;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 
 * Converter for converting between SupportedDataTypes and XML data.
 * Renders the SupportedDataType passed to #toBytes(SupportedDataType) via its string representation
 * and converts bytes to a SupportedDataType tree structure by using SAXParser.
 *
 */
public class XMLConverter implements SupportedDataTypeConverter
{
	/**
	 * Error code name for this exception
	 */
	private static final String ERROR_CODE_XML_PARSING_FAILED = "xml.parsing.failed";
	
	/**
	 * Considers all {@link SupportedDataType} implementations as supported data types.
	 */
	public boolean isSupported (SupportedDataType dataType)
	{
		// Returns true for every value, null included, so toBytes must be able to handle any
		// input.
		return true;
	}
	
	/**
	 * Renders the SupportedDataType using its string representation.
	 */
	public byte[] toBytes (SupportedDataType supportedDataType)
	{
		// Uses the toString now, needs to be fixed later to prevent possible data corruption
		return supportedDataType.toString().getBytes();
	}
	
	/**
	 * Converts bytes to a SupportedDataType using a SAXParser.<br>
	 * See {@link com.melbevan.vcc.ng.eie.common.util.sax.SupportedDataTypeContentHandler} for details.
	 */
	public SupportedDataType toSupportedDataType (byte[] data) throws NonSupportedDataTypeException
	{
		SupportedDataTypeContentHandler contentHandler = new SupportedDataTypeContentHandler();
		
		try {
			// A new factory and parser are created on every call, so concurrent calls share no
			// parser state.
			SAXParserFactory saxFactory = SAXParserFactory.newInstance();
			// received data must not resolve external entities or DTDs
			saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Parameter entities are switched off together with general entities, so neither kind
			// of external entity is resolved.
			saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This is an Apache parser feature name; a parser that does not recognise it throws
			// here, and the exception is wrapped below.
			saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        SAXParser saxParser = saxFactory.newSAXParser();
	        saxParser.parse(new ByteArrayInputStream(data), contentHandler);
		}
		catch (Exception e) {
			// Any failure, whether in configuring the parser, in the features or in malformed XML,
			// is reported as a single NonSupportedDataTypeException.
			throw new NonSupportedDataTypeException("Failed parsing sax-parsing data.", this, ERROR_CODE_XML_PARSING_FAILED,e);
		}
		
		// Only the tree the handler builds is returned; the handler is discarded after each call.
		return contentHandler.getRootDataType();
	}
}
