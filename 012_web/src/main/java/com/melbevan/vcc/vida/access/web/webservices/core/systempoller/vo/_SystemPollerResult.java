/*
 * Holds one poll result, a timestamp plus an array of per-system statuses, as bean properties for
 * Axis. When the class loads, a static TypeDesc is built that maps pollTime to an unqualified
 * PollTime dateTime element and systemStatus to a SystemStatus element in the service namespace.
 * The serializer and deserializer factories hand that same TypeDesc to Axis bean (de)serializers.
 * equals and hashCode cover both properties, with per-instance flags that stop recursion on
 * re-entry.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.systempoller.vo;

public class _SystemPollerResult implements java.io.Serializable {
    private java.util.Calendar pollTime;
    private _SystemStatus[] systemStatus;
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;
    private static Class pollerResultClass;
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc((pollerResultClass != null)?pollerResultClass:(pollerResultClass=loadClass("com.melbevan.vcc.vida.access.web.webservices.core.systempoller.vo._SystemPollerResult")));

    static {
        // Runs after typeDesc is created, since static initializers run in textual order; no XML
        // type is set for the SystemStatus element.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", ">SystemPollerResult"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pollTime");
        elemField.setXmlName(new javax.xml.namespace.QName("", "PollTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("systemStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", "SystemStatus"));
        typeDesc.addFieldDesc(elemField);
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof _SystemPollerResult)) return false;
        _SystemPollerResult other = (_SystemPollerResult) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // __equalsCalc is non-null only while a comparison on this object is in progress; a
        // re-entrant call answers true only for the object already being compared, instead of
        // recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each property matches when both sides are null or both are equal; Arrays.equals requires
        // the same length and equal elements in the same order.
        _equals = (getPollTime()==null && other.getPollTime()==null) ||
            (getPollTime()!= null && getPollTime().equals(other.getPollTime()));
        _equals = _equals && 
            ((getSystemStatus()==null && other.getSystemStatus()==null) ||
            (getSystemStatus()!= null && java.util.Arrays.equals(getSystemStatus(), other.getSystemStatus())));
        // Cleared so the next call does a full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        // Re-entry during the same hash computation contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Hash is 1 plus the pollTime hash plus the hash of each non-null, non-array element. For
        // example, a null pollTime and an array holding one status with hash h and one null gives
        // 1 + h.
        int _hashCode = 1;
        if (getPollTime() != null) {
            _hashCode += getPollTime().hashCode();
        }
        if (getSystemStatus() != null) {
            for (int i=0; i<java.lang.reflect.Array.getLength(getSystemStatus()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSystemStatus(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public _SystemPollerResult() {
    }

    /**
     * Get pollTime for this result.
     * @return Calendar
     */
    public java.util.Calendar getPollTime() {
        return pollTime;
    }

    /**
     * Set pollTime for this result.
     */
    public void setPollTime(java.util.Calendar pollTime) {
        this.pollTime = pollTime;
    }

    /**
     * Get the SystemStatus objects for this result
     */
    public _SystemStatus[] getSystemStatus() {
        return systemStatus;
    }

    /**
     * Indexes the current array directly, so a null array or an index outside 0..length-1 throws.
     */
    public _SystemStatus getSystemStatus(int i) {
        return systemStatus[i];
    }

    /**
     * Set the SystemStatus objects for this result
     */
    public void setSystemStatus(_SystemStatus[] systemStatus) {
        this.systemStatus = systemStatus;
    }

    /**
     * Writes into the existing array and never grows it, so an array large enough must already
     * have been set.
     */
    public void setSystemStatus(int i, _SystemStatus _value) {
        this.systemStatus[i] = _value;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which aborts static initialization of this
     * class.
     */
    private static  Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; every serializer made here takes its element names and types from
        // the same typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
