/*
 * Blank Swing frame titled Principallp, sized 496 by 256 and centered on screen; closing only
 * disposes it.
 */
package visao;

public class Principallp extends javax.swing.JFrame {

    public Principallp() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Principallp");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
