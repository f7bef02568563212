package com.melbevan.vcc.jang.core.exception;

import com.melbevan.it.exception.FordCallerException;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract Class SemanticException can be used to build time-of-execution
 * semantic checks. An object of this class should be created whenever a
 * business/semantic rule is violated, like entering wrong data. The information
 * stored with the class will be used to eventually display an error page.
 * The error message to be displayed can contain custom parameters using
 * {0}, {1}, {2} and so on in the corresponding properties-file.
 * 
 * A class derived from SemanticException can have an error message 
 * "CrazyStuffException" that might be referring to the properties file like:
 * message.crazy.stuff = Unknown error during crazy stuff.
 * If there was a money value to be added, the localized message may be stored
 * like this:
 * message.crazy.stuff = Unknown error during crazy stuff for {0} dollars.
 */
public abstract class SemanticException extends FordCallerException {

    /**
     * BusinessComponentName to define sub-set of messages for this exception.
     */
    private String businessComponentName;

    /**
     * Error Code to define message in properties file of business component.
     */
    private String errorCode;

    /**
     * List of message arguments to be inserted into the message.
     */
    private List messageArguments;

    /**
     * Constructor for an object of type SemanticException.
     * 
     * @param bcName BusinessComponentName to define sub-set of messages for
     * this exception.
     * @param errC Error Code to define message in properties file of business
     * component.
     */

    public SemanticException(String bcName, String errC) {
        this.businessComponentName = bcName;
        this.errorCode = errC;
        // Starts empty, so getMessageArguments returns an empty array when no argument was added.
        this.messageArguments = new ArrayList();
    }

    /**
     * Adds a message argument to the message. The arguments can contain any
     * extra information to be shown with the localized exception.
     * 
     * @param argument Object to be inserted into the message
     */
    public void addMessageArgument(Object argument) {
        // Arguments are kept in insertion order; the first one added fills {0}, the next {1}, and
        // so on.
        messageArguments.add(argument);
    }

    /**
     * Returns the Message arguments filled by
     * addMessageArgument(Object argument).
     * 
     * @return Object[] -- list of arguments to be inserted into exception
     * message.
     */
    public Object[] getMessageArguments() {
        // Returns a copy of the arguments, so changes to the array do not affect this exception.
        return messageArguments.toArray();
    }

    /**
     * Method getBusinessComponentName.
     * 
     * @return String -- Name of the business component this Object of class
     * SemanticException belongs to. This is the sub-set of messages to be
     * searched through.
     */
    public String getBusinessComponentName() {
        return this.businessComponentName;
    }

    /**
     * Method getMessage.
     * 
     * @return String -- Message of this Java Object in the format
     * 'businessComponentName.errorCode'.
     * @see #getBusinessComponentName()
     * @see #getErrorCode()
     */
    public String getMessage() {
        // The result serves as the bundle key in SemanticExceptionMessageHelper, for example
        // "jang-core.error.mandatoryField".
        return new StringBuffer().append(
                businessComponentName).append(".").append(errorCode).toString();
    }

    /**
     * Getter for the error code.
     * 
     * @return String -- The error code to be searched in the message
     * properties-file.
     */
    public String getErrorCode() {
        return this.errorCode;
    }
}
