package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a DataSet
 */
class RowSet {
    List data = new ArrayList();

    RowSet(List data) {
        this.data = data;
    }

    public int getInt(int index) {
        // Parses the string form of the value, so a non-numeric value throws
        // NumberFormatException; a NULL column reads as 0, as ResultSet.getInt reads it.
        Object value = data.get(index);
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    public String getString(int index) {
        // A null column value comes back as the text "null", not as null.
        return String.valueOf(data.get(index));
    }
}
