/*
 * Uploads one file's bytes to DASIG. send builds a FileReceiverService client from the shared WSDL
 * URL and points its port at the caller's address. It then sends the bytes marked as compressed
 * and turns the response into a boolean or an exception. Null content returns false without any
 * call.
 */
package com.melbevan.vcc.vida.data.webservices.dasig.impl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverService;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverServiceIntf;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileRequest;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileResponse;
import com.melbevan.vcc.vida.data.webservices.dasig.service.TransactionResult;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

/**
 * Sends log file content to DASIG.
 */
public class SendLogs {

    /**
     * File type values for the fileType argument of send.
     */
    public static final String GENERALDIAGNOSISDATA_FILETYPE = "GeneralDiagnosisData";
    public static final String CLIENTDATA_FILETYPE = "ClientData";

    private static Logger log = Logger.getLogger(SendLogs.class);

    public static String getServiceName() throws VidaException {
        return "FileReceiverService";
    }

    public static boolean send(byte[] content, String fileType, String dasigUrl) 
    		throws Exception {
    	boolean result = false;
    	if (content != null) {
    		try {
    			log.debug("URL to Dasig: " + dasigUrl);

    			// Connect to the Dasig
    			FileReceiverService fService = new FileReceiverService(
					WsdlUrlBuilder.getDasigWsdlUrl(),
					new QName(
							"http://www.volvocars.com/namespaces/vadis2004/integration/dasig/service",
							"FileReceiverService"));
				// Setting the endpoint address in the request context sends the call to dasigUrl
				// rather than to the address given in the WSDL.
				FileReceiverServiceIntf fileRecieve = fService.getFileReceiverService();
				((BindingProvider)fileRecieve).getRequestContext().put(
						"javax.xml.ws.service.endpoint.address", dasigUrl);
	       		
	    		// Send the log file
		    	FileRequest fRequest = new FileRequest();
	    		fRequest.setFileType(fileType);
	    		fRequest.setFileContent(content);
	    		// The flag is set to true whatever the bytes are.
	    		fRequest.setCompressed(true);
	    		FileResponse fResponse = fileRecieve.sendFile(fRequest);
	    		
	    		/* Handle response */
	    		if (fResponse != null && TransactionResult.FATAL_ERROR.equals(
	    				fResponse.getTransactionResult())) {
	    			String error = "Fatal Error in transaction: " 
	    					+ fResponse.getErrorMessage();
	    			log.error(error);
					// The RemoteException handler below catches this exception, logs it a second
					// time and rethrows it.
					throw new RemoteException(error);
	    		}
	    		
	    		else if (fResponse == null) {
	    			// A null response, like a nonzero error code, is only logged, and send returns
	    			// false.
	    			log.error("Null response from DASIG");
	    		}
	    		else if (fResponse.getErrorCode() != 0) {
	    			log.error("Error code from DASIG: " 
	    					+ fResponse.getErrorMessage());
	    		}
	    		else {
	      			// Only a non-null, non-fatal response with error code zero counts as success.
	      			result = true;
	      			log.info("Response message from DASIG: " 
	      					+ fResponse.getErrorMessage() 
	      					+ ", code: " 
	      					+ fResponse.getErrorCode());
	      		}
	    	}
			catch( RemoteException remote) {
				log.error("RemoteException caught: ", remote);
				throw remote;
	    	}
			catch( Exception e) {
				// Any other exception is logged and rethrown unchanged, so send never swallows a
				// failure.
				log.error("Unknown Exception caught: ", e);
				throw e;
	    	}
    	}
    	return result;
    }
}
