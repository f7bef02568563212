package com.melbevan.vcc.ng.eie.common.util;

import com.melbevan.vcc.jang.core.exception.SemanticException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A helper class to access the message properties file, e.g. getMessage("error.example.bad_request").
 * 
 */
public class MessageHelper {

	/**
	 * The file name of the properties file.
	 */
	private static final String MESSAGEKEYS = "messagekeys";
	
	/**
	 * Lazily created and not synchronized; concurrent first calls may each build an instance.
	 */
	private static MessageHelper instance = null;
	
	private ResourceBundle resourceBundle = null;
	
	private MessageHelper() {
	}
	
	/**
	 * @return A instance of this class.
	 */
	public static MessageHelper getInstance() {
		if (instance == null) {
			instance = new MessageHelper();
			// Loaded with the default locale; setLocale replaces it afterwards.
			instance.resourceBundle = ResourceBundle.getBundle(MESSAGEKEYS, Locale.getDefault());
			if (instance.resourceBundle == null) {
				// ResourceBundle.getBundle throws MissingResourceException itself when nothing is
				// found, so this branch is reached only if it returns null.
				throw new NullPointerException("Could not find the resource bundle (\"" + MESSAGEKEYS + "\").");
			}
		}
		return instance;
	}
	
	/**
	 * @param messageKey The key of the message.
	 * @return A message for the given key from the properties file.
	 */
	public String getMessage(String messageKey) {
		// An unknown key throws MissingResourceException.
		return resourceBundle.getString(messageKey);
	}

	/**
	 * @param messageKey The key of the message.
	 * @param additionalInfo Additional information to append to the message.
	 * @return A local message for the given key with the additional info appended.
	 */
	public String getMessage(String messageKey, String additionalInfo) {
		// additionalInfo fills the {0} placeholder of the stored pattern.
		return MessageFormat.format(resourceBundle.getString(messageKey), (Object[]) new String[] { additionalInfo });
	}

	/**
	 * @param messageKey The key of the message.
	 * @param additionalInfos Additional information to append to the message.
	 * @return A local message for the given key with the additional info appended.
	 */
	public String getMessage(String messageKey, String[] additionalInfos) {
		return MessageFormat.format(resourceBundle.getString(messageKey), (Object[]) additionalInfos);
	}

	/**
	 * @param messageKey The key of the message.
	 * @return The message for the given semantic exception key.
	 * @see getMessage(String messageKey)
	 */
	public String getSemanticExceptionMessage(String messageKey) {
		return getMessage(extractKey(messageKey));
	}
	
	/**
	 * @param messageKey The key of the message.
	 * @param additionalInfo Additional information to append to the message.
	 * @return The message for the given semantic exception key.
	 * @see getMessage(String messageKey, String additionalInfo)
	 */
	public String getSemanticExceptionMessage(String messageKey, String additionalInfo) {
		return getMessage(extractKey(messageKey), additionalInfo);
	}

	/**
	 * @param messageKey The key of the message.
	 * @param additionalInfos Additional information to append to the message.
	 * @return The message for the given semantic exception key.
	 * @see getMessage(String messageKey, String[] additionalInfos)
	 */
	public String getSemanticExceptionMessage(String messageKey, String[] additionalInfos) {
		return getMessage(extractKey(messageKey), additionalInfos);
	}

	/**
	 * @param se The SemanticException.
	 * @return The message for the given SemnaticException.
	 * @see getMessage(String messageKey, String[] additionalInfos)
	 */
	public String getSemanticExceptionMessage(SemanticException se) {
		String retVal = null;
		// The message arguments are used only when present and non-empty; otherwise the plain
		// message is returned without formatting.
		if (se.getMessageArguments() != null && se.getMessageArguments().length > 0) {
			retVal = MessageFormat.format(resourceBundle.getString(extractKey(se.getMessage())), se.getMessageArguments());
		} else {
			retVal = getMessage(extractKey(se.getMessage()));
		}
		return retVal;
	}

	/**
	 * @param semanticExceptionKey The given semantic exception key.
	 * @return The substring for the actual message key within the properties file, e.g. given key "ModuleBundle.key" would return "key".
	 */
	private String extractKey(String semanticExceptionKey) {
		// Drops everything up to and including the first dot; a key with no dot is returned whole,
		// since indexOf gives -1.
		return semanticExceptionKey.substring(semanticExceptionKey.indexOf('.') + 1);
	}

	/**
	 * Sets the locale after instantiating the resource bundle with another locale.
	 * 
	 * @param locale The given locale for the resource bundle.
	 */
	public void setLocale(Locale locale) {
		// Changes the bundle of the shared instance, so it affects every caller.
		instance.resourceBundle = ResourceBundle.getBundle(MESSAGEKEYS, locale);
	}
}
