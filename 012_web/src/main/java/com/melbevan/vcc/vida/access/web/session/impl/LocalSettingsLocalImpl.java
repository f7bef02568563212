package com.melbevan.vcc.vida.access.web.session.impl;

import com.melbevan.vcc.vida.access.web.impl.LocalSettingsImpl;
import com.melbevan.vcc.vida.access.web.session.ILocalSettingsLocal;

/**
 * Implementation of the local settings interface.
 *
 */
public class LocalSettingsLocalImpl extends LocalSettingsImpl implements ILocalSettingsLocal
{
}
