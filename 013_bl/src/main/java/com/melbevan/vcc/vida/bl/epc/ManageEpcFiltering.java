package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.bl.epc.vo.EpcFilteringContainerVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcFilteringDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcFilteringVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ManageEpcFiltering
{
	private static Logger log = Logger.getLogger(ManageEpcFiltering.class);

	/**
	 * Keeps the ids of components that pass the filter. A component with no structured note always
	 * passes; one with a note of type 7 or 8 passes only when its note value is found in the
	 * matching code list. Notes of any other type are not filtered and always pass.
	 */
	public static List<String> getStructuredNotesFilteredList(EpcFilteringContainerVO epcFilteringContainerVO) throws VidaException{

		EpcDAOFactory      epcDAOFactory      = EpcDAOFactory.singleton();
		EpcFilteringDAO    epcFilteringDAO    = epcDAOFactory.getEpcFilteringDAO();
			      
		Collection      epcfilteringList      = new ArrayList <EpcFilteringVO>  ();
		//ids of the catalogue components that pass the filtering
		List<String> answer = new ArrayList<String>();
	    
	    try {
	    	// The id list comes from getComponentIdList, which never returns null. For an empty
	    	// list the result is whatever the DAO returns for it.
	    	epcfilteringList = epcFilteringDAO.epcFilteringList(epcFilteringContainerVO.getComponentIdList());
		} catch (SQLException sqle) {
		    log.error("Error trying to get epcFilteringDAO.eipfilteringList "+ sqle.getMessage());
		    // The checker's result is thrown to the caller.
		    throw DatabaseExceptionChecker.check(sqle);
		}

		log.debug("epcfilteringList size before filtering: " + epcfilteringList.size());
		
		//all catalogue components without structured note are added to answer
		Iterator it = epcfilteringList.iterator();
		List<EpcFilteringVO> remainingCatalogueComponents1 = new ArrayList<EpcFilteringVO>(); 
		while (it.hasNext()) 
		{
			EpcFilteringVO epcFilteringVO = (EpcFilteringVO) it.next();
			//if catalogueComponent has a structured note, keep it for further filtering
			if (epcFilteringVO.hasStructuredNote()) {
				remainingCatalogueComponents1.add(epcFilteringVO);
			}
			else {
				//if no structured note, adding catalogueComponent to answer list
				answer.add(epcFilteringVO.getCatComponentId()); 
			}
		}
		
		log.debug("Answer list size after catalogueComponents with no structured Note has been added " + answer.size());
		List<EpcFilteringVO> remainingCatalogueComponents2 = new ArrayList<EpcFilteringVO>(); 
		
		//all exteriorColors are handled
		if (epcFilteringContainerVO.getExteriorcolorCodeList().length() > 0) {
			// Components whose type 7 note value is not in the list are dropped here. Components
			// with notes of other types move on to remainingCatalogueComponents2.
			filterStructuredNoteType(answer, 
					remainingCatalogueComponents1, 
					remainingCatalogueComponents2, 
					EpcFilteringContainerVO.EXTERIOR_COLOR_CODE_TYPE, 
					epcFilteringContainerVO.getExteriorcolorCodeList());
		} else {
			for (EpcFilteringVO vo : remainingCatalogueComponents1) {
				if (!EpcFilteringContainerVO.EXTERIOR_COLOR_CODE_TYPE.equals(vo.getStructuredNodeType())) {
					remainingCatalogueComponents2.add(vo);
				}
			}
		}
		
		log.debug("Answer list size after catalogueComponents with exteriorColorCode has been added " + answer.size());
		List<EpcFilteringVO> remainingCatalogueComponents3 = new ArrayList<EpcFilteringVO>(); 

		//all upholstery handled
		if (epcFilteringContainerVO.getUpholstoryCodeList().length() > 0) {
			filterStructuredNoteType(answer, 
					remainingCatalogueComponents2, 
					remainingCatalogueComponents3, 
					EpcFilteringContainerVO.UPHOLSTERY_CODE_TYPE, 
					epcFilteringContainerVO.getUpholstoryCodeList());
		} else {
			for (EpcFilteringVO vo : remainingCatalogueComponents2) {
				if (!EpcFilteringContainerVO.UPHOLSTERY_CODE_TYPE.equals(vo.getStructuredNodeType())) {
					remainingCatalogueComponents3.add(vo);
				}
			}
		}
		
		log.debug("Answer list size after catalogueComponents with upholsteryCode has been added " + answer.size());
		
		// Only components whose note type is neither 7 nor 8 reach this point.
		if (remainingCatalogueComponents3.size() > 0) {
			
			//structured notes of other types are not filtered; add all to answer
			log.debug("CatalogueCompnents exist with structured note type other than 7\n and 8");
			Iterator remainingIt = remainingCatalogueComponents3.iterator();
			while (remainingIt.hasNext()) 
			{
				answer.add(((EpcFilteringVO)remainingIt.next()).getCatComponentId());
			}
		}
	
		return answer;
	}

	/**
	 * Adds the components whose structured note has the given type and a value
	 * contained in structuredNoteIdList to answer; components with a structured
	 * note of another type are added to remainingCatalogueComponents.
	 */
	private static void filterStructuredNoteType(List<String> answer,
			List<EpcFilteringVO> catalogueComponentsToFilter,
			List<EpcFilteringVO> remainingCatalogueComponents,
			String structuredNoteType,
			String structuredNoteIdList) {
		// Each component is either added to answer, dropped, or passed on to
		// remainingCatalogueComponents, never more than one of these. The order of components is
		// kept.
		Iterator remainingIt = catalogueComponentsToFilter.iterator();
						
		while (remainingIt.hasNext())
		{
			EpcFilteringVO epcFilteringVO = (EpcFilteringVO)remainingIt.next();
			
			if (structuredNoteType.equals(epcFilteringVO.getStructuredNodeType())) {
				
				String noteValue = epcFilteringVO.getStructuredNoteValue();
				// This is a substring match, not a token match. With the list "A1,B22" the values
				// "B2" and "1" are both accepted. An empty note value is always found, and a null
				// one throws.
				if (structuredNoteIdList.indexOf(noteValue) != -1) {
					
					//adding catalogue component with structured note of the given type to answer list
					answer.add(epcFilteringVO.getCatComponentId()); 
				}
			}
			else {
				//if structured note is not of the given type
				remainingCatalogueComponents.add(epcFilteringVO);
			}
		}

	}

}
