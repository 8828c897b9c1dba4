/*
 * Blank Swing frame titled FormBaixarrAut, 496 by 256 pixels and centered; closing disposes it
 * without exiting.
 */
package visao;

public class FormBaixarrAut extends javax.swing.JFrame {

    public FormBaixarrAut() {
        initComponents();
    }

    private void initComponents() {
        setTitle("FormBaixarrAut");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
