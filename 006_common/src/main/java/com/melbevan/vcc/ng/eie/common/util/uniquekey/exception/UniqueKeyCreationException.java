package com.melbevan.vcc.ng.eie.common.util.uniquekey.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * The Class UniqueKeyCreationException.
 */
public class UniqueKeyCreationException
        extends EieSemanticException {


  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /**
   * Instantiates a new unique key creation exception.
   *
   * @param errorMsg the error msg
   * @param caller the caller
   * @param keyId the key id
   */
  public UniqueKeyCreationException(String errorMsg, Object caller, String keyId) {
      // Passes all three values to the parent unchanged. This class adds no state of its own, only
      // a distinct type that callers can catch.
      super(errorMsg, caller, keyId);
  }

  /**
   * Instantiates a new unique key creation exception.
   *
   * @param errorMsg the error msg
   * @param caller the caller
   * @param keyId the key id
   * @param parentException the parent exception
   */
  public UniqueKeyCreationException(String errorMsg, Object caller, String keyId, Throwable parentException) {
      // Keeps the cause chained, for example the UnknownHostException from the key provider, so
      // the underlying failure still reaches whoever catches this.
      super(errorMsg, caller, keyId, parentException);
  }
}
