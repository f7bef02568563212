package com.melbevan.vcc.ng.eie.common.xmlbind;

import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;

/**
 * The Interface ObjectGraphConverter.
 */
public interface ObjectGraphConverter {

  /**
   * Convert.
   *
   * @param bindObject the bind object
   * @return the object
   * @throws ObjectGraphConversionException the object graph conversion exception
   */
  public Object convert(Object bindObject)
          throws ObjectGraphConversionException;
  
}
