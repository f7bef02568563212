package com.melbevan.vcc.vida.data.utils;

import java.util.Vector;

public class Utils {
	private Utils() {};
	
	// Method to convert a String containing Hex values into a byte array.
	// Notes: 
	//         The input String should have an even number of characters!
	//		   The String should contain hex characters only: 0-9, A-F.
	//		       Mixed case is OK. 
	//		   If the given String is of odd length, then a leading "0" is added, 
	//				so that it becomes even.
	public static byte[] hexStringToByteArray(String hexString) {
		// Add leading "0", if String is odd length.
		if (hexString.length()%2 != 0) {
			// An odd-length string gets a single leading zero. For example, "ABC" becomes "0ABC",
			// which gives bytes 0x0A and 0xBC.
			hexString = fillStringWithLeadingZeros(hexString, (hexString.length()+1)); 
		}
		
		int ARRAY_LENGTH = hexString.length() / 2;
		byte[] returnBytes = new byte[ARRAY_LENGTH];
		int index 		= 0;		//Variable to control index of substrings 
		String subString = "";
		
		// The input String is split into two character substrings, 
		//  and added to a byte array as a byte:
		for (int i=0; i<ARRAY_LENGTH; i++) {
			index = i*2;
			subString = hexString.substring(index, index+2);
			
			returnBytes[i] = twoPosHexStringToByte(subString);
		}
		return returnBytes;
	}

	/**
	 * Convert a byte array into a String. The array of bytes are converted as Hex characters.
	 * 
	 * @param bytesToConvert The input byte array to convert to String.
	 * @return A String formed from the input byte array, in Hex characters.
	 */
	public static String bytesToHexString(byte[] bytesToConvert) {
		// bytesToConvert is the byte array that we wish to convert into
		// a hex string.  This byte array could consist of any number
		// of bytes.
	
		// First we create a string that contains all the hex values
		// that we will encounter in our conversion:
		String     	hexChars    	= "0123456789ABCDEF";
		
		// This is a string buffer that we will use to build our output
		// string.
		StringBuffer 	hexString   	= new StringBuffer();
	
		// These are variables that we will use in the loop below.
		int          	arrayLength 	= bytesToConvert.length;
		int          	x           	= 0;
	
		// Build output String:
		for (int i=0; i<arrayLength; i++) {
			// We are going to grab the first HEX character from
			// the current byte of the byte array according to 
			//i.  First we mask with f0 to select just the top 
			// hex digit, and then shift to the right as per the
			// >>> operator:
			x = (bytesToConvert[i] & 0xf0) >>> 4;
		
			// Use x to find the corresponding hex digit in hexChar and
			// append it to the output string:
			hexString.append(hexChars.charAt(x));
		
			// now get the bottom hex digit of the current byte from the 
			// byte array: So this time we mask with 0f to select just
			// the bottom hex digit, shifting isn't necessary:
			x = bytesToConvert[i] & 0x0f;
		
			// Use x to find the corresponding hex digit in hexChar and
			// append it to the output string:
			hexString.append(hexChars.charAt(x));
		}
	
		// Once we have reached this point in the code, all of the necessary
		// hex digits will have been appended to the output string, so we
		// can convert and return the string buffer as a String:
		return hexString.toString();
	}
	
	// Method to create a byte from a two character string.
	// Notes: The String is assumed to contain only hex values:
	//		       0-9, A-F, mixed upper and lowercase.
	//		   If any other characters are found, a 0 value
	//				byte is created and returned.
	//		   Longer Strings are parsed as a whole and only
	//				the lowest byte of the value is kept.
	public static byte twoPosHexStringToByte(String hexString) {
	
		// These are the output values:
		long       myLong   = 0x00;
		// Any invalid pair, such as "G1", becomes the byte 0, with no error.
		byte       returnByte  = 0x00;
		
		try {
			// Use Java static parsing method to get long value from hex string:
			myLong = Long.parseLong(hexString, 16);	
			// Cast long to byte.
			returnByte = (byte)myLong;
		}
		catch (NumberFormatException nfe) {
			// Not a hex value: return 0.
		}
		return returnByte;
	}


	 /**
	  * @param strIn The String to pad.
	  * @param stringSize The wanted length of the String.
	  * @return The padded String.
	  */
	public static String fillStringWithLeadingZeros(String strIn, int stringSize) {
		// Pads 0's in the begining of string so that string is of it's full length.
		int i;

		// A string already at or over stringSize is returned unchanged. It is never truncated.
		for (i = strIn.length(); i < stringSize; i++) {
			strIn = "0" + strIn;
		}
		return strIn;
	}
	// Method to convert a byte array of 4 bytes into a 32 bit int.
	// Note that the array needs to be in the right order.
	public static int byteArrayToInt(byte[] bytesToConvert) {
		// Declare variable to hold indexed substring of input String:
		String   test     = "";
		// Declare output value and initialize:
		int      value    = 0;
		
		// Variable to hold index of test String:
		int      pos      = -1;
		
		// Create a string that contains all the hex values
		// that we will encounter in our conversion:
		String   hexChars = "0123456789ABCDEF";
		
		// Variable to hold the length of the input String:
		int length = 0;
		// Variable to hold the multiplier values:
		int multiplier = 1;
		
		// First convert the input byte array into a hex String:
		String hexString = bytesToHexString(bytesToConvert);

		// Now convert the String into an integer:
		
		// initialize length of input String:
		length = hexString.length();
		
		// Loop through String from high index to low index.
		for (int i = (length-1); i >= 0; i--) {
			// Digits are read from least to most significant, and the multiplier grows by 16 each
			// time. For example, bytes {0x01, 0x02} give 0x0102 = 258.
			test = hexString.substring(i, i+1);
			// get String index:
			pos = hexChars.indexOf(test); 
	
			// Is index greater than zero?
			if (pos > 0) {
				// Yes, accumulate value:
				value = value + (multiplier*pos);
			}
	
	        multiplier <<= 4;

		}
		// Return the computed value of the array:
		return value;
	}
	
	/**
	 * Puts blanks in a string (strIn) so the string (strIn) have a length corresponding to
	 * wantedStringLength regardless of original length (strIn.length())
	 * @param inputString is a string which length is wanted to fix.
	 * @return a String with a length as given in the ...Length parameter.
	 */		
	 public static String getFixedLengthString(String inputString, int wantedStringLength){
	 	// Longer input is cut down, and shorter input is padded with spaces on the right up to the
	 	// exact length.
	 	if(inputString.length() > wantedStringLength)
	 		return inputString.substring(0, wantedStringLength);
	 	int missingNoOfChars = wantedStringLength - inputString.length();
	 	StringBuffer s = new StringBuffer(inputString);
	 	for(int i = 0;i <missingNoOfChars; i++)
	 		s.append(" ");
	 	return s.toString();
	 } 
	 
	 /**
	 * Puts wantedFillChar in a string (strIn) so the string (strIn) have a
	 * length corresponding to wantedStringLength regardless of original
	 * length (strIn.length())
	 * 
	 * @param inputString
	 *            is a string which length is wanted to fix.
	 * @return a String with a length as given in the ...Length parameter.
	 */
	public static String getFixedLengthString(String inputString,
			int wantedStringLength, char wantedFillChar) {
		if (inputString.length() > wantedStringLength)
			return inputString.substring(0, wantedStringLength);
		int missingNoOfChars = wantedStringLength - inputString.length();
		StringBuffer s = new StringBuffer(inputString);
		for (int i = 0; i < missingNoOfChars; i++)
			s.append(wantedFillChar);
		return s.toString();
	}
	
	 /**
	  * Pads on the left with precingChar, but cuts longer input from the end, keeping its first
	  * characters.
	  */
	 public static String getPrecedingSigns(String inputString,char precingChar, int wantedStringLength){
	 	if(inputString.length() > wantedStringLength)
	 		return inputString.substring(0, wantedStringLength);
	 	int missingNoOfChars = wantedStringLength - inputString.length();
	 	StringBuffer s = new StringBuffer(inputString);
	 	for(int i = 0;i < missingNoOfChars; i++)
	 		s.insert(0, precingChar);
	 
	 	return s.toString();
	 }
	
		/**
		 * Unlike StringTokenizer, this keeps empty fields. For example, "a,,b" gives [a, "", b],
		 * and an empty string gives one empty element.
		 */
		public static String[] splitString(String str, char delimited)
		{
			Vector<String> v = new Vector<String>();
			String str1 = new String();
			for(int i = 0; i < str.length(); i++)
			{
				if(str.charAt(i)  == delimited)
				{
					v.add(str1);
					str1 = new String();
				}
				else
				{
					str1 = str1 + str.charAt(i);
				}
			}
			v.add(str1);
			String[] array = new String[v.size()];
			for(int i = 0; i < array.length; i++)
			{
				array[i] = new String(v.elementAt(i));
				
			}
			return array;
		
		}
		
		/**
		 * Cuts inputString so that it is at most wantedStringLength characters long.
		 * @param inputString is the string to cut.
		 * @return inputString, truncated to at most wantedStringLength characters.
		 */		
		 public static String getMaxLengthString(String inputString, int wantedStringLength){
		 	if(inputString.length() > wantedStringLength)
		 		return inputString.substring(0, wantedStringLength);
		 	return inputString;
		 } 
		 
		 /**
		  * Only values in the int range count. Decimals, blanks and null all return false.
		  */
		 public static boolean isNumeric(String str)  
		 {  
		   try  
		   {  
		     Integer.parseInt(str);  
		   }  
		   catch(NumberFormatException nfe)  
		   {  
		     return false;  
		   }  
		   return true;  
		 }
}
