/*
 * Reads and writes Struts action form class records over JDBC, keeping a joining table of
 * associated actions in step with each parent row. SQL text comes from the SQLStatements object
 * passed in, and each public call gets its own connection from Database. The finders fill the
 * parent fields through one shared row reader, and the single-record finders also load the actions
 * from the StrutsActionDAO. Updates and deletes rely on the objVersion column for optimistic
 * locking. An update compares the stored action list with the new one and deletes or inserts only
 * the differences.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.exception.ReferenceIntegrityException;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionFormClassVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class StrutsActionFormClassDAO
{
   /**
    * Holds the statement strings, which are read as fields (for example
    * STRUTSACTIONFORMCLASS_UPDATE), so this DAO has no SQL text of its own.
    */
   private SQLStatements sql;
   /**
    * Sizes the per-filter arrays in deleteAllFilters and updateAllFiltersOneByOne; only index 0
    * (the actions) is filled, so raising it needs a matching SQL entry in each of those arrays.
    */
   final private static int NO_OF_FILTERS = 1;
      
   public StrutsActionFormClassDAO(SQLStatements sqlStatements)
   {
      this.sql = sqlStatements;
   }
   
   /**
    * Runs a full findByPrimaryKey, so the action list is loaded as well, only to test the result
    * for null.
    */
   public boolean checkExistence(String id) throws java.sql.SQLException
   {
      StrutsActionFormClassVO object = this.findByPrimaryKey(id);
      
      if (object == null)
      {
         return false;
      }
      else
      {
         return true;
      }
   }
   
   public void delete(StrutsActionFormClassVO vo) throws java.sql.SQLException, OptimisticLockingException
   {
      Connection conn = null;
      PreparedStatement ps = null;
      boolean autoCommit = true;
      boolean committed = false;
      
      try
      {
         conn = Database.getConnection(this.getClass());
         autoCommit = conn.getAutoCommit();
         // Auto-commit is switched off so that the join-row delete and the parent delete run in
         // one transaction; the earlier setting is saved so it can be passed to closeTransaction.
         conn.setAutoCommit(false);
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_DELETE);
         
         //  delete any actions associated with this form class
         this.deleteAllFilters(vo, conn);

         // The version is bound next to the id, so a record saved by someone else since this vo
         // was read has a different objVersion and matches no row.
         ps.setString(1, vo.getId());
         ps.setInt(2, vo.getObjVersion());
         int updateCount = ps.executeUpdate();
         // Zero affected rows means the id is gone or the version is stale; the exception skips
         // the commit, so committed stays false.
         if (updateCount <= 0)
         {
            throw new OptimisticLockingException();
         }
         conn.commit();
         committed = true;
      }
      finally
      {
         if (ps != null)
         {
            ps.close();
         }
         if (conn != null)
         {
            // Receives whether the commit happened and the original auto-commit flag, and is the
            // only place this connection is handed back.
            Database.closeTransaction(conn, committed, autoCommit);
         }
      }
   }
   
   /**
    * Runs each statement in deleteSQL_Statements with the parent id as its only parameter, on the
    * caller's connection, without committing.
    */
   public void deleteAllFilters(StrutsActionFormClassVO vo, Connection conn) throws java.sql.SQLException
   {
      String deleteSQL_Statements[] = new String[NO_OF_FILTERS];
      deleteSQL_Statements[0] = sql.STRUTSACTIONFORMCLASS_ACTIONS_DELETE;
          
      PreparedStatement psFilterDelete = null;
      for (int i=0; i < NO_OF_FILTERS; i++)
      {
         try
         {
            psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
      
            // Every join row for this form class is removed, whatever action it points to.
            psFilterDelete.setString(1, vo.getId());
            psFilterDelete.executeUpdate();
         }
         finally
         {
            psFilterDelete.close();
         }
      }
   }

   /**
    * Delete records in the joining table
    * 
    * @param parentObject
    * @param filterItemsList
    * @param conn
    * @param strDeleteFilterItemSQL
    * @throws java.sql.SQLException
    */
   public void deleteFilterItems(EntityVO parentObject, List filterItemsList, Connection conn, String strDeleteFilterItemSQL) throws java.sql.SQLException, ReferenceIntegrityException
   {
      // An empty list prepares no statement and returns at once.
      Iterator itr = filterItemsList.iterator();
      PreparedStatement psFilterItemDelete = null;
      if (itr.hasNext())
      {
         try
         {
            psFilterItemDelete = conn.prepareStatement(strDeleteFilterItemSQL);
         
            while (itr.hasNext())
            {
               EntityVO listItem = (EntityVO) itr.next();
               // Each run binds the parent id as parameter 1 and the item id as parameter 2, so
               // one prepared statement serves the whole list.
               psFilterItemDelete.setString(1, parentObject.getId());
               psFilterItemDelete.setString(2, listItem.getId());
               psFilterItemDelete.executeUpdate();
            }
         }
         catch (java.sql.SQLException e)
         {
            // Any SQL failure here, including one in prepareStatement, is rethrown as
            // ReferenceIntegrityException without the SQLException attached.
            throw new ReferenceIntegrityException();
         }
         finally
         {
            psFilterItemDelete.close();
         }
      }
   }
   
   /**
    * Returns every stored form class as a Vector; the rows go through the shared reader only, so
    * their action lists are not loaded here.
    */
   public List findAll() throws java.sql.SQLException
   {
      Vector vector = new Vector();

      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_FETCH_ALL);
         rs = ps.executeQuery();

         while (rs.next())
         {  
            vector.add(readStrutsActionFormClassFromResultSet(rs));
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
    * Returns the form classes tied to the given user permission by its id, again without loading
    * their actions.
    */
   public List findAllByUserPermission(UserPermissionVO userPermissionVo) throws java.sql.SQLException
   {
      List list = new Vector();

      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());  
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_FETCH_BY_USERPERMISSIONS);
         ps.setString(1, userPermissionVo.getId());
         rs = ps.executeQuery();
         while (rs.next())
         {  
            list.add(readStrutsActionFormClassFromResultSet(rs));
         }
         
         return list;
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
   public StrutsActionFormClassVO findByName(String name) throws java.sql.SQLException
   {
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_SINGLE_FETCH_BYNAME);
         // The name is uppercased before binding, so a lookup with "myForm" sends "MYFORM" to the
         // query.
         ps.setString(1,name.toUpperCase());
         rs = ps.executeQuery();
         
         // Only the first row is read; any further matches are ignored.
         if (rs.next())
         {
            
            StrutsActionFormClassVO object = readStrutsActionFormClassFromResultSet(rs);
            if (object != null)
            {
                 // Actions are fetched by a separate DAO through DAOFactory.singletonCA(), keyed
                 // by the vo just read.
                 object.setActions(DAOFactory.singletonCA().getStrutsActionDAO().findAllByStrutsActionFormClass(object));  
            }    
            return object;
            
         }
         else
         {
            return null;
         }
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
    * Returns null when no row has this id; otherwise the vo comes with its actions, as in
    * findByName.
    */
   public StrutsActionFormClassVO findByPrimaryKey(String id) throws java.sql.SQLException
   {
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());         
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_SINGLE_FETCH);
         ps.setString(1, id);
         rs = ps.executeQuery();
         if (rs.next())
         {
            
            StrutsActionFormClassVO object = readStrutsActionFormClassFromResultSet(rs);
            if (object != null)
            {
                 object.setActions(DAOFactory.singletonCA().getStrutsActionDAO().findAllByStrutsActionFormClass(object));  
            }    
            return object;
            
         }
         else
         {
            return null;
         }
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
    * Inserts the parent row and then one join row per action, using the same timestamp and version
    * 0 for all of them.
    */
   public StrutsActionFormClassVO insert(StrutsActionFormClassVO vo) throws java.sql.SQLException
   {
      Connection conn = null;
      PreparedStatement ps = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_INSERT);
         
         Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
         // The id must not be null; only an id equal to the empty string is swapped for a fresh
         // time-based UUID, and any other id is kept as given.
         if (vo.getId().equals(""))
         {
            vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
         }
         // The vo passed in is changed in place and returned, so the caller sees the new id,
         // version and changed time.
         vo.setObjVersion(0);    
         vo.setChanged(newTimestamp);
          
         ps.setString(1, vo.getId());
         ps.setInt(2, vo.getObjVersion());
         ps.setTimestamp(3, newTimestamp);
         ps.setString(4, vo.getName());
         ps.setString(5, vo.getDescription());
         ps.setString(6, vo.getClassName());
         ps.executeUpdate();
         
          // Uses the same connection as the parent insert; there is no commit call, so the outcome
          // depends on that connection's auto-commit setting.
          insertFilterItems(vo, vo.getActions(), newTimestamp, vo.getObjVersion(), conn, sql.STRUTSACTIONFORMCLASS_ACTIONS_INSERT);

         return vo;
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
    * Insert records in the joining table
    * 
    * @param parentObject
    * @param filterList
    * @param newTimestamp
    * @param newObjVersion
    * @param conn
    * @param strInsertFilterItemSQL
    * @throws java.sql.SQLException
    */
   private void insertFilterItems(EntityVO parentObject, List filterList, Timestamp newTimestamp, int newObjVersion, Connection conn, String strInsertFilterItemSQL) throws java.sql.SQLException
   {
      // With an empty list no statement is prepared.
      Iterator itr = filterList.iterator();
      PreparedStatement psFilterItemInsert = null;
      if (itr.hasNext())
      {
         try
         {
            psFilterItemInsert = conn.prepareStatement(strInsertFilterItemSQL);
         
            while (itr.hasNext())
            {
               EntityVO listItem = (EntityVO) itr.next();
               // Each join row gets the parent's version and timestamp, then the parent id and the
               // action id, in that order.
               psFilterItemInsert.setInt(1, newObjVersion);
               psFilterItemInsert.setTimestamp(2, newTimestamp);
               psFilterItemInsert.setString(3, parentObject.getId());
               psFilterItemInsert.setString(4, listItem.getId());
               psFilterItemInsert.executeUpdate();
            }
         }
         finally
         {
            if (psFilterItemInsert != null)
            {
               psFilterItemInsert.close();
            }
         }
      }
   }

   /**
    * Maps one row by column name onto a new vo; it leaves the actions list as a new vo has it, and
    * callers load actions separately when needed.
    */
   private StrutsActionFormClassVO readStrutsActionFormClassFromResultSet(ResultSet rs) throws java.sql.SQLException
   {
      StrutsActionFormClassVO vo = new StrutsActionFormClassVO();
      
      vo.setId(rs.getString("id"));
      vo.setObjVersion(rs.getInt("objversion"));    
      vo.setChanged(rs.getTimestamp("changed"));

      vo.setName(rs.getString("name"));
      vo.setDescription(rs.getString("description"));
      vo.setClassName(rs.getString("className"));

      return vo;
   }
   
   /**
    * Writes the new fields with the version raised by one, then syncs the action joins; the vo's
    * version and time change only after both succeed.
    */
   public StrutsActionFormClassVO update(StrutsActionFormClassVO vo) throws java.sql.SQLException,
         OptimisticLockingException, ReferenceIntegrityException
   {
      Connection conn = null;
      PreparedStatement ps = null;
      
      try
      {
         conn = Database.getConnection(this.getClass());
         ps = conn.prepareStatement(sql.STRUTSACTIONFORMCLASS_UPDATE);
         
         Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
         
         ps.setString(1, vo.getName());
         ps.setString(2,  vo.getDescription());
         ps.setString(3,  vo.getClassName());
         // For a vo read at version 3, 4 is bound here and 3 at parameter 7, so the update only
         // matches while the stored row is still at 3.
         ps.setInt(4, vo.getObjVersion() + 1);
         ps.setTimestamp(5, newTimestamp);
         
         ps.setString(6, vo.getId());
         ps.setInt(7, vo.getObjVersion());

         int updateCount = ps.executeUpdate();
         // A count of zero means the row was changed or removed elsewhere, and
         // OptimisticLockingException is thrown before any join row is touched.
         if (updateCount > 0)
         {
           // The new version (old plus one) is passed so inserted join rows carry the same version
           // as the parent.
           updateAllFiltersOneByOne(vo, newTimestamp, vo.getObjVersion()+1, conn);
           vo.setObjVersion(vo.getObjVersion() + 1);            
           vo.setChanged(newTimestamp);
           return vo;
         }
         else
         {  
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
    * Works out the difference between the stored and the new action lists and applies it with
    * deleteFilterItems and insertFilterItems on the given connection.
    */
   private StrutsActionFormClassVO updateAllFiltersOneByOne(StrutsActionFormClassVO vo, Timestamp newTimestamp, int newObjVersion, Connection conn) throws java.sql.SQLException, ReferenceIntegrityException
   {
      // Reloads the record through its own connection to get the action list as it stands before
      // this sync.
      StrutsActionFormClassVO previousVo = findByPrimaryKey(vo.getId());
      List filterLists[] = new List[NO_OF_FILTERS];
      filterLists[0] = vo.getActions();

      List previousFilterLists[] = new List[NO_OF_FILTERS];
      previousFilterLists[0] = previousVo.getActions();

      String deleteSQL_Statements[] = new String[NO_OF_FILTERS];
      // Uses the single-item delete statement, not the delete-all one used in deleteAllFilters.
      deleteSQL_Statements[0] = sql.STRUTSACTIONFORMCLASS_ACTION_DELETE;

      String insertSQL_Statements[] = new String[NO_OF_FILTERS];
      insertSQL_Statements[0] = sql.STRUTSACTIONFORMCLASS_ACTIONS_INSERT;
      
      //
      // delete and insert individual items of each filter list
      //
      List itemsToDeleteList = new Vector();
      List itemsToInsertList = new Vector();
      // The two work lists are shared across filters, which is why they are cleared at the top of
      // each pass.
      for (int i=0; i< NO_OF_FILTERS; i++)
      {
         //  clear leftovers from previous run (if any)
         itemsToDeleteList.clear();
         itemsToInsertList.clear();
         
         //  for each filter list ...
         //  find all previous elements which are not present in the new list.
         Iterator previousListItr = previousFilterLists[i].iterator();
         while (previousListItr.hasNext())
         {
            EntityVO listItem = (EntityVO) previousListItr.next();
            // Membership uses List.contains, so it depends on how the action VOs define equals.
            if (filterLists[i].contains(listItem) == false)
            {
               //  item is not present in the new list, so delete it
               itemsToDeleteList.add(listItem);
            }
         }

         //  Find all new elements which not are present in the previous elements
         Iterator newListIterator = filterLists[i].iterator();
         while (newListIterator.hasNext())
         {
            EntityVO listItem = (EntityVO) newListIterator.next();
            // For stored {A, B} and new {B, C}, the first loop queues A for deletion and this loop
            // queues C for insertion; B is left as it is.
            if (previousFilterLists[i].contains(listItem) == false)
            {
               //  item is not present in the old list
               itemsToInsertList.add(listItem);
            }
         }
   
         //  delete what needs to be removed
         deleteFilterItems(vo, itemsToDeleteList, conn, deleteSQL_Statements[i]);
         
         //  Insert what needs to be inserted
         insertFilterItems(vo, itemsToInsertList, newTimestamp, newObjVersion, conn, insertSQL_Statements[i]);
         
      }
      
      //  return the updated object
      return vo;
   }
   
}
