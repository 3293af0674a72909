/*
 * Builds the name and description rows in the constructor and fills them from a ProgramDO.
 * populateDataObject writes the trimmed name and the description back. validateFields checks the
 * name already in the ProgramDO, not the field text, so typed text is checked only after
 * populateDataObject. A failed check shows the error and puts focus on the name field.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The General tab of the OLAP DML program editor: the name of the program, which can only be
 * typed while creating it, and its logical description. A key typed in the description is
 * reported to changePanel, which may be null.
 */
public class ProgramDescriptionPanel extends JPanel
{
  public ProgramDescriptionPanel(MdmMetadataProvider mdp, ProgramDO progDO, boolean isEdit)
  {
    // Delegates with no change listener, so typed keys are reported to no one.
    this(null, mdp, progDO, isEdit);
  }

  public ProgramDescriptionPanel(PanelChanged changePanel, MdmMetadataProvider mdp, ProgramDO progDO,
                                 boolean isEdit)
  {
    super(new GridBagLayout());
    m_changePanel = changePanel;
    m_isEdit = isEdit;
    jbInit();
    // The fields are filled only after jbInit has created and laid them out.
    initializeFields(progDO);
  }

  public void initializeFields(ProgramDO progDO)
  {
    m_nameField.setText(progDO.getName());
    m_nameField.setCaretPosition(0);
    m_ldField.setText(progDO.getLd());
    m_ldField.setCaretPosition(0);
  }

  public void populateDataObject(ProgramDO progDO)
  {
    // Trimming means "  P1 " is stored as "P1", and a name of spaces only becomes empty, which
    // validateFields reports as having no name.
    progDO.setName(m_nameField.getText().trim());
    progDO.setLd(m_ldField.getText());
  }

  /**
   * False, after showing the error, when the name is blank or not a valid name.
   */
  public boolean validateFields(ProgramDO progDO)
  {
    String errorKey = null;
    if (progDO.getName() == null || progDO.getName().length() == 0)
      errorKey = "PROPERTY_VIEWER.AW.PROGRAM.BASIC.ERROR.NO_NAME";
    else if (!AwDataObject.isNameValid(progDO.getName()))
      errorKey = "PROPERTY_VIEWER.AW.PROGRAM.BASIC.ERROR.INVALID_NAME";
    if (errorKey == null)
      return true;
    // The message uses the name label as its title and this panel as its parent.
    MiscUtils.showErrorMessage(ResourceUtils.getString(errorKey),
                               ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.NAME.LABEL"), this);
    m_nameField.requestFocus();
    return false;
  }

  private void jbInit()
  {
    // In edit mode the name is still shown but cannot be typed into.
    m_nameField.setEditable(!m_isEdit);
    addRow(0, "PROPERTY_VIEWER.AW.PROGRAM.BASIC.NAME.LABEL", m_nameField);
    addRow(1, "PROPERTY_VIEWER.AW.PROGRAM.BASIC.LD.LABEL", m_ldField);
    // One listener serves both fields and checks for null, because the short constructor passes no
    // change listener.
    KeyAdapter changed = new KeyAdapter()
    {
      public void keyTyped(KeyEvent e)
      {
        if (m_changePanel != null)
          m_changePanel.changed();
      }
    };
    m_nameField.addKeyListener(changed);
    m_ldField.addKeyListener(changed);

    // An empty panel in row 2 takes all the spare height, so the two rows stay at the top.
    GridBagConstraints filler = new GridBagConstraints();
    filler.gridy = 2;
    filler.weighty = 1.0;
    filler.fill = GridBagConstraints.VERTICAL;
    add(new JPanel(), filler);
  }

  private void addRow(int row, String labelKey, JTextField field)
  {
    String text = ResourceUtils.getString(labelKey);
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    // Only the mnemonic index is set from the resource text; setLabelFor ties the label to its
    // field.
    label.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(text));
    label.setLabelFor(field);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = row;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 5, 5, 5);
    add(label, c);
    c.gridx = 1;
    // Only the field column has weight, so the text fields take the extra width.
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(field, c);
  }

  private final PanelChanged m_changePanel;
  private final boolean m_isEdit;
  private final JTextField m_nameField = new JTextField();
  private final JTextField m_ldField = new JTextField();
}
