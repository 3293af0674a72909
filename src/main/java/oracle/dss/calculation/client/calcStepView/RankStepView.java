/*
 * Edits a rank calculation step through a Swing panel: six combo boxes pick the dimension,
 * hierarchy, level, within-level, measure and rank order, and three radio buttons pick whether
 * ranking is within the total, the parent or a level. initStepViewMembers must create the combos
 * before initStepViewUI lays them out, and initStepViewData then fills the dimension and rank
 * order lists. A user selection runs processComboEvent, which may open a chooser dialog for a
 * "more" entry and then calls fireOperandUpdate to refill the dependent combos in the order
 * hierarchy, level, within level, measure. updateData moves values between the RankStep held as
 * panel content and the combos, loading or saving each operand in dependency order. A shared
 * initializing flag is raised around changes made by code so that they are not handled as user
 * selections.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.calculation.client.calcBuilder.ValidateHint;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.util.ErrorHandler;

/**
 * Operand IDs used by every switch below: 3 dimension, 7 hierarchy, 4 level, 10 within-level
 * combo, 2 measure and 14 rank order each have a combo, while 8 and 9 have none and stand for the
 * step's within value and within type. getOperandCombo and getOperandType translate between IDs
 * and combos; getOperandValue and setOperandValue translate between IDs and RankStep getters and
 * setters.
 */
public class RankStepView extends DefaultCalcStepView implements StepView {

  private static final boolean DISABLED_BIBEANS_2_3 = false;
  private static final boolean DISABLED_BIBEANS_2_5 = true;

  // Combo Controls
  protected BuilderCombo m_cboDimension = null;
  protected BuilderCombo m_cboHierarchy = null;
  protected BuilderCombo m_cboLevel = null;
  /**
   * Unlike the other combos, which are created with a non-sticky count of -1, the measure combo
   * gets the context's popup item count, so initOperandData lists only that many measures followed
   * by a "more" entry.
   */
  protected BuilderCombo m_cboMeasure = null;
  protected BuilderCombo m_cboRankOrder = null;
  protected BuilderCombo m_cboWithinLevel = null;
  /**
   * One listener instance serves all six combos; processComboEvent tells them apart by calling
   * getOperandType on the event source.
   */
  protected ComboListener m_cboListener = null;
  // Label Controls
  protected JLabel m_lblDimension = null;
  protected JLabel m_lblHierarchy = null;
  protected JLabel m_lblLevel = null;
  protected JLabel m_lblMeasure = null;
  protected JLabel m_lblRankOrder = null;
  protected JLabel m_lblWithin = null;
  // Radio Button Controls
  protected JRadioButton m_btnWithinLevel = null;
  protected JRadioButton m_btnWithinParent = null;
  protected JRadioButton m_btnWithinTotal = null;
  /**
   * Attached to all three within radio buttons when their rows are built.
   */
  protected WithinButtonListener m_withinButtonListener = null;

  /**
   * Default constructor.
   */
  public RankStepView()
  {
    // Only the listeners are made here; the combos stay null until initStepViewMembers runs. Each
    // panel builder uses its combo, so that method must come before initStepViewUI.
    super ();
    // Combo Controls
    m_cboListener = new ComboListener();
    // Radio Button Controls
    m_withinButtonListener = new WithinButtonListener();
  }

  /**
   * Refresh UI elements per runtime changes.
   * @param fireUpdate true to fire Follow-on Update chain
   *        false to avoid Follow-on Update chain
   * @return true for success, false for failure
   */
  public boolean updateData(boolean fireUpdate)
  {
	boolean result;
    // Process Dimension updates
    result = updateOperand(3, fireUpdate);
    if (!result) {
      return result;
    }
    if (fireUpdate) {
      // A failed dimension cascade ends the update with false before any dependent operand is
      // touched.
      result = fireOperandUpdate(3);
      if (!result) {
        return result;
      }
    }
    // Process Hierarchy updates
    result = updateOperand(7, fireUpdate);
    if (!result) {
      return result;
    }
    if (fireUpdate) {
      fireOperandUpdate(7);
    }
    // Process Level updates
    result = updateOperand(4, fireUpdate);
    if (!result) {
      return result;
    }
    if (fireUpdate) {
      fireOperandUpdate(4);
    }
    // Process WithinLevel updates
    result = updateWithinOperand(fireUpdate);
    if (!result) {
      return result;
    }
    // Process Measure updates
    result = updateOperand(2, fireUpdate);
    if (!result) {
      return result;
    }
    // There is no follow-on for a Measure update
    // Process RankOrder updates
    result = updateOperand(14, fireUpdate);
    if (!result) {
      return result;
    }
    // There is no follow-on for a RankOrder update
    return result;
  }

   /**
    * Check if the RankStepView is valid.
    *
    * @param obj ValidateHint: an object for callers to pass external hint
    * @return true - for success, false - for failure
    * 
    */

   public boolean validateContents(Object obj)
   {
     CalcBuilderContext builderContext = null;
     CalcStep calcStep = null;

     // Validation fails when there is no calculation builder context, no step in the panel, or a
     // step that is not a RankStep.
     builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
     if (builderContext == null) {
       return false;
     }
     calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
     if (calcStep == null) {
       return false;
     }
     if (!(calcStep instanceof RankStep)) {
       return false;
     }
     // obj must be a non-null ValidateHint, since it is cast and dereferenced without a check.
     // When its wizard state is 2001 the step passes without a measure; in every other state a
     // stored measure value is required.
     if (((ValidateHint)obj).getWizardState() == 2001)
     {
       return true;
     }
     if (getOperandValue(calcStep, 2) == null)
     {
       return false;
     }
     return true;
   }

  /**
   * Wraps a combo's selected ID into the CalcValue form that the step stores. Dimension,
   * hierarchy, level, rank order and within type become String values, while measure and within
   * value become OlapQDR values. Returns null when the context, its metadata manager or the ID is
   * missing, and for operands with no case here, such as 10.
   */
  private CalcValue buildOperandValue(int operand, String selectedItem2, String dimName)
  {
    String measureDim = null;
    CalcValue calcValue = null;
    DimensionMember dMember = null;
    OlapQDR qdr = null;
    CalcBuilderContext cbc = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbc == null)
        return null;

    if (selectedItem2 == null)
        return null;
    if (cbc.getMetadataManager() == null) return null;
    switch (operand)
    {
    case 3:
    case 7:
    case 4:
    case 14:
      // A new String copy of the ID is stored, so the step does not hold the same instance that
      // was read from the combo.
      calcValue = new CalcValue(new String(selectedItem2),
        java.lang.String.class);
      break;
    case 2:
      measureDim = "";
      // The QDR is keyed by the ID of the measure dimension returned by
      // DataUtils.getMeasureDimension and pairs it with the chosen measure ID. If no measure
      // dimension is found, the whole value is null.
      dMember = DataUtils.getMeasureDimension(measureDim,
        cbc.getMetadataManager(), "dimName");
      if (dMember == null)
        return null;
      qdr = new OlapQDR(dMember.getDimMemberID());
      qdr.addDimMemberPair(dMember.getDimMemberID(),
        selectedItem2);
      calcValue = new CalcValue(qdr, OlapQDR.class);
      break;
    // The within value for ranking within a level is a QDR that pairs the selected dimension ID
    // with the selected level ID; e.g. dimension D and level L give the single pair D to L. A
    // missing dimension yields null.
    case 8:
      if (dimName == null)
        return null;
      qdr = new OlapQDR();
      qdr.addDimMemberPair(dimName, selectedItem2);
      calcValue = new CalcValue(qdr, OlapQDR.class);
      break;
    // The within type is stored as the plain text Total, Parent or Level passed in by
    // updateWithinOperand.
    case 9:
      calcValue = new CalcValue (
        new String (selectedItem2),
        String.class);
    }
    return calcValue;
  }

  /**
   * After an operand's value changes, refreshes the operands that depend on it, with a wait cursor
   * on the builder dialog meanwhile. Dimension, hierarchy and level start their cascades, and
   * measure only writes its selection into the step; other operands, such as rank order, return
   * true with nothing refreshed. Called by updateData and at the end of every handled combo event.
   */
  protected boolean fireOperandUpdate(int operand)
  {
    boolean result = false;
    boolean needsCleanup = false;
    CalcBuilderContext builderContext = null;
    BuilderDialog builderDialog = null;
    Component parentComponent = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
      return false;
    builderDialog = CalcBuilderUtils.toBuilderDialog(builderContext);
    if (builderDialog != null)
      parentComponent = builderDialog.getComponent();
    Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    if (parentComponent != null)
    {
      // The wait cursor is set only when the dialog shows a different cursor, and needsCleanup
      // records this, so the default cursor is restored only when this call changed it.
      if (parentComponent.getCursor() != cursor)
      {
        parentComponent.setCursor(cursor);
        needsCleanup = true;
      }
    }
    switch (operand)
    {
    case 3:
      result = fireDimensionUpdate();
      break;
    case 7:
      result = fireHierarchyUpdate();
      break;
    case 4:
      result = fireLevelUpdate();
      break;
    case 2:
      updateOperand(2, false);
      break;
    default:
      result = true;
      break;
    }
    updateWithinParameters();
    if (parentComponent != null && needsCleanup)
      parentComponent.setCursor(Cursor.getPredefinedCursor(
        Cursor.DEFAULT_CURSOR));
    return result;
  }

  /**
   * Gives the index a combo falls back to when the step has no stored value for the operand; every
   * operand, the measure included, falls back to the first item.
   */
  protected int getDefaultSelectedIndex(int operandID)
  {
    int result = 0;
    switch (operandID)
    {
    case 2:
      result = 0;
      break;
    default:
      result = 0;
    }
    return result;
  }

  /**
   * Builds the dimension row from a label, a 4-pixel gap and the combo. Returns null without a
   * calculation builder context, and needs m_cboDimension to exist already.
   */
  protected JPanel getDimensionPanel()
  {
    CalcBuilderContext builderContext = null;
    JPanel panelDimension = null;
    Dimension size = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelDimension = new JPanel();
    panelDimension.setName("CalcBuilder_RankStepView_PanelDimension_Panel");
    panelDimension.setLayout(new BoxLayout(panelDimension, BoxLayout.X_AXIS));
    m_lblDimension = DataUtils.
      getLabel(CalcBuilder.getIntlString("rankDimension"),
      SwingConstants.LEFT);
    // The combo is fixed at a quarter of the context width, with equal preferred, minimum and
    // maximum sizes so BoxLayout neither stretches nor shrinks it; e.g. a 600-pixel-wide context
    // gives a 150-pixel combo at its natural height. When the context has no size, the panel's own
    // preferred size is used instead. The other row builders follow the same rule.
    if (size != null)
    {
      m_cboDimension.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboDimension.getPreferredSize().height));
      m_cboDimension.setMinimumSize(
        m_cboDimension.getPreferredSize());
      m_cboDimension.setMaximumSize(
        m_cboDimension.getPreferredSize());
    }
    panelDimension.add(m_lblDimension);
    panelDimension.add(Box.createRigidArea(new Dimension(4, 0)));
    panelDimension.add(m_cboDimension);
    DataUtils.setLabelFor(m_lblDimension, m_cboDimension);
    return panelDimension;
  }

   /**
    * Places the dimension and hierarchy rows side by side with an 8-pixel gap. If either row
    * cannot be built because there is no context, the whole panel is null and initStepViewUI
    * fails.
    */
   protected JPanel getDimensionHierarchyPanel()
   {
    JPanel panelMain = null;
    JPanel panelDimension = null;
    JPanel panelHierarchy = null;
    panelMain = new JPanel();
    panelMain.setName(
      "CalcBuilder_RankStepView_PanelDimensionHierarchy_Panel");
    panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.X_AXIS));
    panelDimension = getDimensionPanel();
    if (panelDimension == null)
    {
      return null;
    }
    panelHierarchy = getHierarchyPanel();
    if (panelHierarchy == null)
    {
      return null;
    }
    panelMain.add(panelDimension);
    panelMain.add(Box.createRigidArea(new Dimension(8, 0)));
    panelMain.add(panelHierarchy);
    return panelMain;
  }

  protected JPanel getHierarchyPanel()
  {
    CalcBuilderContext builderContext = null;
    Dimension size = null;
    JPanel panelHierarchy = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelHierarchy = new JPanel();
    panelHierarchy.setName("CalcBuilder_RankStepView_PanelHierarchy_Panel");
    panelHierarchy.setLayout(new BoxLayout(panelHierarchy, BoxLayout.X_AXIS));
    m_lblHierarchy = DataUtils.
      getLabel(CalcBuilder.getIntlString("rankHierarchy"),
      SwingConstants.LEFT);
    if (size != null)
    {
      m_cboHierarchy.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboHierarchy.getPreferredSize().height));
      m_cboHierarchy.setMinimumSize(
        m_cboHierarchy.getPreferredSize());
      m_cboHierarchy.setMaximumSize(
        m_cboHierarchy.getPreferredSize());
    }
    panelHierarchy.add(m_lblHierarchy);
    panelHierarchy.add(Box.createRigidArea(new Dimension(4, 0)));
    panelHierarchy.add(m_cboHierarchy);
    // The trailing glue takes up spare width, so the hierarchy label and combo stay against the
    // left side of their row.
    panelHierarchy.add(Box.createHorizontalGlue());
    DataUtils.setLabelFor(m_lblHierarchy, m_cboHierarchy);
    return panelHierarchy;
  }

  protected JPanel getLevelPanel()
  {
    CalcBuilderContext builderContext = null;
    Dimension size = null;
    JPanel panelLevel = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelLevel = new JPanel();
    panelLevel.setName("CalcBuilder_RankStepView_PanelLevel_Panel");
    panelLevel.setLayout(new BoxLayout(panelLevel, BoxLayout.X_AXIS));
    m_lblLevel = DataUtils.getLabel(
      CalcBuilder.getIntlString("rankLevel"),
      SwingConstants.LEFT);
    if (size != null)
    {
      m_cboLevel.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboLevel.getPreferredSize().height));
      m_cboLevel.setMinimumSize(
        m_cboLevel.getPreferredSize());
      m_cboLevel.setMaximumSize(
        m_cboLevel.getPreferredSize());
    }
    panelLevel.add(m_lblLevel);
    panelLevel.add(Box.createRigidArea(new Dimension(4, 0)));
    panelLevel.add(m_cboLevel);
    DataUtils.setLabelFor(m_lblLevel, m_cboLevel);
    return panelLevel;
  }

  protected JPanel getMeasurePanel()
  {
    CalcBuilderContext builderContext = null;
    Dimension size = null;
    JPanel panelMeasure = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelMeasure = new JPanel();
    panelMeasure.setName("CalcBuilder_RankStepView_PanelMeasure_Panel");
    panelMeasure.setLayout(new BoxLayout(panelMeasure, BoxLayout.X_AXIS));
    //Label for the Measure combo box
    m_lblMeasure = DataUtils.getLabel(CalcBuilder.getIntlString(
      "rankMeasure"), SwingConstants.LEFT);
    m_lblMeasure.setAlignmentX(JLabel.CENTER_ALIGNMENT);
    m_cboMeasure.setAlignmentX(JComboBox.CENTER_ALIGNMENT);
    if (size != null)
    {
      m_cboMeasure.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboMeasure.getPreferredSize().height));
      m_cboMeasure.setMinimumSize(
        m_cboMeasure.getPreferredSize());
      m_cboMeasure.setMaximumSize(
        m_cboMeasure.getPreferredSize());
    }
    panelMeasure.add(m_lblMeasure);
    panelMeasure.add(Box.createRigidArea(new Dimension(4, 0)));
    panelMeasure.add(m_cboMeasure);
    DataUtils.setLabelFor(m_lblMeasure, m_cboMeasure);
    return panelMeasure;
  }

  /**
   * Operands without a combo, such as 8 and 9, get null. updateOperand then skips loading, and
   * initOperandData and setSelectedItem return false.
   */
  protected BuilderCombo getOperandCombo(int operand)
  {
    BuilderCombo operandCombo = null;
    switch (operand)
    {
    case 3:
      operandCombo = m_cboDimension;
      break;
    case 7:
      operandCombo = m_cboHierarchy;
      break;
    case 4:
      operandCombo = m_cboLevel;
      break;
    case 10:
      operandCombo = m_cboWithinLevel;
      break;
    case 2:
      operandCombo = m_cboMeasure;
      break;
    case 14:
      operandCombo = m_cboRankOrder;
      break;
    default:
      operandCombo = null;
    }
    return operandCombo;
  }

  /**
   * Builds a display item for an ID that is not yet in the combo, so that setSelectedItem can
   * insert it. Hierarchy and level lookups are scoped by the dimension currently selected in the
   * dimension combo, so that combo must already hold the right selection. Level and within-level
   * both use getLevelLabel. Other operands, or a missing context or step, give null.
   */
  protected DimensionMember getOperandItem(int operand, String uniqueID,
    String dimName)
  {
    CalcBuilderContext builderContext = null;
    CalcStep calcStep = null;
    String dimensionID;
    DimensionMember dimensionMember = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
      return null;
    calcStep = CalcBuilderUtils.
      toCalcStep(getPanelContent());
    if (calcStep == null)
    {
      return null;
    }
    dimensionID = getSelectedItem(3);
    if (3 == operand)
    {
      dimensionMember = DataUtils.
        getDimensionLabel(builderContext.getMetadataManager(),
        dimName, builderContext.getDisplayLabelType(), uniqueID);
    }
    else if (7 == operand)
    {
      dimensionMember = DataUtils.
        getHierarchyLabel(builderContext.getMetadataManager(),
        dimName, builderContext.getDisplayLabelType(),
        dimensionID, uniqueID);
    }
    else if ((4 == operand) ||
      (10 == operand))
    {
      dimensionMember = DataUtils.
        getLevelLabel(builderContext.getMetadataManager(),
        dimName, builderContext.getDisplayLabelType(),
        dimensionID, uniqueID);
    }
    else if (2 == operand)
    {
      dimensionMember = DataUtils.
        getMeasureLabel(builderContext.getMetadataManager(),
        dimName, builderContext.getDisplayLabelType(), uniqueID);
    }
    return dimensionMember;
  }

  /**
   * Reverse of getOperandCombo, matched by object identity. Any other source gives -1, which makes
   * processComboEvent ignore the event.
   */
  protected int getOperandType(Object obj)
  {
    if (obj == m_cboDimension)
    {
      return 3;
    }
    if (obj == m_cboHierarchy)
    {
      return 7;
    }
    if (obj == m_cboLevel)
    {
      return 4;
    }
    if (obj == m_cboWithinLevel)
    {
      return 10;
    }
    if (obj == m_cboMeasure)
    {
      return 2;
    }
    if (obj == m_cboRankOrder)
    {
      return 14;
    }
    return -1;
  }

  /**
   * Reads one operand from a RankStep. Returns null for a null or non-rank step, and for operands
   * with no case, such as 10, whose level is held in the within value, operand 8.
   */
  protected CalcValue getOperandValue(CalcStep calcStep, int operand)
  {
    if (calcStep == null)    return null;
    if (!(calcStep instanceof RankStep)) return null;
    CalcValue calcValue = null;
    switch (operand)
    {
    case 3:
      calcValue = ((RankStep) calcStep).getRankDimension();
      break;
    case 7:
      calcValue = ((RankStep) calcStep).getRankHierarchy();
      break;
    case 4:
      calcValue = ((RankStep) calcStep).getRankLevel();
      break;
    case 8:
      calcValue = ((RankStep) calcStep).getRankWithin();
      break;
    case 9:
      calcValue = ((RankStep) calcStep).getRankWithinType();
      break;
    case 2:
      calcValue = ((RankStep) calcStep).getRankMeasure();
      break;
    // Operand 5 reads the rank order just as 14 does; setOperandValue has no case for 5.
    case 5:
    case 14:
      calcValue = ((RankStep) calcStep).getRankOrder();
      break;
    default:
      calcValue = null;
    }
    return calcValue;
  }

  /**
   * Turns a stored CalcValue back into the member ID shown in a combo. For a String value, the ID
   * is the string itself. For a QDR, it is the member paired with the measure dimension when the
   * QDR names one, otherwise the member paired with its only dimension. A QDR with several
   * dimensions and no measure dimension, an empty member ID, or any other value type gives null.
   */
  protected String getOperandValue(CalcValue calcValue)
  {
    if (calcValue == null)
    {
      return null;
    }
    String dimName = null;
    String uniqueIdString = null;
    String measureDim = null;
    Object val = null;
    if (OlapQDR.class == calcValue.getType())
    {
      OlapQDR qdr = (OlapQDR) calcValue.getValue();
      measureDim = qdr.getMeasureDim();
      if (measureDim != null)
      {
        dimName = measureDim;
      }
      else if (1 == qdr.size())
      {
        // With no measure dimension, only a single-pair QDR is readable; e.g. a within value
        // holding the pair D to L yields L.
        dimName = (String) qdr.getDimensions().nextElement();
      }
      if (dimName == null)
      {
        return null;
      }
      val = qdr.getDimMember(dimName);
      uniqueIdString = val.toString();
      if ((uniqueIdString == null) || (uniqueIdString.length() == 0))
      {
        return null;
      }
      return new String(uniqueIdString);
    }
    else if (String.class == calcValue.getType())
    {
      return new String((String) calcValue.getValue());
    }
    return null;
  }

  /**
   * Returns the ID of the DimensionMember currently selected in the operand's combo, or null when
   * there is no combo or no selection.
   */
  protected String getSelectedItem(int operand)
  {
    String uniqueIdString = null;
    BuilderCombo operandCombo = null;

    operandCombo = getOperandCombo(operand);
    if (operandCombo == null)
    {
      return null;
    }
    DimensionMember dMember = null;
    try
    {
      // If the selected entry is not a DimensionMember, the cast fails, and that failure is
      // reported as no selection.
      dMember = (DimensionMember) operandCombo.
        getSelectedItem();
    }
    catch (Exception e)
    {
      return null;
    }
    if (dMember == null)
    {
      return null;
    }
    uniqueIdString = dMember.getDimMemberID();
    return uniqueIdString;
  }

  protected JPanel getRankOrderPanel()
  {
    CalcBuilderContext builderContext = null;
    Dimension size = null;
    JPanel panelRankOrder = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelRankOrder = new JPanel();
    panelRankOrder.setName("CalcBuilder_RankStepView_PanelRankOrder_Panel");
    panelRankOrder.setLayout(new BoxLayout(panelRankOrder, BoxLayout.X_AXIS));
    m_lblRankOrder = DataUtils.getLabel(CalcBuilder.getIntlString("rankOrder"),
      SwingConstants.LEFT);
    if (size != null)
    {
      m_cboRankOrder.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboRankOrder.getPreferredSize().height));
      m_cboRankOrder.setMinimumSize(
        m_cboRankOrder.getPreferredSize());
      m_cboRankOrder.setMaximumSize(
        m_cboRankOrder.getPreferredSize());
    }
    panelRankOrder.add(m_lblRankOrder);
    panelRankOrder.add(Box.createRigidArea(new Dimension(4, 0)));
    panelRankOrder.add(m_cboRankOrder);
    DataUtils.setLabelFor(m_lblRankOrder, m_cboRankOrder);
    return panelRankOrder;
  }

  /**
   * Builds two columns side by side: the Within label on the left and the three radio-button rows
   * on the right. Returns null when the radio-button column cannot be built.
   */
  protected JPanel getWithinPanel()
  {
    JPanel panelWithin = null;
    JPanel panelWithinTemp = null;
    JPanel panelWithinType = null;

    panelWithin = new JPanel();
    panelWithin.setName("CalcBuilder_RankStepView_PanelWithin_Panel");
    panelWithin.setLayout(new BoxLayout(panelWithin, BoxLayout.X_AXIS));
    panelWithinTemp = new JPanel();
    panelWithinTemp.setLayout(new BoxLayout(panelWithinTemp, BoxLayout.Y_AXIS));
    // Both columns are top aligned, so the label sits level with the first radio button rather
    // than centred against all three.
    panelWithinTemp.setAlignmentY(JPanel.TOP_ALIGNMENT);
    m_lblWithin = new JLabel(CalcBuilder.
        getIntlString("rankWithin"), SwingConstants.LEFT);
    m_lblWithin.setAlignmentX(JLabel.LEFT_ALIGNMENT);

    // Small vertical gap above the 'within' label.
    panelWithinTemp.add(Box.createRigidArea(new Dimension(0, 2)));
    panelWithinTemp.add(m_lblWithin);

    panelWithinType = getWithinParametersPanel();
    if (panelWithinType == null) {
      return null;
    }
    panelWithinType.setAlignmentY(JPanel.TOP_ALIGNMENT);

    panelWithin.add(panelWithinTemp);

	// Space between column 1 and column2.
    panelWithin.add(Box.createRigidArea(new Dimension(3, 0)));
    panelWithin.add(panelWithinType);

    return panelWithin;
  }

  /**
   * Builds the third within option: the Level radio button followed by the within-level combo on
   * one row. Returns null without a context; m_cboWithinLevel must already exist.
   */
  protected JPanel getWithinLevelPanel()
  {
    CalcBuilderContext builderContext = null;
    Dimension size = null;
    JPanel panelWithinLevel = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return null;
    }
    size = builderContext.getSize();
    if (size == null)
    {
      size = getPreferredSize();
    }
    panelWithinLevel = new JPanel();
    panelWithinLevel.setName(
      "CalcBuilder_RankStepView_PanelWithinLevel_Panel");
    panelWithinLevel.setLayout(
      new BoxLayout(panelWithinLevel, BoxLayout.X_AXIS));
    m_btnWithinLevel = DataUtils.
      getRadioButton(CalcBuilder.getIntlString(
      "rankWithinLevel"), JRadioButton.CENTER_ALIGNMENT);
    m_btnWithinLevel.addActionListener(m_withinButtonListener);
    m_cboWithinLevel.setAlignmentY(JComboBox.CENTER_ALIGNMENT);
    if (size != null)
    {
      m_cboWithinLevel.setPreferredSize(
        new Dimension((size.width / 4),
        m_cboWithinLevel.getPreferredSize().height));
      m_cboWithinLevel.setMinimumSize(
        m_cboWithinLevel.getPreferredSize());
      m_cboWithinLevel.setMaximumSize(
        m_cboWithinLevel.getPreferredSize());
    }
    panelWithinLevel.add(m_btnWithinLevel);
    panelWithinLevel.add(Box.createRigidArea(new Dimension(4, 0)));
    panelWithinLevel.add(m_cboWithinLevel);
    return panelWithinLevel;
  }

  /**
   * Stacks the Total, Parent and Level rows. The row builders called here create the radio
   * buttons, so every method that touches m_btnWithinTotal, m_btnWithinParent or m_btnWithinLevel
   * needs this method to have run first. Returns null if any row fails.
   */
  protected JPanel getWithinParametersPanel()
  {
     JPanel panelParameters = null;
     JPanel panelWithinTotal = null;
     JPanel panelWithinParent = null;
     JPanel panelWithinLevel = null;
     panelParameters = new JPanel();
     panelParameters.setName(
       "CalcBuilder_RankStepView_PanelWithinParameters_Panel");
     panelParameters.setLayout(new BoxLayout(panelParameters, BoxLayout.Y_AXIS));
     panelWithinTotal = getWithinTotalPanel();
     if (panelWithinTotal == null) {
        return null;
     }
	   // Left alignment for within total.
	   panelWithinTotal.setAlignmentX(JPanel.LEFT_ALIGNMENT);
     panelWithinParent = getWithinParentPanel();
     if (panelWithinParent == null) {
        return null;
     }

     // Left alignment for within parent.
	   panelWithinParent.setAlignmentX(JPanel.LEFT_ALIGNMENT);

     panelWithinLevel = getWithinLevelPanel();
     if (panelWithinLevel == null)
     {
        return null;
     }
     // Left alignment for within level.
	   panelWithinLevel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

     Vector v = new Vector();
     v.addElement(m_btnWithinTotal);
     v.addElement(m_btnWithinParent);
     v.addElement(m_btnWithinLevel);
     Utils.updateComponentWidth(v);
     v = null;
     // The button group makes the three choices mutually exclusive, which updateWithinOperand
     // relies on when it checks the buttons one after another.
     ButtonGroup btnGroup = new ButtonGroup();
     btnGroup.add(m_btnWithinTotal);
     btnGroup.add(m_btnWithinParent);
     btnGroup.add(m_btnWithinLevel);

    panelParameters.add(panelWithinTotal);
	// Vertical space between within type radio buttons.
	panelParameters.add(Box.createRigidArea(new Dimension(0, 4)));
    panelParameters.add(panelWithinParent);
    if (panelWithinLevel != null)
    {
		panelParameters.add(Box.createRigidArea(new Dimension(0, 4)));
		panelParameters.add(panelWithinLevel);
    }

	// Associate the 'within' label with the radio buttons.
    AccessibleUtils.setLabelFor(m_lblWithin, m_btnWithinTotal, false);
    return panelParameters;
  }

  protected JPanel getWithinParentPanel()
  {
    JPanel panelWithinParent = null;
    panelWithinParent = new JPanel();
    panelWithinParent.setName(
      "CalcBuilder_RankStepView_PanelWithinParent_Panel");
    panelWithinParent.setLayout(
      new BoxLayout(panelWithinParent, BoxLayout.X_AXIS));

	// Proper alignment for the 'radio buttons'.
    m_btnWithinParent = DataUtils.
      getRadioButton(CalcBuilder.getIntlString("rankWithinParent"),
      JRadioButton.CENTER_ALIGNMENT);

    m_btnWithinParent.addActionListener(m_withinButtonListener);
    panelWithinParent.add(m_btnWithinParent);
    return panelWithinParent;
  }

  protected JPanel getWithinTotalPanel()
  {
    JPanel panelWithinTotal = null;
    panelWithinTotal = new JPanel();
    panelWithinTotal.setName(
      "CalcBuilder_RankStepView_PanelWithiTotal_Panel");
    panelWithinTotal.setLayout(
      new BoxLayout(panelWithinTotal, BoxLayout.X_AXIS));
	// Proper alignment for the 'radio buttons'.
    m_btnWithinTotal = DataUtils.
      getRadioButton(CalcBuilder.getIntlString("rankWithinTotal"),
      JRadioButton.CENTER_ALIGNMENT);
    m_btnWithinTotal.addActionListener(m_withinButtonListener);
    panelWithinTotal.add(m_btnWithinTotal);

    return panelWithinTotal;
  }

   /**
    * Fills the dimension combo from the dimensions the context reports. Any exception there is
    * ignored, and an empty or missing result falls back to a metadata manager query. With no
    * dimensions at all, the combo is emptied and disabled and false is returned, which stops
    * initStepViewData. Dependent combos are not touched here; the cascade of fireOperandUpdate(3)
    * fills them.
    */
   protected boolean initDimensionData()
   {
    boolean result = true;
    int idx = -1;
    Vector items = null;
    CalcBuilderContext builderContext = null;
    BuilderCombo operandCombo = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null) {
      return false;
    }
    operandCombo = getOperandCombo(3);
    if (operandCombo == null) {
      return false;
    }
    try {
      Vector dimensions = DataUtils.getDimensions(builderContext);
      items = DataUtils.getDimensionMembers(
        builderContext.getMetadataManager(),
        dimensions, builderContext.getDisplayLabelType());
    }
    catch (Exception e) {}
    if ((items != null) && (!items.isEmpty())) {
      result = true;
    }
    else {
      items = new Vector();
      result = DataUtils.getDimensions(builderContext.getMetadataManager(),
        builderContext.getDisplayLabelType(), items, 3);
    }

    // The initializing flag is raised while the combo is refilled, so processComboEvent drops the
    // selection changes this causes.
    setInitializing(true);
    if (result && (items.size() != 0)) {
      operandCombo.setEnabled(true);
      result = initOperandData(items, 3, false);
    }
    else {
      operandCombo.flushContents();
      operandCombo.setEnabled(false);
      result = false;
    }
    setInitializing(false);
    updateWithinParameters();
    return result;
  }

  /**
   * Fills the hierarchy combo for the selected dimension. If DataUtils reports a hierarchy for
   * that dimension, only that one is listed; otherwise all of the dimension's hierarchies are. No
   * dimension, no hierarchies or a metadata error leave the combo emptied and disabled.
   */
  protected boolean initHierarchyData()
  {
    int idx = -1;
    boolean result = false;
    String dimensionID = null;
    Vector items = null;
    CalcBuilderContext builderContext = null;
    BuilderCombo operandCombo = null;
    String defMember = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return false;
    }
    operandCombo = getOperandCombo(7);
    if (operandCombo == null)
    {
      return false;
    }
    // get selected dimension
    dimensionID = getSelectedItem(3);
    if (dimensionID != null && dimensionID.length() > 0)
    {
      try {
        items = new Vector();
        result = false;
        defMember = DataUtils.getHierarchy(builderContext,
          dimensionID);
        if (defMember != null) {
          DimensionMember dm = DataUtils.getHierarchy(
            builderContext.getMetadataManager(),
            defMember, builderContext.getDisplayLabelType());
          if (dm != null) {
            items.addElement(dm);
            result = true;
          }
        } else {
          result = DataUtils.getHierarchies(
            builderContext.getMetadataManager(),
            dimensionID, builderContext.getDisplayLabelType(), items);
        }
      }
      catch (MetadataManagerException mmex)
      {
        result = false;
      }
    }
    setInitializing(true);
    if (result && (items.size() != 0)) {
      operandCombo.setEnabled(true);
      initOperandData(items, 7, false);
    }
    // Disable and flush when there are no hierarchies
    else {
      operandCombo.flushContents();
      operandCombo.setEnabled(false);
    }
    operandCombo.initializeContents();
    setInitializing(false);
    updateWithinParameters();
    // Returns true even when the list is empty, so fireDimensionUpdate still goes on to the level,
    // within-level and measure combos.
    return true;
  }

  /**
   * Fills the level combo from the selected dimension and hierarchy. The list always starts with
   * an All Levels entry whose ID is AllLevels.
   */
  protected boolean initLevelData()
  {
    int idx = -1;
    Vector items = null;
    CalcBuilderContext builderContext = null;
    BuilderCombo operandCombo = null;
    String dimensionID = null;
    String hierarchyID = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null) {
      return false;
    }
    operandCombo = getOperandCombo(4);
    if (operandCombo == null) {
      return false;
    }
    dimensionID = getSelectedItem(3);
    hierarchyID = getSelectedItem(7);
    items = new Vector();
    // Levels are read only when a hierarchy is selected, its ID is not List in any letter case,
    // and a dimension is selected; otherwise only the All Levels entry remains.
    if ((hierarchyID != null) && (!hierarchyID.equalsIgnoreCase("List")))
    {
      if ((dimensionID != null) && (dimensionID.length() > 0)) {
        DataUtils.getLevels(builderContext.getMetadataManager(), dimensionID,
          hierarchyID, builderContext.getDisplayLabelType(), items);
      }
    }
    // always have 'All Levels' as a level item...add it now.
    items.insertElementAt(new DimensionMember("AllLevels",
      CalcBuilder.getIntlString("allLevels")), 0);
    setInitializing(true);
    // The item count decides the combo's state. All Levels alone, e.g. with no hierarchy selected,
    // gives a one-item disabled combo; All Levels plus three levels gives four items and an
    // enabled combo.
    if (items.size() == 0) {
      operandCombo.flushContents();
      operandCombo.setEnabled(false);
    }
    else if (items.size() == 1) {
      operandCombo.setEnabled(false);
      initOperandData(items, 4, false);
    }
    else {
      operandCombo.setEnabled(true);
      initOperandData(items, 4, false);
    }
    setInitializing(false);
    updateWithinParameters();
    return true;
  }

  /**
   * Fills the measure combo with the measures dimensioned by the selected dimension. Returns false
   * and reports BIB-15023 when no measure labels can be read.
   */
  protected boolean initMeasureData()
  {
    boolean result = false;
    int idx = -1;
    String dimensionID = null;
    DimensionMember dimensionMember = null;
    Vector items = null;
    Vector measureDimItems = null;
    CalcBuilderContext builderContext = null;
    BuilderCombo operandCombo = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null) {
      return false;
    }
    operandCombo = getOperandCombo(2);
    if (operandCombo == null) {
      return false;
    }
    items = new Vector();
    idx = 1;
      // get measures
      measureDimItems = DataUtils.getMeasures(builderContext);
      if ((measureDimItems != null) && (measureDimItems.size() > 0)) {
        result = DataUtils.getMeasuresLabel (
          builderContext.getMetadataManager(),
          "dimName",
          builderContext.getDisplayLabelType(),
          measureDimItems,
          items);
      }
      if (result && (items.size() != 0))
      {
        measureDimItems = new Vector();
        dimensionID = getSelectedItem(3);
        // With no dimension selected, the filtered list stays empty, so the combo is emptied and
        // disabled, while result keeps the true value from getMeasuresLabel.
        if ((dimensionID != null) && (dimensionID.length() > 0))
        {
          // Keeps only the measures the metadata manager reports as dimensioned by the selected
          // dimension; e.g. of M1, M2 and M3, with only M1 and M3 dimensioned by it, M1 and M3 are
          // kept.
          for (int i = 0; i < items.size(); i++)
          {
            dimensionMember = (DimensionMember) items.elementAt(i);
            if (DataUtils.isDimensionedBy(builderContext.getMetadataManager(),
              dimensionMember.getDimMemberID(), dimensionID))
            {
              measureDimItems.addElement(dimensionMember);
            }
          }
        }
        setInitializing(true);
        if (measureDimItems.size() == 0)
        {
          operandCombo.flushContents();
          operandCombo.setEnabled(false);
        }
        else
        {
          operandCombo.setEnabled(true);
          // With onlyShowItems true, the "more" entry is always appended, so the full measure
          // chooser stays reachable however short the list is.
          result = initOperandData(measureDimItems,
            2, true);
        }
        setInitializing(false);
      }
      else
      {
        processException(new CalcBuilderException(
          "BIB-15023",
          null));
        result = false;
      }
    return result;
  }

  /**
   * Initialize visual elements for a combo operand
   * @param operand the operand type
   * @return true - for success, false - for failure
   */
  protected boolean initOperand(int operand)
  {
    // Dispatches to the fill method for the operand. Operands with no fill method, such as 8 and
    // 9, count as success, so a cascade continues past them.
    boolean result = false;
    if (3 == operand) {
      result = initDimensionData();
    }
    else if (7 == operand) {
      result = initHierarchyData();
    }
    else if (4 == operand) {
      result = initLevelData();
    }
    else if (10 == operand) {
      result = initWithinLevelData();
    }
    else if (2 == operand) {
      result = initMeasureData();
    }
    else if (14 == operand) {
      result = initRankOrderData();
    }
    else {
      result = true;
    }
    return result;
  }

  /**
   * Replaces a combo's contents with data. Existing items are flushed, then the first N items are
   * added, where N is the combo's non-sticky count, or the whole of data when that count is -1 or
   * larger than data. Null or empty data, or a missing combo, return false with the combo
   * untouched.
   */
  protected boolean initOperandData(Vector data, int operand, boolean onlyShowItems)
  {
    boolean result = true;
    String lastPrevSelectedID = null;
    int idx = -1;
    int pos = -1;
    BuilderCombo operandCombo = null;
    if ((data == null) || (data.size() == 0)) {
      return false;
    }
    operandCombo = getOperandCombo(operand);
    if (operandCombo == null) {
      return false;
    }
    operandCombo.flushContents();
    // For the dimension combo, N is reset to the list size, so every dimension is listed.
    if (operand == 3) {
      operandCombo.setNonStickyItemCount(data.size());
    }
    idx = operandCombo.getNonStickyItemCount();
    // E.g. a count of 10 with 25 measures adds the first 10; a count of -1 with 25 measures adds
    // all 25.
    if ((idx == -1) || (idx > data.size())) {
      idx = data.size();
    }
    for (int i = 0; i < idx; i++) {
      operandCombo.addItem(data.elementAt(i), 2, null);
    }
    boolean canAddMore;
	// A trailing "more" entry leads processComboEvent to a chooser dialog. It is always added when
	// onlyShowItems is true, otherwise only when the combo's canAddItemToCombo allows it.
	if (onlyShowItems){
		canAddMore = true;
	}else{
		canAddMore = operandCombo.
    			canAddItemToCombo(data, "more");
	}
    if( canAddMore ) {
      operandCombo.addItem("more",
        1, null);
    }
    operandCombo.initializeContents();
    return result;
  }

  /**
   * Fills the rank order combo with a fixed pair of items whose IDs, Descending and Ascending, are
   * the values buildOperandValue stores in the step.
   */
  protected boolean initRankOrderData()
  {
    boolean result = true;
    int idx = -1;
    Vector items = null;
    BuilderCombo operandCombo = null;
    operandCombo = getOperandCombo(14);
    if (operandCombo == null)
      return false;
    operandCombo.flushContents();

    items = new Vector();
    // Descending is added first, so it is selected when the step has no stored order (default
    // index 0).
    items.addElement(new DimensionMember
      ("Descending", CalcBuilder.getIntlString("rankDescending")));
    items.addElement(new DimensionMember
      ("Ascending", CalcBuilder.getIntlString("rankAscending")));
    for (int i = 0; i < items.size(); i++) {
      operandCombo.addItem(items.elementAt(i), 2, null);
    }
    operandCombo.initializeContents();
    updateWithinParameters();
    return result;
  }

  /**
   * Initialize the data displayed in the dialog.
   *
   * @return true - for success, false - for failure
   */
  protected boolean initStepViewData()
  {
    // Fills only the dimension and rank order lists. The other combos depend on the selected
    // dimension and are filled by the cascade from fireOperandUpdate(3), e.g. during
    // updateData(true). Fails for a missing or non-rank step, or when no dimension can be listed.
    boolean result = true;
    CalcStep calcStep = null;
    calcStep = CalcBuilderUtils.
      toCalcStep(getPanelContent());
    if (calcStep == null)
      return false;
    if (!(calcStep instanceof RankStep))
      return false;
    result = initOperand(3);
    if (!result)
    {
      return result;
    }
    result = initOperand(14);
    return result;
  }

  /**
   * Initialize graphical members for the UI.
   *
   * @return true - for success, false - for failure
   */
  protected boolean initStepViewMembers()
  {
    // Creates the six combos, each localized, non-editable and attached to the shared listener.
    // The null checks make repeat calls keep the existing combos, so listeners are not added
    // twice. Must run before initStepViewUI, whose panel builders use these combos.
    boolean result = true;
    CalcBuilderContext builderContext = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return false;
    }
    if (m_cboDimension == null)
    {
      m_cboDimension = new BuilderCombo();
      m_cboDimension.setLocale(builderContext.getLocale());
      m_cboDimension.setEnabled(true);
      m_cboDimension.setEditable(false);
      m_cboDimension.setNonStickyItemCount(-1);
      m_cboDimension.addUserListener(m_cboListener);
      m_cboDimension.setName("CalcBuilder_RankStepView_CboDimension_ComboBox");
    }
    if (m_cboHierarchy == null)
    {
      m_cboHierarchy = new BuilderCombo();
      m_cboHierarchy.setLocale(builderContext.getLocale());
      m_cboHierarchy.setEnabled(true);
      m_cboHierarchy.setEditable(false);
      m_cboHierarchy.setNonStickyItemCount(-1);
      m_cboHierarchy.addUserListener(m_cboListener);
      m_cboHierarchy.setName("CalcBuilder_RankStepView_CboHierarchy_ComboBox");
    }
    if (m_cboLevel == null)
    {
      m_cboLevel = new BuilderCombo();
      m_cboLevel.setLocale(builderContext.getLocale());
      m_cboLevel.setEnabled(true);
      m_cboLevel.setEditable(false);
      m_cboLevel.setNonStickyItemCount(-1);
      m_cboLevel.addUserListener(m_cboListener);
      m_cboLevel.setName("CalcBuilder_RankStepView_CboLevel_ComboBox");
    }
    if (m_cboWithinLevel == null)
    {
      m_cboWithinLevel = new BuilderCombo();
      m_cboWithinLevel.setLocale(builderContext.getLocale());
      m_cboWithinLevel.setEnabled(true);
      m_cboWithinLevel.setEditable(false);
      m_cboWithinLevel.setNonStickyItemCount(-1);
      m_cboWithinLevel.addUserListener(m_cboListener);
      m_cboWithinLevel.setName("CalcBuilder_RankStepView_CboWithinLevel_ComboBox");
    }
    if (m_cboMeasure == null)
    {
      m_cboMeasure = new BuilderCombo();
      m_cboMeasure.setLocale(builderContext.getLocale());
      m_cboMeasure.setEnabled(true);
      m_cboMeasure.setEditable(false);
      m_cboMeasure.setNonStickyItemCount(builderContext.getPopupItemCount());
      m_cboMeasure.addUserListener(m_cboListener);
      m_cboMeasure.setName("CalcBuilder_RankStepView_CboMeasure_ComboBox");
    }
    if (m_cboRankOrder == null)
    {
      m_cboRankOrder = new BuilderCombo();
      m_cboRankOrder.setLocale(builderContext.getLocale());
      m_cboRankOrder.setEnabled(true);
      m_cboRankOrder.setEditable(false);
      m_cboRankOrder.setNonStickyItemCount(-1);
      m_cboRankOrder.addUserListener(m_cboListener);
      m_cboRankOrder.setName("CalcBuilder_RankStepView_CboRankOrder_ComboBox");
    }
    return result;
  }

  /**
   * Initialize UI for the dialog
   *
   * @return true - for success, false - for failure
   */
  protected boolean initStepViewUI()
  {
    boolean result = true;
    JPanel panelMain = null;
    JPanel subPanel = null;
    JPanel subPanelTemp = null;
    Border panelBorder = null;
    // The base class UI setup runs first; if it fails, nothing is laid out.
    if (!super.initStepViewUI())
    {
      return false;
    }
    // Rows are stacked top to bottom: dimension and hierarchy, then level, within, measure and
    // rank order. Each row gets 5 pixels of empty space above and below and is left aligned, so
    // BoxLayout lines up their left edges.
    setAlignmentX(JPanel.LEFT_ALIGNMENT);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    panelMain = getDimensionHierarchyPanel();
    if (panelMain == null)
    {
      return false;
    }
    panelBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    panelMain.setBorder(panelBorder);
    panelMain.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    // Level panel.
    subPanelTemp = getLevelPanel();
    if (subPanelTemp == null)
    {
      return false;
    }
    panelBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    subPanelTemp.setBorder(panelBorder);
    subPanelTemp.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    // Within panel.
    subPanel = getWithinPanel();
    if (subPanel == null)
    {
      return false;
    }
    panelBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    subPanel.setBorder(panelBorder);
	subPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    // Measure panel.
    JPanel panelMeasure = getMeasurePanel();
    if (panelMeasure == null) {
      return false;
    }
    panelBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    panelMeasure.setBorder(panelBorder);
    panelMeasure.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    // Rank order panel.
    JPanel panelRankOrder = getRankOrderPanel();
    if (panelRankOrder == null) {
      return false;
    }
    panelBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    panelRankOrder.setBorder(panelBorder);
    panelRankOrder.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    add(panelMain);
    if (subPanelTemp != null)
    {
      add(subPanelTemp);
    }
    add(subPanel);
    add(panelMeasure);
    add(panelRankOrder);

	// Make all labels the same width; otherwise the combo
	// boxes don't line up very well.
	Vector labels = new Vector();
	labels.addElement(m_lblDimension);
	labels.addElement(m_lblLevel);
	labels.addElement(m_lblWithin);
	labels.addElement(m_lblMeasure);
	labels.addElement(m_lblRankOrder);
	Utils.updateComponentWidth(labels);
	labels = null;
    return result;
  }

  /**
   * Fills the within-level combo with the levels of the selected dimension and hierarchy that come
   * before the selected level. With no level selected, all levels are listed. When the dimension
   * or hierarchy is missing, when All Levels is selected, or when the selected level is first in
   * the list, there is nothing to show and the combo is only flushed.
   */
  protected boolean initWithinLevelData()
  {
    int idx = -1; //Uninitialized value
    Vector items = null;
    CalcBuilderContext builderContext = null;
    BuilderCombo operandCombo = null;
    String dimensionID = null;
    String hierarchyID = null;
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
      return false;
    operandCombo = getOperandCombo(10);
    if (operandCombo == null)
      return false;
    dimensionID = getSelectedItem(3);
    hierarchyID = getSelectedItem(7);
    if ((dimensionID != null) && (dimensionID.length() > 0)
          && (hierarchyID != null) && (hierarchyID.length() > 0))
    {
      items = new Vector();
      DataUtils.getLevels(builderContext.getMetadataManager(),
        dimensionID, hierarchyID, builderContext.getDisplayLabelType(),
        items);
    }
    // E.g. levels Year, Quarter and Month with Month selected leave Year and Quarter.
    items = filterWithinLevels(items,
      getSelectedItem(4), false);
    setInitializing(true);
    if (items == null)
        operandCombo.flushContents();
    else
        initOperandData(items,
            10,
            false);
    setInitializing(false);
    updateWithinParameters();
    return true;
  }

  /**
   * Handles a user selection in any combo. Selecting the "more" entry opens a chooser for that
   * operand. A chosen member is then selected in the combo, after being added if the combo lacks
   * it, while a cancelled chooser puts the selection back to the first item. Every handled event
   * ends in fireOperandUpdate, so dependent combos are refilled after each selection.
   */
  protected void processComboEvent(ActionEvent ev)
    throws MetadataManagerException
  {
    String strOperation = null;
    Vector items = null;
    DimensionMember dimensionMember = null;
    DimensionMember dimensionMember1 = null;
    int displayType = -1;
    int operandSelectedIndex = -1;
    int size = -1;
    int operand = -1;
    int index = -1;
    String memID = null;
    CalcBuilderContext builderContext = null;
    Object tmpSelObj = null;
    Vector availableDims = null;
    BuilderCombo operandCombo = null;

    // Selections made by code while the initializing flag is set are ignored, which keeps list
    // refills and programmatic selections from re-entering this handler.
    if (isInitializing())
    {
      return;
    }
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (builderContext == null)
    {
      return;
    }
    if (CalcBuilderUtils.toCalcStep(getPanelContent()) == null)
    {
      return;
    }
    operand = getOperandType(ev.getSource());
    if (operand == -1)
    {
      return;
    }
    operandCombo = getOperandCombo(operand);
    if (operandCombo == null)
      return;
    // isValidDefaultItem yields text only for special entries, so ordinary member selections skip
    // the chooser and go straight to fireOperandUpdate.
    if ((strOperation = operandCombo.isValidDefaultItem(
      operandCombo.getSelectedItem())) != null)
    {
      if (strOperation.equalsIgnoreCase("more"))
      {
        switch (operand)
        {
        // The measure chooser is a member list of the measure dimension, shown in the selected
        // hierarchy or, when none is selected, in the measure dimension's default hierarchy.
        // Errors while finding the hierarchy are ignored.
        case 2:
          dimensionMember = DataUtils.
          getMeasureDimension("",
          builderContext.getMetadataManager(),
          builderContext.getDisplayLabelType());
          if (dimensionMember != null) {
            memID = dimensionMember.getDimMemberID();
          }
          if (memID == null) {
            return;
          }
          tmpSelObj = null;
          try
          {
            tmpSelObj = getSelectedItem(7);
            if (tmpSelObj == null)
            {
              tmpSelObj = DataUtils.getDefaultHierarchy(
                                builderContext.getMetadataManager(),
                                memID);
            }
            else
            {
              tmpSelObj = getSelectedItem(7);
            }
          }
          catch (Exception e) {}
          // The list is limited by the context's query filter, with intersection base measure
          // filtering set to 20 and the DEFAULT_DATA_TYPES data types.
          MeasureFilter filter = new MeasureFilter(
                                   builderContext.getQueryFilter());
          filter.setIntersectionBaseMeasuresFilter(20);
          BICompositeFilter biCompositeFilter = MeasureFilter.getBICompositeFilter(
                              DEFAULT_DATA_TYPES, true,
                              filter);
          String sMemberForExplicitFilter = null;
          // The member ID of the entry selected before "more" is passed to the dialog as the
          // member for the explicit filter.
          Object objSelectedItem = operandCombo.getPreviouslySelectedItem();
          if (objSelectedItem != null && objSelectedItem instanceof DimensionMember)
            sMemberForExplicitFilter = ((DimensionMember)objSelectedItem).getDimMemberID();
          // The dialog is owned by the context's container when that container is a Dialog or
          // Frame; otherwise the overload without an owner is used. The other choosers below make
          // the same choice.
          if (builderContext.getContainer() instanceof java.awt.Dialog)
          {
            dimensionMember1 = 
              Utils.showMemberListDialog(
                (Dialog)builderContext.getContainer(),
                builderContext,
                memID,
                (String)tmpSelObj,
                null,
                builderContext.getDisplayLabelType(),
                null,
                null,
                this,
                biCompositeFilter,
                sMemberForExplicitFilter);
          }
          else if (builderContext.getContainer() instanceof java.awt.Frame)
          {
            dimensionMember1 = 
              Utils.showMemberListDialog(
                (Frame)builderContext.getContainer(),
                builderContext,
                memID,
                (String)tmpSelObj,
                null,
                builderContext.getDisplayLabelType(),
                null,
                null,
                this,
                biCompositeFilter,
                sMemberForExplicitFilter);
          }
          else
          {
            dimensionMember1 = 
              Utils.showMemberListDialog(
                builderContext,
                memID,
                (String)tmpSelObj,
                null,
                builderContext.getDisplayLabelType(),
                null,
                null,
                this,
                biCompositeFilter,
                sMemberForExplicitFilter);
          }
          // A chosen measure is kept only when updateDimension can select one of its dimensions;
          // otherwise it is dropped and the combo falls back to its first item. updateDimension
          // itself refills the dependent combos for the new dimension.
          if (updateDimension(builderContext.getMetadataManager(),
                dimensionMember1, getSelectedItem(3),
                    ((DefaultBuilderContext)builderContext).getErrorHandler()) == false)
            dimensionMember1 = null;
          break;
        // For the dimension chooser, the measure dimension's ID is passed as availableDims. A
        // metadata error only prints its stack trace and leaves the choice empty.
        case 3:
          dimensionMember = DataUtils.getMeasureDimension("",
           builderContext.getMetadataManager(),
           builderContext.getDisplayLabelType());
           if (dimensionMember != null) {
             availableDims = new Vector();
             availableDims.addElement(dimensionMember.getDimMemberID());
             try {
              if (builderContext.getContainer()
                      instanceof java.awt.Dialog)
              {
                dimensionMember1 = CalcBuilderUtils.showDimensions(
                                    builderContext.getMetadataManager(),
                                    builderContext.getDisplayLabelType(),
                                    this,
                                    (Dialog) builderContext.getContainer(),
                                    CalcBuilder.getIntlString("titleChooseDim"),
                                    null,
                                    availableDims);
              }
              else if (builderContext.getContainer()
                                       instanceof java.awt.Frame)
              {
                dimensionMember1 = CalcBuilderUtils.showDimensions(
                                    builderContext.getMetadataManager(),
                                    builderContext.getDisplayLabelType(),
                                    this,
                                    (Frame) builderContext.getContainer(),
                                    CalcBuilder.getIntlString("titleChooseDim"),
                                    null,
                                    availableDims);
              }
              else
              {
                dimensionMember1 = CalcBuilderUtils.showDimensions(
                                    builderContext.getMetadataManager(),
                                    builderContext.getDisplayLabelType(),
                                    this,
                                    CalcBuilder.getIntlString("titleChooseDim"),
                                    null,
                                    availableDims);
              }
            } catch (MetadataManagerException e)
            { e.printStackTrace(); }
          }
          break;
        case 4:
        case 10:
          // Level and within-level share one chooser that lists the levels of the selected
          // dimension and hierarchy.
          try
          {
            if (builderContext.getContainer() instanceof java.awt.Dialog)
            {
              dimensionMember1 = CalcBuilderUtils.showLevels(
                  builderContext.getMetadataManager(),
                  getSelectedItem(3),
                  getSelectedItem(7),
                  builderContext.getDisplayLabelType(),
                  this,
                  (Dialog)builderContext.getContainer(),
                  CalcBuilder.getIntlString("titleChooseLevel"),
                  CalcBuilder.getIntlString("descriptionChooseLevel"),
                  null);
           }
           else if (builderContext.getContainer() instanceof java.awt.Frame)
           {
             dimensionMember1 = CalcBuilderUtils.showLevels(
                  builderContext.getMetadataManager(),
                  getSelectedItem(3),
                  getSelectedItem(7),
                  builderContext.getDisplayLabelType(),
                  this,
                  (Frame)builderContext.getContainer(),
                  CalcBuilder.getIntlString("titleChooseLevel"),
                  CalcBuilder.getIntlString("descriptionChooseLevel"),
                  null);
            } else {
              dimensionMember1 = CalcBuilderUtils.showLevels(
                  builderContext.getMetadataManager(),
                  getSelectedItem(3),
                  getSelectedItem(7),
                  builderContext.getDisplayLabelType(), this,
                  CalcBuilder.getIntlString("titleChooseLevel"),
                  CalcBuilder.getIntlString("descriptionChooseLevel"),
                  null);
            }
          }
          catch (MetadataManagerException e)
          {
            e.printStackTrace();
          }
          break;
        case 7:
          // Hierarchy chooser for the selected dimension; metadata errors are printed and leave
          // the choice empty.
          try
          {
            if (builderContext.getContainer() instanceof java.awt.Dialog)
            {
              dimensionMember1 = CalcBuilderUtils.showHierarchies(
                  builderContext.getMetadataManager(),
                  getSelectedItem(3),
                  builderContext.getDisplayLabelType(),
                  this,
                  (Dialog)builderContext.getContainer(),
                  CalcBuilder.getIntlString("titleChooseHierarchy"),
                  CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                  null);
            }
            else if (builderContext.getContainer() instanceof java.awt.Frame)
            {
              dimensionMember1 = CalcBuilderUtils.showHierarchies(
                  builderContext.getMetadataManager(),
                  getSelectedItem(3),
                  builderContext.getDisplayLabelType(),
                  this,
                  (Frame)builderContext.getContainer(),
                  CalcBuilder.getIntlString("titleChooseHierarchy"),
                  CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                  null);
            }
            else
            {
              dimensionMember1 = CalcBuilderUtils.showHierarchies(
                    builderContext.getMetadataManager(),
              					getSelectedItem(3),
                    builderContext.getDisplayLabelType(),
                    this,
                    CalcBuilder.getIntlString("titleChooseHierarchy"),
                    CalcBuilder.getIntlString("descriptionChooseHierarchy"),
                    null);
            }
          }
          catch (MetadataManagerException e)
          {
            e.printStackTrace();
          }
          break;
        default:
        }
        // No choice (a cancelled or failed chooser, or an operand with no chooser) reselects index
        // 0 with the initializing flag raised, so no second event is handled.
        if (dimensionMember1 == null)
        {
          setInitializing(true);
          operandCombo.setSelectedIndex(0);
          setInitializing(false);
        }
        else
        {
          // A chosen member already in the list is selected by its index; a member that is missing
          // is put in through replaceNonStickyItem.
          index = Utils.getSelectedIndex(
                operandCombo.getListUserObjects(2),
                dimensionMember1.getDimMemberID());
          if (index < 0)
          {
            operandCombo.replaceNonStickyItem(dimensionMember1, null);
          }
          else
          {
            setInitializing(true);
            operandCombo.setSelectedIndex(index);
            setInitializing(false);
          }
        }
      }
    }
    // This runs for both special and ordinary selections, after any chooser, so dependent combos
    // are rebuilt from the final selection.
    fireOperandUpdate(operand);
  }

  /**
   * Writes one operand into a RankStep through the matching setter. Returns false for a missing or
   * non-rank step and for operands without a case, such as 10 and 5. A null calcValue is passed to
   * the setter unchanged.
   */
  protected boolean setOperandValue(CalcStep calcStep, int operand, CalcValue calcValue)
  {
    if (calcStep == null)
      return false;
    if (!(calcStep instanceof RankStep))
      return false;
    boolean result = false;
    switch (operand)
    {
    case 3:
      ((RankStep) calcStep).setRankDimension(calcValue);
      result = true;
      break;
    case 7:
      ((RankStep) calcStep).setRankHierarchy(calcValue);
      result = true;
      break;
    case 4:
      ((RankStep) calcStep).setRankLevel(calcValue);
      result = true;
      break;
    case 8:
      ((RankStep) calcStep).setRankWithin(calcValue);
      result = true;
      break;
    case 9:
      ((RankStep) calcStep).setRankWithinType(calcValue);
      result = true;
      break;
    case 2:
      ((RankStep) calcStep).setRankMeasure(calcValue);
      result = true;
      break;
    case 14:
      ((RankStep) calcStep).setRankOrder(calcValue);
      result = true;
      break;
    default:
      result = false;
    }
    return result;
  }

  /**
   * Selects the item with the given ID in the operand's combo. An empty combo counts as success,
   * and a null or empty ID selects the default index.
   */
  protected boolean setSelectedItem(int operand, String uniqueIdString)
  {
    CalcStep calcStep = null;
    int index = -1;//Uninitialized value
    DimensionMember dMember = null;
    BuilderCombo operandCombo = null;
    calcStep = CalcBuilderUtils.
      toCalcStep(getPanelContent());
    if (calcStep == null)
      return false;
    if (!(calcStep instanceof RankStep))
      return false;
    operandCombo = getOperandCombo(operand);
    if (operandCombo == null)
      return false;
    if (operandCombo.getItemCount() == 0)
    {
      return true;
    }
    if ((uniqueIdString == null) || (uniqueIdString.length() == 0))
    {
      operandCombo.setSelectedIndex(
        getDefaultSelectedIndex(operand));
    }
    else
    {
      index = Utils.getSelectedIndex(
        operandCombo.getListUserObjects(2),
        uniqueIdString);
      if (index >= 0)
      {
        operandCombo.setSelectedIndex(index);
      }
      else
      {
        // An ID missing from the list, for instance a measure beyond the non-sticky count, is
        // looked up with getOperandItem and put in through replaceNonStickyItem. An ID the lookup
        // cannot resolve is reported through processOperandException and returns false, leaving
        // the earlier selection in place.
        dMember = getOperandItem(operand, uniqueIdString, "dimName");
        if (dMember == null)
        {
          processOperandException(uniqueIdString);
          return false;
        }
        operandCombo.replaceNonStickyItem(dMember, null);
      }
    }
    return true;
  }

  /**
   * When load is true, selects the operand's stored step value in its combo.
   * In both cases the combo's current selection is then written back to the step.
   * @param operand the operand type
   * @param load true to load the combo from the step
   * @return true - for success, false - for failure
   */
  protected boolean updateOperand(int operand, boolean load)
  {
    String measurename = null;
    CalcStep calcStep = null;
    String dim = null;
    BuilderCombo operandCombo = null;
    calcStep = CalcBuilderUtils.
      toCalcStep(getPanelContent());
    if (calcStep == null)
      return false;
    if (!(calcStep instanceof RankStep))
      return false;
    operandCombo = getOperandCombo(operand);
    if (load == true)
    {
      // A missing combo means there is nothing to load, which counts as success.
      if (operandCombo == null)
        return true;
      // The flag keeps the selection made from the stored value from being handled as a user
      // event.
      setInitializing(true);
      CalcValue calcValue = getOperandValue(calcStep, operand);
      if (calcValue != null)
        measurename = getOperandValue(calcValue);
      else
        measurename = null;
      setSelectedItem(operand, measurename);
      setInitializing(false);
    }
    dim = getSelectedItem(3);
    // The write-back also runs after a load, so the step ends up holding what the combo shows;
    // e.g. a stored ID that could not be selected is replaced by the selection that remained. The
    // selected dimension ID is passed for operands whose value is keyed by it.
    setOperandValue(calcStep, operand, buildOperandValue(operand, getSelectedItem(operand), dim));
    super.updateOperand(operand, load);
    return true;
  }

  /**
   * Moves the within choice between the step and the radio buttons: operand 9 holds the type
   * (Total, Parent or Level) and operand 8 the value. Loading selects the matching button, and
   * saving writes both operands from the selected button.
   */
  protected boolean updateWithinOperand(boolean load)
  {
    String within = null;
    CalcStep calcStep = null;
    calcStep = CalcBuilderUtils.
      toCalcStep(getPanelContent());
    if (calcStep == null)
      return false;
    if (!(calcStep instanceof RankStep))
      return false;
    if (load == true)
    {
      within = getOperandValue(getOperandValue(calcStep, 9));
      if (getOperandCombo(10) == null)
        return false;
      // A step with no within type loads as Total; a type other than Total, Parent or Level leaves
      // the buttons as they were.
      if (within == null)
      {
        m_btnWithinTotal.setSelected(true);
      }
      else if (within.equalsIgnoreCase("Total"))
      {
        m_btnWithinTotal.setSelected(true);
      }
      else if (within.equalsIgnoreCase("Parent"))
      {
        m_btnWithinParent.setSelected(true);
      }
      else if (within.equalsIgnoreCase("Level"))
      {
        // For Level, the stored within value also selects the within-level combo, so that list
        // must already be filled. updateData ensures this by firing the level update before this
        // call.
        m_btnWithinLevel.setSelected(true);
        setSelectedItem(10,
          getOperandValue(getOperandValue(calcStep, 8)));
      }
      updateWithinParameters();
    }
    else
    {
      String dim = getSelectedItem(3);
      // Saving needs a selected dimension; without one it returns false and writes nothing, and
      // updateData stops there.
      if ((dim == null) || (dim.length() == 0)) return false;
      if (m_btnWithinTotal.isSelected() == true)
      {
        // For Total and Parent, the same String value, e.g. Total, is stored as both the type and
        // the value.
        CalcValue valueTmp = buildOperandValue(9, "Total", dim);
        setOperandValue(calcStep, 8, valueTmp);
        setOperandValue(calcStep, 9, valueTmp);
      }
      else if (m_btnWithinParent.isSelected() == true)
      {
        CalcValue valueTmp = buildOperandValue(9, "Parent", dim);
        setOperandValue(calcStep, 8, valueTmp);
        setOperandValue(calcStep, 9, valueTmp);
      }
      else if (m_btnWithinLevel.isSelected() == true)
      {
        // For Level, the type is the text Level and the value is a QDR of the selected dimension
        // and within-level IDs; with no within level selected, the value is null.
        setOperandValue(calcStep, 9,
                buildOperandValue(9, "Level", dim));
        setOperandValue(calcStep, 8,
          buildOperandValue(8,
          getSelectedItem(10), dim));
      }
    }
    return true;
  }

  protected void updateWithinParameters()
  {
    boolean result = false;
    return;
  }

  /**
    * Filter the input Vector of levels('withinLevelVect') according to the flag of
    * isFilterUsed. Return a new Vector of valid levels to be set to the 'Within'
    * combo box.
    * @param withinLevelVect  a Vector of levels from the selected dimension
    * @param levelName        selected level name from the level combo box
    * @param isFilterUsed     flag indicating if filtering for withinLevelVect should be used
    * @return the new Vector of valid levels for "Within" combo box.
    */
   private Vector  filterWithinLevels(Vector withinLevelVect, String levelName, boolean isFilterUsed)
   {
      DimensionMember dMember;
      int i;
      Object tmpObj;
      String tmpStr;
      Vector newWithinLevelVect;

      // There is nothing to filter without a level name or a list of levels, so the input,
      // possibly null, is returned unchanged; with no level selected, every level is kept.
      if (levelName == null || levelName.length() == 0 ||
          withinLevelVect == null || withinLevelVect.size() == 0)
      {
         return withinLevelVect;
      }

      // With isFilterUsed false, the loop copies levels until it reaches the selected level and
      // stops there, leaving that level out; with true, the selected level is included as well.
      // When All Levels is selected, every level is skipped, and a selected level that is not in
      // the list lets every level through. E.g. levels Year, Quarter and Month with Quarter
      // selected give Year alone.
      newWithinLevelVect = new Vector();
      for (i = 0; i < withinLevelVect.size(); i++)
      {
         dMember = (DimensionMember)withinLevelVect.elementAt(i);
         if (null == dMember)
            continue;
         tmpStr = dMember.getDimMemberID();
         if (null == tmpStr || 0 == tmpStr.length())
            continue;
         if (!levelName.equalsIgnoreCase("AllLevels"))
         {
            if (levelName.equalsIgnoreCase(tmpStr))
            {
               if (isFilterUsed)
               {
                  newWithinLevelVect.addElement(dMember);
               }
               break;
            }
         }
         else
         {
            continue;
         }
         // add to the new vector
         newWithinLevelVect.addElement(dMember);
      }

      // An empty result becomes null, which initWithinLevelData takes as a sign to flush the
      // combo.
      if (0 == newWithinLevelVect.size())
         newWithinLevelVect = null;
      return newWithinLevelVect;
   }

  /**
   * The dimension change cascade fills the hierarchy, then the level, the within level and the
   * measure, each from the selections made by the step before it; the first failure stops the
   * chain. Once the context and combos exist, only initMeasureData can fail here, since the other
   * three return true.
   */
  private boolean fireDimensionUpdate()
  {
    boolean result = false;
    result = initOperand(7);
    if (!result)
    {
      return result;
    }
    result = initOperand(4);
    if (!result)
    {
      return result;
    }
    result = initOperand(10);
    if (!result)
    {
      return result;
    }
    result = initOperand(2);
    return result;
  }

  /**
   * On a hierarchy change, the levels depend on the hierarchy and the within-level list depends on
   * the levels, so both are rebuilt; the measures are not, since they depend only on the
   * dimension.
   */
  private boolean fireHierarchyUpdate()
  {
    boolean result = false;
    result = initOperand(4);
    if (!result)
    {
      return result;
    }
    result = initOperand(10);
    return result;
  }

  /**
   * On a level change, only the within-level list, which is cut at the selected level, needs
   * rebuilding.
   */
  private boolean fireLevelUpdate()
  {
    boolean result = false;
    result = initOperand(10);
    if (!result)
    {
      return result;
    }
    return result;
  }

  /**
   * After a measure is picked from the chooser, makes the dimension combo agree with it and
   * refills the dependent combos. The measure's dimensions are scanned from last to first. The
   * currently selected dimension is kept when the measure has it; otherwise the first dimension in
   * the array that has a default hierarchy is chosen. Returns false for a missing manager, member,
   * ID, measure or dimension array, or when no dimension qualifies or can be selected.
   */
  private boolean updateDimension(
      MetadataManager mm,
      DimensionMember dimensionMember,
      String selectedDimID,
      ErrorHandler handler)
    {
      if ((mm == null) || (dimensionMember == null))
      {
        return false;
      }
      boolean result = false;
      String uniqueIdString = null;
      String dimensionID = null;
      String tmpStr = null;
      MDDimension[] mdDimension = null;
      MDMeasure mdMeasure = null;


      uniqueIdString = dimensionMember.getDimMemberID();
      if (uniqueIdString == null)
      {
        return false;
      }
      try
      {
        mdMeasure = mm.getMeasure("Unique ID", uniqueIdString);

        if (mdMeasure == null)
        {
          return false;
        }
        mdDimension = mdMeasure.getDimensions();
        if (mdDimension == null)
        {
          return false;
        }
        // E.g. with dimensions A, B and C and B selected, B is kept. With a selected dimension not
        // among them and only A and C having default hierarchies, the backward scan assigns C,
        // then A, and ends on A.
        for (int i = mdDimension.length - 1; i >= 0; i--)
        {
          if (mdDimension[i] == null)
          {
            continue;
          }
          tmpStr = new String(DataUtils.getMdObjectDesc(
          mdDimension[i], "dimName"));
          if (tmpStr == null || tmpStr.length() == 0)
          {
            continue;
          }
          if (tmpStr.equals(selectedDimID))
          {
            dimensionID = tmpStr;
            break;
          }
          else
          {
            if (mdDimension[i].getDefaultHierarchy() != null)
            {
              dimensionID = tmpStr;
            }
          }
        }
        // Selecting the dimension and running fireDimensionUpdate also refills the measure combo,
        // so processComboEvent then finds or adds the chosen measure in the new list.
        if ((dimensionID != null) &&
            (setSelectedItem(3,
            dimensionID) == true))
        {
          result = fireDimensionUpdate();
        }
      }
      catch (MetadataManagerException mmex)
      {
        // Metadata errors are reported as BIB-15014 and leave result false, so processComboEvent
        // drops the chosen measure.
        processException(new CalcBuilderException(
          "BIB-15014", mmex));
      }
      return result;
    }

  /**
   * Any exception from processComboEvent, including metadata errors, is wrapped in a
   * CalcBuilderException and handed to processException instead of propagating out of the
   * listener.
   */
  private class ComboListener
    implements ActionListener
  {
    //Called when combo value selected
    public void actionPerformed(ActionEvent ev)
    {
      try
      {
        processComboEvent(ev);
      }
      catch (Exception e)
      {
        processException(new CalcBuilderException(null, e));
      }
    }
  }

  /**
   * Radio-button clicks do not write to the step; the within choice reaches the step when
   * updateWithinOperand(false) runs during updateData(false).
   */
  private class WithinButtonListener
    implements ActionListener
  {
    public void actionPerformed(ActionEvent ev)
    {
      updateWithinParameters();
    }
  }

}
