package com.melbevan.vcc.vida.access.e3cdata.dao;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * A result read into a DataSet, as the e3c DAOs read theirs.
 */
public class DataSetTest {

    @Test
    public void aNullIntegerColumnReadsAsZero() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:dataset;MODE=MSSQLServer");
                Statement st = c.createStatement()) {
            DataSet ds = new DataSet(st.executeQuery("select cast(null as int) as VERSION_NUMBER"));
            assertEquals(0, ds.getCurrentRow().getInt(0));
        }
    }
}
