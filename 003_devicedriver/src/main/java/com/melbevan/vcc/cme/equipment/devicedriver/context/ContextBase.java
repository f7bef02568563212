/*
 * Base for driver contexts, each tied to one ContextConfigVO and its owning DeviceDriverBase. The
 * constructor builds a logger per context, named from the subclass package, "Context" and the
 * config ID. destroyTemplate first unregisters the context from the driver, then runs the subclass
 * destroy hook. Any failure in that hook reaches the caller as a ContextDestroyException.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.context;

import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Defines the operations that are shared between all the context implementations.
 */
public abstract class ContextBase {
    private static final String CONTEXT_LOGGER_TEXT = "Context";
    private DeviceDriverBase deviceDriver;
    private ContextConfigVO contextConfig;
    protected Logger logger;

    public ContextBase(ContextConfigVO contextConfig, DeviceDriverBase deviceDriver) {
        super();
        this.contextConfig = contextConfig;
        this.deviceDriver = deviceDriver;
        // set generic logger
        this.logger = Logger.getLogger(this.getClass().getPackage().getName() + '.' + CONTEXT_LOGGER_TEXT + '.'
                + contextConfig.getId());
        // The options text is built only when INFO is on. Each entry gets a leading ", " so it
        // follows the contextID. For example, key port with values {"1","2"} becomes ", port=[1,
        // 2]". contextConfig and its options map must be non-null, or a NullPointerException is
        // thrown.
        if (logger.isInfoEnabled()) {
            StringBuffer optionsString = new StringBuffer("");
            Iterator<Map.Entry<String, String[]>> it = contextConfig.getOptions().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String[]> option = it.next();
                optionsString.append(", ");
                optionsString.append(option.getKey());
                optionsString.append("=");
                optionsString.append(Arrays.deepToString(option.getValue()));
            }
            logger.info("Context initialized. [contextID=" + contextConfig.getId() + optionsString.toString() + "]",
                    contextConfig.getBusinessContext());
        }
    }

    /**
     * Subclass hook for releasing resources. It is called only through destroyTemplate, after the
     * context has already been removed from the driver.
     */
    protected abstract void destroy() throws ContextDestroyException;

    /**
     * Removes this context from its DeviceDriver and invokes {@link #destroy()}.
     */
    public void destroyTemplate() throws ContextDestroyException {
        // Removal happens before destroy(), so the context is unregistered even when destroy()
        // throws.
        deviceDriver.removeContext(this);
        try {
            destroy();
            logger.info("Context destroyed. [contextID=" + contextConfig.getId() + "]", contextConfig
                    .getBusinessContext());
        } catch (Throwable t) {
            // A ContextDestroyException is rethrown unchanged. Any other Throwable, including a
            // failure of the log call, is wrapped with key "error_destroying_context" and kept as
            // the cause.
            if (t instanceof ContextDestroyException) {
                throw (ContextDestroyException) t;
            }

            String err = "Error destroying context.";
            throw new ContextDestroyException(err, this, "error_destroying_context", t);
        }
    }


    public ContextConfigVO getContextConfig() {
        return contextConfig;
    }

    /** Returns the DeviceDriverBase this Context is configured with. */
    public DeviceDriverBase getDeviceDriver() {
        return deviceDriver;
    }

    public Logger getLogger() {
        return logger;
    }
}
