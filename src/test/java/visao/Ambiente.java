/*
 * Static helpers shared by the Swing tests. config, progresso and cliente seed files and the
 * tbl_linx row, and naEdt runs screen work on the event thread. espera and esperaCmd poll for
 * effects that show up later, and janela, mensagem, campo and valor reach open windows and private
 * fields. fechaTudo runs after each test so no window or timer carries over into the next one.
 */
package visao;

import br.com.ConexaoBanco.ModuloConexao;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

// Apoio dos testes: a pasta de trabalho dos testes (target/teste) faz o papel do C:\ com a pasta
// C:\CCM_Atualiza e o link C:\CCM_Atualiza\, o stubs/cmd anota em cmd.log o que seria rodado
final class Ambiente {

    /**
     * The same key opens both config files and names the tbl_linx row, so the files and the
     * database point to one client.
     */
    static final String CLIENTE = "CLIENTE_TESTE";
    static final File PASTA = new File("C:\\CCM_Atualiza");

    // Grava o config.bll (linhas 11, 13, 14 e 15 dadas), o Conecta.bll e o progress.dat; limpa o cmd.log
    static void config(String conferir, String fusoHora, String continuar, String url) throws Exception {
        PASTA.mkdirs();
        Path link = Paths.get("C:\\CCM_Atualiza\\");
        // createSymbolicLink fails when the path already exists, so the link is made only on the
        // first run.
        if (!Files.isSymbolicLink(link)) {
            Files.createSymbolicLink(link, Paths.get("C:\\CCM_Atualiza"));
        }
        // Counted from zero, conferir, fusoHora, continuar and url land at indexes 11, 13, 14 and
        // 15; the entry at index 12 is always "Nao".
        Files.write(new File(PASTA, "config.bll").toPath(), Arrays.asList(CLIENTE, "", "", "", "", "SistemaTeste",
                "5.13", "", "", "", "atual.dat", conferir, "Nao", fusoHora, continuar, url));
        Files.write(new File(PASTA, "Conecta.bll").toPath(), Arrays.asList(CLIENTE, "5.13", "5.14"));
        // Progress restarts at "00", and deleting cmd.log makes esperaCmd match only commands
        // logged after this call.
        progresso("00");
        new File("cmd.log").delete();
    }

    static void progresso(String valor) throws Exception {
        Files.write(new File(PASTA, "progress.dat").toPath(), Arrays.asList(valor));
    }

    /**
     * Values bind in order to the 1-based placeholders; each call opens its own connection and
     * closes it with the statement.
     */
    static void sql(String sql, Object... valores) throws Exception {
        try (Connection conexao = ModuloConexao.conector(); PreparedStatement pst = conexao.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                pst.setObject(i + 1, valores[i]);
            }
            pst.executeUpdate();
        }
    }

    static String versaoat() throws Exception {
        try (Connection conexao = ModuloConexao.conector();
                PreparedStatement pst = conexao.prepareStatement("select versaoat from tbl_linx where cliente=?")) {
            pst.setString(1, CLIENTE);
            ResultSet rs = pst.executeQuery();
            // Reads only the first row; a test calls this after the screen has written versaoat.
            rs.next();
            return rs.getString(1);
        }
    }

    // A linha do cliente de teste em tbl_linx
    static void cliente(String concluido, String formato) throws Exception {
        // REPLACE rewrites the whole row, so pacote and versaoat start empty on every call.
        sql("replace into tbl_linx (cliente, concluido, formato, pacote, versaoat) values (?, ?, ?, '', '')",
                CLIENTE, concluido, formato);
    }

    /**
     * Blocks until the action has run on the event thread, then rethrows any exception it raised
     * on the caller's thread. It cannot be called from the event thread itself.
     */
    static <T> T naEdt(Callable<T> acao) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<>();
        AtomicReference<Exception> erro = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(acao.call());
            } catch (Exception e) {
                erro.set(e);
            }
        });
        if (erro.get() != null) {
            throw erro.get();
        }
        return resultado.get();
    }

    /**
     * Polls every 100 ms for up to 10 seconds; if the condition is already true it returns at
     * once, and otherwise a timeout fails the test naming oQue.
     */
    static void espera(String oQue, BooleanSupplier condicao) throws Exception {
        long limite = System.currentTimeMillis() + 10000;
        while (!condicao.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < limite, "não aconteceu: " + oQue);
            Thread.sleep(100);
        }
    }

    static void esperaCmd(String linha) throws Exception {
        Path log = Paths.get("cmd.log");
        espera("cmd.log com " + linha, () -> {
            try {
                // The whole log is re-read on each poll and needs an exact line match; a read
                // error counts as not yet.
                return Files.exists(log) && Files.readAllLines(log).contains(linha);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Returns the first showing window of that type, or null; disposed or hidden windows are
     * skipped.
     */
    static <T extends Window> T janela(Class<T> tipo) {
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing()) {
                return tipo.cast(w);
            }
        }
        return null;
    }

    // Espera a mensagem do JOptionPane aberta, fecha e devolve o texto
    static String mensagem() throws Exception {
        espera("mensagem na tela", () -> janela(JDialog.class) != null);
        return naEdt(() -> {
            JDialog dialogo = janela(JDialog.class);
            // A dialog built by JOptionPane holds the pane as the first child of its content pane.
            JOptionPane painel = (JOptionPane) dialogo.getContentPane().getComponent(0);
            dialogo.dispose();
            return String.valueOf(painel.getMessage());
        });
    }

    // Põe o relógio da tela no segundo 58: o próximo tique chega ao 59
    static void segundo58(Object tela) throws Exception {
        naEdt(() -> {
            // The Timer also fires on the event thread, so the next tick sees 58 with no race.
            campo(tela, "currentSegundo").setInt(tela, 58);
            return null;
        });
    }

    static Field campo(Object dono, String nome) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, and
        // throws when the name is absent.
        Field campo = dono.getClass().getDeclaredField(nome);
        campo.setAccessible(true);
        return campo;
    }

    @SuppressWarnings("unchecked")
    static <T> T valor(Object dono, String nome) throws Exception {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return (T) campo(dono, nome).get(dono);
    }

    // Fecha as telas e para os relógios das que têm um
    static void fechaTudo() throws Exception {
        naEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FormAcesso || w instanceof FormTesteTrocaVersao) {
                    // A Swing Timer keeps firing after dispose, and a tick can open new screens,
                    // as the FormAcessoTest clock tests show.
                    Ambiente.<javax.swing.Timer>valor(w, "timer").stop();
                }
                w.dispose();
            }
            return null;
        });
    }
}
