package com.melbevan.vcc.ng.eie.common.util;

import com.melbevan.vcc.ng.eie.common.util.exception.Integer2BytesException;
import com.melbevan.vcc.ng.eie.common.util.exception.TypeConversionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;

/**
 * TypeHelper class offers methods for converting between common types, i.e
 * byte[], octet string, int, short, long, etc.
 */
public class TypeHelper {

	/**
	 * Date pattern to be used when converting time stamp to string.
	 */
	private static final String datePattern = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * Takes a byte[] and converts that into an int.
	 * 
	 * @param data
	 *            - the data to convert into int.
	 * @param isLittleEndian
	 *            - how to read the byte[], little or big endian.
	 * @return - the int value of the supplied byte[].
	 */
	public static int bytes2Integer(byte[] data, boolean isLittleEndian) {
		int result = 0;
		int multiple = 1;
		if (isLittleEndian) {
			for (int i = 0; i < data.length; i++) {
				// Each byte is masked with 0xFF so it counts as 0 to 255 rather than a negative
				// Java byte. Arrays longer than 4 bytes overflow the int and the higher bytes
				// wrap; an empty array yields 0.
				result += ((int) data[i] & 0xFF) * multiple;
				multiple *= 256;
			}
		} else {
			// Big-endian reads start from the last element, so the final byte is the least
			// significant; {0x01, 0x02} gives 258.
			for (int i = data.length - 1; i >= 0; i--) {
				result += ((int) data[i] & 0xFF) * multiple;
				multiple *= 256;
			}
		}
		return result;
	}

	/**
	 * Takes a byte array and converts it to a long.
	 * 
	 * @param data
	 *            - Array of bytes.
	 * @param isLittleEndian
	 *            - Boolean denoting to read bytes as little-Endian or
	 *            big-endian.
	 * @return - Long value of the byte array.
	 */
	public static long bytes2Long(byte[] data, boolean isLittleEndian) {
		long result = 0;
		long multiple = 1;
		if (isLittleEndian) {
			for (int i = 0; i < data.length; i++) {
				// The cast to long comes before the mask and multiplication so the byte weights up
				// to 256^7 do not overflow an int. An empty array yields 0.
				result += ((long) data[i] & 0xFF) * multiple;
				multiple *= 256;
			}
		} else {
			for (int i = data.length - 1; i >= 0; i--) {
				result += ((long) data[i] & 0xFF) * multiple;
				multiple *= 256;
			}
		}
		return result;
	}

	/**
	 * Extracts an octet string corresponding to the supplied byte array. The
	 * bytes are written as hex pairs in array order.
	 * 
	 * @param data
	 *            - the bytes to convert to an octet string.
	 * @return the octet string of the supplied bytes.
	 */
	public static String bytes2OctetString(byte[] data) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			buf.append(byte2Hex(data[i]));
		}
		return buf.toString();
	}

	/**
	 * Extracts a set of bytes starting at the position indicated by
	 * <code>fromPos</code> and continuing for for the number of bytes
	 * indicated by noOfBytes.
	 * 
	 * @param data
	 *            - the array to extract the bytes from.
	 * @param fromPos
	 *            - position in the <code>data</code> array.
	 * @param noOfBytes
	 *            - number of bytes that shall be extracted, starting from
	 *            <code>fromPos</code>.
	 * @return the extracted bytes in an ordered byte array.
	 */
	public static byte[] extractBytes(byte[] data, int fromPos, int noOfBytes) {
		// No bounds check is made; fromPos + noOfBytes beyond data.length throws
		// ArrayIndexOutOfBoundsException, and a negative noOfBytes throws
		// NegativeArraySizeException.
		byte[] result = new byte[noOfBytes];
		for (int i = 0; i < noOfBytes; i++) {
			result[i] = data[fromPos++];
		}
		return result;
	}

	/**
	 * Converts a short to a byte array.
	 * 
	 * @param theShort
	 *            - the short value to convert to a byte array.
	 * @param isLittleEndian
	 *            - little or big endian byte array.
	 * @return - byte[] representation of <code>theShort</code>.
	 */
	public static byte[] short2Bytes(short theShort, boolean isLittleEndian) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (isLittleEndian) {
			baos.write((byte) (theShort & 0xFF));
			// Masking with 0xFF00 and dividing by 256 isolates the high byte; 0x1234 gives 0x12.
			baos.write((byte) ((theShort & 0xFF00) / 256));
		} else {
			baos.write((byte) ((theShort & 0xFF00) / 256));
			baos.write((byte) (theShort & 0xFF));
		}
		return baos.toByteArray();
	}

	/**
	 * Converts a int value to a byte array.
	 * 
	 * @param theInt
	 *            - value to convert.
	 * @param isLittleEndian
	 *            - use little-endian byte encoding.
	 * @return byte array representing the integer value.
	 */
	public static byte[] int2Bytes(int theInt, boolean isLittleEndian) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (isLittleEndian) {
			baos.write((byte) (theInt & 0xFF));
			baos.write((byte) ((theInt & 0xFF00) / 256));
			baos.write((byte) ((theInt & 0xFF0000) / 65536));
			// For a negative int the masked value is negative, and dividing by 2^24 still produces
			// the right top byte after the cast; -1 gives 0xFF.
			baos.write((byte) ((theInt & 0xFF000000) / 16777216));
		} else {
			baos.write((byte) ((theInt & 0xFF000000) / 16777216));
			baos.write((byte) ((theInt & 0xFF0000) / 65536));
			baos.write((byte) ((theInt & 0xFF00) / 256));
			baos.write((byte) (theInt & 0xFF));
		}
		return baos.toByteArray();
	}

	/**
	 * Converts a given integer to a 3 byte long array. Please note that this 
	 * method only can deal with positive integers.
	 * 
	 * @param theInt
	 *            - value to encode into bytes.
	 * @param isLittleEndian
	 *            - use little-endian byte encoding.
	 * @return byte array representing the integer value.
	 */
	public static byte[] int2Size3Bytes(int theInt, boolean isLittleEndian) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (isLittleEndian) {
			// Only the low three bytes are written and any higher byte is dropped, so 0x01000005
			// encodes the same as 5.
			baos.write((byte) (theInt & 0xFF));
			baos.write((byte) ((theInt & 0xFF00) / 256));
			baos.write((byte) ((theInt & 0xFF0000) / 65536));
		} else {
			baos.write((byte) ((theInt & 0xFF0000) / 65536));
			baos.write((byte) ((theInt & 0xFF00) / 256));
			baos.write((byte) (theInt & 0xFF));
		}
		return baos.toByteArray();
	}

	/**
	 * Converts a long to an 8 byte long array.
	 * 
	 * @param theLong
	 *            - the long to convert to an 8 byte long array.
	 * @param isLittleEndian
	 *            - little endian or big endian used when creating the byte
	 *            array.
	 * @return - the byte array representing the byted ordered long value 
	 * 			 <code>theLong</code>.
	 */
	public static byte[] long2Bytes(long theLong, boolean isLittleEndian) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (isLittleEndian) {
			baos.write((byte) (theLong & 0xFF));
			baos.write((byte) ((theLong & 0xFF00) / 256));
			baos.write((byte) ((theLong & 0xFF0000) / 65536));
			baos.write((byte) ((theLong & 0xFF000000L) / 16777216));
			baos.write((byte) ((theLong & 0xFF00000000L) / 4294967296L));
			baos.write((byte) ((theLong & 0xFF0000000000L) / 1099511627776L));
			baos.write((byte) ((theLong & 0xFF000000000000L) / 281474976710656L));
			// The masked top byte is a negative long when the sign bit is set, and the division
			// with the cast to byte still yields that byte.
			baos.write((byte) ((theLong & 0xFF00000000000000L) / 72057594037927936L));
		} else {
			baos.write((byte) ((theLong & 0xFF00000000000000L) / 72057594037927936L));
			baos.write((byte) ((theLong & 0xFF000000000000L) / 281474976710656L));
			baos.write((byte) ((theLong & 0xFF0000000000L) / 1099511627776L));
			baos.write((byte) ((theLong & 0xFF00000000L) / 4294967296L));
			baos.write((byte) ((theLong & 0xFF000000L) / 16777216));
			baos.write((byte) ((theLong & 0xFF0000L) / 65536));
			baos.write((byte) ((theLong & 0xFF00) / 256));
			baos.write((byte) (theLong & 0xFF));
		}
		return baos.toByteArray();
	}

	/**
	 * Converts the supplied long to a binary coded byte array of size
	 * <code>noOfBytes</code>.
	 * 
	 * @param longValue
	 *            - long value that shall be converted to a bytes array.
	 * @param signed
	 *            - indicates if the long shall be converted into an signed or
	 *            unsigned array.
	 * @param noOfBytes
	 *            - size of the byte array.
	 * @param littleEndian
	 *            - indicates if the byte order in the array shall be
	 *            little-endian or not.
	 * 
	 * @return - the binary coded byte representation of the long.
	 * 
	 * @exception Integer2BytesException
	 *                if the creation of the byte array fails.
	 */
	public static byte[] long2Bytes(long longValue, boolean signed,
			int noOfBytes, boolean littleEndian) {
		// The sign check for unsigned output runs before the size check, so a negative value with
		// an invalid noOfBytes reports the signed error first.
		if (!signed) { // Unsigned
			if (longValue < 0) {
				throw new Integer2BytesException("The long is negative "
						+ "when it should be unsigned. [longValue="
						+ longValue + ", signed=" + signed + ", noOfBytes="
						+ noOfBytes + ", littleEndian=" + littleEndian
						+ "]", TypeHelper.class, "signed.error");
			}
		}
		// Sizes outside 1 to 8 are rejected before any range check, because the switch statements
		// below only cover 1 to 8.
		if (noOfBytes < 1 || noOfBytes > 8) {
			throw new Integer2BytesException(
					"Unallowed number of bytes. [longValue="
							+ longValue + ", signed=" + signed + ", noOfBytes="
							+ noOfBytes + ", littleEndian=" + littleEndian
							+ "]", TypeHelper.class, "unallowed.no.bytes");
		}
		if (signed) { // Signed
			switch (noOfBytes) {
			case 1:
				if (longValue < Byte.MIN_VALUE
						|| longValue > Byte.MAX_VALUE) {
					throw new Integer2BytesException(
							"To big value to keep in one byte. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.1.byte");
				}
				break;
			case 2:
				if (longValue < Short.MIN_VALUE
						|| longValue > Short.MAX_VALUE) {
					throw new Integer2BytesException(
							"To big value to keep in two bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.2.bytes");
				}
				break;
			case 3:
				// The 3, 5 and 6 byte limits come from powers of two computed as doubles; these
				// are exact for exponents up to 53, so the cast to long gives the precise bound,
				// e.g. 3 bytes allows -8388608 to 8388607.
				if (longValue < -(long) Math.pow(2, 3 * 8 - 1)
						|| longValue > (long) (Math.pow(2, 3 * 8 - 1) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in three bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.3.bytes");
				}
				break;
			case 4:
				if (longValue < Integer.MIN_VALUE
						|| longValue > Integer.MAX_VALUE) {
					throw new Integer2BytesException(
							"To big value to keep in four bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.4.bytes");
				}
				break;
			case 5:
				if (longValue < -(long) Math.pow(2, 5 * 8 - 1)
						|| longValue > (long) (Math.pow(2, 5 * 8 - 1) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in five bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.5.bytes");
				}
				break;
			case 6:
				if (longValue < -(long) Math.pow(2, 6 * 8 - 1)
						|| longValue > (long) (Math.pow(2, 6 * 8 - 1) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in six bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.6.bytes");
				}
				break;
			case 7:
				// Seven signed bytes hold -2^55 to 2^55 - 1, written as literals rather than
				// through Math.pow.
				if (longValue < -36028797018963968L
						|| longValue > 36028797018963967L) {
					throw new Integer2BytesException(
							"To big value to keep in seven bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.signed.7.bytes");
				}
				break;
			// Eight bytes hold any long, so no range check is needed and every value passes
			// through.
			default:
				break;
			}
			byte[] byteArray = new byte[noOfBytes];
			long2BinaryCodedByteArray(longValue, byteArray, 0,
					noOfBytes, littleEndian);
			return byteArray;
		} else { // Unsigned
			switch (noOfBytes) {
			case 1:
				if (longValue < 0 || longValue > 255) {
					throw new Integer2BytesException(
							"To big value to keep in one byte. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.1.byte");
				}
				break;
			case 2:
				if (longValue < 0 || longValue > 65535) {
					throw new Integer2BytesException(
							"To big value to keep in two bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.2.bytes");
				}
				break;
			case 3:
				if (longValue < 0
						|| longValue > (long) (Math.pow(2, 3 * 8) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in three bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.3.bytes");
				}
				break;
			case 4:
				if (longValue < 0
						|| longValue > (long) (Math.pow(2, 4 * 8) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in four bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.4.bytes");
				}
				break;
			case 5:
				if (longValue < 0
						|| longValue > (long) (Math.pow(2, 5 * 8) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in five bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.5.bytes");
				}
				break;
			case 6:
				if (longValue < 0
						|| longValue > (long) (Math.pow(2, 6 * 8) - 1)) {
					throw new Integer2BytesException(
							"To big value to keep in six bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.6.bytes");
				}
				break;
			case 7:
				// Seven unsigned bytes hold 0 to 2^56 - 1.
				if (longValue < 0
						|| longValue > 72057594037927935L) {
					throw new Integer2BytesException(
							"To big value to keep in seven bytes. "
									+ "[longValue=" + longValue
									+ ", signed=" + signed
									+ ", noOfBytes=" + noOfBytes
									+ ", littleEndian=" + littleEndian
									+ "]", TypeHelper.class,
							"to.big.value.unsigned.7.bytes");
				}
				break;
			// Eight unsigned bytes accept any non-negative long, since negatives were already
			// rejected at the start.
			default:
				break;
			}
			byte[] byteArray = new byte[noOfBytes];
			long2BinaryCodedByteArray(longValue, byteArray, 0,
					noOfBytes, littleEndian);
			return byteArray;
		}
	}

	/**
	 * Converts the supplied long value to a binary coded byte array and adds it
	 * in a given byte[].
	 * 
	 * @param value
	 *            - the value that shall be put in the array.
	 * @param buf
	 *            - the byte[] that shall contain this byte array.
	 * @param off
	 *            - the offset in the supplied byte[] where the value shall be
	 *            placed.
	 * @param len
	 *            - the length of the value in the given byte[].
	 * @param isLittleEndian
	 *            - indicates if little-endian byte order shall be used or not.
	 * 
	 */
	public static void long2BinaryCodedByteArray(long value, byte[] buf,
			int off, int len, boolean isLittleEndian) {

		// The value is always laid out as 8 bytes least significant first, so taking the first len
		// bytes keeps the low-order bytes; for value 0x0102 and len 1 only 0x02 survives. Higher
		// bytes beyond len are silently dropped here, which is why the range checks in long2Bytes
		// run before this call.
		ByteBuffer buffer = ByteBuffer.allocate(8);
		// lay out the value least significant byte first
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putLong(value);
		buffer.flip();
		// When len exceeds 8 only 8 bytes are written, and buf positions from off + 8 onward are
		// left untouched.
		byte[] littleEndianArray = new byte[Math.min(buffer.remaining(), len)];
		buffer.get(littleEndianArray);

		if (isLittleEndian)
			for (int i = 0; i < littleEndianArray.length; i++) {
				buf[off + i] = littleEndianArray[i];
			}
		else
			for (int i = 0; i < littleEndianArray.length; i++) {
				// Big-endian output is the little-endian slice reversed, so the low-order byte
				// lands at buf[off + len - 1]; with len 3 and value 0x010203 the bytes written are
				// 01 02 03.
				buf[off + i] = littleEndianArray[littleEndianArray.length - i - 1];
			}
	}

	/**
	 * Extract a given number of bytes from a byte array and formats it to a
	 * readable string.
	 * 
	 * @param theByteArray
	 *            - array where bytes shall be extracted from.
	 * @param off
	 *            - the point from where to start extraction.
	 * @param len
	 *            - the number of bytes to extract.
	 * @return - the extracted array formatted as a string.
	 */
	public static String bytes2ReadableString(byte[] theByteArray, int off,
			int len) {
		// A null array, or an empty one with a non-positive offset, is passed straight to the
		// single-argument overload without copying; null then fails there with a
		// NullPointerException.
		if ((theByteArray == null)
				|| ((off <= 0) && (theByteArray.length == 0))) {
			return bytes2ReadableString(theByteArray);
		}
		byte[] newByteArray = new byte[len];
		// Otherwise off and len must lie within the array, or System.arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(theByteArray, off, newByteArray, 0, len);
		return bytes2ReadableString(newByteArray);
	}

	/**
	 * Formats the given byte array as a readable string.
	 * 
	 * @param theByteArray
	 *            - array of bytes to format readable.
	 * @return readable string of the supplied byte array.
	 */
	public static String bytes2ReadableString(byte[] theByteArray) {
		StringBuffer outBuf = new StringBuffer();
		StringBuffer hexBuf = new StringBuffer();
		StringBuffer asciiBuf = new StringBuffer();
		boolean lowerHalf = true;
		for (int i = 0; i < theByteArray.length; i++) {
			byte theByte = theByteArray[i];
			// Every 8 bytes a completed row is written as its hex column, two spaces and its ASCII
			// column, followed by a newline.
			if ((i % 8 == 0) && (i > 0)) {
				outBuf.append(hexBuf);
				outBuf.append("  ");
				outBuf.append(asciiBuf);
				outBuf.append("\n");
				hexBuf.setLength(0);
				asciiBuf.setLength(0);
			}
			// After the fourth byte of a row an extra space splits the hex column into two groups
			// of four; lowerHalf tracks which group the row ended in.
			if ((i % 4 == 0) && (i > 0)) {
				if (i % 8 != 0) {
					hexBuf.append(" ");
					lowerHalf = false;
				} else {
					lowerHalf = true;
				}
			}
			hexBuf.append(byte2Hex(theByte));
			hexBuf.append(" ");
			// Only bytes 32 to 126 are shown as characters; negative bytes and control codes show
			// as '.'.
			if ((theByte >= 32) && (theByte <= 126)) { // Printable char?
				asciiBuf.append((char) theByte);
			} else {
				asciiBuf.append('.');
			}
		}
		// Finish
		int asciiBufLength = asciiBuf.length();
		if (asciiBufLength > 0) {
			// A short last row is padded to 8 columns so its ASCII text lines up with earlier
			// rows. If the row never reached its upper half, the separator space is added here
			// too. An empty array returns an empty string.
			for (int i = 0; i < (8 - asciiBufLength); i++) {
				hexBuf.append("   ");
				asciiBuf.append(" ");
			}
			if (lowerHalf) {
				hexBuf.append(" ");
			}
			outBuf.append(hexBuf);
			outBuf.append("  ");
			outBuf.append(asciiBuf);
		}
		return outBuf.toString();
	}

	/**
	 * Converts a byte value to its hexadecimal representation.
	 * 
	 * @param theByte
	 *            - byte to convert into hexadecimal format.
	 * @return String representation of the supplied byte in hexadecimal format.
	 */
	public static String byte2Hex(byte theByte) {
		int theInt = theByte;
		// Adding 256 maps a negative byte to 128..255, so -1 becomes 255 and prints as "FF".
		if (theInt < 0) {
			theInt += 256;
		}
		int highNybble = 0;
		while (theInt > 15) {
			highNybble++;
			theInt -= 16;
		}
		StringBuffer buf = new StringBuffer();
		if (highNybble < 10) {
			buf.append("" + highNybble);
		} else {
			// 65 is 'A', so nybbles 10 to 15 print as uppercase A to F and the result is always
			// two characters.
			buf.append((char) (65 + (highNybble - 10)));
		}
		if (theInt < 10) {
			buf.append("" + theInt);
		} else {
			buf.append((char) (65 + (theInt - 10)));
		}
		return buf.toString();
	}

	/**
	 * Converts an octet string to its equivalent byte array representation.
	 * 
	 * @param octetString
	 *            - the actual octet (hex) string.
	 * @return - the corresponding byte array.
	 * 
	 * @exception TypeConversionException
	 *                if the conversion cannot be made.
	 */
	public static byte[] octetString2ByteArray(String octetString)
			throws TypeConversionException {
		// Null and odd-length input are rejected up front because each byte needs exactly two hex
		// characters.
		if ((octetString == null) || ((octetString.length() % 2) != 0)) {
			String errStr = MessageFormat.format(
					"Hexstring not complete. Additional info: {0}",
					new Object[] { octetString });
			throw new TypeConversionException(
					errStr, TypeHelper.class, "hex_string_not_complete");
		}
		if (octetString.length() == 0) {
			return new byte[0];
		}
		byte[] bytes = new byte[octetString.length() / 2];
		for (int i = 0, j = 0; j < octetString.length(); i++, j += 2) {
			// A non-hex pair such as "ZZ" throws NumberFormatException, which is not wrapped in
			// TypeConversionException.
			bytes[i] = (byte) Integer.parseInt(octetString
					.substring(j, j + 2), 16);
		}
		return bytes;
	}

	/**
	 * Converts a time stamp into its String representation using
	 * sdf = "yyyy-MM-dd HH:mm:ss.SSS".
	 * 
	 * @param timeStamp
	 *            - the time stamp that shall be converted into a String.
	 * @return - the String representing the given time stamp.
	 */
	public static String timestamp2String(Timestamp timeStamp) {
		String retVal = null;
		if (timeStamp != null) {
			retVal = timestamp2String(timeStamp.getTime());
		}
		return retVal;
	}

	/**
	 * Converts a long time stamp into its String representation using
	 * sdf = "yyyy-MM-dd HH:mm:ss.SSS".
	 * 
	 * @param timeStamp
	 *            - the time stamp that shall be converted into a String.
	 * @return - the String representing the given time stamp.
	 */
	public static String timestamp2String(long timeStamp) {
		// A new SimpleDateFormat is created on every call because the class is not thread-safe;
		// formatting uses the JVM default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
		return sdf.format(new Date(timeStamp));
	}

	/**
	 * Converts a String representation of a time stamp into a Timestamp
	 * using sdf = "yyyy-MM-dd HH:mm:ss.SSS".
	 * 
	 * @param timestamp
	 *            - the time stamp to be parsed.
	 * @return - the parsed Timestamp, or null if <code>timestamp</code> is
	 *         null.
	 * 
	 * @exception ParseException
	 *                if the parsing fail.
	 */
	public static Timestamp string2Timestamp(String timestamp)
			throws ParseException {
		Timestamp retVal = null;
		if (timestamp != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
			// Parsing uses the default time zone and lenient parsing, so out-of-range fields roll
			// over instead of failing.
			retVal = new Timestamp((sdf.parse(timestamp)).getTime());
		}
		return retVal;
	}

	/**
	 * Calculate a Adler32 checksum of a supplied string.
	 * 
	 * @param s
	 *            - the string to calculate checksum for.
	 * @return - value of the checksum.
	 */
	public static long string2Adler32(String s) {
		int numberRead;
		long retVal = -1;
		try {
			// getBytes() uses the platform default charset, so the checksum of non-ASCII text can
			// differ between JVMs. A null string throws a NullPointerException.
			CheckedInputStream cis = new CheckedInputStream(
					new ByteArrayInputStream(s.getBytes()), new Adler32());
			// read the whole stream so the checksum covers every byte
			do {
				numberRead = cis.read();
			} while (numberRead != -1);
			retVal = cis.getChecksum().getValue();
		} catch (IOException e) {
			// -1 marks a failed read; a real Adler32 value is an unsigned 32-bit number and can
			// never be -1.
			retVal = -1;
		}
		return retVal;
	}
}
