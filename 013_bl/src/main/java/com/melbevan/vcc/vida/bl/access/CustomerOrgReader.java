package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.CustomerOrgDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;

import java.sql.SQLException;

/**
 * facade to access the CustomerOrgDAO
 */
public class CustomerOrgReader {

    /**
     * get the CustomerOrgVO for the id
     * @param id - the id to the CustomerOrgVO
     * @return CustomerOrgVO
     */
    public static CustomerOrgVO getCustomerOrgVO(String id) throws SQLException {
        // Looks the organisation up by its own id. getCustomerOrgByPartnerId below does the same
        // lookup by partner id instead.
        CustomerOrgDAO dao = DAOFactory.singleton().getCustomerOrgDAO();
        return dao.findByPrimaryKey(id);
    }
    
    /**
     * Looks up the customer organisation by partner id rather than by primary key. SQLException is
     * passed on unwrapped.
     */
    public static CustomerOrgVO getCustomerOrgByPartnerId(String partnerId) throws SQLException {
        return DAOFactory.singleton().getCustomerOrgDAO().findByPartnerId(partnerId);
    }

}
