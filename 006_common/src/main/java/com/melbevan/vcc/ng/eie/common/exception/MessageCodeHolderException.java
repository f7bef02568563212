package com.melbevan.vcc.ng.eie.common.exception;

/**
 * The Interface MessageCodeHolderException.
 */
public interface MessageCodeHolderException {

    /**
     * @return The  message code.
     */
    public String getMessageCode();

}
