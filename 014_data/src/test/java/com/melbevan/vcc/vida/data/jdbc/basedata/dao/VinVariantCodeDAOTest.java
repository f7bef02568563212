package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.vida.data.jdbc.H2Jndi;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VinVariantCodeVO;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;

import org.junit.Test;

/**
 * The VIN variant codes of the base data, read through BasedataDAOFactory and the code's own
 * Database path (CAS_database bundle, JNDI DataSource bound to H2 loaded with the schema).
 */
public class VinVariantCodeDAOTest {

    @Test
    public void variantCodesAreFoundAsTheyAreSpelled() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into VINVARIANTCODES (id, vinVariantCode, fkEngine, fkBodyStyle, fkTransmission, objVersion) "
                    + "values ('1', 'SW59', '300', '500', '400', 1), ('2', '0042', '301', '500', '401', 1)");
        }
        VinVariantCodeDAO dao = BasedataDAOFactory.singleton().getVinVariantCodeDAO();
        Collection<?> found = dao.getCollectionByVinVariantCode("0042");
        assertEquals(1, found.size());
        assertEquals(301, ((VinVariantCodeVO) found.iterator().next()).getEngine());
        assertEquals(1, dao.getCollectionByVinVariantCode("SW59").size());
    }
}
