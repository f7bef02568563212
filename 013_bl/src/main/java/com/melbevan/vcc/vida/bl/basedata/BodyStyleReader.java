/*
 * Plugs the body style DAO into the shared component reader logic. It also adds a static lookup by
 * numeric id that needs no instance and converts SQLException into VidaException.
 */
package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BodyStyleDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.VehicleComponentDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;

import java.sql.SQLException;

/**
 * Class BodyStyleReader.
 */
public class BodyStyleReader extends AbstractVehicleComponentReader 
        implements VehicleComponentReader {
    
    @Override
    protected VehicleComponentDAO getMyDao() {
        
        return BasedataDAOFactory
                .singleton()
                .getBodyStyleDAO();
    }

    /**
     * Gets the body style VOby id.
     * 
     * @param id
     *            the id
     * 
     * @return the body style VOby id
     * 
     * @throws VidaException
     *             the vida exception
     */
    public static BodyStyleVO getBodyStyleVOById(int id) throws VidaException {
        
        BodyStyleVO answer = null;

        try {
            
            BodyStyleDAO bodyStyleDAO = BasedataDAOFactory.singleton()
                                                        .getBodyStyleDAO();
            // The DAO finder is not typed to BodyStyleVO, so the result is cast; a record of any
            // other type would raise ClassCastException here.
            answer = (BodyStyleVO) bodyStyleDAO.findByPrimaryKey(id);
            
        } catch (SQLException sqle) {
            
            throw DatabaseExceptionChecker.check(sqle);
        }
        
        // Null is returned only if the DAO returned null, since every SQL failure leaves through
        // the catch.
        return answer;
    }
}
