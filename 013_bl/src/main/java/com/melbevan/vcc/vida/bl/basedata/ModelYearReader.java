package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.ModelYearDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Class ModelYearReader. Model years have a DAO of their own (not a VehicleComponentDAO), so
 * the lookups are made on it directly.
 */
public class ModelYearReader {

    /**
     * Looks up a model year by primary key. An SQLException is mapped by
     * DatabaseExceptionChecker.check, and the result is thrown.
     */
    public static ModelYearVO getModelYearVOById(int id) throws VidaException {
        
        try {

            return BasedataDAOFactory.singleton().getModelYearDAO().findByPrimaryKey(id);

        } catch (SQLException sqle) {
            
            // check returns the exception rather than throwing it, so the throw here is what ends
            // the method on failure.
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Returns a raw Collection holding whatever element type the model year DAO returns.
     */
    public static Collection getModelYearListByVehicleProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) 
            throws VidaException {
        
        try {

            return BasedataDAOFactory.singleton().getModelYearDAO()
                    .getModelYearListByVehicleProfileSearch(vehicleProfileSearchVO);

        } catch (SQLException sqle) {
            
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * The cid match wins; the description is looked up only when no id is found by cid.
     */
    public String getIdByCidOrDescription(String cidOrDesc) throws VidaException {

        // The DAO is fetched outside the try, so only SQLException from the two lookups is mapped.
        ModelYearDAO modelYearDAO = BasedataDAOFactory.singleton().getModelYearDAO();
        try {

            String answer = modelYearDAO.getIdByCid(cidOrDesc);
            // Only null falls back to the description. Any other value from getIdByCid, an empty
            // string included, is returned as it is.
            if (answer == null) {
                answer = modelYearDAO.getIdByDescription(cidOrDesc);
            }
            // This can still be null when the description lookup also returns null.
            return answer;

        } catch (SQLException sqle) {
            
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
