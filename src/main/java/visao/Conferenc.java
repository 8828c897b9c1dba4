/*
 * Blank Swing frame titled Conferenc, sized 496 by 256 and centered; the close button disposes it
 * instead of exiting.
 */
package visao;

public class Conferenc extends javax.swing.JFrame {

    public Conferenc() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Conferenc");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
