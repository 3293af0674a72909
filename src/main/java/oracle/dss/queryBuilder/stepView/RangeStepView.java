package oracle.dss.queryBuilder.stepView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.RangeStep;
import oracle.dss.selection.step.Step;

/**
 * Provides a UI to create an abstract or explicit range for field selection.
 * For example:
 * "Select time values between January 1999 and April 1999"
 */
public class RangeStepView  extends ConditionStepView {

  /**
   * Constant representing the start attribute
   */
  public static final String RANGE_START = "JAN 99";

  /**
   * Constant representing the end attribute
   */
  public static final String RANGE_END = "APRIL 99";

  /**
   * Resource String representing the start attribute
   */
  public static String m_strRangeStartValue;

  /**
   * Resource String representing the end attribute
   */
  public static String m_strRangeEndValue;

  private static Locale m_locale;
  private String m_rangeFormat;
  private static String m_strRangeOrder;


  /**
   * Constructs a <code>RangeStepView</code>
   * @param queryBuilder the associated <code>QueryBuilder</code>
   */
  public RangeStepView(QueryBuilder queryBuilder){
    super(queryBuilder);
    // Resource strings are static and shared by every instance, so they are reloaded only when
    // areResourcesUpdated reports otherwise. The locale is recorded after the reload, so a later
    // view with the same locale skips it.
    if(!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(),m_strRangeOrder)){
      updateResources();
      m_locale = m_queryBuilder.getLocale();
    }
    // The start field is registered before the end field.
    registerField(RANGE_START);
    registerField(RANGE_END);
  }


  /**
   * Updates the resource strings for the current locale
   */
  public static void updateResources(){
    m_strRangeOrder = QueryBuilder.getIntlString("orderRange");
    m_strRangeStartValue = QueryBuilder.getIntlString("strAbstractRangeFromVal");
    m_strRangeEndValue = QueryBuilder.getIntlString("strAbstractRangeToVal");
  }


  /**
   * Returns the options panel for this step.
   * @return always <code>null</code>
   */
  public JPanel getOptionsPnl(){
    // no options for this step
    return null;
  }


  /**
   * instantiates the controls needed to support this range step
   */
  protected void initConditionControls(){
    m_hierLevelComp = new HierLevelComponent(m_queryBuilder.getMetadataManager(), m_queryBuilder.getAvailableQueryAccess().getQueryAccess(), 0);
    m_hierLevelComp.setName("QueryBuilder_RangeStepView_Hierarchies_ComboBox");
    // The parent is set only when the container is a Frame or Dialog, so the cast to Window always
    // succeeds.
    if ((m_queryBuilder.getContainer() instanceof Frame) || (m_queryBuilder.getContainer() instanceof Dialog)){
      m_hierLevelComp.setParent((Window)m_queryBuilder.getContainer());
    }
    m_hierLevelComp.setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
    m_hierLevelComp.setHyperLink(true);
    m_hierLevelComp.addHierLevelListener(new LocalHierLevelListener());

    m_qdrEditPnl = new JPanel();
    // Zero rows lets the grid add rows as needed, in two columns.
    m_qdrEditPnl.setLayout(new GridLayout(0, 2));

    m_rangeStartEditor = new HyperLinkCombo();
    m_rangeStartEditor.setName("QueryBuilder_RangeStepView_StartValues_ComboBox");
    m_rangeEndEditor = new HyperLinkCombo();
    m_rangeEndEditor.setName("QueryBuilder_RangeStepView_EndValues_ComboBox");

    ComboListener cbListener = new ComboListener();
    m_rangeStartEditor.addItemListener(cbListener);
    m_rangeEndEditor.addItemListener(cbListener);

    registerControl(RANGE_START, m_rangeStartEditor);
    registerControl(RANGE_END, m_rangeEndEditor);

    registerControl("LEVEL", m_hierLevelComp);
  }


  /**
   * Returns the key to the order of the fields
   */
  protected String getConditionOrder(){
    // Holds null until updateResources has run.
    return m_strRangeOrder;
  }


  /**
   * Gets the description of the field that will appear in the description.
   * @param fieldName the key to the field name
   * @param step the <code>Step</code> creating its description
   */
  protected String getFieldDesc(String fieldName, Step step){

    String desc = null;
    RangeStep rangeStep = (RangeStep)step;

    if(fieldName.equals(RANGE_START)){
      String rangeStartValue = rangeStep.getRangeStartValue();
      if(rangeStartValue != null){
        DimensionMember dimMember = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                      rangeStep.getDimension(),
                                                      rangeStep.getHierarchy(),
                                                      rangeStartValue,
                                                      null,
                                                      m_queryBuilder.getDisplayMemberLabelType(),
                                                      m_queryBuilder.getQuery(),
                                                      m_queryBuilder.getMetadataManager(),
                                                      m_queryBuilder.getErrorHandler());
        // If the member cannot be resolved, the description for this field stays null.
        if(dimMember != null)
          desc = dimMember.toString();
      }
      else
        desc = m_strRangeStartValue;
    }
    else if(fieldName.equals(RANGE_END)){
      String rangeEndValue = rangeStep.getRangeEndValue();
      if(rangeEndValue != null){
        DimensionMember dimMember = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                      rangeStep.getDimension(),
                                                      rangeStep.getHierarchy(),
                                                      rangeEndValue,
                                                      null,
                                                      m_queryBuilder.getDisplayMemberLabelType(),
                                                      m_queryBuilder.getQuery(),
                                                      m_queryBuilder.getMetadataManager(),
                                                      m_queryBuilder.getErrorHandler());
        if(dimMember != null)
          desc = dimMember.toString();
      }
      else
        desc = m_strRangeEndValue;
    }
    else
      desc = super.getFieldDesc(fieldName, step);
    return desc;
  }


  /**
   * updates the screen controls for this range step
   */
  protected void updateControls(){
    super.updateControls();
     // Assumes this view's step is a RangeStep.
     RangeStep rangeStep = (RangeStep)m_step;
    // get values at the current level
    updateRangeValues(rangeStep, true);
  }


  /**
   * The range start and end editor controls need to be populated.
   * This is called after the step is created (creational mode).
   * This is also linked to the <code>Hierlevel</code> listener
   * which is fired when the level of the table on the left-hand side
   * of the window changes.
   */
  private void updateRangeValues(RangeStep rangeStep, boolean refreshEditors){

    String dimension = rangeStep.getDimension();
    String hierarchy = rangeStep.getHierarchy();

    Vector levels = rangeStep.getLevels();
    String currentLevelName = null;
    Vector dimMembers = null;
    // With null or empty levels, a null level name is passed to getValuesAtLevel.
    if((levels != null) && (levels.size() > 0)){
      currentLevelName = (String)levels.elementAt(0);
    }

    Vector members = m_queryBuilder.getQAUtil().getValuesAtLevel(m_queryBuilder.getAvailableQueryAccess(),
                                          dimension,
                                          hierarchy,
                                          currentLevelName,
                                          "value",
                                          10,
                                          false);
    // When no values come back, the editors and the step are left unchanged and no description is
    // generated.
    if(members != null){
      Vector ids = new Vector();
      // ids is built in the same order as members. Lines 253 and 264 use an index into ids to pick
      // from dimMembers, so getDimMembers must return its members in the order of the ids passed
      // in.
      for(Enumeration e=members.elements();e.hasMoreElements();)
        ids.addElement(((DimensionMember)e.nextElement()).getDimMemberID());
      // get fully-formed dimension members
      dimMembers = QueryBuilderUtils.getDimMembers(m_queryBuilder.getAvailableQueryAccess(),
                                      dimension,
                                      hierarchy,
                                      ids,
                                      null,
                                      m_queryBuilder.getDisplayMemberLabelType(),
                                      m_queryBuilder.getQuery(),
                                      m_queryBuilder.getMetadataManager(),
                                      m_queryBuilder.getErrorHandler());

      String rangeStartID = rangeStep.getRangeStartValue();
      String rangeEndID = rangeStep.getRangeEndValue();

      // either a DimensionMember or the abstract resource string
      Object rangeStartDimMember=null;
      Object rangeEndDimMember=null;

      // With abstract conditions enabled, an unset start shows the abstract resource label and the
      // step keeps a null start. Otherwise the start falls back to the first value at the level.
      if(m_queryBuilder.isAbstractConditionsEnabled() && (rangeStartID == null))
        rangeStartDimMember = m_strRangeStartValue;
      else{
        if((rangeStartID == null) ||
           !ids.contains(rangeStartID)){
          rangeStartID = (String)ids.elementAt(0);
          // The default is written back into the step so that the step, the combo and the
          // description all agree.
          rangeStep.setRangeStartValue(rangeStartID);
        }
        rangeStartDimMember = (DimensionMember)dimMembers.elementAt(ids.indexOf(rangeStartID));
      }

      if(m_queryBuilder.isAbstractConditionsEnabled() && (rangeEndID == null))
        rangeEndDimMember = m_strRangeEndValue;
      else{
        if((rangeEndID == null) ||
           !ids.contains(rangeEndID)){
          // The end falls back to the last value, so by default the range spans all fetched
          // values. For example, fetched ids A, B, C give start A and end C.
          rangeEndID = (String)ids.lastElement();
          rangeStep.setRangeEndValue(rangeEndID);
        }
        rangeEndDimMember = (DimensionMember)dimMembers.elementAt(ids.indexOf(rangeEndID));
      }

      if(refreshEditors){
        // The "more" entry is appended only after both members are looked up, so the ids indexes
        // above still match dimMembers. It is added before the clone so both lists get it.
        dimMembers.addElement(m_strMore);
        Vector rangeEndValues = dimMembers;
        if(m_queryBuilder.isAbstractConditionsEnabled()){
          // The end combo gets its own shallow copy, so each list can carry its own abstract label
          // at position 0.
          rangeEndValues = (Vector)dimMembers.clone();
          dimMembers.insertElementAt(m_strRangeStartValue, 0);
          rangeEndValues.insertElementAt(m_strRangeEndValue, 0);
        }

        m_rangeStartEditor.setItems(dimMembers);
        m_rangeEndEditor.setItems(rangeEndValues);

        m_rangeStartEditor.setSelectedItemSilently(rangeStartDimMember);
        m_rangeEndEditor.setSelectedItemSilently(rangeEndDimMember);

        if(rangeStartDimMember != null)
          updateFieldDesc(RANGE_START, rangeStartDimMember.toString());
        if(rangeEndDimMember != null)
          updateFieldDesc(RANGE_END, rangeEndDimMember.toString());
      }
      // updates the description panel
      generateDesc(rangeStep);
    }
  }


  /**
   * Gets the description of this step.  Will be used to display in the
   * upper right-hand corner of the query builder screen.
   * @return the description
   */
  protected String getStepDescription(){
    return QueryBuilder.getIntlString("introRangeDlg");
  }

  /**
   * Combo box holding the start value of the range
   */
  private HyperLinkCombo m_rangeStartEditor;

  /**
   * Combo box holding the end value of the range
   */
  private HyperLinkCombo m_rangeEndEditor;


  /**
   * Listens to the two combo boxes which represent the
   * start and end value of the range
   */
  private class ComboListener implements ItemListener{

    /**
     * called when a field's value is selected
     */
    public void itemStateChanged(ItemEvent e){
      // Only SELECTED is handled, so the DESELECTED event of a change is ignored and each change
      // is handled once.
      if(e.getStateChange() == ItemEvent.SELECTED){
        HyperLinkCombo hyperLinkCombo = (HyperLinkCombo)e.getSource();
        Object selectedItem = e.getItem();
        // Non-member items, such as the abstract label or the "more" entry, leave the step's start
        // and end values unchanged.
        if(selectedItem instanceof DimensionMember){
          if(hyperLinkCombo.equals(m_rangeStartEditor)){
              String rangeStartValue = ((DimensionMember)selectedItem).getDimMemberID();
              RangeStep rangeStep = (RangeStep)m_step;
              rangeStep.setRangeStartValue(rangeStartValue);
              updateFieldDesc(RANGE_START, selectedItem.toString());
          }
          else if(hyperLinkCombo.equals(m_rangeEndEditor)){
            String rangeEndValue = ((DimensionMember)selectedItem).getDimMemberID();
            RangeStep rangeStep = (RangeStep)m_step;
            rangeStep.setRangeEndValue(rangeEndValue);
            updateFieldDesc(RANGE_END, selectedItem.toString());
          }
        }
        // The description is regenerated only for hyperlink combos.
        if(hyperLinkCombo.isHyperLink()){
          generateDesc();
        }
      }
    }
  }

  /**
   * Updates the <code>Step</code> that will associated with the current condition.
   * The default <code>Step</code> for this type of
   * condition will be active on the window. This method
   * sets the hierarchy and level of the <code>Step</code>.
   * @param hierLevelEvent the event
   * @param conditionStep the <code>Step</code> associated with
   * the active condition
   */
  public void updateStepHierLevel(HierLevelEvent hierLevelEvent, ConditionStep conditionStep){
    conditionStep.setHierarchy(hierLevelEvent.getHierarchy());
    Vector levels = hierLevelEvent.getLevels();
    // only the first level is used
    if((levels != null) && (levels.size() > 0)){
      Vector alterations = new Vector();
      alterations.addElement(levels.elementAt(0));
      conditionStep.setLevels(alterations);
    }
    // the step being passed in may not be the step associated with this view
    boolean refreshEditors = conditionStep.equals(m_step) ? true : false;
    updateRangeValues((RangeStep)conditionStep, refreshEditors);
  }


  /**
   * Responsible for the initialization of the range controls
   * (the two combo boxes which represent the start and end
   * values of the range).
   */
  private class LocalHierLevelListener implements HierLevelListener{
    /**
     * Fired when the level of the table on the left-hand side
     * of the screen is changed.
     */
    public void hierLevelChanged(HierLevelEvent hierLevelEvent){
      updateRangeValues((RangeStep)m_step, true);
    }
  }
}
