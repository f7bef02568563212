/*
 * Contract for partner groups: find by id, insert and update, with UID naming the handler. No
 * delete is declared.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

public interface IPartnerGroupHandler {
    public static String UID = "IPartnerGroupHandler";

    public PartnerGroupVO findByPrimaryKey(String id) throws VidaException;

    public PartnerGroupVO insert(PartnerGroupVO vo) throws VidaException;

    public PartnerGroupVO update(PartnerGroupVO vo) throws VidaException;
}
