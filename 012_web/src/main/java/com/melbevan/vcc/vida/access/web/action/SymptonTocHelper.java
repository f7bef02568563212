/*
 * Builds the symptom table of contents for one language by querying TocReader level by level and
 * attaching the results to a single SymptonTocForm. Symptom types become level 1 nodes in
 * rootList. Function groups (level 2) and the next group level (level 3) become nodes inside
 * container forms added to childrenList, and components go inside containers added to
 * componentList. The tree is stored flat: each container's id is its parent node's id plus
 * "children", the same value as that parent's childrenId, which is how the pieces can be matched.
 * Each level's query object is built from the one above it, so the symptom type and group ids
 * travel down the calls.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.bl.carcom.TocReader;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.ComponentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscTocObjectVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.Functiongroup2QueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.FunctiongroupQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.SymptomtypeQueryVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SymptonTocHelper {
	
	private static Logger log = Logger.getLogger(SymptonTocHelper.class);
	
	/**
	 * Runs one function group query per root id. For every returned group it descends into the
	 * level 3 children before adding this root's container, so in childrenList a root's level 3
	 * containers come before its level 2 container.
	 */
	private void fillFirstLevelChildren(SymptomtypeQueryVO symptomtypeQueryVO,List rootId, SymptonTocForm symptonTocForm) throws VidaException {
		

		Iterator rootIdIt 	= rootId.iterator();
		// get(0) needs at least one id. An empty list throws IndexOutOfBoundsException, which is
		// not a VidaException, so it passes fillTocForm's catch and sends SymptonTocAction to
		// "failure". The same query object is reused for every root, with only its symptom type id
		// reset each pass.
		FunctiongroupQueryVO tempQuery = new FunctiongroupQueryVO(String.valueOf(rootId.get(0)),symptomtypeQueryVO);
		
		while (rootIdIt.hasNext()) {
		
			String tempRootId = String.valueOf(rootIdIt.next());
			tempQuery.setSymptomtypeId(tempRootId);
		
			List functionGroupList = TocReader.getFunctionGroup(tempQuery);		
		
			if (functionGroupList != null && functionGroupList.size() > 0) {
			
				SymptonTocForm tempContainer = new SymptonTocForm();
				String containerId = tempRootId;	
				tempContainer.setId(containerId + "children");
			
				Iterator functionGroupIt = functionGroupList.iterator();
			
				while (functionGroupIt.hasNext()) {
				
					CscTocObjectVO cscToc = (CscTocObjectVO) functionGroupIt.next();
				
					SymptonTocForm tempFuncGroupForm = new SymptonTocForm();
				
					// Example: root "R" and group "F" give node id "R_F" and childrenId
					// "R_Fchildren", which is the id its level 3 container will get.
					tempFuncGroupForm.setId(containerId+"_"+cscToc.getId());
					tempFuncGroupForm.setKey(cscToc.getId());
					tempFuncGroupForm.setChildrenId(containerId+"_"+cscToc.getId()+"children");
					tempFuncGroupForm.setDescription(cscToc.getDescription());
					tempFuncGroupForm.setLevel("2");
				
					tempContainer.addChild(tempFuncGroupForm);
					
					
					//for each child, fill their children
					fillSecondLevelChildren(tempQuery, cscToc.getId(), symptonTocForm);
				}
			
				symptonTocForm.addChild(tempContainer);
			
			}
		}
	}
	
	
private void fillRootChildren(String languageCode, SymptonTocForm symptonTocForm) throws VidaException {

		SymptomtypeQueryVO symptomtypeQueryVO = new SymptomtypeQueryVO(languageCode);
		
		List rootList = TocReader.getSymptomtype(symptomtypeQueryVO);
		
		List rootIdList = new ArrayList();
		
		// A null result leaves the form empty; an empty list still reaches fillFirstLevelChildren
		// with an empty id list.
		if (rootList != null) {
			Iterator rootIt = rootList.iterator();
		
			while (rootIt.hasNext()) {
				
				SymptonTocForm temp = new SymptonTocForm();
				CscTocObjectVO cscToc = (CscTocObjectVO)rootIt.next();
				String id = cscToc.getId();
				temp.setId(id);
				temp.setChildrenId(cscToc.getId()+"children");
				temp.setDescription(cscToc.getDescription() );
				temp.setLevel("1");
				
				symptonTocForm.addRootChild(temp);
				rootIdList.add(id);
			}
			
			//ok now onto generating its children
			fillFirstLevelChildren(symptomtypeQueryVO,rootIdList,symptonTocForm);
			
		}
	}
	
	private void fillSecondLevelChildren(FunctiongroupQueryVO functiongroupQueryVO,String functionGroupId, SymptonTocForm symptonTocForm) throws VidaException {
		
		
		Functiongroup2QueryVO functiongroup2QueryVO = new Functiongroup2QueryVO(
				functionGroupId,functiongroupQueryVO);
		
		List functionGrChildrenList = TocReader.getFunctionGroup2(functiongroup2QueryVO);
				
		
		if (functionGrChildrenList != null && functionGrChildrenList.size() > 0) {
			
			SymptonTocForm tempContainer = new SymptonTocForm();
			// Continuing the example, containerId is "R_F", so the container is "R_Fchildren", and
			// a child "G" gets id "R_F_G" with childrenId "R_F_Gchildren".
			String containerId = functiongroupQueryVO.getSymptomtypeId() +"_"+functionGroupId;	
			tempContainer.setId(containerId + "children");
		
			Iterator functionGroupIt = functionGrChildrenList.iterator();
		
			while (functionGroupIt.hasNext()) {
			
				CscTocObjectVO cscToc = (CscTocObjectVO) functionGroupIt.next();
			
				SymptonTocForm tempFuncGroupForm = new SymptonTocForm();
			
				tempFuncGroupForm.setId(containerId+"_"+cscToc.getId());
				tempFuncGroupForm.setKey(cscToc.getId());
				tempFuncGroupForm.setChildrenId(containerId+"_"+cscToc.getId()+"children");
				tempFuncGroupForm.setDescription(cscToc.getDescription());
				tempFuncGroupForm.setLevel("3");
			
				tempContainer.addChild(tempFuncGroupForm);
				
				//now that-we've retrieved our funcGroup2, now retrieve their components
				fillThirdLevelChildren(functiongroup2QueryVO, cscToc.getId(), symptonTocForm);
			}
		
			symptonTocForm.addChild(tempContainer);
		
		}
		
		
	}
	
	
	

	private void fillThirdLevelChildren(Functiongroup2QueryVO functiongroup2QueryVO,String functionGroup2Id, SymptonTocForm symptonTocForm) throws VidaException {
		
		ComponentQueryVO componentQueryVO = new ComponentQueryVO(
				functionGroup2Id,functiongroup2QueryVO);
		
		List functionGrChildrenList = TocReader.getComponent(componentQueryVO);
				
		
		if (functionGrChildrenList != null && functionGrChildrenList.size() > 0) {
			
			SymptonComponentTocForm tempContainer = new SymptonComponentTocForm();
			// With the same ids this yields container id "R_F_Gchildren", matching the level 3
			// node's childrenId.
			String containerId = componentQueryVO.getSymptomtypeId() +"_"+((Functiongroup2QueryVO)componentQueryVO).getFuncgroupId()+"_"+componentQueryVO.getFuncgroup2Id();	
			tempContainer.setId(containerId + "children");
		
			Iterator functionGroupIt = functionGrChildrenList.iterator();
		
			while (functionGroupIt.hasNext()) {
			
				CscTocObjectVO cscToc = (CscTocObjectVO) functionGroupIt.next();
			
				SymptonComponentTocForm tempFuncGroupForm = new SymptonComponentTocForm();
			
				// Component nodes keep the bare component id and carry the root, first and second
				// level ids in separate fields instead of a joined id.
				tempFuncGroupForm.setId(cscToc.getId());
				tempFuncGroupForm.setSecondLevelId(componentQueryVO.getFuncgroup2Id());
				tempFuncGroupForm.setFirstLevelId(((Functiongroup2QueryVO)componentQueryVO).getFuncgroupId());
				tempFuncGroupForm.setRootId(((FunctiongroupQueryVO)componentQueryVO).getSymptomtypeId());
				tempFuncGroupForm.setDescription(cscToc.getDescription());

			
				tempContainer.addComponent(tempFuncGroupForm);
		
			}		
			symptonTocForm.addComponent(tempContainer);		
		}
	}
		

	/**
	 * VidaException is only logged, so callers get a partly filled or empty form rather than an
	 * error.
	 */
	public void fillTocForm(SymptonTocForm symptonTocForm, String isoLang) {

		String languageCode = isoLang;

		try {
			fillRootChildren(languageCode,symptonTocForm);
		} catch (VidaException ve) {
			log.error("trying to get symptomTypes "+ve);
		}
	}
	
	

	
}
