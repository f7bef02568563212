/*
 * Maps keys to values while keeping the keys in a list in the order they were added. The HashMap
 * answers lookups and the list gives positions and order; every put and remove changes both so
 * each key appears in the list once. Null values are rejected.
 */
package com.dorlalor.Titan.framework.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

//
//  OrderMap
//
//  Map that keeps its keys in insertion order.
//

public final class OrderMap implements Serializable {
  //
  // Member variables
  //
  private HashMap  m_KeyToValueMap = new HashMap();
  /**
   * Key order; index-based get and remove go through this list.
   */
  private ArrayList m_KeyArray  = new ArrayList();
  
  public OrderMap() {}
  
  /**
   * Replacing the value of an existing key keeps its position; only a new key is appended.
   */
  public Object put( Object a_key, Object a_value ) throws Exception {
    
    if( a_value != null) {
      Object result = m_KeyToValueMap.put( a_key, a_value ) ;
      if( result == null )
       m_KeyArray.add( a_key );
      return result;
    } else {
      throw new Exception( "Can't add null value to the OrderedMap");
    }
  }

  /**
   * A new key is inserted at a_index, shifting later keys; an existing key keeps its position.
   */
  public Object put( Object a_key, Object a_value, int a_index ) throws Exception {
    
    if( a_value != null) {
      Object result = m_KeyToValueMap.put( a_key, a_value ) ;
      if( result == null )
       m_KeyArray.add( a_index, a_key );
      return result;
    } else {
      throw new Exception( "Can't add null value to the OrderedMap");
    }
  }

  public void clear() {
    m_KeyArray.clear();
    m_KeyToValueMap.clear();
  }
  
  /**
   * The index selects the key in the order list; that key's value is returned.
   */
  public Object remove( int a_index ) throws Exception {
    Object key = m_KeyArray.remove( a_index );

    return m_KeyToValueMap.remove( key );
  }

  /**
   * Scans the order list with null-aware equality to find the position, so the cost grows with
   * size; returns null when the key is absent.
   */
  public Object remove( Object a_key ) throws Exception {
    int index = 0;
    boolean isExist = false;

    for(index = 0; index < m_KeyArray.size(); index++ ) {
      if(a_key == m_KeyArray.get(index) || (a_key != null && a_key.equals(m_KeyArray.get(index))) ) {
        isExist = true;
        break;
      }
    }

    if( isExist ) {
      m_KeyArray.remove(index);
      return m_KeyToValueMap.remove( a_key );
    } else {
      return null;
    }
  }

  public int size() {
    return m_KeyArray.size();
  }

  public Object get( Object a_key ) {
    return m_KeyToValueMap.get( a_key );
  }

  /**
   * Position-based lookup; an index outside 0 to size-1 throws from the list.
   */
  public Object get( int a_index ) throws Exception {
    return m_KeyToValueMap.get( m_KeyArray.get( a_index) );
  }
  
  public boolean containsKey( Object a_key ) {
    return m_KeyToValueMap.containsKey( a_key );
  }
  
  public boolean containsValue( Object a_value ) {
    return m_KeyToValueMap.containsValue( a_value );
  }
 
  /**
   * Iterates over keys in order, not over values.
   */
  public Iterator iterator() {
    return m_KeyArray.iterator();
  }

  public Object[] getKeysArray() {
    return m_KeyArray.toArray();
  }

}
