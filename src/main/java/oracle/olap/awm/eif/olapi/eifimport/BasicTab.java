/*
 * Collects where the EIF file is (a directory alias and a file name) and where the new analytic
 * workspace goes (its name and tablespace). initialiseFields must run before the other methods. It
 * stores the connection, loads the directory aliases, fills the tablespace list, and takes the
 * schema and database from the navigator's selected node, which populateEifParams later reads.
 * validateFields checks only the directory and the file name. populateEifParams copies every value
 * into EifParams under keys that ImportDialogActionThread reads to build its aw create and import
 * commands.
 */
package oracle.olap.awm.eif.olapi.eifimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.TablespaceBO;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.TablespaceDO;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * User interface for the <i>Basic</i> tab of the EIF Import dialog.
 */
public class BasicTab
    extends EifTab
{
  /**
   * Create a new dialog tab.
   */
  public BasicTab()
  {
    super(
      ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
      "dialog_import_basic_tab"
    );

    // jbInit creates m_tablespacesComboBox, so it must run before initialiseFields fills that
    // list.
    jbInit();
  }

  public void initialiseFields(
      Connection conn
    ) throws
      SQLException
  {
    // Kept so that populateEifParams can give the same connection to the worker thread.
    m_conn = conn;

    // Initialise the directory field.
    Vector directories = UserBO.getAllDirectoryAliases(conn);

    directoryComboBox.initialise(directories);

    // Take the schema and database from the node selected in the navigator
    // tree.
    BaseNode selectedNode = AwmFrame.getInstance().getNavigator().getSelectedNode();

    DatabaseDO databaseDO = selectedNode.getDatabaseDO();

    // The cast expects the selected node's data object to be a SchemaDO; any other type throws
    // ClassCastException here.
    m_schemaDO = (SchemaDO)selectedNode.getDataObject();
    m_databaseDO = databaseDO;

    populateTablespaceComboBox(conn, databaseDO.getUsername());
  }

  public EifError validateFields()
  {
    // The checks run in order and stop at the first failure, so only one error is reported:
    // directory first, then file name.
    String errorMsg = null;
    JComponent errorSource = null;

    if (directoryComboBox.getSelected() == null)
    {
      errorMsg = ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.NO_DIRECTORY_SUPPLIED");
      errorSource = directoryComboBox;
    }
    else if (filenameTextField.getText().length() == 0)
    {
      errorMsg = ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.NO_FILENAME_SUPPLIED");
      errorSource = filenameTextField;
    }

    // A null return means the tab passed validation.
    EifError eifError = null;

    if (errorMsg != null)
    {
      // Code 0 is used, and the error carries this tab and the failing component; no exception is
      // attached.
      eifError = new EifError(
        0,
        null,
        errorMsg,
        this,
        errorSource,
        null
      );
    }

    return eifError;
  }

  public void populateEifParams(
      EifParams params
    )
  {
    params.set(ImportDialog.DIRECTORY, (String)directoryComboBox.getSelected());
    params.set(ImportDialog.FILENAME,  filenameTextField.getText());
    // Always read-write, so the worker's read-only branch is never taken from this tab.
    params.set(ImportDialog.ATTACH_MODE, ImportDialog.ATTACH_MODE_RW);
    // m_schemaDO and m_databaseDO come from initialiseFields; if that has not run, these calls
    // throw NullPointerException.
    params.set("SchemaName", m_schemaDO.getName());
    params.set("AWName", m_awNameField.getText());
    // This may be the default-tablespace placeholder. The worker compares it, ignoring case, with
    // the same resource string and then leaves out the TABLESPACE clause.
    params.set("TablespaceName",
               (String)(m_tablespacesComboBox.getSelectedItem()));

    // With "11" the worker appends API to the import command and drops the version '10.2' clause
    // from aw create. With "10" it keeps that clause.
    if (m_databaseDO.isMode11g())
    {
      params.set("Version", "11");
    }
    else
    {
      params.set("Version", "10");
    }

    // Since we will require the Connection object in the active thread,
    // Use the one we have been given and are currently assigned to.

    params.setConnection(m_conn);
  }

  //
  // User interface construction code.
  //
  private JLabel directoryLabel    = new JLabel();
  private WrapperComboBox directoryComboBox =
    new WrapperComboBox();

  private JLabel filenameLabel     = new JLabel();
  private JTextField filenameTextField = new JTextField();

  private JTextField m_awNameField = new JTextField();
  /**
   * Created in jbInit rather than here.
   */
  private JComboBox m_tablespacesComboBox;

  /**
   * These three are set by initialiseFields and read by populateEifParams.
   */
  private Connection m_conn;
  private SchemaDO m_schemaDO;
  private DatabaseDO m_databaseDO;

  /**
   * Stacks two titled panels, the file source and the workspace to create, with a filler panel
   * below them that takes the extra height.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    String directoryText = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.DIRECTORY");
    // The resource text carries a mnemonic marker. It is stripped for display and turned into a
    // key code, and setLabelFor moves focus to the combo when that key is pressed.
    directoryLabel.setText(StringUtils.stripMnemonic(directoryText));
    StringUtils.getMnemonicIndex(directoryText);
    directoryLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(directoryText));
    directoryLabel.setLabelFor(directoryComboBox);

    String filenameText = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.FILENAME");
    filenameLabel.setText(StringUtils.stripMnemonic(filenameText));
    StringUtils.getMnemonicIndex(filenameText);
    filenameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(filenameText));
    filenameLabel.setLabelFor(filenameTextField);

    JPanel objectPanel = new JPanel();

    objectPanel.setBorder(
          new TitledBorder(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.OBJECTS.BORDER.TITLE_TO"))
    );

    objectPanel.setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridy      = 0;
    gbc.gridx      = 0;
    gbc.gridwidth  = 1;
    gbc.gridheight = 1;
    // Labels get weight 0.1 and fields get 1.0, so nearly all extra width goes to the input
    // column.
    gbc.weightx    = 0.1;
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.insets     = new Insets(10, 5, 0, 5);

    objectPanel.add(directoryLabel, gbc);

    gbc.gridx++;
    gbc.weightx = 1.0;
    gbc.fill    = GridBagConstraints.HORIZONTAL;

    objectPanel.add(directoryComboBox, gbc);

    gbc.gridy++;
    gbc.gridx = 0;
    gbc.weightx = 0.1;

    objectPanel.add(filenameLabel, gbc);

    gbc.insets = new Insets(10, 5, 0, 5);
    gbc.gridx++;
    gbc.weightx  = 1.0;
    gbc.fill    = GridBagConstraints.HORIZONTAL;

    objectPanel.add(filenameTextField, gbc);

    JPanel workspacePanel = new JPanel();

    workspacePanel.setBorder(
          new TitledBorder(ResourceUtils.getString("EIFIMPORT11G.BORDER.BASIC.DIALOG.CREATE_AND_IMPORT.TITLE"))
    );

    workspacePanel.setLayout(new GridBagLayout());

    // gbc is reused, so gridy is already 1 here. The workspace panel's rows become 2 and 3, and
    // the empty rows 0 and 1 take no height in GridBagLayout.
    gbc.gridy++;
    gbc.gridx      = 0;
    gbc.gridwidth  = 1;
    gbc.gridheight = 1;
    gbc.weightx    = 0.0;
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.HORIZONTAL;

    String text;

    text = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.BASIC.NAME.LABEL");

    JLabel awNameLabel = new JLabel(StringUtils.stripMnemonic(text));

    workspacePanel.add(awNameLabel, gbc);

    gbc.gridx  = 1;
    gbc.weightx  = 1.0;
    gbc.fill   = GridBagConstraints.HORIZONTAL;

    awNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    awNameLabel.setLabelFor(m_awNameField);
    workspacePanel.add(m_awNameField, gbc);

    gbc.gridy++;
    gbc.gridx      = 0;
    gbc.gridwidth  = 1;
    gbc.gridheight = 1;
    gbc.weightx    = 0.0;
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.HORIZONTAL;

    text = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.TABLESPACE.LABEL");

    JLabel tablespaceLabel = new JLabel(StringUtils.stripMnemonic(text));

    workspacePanel.add(tablespaceLabel, gbc);

    gbc.gridx  = 1;
    gbc.weightx  = 1.0;
    gbc.fill   = GridBagConstraints.HORIZONTAL;

    m_tablespacesComboBox = new JComboBox();
    // Not editable, so the selection is always one of the listed entries, including the
    // placeholder.
    m_tablespacesComboBox.setEditable(false);

    tablespaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    tablespaceLabel.setLabelFor(m_tablespacesComboBox);
    workspacePanel.add(m_tablespacesComboBox, gbc);

    // Continuing from gridy 3, the tab's own rows are 4 for objectPanel, 5 for workspacePanel and
    // 6 for the filler.
    gbc.gridx      = 0;
    gbc.gridy++;
    gbc.gridwidth  = 3;
    gbc.gridheight = 1;
    gbc.weightx    = 0.0;
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.HORIZONTAL;

    this.add(objectPanel, gbc);

    gbc.gridy++;

    this.add(workspacePanel, gbc);

    // Filler panel taking up the remaining space.
    gbc.gridy++;
    // Only the filler has vertical weight, which keeps both panels at the top.
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill    = GridBagConstraints.BOTH;

    this.add(new JPanel(), gbc);
  }

  /**
   * Lists the default-tablespace placeholder first. Next come all database tablespaces except
   * SYSTEM and SYSAUX, matched ignoring case. The placeholder is then selected.
   */
  private void populateTablespaceComboBox(
      Connection conn,
      String userName
    )
  {
    // Starts empty, so if the query fails the list still gets the placeholder and nothing else.
    Vector tablespaces = new Vector();

    try
    {
      tablespaces = TablespaceBO.getAllTablespaces(conn);
    }
    catch (SQLException e)
    {
      // The error is shown but not rethrown, and the tab stays usable with only the default entry.
      MiscUtils.showError(e);
    }

    m_tablespacesComboBox.addItem(
      ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.DEFAULT_TABLESPACE_NAME")
    );

    for (Object tablespace : tablespaces)
    {
      TablespaceDO tablespaceDO = (TablespaceDO)tablespace;
      String name = tablespaceDO.getName();

      // Leave out the system tablespaces.
      if (name.compareToIgnoreCase("SYSTEM") != 0 &&
          name.compareToIgnoreCase("SYSAUX") != 0)
      {
        m_tablespacesComboBox.addItem(tablespaceDO.getName());
      }
    }

    // Selecting by the same resource text picks the placeholder, which the worker reads as "no
    // TABLESPACE clause".
    m_tablespacesComboBox.setSelectedItem(
      ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.DEFAULT_TABLESPACE_NAME")
    );
  }
}
