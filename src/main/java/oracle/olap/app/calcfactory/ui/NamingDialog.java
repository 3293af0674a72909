/*
 * A modal dialog that saves calculation names to an XML file. The constructor gives a NamingPanel
 * the calc list and builds the layout. It then fills in a default file name, which can be replaced
 * by typing or through a save chooser. Save hands the file name to NamingPanel.save, and the
 * dialog closes only when that call reports success.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.app.UISettings;
import oracle.olap.app.calcfactory.calclist.CalcList;

public class NamingDialog extends JDialog {
    private NamingPanel namingPanel;
    private JTextField xmlFileNameTextField;
    
    public NamingDialog(CalcFactoryDialog _parent, CalcList _calcs) throws Exception {
        super(_parent);
        this.namingPanel = new NamingPanel(_parent);
        namingPanel.setCalcList(_calcs);
       this.setTitle("Save XML");
       this.setModal(true);
       this.setSize(625,425);
       this.setLocationRelativeTo(_parent);
       // Must run before the setText below, because addUI is what creates the text field.
       addUI();
       xmlFileNameTextField.setText("calcnames.xml");
    }
    private void selectFileAction() {
        JFileChooser filechooser = new JFileChooser();
        SimpleFileFilter sff = new SimpleFileFilter(
            "Calculation Factory Template", "xml");
        filechooser.setFileFilter(sff);

        int rval = filechooser.showSaveDialog(this);

        // A cancelled or closed chooser leaves the current file name unchanged.
        if (rval == JFileChooser.APPROVE_OPTION) {
            File file = filechooser.getSelectedFile();
            // The full path is kept so the file is saved in the chosen directory.
            this.xmlFileNameTextField.setText(file.getAbsolutePath());
        }
    }    
    private void addUI() {
        JLabel fileLabel = new JLabel("Calculation XML File:");
        this.xmlFileNameTextField = new JTextField();
        JButton selectFileButton = new JButton("...");
        JButton saveButton = new JButton("Save XML");
        JButton cancelButton = new JButton("Cancel");
 
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        this.setContentPane(panel);

        GridBagConstraints gbc = new GridBagConstraints();
        // With gridx RELATIVE, each component added goes to the right of the previous one in the
        // same row.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 3;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

        // This overrides the HORIZONTAL fill set above, so every component is stretched both ways
        // within its cell.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = UISettings.getPanelInsets();
        gbc.weighty = 0;
        // gridy is raised before the first add, so the rows used are 1 to 3 and row 0 stays empty.
        // Row 1 holds the label, field and button, row 2 the naming panel, and row 3 the button
        // bar.
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.weightx = UISettings.getLabelWeightX();
        gbc.insets = UISettings.getLabelInsets();
        panel.add(fileLabel, gbc);
        gbc.weightx = UISettings.getTextFieldWeightX();
        gbc.insets = UISettings.getTextFieldInsets();        
        panel.add(this.xmlFileNameTextField, gbc);
        gbc.weightx = 0;
        panel.add(selectFileButton, gbc);
        // The naming panel spans all three columns and takes all the extra height, with weighty 1.
        gbc.gridy++;
        gbc.weighty = 1.0;
        gbc.gridwidth = 3;
        panel.add(namingPanel, gbc);
        
        ButtonBar bb = new ButtonBar();
        bb.add(saveButton);
        bb.add(cancelButton);
        // gridwidth is still 3 here, so the button bar also spans the full width, and weighty 0
        // keeps it at its preferred height.
        gbc.gridy++;
        gbc.weighty = 0;
        panel.add(bb, gbc);

        saveButton.addActionListener(new ActionListener() {  
            public void actionPerformed(ActionEvent e) {
                   // If save returns false, the dialog stays open so the name or the data can be
                   // corrected.
                   if (namingPanel.save(xmlFileNameTextField.getText())) {
                    NamingDialog.this.dispose(); 
                   }                
            }});
        cancelButton.addActionListener(new ActionListener() {  
            public void actionPerformed(ActionEvent e) {
                NamingDialog.this.dispose(); 
            }});
        selectFileButton.addActionListener(new ActionListener() {  
            public void actionPerformed(ActionEvent e) {
                   selectFileAction();
            }});
                
    }
}
