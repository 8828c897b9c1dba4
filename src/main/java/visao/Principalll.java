/*
 * Blank Swing frame titled Principalll, 496 by 256 pixels and centered; the close button disposes
 * the frame.
 */
package visao;

public class Principalll extends javax.swing.JFrame {

    public Principalll() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Principalll");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
