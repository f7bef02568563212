/*
 * Contract for inserting, updating and deleting AS instance records, with UID naming the handler.
 * Each call reports failure as a VidaException.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

public interface IASInstanceHandler {
    public static String UID = "IASInstanceHandler";

    public ASInstanceVO insert(ASInstanceVO vo) throws VidaException;

    public ASInstanceVO update(ASInstanceVO vo) throws VidaException;

    public void delete(ASInstanceVO vo) throws VidaException;
}
