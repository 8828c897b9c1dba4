/*
 * Tests for the FormTesteTrocaVersao screen, recreated before each test from Ambiente's default
 * files. They check the versions and system name read from the config files, the scripts logged
 * for buttons and clock ticks, and how progress.dat values 01 to 04 fill the progress fields. They
 * also check FTP uploads against an in-memory server on port 21. Fields and buttons are reached by
 * their private names through Ambiente.
 */
package visao;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

import static org.junit.jupiter.api.Assertions.*;
import static visao.Ambiente.*;

class FormTesteTrocaVersaoTest {

    FormTesteTrocaVersao tela;

    @BeforeEach
    void abre() throws Exception {
        config("Nao", "22", "Nao", "");
        // Conecta.bll holds 5.13 and 5.14, which the screen shows as the current and target
        // versions.
        tela = naEdt(FormTesteTrocaVersao::new);
        naEdt(() -> {
            tela.setVisible(true);
            return null;
        });
    }

    @AfterEach
    void fecha() throws Exception {
        fechaTudo();
    }

    String texto(String campo) throws Exception {
        // Text is read on the event thread because the timer writes these fields there.
        return naEdt(() -> Ambiente.<JTextField>valor(tela, campo).getText());
    }

    void clica(String botao) throws Exception {
        naEdt(() -> {
            Ambiente.<JButton>valor(tela, botao).doClick();
            return null;
        });
    }

    @Test
    void inicioMostraVersoesSistemaERodaIniciar() throws Exception {
        assertEquals("5.13", texto("jTextField1"));
        assertEquals("5.14", texto("jTextField2"));
        assertEquals("SistemaTeste", texto("jSistema"));
        assertEquals(CLIENTE + " - Versão Atual = 5.13", tela.getTitle());
        esperaCmd("/c start C:\\scripts\\Iniciar.bat");
    }

    @Test
    void relogioMostraOProgressoAteConcluir() throws Exception {
        // Sem o progress.dat (os scripts ainda não o gravaram) o tique do segundo 59 não muda nada
        Files.delete(new java.io.File(PASTA, "progress.dat").toPath());
        naEdt(() -> {
            campo(tela, "currentSegundo").setInt(tela, 58);
            // Calling the first listener directly runs one tick at once, without waiting for the
            // timer.
            Ambiente.<Timer>valor(tela, "timer").getActionListeners()[0].actionPerformed(null);
            return null;
        });
        assertEquals("", texto("jTextField3"));

        // Each progress value fills one more field: "01" gives 25% in jTextField3, up to "04"
        // giving 100% in jTextField6.
        String[][] passos = {{"01", "jTextField3", "25%"}, {"02", "jTextField4", "50%"},
            {"03", "jTextField5", "75%"}, {"04", "jTextField6", "100%"}};
        for (String[] passo : passos) {
            progresso(passo[0]);
            segundo58(tela);
            espera(passo[2], () -> {
                try {
                    return passo[2].equals(texto(passo[1]));
                } catch (Exception e) {
                    return false;
                }
            });
        }
        assertEquals("CONCLUÍDO", texto("jSt5"));
        assertFalse(Ambiente.<Timer>valor(tela, "timer").isRunning());
    }

    @Test
    void executaScriptsAnterioresDeCadaVersao() throws Exception {
        for (int versao = 507; versao <= 515; versao++) {
            // The combo holds strings, and the expected script drops the first digit: 507 leads to
            // testesci07.bat.
            String escolhida = "" + versao;
            naEdt(() -> {
                Ambiente.<JComboBox<String>>valor(tela, "jComboBox1").setSelectedItem(escolhida);
                return null;
            });
            clica("jButton2");
            esperaCmd("/c start C:\\CCM_Atualiza\\testesci" + escolhida.substring(1) + ".bat");
        }
    }

    @Test
    void clearDumpRodaO04Script() throws Exception {
        // jButton6 is the button behind the clear-dump action.
        clica("jButton6");
        esperaCmd("/c start /min C:\\CCM_Atualiza\\TrocaVersao\\04-Script.bat");
    }

    @Test
    void clientftpEnviaOArquivoParaACamup() throws Exception {
        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(21);
        ftp.addUserAccount(new UserAccount("usuario", "senha", "/"));
        FileSystem arquivos = new UnixFakeFileSystem();
        arquivos.add(new DirectoryEntry("/camup"));
        ftp.setFileSystem(arquivos);
        ftp.start();
        try {
            Files.write(new java.io.File(PASTA, "envio.dat").toPath(), "dados do envio".getBytes());
            // The fields are set directly; arquivo "envio" is sent from PASTA as envio.dat into
            // camup.
            tela.server = "localhost";
            tela.user = "usuario";
            tela.pass = "senha";
            tela.arquivo = "envio";
            tela.camup = "/camup/";
            tela.clientftp();
            try (InputStream enviado = ((FileEntry) arquivos.getEntry("/camup/envio.dat")).createInputStream()) {
                assertEquals("dados do envio", new BufferedReader(new InputStreamReader(enviado)).readLine());
            }

            tela.pass = "errada";
            tela.arquivo = "negado";
            Files.write(new java.io.File(PASTA, "negado.dat").toPath(), "nada".getBytes());
            // A refused login leaves no file on the server, and clientftp still returns normally.
            tela.clientftp();
            assertFalse(arquivos.exists("/camup/negado.dat"));
        } finally {
            ftp.stop();
        }
    }
}
