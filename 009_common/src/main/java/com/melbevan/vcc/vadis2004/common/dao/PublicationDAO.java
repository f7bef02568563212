package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationVO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * This is a java class to access the data of a 'publication' and all the
 * 'filter lists'. This class is DAO (a common design pattern) for '
 * PublicationVO'. This class implements all public methods to fetch data
 * from the 'publication' data source and convert the data into an
 * 'PublicationVO' object.
 *
 */
public  class PublicationDAO
{
    protected SQLStatements sql; 
        // This is where all sql statements of this dao comes from

    /**
     * Encapsulates this DAOs using the same connection to a database
     */
    protected PublicationDAO(SQLStatements sql)
    {
        this.sql=sql;
    }

    /**
     * Encapsulates this DAOs using the same connection to a database
     * readOnly==true will use a readonlyconnection, else uses a normal connection
     */
    protected PublicationDAO(SQLStatements sql, boolean readOnly)
    {
        this(sql);
        this.readOnly=readOnly;
    }

    
    
    protected static final int NO_OF_CHILDREN = 2; 

    private boolean readOnly = false;


    
    /**
     * Checks whether a publication with the given key exists.
     *
     * @param id objects fk key
     * @return true if the object exists in the database
     * @throws SQLException exception if database failed
     */
    public boolean checkExistence(String id) throws SQLException
    {
        PublicationVO object = this.findByPrimaryKey(id);

        if (object == null)
        {
            return false;
        }

        return true;
    }

    
    
    /**
     * Checks whether a publication with the given key exists.
     *
     * @param id objects fk key
     * @param languageId fetch the info attribute with this language setting
     * @return true if the object exists in the database
     * @throws SQLException exception if database failed
     */
    public boolean checkExistence(String id, String languageId) throws SQLException
    {
        PublicationVO object = this.findByPrimaryKey(id, languageId);

        if (object == null)
        {
            return false;
        }

        return true;
    }


    
    /**
     * This method performs an jdbc delete operation.  All children of this element
     * will also be deleted. See deleteAllChildren JavaDoc for more
     * details. It will use sql statement 'PUBLICATION_DELETE' to
     * perform this operation. DO NOT EDIT THIS CODE UNLESS YOU KNOW WHAT
     * THIS CLASS DOES.
     *
     * @param vo the Value Object to delete
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void delete(PublicationVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            // Obtain a db connection from connection pool optimized for dataaccess
            conn = Database.getConnection(getClass());

            // Delete A References
            ps = conn.prepareStatement(sql.PUBLICATION_DELETE);

            // Delete All Children
            this.deleteAllChildren(vo, conn);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0)
            {
                //Optimistic locking failed
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if(ps != null) ps.close();
            if(conn != null) conn.close();
        }
    }
    

    /**
     * This method will delete all filter list entries (allowed customer types
     * and allowed countries) attached to this Publication Value Object, using
     * the given connection.
     *
     * @param vo the Value Object to delete
     * @param conn database connection
     * @throws SQLException
     */
    public void deleteAllChildren(PublicationVO vo, Connection conn) throws SQLException
    {
        String[] deleteSQL_Statements = new String[         
                NO_OF_CHILDREN
            ]; 

        deleteSQL_Statements[0] = sql.PUBLICATION_ALLOWEDCUSTOMERTYPES_DELETE;
        deleteSQL_Statements[1] = sql.PUBLICATION_ALLOWEDCOUNTRIES_DELETE;

        PreparedStatement psFilterDelete= null;

        for(int i=0; i<deleteSQL_Statements.length; i++){
            try
            {
                psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
                psFilterDelete.setString(1, vo.getId());
                psFilterDelete.setInt(2, vo.getObjVersion());
                psFilterDelete.executeUpdate();
            }
            finally
            {
                psFilterDelete.close();
            }
        }
    }
    

    /**
     * This method performs an jdbc delete operation. It will delete all the PublicationLanguage
     * attached to this Publication object. If no row is deleted an
     * OptimisticLockingException is thrown. It will use sql statement
     * 'PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION' to perform this operation.
     * DO NOT EDIT THIS CODE UNLESS YOU KNOW WHAT THIS CLASS DOES.
     *
     * @param vo the Value Object to delete
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deletePublicationLanguage(PublicationVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            // Obtain a db connection from connection pool optimized for dataaccess
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0)
            {
                //Optimistic locking failed
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method retrieves data from a publication table and converts all
     * retrieved rows to
     * an instance of PublicationVO. Note: Does not perform any
     * fetches on the filter lists. It will use sql statement
     * 'PUBLICATION_FETCH_ALL' to perform this operation.
     *
     * @return a list of PublicationVO's
     * @throws SQLException
     */
    public List findAll() throws SQLException
    {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = this.getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readPublicationFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method retrieves data from a publication table and converts all
     * selected rows to an instance of PublicationVO, adding the composite
     * publication languages to each of them.
     * It will use the sql statements 'PUBLICATION_FETCH_ALL' 
     * to perform the different operations.
     *
     * @return a list of PublicationVO's with their publication languages
     * @throws SQLException
     */
    public List findAll_Composit() throws SQLException {

        List publicationList = this.findAll();

        Hashtable publicationsById = new Hashtable();
        for(int i=0; i<publicationList.size(); i++){
            PublicationVO vo = (PublicationVO) publicationList.get(i);
            publicationsById.put(vo.getId(), vo);
            vo.setPublicationLanguages(new Vector());
        }
  
        List publicationLanguageCompositList = DAOFactory.singletonCA().getPublicationLanguageDAO().findAll_Composit();         

        for(int i=0; i<publicationLanguageCompositList.size(); i++){
            PublicationLanguageVO plVo = (PublicationLanguageVO) publicationLanguageCompositList.get(i);
            PublicationVO publicationVo = (PublicationVO) publicationsById.get(plVo.getPublication());
            publicationVo.getPublicationLanguages().add(plVo);
        }

        return publicationList;
    }
    

    /**
     * This method retrieves data from the SQL procedure
     * 'PUBLICATION_FETCH_AVAILABLE_UPDATES_*'
     *
     * @param basePublicationTitle title of the base publication
     * @param languages language ids, passed to the procedure comma separated
     * @param countryId country filter, used only together with customerTypeId
     * @param customerTypeId customer type filter, used only together with countryId
     * @return a list of PublicationVO's
     * @throws SQLException
     */
    public List findAvailableUpdates(String basePublicationTitle, String[] languages, String countryId, String customerTypeId)
        throws SQLException
    {
        Vector pVector = new Vector();
        Connection conn = null;
        CallableStatement cs = null;
        ResultSet rs = null;

        // -----Start conversion from Array to String object for the StoredProcedure--
        StringBuffer langBuffer = new StringBuffer();
        for (int i = 0; i < languages.length; i++)
        {
            if (i > 0)
            {
                langBuffer.append(",");
            }
            
            langBuffer.append(languages[i]);
        }
        
        String languagesInStringFormat = langBuffer.toString();

        // -----End conversion from Array to String object for the StoredProcedure--
        try
        {
            conn = this.getConnection();

            if ((countryId != null) && (customerTypeId != null))
            {
                cs = conn.prepareCall(sql.PUBLICATION_FETCH_AVAILABLE_UPDATES_BY_COUNTRY_CUSTOMERTYPE_STD_PROCEDURE);
                cs.setString(1, basePublicationTitle);
                cs.setString(2, languagesInStringFormat);
                cs.setString(3, countryId);
                cs.setString(4, customerTypeId);
            }
            else
            {
                cs = conn.prepareCall(sql.PUBLICATION_FETCH_AVAILABLE_UPDATES_STD_PROCEDURE);
                cs.setString(1, basePublicationTitle);
                cs.setString(2, languagesInStringFormat);
            }

            rs = cs.executeQuery();

            PublicationVO publicationVO = null;
            PublicationLanguageVO publicationLanguageVO = null;
            PublicationTypeVO ptVO = null;
            LanguageVO lVO = null;
            String prevPublicationTitle = "";
            boolean updatesFound = false;
            
            String p_Id = null;
            int p_ObjVersion = 0;
            Timestamp p_Changed = null;
            String p_parentPublicationTitle = null;
            String p_publicationTitle = null;
            String p_fkPublicationType = null;
            String p_Info = null;
            String pl_Id = null;
            int pl_ObjVersion = 0;
            Timestamp pl_Changed = null;
            Timestamp pl_publishDate = null;
            long pl_publicationSize = 0;
            String pl_publicationFilename = null;
            String pl_Info = null;
            String pl_status = null;
            String pl_severity = null;
            String pl_fkLanguage = null;
            String pl_fkPublication = null;
            String pl_checkSum = null;

            while (rs.next())
            {
                updatesFound = true;

                p_Id = rs.getString("p_Id");
                p_fkPublicationType = rs.getString("p_fkPublicationType");
                p_parentPublicationTitle = rs.getString("p_parentPublicationTitle");
                p_publicationTitle = rs.getString("p_publicationTitle");
                p_Info = rs.getString("p_Info");
                p_Changed = rs.getTimestamp("p_Changed");
                p_ObjVersion = rs.getInt("p_Objversion");
                pl_Id = rs.getString("pl_Id");
                pl_fkPublication = rs.getString("pl_fkPublication");
                pl_fkLanguage = rs.getString("pl_fkLanguage");
                pl_publishDate = rs.getTimestamp("pl_publishDate");
                pl_publicationSize = rs.getLong("pl_publicationSize");
                pl_checkSum = rs.getString("pl_checkSum");
                pl_publicationFilename = rs.getString("pl_publishAreaUrl");
                pl_Info = rs.getString("pl_Info");
                pl_severity = rs.getString("pl_severity");
                pl_status = rs.getString("pl_status");
                pl_Changed = rs.getTimestamp("pl_Changed");
                pl_ObjVersion = rs.getInt("pl_Objversion");

                // Do we create a new publication object if this publication shows up the first time in the result?
                if (!p_publicationTitle.equalsIgnoreCase(prevPublicationTitle))
                {
                    // yes - create a new publicationvo
                    if (!prevPublicationTitle.equals(""))
                    {
                        pVector.add(publicationVO);
                    }

                    publicationVO = new PublicationVO();
                    publicationVO.setId(p_Id);
                    publicationVO.setObjVersion(p_ObjVersion);
                    publicationVO.setChanged(p_Changed);
                    publicationVO.setParentPublicationTitle(p_parentPublicationTitle);
                    publicationVO.setPublicationTitle(p_publicationTitle);
                    ptVO = DAOFactory.singletonCA().getPublicationTypeDAO().findByPrimaryKey(p_fkPublicationType);
                    publicationVO.setPublicationType(ptVO);
                    publicationVO.setInfo(p_Info);
                    
                    prevPublicationTitle = p_publicationTitle;
                }

                // Search for published languages
                publicationLanguageVO = new PublicationLanguageVO();

                publicationLanguageVO.setId(pl_Id);
                publicationLanguageVO.setObjVersion(pl_ObjVersion);
                publicationLanguageVO.setChanged(pl_Changed);
                publicationLanguageVO.setPublication(pl_fkPublication);
                lVO = DAOFactory.singletonCA().getLanguageDAO().findByPrimaryKey(pl_fkLanguage);
                publicationLanguageVO.setLanguage(lVO);
                publicationLanguageVO.setPublishDate(pl_publishDate);
                publicationLanguageVO.setPublicationSize(pl_publicationSize);
                publicationLanguageVO.setCheckSum(pl_checkSum);
                publicationLanguageVO.setPublicationFilename(pl_publicationFilename);
                publicationLanguageVO.setInfo(pl_Info);
                publicationLanguageVO.setStatus(pl_status);
                publicationLanguageVO.setSeverity(pl_severity);
                publicationVO.getPublicationLanguages().add(publicationLanguageVO);
            }

            if (updatesFound)
            {
                pVector.add(publicationVO);
            }
            
            return pVector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (cs != null)
            {
                cs.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method is a simple data access method to fetch a publication by the
     * primary key. It will use sql statement 'PUBLICATION_SINGLE_FETCH ' to
     * perform this operation.It will return result if found, otherwise
     * 'null' is returned. Note: Does not perform any fetches on the
     * filter lists.
     *
     * @param id objects fk key
     * @return a single Publication
     * @throws SQLException
     */
    public PublicationVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            PublicationVO vo = null;
            conn = this.getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            if (rs.next())
            {
                vo = readPublicationFromResultSet(rs);
            }
            
            return vo;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method is a data access method to fetch a publication by the
     * primary key together with its filter lists (allowed customer types and
     * allowed countries). It will use sql statement 'PUBLICATION_SINGLE_FETCH '
     * to perform this operation.It will return result if found, otherwise
     * 'null' is returned.
     *
     * @param id objects fk key
     * @param languageId language setting passed on to the filter list fetches
     * @return a single Publication
     * @throws SQLException
     */
    public PublicationVO findByPrimaryKey(String id, String languageId)
        throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            PublicationVO vo = null;
            conn = this.getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            if (rs.next())
            {
                vo = readPublicationFromResultSet(rs);

                if (vo != null)
                {
                    vo.setAllowedCustomerTypes(DAOFactory.singletonCA().getCustomerTypeDAO().findAllowedCustomerTypeVOByPublication(vo, conn, languageId));
                    
                    vo.setAllowedCountries(DAOFactory.singletonCA().getCountryDAO().findAllowedCountryVOByPublication(vo, conn, languageId));
                }
            }
            
            return vo;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method is a data access method to fetch a publication by the primary
     * key together with its composite publication languages.
     * It will return 'null' if no publication is found.
     * @return a single Publication
     * @throws SQLException
     */
    public PublicationVO findByPrimaryKey_Composit(String id) throws SQLException {
        PublicationVO vo = this.findByPrimaryKey(id);
        if (vo == null)
        {
            return null;
        }
        vo.setPublicationLanguages( DAOFactory.singletonCA().getPublicationLanguageDAO().findAllByPublication_Composit(vo));         

        return vo;
    }
    

    /**
     * This method is a simple data access method to fetch a publication by the
     * publicationTitle. It will use sql statement 'PUBLICATION_
     * SINGLE_FETCH_BY_PUBLICATIONTITLE ' to perform this operation. It will return
     * result if found, otherwise 'null' is returned. Note: Does not perform
     * any fetches on the filter lists.
     *
     * @param publicationTitle
     * @return a single Publication
     * @throws SQLException
     */
    public PublicationVO findByPublicationTitle(String publicationTitle)
        throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            PublicationVO vo = null;
            conn = this.getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_SINGLE_FETCH_BY_PUBLICATIONTITLE);
            ps.setString(1, publicationTitle);
            rs = ps.executeQuery();

            if (rs.next())
            {
                vo = readPublicationFromResultSet(rs);
            }
            
            return vo;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * This method is a data access method to fetch a publication by the
     * publicationTitle together with its composite publication languages.
     * It will return 'null' if no publication is found.
     * @return a single Publication
     * @throws SQLException
     */
    public PublicationVO findByPublicationTitle_Composit(String publicationTitle)
        throws SQLException {
        PublicationVO vo = this.findByPublicationTitle(publicationTitle);
        if (vo == null)
        {
            return null;
        }
        vo.setPublicationLanguages( DAOFactory.singletonCA().getPublicationLanguageDAO().findAllByPublication_Composit(vo));         

        return vo;
    }
    

    /**
     * This method retrieves data from a publication table and converts all
     * retrieved rows to
     * an instance of PublicationVO. Note: Does not perform any
     * fetches on the filter lists. It will use sql statement
     * 'PUBLICATION_FETCH_UPDATES' to perform this operation.
     *
     * @return a list of PublicationVO's
     * @throws SQLException
     */
    public List findUpdates() throws SQLException
    {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = this.getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_FETCH_UPDATES);
            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readPublicationFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            
            if (ps != null)
            {
                ps.close();
            }
            
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    

    /**
     * Gets the correct connection for the operation
     */
    private Connection getConnection()
        throws SQLException
    {
        Connection conn;

        if (!readOnly)
        {
            conn = Database.getConnection(getClass());
        }
        else
        {
            conn = DatabaseReadOnly.getConnection(getClass());
        }

        return conn;
    }
    

    /**
     * This method inserts a new row to publication data source from a
     * PublicationVO. After successful insert, the object version attribute will
     * have value zero and changed will have the current timestamp. The primary
     * attribute is assumed to be unique, though this is not checked. If id in the
     * Value Object is set, then this value will be used, otherwise a time-based
     * uuid will be generated. It will use sql statement 'PUBLICATION_INSERT' to
     * perform this operation.
     *
     * @param vo
     * @return the vo is returned with the generated primary key
     * @throws SQLException
     */
    public PublicationVO insert(PublicationVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            // Obtain a db connection from connection pool optimized for data access
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PUBLICATION_INSERT);
            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());

            if(vo.getId().equals("")){
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }            
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getParentPublicationTitle());
            ps.setString(5, vo.getPublicationTitle());
            ps.setString(6, vo.getPublicationType().getId());
            ps.setString(7, vo.getInfo());

            ps.executeUpdate();
            vo = this.updateAllChildren(vo, newTimestamp, vo.getObjVersion(), conn);

            return vo;
        }
        finally
        {
            if(ps != null) ps.close();
            if(conn != null) conn.close();
        }
    }
    


    //This method goes through the list of entities passed in (list)
    // and inserts a record to filter table(filterSQL) for each entity
    // in the list
    private void insertChildren(String voId, List list, PreparedStatement psFilterInsert, java.sql.Timestamp newTimestamp, int newObjVersion)
        throws SQLException
    {
        Iterator itr = list.iterator();
        Object o = null;
        EntityVO childEntity = null;

        while (itr.hasNext())
        {
            o = itr.next();
            psFilterInsert.clearParameters();

            if (o instanceof EntityVO)
            {
                childEntity = (EntityVO) o;
                psFilterInsert.setInt(1, newObjVersion);
                psFilterInsert.setTimestamp(2, newTimestamp);
                psFilterInsert.setString(3, voId);
                psFilterInsert.setString(4, childEntity.getId());
                psFilterInsert.executeUpdate();
            }
            else
            {
                throw new ClassCastException(new StringBuffer("Class ").append(o.getClass().getName()).append(" not implemented in method updateFilterList.").toString());
            }
        }
    }
    

    /**
     * This method populates a Publication Value Object. It will return a new
     * Publication and populate with data from row in the resultset. This method
     * will NOT close the resultset.
     *
     * @param rs
     * @return a new PublicationVO
     * @throws SQLException
     */
    private PublicationVO readPublicationFromResultSet(ResultSet rs) throws SQLException
    {
        PublicationVO vo = new PublicationVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setParentPublicationTitle(rs.getString("parentPublicationTitle"));
        vo.setPublicationTitle(rs.getString("publicationTitle"));
        vo.setPublicationType(DAOFactory.singletonCA().getPublicationTypeDAO().findByPrimaryKey( rs.getString( "fkPublicationType" )));
        vo.setInfo(rs.getString("info"));         
        vo.setPublicationLanguages( DAOFactory.singletonCA().getPublicationLanguageDAO().findAllByPublication(vo));         

        return vo;
    }
    

    /**
     * This method updates a row in publication data source from the
     * PublicationVO. If optimistic locking fails this method will throw a
     * OptimisticLockingException. Both the filters tables and
     * Publication are updated.
     * It is assumed that the values in all attributes of vo are set correctly.
     * The object version in the vo will be increased with value one and changed will have the current
     * timestamp. It will use sql statement 'PUBLICATION_UPDATE'
     * to perform this operation.
     *
     * @param vo the Value Object to update
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public PublicationVO update(PublicationVO vo)
        throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {

            // Obtain a db connection from connection pool optimized for dataaccess
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PUBLICATION_UPDATE);

            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getParentPublicationTitle());
            ps.setString(2, vo.getPublicationTitle());
            ps.setString(3, vo.getPublicationType().getId());
            ps.setString(4, vo.getInfo());
            ps.setInt(5, vo.getObjVersion() + 1);
            ps.setTimestamp(6, newTimestamp);

            ps.setString(7, vo.getId());
            ps.setInt(8, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0)
            {
                //Optimistic locking failed
                throw new OptimisticLockingException();
            }

            vo = this.updateAllChildren(vo, newTimestamp, vo.getObjVersion() + 1, conn);
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;
        }
        finally
        {
            if(ps != null) ps.close();
            if(conn != null) conn.close();
        }
    }
    

    // This method updates all the children for a particular VO.
    // First, it will clean all the records for this VO by calling deleteAllChildren.
    // and then it will go through each list and insert a record to a children table
    // for each entity in the list
    private PublicationVO updateAllChildren(PublicationVO vo, java.sql.Timestamp newTimestamp, int newObjVersion, Connection conn)
        throws SQLException
    {

        // Delete obsolete references
        deleteAllChildren(vo, conn);

        String[] insertSQL_Statements = new String[         
                NO_OF_CHILDREN
            ]; 

        insertSQL_Statements[0] = sql.PUBLICATION_ALLOWEDCUSTOMERTYPES_INSERT;

        insertSQL_Statements[1] = sql.PUBLICATION_ALLOWEDCOUNTRIES_INSERT;

        PreparedStatement psFilterInsert = null;

        List[] filterLists = new List[         
                NO_OF_CHILDREN
            ]; 

        filterLists[0] = vo.getAllowedCustomerTypes();

        filterLists[1] = vo.getAllowedCountries();

        for (int i = 0; i < insertSQL_Statements.length; i++)
        {
            try
            {

                psFilterInsert = conn.prepareStatement(insertSQL_Statements[i]);
                insertChildren(vo.getId(), filterLists[i], psFilterInsert, newTimestamp, newObjVersion);
            }
            finally
            {
                psFilterInsert.close();
            }
        }
        
        return vo;
    }
}
