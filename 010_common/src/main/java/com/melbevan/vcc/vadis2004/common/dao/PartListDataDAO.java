/*
 * Loads the parts of one stored part list, adding to each part a description in the requested
 * language and a vehicle profile title. getUserPartListData builds a fixed query with two
 * parameters and hands it to ResultCreator. It then walks the returned DataSet row by row, copying
 * columns by position into PartListDataVO objects. The readOnly flag, which only the protected
 * constructor sets, is passed on to ResultCreator.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.PartListDataVO;
import com.melbevan.vcc.vadis2004.common.vo.PartListQueryVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * PartListDataDAO is a DAO class for the vo class PartListDataVO.
 */
public class PartListDataDAO {

    Logger log = Logger.getLogger(PartListDataDAO.class);
    /**
     * Stays false unless the two-argument constructor is used; its only use here is as the
     * argument to ResultCreator.
     */
    private boolean readOnly = false;

    SQLStatements sql;

    private PartListDataDAO() {
    }

    /**
     * PartListDataDAO constructor.
     * @param someSql SQLStatements
     */
    public PartListDataDAO(SQLStatements someSql) {
        sql = someSql;
    }

    /**
     * PartListDataDAO constructor.
     * @param someSql SQLStatements
     * @param readOnlyNew boolean
     */
    protected PartListDataDAO(SQLStatements someSql, boolean readOnlyNew) {
        this(someSql);
        // Assigned after this(someSql), so sql is already set when the flag is stored.
        readOnly = readOnlyNew;
    }

    /**
     * Retrieve data.
     *
     * @param partListQueryVO PartListQueryVO
     * @return ArrayList PartListDataVO
     * @throws SQLException if a database error occurs
     */
    public List getUserPartListData(PartListQueryVO partListQueryVO) throws SQLException {
        log.debug("Starting getUserPartListData");
        List answer = new ArrayList();
        
    	// PartItems and Lexicon are inner-joined to each other, and that pair is then left-joined
    	// to the parts table. A part with no matching item, or no Lexicon row in the requested
    	// language, therefore still appears, with a null nonManualPartDesc. The first placeholder
    	// is the language and the second is the list id.
    	String query = "SELECT user_shoppingListParts.id, " +
			"user_shoppingListParts.isAddedManually, " +
			"user_shoppingListParts.partNumber, " +
			"user_shoppingListParts.sectionCode, " +
			"user_shoppingListParts.chassisNumber, " +
			"user_shoppingListParts.vin, " +
			"user_shoppingListParts.registrationNumber, " +
			"user_shoppingListParts.isSoftwareProduct, " +
			"user_shoppingListParts.isAddedToSoftwareManager, " +
			"user_shoppingListParts.description, " +
			"user_shoppingListParts.quantity, " +
			"user_shoppingListParts.price, " +
			"user_shoppingListParts.jobnumber, " +
			"user_shoppingListParts.partsPrefix, " +
			"user_shoppingListParts.selectedVehicleProfile, " +
    		"e3c_data.dbo.Lexicon.description as nonManualPartDesc "+
    		", BaseData.dbo.GetProfilesFullTitle(SelectedVehicleProfile) as ProfileDesc FROM user_shoppingListParts " +
    			" WITH (NOLOCK) LEFT JOIN e3c_data.dbo.PartItems " +
    			" WITH (NOLOCK) INNER JOIN e3c_data.dbo.Lexicon " +
    			" WITH (NOLOCK) ON e3c_data.dbo.PartItems.DescriptionId = e3c_data.dbo.Lexicon.DescriptionId AND e3c_data.dbo.Lexicon.fkLanguage = ?" +
    			" ON PartNumber = e3c_data.dbo.PartItems.ItemNumber" +
    		" WHERE fkShoppingList = ? ORDER BY user_shoppingListParts.Id";
        
        ResultCreator rsc = new ResultCreator(readOnly);
        List queryList = new ArrayList();
        // Parameters are added in placeholder order: the language code for the Lexicon join, then
        // the part list id for the WHERE clause.
        queryList.add(partListQueryVO.getEnigamLanguageCode());
        queryList.add(partListQueryVO.getFkPartListId());
        DataSet dataSet = rsc.getResult(getClass(), query, queryList);
        PartListDataVO temp = null;
        RowSet currentRow = null;

        /*
         * For each row in user_shoppingListParts that matches the given part list id, create a part list data VO.
         */
        log.debug("Mapping from dataSet to List of VO:s");
        while (dataSet.hasCurrentRow()) {
            // Columns are read by position, starting again at 0 for each row, so the setters must
            // follow the SELECT list exactly. For example, index 14 is selectedVehicleProfile, 15
            // is nonManualPartDesc and 16 is ProfileDesc. Adding or reordering a selected column
            // means changing this sequence to match.
            int columnIndex = 0;
            temp = new PartListDataVO();
            currentRow = dataSet.getCurrentRow();

            temp.setId(currentRow.getString(columnIndex++));
            temp.setIsAddedManually(currentRow.getString(columnIndex++));
            temp.setPartNumber(currentRow.getString(columnIndex++));
            temp.setSectionCode(currentRow.getString(columnIndex++));
            temp.setChassisNumber(currentRow.getString(columnIndex++));
            temp.setVin(currentRow.getString(columnIndex++));
            temp.setRegistrationNumber(currentRow.getString(columnIndex++));
            temp.setIsSoftwareProduct(currentRow.getString(columnIndex++));
            temp.setIsAddedToSoftwareManager(currentRow.getString(columnIndex++));
            temp.setDescription(currentRow.getString(columnIndex++));
            temp.setQuantity(currentRow.getString(columnIndex++));
            temp.setPrice(currentRow.getString(columnIndex++));
            temp.setJobnumber(currentRow.getString(columnIndex++));
            temp.setPartsPrefix(currentRow.getString(columnIndex++));
            temp.setSelectedVehicleProfile(currentRow.getString(columnIndex++));
            temp.setNonManualPartDesc(currentRow.getString(columnIndex++));
            temp.setProfileDesc(currentRow.getString(columnIndex++));
            answer.add(temp);

            // Advancing the row is what lets hasCurrentRow become false after the last row, which
            // ends the loop.
            dataSet.moveToNextRow();
        }
        log.debug("Ending getUserPartListData returning " + dataSet.numberOfRows + " rows");
        return answer;
    }
}
