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
        // Parses the string form of the value, so a null or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(data.get(index)));
    }

    public String getString(int index) {
        // A null column value comes back as the text "null", not as null.
        return String.valueOf(data.get(index));
    }
}
