/*
 * Reads, inserts, updates and deletes country rows over JDBC with statements taken from an
 * SQLStatements holder, and maps every fetched row to a CountryVO through one private mapper.
 * Reads open connections through a private helper that picks the read-only source when the flag is
 * set; the overloads that take a Connection use the caller's connection and leave it open, so the
 * caller closes it. Insert, update and delete always use Database connections and guard changes
 * with the objversion column, throwing OptimisticLockingException when no row matches.
 * Per-language descriptions are inserted, updated and deleted through the superclass on the same
 * connection as the country row.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationPackageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionOptionsVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class CountryDAO extends AbstractLexiconDescriptionDAO {

	// when set, reads use the read-only connection; modifications always use Database
	boolean readOnly = false;	

	protected CountryDAO(SQLStatements sql) {
		// The superclass receives the name "Country" along with the statements, for its lexicon
		// description handling.
		super(sql, "Country");
	}

	protected CountryDAO(SQLStatements sql, boolean readOnlyNew) {
		// The flag is set after the one-argument constructor runs, and only getConnection reads
		// it, so it switches reads alone.
		this(sql);
		readOnly = readOnlyNew;
	}

	public boolean checkExistence(String id) throws SQLException {
		// Runs the full findByPrimaryKey with a null language, so the customer-type, delivery-type
		// and country-delivery-type lookups also run even though only null versus non-null is
		// used.
		CountryVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}

	public void delete(CountryVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			// Deletion needs the writable connection whatever the readOnly flag says.
			conn = Database.getConnection(this.getClass());
			// delete all dependent "country-deliverytype" BEFORE deleting country itself
			ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY);
			ps.setString(1, vo.getId());                                                                
			ps.executeUpdate();
			// The first statement is closed here because ps is reassigned next, and the finally
			// block closes only the last one.
			ps.close();
			ps = conn.prepareStatement(sql.COUNTRY_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// The WHERE clause binds both id and version, so a vo holding objVersion 3 while the
			// row already has 4 matches zero rows and throws; the superclass descriptions are then
			// not deleted.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
			// delete descriptions in superclass
			super.deleteLexiconDescriptions(vo, conn);
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null) 
				conn.close();
		}
	}

   public java.util.List findAll(String languageId) throws SQLException {
	   
		// An empty result set returns an empty Vector, not null.
		Vector vector = new Vector();	   
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
	   
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.COUNTRY_FETCH_ALL);
			ps.setString(1, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readCountryFromResultSet(rs, languageId));
			}
			return vector;
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
   }

	public List findAllBySubscriptionOptions(SubscriptionOptionsVO subscriptionOptionsVO, String languageId) throws SQLException{
		Connection conn = null;
		try {
			// Opens and closes its own connection around the overload that takes a caller-owned
			// connection.
			conn = getConnection();
			return findAllBySubscriptionOptions(subscriptionOptionsVO, conn, languageId);
		} finally {
			if (conn != null)
				conn.close();
		}
	}

	public java.util.List findAllBySubscriptionOptions(SubscriptionOptionsVO subscriptionOptionsVO, Connection conn, String languageId) throws SQLException {
		java.util.List list = new java.util.Vector();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// The caller's connection stays open; only the result set and statement are closed
			// here.
			ps = conn.prepareStatement(sql.COUNTRY_FETCH_BY_SUBSCRIPTIONOPTION);
			ps.setString(1, subscriptionOptionsVO.getId());
			ps.setString(2, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				list.add(readCountryFromResultSet(rs, languageId));
			}
			return list;
		} finally {
			if (rs != null)
				 rs.close();
			if (ps != null)
				 ps.close();
		}
	}

	public java.util.List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, String languageId) throws SQLException{
		Connection conn = null;
		try {
			// Opens and closes its own connection around the overload that takes a caller-owned
			// connection.
			conn = getConnection();
			return findAllBySubscriptionPackage(subscriptionPackageVo, conn, languageId);
		} finally {
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * Zum ermitteln aller Laender zum uebergebenen SubscriptionPackageVO
	 * @param subscriptionPackageVo VO
	 * @param conn Connection
	 * @param languageId id der sprache
	 * @return ListOf(CountryVO)
	 * @throws SQLException
	 */
	public java.util.List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, Connection conn, String languageId) throws SQLException {
		// Each row becomes a CountryVO whose description is stored under languageId; the
		// connection is left open for the caller.
		java.util.List list = new java.util.Vector();
        PreparedStatement ps = null;
		ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql.COUNTRY_FETCH_BY_SUBSCRIPTIONPACKAGE);
            ps.setString(1, subscriptionPackageVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                list.add(readCountryFromResultSet(rs, languageId));
            }
            return list;
        } finally {
			if (rs != null)
				 rs.close();
			if (ps != null)
				 ps.close();
        }
	}
	
	/**
	 * Ermittelt alle fuer die uebergebene Publikation berechtigten Laender
	 * @param publicationVo Publikation
	 * @param conn connection
	 * @param languageId sprach-id
	 * @return list
	 * @throws SQLException fehler im SQL
	 */
	public java.util.List findAllowedCountryVOByPublication(PublicationVO publicationVo, Connection conn, String languageId) throws SQLException {
		// Same pattern as the package lookups: the publication id is bound first, the language
		// second, and conn is not closed.
		java.util.List list = new java.util.Vector();
        PreparedStatement ps = null;
		ResultSet rs = null;
        try {
			ps = conn.prepareStatement(sql.COUNTRY_FETCH_BY_PUBLICATION);
			ps.setString(1, publicationVo.getId());
			ps.setString(2, languageId);
			rs = ps.executeQuery();
            while (rs.next()) {
                list.add(readCountryFromResultSet(rs, languageId));
            }
            return list;
        } finally {
			if (rs != null)
				 rs.close();
			if (ps != null)
				 ps.close();
        }
	}

	/**
	 * Ermittelt alle fuer das uebergebene Publikationspaket berechtigten Laender
	 * @param publicationPackageVo Publikationspaket fuer das die Laenderberechtigung ermittelt werden soll
	 * @param conn connection
	 * @param languageId id der sprache
	 * @return Liste mit den berechtigen Laendern
	 * @throws SQLException Fehler im SQL
	 */
   public java.util.List findAllowedCountryVOByPublicationPackage(PublicationPackageVO publicationPackageVo, Connection conn, String languageId) throws SQLException {
   	// An empty result set returns an empty list; conn remains owned by the caller.
   	java.util.List list = new java.util.Vector();
       PreparedStatement ps = null;
	   ResultSet rs = null;
       try {
           ps = conn.prepareStatement(sql.COUNTRY_FETCH_BY_PUBLICATIONPACKAGE);
           ps.setString(1, publicationPackageVo.getId());
           ps.setString(2, languageId);
		   rs = ps.executeQuery();
           while (rs.next()) {
               list.add(readCountryFromResultSet(rs, languageId));
           }
           return list;
       } finally {
		   if (rs != null)
			   rs.close();
		   if (ps != null)
				ps.close();
       }
   }
   
   /**
    * Ermittelt ueber den Laendercode in einer bestimmten Sprache das CountryVO
    * @param countryCode laendercode
    * @param languageId sprach-id
    * @return das Country VO
    * @throws SQLException Fehler im SQL
    */
   public CountryVO findByCountryCodeLanguage(String countryCode, String languageId) throws SQLException {
	   Connection conn = null;
	   PreparedStatement ps = null;
	   ResultSet rs = null;
	
	   try {
		   conn = getConnection();
		   ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE);
		   ps.setString(1, countryCode);
		   ps.setString(2, languageId);
		   rs = ps.executeQuery();
   
		   // Only the first matching row is read, and no customer or delivery types are attached,
		   // unlike findByPrimaryKey.
		   if (rs.next()) {
			   CountryVO countryVo = readCountryFromResultSet(rs, languageId);
			   // With a null language the mapper stores the description under null, and the
			   // superclass then builds the description objects from the result set positioned on
			   // this row.
			   if (languageId == null) {
				   countryVo = (CountryVO)getAnyDescriptionVOs(countryVo, rs);
			   }
			   return countryVo;
		   } else {
			   return null;
		   }
	   } finally {
		   if (rs != null)
			   rs.close();
		   if (ps != null)
			   ps.close();
		   if (conn != null)
			   conn.close();
	   }
   }
   
   public CountryVO findByPrimaryKey(String id) throws SQLException {
	   // A null language selects COUNTRY_SINGLE_FETCH and the superclass description pass below.
	   return findByPrimaryKey(id, null);
   }
   	
	public CountryVO findByPrimaryKey(String id, String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
		CountryVO vo = null;
        
        try {
        	conn = getConnection();
        	// The statement takes one parameter without a language and two with one, so the
        	// binding must follow the chosen statement.
        	if (languageId == null) {
				ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH_BY_LANGAUGE);
				ps.setString(1, id);
				ps.setString(2, languageId);
			}
			rs = ps.executeQuery();
			// Only the first row is mapped, so a missing id leaves vo null and the method returns
			// null without the related lookups.
			if (rs.next()) {
				vo = readCountryFromResultSet(rs, languageId);
				if (languageId == null) {
					vo = (CountryVO)getAnyDescriptionVOs(vo, rs);
				}
			}
			if (vo == null) {
				return null;
			} else {
				// ermittle alle Kundentypen
				vo.setAllowedCustomerTypes(DAOFactory.singletonCA().getCustomerTypeDAO().findAll(languageId));
				// ermittle alle Lieferarten
				vo.setAllDeliveryTypes(DAOFactory.singletonCA().getDeliveryTypeDAO().findAll(languageId));
				// ermittle alle zum Land gek. Lieferarten
				vo.setCountryDeliveryTypes(DAOFactory.singletonCA().getCountryDeliveryTypeDAO().findAllByCountry(vo));
				return vo;
			}
        } finally {
            if (rs != null)
                 rs.close();
            if (ps != null)
                 ps.close();
            if (conn != null)
                 conn.close();
        }
	}

    private java.sql.Connection getConnection() throws java.sql.SQLException {
       java.sql.Connection conn;
        // Both sources are asked for a connection keyed by the concrete DAO class.
        if (!readOnly) {
            conn = Database.getConnection(this.getClass());
        } else {
            conn = DatabaseReadOnly.getConnection(this.getClass());
        }
        return conn;
    }

	public CountryVO insert(CountryVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			// Inserts always use the writable Database connection, even when readOnly is true.
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.COUNTRY_INSERT);
	
			// One timestamp is shared by the descriptions and the country row so their changed
			// values agree.
			java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());
			// Descriptions are written with the incoming objVersion before the id check and before
			// the version is reset to 0.
			vo = (CountryVO)super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			
			// getId() must not be null because equals is called on it; only an empty id is
			// replaced with a time-based UUID, and any other id is kept.
			if (vo.getId().equals("")) 
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			
			// Parameter positions must follow the column order of COUNTRY_INSERT: id, version,
			// changed, code, email, lexicon id.
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getCountryCode());
			ps.setString(5, vo.getDistributorEmail());
			ps.setString(6, vo.getLexiconId());
			ps.executeUpdate();
			return vo;
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null) 
				conn.close();
		}
	}

	/**
	 * The mapper expects these column names in every fetch statement that uses it; the description
	 * is stored under the given languageId, which may be null.
	 */
	private CountryVO readCountryFromResultSet(ResultSet rs, String languageId) throws SQLException {
		CountryVO vo = new CountryVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setCountryCode(rs.getString("countrycode"));
		vo.setDistributorEmail(rs.getString("distremail"));
		vo.setLexiconId(rs.getString("fkLexiconId"));
		vo.setDescription(rs.getString("description"), languageId);
		return vo;
	}

	public CountryVO update(CountryVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.COUNTRY_UPDATE);
	
			// The same timestamp goes to the row and, after success, to the vo and its
			// descriptions.
			java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());                                                                

			ps.setString(1, vo.getCountryCode());
			ps.setString(2, vo.getDistributorEmail());
			ps.setString(3, vo.getLexiconId());
			// The new version is bound as old plus one while the WHERE clause binds the old
			// version: a vo at 5 updates the row to 6 only if the row still holds 5.
			ps.setInt(4, vo.getObjVersion() + 1);
			ps.setTimestamp(5, newTimestamp);
			ps.setString(6, vo.getId());
			ps.setInt(7, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			} else {
				// The vo is changed only after a matched update, so a failed attempt leaves its
				// version and timestamp as they were, and the descriptions are written with the
				// new version, for example 6.
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
				vo = (CountryVO)super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
				return vo;
			}
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null) 
				conn.close();
		}
	}

}
