package com.melbevan.vcc.jang.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats the messages of a class from the resource bundle named like the class (or like the
 * nearest superclass that has one).
 */
public final class ResourceBundleUtil {

    private ResourceBundleUtil() {
    }

    /**
     * @param caller the object whose class names the bundle
     * @param key the message key
     * @param argument the value for {0}
     * @return the formatted message, or the key and argument when no bundle holds the key
     */
    public static String formatMessage(Object caller, String key, String argument) {
        // Walks from the caller's class up to Object. A class with no bundle, or a bundle without
        // the key, throws MissingResourceException and the next superclass is tried.
        for (Class type = caller.getClass(); type != null; type = type.getSuperclass()) {
            try {
                String pattern = ResourceBundle.getBundle(type.getName()).getString(key);
                // Single quotes in a pattern are MessageFormat escapes, so a literal quote must be
                // written twice.
                return MessageFormat.format(pattern, new Object[] {argument});
            } catch (MissingResourceException notHere) {
                // try the superclass
            }
        }
        // Fallback, e.g. key unknownCustomer with argument order gives "unknownCustomer: order".
        return key + ": " + argument;
    }
}
