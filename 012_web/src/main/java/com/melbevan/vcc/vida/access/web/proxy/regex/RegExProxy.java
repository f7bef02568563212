package com.melbevan.vcc.vida.access.web.proxy.regex;

/**
 * This is a proxy interface for the an underlying implementation of a
 * regular expression matching system.  This interface can be the proxy
 * implementation for any matching system that can be implemented.
 */
public interface RegExProxy
{
    /**
     * Performs a match of the pattern against the string.
     *
     * @param regularExpression
     *      The regular expression used for the match to be successful.
     * @return
     *      true if the match was succcessful, false otherwise.
     * @throws Exception
     *      A problem occurred when executing the match.
     */
    public boolean match(String text, String regularExpression)
        throws Exception;

    /**
     * Creates a new string based on this string, but with all occurrences
     * of substrings that match with the regular expression and replaced with
     * the passed in string.
     *
     * @param regularExpression
     *      The regular expression used for the replacement to occur.
     * @param replacement
     *      The replacement string.
     * @return
     *      A string with the replacements made if any were matched.
     * @throws Exception
     *      A problem occurred while executing the replacement.
     */
    public String replaceAll(
        String text, String regularExpression, String replacement)
        throws Exception;

    /**
     * Creates a new string based on this string, but with the occurrence of
     * substrings that match with the regular expression and replaced with the
     * passed in string.
     *
     * @param regularExpression
     *      The regular expression used for the replacement to occur.
     * @param replacement
     *      The replacement string.
     * @return
     *      A string with the replacement made if any was matched.
     * @throws Exception
     *      A problem occurred while executing the replacement.
     */
    public String replaceFirst(
        String text, String regularExpression, String replacement)
        throws Exception;

    /**
     * Creates an array of the strings broken apart where the regular
     * expression occurs in the string.
     *
     * @param regularExpression
     *      The regular expression used to create matches.
     * @return
     *      An string array of parts where the match occurrences were removed.
     * @throws Exception
     *      A problem occurred while executing the split.
     */
    public String[] split(String text, String regularExpression)
        throws Exception;
}
