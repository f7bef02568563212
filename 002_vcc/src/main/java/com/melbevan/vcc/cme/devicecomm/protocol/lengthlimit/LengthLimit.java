package com.melbevan.vcc.cme.devicecomm.protocol.lengthlimit;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

/**
 * Formats data so that the length of each data set does not exceed a specified length.
 */
public class LengthLimit implements Sink {

  /**
   * Both write methods have empty bodies, so any data passed to this sink is accepted without
   * error and produces no output.
   */
  public void write(byte[] chunk) throws IOException {

  }

  public void write(byte[] bytes, int offset, int length) throws IOException {

  }
}
