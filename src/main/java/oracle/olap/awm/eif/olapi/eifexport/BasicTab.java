/*
 * Builds the main export tab: a message naming the workspace to export, a directory alias choice,
 * a file name field, and a choice between exporting all objects or one named object.
 * initialiseFields needs the connection to load the directory aliases. It also needs the enclosing
 * ExportDialog, whose context workspace supplies the message here and, in populateEifParams, the
 * workspace name and object. validateFields reports the first missing input as an EifError. The
 * radio button and mouse listeners share enableFields, which keeps the object name field enabled
 * unless the all-objects option is selected.
 */
package oracle.olap.awm.eif.olapi.eifexport;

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
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Basic tab of the EIF export dialog
 */
public class BasicTab extends EifTab
{
  /**
   * Class constructor
   */
  public BasicTab()
  {
    super(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
                                                 "dialog_export_basic_tab");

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
    // getDialog must return an ExportDialog here, and its workspace name is substituted into the
    // localised message.
    String msgToAttach = ResourceUtils.getString("EXPORT_DIALOG_OLAPI_WORKSPACE_TO_EXPORT_LABEL",((ExportDialog)getDialog()).getContextWorkspaceDO().getName());
    awAttachMsgLabel.setText(msgToAttach);
    // A SQLException from loading the aliases propagates to the caller before the combo box is
    // filled.
    Vector directoryAliases = UserBO.getAllDirectoryAliases(cn);

    directoryComboBox.initialise(directoryAliases);

    // No radio button has been selected at this point, so radioAll.isSelected() is false and the
    // object name field starts enabled.
    enableFields();
  }

  /**
   * Validate fields in this tab, returning a EifError if
   * necessary. Note that this will be called to determine if a
   * tab is complete in order to set it's icon etc.
   *
   * @return error If there is no error, should return null. If
   *        there is an error, this should return en EifError
   *        object.
   */
  public EifError validateFields()
  {
    String text = null;
    JComponent component = null;

    // The checks run in order and stop at the first failure: with neither a directory nor a file
    // name, only the directory error is returned.
    if (directoryComboBox.getSelected() == null)
    {
      text = ResourceUtils.getString("EIF_EXPORT_DIALOG.ERROR.NO_DIRECTORY_SUPPLIED");
      component = directoryComboBox;
    }
    else if (filenameTextField.getText().length() == 0)
    {
      // Only an empty name fails here; a name made only of spaces passes, because the length is
      // not trimmed.
      text = ResourceUtils.getString("EIF_EXPORT_DIALOG.ERROR.NO_FILENAME_SUPPLIED");
      component = filenameTextField;
    }

    EifError error = null;

    if (text != null)
      error = new EifError(0, null, text, this, component , null);

    return error;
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
    // The cast assumes the aliases loaded in initialiseFields are Strings, and with nothing
    // selected the value passed is null.
    eifParams.set(ExportDialog.DIRECTORY, (String) directoryComboBox.getSelected());
    eifParams.set(ExportDialog.FILENAME, filenameTextField.getText());
    // ALL_OBJECTS is "Y" only when that option is selected, and the object name text is passed in
    // every case, even while the field is disabled.
    eifParams.set(ExportDialog.ALL_OBJECTS   , radioAll.isSelected() ? "Y" : "");
    eifParams.set(ExportDialog.OBJECT_NAME    , specificObjectTextField.getText());
    // The context workspace comes from the dialog, so the dialog must be an ExportDialog; both the
    // workspace's qualified name and the object itself are stored.
    WorkspaceDO dwid = ((ExportDialog)getDialog()).getContextWorkspaceDO();

    eifParams.set(ExportDialog.WORKSPACE_NAME  , dwid.getQualifiedName());
    eifParams.setWorkspaceDO(dwid);
  }

  private JLabel directoryLabel = new JLabel();
  private WrapperComboBox directoryComboBox = new WrapperComboBox();
  private JLabel filenameLabel = new JLabel();
  private JTextField filenameTextField = new JTextField();
  private JLabel workspaceLabel = new JLabel();
  private WrapperComboBox workspaceComboBox = new WrapperComboBox();
  private JRadioButton radioAll = new JRadioButton();
  private JRadioButton radioSpecific = new JRadioButton();
  private RestrictedTextField specificObjectTextField = new RestrictedTextField();
  /**
   * Created in jbInit rather than by an initialiser, so it stays null until the constructor has
   * run jbInit.
   */
  private JLabel awAttachMsgLabel;

  /**
   * Initialize the UI for this panel
   */
  private void jbInit()
  {
    setLayout(new GridBagLayout());

    String labelText = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.DIRECTORY");
    directoryLabel.setText(StringUtils.stripMnemonic(labelText));
    int index = StringUtils.getMnemonicIndex(labelText);
    directoryLabel.setDisplayedMnemonicIndex(index);
    directoryLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    directoryLabel.setLabelFor(directoryComboBox);

    labelText = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.FILENAME");
    filenameLabel.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    filenameLabel.setDisplayedMnemonicIndex(index);
    filenameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    filenameLabel.setLabelFor(filenameTextField);

    labelText = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.WORKSPACE");
    workspaceLabel.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    workspaceLabel.setDisplayedMnemonicIndex(index);
    workspaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    workspaceLabel.setLabelFor(workspaceComboBox);

    labelText = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.ALL_OBJECTS");
    radioAll.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    radioAll.setDisplayedMnemonicIndex(index);
    radioAll.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    labelText = ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.LABEL.SPECIFIC_OBJECT");
    radioSpecific.setText(StringUtils.stripMnemonic(labelText));
    index = StringUtils.getMnemonicIndex(labelText);
    radioSpecific.setDisplayedMnemonicIndex(index);
    radioSpecific.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    specificObjectTextField.setFilterMode(1);

    JPanel objectsPanel = new JPanel();
    objectsPanel.setBorder(new TitledBorder(
       ResourceUtils.getString("EIF_EXPORT_DIALOG.BASIC_TAB.OBJECTS.BORDER.TITLE")));

    objectsPanel.setLayout(new GridBagLayout());

    // The group makes the two options mutually exclusive, and neither one is selected at first.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(radioAll);
    buttonGroup.add(radioSpecific);

    // Both radio buttons re-run enableFields on each action, so the object name field follows the
    // current choice.
    radioAll.addActionListener
    (
      new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          enableFields();
        }
      }
    );

    radioSpecific.addActionListener
    (
      new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          enableFields();
        }
      }
    );

    specificObjectTextField.addMouseListener
    (
      new MouseAdapter()
      {
        // A click on the object name field switches to the specific-object option, enables the
        // field and moves focus into it.
        public void mouseClicked(MouseEvent event)
        {
          // setSelected fires no ActionEvent, so the radio listeners do not run and enableFields
          // has to be called here.
          radioSpecific.setSelected(true);
          enableFields();
          specificObjectTextField.grabFocus();
        }
      }
    );

    // The same constraints object is reused for the object panel and then for the tab, so each
    // block resets the values it needs before adding anything.
    GridBagConstraints bagConstraints = new GridBagConstraints();

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;
    bagConstraints.insets = new Insets(10, 5, 0, 5);

    // Object panel grid: the all-objects option sits in row 0, the specific option in row 1 column
    // 0, and its name field in row 1 column 1, taking the spare width.
    objectsPanel.add(radioAll, bagConstraints);

    bagConstraints.gridy++;

    objectsPanel.add(radioSpecific, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    objectsPanel.add(specificObjectTextField, bagConstraints);

    bagConstraints.gridx = 0;
    bagConstraints.gridy = 0;
    bagConstraints.gridwidth = 2;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    // The message label spans two columns in row 0, with a 15-pixel bottom inset setting it apart
    // from the fields below.
    bagConstraints.insets = new Insets(10, 5, 15, 5);
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;

    awAttachMsgLabel = new JLabel("");
    add(awAttachMsgLabel, bagConstraints);

    bagConstraints.gridx = 0;
    bagConstraints.gridy++;

    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    // Row 1 holds the directory label and combo box, and row 2 holds the file name label and
    // field; the labels keep their natural width and the inputs stretch.
    bagConstraints.insets = new Insets(10, 5, 0, 5);
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;

    add(directoryLabel, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    add(directoryComboBox, bagConstraints);

    bagConstraints.gridx = 0;
    bagConstraints.gridy++;

    bagConstraints.weightx = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;

    add(filenameLabel, bagConstraints);

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    add(filenameTextField, bagConstraints);

    bagConstraints.gridx = 0;
    bagConstraints.gridy++;

    bagConstraints.gridwidth = 1;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 0.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.NONE;
    bagConstraints.anchor = GridBagConstraints.NORTHWEST;

    bagConstraints.gridx++;
    bagConstraints.weightx = 1.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    bagConstraints.gridx = 0;
    bagConstraints.gridy++;

    bagConstraints.gridwidth = 3;
    bagConstraints.gridheight = 1;
    bagConstraints.weightx = 1.0;
    bagConstraints.weighty = 0.0;
    bagConstraints.fill = GridBagConstraints.HORIZONTAL;

    bagConstraints.weightx = 1.0;
    bagConstraints.weighty = 1.0;
    bagConstraints.fill = GridBagConstraints.BOTH;

    // gridy reaches 4 after the two increments above, which leaves row 3 empty with no height.
    // This filler spans three columns with weighty 1.0 and takes all spare height, so the fields
    // stay at the top.
    add(new JPanel(), bagConstraints);
  }

  /**
   * Set enable states of panel fields
   */
  private void enableFields()
  {
    // The field is disabled only while all objects is selected; when neither option is selected,
    // as before the first click, it stays enabled.
    if (radioAll.isSelected())
    {
      specificObjectTextField.setEnabled(false);
    }
    else
    {
      specificObjectTextField.setEnabled(true);
    }
  }
}
