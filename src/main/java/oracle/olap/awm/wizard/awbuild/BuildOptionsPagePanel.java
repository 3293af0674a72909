/*
 * Three check boxes, built in one loop from the CLEAN keys, mirror the three clean flags of the
 * BuildDatabase the wizard holds. setBuildOptionsPagePanelInputs copies the flags into the boxes,
 * and each box's action listener writes its flag straight back through setClean, so the page has
 * no separate save step. The box index links the three places: CLEAN, the reads in
 * setBuildOptionsPagePanelInputs and the branches of setClean must keep the same order.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.AWAction.BuildDatabase;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the 10g maintenance wizard's load options page: whether the build first deletes the
 * dimensions' members, their attributes' values and the cubes' measure values, kept in the
 * wizard's workspace build.
 */
public class BuildOptionsPagePanel extends WizardPanel
{
  public BuildOptionsPagePanel(BuildWizard wizard)
  {
    super("wizard_aw_addcube_build_options");
    m_wizard = wizard;
    setLayout(new GridBagLayout());
    MultiLineLabel top = new MultiLineLabel(ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TOP_LABEL3"));
    add(top, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                    new Insets(5, 5, 10, 5), 0, 0));
    for (int i = 0; i < m_clean.length; i++)
    {
      m_clean[i] = new JCheckBox(ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS." + CLEAN[i]));
      // A copy of the loop index for the lambda, which can capture only effectively final locals;
      // for example, the third box passes 2, which setClean takes to the measures.
      final int option = i;
      m_clean[i].addActionListener(e -> setClean(option, m_clean[option].isSelected()));
      // Only the last box has a vertical weight of 1.0, so the spare height falls below it and the
      // boxes stay packed at the top.
      add(m_clean[i], new GridBagConstraints(0, i + 1, 1, 1, 1.0, i == m_clean.length - 1 ? 1.0 : 0.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                             new Insets(2, 5, 2, 5), 0, 0));
    }
  }

  /**
   * Shows the options the wizard's build holds.
   */
  public void setBuildOptionsPagePanelInputs()
  {
    BuildDatabase build = m_wizard.getBuildDatabase();
    // setSelected fires no ActionEvent, so filling the boxes here does not call setClean back.
    m_clean[0].setSelected(build.getCleanDim());
    m_clean[1].setSelected(build.getCleanAttrs());
    m_clean[2].setSelected(build.getCleanMeasures());
  }

  private void setClean(int option, boolean clean)
  {
    BuildDatabase build = m_wizard.getBuildDatabase();
    // Index 0 is the dimensions and 1 the attributes; any other index, here only 2, sets the
    // measures.
    if (option == 0)
      build.setCleanDim(clean);
    else if (option == 1)
      build.setCleanAttrs(clean);
    else
      build.setCleanMeasures(clean);
  }

  private static final String[] CLEAN = { "CLEAN_DIMENSIONS", "CLEAN_ATTRIBUTES", "CLEAN_MEASURES" };

  private final BuildWizard m_wizard;
  private final JCheckBox[] m_clean = new JCheckBox[CLEAN.length];
}
