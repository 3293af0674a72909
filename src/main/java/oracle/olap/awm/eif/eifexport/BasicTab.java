/*
 * Builds the Basic tab of the EIF export dialog, where the user picks a directory alias, a file
 * name, a workspace, and either all objects or one named object. The constructor builds the
 * layout. initialiseFields then loads the workspace and directory choices from the database, using
 * the owning ExportDialog's context workspace to pick the user and the first selection.
 * validateFields checks the two required inputs. populateEifParams copies every field into the
 * shared EifParams under the ExportDialog key constants. enableFields keeps the object-name field
 * enabled only while the specific-object choice is selected.
 */
package oracle.olap.awm.eif.eifexport;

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

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

public class BasicTab
  extends EifTab
{
  /**
   * Only builds and lays out the components; the combo boxes stay empty until initialiseFields is
   * called with a connection.
   */
  public BasicTab()
  {
    super(ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.NAME"),
          "dialog_export_basic_tab");
    
    jbInit();
  }
  
  /**
   * Needs the tab to already belong to an ExportDialog, because getDialog() is cast to it both to
   * find the user whose workspaces are listed and to pick the initial selection.
   */
  public void initialiseFields(Connection connection)
    throws SQLException
  {
    // Set the workspace combo options
    Vector allWorkspaces
      = WorkspaceBO.getWorkspacesVisibleToUser(connection,
               ((ExportDialog)getDialog()).getContextWorkspaceDO().getUsername());
      
    // Create copies of the workspace DOs that carry only the name and owner.
    Vector disconnectedWorkspaces = new Vector();
    int size = allWorkspaces.size();
    // One DatabaseDO around the same connection is shared by every copy, so all copies report the
    // same database.
    DatabaseDO ddo = new DatabaseDO(connection);
    for (int i = 0; i < size; i++)
    {
      // A fresh object per workspace, so the combo's entries are separate from the objects
      // WorkspaceBO returned.
      WorkspaceDO disconnectedWdo = new WorkspaceDO(ddo);
      
      WorkspaceDO wdo = (WorkspaceDO)allWorkspaces.elementAt(i);
      disconnectedWdo.setName(wdo.getName());
      disconnectedWdo.setOwner(wdo.getOwner());
      
      disconnectedWorkspaces.add(disconnectedWdo);
    }

    // The anonymous Wrapper makes each entry display as its qualified name rather than whatever
    // the object's own toString gives.
    workspaceComboBox.initialise(disconnectedWorkspaces,
                                 new Wrapper()
                                 {
                                   public String getDisplayString()
                                   {
                                     WorkspaceDO wdo = (WorkspaceDO)getObject();
                                     return(wdo.getQualifiedName());
                                   }
                                 },
                                 true);
                                 
    // Set the workspace selection to the context workspace
    WorkspaceDO contextWdo = ((ExportDialog)getDialog()).getContextWorkspaceDO();
    // With no context workspace, the combo keeps whatever initial selection it makes by itself.
    if (contextWdo != null)
    {
      workspaceComboBox.select(contextWdo);
    }
    
    // Directory aliases go straight into the combo without a wrapper; populateEifParams later
    // casts the selection back to String.
    Vector directoryAliases = UserBO.getAllDirectoryAliases(connection);
    directoryComboBox.initialise(directoryAliases);
    
    // All objects is the default. enableFields is called because setSelected here fires no action
    // event, so the listeners would not disable the object-name field.
    radioAll.setSelected(true);
    enableFields();
  }
  
  /**
   * Returns null when the input is acceptable, otherwise one EifError carrying the message, this
   * tab and the component to blame.
   */
  public EifError validateFields()
  {
    String msg = null;
    JComponent component = null;
    // Checks run in order and the first failure wins. If both directory and file name are missing,
    // only the directory error is reported.
    if (directoryComboBox.getSelected() == null)
    {
      msg = ResourceUtils.getString("EIF_EXPORT_DIALOG.ERROR.NO_DIRECTORY_SUPPLIED");
      component = directoryComboBox;
    }
    else if (filenameTextField.getText().length() == 0)
    {
      msg = ResourceUtils.getString("EIF_EXPORT_DIALOG.ERROR.NO_FILENAME_SUPPLIED");
      component = filenameTextField;
    }
    
    EifError error = null;
    if (msg != null)
    {
      // Code 0 with no resource key and no exception; the message text was already resolved above.
      error = new EifError(0, null, msg, this, component, null);
    }
    
    return(error);
  }
  
	/**
	 * Assumes a workspace is selected, because the selection is dereferenced for its qualified
	 * name.
	 */
	public void populateEifParams(EifParams eifParams)
	{
		// Write the field values to eifParams
		eifParams.set(ExportDialog.DIRECTORY, (String)directoryComboBox.getSelected());
		eifParams.set(ExportDialog.FILENAME, filenameTextField.getText());
    // Stored as "Y" or an empty string; the action thread tests for exactly "Y" to choose "export
    // all".
    eifParams.set(ExportDialog.ALL_OBJECTS, (radioAll.isSelected()) ? "Y" : "");
    // Written even when All is selected; the action thread only reads it when ALL_OBJECTS is not
    // "Y".
    eifParams.set(ExportDialog.OBJECT_NAME, specificObjectTextField.getText());
    WorkspaceDO wdo = (WorkspaceDO)workspaceComboBox.getSelected();
		// The qualified name is what the action thread passes when attaching the workspace and
		// when resetting its attachment mode.
		eifParams.set(ExportDialog.WORKSPACE_NAME, wdo.getQualifiedName());
		eifParams.setWorkspaceDO(wdo);
	}

	/**
   * Component initialization.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    
    // Each resource string embeds a mnemonic marker. stripMnemonic gives the visible text,
    // getMnemonicIndex tells which character to underline, and getMnemonicKeyCode gives the key
    // that triggers it.
    String directoryString = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.DIRECTORY");
    directoryLabel.setText(StringUtils.stripMnemonic(directoryString));
    int mnemonicIndex = StringUtils.getMnemonicIndex(directoryString);
    directoryLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    directoryLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(directoryString));
    // Linking the label lets its mnemonic move focus to the combo box, since a label cannot take
    // focus itself.
    directoryLabel.setLabelFor(directoryComboBox);
    
    String filenameString = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.FILENAME");
    filenameLabel.setText(StringUtils.stripMnemonic(filenameString));
    mnemonicIndex = StringUtils.getMnemonicIndex(filenameString);
    filenameLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    filenameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(filenameString));
    filenameLabel.setLabelFor(filenameTextField);
    
    String workspaceString = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.WORKSPACE");
    workspaceLabel.setText(StringUtils.stripMnemonic(workspaceString));
    mnemonicIndex = StringUtils.getMnemonicIndex(workspaceString);
    workspaceLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    workspaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(workspaceString));
    workspaceLabel.setLabelFor(workspaceComboBox);
    
    String allString = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.ALL_OBJECTS");
    radioAll.setText(StringUtils.stripMnemonic(allString));
    mnemonicIndex = StringUtils.getMnemonicIndex(allString);
    radioAll.setDisplayedMnemonicIndex(mnemonicIndex);
    // Radio buttons use setMnemonic instead of a labelFor link, so the mnemonic selects the button
    // directly.
    radioAll.setMnemonic(StringUtils.getMnemonicKeyCode(allString));
    
    String specificString = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.SPECIFIC_OBJECT");
    radioSpecific.setText(StringUtils.stripMnemonic(specificString));
    mnemonicIndex = StringUtils.getMnemonicIndex(specificString);
    radioSpecific.setDisplayedMnemonicIndex(mnemonicIndex);
    radioSpecific.setMnemonic(StringUtils.getMnemonicKeyCode(specificString));
    specificObjectTextField.setFilterMode(1);
    
    JPanel objectsPanel = new JPanel();
    objectsPanel.setBorder(new TitledBorder(ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.OBJECTS.BORDER.TITLE")));
    objectsPanel.setLayout(new GridBagLayout());
    
    // Set up the radio group for the Objects panel
    ButtonGroup radioGroup = new ButtonGroup();
    // The button group makes the two choices mutually exclusive.
    radioGroup.add(radioAll);
    radioGroup.add(radioSpecific);
    
    // Both radio buttons call enableFields so that the field's enabled state follows each change
    // of selection.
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
    
    // A click on the object-name field switches to the specific-object choice, enables the field
    // and moves focus into it, so the user need not click the radio button first.
    specificObjectTextField.addMouseListener(new MouseAdapter() {
                               public void mouseClicked(MouseEvent event)
                               {
                                 radioSpecific.setSelected(true);
                                 enableFields();
                                 specificObjectTextField.grabFocus();
                               }
                             }
                            );
    
    // The same constraints object is reused for every add below. The insets set here are never
    // changed, so every component in both panels gets them.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(10, 5, 0, 5);
    objectsPanel.add(radioAll, c);
    
    c.gridy++;
    objectsPanel.add(radioSpecific, c);
    
    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    objectsPanel.add(specificObjectTextField, c);
    
    // Resets the constraints for the tab's own grid: labels in column 0 with no horizontal weight,
    // inputs in column 1 with weight 1.0 so they take the spare width.
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    this.add(directoryLabel, c);
    
    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    this.add(directoryComboBox, c);
    
    c.gridx = 0;
    c.gridy++;
    c.weightx = 0.0;
    c.fill = GridBagConstraints.NONE;
    this.add(filenameLabel, c);
    
    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    this.add(filenameTextField, c);
    
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    this.add(workspaceLabel, c);
    
    c.gridx++;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    this.add(workspaceComboBox, c);
    
    c.gridx = 0;
    c.gridy++;
    // The objects panel starts in column 0 and spans the label and input columns.
    c.gridwidth = 3;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    this.add(objectsPanel, c);
    
    // This empty panel is the only component with vertical weight, so extra height goes to the row
    // it occupies and not to the rows of fields.
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    this.add(new JPanel(), c);
  }

  /**
   * The object-name field is enabled exactly when All is not selected.
   */
  private void enableFields()
  {
    if (radioAll.isSelected())
    {
      specificObjectTextField.setEnabled(false);
    }
    else
    {
      specificObjectTextField.setEnabled(true);
    }
  }
  
  private JLabel directoryLabel = new JLabel();
  /**
   * Holds directory alias strings once initialiseFields has run.
   */
  private WrapperComboBox directoryComboBox = new WrapperComboBox();
  private JLabel filenameLabel = new JLabel();
  private JTextField filenameTextField = new JTextField();
  private JLabel workspaceLabel = new JLabel();
  /**
   * Holds the name-and-owner copies of the visible workspaces.
   */
  private WrapperComboBox workspaceComboBox = new WrapperComboBox();
  private JRadioButton radioAll = new JRadioButton();
  private JRadioButton radioSpecific = new JRadioButton();
  /**
   * Its filter mode is set in jbInit; its text becomes OBJECT_NAME.
   */
  private RestrictedTextField specificObjectTextField = new RestrictedTextField();
}
