package com.melbevan.vcc.ng.eie.common.datatypes;

import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.Serializable;

/**
 * Base of all data types. Indentation state is static and shared by every instance and thread
 * during printing.
 */
public abstract class SupportedDataType implements Serializable {
    // Class variables
    private final static int INDENT_SIZE = 3;
    /**
     * Always holds indentLevel times INDENT_SIZE spaces. For example, level 2 gives 6 spaces.
     */
    protected static String indentString = "";
    protected static int indentLevel = 0;
    private static final long serialVersionUID = 1L;
    /**
     * The Id of this type.
     */
    private String id;

    /**
     * Gets the Id for this item.
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the Id for this item.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints out the XML-ish representation of this type. All child types are also printed.
     *
     * @return A string representing this SDT.
     */
    public abstract String toString();

    /**
     * Prints a more readable, human friendly, representation of the SDT.
     *
     * @return A string representing this SDT.
     */
    public abstract String toReadableString();

    /**
     * Increments the shared indent level.
     */
    protected void incIndent() {
        // Rebuilds indentString from the new level so the two stay in step.
        indentLevel++;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < (indentLevel * INDENT_SIZE); i++) {
            buf.append(' ');
        }
        indentString = buf.toString();
    }

    /**
     * Decrements the shared indent level.
     */
    protected void decIndent() {
        // There is no lower bound. An unmatched call makes the level negative, and indentString
        // then becomes empty.
        indentLevel--;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < (indentLevel * INDENT_SIZE); i++) {
            buf.append(' ');
        }
        indentString = buf.toString();
    }

    public long getTypeCode() {
        // Adler-32 checksum of the fully qualified class name. Renaming or moving a class changes
        // its type code.
        return TypeHelper.string2Adler32(this.getClass().getName());
    }

    public String getTypeString() {
        // Simple class name without the package. For example, "...datatypes.Struct" gives
        // "Struct".
        return this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1);
    }
}
