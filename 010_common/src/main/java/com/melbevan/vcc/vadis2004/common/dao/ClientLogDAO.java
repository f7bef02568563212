package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.ClientLogVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Data access for client log entries that still have to be sent to Voccs.
 */
public class ClientLogDAO
{
    protected SQLStatements sql;
    boolean readOnly = false;
    
	private static Logger log = Logger.getLogger(ClientLogDAO.class);
	
    /**
     * Creates a ClientLogDAO using the specified SQL statements.
     */
    protected ClientLogDAO (SQLStatements sql)
    {
        this.sql = sql;
    }

    /**
     * Creates a ClientLogDAO using the specified SQL statements
     * and the given read only mode.
     */
    protected ClientLogDAO (SQLStatements sql, boolean readOnlyNew)
    {
    	this(sql);
        // This runs after the chained constructor, so it replaces the default of false.
        readOnly = readOnlyNew;
    }

	/**
	 * Fetches all client log objects that have not been sent to Voccs yet.
	 */
	public List findClientLogsNotSentToVoccs() throws java.sql.SQLException {
    	List list = new ArrayList();
    	// Reads use this DAO's read-only mode, but the update below builds its ResultCreator
    	// without it.
    	ResultCreator rsc = new ResultCreator(this.readOnly);
		String sqlSt = this.sql.CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS;
		DataSet ds = rsc.getResult (ClientLogDAO.class, sqlSt);
    	
		while(ds.hasCurrentRow()) {
		    try {
				RowSet rs = ds.getCurrentRow();
		        ClientLogVO vo = readClientLogFromRowSet(rs);
		        list.add(vo);
		    }
		    catch (VidaException ve) {
		        log.error("VidaException caught when reading from RowSet: ", ve);
		        log.info("Skipping this entry, will read the next");
		    }
		    ds.moveToNextRow();
		}
		return list;
	}
    
	/**
	 * Helper method that creates a VO by filling it with
	 * information from a row set
	 */
	private ClientLogVO readClientLogFromRowSet(RowSet rs) throws VidaException, SQLException
	{
	    ClientLogVO vo = new ClientLogVO();
	    
	    // Columns are read by position starting at 0, in this order: id, entry, sent flag.
	    vo.setId(rs.getInt(0));
	    vo.setEntry(rs.getString(1));
	    // Only the text "true", in any case, gives true; null or any other text gives false.
	    vo.setSentToVoccs(Boolean.valueOf(rs.getString(2)).booleanValue());
	    
	    return vo;
	}
	
	
	public void setClientLogSentToVoccs(int id) throws java.sql.SQLException
	{
		ResultCreator rsc = new ResultCreator();
		// The id is bound as its decimal text, so 42 becomes "42".
		String param = String.valueOf(id);
		rsc.executeUpdate (ClientLogDAO.class, this.sql.CLIENTLOG_UPDATE, param);
	}
    
}
