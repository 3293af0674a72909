/*
 * Wizard panel that lets the user choose between a custom aggregate and a custom member
 * calculation for one dimension. setActive must run first, because initUIContent and updateData
 * both return false while the builder context is unset. initUIContent copies the builder's
 * CalcStep into the panel content and builds the radio buttons. updateData on entry sets the
 * buttons from the content's type, and on exit writes the chosen type back through updateCalcStep.
 * Each radio choice also shows or hides three other panels of the CalcMemberBuilderDialog
 * container.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;

public class CalcMemberChoicePanel extends DefaultStandardPanel {
    
  private BuilderContext m_builderContext = null;

  protected JLabel m_lblGroup = null;
  protected JLabel m_lblHint = null;
    
  protected JRadioButton m_rbCustomAggregate = null;

  protected JRadioButton m_rbCustomMember = null;
    
  /**
   * Starts at 211, so the aggregate option is selected when there is no content; updateData and
   * initUIContent overwrite it from the step's type.
   */
  protected int m_calcType = 211;
    
  /**
   * m_rbState holds the current choice, always 211 or 209 once set; m_rbInitState is its value
   * captured on entry, which updateCalcStep compares against to detect a change.
   */
  protected int m_rbState, m_rbInitState;
    
  private String m_mdDimensionID = null;
    
  private MDDimension m_mdDimension = null;
    
  public CalcMemberChoicePanel(MDObject mdObject) {
    // A non-dimension object fails this cast. A null object is allowed and leaves the ID null.
    m_mdDimension = (MDDimension)mdObject;
    if (m_mdDimension != null)
      m_mdDimensionID = m_mdDimension.getUniqueID();
  }

  public String getId() {
    return "choiceCalcPanel";
  }

  public boolean initUIContent() throws DataUtilException {
    if (getContainer() == null
        || m_builderContext == null)
      return false;
    // The panel edits a clone, so the builder's own step stays untouched until updateCalcStep
    // stores the result as panel content. m_calcType is still read from the original step.
    CalcStep calcStep = (CalcStep)m_builderContext.getBuilderContent();
    if (calcStep != null) {
      Object listClone = calcStep.clone();
      setPanelContent(listClone);
      m_calcType = calcStep.getType();
    }
    JPanel panel = getUIContent();
    panel.getAccessibleContext().setAccessibleDescription(CalcBuilder.getIntlString("CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT"));
    setLayout(new BorderLayout());
    setBorder(new StandardBorder());
    add(panel, java.awt.BorderLayout.NORTH);
    validate();
    return true;
  }

  /**
   * The context is fetched again on every activation; without one, super.setActive is skipped and
   * false is returned.
   */
  public boolean setActive(boolean active) throws DataUtilException {
    boolean rval = false;
    m_builderContext = getBuilderContext();
    if (m_builderContext == null)
      return rval;
    return super.setActive(active);
  }

  public boolean updateData(boolean onEntry) {
    boolean result = false;
    if (getContainer() == null
        || m_builderContext == null)
      return result;
    DefaultBuilderDialog dialog = (DefaultBuilderDialog)getContainer();
    // Help is switched off for the dialog's wizard on every call, on entry and on exit alike.
    dialog.getWizard().setHelpAvailable(false);
    try {
      if (onEntry) {
        // Initializing is flagged while the buttons are set programmatically; missing content
        // falls back to type 211.
        setInitializing(true);

        CalcStep currentContent = (CalcStep)getPanelContent();

        if (currentContent != null)
          m_calcType = currentContent.getType();
        else
          m_calcType = 211;

        toggleRadioButtons();
        setInitializing(false);
        // The snapshot is taken after toggleRadioButtons, so it holds the normalized 211 or 209
        // rather than the raw type.
        m_rbInitState = m_rbState;
        result = true;
      }
      else {
        result = updateCalcStep();
      }
    }
    catch (MetadataManagerException e) {
      // A metadata failure is logged only, and updateData then returns false.
      if (getErrorHandler() != null)
        getErrorHandler().log(e.toString(), getClass().getName(), "updateCalcStep()");
    }
    return result;
  }

  public Image getImage() {
    return CalcBuilderUtils.getImageResource(this ,"images/calcMemberPanel.gif");
  }

  public String getTitle() {
    return CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_CHOICEPANELTITLE");
  }

  private JPanel getUIContent() {
    String strRadio = new String();
    JPanel panel = new JPanel();
    panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    panel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    strRadio = CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT");
    if (m_lblHint == null)
      m_lblHint = new JLabel(strRadio, JLabel.LEFT);
    m_lblHint.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    JSeparator separator = new JSeparator();
    separator.setAlignmentX(JSeparator.LEFT_ALIGNMENT);

    strRadio = CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT");
    if (m_rbCustomAggregate == null)
      m_rbCustomAggregate = new JRadioButton(strRadio);
    // The action command is the localized label, which processRadioButtonActionEvent compares
    // against the same strings to tell the buttons apart.
    m_rbCustomAggregate.setActionCommand(strRadio);
    m_rbCustomAggregate.addActionListener(new RadioButtonListener());
    m_rbCustomAggregate.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
 
    strRadio = CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT");
    if (m_rbCustomMember == null)
      m_rbCustomMember = new JRadioButton(strRadio);
    m_rbCustomMember.setActionCommand(strRadio);
    m_rbCustomMember.addActionListener(new RadioButtonListener());
    m_rbCustomMember.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);

    // The group makes the two buttons mutually exclusive.
    ButtonGroup group = new ButtonGroup();
    group.add(m_rbCustomAggregate);
    group.add(m_rbCustomMember);

    panel.add(m_lblHint);
    panel.add(separator);
    panel.add(m_rbCustomAggregate);
    panel.add(m_rbCustomMember);

    // toggleRadioButtons casts the container to CalcMemberBuilderDialog, so that must be the
    // container type.
    toggleRadioButtons();

    return panel;
  }

  private class RadioButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      processRadioButtonActionEvent(e);
    }
  }

  /**
   * Any type outside these nine values leaves the buttons, m_rbState and panel visibility
   * unchanged. For example, type 213 selects custom aggregate, sets m_rbState to 211, shows the
   * aggregate and dimension list panels and hides the custom member panel.
   */
  private void toggleRadioButtons() {
    // aggregate calc types select the custom aggregate option, 209 the custom member option
    if (m_calcType == 211
        || m_calcType == 210
        || m_calcType == 212
        || m_calcType == 213
        || m_calcType == 214
        || m_calcType == 215
        || m_calcType == 216
        || m_calcType == 217) { 
      m_rbCustomAggregate.setSelected(true);
      m_rbCustomMember.setSelected(false);
      // All eight aggregate types collapse to 211. A step of type 213 therefore keeps 213 on exit
      // unless the user switches options.
      m_rbState = 211;
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("calcMemberAggregatePanel", true);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("dimensionListPanel", true);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("customMemberPanel", false);
    }
    else if (m_calcType == 209) {
      m_rbCustomAggregate.setSelected(false);
      m_rbCustomMember.setSelected(true);
      m_rbState = 209;
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("calcMemberAggregatePanel", false);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("dimensionListPanel", false);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("customMemberPanel", true);
    }
  }

  /**
   * When there is no content, a new step is built for the stored dimension ID with the chosen
   * type. Its analytic workspace is the part of the dimension's workspace object name before "!":
   * "AW1!PRODUCT" gives "AW1". A name with no "!", or with "!" first, returns false, as does a
   * dimension that is null or not a workspace object.
   */
  private boolean updateCalcStep() throws MetadataManagerException {
    AggregateCalcStep calcStep = (AggregateCalcStep)getPanelContent();
    if (calcStep == null) {
      calcStep = new AggregateCalcStep(m_mdDimensionID);
      calcStep.setType(m_rbState);
      int separatorIndex = -1;
      if (m_mdDimension != null && m_mdDimension.isAWObject()) {
        String mdAWFullName = m_mdDimension.getAWObjectName();
        separatorIndex = mdAWFullName.indexOf("!");
        if (separatorIndex > 0)
          calcStep.setAnalyticWorkspace(mdAWFullName.substring(0, separatorIndex));
        else
          return false;
      }
      else {
        return false;
      }
    }
    else if (m_rbInitState != m_rbState) {
      calcStep.setType(m_rbState);
      /* remove the custom member specification when the user changes it */
      if (m_calcType == 209) {
        if (calcStep.getCustomMemberExpression() != null)
          calcStep.setCustomMemberExpression(null);
      }
    }
    // Even an unchanged step is stored back, so the panel content ends as an AggregateCalcStep.
    setPanelContent(calcStep);
    return true;
  }

  /**
   * The comparison ignores case; any other non-empty command counts as custom member. A null or
   * empty command changes nothing and returns false, and the listener discards the result.
   */
  private boolean processRadioButtonActionEvent(ActionEvent event) {
    String text = null;
    boolean bGood = false;
    text = event.getActionCommand();
    if (text == null || text.length() == 0)
      return bGood;

    String strCustomAggregate = CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT");
    String strCustomMember = CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT");
    if (text.equalsIgnoreCase(strCustomAggregate)) {
      m_rbState = 211;
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("calcMemberAggregatePanel", true);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("dimensionListPanel", true);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("customMemberPanel", false);
    }
    else
    {
      m_rbState = 209;
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("calcMemberAggregatePanel", false);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("dimensionListPanel", false);
      ((CalcMemberBuilderDialog) getContainer()).setPanelVisible("customMemberPanel", true);
    }
    bGood = true;

    return bGood;
  }
    
}
