package com.melbevan.vcc.ng.eie.messaging.integration.pool;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMOutboundEndpoint;
import com.vcom.client.VcomDistribution;

import java.util.Map;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.StackObjectPool;
import org.junit.Test;

public class PooledVCOMOutboundEndpointTest {

    @Test
    public void sendResponseReturnsTheBorrowedEndpointsResult() throws Exception {
        final VCOMOutboundEndpoint endpoint = new VCOMOutboundEndpoint() {
            public String send(Object message, Map<String, String> properties) {
                return "request-1";
            }

            public String sendResponse(Object message, VcomDistribution distribution) {
                return "response-1";
            }

            public void close() {
            }
        };
        PooledVCOMOutboundEndpoint pooled = new PooledVCOMOutboundEndpoint();
        pooled.setObjectPool(new StackObjectPool(new BasePoolableObjectFactory() {
            public Object makeObject() {
                return endpoint;
            }
        }));

        assertEquals("response-1", pooled.sendResponse("<Response/>", null));
    }
}
