/*
 * Prepares SQL query text that carries $$name$$ placeholders and fills them in. parseSQLQuery
 * restores escaped comparison operators and splits the text into literal pieces and placeholders;
 * translate joins those pieces back, putting argument values in place of the placeholders.
 * escapeQuote doubles single quotes.
 */
package com.dorlalor.Titan.framework.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

//
//  SQLUtil
//
//  General static functions for processing SQL query input
//

public final class SQLUtil {
  
  private SQLUtil() {}
  
  /**
   * Example: "id &gt; $$docId$$" becomes "id > " and "$$docId$$" as two elements.
   */
  public static String[]  parseSQLQuery( String a_sQuery ) throws Exception {

    if( a_sQuery != null ) {
      // An "&" followed by "gt;" or "lt;" becomes ">" or "<"; any other "&" is kept. An empty
      // query or one made only of "&" throws at the first nextToken.
      StringTokenizer st = new StringTokenizer( a_sQuery, "&" );
      String tempString = st.nextToken();
      while( st.hasMoreTokens() ) {
        String sToken = st.nextToken();
        String sOperator="&";
        int nSkip=0;
        if( sToken.startsWith("gt;")) {
          sOperator=">";
          nSkip=3;
        } else if (sToken.startsWith("lt;")) {
          sOperator="<";
          nSkip=3;
        }
        tempString += sOperator + sToken.substring(nSkip);
      }
      a_sQuery = tempString;
    }

    // Dollar signs are returned as tokens, so each placeholder appears as "$", "$", name, "$",
    // "$"; the steps below consume exactly that pattern, and a single "$" without it throws
    // NoSuchElementException.
    StringTokenizer tokenizer = new StringTokenizer( a_sQuery, "$", true );
    ArrayList        al = new ArrayList();
    String token;
    
    while(tokenizer.hasMoreTokens()) {
      token = tokenizer.nextToken();
      if( token.equals("$") ) {
        String sArgName = "";
        tokenizer.nextToken();
        sArgName = tokenizer.nextToken();
        tokenizer.nextToken();
        tokenizer.nextToken();
        al.add("$$"+sArgName+"$$");
      } else {
        al.add( token );
      }
    }
    String[] retArray = new String[al.size() ];
    return (String[]) al.toArray( retArray );
  }

  /**
   * With arguments {docId: "42"}, ["id > ", "$$docId$$"] gives "id > 42"; a placeholder without an
   * argument is left as is. Values are inserted as given.
   */
  public static String translate( String[] a_Source, HashMap a_Arguments ) 
                                                    throws Exception {
    StringBuffer retBuffer = new StringBuffer();
    
    for( int i = 0; i < a_Source.length; i++ ) {
      if( a_Source[i].startsWith("$$") ) {
        String sArgName = a_Source[i].substring( 2, a_Source[i].length()-2 );
        String sDocIDArg = (String) a_Arguments.get( sArgName );
        if( sDocIDArg != null ) {
          retBuffer.append( sDocIDArg );
        } else {
          retBuffer.append( a_Source[i] );
        }
      } else {
        retBuffer.append( a_Source[i] );
      }
    }
    return retBuffer.toString();
  }


  /**
   * Doubles each single quote, so "O'Brien" becomes "O''Brien"; text without quotes is returned
   * unchanged.
   */
  public static String escapeQuote( String a_sInputStr ) {
     if(a_sInputStr.indexOf("'") == -1) {
       return a_sInputStr;
     }
     StringTokenizer st = new StringTokenizer( a_sInputStr, "'", true );
     String          retString = "";
     
     while(st.hasMoreTokens() ) {
       String token = st.nextToken();
       if( token.equals("'") ) {
         retString += "''";
       } else {
         retString += token;
       }
     }
     return retString;
  }
}
