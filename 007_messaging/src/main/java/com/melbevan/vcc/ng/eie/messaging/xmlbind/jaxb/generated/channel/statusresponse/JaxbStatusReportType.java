/*
 * Content interface that carries the shared status report shape: a physical status, a local detail
 * of the common supported data type, a channel id and a header. It also exposes a raw list from
 * getAny. JaxbStatusNotification and JaxbStatusResponse both extend it, so either root element
 * exposes the same fields.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import java.util.List;

public interface JaxbStatusReportType
{


    /**
     * Returns an untyped list, so callers must cast what they take out of it.
     */
    public List getAny();

    public PhysicalStatusType getPhysicalStatus();

    public void setPhysicalStatus(PhysicalStatusType value);

    public JaxbSupportedDataType getLocalDetail();

    public void setLocalDetail(JaxbSupportedDataType value);

    public String getChannelId();

    public void setChannelId(String value);

    public JaxbHeaderType getHeader();

    public void setHeader(JaxbHeaderType value);

}
