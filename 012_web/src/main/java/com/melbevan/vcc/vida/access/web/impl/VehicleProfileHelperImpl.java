/*
 * Answers vehicle profile questions for the web layer: decoding a VIN into profile choices,
 * listing the profile ids that belong to a profile, testing whether one profile's id list covers
 * another, and checking a profile against the information manager. Most methods turn failures into
 * a neutral result, null or NOT_INCLUDED, and some log them. A null active profile in the id-based
 * check and lookup errors in isValidForInformation still reach the caller. isIncludedInSession
 * takes the active spec from SessionHandler and hands it to the id-based check.
 */
package com.melbevan.vcc.vida.access.web.impl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;
import com.melbevan.vcc.vida.access.bl.basedata.ManageVehicleProfileId;
import com.melbevan.vcc.vida.bl.parser.VinHandler;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.VehicleProfileHelper;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.session.tablogic.InformationManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class VehicleProfileHelperImpl implements VehicleProfileHelper{

    Logger log = Logger.getLogger(VehicleProfileHelperImpl.class);

	// ********************************************************************************
	// CLASS CONSTRUCTOR
	// ********************************************************************************

	public VehicleProfileHelperImpl() {
		super();
	}

	// ********************************************************************************
	// PUBLIC METHODS
	// ********************************************************************************	

	/**
	 * @see com.melbevan.vcc.vida.access.web.VehicleProfileHelper#decodeVin(String, String)
	 */
	public VehicleProfileChoiceContainerVO decodeVin(String vin, String vinPartnerGroup) {
		
		// Any exception from VinHandler is discarded without logging and becomes a null result, so
		// null is the caller's only sign that decoding failed.
		try{ 
              return VinHandler.decodeVIN(vin, vinPartnerGroup);
        }
		catch(Exception ve){}
        
		return null;
	}
	
	/**
	 * @see VehicleProfileHelper#findVehcileProfileIdList(VehicleProfileVO)
	 */
	public List findVehcileProfileIdList(VehicleProfileVO vehicleProfileVo) {
		List profileList= null;
	
	    ManageVehicleProfileId mgProfile = new ManageVehicleProfileId();

		// A VidaException leaves the result null, not an empty list; on success the list is a new
		// ArrayList.
		try{
	        profileList= new ArrayList(mgProfile.findVehicleProfileIdList(vehicleProfileVo));
	    }
		catch(VidaException ve){}
	
	   	return profileList;
	}

	/**
	 * Returns -1 when the active id list contains all of the query id list, otherwise 0.
	 * @see com.melbevan.vcc.vida.access.web.VehicleProfileHelper#isIncluded(VehicleSpecVO, VehicleSpecVO)
	 */
	public int isIncluded(VehicleSpecVO activeVehicleProfileVo, VehicleSpecVO queryVehicleProfileVo) {
		
		int answer= NOT_INCLUDED;

		try{
			// Inclusion means every id in the query list is also in the active list, so an empty
			// query list counts as included; a null profile or id list throws, and the catch turns
			// that into NOT_INCLUDED.
			Collection activeIdList= activeVehicleProfileVo.getIdList();
			Collection queryIdList= queryVehicleProfileVo.getIdList();
            if ( activeIdList.containsAll(queryIdList) )
                answer=  INCLUDED ;
			
			log.debug(new StringBuffer("Answering ").append(answer).append(" when active: ").
				append(activeVehicleProfileVo.toString()).append(" and query ").append(queryVehicleProfileVo.toString()).toString());	
			return answer;
		}
		catch(Exception e){
			log.error(new StringBuffer("Exception during isIncluded: ").append(e.getMessage()).toString(), e);
			return NOT_INCLUDED;
		}
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.VehicleProfileHelper#isIncluded(VehicleSpecVO, String)
	 */
	public int isIncluded(VehicleSpecVO activeVehicleProfileVo, String queryVehicleProfileId) {
		int answer= NOT_INCLUDED;
		
		// This check sits outside the try, so a null active profile reaches the caller as a
		// NullPointerException instead of being logged as NOT_INCLUDED; the debug log below also
		// needs it non-null.
		if(activeVehicleProfileVo==null) {
			throw new NullPointerException("VehicleSpecVO activeVehicleProfileVo is null");
		}
		
		try{
			ManageVehicleProfileId manageVehicleProfileId= new ManageVehicleProfileId();
			// ManageVehicleProfileId decides whether the single profile id is covered; true maps
			// to INCLUDED, and any exception leaves the answer at NOT_INCLUDED.
			boolean dontNeedUpdate = manageVehicleProfileId.isIncluded(
				activeVehicleProfileVo,
				queryVehicleProfileId
			);
			
			if(dontNeedUpdate) {
			  answer = INCLUDED;
		   }
		}
		catch(Exception e){
			log.error(new StringBuffer("Exception during isIncluded: ").append(e.getMessage()).toString(), e);
		}
				
		log.debug(new StringBuffer("Answering ").append(answer).append(" when active: ").
			append(activeVehicleProfileVo.toString()).append(" and queryId ").append(queryVehicleProfileId).toString());

		return answer;
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.VehicleProfileHelper#isIncludedInSession(HttpServletRequest, String)
	 */
	public int isIncludedInSession(HttpServletRequest request, String queryVehicleProfileId) {
		// With no spec in the session this passes null on, so the call throws NullPointerException
		// instead of returning NOT_INCLUDED.
		VehicleSpecVO vehicleSpecVO= SessionHandler.getVehicleSpecVO(request);
		return isIncluded(vehicleSpecVO, queryVehicleProfileId);
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.VehicleProfileHelper#isValidForInformation(String)
	 */
	public boolean isValidForInformation(String profileId) throws VidaException{
		
		ManageVehicleProfileId manageVehicleProfileId= new ManageVehicleProfileId();
		// Lookup failures from findById propagate as VidaException; the information manager
		// decides validity from the found profile.
		VehicleProfileVO vehicleProfileVO= manageVehicleProfileId.findById(profileId);
			
	    InformationManager imgr = new InformationManager();
		boolean answer=  imgr.enable(vehicleProfileVO);

		return answer;
	}

}
