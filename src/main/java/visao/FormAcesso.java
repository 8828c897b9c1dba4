/*
 * Swing login and launcher window for an update tool. Construction runs in a fixed order: build
 * the widgets, read settings from config.bll, run batch files, look up this client's status and
 * format in the database, write a placeholder status file, then start a one-second clock. At
 * second 59 of each minute, while `dia` is "N", `Status` reads a server flag from the database; a
 * 1 sends the user on through `Inicio`, and any other value rebuilds this window. The buttons
 * check a typed access code and open other windows, or download a new updater jar, start it and
 * exit the JVM.
 */
package visao;

import br.com.ConexaoBanco.ModuloConexao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * The JDBC handles below are shared by every database method; each method gets a fresh connection
 * from `ModuloConexao.conector()` and closes it itself.
 */
public class FormAcesso extends javax.swing.JFrame {

    Connection conexao = null;
    PreparedStatement pst = null;
    ResultSet rs = null;

    /**
     * Throws IOException only because its signature says so; the file and process errors inside
     * are caught and logged.
     */
    public FormAcesso() throws IOException {
        initComponents();
        jCrono.setVisible(false);
        // Must come after `initComponents`, which sets DISPOSE_ON_CLOSE. This overrides it, so the
        // title-bar close button does nothing and the window is left through its buttons or by
        // moving to another window.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Must run before `VerificConcl`, because it fills `Cliente`, the key that query uses. It
        // also needs `jLabel3` to exist for `Versao`.
        parametros();
        VerificConcl();
        // `novmod` starts as "" and keeps that value when no row matches, so this check and the
        // ones below still work when the client is not found.
        if (novmod.equals("A")) {
            jButton1.setEnabled(false);
        }
        // The "Conferir Atualização" button is shown only when the stored completion status is
        // exactly "99".
        if (concl.equals("99")) {
            jButton2.setVisible(true);
        } else {
            jButton2.setVisible(false);
        }
        if (concl.equals("10")) {
        }
        // Overwrites atual.dat with placeholder lines each time the window is built.
        upgrad_new();

        // Both values come from config.bll (indexes 0 and 6); if the file could not be read they
        // are null and the title shows "null".
        setTitle(Cliente + " - Versão Atual = " + Veratual);

        // `cmd /c start /min` starts the batch in its own minimized window, and `exec` returns at
        // once without waiting for it.
        String command = "cmd /c start /min C:\\CCM_Atualiza\\Atual.bat";
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException ex) {
            Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Started last, so the first `Status` poll comes 59 ticks after everything above is done.
        iniciarContagem();
    }

    String diass = "0";
    String ve = "Versão 1.0";
    String lbd = "Nuvem";
    Date dbd;
    String dbdt = "01/01/2000";
    String urll = "";
    String userr = "";
    String pass = "";
    String base = "";
    /**
     * Acts as the polling switch: while "N", the clock calls `Status` at second 59. Each path that
     * leaves this window, or accepts an access attempt, sets it to "S".
     */
    String dia = "N";
    String FusoHora = "";
    String Cliente, concl = "", Veratual, Pausemodgraf, Pauseconferir, Pausecontinuar, Versao, Formato = "", novmod = "";
    String Pacote = "";
    String SiteBase = "";
    String siteatualizaatual = "";
    /**
     * File name added to `SiteBase` to form the updater download URL in `upgradatualizador`.
     */
    String siteatualiza = "Atualizador_Linx_Serv.jar";
    String siteverificaserver = "Start_Server.dat";
    /**
     * Default source for `upgradup`; replaced by the line at index 15 of config.bll when the file
     * has that many lines.
     */
    String siteatualizaup = "http://203.0.113.10/AdmLinx/Atualizador_Linx_Serv.jar";
    /**
     * Set by `validhora`: 0 when the configured hour is still ahead of the current hour, otherwise
     * 1.
     */
    int IniHora;
    String Data_exe, Qtd_exe, Data_web, Qtd_web, Data_int, Qtd_int = "";
    private Timer timer;
    /**
     * Elapsed time shown in `jCrono`, counted in timer ticks and not read from the system clock.
     */
    private int currentSegundo = 0, currentMinuto = 0, currentHora = 0;
    /**
     * Swing timer delay in milliseconds, giving one tick per second.
     */
    private int velocidade = 1000;
    String Seg;
    String Sistema;
    int logoff;
    int estado;

    int Stst = 0;
    /**
     * Server flag read from the auto table; the default "0" is written to Start_Server.dat when
     * the query fails before any row is read.
     */
    String Server = "0";
    String Client = "";

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jButton2 = new javax.swing.JButton();
        jCrono = new javax.swing.JTextField();
        txtUsuario = new javax.swing.JPasswordField();
        jLabel7 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        Conect = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jLabel6 = new javax.swing.JLabel();
        Fundo = new javax.swing.JLabel();
        JResolution = new javax.swing.JTextField();

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel1.setText("Usuário");
        jLabel1.setAutoscrolls(true);

        // Replaced by DO_NOTHING_ON_CLOSE in the constructor right after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // Absolute layout: every component is placed with `setBounds`. `Fundo` is added after the
        // controls, so it is painted behind them as the background.
        getContentPane().setLayout(null);

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/Confico.png"))); // NOI18N
        jButton2.setToolTipText("Conferir Atualização");
        jButton2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(390, 180, 40, 30);

        jCrono.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jCrono.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jCrono.setToolTipText("");
        getContentPane().add(jCrono);
        jCrono.setBounds(30, 160, 120, 20);

        txtUsuario.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        getContentPane().add(txtUsuario);
        txtUsuario.setBounds(170, 90, 300, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 0, 0));
        getContentPane().add(jLabel7);
        jLabel7.setBounds(30, 190, 400, 20);

        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/Atuico.png"))); // NOI18N
        jLabel5.setToolTipText("Atualizar Sistema");
        jLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel5);
        jLabel5.setBounds(436, 180, 34, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("2.16");
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        jLabel3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel3KeyPressed(evt);
            }
        });
        getContentPane().add(jLabel3);
        jLabel3.setBounds(420, 0, 60, 40);

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/CCM.PNG"))); // NOI18N
        jLabel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
        getContentPane().add(jLabel4);
        jLabel4.setBounds(0, 0, 490, 40);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/Pass.PNG"))); // NOI18N
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        getContentPane().add(jLabel2);
        jLabel2.setBounds(30, 90, 118, 70);

        Conect.setForeground(new java.awt.Color(0, 153, 51));
        Conect.setText("ENTRAR");
        Conect.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));
        Conect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ConectActionPerformed(evt);
            }
        });
        getContentPane().add(Conect);
        Conect.setBounds(170, 130, 100, 30);
        // Pressing Enter anywhere in the window triggers ENTRAR.
        getRootPane().setDefaultButton(Conect);

        jButton1.setForeground(new java.awt.Color(255, 0, 0));
        jButton1.setText("AUTOMATIC");
        jButton1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(280, 130, 100, 30);

        jToggleButton1.setBackground(new java.awt.Color(204, 204, 204));
        jToggleButton1.setForeground(new java.awt.Color(255, 0, 0));
        jToggleButton1.setText("SAIR");
        jToggleButton1.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 1, 1, 1, new java.awt.Color(255, 255, 255)));
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jToggleButton1);
        jToggleButton1.setBounds(390, 130, 80, 30);

        jLabel6.setFont(new java.awt.Font("Arial Black", 0, 16)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("ATUALIZAÇÃO SISTEMAS - Linx");
        jLabel6.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));
        getContentPane().add(jLabel6);
        jLabel6.setBounds(0, 40, 480, 30);

        Fundo.setBackground(new java.awt.Color(255, 51, 51));
        Fundo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/Fundtelas.jpg"))); // NOI18N
        Fundo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 0));
        getContentPane().add(Fundo);
        Fundo.setBounds(0, 0, 490, 230);

        JResolution.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JResolutionActionPerformed(evt);
            }
        });
        getContentPane().add(JResolution);
        JResolution.setBounds(170, 150, 30, 20);

        // The frame is slightly larger than the 490x230 background to make room for the window
        // borders.
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Loads `concl` (completion status) and `novmod` (format) for the configured client. If
     * several rows match, the last one read wins. Any failure, including a null connection, is
     * swallowed, and both fields keep their earlier values.
     */
    public void VerificConcl() {
        // The concatenation turns a null `Cliente` into the text "null" rather than binding a SQL
        // NULL.
        String ry = "" + Cliente;
        conexao = ModuloConexao.conector();
        try {
            String sql = "select * from tbl_linx where cliente=?";
            pst = conexao.prepareStatement(sql);
            pst.setString(1, ry);
            rs = pst.executeQuery();
            while (rs.next()) {
                concl = rs.getString("concluido");
                novmod = rs.getString("formato");
            }
            conexao.close();
        } catch (Exception e) {

        }
    }

    /**
     * Sets `IniHora` by comparing the hour from config.bll with the current hour (0 to 23). With
     * FusoHora "8", at 07h it gives 0 and at 08h or later it gives 1. A blank or non-numeric
     * FusoHora makes `parseInt` throw NumberFormatException, which goes to the caller.
     */
    public void validhora() {
        Date dataHoraAtual = new Date();

        String data = new SimpleDateFormat("dd/MM/yyyy").format(dataHoraAtual);

        String hora = new SimpleDateFormat("HH").format(dataHoraAtual);
        System.out.println(FusoHora);
        System.out.println(hora);
        int FusoH = Integer.parseInt(FusoHora);
        int HoraA = Integer.parseInt(hora);

        // Strictly greater, so the configured hour itself already counts as reached.
        if (FusoH > HoraA) {
            IniHora = 0;
        } else {
            IniHora = 1;
        }

    }

    /**
     * Refreshes `Formato` and `Pacote` for the client just before `Inicio` routes on them.
     * Database errors are shown in a dialog, and the fields keep their earlier values.
     */
    public void validatipo() throws MalformedURLException, IOException {

        conexao = ModuloConexao.conector();
        try {
            String sql = "SELECT * FROM tbl_linx where cliente=?";
            pst = conexao.prepareStatement(sql);
            pst.setString(1, Cliente);
            rs = pst.executeQuery();
            while (rs.next()) {
                Formato = rs.getString("formato");
                Pacote = rs.getString("pacote");
            }

            rs.close();

            conexao.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
        }

    }

    /**
     * Copies the remote Start_Server.dat one byte at a time into the local folder, replacing any
     * existing file. Only the input stream is handled by try-with-resources.
     */
    public void LerAutserver() throws MalformedURLException, IOException {
        URL url = new URL(SiteBase + siteverificaserver);
        String destino = "c:\\CCM_Atualiza\\Start_Server.dat";
        try ( InputStream is = url.openStream()) {
            FileOutputStream fos = new FileOutputStream(destino);
            int bytes = 0;
            while ((bytes = is.read()) != -1) {
                fos.write(bytes);
            }

        }
    }

    /**
     * Reads the server and client flags from the row with cod 1, writes `Server` to
     * Start_Server.dat, and then reads that file back into `Stst`. The write has to come before
     * the read-back, or `VerificaAutserver` would parse an older file.
     */
    public void LerAutserver_new() throws MalformedURLException, IOException {
        conexao = ModuloConexao.conector();

        try {
            String sql = "SELECT * FROM tbl_auto where cod=1 ORDER BY cod";
            pst = conexao.prepareStatement(sql);
            rs = pst.executeQuery();
            // Only the row with cod 1 can match, so this loop runs at most once.
            while (rs.next()) {
                Server = rs.getString("server");
                Client = rs.getString("client");

            }
            rs.close();
            conexao.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Erro ao consultar BD", "ErroConexao", JOptionPane.ERROR_MESSAGE);
        }

        Gravaarquivoaut();

        VerificaAutserver();

    }

    /**
     * Parses only the first line of the local Start_Server.dat into `Stst`; any further lines are
     * counted and ignored. Only IOException is caught, so a non-numeric first line throws
     * NumberFormatException to the caller.
     */
    public void VerificaAutserver() {
        File dir = new File("C:\\CCM_Atualiza");
        File arq = new File(dir, "Start_Server.dat");

        try {
            FileReader fileReader = new FileReader(arq);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String linha = "";
            int cont = 0;
            while ((linha = bufferedReader.readLine()) != null) {

                if (cont == 0) {
                    Stst = Integer.parseInt(linha);

                }

                cont++;
            }
            fileReader.close();
            bufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads `SiteBase + siteatualiza` byte by byte over the local updater jar.
     */
    public void upgradatualizador() throws MalformedURLException, IOException {
        URL url = new URL(SiteBase + siteatualiza);
        String destino = "c:\\CCM_Atualiza\\Atualizador_Linx_Serv.jar";
        FileOutputStream fos;
        try ( InputStream is = url.openStream()) {
            fos = new FileOutputStream(destino);
            int bytes = 0;
            while ((bytes = is.read()) != -1) {
                fos.write(bytes);
            }

        }
        fos.close();

    }

    /**
     * Downloads the remote status file named by config line index 10 into atualiza\atual.dat.
     */
    public void upgrad() throws MalformedURLException, IOException {
        URL url = new URL(SiteBase + siteatualizaatual);
        String destino = "c:\\CCM_Atualiza\\atualiza\\atual.dat";
        try ( InputStream is = url.openStream()) {
            FileOutputStream fos = new FileOutputStream(destino);
            int bytes = 0;
            while ((bytes = is.read()) != -1) {
                fos.write(bytes);
            }

        }

    }

    /**
     * Resets the local status file without any network access.
     */
    public void upgrad_new() {
        Gravaarquivo();

    }

    /**
     * Writes six fixed lines that alternate "Calc..." and "...". `PrintWriter(String)` creates or
     * truncates the file, and throws FileNotFoundException, caught here as IOException, if the
     * folder does not exist.
     */
    public void Gravaarquivo() {

        try {
            PrintWriter arq = new PrintWriter("C:\\CCM_Atualiza\\Atualiza\\atual.dat");

            arq.println("Calc...");
            arq.println("...");
            arq.println("Calc...");
            arq.println("...");
            arq.println("Calc...");
            arq.println("...");
            arq.close();
        } catch (IOException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro 111");
        }

    }

    /**
     * Stores the current `Server` value as the only line of Start_Server.dat, which
     * `VerificaAutserver` then parses.
     */
    public void Gravaarquivoaut() {

        try {
            PrintWriter arq = new PrintWriter("c:\\CCM_Atualiza\\Start_Server.dat");

            arq.println(Server);
            arq.close();
        } catch (IOException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro 222");
        }

    }

    /**
     * Fetches the updater jar from `siteatualizaup`, replaces the local copy, then sleeps five
     * seconds. Callers run it on the event thread, so the window stays frozen for the whole
     * download and pause.
     */
    public void upgradup() throws MalformedURLException, IOException, InterruptedException {
        URL url = new URL(siteatualizaup);
        String destino = "c:\\CCM_Atualiza\\Atualizador_Linx_Serv.jar";
        FileOutputStream fos;
        try ( InputStream is = url.openStream()) {
            fos = new FileOutputStream(destino);
            int bytes = 0;
            while ((bytes = is.read()) != -1) {
                fos.write(bytes);
            }
        }
        fos.close();
        Thread.sleep(5000);

    }

    /**
     * Writes this build's version text, taken from `jLabel3` ("2.16"), to the versaoat column of
     * the client's row. Errors are ignored.
     */
    public void VersaoAtualizador() {
        conexao = ModuloConexao.conector();

        try {
            String sql = "update tbl_linx set versaoat=? where cliente=?";
            pst = conexao.prepareStatement(sql);
            pst.setString(1, Versao);
            pst.setString(2, Cliente);
            pst.executeUpdate();

            conexao.close();
        } catch (Exception e) {
        }

    }

    /**
     * Reads C:\CCM_Atualiza\config.bll by position: index 0 is the client, 5 the system, 6 the
     * current version, 10 the remote status file, 11 to 14 the pause and hour settings, and 15 the
     * updater URL. Other lines are skipped. It then runs the two pause batches and records the
     * version in the database, so config.bll must provide indexes 11 and 14 for those calls.
     */
    public void parametros() {
        File dir = new File("C:\\CCM_Atualiza");
        File arq = new File(dir, "config.bll");
        // Read before the file, so the version is recorded even if config.bll cannot be opened.
        Versao = jLabel3.getText();

        try {
            FileReader fileReader = new FileReader(arq);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String linha = "";
            int cont = 0;
            // each setting is read from a fixed line number of config.bll
            while ((linha = bufferedReader.readLine()) != null) {
                // A line past the end of the file never matches its index, and that field keeps
                // its earlier value, usually null.
                if (cont == 0) {
                    Cliente = linha;
                }
                if (cont == 5) {
                    Sistema = linha;
                }
                if (cont == 6) {
                    Veratual = linha;
                }
                if (cont == 10) {
                    siteatualizaatual = linha;
                }
                if (cont == 11) {
                    Pauseconferir = linha;
                }
                if (cont == 12) {
                    Pausemodgraf = linha;
                }
                if (cont == 13) {
                    FusoHora = linha;
                }
                if (cont == 14) {
                    Pausecontinuar = linha;
                }
                if (cont == 15) {
                    siteatualizaup = linha;
                }

                cont++;
            }
            fileReader.close();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(Pausecontinuar + "-statusContinuar");
        // Runs `Pausecontinuar` before `Pauseconferir`, since both depend on values just read.
        Pausecontinuar();
        System.out.println(Pausecontinuar + "-statusConferir");
        Pauseconferir();

        VersaoAtualizador();

    }

    /**
     * Starts PauseconferirN.bat only for the exact, case-sensitive text "Nao"; any other value,
     * such as "nao" or "Sim", starts PauseconferirS.bat.
     */
    public void Pauseconferir() {
        try {

            if (Pauseconferir.equals("Nao")) {
                String command = "cmd /c start C:\\CCM_Atualiza\\PauseconferirN.bat";
                Runtime.getRuntime().exec(command);
            } else {
                String command = "cmd /c start C:\\CCM_Atualiza\\PauseconferirS.bat";
                Runtime.getRuntime().exec(command);
            }
        } catch (IOException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro na Atualizacao");
        }
    }

    /**
     * Same choice as `Pauseconferir`, applied to the continue setting and its two batch files.
     */
    public void Pausecontinuar() {
        try {

            if (Pausecontinuar.equals("Nao")) {
                String command = "cmd /c start C:\\CCM_Atualiza\\PausecontinuarN.bat";
                Runtime.getRuntime().exec(command);
            } else {
                String command = "cmd /c start C:\\CCM_Atualiza\\PausecontinuarS.bat";
                Runtime.getRuntime().exec(command);
            }
        } catch (IOException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro na Atualizacao");
        }
    }

    /**
     * ENTRAR handler: accepts only the two fixed codes checked below and opens the window linked
     * to the code entered. Any other input shows "Acesso Negado !!!".
     */
    private void ConectActionPerformed(java.awt.event.ActionEvent evt) {
        String Se = txtUsuario.getText();
        // The uppercased text is written back into the field, and every later check compares
        // against that uppercased text.
        Se = Se.toUpperCase();
        txtUsuario.setText(Se);
        // Non-short-circuit `|`: both equals calls run, and either match admits the user.
        if (txtUsuario.getText().equals("26714025328732440898") | txtUsuario.getText().equals("123")) {
            // This code opens the version-switch test window.
            if (txtUsuario.getText().equals("123")) {
                dia = "S";
                FormTesteTrocaVersao tela = new FormTesteTrocaVersao();
                tela.setVisible(true);
                dispose();
            }
            if (txtUsuario.getText().equals("P@$$ccmPmo@2023")) {
                dia = "S";
                Pauseconferir();
                System.out.println(Pausecontinuar);
                Principallp tela = new Principallp();
                tela.setVisible(true);
                dispose();
            }
            // This code opens `Principall`. `dispose` runs again after the try, so the window also
            // closes if opening the next one threw.
            if (txtUsuario.getText().equals("26714025328732440898")) {
                try {
                    dia = "S";
                    Pauseconferir();
                    System.out.println(Pausecontinuar);
                    Principall tela = new Principall();
                    tela.setVisible(true);
                    dispose();

                } catch (Exception erro) {
                    JOptionPane.showMessageDialog(null, "erro");
                }
                dispose();
            }
        } else {

            JOptionPane.showMessageDialog(rootPane, "Acesso Negado !!!");
        }
    }

    private void JResolutionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JResolutionActionPerformed
    }//GEN-LAST:event_JResolutionActionPerformed

    /**
     * AUTOMATIC handler: for the numeric code, routes by `concl` first, then by the hour check.
     * Completion "100" goes to `Principal`; otherwise `IniHora` 1 goes to `Automatic` and 0 goes
     * to `FormConv`.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String Se = txtUsuario.getText();
        Se = Se.toUpperCase();
        txtUsuario.setText(Se);
        // Set before the code is checked, so a denied attempt also stops the per-minute `Status`
        // polling.
        dia = "S";
        if (txtUsuario.getText().equals("26714025328732440898")) {
            try {
                // A bad FusoHora throws here and is reported as error 901. The window is still
                // disposed after the catch.
                validhora();
                if (concl.equals("100")) {
                    stopTime();
                    Principal tela = new Principal();
                    tela.setVisible(true);
                    dispose();
                } else if (IniHora == 1) {
                    Pauseconferir();
                    System.out.println(Pausecontinuar);
                    Automatic tela = new Automatic();
                    tela.setVisible(true);
                    dispose();
                } else {
                    FormConv tela = new FormConv();
                    tela.setVisible(true);
                    dispose();
                }
            } catch (Exception erro) {
                JOptionPane.showMessageDialog(null, "erro 901 - Conferir FusoHorario");
            }
            dispose();
        } else {

            JOptionPane.showMessageDialog(rootPane, "Acesso Negado !!!");
        }

    }

    /**
     * Schedules `RemindTask` with zero delay on a new `java.util.Timer`, so the launch and exit
     * run on that timer's thread and not on the event thread.
     */
    public void Atualiza() {
        java.util.Timer timer = new java.util.Timer();
        timer.schedule(new FormAcesso.RemindTask(), 0);
    }

    /**
     * Starts the local updater jar as a separate process, then ends this JVM. The new process
     * keeps running after `System.exit`.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {

            try {
                String command = "java -jar C:\\CCM_Atualiza\\Atualizador_Linx_Serv.jar";
                Runtime.getRuntime().exec(command);
                // Reached only when `exec` succeeds; if the launch fails, the error is logged and
                // the application stays open.
                System.exit(0);

            } catch (IOException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro na Atualizacao");
            }

        }

    }

    /**
     * Both key and mouse events on the version label start the updater.
     */
    private void jLabel3KeyPressed(java.awt.event.KeyEvent evt) {
        Atualiza();

    }

    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {
        Atualiza();
    }

    /**
     * Schedules the same launch-and-exit task as `Atualiza`.
     */
    public void Finalizar() {
        java.util.Timer timer = new java.util.Timer();
        timer.schedule(new FormAcesso.RemindTask(), 0);
    }

    /**
     * Same launch-and-exit body as `RemindTask`.
     */
    class RemindTask1 extends TimerTask {

        @Override
        public void run() {

            try {
                String command = "java -jar C:\\CCM_Atualiza\\Atualizador_Linx_Serv.jar";
                Runtime.getRuntime().exec(command);
                System.exit(0);

            } catch (IOException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro na Atualizacao");
            }

        }

    }

    /**
     * Starts End.bat through `cmd /c start`; the batch runs on its own, and this method does not
     * wait for it.
     */
    public void Final() {
        try {
            String command = "cmd /c start C:\\CCM_Atualiza\\End.bat";
            Runtime.getRuntime().exec(command);

        } catch (IOException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, "Erro na Atualizacao");
        }

    }

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        Final();
        // Exits right after starting End.bat; the batch keeps running because it is a separate
        // process.
        System.exit(0);
    }

    /**
     * Shows the restart notice in the red status label above the update icon.
     */
    public void Msg() {
        String msg = "Aguarde : Sistema irá fechar e abrir atualzado !";
        jLabel7.setText(msg);

    }
    
    /**
     * Same download-then-launch sequence as the update icon, without the messages. `Finalizar`
     * runs even when the download fails, so the existing local jar is started.
     */
    public void auto() {
        dia = "S";
        try {
            try {
                upgradup();
            } catch (MalformedURLException ex) {
                Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InterruptedException ex) {
                Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (IOException ex) {
            Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
        }

        Finalizar();
    }

    /**
     * Update icon: shows the notice and a modal dialog, downloads the new updater jar on the event
     * thread, then starts it and exits through `Finalizar`. Download errors are only logged, and
     * the older local jar is started instead.
     */
    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {
        Msg();
        JOptionPane.showMessageDialog(rootPane, "Sistema será atualizado !!!");
        dia = "S";
        try {
            try {
                upgradup();
            } catch (MalformedURLException ex) {
                Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InterruptedException ex) {
                Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (IOException ex) {
            Logger.getLogger(FormAcesso.class.getName()).log(Level.SEVERE, null, ex);
        }

        Finalizar();

    }

    /**
     * Opens the update-check window. The clock is stopped first, because a Swing Timer is not tied
     * to the frame and would keep calling `Status` after `dispose`.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        stopTime();
        Conferenc tela = new Conferenc();
        tela.setVisible(true);
        dispose();

    }

    /**
     * Rebuilds the whole form: config.bll is read again, the database is queried again, the batch
     * files are rerun, and a new clock starts from 00:00:00. This form is then disposed.
     */
    public void reseta() throws InterruptedException, IOException {
        FormAcesso tela = new FormAcesso();
        tela.setVisible(true);
        dispose();

    }

    /**
     * Routes after the server flag is set: `Formato` "A" goes to `Principalll`; otherwise
     * completion "100" goes to `Principal`; otherwise `IniHora` 1 goes to `FormBaixarrAut` and 0
     * goes to `FormConv`.
     */
    public void Inicio() throws IOException, InterruptedException {

        validhora();
        validatipo();

        // `Formato` was just read by `validatipo`, while `concl` was read when the window was
        // built, so a client with format "A" goes to `Principalll` whatever its completion status.
        if (Formato.equals("A")) {
            stopTime();
            Principalll tela = new Principalll();
            tela.setVisible(true);
            dispose();
        } else if (concl.equals("100")) {
            stopTime();
            Principal tela = new Principal();
            tela.setVisible(true);
            dispose();

        } else if (IniHora == 1) {
            Pauseconferir();
            System.out.println(Pausecontinuar);
            FormBaixarrAut tela = new FormBaixarrAut();
            tela.setVisible(true);
            dispose();

        } else {
            FormConv tela = new FormConv();
            tela.setVisible(true);
            dispose();
        }

    }

    /**
     * Per-minute poll. Refreshes `Server` through the database and Start_Server.dat, then
     * continues to `Inicio` when the flag is 1, or rebuilds the window otherwise. The clock is
     * stopped in both branches, so each window polls at most once.
     */
    private void Status() throws IOException, InterruptedException {
        LerAutserver_new();

        // Overwrites the value `VerificaAutserver` just parsed. `Server` from the database
        // decides, and a non-numeric value throws NumberFormatException out of the timer callback.
        Stst = Integer.parseInt(Server);

        if (Stst == 1) {
            dia = "S";
            stopTime();
            Inicio();
        } else {
            stopTime();
            reseta();
        }

    }

    /**
     * Starts a one-second Swing timer whose ticks update `jCrono` and may trigger `Status`. The
     * ticks run on the event thread, so `Status` and the windows it opens are created there.
     */
    private void iniciarContagem() {

        ActionListener action = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Carries seconds into minutes at 60, and minutes into hours at 60; hours are not
                // capped.
                currentSegundo++;
                if (currentSegundo == 60) {
                    currentMinuto++;
                    currentSegundo = 0;

                }

                if (currentMinuto == 60) {
                    currentHora++;
                    currentMinuto = 0;
                }

                // Zero-pads values of 9 or less: hour 0, minute 5, second 7 shows as "00:05:07";
                // hour 12 shows as "12".
                String hr = (currentHora <= 9 ? ("0" + currentHora) : "" + currentHora);
                String min = (currentMinuto <= 9 ? ("0" + currentMinuto) : "" + currentMinuto);
                String seg = (currentSegundo <= 9 ? ("0" + currentSegundo) : "" + currentSegundo);

                jCrono.setText(hr + ":" + min + ":" + seg);
                // The first poll comes at tick 59 (00:00:59). Any path that sets `dia` to "S"
                // stops later polls, even while the clock keeps running.
                if (currentSegundo == 59 & dia.equals("N")) {
                    try {
                        Status();

                    } catch (IOException ex) {
                        Logger.getLogger(FormAcesso.class
                                .getName()).log(Level.SEVERE, null, ex);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(FormAcesso.class
                                .getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }

        };
        // Kept in a field so `stopTime` can stop this exact timer.
        timer = new Timer(velocidade, action);
        timer.start();

    }

    /**
     * Must be called only after `iniciarContagem`, which the constructor always does; before that
     * `timer` is null.
     */
    private void stopTime() {
        timer.stop();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus only if it is installed; otherwise the default look and feel stays and
            // nothing is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormAcesso.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormAcesso.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormAcesso.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormAcesso.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    // Built on the event dispatch thread. Because the constructor reaches the
                    // database and the file system, the first window appears only after those
                    // calls return.
                    new FormAcesso().setVisible(true);
                } catch (IOException ex) {
                    Logger.getLogger(FormAcesso.class
                            .getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Conect;
    private javax.swing.JLabel Fundo;
    private javax.swing.JTextField JResolution;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JTextField jCrono;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JPasswordField txtUsuario;
    // End of variables declaration//GEN-END:variables
}
