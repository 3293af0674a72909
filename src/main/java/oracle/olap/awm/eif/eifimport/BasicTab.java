/*
 * Builds the basic tab of the EIF import dialog, where the user picks a directory alias and file
 * to read from, all objects or one named object, and the target workspace. jbInit lays the widgets
 * out once, during construction. initialiseFields must then be called with a live connection to
 * fill both combo boxes, preselect the dialog's context workspace and set the defaults.
 * validateFields reports the first missing input. populateEifParams copies the choices into the
 * shared EifParams read by the import thread, adding an attach-mode name taken from the
 * workspace's current attachment.
 */
package oracle.olap.awm.eif.eifimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

public class BasicTab extends EifTab {
  public BasicTab() {
    super(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.NAME"), "dialog_import_basic_tab");
    // jbInit runs after the field initializers, so every widget it configures already exists.
    jbInit();
  }

  /**
   * Loads the workspaces and the directory aliases over the connection, then resets the object
   * choice. An SQLException from the directory query is passed on after the workspace combo has
   * already been filled.
   */
  public void initialiseFields(Connection connection) throws SQLException {
    // Workspaces: initialise selected workspace to contextual workspace, to allow for user to use
    // the workspace menu to import.
    String user =
        ((ImportDialog) this.getDialog()).getContextWorkspaceDO().getUsername();
    // read/write workspaces first, then read-only ones
    Vector username =
        WorkspaceBO.getWorkspacesInMode(connection, user, 1);
    username.addAll(WorkspaceBO.getWorkspacesInMode(connection, user,
                                                    0));
    // Each qualified name becomes a WorkspaceDO sharing one DatabaseDO for the connection, so the
    // combo holds data objects rather than strings.
    Vector    workspaces = new Vector();
    int       size       = username.size();
    DatabaseDO ddo =new DatabaseDO(connection);
        for (int i = 0; i < size; i++) {
          WorkspaceDO wdo =new WorkspaceDO(ddo);
          String      qualifiedName = (String)username.get(i);
          // Names are split at the first dot, so "OWNER.AW" gives owner OWNER and name AW. An
          // entry without a dot gives index -1, and substring(0, -1) then throws.
          int         index     = qualifiedName.indexOf(".");
          wdo.setName(qualifiedName.substring(index + 1));
          wdo.setOwner(qualifiedName.substring(0, index));
          workspaces.add(wdo);
        }
        // The label is recomputed on each getDisplayString call, so the attachment suffix follows
        // the workspace's attachment at the time it is drawn.
        Wrapper workspaceWrapper = new Wrapper() {
          public String getDisplayString() {
            WorkspaceDO object = (WorkspaceDO)getObject();
            return getAttachedLabel(object,object.getQualifiedName());
          }
        };
    workspaceComboBox.initialise(workspaces,workspaceWrapper, true);
    WorkspaceDO contextWorkspaceDO =
        ((ImportDialog)this.getDialog()).getContextWorkspaceDO();
    // The default target is the workspace the dialog was opened from. With none, no explicit
    // selection is made.
    if ( contextWorkspaceDO != null) {
      workspaceComboBox.select(contextWorkspaceDO);
    }
    // Directories
    Vector aliases = UserBO.getAllDirectoryAliases(connection);
    directoryComboBox.initialise(aliases);
    // The defaults are all objects and read/write. enableFields then disables the object-name
    // field to match.
    radioAll.setSelected(true);
    radioReadWrite.setSelected(true);
    enableFields();
  }

  /**
   * Returns a display label for the workspace
   * taking in to account the attachment mode type.
   * @param wdo the workspace
   * @param qualifiedName the qualified name of the workspace
   * @return label to be displayed
   */
  public String getAttachedLabel(WorkspaceDO wdo, String qualifiedName) {
    String suffixKey = "";
    System.out.println(wdo);
    System.out.println(qualifiedName);
    System.out.println(AwAttachmentManager.getInstance().getAttachmentMode(wdo,qualifiedName));
    // Mode codes map to suffix keys: 0 read-only, 1 read/write, 2 exclusive and -1 not attached.
    // For example, mode 1 on "OWNER.AW" yields "OWNER.AW" followed by the read/write suffix. Any
    // other code leaves the key empty.
    switch (AwAttachmentManager.getInstance().getAttachmentMode(wdo,qualifiedName)) {
      case 0:
        suffixKey = "NAVIGATOR.NODE.AW.WORKSPACE.SUFFIX.READ_ONLY";
        break;
      case 1:
        suffixKey = "NAVIGATOR.NODE.AW.WORKSPACE.SUFFIX.READ_WRITE";
        break;
      case 2:
        suffixKey =
            "NAVIGATOR.NODE.AW.WORKSPACE.SUFFIX.READ_WRITE_EXCLUSIVE";
        break;
      case -1:
        suffixKey = "NAVIGATOR.NODE.AW.WORKSPACE.SUFFIX.NOT_ATTACHED";
    }
    String suffix = ResourceUtils.getString(suffixKey);
    System.out.println("Attached Label = " + qualifiedName + suffix);
    return qualifiedName + suffix;
  }

  /**
   * Returns null when the tab is valid. Checks run in order and stop at the first failure, so at
   * most one error is reported: directory, then filename, then workspace. A filename of only
   * blanks passes, because only the length is tested.
   */
  public EifError validateFields() {
    String errorMessage = null;
    JComponent erroneousField = null;
    if (directoryComboBox.getSelected() == null) {
      errorMessage =
          ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.NO_DIRECTORY_SUPPLIED");
      erroneousField = directoryComboBox;
    }
    else if (filenameTextField.getText().length() == 0) {
      errorMessage =
          ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.NO_FILENAME_SUPPLIED");
      erroneousField = filenameTextField;
    }
    else if (workspaceComboBox.getSelected() == null) {
      errorMessage =
          ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.NO_WORKSPACE_SUPPLIED");
      erroneousField = workspaceComboBox;
    }

    EifError error = null;
    if (errorMessage != null) {
      // The error records this tab and the failing component alongside the message. This tab uses
      // code 0 for validation failures, apart from the 1 and 2 that the import thread returns.
      error = new EifError(0, null, errorMessage, this, erroneousField, null);
    }

    return error;
  }

  /**
   * Copies the tab's choices into params under ImportDialog's keys. It relies on validateFields
   * having passed, because a null workspace selection fails at getQualifiedName.
   */
  public void populateEifParams(EifParams params) {
    params.set(ImportDialog.DIRECTORY,
               (String)directoryComboBox.getSelected());
    params.set(ImportDialog.FILENAME, filenameTextField.getText());
    // The value is "Y" or empty, and the import thread tests only for "Y".
    params.set(ImportDialog.ALL_OBJECTS,
               radioAll.isSelected() ? "Y" : "");
    // The object name is sent even when all objects is chosen, but the import thread uses it only
    // when ALL_OBJECTS is not "Y".
    params.set(ImportDialog.OBJECT_NAME, specificObjectTextField.getText());

    WorkspaceDO selected =
      (WorkspaceDO)workspaceComboBox.getSelected();
    params.set(ImportDialog.WORKSPACE_NAME, selected.getQualifiedName());
    // The WorkspaceDO goes along as well, because the import thread takes its connection and
    // attach target from it.
    params.setWorkspaceDO(selected);
    String attachModeName = "";
    // The mode comes from how the workspace is attached now, not from the read-only and read/write
    // radio buttons. Codes 0, 1 and 2 become ro, rw and rwx, and any other code, such as -1 for
    // not attached, leaves the name empty.
    int attachmentMode = AwAttachmentManager.getInstance().getAttachmentMode(selected, selected.getQualifiedName());
    if (attachmentMode == 0) {
      attachModeName =  ImportDialog.ATTACH_MODE_RO;
    }
    if (attachmentMode == 1) {
      attachModeName = ImportDialog.ATTACH_MODE_RW;
    }
    if (attachmentMode == 2) {
      attachModeName = ImportDialog.ATTACH_MODE_RWX;
    }
    params.set(ImportDialog.ATTACH_MODE, attachModeName);
  }

  private JLabel directoryLabel = new JLabel();
  private WrapperComboBox directoryComboBox = new WrapperComboBox();
  private JLabel filenameLabel = new JLabel();
  private JTextField filenameTextField = new JTextField();
  private JLabel workspaceLabel = new JLabel();
  private WrapperComboBox workspaceComboBox = new WrapperComboBox();
  /**
   * radioAll and radioSpecific share a ButtonGroup in jbInit, so only one of them can be selected
   * at a time.
   */
  private JRadioButton radioAll = new JRadioButton();
  private JRadioButton radioSpecific = new JRadioButton();
  private RestrictedTextField specificObjectTextField = new RestrictedTextField();
  private MultiLineLabel attachModeLabel= new MultiLineLabel();
  private JRadioButton radioReadOnly = new JRadioButton();
  private JRadioButton radioReadWrite = new JRadioButton();
  private JRadioButton radioReadWriteExclusive = new JRadioButton();
  
  /**
   * Builds the widget tree. The objectPanel holds the directory, file and object rows, and the
   * workspacePanel holds the workspace row. Both are stacked in this tab, with a filler panel
   * taking the extra height.
   */
  private void jbInit() {
    // Labels
    this.setLayout(new GridBagLayout());
    String directoryLabelString = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.DIRECTORY");
    // Each resource string carries a mnemonic marker. Stripping it gives the shown text, while the
    // index and key code drive the underline and key. setLabelFor sends that key to the paired
    // field.
    directoryLabel.setText(StringUtils.stripMnemonic(directoryLabelString));
    int directoryIndex = StringUtils.getMnemonicIndex(directoryLabelString);
    directoryLabel.setDisplayedMnemonicIndex(directoryIndex);
    directoryLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(directoryLabelString));
    directoryLabel.setLabelFor(directoryComboBox);
    String filenameLabelString = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.FILENAME");
    filenameLabel.setText(StringUtils.stripMnemonic(filenameLabelString));
    int filenameIndex = StringUtils.getMnemonicIndex(filenameLabelString);
    filenameLabel.setDisplayedMnemonicIndex(filenameIndex);
    filenameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(filenameLabelString));
    filenameLabel.setLabelFor(filenameTextField);
    String workspaceLabelString =  ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.WORKSPACE");
    workspaceLabel.setText(StringUtils.stripMnemonic(workspaceLabelString));
    int workspaceIndex = StringUtils.getMnemonicIndex(workspaceLabelString);
    workspaceLabel.setDisplayedMnemonicIndex(workspaceIndex);
    workspaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(workspaceLabelString));
    workspaceLabel.setLabelFor(workspaceComboBox);
    attachModeLabel.setText(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.ATTACH_MODE"));
    radioReadOnly.setText(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.READ_ONLY"));
    radioReadWrite.setText(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.READ_WRITE"));
    radioReadWriteExclusive.setText(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.READ_WRITE_EXCLUSIVE"));

    String allObjectsString = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.ALL_OBJECTS");
    radioAll.setText(StringUtils.stripMnemonic(allObjectsString));
    int allObjectsIndex = StringUtils.getMnemonicIndex(allObjectsString);
    radioAll.setDisplayedMnemonicIndex(allObjectsIndex);
    radioAll.setMnemonic(StringUtils.getMnemonicKeyCode(allObjectsString));
    String specificObjectsString = ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.LABEL.SPECIFIC_OBJECT");
    radioSpecific.setText(StringUtils.stripMnemonic(specificObjectsString));
    int specificObjectsIndex = StringUtils.getMnemonicIndex(specificObjectsString);
    radioSpecific.setDisplayedMnemonicIndex(specificObjectsIndex);
    radioSpecific.setMnemonic(StringUtils.getMnemonicKeyCode(specificObjectsString));
    specificObjectTextField.setFilterMode(1);
    JPanel objectPanel = new JPanel();
    objectPanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.OBJECTS.BORDER.TITLE_TO")));
    objectPanel.setLayout(new GridBagLayout());
    // Grouping makes the two choices exclusive, and both listeners rerun enableFields so the name
    // field follows the selection.
    ButtonGroup objectGroup = new ButtonGroup();
    objectGroup.add(radioAll);
    objectGroup.add(radioSpecific);
    radioAll.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enableFields();
      }
    }
    );
    radioSpecific.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enableFields();
      }
    }
    );
    // Clicking the name field selects the specific-object choice and focuses the field, so the
    // user need not pick the radio first.
    specificObjectTextField.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        radioSpecific.setSelected(true);
        enableFields();
        specificObjectTextField.grabFocus();
      }
    }
    );

    // Lay out content panel
    GridBagConstraints g = new GridBagConstraints();
    // Row 0 holds the directory and row 1 the file name. Rows 2 and 3 hold the two object radios,
    // with the name field beside the second. Labels get weight 0.1 and fields 1.0, so extra width
    // goes mostly to the fields.
    g.gridy = 0;
    g.gridx = 0;
    g.gridwidth = 1;
    g.gridheight = 1;
    g.weightx = 0.1;
    g.fill = GridBagConstraints.HORIZONTAL;
    g.insets = new Insets(10, 5, 0, 5);
    objectPanel.add(directoryLabel, g);
    g.gridx = g.gridx + 1;
    g.weightx = 1.0;
    g.fill = GridBagConstraints.HORIZONTAL;
    objectPanel.add(directoryComboBox, g);
    g.gridy = g.gridy + 1;
    g.gridx = 0;
    g.weightx = 0.1;
    objectPanel.add(filenameLabel, g);
    g.insets = new Insets(10, 5, 0, 5);
    g.gridx = g.gridx + 1;
    g.weightx = 1.0;
    g.fill = GridBagConstraints.HORIZONTAL;
    objectPanel.add(filenameTextField, g);
    g.gridx = 0;
    g.gridy = g.gridy + 1;
    g.weightx = 0.0;
    g.weighty = 0.0;
    g.fill = GridBagConstraints.NONE;
    g.anchor = GridBagConstraints.NORTHWEST;
    // The 20-pixel left inset indents the radios under the labels above them.
    g.insets = new Insets(0, 20, 0, 0);
    objectPanel.add(radioAll, g);
    g.gridy = g.gridy + 1;
    g.weightx = 0.1;
    objectPanel.add(radioSpecific, g);
    g.insets = new Insets(10, 5, 0, 5);
    g.gridx = g.gridx + 1;
    g.weightx = 1.0;
    g.fill = GridBagConstraints.HORIZONTAL;
    objectPanel.add(specificObjectTextField, g);
    JPanel workspacePanel = new JPanel();
    workspacePanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_IMPORT_DIALOG.BASIC_TAB.OBJECTS.BORDER.TITLE_FROM")));
    workspacePanel.setLayout(new GridBagLayout());

    // Changing the workspace also reruns enableFields, although that method only looks at the
    // object radios.
    workspaceComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enableFields();
      }
    });
    ButtonGroup attachModeGroup = new ButtonGroup();
    g.gridx = 0;
    g.gridy = 0;
    g.gridwidth = 1;
    g.gridheight = 1;
    g.weightx = 0.0;
    g.weighty = 0.0;
    g.fill = GridBagConstraints.NONE;
    g.anchor = GridBagConstraints.NORTHWEST;
    workspacePanel.add(workspaceLabel, g);
    g.gridx = g.gridx + 1;
    g.weightx = 1.0;
    g.fill = GridBagConstraints.HORIZONTAL;
    workspacePanel.add(workspaceComboBox, g);
    g.gridx = 0;
    g.gridy = g.gridy + 1;
    g.weightx = 0.0;
    g.weighty = 0.0;
    g.gridwidth = 2;
    g.fill = GridBagConstraints.NONE;
    g.gridwidth = 1;
    g.gridx = 0;
    g.gridy = g.gridy + 1;
    g.insets = new Insets(4, 20, 0, 0);
    g.gridy = g.gridy + 1;
    g.insets = new Insets(0, 20, 0, 0);
    g.gridy = g.gridy + 1;
    g.gridx = 0;
    g.gridy = g.gridy + 1;
    g.gridwidth = 3;
    g.gridheight = 1;
    g.weightx = 1.0;
    g.weighty = 0.0;
    g.fill = GridBagConstraints.HORIZONTAL;
    // The two panels go to consecutive rows of this tab, each spanning three columns and stretched
    // horizontally.
    this.add(objectPanel, g);
    g.gridy = g.gridy + 1;
    this.add(workspacePanel, g);
    g.weightx = 1.0;
    // This last cell takes all extra height, and the NORTHWEST anchor set earlier keeps the panels
    // at the top when the dialog grows.
    g.weighty = 1.0;
    g.fill = GridBagConstraints.BOTH;
    this.add(new JPanel(), g);
  }

  /**
   * Enables/disables fields.
   */
  private void enableFields() {
    // The name field is editable exactly when the specific-object choice is selected.
    if (radioAll.isSelected()) {
      specificObjectTextField.setEnabled(false);
    }
    else {
      specificObjectTextField.setEnabled(true);
    }

  }
}
