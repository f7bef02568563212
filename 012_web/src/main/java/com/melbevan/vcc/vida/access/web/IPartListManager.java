package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vadis2004.common.exception.VadisException;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;

import java.util.List;

/**
 * Interface for reading a user's part lists. Callers get a raw List, so the element type comes
 * from each implementation, and every lookup can throw VadisException rather than returning a
 * status.
 */
public interface IPartListManager {
	/**
	 * Fetch PartList for User.
	 * @param userId
	 * @return PartList for User
	 * @throws VadisException
	 */
	public List fetchByUser(String userId) throws VadisException;
	/**
	 * @param aUserId
	 * @return UserPartListVO
	 * @throws VadisException
	 */
	public UserPartListVO fetchLastByUser(String aUserId) throws VadisException;
	/**
	 * Fetch partList for Sewmgr.
	 * @param userId
	 * @param limitSwmgr
	 * @return partlist for Sewmgr
	 * @throws VadisException
	 */
	public List fetchPartListForSwmgr(String userId, List limitSwmgr) throws VadisException;
    
	/**
	 * Gets Part List data for given userId and code.
	 * @param aUserId
	 * @param aCode
	 * @return A list of PartListDataVOs or an empty List.
	 * @throws VadisException
	 */
	public List getPartListData(
		String aUserId,
		String aCode)
		throws VadisException;

}
