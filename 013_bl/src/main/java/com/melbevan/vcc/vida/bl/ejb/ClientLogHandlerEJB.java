package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ClientLogHandler;
import com.melbevan.vcc.vida.bl.IClientLogHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;

import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the client log; each call is passed to a new ClientLogHandler.
 */
public class ClientLogHandlerEJB extends EJBBase implements SessionBean {

    public LogEventVO insert(LogEventVO vo) throws VidaException {
        return getComponent().insert(vo);
    }

    public List<ClientLogVO> findClientLogsNotSentToVoccs() throws VidaException {
        return getComponent().findClientLogsNotSentToVoccs();
    }

    /**
     * A new handler is made on every call, so the bean keeps no handler between calls.
     */
    private IClientLogHandler getComponent() {
        return new ClientLogHandler();
    }

    /**
     * The lifecycle callbacks are empty because the bean holds nothing that needs setting up or
     * saving.
     */
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}

    /**
     * The container's context is passed on to EJBBase.
     */
    public void setSessionContext(SessionContext a_context) {
        setContext(a_context);
    }
}
