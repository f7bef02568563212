/*
 * Reads and writes rows of user_shoppingListParts. Reads go through ResultCreator DataSets and are
 * mapped by column position. Writes open a JDBC connection through getConnection, which picks
 * read-only or read-write from the readOnly flag, bind a PreparedStatement and close the statement
 * and connection in finally. updatePart, removePart and deleteAllByShoppingList throw
 * OptimisticLockingException when no row is affected. Queries that take a list of ids expand a
 * single IN placeholder into one bound placeholder per id.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ShoppingListPartDAO {
    private SQLStatements sql;
    private static Logger log = Logger.getLogger(ShoppingListPartDAO.class);

    /**
     * Chooses the connection type in getConnection and the mode of each ResultCreator; defaults to
     * false.
     */
    private boolean readOnly = false;

    /**
     * Separator used between generated placeholders and in the id string that is logged.
     */
    private static final String LISTDELIM = ",";

    /**
     * Creates the DAO with the given statements.
     *
     * @param sql SQLStatements
     */
    ShoppingListPartDAO(SQLStatements sql) {
        this.sql = sql;
    }

    ShoppingListPartDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }

    @SuppressWarnings("unchecked")
    public List<ShoppingListPartVO> getShoppingListData(String shoppingListId, String languageId) throws SQLException, VidaException {
        List<ShoppingListPartVO> answer = new ArrayList<ShoppingListPartVO>();
        // Parts are left-joined to a PartItems/Lexicon pair that is inner-joined on the given
        // language, so a part with no catalogue entry still comes back with a null
        // nonManualPartDesc. ProfileDesc is computed by a database function. The language
        // placeholder comes before fkShoppingList in the text, so it is bound first.
        String query = "SELECT user_shoppingListParts.id, user_shoppingListParts.isAddedManually, user_shoppingListParts.partNumber, user_shoppingListParts.sectionCode, user_shoppingListParts.chassisNumber, user_shoppingListParts.vin, user_shoppingListParts.registrationNumber, user_shoppingListParts.isSoftwareProduct, user_shoppingListParts.isAddedToSoftwareManager, user_shoppingListParts.description, user_shoppingListParts.quantity, user_shoppingListParts.price, user_shoppingListParts.jobnumber, user_shoppingListParts.partsPrefix, user_shoppingListParts.selectedVehicleProfile, epc.dbo.Lexicon.description as nonManualPartDesc , BaseData.dbo.GetProfilesFullTitle(SelectedVehicleProfile) as ProfileDesc FROM user_shoppingListParts  WITH (NOLOCK) LEFT JOIN epc.dbo.PartItems  WITH (NOLOCK) INNER JOIN epc.dbo.Lexicon  WITH (NOLOCK) ON epc.dbo.PartItems.DescriptionId = epc.dbo.Lexicon.DescriptionId AND epc.dbo.Lexicon.fkLanguage = ? ON PartNumber = epc.dbo.PartItems.ItemNumber WHERE fkShoppingList = ? ORDER BY user_shoppingListParts.Id";
        ResultCreator rsc = new ResultCreator(readOnly);

        List<String> queryList = new ArrayList<>();
        queryList.add(languageId);
        queryList.add(shoppingListId);

        DataSet dataSet = rsc.getResult(this.getClass(), query, queryList);

        ShoppingListPartVO temp = null;
        RowSet currentRow = null;
        log.debug("Mapping from dataSet to List of VO:s");
        while (dataSet.hasCurrentRow()) {
            // Reset for each row and incremented once per setter, so the setter order must match
            // the 17 SELECT columns (indices 0 to 16); a new column needs its setter at the
            // matching position.
            int columnIndex = 0;
            temp = new ShoppingListPartVO();
            currentRow = dataSet.getCurrentRow();
            temp.setId(currentRow.getInt(columnIndex++));
            // Boolean.parseBoolean gives true only for the text "true" in any case; null or any
            // other text gives false.
            temp.setAddedManually(Boolean.parseBoolean(currentRow.getString(columnIndex++)));
            temp.setPartNumber(currentRow.getString(columnIndex++));
            temp.setSectionCode(currentRow.getString(columnIndex++));
            temp.setChassisNumber(currentRow.getString(columnIndex++));
            temp.setVin(currentRow.getString(columnIndex++));
            temp.setRegistrationNumber(currentRow.getString(columnIndex++));
            temp.setSoftwareProduct(Boolean.parseBoolean(currentRow.getString(columnIndex++)));
            temp.setAddedToSoftwareManager(Boolean.parseBoolean(currentRow.getString(columnIndex++)));
            temp.setDescription(currentRow.getString(columnIndex++));
            // Double.parseDouble throws on null or non-numeric text, so one bad quantity or price
            // aborts mapping of the whole list.
            temp.setQuantity(Double.parseDouble(currentRow.getString(columnIndex++)));
            temp.setPrice(Double.parseDouble(currentRow.getString(columnIndex++)));
            temp.setJobNumber(currentRow.getString(columnIndex++));
            temp.setPartsPrefix(currentRow.getString(columnIndex++));
            temp.setSelectedVehicleProfiles(currentRow.getString(columnIndex++));
            temp.setNonManualPartDesc(currentRow.getString(columnIndex++));
            temp.setProfileDesc(currentRow.getString(columnIndex++));
            answer.add(temp);
            dataSet.moveToNextRow();
        }
        return answer;
    }

    /**
     * Returns only software-product rows; each VO has only vin and part number filled in.
     */
    public List<ShoppingListPartVO> getShoppingListForSwMgr(String shoppingList) throws SQLException {
        List<ShoppingListPartVO> answer = new ArrayList<>();
        ResultCreator rsc = new ResultCreator(readOnly);
        // No ORDER BY, so the row order is whatever the database returns.
        String query = "SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 ";
        DataSet result = rsc.getResult(this.getClass(), query, shoppingList);

        while (result.hasCurrentRow()) {
            RowSet row = result.getCurrentRow();
            if (!(row == null)) {
                answer.add(this.getShoppingListParts(row));
            }
            result.moveToNextRow();
        }
        log.debug("getShoppingListForSwMgr with shoppingList:'" + shoppingList + "' noOfanswers=" + answer.size());

        return answer;

    }

    /**
     * idList is untyped; each element is bound as String.valueOf(element).
     */
    public List<ShoppingListPartVO> getShoppingListForSwMgr(String shoppingList, List idList) throws SQLException {
        List<ShoppingListPartVO> answer = new ArrayList<>();
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = "SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 AND id in(?)";
        StringBuffer query2 = new StringBuffer(query);

        // This string is used only in the debug log below.
        String idListDelimeted = StringFormatting.toStringWithDelimeter(idList, LISTDELIM);
        List<String> queryArg = new ArrayList<>();
        queryArg.add(shoppingList);
        // the last placeholder is expanded to one bound placeholder per id
        StringBuffer placeholders = new StringBuffer();
        // With a null or empty idList the placeholder text stays empty, so the query ends up
        // containing "id in()".
        if (idList != null) {
            for (Object id : idList) {
                // Adds a delimiter before every placeholder except the first; for example ids [4,
                // 9, 12] give "?,?,?" and arguments [shoppingList, "4", "9", "12"].
                if (placeholders.length() > 0) {
                    placeholders.append(LISTDELIM);
                }
                placeholders.append("?");
                queryArg.add(String.valueOf(id));
            }
        }
        // Replaces only the last '?', the one inside in(?), so the fkShoppingList placeholder
        // stays first and matches the first argument.
        query2 = query2.replace(query2.toString().lastIndexOf("?"), query2.toString().lastIndexOf("?") + 1, placeholders.toString());

        DataSet result = rsc.getResult(this.getClass(), query2.toString(), queryArg);

        while (result.hasCurrentRow()) {
            RowSet row = result.getCurrentRow();
            if (!(row == null)) {
                answer.add(this.getShoppingListParts(row));
            }
            result.moveToNextRow();
        }
        log.debug("getShoppingListForSwMgr with shoppingList:'" + shoppingList + "' and idList='" + idListDelimeted + "' noOfanswers=" + answer.size());

        return answer;
    }

    /**
     * Reads Vin and PartNumber at indices 0 and 1, the select order of both
     * getShoppingListForSwMgr queries.
     */
    private ShoppingListPartVO getShoppingListParts(RowSet rowSet) {
        ShoppingListPartVO shoppingListPartVO = new ShoppingListPartVO();
        shoppingListPartVO.setVin(rowSet.getString(0));
        shoppingListPartVO.setPartNumber(rowSet.getString(1));
        return shoppingListPartVO;
    }

    public ShoppingListPartVO insertPart(ShoppingListPartVO shoppingListPartsVO) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            // Sixteen placeholders, bound below in the same order as the column list; note that
            // selectedVehicleProfile is the fifth column here, unlike its position in the read
            // query.
            ps = conn.prepareStatement("INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // The same timestamp is set on the VO and bound as changed, so the returned VO carries
            // the stored Changed value; its id is not filled in.
            shoppingListPartsVO.setChanged(newTimestamp);
            ps.setInt(1, shoppingListPartsVO.getFkShoppingList());
            ps.setBoolean(2, shoppingListPartsVO.isAddedManually());
            ps.setString(3, shoppingListPartsVO.getPartNumber());
            ps.setString(4, shoppingListPartsVO.getSectionCode());
            ps.setString(5, shoppingListPartsVO.getSelectedVehicleProfiles());
            ps.setString(6, shoppingListPartsVO.getChassisNumber());
            ps.setString(7, shoppingListPartsVO.getVin());
            ps.setString(8, shoppingListPartsVO.getRegistrationNumber());
            ps.setBoolean(9, shoppingListPartsVO.isSoftwareProduct());
            ps.setString(10, shoppingListPartsVO.getDescription());
            ps.setDouble(11, shoppingListPartsVO.getQuantity());
            ps.setDouble(12, shoppingListPartsVO.getPrice());
            ps.setString(13, shoppingListPartsVO.getJobNumber());
            ps.setString(14, shoppingListPartsVO.getPartsPrefix());
            ps.setBoolean(15, shoppingListPartsVO.isAddedToSoftwareManager());
            ps.setTimestamp(16, newTimestamp);
            ps.executeUpdate();
        } catch (SQLException e) {
            // Logs the message and rethrows; finally still closes the statement and connection.
            log.error("SQLException caught when inserting new part into user_shoppingListParts: " + e.getMessage());
            throw e;
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return shoppingListPartsVO;
    }


    public void updatePart(ShoppingListPartVO part) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;
        try {
            conn = getConnection();
            // Only Quantity, JobNumber, PartsPrefix and Changed are written, and the row is
            // matched on Id alone.
            ps = conn.prepareStatement("UPDATE    User_ShoppingListParts  SET              Quantity = ?, JobNumber = ?, PartsPrefix = ?, Changed = ?  WHERE     (Id = ?)");
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            ps.setDouble(1, part.getQuantity());
            ps.setString(2, part.getJobNumber());
            ps.setString(3, part.getPartsPrefix());
            ps.setTimestamp(4, newTimestamp);
            ps.setInt(5, part.getId());
            updateCount = ps.executeUpdate();

            // Zero updated rows means no row had that Id; this is reported as
            // OptimisticLockingException.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    public void removePart(List<String> idList) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;
        try {
            conn = getConnection();
            ps = conn.prepareStatement("UPDATE    User_ShoppingListParts  SET              Quantity = ?, JobNumber = ?, PartsPrefix = ?, Changed = ?  WHERE     (Id = ?)");

            // one bound placeholder per id
            StringBuffer res = new StringBuffer();
            // Adds ",?" for each id and then drops the leading comma; for example three ids give
            // ",?,?,?" and then "?,?,?".
            Iterator it = idList.iterator();
            while (it.hasNext()) {
                res.append(LISTDELIM);
                res.append("?");
                it.next();
            }
            if (res.length() > 0) res.delete(0, 1);
            // String.replace swaps every '?' in the template, and the template has exactly one,
            // inside the IN clause.
            ps = conn.prepareStatement("DELETE FROM user_shoppingListParts WHERE Id in (?)".replace("?", res.toString()));
            int parameterIndex = 1;
            // Ids are bound from index 1 in list order, one for each generated placeholder.
            for (String id : idList) {
                ps.setString(parameterIndex++, id);
            }
            updateCount = ps.executeUpdate();
            // If none of the ids matched a row, the call ends in OptimisticLockingException.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    public void updateSentToSWMgr(String fkShoppingList, List<String> partNumbers) throws SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement("UPDATE user_shoppinglistparts SET isAddedToSoftwareManager=1  WHERE fkShoppingList= ? AND PartNumber = ?");
            Iterator<String> it = partNumbers.iterator();
            // Adds one batch entry per part number, all with the same list id.
            while (it.hasNext()) {
                ps.setString(1, fkShoppingList);
                ps.setString(2, it.next());
                ps.addBatch();
            }
            // The per-entry counts from executeBatch are not inspected, so a part number that
            // matches no row causes no error.
            ps.executeBatch();
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }


    /**
     * True when the shopping list already holds any of the parts, a part matching on its number
     * and on the prefix at the same position in partPrefixes (a null prefix matches no prefix).
     */
    public boolean isAnyPartAdded(String shoppingListId, List<String> parts, List<String> partPrefixes) throws SQLException {
        ResultCreator rsc = new ResultCreator(readOnly);
        // Runs one query per part and returns at the first hit; partPrefixes must be at least as
        // long as parts, or get(i) throws. An empty parts list gives false.
        for (int i = 0; i < parts.size(); i++) {
            List<String> params = new ArrayList<String>();
            params.add(shoppingListId);
            params.add(parts.get(i));
            String prefix = partPrefixes.get(i);
            // A null prefix becomes "", and COALESCE turns a null partsPrefix column into "", so
            // null and empty prefixes are treated as equal.
            params.add(prefix == null ? "" : prefix);
            DataSet ds = rsc.getResult(ShoppingListPartDAO.class,
                    "SELECT id FROM user_shoppinglistparts WHERE fkShoppingList = ? AND partNumber = ? AND COALESCE(partsPrefix, '') = ?", params);
            if (ds.hasCurrentRow()) {
                return true;
            }
        }
        return false;
    }

    public void deleteAllByShoppingList(String fkShoppingList) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;
        try {
            conn = getConnection();
            ps = conn.prepareStatement("DELETE from user_shoppinglistparts  WHERE fkShoppingList= ?");
            ps.setString(1, fkShoppingList);
            updateCount = ps.executeUpdate();
            // A list that has no parts also makes this throw, so callers clearing an empty list
            // get the exception.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /*
     * @throws SQLException
     * @see {@link Database#getReadOnlyConnection(Class)}
     * @see {@link Database#getReadWriteConnection(Class)}
     */
    private Connection getConnection() throws SQLException {
        // Each call opens a new connection, which the calling method closes in its finally block.
        if (readOnly) {
            return Database.getReadOnlyConnection(this.getClass());
        } else {
            return Database.getReadWriteConnection(this.getClass());
        }
    }
}
