/*
 * Contract for languages keyed by language code: find, insert and update. It also declares
 * insertNew, which takes a raw, untyped List for bulk insertion.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

import java.util.List;

public interface ILanguageHandler {
    public static String UID = "ILanguageHandler";

    public LanguageVO findByPrimaryKey(String languageCode) throws VidaException;

    public LanguageVO insert(LanguageVO languageVO) throws VidaException;

    public LanguageVO update(LanguageVO languageVO) throws VidaException;

    public void insertNew(List languageVOList) throws VidaException;
}
