package com.melbevan.vcc.vida.access.web.resources.bundle;

import com.melbevan.vcc.vida.access.web.resources.ResourceLoader;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class VidaResourceBundle
    extends ResourceBundle {

    /* Declarations */
    protected static HashMap hash = null;
    /**
     * The file name is this base, then the language code, then the suffix; for example
     * "ApplicationTexts" + ".de-DE" + ".resx" gives ApplicationTexts.de-DE.resx.
     */
    protected static final String resourceFileName="ApplicationTexts";
    /**
     * The empty default gives the name ApplicationTexts.resx for the base bundle.
     */
    protected static String languageName = "";
    protected static final String resourceFileSuffix = ".resx";
    protected static Logger log =
        Logger.getLogger(VidaResourceBundle.class);

    /* Methods */

    /**
     * Loads the resource bundle for the specified resource and classloader.
     *
     * @param baseName
     *      The base name of the resource bundle. Must not be null.
     * @param loc
     *      The locale of the resource bundle. Must not be null.
     * @param loader
     *      The classloader used to load a bundle
     * @return
     *      Returns the resource bundle
     * @throws MissingResourceException
     *      The resource bundle instance could not be found
     */
    public static ResourceBundle getBundle(
        String baseName, Locale loc, ClassLoader loader)
        throws MissingResourceException
    {
        // Throws NullPointerException when loader is null, before the lookup is attempted.
        log.debug("Classloader: " + loader.toString());
        return ResourceBundle.getBundle(baseName, loc, loader);
    }

    /**
     * Not implemented as this is a read only resource file.
     *
     * @return Null is always returned.
     */
    public Enumeration getKeys() {
        // Returning null means nothing can list this bundle's keys; only direct lookups by key
        // work.
        return null;
    }


    /**
     * Checks the hash to see if we have previously loaded the resource file,
     * if so, we read the values out of that hash, otherwise we load it into
     * the hash first.
     *
     * @param key
     *     The Key for which to return a value.
     *
     * @return
     *     The value associated with the key, null if not found
     */
    protected Object handleGetObject(String key) {
        String answer = null;

        // The check and the load are not synchronized, so two threads can each load the file once.
        // If loading failed, hash stays null and the file is read again on every lookup.
        if (this.hash == null) {
            // Static fields are resolved by the declaring class, so this reads and writes the base
            // class fields even when a subclass declares fields with the same names.
            this.hash = this.loadHash(this.languageName);
        }

        // A null result here makes ResourceBundle go on to the parent bundle, and if none has the
        // key it throws MissingResourceException.
        answer = (String) handleGetObject(key, hash);

        return answer;
    }

    protected Object handleGetObject(String key, HashMap myHash) {
        Object obj = null;
        String answer = null;

        try {
            if (myHash != null) {
                obj = myHash.get(key);
                if (obj != null) {
                    // Values are returned as strings, so any stored object is converted with
                    // String.valueOf.
                    answer = String.valueOf(obj);
                }
            }
        } catch (Exception e) {
            log.error("Key: " + key + " Problem reading HashMap: " +
                      e.getMessage());
        }

        return answer;
    }

    /**
     * Loads the file identified by resourceFileName + languageName +
     * resourceFileSuffix and returns its contents for faster lookup purposes.
     *
     * @param languageName The name of the language
     *
     * @return A Hashmap with the contents of the file loaded in it
     */
    protected HashMap loadHash(String languageName) {
        HashMap answer = null;
        StringBuffer resFileName;

        try {
            resFileName =
                new StringBuffer(this.resourceFileName);
            // The languageName argument is used here, not the static field of the same name.
            resFileName.append(languageName);
            resFileName.append(this.resourceFileSuffix);
            answer = ResourceLoader.loadResources(resFileName.toString());
        } catch (Exception e) {
            log.error(
                "Problem reading file: " + this.resourceFileName +
                ", " + languageName + ", " + resourceFileSuffix + "--> " +
                e.getClass().getName() +  "." + e.getMessage());
       }

       return answer;
    }
}
