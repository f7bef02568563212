package com.melbevan.vcc.ng.eie.common.util.uniquekey;

/**
 * The interface for a key creation utility.
 *
 */
public interface UniqueKeyProvider {
  /**
   * Get a universally unique key.
   * @return A unique identifier string
   */
  public String getUniqueKey();
}
