package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;

import java.util.List;

/**
 * Interface for reading a user's part lists. Callers get a raw List, so the element type comes
 * from each implementation, and every lookup can throw VidaException rather than returning a
 * status.
 */
public interface IPartListManager {
	/**
	 * Fetch PartList for User.
	 * @param userId
	 * @return PartList for User
	 * @throws VidaException
	 */
	public List fetchByUser(String userId) throws VidaException;
	/**
	 * @param aUserId
	 * @return UserPartListVO
	 * @throws VidaException
	 */
	public UserPartListVO fetchLastByUser(String aUserId) throws VidaException;
	/**
	 * Fetch partList for Sewmgr.
	 * @param userId
	 * @param limitSwmgr
	 * @return partlist for Sewmgr
	 * @throws VidaException
	 */
	public List fetchPartListForSwmgr(String userId, List limitSwmgr) throws VidaException;
    
	/**
	 * Gets Part List data for given userId and code.
	 * @param aUserId
	 * @param aCode
	 * @return A list of PartListDataVOs or an empty List.
	 * @throws VidaException
	 */
	public List getPartListData(
		String aUserId,
		String aCode)
		throws VidaException;

}
