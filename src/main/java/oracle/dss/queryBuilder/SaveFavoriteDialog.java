/*
 * Save-favorite chooser that adds a choice between saving selection steps or saving members.
 * installComponents extends the inherited main panel with an options label and two radio buttons
 * in row 5. getSaveType reports which button is selected, so it needs installComponents to have
 * run first, because the buttons are created there.
 */
package oracle.dss.queryBuilder;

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

import oracle.bali.share.nls.StringUtils;
import oracle.dss.persistence.gui.PersistenceObjectChooser;

/**
 * This class represents the Save Favorite dialog used by the Query Builder.
 */
public class SaveFavoriteDialog  extends PersistenceObjectChooser
{
  /**
   * Groups the two radio buttons so that at most one of them is selected at a time.
   */
  private ButtonGroup m_buttons;
  private JRadioButton m_radSaveSteps;
  private JRadioButton m_radSaveMembers;
  
  public SaveFavoriteDialog(DirContext context)
  {
    super(context);
    setTitle(QueryBuilder.getIntlString("saveFavoriteDlgTitle"));
  }

  // Returns 0 for saving steps, 1 for saving members, -1 if neither is selected.
  public int getSaveType()
  {
    // Steps is checked first. Because steps is selected by default, -1 is returned only if the
    // group's selection has been cleared.
    if (m_radSaveSteps.isSelected())
    {
      return 0;
    }
    else if (m_radSaveMembers.isSelected())
    {
      return 1;
    }
    return -1;
  }
  
  protected void installComponents()
  {
    super.installComponents();
    
    JPanel panel = getMainPanel();
    JLabel lab = new JLabel(QueryBuilder.getIntlString("Options:"));
    // The localized text may carry a mnemonic marker, so the marker is stripped for the label and
    // its key code is set separately from the same string.
    m_radSaveSteps = new JRadioButton(StringUtils.stripMnemonic
                          (QueryBuilder.getIntlString("Save steps")));
    m_radSaveSteps.setMnemonic(StringUtils.getMnemonicKeyCode
                          (QueryBuilder.getIntlString("Save steps")));
    m_radSaveMembers = new JRadioButton(StringUtils.stripMnemonic
                          (QueryBuilder.getIntlString("Save members")));
    m_radSaveMembers.setMnemonic(StringUtils.getMnemonicKeyCode
                          (QueryBuilder.getIntlString("Save members")));
    // Set the default.
    m_buttons = new ButtonGroup();
    m_buttons.add(m_radSaveSteps);
    m_buttons.add(m_radSaveMembers);
    // Selecting steps by default makes getSaveType return 0 unless the user picks members.
    m_radSaveSteps.setSelected(true);
    // Create a temporary panel.
    JPanel radioButtonPanel = new JPanel();
    radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel, BoxLayout.X_AXIS));
    radioButtonPanel.add(m_radSaveSteps);
    radioButtonPanel.add(Box.createHorizontalStrut(17));
    radioButtonPanel.add(m_radSaveMembers);
    
    GridBagConstraints constraints = new GridBagConstraints();
    // Set up the constraints.
    constraints.insets = new Insets(0, 0, 4, 10);
    constraints.gridx = 0;
    // The label goes in column 0 and the button row in column 1 of row 5 of the inherited panel's
    // GridBagLayout. The casts below fail if that panel uses another layout.
    constraints.gridy = 5;
    constraints.gridwidth = 1;
    constraints.weightx = 0;
    constraints.weighty = 0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.WEST;
    ((GridBagLayout) panel.getLayout()).setConstraints(lab, constraints);
    panel.add(lab);

    // Set up the constraints.
    constraints.gridx = 1;
    constraints.gridy = 5;
    // The same constraints object is reused, so insets, fill and weighty carry over from the
    // label. REMAINDER and a weightx of 1 give the button row the leftover width.
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.weightx = 1;
    constraints.anchor = GridBagConstraints.EAST;
    ((GridBagLayout) panel.getLayout()).setConstraints(radioButtonPanel,
                                                       constraints);
    panel.add(radioButtonPanel);
  }
}
