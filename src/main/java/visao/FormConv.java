/*
 * Blank Swing frame titled FormConv, sized 496 by 256 and centered on screen; the close button
 * disposes it.
 */
package visao;

public class FormConv extends javax.swing.JFrame {

    public FormConv() {
        initComponents();
    }

    private void initComponents() {
        setTitle("FormConv");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new java.awt.Dimension(496, 256));
        setLocationRelativeTo(null);
    }
}
