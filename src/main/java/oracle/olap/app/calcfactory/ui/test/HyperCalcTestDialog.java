/*
 * A test harness that shows a HyperCalcView in a dialog and reports the expression it builds. The
 * constructor builds a HyperCalcManager from "calceq.xml" and prints each calculation group with
 * its calculations to standard output. It then creates the view and lays it out above OK and
 * Cancel buttons. OK shows the view's expression in a message box and closes the dialog; Cancel
 * only closes it. main builds metadata with a measure dimension and a time dimension and opens the
 * dialog modally.
 */
package oracle.olap.app.calcfactory.ui.test;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.app.UISettings;
import oracle.olap.app.calcfactory.calcview.CalcMetadata;
import oracle.olap.app.calcfactory.ui.HyperCalcManager;
import oracle.olap.app.calcfactory.ui.HyperCalcView;
import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.Schema;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

public class HyperCalcTestDialog extends JDialog {
        
    private HyperCalcView hyperCalcView;

    public HyperCalcTestDialog(Database database, CalcMetadata calcMetadata, String initialCalcTemplateName, String initialCalcTemplateInfo) throws Exception {
        HyperCalcManager manager = new HyperCalcManager(HyperCalcManager.class, "calceq.xml");
        // Prints each group name followed by its calculations, indented by two spaces, to show
        // what the manager loaded.
        for (String group : manager.getCalcGroups()) {
            System.out.println(group);
            for (String calc : manager.getCalcs(group)) {
                System.out.println("  "+calc);
            }
        }

        // The dialog itself is passed as the view's owner; the view must exist before jbInit,
        // which asks it for its panel.
        hyperCalcView = new HyperCalcView(this, database, manager, calcMetadata, initialCalcTemplateName, initialCalcTemplateInfo, null);
        jbInit();
    }

    private void create() {
        String expression = hyperCalcView.getExpression();
        // showMessageDialog blocks until the user dismisses the box, so dispose runs only after
        // that.
        JOptionPane.showMessageDialog(this, expression, "Expresssion", JOptionPane.INFORMATION_MESSAGE);
        dispose();
    }

    private void jbInit() throws SQLException, IOException {

        JPanel panel = new JPanel();
        setContentPane(panel);
        JButton b1 = new JButton("OK");
        JButton b2 = new JButton("Cancel");
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gridbagcon = new GridBagConstraints();
        // One constraints object serves both rows: the view's panel spans two columns and fills
        // both directions with weight 1, and the button bar goes on the next row with the same
        // settings.
        gridbagcon.gridx = GridBagConstraints.RELATIVE;
        gridbagcon.gridy = 0;
        gridbagcon.weightx = 1; 
        gridbagcon.weighty = 1; 
        gridbagcon.gridwidth = 2;
        gridbagcon.gridheight = 1;
        gridbagcon.fill = GridBagConstraints.HORIZONTAL;
        gridbagcon.anchor = GridBagConstraints.WEST;
        gridbagcon.fill = GridBagConstraints.BOTH;
        gridbagcon.insets = UISettings.getPanelInsets();
        panel.add(hyperCalcView.getPanel(null), gridbagcon);
        ButtonBar buttonBar = new ButtonBar(); 
        buttonBar.add(b1);
        buttonBar.add(b2);
        gridbagcon.gridy++;
        panel.add(buttonBar, gridbagcon);

        b1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    create();
                }
            });
        b2.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
    }
    
    public static void main(String[] args) {
        try {    
            Object connection = null;
            String connectionString = "dbhost.example:1521:testdb";
            DatabaseImpl database = new DatabaseImpl();
            
            String initialCalcTemplateName = "";
            String initialCalcTemplateName2 = "Prior and Future Periods";
            String initialCalcTemplateInfo = "";
            String initialCalcTemplateInfo2 = "Prior Period";
            
            Schema schema = new Schema("GLOBAL");
            Dimension measures = new Dimension(schema, "CHANNEL94", "desc");
            Dimension time = new Dimension(schema, "TIME94", "desc", "TIME", null);
            List<Dimension> dimensions = new ArrayList<Dimension>();
            dimensions.add(time);
            // Pairs the CHANNEL94 measure dimension with a list that holds only the TIME94
            // dimension.
            CalcMetadata calcMetadata = new CalcMetadata(measures, dimensions);
            // Passes "Prior and Future Periods" and "Prior Period" as the initial template name
            // and info.
            HyperCalcTestDialog dialog = new HyperCalcTestDialog(database, calcMetadata, initialCalcTemplateName2, initialCalcTemplateInfo2);
            dialog.setTitle("Calc Template");
            dialog.setSize(400, 400);
            // Set before setVisible so that setVisible blocks until the dialog is disposed.
            dialog.setModal(true);
            // Closing from the window frame disposes the dialog, as Cancel does.
            dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
