/*
 * Holds one Apache Commons Net FTPClient that the constructor connects, logs in and sets to
 * binary, passive transfers. uploadFile then streams local files over that session, and disconnect
 * ends it. Each method uses the shared client, so the constructor must succeed before the others
 * run.
 */
package visao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

// Envio de arquivos por FTP (Apache Commons Net): conecta, faz login, modo binário e passivo
public class FTPUploader {

    FTPClient ftp = null;

    public FTPUploader(String host, String user, String pwd) throws Exception {
        ftp = new FTPClient();
        ftp.connect(host);
        // A refused login closes the socket before throwing, so the caller never gets a half-open
        // client.
        if (!ftp.login(user, pwd)) {
            ftp.disconnect();
            throw new IOException("Falha no login FTP - " + user);
        }
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        ftp.enterLocalPassiveMode();
    }

    public void uploadFile(String localDir, String fileName, String remoteDir) throws Exception {
        try (InputStream input = new FileInputStream(new File(localDir, fileName))) {
            // The remote path is plain concatenation, so remoteDir needs its trailing slash:
            // "/camup/" plus "envio.dat" gives "/camup/envio.dat".
            if (!ftp.storeFile(remoteDir + fileName, input)) {
                throw new IOException("Falha no envio FTP - " + ftp.getReplyString());
            }
        }
    }

    public void disconnect() {
        if (ftp.isConnected()) {
            try {
                ftp.logout();
                ftp.disconnect();
            } catch (IOException ex) {
                // nada a fazer, a conexão já caiu
            }
        }
    }
}
