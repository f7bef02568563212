package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.jang.messaging.jaxb.DefaultEncoderDecoder;
import com.melbevan.vcc.ng.eie.common.datatypes.Real;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.response.ReadResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.JaxbReadResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * ReadResponse -> JAXB (-> XML -> JAXB) -> ReadResponse: the success flag, the error code and
 * the body survive the converters.
 */
public class ResponseConvertersTest {

    private final DefaultEncoderDecoder codec = new DefaultEncoderDecoder(JaxbReadResponse.class);

    /**
     * Takes the full path through XML bytes with a codec bound to the read response root.
     */
    private ReadResponse roundTrip(ReadResponse response) throws Exception {
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        codec.encodeToStream(xml, new ReadResponseToJaxbConverter().convert(response));
        return (ReadResponse) new ReadResponseFromJaxbConverter().convert(
            codec.decodeFromStream(new ByteArrayInputStream(xml.toByteArray())));
    }

    @Test
    public void successfulReadResponseKeepsItsBody() throws Exception {
        // The two-argument constructor gives a successful response with NO_ERROR and the given
        // body.
        ReadResponse decoded = roundTrip(new ReadResponse(new Header("2024-01-02 03:04:05.006", "uid-4"), new Real(21.5)));
        assertTrue(decoded.getSuccess().getValue());
        assertEquals(RequestReplyErrors.ERROR_TYPE.NO_ERROR, decoded.getErrorCode());
        assertEquals(21.5, ((Real) decoded.getBody()).getValue(), 0.0);
        assertEquals("uid-4", decoded.getHeader().getUniqueID());
    }

    @Test
    public void failedReadResponseKeepsItsErrorCode() throws Exception {
        // A failed response has no body. This test skips the XML step and checks only that the
        // converters carry the flag and error code.
        ReadResponse failed = new ReadResponse(new Header("2024-01-02 03:04:05.006", "uid-5"), false,
                                               RequestReplyErrors.ERROR_TYPE.DATAPOINT_UNDEFINED);
        ReadResponse decoded = (ReadResponse) new ReadResponseFromJaxbConverter().convert(
            new ReadResponseToJaxbConverter().convert(failed));
        assertFalse(decoded.getSuccess().getValue());
        assertEquals(RequestReplyErrors.ERROR_TYPE.DATAPOINT_UNDEFINED, decoded.getErrorCode());
    }
}
