package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

/**
 * Helper class to remap the non-session LanguageVO to the 
 * SESSION LanguageSessionVO.
 * 
 * @see LanguageSessionVO
 * @see LanguageVO
 */
public class LanguageSessionRemap {
		
	/**
	 * Remap the non-session LanguageVO to the session enabled LanguageSessionVO
	 * 
	 * @param languageVO
	 */
	public LanguageSessionVO remap(LanguageVO languageVO) {
		// Only id, code and cid are copied. The session VO deliberately holds a small subset.
		LanguageSessionVO languageSessionVO = new LanguageSessionVO();
		languageSessionVO.setId(languageVO.getId());
		languageSessionVO.setLanguageCode(languageVO.getLanguageCode());
		// The cid comes from getCid() on the source but is stored as languageCid.
		languageSessionVO.setLanguageCid(languageVO.getCid());
		return languageSessionVO;
	}

}
