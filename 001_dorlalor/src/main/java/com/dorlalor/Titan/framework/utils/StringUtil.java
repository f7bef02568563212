/*
 * Static helpers for substring replacement, text between two markers and joining an array with
 * commas.
 */
package com.dorlalor.Titan.framework.utils;

//
//  StringUtil
//
//  String utilities:
// -  translate( String, String[], String[] );
// -  replace( String, String, String );
// -  getNextToken( String, String );
// -  array2String( String[] );
//
public final class StringUtil {

  private StringUtil(){}


  /**
   * Replaces several patterns in one left-to-right pass: at each step the leftmost match among
   * a_FromStr is replaced by the a_ToStr entry at the same index, and on a tie the earlier pattern
   * wins. For example "abc" with from {"bc","b"} and to {"X","Y"} gives "aX". Inserted text is
   * never searched again.
   */
  public static String translate ( String a_Source, String[] a_FromStr, String[] a_ToStr ) {
    int  iStartFrom = 0, iSubStrStart = -1, iCurSubStrStart, iSubStrEntry=0;

    // Search leftmost substring in source for all from strings
    for(int i = 0; i < a_FromStr.length; i++ ) {
      iCurSubStrStart = a_Source.indexOf( a_FromStr[i] );
      if( iSubStrStart == -1 && iCurSubStrStart != -1 ) {
        iSubStrStart = iCurSubStrStart;
        iSubStrEntry = i;
      } else if (iCurSubStrStart < iSubStrStart && iCurSubStrStart != -1 ) {
        iSubStrStart = iCurSubStrStart;
        iSubStrEntry = i;
      }
    }

    //
    // Restart for substr function
    //
    String sDestination = "";
    while( iSubStrStart != -1 ) {
      sDestination = sDestination + a_Source.substring(iStartFrom, iSubStrStart )+
                     a_ToStr[iSubStrEntry];
      iStartFrom = iSubStrStart + a_FromStr[iSubStrEntry].length( );
      //
      // Search for next occurrence in source
      //
      iSubStrStart = -1;
      for(int i = 0; i < a_FromStr.length; i++ ) {
        iCurSubStrStart = a_Source.indexOf( a_FromStr[i], iStartFrom );
        if( iSubStrStart == -1 && iCurSubStrStart != -1 ) {
          iSubStrStart = iCurSubStrStart;
          iSubStrEntry = i;
        } else if (iCurSubStrStart < iSubStrStart && iCurSubStrStart != -1 ) {
          iSubStrStart = iCurSubStrStart;
          iSubStrEntry = i;
        }
      }
    }
    // Appends the tail after the last match, or the whole source when nothing matched.
    return sDestination+a_Source.substring( iStartFrom ); 

  }

  /**
   * Replaces non-overlapping matches from left to right, so "aaa" with "aa" replaced by "b" gives
   * "ba".
   */
  public static String replace ( String a_Source, String a_FromStr, String a_ToStr ) {
    String sDestination = "";
    int  iStartFrom = 0, iSubStrStart;

    iSubStrStart  = a_Source.indexOf( a_FromStr );
    if( iSubStrStart == -1 ) {
      return a_Source;
    }
    //
    // Restart for substr function
    //
    while( iSubStrStart != -1 ) {
      sDestination += a_Source.substring(iStartFrom, iSubStrStart )+a_ToStr;
      iStartFrom = iSubStrStart + a_FromStr.length();      
      iSubStrStart  = a_Source.indexOf( a_FromStr, iStartFrom);
    }
    return sDestination + a_Source.substring( iStartFrom ); 

  }

  /**
   * Returns the text between the first two occurrences of the wrapper, for example "id" from
   * "a$id$b" with "$", or null when there are fewer than two.
   */
  public static String getNextToken(String a_Source, String a_TokenWrapper) {
    int    endIndex = -1, startIndex = -1;

    startIndex = a_Source.indexOf(a_TokenWrapper);
    endIndex   = a_Source.indexOf(a_TokenWrapper, startIndex+a_TokenWrapper.length());
    if(startIndex == -1 || endIndex == -1 ) {
      return null;
    }
      
    return a_Source.substring(startIndex+a_TokenWrapper.length(),endIndex);
  }
 
    /**
     *  Joins the array elements with ", ".
     *
     *  @param a_strArray strings to join
     *  @return the joined string
     */
  public static String array2String(String[] a_strArray) {

    StringBuffer result = new StringBuffer();

    for (int i = 0; i < a_strArray.length; i++) {
      // A null element throws NullPointerException here; an empty array gives an empty string.
      result.append(a_strArray[i].toString());
      if (i < a_strArray.length - 1) {
        result.append(", ");
      }
    }
    return result.toString();
  }
}
