/*
 * Builds the output panel for the EIF import dialog, with a mnemonic-enabled label over a
 * scrolling text area that users cannot edit. initialiseFields resets the area to a default text
 * from resources. getLogTextArea exposes that same area so log output can be written into it.
 */
package oracle.olap.awm.eif.olapi.eifimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.util.ResourceUtils;

public class OutputTab extends EifTab
{
  public OutputTab()
  {
    super(
       ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.NAME"),
       "dialog_import_output_tab"
    );

    jbInit();
  }

  public void initialiseFields(
      Connection conn
    ) throws
      SQLException
  {
    // The connection is not used; each call wipes the earlier log.
    m_outputTextArea.setText(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.DEFAULT_TEXT")
    );
  }

  public JTextArea getLogTextArea()
  {
    return m_outputTextArea;
  }

  private JLabel m_outputLabel = new JLabel();
  private EWTScrollPane m_scrollPane = new EWTScrollPane();
  private JTextArea m_outputTextArea = new JTextArea();

  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    String labelText;

    labelText = ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.LABEL.OUTPUT");

    m_outputLabel.setText(StringUtils.stripMnemonic(labelText));

    // The index underlines the marked character and the key code triggers it. setLabelFor then
    // sends focus to the text area.
    int mnemonicIndex = StringUtils.getMnemonicIndex(labelText);

    m_outputLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    m_outputLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    m_outputLabel.setLabelFor(m_outputTextArea);

    // This only stops user typing; setText from code still changes the content.
    m_outputTextArea.setEditable(false);

    m_scrollPane.getViewport().add(m_outputTextArea);

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx      = 0;
    gbc.gridy      = 0;
    gbc.gridwidth  = 1;
    gbc.gridheight = 1;
    gbc.weightx    = 1.0;
    // Row 0 has no vertical weight, so the scroll pane in row 1, with weighty 1.0 and fill BOTH,
    // gets all extra height.
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.anchor     = GridBagConstraints.NORTHWEST;
    gbc.insets     = new Insets(10, 5, 0, 5);

    this.add(m_outputLabel, gbc);

    gbc.gridy++;

    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill    = GridBagConstraints.BOTH;

    this.add(m_scrollPane, gbc);
  }
}
