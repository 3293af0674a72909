/*
 * Builds the export dialog's advanced tab: a listing checkbox, a file size field with a units
 * combo box, and two miscellaneous checkboxes, each group in its own titled panel. The constructor
 * runs jbInit to create and lay out the components. initialiseFields later fills the units list
 * and does not use the connection it is given. populateEifParams copies the user's choices into
 * EifParams as "Y" or empty flags, plus the size and units strings, writing the units only when a
 * size was typed.
 */
package oracle.olap.awm.eif.eifexport;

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
 * <code>AdvancedTab</code> is a tab on the export-specific
 * export dialog.
 *
 */
public class AdvancedTab extends EifTab
{

  /**
   * Constructor - creates an <code>AdvancedTab</code> object.
   */
  public AdvancedTab()
  {
    // The help ID registers context help for this panel through EifTab's constructor.
    super(ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.NAME"),
          "dialog_export_advanced_tab");

    jbInit();
  }


  /**
   * Initializes the components in this object.
   *
   * @param conn The database connection to populate with
   */
  public void initialiseFields(Connection conn)
    throws SQLException
  {

    // The empty code lets the size stand without a unit. Each code's display label comes from a
    // resource key built by suffixing the code, so "K" looks up
    // EIF_EXPORT_DIALOG.ADVANCED_TAB.FILESIZE.UNITS.K.
    final String units[] =
    {
      "",
      "K",
      "M",
      "G"
    };

    // Initialise file size units list
    unitsComboBox.initialise(units,
      new Wrapper()
      {
        public String getDisplayString()
        {
          String code = (String)getObject();
          String msgKey = "EIF_EXPORT_DIALOG.ADVANCED_TAB.FILESIZE.UNITS." + code;
          return ResourceUtils.getString(msgKey);
        }
      }, false);
  }


  /**
   * populates the EifParams object with the required settings,
   * prior to EIFCommand being launched.
   *
   * @param p The EifParams object to put variables into
   */
  public void populateEifParams(EifParams p)
  {
    // A checked box stores "Y" and an unchecked one stores an empty string, which is also what
    // EifParams.get returns for an absent key, so readers see unchecked and unset alike.
    p.set("list",
      checkList.isSelected() ? "Y" : "");
    p.set("noProp",
      checkNoProp.isSelected() ? "Y" : "");
    p.set("rewrite",
      checkRewrite.isSelected() ? "Y" : "");
    p.set("filesize",
      filesizeTextField.getText());
    // only set the units if filesize is set
    if (filesizeTextField.getText().length() > 0)
    {
      // Appending "" turns the selected unit into a string, which would be "null" if nothing were
      // selected.
      p.set("units", unitsComboBox.getSelected()+"");
    }
  }


  // UI Components
  private JCheckBox  checkRewrite        = new JCheckBox();
  private JCheckBox  checkList           = new JCheckBox();
  private JCheckBox  checkNoProp         = new JCheckBox();
  private JLabel     filesizeLabel       = new JLabel();
  private RestrictedTextField filesizeTextField   = new RestrictedTextField();
  private WrapperComboBox unitsComboBox  = new WrapperComboBox();

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    checkRewrite.setText(ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.REWRITE"));

    // Each label resource carries a mnemonic marker. The text is shown with it stripped, and the
    // marker's index and key code are applied so the underline and keyboard shortcut match.
    String s = ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.LIST");
    checkList.setText(StringUtils.stripMnemonic(s));
    int dispIndex = StringUtils.getMnemonicIndex(s);
    checkList.setDisplayedMnemonicIndex(dispIndex);
    checkList.setMnemonic(StringUtils.getMnemonicKeyCode(s));

    s = ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.NO_PROP");
    checkNoProp.setText(StringUtils.stripMnemonic(s));
    dispIndex = StringUtils.getMnemonicIndex(s);
    checkNoProp.setDisplayedMnemonicIndex(dispIndex);
    checkNoProp.setMnemonic(StringUtils.getMnemonicKeyCode(s));

    s = ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.REWRITE");
    checkRewrite.setText(StringUtils.stripMnemonic(s));
    dispIndex = StringUtils.getMnemonicIndex(s);
    checkRewrite.setDisplayedMnemonicIndex(dispIndex);
    checkRewrite.setMnemonic(StringUtils.getMnemonicKeyCode(s));

    s = ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LABEL.FILESIZE");
    filesizeLabel.setText(StringUtils.stripMnemonic(s));
    dispIndex = StringUtils.getMnemonicIndex(s);
    filesizeLabel.setDisplayedMnemonicIndex(dispIndex);
    // On a label the mnemonic moves focus to the component named by setLabelFor, here the file
    // size field.
    filesizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
    filesizeLabel.setLabelFor(filesizeTextField);
    filesizeTextField.setFilterMode(2);

    JPanel listingPanel = new JPanel();
    listingPanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.LISTING.BORDER.TITLE")));
    listingPanel.setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    // The 20-pixel left inset indents the checkbox inside its titled border.
    c.insets = new Insets(0, 20, 0, 0);
    listingPanel.add(checkList, c);

    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    // An empty panel with horizontal weight 1.0 takes up the spare width, keeping the checkbox at
    // the left.
    listingPanel.add(new JPanel(), c);

    JPanel filesizePanel = new JPanel();
    filesizePanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_EXPORT_DIALOG.ADVANCED_TAB.FILESIZE.BORDER.TITLE")));
    filesizePanel.setLayout(new GridBagLayout());

    // The same constraints object is reused, so each field is reset before laying out the next
    // panel.
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(0, 20, 0, 0);
    filesizePanel.add(filesizeLabel, c);

    // The text field gets all the horizontal weight, so it stretches while the units combo box
    // keeps its preferred width.
    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    filesizePanel.add(filesizeTextField, c);
    c.gridx++;
    c.weightx = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 5, 0, 0);
    filesizePanel.add(unitsComboBox, c);

    JPanel miscPanel = new JPanel();
    miscPanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.MISCELLANEOUS.BORDER.TITLE")));
    miscPanel.setLayout(new GridBagLayout());

    // Insets are not reassigned here, so both checkboxes keep the 5-pixel left inset last set for
    // the units combo box.
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    miscPanel.add(checkNoProp, c);
    c.gridy++;
    miscPanel.add(checkRewrite, c);

    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    // A 5-pixel top inset separates the three stacked group panels.
    c.insets = new Insets(5, 0, 0, 0);
    add(listingPanel, c);

    c.gridx = 0;
    c.gridy++;
    add(filesizePanel, c);

    c.gridy++;
    add(miscPanel, c);

    // A final empty panel with vertical weight 1.0 absorbs the extra height, keeping the groups
    // packed at the top of the tab.
    c.gridy++;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    add(new JPanel(), c);
  }
}
