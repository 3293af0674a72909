/*
 * Builds the output panel for the EIF export dialog, with a label above a scrolling text area that
 * users cannot edit. The constructor lays it out once through jbInit. initialiseFields resets the
 * area to a default text from resources. getLogTextArea hands out that same area so other code can
 * write log output into it.
 */
package oracle.olap.awm.eif.olapi.eifexport;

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
    super(
       ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.NAME"),
       "dialog_export_output_tab"
    );

    jbInit();
  }

  public void initialiseFields(
      Connection conn
    ) throws
      SQLException
  {
    // The connection is not used here. Each call discards any earlier log and puts back the
    // default text.
    m_outputTextArea.setText(
      ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.DEFAULT_TEXT")
    );
  }

  public JTextArea getLogTextArea()
  {
    return m_outputTextArea;
  }

  private MultiLineLabel m_outputLabel = new MultiLineLabel();
  private EWTScrollPane m_scrollPane = new EWTScrollPane();
  private JTextArea m_outputTextArea = new JTextArea();

  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    m_outputLabel.setText(ResourceUtils.getString("EIF_EXPORT_DIALOG.OUTPUT_TAB.LABEL.OUTPUT"));

    // This only stops the user from typing. setText from code still works, and that is how log
    // output gets in.
    m_outputTextArea.setEditable(false);

    m_scrollPane.getViewport().add(m_outputTextArea);

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx      = 0;
    gbc.gridy      = 0;
    gbc.gridwidth  = 1;
    gbc.gridheight = 1;
    gbc.weightx    = 1.0;
    // Row 0 has no vertical weight, so all extra height goes to the scroll pane in row 1.
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.anchor     = GridBagConstraints.NORTHWEST;
    gbc.insets     = new Insets(10, 5, 0, 5);

    this.add(m_outputLabel, gbc);

    // Row 1 keeps column 0, the insets and the anchor from row 0. It then takes weight and fill in
    // both directions.
    gbc.gridy++;

    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill    = GridBagConstraints.BOTH;

    this.add(m_scrollPane, gbc);
  }
}
