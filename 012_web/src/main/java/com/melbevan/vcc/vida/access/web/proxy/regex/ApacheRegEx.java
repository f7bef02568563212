package com.melbevan.vcc.vida.access.web.proxy.regex;

import org.apache.log4j.Logger;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Implements the Regular Expression Proxy interface and wraps the Apache
 * Regular Expression package.
 */
public final class ApacheRegEx
    implements RegExProxy
{
    /* Declarations */
    private static Logger log = Logger.getLogger(ApacheRegEx.class);

    /* Methods */

    /**
     * Matches the pattern to the text in the string.
     *
     * @param text
     *      The string to test
     * @param pattern
     *      The regular expression used to find a match
     * @return
     *      Returns true if a match was found, false if not.
     * @throws Exception
     *      A problem occurred when attempting to match the string.
     */
    public boolean match(String text, String pattern)
    throws Exception
    {
        // Stays false only when the pattern compiles but does not match; a syntax error never
        // reaches the return.
        boolean result = false;

        try
        {
            // A fresh RE is compiled on every call, so the pattern string is parsed again each
            // time; nothing is cached between calls.
            RE re = new RE(pattern);
            result = re.match(text);
        }
        catch (RESyntaxException e)
        {
            // The syntax error is logged here and then rethrown unchanged, so callers still see
            // the RESyntaxException itself.
            log.error("match error", e);
            throw e;
        }

        return result;
    }

    /**
     * Replaces all occurrences of the matched regular expression string with
     * the replacement string.
     *
     * @param text
     *      The string to test
     * @param pattern
     *      The regular expression used to find a match
     * @param replacement
     *      The string to use for matched expressions
     * @return
     *      Returns a string with all replacements made.
     * @throws Exception
     *      A problem occurred when attempting to process to string.
     */
    public String replaceAll(String text, String pattern, String replacement)
    throws Exception
    {
        String result = null;

        try
        {
            RE re = new RE(pattern);
            // Without flags, subst replaces every match in the text.
            result = re.subst(text, replacement);
        }
        catch (RESyntaxException e)
        {
            log.error("replaceAll error", e);
            throw e;
        }

        return result;
    }

    /**
     * Replaces the first occurrence of the matched regular expression string
     * occurrences with the replacement string.
     *
     * @param text
     *      The string to test
     * @param pattern
     *      The regular expression used to find a match
     * @param replacement
     *      The string to use for matched expressions
     * @return
     *      Returns a string with the first replacement made.
     * @throws Exception
     *      A problem occurred when attempting to process to string.
     */
    public String replaceFirst(String text, String pattern, String replacement)
    throws Exception
    {
        String result = null;

        try
        {
            RE re = new RE(pattern);
            // RE.REPLACE_FIRSTONLY stops substitution after the first match; the rest of the text
            // is copied as is.
            result = re.subst(text, replacement, RE.REPLACE_FIRSTONLY);
        }
        catch (RESyntaxException e)
        {
            // Despite the message, null is not returned; the exception is rethrown.
            log.error("replaceFirst error, returning null:", e);
            throw e;
        }

        return result;
    }

    /**
     * Splits the string into pieces based on the pattern to match on.
     *
     * @param text
     *      The string to test
     * @param pattern
     *      The regular expression used to find a match
     * @return
     *      Returns an array of strings split based on the pattern.
     * @throws Exception
     *      A problem occurred when attempting to process the string.
     */
    public String[] split(String text, String pattern)
    throws Exception
    {
        String[] result = null;

        try
        {
            RE re = new RE(pattern);
            // Pieces are the text between matches, with the matched separators dropped.
            result = re.split(text);
        }
        catch (RESyntaxException e)
        {
            log.error("split error, returning null:", e);
            throw e;
        }

       return result;
    }
}
