/*
 * Loads the structured-note filter values for a set of catalogue components in a single query.
 * epcFilteringList builds an IN list with one placeholder per element using placeholders. It binds
 * each element's toString and maps each row to an EpcFilteringVO of component id, note type id and
 * note value. The RIGHT OUTER JOIN on CatalogueComponents keeps components that have no structured
 * notes. Such a component yields one row whose type and value are null.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcFilteringVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This Class is used to handle the StructuredNoteSelections in EPCFiltering. It gets a list (using one db select)
 * of all the filters that correspond to the catalogueComponent ids in a given collection.
 */
public class EpcFilteringDAO {
	private SQLStatement sql = null;

	private EpcFilteringDAO() {
	}

	public EpcFilteringDAO(SQLStatement sql) {
		this.sql = sql;
	}

	/**
	 * The placeholder count comes from size() and the bind loop visits every element once, so both
	 * match. Example: three ids produce "IN (?,?,?)" bound at indexes 1, 2 and 3 in the
	 * collection's iteration order. A component with several notes yields several rows.
	 */
	public List epcFilteringList(Collection catalogueComponentList) throws SQLException {
		List<EpcFilteringVO> answer = new ArrayList<EpcFilteringVO>();
		String sqlString = "SELECT CatalogueComponents.Id, StructuredNoteValues.fkStructuredNoteType, StructuredNoteValues.NoteValue FROM StructuredNoteValues INNER JOIN StructuredNotes ON StructuredNoteValues.Id = StructuredNotes.fkStructuredNoteValues INNER JOIN StructuredNoteTypes ON StructuredNoteValues.fkStructuredNoteType = StructuredNoteTypes.Id RIGHT OUTER JOIN CatalogueComponents ON StructuredNotes.fkCatalogueComponent = CatalogueComponents.Id WHERE (CatalogueComponents.Id IN (" + placeholders(catalogueComponentList.size()) + "))";
		Connection conn = Database.getReadOnlyConnection(this.getClass());
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = conn.prepareStatement(sqlString);
			int index = 1;
			Iterator it = catalogueComponentList.iterator();
			while (it.hasNext())
			{
				Object element = it.next();
				// A null element is bound as SQL NULL. It never equals any Id, so it adds no row.
				ps.setString(index++, element == null ? null : element.toString());
			}
			rs = ps.executeQuery();
			while (rs.next())
			{
				EpcFilteringVO temp = new EpcFilteringVO(rs.getString(1),rs.getString(2),rs.getString(3));
				answer.add(temp);
			}
		}
		finally
		{
			// ps stays null if prepareStatement threw, which is why it is checked. The inner
			// finally still closes the connection if closing the result set or statement fails.
			try {
			if(rs!=null) rs.close();
			if(ps!=null) ps.close();
			}
			finally
			{
				conn.close();	
			}
		}
		return answer;
	}
	
	/**
	 * Builds a comma-separated run of question marks. For example, count 3 gives "?,?,?". Count 0
	 * gives an empty string.
	 */
	private String placeholders(int count)
	{
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++)
		{
			if (i > 0) marks.append(",");
			marks.append("?");
		}
		return marks.toString();
	}
	
	
	/**
	 * Joins the elements of the collection into a comma separated string.
	 * @param list
	 * @return
	 */
	private String listToCommaSeperated(Collection list)
	{
		StringBuffer commaSeperatedString = new StringBuffer();
		Iterator it = list.iterator();
		if (it.hasNext())
		{
			commaSeperatedString.append(it.next());
		}
		while (it.hasNext()) 
		{
			commaSeperatedString.append(",");
			commaSeperatedString.append(it.next());
		}
		commaSeperatedString.substring(1);
		return commaSeperatedString.toString();

	}

	

}
