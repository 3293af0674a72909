/*
 * Shows the text produced by an export in a read-only text area. initialiseFields resets it to a
 * default message, and the action thread replaces the text through getLogTextArea.
 */
package oracle.olap.awm.eif.eifexport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.util.ResourceUtils;

public class OutputTab extends EifTab
{
  public OutputTab()
  {
    super(ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.NAME"),
          "dialog_export_output_tab");
    
    jbInit();
  }

  public void initialiseFields(Connection connection)
    throws SQLException
  {
    // Every reinitialisation replaces any previous output with the default text.
    outputTextArea.setText(ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.DEFAULT_TEXT"));
  }
  
	public JTextArea getLogTextArea()
	{
		return(outputTextArea);	
	}
	
  /**
   * Component initialization.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    
    outputLabel.setText(ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.LABEL.OUTPUT"));
    // Read-only, so the only way to change the text is setText.
    outputTextArea.setEditable(false);
    
    // Output panel
    eWTScrollPane1.getViewport().add(outputTextArea);
    
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(10, 5, 0, 5);
    this.add(outputLabel, c);
    
    c.gridy++;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    // Only the scroll pane has vertical weight, so the text area takes the spare height.
    this.add(eWTScrollPane1, c);
  }
  
  private MultiLineLabel outputLabel = new MultiLineLabel();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea outputTextArea = new JTextArea();
}
