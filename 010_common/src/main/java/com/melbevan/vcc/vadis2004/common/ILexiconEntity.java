/*
 * Contract for entities whose descriptions are kept as a lexicon id plus a list of descriptions.
 */
package com.melbevan.vcc.vadis2004.common;

import java.util.List;

public interface ILexiconEntity {

    public String getLexiconId();

    public void setLexiconId(final String fkLexiconId);

    public void setAllDescriptions(final List allDescriptions);

    public List getAllDescriptions();
}
