/*
 * Runs the stored procedure dbo.FreeTextSearch and groups its rows into SearchResultRowVO entries
 * of a SearchResultContainer. executeSearch binds ten parameters from EPCSearchParametersVO and
 * walks every result the procedure returns. Each result-set row either starts a new entry or adds
 * a vehicle profile to the previous one. In part searches, percent markers in part descriptions
 * and notes become HTML superscript, using the patterns the constructor stores in static fields.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EPCSearchParametersVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultContainer;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchVehicleProfileVO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This class executes a search as configured by an EpcSearchParametersVO
 *
 */
public class EpcSearchDAO {
	private static Logger log = Logger.getLogger(EpcSearchDAO.class);

	private SQLStatement sql;

	/**
	 * These patterns and substitutions are static and shared by all instances. Every call to the
	 * public constructor assigns them again with the same values.
	 */
	private static Pattern supPatternExp = null;

	private static Pattern supPatternCelsius = null;

	private static Pattern supPatternFahrenheit = null;

	private static String supSubstitutionExp = null;

	private static String supSubstitutionCelsius = null;

	private static String supSubstitutionFahrenheit = null;

	public EpcSearchDAO(SQLStatement newSql) {

		this.sql = newSql;
		// A percent sign followed by one digit becomes that digit in superscript, so "10%3"
		// becomes "10<sup>3</sup>". In notes, "%C" becomes "<sup>o</sup>C" and "%F" becomes
		// "<sup>o</sup>F".
		EpcSearchDAO.supPatternExp = Pattern.compile("%(\\d)");
		EpcSearchDAO.supPatternCelsius = Pattern.compile("%C");
		EpcSearchDAO.supPatternFahrenheit = Pattern.compile("%F");
		EpcSearchDAO.supSubstitutionExp = "<sup>$1</sup>";
		EpcSearchDAO.supSubstitutionCelsius = "<sup>o</sup>C";
		EpcSearchDAO.supSubstitutionFahrenheit = "<sup>o</sup>F";
	}

	private EpcSearchDAO() {
	}

	public SearchResultContainer executeSearch(EPCSearchParametersVO parameters)
			throws SQLException {
		log.debug("Execute search: " + parameters.toString());
		Connection conn = Database.getReadOnlyConnection(this.getClass());
		SearchResultContainer answer = new SearchResultContainer();
		try {
			CallableStatement cs = conn.prepareCall("{call dbo.FreeTextSearch(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			// Only SEARCH_BY_SECTION sends "Section"; every other search type sends "Part".
			if ((EPCSearchParametersVO.SEARCH_BY_SECTION == parameters.getSearchType())) {
				cs.setString(1, "Section");
			} else {
				cs.setString(1, "Part");
			}

			cs.setString(2, parameters.getSearchString());
			cs.setString(3, parameters.getPartNumber());
			cs.setInt(4, (new Integer(parameters.getNumSearchStringTokens()))
					.intValue());
			cs.setInt(5, (new Integer(parameters.getLanguage())).intValue());
			cs.setString(6, parameters.getNotes());
			cs.setInt(7, (new Integer(parameters.getNumNotesTokens()))
					.intValue());
			cs.setString(8, parameters.getProfileIds());
			// The all-criteria flag is passed to the procedure as 1 for true and 0 for false.
			cs.setInt(
					9,
					(parameters.getSearchCriteriaAll()) ? (new Integer(1))
							.intValue() : (new Integer(0)).intValue());
			cs.setString(10, parameters.getPartnerGroup());

			boolean queryResult = false;
			int rowsAffected = 0;
			int resultNum = 0;
			// Walks every result of the stored procedure: result sets are read and update counts
			// are logged. The loop stops when there is no result set and the update count is -1,
			// which JDBC uses to mean no more results. A result that throws is logged and the
			// error is passed on to the caller.
			while (true) {
				if (1 == (++resultNum)) {
					try {
						queryResult = cs.execute();
					} catch (SQLException sqle) {
						log.error("Result " + resultNum + " is an error: "
								+ sqle.getMessage());
						throw sqle;
					}
				} else {
					try {
						queryResult = cs.getMoreResults();
					} catch (SQLException sqle) {
						log.error("Result " + resultNum + " is an error: "
								+ sqle.getMessage());
						throw sqle;
					}
				}
				if (queryResult) {
					ResultSet rs = cs.getResultSet();
					SearchResultRowVO lastRow = null;
					SearchResultRowVO rowVo = null;
					while (rs.next()) {
						String docId = rs.getString(1);
						String componentId = "";
						String comparator = "";
						// The grouping key is the component id from column 12 in part searches and
						// the document id otherwise. Only consecutive rows with the same key are
						// merged, so the procedure's row order matters. Example: keys A, A, B, A
						// give three entries, because the final A follows B.
						if (EPCSearchParametersVO.SEARCH_BY_PARTS == parameters.getSearchType()) {
							componentId = rs.getString(12);
							comparator = componentId;
						} else {
							comparator = docId;
						}
						// lastRow is reset for each result set, so the first row of every result
						// set always starts a new entry.
						if ((null == lastRow)
								|| (!comparator.equals(lastRow.getId()))) {
							rowVo = new SearchResultRowVO();
							rowVo.setId(comparator);
							answer.appendRow(rowVo);
							rowVo.setDocId(docId);
							rowVo.setParentDocId(rs.getString(2));
							rowVo.setFunctionGroup(rs.getString(3));
							rowVo.setOrientationPath(rs.getString(4));
							rowVo.setDocTitle(rs.getString(7));
							if (EPCSearchParametersVO.SEARCH_BY_PARTS == parameters.getSearchType()) {
								String itemNumber = rs.getString(8);
								rowVo.setPartNumber(itemNumber);
								// The upper-casing assumes column 9 is never null.
								rowVo.setPSCode(rs.getString(9).toUpperCase());
								String description = rs.getString(10);
								Matcher matcher = supPatternExp
										.matcher(description);
								description = matcher
										.replaceAll(supSubstitutionExp);
								rowVo.setPartDescription(description);
								String notes = rs.getString(11);
								// Notes go through the digit substitution first and then the
								// Celsius and Fahrenheit ones. Descriptions get only the digit
								// substitution.
								matcher = supPatternExp.matcher(notes);
								notes = matcher.replaceAll(supSubstitutionExp);
								matcher = supPatternCelsius.matcher(notes);
								notes = matcher
										.replaceAll(supSubstitutionCelsius);
								matcher = supPatternFahrenheit.matcher(notes);
								notes = matcher
										.replaceAll(supSubstitutionFahrenheit);
								rowVo.setPartNotes(notes);
							}
							// For section searches this stays the empty string set above.
							rowVo.setComponentId(componentId);
						}
						// Every row adds its profile to the current entry, whether or not it
						// started that entry. Because the profiles go into a TreeSet, they stay
						// sorted and any that compare equal are kept once.
						String profileId = rs.getString(5);
						String profileDesc = rs.getString(6);
						SearchVehicleProfileVO vp = new SearchVehicleProfileVO();
						vp.setTitle(profileDesc);
						vp.setId(profileId);
						TreeSet<SearchVehicleProfileVO> vps = rowVo
								.getVehicleProfileVOs();
						vps.add(vp);
						lastRow = rowVo;
					} // while (rs.next())
					rs.close();
					continue;
				} else { // queryResult
					// An update count of -1 together with a false result is the JDBC sign that no
					// results remain. Any other count is logged and the loop continues.
					rowsAffected = cs.getUpdateCount();
					if (-1 == rowsAffected) {
						break;
					}
					log.info("Result " + resultNum + " is an update count: "
							+ rowsAffected);
					continue;
				} // queryResult
			} // while (true)
			resultNum--;
		} finally {
			// The connection is closed whether the loop ends normally or an SQLException
			// propagates from execute or getMoreResults.
			conn.close();
		}
		return answer;
	} // executeSearch(EPCSearchParametersVO parameters)

}
