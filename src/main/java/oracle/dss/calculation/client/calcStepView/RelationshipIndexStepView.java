/*
 * Builds and drives the Swing editor for a RelationshipIndexStep, which has three operands: an
 * index measure (operand type 2), a base dimension member QDR (type 5) and a base time member
 * (type 6). The init methods run in order: initStepViewMembers creates the measure combo, the
 * optional multi-measure button and the QualifyQdrPanel, initStepViewData fills the combo, and
 * initStepViewUI stacks the measure, time and dimension panels. When the user picks a measure,
 * ComboListener calls processComboEvent, which calls fireOperandUpdate and then fireMeasureUpdate;
 * that path rebuilds the time operand and reloads the QDR panel from the step. updateData copies
 * the combo, time panel and QDR panel contents back into the step. The shared initializing flag is
 * set around every programmatic combo selection so those selections are not handled again as user
 * events.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.calculation.client.calcBuilder.TemplatePanel;
import oracle.dss.calculation.client.calcBuilder.ValidateHint;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.QualifyQdrPanel;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipIndexStep;

/**
 * <code>RelationshipIndexStepView</code> is responsible for
 * displaying dimension-related portions of the calc builder UI,
 * and for interacting with the underlying
 * RelationshipIndexStep.
 */

public class RelationshipIndexStepView extends DefaultCalcStepView
    implements StepView {

  /**
   * Combo listing the measures and the only combo this view owns; getOperandCombo and
   * getOperandType map it to operand type 2. It is created lazily in initStepViewMembers and must
   * exist before getMeasurePanel or getDimensionPanel run.
   */
  protected BuilderCombo       m_cboMeasure   = null;
  /**
   * Routes the user's actions on m_cboMeasure to processComboEvent. It is attached only once, when
   * the combo is first created.
   */
  protected ComboListener      m_cboListener  = new ComboListener();
  protected JLabel             m_lblMeasure   = null;
  protected JLabel             m_lblBaseTimeMember = null;
  // for QualifyQDR panel
  protected JLabel             m_lblQualifyQdrTitle = new JLabel(" ", SwingConstants.LEFT);
  /**
   * Edits the base dimension member QDR (operand 5). updateQDROperands either loads the step's QDR
   * into it or writes its QDR back to the step.
   */
  protected QualifyQdrPanel    m_dimensionMemberPanel = null;
  /**
   * Stays null unless the builder context reports getMultiMeasureVisible as true; getMeasurePanel
   * adds it only when it exists.
   */
  protected StandardButton      m_btnMultiMeasure = null;


  /*
   * =============================================================
   *        ========= Update Data =========
   * =============================================================
   */
  /**
   * Updates the operands of the step.
   * If indicator <code>fireUpdate</code> is set to <code>true</code>,
   * then the measure update is fired.
   * Returns <code>true</code> if update succeeded, <code>false</code> otherwise.
   *
   * @param fireUpdate <code>boolean</code>
   * @return <code>boolean</code>
   */
  public boolean updateData(boolean fireUpdate)
  {
    boolean rtn = false;
    int type = 0;

    // The measure operand is handled first; updateOperand returns false only when there is no calc
    // builder context or the panel content is not a RelationshipIndexStep, and then nothing else
    // is updated.
    type = 2;
    rtn = updateOperand(type, fireUpdate);
    if (!rtn)
      return rtn;
    // With fireUpdate true, the measure change is propagated, which rebuilds the base time member
    // and reloads the QDR panel from the step; with false, the base time member and the dimension
    // member QDR are read from the UI into the step.
    if (fireUpdate) {
      try {
        type = 2;
        rtn = fireOperandUpdate(type);
      }
      catch (Exception e) {
        // If the update throws, the exception is reported and rtn keeps the true returned by
        // updateOperand above, so the caller still sees success.
        processException(new CalcBuilderException("BIB-15014",e));
      }
    } else {
      // baseTimeMember
      type = 6;
      rtn = updateOperand(type, fireUpdate);
      if (rtn) {
        // dimensionMember
        rtn = updateQDROperands(fireUpdate);
      }
    }

    return rtn;
  }

  /**
    * Validates the contents of the UI elements based on the designated wizard state.
    *
    * @param state a <code>Object</code> describing the wizard state. Currently, this must be an instance of
    * {@link oracle.dss.calculation.client.calcBuilder.ValidateHint ValidateHint}.
    */
   public boolean validateContents(Object state)
   {
       boolean result = true;
       CalcStep step = null;
       // A missing context or a step of another type sets result to false; that false still
       // reaches enableNextFinishButtons below, so the wizard buttons are disabled.
       CalcBuilderContext cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
       if (null == cbc) {
           result = false;
       } else {
           step = CalcBuilderUtils.toCalcStep(getPanelContent());
           if (null == step ||!(step instanceof RelationshipIndexStep)) {
               result = false;
           } else {
               // state is cast to ValidateHint without a check, so any other object here throws
               // ClassCastException.
               int wizardState = ((ValidateHint)state).getWizardState();
               // In wizard state 2001 the operand checks are skipped and result stays true.
               if (wizardState != 2001) {
                 CalcValue measure = getOperandValue(step, 2);
                 CalcValue timeMember =  getOperandValue(step, 6);
                 CalcValue QdrMembers =  getOperandValue(step, 5);
                 // In every other state the step must already hold both an index measure and a
                 // base time member.
                 result = (((measure != null) &&
                        (timeMember != null)) &&
                        (timeMember != null));
               }
           }
       }

       TemplatePanel tp = getTemplatePanel();
       if (tp != null) {
           tp.enableNextFinishButtons(result);
       }
       return result;
   }

  /*
   * =============================================================
   *        ========= Assembly Methods =========
   * =============================================================
   */

  protected boolean fireOperandUpdate(int type) throws
    MetadataManagerException, DataUtilException {
      boolean rtn = false;
      CalcStep step = null;
      BuilderContext bc = null;
      CalcBuilderContext cbc = null;
      BuilderDialog  dlg = null;
      boolean wait = false;
      Cursor oldCursor = null;
      Component component = null;

      cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
      if (null == cbc)
        return rtn;
      dlg = CalcBuilderUtils.toBuilderDialog(cbc);
      if (dlg != null)
      {
        component = dlg.getComponent();
      }

      // The wait cursor is set only if the component is not already showing it; the wait flag
      // records that this call set it, so only this call resets it below.
      Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
      if (null != component && component.getCursor() != waitCursor)
      {
        component.setCursor(waitCursor);
        wait = true;
      }

      // Only the measure operand triggers work; every other type returns true without changes.
      switch (type)
       {
        case 2:
          rtn = fireMeasureUpdate();
          break;
        default:
            rtn = true;
            break;
       }

       if (null != component && wait)
       {
         // The cursor is reset to the default cursor, not to the one the component had before.
         component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
       }

       return rtn;
  }

  /**
   * Stacks the title label above the container built by the single-argument overload;
   * getDimensionPanel uses this to show the base dimension member table.
   */
  protected JPanel getQualifyQdrPanel(JLabel title, QualifyQdrPanel dimensionMemberPanel) throws MetadataManagerException {
    JPanel rtn = null;
    BuilderContext bc = null;
    JPanel cntrPanel = null;
    JPanel qdrPanel = null;

    rtn = new JPanel();
    rtn.setName("CalcBuilder_RelationshipIndexStepView_PanelDimensionMember_Panel");
    rtn.setLayout(new BoxLayout(rtn, BoxLayout.Y_AXIS));
    title.setAlignmentX(LEFT_ALIGNMENT);

    // The single-argument overload initialises the QualifyQdrPanel contents and returns null if
    // that initialisation fails.
    qdrPanel = getQualifyQdrPanel(dimensionMemberPanel);
    qdrPanel.setAlignmentX(LEFT_ALIGNMENT);

    if (title != null)
      rtn.add(title);
    // A 1-pixel vertical gap separates the title from the table.
    rtn.add(Box.createRigidArea(new Dimension(0, 1)));
    if (qdrPanel != null)
      rtn.add(qdrPanel);

    return rtn;
  }

  /**
   * Wraps the panel in a horizontal box with a 4-pixel left indent. It returns null when
   * initializeContents reports failure, and getDimensionPanel passes that null on.
   */
  protected JPanel getQualifyQdrPanel(QualifyQdrPanel dimensionMemberPanel) throws MetadataManagerException {
    JPanel rtn = null;

    rtn = new JPanel();
    rtn.setName("CalcBuilder_RelationshipIndexStepView_PanelQualifyQDRContainer_Panel");
    rtn.setLayout(new BoxLayout(rtn, BoxLayout.X_AXIS));
    if (!dimensionMemberPanel.initializeContents()) return null;
    rtn.add(Box.createRigidArea(new Dimension(4, 0)));
    if (dimensionMemberPanel != null)
      rtn.add(dimensionMemberPanel);
    return rtn;
  }

  /**
   * Configures a new QualifyQdrPanel from the context's metadata manager, query context, builder
   * context and label type; container is the builder dialog's component, or null without a dialog.
   * Returns null when the context is null.
   */
  protected QualifyQdrPanel getQualifyQdrPanel(CalcBuilderContext cxt, Component container) {
    QualifyQdrPanel rtn = null;

    if (cxt != null) {
      rtn = new QualifyQdrPanel();
      rtn.setName("CalcBuilder_RelationshipIndexStepView_QualifyQDRPanel_Panel");
      rtn.setContext(cxt.getMetadataManager(), cxt.getQueryContext());
      rtn.setBuilderContext(cxt);
      rtn.setDisplayLabelType(cxt.getDisplayLabelType());
      rtn.setContainer(container);
      rtn.setQDRvaries(false);
    }

    return rtn;
  }

  /**
   * Gives the index setSelectedItem selects when it receives an empty or null ID; every type
   * currently maps to 0.
   */
  protected int getDefaultSelectedIndex(int type) {
      switch (type) {
        case 2:
          return 0;
      }
      return 0;
  }

  /**
   * Requires m_cboMeasure to have been created by initStepViewMembers. Returns null without a calc
   * builder context, and initStepViewUI then fails.
   */
  protected JPanel getMeasurePanel(){
    JPanel rtn = null;
    CalcStep step = null;
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    Dimension size = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return rtn;

    // The combo and the button are pinned to a quarter of the context width, falling back to this
    // view's preferred width. For example, a width of 800 gives both a width of 200 while each
    // keeps its own preferred height. Setting the minimum and maximum to the same size stops
    // BoxLayout from stretching them.
    size = cbc.getSize();
    if (size == null)
      size = getPreferredSize();
    rtn = new JPanel();
    rtn.setName("CalcBuilder_RelationshipIndexStepView_PanelMeasure_Panel");
    rtn.setLayout(new BoxLayout(rtn, BoxLayout.X_AXIS));
    m_lblMeasure = DataUtils.getLabel(CalcBuilder.getIntlString("indexMeasure"), SwingConstants.LEFT);
    m_lblMeasure.setAlignmentX(Component.CENTER_ALIGNMENT);
    m_cboMeasure.setAlignmentX(Component.CENTER_ALIGNMENT);

    if(size != null){
      m_cboMeasure.setPreferredSize(new Dimension(size.width / 4, m_cboMeasure.getPreferredSize().height));
      m_cboMeasure.setMinimumSize(m_cboMeasure.getPreferredSize());
      m_cboMeasure.setMaximumSize(m_cboMeasure.getPreferredSize());
    }
    if (m_btnMultiMeasure != null) {
      m_btnMultiMeasure.setAlignmentY(Component.CENTER_ALIGNMENT);
      if(size != null){
         m_btnMultiMeasure.setPreferredSize(new Dimension(size.width / 4, m_btnMultiMeasure.getPreferredSize().height));
         m_btnMultiMeasure.setMinimumSize(m_btnMultiMeasure.getPreferredSize());
         m_btnMultiMeasure.setMaximumSize(m_btnMultiMeasure.getPreferredSize());
       }
     }

    rtn.add(m_lblMeasure);
    rtn.add(Box.createRigidArea(new Dimension(4, 0)));
    rtn.add(m_cboMeasure);
    if (m_btnMultiMeasure != null) {
      // A 24-pixel gap separates the button from the combo.
      rtn.add(Box.createRigidArea(new Dimension(24, 0)));
      rtn.add(m_btnMultiMeasure);
    }

    // Associates the label with the combo, as JLabel.setLabelFor does, so the label's mnemonic
    // moves focus to the combo.
    DataUtils.setLabelFor(m_lblMeasure, m_cboMeasure);
    return rtn;
  }

  protected JPanel getBaseTimeMemberPanel() throws MetadataManagerException{
    JPanel rtn = null;
    JPanel memberPanel = null;
    JPanel dimensionPanel = null;
    CalcStep step = null;
    TimePanel defaultTimePanel = null;
    String memberPanelTitle = null;

    // The time panel is registered through setTimePanel so that getTimePanel, updateTimePanel and
    // getTimePanelCalcValue all work on this same instance, which is also the panel returned.
    defaultTimePanel = getDefaultTimePanel();
    setTimePanel(defaultTimePanel);
    rtn = defaultTimePanel;

    String dimID = null;

    // dimID is null at this point. When more than one time dimension exists, a dimension chooser
    // is added above the member chooser and the member title changes to the per-dimension wording.
    if (hasMultipleTimeDimensions(dimID)) {
      dimensionPanel = defaultTimePanel.getDimensionPanel(getBuilderContext(), CalcBuilder.getIntlString("indexTimeStartAtMany"));
      memberPanelTitle = CalcBuilder.getIntlString("indexBaseDimMemberFor");
    }
    else {
      memberPanelTitle = CalcBuilder.getIntlString("indexTimeStartAt");
    }

    memberPanel = defaultTimePanel.getDimensionMemberPanel(getBuilderContext(), memberPanelTitle);

    if (dimensionPanel != null)
        defaultTimePanel.add(dimensionPanel);
    defaultTimePanel.add(memberPanel);

    defaultTimePanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
    defaultTimePanel.setAlignmentX(LEFT_ALIGNMENT);

    return rtn;
  }

  protected JPanel getDimensionPanel() throws
    MetadataManagerException {
    JPanel rtn = null;
    Dimension dim = null;
    String memberPanelTitle = null;

    // Returns null when the QDR panel failed to initialise its contents.
    rtn = getQualifyQdrPanel(m_lblQualifyQdrTitle, m_dimensionMemberPanel);
    if (rtn == null)
      return null;
    m_lblQualifyQdrTitle.setLabelFor(m_dimensionMemberPanel.getTable());
    // Double the preferred width and make it eight combo rows high
    // so that the dimension member panel is easily seeable.
    dim = new Dimension(rtn.getPreferredSize().width*2, m_cboMeasure.getPreferredSize().height*8);
    // For example, a preferred width of 300 and a combo height of 20 give a 600 by 160 size.
    // Setting it as both the maximum and the preferred size stops the vertical BoxLayout from
    // stretching the table further.
    rtn.setMaximumSize(dim);
    rtn.setPreferredSize(dim);
    return rtn;
  }


  /**
   * Passes the selected measure ID to the time panel, or null when nothing is selected. It runs
   * after the measure combo is filled and after each measure change.
   */
  protected void updateTimePanel() {
    TimePanel tp = getTimePanel();
    if (tp != null) {
      tp.setMeasureID(getSelectedItem(2));
    }
  }

  /*
   * =============================================================
   *        ========= Initialize Calc Builder =========
   * =============================================================
   */

  /**
   * Initializes stepView data.
   * Returns <code>true</code> if initialization was successful, <code>false</code> otherwise.
   *
   */
  protected boolean initStepViewData()
  {
    CalcStep step = null;
    boolean result = false;
    ComboListener aListener = null;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (null == step)
      return result;

    // Only a RelationshipIndexStep is accepted; any other step leaves the view without data and
    // returns false.
    if (!(step instanceof RelationshipIndexStep)) {
      return result;
    }
    try {
        // Fills the measure combo through initMeasureData; the time panel is told the measure only
        // when that succeeds. An exception is reported, and result stays false when it came from
        // the first call.
        result = initOperand(2);
        if (!result) {
            return result;
        }
        else {
            updateTimePanel();
        }
    }
    catch (Exception e) {
      processException(new CalcBuilderException("BIB-15016", e));
    }

    return result;
  }

  /**
   * Initializes stepView members.
   * Returns <code>true</code> if initialization was successful, <code>false</code> otherwise.
   *
   */
  protected boolean initStepViewMembers()
  {
    boolean rtn = false;
    CalcStep step = null;
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    BuilderDialog  dlg = null;
    Component container = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (step == null)
      return rtn;

    dlg = CalcBuilderUtils.toBuilderDialog(cbc);
    if (dlg != null) {
        container = dlg.getComponent();
    }
    // The superclass members must be initialised successfully before this view creates its own.
    rtn = super.initStepViewMembers();
    if (!rtn)
      return rtn;
    // Each member is created only once, so calling this again neither replaces the combo nor adds
    // the listener a second time.
    if (m_cboMeasure == null) {
       m_cboMeasure = new BuilderCombo();
       m_cboMeasure.setName("CalcBuilder_RelationshipIndexStepView_CboMeasure_ComboBox");
       m_cboMeasure.setLocale(cbc.getLocale());
       m_cboMeasure.setEnabled(true);
       m_cboMeasure.setEditable(false);
       // The number of non-sticky slots in the combo comes from the context's popup item count;
       // replaceNonStickyItem later fills these slots with members picked outside the list.
       m_cboMeasure.setNonStickyItemCount(cbc.getPopupItemCount());
       m_cboMeasure.addUserListener(m_cboListener);
    }
    if (m_btnMultiMeasure == null && cbc.getMultiMeasureVisible()) {
      m_btnMultiMeasure = new StandardButton(CalcBuilder.getIntlString("btnMultiMeas"));
      m_btnMultiMeasure.setName("CalcBuilder_RelationshipIndexStepView_BtnMultiMeasure_Button");
      m_btnMultiMeasure.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent event) {
              selectMultiMeasure();
          }
      });
    }
    // The QDR panel is parented to the builder dialog's component, which is null when there is no
    // dialog.
    if (m_dimensionMemberPanel == null) {
          m_dimensionMemberPanel = getQualifyQdrPanel(cbc, container);
    }
    rtn = true;

    return rtn;
  }

  /**
   * Initializes stepView UI.
   * Returns <code>true</code> if initialization was successful, <code>false</code> otherwise.
   *
   */
  protected boolean initStepViewUI()
  {
    boolean rtn = false;
    CalcStep step = null;
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    JPanel measurePanel = null, timePanel = null, dimPanel = null;

     step = CalcBuilderUtils.toCalcStep(getPanelContent());
     if (null == step)
       return rtn;

    // The superclass UI must be built first; a failure there stops before any layout is changed.
    rtn = super.initStepViewUI();
    if (!rtn)
      return rtn;

    // beginning of builder view
    setAlignmentX(LEFT_ALIGNMENT);
    // The view stacks three sections vertically: measure, base time member and base dimension
    // member.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    measurePanel = getMeasurePanel();
    if (measurePanel == null)
      return false;

    measurePanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
    measurePanel.setAlignmentX(LEFT_ALIGNMENT);

    try {
       // If building the time panel throws, dimPanel is never built; the exception is reported and
       // whichever panels exist are still added.
       timePanel = getBaseTimeMemberPanel();
       dimPanel = getDimensionPanel();
       dimPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
       dimPanel.setAlignmentX(LEFT_ALIGNMENT);
    }
   catch (MetadataManagerException e) {
    processException(new CalcBuilderException("BIB-15013",e));
   }

    this.add(measurePanel);
    if (timePanel != null)
      this.add(timePanel);
    if (dimPanel != null)
      this.add(dimPanel);


    // Both labels are passed to updateComponentWidth so the sections line up.
    Vector list = new Vector();
    list.addElement(m_lblMeasure);
    list.addElement(m_lblBaseTimeMember);
    updateComponentWidth(list);
    list = null;

    rtn = true;
    return rtn;
  }

  /**
   * Returns true if <code>dimMember</code>, of type <code>dimension</code>
   * belongs to time dimension, false, otherwise.
   *
   * @param context <code>BuilderContext</code>
   * @param dimension <code>int</code>
   * @param dimMember <code>DimensionMember</code>.
   * @return <code>boolean</code>
   */
  protected boolean isMeasureValid(BuilderContext context, int dimension, DimensionMember dimMember) {
    boolean rtn = true;

    // Only the measure operand can be valid: the member's ID is passed to DataUtils.filterByTime,
    // and an empty result means the measure is rejected. Every other type returns false, so a
    // member chosen in the dialog for another operand is discarded and the combo goes back to
    // index 0.
    if (dimension == 2) {
      if (context == null)
        return false;
      if (dimMember == null)
        return false;
      Vector al = new Vector();
      al.addElement(dimMember);
      if(DataUtils.filterByTime(context.getMetadataManager(), DataUtils.getIDs(al), true).isEmpty()) {
         return false;
      }
      return true;
    }
    return false;
  }

  /************************************************************
   * Process combo event starts
   ************************************************************/
  /**
   * Processes combo events.
   *
   * @param evt <code>ActionEvent</code>
   * @exception MetadataManagerException
   * @exception DataUtilException
   */
  protected void processComboEvent(ActionEvent evt) throws
  MetadataManagerException, DataUtilException {
    int dimension = -1;
    int timeDimension = -1;
    BuilderCombo cbo = null;
    CalcBuilderContext cbc = null;
    CalcStep step = null;
    String dimensionID = null;
    int len=0;
    DimensionMember mem=null;
    Cursor savedCursor = null;
    boolean wait = false;
    String[] args = null;
    String title = null;

    // Programmatic selections are wrapped in setInitializing(true), so the events they raise stop
    // here instead of running the update again.
    if (isInitializing())
      return;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (step == null)
      return;

    // Only m_cboMeasure maps to an operand, as type 2; events from any other source are ignored.
    dimension = getOperandType(evt.getSource());
    if (dimension == -1)
      return;

    cbo = getOperandCombo(dimension);
    if (null == cbo)
      return;

    // Picking the "more" entry opens a member list dialog on the measure dimension. For any other
    // selection dimensionID stays null, the dialog block is skipped and only fireOperandUpdate
    // runs.
    String selItem = cbo.isValidDefaultItem(cbo.getSelectedItem());
    if (selItem != null && selItem.equalsIgnoreCase("more")) {
      dimensionID = null;
      if (dimension == 2 ||
          dimension == 6) {
          if (dimension == 2) {
              DimensionMember blank = DataUtils.getMeasureDimension(null, cbc.getMetadataManager(), cbc.getDisplayLabelType());
              if (blank != null) {
                  dimensionID = blank.getDimMemberID();
              }
          } else
          if (dimension == 6) {
            dimensionID = (String)getTimeDimensions(null).elementAt(0);
          }
      }
    }

    if (dimensionID != null) {
      // The dialog lists measures restricted to DEFAULT_DATA_TYPES and the context's query filter;
      // previousID passes the member that was selected before the "more" entry.
      BICompositeFilter filter = MeasureFilter.getBICompositeFilter(DEFAULT_DATA_TYPES, true, new MeasureFilter(cbc.getQueryFilter()));
      String previousID = null;
      Object previous = cbo.getPreviouslySelectedItem();
      if (previous != null && previous instanceof DimensionMember) {
          previousID = ((DimensionMember)previous).getDimMemberID();
      }

      DimensionMember newSelected = null;
      // The dialog is owned by the context's container when that is a Dialog or a Frame; otherwise
      // it opens without an owner.
      if (cbc.getContainer() instanceof Dialog) {
          newSelected = Utils.showMemberListDialog((Dialog)cbc.getContainer(), cbc, dimensionID,
                  DataUtils.getDefaultHierarchy(cbc.getMetadataManager(), dimensionID), null, cbc.getDisplayLabelType(), null, null, this, filter, previousID);
      }
      else if (cbc.getContainer() instanceof java.awt.Frame) {
          newSelected = Utils.showMemberListDialog((Frame)cbc.getContainer(), cbc, dimensionID,
                  DataUtils.getDefaultHierarchy(cbc.getMetadataManager(), dimensionID), null, cbc.getDisplayLabelType(), null, null, this, filter, previousID);
      }
      else {
          newSelected = Utils.showMemberListDialog(cbc, dimensionID,  DataUtils.getDefaultHierarchy(cbc.getMetadataManager(), dimensionID), null, cbc.getDisplayLabelType(), null, null, this, filter, previousID);
      }

      boolean valid = isMeasureValid(cbc, dimension, newSelected);

      if (newSelected != null && valid) {
          // A valid member already in the list is selected under the initializing guard; otherwise
          // it is placed into a non-sticky slot. A cancelled (null) or invalid choice resets the
          // combo to index 0.
          int index = Utils.getSelectedIndex(cbo.getListUserObjects(2), newSelected.getDimMemberID());
          if (index < 0) {
              cbo.replaceNonStickyItem(newSelected, null);
          }
          else {
              setInitializing(true);
              cbo.setSelectedIndex(index);
              setInitializing(false);
          }
      } else {
          setInitializing(true);
          cbo.setSelectedIndex(0);
          setInitializing(false);
      }

      // a change of the measure clears the base dimension member
      // and the base time member
      if ((dimension == 2)) {
          // Because operand 5 is cleared here, updateQDROperands starts the panel again from a
          // copy of the new measure QDR.
          setOperandValue(step, 5, null);
          setOperandValue(step, 6, null);
      }
    }

    // The update runs for every handled measure event, whether the value came from the dialog or
    // from a plain pick in the list.
    fireOperandUpdate(dimension);

    if (dimension == 2) {
        updateTimePanel();
    }

    TemplatePanel tp = getTemplatePanel();
    if (tp != null) {
      // Next and Finish are enabled after every handled measure event, without running
      // validateContents.
      tp.enableNextFinishButtons(true);
    }
   }

  private CalcValue buildOperandValue(int type, String selectedItem, String dimName) {
    CalcValue rtn = null;
    CalcStep step = null;
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    DimensionMember mem = null;
    OlapQDR qdr = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());

    if (null == cbc)
      return rtn;

    if (cbc.getMetadataManager() == null)
      return rtn;

    switch (type) {

      // The measure is stored as a QDR keyed by the measure dimension's ID, with one pair mapping
      // that dimension to the selected ID; for example, selecting M1 gives the pair measure
      // dimension to M1. It returns null when nothing is selected or no measure dimension is
      // found.
      case 2:
        if (selectedItem == null) {
          return rtn;
        }
        mem = DataUtils.getMeasureDimension(null, cbc.getMetadataManager(), "dimName");
        if (mem == null)
          return rtn;
        qdr = new OlapQDR(mem.getDimMemberID());
        qdr.addDimMemberPair(mem.getDimMemberID(), selectedItem);
        rtn = new CalcValue(qdr, OlapQDR.class);
        break;

      case 6:
        // The base time member is built from the time panel combos rather than from selectedItem.
        rtn = getTimePanelCalcValue();
        break;

      // Operand 5 is never built here; updateQDROperands writes it directly from
      // m_dimensionMemberPanel.
      case 5:
        break;

    }

    return rtn;
  }

  /**
   * Reads the dimension combo and then the member combo. Because the member combo is read second,
   * its hierarchy and level replace the dimension's. The result is null unless both a dimension ID
   * and a member ID were found.
   */
  private CalcValue getTimePanelCalcValue() {
    CalcValue cv = null;
    DimensionMember dim = null;
    String dimID = null;
    String memID = null;
    String hierarchyID = null;
    String levelID = null;

    TimePanel tp = getTimePanel();

    if (tp != null) {
      BuilderCombo combo = tp.getDimensionCombo();
      if (combo != null) {
        Object obj = combo.getSelectedItem();
        if (obj != null && obj instanceof DimensionMember) {
          dim = (DimensionMember)obj;
          dimID = dim.getDimMemberID();
          hierarchyID = dim.getHierarchyID();
          levelID = dim.getLevelID();
        }
      }
      combo = tp.getMemberCombo();
      if (combo != null) {
        Object obj = combo.getSelectedItem();
        if (obj != null && obj instanceof DimensionMember) {
          dim = (DimensionMember)obj;
          memID = dim.getDimMemberID();
          hierarchyID = dim.getHierarchyID();
          levelID = dim.getLevelID();
        }
      }
      OlapQDR qdr = new OlapQDR();
      if (dimID != null && memID != null) {
        qdr.addDimMemberPair(dimID, memID, hierarchyID, levelID);
        cv = new CalcValue(qdr, OlapQDR.class);
      }
    }

    return cv;
  }

  private boolean fireMeasureUpdate() throws MetadataManagerException, DataUtilException {
    boolean rtn = false;
    CalcStep step = null;
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    CalcValue cv = null;
    String dimID = null;
    MessageFormat format = null;
    String measureName = null;
    OlapQDR measureSlicer = null;
    String txt = null;
    OlapQDR qdr = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (step == null)
      return rtn;

    // The selected measure ID is replaced by its display label; dimID is set to null when no label
    // exists, which skips the title update.
    dimID = getSelectedItem(2);

    if (dimID != null && dimID.length() > 0) {
      DimensionMember dm = DataUtils.getMeasureLabel(cbc.getMetadataManager(), "dimName", cbc.getDisplayLabelType(), dimID);
      dimID = null;
      if (dm != null)
        dimID = dm.toString();
    }

    if (dimID != null && dimID.length() > 0) {
      Object[] args = { dimID};
      // The localized title pattern is formatted with the measure label as its only argument and
      // shown above the dimension member table.
      format = new MessageFormat(CalcBuilder.getIntlString("indexBaseDimMemberTitle"));
      txt = format.format(args);
      if (txt != null || txt.length() > 0) {
          m_lblQualifyQdrTitle.setText(txt);
      }
      else {
          m_lblQualifyQdrTitle.setText(CalcBuilder.getIntlString("indexBaseDimMemberDefTitle"));
      }
      DataUtils.setLabelText(m_lblQualifyQdrTitle, m_lblQualifyQdrTitle.getText());
    }
    // The base time member is re-initialised from the step first; if that fails, the QDR panel is
    // not reloaded.
    rtn = initOperand(6);
    if (!rtn)
      return rtn;
    // Focus is recorded before the QDR panel is reloaded and given back to the measure combo
    // afterwards if the combo had it.
    boolean focus = m_cboMeasure.hasFocus();
    // The QDR panel is reloaded from the step, then the measure operand is rewritten from the
    // combo without reselecting the combo.
    rtn = updateQDROperands(true);
    updateOperand(2, false);
    if (focus) {
      m_cboMeasure.requestFocus();
    }
    return rtn;
  }

  /**
   * Extracts the member ID shown in a combo: from a QDR it uses the measure dimension or, failing
   * that, the only dimension of a single-dimension QDR. For example, a QDR holding the measure
   * dimension mapped to M1 yields M1, while a QDR with two non-measure dimensions yields null. An
   * empty member string also yields null, and String values are returned as a new copy.
   */
  private String getOperandValue(CalcValue cv) {
    String rtn = null;
    CalcBuilderContext cbc = null;
    CalcStep step = null;
    Object obj = null;

    if (cv == null)
      return rtn;

    if (cv.getType() == OlapQDR.class) {
      OlapQDR qdr = (OlapQDR)cv.getValue();
      String defDim = qdr.getMeasureDim();
      if (defDim != null) {
          rtn = defDim;
      }
      else {
          if (qdr.size() == 1) {
              Enumeration dimenumeration = qdr.getDimensions();
              defDim = (String)dimenumeration.nextElement();
              rtn = defDim;
          }
      }
      if (rtn != null) {
          String value = qdr.getDimMember(rtn).toString();
          if (value != null && value.length() != 0) {
              rtn = new String(value);
          }
          else {
              rtn = null;
          }
      }
    } else
      if (cv.getType() == String.class) {
        rtn = new String((String)cv.getValue());
      }

    return rtn;
  }

  /**
   * Only the measure has a combo; types 5 and 6 get null, so updateOperand and setSelectedItem
   * skip combo handling for them.
   */
  private BuilderCombo getOperandCombo(int type) {
    BuilderCombo rtn = null;

    switch (type) {
      case 2:
        rtn = m_cboMeasure;
        break;
    }

    return rtn;
   }

  /**
   * Looks up the measure's display label for an ID that is not in the combo list; setSelectedItem
   * then places the result in a non-sticky slot.
   */
  private DimensionMember getOperandItem(int type, String selectedItem, String dimension) {
     DimensionMember rtn = null;
     CalcStep step = null;
     BuilderContext bc = null;
     CalcBuilderContext cbc = null;

     cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
     if (null == cbc)
       return rtn;
     step = CalcBuilderUtils.toCalcStep(getPanelContent());
     if (null == step)
       return rtn;

     if (type == 2) {
       rtn = DataUtils.getMeasureLabel(cbc.getMetadataManager(), dimension, cbc.getDisplayLabelType(), selectedItem);
     }

     return rtn;
  }

  /**
   * Returns -1 for any source other than the measure combo, and processComboEvent then ignores the
   * event.
   */
  private int getOperandType(Object object) {
    int type = -1;

    if (object == m_cboMeasure)
      return 2;

    return type;
  }

  /**
   * Maps operand types to the step's getters: 2 to the index measure, 5 to the base dimension
   * member and 6 to the base time member. Any other type, or a step of another class, yields null.
   */
  private CalcValue getOperandValue(CalcStep step, int type) {
    CalcValue rtn = null;

    if (step == null || !(step instanceof RelationshipIndexStep))
      return rtn;

    switch (type) {
      case 2:
        rtn = ((RelationshipIndexStep)step).getIndexMeasure();
        break;
      case 5:
        rtn = ((RelationshipIndexStep)step).getIndexBaseDimMember();
        break;
      case 6:
        rtn = ((RelationshipIndexStep)step).getIndexBaseTimeMember();
        break;
    }

    return rtn;
   }

  private Object getSelectedItemObject(int type) {
    BuilderCombo cbo = null;
    Object rtn = null;

    cbo = getOperandCombo(type);
    if (null == cbo)
      return rtn;

    rtn = cbo.getSelectedItem();

    return rtn;
  }

  /**
   * A DimensionMember yields its member ID; any other item is cast to String, so an item of
   * another type would throw ClassCastException.
   */
  private String getSelectedItem(int type) {
    String rtn = null;
    Object obj = getSelectedItemObject(type);
    if (obj != null) {
        if (obj instanceof DimensionMember) {
        rtn = ((DimensionMember)obj).getDimMemberID();
        }
        else {
            rtn = (String)obj;
        }
    }

    return rtn;
   }

  private boolean initBaseTimeMemberData() throws MetadataManagerException, DataUtilException {
    CalcBuilderContext cbc = null;
    boolean rtn = false;
    CalcStep step = null;
    DimensionMember   dm = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (null == step)
      return rtn;

    // The step's stored base time member is loaded into the time panel's dimension and member
    // combos.
    CalcValue cv = ((RelationshipIndexStep)step).getIndexBaseTimeMember();
    updateTimePanel(cv);

    String dim = (String)getTimeDimensions(null).elementAt(0);
    if (dim != null && dim.length() > 0) {
        String curHier = DataUtils.getDefaultHierarchy(cbc.getMetadataManager(), dim);
        Vector members = new Vector();
        DataUtils.getDimensionMembers(cbc.getQueryContext(), dim, curHier, null, cbc.getDisplayLabelType(), members);
    }

    // Returns true whenever a context and a step exist.
    rtn = true;

    return rtn;
  }

  /**
   * Takes the first dimension in the stored QDR and its member data, then places their display
   * labels into the non-sticky slots of the time panel's dimension and member combos. Nothing
   * changes when the time panel or the value is null.
   */
  private void updateTimePanel(CalcValue cv) throws MetadataManagerException {
    BuilderContext bc = null;
    CalcBuilderContext cbc = null;
    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return;

    TimePanel tp = getTimePanel();
    String dim = null;
    String mem = null;
    int len = 0;
    if (tp != null && cv != null) {
      BuilderCombo combo = tp.getDimensionCombo();
      if (combo != null) {
        Object obj = cv.getValue();
        if (obj != null && obj instanceof OlapQDR) {
          OlapQDR qdr = (OlapQDR)obj;
          Enumeration dimenum = qdr.getDimensions();
          if (dimenum.hasMoreElements()) {
            dim = (String)dimenum.nextElement();
            OlapQDRMember odm = (OlapQDRMember)qdr.getDimMember(dim);
            mem = (String)odm.getData();
          }
          obj = DataUtils.getDimensionLabel(cbc.getMetadataManager(), "dimName", cbc.getDisplayLabelType(), dim);
          combo.replaceNonStickyItem(obj, null);
        }
        combo = tp.getMemberCombo();
        String hier = DataUtils.getDefaultHierarchy(cbc.getMetadataManager(), dim);
        obj = DataUtils.getDimensionMemberLabel(cbc.getQueryContext(), "dimName", cbc.getDisplayLabelType(), dim, hier, mem);
        combo.replaceNonStickyItem(obj, null);
      }
    }
  }

  /**
   * Type 2 fills the measure combo and type 6 reloads the base time member from the step; any
   * other type needs no initialisation and returns true.
   */
  private boolean initOperand(int type) throws MetadataManagerException, DataUtilException {
    boolean rtn = false;

    switch (type) {
      case 2:
        rtn = initMeasureData(getOperandCombo(2), true, false, true);
        break;
      case 6:
        rtn = initBaseTimeMemberData();
        break;
      default:
        rtn = true;
        break;
    }

    return rtn;
  }

  /**
   * Opens the multi-measure dialog, owned by the nearest parent dialog of this view, for the
   * current step. Returns false without a context or a RelationshipIndexStep.
   */
  private boolean selectMultiMeasure() {
    CalcBuilderContext cbc = null;
    CalcStep step = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());

    if (null == cbc)
      return false;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());

    if (null == step || !(step instanceof RelationshipIndexStep))
      return false;

    return CalcBuilderUtils.showMultiMeasures(cbc, step, Utils.findParentDialog(this), null);
   }


  /**
   * Mirrors getOperandValue(CalcStep, int) using the step's setters. Returns true only for types
   * 2, 5 and 6 on a RelationshipIndexStep; a null value clears that operand.
   */
  private boolean setOperandValue(CalcStep step, int type, CalcValue cv) {
    boolean rtn = false;

    if (step == null || !(step instanceof RelationshipIndexStep))
      return rtn;

    switch (type) {
      case 2:
        ((RelationshipIndexStep)step).setIndexMeasure(cv);
        rtn = true;
        break;
      case 5:
        ((RelationshipIndexStep)step).setIndexBaseDimMember(cv);
        rtn = true;
        break;
      case 6:
        ((RelationshipIndexStep)step).setIndexBaseTimeMember(cv);
        rtn = true;
        break;
    }

    return rtn;
   }

  private boolean setSelectedItem(int type, String id) {
    boolean rtn = false;
    CalcBuilderContext cbc = null;
    CalcStep step = null;
    BuilderCombo cbo = null;
    int index = -1;
    int count = 0;
    DimensionMember obj = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());

    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());

    if (null == step || !(step instanceof RelationshipIndexStep))
      return rtn;

    cbo = getOperandCombo(type);
    if (null == cbo)
      return rtn;

    // A null or empty ID selects the default index, which is 0 for every type.
    if (id == null || id.length() == 0) {
      count = getDefaultSelectedIndex(type);
      cbo.setSelectedIndex(count);
      rtn = true;
      return rtn;
    }

    // An ID found in the list is selected directly; otherwise its label is looked up and placed in
    // a non-sticky slot, and if the lookup fails the ID is passed to processOperandException. The
    // method returns true in each of these cases.
    index = Utils.getSelectedIndex(cbo.getListUserObjects(2), id);
    if (index >= 0) {
      cbo.setSelectedIndex(index);
    }
    else {
      obj = getOperandItem(type, id, "dimName");
      if (obj != null) {
        cbo.replaceNonStickyItem(obj, null);
      }
      else {
        processOperandException(id);
      }
    }
    rtn = true;

    return rtn;
  }

  protected boolean updateOperand(int type,
        boolean fromStep) {
    boolean rtn = false;
    CalcBuilderContext cbc = null;
    CalcBuilderContext lbc = null;
    CalcStep step = null;
    BuilderCombo   cbo = null;
    CalcValue cv = null;
    String dim = null;
    CalcValue qdr = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());

    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());

    if (null == step || !(step instanceof RelationshipIndexStep))
      return rtn;

    cbo = getOperandCombo(type);

    // When loading from the step, the stored value is pushed into the combo under the initializing
    // guard so processComboEvent ignores the resulting selection events. Types without a combo
    // return true at once and write nothing.
    if (fromStep) {
      if (cbo == null) {
          rtn = true;
          return rtn;
      }

      setInitializing(true);

      cv = getOperandValue(step, type);
      if (cv != null)
        dim = getOperandValue(cv);

      if (dim != null) {
          setSelectedItem(type, dim);
      }

      setInitializing(false);
    }

    // The operand is then always rebuilt from the UI and written back to the step. This round trip
    // means the stored measure matches what the combo shows, and the time operand matches the time
    // panel.
    dim = getSelectedItem(type);
    qdr = buildOperandValue(type, dim, null);
    setOperandValue(step, type, qdr);

    // After the context and step checks the method returns true, whatever the superclass returns.
    rtn = super.updateOperand(type, fromStep);

    return true;
  }

  /**
   * Returns the IDs of the dimensions of the measure in <code>qdr</code>
   * that are not time dimensions.
   *
   * @param qdr olapQdr
   * @param mm <code>MetadataManager</code>
   * @return     vector of dimension IDs
   * @exception MetadataManagerException
   */
  public Vector filterOutTime(OlapQDR qdr, MetadataManager mm) throws MetadataManagerException {
    MDDimension[] allDims = null;
    MDDimension[] dims = null;
    Vector rtn = new Vector();
    OlapQDRMember member = null;
    Enumeration e = null;
    MDMeasure mdMea[] = null;
    MDMeasure mdMeasure = null;
    Object obj = null;

    // Returns null when either argument is null, and an empty vector when the QDR has no measure
    // dimension or the measure cannot be found by its unique ID.
    if (mm == null || qdr == null)
      return null;

    String measureDim = qdr.getMeasureDim();
    if (measureDim != null) {
        member = (OlapQDRMember)qdr.getDimMember(measureDim);
        if (member != null) {
            obj = member.getData();
            if (obj != null) {
                mdMeasure = (MDMeasure)mm.getMDObject("Unique ID", obj.toString(), "Measure");
                if (mdMeasure != null) {
                    mdMea = new MDMeasure[1];
                    mdMea[0] = mdMeasure;
                }
            }
        }
    }
    if (mdMea != null) {
        // Takes the union of the measure's dimensions and keeps each non-empty ID that is not a
        // time dimension. For example, dimensions T, P and G, with T listed as time, give [P, G].
        allDims = mm.dimensionalityOfMeasures(mdMea, "Union");

        Vector timeDims = Utils.getTimeDimensions(mm);
        for (int i = 0; i < allDims.length; i++) {
            String Id = allDims[i].getUniqueID();
            if (Id != null && Id.length() != 0 && !timeDims.contains(Id)) {
                rtn.addElement(Id);
            }
        }
    }

    return rtn;
  }
  /**
   * Returns a olapQDR with measure dimension member.
   *
   * @param mm <code>MetadataManager</code>
   * @return     olapQDR object with measure dimension member
   */
  public OlapQDR getMeasureQDR(MetadataManager mm) {
    // Builds the same one-pair QDR as buildOperandValue does for the measure. Returns null when
    // there is no metadata manager, no measure dimension or no selected measure.
    OlapQDR qdr = null;
    if (mm != null) {
        DimensionMember mem = DataUtils.getMeasureDimension(null, mm, "dimName");
        String dimMeasure = getSelectedItem(2);
        if (mem != null && dimMeasure != null) {
            qdr = new OlapQDR(mem.getDimMemberID());
            qdr.addDimMemberPair(mem.getDimMemberID(), dimMeasure);
        }
    }

    return qdr;
  }

  private boolean updateQDROperands(boolean fromStep) {
    boolean rtn = false;
    OlapQDR qdr = null, measureQ = null;
    CalcBuilderContext cbc = null;
    CalcStep step = null;
    CalcValue cv = null;

    cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (null == cbc)
      return rtn;

    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (null == step || !(step instanceof RelationshipIndexStep))
      return rtn;

    // When loading from the step, the stored base dimension member QDR is used; without one, the
    // panel starts from a copy of the current measure QDR. With neither, the method returns false
    // and the panel is left unchanged.
    if (fromStep) {
        cv = getOperandValue(step, 5);
        if (cv != null && cv.getType() == OlapQDR.class)
        qdr = (OlapQDR)cv.getValue();
        measureQ = getMeasureQDR(cbc.getMetadataManager());

        if (qdr == null && measureQ != null) {
             qdr = (OlapQDR)measureQ.clone();
        }

         if (qdr == null)
             return rtn;

         // set the time dimensions as filter dimensions of the dimension member panel
         if (measureQ != null) {
            try {
                Vector allowed = Utils.getTimeDimensions(cbc.getMetadataManager());
                m_dimensionMemberPanel.setFilterDimensions(allowed);
            }
            catch (MetadataManagerException e) {
              processException(new CalcBuilderException("BIB-15013", e));
            }
        }
        m_dimensionMemberPanel.setQDR(qdr);
        rtn = m_dimensionMemberPanel.updateData();
    }
    else {// from UI
        // When reading from the UI, the panel's QDR is stored as operand 5. A null QDR leaves the
        // step unchanged and returns false, which makes updateData return false.
        qdr = m_dimensionMemberPanel.getQDR();
        if (qdr != null) {
           cv = new CalcValue(qdr, OlapQDR.class);
           setOperandValue(step, 5, cv);
        }
        rtn = (qdr != null);
     }

    return rtn;
  }

  /****************************************************************
   * Process event inner classes start
   * **************************************************************
   */

  private class ComboListener implements ActionListener {

    public void actionPerformed(ActionEvent evt) {
      try {

        // Every exception from handling the event, including runtime ones, is caught and reported,
        // so it does not propagate out of the Swing event listener.
        processComboEvent(evt);
      }
      catch (Exception e) {
        processException(new CalcBuilderException("BIB-15013", e));
      }
    }
  }
}
