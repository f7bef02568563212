/*
 * Delegates part-list reads to the business-layer PartListManager, creating a new manager for each
 * call and passing the arguments through unchanged. VidaException thrown by the manager propagates
 * to the caller, and no state is kept between calls.
 */
package com.melbevan.vcc.vida.access.web.impl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;
import com.melbevan.vcc.vida.access.bl.access.PartListManager;
import com.melbevan.vcc.vida.access.web.IPartListManager;

import java.util.List;

/**
 * For more details on this class:
 * @see com.melbevan.vcc.vida.access.web.IPartListManager
 */
public class PartListManagerImpl implements IPartListManager{

	
	public List fetchByUser(String userid) throws VidaException {
		PartListManager mgr= new PartListManager();
		return mgr.fetchByUser(userid);
	}

		
	public UserPartListVO fetchLastByUser(String userId) throws VidaException {
		PartListManager mgr= new PartListManager();
		return mgr.fetchLastByUser(userId);
	}
	/**
	 * @see com.melbevan.vcc.vida.access.web.IPartListManager#fetchPartListForSwmgr(String, List)
	 */
	public List fetchPartListForSwmgr(String partList, List idList) throws VidaException {
		PartListManager mgr= new PartListManager();
		return mgr.fetchPartListForSwmgr(partList, idList);
	}

	/**
	 * Forwards to the manager's fetchPartListData, keeping the language code and part list id in
	 * the same order.
	 */
	public List getPartListData(String enigmaLanguageCode, String partListId) throws VidaException {
		PartListManager mgr= new PartListManager();
		return mgr.fetchPartListData(enigmaLanguageCode, partListId);	
	}
}
