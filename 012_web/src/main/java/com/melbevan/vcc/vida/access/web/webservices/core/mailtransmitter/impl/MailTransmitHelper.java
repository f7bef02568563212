/*
 * Sends an e-mail through the remote MailTransmitter web service. sendEMail zips each listed file
 * into an attachment. If the zipped files exceed the size limit, it answers locally with a
 * too-large result. Otherwise it adds an optional VADISData XML attachment, builds the service URL
 * from the cached server configuration and calls the service through the Axis locator. Failures
 * while building the URL or calling the service are logged and become a null return.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.impl;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.access.web.proxy.ProxyUtils;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service.MailTransmitterServiceIntf;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service.MailTransmitterServiceLocator;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo.ReturnCodes;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo._Attachment;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo._MailTransmitterRequest;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo._MailTransmitterResult;
import com.melbevan.vcc.vida.access.web.webservices.tie.impl.vo.VADISData;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class MailTransmitHelper  {

    /**
    *
    * Log4j instance
    */
    private static Logger log = Logger.getLogger(MailTransmitHelper.class);

    /**
     * Returns the service result, a locally built too-large result made without any remote call,
     * or null when the lookup or the call throws; to and subject are passed through unchanged.
     */
    public static _MailTransmitterResult sendEMail(String[] to, String subject, String message, List attachmentFullFileNameList, VADISData vadisData, String emailFrom, String userId) {

        _MailTransmitterRequest mailRequest = new _MailTransmitterRequest();

        mailRequest.setTo(to);
        mailRequest.setSubject(subject);

        // The real sender is a fixed no-reply address, so the caller's address is put at the top
        // of the body and is also set as reply-to.
        message =  new StringBuffer("From: ").append(emailFrom).append("\n\n").append(message).toString();

        mailRequest.setMessage(message);
        mailRequest.setFrom("noreply@mail.example");
        mailRequest.setReplyTo(emailFrom);

        _MailTransmitterResult mailResult = null;
        long totalFileSize = 0;
        
        List attachmentList = new ArrayList();
        if(attachmentFullFileNameList != null && attachmentFullFileNameList.size() > 0) {

            Iterator i = attachmentFullFileNameList.iterator();
            while(i.hasNext()) {

                String fullFileName = (String)i.next();
                File f = new java.io.File(fullFileName);
                _Attachment attachment = new _Attachment();

                byte[] b = null;
                try {

                    // Each file is zipped into memory; a file that yields null or empty bytes is
                    // left out silently, and an IOException is logged and skips only that file, so
                    // the loop carries on with the rest.
                    b = com.melbevan.vcc.vida.access.web.util.CompressUtils.fileToZippedByteArray(f);
                    if(b != null && b.length > 0) {

                        // Keeps the text after the last backslash, or the whole name when there is
                        // none, since lastIndexOf then gives -1; for example, a path ending in
                        // \reports\log.txt becomes the attachment name log.txt.zip.
                        String fileName = fullFileName.substring(fullFileName.lastIndexOf('\\') + 1);
                        attachment.setFile(b);
                    	attachment.setFileName(new StringBuffer(fileName).append(".zip").toString());
                    	attachmentList.add(attachment);
                    	// Only the zipped sizes count toward the limit checked below.
                    	totalFileSize += b.length;
                    }
                }
                catch (IOException e) {

                    log.error(new StringBuffer("Attachment IO Problem: ").append(e.getMessage()).toString());
                }
            }
        }

        // The limit is 5120000 bytes of zipped file data; the VADISData XML is added after this
        // check and never counts toward it.
        if(totalFileSize > 5120000) {

            mailResult = new _MailTransmitterResult();
            mailResult.setResultCode(ReturnCodes.value6);
            // Integer division by 102400 and then division by 10 give the size in units of 1024000
            // bytes with one decimal, truncated: 6144000 bytes becomes 60, then 6.0, so the
            // message reads Too Large:6.0.
            totalFileSize = totalFileSize / 102400;
            float totalFileSizeMb = totalFileSize / 10.0f;
            mailResult.setResultMessage(new StringBuffer("Too Large:").append(totalFileSizeMb).toString());
        }
        else {

            // VADISData is attached as raw XML bytes, not zipped.
            if(vadisData != null) {

                byte[] b = vadisData.toXml().getBytes();
                _Attachment attachment = new _Attachment();
                attachment.setFile(b);
                attachment.setFileName("VADISData.xml");
                attachmentList.add(attachment);
                log.debug(new StringBuffer("vadisData: ").append(vadisData.toXml()).toString());
            }
            // No attachment array is set on the request when there are no attachments.
            if(attachmentList.size() > 0) {

                _Attachment[] tmp = new _Attachment[attachmentList.size()];
                _Attachment[] attachmentArray = (_Attachment[])attachmentList.toArray(tmp);
                log.debug(new StringBuffer(String.valueOf(attachmentList.size())).append(" attachments!").toString());
                mailRequest.setAttachment(attachmentArray);
            }

            //Create Locator
            MailTransmitterServiceLocator mailLocator = new MailTransmitterServiceLocator();
            
            // get and use service
            ServerConfigVO serverConfigVO = null;
            try {
                serverConfigVO = CacheHandler.getServerConfigVO();
                // The endpoint is the integration URL, then the configured service name, then the
                // locator's WSDD service name, joined without separators.
                String mailUrl = new StringBuffer(String.valueOf(serverConfigVO.getIntegrationUrl())).append(serverConfigVO.getMailTransmitterServiceName()).append(mailLocator.getMailTransmitterServiceWSDDServiceName()).toString();

                // Outside a CAS server, ProxyUtils rewrites the URL together with the userId so
                // that the call goes through the proxy.
                if (!VidaConfig.isCASServer()) {
                    log.debug("Using proxy for MailTransmitter");
                    mailUrl = ProxyUtils.addUrlAndUserIdToUrl(mailUrl, userId);
                }
                
                log.debug(new StringBuffer("URL to MailTransmitter: ").append(mailUrl).toString());
                MailTransmitterServiceIntf mailService = mailLocator.getMailTransmitterService(new URL(mailUrl));

            mailResult = mailService.sendMail(mailRequest);
                log.debug(new StringBuffer("Mail result: ").append(mailResult.getResultMessage()).toString());
            } catch (Exception e) {

                log.error("Error when sending mail", e);
                // Any exception here, including a malformed URL or a remote failure, is logged and
                // answered with null rather than with a result code.
                return null;
            }
        }
        return mailResult;
    }

}
