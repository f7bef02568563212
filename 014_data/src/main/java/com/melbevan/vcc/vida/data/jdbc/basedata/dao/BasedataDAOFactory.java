/*
 * Lazily builds one process-wide factory that creates each basedata DAO once, all sharing a single
 * SQLStatement, and hands out those instances through getters. singleton() is synchronized. On its
 * first successful run it opens a read-only connection only to log the database product, driver
 * and default isolation level, then closes it. If any step of that setup fails, the factory stays
 * null and null is returned, so callers can receive null and a later call retries from scratch.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * DAO Factory class to provide access to other DAOs.
 * 
 * Note that this DAO factory follows a singleton strategy. The factory is set up
 * on the first call of the singleton() method and provided afterwards.
 * 
 * Note also that every sub DAO should be created here to allow the factory 
 * (BasedataDAOFactory) to keep the DAO state.
 * 
 */

@SuppressWarnings("nls")
public class BasedataDAOFactory {

    private static Logger log = Logger.getLogger(BasedataDAOFactory.class);
    
    //  Singleton - BasedataDAOFactory base  - static fields
    private static BasedataDAOFactory  factory = null;
    
    /**
     * These fields are assigned in the private constructor and nothing in this class reassigns
     * them, so each getter returns the same instance on every call.
     */
    protected BodyStyleDAO bodyStyleDAO;
    protected EngineDAO engineDAO;
    protected FunctionGetValidProfilesForSelectedDAO functionGetValidProfilesForSelectedDAO;
    protected ModelYearDAO modelYearDAO;
    protected PartnerGroupBaseDataDAO baseDataPartnerGroupDAO;
    protected SpecialVehicleDAO specialVehicleDAO;
    protected SPGetValidProfilesForSelectedBuilderDAO spGetValidProfilesForSelectedBuilderDAO;
    protected SteeringDAO steeringDAO;
    protected TransmissionDAO transmissionDAO;
    protected VehicleProfileDAO vehicleProfileDAO;
    protected VehicleModelDAO vehicleModelDAO;
    protected VinDAO vinDAO;
    protected PartnerGroupBaseDataDAO partnerGroupBaseDataDAO;
    protected ProfileNavTitleFunctionDAO profileNavTitleFunctionDAO;
    protected VinVariantCodeDAO vinVariantCodeDAO;
    protected VehicleDAO vehicleDAO;
    
    

    /**
     * Builds the singleton BasedataDAOFactory instance.
     * 
     * @return The BasedataDAOFactory singleton.
     */
    
    public static synchronized BasedataDAOFactory singleton() {
        // This check runs under the class lock taken by synchronized, so concurrent first calls
        // cannot build two factories.
        if (BasedataDAOFactory.factory == null) {

            Connection conn = null;
            SQLStatement basedataSqlStatement = null;
            try {
                conn = Database.getReadOnlyConnection(BasedataDAOFactory.class);
                DatabaseMetaData md = conn.getMetaData();
                log.info(
                    "Database Product: " + md.getDatabaseProductName() + "  Version: " + md.getDatabaseProductVersion());
                log.info("Database Driver: " + md.getDriverName() + " Version: " + md.getDriverVersion());
                // Only logs the default isolation level; a value outside the five JDBC constants
                // logs nothing, and the connection's settings are left unchanged.
                switch (conn.getTransactionIsolation()) {
                    case Connection.TRANSACTION_NONE:
                        log.info("Database Default Isolation level: " + "TRANSACTION_NONE");
                    break;
                    case Connection.TRANSACTION_READ_UNCOMMITTED:
                        log.info("Database Default Isolation level: " + "TRANSACTION_READ_UNCOMMITTED");
                    break;
                    case Connection.TRANSACTION_READ_COMMITTED:
                        log.info("Database Default Isolation level: " + "TRANSACTION_READ_COMMITTED");
                    break;
                    case Connection.TRANSACTION_REPEATABLE_READ:
                        log.info("Database Default Isolation level: " + "TRANSACTION_REPEATABLE_READ");
                    break;
                    case Connection.TRANSACTION_SERIALIZABLE:
                        log.info("Database Default Isolation level: " + "TRANSACTION_SERIALIZABLE");
                    break;
                }
                
                // One SQLStatement instance is created here and passed to every DAO the
                // constructor builds.
                basedataSqlStatement = new SQLStatement();
                BasedataDAOFactory.factory = new BasedataDAOFactory(basedataSqlStatement);
            
                log.info("DAOFactory: " 
                        + BasedataDAOFactory.factory.getClass().getName());
                return BasedataDAOFactory.factory;
            }
            catch (Exception e) {
                // Any exception from connecting, from metadata calls or from DAO construction is
                // logged as fatal and becomes a null return, leaving factory unset.
                log.fatal("Fatal exception caught: ", e);
                return null;
            }
            finally {
                // If getReadOnlyConnection threw, conn is still null and close() raises
                // NullPointerException, which this catch swallows. Close failures are swallowed
                // here so they never replace the value already being returned.
                try { conn.close(); } catch (Exception ignore) { }
            }
        }
        else {
            return BasedataDAOFactory.factory;
        }
    }
    
    /** 
     * Private constructor to enforce singleton instances of DAO.
     * 
     * @param  basedataSqlStatement Basedata SQL statement
     */
    
    private BasedataDAOFactory(SQLStatement basedataSqlStatement) {
        // Each DAO is created exactly once per factory, all from the same SQLStatement.
        bodyStyleDAO = new BodyStyleDAO(basedataSqlStatement);
        engineDAO = new EngineDAO(basedataSqlStatement);
        functionGetValidProfilesForSelectedDAO = new FunctionGetValidProfilesForSelectedDAO(basedataSqlStatement);
        modelYearDAO = new ModelYearDAO(basedataSqlStatement); 
        specialVehicleDAO = new SpecialVehicleDAO(basedataSqlStatement);
        spGetValidProfilesForSelectedBuilderDAO = 
            new SPGetValidProfilesForSelectedBuilderDAO(basedataSqlStatement);
        steeringDAO = new SteeringDAO(basedataSqlStatement);
        transmissionDAO = new TransmissionDAO(basedataSqlStatement);
        vehicleProfileDAO = new VehicleProfileDAO(basedataSqlStatement);
        vehicleModelDAO = new VehicleModelDAO(basedataSqlStatement);
        vinDAO = new VinDAO(basedataSqlStatement);
        // partnerGroupBaseDataDAO is created here; baseDataPartnerGroupDAO refers to the same
        // instance.
        partnerGroupBaseDataDAO = new PartnerGroupBaseDataDAO(basedataSqlStatement);
        baseDataPartnerGroupDAO = partnerGroupBaseDataDAO;
        profileNavTitleFunctionDAO = new ProfileNavTitleFunctionDAO(basedataSqlStatement);
        vinVariantCodeDAO = new VinVariantCodeDAO(basedataSqlStatement); 
        vehicleDAO = new VehicleDAO(basedataSqlStatement);
    }

    
    /* ####################################################################

        They return the single instances of each DAO

    ##################################################################### */
    

    public ProfileNavTitleFunctionDAO getProfileNavTitleFunctionDAO() {
        return profileNavTitleFunctionDAO;
    }

    /**
     * Returns baseDataPartnerGroupDAO, the same instance that getPartnerGroupBaseDataDAO
     * returns.
     */
    public PartnerGroupBaseDataDAO getBaseDataPartnerGroupDAO() {
        return baseDataPartnerGroupDAO;
    }

    public BodyStyleDAO getBodyStyleDAO() {
        return bodyStyleDAO;
    }

    public EngineDAO getEngineDAO() {
        return engineDAO;
    }

    public FunctionGetValidProfilesForSelectedDAO getFunctionGetValidProfilesForSelectedDAO() {
        return functionGetValidProfilesForSelectedDAO;
    }
  
    /**
     * The getter name drops "Get" from the field name, so callers reach
     * spGetValidProfilesForSelectedBuilderDAO through getSpValidProfilesForSelectedBuilderDAO.
     */
    public SPGetValidProfilesForSelectedBuilderDAO getSpValidProfilesForSelectedBuilderDAO() {
        return spGetValidProfilesForSelectedBuilderDAO;
    }

    public ModelYearDAO getModelYearDAO() {
        return modelYearDAO;
    }

    public PartnerGroupBaseDataDAO getPartnerGroupBaseDataDAO() {
        return partnerGroupBaseDataDAO;
    }

    public SpecialVehicleDAO getSpecialVehicleDAO() {
        return specialVehicleDAO;
    }

    public SteeringDAO getSteeringDAO() {
        return steeringDAO;
    }
    
    public TransmissionDAO getTransmissionDAO() {
        return transmissionDAO;
    }

    public VehicleModelDAO getVehicleModelDAO() {
        return vehicleModelDAO;
    }

    public VehicleProfileDAO getVehicleProfileDAO() {
        return vehicleProfileDAO;
    }

    public VinDAO getVinDAO() {
        return vinDAO;
    }

    public VinVariantCodeDAO getVinVariantCodeDAO() {
        return vinVariantCodeDAO;
    }

    public VehicleDAO getVehicleDAO(){
       return vehicleDAO;
     }
 
}
