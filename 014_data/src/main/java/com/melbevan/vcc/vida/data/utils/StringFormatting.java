package com.melbevan.vcc.vida.data.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility class to do operation with a String.
 * 
 */
public class StringFormatting {
	
	/**
	 * Private empty constructor to stop the default always present creation of an nonparameterized Constructor.
	 */
	private StringFormatting() {};

	/**
	 * Replaces every occurrence of key in the original String with value.
	 * @param orgString is the orginal String.
	 * @param key is the same String to replace.
	 * @param value is the same String to insert instead.
	 * @return A new and updated String.
	 */
	public static String replace(String orgString, String key, String value) {
		// Collects the text between occurrences of key, then joins the pieces with value. Matches
		// do not overlap, and scanning resumes after each match.
		StringBuffer updatedQuery = new StringBuffer();
		String remainingString = orgString;
		// An empty key would match at index 0 every time and never shorten remainingString, so the
		// loop would not end.
		int indexOf = remainingString.indexOf(key);
		int keyLength = key.length();
		List<String> queryParts = new ArrayList<String>();
		while (indexOf >= 0) {
			queryParts.add(remainingString.substring(0, indexOf));
			remainingString = remainingString.substring(indexOf + keyLength);
			indexOf = remainingString.indexOf(key);
		}
		// When we have no more, indexOf < 0, just add the rest of the String.
		queryParts.add(remainingString);
		// n matches give n+1 parts, so value is inserted exactly n times. For example,
		// replace("a.b.c", ".", "-") gives "a-b-c".
		for (Iterator it = queryParts.iterator(); it.hasNext(); ) {
			updatedQuery.append(it.next());
			if (it.hasNext()) {
				updatedQuery.append(value);
			}
		}
		return updatedQuery.toString();
	}
	
	/**
	 * Combines two parts of a path with exactly one slash between them.
	 * @param pathStart first part of the path.
	 * @param pathEnd second part of the path.
	 * @return the combined path, or null if pathStart is null.
	 */
	public static String pathCombinder(String pathStart, String pathEnd) {
		String answer = null;
		
		if (pathStart != null) {
			// Add the path parts together either with or without a slash, and in some cases removing one of the slashes.
			StringBuffer buffer = new StringBuffer(pathStart);
			// pathEnd must not be null when pathStart is not null. Only one slash is trimmed, so
			// "a//" plus "//b" still gives "a///b".
			if (pathStart.endsWith("/") && pathEnd.startsWith("/")) {
				// Remove one of the slashes.
				buffer.append(pathEnd.substring(1, pathEnd.length()));
			} else if (!pathStart.endsWith("/") && !pathEnd.startsWith("/")) {
				// Add a slash.
				buffer.append("/");
				buffer.append(pathEnd);
			} else {
				// Exactly one of the parts already has the slash, so just add the second part.
				buffer.append(pathEnd);
			}
			
			answer = buffer.toString();
		}
		
		return answer;
	}
	
	/**
	 * Divides the string with the given divider.
	 * @param stringTodivide
	 * @param divider
	 * @return a collection of strings without the given divider.
	 */
	public static Collection<String> stringDivider(String stringTodivide, String divider) {
		Collection<String> answer = new ArrayList<String>();
		
		// StringTokenizer treats each character of divider as a separate delimiter and skips empty
		// tokens. For example, "a,,b" split on "," gives [a, b].
		StringTokenizer stringTokenizer = new StringTokenizer(stringTodivide, divider);
		
		
		// Add all the string to the collection returned as answer
		while (stringTokenizer.hasMoreElements()) {
			answer.add(stringTokenizer.nextToken());
		}
		
		return answer;
	}
	
	/**
	 * Joins a collection to a string using a delimeter.
	 * @param col The collection to join
	 * @param delimeter is the char(string) used to join the collection
	 * @return a string with the collection elements joined over the delimeter
	 */
	public static String toStringWithDelimeter(Collection col, String delimeter) {
		StringBuffer answer = new StringBuffer();

		Iterator it = col.iterator();
		String temp = null;
		
		while (it.hasNext()) {
			// String.valueOf turns null elements into "null" rather than failing.
			temp = String.valueOf(it.next());
			answer.append(temp);
			if (it.hasNext()) {
				answer.append(delimeter);
			}
		}
		
		return answer.toString();
	}
	
}
