package com.melbevan.vcc.jang.core.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Helper to generate a localized message for an exception derived from class
 * SemanticException. To make use of this class the implementing exception
 * class to be shown to the user must contain a key and an rules text in the
 * respective bundles. To see the keys search javadoc for "Error Code".
 * 
 */
public class SemanticExceptionMessageHelper {
    /**
     * Constant for bundle name.
     */
    public static final String RESOURCE_BUNDLE_NAME = "com.melbevan.vcc.jang.util.BusinessComponentResourceBundle";

    /**
     * Generates the localized message for the given exception.
     * 
     * @param se SemanticException
     * @param locale Locale
     * @return String the localized exception
     */
    public static final String format(SemanticException se, Locale locale) {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME,
                locale);
        // The key is "businessComponentName.errorCode". If it is missing from the bundle,
        // ResourceBundle.getString throws MissingResourceException.
        String message = bundle.getString(se.getMessage());
        // MessageFormat fills {0}, {1} and so on from the arguments in the order they were added.
        // Placeholders with no matching argument are left in the text as they are.
        return MessageFormat.format(message, se.getMessageArguments());
    }

    /**
     * Method format.
     * 
     * @param se SemanticException
     * @return String formatted SemanticException
     */
    public static final String format(SemanticException se) {
        // Uses the JVM default locale, not the locale of the user.
        return format(se, Locale.getDefault());
    }
}
