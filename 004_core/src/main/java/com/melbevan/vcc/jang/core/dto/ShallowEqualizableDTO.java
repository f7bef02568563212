package com.melbevan.vcc.jang.core.dto;

/**
 * Abstract class to extends classes that only contains primitives, Strings,
 * Float, Integer, Boolean or any other helper class of primitive that can be 
 * equals, hascode and toString without concidering included objects that would 
 * increase the complexity of the generated code.
 *
 */
public abstract class ShallowEqualizableDTO extends EqualizableDTO {

    /**
     * Primitive types and their wrappers as well as String are included.
     */
    protected boolean includeFieldType(Class fieldType) {
        // Only an exact match on these wrapper names counts. Byte, other Number types, arrays and
        // every other object type are left out of equals, hashCode and toString.
        boolean returnBoolean = false;
        String fieldName = fieldType.getName();
        if (fieldType.isPrimitive()
                || fieldName.equals("java.lang.String")
                || fieldName.equals("java.lang.Boolean")
                || fieldName.equals("java.lang.Double")
                || fieldName.equals("java.lang.Float")
                || fieldName.equals("java.lang.Short")
                || fieldName.equals("java.lang.Long")
                || fieldName.equals("java.lang.Character")
                || fieldName.equals("java.lang.Integer")) {
            returnBoolean = true;
        } else {
            returnBoolean = false;
        }
        return returnBoolean;
    }


}
