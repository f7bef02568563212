/*
 * Loads the localized entries of a four-level symptom browsing tree: symptom types, first-level
 * function groups, second-level function groups and component functions. Each entry comes from
 * texts that symptom rows actually reference. Each level's query narrows by the ids chosen at the
 * levels above, passed in the same order as the SQL placeholders. Every method hands its SQL and
 * parameter list to a new ResultCreator and walks the returned DataSet row by row. Each row
 * becomes a CscTocObjectVO tagged with its level as a string from "1" to "4", plus the row's id
 * and text.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.ComponentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscTocObjectVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.Functiongroup2QueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.FunctiongroupQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.SymptomtypeQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CscTocDAO {
	/**
	 * Handed in by the factory. The methods shown build their own ResultCreator on each call.
	 */
	SQLStatement sql;

	private CscTocDAO() {
	}

	CscTocDAO(SQLStatement sql) {
		this.sql = sql;
	}

	/**
	 * Level "1": every symptom type text in the given language that some symptom row uses. There
	 * is no ORDER BY, so row order is left to the database.
	 */
	public List<CscTocObjectVO> getSymptomtype(SymptomtypeQueryVO query)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		// The list order must match the placeholder order in the SQL. Here the language is the
		// only value.
		al.add(0, query.getISOLanguage());
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_SymptomType FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN           T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T190_Text.id = T158_Symptom_CSC.fkT190_Text_SymptomType INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'STY')", al);
		// The loop reads the current row before advancing, so the DataSet has to start on its
		// first row. Zero rows returns an empty list.
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			// Index 0 is the text and index 1 the id, matching the two selected columns. The VO
			// receives the level, then the id, then the text.
			retList.add(new CscTocObjectVO("1", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}

	/**
	 * Level "2": first-level function groups used by symptoms of the chosen symptom type, ordered
	 * by group id.
	 */
	public List<CscTocObjectVO> getFunctionGroup(FunctiongroupQueryVO query)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		al.add(0, query.getISOLanguage());
		// The numeric symptom type id is bound as its decimal string, so 12 becomes "12".
		al.add(1, String.valueOf(query.getSymptomtypeId()));
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT194_FunctionGroup_1 FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN           T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id INNER JOIN           T194_FunctionGroup_1 ON T190_Text.id = T194_FunctionGroup_1.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T194_FunctionGroup_1.id = T158_Symptom_CSC.fkT194_FunctionGroup_1 WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'FG1') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) ORDER BY T158_Symptom_CSC.fkT194_FunctionGroup_1", al);
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			retList.add(new CscTocObjectVO("2", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}

	/**
	 * Level "3": second-level function groups under the chosen symptom type and first-level group,
	 * ordered by group id.
	 */
	public List<CscTocObjectVO> getFunctionGroup2(Functiongroup2QueryVO query)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		al.add(0, query.getISOLanguage());
		al.add(1, String.valueOf(query.getSymptomtypeId()));
		// Values follow the placeholders in order: language, then symptom type, then first-level
		// group.
		al.add(2, String.valueOf(query.getFuncgroupId()));
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT196_FunctionGroup_2 FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN           T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id INNER JOIN           T196_FunctionGroup_2 ON T190_Text.id = T196_FunctionGroup_2.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T196_FunctionGroup_2.id = T158_Symptom_CSC.fkT196_FunctionGroup_2 WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'FG2') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND           (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) \t\tORDER BY T158_Symptom_CSC.fkT196_FunctionGroup_2",
				al);
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			retList.add(new CscTocObjectVO("3", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}

	/**
	 * Level "4": component functions under the full chain of three parent ids, sorted by their
	 * text rather than by id.
	 */
	public List<CscTocObjectVO> getComponent(ComponentQueryVO query)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		// Four values bind in placeholder order: language, symptom type, first-level group, then
		// second-level group.
		al.add(0, query.getISOLanguage());
		al.add(1, String.valueOf(query.getSymptomtypeId()));
		al.add(2, String.valueOf(query.getFuncgroupId()));
		al.add(3, String.valueOf(query.getFuncgroup2Id()));

		ResultCreator rc = new ResultCreator();
		// The alias T190_Text_1 ties the category-filtered text to the component function that the
		// symptom row points to.
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_CompFunc FROM         T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN           T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id INNER JOIN           T190_Text T190_Text_1 ON T192_TextCategory.id = T190_Text_1.fkT192_TextCategory AND T191_TextData.fkT190_Text = T190_Text_1.id INNER JOIN           T158_Symptom_CSC ON T190_Text_1.id = T158_Symptom_CSC.fkT190_Text_CompFunc WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'CAF') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND           (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) AND (T158_Symptom_CSC.fkT196_FunctionGroup_2 = ?) ORDER BY T191_TextData.data", al);
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			retList.add(new CscTocObjectVO("4", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}


	/**
	 * Every component and function text (category CAF) in the given language, tagged as level
	 * "4" and sorted by text.
	 */
	public List<CscTocObjectVO> getComponentAndFunction(SymptomtypeQueryVO query)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		// Only the language is bound, and no parent ids narrow the rows. DISTINCT keeps one row
		// per text and id pair, even when many symptoms share it.
		al.add(0, query.getISOLanguage());
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_CompFunc FROM T192_TextCategory INNER JOIN T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN T158_Symptom_CSC ON T190_Text.id = T158_Symptom_CSC.fkT190_Text_CompFunc INNER JOIN T193_Language ON T191_TextData.fkT193_Language = T193_Language.id WHERE (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'CAF') ORDER BY T191_TextData.data", al);
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			retList.add(new CscTocObjectVO("4", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}

	/**
	 * The symptom types (category STY) that the given component function has in the symptom
	 * codes, in the given language, tagged as level "1".
	 */
	public List<CscTocObjectVO> getSymptomTypesForCompFunc(String componentFunctionId, String langIdentifier)
			throws SQLException {
		ArrayList<CscTocObjectVO> retList = new ArrayList<CscTocObjectVO>();
		ArrayList<String> al = new ArrayList<String>();
		al.add(0, langIdentifier);
		// The component function id goes second because the second placeholder is the
		// fkT190_Text_CompFunc filter.
		al.add(1, componentFunctionId);
		ResultCreator rc = new ResultCreator();
		DataSet ds = rc.getResult(this.getClass(), "SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_SymptomType FROM T192_TextCategory INNER JOIN T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN T158_Symptom_CSC ON T190_Text.id = T158_Symptom_CSC.fkT190_Text_SymptomType INNER JOIN T193_Language ON T191_TextData.fkT193_Language = T193_Language.id WHERE (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'STY') AND (T158_Symptom_CSC.fkT190_Text_CompFunc = ?)", al);
		for (int i = 0; i < ds.getNumberOfRows(); i++) {
			RowSet rs = ds.getCurrentRow();
			// Uses the same level tag "1" and column layout as getSymptomtype, so both produce
			// symptom-type entries of the same shape.
			retList.add(new CscTocObjectVO("1", rs.getString(1), rs
					.getString(0)));
			ds.moveToNextRow();
		}
		return retList;
	}

}
