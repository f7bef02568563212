/*
 * Stand-in for the central integration server's DASIG file receiver (FileReceiverService), which
 * can't be had here: it keeps each received file, as sent, in its folder, named
 * "<n>-<fileType>" in the order of arrival.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverServiceIntf;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileRequest;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileResponse;
import com.melbevan.vcc.vida.data.webservices.dasig.service.TransactionResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.jws.WebService;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverServiceIntf")
public class FileReceiverStandIn implements FileReceiverServiceIntf {

    private final File folder;
    private int received;

    public FileReceiverStandIn(File folder) {
        this.folder = folder;
    }

    public FileResponse sendFile(FileRequest fileRequest) {
        FileResponse response = new FileResponse();
        try {
            File file = next(fileRequest.getFileType());
            Files.write(file.toPath(), fileRequest.getFileContent() != null ? fileRequest.getFileContent() : new byte[0]);
            response.setTransactionResult(TransactionResult.OK);
            response.setErrorCode(0);
            response.setErrorMessage("Received " + file.getName());
        } catch (IOException e) {
            response.setTransactionResult(TransactionResult.FATAL_ERROR);
            response.setErrorCode(1);
            response.setErrorMessage(e.getMessage());
        }
        return response;
    }

    private synchronized File next(String fileType) {
        folder.mkdirs();
        File file;
        do {
            file = new File(folder, ++received + "-" + fileType);
        } while (file.exists());
        return file;
    }
}
