/*
 * Builds the Swing panel of export choices and turns the user's picks into values for the
 * exporter. A checkbox decides whether OLAP object names carry the schema, and three grouped radio
 * buttons pick how mapped objects are qualified. A combo box offers file-format versions no newer
 * than the database and converts the chosen label to a full version string. Each visible label
 * comes from Resources, where an & marks the mnemonic character. All widgets are built and laid
 * out once in jbInit, and callers read the results afterwards through the three public getters.
 */
package oracle.olap.cubetemplate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.olap.app.Resources;
import oracle.olap.app.Version;

public class ExportOptionsPanel extends JPanel {
  /**
   * Mirrors the checkbox through its action listener; setSelected(false) in jbInit fires no action
   * event, so this initial false must match the unchecked box.
   */
  private boolean m_includeSchemaNameInOLAPObjects = false;
  private JCheckBox includeSchemaNameOLAPObjCheckBox ;
  private JRadioButton inclSchemaInNonOwnerMapObjButton;
  private JRadioButton inclSchemaInAllMapObjButton;
  private JRadioButton notInclSchemaInAllMapObjButton;


  /**
   * Holds short labels such as "12.1"; getFileFormatVersion maps them to the full strings below.
   */
  private final DefaultComboBoxModel fileFormatVersions = new DefaultComboBoxModel();
  private final JComboBox fileFormatVersion = new JComboBox(fileFormatVersions);
  private final JPanel fileFormatPanel = new JPanel();
  private JLabel fileFormatOptionsLabel = new JLabel();

  private final JPanel inclSchemaPanel = new JPanel();

  private JLabel mappedOptionsLabel = new JLabel();
  private JLabel olapOptionsLabel = new JLabel();

  private final boolean exportVersionSupported;
  private final String dbVersion;
  private final String dbUser;
  private final Resources resources;

  private static final String FILE_VERSION_12_2 = "12.2.0.0";
  private static final String FILE_VERSION_12_1 = "12.1.0.0";
  private static final String FILE_VERSION_11_2_0_2 = "11.2.0.2";
  private static final String FILE_VERSION_11_2 = "11.2";
  private static final String FILE_VERSION_11_1 = "11.1.0.7";

  public ExportOptionsPanel(boolean exportVersionSupported, String dbUser, String dbVersion, Resources resources) {
    this.exportVersionSupported = exportVersionSupported;
    this.dbUser = dbUser;
    this.dbVersion = dbVersion;
    this.resources = resources;

    jbInit();
  }



  private void jbInit() {
    String optionString;

    /* OLAP Object Options Section */
    optionString = "SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_OLAPSCHEMA_OPTION";
    includeSchemaNameOLAPObjCheckBox = new JCheckBox();
    setMnemonic(includeSchemaNameOLAPObjCheckBox, optionString);

    includeSchemaNameOLAPObjCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(includeSchemaNameOLAPObjCheckBox.isSelected()){
          m_includeSchemaNameInOLAPObjects = true;
        }else{
          m_includeSchemaNameInOLAPObjects = false;
        }
      }
    });

    /* Mapped Object Options Section */
    // inclSchemaInNonOwnerMapObjButton is a special case.
    String optionString_arg = resources.getString("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_MAPPEDSCHEMA_OPTION_SOME", dbUser);
    // This label is formatted with the database user, so the button is built directly from it and
    // gets no mnemonic.
    inclSchemaInNonOwnerMapObjButton = new JRadioButton(optionString_arg);

    optionString = "SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_MAPPEDSCHEMA_OPTION_ALL";

    inclSchemaInAllMapObjButton = new JRadioButton();
    setMnemonic(inclSchemaInAllMapObjButton, optionString);

    optionString = "SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_MAPPEDSCHEMA_OPTION_NONE";

    notInclSchemaInAllMapObjButton = new JRadioButton();
    setMnemonic(notInclSchemaInAllMapObjButton, optionString);

    // Add the three Options radio buttons to a grouping.
    ButtonGroup grouping = new ButtonGroup();
    // The group makes the three buttons mutually exclusive, so includeSchemaNameInMappedObjects
    // finds at most one selected.
    grouping.add(inclSchemaInAllMapObjButton);
    grouping.add(inclSchemaInNonOwnerMapObjButton);
    grouping.add(notInclSchemaInAllMapObjButton);

    mappedOptionsLabel = newJLabel("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_MAPPEDSCHEMA_OPTIONS");
    olapOptionsLabel = newJLabel("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_OLAPSCHEMA_OPTIONS");

    GridBagConstraints constraints = new GridBagConstraints();

    fileFormatOptionsLabel = newJLabel("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_FILEFORMAT_OPTIONS");

    // Only add versions up to the version of the database
    fileFormatVersions.removeAllElements();
    Version dbVer = new Version(dbVersion);
    Version minVer11202 = new Version("11.2.0.2.0");
    Version minVer121 = new Version("12.1.0.0.0");

    // Labels are added newest first, each only when Version.compareTo ranks the database version
    // at or above that release; 11.2 and 11.1 are always offered.
    if (dbVer.compareTo(new Version("12.2.0.0.0")) >= 0) {
      fileFormatVersions.addElement("12.2");
    }

    if (dbVer.compareTo(minVer121) >= 0) {
      fileFormatVersions.addElement("12.1");
    }

    if (dbVer.compareTo(minVer11202) >= 0) {
      fileFormatVersions.addElement("11.2.0.2");
    }

    fileFormatVersions.addElement("11.2");
    fileFormatVersions.addElement("11.1");

    // Must run after the list is filled so the label it selects is already in the model.
    setFileFormatDefault();

    // One constraints object is reused for all three layouts, so each section sets every field it
    // relies on again.
    constraints.gridx = 0;
    // With gridy RELATIVE, each add goes below the previous one, giving one column.
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.BOTH;
    inclSchemaPanel.setLayout(new GridBagLayout());
    // Headings sit at left inset 5 and their options at 10, so options appear indented under their
    // heading.
    constraints.insets = new Insets(5, 5, 5, 0); // top left bottom right

    inclSchemaPanel.add(olapOptionsLabel, constraints);

    constraints.insets = new Insets(0, 10, 0, 0); // top left bottom right
    inclSchemaPanel.add(includeSchemaNameOLAPObjCheckBox, constraints);

    constraints.insets = new Insets(5, 5, 5, 0); // top left bottom right
    inclSchemaPanel.add(mappedOptionsLabel, constraints);

    constraints.insets = new Insets(0, 10, 0, 0); // top left bottom right
    inclSchemaPanel.add(inclSchemaInAllMapObjButton, constraints);
    inclSchemaPanel.add(inclSchemaInNonOwnerMapObjButton, constraints);
    inclSchemaPanel.add(notInclSchemaInAllMapObjButton, constraints);

    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.BOTH;
    fileFormatPanel.setLayout(new GridBagLayout());
    constraints.insets = new Insets(5, 5, 5, 0); // top left bottom right

    fileFormatPanel.add(fileFormatOptionsLabel, constraints);

    constraints.insets = new Insets(0, 10, 0, 5); // top left bottom right
    fileFormatPanel.add(fileFormatVersion, constraints);


    setLayout(new GridBagLayout());
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.insets = new Insets(0, 0, 0, 0); // top left bottom right
    // Sub-panels are anchored to the top and stretched only horizontally in the outer panel.
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(inclSchemaPanel, constraints);

    // Without export-version support the file-format panel is never added and getFileFormatVersion
    // returns null.
    if(exportVersionSupported) {
      add(fileFormatPanel, constraints);
    }


    includeSchemaNameOLAPObjCheckBox.setSelected(false);
    // Non-owner qualification starts selected, matching the fallback string in
    // includeSchemaNameInMappedObjects.
    inclSchemaInNonOwnerMapObjButton.getModel().setSelected(true);

  }

  public boolean includeSchemaNameInOLAPObjects(){
    return m_includeSchemaNameInOLAPObjects;
  }

  /**
   * Returns one of three fixed strings according to the selected button, falling back to the
   * non-owner value when none is selected.
   */
  public String includeSchemaNameInMappedObjects(){
    if(inclSchemaInNonOwnerMapObjButton.getModel().isSelected()){
      return "NON_OWNER_MAPPED_QUALIFIED";
    }else if(inclSchemaInAllMapObjButton.getModel().isSelected()){
      return "ALL_MAPPED_QUALIFIED";
    }else if(notInclSchemaInAllMapObjButton.getModel().isSelected()){
      return "NONE_MAPPED_QUALIFIED";
    }

    /* by default when none of the radio butttos are selected*/
    return "NON_OWNER_MAPPED_QUALIFIED";
  }

  public String getFileFormatVersion(){
    if(exportVersionSupported) {
      String selectedVersion = (String) fileFormatVersion.getSelectedItem();
      if (selectedVersion.equalsIgnoreCase("12.2")) {
        return FILE_VERSION_12_2;
      } else if (selectedVersion.equalsIgnoreCase("12.1")) {
        return FILE_VERSION_12_1;
      } else if (selectedVersion.equalsIgnoreCase("11.2.0.2")) {
        return FILE_VERSION_11_2_0_2;
      } else if (selectedVersion.equalsIgnoreCase("11.2")) {
        return FILE_VERSION_11_2;
      } else if (selectedVersion.equalsIgnoreCase("11.1")) {
        return FILE_VERSION_11_1;
      } else {
        return FILE_VERSION_12_1; // default
      }
    } else {
      return null;
    }
  }

  // The JLabel will be set to display the specified mnemonic index with an underline, typically 
  // indicating that the value following & will become the mnemonic.
  public JLabel newJLabel(String optionString) {
    // Removing the first & shifts the next character into its index, so that index underlines the
    // character after &. Example: "&Format" gives text "Format" with mnemonic F at index 0.
    String mnemText = resources.getString(optionString);
    int indexOfMnem = mnemText.indexOf("&");
    JLabel jl = new JLabel(mnemText.replaceFirst("&", ""));
    if (indexOfMnem != -1) {
      jl.setDisplayedMnemonicIndex(indexOfMnem);
      jl.setDisplayedMnemonic(jl.getText().charAt(indexOfMnem));
    }
    return jl;
  }

  // Make sure that the mnemonic is set to the right part of the string
  private void setMnemonic(AbstractButton item, String optionString) {
    String mnemText = resources.getString(optionString);
    item.setText(mnemText.replaceFirst("&", ""));
    int indexOfMnem = mnemText.indexOf("&");
    // The bound check skips an & at the very end; otherwise the character after & becomes the
    // mnemonic, e.g. "Save &all" shows "Save all" with mnemonic a.
    if (indexOfMnem != -1 && indexOfMnem + 1 < mnemText.length()) {
      item.setMnemonic(mnemText.charAt(indexOfMnem + 1));
    }
  }

  private void setFileFormatDefault() {
    if(exportVersionSupported) {

      Version dbVer = new Version(dbVersion);
      Version minVer11202 = new Version("11.2.0.2.0");
      Version minVer121 = new Version("12.1.0.0.0");

      if (dbVer.compareTo(new Version("12.2.0.0.0")) >= 0) {
        fileFormatVersions.setSelectedItem("12.2");
      } else if (dbVer.compareTo(minVer121) >= 0) {
        fileFormatVersions.setSelectedItem("12.1");
      } else if (dbVer.compareTo(minVer11202) >= 0) {
        fileFormatVersions.setSelectedItem("11.2.0.2");
      } else {
        fileFormatVersions.setSelectedItem("11.2");
      }
    }
  }
}
