package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * DAO used to find the vehicle profiles present in the effectivity tree
 *  
 */
public class EffTreeDAO {
    // Reference to the sql contained
    SQLStatement sql;

    private static Logger log = Logger.getLogger(
            EffTreeDAO.class);

    private EffTreeDAO() {
    }

    /**
     * Constructor
     * 
     * @param sql
     *            SQLStatement
     */
    EffTreeDAO(SQLStatement sql) {
        this.sql = sql;
    }

	/**
	 * Return a collection of all profile ids which may be found in effectivity statements.
	 * The profile ids are only returned if they may be found one or more EffectivityTree records.
	 * 
	 * @param profileIdColl
	 * @return the profile ids found in the EffectivityTree
	 */
	public Collection getEffectivtyProfiles(
		Collection profileIdColl) throws SQLException {

		// The query text is built by string substitution, not parameter binding, so each profile
		// id is escaped and quoted here before insertion.
		Collection answer = new ArrayList();

		String sqlSt =
			"SELECT VehicleProfile FROM EffectivityTree WHERE (VehicleProfile IN (#))";

		ResultCreator rc = new ResultCreator();

		// double any quote so a profile id cannot end the string literal
		Collection escapedProfileIds = new ArrayList();
		for(Iterator it = profileIdColl.iterator(); it.hasNext();) {
			Object profileId = it.next();
			// Non-String ids are added unchanged and end up quoted through their string form.
			escapedProfileIds.add(
				profileId instanceof String
					? ((String)profileId).replace("'", "''")
					: profileId);
		}

		// the parameter should be enclosed by ' '
		String validProfileString =
			StringFormatting.toStringWithDelimeter(
				escapedProfileIds,
				"','");

		// Wraps the list in outer quotes, e.g. ids A and B's give 'A','B''s'. An empty collection
		// gives '' and so matches only an empty profile id.
		validProfileString = "'" + validProfileString + "'";
		log.debug("String to Query " + validProfileString);
		String sqlStTot =
			StringFormatting.replace(sqlSt, "#", validProfileString);

		DataSet ds = rc.getResult(getClass(), sqlStTot);
		log.debug("Query done");

		while (ds.hasCurrentRow()) {
			RowSet rs = ds.getCurrentRow();
			// The profile is read from the first column of each row; a profile that occurs in
			// several records is added once per record.
			answer.add(rs.getString(0));

			ds.moveToNextRow();
		}
		log.debug(
			"Profiles in " + profileIdColl.size() + " give profiles out " + answer.size());
		return answer;
	}
}
