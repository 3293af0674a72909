/*
 * Holds export options as three check boxes, a file size field and a unit combo box, and turns
 * their state into entries of an EifParams object. jbInit sets up labels, mnemonics and bordered
 * sub-panels once, in the constructor. initialiseFields then loads the unit choices, and
 * populateEifParams copies the current widget state into the given EifParams. Check box options
 * map to "Y" or an empty string, and the unit is written only alongside a non-empty file size.
 */
package oracle.olap.awm.eif.olapi.eifexport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Advanced options tab of the EIF export dialog
 */
public class AdvancedTab extends EifTab
{
  /**
   * Class constructor
   */
  public AdvancedTab()
  {
    super(ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.NAME"),
                                             "dialog_export_advanced_tab");

    jbInit();
  }

  /**
   * Initialise the fields with appropriate values
   *
   * @param cn The OLAPI connection to be used
   *
   * @throws SQLException Thrown if database error occurs
   */
  public void initialiseFields(Connection cn) throws SQLException
  {
    // Loads four unit abbreviations, and the Wrapper below supplies each item's display text: for
    // example, "K" is shown as the resource string whose key ends in FILESIZE.UNITS.K.
    unitsComboBox.initialise(new String[]{"", "K", "M", "G"},
      new Wrapper()
      { // implement getDisplayString()

        public String getDisplayString()
        {
          // getObject returns the wrapped item, one of the Strings passed in the array above, and
          // its value completes the resource key.
          String abbreviation = (String) getObject();
          return ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB."+
                                                       "FILESIZE.UNITS."+
                                                       abbreviation);
        }
      }
    , false);
  }

  /**
   * Add the fields from this tab to the EifParams object. Do
   * this using the keys from the ExportDialog static final Strings.
   *
   * @param eifParams An EifParams object to which this panel parameters
   *                  need adding.
   */
  public void populateEifParams(EifParams eifParams)
  {
    // Each flag is "Y" when its box is ticked and an empty string otherwise, so the key is set in
    // both cases.
    eifParams.set(ExportDialog.LIST    , checkList.isSelected()    ? "Y" : "");
    eifParams.set(ExportDialog.NO_PROP , checkNoProp.isSelected()  ? "Y" : "");
    eifParams.set(ExportDialog.REWRITE , checkRewrite.isSelected() ? "Y" : "");

    // The text is passed on unparsed, and what can be typed is limited by the filter mode set on
    // the field in jbInit.
    String filesize = filesizeTextField.getText();
    eifParams.set(ExportDialog.FILESIZE, filesize);

    // With an empty size no UNITS entry is written. Otherwise the selected abbreviation is turned
    // into text by concatenation, so "M" stays "M", while a null selection would become the string
    // "null".
    if ((filesize.length() > 0))
      eifParams.set(ExportDialog.UNITS   , unitsComboBox.getSelected()+"");
  }

  private JCheckBox checkRewrite = new JCheckBox();
  private JCheckBox checkList = new JCheckBox();
  private JCheckBox checkNoProp = new JCheckBox();

  private JLabel filesizeLabel = new JLabel();
  private RestrictedTextField filesizeTextField = new RestrictedTextField();
  private WrapperComboBox unitsComboBox = new WrapperComboBox();

  /**
   * Initialize the UI for this panel
   */
  private void jbInit()
  {
    setLayout(new GridBagLayout());

    checkRewrite.setText(ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.REWRITE"));

    String labelText = ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.LIST");
    // Check boxes take the key code through setMnemonic directly, whereas the labels use
    // setDisplayedMnemonic together with setLabelFor to pass focus on.
    checkList.setText(StringUtils.stripMnemonic(labelText));
    int index = StringUtils.getMnemonicIndex(labelText);
    checkList.setDisplayedMnemonicIndex(index);
    checkList.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    labelText = ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.NO_PROP");
    checkNoProp.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    checkNoProp.setDisplayedMnemonicIndex(index);
    checkNoProp.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    labelText = ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.REWRITE");
    checkRewrite.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    checkRewrite.setDisplayedMnemonicIndex(index);
    checkRewrite.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    labelText = ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.FILESIZE");
    filesizeLabel.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    filesizeLabel.setDisplayedMnemonicIndex(index);
    filesizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    // Pressing the label's mnemonic moves focus to the file size field.
    filesizeLabel.setLabelFor(filesizeTextField);

    filesizeTextField.setFilterMode(2);

    // Listing panel
    JPanel listingPanel = new JPanel();
    listingPanel.setBorder(new TitledBorder(
                          ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.LISTING.BORDER.TITLE")));

    listingPanel.setLayout(new GridBagLayout());

    // One constraints object is reused for every sub-panel and for the tab itself, so values left
    // by one block carry into the next unless that block resets them.
    GridBagConstraints bagConstraints = new GridBagConstraints();

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;
    // The 20-pixel left inset indents the content inside its titled border.
    bagConstraints.insets = new Insets(0, 20, 0, 0);

    listingPanel.add(checkList, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    // An empty panel in column 1 with weightx 1.0 soaks up spare width, keeping the check box
    // pinned to the left.
    listingPanel.add(new JPanel(), bagConstraints);

    // File size panel
    final JPanel splitPanel = new JPanel();
    splitPanel.setBorder(new TitledBorder(
                          ResourceUtils.getString(
                        "EIF_EXPORT_DIALOG.ADVANCED_TAB.FILESIZE.BORDER.TITLE")));

    splitPanel.setLayout(new GridBagLayout());

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;
    bagConstraints.insets = new Insets(0, 20, 0, 0);

    splitPanel.add(filesizeLabel, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    // The size field takes the spare width of the row, and the unit combo box after it stays at
    // its preferred size.
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    splitPanel.add(filesizeTextField, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;
    // A 5-pixel gap separates the combo box from the size field, in place of the 20-pixel indent
    // used for the first column.
    bagConstraints.insets = new Insets(0, 5, 0, 0);

    splitPanel.add(unitsComboBox, bagConstraints);

    // Miscellaneous panel
    JPanel miscellaneousPanel = new JPanel();
    miscellaneousPanel.setBorder(new TitledBorder(
                          ResourceUtils.getString(
                        "EIF_IMPORT_DIALOG.ADVANCED_TAB.MISCELLANEOUS.BORDER.TITLE")));

    miscellaneousPanel.setLayout(new GridBagLayout());

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 1.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;

    bagConstraints.gridy++;

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 1.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;
    bagConstraints.insets = new Insets(5, 0, 0, 0);

    // The listing panel fills row 0 of the tab across its width, with a 5-pixel top inset.
    add( listingPanel, bagConstraints);

    bagConstraints.gridx = 0;
    bagConstraints.gridy++;

    bagConstraints.gridy++;

    bagConstraints.gridy++;

    // gridy has been advanced from 0 to 3 above, and the empty rows 1 and 2 take no space in
    // GridBagLayout. This filler with weighty 1.0 takes all extra height, so the listing panel
    // stays at the top.
    bagConstraints.weighty = 1.0;
    bagConstraints.fill = GridBagConstraints.BOTH;

    add(new JPanel(), bagConstraints);
  }

}
