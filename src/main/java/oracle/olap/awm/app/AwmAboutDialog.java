/*
 * Shows the about panel in a modal dialog above a button bar. Its OK button disposes the dialog,
 * the same end the close box reaches through DISPOSE_ON_CLOSE.
 */
package oracle.olap.awm.app;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.util.WindowUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * About Dialog
 */
public class AwmAboutDialog extends JDialog {

    /**
     * Constructor
     * 
     * @param owner The parent window
     */
    public AwmAboutDialog(JFrame owner) {
        super(owner);

        setTitle(ResourceUtils.getString("APP.MENU.HELP.ITEM.ABOUT.TITLE")); //$NON-NLS-1$

        WindowUtils.centerWindow(this, owner);

        JButton okButton = new JButton("OK"); //$NON-NLS-1$
        ButtonBar buttonBar = new ButtonBar();
        buttonBar.add(okButton);

        // Set the content pane
        JPanel contentPane = new JPanel();
        setContentPane(contentPane);

        // Set other properties
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Because the dialog is modal, showing it blocks the caller until OK or the close box
        // disposes it.
        setModal(true);

        // Create the widgets
        setSize(400, 400);
        contentPane.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(10, 10, 10, 10);
        contentPane.add(new AwmAboutPanel(), c);
        // The button bar goes in the next row with zero weights, so all extra space in the 400 by
        // 400 dialog goes to the panel row. Both rows share the 10 pixel insets.
        c.gridy++;
        c.weightx = 0.0;
        c.weighty = 0.0;
        contentPane.add(buttonBar, c);

        // Add listeners
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dispose();
            }
        });
    }
}
