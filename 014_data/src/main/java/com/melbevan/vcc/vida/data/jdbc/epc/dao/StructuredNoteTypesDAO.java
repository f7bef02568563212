/*
 * Finds the structured note type ids whose param equals a given exterior color code or upholstery
 * code. It reads every note type row and returns a map from each matched code to its type id. A
 * code with no matching row is absent from the map.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StructuredNoteTypesDAO {

	private SQLStatement sql;

	public StructuredNoteTypesDAO(SQLStatement mySql) {
		this.sql = mySql;
	}

	private StructuredNoteTypesDAO() {

	}

	//        "ehyInvCode" is exterior color code, "IntCode" is upholstery Code
	public Map fetchStructuredNoteTypes(String ehyInvCode, String IntCode)
			throws SQLException {
		Map<String, String> strucNoteValues = new HashMap<String, String>();
		ResultCreator rsc = new ResultCreator();
		String query = sql.EPC_FETCH_STRUCTURED_NOTE_TYPES;
		// Empty list, because the query has no parameters.
		ArrayList cParams = new ArrayList();
		DataSet dataSet = rsc.getResult(this.getClass(), query, cParams);

		while (dataSet.hasCurrentRow()) {
			RowSet aRowSet = dataSet.getCurrentRow();
			String id = aRowSet.getString(0);
			String param = aRowSet.getString(1);
			// The exterior code is tested first, so a param equal to both codes is filed only
			// under the exterior code. A later row with the same param overwrites the id stored
			// earlier.
			if (ehyInvCode != null && ehyInvCode.equals(param)) {
				strucNoteValues.put(ehyInvCode, id);
			} else if (IntCode != null && IntCode.equals(param)) {
				strucNoteValues.put(IntCode, id);
			}
			dataSet.moveToNextRow();
		}
		return strucNoteValues;
	}
	

}
