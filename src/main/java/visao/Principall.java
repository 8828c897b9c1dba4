/*
 * Blank Swing frame titled Principall, sized 496 by 256 and centered; closing disposes it rather
 * than exiting.
 */
package visao;

public class Principall extends javax.swing.JFrame {

    public Principall() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Principall");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
