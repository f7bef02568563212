package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ClientLogDAO {
	
	protected SQLStatements sql;
	
	boolean readOnly = false;
	
	private static Logger log =
		Logger.getLogger(ClientLogDAO.class);
	
	protected ClientLogDAO(SQLStatements sql) {
		this.sql = sql;
	}
	
	protected ClientLogDAO(SQLStatements sql, boolean readOnlyNew){
		this(sql);
		readOnly = readOnlyNew;
	}
	
    /**
     * Find all ClientLog entries where not sent to VOCCS
     * @return List containing all ClientLog entries where not sent to VOCCS
     */
	public List<ClientLogVO> findClientLogsNotSentToVoccs()
			throws SQLException {
		List <ClientLogVO> list = new ArrayList<ClientLogVO>();
        // Uses the readOnly flag here, whereas setClientLogSentToVoccs below uses the default
        // ResultCreator.
        ResultCreator rsc = new ResultCreator(readOnly);
        String sqlSt = sql.CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS;
 
        DataSet ds = rsc.getResult(ClientLogDAO.class, sqlSt);

        //	We're quite careful here and make sure we at least return all the
        //	entries we can get (if we skip one, this may be due to mangled data
        //	for instance. Can't do any post DB integrety checks though.
        //
        while (ds.hasCurrentRow()){
            // Only a VidaException is caught. An SQLException still aborts the whole scan.
            try {
                RowSet rs = ds.getCurrentRow();
                ClientLogVO vo = readClientLogFromRowSet(rs);
    			list.add(vo);
            } catch (VidaException ve){
                log.error("VadisException caught when reading from RowSet: ", ve);
                log.info("Skipping this entry, will read the next");
            }
            ds.moveToNextRow();
        }

		return list;
	}
    
    /** 
     * Sets the clientlog entry identified to true
     * @param id Identifier for ClientLog entry
     * @throws SQLException
     */
    public void setClientLogSentToVoccs(int id) throws SQLException {
        ResultCreator rsc = new ResultCreator();
        // The int id is passed to the statement as a string parameter.
        String param = String.valueOf(id);
        
        rsc.executeUpdate(ClientLogDAO.class, sql.CLIENTLOG_UPDATE, param);
    }
	
    /**
     * Stores a log event as a new entry not yet sent to VOCCS, dated with the event's date.
     * @return the event, its entry set to the text stored
     */
    public LogEventVO insert(LogEventVO vo) throws SQLException {
        List<Object> params = new ArrayList<Object>();
        params.add(vo.getMessage());
        params.add(new Timestamp(vo.getDate()));
        new ResultCreator().insert(ClientLogDAO.class,
                "insert into clientlog (logEntry, sentToVoccs, creationdate) values (?, 0, ?)", params);
        vo.setEntry(vo.getMessage());
        return vo;
    }

    /**
     * Finds the entries of one event type (the entry's outer element) dated within the range,
     * both ends included, oldest first.
     */
    public List<ClientLogVO> findLogsEntrieByEventType(String eventType, long fromDate, long toDate) throws SQLException {
        List<Object> params = new ArrayList<Object>();
        params.add("<" + eventType + ">%");
        params.add(new Timestamp(fromDate));
        params.add(new Timestamp(toDate));
        DataSet ds = new ResultCreator(readOnly).getResult(ClientLogDAO.class,
                "select id, logEntry, sentToVoccs from clientlog where logEntry like ? and creationdate >= ? and creationdate <= ? order by creationdate", params);
        List<ClientLogVO> list = new ArrayList<ClientLogVO>();
        while (ds.hasCurrentRow()) {
            try {
                list.add(readClientLogFromRowSet(ds.getCurrentRow()));
            } catch (VidaException ve) {
                log.error("VidaException caught when reading from RowSet: ", ve);
            }
            ds.moveToNextRow();
        }
        return list;
    }

    private ClientLogVO readClientLogFromRowSet(RowSet rs) throws VidaException, SQLException {
        ClientLogVO vo = new ClientLogVO();
        // Columns are read by position, 0 to 2, so the query's select order must match.
        vo.setId(rs.getInt(0));
        vo.setEntry( rs.getString(1));
        // parseBoolean gives true only for "true" in any case. Null or any other text reads as
        // false.
        vo.setSentToVoccs(Boolean.parseBoolean(rs.getString(2)));
        return vo;
    }
   

}
