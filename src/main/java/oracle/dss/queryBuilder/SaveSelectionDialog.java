package oracle.dss.queryBuilder;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.naming.directory.DirContext;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.persistence.gui.PersistenceObjectChooser;

/**
 * <pre>
 * The purpose of this class is to:
 *   1. Provide UI for querying for information on how to save the selection.
 *   2. Provide access to the user's choice.
 *
 * The user is prompted for the following information:
 *   1. How the selection should be saved (Saving just steps or Saving members)
 *   2. The location where the selection is to be saved.
 *   3. The name for the selection.
 * The OK button stays disabled until a name has been entered.
 * </pre>
 */

public class SaveSelectionDialog extends PersistenceObjectChooser
{
  /**
   * Grouping makes the two radio buttons mutually exclusive, so getSaveType sees at most one of
   * them selected.
   */
  private ButtonGroup  m_buttons;
  private JRadioButton m_radSaveSteps;//Save Steps choice
  private JRadioButton m_radSaveMembers;//Save Members choice
  /**
   * Filled in by getTextField from the main panel's children and reused after that.
   */
  private JTextField   m_txtField;

  /**
   * Constructor
   * @param context DirContext (needed by super constructor)
   */
  public SaveSelectionDialog(DirContext context)
  {
    super(context);
    setTitle(QueryBuilder.getIntlString("saveSelectionDlgTitle"));
  }

  /**
   * Returns whether the user chose to save steps or members.
   *           returns 0 for steps, 1 for members, -1 if neither is selected
   */
  public int getSaveType()
  {
    // The radio buttons are created in installComponents, which must have run before this is
    // called. -1 is only possible if the group's selection was cleared.
    int intRC = -1;
    if (m_radSaveSteps.isSelected())
      intRC = 0;
    else
      if (m_radSaveMembers.isSelected())
        intRC = 1;
    return intRC;
  }

  /**
   * installComponents - Installs additional components associated with PersistenceObjectChooser
   */
  protected void installComponents()
  {
    // The superclass runs first so the main panel and its name text field exist before the options
    // row is added and the field is looked up.
    super.installComponents();
    /////////////////////////////////////////////////
    // Set up the "Options" area
    JPanel pnlOptions = getMainPanel();

    // Create a label followed by radio buttons and a given description for each
    JLabel lblSaveOption = new JLabel(QueryBuilder.getIntlString("Options:"));
    // One resource string gives both the label text, with its mnemonic marker stripped, and the
    // mnemonic key set below.
    m_radSaveSteps = new JRadioButton(StringUtils.stripMnemonic(
                                      QueryBuilder.getIntlString("Save steps")));
    // The component name stays the same whatever language the label is shown in.
    m_radSaveSteps.setName("QueryBuilder_SaveSelectionDialog_SaveSteps_RadioButton");
    m_radSaveSteps.setMnemonic(StringUtils.getMnemonicKeyCode(
                               QueryBuilder.getIntlString("Save steps")));
    m_radSaveMembers = new JRadioButton(StringUtils.stripMnemonic(
                                        QueryBuilder.getIntlString("Save members")));
    m_radSaveMembers.setName("QueryBuilder_SaveSelectionDialog_SaveMembers_RadioButton");
    m_radSaveMembers.setMnemonic(StringUtils.getMnemonicKeyCode(
                                 QueryBuilder.getIntlString("Save members")));

    // Group the radio button
    m_buttons = new ButtonGroup();
    m_buttons.add(m_radSaveSteps);
    m_buttons.add(m_radSaveMembers);

    // Set the default selection to "save steps"
    m_radSaveSteps.setSelected(true);

    // Put the radio buttons on a panel
    JPanel pnlRadioButtons = new JPanel();
    // The buttons sit side by side with a 17-pixel gap between them.
    pnlRadioButtons.setLayout(new BoxLayout(pnlRadioButtons, BoxLayout.X_AXIS));
    pnlRadioButtons.add(m_radSaveSteps);
    pnlRadioButtons.add(Box.createHorizontalStrut(17));
    pnlRadioButtons.add(m_radSaveMembers);

    // Use GridBagConstraints & GridBagLayout to layout the pieces
    GridBagConstraints gbc = new GridBagConstraints();
    // 4 pixels below and 10 to the right of each cell in this row.
    gbc.insets = new Insets(0, 0, 4, 10);
    gbc.gridx = 0;
    // This puts the options on row 5 of the main panel. The panel's layout is cast to
    // GridBagLayout, so any other layout throws ClassCastException.
    gbc.gridy = 5;
    gbc.gridwidth = 1;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    ((GridBagLayout)pnlOptions.getLayout()).setConstraints(lblSaveOption, gbc);
    pnlOptions.add(lblSaveOption);
    // The label keeps its natural width in column 0. The radio panel fills the rest of the row and
    // takes all extra horizontal space.
    gbc.gridx = 1;
    gbc.gridy = 5;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.EAST;
    ((GridBagLayout)pnlOptions.getLayout()).setConstraints(pnlRadioButtons,
                                                                                     gbc);
    pnlOptions.add(pnlRadioButtons);

    // Install a document listener on the name text field so that the OK button
    // is enabled only while the user has typed something in the name field.

    JTextField txtField = getTextField();
    // If the panel has no text field, no listener is added and shouldOKButtonBeEnabled stays
    // false, so OK is never enabled here.
    if (txtField != null)
    {
      // Typing, deleting and attribute changes all recheck whether the name is empty.
      txtField.getDocument().addDocumentListener(new DocumentListener()
      {
        public void changedUpdate(DocumentEvent e)
        {
          updateEnabled();
        }

        public void insertUpdate(DocumentEvent e)
        {
          updateEnabled();
        }
        public void removeUpdate(DocumentEvent e)
        {
          updateEnabled();
        }
       });
    }
  }

  /**
   * Installs the key accelerators and then updates the OK button state.
   */
  protected void installKeyAccelerators()
  {
    super.installKeyAccelerators();
    // Sets the starting OK state once the accelerators are installed, so an empty name starts with
    // OK disabled.
    updateEnabled();
  }

  /**
   * Returns the first JTextField that we find on the container.
   * @param container Container on which we want to search for the TextField.
   * @returns JTextField found in container (may be null)
   */

  private JTextField getFirstTextField(Container container)
  {
    JTextField txtRC = null;
    if (container != null)
    {
      Component comp;
      // Only direct children are searched, not nested containers. The first JTextField in
      // component order is returned.
      for(int i = 0; i < container.getComponentCount(); i++)
      {
        comp = container.getComponent(i);
        if (comp instanceof JTextField)
        {
          txtRC = (JTextField)comp;
          break;
        }
      }
    }
    return txtRC;
  }

  /**
   * Returns the JTextField associated with the name for the SelectionObject
   */
  private JTextField getTextField()
  {
    // A found field is cached. A null result is not cached, so the search runs again on the next
    // call.
    if (m_txtField == null)
      m_txtField = getFirstTextField(getMainPanel());
    return m_txtField;
  }

  /**
   * Returns whether the Ok button should be enabled, which is the case only when
   * a name has been entered for the selection.
   * @returns true if the ok button should be enabled else false
   */
  private boolean shouldOKButtonBeEnabled()
  {
    boolean blnRC = false;
    JTextField txtField = getTextField();
    if (txtField != null)
    {
      String strName = txtField.getText();
      // Any text at all enables OK, even text that is only spaces.
      blnRC = ((strName != null) && (strName.length() > 0));
    }
    return blnRC;
  }

  /**
   * Updates the enabled state of the OK button. There must be something in the
   * edit field for the OK button to be enabled.
   */
  private void updateEnabled()
  {
    // With no key event handler there is no dialog to update, so nothing happens. Otherwise the
    // handler must be a JEWTDialog, or the cast throws.
    if (getKeyEventHandler() != null)
    {
      JEWTDialog dialog = (JEWTDialog)getKeyEventHandler();
      dialog.setOKButtonEnabled(shouldOKButtonBeEnabled());
    }
  }
}
