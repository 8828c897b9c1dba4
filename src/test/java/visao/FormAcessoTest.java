/*
 * Tests for the FormAcesso screen run against the files and tables that Ambiente seeds. Each test
 * picks the config entries and the tbl_linx concluido and formato values, opens the screen on the
 * event thread, and checks titles, buttons, opened windows, files and the commands logged in
 * cmd.log. Clock behaviour is driven by moving the screen's second to 58. tbl_auto row cod 1 is
 * reset after every test.
 */
package visao;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static visao.Ambiente.*;

class FormAcessoTest {

    @AfterEach
    void fecha() throws Exception {
        fechaTudo();
        // REPLACE also recreates the row when a test has deleted it, so every test starts with
        // server 0.
        sql("replace into tbl_auto (cod, server, client) values (1, 0, '')");
    }

    /**
     * Builds the screen and shows it in two separate event-thread steps, so the constructor's work
     * finishes before it becomes visible.
     */
    static FormAcesso abre() throws Exception {
        FormAcesso tela = naEdt(FormAcesso::new);
        naEdt(() -> {
            tela.setVisible(true);
            return null;
        });
        return tela;
    }

    @Test
    void inicioGravaVersaoTituloEScripts() throws Exception {
        // First pass: concluido 99 with continuar Sim shows jButton2, runs PausecontinuarS and
        // PauseconferirN, and writes versaoat 2.16; the second pass flips conferir and continuar.
        config("Nao", "22", "Sim", "");
        cliente("99", "N");
        FormAcesso tela = abre();
        assertEquals(CLIENTE + " - Versão Atual = 5.13", tela.getTitle());
        assertEquals("2.16", versaoat());
        assertTrue(Ambiente.<JButton>valor(tela, "jButton2").isVisible());
        esperaCmd("/c start C:\\CCM_Atualiza\\PausecontinuarS.bat");
        esperaCmd("/c start C:\\CCM_Atualiza\\PauseconferirN.bat");
        esperaCmd("/c start /min C:\\CCM_Atualiza\\Atual.bat");

        config("Sim", "22", "Nao", "");
        cliente("0", "N");
        tela = abre();
        assertFalse(Ambiente.<JButton>valor(tela, "jButton2").isVisible());
        esperaCmd("/c start C:\\CCM_Atualiza\\PausecontinuarN.bat");
        esperaCmd("/c start C:\\CCM_Atualiza\\PauseconferirS.bat");
    }

    static void entra(FormAcesso tela, String senha) throws Exception {
        naEdt(() -> {
            // The password is typed into the field named txtUsuario.
            Ambiente.<JPasswordField>valor(tela, "txtUsuario").setText(senha);
            return null;
        });
        // invokeLater: a mensagem de acesso negado prende a fila de eventos até ser fechada
        javax.swing.SwingUtilities.invokeLater(() -> {
            try {
                Ambiente.<JButton>valor(tela, "Conect").doClick();
            } catch (Exception e) {
                // A Runnable cannot throw checked exceptions, so reflection errors are wrapped.
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * "123" leads to FormTesteTrocaVersao and the long digit string to Principall; both close the
     * login screen.
     */
    @Test
    void entrarAbreATelaDaSenha() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("0", "N");
        FormAcesso tela = abre();
        entra(tela, "123");
        espera("FormTesteTrocaVersao", () -> janela(FormTesteTrocaVersao.class) != null);
        assertFalse(naEdt(tela::isDisplayable));

        tela = abre();
        entra(tela, "26714025328732440898");
        espera("Principall", () -> janela(Principall.class) != null);
        assertFalse(naEdt(tela::isDisplayable));
    }

    @Test
    void entrarComSenhaErradaOuVaziaNegaAcesso() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("0", "N");
        FormAcesso tela = abre();
        // mensagem closes each denial dialog, so the same screen can be tried again with the empty
        // password.
        for (String senha : new String[] {"senha errada", ""}) {
            entra(tela, senha);
            assertEquals("Acesso Negado !!!", mensagem());
            assertTrue(tela.isShowing());
        }
    }

    static String startServer() throws Exception {
        // trim drops the line ending so the file compares equal to "0" or "1".
        return new String(Files.readAllBytes(Paths.get("c:\\CCM_Atualiza\\Start_Server.dat"))).trim();
    }

    /**
     * With server 0, the tick at second 59 disposes the screen, opens a fresh FormAcesso and
     * writes "0" to Start_Server.dat.
     */
    @Test
    void relogioComServidorParadoReabreOAcesso() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("0", "N");
        FormAcesso tela = abre();
        segundo58(tela);
        espera("novo FormAcesso", () -> !tela.isDisplayable() && janela(FormAcesso.class) != null);
        assertEquals("0", startServer());

        // Sem a linha cod 1 em tbl_auto o relógio segue como com o servidor parado
        sql("delete from tbl_auto where cod=1");
        // The new window is looked up only after the wait above has seen it appear.
        FormAcesso nova = janela(FormAcesso.class);
        segundo58(nova);
        espera("outro FormAcesso", () -> !nova.isDisplayable() && janela(FormAcesso.class) != null);
        assertEquals("0", startServer());
    }

    @Test
    void relogioComServidorLiberadoEFormatoAAbrePrincipalll() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("0", "A");
        sql("update tbl_auto set server=1 where cod=1");
        FormAcesso tela = abre();
        segundo58(tela);
        espera("Principalll", () -> janela(Principalll.class) != null);
        assertFalse(naEdt(tela::isDisplayable));
        assertEquals("1", startServer());
    }

    /**
     * A null concluido deletes the client's row. Inicio is called directly on the event thread, so
     * its choice is checked without waiting for the clock.
     */
    static void inicio(String concluido, String fusoHora, Class<? extends java.awt.Window> destino) throws Exception {
        config("Nao", fusoHora, "Nao", "");
        if (concluido == null) {
            sql("delete from tbl_linx where cliente=?", CLIENTE);
        } else {
            cliente(concluido, "N");
        }
        FormAcesso tela = abre();
        naEdt(() -> {
            tela.Inicio();
            return null;
        });
        assertNotNull(janela(destino), destino.getSimpleName());
        assertFalse(tela.isDisplayable());
    }

    @Test
    void inicioEscolheATelaPeloConcluidoEPelaHora() throws Exception {
        inicio("100", "0", Principal.class);
        inicio("0", "0", FormBaixarrAut.class);
        inicio("0", "24", FormConv.class);
        // Cliente sem linha em tbl_linx: a tela abre e o relógio segue pela hora
        inicio(null, "24", FormConv.class);
    }

    @Test
    void conferirAtualizacaoAbreConferenc() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("99", "N");
        FormAcesso tela = abre();
        naEdt(() -> {
            // With concluido 99 the button is visible, and its click replaces the screen with
            // Conferenc.
            Ambiente.<JButton>valor(tela, "jButton2").doClick();
            return null;
        });
        assertNotNull(janela(Conferenc.class));
        assertFalse(tela.isDisplayable());
    }

    @Test
    void atualizarBaixaOAtualizadorDaUrlDaLinha15() throws Exception {
        // The seed 7 makes the 70000 bytes the same on every run. Port 0 lets the system pick a
        // free port, and the server stops in finally even when an assertion fails.
        byte[] jar = new byte[70000];
        new java.util.Random(7).nextBytes(jar);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        servidor.createContext("/AdmLinx/Atualizador_Linx_Serv.jar", troca -> {
            troca.sendResponseHeaders(200, jar.length);
            troca.getResponseBody().write(jar);
            troca.close();
        });
        servidor.start();
        try {
            config("Nao", "22", "Nao", "http://localhost:" + servidor.getAddress().getPort()
                    + "/AdmLinx/Atualizador_Linx_Serv.jar");
            cliente("0", "N");
            // upgradup runs on the test thread and has finished downloading when it returns.
            abre().upgradup();
            assertArrayEquals(jar, Files.readAllBytes(Paths.get("c:\\CCM_Atualiza\\Atualizador_Linx_Serv.jar")));
        } finally {
            servidor.stop(0);
        }
    }

    @Test
    void sairRodaOEnd() throws Exception {
        config("Nao", "22", "Nao", "");
        cliente("0", "N");
        // Final is checked only by the command it logs.
        abre().Final();
        esperaCmd("/c start C:\\CCM_Atualiza\\End.bat");
    }
}
