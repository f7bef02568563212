package com.melbevan.vcc.vida.data;

import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;

import java.util.List;

/**
 * Provides access to the lexicon id and the descriptions of an entity.
 */

public interface ILexiconEntity {
    /**
     * The lexicon id and the description list are read and written as independent properties;
     * nothing here ties one to the other.
     */
    public abstract String getLexiconId();
    public abstract void setLexiconId(String lexiconId);
    
    public abstract List<EntityVO> getAllDescriptions();
    public abstract void setAllDescriptions(List<EntityVO> allDescriptions);
}
