package com.melbevan.vcc.vida.bl.util;

public class ShoppingListUtils {
    private static final int NUM_PRICE_DECIMALS = 2;
    
    /**
    * Rounds a decimal number.
    *
    * @param input number to round
    * @return rounded input number
    */
    public static double round(double input) {
    
         double answer = (long) (input * (int) Math.pow(10, NUM_PRICE_DECIMALS));
              double answer2 = (long) (input * (int) Math.pow(10, NUM_PRICE_DECIMALS + 1));
    
         if (answer2 - (answer * 10) >= 5)
              answer++;
         answer = answer / (float) Math.pow(10, NUM_PRICE_DECIMALS);
    
         return answer;
    }	
    
    /**
    * Converts a double to and returns a string with two decimals.
    *
    * @param input number to convert
    * @return number as a string with two decimals
    */
    public static String doubleToStringWithDecimals(double input) {
          
         // Pads or cuts to exactly two decimals. For example, 1.5 gives "1.50" and 1.236 gives
         // "1.24".
         String answer = Double.toString(round(input));
    
        if (answer.indexOf('.') == -1) {
            answer = answer + ".00";
        } else if (answer.indexOf('.') == (answer.length() - 2)) {
            answer = answer + "0";		
        } else {
            answer = answer.substring(0, answer.indexOf('.') + 3);
        }
    
    
         return answer;
    }	
}
