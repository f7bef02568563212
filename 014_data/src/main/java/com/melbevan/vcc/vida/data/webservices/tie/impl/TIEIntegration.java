/*
 * Serializes a VADISData object to XML and posts it to the TIE web service through a generated
 * JAX-WS port, returning the service's response. The port is built from the WSDL location supplied
 * by WsdlUrlBuilder. Its request context is then pointed at the caller's URL before the single
 * call is made. Errors raised after serialization are wrapped in VidaException.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.VADISData;
import com.melbevan.vcc.vida.data.webservices.tie.service.TIEService;
import com.melbevan.vcc.vida.data.webservices.tie.service.TIEServiceIntf;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieRequest;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieResponse;

import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

public class TIEIntegration
{
	private static Logger log = Logger.getLogger(TIEIntegration.class);
	
    public static TieResponse sendData(
            final VADISData vo,
			final String tieUserName,
			final String WSDL_URL
        ) throws VidaException
    {
        // Serialization runs outside the try block, so a failure in toXml reaches the caller as it
        // is rather than as a VidaException.
        final String xml =  vo.toXml();

        // Only payloads under 10000 characters are logged, which keeps large payloads, such as
        // ones carrying base64 attachments, out of the debug log.
        if(xml.length() < 10000) {
			log.debug("Sending:\n" + xml);
		}
	
		try
		{
			final TieRequest tieRequest = new TieRequest();
            tieRequest.setTieUserName(vo.getTie_user_id());
		    tieRequest.setData(xml);
		
		  	TieResponse answer = null;
		  	log.debug("URL to Tie: " + WSDL_URL);
	        final TIEService srvc = new TIEService(
					WsdlUrlBuilder.getTieServiceWsdlUrl(),
					new QName("http://www.volvocars.com/namespaces/vadis2004/integration/tie/service","TIEService")
				);
		    final TIEServiceIntf tiePort = srvc.getTIEService();
			// Send the request to the given endpoint instead of the one in the WSDL.
			Map<String, Object> ctxt = ((BindingProvider)tiePort).getRequestContext();
			ctxt.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, WSDL_URL);

	        answer = tiePort.sendDataToTie(tieRequest);
		    return answer;
		}
		catch (Exception e)
		{
			// This covers failures while creating the service and port as well as failures of the
			// remote call itself.
			throw new VidaException(e);
		}
    }
	
}
