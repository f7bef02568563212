/*
 * Manages shopping lists and their parts through two DAOs, the shopping list DAO and the shopping
 * list part DAO. It creates lists, adds, updates and removes parts, marks parts as sent, renames
 * and renumbers lists, and touches a list's change date. It also deletes a list together with its
 * parts. Each SQLException is logged with its message and wrapped in a new VidaException rather
 * than passed through DatabaseExceptionChecker, so callers always see a plain VidaException.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.ShoppingListDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.ShoppingListPartDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListVO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class ShoppingListHandler implements IShoppingListHandler {


	Logger log = Logger.getLogger(ShoppingListHandler.class);

	/**
	 * Sets the change date of the list identified by the string id with a single DAO call.
	 */
	public void updateShoppingListChangeDate(String shoppingListId)
			throws VidaException {

		try {
			ShoppingListDAO dao = DAOFactory.singleton()
					.getShoppingListDAO();
			dao.updateShoppingListChangeDate(shoppingListId);

		} catch (SQLException e) {
			log.error("SQLException when changing date on ShoppingList " + shoppingListId + ": " + e.getMessage());
			throw new VidaException(e);
		}
	}

	public void addPartsToList(ShoppingListPartVO shoppingListPartVO,
			int shoppingListId) throws VidaException {

		// The part is tied to its list by writing the list id into the caller's object before the
		// insert, so the argument is changed even if the insert then fails.
		shoppingListPartVO.setFkShoppingList(shoppingListId);

		ShoppingListPartDAO shoppingListPartDAO = DAOFactory.singleton()
				.getShoppingListPartDAO();

		try {
			shoppingListPartDAO.insertPart(shoppingListPartVO);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
					+ e.getMessage());
			throw new VidaException(e);
		}

	}

	public ShoppingListVO addShoppingList(ShoppingListVO vo)
			throws VidaException {
		ShoppingListDAO shoppingListDAO = DAOFactory.singleton()
				.getShoppingListDAO();
		ShoppingListVO insertedVO = null;
		try {
			// The DAO's result for the new list is what gets returned to the caller.
			insertedVO = shoppingListDAO.addShoppingList(vo);

		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
					+ e.getMessage());
			throw new VidaException(e);
		}
		return insertedVO;
	}

	public void updateShoppingListPart(ShoppingListPartVO vo)
			throws VidaException {
		ShoppingListPartDAO dao = DAOFactory.singleton()
				.getShoppingListPartDAO();
		try {
			dao.updatePart(vo);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
					+ e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * Removes every part whose id is in idList with a single DAO call.
	 */
	public void removePart(List<String> idList) throws VidaException {
		ShoppingListPartDAO dao = DAOFactory.singleton()
				.getShoppingListPartDAO();
		try {
			dao.removePart(idList);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
					+ e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * Passes the list id and the part numbers to the DAO in one call so that those parts on that
	 * list are marked as sent to SWMgr.
	 */
	public void updateSentToSWMgr(String fkShoppingList, List<String> partNumbers)
			throws VidaException {
		ShoppingListPartDAO dao = DAOFactory.singleton()
				.getShoppingListPartDAO();
		try {
			dao.updateSentToSWMgr(fkShoppingList,partNumbers);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
					+ e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * Deletes a list in two steps: first all of its parts, then the list row itself.
	 */
	public void deleteShoppingList(String shoppingListId) throws VidaException {
		
		ShoppingListPartDAO dao = DAOFactory.singleton()
			.getShoppingListPartDAO();
		
		try {
			// The parts go first, before the list row they reference through their foreign key
			// field.
			dao.deleteAllByShoppingList(shoppingListId);
		} catch (OptimisticLockingException oe) {
			// An OptimisticLockingException from the part delete is only logged, so the list row
			// is still deleted below. Any other SQLException stops the method here and leaves the
			// list row in place.
			log.error("No parts in the shoppinglist");
		}
		catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
                + e.getMessage());
			throw new VidaException(e);
		}

		ShoppingListDAO shoppingListDAO = DAOFactory.singleton()
				.getShoppingListDAO();
		
		try {
			// This step runs only after the part delete finished or raised an
			// OptimisticLockingException.
			shoppingListDAO.delete(shoppingListId);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
                + e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * Mind the argument order: the new number comes first and the list id second, in the same
	 * order as the DAO call.
	 */
	public void updateShoppingListNumber(String shoppingListNumber, String shoppingListId) throws VidaException {
		ShoppingListDAO shoppingListDAO = DAOFactory.singleton().getShoppingListDAO();		
		try {
			shoppingListDAO.updateShoppingListNumber(shoppingListNumber, shoppingListId);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
                + e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * The new name comes first and the list id second, in the same order as the DAO call.
	 */
	public void renameShoppingList(String shoppingListName, String shoppingListId) throws VidaException {
		ShoppingListDAO shoppingListDAO = DAOFactory.singleton().getShoppingListDAO();
		try {
			shoppingListDAO.renameShoppingList(shoppingListName,shoppingListId);
		} catch (SQLException e) {
			log.error("SQLException when storing part into ShoppingList: "
                + e.getMessage());
			throw new VidaException(e);
		}
	}
	
}
