/*
 * Two availability values, each a single shared instance registered under its string in a static
 * map, so values can be looked up by string and compared by identity.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.systempoller.vo;

public class _IsSystemAvailable implements java.io.Serializable {
    private String _value_;
    /**
     * Filled by the constructor, so it must stay declared before the two constants: static fields
     * initialize in textual order, and the constructor would otherwise put into a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // IS_AVAILABLE, IS_NOT_AVAILABLE, 
    public static final String _IS_AVAILABLE = "IS_AVAILABLE";
    public static final String _IS_NOT_AVAILABLE = "IS_NOT_AVAILABLE";
    public static final _IsSystemAvailable IS_AVAILABLE = new _IsSystemAvailable(_IS_AVAILABLE);
    public static final _IsSystemAvailable IS_NOT_AVAILABLE = new _IsSystemAvailable(_IS_NOT_AVAILABLE);

    protected _IsSystemAvailable(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public String getValue() { return _value_;}
    /**
     * Returns the registered instance for the exact string; an unknown string or null finds no
     * entry and raises IllegalStateException.
     */
    public static _IsSystemAvailable fromValue(String value)
          throws java.lang.IllegalStateException {
        _IsSystemAvailable enumeration = (_IsSystemAvailable)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalStateException();
        return enumeration;
    }
    public static _IsSystemAvailable fromString(String value)
          throws java.lang.IllegalStateException {
        return fromValue(value);
    }
    /**
     * Identity equality holds because every instance is a registered constant and readResolve
     * swaps a deserialized copy for it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
