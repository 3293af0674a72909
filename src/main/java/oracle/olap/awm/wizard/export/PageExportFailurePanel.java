/*
 * Stacks four items in one column: a bold heading, a second label, a read-only scrolling text area
 * for the error log, and an empty trailing label. setLogTextArea replaces the whole text of the
 * area. getLogTextArea hands out the area itself, so callers can change it directly.
 */
package oracle.olap.awm.wizard.export;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class PageExportFailurePanel extends WizardPanel
{

		private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
		private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
		private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
		private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
		private JTextArea jTextArea1 = new JTextArea();


    // Class Constructor
    public PageExportFailurePanel()
    {
        super("wizard_aw_disco_failure");
        jbInit();
    }

		private void jbInit() {
	  	setLayout(new GridBagLayout());
	  	
	  	// The user can still select and copy the log text but cannot edit it.
	  	jTextArea1.setEditable(false);
	  	
	  	eWTScrollPane1.getViewport().add(jTextArea1);

			multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			multiLineLabel1.setText(ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_1"));
			multiLineLabel2.setText(ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_2"));
			// The empty label holds a row below the log area.
			multiLineLabel3.setText("");
			
		  GridBagConstraints gbc = new GridBagConstraints();

      gbc.gridx = 0;
      // With gridy RELATIVE, each component goes in the row below the one added
      // before it. The order of the add() calls is the order of the rows.
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      // The same gbc object is reused and these insets are never reset, so every later component
      // also gets 5 pixels above and below.
      gbc.insets = new Insets(5,0,5,0);
	  	add(multiLineLabel1, gbc);
	  	
      gbc.gridx = 0;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
	  	
	  	add(multiLineLabel2, gbc);

      gbc.gridx = 0;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      // The scroll pane spans 8 rows, so the next RELATIVE component goes below all of them. Its
      // weighty of 1 is the only non-zero vertical weight, so the log area receives all extra
      // height when the page grows.
      gbc.gridheight = 8;
      gbc.weightx = 1.0;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;

	  	add(eWTScrollPane1, gbc);

      gbc.gridx = 0;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
	  	add(multiLineLabel3, gbc);
		
		}
		
		public void setLogTextArea(String logText){
				jTextArea1.setText(logText);
		}
		public JTextArea getLogTextArea(){
		  return jTextArea1;				
		}
}
