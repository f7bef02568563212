package com.melbevan.vcc.ng.eie.common.util.uniquekey.impl;

import com.melbevan.vcc.ng.eie.common.util.uniquekey.UniqueKeyProvider;
import com.melbevan.vcc.ng.eie.common.util.uniquekey.exception.UniqueKeyCreationException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

/**
 * The implementation of a key creation utility. Implements
 * a UUID type algorithm built from the time, the local IP address,
 * a counter and a random value.
 *
 */
public class UniversalUniqueKeyProviderImpl implements UniqueKeyProvider {

  /** The seeder. */
  private SecureRandom seeder;

  /** The hex inet address. */
  private String hexInetAddress;

  /** The mid ip value. */
  private String midIpValue;

  /** The counter. */
  private volatile int counter;

  /**
   * Instantiates a new universal unique key provider impl.
   *
   * @throws UniqueKeyCreationException the unique key creation exception
   */
  public UniversalUniqueKeyProviderImpl()
          throws UniqueKeyCreationException {
      try {
          StringBuffer tmpBuffer = new StringBuffer();
          seeder = new SecureRandom();
          // The counter starts at a random value so that separate instances are unlikely to step
          // through the same counter values.
          counter = seeder.nextInt();
          InetAddress inet = InetAddress.getLocalHost();
          hexInetAddress = hexFormat(inet);
          tmpBuffer.append("-");
          tmpBuffer.append(hexInetAddress.substring(0,4));
          tmpBuffer.append("-");
          tmpBuffer.append(hexInetAddress.substring(4));
          tmpBuffer.append("-");
          midIpValue = tmpBuffer.toString();
      }
      catch (UnknownHostException e) {
          throw new UniqueKeyCreationException(
                  "Failure when creating UUID: " + e.getMessage(), this, "createUuid", e);
      }
  }

  @Override
  public String getUniqueKey() {
      int node = seeder.nextInt();
      // Only the low 32 bits of the clock are kept, so this field repeats about every 49.7 days
      // (2^32 ms).
      int timeLow = (int) (System.currentTimeMillis() & 0xFFFFFFFFL);

      // Even after the counter wraps negative, toHexString gives exactly 8 digits, so both
      // substrings are always valid.
      String count = hexFormat(counter++, 8);

      // Now put together the response.
      StringBuffer buff = new StringBuffer(32);
      // Layout is time(8)-ip(4)-ip(4)-count(4)-count(4)+random(8), giving 36 characters in the
      // 8-4-4-4-12 UUID shape.
      buff.append(hexFormat(timeLow, 8));
      buff.append(midIpValue);
      buff.append(count.substring(0,4));
      buff.append("-");
      buff.append(count.substring(4));
      buff.append(hexFormat(node, 8));
      return buff.toString();
  }

  /**
   * Hex format.
   *
   * @param address the address
   * @return the string
   */
  private String hexFormat(InetAddress address) {
      // Only the first four bytes are read. The & 0xff stops negative bytes from sign-extending
      // over the higher bits.
      byte[] v = address.getAddress();
      int val = ((v[0] & 0xff) << 24) |
          ((v[1] & 0xff) << 16) |
          ((v[2] & 0xff) << 8) |
          (v[3] & 0xff);
      return hexFormat(val, 8);
  }

  /** The zeros. */
  private static String[] zeros =
  {"","0","00","000","0000","00000","000000","0000000","00000000"};

  /**
   * Hex format.
   *
   * @param value the value
   * @param numberOfChars the number of chars
   * @return the string
   */
  private String hexFormat(int value, int numberOfChars) {
      String res = Integer.toHexString(value);
      if (res.length() < numberOfChars) {
          // toHexString yields 1 to 8 digits, so the index stays within zeros only while
          // numberOfChars is 8 or less.
          res = zeros[numberOfChars - res.length()] + res;
      }
      return res;
  }

  /**
   * The main method.
   *
   * @param argv the arguments
   */
  public static void main(String[] argv) {
      int loops = 1000;
      long start = System.currentTimeMillis();
      UniversalUniqueKeyProviderImpl up = null;
      try {
        up = new UniversalUniqueKeyProviderImpl();
      }
      catch (UniqueKeyCreationException e) {
        e.printStackTrace();
        System.exit(1);
      }
      long lap = System.currentTimeMillis();
      for (int i=0;i<loops;i++) {
        up.getUniqueKey();
      }
      long lap2 = System.currentTimeMillis();
      System.out.println("Provider object construction took: " + (lap-start) + " msecs");
      System.out.println(loops + " \"getUniqueKey()\" took: " + (lap2-lap) + " msecs");
  }

}
