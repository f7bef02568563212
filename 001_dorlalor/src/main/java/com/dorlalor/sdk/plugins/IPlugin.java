package com.dorlalor.sdk.plugins;

import com.dorlalor.sdk.framework.configuration.IConfigurable;

/*!
	@interface IPlugin
	@abstract
				API: Plugins:
					Base interface for all plugins; plugins are configurable.
*/
public interface IPlugin extends IConfigurable {
}
