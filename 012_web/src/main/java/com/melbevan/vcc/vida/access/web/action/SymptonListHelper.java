package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.CscComponentNodeHandler;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.access.RecentVinReader;
import com.melbevan.vcc.vida.bl.carcom.SymptonReader;
import com.melbevan.vcc.vida.bl.vo.CscComponentNodeVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.RecentSymptomFromCodeQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.CscSymptomDocumentVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.SymptomSessionVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Moves symptom data between the symptom readers, the session and the list forms.
 */
public class SymptonListHelper {

	
	/**
	 * This method will look up the recent symptoms for a code and job number and put them in the session
	 */
	public void addCSCCodeToSession (HttpServletRequest request, 
					String cscCode, String jobNumber) throws VidaException {
		// The reader takes an array of queries. Here it is always a single query for this code and
		// job number.
		RecentSymptomFromCodeQueryVO[] recentSympVO=new RecentSymptomFromCodeQueryVO[1];
		recentSympVO[0]=new  RecentSymptomFromCodeQueryVO(cscCode,jobNumber);
		//load up the code into a VO
		SymptonReader cscReader=new SymptonReader();
		List symptoms = cscReader.findRecentSymptonByCodeList(recentSympVO);
		Iterator it = symptoms.iterator();
		while (it.hasNext()) {
			RecentSymptomVO recentVO = (RecentSymptomVO)it.next();
			// Each found symptom is added to the session in the order the reader returned it.
			SessionHandler.addSymptom(request, new SymptomSessionVO(recentVO));
		}
	}

	/**
	 * This method will take the PK from the form and put the symptoms in the Form
	 */
	public void fillWithSymptonComponentList (SymptonListForm symptonListForm, 
											String isoLang, List selectedProfiles ) throws VidaException {
		String componentId=symptonListForm.getComponentid();
		String funcGroup2=symptonListForm.getFuncGroupId2();
		String funcGroup1=symptonListForm.getFuncGroupId1();
		String symptontype=symptonListForm.getRootId();
		String languageCode=isoLang;
		//load up the code into a VO
		// The symptom query selects the language by its ISO code; the language id is not read.
		CscSymptomQueryVO cs=CscSymptomQueryVO.voBuilder(componentId,funcGroup2,funcGroup1, symptontype, languageCode, 0);
		CscComponentNodeHandler symptonReader=new CscComponentNodeHandler();
		//Find the symptons
		List cscSymptonList = symptonReader.getCscComponentNodes(cs,selectedProfiles,languageCode);
		// A null result leaves the form unchanged, and so does an empty one.
		if (cscSymptonList ==null ) return;
		if (cscSymptonList.size() > 0 ) {
			Iterator cscSymptonIt = cscSymptonList.iterator();
			CscComponentNodeVO cscSymptomVO=null;
			while (cscSymptonIt.hasNext()) {
				cscSymptomVO=(CscComponentNodeVO) cscSymptonIt.next();
				SymptonComponentForm symptonComponentForm = new SymptonComponentForm();
				remap (cscSymptomVO,symptonComponentForm);
				// Rows are appended to the rows already on the form and do not replace them.
				symptonListForm.addSymptonComponent(symptonComponentForm);
			}
			// The header labels are taken from the last node only, on the assumption that all
			// nodes share them.
			if (cscSymptomVO != null) {
				//get the labels
				symptonListForm.setRootText(cscSymptomVO.getSymptomType());
				symptonListForm.setFuncGroup1Text(cscSymptomVO.getFunctionGroup1());
				symptonListForm.setFuncGroup2Text(cscSymptomVO.getFunctionGroup2());
				symptonListForm.setComponentText(cscSymptomVO.getComponentFunction());
			}
		}
	}
	/**
	 * This method will put the symptoms of the given recent symptoms in the Form,
	 * together with their job numbers.
	 */
	public void fillWithSymptonComponentList (SymptonListForm symptonListForm, Collection symptomColl,
										String isoLang, List selectedProfiles ) throws VidaException {
		String languageCode=isoLang;
		//collect the symptom ids and map each id to its recent symptom
		Collection symptomId=new ArrayList();
		Iterator it=symptomColl.iterator();
		HashMap symptomMap=new HashMap();
		while (it.hasNext()) {
			RecentSymptomVO rsVO=(RecentSymptomVO) it.next();
			// With duplicate symptom ids, the id list keeps every occurrence but the map keeps
			// only the last VO for that id.
			symptomId.add(rsVO.getSymptomId());
			symptomMap.put(rsVO.getSymptomId(),rsVO);
		}
		String [] ids =(String[]) symptomId.toArray(new String[] {});
		CscComponentNodeHandler symptonReader=new CscComponentNodeHandler();
		//Find the symptons
		if(symptomId.isEmpty()) {
			return;
		}
		LanguageVO languageVO = new LanguageVO();
		languageVO.setLanguageCode(languageCode);
		List cscSymptonList = symptonReader.getCscComponentNodes(languageVO,selectedProfiles,ids);
		if (cscSymptonList ==null) return;

		if (cscSymptonList.size() > 0 ) {
			Iterator cscSymptonIt = cscSymptonList.iterator();
			CscComponentNodeVO cscSymptomVO=null;
			while (cscSymptonIt.hasNext()) {
				cscSymptomVO=(CscComponentNodeVO) cscSymptonIt.next();
				SymptonComponentForm symptonComponentForm = new SymptonComponentForm();
	 			// Expects every returned node id to be a key of symptomMap. The job number is
	 			// copied from the matching recent symptom.
	 			symptonComponentForm.setJobNumber(
	 					((RecentSymptomVO)symptomMap.get(cscSymptomVO.getId())).getJobno()
	 					);
				remap (cscSymptomVO,symptonComponentForm);
				symptonListForm.addSymptonComponent(symptonComponentForm);
			}
			if (cscSymptomVO != null) {
				//get the labels
				symptonListForm.setRootText(cscSymptomVO.getSymptomType());
				symptonListForm.setFuncGroup1Text(cscSymptomVO.getFunctionGroup1());
				symptonListForm.setFuncGroup2Text(cscSymptomVO.getFunctionGroup2());
				symptonListForm.setComponentText(cscSymptomVO.getComponentFunction());
			}
		}
	}
	/**
	 * This method will put the symptoms of the given session symptoms (keyed by symptom id)
	 * in the Form, together with their job numbers.
	 */
	public void fillWithSymptonComponentList (SymptonListForm symptonListForm, HashMap symptomMap,
										String isoLang, List selectedProfiles ) throws VidaException {
		String languageCode=isoLang;
		// The ids are in HashMap key order, which is not defined. Any ordering of the result comes
		// from the handler.
		String [] ids= new String [symptomMap.keySet().size()];
		symptomMap.keySet().toArray(ids);
		CscComponentNodeHandler symptonReader=new CscComponentNodeHandler();
		//Find the symptons
		LanguageVO languageVO = new LanguageVO();
		languageVO.setLanguageCode(languageCode);
		List cscSymptonList = symptonReader.getCscComponentNodes(languageVO,selectedProfiles,ids);
		if (cscSymptonList ==null) return;
		if (cscSymptonList.size() > 0 ) {
			Iterator cscSymptonIt = cscSymptonList.iterator();
			CscComponentNodeVO cscSymptomVO=null;
			while (cscSymptonIt.hasNext()) {
				cscSymptomVO=(CscComponentNodeVO) cscSymptonIt.next();
				SymptonComponentForm symptonComponentForm = new SymptonComponentForm();
	 			// The values of the map must be SymptomSessionVO objects keyed by symptom id.
	 			symptonComponentForm.setJobNumber(
	 					((SymptomSessionVO)symptomMap.get(cscSymptomVO.getId())).getJobNumber()
	 					);
				remap (cscSymptomVO,symptonComponentForm);
				symptonListForm.addSymptonComponent(symptonComponentForm);
			}
			if (cscSymptomVO != null) {
				//get the labels
				symptonListForm.setRootText(cscSymptomVO.getSymptomType());
				symptonListForm.setFuncGroup1Text(cscSymptomVO.getFunctionGroup1());
				symptonListForm.setFuncGroup2Text(cscSymptomVO.getFunctionGroup2());
				symptonListForm.setComponentText(cscSymptomVO.getComponentFunction());
			}
		}
	}
	
	/**
	 * Copies the fields and TOC nodes of the component node VO into the form.
	 * @param cscSymptomVO
	 * @param symptonComponentForm
	 */
	private void remap(CscComponentNodeVO cscSymptomVO,
			SymptonComponentForm symptonComponentForm) {
		symptonComponentForm.setComponent1(cscSymptomVO.getComponent1());
		symptonComponentForm.setComponent2(cscSymptomVO.getComponent2());
		symptonComponentForm.setCsc(cscSymptomVO.getCSC());
		symptonComponentForm.setDeviation(cscSymptomVO.getDeviation());
		symptonComponentForm.setId(cscSymptomVO.getId());
		symptonComponentForm.setComponentFunction(cscSymptomVO.getComponentFunction());
		symptonComponentForm.setSymptomType(cscSymptomVO.getSymptomType());
		symptonComponentForm.setFunctionGroup1(cscSymptomVO.getFunctionGroup1());
		symptonComponentForm.setFunctionGroup2(cscSymptomVO.getFunctionGroup2());
		symptonComponentForm.setFunctionGroup1Id(cscSymptomVO.getFunctionGroup1Id());
		symptonComponentForm.setFunctionGroup2Id(cscSymptomVO.getFunctionGroup2Id());

		// TOC nodes are copied in list order, and each becomes one SymptonComponentNodeForm on the
		// row.
		for (int i = 0; i< cscSymptomVO.getNodeList().size();i++) {
			CscSymptomDocumentVO node = (CscSymptomDocumentVO) cscSymptomVO.getNodeList().get(i);
			SymptonComponentNodeForm scnf = new SymptonComponentNodeForm();
			scnf.setSymptom(node.getSymptom());
			scnf.setProfile(node.getProfile());
			scnf.setNode(node.getNode());
			scnf.setNodeTitle(node.getNodeTitle());
			scnf.setProfileFullTitle(node.getProfileFullTitle());
			scnf.setProfileNavTitle(node.getProfileNavTitle());
			symptonComponentForm.addSymptomComponentNode(scnf);
		}

		
	}


	/**
	 * This method will take the symptom collection contained in a vehicle spec VO
	 * and save it on the user's recent VIN if the VO has a VIN
	 * @param userId
	 * @param vehicleSpecVO
 	*/
	public void storeRecentSymptomsOnVehicle(String userId, VehicleSpecVO vehicleSpecVO) throws VidaException {
		// Nothing is stored without a spec, without a non-empty VIN, or without a symptom
		// collection.
		if (vehicleSpecVO == null) {
			return;
		}
		String vin=vehicleSpecVO.getVin();
		if (vin == null || vin.length()<=0) {
			return;
		}
		if(vehicleSpecVO.getSymptomColl() == null) {
			return;
		}
		//If it passes then there is a symptom collection
		RecentVINVO recentVINVO=RecentVinReader.getRecentVinByUserAndVin(userId,vehicleSpecVO.getVin());
		IRecentVINHandler recentVINHandler=BlProviderFactory.getBlProvider().getRecentVinHandler();
		// Passes the spec's whole symptom collection to the handler.
		recentVINHandler.updateRecentSymptomOnVin(((EntityVO) recentVINVO).getId(),vehicleSpecVO.getSymptomColl());
	}
}
