/*
 * Blank Swing frame titled Principal, 496 by 256 pixels and centered; closing it disposes only
 * this frame.
 */
package visao;

public class Principal extends javax.swing.JFrame {

    public Principal() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Principal");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
