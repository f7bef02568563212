/*
 * Builds a list of component nodes, one for each symptom component, and gives each node the
 * document nodes found for that component under the caller's selected profiles and language. Both
 * methods take the same path. A SymptonReader fetches the components. Then, for each component, a
 * CscSymptomDocumentQueryVO built from its id and the profile list goes to a
 * CscComponentNodeReader, whose result becomes that node's child list. Output order follows the
 * order in which the reader returns components.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.carcom.SymptonReader;
import com.melbevan.vcc.vida.bl.service.CscComponentNodeReader;
import com.melbevan.vcc.vida.bl.vo.CscComponentNodeVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.CscSymptomDocumentQueryVO;

import java.util.ArrayList;
import java.util.List;

public class CscComponentNodeHandler {

    /**
     * Takes the components that match a symptom query and casts the raw list element by element to
     * CscSymptomVO, so the reader must return only that type. An empty component list gives an
     * empty result, not null.
     */
    public List<CscComponentNodeVO> getCscComponentNodes(CscSymptomQueryVO query, List selectedProfile, String language) throws VidaException {
        List<CscComponentNodeVO> retList = new ArrayList<CscComponentNodeVO>();

        SymptonReader sr = new SymptonReader();
        CscComponentNodeReader ccnr = new CscComponentNodeReader();

        List components = sr.findSymptonComponentList(query);

        for (int i = 0; i < components.size(); i++) {
            String cscId = ((CscSymptomVO) components.get(i)).getId();
            CscComponentNodeVO ccnv = new CscComponentNodeVO((CscSymptomVO) components.get(i));

            CscSymptomDocumentQueryVO cstnqv = new CscSymptomDocumentQueryVO();
            cstnqv.setCscId(cscId);
            cstnqv.setSelectedProfileList(selectedProfile);
            // This makes one node-reader query per component, so n components cost n+1 reader
            // calls in total.
            ccnv.setNodeList(ccnr.findSymptonComponentList(cstnqv, language));

            retList.add(ccnv);

        }

        return retList;
    }
    /**
     * Selects components by an array of ids instead of a query. The language code from the given
     * LanguageVO is used both for the component lookup and for each node lookup.
     */
    public List<CscComponentNodeVO> getCscComponentNodes(LanguageVO languageVO, List selectedProfile, String[] id) throws VidaException {
        List<CscComponentNodeVO> retList = new ArrayList<CscComponentNodeVO>();

        SymptonReader sr = new SymptonReader();
        CscComponentNodeReader ccnr = new CscComponentNodeReader();

        List<CscSymptomVO> components = sr.findSymptonComponentList(languageVO.getLanguageCode(),id);

        for (int i = 0; i < components.size(); i++) {
            String cscId = components.get(i).getId();
            CscComponentNodeVO ccnv = new CscComponentNodeVO(components.get(i));

            CscSymptomDocumentQueryVO cstnqv = new CscSymptomDocumentQueryVO();
            cstnqv.setCscId(cscId);
            cstnqv.setSelectedProfileList(selectedProfile);
            ccnv.setNodeList(ccnr.findSymptonComponentList(cstnqv, languageVO.getLanguageCode()));

            retList.add(ccnv);

        }

        return retList;
    }



}
