/*
 * Sends an e-mail through a SOAP mail transmitter web service. sendEMail builds a
 * MailTransmitterRequest from the recipients, subject and body, and reads each listed file fully
 * into memory as an Attachment. If those files total more than 5,120,000 bytes, it returns a
 * locally built result and nothing is sent. Otherwise it may add the VADISData as an XML
 * attachment, opens a MailTransmitterService port aimed at the given endpoint URL, and returns the
 * service's result, or null if that call throws.
 */
package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.impl;

import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.Attachment;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterRequest;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterResult;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterService;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterServiceIntf;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.VADISData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

public class MailTransmitHelper {

    private static Logger log = Logger.getLogger(MailTransmitHelper.class);

    public static MailTransmitterResult sendEMail(List<String> to, String subject, String message,
                                                  List attachmentFullFileNameList, VADISData vadisData,
                                                  String emailFrom, String userId, String endPointUrl) throws IOException {

        MailTransmitterRequest mailRequest = new MailTransmitterRequest();
        mailRequest.getTo().addAll(to);
        mailRequest.setSubject(subject);
        // The body starts with a "From:" line naming emailFrom, because the request's sender is a
        // fixed address and emailFrom only becomes the reply-to.
        message = "From: " + emailFrom + "\n\n" + message;
        mailRequest.setMessage(message);
        mailRequest.setFrom("noreply@mail.example");
        mailRequest.setReplyTo(emailFrom);
        MailTransmitterResult mailResult = null;

        long totalFileSize = 0;
        File file = null;
        String fileName = null;


        List<Attachment> attachmentList = new ArrayList<Attachment>();
        Attachment attachment;

        if (attachmentFullFileNameList != null && attachmentFullFileNameList.size() > 0) {

            Iterator i = attachmentFullFileNameList.iterator();
            while (i.hasNext()) {

                // The list is raw, so an element that is not a String throws ClassCastException
                // here.
                String fullFileName = (String) i.next();
                file = new File(fullFileName);

                // The attachment is named after the file, without its folders.
                fileName = file.getName();

                attachment = new Attachment();

                // A missing or unreadable file throws an IOException out of sendEMail, because
                // only the service call below is inside the try/catch.
                FileInputStream fis = new FileInputStream(file);
                try {
                    FileChannel fc = fis.getChannel();

                    // The whole file is held in memory, in an array sized from the channel length.
                    byte[] data = new byte[(int) fc.size()];
                    ByteBuffer bb = ByteBuffer.wrap(data);

                    fc.read(bb);
                    attachment.setFile(data);
                } finally {
                    fis.close();
                }
                // Every file attachment gets ".zip" appended to its name, whatever its real
                // extension.
                attachment.setFileName(fileName + ".zip");

                attachmentList.add(attachment);

                // Only the listed files count towards the limit, and the check runs only after all
                // of them have been read.
                totalFileSize += file.length();
            }

        }


        if (totalFileSize > 5000 * 1024) {
            // attachments too large: report the size instead of sending
            mailResult = new MailTransmitterResult();
            mailResult.setResultCode(BigInteger.valueOf(105));
            // The size is reported in units of 1,024,000 bytes, with one decimal. For example,
            // 6,000,000 / 102400 = 58 (integer division), and 58 / 10f = 5.8, giving "Too
            // Large:5.8".
            totalFileSize = totalFileSize / 102400;
            float temp = totalFileSize / 10f;
            mailResult.setResultMessage("Too Large:" + temp);

        } else {

            // The VADIS XML is added only below the size check, so its bytes are never counted.
            // getBytes() uses the platform default charset.
            if (vadisData != null) {
                byte[] vadisDataBuffer = vadisData.toXml().getBytes();

                attachment = new Attachment();
                attachment.setFile(vadisDataBuffer);
                attachment.setFileName("VADISData.xml");
                attachmentList.add(attachment);
                log.debug("vadisData: " + vadisData.toXml());
            }

            // add attachments
            if (attachmentList.size() > 0) {
                mailRequest.getAttachment().addAll(attachmentList);
            }

            try {

                log.debug("URL to MailTransmitter: " + endPointUrl);

                // The service is built from the WSDL URL supplied by WsdlUrlBuilder. The endpoint
                // property set on the port then makes calls go to endPointUrl, whatever address
                // that WSDL names.
                MailTransmitterService mailTransmitterService =
                        new MailTransmitterService(WsdlUrlBuilder.getMailTransmitterServiceWsdlUrl(), new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service", "MailTransmitterService"));

                MailTransmitterServiceIntf mailTransmitter = mailTransmitterService.getMailTransmitterService();
                ((BindingProvider) mailTransmitter).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endPointUrl);
                mailResult = mailTransmitter.sendMail(mailRequest);
                log.debug("Mail result: " + mailResult.getResultMessage());

            } catch (Exception e) {
                log.error("Error when sending mail", e);
                return null;
            }

        }

        return mailResult;
    }

}
