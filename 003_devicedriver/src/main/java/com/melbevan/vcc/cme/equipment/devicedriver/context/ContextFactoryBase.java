/*
 * Template for creating contexts on one DeviceDriverBase. createContextTemplate rejects an ID the
 * driver already holds, lets the subclass build the context through createContext, and then
 * registers it with putContext. Every failure reaches the caller as a ContextCreationException.
 * The logger name joins the subclass package, "ContextFactory" and the driver config ID.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.context;

import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.text.MessageFormat;

/**
 * Defines the basic operations that are available in the context factory implementations.
 */
public abstract class ContextFactoryBase {
    private static final String CONTEXT_FACTORY_LOGGER_TEXT = "ContextFactory";

    protected DeviceDriverBase deviceDriver;
    protected Logger logger;

    protected ContextFactoryBase(DeviceDriverBase deviceDriver) {
        super();
        this.deviceDriver = deviceDriver;
        this.logger = Logger.getLogger(this.getClass().getPackage().getName() + '.' + CONTEXT_FACTORY_LOGGER_TEXT
                + '.' + deviceDriver.getDeviceDriverConfig().getId());
    }

    /**
     * Subclass hook that only builds the context. The duplicate check and registration stay in the
     * final createContextTemplate.
     */
    protected abstract ContextBase createContext(ContextConfigVO contextConfigVO, DeviceDriverBase deviceDriver) throws
            ContextCreationException;

    protected DeviceDriverBase getDeviceDriver() {
        return this.deviceDriver;
    }

    public final ContextBase createContextTemplate(ContextConfigVO contextConfigVO) throws ContextCreationException {
        ContextBase context = null;
        try {
            // The driver signals a free ID by throwing ContextNotFoundException. If getContext
            // returns normally, the ID is taken. The ContextCreationException thrown next is not
            // caught by the ContextNotFoundException handler, so it leaves the method.
            this.deviceDriver.getContext(contextConfigVO.getId());
            String err = MessageFormat.format("Trying to create duplicate contexts (ID=\"{0}\").", contextConfigVO.getId());
            throw new ContextCreationException(err, this, "context_already_created");
        } catch (ContextNotFoundException shouldHappen) {
            // Context was not created yet, this is what we expect, and we will
            // simply continue.
        }

        // putContext runs only if createContext returned. A ContextCreationException from either
        // call is rethrown as is, and any other Throwable is wrapped with key
        // "error_creating_context".
        try {
            context = createContext(contextConfigVO, this.deviceDriver);
            deviceDriver.putContext(context);
        } catch (Throwable t) {
            if (t instanceof ContextCreationException) {
                throw (ContextCreationException) t;
            }

            String err = "Error creating context.";
            throw new ContextCreationException(err, this, "error_creating_context", t);
        }
        return context;
    }
}
