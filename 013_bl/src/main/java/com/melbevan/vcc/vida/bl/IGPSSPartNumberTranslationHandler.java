/*
 * Contract that GPSSPartNumberTranslationHandler implements: find by id, insert, update, and
 * deletion of the translations tied to one customer organisation. It declares no UID constant.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;

public interface IGPSSPartNumberTranslationHandler {

  public GPSSPartNumberTranslationVO findByPrimaryKey(String id) throws VidaException;
  public GPSSPartNumberTranslationVO insert(GPSSPartNumberTranslationVO vo) throws VidaException;
  public GPSSPartNumberTranslationVO update(GPSSPartNumberTranslationVO vo) throws VidaException;
  public void deleteAll(CustomerOrgVO customerOrgVO) throws VidaException;
}
