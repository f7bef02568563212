/*
 * Turns an upholstery code into a comma separated list: the code's first four characters, then
 * copies in which some positions are replaced by X. The outer loop picks a start position. The
 * inner loop moves a pointer right from that start, wrapping to zero at the end, and masks one
 * more position at each step. main only prints the list for a sample code.
 */
package com.melbevan.vcc.vida.bl.parser;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.apache.log4j.Logger;

public class StructuredNotesHandler {
   
   private static final int UPHOLSTERY_MIN_LENGTH = 4;
   
   private static final int INNER_LOOPS = 3;
   
   private static final char X = 'X';
   
   private static final String COMMA = ", ";
   
   private static Logger log = Logger.getLogger(StructuredNotesHandler.class);
   
   /**
    * Builds a comma separated list starting with the first four characters of
    * the upholstery code, followed by variants of it where characters are
    * masked with X.
    */
   public static String parseUpholstery(String note) throws VidaException {
      // Null and codes shorter than four characters are rejected before anything is logged or
      // built.
      if (note == null) {
         throw new VidaException("Upholstery code cannot be null");
      }
      else if (note.length() < UPHOLSTERY_MIN_LENGTH) {
         throw new VidaException("Upholstery code must be at least a 4-digit code");
      }
      log.info("Parsing upholstery code: " + note);
      int pointer = 0;
      StringBuffer buffer = new StringBuffer();
      // Anything past the fourth character is dropped, so "123400" becomes "1234". The loops below
      // then always run four outer passes of three steps each.
      note = note.substring(0, UPHOLSTERY_MIN_LENGTH);
      buffer.append(note);
      buffer.append(COMMA);
      for (int n = 0; n < note.length(); n++) {
         StringBuffer noteBuffer = new StringBuffer(note);
         int endOfPointer = noteBuffer.length() - 1;
         int noteBufferLength = noteBuffer.length();
         pointer = n;
         for (int i = 0; i < INNER_LOOPS; i++) {
            // When the pointer sits just right of the start, an extra variant is emitted from the
            // current mask before masking further. For "1234", start 0 gives X234, X2X4, XX34,
            // XXX4, and start 3 wraps the pointer to 0, giving 123X, 1X3X, X23X, XX3X. Repeats
            // such as X2X4 are kept.
            if (pointer == (n + 1)) {
               StringBuffer temp = new StringBuffer(noteBuffer.toString());
               if (pointer == endOfPointer) {
                  temp.setCharAt((pointer - endOfPointer), X);
               }
               else if (pointer == noteBufferLength) {
                  temp.setCharAt((pointer - endOfPointer), X);
                  pointer = 0;
               }
               else {
                  temp.setCharAt(pointer + 1, X);
               }
               buffer.append(temp.toString());
               buffer.append(COMMA);
            }
            else if (pointer == noteBufferLength) {
               pointer = 0;
            }
            noteBuffer.setCharAt(pointer, X);
            buffer.append(noteBuffer.toString());
            buffer.append(COMMA);
            pointer++;
            
         }
         
      }
      String result = null;
      // Every entry is followed by ", ", so only the last two characters are cut off.
      if ((buffer.length() > 0) && (buffer.toString().endsWith(COMMA))) {
         result = buffer.substring(0, buffer.length() - 2);
      }
      else {
         result = buffer.toString();
      }
      log.debug("Parsed upholstery list: " + result);
      return result;
   }
   
   public static void main(String args[]) {
      try {
         String list = StructuredNotesHandler.parseUpholstery("123400");
         System.out.println(list);
      }
      catch (VidaException e) {
         System.out.println("Error: " + e.getMessage());
      }
   }
}
