package com.melbevan.vcc.vida.access.web.session;

import com.melbevan.vcc.vida.access.web.ILocalSettings;

/**
 * Interface to the local SettingsServices interface.
 *
 */
public interface ILocalSettingsLocal extends ILocalSettings
{

}
