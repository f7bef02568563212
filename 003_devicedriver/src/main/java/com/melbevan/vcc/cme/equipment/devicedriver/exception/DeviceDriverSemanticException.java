package com.melbevan.vcc.cme.equipment.devicedriver.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * This SemanticException is used to report any problems with an given
 * DeviceDriver configuration
 * 
 */
public class DeviceDriverSemanticException extends EieSemanticException {
    

	/**
	 * Fixed serial version so serialized instances stay compatible while the class shape is
	 * unchanged; changing it breaks deserialization of stored or remote instances.
	 */
	private static final long serialVersionUID = 696013072367781540L;

	/**
	 * Constructor of the exception without parent cause
	 * 
	 * @param errorMsg is the message for the user
	 * @param caller is the caller object (e.g. using "this" if the 
	 *        exception is raised by the calling object)
	 * @param keyId is the key ID of the message for the user 
	 */
    public DeviceDriverSemanticException( String errorMsg, Object caller, String keyId ) {
        // All arguments pass unchanged to the base exception, which owns message, caller and key
        // handling.
        super( errorMsg, caller, keyId );
    }
    
	/**
	 * Constructor of the exception with parent cause
	 * 
	 * @param errorMsg is the message for the user
	 * @param caller is the caller object (e.g. using "this" if the 
	 *        exception is raised by the calling object)
	 * @param keyId is the key ID of the message for the user 
	 * @param parentException is the parent cause exception
	 */
    public DeviceDriverSemanticException( String errorMsg, Object caller, String keyId, Throwable parentException ) {
        // Keeps the parent exception as cause so the original stack trace is not lost when
        // wrapping.
        super( errorMsg, caller, keyId, parentException );
    }


}
