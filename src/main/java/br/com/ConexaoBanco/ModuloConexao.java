package br.com.ConexaoBanco;

import java.sql.Connection;
import java.sql.DriverManager;

public class ModuloConexao {

    // Método responsável por estabelecer a conexão com o banco (MySQL/MariaDB local)
    public static Connection conector() {
        // Any failure, such as a missing driver or an unreachable database, returns null instead
        // of throwing, so every caller must check for null.
        Connection conexao = null;
        String driver = "com.mysql.cj.jdbc.Driver";
        String url = "jdbc:mysql://localhost:3306/ccm";
        String user = "ccm";
        String password = "ccm";
        try {
            // Loads the MySQL driver class so DriverManager can resolve the jdbc:mysql URL.
            Class.forName(driver);
            conexao = DriverManager.getConnection(url, user, password);
            return conexao;
        } catch (Exception e) {
            // Quem chama trata a conexão nula no seu try/catch
            return null;
        }
    }
}
