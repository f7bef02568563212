/*
 * Static helpers for hex digits, unsigned and byte extraction, and bit-string formatting.
 * DataRender uses them to take the low byte of a char and to print a key as bits. Each method
 * works only on its arguments and keeps no state.
 */
package com.dorlalor.Titan.framework.interceptor.render.file;

public class PrimitiveTools
{
    /** This is the name of the object */
    private static final String NAME = "Primitive Tools";

    //=========================================================
    //  Convert Hexadecimal to Decimal
    //=========================================================

    public static int hexToDec(char hexChar)
    {
        // Accepts upper- and lower-case hex digits, for example 'b' gives 11; any other char, such
        // as 'g', falls to the default.
        byte decByte=0;
        switch(hexChar)
        {
            case '0':
                decByte = 0;
                break;
            case '1':
                decByte = 1;
                break;
            case '2':
                decByte = 2;
                break;
            case '3':
                decByte = 3;
                break;
            case '4':
                decByte = 4;
                break;
            case '5':
                decByte = 5;
                break;
            case '6':
                decByte = 6;
                break;
            case '7':
                decByte = 7;
                break;
            case '8':
                decByte = 8;
                break;
            case '9':
                decByte = 9;
                break;
            case 'A':
            case 'a':
                decByte = 10;
                break;
            case 'B':
            case 'b':
                decByte = 11;
                break;
            case 'C':
            case 'c':
                decByte = 12;
                break;
            case 'D':
            case 'd':
                decByte = 13;
                break;
            case 'E':
            case 'e':
                decByte = 14;
                break;
            case 'F':
            case 'f':
                decByte = 15;
                break;
            default:
                // (byte)-1 widened to int stays -1, not 255, because the byte is sign-extended
                // when it is returned.
                decByte = (byte)-1; //0xFF
        }
        return (int)decByte;
    }

    //=========================================================
    //  Convert a decimal value to a hex character
    //=========================================================

    public static char decToHex(int decNum)
    {
        // Only 0 to 15 map to a digit, always upper-case; any other value, including a negative
        // one, gives '?'.
        char hexChar = ' ';
        switch(decNum)
        {
            case 0:
                hexChar = '0';
                break;
            case 1:
                hexChar = '1';
                break;
            case 2:
                hexChar = '2';
                break;
            case 3:
                hexChar = '3';
                break;
            case 4:
                hexChar = '4';
                break;
            case 5:
                hexChar = '5';
                break;
            case 6:
                hexChar = '6';
                break;
            case 7:
                hexChar = '7';
                break;
            case 8:
                hexChar = '8';
                break;
            case 9:
                hexChar = '9';
                break;
            case 10:
                hexChar = 'A';
                break;
            case 11:
                hexChar = 'B';
                break;
            case 12:
                hexChar = 'C';
                break;
            case 13:
                hexChar = 'D';
                break;
            case 14:
                hexChar = 'E';
                break;
            case 15:
                hexChar = 'F';
                break;
            default:
                hexChar = '?';
                break;
        }

        return hexChar;
    }


   //==============================================================
    //  Convert A signed byte to an unsigned short
    //==============================================================

    public static short toUnsignedShort(byte //signed
                                        svByte)
    {
        // The byte is sign-extended before the AND and the 255 mask undoes that extension; for
        // example, -1 (0xFF) becomes 255 and -128 becomes 128.
        short uvByte = (short)255;
        uvByte = (short)(uvByte & svByte);
        return uvByte;
    }

    public static int toUnsignedShort(int // signed
                                      svByte)
    {
        // Like the short form, the int and long forms keep only the low 8 bits of their argument;
        // for example, 0x1234 gives 0x34, which is 52.
        int uvByte = 255;
        uvByte = uvByte & svByte;
        return uvByte;
    }

    public static long toUnsignedShort(long // signed
                                       svByte)
    {
        long uvByte = (long)255;
        uvByte = uvByte & svByte;
        return uvByte;
    }

    public static short svOf(byte //signed
                             svByte)
    {
    // Reads the byte as sign and magnitude: a non-negative value is unchanged, and a negative byte
    // gives its low 7 bits negated. For example, -1 (0xFF) gives -127 and -128 (0x80) gives 0.
    short svShort = (short)svByte;
    if(svByte<0)
        {
            svShort = (short)(((byte)0x7F & svByte) * -1);
        }
    return svShort;
    }


    //========================================================
    //  Extract The High Byte
    //========================================================

    public static byte getHighByte(short x)
    {
        // The shift runs on the int-widened value, but the casts back to short and then byte keep
        // bits 8 to 15 of the original; 0x1234 gives 0x12, and 0xF234 gives (byte)0xF2.
        x=(short)(x>>>8);
        return (byte)x;
    }

    public static byte getHighByte(char x)
    {
        x=(char)(x>>>8);
        return (byte)x;
    }

    public static byte getHighByte(int x)
    {
        // Takes the top 8 bits of the int; for example, 0x12345678 gives 0x12. The long form below
        // likewise takes bits 56 to 63.
        x=x>>>24;
        return (byte)x;
    }

    public static byte getHighByte(long x)
    {
        x=x>>>56;
        return (byte)x;
    }

    //========================================================
    //  Extract The Low Byte
    //========================================================

    public static byte getLowByte(short x)
    {
        // Keeps bits 0 to 7, and the byte cast then reads them as signed; for example, 0x00C8
        // gives (byte)-56.
        x=(short)(x&255);
        return (byte)x;
    }

    public static byte getLowByte(char x)
    {
        x=(char)(x&255);
        return (byte)x;
    }

    public static byte getLowByte(int x)
    {
        x=x&255;
        return (byte)x;
    }

    public static byte getLowByte(long x)
    {
        x=x&255;
        return (byte)x;
    }

    //=========================================================
    //  Convert Byte to String of "10000110"
    //=========================================================

    public static String toBitString(byte theByte)
    {
        byte     bitVal;
        String bitStr = new String();
        // most significant bit first
        bitVal = (byte)((theByte>>>7)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>6)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>5)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>4)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>3)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>2)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)((theByte>>>1)&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        bitVal = (byte)(theByte&1);
        bitStr = bitStr.concat((bitVal==0 ? "0" : "1"));
        return bitStr;
    }// toBitString



    public static String toBitString(short word)
    {
        String bitStr = new String();
        // Multi-byte forms emit their bytes low byte first, each byte most significant bit first;
        // for example, short 0x0102 gives "00000010" followed by "00000001".
        bitStr = bitStr.concat(toBitString(getLowByte(word)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>8)));
        return bitStr;
    }// toBitString



    public static String toBitString(char word)
    {
        String bitStr = new String();
        bitStr = bitStr.concat(toBitString(getLowByte(word)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>8)));
        return bitStr;
    }// toBitString



    public static String toBitString(int word)
    {
        String bitStr = new String();
        // The int form extends the same order to four bytes, giving 32 characters, and the long
        // form to eight bytes, giving 64.
        bitStr = bitStr.concat(toBitString(getLowByte(word)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>8)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>16)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>24)));
        return bitStr;
    }// toBitString



     public static String toBitString(long word)
    {
        String bitStr = new String();
        bitStr = bitStr.concat(toBitString(getLowByte(word)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>8)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>16)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>24)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>32)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>40)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>48)));
        bitStr = bitStr.concat(toBitString(getLowByte(word>>>56)));
        return bitStr;
    }// toBitString


    //========================================================
    //  Convert Byte Array To Bit String
    //========================================================
    public static String toBitString(byte[] byteArray, int length)
    {
    String bitString = new String();

    int l;

      try
      {
        // Formats the first length bytes. If length is larger than the array, the bits already
        // built are kept and "[ERROR]" is appended; a null array gives just "[ERROR]".
        for(l=0; l<length; l++)
        {
            bitString = bitString.concat(toBitString(byteArray[l]));
        }
      }
      catch(Exception e)
      {
        bitString = bitString.concat("[ERROR]");
      }
    return bitString;
    }

    //========================================================
    //  Convert Char String To Bit String
    //========================================================
    public static String toBitString(String charString)
    {
        String bitString = new String();

        int length;

        try
        {

            length = charString.length();
            for(int l=0; l<length; l++)
            bitString = bitString.concat(toBitString(charString.charAt(l)));
        }
        catch(Exception e)
        {
            bitString = bitString.concat("[ERROR]");
        }
        return bitString;
    }

}
