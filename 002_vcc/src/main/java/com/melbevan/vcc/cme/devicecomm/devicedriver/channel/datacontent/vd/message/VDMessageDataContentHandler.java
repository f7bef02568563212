/*
 * Converts between raw bytes and DataContent objects for the virtual device XML message protocol.
 * On the way out, toBytes wraps a DataContent in an EventNotification, turns it into a JAXB object
 * graph with the encoding converter, and writes it as XML bytes with the encoder. On the way in,
 * bytes are parsed into an object graph, converted to a plain message, and accepted only if it is
 * a WriteRequest. getDeviceAddress caches the decoded request under the exact byte array it was
 * given, so a later toDataContent call with that same array skips a second parse. Encoders,
 * decoders and converters are built with defaults on first use unless injected through the
 * protected setters.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.vd.message;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContent;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContentException;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContentHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DefaultDataContent;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsProvider;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.jang.messaging.SaxParserPoolableObjectFactory;
import com.melbevan.vcc.jang.messaging.jaxb.DefaultEncoderDecoder;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.common.util.jaxb.JAXBUtil;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.eventnotification.EventNotification;
import com.melbevan.vcc.ng.eie.messaging.messages.request.WriteRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.EventNotificationConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.MultiMessageDecoder;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.MultiObjectGraphConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.ReadRequestFromJaxbConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.SupportedDataTypeUtil;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.WriteRequestFromJaxbConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;

/**
 * <p>
 * The content handler;
 * formatting content to virtual device xml message protocol
 * </p>
 *
 */
public class VDMessageDataContentHandler extends SupportedDataTypeUtil implements DataContentHandler {
	/** error msg */
	private static final String ERROR_CODE_ADDRESS_MISSING = "address.missing";
	/** error msg */
	private static final String ERROR_CODE_FAILED_CONVERT_EVENT_NOTIFICATION_TO_XML = "failed.convert.event-notification.to.xml";
	/** error msg */
	private static final String ERROR_CODE_FAILED_CONVERT_TIMESTAMP = "failed.convert.timestamp";
	/** error msg */
	private static final String ERROR_CODE_NOT_OF_TYPE_WRITEREQUEST = "not.writerequest";
	/** error msg */
	private static final String ERROR_CODE_CONVERTING_BYTES_TO_WRITEREQUEST = "failed.convert.bytes.to.writerequest";
	/** logger */
	private static final Logger logger = Logger.getLogger(VDMessageDataContentHandler.class);

	/** message decoding object converter */
	private ObjectGraphConverter messageDecodingConverter;
	/** message encoding object converter */
	private ObjectGraphConverter messageEncodingConverter;
	/** message decoder */
	private MessageDecoding messageDecoder;
	/** event notification encoder */
	private MessageEncoding messageEncoder;
	/** cached write requests */
	Map<byte[], WriteRequest> cachedWriteRequest = new WeakHashMap<byte[], WriteRequest>();
	
	@Override
	public boolean broadCastData() {
		return false;
	}

	@Override
	public String getDeviceAddress(byte[] data) throws DataContentException {
		// Decoding here also fills cachedWriteRequest for the following toDataContent call on the
		// same array.
		return decodeAddress(data);
	}
	
	@Override
	public void registerDatapointAddress(String address) throws DataContentException {
//		no impl
	}
	
	/**
	 * Accepts every content without looking at it or at the options.
	 */
	@Override
	public boolean isSupportedContent(DataContent dataContent, OptionsProvider optionsProvider) throws DataContentException {
//		not impl
		return true;
	}

	@Override
	public byte[] toBytes(DataContent dataContent, OptionsProvider optionsProvider) throws DataContentException {
		
		String deviceAddress = dataContent.getAddress();
		// The address becomes the data point ID of the notification, so it cannot be left out.
		if (deviceAddress == null) {
			throw new DataContentException("Address must be defined for data point!", this, ERROR_CODE_ADDRESS_MISSING);
		}
		
		EventNotification eventNotification = new EventNotification();
		//setting header content (timestamp & uniqueid)
		eventNotification.setHeader(createHeader(dataContent));
		
		eventNotification.setData(dataContent.getSupportedDataType());
		eventNotification.setDataPointID(deviceAddress);
		
		try {
			// Any failure from this point, in conversion or encoding, is rethrown as a
			// DataContentException with the XML conversion error code.
			Object encodingObjectGraph = getMessageEncodingConverter().convert(eventNotification);
			
			if (logger.isDebugEnabled()) {
				JAXBUtil.objectGraph2XML(encodingObjectGraph, true);
			}
			// The encoder writes the whole XML message into memory, and the buffer is returned as
			// the message bytes.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			getMessageEncoder().encodeToStream(bos, encodingObjectGraph);
			return bos.toByteArray();
		} catch (Exception e) {
			throw new DataContentException("Failed converting eventnotification into xml-message", this, ERROR_CODE_FAILED_CONVERT_EVENT_NOTIFICATION_TO_XML, e);
		}
	}

	private Header createHeader(DataContent dataContent) {
		// The header carries the content's timestamp, rendered as a string by TypeHelper, together
		// with its unique ID.
		return new Header(
				TypeHelper.timestamp2String(dataContent.getTimestamp()),
				dataContent.getUniqueID());
	}

	public DataContent toDataContent(byte[] content, OptionsProvider optionsProvider) throws DataContentException {
		
		return decodeDataContent(content);
	}

	/**
	 * decode write request  
	 */
	private String decodeAddress(byte[] data) throws DataContentException {

		WriteRequest writeRequest = decodeWriteRequest(data);
		String address = writeRequest.getDataPointID();
		//caching for later use
		cachedWriteRequest.put(data, writeRequest);
		return address;
	}
	
	/**
	 * decode write request with data-content
	 */
	private DataContent decodeDataContent(byte[] data) throws DataContentException {

		WriteRequest writeRequest = cachedWriteRequest.get(data);
		
		// A miss means getDeviceAddress was not called with this same array, or the weak entry was
		// already dropped, so the bytes are parsed again.
		if (writeRequest == null) {
			writeRequest = decodeWriteRequest(data);
		}
		
		// create data content object
		DefaultDataContent dataContent = new DefaultDataContent();
		dataContent.setAddress(writeRequest.getDataPointID());
		dataContent.setSupportedDataType(writeRequest.getData());

		try {
        	// A timestamp string that will not parse stops the conversion with the timestamp error
        	// code and shows the bad value in the message.
        	dataContent.setTimestamp(TypeHelper.string2Timestamp(writeRequest.getHeader().getTimestamp()));
        } catch (ParseException e) {
        	throw new DataContentException("Failed parsing timestamp. [unParseableTimestamp="+writeRequest.getHeader().getTimestamp()+"]", this, ERROR_CODE_FAILED_CONVERT_TIMESTAMP, e);
        }
        // The cache entry for this array is removed next, so each cached request serves one
        // toDataContent call.
        dataContent.setUniqueID(writeRequest.getHeader().getUniqueID());
        
        //clear cache of unnecessary data
        cachedWriteRequest.remove(data);
        
		return dataContent;
	}

	private WriteRequest decodeWriteRequest(byte[] data) throws DataContentException {

		WriteRequest writeRequest;
		try {
			// reconstructing the xml-object
			InputStream xmlIS = new ByteArrayInputStream(data);
			// The default decoder knows both write request and read request bindings, so a read
			// request decodes without error and is turned away only by the type check below.
			Object decodingObjectGraph = getMessageDecoder().decodeFromStream(xmlIS);
			//converting xml-object to plain java object
			Object messageObject = getMessageDecodingConverter().convert(decodingObjectGraph);

			// check if message in object is of type writerequest
			if (!(messageObject instanceof WriteRequest)) {
				// This exception is thrown inside the try, so the catch below wraps it again;
				// callers see the bytes-to-WriteRequest error code, with this one as the cause.
				// The reported type is the class of the JAXB object graph, not the converted
				// message.
				throw new DataContentException("Message type:["+decodingObjectGraph.getClass()+"] not supported. Only messages of type WriteRequest is supported. Message content will be discarded:\n" +
							TypeHelper.bytes2ReadableString(data), this, ERROR_CODE_NOT_OF_TYPE_WRITEREQUEST);
        	}
        	writeRequest = (WriteRequest) messageObject;
        	
		} catch (Exception e) {
			throw new DataContentException("Failed converting bytes into WriteRequest-object", this, ERROR_CODE_CONVERTING_BYTES_TO_WRITEREQUEST, e);
		}
		
		return writeRequest;
	}

	/**
	 * @param messageDecoder the messageDecoder to set
	 */
	protected void setMessageDecoder(MessageDecoding messageDecoder) {
		// A null set here makes the getter build its default again on next use.
		this.messageDecoder = messageDecoder;
	}
	
	/**
	 * @param messageDecodingConverter the messageDecodingConverter to set
	 */
	protected void setMessageDecodingConverter(ObjectGraphConverter messageDecodingConverter) {
		this.messageDecodingConverter = messageDecodingConverter;
	}

	/**
	 * @param messageEncoder the messageEncoder to set
	 */
	protected void setMessageEncoder(MessageEncoding messageEncoder) {
		this.messageEncoder = messageEncoder;
	}

	/**
	 * @param messageEncodingConverter the messageEncodingConverter to set
	 */
	protected void setMessageEncodingConverter(ObjectGraphConverter messageEncodingConverter) {
		this.messageEncodingConverter = messageEncodingConverter;
	}
	
	private MessageDecoding getMessageDecoder() {
		
		// Built once on first call and kept; later calls return the same decoder.
		if (messageDecoder == null) {
			MultiMessageDecoder multiMessageDecoder = new MultiMessageDecoder();
			
			Map<String, MessageDecoding> decoderMap = new Hashtable<String, MessageDecoding>();
			decoderMap.put("ng:eie:datapoint:writerequest", new DefaultEncoderDecoder(JaxbWriteRequest.class));
			decoderMap.put("ng:eie:datapoint:readrequest", new DefaultEncoderDecoder(JaxbReadRequest.class));
			
			multiMessageDecoder.setDecoderMap(decoderMap );
			
			// Parsers are pooled for reuse; they skip validation but resolve namespaces.
			SaxParserPoolableObjectFactory fac = new SaxParserPoolableObjectFactory();
			fac.setValidating(false);
			fac.setNamespaceAware(true);
			
			GenericObjectPool pool = new GenericObjectPool();
			pool.setFactory(fac);
			// In commons-pool a negative maxActive means no limit on parsers in use at once, while
			// at most 10 idle ones are kept.
			pool.setMaxActive(-1);
			pool.setMaxIdle(10);
			
			multiMessageDecoder.setSaxParserPool(pool);
			
			messageDecoder = multiMessageDecoder;
		} 
		return messageDecoder;
	}
	
	private ObjectGraphConverter getMessageDecodingConverter() {
		
		if (messageDecodingConverter == null) {
			MultiObjectGraphConverter multiGraphConverter = new MultiObjectGraphConverter();
			
			// Keys are the class names of the generated JAXB implementation types for write and
			// read requests, each tied to the converter that builds the plain message.
			Map<String, ObjectGraphConverter> converterMap = new Hashtable<String, ObjectGraphConverter>();
			converterMap.put("com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.impl.JaxbWriteRequestImpl", new WriteRequestFromJaxbConverter());
			converterMap.put("com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JaxbReadRequestImpl", new ReadRequestFromJaxbConverter());
			multiGraphConverter.setConverterMap(converterMap );
			
			messageDecodingConverter = multiGraphConverter;
		}
		
		return messageDecodingConverter;
	}
	
	private MessageEncoding getMessageEncoder() {
		if (messageEncoder == null) {
			// The default encoder is bound to the event notification root element, which is the
			// only type toBytes ever encodes.
			DefaultEncoderDecoder eventNotificationEncoderDecoder = new DefaultEncoderDecoder();
			eventNotificationEncoderDecoder.setRootElementType(JaxbEventNotification.class);
			messageEncoder = eventNotificationEncoderDecoder;
		} 
		return messageEncoder;
	}
	
	private ObjectGraphConverter getMessageEncodingConverter() {
		if (messageEncodingConverter == null) {
			// Turns the plain EventNotification into the JAXB graph that the encoder expects.
			messageEncodingConverter = new EventNotificationConverter();
		}
		
		return messageEncodingConverter;
	}

}
