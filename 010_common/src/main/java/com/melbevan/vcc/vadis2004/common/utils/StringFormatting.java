package com.melbevan.vcc.vadis2004.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class to insert specified elements into a base url, or a base query string.
 *
 */
public class StringFormatting {

    /**
     * Private constructor to avoid unused initialization.
     */
    private StringFormatting() {
        super();
    }

    /**
     * Method to join two parts of a path so that exactly one '/' separates them.
     * @param pathStart the start part of a path
     * @param pathEnd the end of the path
     * @return string the combined path, or null if pathStart is null
     */
    public static String pathCombinder(String pathStart, String pathEnd) {

        String answer = null;

        if (pathStart != null) {
            //Instantiate a new string buffer with the current String
            StringBuffer buffer = new StringBuffer(pathStart);

            // pathEnd must not be null, because it is dereferenced whenever pathStart is not null.
            // For example, "a/" + "/b" gives "a/b" and "a" + "b" gives "a/b".
            if (pathStart.endsWith("/") && pathEnd.startsWith("/")) {
                //remove first character from pathend as the starting / 
                //  is unnessesary
                buffer.append(pathEnd.substring(1, pathEnd.length()));
            } else if ((pathStart.endsWith("/") || pathEnd.startsWith("/"))) {

                //exactly one of them is true
                buffer.append(pathEnd);
            } else {
                //none of them is true
                //need to insert / between them 
                buffer.append("/");
                buffer.append(pathEnd);
            }

            answer = buffer.toString();
        }
        return answer;
    }

    /**
     * Method to replace a given element in a query-string with a new element name.
     * 
     * @param orgString the original string
     * @param key the key to replace
     * @param value the value to replace with
     * @return updatedOrgString the updated string
     */
    public static String replace(String orgString, String key, String value) {

        StringBuffer updatedQuery = new StringBuffer();

        String remainingString = orgString;
        // Matching is literal text, not regular expressions. An empty key matches at index 0
        // forever and never advances, so this loop never ends.
        int indexOf = remainingString.indexOf(key);

        int keyLength = key.length();

        List queryParts = new ArrayList();

        while (indexOf >= 0) {

            // The list collects the text between matches; the value is placed only between items,
            // so n matches produce n+1 parts. For example, "a=K&b=K" with key K gives "a=", "&b=",
            // "".
            queryParts.add(remainingString.substring(0, indexOf));

            // The search resumes after the whole match, so matches never overlap: "aaa" with key
            // "aa" replaces only the first pair.
            remainingString = remainingString.substring(indexOf + keyLength);

            indexOf = remainingString.indexOf(key);

        }
        queryParts.add(remainingString);

        Iterator iterator = queryParts.iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            updatedQuery.append(item);

            if (iterator.hasNext()) {
                //appears there is more in the list
                //thus we need to insert the value
                updatedQuery.append(value);
            }

        }

        return updatedQuery.toString();
    }

    /**
     * Divider from string/Extraction
     * @param stringTodivide the string to be divided
     * @param divider the divider
     * @param answer the collection of the devider elements
     * @return Collection the "divided" out values
     */
    public static Collection stringDivider(String stringTodivide, String divider, Collection answer) {
        // StringTokenizer treats each character of divider as its own delimiter and skips empty
        // tokens, so ",," yields nothing. The caller's collection is filled and returned, not
        // copied.
        StringTokenizer stringTokenizer = new StringTokenizer(stringTodivide, divider);

        while (stringTokenizer.hasMoreElements()) {
            answer.add(stringTokenizer.nextToken());
        }

        return answer;
    }

    /**
     * Formats a given collection into a string speerated by the chars
     * passed as delimeter
     * @param col the collection in
     * @param delimeter the string to be used as delimeter
     * @return String the constructed string
     */
    public static String toStringWithDelimeter(Collection col, String delimeter) {

        StringBuffer answer = new StringBuffer();
        Iterator it = col.iterator();
        String temp = null;

        while (it.hasNext()) {
            // String.valueOf turns null elements into the text "null" rather than failing.
            temp = String.valueOf(it.next());
            answer.append(temp);

            if (it.hasNext()) {
                answer.append(delimeter);
            }
        }

        return answer.toString();
    }
}
