/*
 * Converts a JAXB status request into a StatusRequest by copying the header's comment, timestamp
 * and unique ID into a new Header and passing the channel ID through unchanged.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.request.StatusRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.JaxbStatusRequest;

public class StatusRequestConverter implements ObjectGraphConverter {

    /* 
     * (non-Javadoc)
     * @see com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter#convert(java.lang.Object)
     */
    @Override
    public Object convert(final Object sourceObjectGraph) throws ObjectGraphConversionException {
        // An input that is not a JaxbStatusRequest, or one with a missing header, fails with an
        // unchecked exception rather than ObjectGraphConversionException.
        JaxbStatusRequest jaxbStatusRequest = (JaxbStatusRequest) sourceObjectGraph;

        String comment = jaxbStatusRequest.getHeader().getComment();
        String timestamp = jaxbStatusRequest.getHeader().getTimestamp();
        String uid = jaxbStatusRequest.getHeader().getUniqueID();

        Header header = new Header(comment, timestamp, uid);
        // Unlike the read request conversion, no request ID is stored for thread logging here.
        return new StatusRequest(header,
                jaxbStatusRequest.getChannelID());
    }

}
