/*
 * Collects the key names used to read channel, context and device-driver configuration entries,
 * grouped into nested abstract classes that hold only static strings. Each group has its own ID
 * field with the value id, so the three ID constants are equal strings and can be used in place of
 * one another.
 */
package com.melbevan.vcc.ng.eie.common.constants;

/**
 * Constants used throughout the application
 */
public abstract class Constants {
    /**
     * Channel config constants
     */
    public abstract class ChannelConfig {
        public static final String ID = "id";
        public static final String STATIC_CONNECTION = "staticConnection";
        public static final String CHANNEL_OPTIONS = "channelOptions";
        /**
         * Spelled contextID with a capital ID, unlike the lower-case id key, so lookups must match
         * that case exactly.
         */
        public static final String CONTEXT_ID = "contextID";
    }

    /**
     * Context Config Constants
     */
    public abstract class ContextConfig {
        public static final String ID = "id";
        public static final String CONTEXT_OPTIONS = "contextOptions";
        public static final String DEVICE_DRIVER_ID = "deviceDriverID";
    }

    /**
     * Device Driver Config constants
     */
    public abstract class DeviceDriverConfig {
        public static final String ID = "id";
        public static final String DRIVER_CLASS_NAME = "driverClassName";
        /**
         * Spelled driverClassPathEntries with a capital P, so configuration lookups must use this
         * exact case.
         */
        public static final String DRIVER_CLASSPATH_ENTRIES = "driverClassPathEntries";
        public static final String DEVICE_DRIVER_OPTIONS = "deviceDriverOptions";
    }
}
