/*
 * Contract for the languages of publications: list those linked to one publication as a raw List,
 * or insert a single entry.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.util.List;

public interface IPublicationLanguageHandler {
    public List findAllByPublication(PublicationVO publication) throws VidaException;

    public PublicationLanguageVO insert(PublicationLanguageVO vo) throws VidaException;
}
