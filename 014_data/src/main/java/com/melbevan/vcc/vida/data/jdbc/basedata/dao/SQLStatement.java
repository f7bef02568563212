/*
 * Holds SQL text as instance string fields that callers in this package read when they prepare
 * JDBC statements against the base-data tables. There are no methods and no state beyond these
 * strings, so a caller creates an instance and reads a field. Most option queries share one shape.
 * Each selects the distinct id, cid and description of one attribute table, joined to
 * VehicleProfile on that table's foreign key. Rows are filtered by partner group, vehicle model
 * and a set of model years, optionally by one attribute already chosen and by a chassis number,
 * and sorted by description. The token # inside IN(#) is not a JDBC parameter marker, so a caller
 * must replace it in the string before preparing the statement; the remaining ? markers are then
 * bound in the order they appear, and entries written as {call ...} use the JDBC stored-procedure
 * escape syntax meant for a CallableStatement.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

/**
 * Contains all the sql statements for each of the individual <entity>Dao
 * classes where entity is the subject of the SQL statement.
 */
class SQLStatement {
	
    //*****************************************************************************
	//BEGIN BODYSTYLE SQL
    //*****************************************************************************
    
    public String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description "
    		+ "FROM dbo.BodyStyle BS "
    		+ "INNER JOIN dbo.VehicleProfile VP "
            + "ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? " 
            + " AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) ORDER BY BS.Description";

    /**
     * Adds a chassis-number window to the partner group, model and model-year filter. A profile
     * qualifies when the bound value is strictly above ChassisNoFrom and strictly below
     * ChassisNoTo, and a NULL bound leaves that side open. With ChassisNoFrom 100 and ChassisNoTo
     * 200, a value of 150 matches while 100 and 200 do not; with ChassisNoTo NULL, any value above
     * 100 matches. Bind order after # is replaced: partner group, vehicle model, lower chassis
     * test, upper chassis test.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_CHASSINO =
              "SELECT DISTINCT BS.Id, BS.Cid, BS.Description " 
            + "FROM dbo.BodyStyle BS " 
            + "INNER JOIN dbo.VehicleProfile VP " 
            + "ON BS.Id = VP.fkBodyStyle " 
            + "WHERE VP.fkPartnerGroup = ? "
            + "AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
            + "AND (VP.ChassisNoTo >?  OR VP.ChassisNoTo IS NULL) " 
            + "ORDER BY BS.Description";

    /**
     * The engine test also keeps profiles whose fkEngine is NULL, so body styles from profiles
     * that name no engine still appear for any chosen engine. DISTINCT collapses the repeats
     * produced when several profiles share one body style. Bind order: partner group, vehicle
     * model, engine.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_ENGINE = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description "
    		+ "FROM dbo.BodyStyle BS "
    		+ "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
    		+ "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		+ "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) " + "ORDER BY BS.Description";

    /**
     * Combines the NULL-tolerant engine test with the chassis window. Bind order is partner group,
     * vehicle model, engine, then the two chassis values, so the engine id must be set before
     * them.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_ENGINE_AND_CHASSINO = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description " 
            + "FROM dbo.BodyStyle BS "
            + "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) " 
            + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
            + "AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) " 
            + "ORDER BY BS.Description";

    /**
     * Same pattern with transmission in place of engine; a profile with a NULL fkTransmission
     * counts as a match for whatever transmission id is bound.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_TRANSMISSION = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description "
    		+ "FROM dbo.BodyStyle BS " 
            + "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) " 
            + "ORDER BY BS.Description";

    /**
     * Transmission plus chassis window, with five ? markers bound as partner group, vehicle model,
     * transmission, chassis, chassis, once the model-year list has been written into #.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_TRANSMISSION_AND_CHASSINO = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description "
    		+ "FROM dbo.BodyStyle BS " 
            + "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) " 
            + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
            + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
            + "ORDER BY BS.Description";

    /**
     * Steering variant; a profile with a NULL fkSteering still matches, the same tolerance shown
     * by the engine and transmission body-style queries.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_STEERING = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description " 
    		+ "FROM dbo.BodyStyle BS " 
            + "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.fkSteering = ? OR VP.fkSteering IS NULL)"
            + "ORDER BY BS.Description";

    /**
     * Steering plus chassis window, bound in the same five-position order as the other
     * chassis-narrowed body-style queries.
     */
    public final String BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_STEERING_AND_CHASSINO = 
    		  "SELECT DISTINCT BS.Id, BS.Cid, BS.Description "
    		+ "FROM dbo.BodyStyle BS " 
            + "INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle "
            + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
            + "AND (VP.fkSteering = ? OR VP.fkSteering IS NULL) " 
            + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
            + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
            + "ORDER BY BS.Description";

    /**
     * Resolves a body-style description to its id by exact equality under the column's collation.
     * It yields zero rows when nothing matches and more than one row if descriptions repeat.
     */
    public final String BODYSTYLE_FETCH_ID_BY_DESCRIPTION = 
    		"SELECT id from BodyStyle WHERE description = ?";

    /**
     * Same lookup keyed on cid; only the id column comes back, so a caller that needs the
     * description must follow up with the id query below.
     */
    public final String BODYSTYLE_FETCH_ID_BY_CID = 
    		"SELECT id from BodyStyle WHERE cid = ?";

    /**
     * Returns id, Cid and Description for one body style by its id. There is no join to
     * VehicleProfile, so no partner group or model filter applies.
     */
    public final String BODYSTYLE_FETCH_BY_ID = 
    		"SELECT id, Cid, Description from BodyStyle WHERE id = ?";
	//*****************************************************************************
	//END BODYSTYLE SQL
	//*****************************************************************************

    //*****************************************************************************
	//BEGIN ENGINE SQL
	//*****************************************************************************
    
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		 + "FROM dbo.Engine ENG " 
    		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
    		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		 + "ORDER BY ENG.Description";
    
    /**
     * Engine list narrowed by the exclusive chassis window. Unlike the other engine queries, it
     * names the tables without the dbo schema and without an alias, so they resolve through the
     * connection's default schema. The returned columns and the bind order (partner group, model,
     * chassis, chassis) match the other chassis queries.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_CHASSINO = 
    		   "SELECT DISTINCT Engine.Id, Engine.Cid, Engine.Description "
    		 + "FROM Engine "
		     + "INNER JOIN VehicleProfile VP ON Engine.Id = VP.fkEngine "
		     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
		     + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
		     + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) " 
		     + "ORDER BY Engine.Description";

    
    /**
     * Engines limited to one body style. Here the attribute test is plain equality with no IS NULL
     * branch, so profiles whose fkBodyStyle is NULL are dropped. This differs from the body-style
     * list filtered by engine, which keeps profiles whose fkEngine is NULL.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_BODYSTYLE = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		 + "FROM dbo.Engine ENG "
    		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine " 
    		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		 + "AND VP.fkBodyStyle = ? "
    		 + "ORDER BY ENG.Description";
    
    /**
     * Body style plus chassis window. The IN(#) clause is split across two string pieces but forms
     * one IN list after concatenation, so # replacement works on the joined string. Bind order:
     * partner group, model, body style, chassis, chassis.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_BODYSTYLE_AND_CHASSINO = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		+ "FROM dbo.Engine ENG "
    		+ "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
    		+ "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear "
    		+ "IN(#) AND VP.fkBodyStyle = ? "
    		+ "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
    		+ "AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) "
    		+ "ORDER BY ENG.Description";
    
    /**
     * Engines for one transmission, using strict equality as with body style, so a profile with no
     * transmission never contributes an engine here.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_TRANSMISION = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		 + "FROM dbo.Engine ENG "
    		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
    		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		 + "AND VP.fkTransmission = ? "
    		 + "ORDER BY ENG.Description";
    
    /**
     * Transmission plus chassis window; bind order is partner group, model, transmission, chassis,
     * chassis.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_TRANSMISION_AND_CHASSINO = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		 + "FROM dbo.Engine ENG "
    		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
    		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		 + "AND VP.fkTransmission = ? "
    		 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
    		 + "AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) "
    		 + "ORDER BY ENG.Description";
    
    /**
     * Engines for one steering value, again with strict equality on fkSteering.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_STEERING = 
    		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
    		 + "FROM dbo.Engine ENG "
    		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
    		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
    		 + "AND VP.fkSteering = ? "
    		 + "ORDER BY ENG.Description";
    
    /**
     * Steering plus chassis window. The chassis bounds are exclusive, so a profile whose
     * ChassisNoFrom equals the bound value is not returned.
     */
    public final String ENGINE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_STEERING_AND_CHASSINO = 
		   "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description "
		 + "FROM dbo.Engine ENG "
		 + "INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine "
		 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
		 + "AND VP.fkSteering = ? "
		 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
		 + "AND (VP.ChassisNoTo >?  OR VP.ChassisNoTo IS NULL) "
		 + "ORDER BY ENG.Description";
    
    /**
     * Maps an engine description to its id; yields zero rows when no engine has that exact text.
     */
    public final String ENGINE_FETCH_ID_BY_DESCRIPTION = 
    		   "SELECT id FROM Engine WHERE description = ?";
    
    /**
     * Maps an engine cid to its id, returning only that column.
     */
    public final String ENGINE_FETCH_ID_BY_CID = 
    		   "SELECT id FROM Engine WHERE cid = ?";
    
    /**
     * Loads one engine's id, Cid and Description by id, with no profile join.
     */
    public final String ENGINE_FETCH_BY_ID = 
 		       "SELECT id, Cid, Description from Engine WHERE id = ?";
    //*****************************************************************************
	//END ENGINE SQL
	//*****************************************************************************

	//*****************************************************************************
	//BEGIN GetValidProfiles SQL
	//*****************************************************************************

    public final String GETVALIDPROFILESFORSELECTED =
            "SELECT PROFILEID FROM GetValidProfilesForSelected(?)";
    
    //*****************************************************************************
	//END GetValidProfiles SQL
	//*****************************************************************************      
    
    //*****************************************************************************
	//BEGIN GetValidProfilesForSelectedBuilder SQL
	//*****************************************************************************
    
    public final String GETVALIDPROFILESFORSELECTEDBUILDER = 
    		 "{call dbo.getValidProfilesForSelectedBuilder(?)}";
    
    //*****************************************************************************
  	//END GetValidProfilesForSelectedBuilder SQL
  	//*****************************************************************************
    
	//*****************************************************************************
	//BEGIN MODELYEAR SQL
	//*****************************************************************************

    public final String MODELYEAR_SINGLE_FETCH_BY_CID = 
    		 "SELECT id, Cid, Description FROM ModelYear WHERE cid = ?";
	
	/**
	 * Model years available for a partner group and vehicle model, read from VehicleProfile with
	 * no model-year input and no # token. The result is sorted by description in descending order,
	 * the reverse of the ascending order used by the option lists.
	 */
	public final String MODELYEAR_FETCH_BY_PARTNERGROUP_AND_VEHICLEMODEL = 
			"SELECT DISTINCT MY.Id, MY.Cid, MY.Description "
			+ "FROM dbo.ModelYear MY "
			+ "INNER JOIN dbo.VehicleProfile VP ON MY.Id = VP.fkModelYear "
			+ "WHERE VP.fkPartnerGroup = ? "
			+ "AND VP.fkVehicleModel = ? " 
			+ "ORDER BY MY.Description DESC";

	/**
	 * Reads VINDecodeModel rather than VehicleProfile. The chassis test is inclusive (<= and >=)
	 * and has no IS NULL branch, so rows with a NULL bound never match. With ChassisNoFrom 100 and
	 * ChassisNoTo 200, every value from 100 through 200 qualifies. Bind order differs from the
	 * other queries: vehicle model, chassis, chassis, then partner group last.
	 */
	public final String MODELYEAR_FETCH_BY_PARTNERGROUP_AND_VEHICLEMODEL_AND_CHASSINO = 
			"SELECT DISTINCT ModelYear.Id, ModelYear.Cid, ModelYear.Description "
			+ "FROM VINDecodeModel INNER JOIN ModelYear ON VINDecodeModel.fkModelYear = ModelYear.Id "
			+ "WHERE VINDecodeModel.fkVehicleModel = ? "
			+ "AND VINDecodeModel.ChassisNoFrom <= ? "
			+ "AND VINDecodeModel.ChassisNoTo >= ? "
			+ "AND VINDecodeModel.fkPartnerGroup = ? "
			+ " ORDER BY ModelYear.Description DESC";
	
	/**
	 * Returns only the id column for an exact description match.
	 */
	public final String MODELYEAR_FETCH_BY_DESCRIPTION =
			"SELECT id FROM ModelYear WHERE description = ?";

	/**
	 * Returns only the id for a cid, whereas MODELYEAR_SINGLE_FETCH_BY_CID above returns the full
	 * row for the same key.
	 */
	public final String MODELYEAR_FETCH_BY_CID =
			"SELECT id FROM ModelYear WHERE cid = ?";

	/**
	 * Full id, Cid and Description row for one model year by id.
	 */
	public final String MODELYEAR_FETCH_BY_ID =
			"SELECT id, Cid, Description from ModelYear WHERE id = ?";

	//*****************************************************************************
	//BEGIN PARTNERGROUP SQL
	//*****************************************************************************
	
	public final String PARTNERGROUP_FETCH_BY_CID =
			"select PG.id,PG.cid,PG.description from PARTNERGROUP  PG where cid = ?";
	
	/**
	 * Partner group by id; the cid query above reads the same columns from the same table.
	 */
	public final String PARTNERGROUP_FETCH_BY_ID =
			"select PG.id,PG.cid,PG.description from PARTNERGROUP  PG where id = ?";
	
	/**
	 * Every partner group, with no WHERE and no ORDER BY, so rows arrive in whatever order the
	 * database returns.
	 */
	public final String PARTNERGROUP_FETCH_ALL =
			"select PG.id,PG.cid,PG.description from PARTNERGROUP  PG ";
	
	//*****************************************************************************
	//BEGIN SPECIALVEHICLE SQL
	//*****************************************************************************
	
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR = 
			"SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			+ "FROM dbo.SpecialVehicle SPV "
			+ "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			+ "WHERE VP.fkPartnerGroup = ? " 
			+ " AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) ORDER BY SPV.Description";
	
	/**
	 * Special-vehicle options narrowed by the exclusive chassis window, bound as partner group,
	 * model, chassis, chassis. None of the option lists here filter on fkSpecialVehicle; only the
	 * VehicleProfile id lookups further down do.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_CHASSINO = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV "
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? "
			 + "AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
			 + "AND (VP.ChassisNoTo >? OR VP.ChassisNoTo IS NULL) " 
			 + "ORDER BY SPV.Description";
	
	/**
	 * Special vehicles compatible with an engine; profiles with a NULL fkEngine still match.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_ENGINE = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV "
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) " + "ORDER BY SPV.Description";

	/**
	 * Engine plus chassis window, with five ? markers bound as partner group, model, engine,
	 * chassis, chassis.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_ENGINE_AND_CHASSINO = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV "
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) " 
			 + "ORDER BY SPV.Description";

	/**
	 * Special vehicles for a body style. Profiles with a NULL fkBodyStyle still match, unlike the
	 * engine and transmission lists filtered by body style.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_BODYSTYLE = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV " 
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL) "
			 + "ORDER BY SPV.Description";

	/**
	 * Body style plus chassis window, bound as partner group, model, body style, chassis, chassis.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_BODYSTYLE_AND_CHASSINO = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV "
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL)"
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) " 
			 + "ORDER BY SPV.Description";

	/**
	 * Special vehicles for a transmission, keeping profiles whose fkTransmission is NULL.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_TRANSMISSION = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV "
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) " 
			 + "ORDER BY SPV.Description";

	/**
	 * Transmission plus chassis window in the usual five-position bind order.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_TRANSMISSION_AND_CHASSINO = 
			   "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description "
			 + "FROM dbo.SpecialVehicle SPV " 
			 + "INNER JOIN dbo.VehicleProfile VP ON SPV.Id = VP.fkSpecialVehicle "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) " 
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
			 + "ORDER BY SPV.Description";

	/**
	 * Special-vehicle description to id by exact match.
	 */
	public final String SPECIALVEHICLE_FETCH_ID_BY_DESCRIPTION = 
			   "SELECT id FROM SpecialVehicle WHERE description = ?";

	/**
	 * Special-vehicle cid to id.
	 */
	public final String SPECIALVEHICLE_FETCH_ID_BY_CID = 
			   "SELECT id FROM SpecialVehicle WHERE cid = ?";
	
	/**
	 * Full special-vehicle row by id.
	 */
	public final String SPECIALVEHICLE_FETCH_BY_ID = 
			   "SELECT id, Cid, Description from SpecialVehicle WHERE id = ?";

	//*****************************************************************************
	//BEGIN STEERING SQL
	//*****************************************************************************

	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "ORDER BY STR.Description";

	/**
	 * Steering options narrowed only by the exclusive chassis window; bind order is partner group,
	 * model, chassis, chassis.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_CHASSINO =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
			 + "ORDER BY STR.Description";

	/**
	 * Steering values for an engine, with NULL fkEngine profiles tolerated.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_ENGINE =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) " 
			 + "ORDER BY STR.Description";

	/**
	 * Engine plus chassis window for steering, in the five-position bind order.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_ENGINE_AND_CHASSINO =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) " 
			 + "ORDER BY STR.Description";

	/**
	 * Steering values for a body style, with NULL fkBodyStyle profiles tolerated.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_BODYSTYLE =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL) "
			 + "ORDER BY STR.Description";

	/**
	 * Body style plus chassis window for steering.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_BODYSTYLE_AND_CHASSINO =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
			 + "ORDER BY STR.Description";

	/**
	 * Steering values for a transmission, with NULL fkTransmission profiles tolerated.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_TRANSMISSION =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) " 
			 + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) "
			 + "ORDER BY STR.Description";

	/**
	 * Transmission plus chassis window for steering.
	 */
	public final String STEERING_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_TRANSMISSION_AND_CHASSINO =
			   "SELECT DISTINCT STR.Id, STR.Cid, STR.Description "
			 + "FROM dbo.Steering STR "
			 + "INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering "
			 + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
			 + "AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) "
			 + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
			 + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
			 + "ORDER BY STR.Description";

	/**
	 * Steering description to id by exact match.
	 */
	public final String STEERING_FETCH_ID_BY_DESCRIPTION =
			"SELECT id FROM Steering WHERE description = ?";

	/**
	 * Steering cid to id.
	 */
	public final String STEERING_FETCH_ID_BY_CID =
			"SELECT id FROM Steering WHERE cid = ?";
	
	/**
	 * Full steering row by id.
	 */
	public final String STEERING_FETCH_BY_ID =
			"SELECT id, Cid, Description from Steering WHERE id = ?";

	//*****************************************************************************
	//BEGIN TRANSMISSION SQL
	//*****************************************************************************
	
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR =
		       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
		     + "FROM dbo.Transmission TRANS "
		     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
		     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
		     + "ORDER BY TRANS.Description";
	
	/**
	 * Transmission options by chassis window only; bind order is partner group, model, chassis,
	 * chassis.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_AND_CHASSINO = 
		       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
		     + "FROM dbo.Transmission TRANS "
		     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
		     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
		     + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
		     + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
		     + "ORDER BY TRANS.Description";
			 
	/**
	 * Transmissions for an engine by strict equality, so profiles with a NULL fkEngine are
	 * excluded. The model-year list is written as IN (#) with a space before the parenthesis.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_ENGINE =
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear "
	     + "IN (#) AND VP.fkEngine = ?  ORDER BY TRANS.Description";
	
	/**
	 * Engine plus chassis window, bound as partner group, model, engine, chassis, chassis.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_ENGINE_AND_CHASSINO = 
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
	     + "AND VP.fkEngine = ? "
	     + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
	     + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
	     + "ORDER BY TRANS.Description";
	
	/**
	 * Transmissions for a body style by strict equality; a NULL fkBodyStyle never matches.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_BODYSTYLE =
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
	     + "AND VP.fkBodyStyle = ?  ORDER BY TRANS.Description";
	
	/**
	 * Body style plus chassis window for transmissions.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_BODYSTYLE_AND_CHASSINO = 
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
	     + "AND VP.fkBodyStyle = ? "
	     + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
	     + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
	     + "ORDER BY TRANS.Description";
	
	
	/**
	 * Transmissions for a steering value by strict equality.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR_AND_STEERING =
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
	     + "AND VP.fkSteering = ?  ORDER BY TRANS.Description";
	
	/**
	 * Steering plus chassis window for transmissions; the exclusive bounds mean equal chassis
	 * values fall outside the window.
	 */
	public final String TRANSMISSION_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_MODELYEAR_STEERING_AND_CHASSINO = 
	       "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description "
	     + "FROM  dbo.Transmission TRANS "
	     + "INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission "
	     + "WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) "
	     + "AND VP.fkSteering = ?  "
	     + "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " 
	     + "AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "
	     + "ORDER BY TRANS.Description";
	
	/**
	 * Transmission description to id by exact match.
	 */
	public final String TRANSMISSION_FETCH_ID_BY_DESCRIPTION = 
		       "SELECT id FROM Transmission WHERE description = ?";

	/**
	 * Transmission cid to id.
	 */
	public final String TRANSMISSION_FETCH_ID_BY_CID =
			"SELECT id FROM Transmission WHERE cid = ?";

	/**
	 * Full transmission row by id.
	 */
	public final String TRANSMISSION_FETCH_BY_ID =
			"SELECT id, Cid, Description from Transmission WHERE id = ?";
	
	//*****************************************************************************
	//BEGIN USER_SHOPPINGLISTS SQL
	//*****************************************************************************
	
	public final String USERSHOPPINGLIST_FETCH_BY_ID = 
			   "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber "
			 + "FROM       User_ShoppingLists "
			 + "WHERE     Id = ?";
	
	//*****************************************************************************
	//BEGIN VEHICLEMODEL SQL
	//*****************************************************************************

	public final String VEHICLEMODEL_FETCH_BY_PARTNERGROUP = 
		       "SELECT  VM.Id, VM.Cid, VM.Description,VM.ImagePath "
		     + "FROM VehicleModel VM where vm.id in "
		     + "(select VP.fkVehicleModel from VehicleProfile VP WHERE VP.fkPartnerGroup=?) "
		     + "order by vm.description desc";
	
	/**
	 * Lists every vehicle model cid with no filter, DISTINCT or ordering. By contrast, the query
	 * above it picks models through a subquery on VehicleProfile, so each model appears once
	 * however many profiles reference it, ordered by description descending.
	 */
	public final String VEHICLE_MODEL_FETCH_ALL_CIDS = 
		       "SELECT cid FROM vehicleModel";
	
	/**
	 * Filters on id, not cid, and returns id, cid, description and imagepath for one vehicle
	 * model.
	 */
	public final String VEHICLEMODEL_CID_SINGLE_FETCH = 
		       "SELECT id, cid, description,imagepath FROM VehicleModel WHERE id = ?";

	/**
	 * Vehicle model description to id by exact match.
	 */
	public final String VEHICLEMODEL_FETCH_ID_BY_DESCRIPTION =
			"SELECT id FROM VehicleModel WHERE description = ?";

	/**
	 * Vehicle model cid to id.
	 */
	public final String VEHICLEMODEL_FETCH_ID_BY_CID =
			"SELECT id FROM VehicleModel WHERE cid = ?";

	//*****************************************************************************
	//BEGIN VEHICLEPROFILE SQL
	//*****************************************************************************
	
	public final String VEHICLEPROFILE_FETCH =
			"select V.Id, V.Title, V.ChassisNoFrom, V.ChassisNoTo, V.fkNodeECU, " 
			+ "V.fkVehicleModel, V.fkBodyStyle, V.fkSteering, V.fkTransmission, "
			+ "V.fkSuspension, V.fkEngine, V.fkStructureWeek, V.fkBrakeSystem, "
			+ "V.fkPartnerGroup, V.fkModelYear,V.fkSpecialVehicle " 
			+ "from vehicleprofile V where V.Id = ?";
	
	/**
	 * Profile ids for one model, one model year (a single ? value, not an IN list) and one partner
	 * group, restricted to rows whose FolderLevel is 3. Bind order: model, year, partner group.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_PARTNERGROUP =
			   "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ?"
		     + " AND fkModelYear = ? AND FolderLevel = 3 AND fkPartnergroup = ? ";
	
	/**
	 * Profile ids at FolderLevel 3 for a model, a year and an engine. Unlike the previous query
	 * there is no partner group condition, so matching profiles of every partner group are
	 * returned.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_ENGINE =
			   "SELECT Id FROM VehicleProfile "
		     + "WHERE fkVehicleModel = ? AND fkModelYear = ? "
		     + "AND FolderLevel = 3 AND fkEngine = ?";
	
	/**
	 * Same lookup keyed on transmission; bind order is model, year, transmission.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_TRANSMISSION =
			   "SELECT Id FROM VehicleProfile "
		     + "WHERE fkVehicleModel = ? AND fkModelYear = ? "
		     + "AND FolderLevel = 3 AND fkTransmission = ?";	   
	
	/**
	 * Same lookup keyed on steering.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_STEERING =
			   "SELECT Id FROM VehicleProfile "
		     + "WHERE fkVehicleModel = ? AND fkModelYear = ? "
		     + "AND FolderLevel = 3 AND fkSteering = ?";
	
	/**
	 * Same lookup keyed on body style.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_BODYSTYLE =
			    "SELECT Id FROM VehicleProfile "
			  + "WHERE fkVehicleModel = ? AND fkModelYear = ? "
			  + "AND FolderLevel = 3 AND fkBodyStyle = ?";	  
	
	/**
	 * Same lookup keyed on special vehicle, the only place here where fkSpecialVehicle is used as
	 * a filter.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_SPECIALVEHICLE =
		   	    "SELECT Id FROM VehicleProfile "
		   	  + "WHERE fkVehicleModel = ? AND fkModelYear = ? "
		   	  + "AND FolderLevel = 3 AND fkSpecialVehicle = ?";
	
	/**
	 * Finds open-ended profiles (ChassisNoTo NULL) whose ChassisNoFrom is at or below the bound
	 * value, highest start first. With starts 100 and 300 and a chassis of 350, the profile
	 * starting at 300 comes first; with 250, only the one starting at 100 matches.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_CHASSINOFROM = 
			      "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ?"
		        + " AND fkModelYear = ? AND FolderLevel = 3 AND ChassisNoFrom <= ? "
		        + "AND ChassisNoTo IS NULL order by ChassisNoFrom DESC";
	
	/**
	 * Mirror of the previous query: profiles with no lower bound whose ChassisNoTo is at or above
	 * the value, smallest end first. With ends 200 and 400 and a chassis of 150, the profile
	 * ending at 200 comes first; with 300, only the one ending at 400 matches.
	 */
	public final String VEHICLEPROFILE_FETCH_BY_VEHICLEMODEL_MODELYEAR_AND_CHASSINOTO = 
			      "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ?"
			    + " AND fkModelYear = ? AND FolderLevel = 3 AND ChassisNoTo >= ? "
			    + "AND ChassisNoFrom IS NULL order by ChassisNoTo";
	
	//*****************************************************************************
	//BEGIN VEHICLE SQL
	//*****************************************************************************
	 /* This will fetch the vehicle using the vehicleprofile id */
	public final String VEHICLE_FETCH_BY_VEHICLEPROFILEID =
			   "SELECT VehicleProfile.Id AS vehicleprofileid, " 
		     + "VehicleProfile.Description AS vehicleProfileDescription, "
		     + "VehicleProfile.fkVehicleModel," 
		     + "VehicleModel.Cid AS vmCid, " 
		     + "VehicleModel.Description AS vmDesc,"
		     + "VehicleModel.ImagePath AS imagePath, "
		     + "VehicleProfile.fkModelYear," 
		     + "ModelYear.Cid AS myCid," 
		     + "ModelYear.Description AS myDesc, "
		     + "VehicleProfile.fkEngine,Engine.Cid as EngineCid, " 
		     + "Engine.Description AS engineDesc, " 
		     + "VehicleProfile.fkTransmission,Transmission.Cid AS transmissionCid,Transmission.Description AS transDesc, " 
		     + "VehicleProfile.fkSteering,Steering.Cid AS steerCid ,Steering.Description AS steerDesc, " 
		     + "VehicleProfile.fkBodyStyle,BodyStyle.Cid AS bsCid, BodyStyle.Description AS bsDesc, " 
		     + "VehicleProfile.fkSpecialVehicle,SpecialVehicle.Cid AS bsCid, SpecialVehicle.Description AS bsDesc " 
		     + "FROM VehicleProfile " 
		     + "INNER JOIN VehicleModel ON VehicleProfile.fkVehicleModel = VehicleModel.Id " 
		     + "LEFT OUTER JOIN Engine ON VehicleProfile.fkEngine = Engine.Id " 
		     + "LEFT OUTER JOIN ModelYear ON VehicleProfile.fkModelYear = ModelYear.Id "
		     + "LEFT OUTER JOIN Transmission ON VehicleProfile.fkTransmission = Transmission.Id " 
		     + "LEFT OUTER JOIN BodyStyle ON VehicleProfile.fkBodyStyle = BodyStyle.Id " 
		     + "LEFT OUTER JOIN Steering ON VehicleProfile.fkSteering = Steering.Id " 
		     + "LEFT OUTER JOIN SpecialVehicle ON VehicleProfile.fkSpecialVehicle = SpecialVehicle.Id " 
		     + "WHERE VehicleProfile.Id = ?";
	
	//*****************************************************************************
	//BEGIN VIN SQL
	//*****************************************************************************
	
	public String VIN_FETCHBYPARTNERGRPID = "{call dbo.getVINComponentsByPartnerGroupId(?, ?)}";
	
	/**
	 * Variant-code rows linked to one engine, including their ObjVersion column. There is no
	 * ordering, so several matching rows come back in database order.
	 */
	public final String VIN_VARIANT_CODE_BY_ENGINE = 
				   "SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion "
				 + "FROM VINVariantCodes "
				 + "WHERE (fkEngine = ?)";
	
	/**
	 * Same columns and table, keyed on transmission instead of engine.
	 */
	public final String VIN_VARIANT_CODE_BY_TRANSMISSION = 
				   "SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion "
				 + "FROM VINVariantCodes "
				 + "WHERE (fkTransmission = ?)";
	
	/**
	 * Calls the scalar function getProfileNavTitle with one argument and returns its value as a
	 * single-column row. The bracketed three-part name fixes the BaseData database and dbo schema,
	 * so it resolves there whatever the connection's current database is.
	 */
	public final String GET_PROFILE_NAV_TITLE_FUNCTION = 
			"SELECT [BaseData].[dbo].[getProfileNavTitle](?)";
}
