/*
 * Pairs a system name with its availability value as an Axis bean, the element type of the status
 * array in a poll result. Loading the class builds a static TypeDesc. It maps systemName to an
 * unqualified SystemName string element, and isSystemAvailable to an IsSystemAvailable element of
 * the availability type in the service namespace. The serializer and deserializer factories pass
 * that TypeDesc to Axis bean (de)serializers. equals and hashCode combine both fields and are
 * guarded against re-entry.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.systempoller.vo;

public class _SystemStatus implements java.io.Serializable {
    private String systemName;
    private _IsSystemAvailable isSystemAvailable;
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;
    private static Class statusClass;
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc((statusClass != null)?statusClass:(statusClass=loadClass("com.melbevan.vcc.vida.access.web.webservices.core.systempoller.vo._SystemStatus")));

    static {
        // Runs after typeDesc is created, because static initializers run in textual order; each
        // field gets one element descriptor.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", ">SystemStatus"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("systemName");
        elemField.setXmlName(new javax.xml.namespace.QName("", "SystemName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isSystemAvailable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", "IsSystemAvailable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", ">IsSystemAvailable"));
        typeDesc.addFieldDesc(elemField);
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof _SystemStatus)) return false;
        _SystemStatus other = (_SystemStatus) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Non-null only while a comparison on this object is running; a re-entrant call answers
        // true only for the same object instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Names compare with String.equals. Availability values compare by identity, which works
        // because fromValue and readResolve always yield the registered constants.
        _equals = (getSystemName()==null && other.getSystemName()==null) ||
            (getSystemName()!= null && getSystemName().equals(other.getSystemName()));
        _equals = _equals && 
            ((getIsSystemAvailable()==null && other.getIsSystemAvailable()==null) ||
            (getIsSystemAvailable()!= null && getIsSystemAvailable().equals(other.getIsSystemAvailable())));
        // Cleared so later calls compare in full again.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        // Re-entry during the same hash computation contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Hash is 1 plus the name's hash plus the availability hash, which is its string's hash;
        // for example, a null name with IS_AVAILABLE gives 1 + "IS_AVAILABLE".hashCode().
        int _hashCode = 1;
        if (getSystemName() != null) {
            _hashCode += getSystemName().hashCode();
        }
        if (getIsSystemAvailable() != null) {
            _hashCode += getIsSystemAvailable().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public _SystemStatus() {
    }

    /**
     * Get systemName for this SystemStatus.
     */
    public String getSystemName() {
        return systemName;
    }

    /**
     * Set systemName for this SystemStatus.
     */
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Get isSystemAvailable for this SystemStatus. isSystemAvailable
     * defines whether the system is currently available
     */
    public _IsSystemAvailable getIsSystemAvailable() {
        return isSystemAvailable;
    }

    /**
     * Set isSystemAvailable for this SystemStatus. isSystemAvailable
     * defines whether the system is currently available
     */
    public void setIsSystemAvailable(_IsSystemAvailable isSystemAvailable) {
        // Null is accepted; equals then matches only another status whose value is also null.
        this.isSystemAvailable = isSystemAvailable;
    }

    private static  Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, aborting this class's static
            // initialization.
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
        // mechType is ignored; every serializer made here uses this class's typeDesc for element
        // names and types.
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
