/*
 * Builds the JAXB status response tree from a StatusResponse model message. It creates the header
 * through one generated ObjectFactory and copies its comment, timestamp and unique ID. It then
 * creates the response through a second factory and attaches the header. Finally it converts the
 * local detail, maps the physical status string to its generated enum, and stores the channel id
 * as its readable string. Any input that is not a StatusResponse fails the cast with a
 * ClassCastException.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.response.StatusResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.JaxbStatusResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.PhysicalStatusType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import javax.xml.bind.JAXBException;

/**
 * Converts a message model version of the status response message (StatusResponse)
 * into its corresponding JAXB message representation.
 *
 * 
 */
public class StatusResponseConverter implements ObjectGraphConverter 
{
	//********
	// PUBLIC
	//********	
	/**
	 * Converts the provided StatusResponse message model entity into the corresponding 
	 * JAXB generated component representation.
	 */
	@Override
	public Object convert(final Object sourceObjectGraph)
			throws ObjectGraphConversionException {
		//Cast source object to StatusResponse
    	StatusResponse statusResponse = (StatusResponse)sourceObjectGraph;
    	
		// create JAXB elements
    	com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory 
        headerObjectFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory();
    	
		// The null start keeps the variable definitely assigned after the try. The catch always
		// throws, so the header is non-null once past it.
		JaxbHeaderType jaxbHeader = null;
		try {
			jaxbHeader = headerObjectFactory.createJaxbHeaderType();
		} catch (JAXBException je) {
			//re-throw exception
			String err =  "Error while converting message. Additional info: "
					+ "The 'JaxbHeader' object could not be created.";

			// A factory failure is reported as a conversion error that carries this converter and
			// a key that callers can match on.
			throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_header");
		} 

		//Populate JAXB header type object
		jaxbHeader.setComment(statusResponse.getHeader().getComment());
		// The header values are copied unchanged, so the model's header must not be null.
		jaxbHeader.setTimestamp(statusResponse.getHeader().getTimestamp());
    	jaxbHeader.setUniqueID(statusResponse.getHeader().getUniqueID());
    	

    	//Use ObjectFactory to create JaxbStatusResponse object
		com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.ObjectFactory statusRespObjectFactory = 
				new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.ObjectFactory(); 
		
		// Same pattern as the header: initialised to null, and non-null after the try.
		JaxbStatusResponse jaxbStatusResponse = null;
		try {
			jaxbStatusResponse = statusRespObjectFactory.createJaxbStatusResponse();
		} catch (JAXBException je) {
			//re-throw exception
			String err =  "Error while converting message. Additional info: "
					+ "The 'JaxbDataPointReadResponse' object could not be created.";

			throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_read_response");
		} 
		
		//Wrap header
		jaxbStatusResponse.setHeader(jaxbHeader);
		
		//Convert the local detail data
		JaxbSupportedDataType jaxbData = null;
		// The local detail conversion is left to SupportedDataTypeUtil, which is shared with other
		// converters.
		SupportedDataType data = statusResponse.getLocalDetail();
		jaxbData = SupportedDataTypeUtil.buildJaxbSupportedDataType(data);
		
		jaxbStatusResponse.setLocalDetail(jaxbData);
		
		//PhysicalStatus
		UTF8String physicalStatusTypeString = statusResponse.getPhysicalStatus();
		// The physical status text is looked up by value in the generated enum. A null physical
		// status fails here with a NullPointerException.
		PhysicalStatusType physicalStatusType = PhysicalStatusType.fromValue(physicalStatusTypeString.getValue());
		jaxbStatusResponse.setPhysicalStatus(physicalStatusType);
    	
		// Set the ChannelId
		jaxbStatusResponse.setChannelId(statusResponse.getChannelId().toReadableString());
		
		//return created object
		return jaxbStatusResponse;
	}
}
