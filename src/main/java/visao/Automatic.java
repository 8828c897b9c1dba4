/*
 * Blank Swing frame titled Automatic, 496 by 256 pixels and centered on screen; closing it only
 * disposes the frame.
 */
package visao;

public class Automatic extends javax.swing.JFrame {

    public Automatic() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Automatic");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
