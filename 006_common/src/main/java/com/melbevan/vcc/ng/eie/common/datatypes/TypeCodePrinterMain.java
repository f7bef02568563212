/*
 * Prints, for eight data types, the simple class name and the numeric type code that
 * SupportedDataType computes from the fully qualified class name through
 * TypeHelper.string2Adler32.
 */
package com.melbevan.vcc.ng.eie.common.datatypes;

/**
 * UTILITY CLASS FOR CALCULATING TYPECODES
 */
public class TypeCodePrinterMain {
    /**
     * UTILITY CLASS FOR CALCULATING TYPECODES
     *
     * @param args been ignored so far
     */
    public static void main(String[] args) {

        // Constructor arguments only make an instance; the printed code depends on the class name
        // alone.
        System.out.println(new Struct().getTypeString() + ": " + (new Struct()).getTypeCode());
        System.out.println(new Array().getTypeString() + ": " + (new Array()).getTypeCode());
        System.out.println(new BitString("").getTypeString() + ": " + (new BitString("")).getTypeCode());
        // Boolean and Integer resolve to this package's classes, which shadow java.lang.
        System.out.println(new Boolean(true).getTypeString() + ": " + (new Boolean(true)).getTypeCode());
        System.out.println(new Integer(0L).getTypeString() + ": " + (new Integer(0L)).getTypeCode());
        System.out.println(new OctetString(new byte[] {}).getTypeString() + ": " + (new OctetString(new byte[] {})).getTypeCode());
        System.out.println(new Real(0.0d).getTypeString() + ": " + (new Real(0.0d)).getTypeCode());
        System.out.println(new UTF8String("").getTypeString() + ": " + (new UTF8String("")).getTypeCode());

    }

}
