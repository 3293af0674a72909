/*
 * A Swing editor for relationship calculation steps that take two operands. It shows a left and a
 * right BuilderCombo, each in its own labeled row. initStepViewMembers creates the combos and
 * their listeners, initStepViewUI lays out the rows, and initStepViewData fills both combos from a
 * measure list or from a dimension's members, plus a "more" entry. updateOperand reads a combo's
 * selection, wraps it in a QDR-based CalcValue and stores it as that side of the
 * RelationshipCalcStep. m_bIsMeasDim, set during data initialization, chooses the QDR shape, and
 * the initializing flag silences the combo listener while code changes selections.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.util.QDR;

public class RelationshipCalcStepView extends DefaultCalcStepView
  implements StepView
{
  /**
   * Combo for operand type 0; created once by initStepViewMembers and needed by
   * getLeftOperandPanel, which uses it without a null check.
   */
  protected BuilderCombo m_cboLeftOperand = null;

  /**
   * Combo for operand type 1; created and used the same way as the left combo.
   */
  protected BuilderCombo m_cboRightOperand = null;

  /**
   * Set when the left row is built; updateLabelSize does nothing while either label is still null.
   */
  protected JLabel m_lblLeftOperand = null;

  protected JLabel m_lblRightOperand = null;

  /**
   * Set by initStepViewMeasure detection in initStepViewData; buildOperandValue and
   * getOperandValue read it to choose between the measure-dimension QDR form and the plain
   * dimension/member pair.
   */
  protected boolean m_bIsMeasDim = false;

  /**
   * The same flag is also passed to updateOperand as bInit, so a true call first reports operand
   * problems, then reselects each combo from the stored operand before writing it back.
   */
  public boolean updateData(boolean processExceptions)
  {
    int i = 0;

    if (processExceptions)
    {
      CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());

      processOperandExceptions(calcStep);
    }

    // Left (0) is updated before right (1); a failure on the left returns at once, so the right
    // operand is then not written.
    for (i = 0; i < 2; i++)
    {
      boolean bRet = updateOperand(i, processExceptions);

      if (!bRet)
        return bRet;
    }

    return true;
  }

  /**
   * Returns false without filling the combos when the combos, step, context or dimension are
   * missing, or when the step is not a RelationshipCalcStep.
   */
  public boolean initStepViewData()
  {
    int i = 0;
    String dimension = null;
    boolean bRet = false;

    CalcStep calcStep = null;

    if ((m_cboLeftOperand == null) || (m_cboRightOperand == null)) {
      return false;
    }

    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (calcStep == null) {
      return false;
    }

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return false;
    }

    if (!(calcStep instanceof RelationshipCalcStep)) {
      return false;
    }

    dimension = new String();

    dimension = calcStep.getDimension();
    if ((dimension == null) || (dimension.length() == 0)) {
      return false;
    }

    // This result decides both which fill path runs below and how operand values are built and
    // read later.
    this.m_bIsMeasDim = DataUtils.isMeasureDimension(null, cbContext.getMetadataManager(), dimension);

    if (this.m_bIsMeasDim)
      bRet = initMeasDimData();
    else {
      // Only the dimension path declares DataUtilException; a failure is reported through
      // processException and bRet stays false.
      try {
        bRet = initDimensionData(dimension);
      }
      catch (Exception ex) {
        processException(new CalcBuilderException("BIB-15016", ex));
      }

    }

    return bRet;
  }

  public boolean initStepViewUI()
  {
    int i = 0;

    CalcBuilderContext cbContext = null;

    // The superclass setup must succeed before the operand rows are added.
    boolean bRet = super.initStepViewUI();
    if (!bRet) {
      return bRet;
    }

    setAlignmentX(0.0F);

    // The left operand row sits above the right one.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // Each row is label, a 4-pixel gap, the fixed-size combo, then horizontal glue that takes up
    // extra width.
    JPanel pnlLeft = getLeftOperandPanel();
    pnlLeft.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    pnlLeft.setAlignmentX(0.0F);

    JPanel pnlRight = getRightOperandPanel();
    pnlRight.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    pnlRight.setAlignmentX(0.0F);

    add(pnlLeft);
    add(pnlRight);

    // Runs after both rows exist, because it needs both labels.
    updateLabelSize();

    return true;
  }

  /**
   * Left defaults to index 0; right defaults to index 1 when the type-2 list holds more than one
   * entry, so the sides start on different members. Example: members A, B, C give left A and right
   * B; a single member puts both on index 0.
   */
  protected int getDefaultSelectedIndex(int operandType)
  {
    Vector vtComboContent = null;

    BuilderCombo operandCombo = getOperandCombo(operandType);
    if (operandCombo == null) {
      return 0;
    }
    if (operandType == 0)
    {
      return 0;
    }if (operandType == 1)
    {
      vtComboContent = operandCombo.getListUserObjects(2);

      if (vtComboContent.size() > 1) {
        return 1;
      }
      return 0;
    }

    return 0;
  }

  /**
   * Width comes from the builder context's size, or from this view's preferred size when the
   * context gives none.
   */
  protected JPanel getLeftOperandPanel()
  {
    JPanel pnl = null;
    JLabel lbl = null;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return null;
    }

    Dimension size = null;

    size = cbContext.getSize();
    if (size == null) {
      size = getPreferredSize();
    }
    pnl = new JPanel();
    pnl.setName("CalcBuilder_RelationshipCalcStepView_PanelLeftOperand_Panel");

    pnl.setLayout(new BoxLayout(pnl, BoxLayout.X_AXIS));

    lbl = getLeftOperandTitle(2);
    m_lblLeftOperand = lbl;

    // The combo takes a third of that width, e.g. 600 gives 200 pixels. Preferred, minimum and
    // maximum are set equal so BoxLayout cannot stretch or shrink it.
    this.m_cboLeftOperand.setPreferredSize(new Dimension(size.width / 3, this.m_cboLeftOperand.getPreferredSize().height));
    this.m_cboLeftOperand.setMinimumSize(this.m_cboLeftOperand.getPreferredSize());
    this.m_cboLeftOperand.setMaximumSize(this.m_cboLeftOperand.getPreferredSize());

    pnl.add(lbl);
    pnl.add(Box.createRigidArea(new Dimension(4, 0)));

    pnl.add(this.m_cboLeftOperand);
    pnl.add(Box.createHorizontalGlue());

    // Binds the label to the combo so activating the label focuses it.
    DataUtils.setLabelFor(lbl, this.m_cboLeftOperand);

    return pnl;
  }

  /**
   * Each recognized step type selects a resource key for the text. Any other type leaves the key
   * null, so the method returns null. sizeType is passed through to DataUtils.getLabel.
   */
  protected JLabel getLeftOperandTitle(int sizeType)
  {
    JLabel lblLeftOperand = null;
    int nCalcStepType = -1;
    String sKey = null;
    String sLeftOperand = null;

    CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (calcStep == null) {
      return null;
    }

    nCalcStepType = calcStep.getType();

    switch (nCalcStepType)
    {
    case 508:
      sKey = "VarianceLeftOp";
      break;
    case 504:
      sKey = "PercentVarianceLeftOp";
      break;
    case 500:
      sKey = "DifferenceLeftOp";
      break;
    case 502:
      sKey = "PercentDiffLeftOp";
      break;
    case 506:
      sKey = "RatioLeftOp";
      break;
    case 503:
      sKey = "PercentMarkupLeftOp";
      break;
    }

    if ((sKey != null) && (sKey.length() > 0)) {
      sLeftOperand = CalcBuilder.getIntlString(sKey);
    }

    if (sLeftOperand != null) {
      lblLeftOperand = DataUtils.getLabel(sLeftOperand, sizeType);
    }

    return lblLeftOperand;
  }

  /**
   * Mirrors getLeftOperandPanel for the right combo, with the same one-third width rule and fixed
   * size.
   */
  protected JPanel getRightOperandPanel()
  {
    JPanel pnl = null;
    JLabel lbl = null;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return null;
    }

    Dimension size = null;
    size = cbContext.getSize();
    if (size == null) {
      size = getPreferredSize();
    }

    pnl = new JPanel();
    pnl.setName("CalcBuilder_RelationshipCalcStepView_PanelRightOperand_Panel");

    pnl.setLayout(new BoxLayout(pnl, BoxLayout.X_AXIS));

    lbl = getRightOperandTitle(2);
    m_lblRightOperand = lbl;

    this.m_cboRightOperand.setPreferredSize(new Dimension(size.width / 3, this.m_cboRightOperand.getPreferredSize().height));
    this.m_cboRightOperand.setMinimumSize(this.m_cboRightOperand.getPreferredSize());
    this.m_cboRightOperand.setMaximumSize(this.m_cboRightOperand.getPreferredSize());

    pnl.add(lbl);
    pnl.add(Box.createRigidArea(new Dimension(4, 0)));
    pnl.add(this.m_cboRightOperand);

    pnl.add(Box.createHorizontalGlue());

    DataUtils.setLabelFor(lbl, this.m_cboRightOperand);

    return pnl;
  }

  /**
   * Mirrors getLeftOperandTitle with the right-operand resource keys; an unrecognized step type
   * gives null.
   */
  protected JLabel getRightOperandTitle(int sizeType)
  {
    JLabel lblRightOperand = null;
    int nCalcStepType = -1;
    String sKey = null;
    String sRightOperand = null;

    CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (calcStep == null) {
      return null;
    }

    nCalcStepType = calcStep.getType();

    switch (nCalcStepType)
    {
    case 508:
      sKey = "VarianceRightOp";
      break;
    case 504:
      sKey = "PercentVarianceRightOp";
      break;
    case 500:
      sKey = "DifferenceRightOp";
      break;
    case 502:
      sKey = "PercentDiffRightOp";
      break;
    case 506:
      sKey = "RatioRightOp";
      break;
    case 503:
      sKey = "PercentMarkupRightOp";
      break;

    }

    if (sKey != null && sKey.length() > 0) {
      sRightOperand = CalcBuilder.getIntlString(sKey);
    }

    if (sRightOperand != null) {
      lblRightOperand = DataUtils.getLabel(sRightOperand, sizeType);
    }

    return lblRightOperand;
  }

  /**
   * Combos are created only when still null, so repeated calls keep the existing combos and
   * listeners. A missing context returns false before the superclass members are set up.
   */
  protected boolean initStepViewMembers()
  {
    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return false;
    }

    super.initStepViewMembers();

    if (this.m_cboLeftOperand == null) {
      this.m_cboLeftOperand = new BuilderCombo();

      this.m_cboLeftOperand.setLocale(cbContext.getLocale());

      this.m_cboLeftOperand.setEnabled(true);
      this.m_cboLeftOperand.setEditable(isLeftOperandEditable());
      // The context's popup item count caps how many members initOperandData puts straight into
      // the list.
      this.m_cboLeftOperand.setNonStickyItemCount(cbContext.getPopupItemCount());

      // Each combo gets its own listener instance, but the listener works out the side from the
      // event source.
      DimMemberComboListener cboListener = new DimMemberComboListener();

      this.m_cboLeftOperand.addUserListener(cboListener);

      this.m_cboLeftOperand.setName("CalcBuilder_RelationshipCalcStepView_CboLeftOperand_ComboBox");
    }

    if (this.m_cboRightOperand == null) {
      this.m_cboRightOperand = new BuilderCombo();

      this.m_cboRightOperand.setLocale(cbContext.getLocale());

      this.m_cboRightOperand.setEnabled(true);
      this.m_cboRightOperand.setEditable(isRightOperandEditable());
      this.m_cboRightOperand.setNonStickyItemCount(cbContext.getPopupItemCount());

      DimMemberComboListener cboListener = new DimMemberComboListener();

      this.m_cboRightOperand.addUserListener(cboListener);

      this.m_cboRightOperand.setName("CalcBuilder_RelationshipCalcStepView_CboRightOperand_ComboBox");
    }

    return true;
  }

  /**
   * Overridable hooks; this class makes both combos non-editable.
   */
  protected boolean isLeftOperandEditable()
  {
    return false;
  }

  protected boolean isRightOperandEditable()
  {
    return false;
  }

  /**
   * Measures each label's text in its own font and gives both labels the larger width, so both
   * combos start at the same x. Example: 80 and 95 pixels make both labels 95 wide.
   */
  protected void updateLabelSize()
  {
    int maxWidth = -1;
    int width = -1;
    int leftOperandWidth = -1;

    if ((this.m_lblLeftOperand == null) || (this.m_lblRightOperand == null)) {
      return;
    }
    width = getToolkit().getFontMetrics(this.m_lblLeftOperand.getFont()).stringWidth(this.m_lblLeftOperand.getText());

    leftOperandWidth = getToolkit().getFontMetrics(this.m_lblRightOperand.getFont()).stringWidth(this.m_lblRightOperand.getText());

    maxWidth = Math.max(width, leftOperandWidth);

    this.m_lblLeftOperand.setPreferredSize(new Dimension(maxWidth, this.m_lblLeftOperand.getPreferredSize().height));
    this.m_lblLeftOperand.setMinimumSize(this.m_lblLeftOperand.getPreferredSize());
    this.m_lblLeftOperand.setMaximumSize(this.m_lblLeftOperand.getPreferredSize());

    // The right label copies the left label's whole size, including its height.
    this.m_lblRightOperand.setPreferredSize(this.m_lblLeftOperand.getPreferredSize());
    this.m_lblRightOperand.setMinimumSize(this.m_lblLeftOperand.getPreferredSize());
    this.m_lblRightOperand.setMaximumSize(this.m_lblLeftOperand.getPreferredSize());
  }

  /**
   * Returns null on a missing context, a null dimension or an empty member ID; updateOperand then
   * leaves the stored operand unchanged.
   */
  private CalcValue buildOperandValue(String dimName, String sDimMemID)
  {
    QDR qdr = null;
    DimensionMember selectedMeasure = null;
    String sMeasDimID = null;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return null;
    }

    if ((dimName == null) || (sDimMemID == null) || (sDimMemID.length() == 0)) {
      return null;
    }

    if (this.m_bIsMeasDim) {
      selectedMeasure = DataUtils.getMeasureDimension(null, cbContext.getMetadataManager(), "dimName");

      if (selectedMeasure == null) {
        return null;
      }
      sMeasDimID = selectedMeasure.getDimMemberID();

      if ((null == sMeasDimID) || (0 == sMeasDimID.length())) {
        return null;
      }

      // In the measure case the QDR is built on the measure dimension's own ID, and the pair is
      // that ID with the chosen member.
      qdr = new QDR(sMeasDimID);

      qdr.addDimMemberPair(sMeasDimID, sDimMemID);
    }
    else {
      qdr = new QDR();

      qdr.addDimMemberPair(dimName, sDimMemID);
    }

    // The CalcValue is tagged with QDR.class, one of the two types getOperandValue(CalcValue)
    // accepts when reading it back.
    return new CalcValue(qdr, QDR.class);
  }

  /**
   * Reverse of buildOperandValue: it turns a stored QDR or OlapQDR operand into the string used to
   * find the combo entry. Any other value type, or a null value, gives null.
   */
  private String getOperandValue(CalcValue cvOperand)
  {
    String sRet = null;
    String measDimMemID = null;
    String dimension = null;
    String dimMemID = null;
    oracle.dss.util.QDRMember dimPair = null;
    if (cvOperand == null) {
      return null;
    }
    if ((cvOperand.getType() == QDR.class) || (cvOperand.getType() == OlapQDR.class))
    {
      QDR qdr = (QDR)cvOperand.getValue();

      if (qdr != null) {
        if (this.m_bIsMeasDim) {
          measDimMemID = qdr.getMeasureDim();

          if (measDimMemID != null) {
            dimPair = qdr.getDimMember(measDimMemID);
            sRet = dimPair.toString();
          }
        }
        else {
          // For a plain dimension only the first dimension in the QDR is read, which matches the
          // single pair buildOperandValue adds.
          Enumeration enumName = qdr.getDimensions();
          dimension = (String)enumName.nextElement();
          dimPair = qdr.getDimMember(dimension);
          sRet = (String)dimPair.getData();
        }
      }
    }
    return sRet;
  }

  /**
   * 0 maps to left and 1 to right; any other value gives null, which callers treat as failure.
   */
  private BuilderCombo getOperandCombo(int operandType)
  {
    BuilderCombo cboRet = null;

    switch (operandType)
    {
    case 0:
      cboRet = this.m_cboLeftOperand;
      break;
    case 1:
      cboRet = this.m_cboRightOperand;
    }

    return cboRet;
  }

  /**
   * Matches by identity against the two combos; -1 tells the listener to ignore the event.
   */
  private int getOperandType(Object source)
  {
    int nRet = -1;

    if (source == this.m_cboLeftOperand)
      nRet = 0;
    else if (source == this.m_cboRightOperand) {
      nRet = 1;
    }
    return nRet;
  }

  /**
   * Reads the stored left or right operand; returns null for a non-relationship step or an unknown
   * operand type.
   */
  private CalcValue getOperandValue(CalcStep calcStep, int operandType)
  {
    CalcValue cvRet = null;
    RelationshipCalcStep relCalcStep = null;

    if ((calcStep == null) || (!(calcStep instanceof RelationshipCalcStep))) {
      return null;
    }

    relCalcStep = (RelationshipCalcStep)calcStep;

    switch (operandType)
    {
    case 0:
      cvRet = relCalcStep.getLeftOperand();
      break;
    case 1:
      cvRet = relCalcStep.getRightOperand();
    }

    return cvRet;
  }

  /**
   * Returns null when the selection is not a DimensionMember, such as the "more" string; the
   * failed cast lands in the catch below.
   */
  private String getSelectedDimMember(int nOperandType)
  {
    String sDimMemberID = null;

    DimensionMember selectedMeasure = null;

    BuilderCombo cboOperand = getOperandCombo(nOperandType);
    if (cboOperand == null) {
      return null;
    }
    try
    {
      selectedMeasure = (DimensionMember)cboOperand.getSelectedItem();
    }
    catch (Exception e)
    {
      return null;
    }
    if (selectedMeasure == null) {
      return null;
    }
    sDimMemberID = selectedMeasure.getDimMemberID();

    return sDimMemberID;
  }

  /**
   * Fetches every member of the dimension using the context's display label type, and fails on an
   * empty result. Both combos are filled from the same vector while initializing is set, so
   * selection events fired during filling are ignored. The flag is cleared on every return path.
   */
  private boolean initDimensionData(String dimName) throws DataUtilException
  {
    Vector vtMembers = null;
    boolean bRet = false;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return false;
    }

    vtMembers = new Vector();

    bRet = DataUtils.getDimensionMembers(cbContext.getQueryContext(), dimName, null, null, cbContext.getDisplayLabelType(), vtMembers);

    if ((!bRet) || (vtMembers.size() == 0)) {
      return false;
    }

    setInitializing(true);

    bRet = initOperandData(vtMembers, 0, false);

    if (!bRet) {
      setInitializing(false);
      return bRet;
    }

    bRet = initOperandData(vtMembers, 1, false);

    if (!bRet) {
      setInitializing(false);
      return bRet;
    }
    setInitializing(false);

    return true;
  }

  /**
   * Builds labeled measure entries from the context's measures. An empty result is reported with
   * the BIB-15023 code and returns false. The combos are then filled like the dimension path, but
   * with the "more" entry always added.
   */
  private boolean initMeasDimData()
  {
    boolean bRet = false;
    Vector vtLeftMeasures = null;
    Vector vtMembers = null;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return false;
    }

    vtMembers = new Vector();

    vtLeftMeasures = DataUtils.getMeasures(cbContext);

    if ((vtLeftMeasures != null) && (vtLeftMeasures.size() > 0)) {
      bRet = DataUtils.getMeasuresLabel(cbContext.getMetadataManager(), "dimName", cbContext.getDisplayLabelType(), vtLeftMeasures, vtMembers);
    }

    if (!bRet || 0 == vtMembers.size()) {
      processException(new CalcBuilderException("BIB-15023", null));
      return false;
    }

    setInitializing(true);

    bRet = initOperandData(vtMembers, 0, true);

    if (!bRet) {
      setInitializing(false);
      return bRet;
    }

    bRet = initOperandData(vtMembers, 1, true);

    if (!bRet) {
      setInitializing(false);
      return bRet;
    }
    setInitializing(false);

    return true;
  }

  /**
   * Clears the combo, adds up to the non-sticky count of members as type-2 items, and may append
   * "more" as a type-1 item. Returns false for an empty list or an unknown operand type.
   */
  private boolean initOperandData(Vector vtUserObjects, int nOperandItemType, boolean bMeasure)
  {
    BuilderCombo cboList = null;
    int i = 0;
    int j = 0;
    DimensionMember dimear = null;
    int nNonStickyCount = -1;
    int idx = -1;
    boolean bAdd = false;

    if ((vtUserObjects == null) || (vtUserObjects.size() == 0)) {
      return false;
    }
    cboList = getOperandCombo(nOperandItemType);
    if (cboList == null) {
      return false;
    }
    cboList.flushContents();

    nNonStickyCount = cboList.getNonStickyItemCount();
    // -1 or a count larger than the list means every member is added. Example: a count of 10 with
    // 25 members adds the first 10, and the rest are reached only through "more".
    if ((nNonStickyCount == -1) || (nNonStickyCount > vtUserObjects.size())) {
      nNonStickyCount = vtUserObjects.size();
    }

    for (i = 0; i < nNonStickyCount; i++) {
      cboList.addItem(vtUserObjects.elementAt(i), 2, null);
    }

    // The "more" entry opens the member list dialog
    if (bMeasure)
      bAdd = true;
    else {
      // For ordinary dimensions the combo decides, from the full member list, whether a "more"
      // entry is needed.
      bAdd = cboList.canAddItemToCombo(vtUserObjects, "more");
    }

    if (bAdd) {
      cboList.addItem("more", 1, null);
    }

    // Called once, after all items are added.
    cboList.initializeContents();

    return true;
  }

  /**
   * Writes the value as the left (0) or right (1) operand; an unknown type, a null value or a
   * non-relationship step gives false.
   */
  private boolean setOperandValue(CalcStep calcStep, int nOperandType, CalcValue cvValue)
  {
    boolean bRet = false;

    RelationshipCalcStep relCalcStep = null;

    if ((calcStep == null) || (!(calcStep instanceof RelationshipCalcStep)) || (cvValue == null))
    {
      return false;
    }

    relCalcStep = (RelationshipCalcStep)calcStep;

    switch (nOperandType)
    {
    case 0:
      relCalcStep.setLeftOperand(cvValue);
      bRet = true;
      break;
    case 1:
      relCalcStep.setRightOperand(cvValue);
      bRet = true;
    }

    return bRet;
  }

  /**
   * With bInit, the combo is first reselected from the step's stored operand, with listener events
   * suppressed. The current selection is then turned into a CalcValue and stored, and the
   * superclass is notified. After the guards it returns true even when no value could be built.
   */
  protected boolean updateOperand(int nOperandType, boolean bInit)
  {
    CalcStep calcStep = null;
    int nNonStickyIdx = -1;
    String sDataValue = null;
    String sDataDim = null;
    CalcValue cvOperand = null;
    String dimMemberID = null;
    int idx = -1;
    DimensionMember dmOperand = null;

    CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (cbContext == null) {
      return false;
    }

    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (calcStep == null) {
      return false;
    }
    if (!(calcStep instanceof RelationshipCalcStep)) {
      return false;
    }

    BuilderCombo cboOperand = getOperandCombo(nOperandType);
    if (cboOperand == null) {
      return false;
    }
    // An empty combo fails here, which also stops updateData's loop.
    if (cboOperand.getItemCount() == 0) {
      return false;
    }
    if (bInit) {
      setInitializing(true);

      idx = getDefaultSelectedIndex(nOperandType);

      cvOperand = getOperandValue(calcStep, nOperandType);
      sDataValue = getOperandValue(cvOperand);

      // No stored operand yet, so the default index from getDefaultSelectedIndex is used.
      if ((sDataValue == null) || (sDataValue.length() == 0))
      {
        cboOperand.setSelectedIndex(idx);
      }
      else
      {
        // Searches the type-2 user objects for the stored member ID.
        idx = Utils.getSelectedIndex(cboOperand.getListUserObjects(2), sDataValue);

        if (idx >= 0)
          cboOperand.setSelectedIndex(idx);
        else {
          // The stored member is not among the listed items, so its label is looked up and put in
          // a non-sticky slot. If the lookup gives null, the selection is left as it was.
          if (this.m_bIsMeasDim)
            dmOperand = DataUtils.getMeasureLabel(cbContext.getMetadataManager(), "dimName", cbContext.getDisplayLabelType(), sDataValue);

          else {
            dmOperand = DataUtils.getDimensionMemberLabel(cbContext.getQueryContext(), "dimName", cbContext.getDisplayLabelType(), calcStep.getDimension(), null, sDataValue);
          }

          if (dmOperand != null) {
            cboOperand.replaceNonStickyItem(dmOperand, null);
          }
        }
      }

      setInitializing(false);
    }
    // A non-DimensionMember selection gives a null ID here, so no operand is written.
    CalcValue cvValue = buildOperandValue(calcStep.getDimension(), getSelectedDimMember(nOperandType));

    if (cvValue != null) {
      setOperandValue(calcStep, nOperandType, cvValue);
    }
    super.updateOperand(nOperandType, bInit);
    return true;
  }

  /**
   * Handles user selections on either combo and returns at once while the view is initializing.
   */
  private class DimMemberComboListener
    implements ActionListener
  {
    private DimMemberComboListener()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      CalcStep calcStep = null;
      int nOperandType = -1;

      BuilderCombo operandCombo = null;
      Object itemSelected = null;
      DimensionMember dimensionMember = null;
      Object previousObject = null;
      String sPrevDimMemID = null;
      String sDimMemID = null;

      if (RelationshipCalcStepView.this.isInitializing()) {
        return;
      }

      CalcBuilderContext cbContext = CalcBuilderUtils.toCalcBuilderContext(RelationshipCalcStepView.this.getBuilderContext());
      if (cbContext == null) {
        return;
      }
      calcStep = CalcBuilderUtils.toCalcStep(RelationshipCalcStepView.this.getPanelContent());
      if (calcStep == null) {
        return;
      }
      nOperandType = RelationshipCalcStepView.this.getOperandType(e.getSource());

      if (nOperandType == -1) {
        return;
      }
      operandCombo = RelationshipCalcStepView.this.getOperandCombo(nOperandType);
      if (operandCombo == null) {
        return;
      }
      itemSelected = operandCombo.getSelectedItem();

      itemSelected = operandCombo.isValidDefaultItem(itemSelected);

      // Choosing "more" opens a member list dialog for the step's dimension, filtered by the
      // context's query filter and the default data types. The previously selected member's ID is
      // passed along.
      if ((itemSelected != null) && 
        (((String)itemSelected).equalsIgnoreCase("more")))
      {
        try {
          String sDimName = calcStep.getDimension();

          MeasureFilter measFilter = new MeasureFilter(cbContext.getQueryFilter());

          BICompositeFilter queryFilter = MeasureFilter.getBICompositeFilter(DefaultCalcStepView.DEFAULT_DATA_TYPES, true, measFilter);

          previousObject = operandCombo.getPreviouslySelectedItem();
          if ((previousObject != null) && ((previousObject instanceof DimensionMember)))
          {
            sPrevDimMemID = ((DimensionMember)previousObject).getDimMemberID();
          }

          // The dialog is owned by the context container when that is a Dialog or Frame; otherwise
          // the variant without an owner is used.
          if ((cbContext.getContainer() instanceof Dialog))
            dimensionMember = Utils.showMemberListDialog((Dialog)cbContext.getContainer(), cbContext, sDimName, DataUtils.getDefaultHierarchy(cbContext.getMetadataManager(), sDimName), null, cbContext.getDisplayLabelType(), null, null, RelationshipCalcStepView.this.getContainer(), queryFilter, sPrevDimMemID);

          else if ((cbContext.getContainer() instanceof Frame)) {
            dimensionMember = Utils.showMemberListDialog((Frame)cbContext.getContainer(), cbContext, sDimName, DataUtils.getDefaultHierarchy(cbContext.getMetadataManager(), sDimName), null, cbContext.getDisplayLabelType(), null, null, RelationshipCalcStepView.this.getContainer(), queryFilter, sPrevDimMemID);
          }
          else
          {
            dimensionMember = Utils.showMemberListDialog(cbContext, sDimName, DataUtils.getDefaultHierarchy(cbContext.getMetadataManager(), sDimName), null, cbContext.getDisplayLabelType(), null, null, RelationshipCalcStepView.this.getContainer(), queryFilter, sPrevDimMemID);
          }

        }
        catch (Exception exception)
        {
        }

        // The chosen member is added and selected with initializing set, so this listener does not
        // react to its own change.
        RelationshipCalcStepView.this.setInitializing(true);
        operandCombo.addSelectedItem(dimensionMember);
        RelationshipCalcStepView.this.setInitializing(false);
      }

      // Both normal picks and the "more" path end here with bInit false, so the combo's current
      // selection is stored without being reselected.
      RelationshipCalcStepView.this.updateOperand(nOperandType, false);
    }
  }
}
