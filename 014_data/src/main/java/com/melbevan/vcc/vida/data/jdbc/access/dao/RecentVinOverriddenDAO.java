package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVinOverriddenVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.safehaus.uuid.UUIDGenerator;

/**
 * The counterpart of vadis2004.common.dao.RecentVinOverriddenDAO on this data layer's statements, Database and value objects.
 * Data access for the RecentVinOverridden table; every call goes through a fresh ResultCreator,
 * which opens and closes its own connection.
 */
public class RecentVinOverriddenDAO
{
	protected SQLStatements sql;

	/**
	 * Only findById honours this flag; the delete and insert methods always build a ResultCreator
	 * on the read-write connection.
	 */
	boolean readOnly = false;

	/**
	 * One logger shared by all instances; only the row mapping uses it.
	 */
	private static Logger log = Logger.getLogger(RecentVinOverriddenDAO.class);

	protected RecentVinOverriddenDAO(SQLStatements sql)
	{
		this.sql = sql;
	}

	protected RecentVinOverriddenDAO(SQLStatements sql, boolean readOnlyNew)
	{
		this(sql);

		this.readOnly = readOnlyNew;
	}

	public void deleteAll() throws SQLException
	{
		// Removes every row of the table, with no condition.
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVIN_OVERRIDDEN_DELETE_ALL;
		rsc.delete(RecentVinOverriddenDAO.class, sqlSt);
	}

	public void deleteById(String id) throws SQLException
	{
		ResultCreator rsc = new ResultCreator();

		String sqlSt = sql.RECENTVIN_OVERRIDDEN_DELETE;

		String param = id;

		rsc.delete(RecentVinOverriddenDAO.class, sqlSt, param);
	}

	/**
	 * Builds an IN-style list of one "?" per entry, e.g. three entries give "?, ?, ?", and puts it
	 * where the single '#' sits in the statement.
	 */
	public void deleteByRecentVinList(List recentVinList) throws SQLException
	{
		ResultCreator rsc = new ResultCreator();

		String sqlSt = sql.RECENTVIN_OVERRIDDEN_DELETE_BY_ID_LIST;
		// An empty list writes nothing. Building on, the '#' would be replaced by an empty
		// parameter list.
		if (recentVinList.isEmpty())
		{
			return;
		}

		// one bind placeholder per id, filled in place of the '#' marker
		StringBuffer buffer = new StringBuffer();
		List queryParameters = new ArrayList();

		Iterator iter = recentVinList.iterator();

		while (iter.hasNext())
		{
			// Every entry must be a RecentVINVO, or the cast throws ClassCastException.
			RecentVINVO vo = (RecentVINVO) iter.next();
			if (buffer.length() > 0)
			{
				buffer.append(", ");
			}
			buffer.append("?");

			// Ids are added in list order, so the first "?" gets the first VO's id.
			queryParameters.add(vo.getId());
		}

		String param = buffer.toString();
		buffer = new StringBuffer(sqlSt);

		// The statement must contain a '#'; without it indexOf returns -1 and replace throws.
		int index = sqlSt.indexOf("#");
		// Only the first '#' is replaced.
		buffer.replace(index, index + 1, param);

		rsc.delete(RecentVinOverriddenDAO.class, buffer.toString(), queryParameters);
	}

	/**
	 * Returns null when no row matches; only the current row of the result is read.
	 */
	public RecentVinOverriddenVO findById(String id) throws SQLException
	{
		RecentVinOverriddenVO recentVinsOverriddenVO = null;

		// Only this finder passes readOnly to ResultCreator.
		ResultCreator rsc = new ResultCreator(readOnly);
		String sqlSt = sql.RECENTVIN_OVERRIDDEN_FETCH_BY_ID;

		List queryParameters = new ArrayList();
		queryParameters.add(id);
		DataSet ds = rsc.getResult(RecentVinOverriddenDAO.class, sqlSt, queryParameters);

		// No matching row gives null.
		if (ds.hasCurrentRow())
		{
			RowSet rs = ds.getCurrentRow();
			recentVinsOverriddenVO = readRecentVinsOverriddenFromRowSet(rs);
		}

		return recentVinsOverriddenVO;
	}

	public RecentVinOverriddenVO insert(RecentVinOverriddenVO vo) throws SQLException
	{
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVIN_OVERRIDDEN_INSERT;
		List queryParameters = new ArrayList();

		// The id is generated here and written back into the caller's VO, so the returned object
		// carries the key that was stored.
		String id = UUIDGenerator.getInstance().generateTimeBasedUUID().toString();
		vo.setId(id);

		queryParameters.add(id);
		// Foreign keys are passed as strings. Example: a model year key of 12 is sent as "12".
		// Parameter order id, vehicle model, model year, engine, transmission must match
		// RECENTVIN_OVERRIDDEN_INSERT.
		queryParameters.add(String.valueOf(vo.getFkVehicleModel()));
		queryParameters.add(String.valueOf(vo.getFkModelYear()));
		queryParameters.add(String.valueOf(vo.getFkEngine()));
		queryParameters.add(String.valueOf(vo.getFkTransmission()));

		// call ResultCreator
		rsc.insert(RecentVinOverriddenDAO.class, sqlSt, queryParameters);
		// done
		return vo;
	}

	/**
	 * Columns are read by zero-based position in the order Id, FkVehicleModel, FkModelYear,
	 * FkEngine, FkTransmission, so the fetch statement must select them in that order.
	 */
	private RecentVinOverriddenVO readRecentVinsOverriddenFromRowSet(RowSet rs) throws SQLException
	{
		RecentVinOverriddenVO vo = new RecentVinOverriddenVO();

		try
		{
			//Column Id
			vo.setId(rs.getString(0));

			//Column FkVehicleModel
			vo.setFkVehicleModel(rs.getInt(1));

			//Column FkModelYear
			vo.setFkModelYear(rs.getInt(2));

			//Column FkEngine
			vo.setFkEngine(rs.getInt(3));

			//Column FkTransmission
			vo.setFkTransmission(rs.getInt(4));
		}
		catch (VidaException ve)
		{
			// A read failure is only logged, so the caller gets a VO with whatever fields were set
			// before the failure.
			log.error("VidaException caught when reading from RowSet: ", ve);
		}

		return vo;
	}
}
