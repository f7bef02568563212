/*
 * Holds the NODE_TYPE enum of tree, device driver, context, channel and data point kinds.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.entity;

import java.io.Serializable;

public class NodeTypes implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum NODE_TYPE {
	TREE, DEVICE_DRIVER, CONTEXT, CHANNEL, DATA_POINT
    };
}
