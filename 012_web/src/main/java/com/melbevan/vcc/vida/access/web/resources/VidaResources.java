package com.melbevan.vcc.vida.access.web.resources;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResources
    extends MessageResources
    implements Serializable {

    /* Declarations */
    private static String ERROR = "error";
    private static String INFORMATION = "information";
    private static String WARNING = "warning";
    private static String ERROR_SUFFIX = "errors.suffix";
    private static String ERROR_HEADER = "errors.header";
    private static String ERROR_FOOTER = "errors.footer";
    private static Logger log = Logger.getLogger(VidaResources.class);

    /* Constructors */
    public VidaResources(MessageResourcesFactory factory, String config) {
        super(factory, config);
        // With returnNull off, the Struts base class gives back a placeholder text instead of null
        // for unknown keys.
        setReturnNull(false);
    }

    /* Methods */
    /**
     * Retrieves the message associated with the given key.  If one is not
     * found the key itself is returned instead.
     *
     * @param key The key to retrieve
     *
     * @return The value associated with the key if found, the key otherwise
    **/
    public String getMessage(Locale locale, String key) {
        ResourceBundle rb = null;
        String answer = null;
        String suffix = null;

        try {
            // The bundle is looked up again on every call; ResourceBundle's own cache keeps this
            // from reloading the file each time.
            rb = ResourceBundle.getBundle(
                "com.melbevan.vcc.vida.access.web.resources.bundle." +
                "VidaResourceBundle",
                locale);
            // If the key is missing, this throws MissingResourceException and the outer catch
            // returns the key itself.
            answer = rb.getString(key);

            /* If this is an error, information, or warning type key and it is
             * not the project specific error header or footer, we need to
             * append the locale specific suffix to the message.
            **/
            if(!key.equals(ERROR_HEADER) && !key.equals(ERROR_FOOTER) &&
               (key.startsWith(ERROR) || key.startsWith(INFORMATION) ||
                key.startsWith(WARNING))) {
                // Matching is by prefix, so a key such as "errorsX" also gets the suffix, while
                // errors.header and errors.footer are excluded by name.
                try {
                    suffix = rb.getString(ERROR_SUFFIX);
                    answer = answer + suffix;
                } catch (java.util.MissingResourceException mre) {
                    /* A missing suffix is not critical, just log the
                     * incident.
                    **/
                    log.error(ERROR_SUFFIX + " Resource Not Found: " +
                              mre.getMessage());
                }
            }
        } catch (java.util.MissingResourceException mre) {
            // Also reached when the bundle itself cannot be found, not only when a key is missing.
            log.error("Resource Not Found: " + mre.getMessage());
            /* Return the key if the resource can not be found, so the
             * text is visible as opposed to blank.
            **/
            answer = key;
        }

        return answer;
    }
}
