package com.melbevan.vcc.vida.data.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

/**
 * The licence key's subscriptions: only one that is not expired and names this server instance
 * is taken, and only then does anything become allowed.
 */
public class UserSubscriptionFactoryTest {

    /**
     * A fixed instant in place of the clock, so which expiry counts as past is the same on every
     * run.
     */
    private static final Date NOW = new Date(1700000000000L); // 2023-11-14

    /**
     * Builds one subscription with one instance, one package holding one functionality coded DIAG_
     * plus the id, and one model of cid 100. The expiry is written as given, so both the date-only
     * and the date-time forms get read.
     */
    private static String subscription(String id, String expires, String instanceId) {
        return "<subscription serverType=\"CAS\" id=\"" + id + "\" subscriptionName=\"Name " + id + "\" subscriptionExpireDate=\"" + expires + "\">"
                + "<instances><ASInstance id=\"" + instanceId + "\" syncId=\"s\" PIEClientId=\"1\" fkCustomerOrg=\"org\"/></instances>"
                + "<subscriptionPackages><SubscriptionPackage id=\"P-" + id + "\" lexiconId=\"L1\"><functionalities>"
                + "<Functionality id=\"F-" + id + "\" lexiconId=\"L2\" functionalityCode=\"DIAG_" + id + "\"/></functionalities></SubscriptionPackage></subscriptionPackages>"
                + "<models><Model id=\"M-" + id + "\" cid=\"100\"/></models>"
                + "</subscription>";
    }

    /**
     * Wraps the subscriptions in a user element and reads them as UTF-8 bytes for a server
     * instance of the given id, starting from an empty list.
     */
    private static IUserSubscription read(String instanceId, String... subscriptions) throws Exception {
        StringBuilder xml = new StringBuilder("<user userId=\"u1\" customerType=\"DEALER\" partnerGroupCode=\"PG\">");
        for (String s : subscriptions) {
            xml.append(s);
        }
        xml.append("</user>");
        ASInstanceVO instance = new ASInstanceVO();
        instance.setId(instanceId);
        return UserSubscriptionFactory.getUserSubscription(xml.toString().getBytes("UTF-8"), instance, new ArrayList<Object>(), NOW);
    }

    @Test
    public void choosesTheOneValidSubscriptionForThisInstance() throws Exception {
        // OLD has expired and ELSE names another instance, so CUR is the only one that may count.
        IUserSubscription sub = read("inst-1",
                subscription("OLD", "2001-01-01", "inst-1"),
                subscription("CUR", "2099-01-01 00:00:00", "inst-1"),
                subscription("ELSE", "2099-01-01 00:00:00", "inst-2"));
        assertEquals(1, sub.getValidSubscriptions().size());
        assertEquals("CUR", ((ValidSubscriptionBean) sub.getValidSubscriptions().iterator().next()).getId());
        assertTrue(sub.isFunctionalityAllowed("DIAG_CUR"));
        assertFalse(sub.isFunctionalityAllowed("DIAG_OLD"));
        assertTrue(sub.isInstanceAllowed("inst-1"));
        assertTrue(sub.getIncludedModelCIDCollection().contains("100"));
    }

    @Test
    public void anExpiredSubscriptionAllowsNothing() throws Exception {
        // Expires before NOW, so not even its own instance is allowed.
        IUserSubscription sub = read("inst-1", subscription("OLD", "2023-11-01", "inst-1"));
        assertTrue(sub.getValidSubscriptions().isEmpty());
        assertFalse(sub.isFunctionalityAllowed("DIAG_OLD"));
        assertFalse(sub.isInstanceAllowed("inst-1"));
    }

    @Test
    public void aSubscriptionForAnotherInstanceAllowsNothing() throws Exception {
        // The server is inst-3, while the subscription names only inst-1.
        IUserSubscription sub = read("inst-3", subscription("CUR", "2099-01-01", "inst-1"));
        assertTrue(sub.getValidSubscriptions().isEmpty());
        assertFalse(sub.isFunctionalityAllowed("DIAG_CUR"));
    }
}
