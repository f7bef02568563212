/*
 * Stand-in for the central integration server's mail transmitter (MailTransmitterService), which
 * can't be had here: instead of sending, it writes each mail to its folder, one folder
 * "mail-<n>" per mail holding mail.txt (the To, From, Reply-To and Subject lines, a blank line and
 * the message) and each attachment under its file name.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.Attachment;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterRequest;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterResult;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterServiceIntf;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.jws.WebService;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterServiceIntf")
public class MailTransmitterStandIn implements MailTransmitterServiceIntf {

    /** The result codes the callers read: sent, and not sent. */
    private static final BigInteger OK = BigInteger.valueOf(100);
    private static final BigInteger NOT_SENT = BigInteger.valueOf(101);

    private final File folder;
    private int sent;

    public MailTransmitterStandIn(File folder) {
        this.folder = folder;
    }

    public MailTransmitterResult sendMail(MailTransmitterRequest parameters) {
        MailTransmitterResult result = new MailTransmitterResult();
        try {
            File mail = next();
            StringBuilder text = new StringBuilder();
            text.append("To: ").append(String.join(", ", parameters.getTo())).append('\n');
            text.append("From: ").append(parameters.getFrom()).append('\n');
            text.append("Reply-To: ").append(parameters.getReplyTo() != null ? parameters.getReplyTo() : "").append('\n');
            text.append("Subject: ").append(parameters.getSubject()).append("\n\n");
            text.append(parameters.getMessage() != null ? parameters.getMessage() : "");
            Files.write(new File(mail, "mail.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            for (Attachment attachment : parameters.getAttachment()) {
                Files.write(new File(mail, new File(attachment.getFileName()).getName()).toPath(), attachment.getFile());
            }
            result.setResultCode(OK);
            result.setResultMessage("Mail written to " + mail.getName());
        } catch (IOException e) {
            result.setResultCode(NOT_SENT);
            result.setResultMessage(e.getMessage());
        }
        return result;
    }

    private synchronized File next() {
        File mail;
        do {
            mail = new File(folder, "mail-" + ++sent);
        } while (mail.exists());
        mail.mkdirs();
        return mail;
    }
}
