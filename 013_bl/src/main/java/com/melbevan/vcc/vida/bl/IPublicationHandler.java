/*
 * Contract for publications: findAll returns a raw, untyped List, and insert adds one publication.
 * UID names the handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.util.List;

public interface IPublicationHandler {
    public static String UID = "IPublicationHandler";

    public List findAll() throws VidaException;

    public PublicationVO insert(PublicationVO vo) throws VidaException;
}
