/*
 * Builds a tab holding a caption and a read-only, scrolling text area for the output of an EIF
 * import. The constructor passes a localised title and an identifier string to EifTab, then lays
 * out the two components. initialiseFields resets the text to a localised default, and
 * getLogTextArea hands this same text area to other code so it can fill in the log.
 */
package oracle.olap.awm.eif.eifimport;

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

/**
 * Tab showing the output log of an EIF import
 */
public class OutputTab extends EifTab
{
  /**
   * Class constructor
   */
  public OutputTab()
  {
    super(ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.NAME"),
                                                  "dialog_import_output_tab");

    // Runs after super returns, when the field initialisers below have already created the label,
    // scroll pane and text area that jbInit wires together.
    jbInit();
  }

  /**
   * Initialise the fields with appropriate values
   *
   * @param cn The OLAPI connection to be used
   *
   * @throws SQLException
   *              Thrown if database error occurs
   */
  public void initialiseFields(Connection cn) throws SQLException
  {
    // The connection is not used, and any earlier log text is replaced by the default message.
    outputTextArea.setText(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.DEFAULT_TEXT"));
  }

  /**
   * Returns the tab's own text area, so text written to it appears directly in this tab.
   */
  public JTextArea getLogTextArea()
  {
    return outputTextArea;
  }

  private JLabel outputLabel = new JLabel();
  private EWTScrollPane outputScrollPane = new EWTScrollPane();
  private JTextArea outputTextArea = new JTextArea();

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    String labelText =
      ResourceUtils.getString("EIF_IMPORT_DIALOG.OUTPUT_TAB.LABEL.OUTPUT");
    // The mnemonic marker is removed for display, while the index and key code are read from the
    // unstripped string.
    outputLabel.setText(StringUtils.stripMnemonic(labelText));
    int index = StringUtils.getMnemonicIndex(labelText);
    outputLabel.setDisplayedMnemonicIndex(index);
    outputLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    // Lets the label's mnemonic move focus to the text area.
    outputLabel.setLabelFor(outputTextArea);

    outputTextArea.setEditable(false);
    outputScrollPane.getViewport().add(outputTextArea);

    GridBagConstraints bagConstraints = new GridBagConstraints();

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 1.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;
    bagConstraints.insets = new Insets(10, 5, 0, 5);

    add(outputLabel, bagConstraints);

    bagConstraints.gridy++;

    bagConstraints.weightx = 1.0;
    // Row 1 is the only row with weighty 1.0, so the scroll pane takes all extra height while the
    // label in row 0 keeps its natural height.
    bagConstraints.weighty = 1.0;
    bagConstraints.fill = GridBagConstraints.BOTH;

    add(outputScrollPane, bagConstraints);
  }
}
