/*
 * Holds the SQL text for a drill-down over symptom data, where each query narrows by one more key
 * than the one before: symptom type, then function group 1, function group 2 and component
 * function, ending in full symptom rows. The fields are instance constants, so a caller needs an
 * object of this package-private class to read them. Question marks are JDBC positional
 * parameters, bound in the order they appear. The '#' inside IN (...) is not a JDBC marker, so it
 * must be replaced by a value list before the text can run. The concatenated pieces end in spaces
 * so keywords stay apart when joined.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.dao;

class SQLStatement {

	/**
	 * One parameter, the language identifier; returns each symptom-type text with its key, limited
	 * to the 'STY' category, with DISTINCT dropping duplicate join rows.
	 */
	public final String GET_SYMPTOMTYPE =
		"SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_SymptomType "+ 
		"FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN "+ 
		"          T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T190_Text.id = T158_Symptom_CSC.fkT190_Text_SymptomType INNER JOIN "+ 
		"          T193_Language ON T191_TextData.fkT193_Language = T193_Language.id "+ 
		"WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'STY')";
	
	/**
	 * Parameters in order are the language identifier and a symptom-type key from GET_SYMPTOMTYPE;
	 * rows are sorted by the function-group-1 key, not by text.
	 */
	public final String GET_FUNCTIONGROUP_1 =
		"SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT194_FunctionGroup_1 "+
		"FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN "+
		"          T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id "+ 
		"INNER JOIN           T194_FunctionGroup_1 ON T190_Text.id = T194_FunctionGroup_1.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T194_FunctionGroup_1.id = T158_Symptom_CSC.fkT194_FunctionGroup_1 "+ 
		"WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'FG1') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) "+
		"ORDER BY T158_Symptom_CSC.fkT194_FunctionGroup_1";
	
	/**
	 * Parameters in order are the language identifier, the symptom-type key and the
	 * function-group-1 key.
	 */
	public final String GET_FUNCTIONGROUP_2 =
		"SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT196_FunctionGroup_2 "+ 
		"FROM      T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN "+
		"          T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id "+ 
		"INNER JOIN           T196_FunctionGroup_2 ON T190_Text.id = T196_FunctionGroup_2.fkT190_Text INNER JOIN           T158_Symptom_CSC ON T196_FunctionGroup_2.id = T158_Symptom_CSC.fkT196_FunctionGroup_2 "+
		"WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'FG2') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND "+
		"          (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) "+
		"\t\tORDER BY T158_Symptom_CSC.fkT196_FunctionGroup_2";
	
	/**
	 * Binds four parameters: language, symptom type, function group 1 and function group 2.
	 * T190_Text is joined again as T190_Text_1, tied to the same category and to the text the text
	 * data belongs to. Unlike the group queries, rows are sorted by display text.
	 */
	public final String GET_COMPONENT = 
		"SELECT DISTINCT T191_TextData.data, T158_Symptom_CSC.fkT190_Text_CompFunc "+ 
		"FROM         T192_TextCategory INNER JOIN           T190_Text ON T192_TextCategory.id = T190_Text.fkT192_TextCategory INNER JOIN "+
		"          T191_TextData ON T190_Text.id = T191_TextData.fkT190_Text INNER JOIN           T193_Language ON T191_TextData.fkT193_Language = T193_Language.id "+ 
		"INNER JOIN           T190_Text T190_Text_1 ON T192_TextCategory.id = T190_Text_1.fkT192_TextCategory AND T191_TextData.fkT190_Text = T190_Text_1.id INNER JOIN "+
		"          T158_Symptom_CSC ON T190_Text_1.id = T158_Symptom_CSC.fkT190_Text_CompFunc "+ 
		"WHERE     (T193_Language.identifier = ?) AND (T192_TextCategory.identifier = 'CAF') AND (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND "+
		"          (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) AND (T158_Symptom_CSC.fkT196_FunctionGroup_2 = ?) ORDER BY T191_TextData.data";
	
	/**
	 * Binds eleven parameters. Positions 1 to 7 are the language for each dbo.GetTextFromLang call
	 * in the select list, and positions 8 to 11 are the symptom type, function group 1, function
	 * group 2 and component function keys. The join also requires the function-group-2 row to
	 * belong to the same function-group-1 row.
	 */
	public final String GET_CSC_SYMPTOM =   
		"SELECT DISTINCT        T158_Symptom_CSC.CSC, T158_Symptom_CSC.id, T158_Symptom_CSC.status, dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Deviation,?) AS Deviation,"+       
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_1, ?) AS Condition_1,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_2, ?) AS Condition_2,"+ 
		"         dbo.GetTextFromLang(T196_FunctionGroup_2.fkT190_Text, ?) AS funcgroup2text, dbo.GetTextFromLang(T194_FunctionGroup_1.fkT190_Text, ?) AS funcgroup1text, "+
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_SymptomType, ?) AS symptomtype, "+        
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_CompFunc, ?) AS compFunc, T158_Symptom_CSC.fkT194_FunctionGroup_1, T158_Symptom_CSC.fkT196_FunctionGroup_2 "+  
		" \tFROM         T158_Symptom_CSC INNER JOIN        "+
		"T196_FunctionGroup_2 ON T158_Symptom_CSC.fkT196_FunctionGroup_2 = T196_FunctionGroup_2.id INNER JOIN        "+
		"T194_FunctionGroup_1 ON T158_Symptom_CSC.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id AND         "+
		"T196_FunctionGroup_2.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id "+ 
		"\t   WHERE     (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) AND        "+
		"(T158_Symptom_CSC.fkT196_FunctionGroup_2 = ?) AND (T158_Symptom_CSC.fkT190_Text_CompFunc = ?)";
	
	/**
	 * Uses the same select list as GET_CSC_SYMPTOM, so positions 1 to 7 still take the language.
	 * Rows are picked by symptom id once '#' is replaced, and any ? put there is numbered from 8.
	 */
	public final String GET_CSC_SYMPTOM_BY_IDS =
		"SELECT DISTINCT        T158_Symptom_CSC.CSC, T158_Symptom_CSC.id, T158_Symptom_CSC.status, dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Deviation,?) AS Deviation,"+       
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_1, ?) AS Condition_1,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_2, ?) AS Condition_2,"+ 
		"         dbo.GetTextFromLang(T196_FunctionGroup_2.fkT190_Text, ?) AS funcgroup2text, dbo.GetTextFromLang(T194_FunctionGroup_1.fkT190_Text, ?) AS funcgroup1text, "+
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_SymptomType, ?) AS symptomtype, "+        
		"        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_CompFunc, ?) AS compFunc, T158_Symptom_CSC.fkT194_FunctionGroup_1, T158_Symptom_CSC.fkT196_FunctionGroup_2 "+  
		"\tFROM         T158_Symptom_CSC INNER JOIN        "+
		"T196_FunctionGroup_2 ON T158_Symptom_CSC.fkT196_FunctionGroup_2 = T196_FunctionGroup_2.id INNER JOIN        "+
		"T194_FunctionGroup_1 ON T158_Symptom_CSC.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id AND         "+
		"T196_FunctionGroup_2.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id WHERE   (T158_Symptom_CSC.id IN (#))";
	
	
	/**
	 * Maps CSC codes to symptom ids; with no ? markers, the '#' list is its only input.
	 */
	public final String GET_CSC_SYMPTOM_IDS_BY_CODES =
		"SELECT     id, CSC "+
		"FROM         T158_Symptom_CSC "+
		"WHERE     (CSC IN (#)) ";
		
	
	/**
	 * JDBC call escape syntax for the stored procedure SearchCSC, which takes three parameters.
	 */
	public final String GET_SEARCH_RESULT = 
		"{call SearchCSC(?, ?, ?)}";
}
