/*
 * Turns a JAXB-bound object graph into an indented XML string, optionally validating it first
 * against a JAXBContext built from the object's own package.
 */
package com.melbevan.vcc.ng.eie.common.util.jaxb;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

public class JAXBUtil {
	
	
	public static void validateObjectGraph(Object objectGraph) throws JAXBException{
		// The context path is the object's package with every ".impl" removed; for example, a
		// class in com.x.impl yields com.x. A null graph fails here with NullPointerException.
		JAXBContext context =  JAXBContext.newInstance(objectGraph.getClass().getPackage().getName().replace(".impl", ""));
		Validator v = context.createValidator();
		v.validate(objectGraph);
	}

	public static String objectGraph2XML(Object objectGraph) throws JAXBException{
		return objectGraph2XML(objectGraph, false);		
	}
	
	public static String objectGraph2XML(Object objectGraph, boolean validate) throws JAXBException{
		JAXBContext context = JAXBContext.newInstance(objectGraph.getClass().getPackage().getName().replace(".impl", ""));
		if(validate){
			// Validation builds its own context and runs before marshalling, so an invalid graph
			// throws before any XML is written.
			validateObjectGraph(objectGraph);
		}
		Marshaller m = context.createMarshaller();
		StringWriter sw = new StringWriter();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
		m.marshal(objectGraph,sw);
		
		return sw.toString();
	}
	
	

}
