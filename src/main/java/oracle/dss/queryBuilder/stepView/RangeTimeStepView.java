/*
 * Edits a range-time condition step: a count of values, a time level, one of four operators and a
 * reference member. The constructor loads the shared localized labels when areResourcesUpdated
 * reports them stale for the builder's locale, then registers the four field keys.
 * initConditionControls builds one editor per key and registers it under that key. updateControls
 * copies the step's values into those editors and into the field descriptions. The combo, focus,
 * key and hierarchy listeners write user edits back into the shared m_step and regenerate the step
 * description.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.gui.BIJOptionPane;

public class RangeTimeStepView extends ConditionStepView  
{
  /**
   * Localized labels shared by every instance; they stay null until updateResources fills them.
   */
  private static String m_strRangeTimeOrder;
  private static String m_strStartWith;
  private static String m_strEndWith;
  private static String m_strBefore;
  private static String m_strAfter;

  /**
   * The four constants serve only as field keys for registerField, registerControl,
   * updateFieldDesc and the dispatch in getFieldDesc, which compares them with equals.
   */
  public final static String NUM_VALUES = "6";
  public final static String TIME_LEVEL = "MONTHS";
  public final static String OPERATOR = "STARTING WITH";
  public final static String REF_VALUE  = "FEB 99";

  /**
   * Operator labels indexed by operator type. getFieldDesc reads them as m_opItems[operatorType],
   * and ComboListener passes the combo's selected index to setOperatorType, so the array order
   * must match the step's operator numbering.
   */
  private static String [] m_opItems;

  private HyperLinkField m_numberEditor;  
  private NumberTextField m_numberField; 
  private HyperLinkCombo m_opEditor;
  private HyperLinkCombo m_refValEditor;
  /**
   * Locale the static labels were last loaded for; it is null before any instance has loaded them.
   */
  private static Locale m_locale = null;

  public RangeTimeStepView(QueryBuilder queryBuilder)
  {
    super(queryBuilder);
    
    // Resources are refreshed before the fields are registered, so the controls later built from
    // m_opItems see the current locale's labels.
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strRangeTimeOrder))
    {
      updateResources();
      // Recorded only after a reload, so the next instance compares against the locale the labels
      // actually came from.
      m_locale = m_queryBuilder.getLocale();
    }
    registerField(NUM_VALUES);
    registerField(TIME_LEVEL);
    registerField(OPERATOR);
    registerField(REF_VALUE);
  }

  /**
   * Updates all of the static resources.
   */
  public static void updateResources()
  {  
    m_strRangeTimeOrder = QueryBuilder.getIntlString("orderRangeTime");
    m_strStartWith = QueryBuilder.getIntlString("rangeTimeOp0");
    m_strEndWith = QueryBuilder.getIntlString("rangeTimeOp1");
    m_strBefore = QueryBuilder.getIntlString("rangeTimeOp2");
    m_strAfter = QueryBuilder.getIntlString("rangeTimeOp3");

    // The order here fixes the index of each operator: start with 0, end with 1, before 2, after
    // 3.
    m_opItems = new String[] { m_strStartWith,  m_strEndWith, m_strBefore,  m_strAfter};

  }

  /** Returns false if the step edited in the dialog is not valid. On
      failure, the appropriate error message is displayed and the
      number field receives the focus.
   */
  protected boolean validate()
  {
    // Base validation runs first; the number check is reached only when it passes.
    if (!super.validate())
      return false;

    // validateNumber returns an empty string when the field holds a number, and a localized
    // message otherwise.
    String message = validateNumber();
    if (message.length() > 0)
    {
      BIJOptionPane.showMessageDialog(m_stepEditDlg,
                                      message,
                                      m_queryBuilder.getTitle(),
                                      JOptionPane.WARNING_MESSAGE); 
      // Focus goes back to the wrapped number field so the user can correct the value at once.
      m_numberEditor.getEditor().requestFocus();
      return false;
    }
    return true;
  }

  /** Range time steps do not have an options panel.
   *  @return null.
   */
  public JPanel getOptionsPnl()
  {
    return null;
  }

  /** See base class for signature and specification.
   */
  protected String getConditionOrder()
  {
    return m_strRangeTimeOrder;
  }

  /** see base class for signature and specification.
   */
  protected String getMediumStepOrder()
  {
    return m_mediumCondNoLevelOrder;
  }

  /** see base class for signature and specification.
   */
  protected String getLongStepOrder()
  {
    return m_longCondNoLevelOrder;
  }

  /** see base class for signature and specification.
   */
  protected String getStepDescription()
  {
    return QueryBuilder.getIntlString("introRangeTimeDlg");
  }
  
  /**
    creates all of the fields for the base class.
  */
  protected void initConditionControls()
  {
    // Component for time level.
    m_hierLevelComp = new HierLevelComponent
                             (m_queryBuilder.getMetadataManager(),
                              m_queryBuilder.getAvailableQueryAccess().getQueryAccess(),
                              0);


    m_hierLevelComp.setName("QueryBuilder_RangeTimeStepView_Hierarchies_ComboBox");
    // A parent window is given only when the container is a Frame or Dialog; otherwise the
    // component keeps its default parent.
    if ((m_queryBuilder.getContainer() instanceof Frame) ||
        (m_queryBuilder.getContainer() instanceof Dialog))
      m_hierLevelComp.setParent((Window)m_queryBuilder.getContainer());
    m_hierLevelComp.setDisplayLabelType(m_queryBuilder.
                                      getDisplayLabelType());
    m_hierLevelComp.setHyperLink(true); 
    // Level changes from this component arrive in updateLevelDesc through LocalHierLevelListener.
    m_hierLevelComp.addHierLevelListener(new LocalHierLevelListener());
    m_hierLevelComp.setAllVisible(false);


    // One instance of each listener is shared; ComboListener tells the operator combo and the
    // reference combo apart by event source.
    ComboListener comboListener = new ComboListener();
    FieldListener fieldListener = new FieldListener();


    // Number, operation, and reference value fields:
    m_numberEditor = new HyperLinkField()
      {
         // The hyperlink field accepts its content only when validateNumber finds a number, so an
         // empty field fails.
         protected boolean validateField()
         {
           String message = validateNumber();
           return (message.length() == 0);
         }
      };
    m_numberEditor.setName("QueryBuilder_RangeTimeStepView_Number_TextField");    
    m_numberEditor.addFieldFocusListener(fieldListener);
    m_numberEditor.setLocale(m_queryBuilder.getLocale());

    m_numberField = new NumberTextField(5);
    m_numberField.setName("QueryBuilder_RangeTimeStepView_Number_NumberTextField");    
    m_numberField.setLocale(m_queryBuilder.getLocale());

    // Integer data type makes getNumber return an Integer, which FieldListener casts without a
    // check.
    m_numberField.setDataType(Integer.class);
    // KeyListener here is the inner class below, not the java.awt.event interface, which this file
    // does not import.
    m_numberField.addKeyListener(new KeyListener());

    // validateNumber reads the number through getEditor, so the NumberTextField must be installed
    // as this field's editor.
    m_numberEditor.setEditor(m_numberField);
  
    m_opEditor = new HyperLinkCombo();
    m_opEditor.setName("QueryBuilder_RangeTimeStepView_Operators_ComboBox");
    // Relies on updateResources having filled m_opItems; the constructor does that when the labels
    // are stale.
    m_opEditor.setItems(m_opItems);
    m_opEditor.addItemListener(comboListener);


    m_refValEditor = new HyperLinkCombo();
    m_refValEditor.setName("QueryBuilder_RangeTimeStepView_RefValues_ComboBox");
    m_refValEditor.addItemListener(comboListener);

    // Registered under the same keys the constructor passed to registerField.
    registerControl(NUM_VALUES, m_numberEditor);
    registerControl(TIME_LEVEL, m_hierLevelComp);
    registerControl(OPERATOR, m_opEditor);
    registerControl(REF_VALUE, m_refValEditor);
  }

  protected void updateControls()
  {
    // Base controls are updated first, then the four fields of this step.
    super.updateControls();
    // update the controls of this step
    String numVal = getFieldDesc(NUM_VALUES, m_step);
    m_numberEditor.setText(numVal);
    updateFieldDesc(NUM_VALUES, numVal);

    // The level description is taken from the hierarchy component's current item, not read from
    // the step.
    updateFieldDesc(TIME_LEVEL, m_hierLevelComp.getSelectedItem().toString());
    
    String op = getFieldDesc(OPERATOR, m_step);
    // Set silently so ComboListener does not react and write the same operator back into the step.
    m_opEditor.setSelectedItemSilently(op);
    updateFieldDesc(OPERATOR, op);

    // true reloads the reference combo's item list as well as its selection.
    updateRefValue((RangeTimeStep) m_step, true);
    
  }

  /** Reimplemented from base class. Returns a Localizable string
   *  representation of the step field
   *  specified by the field value.
   *  @param fieldName the name of the field (see the static members).
   *  @param step the condition step for the dialog.
   *  @return the Localizable String for the field value.
   */
  protected String getFieldDesc(String fieldName, Step step)
  {
    // Stays null when the value is absent, the operator type is out of range or the member cannot
    // be found.
    String fieldVal = null;

    RangeTimeStep ltStep = (RangeTimeStep) step;

    if (fieldName.equals(NUM_VALUES))
    {
      Integer val = ltStep.getNumValues();
      if (val != null)
      {
        fieldVal = val.toString();
      }
    }
    else if (fieldName.equals(TIME_LEVEL))
    {
       fieldVal = HierLevelComponent.getLevelsDescription(ltStep,
                                                          m_queryBuilder.getDisplayLabelType(),
                                                          m_queryBuilder.getMetadataManager());
     }
    else if (fieldName.equals(OPERATOR))
    {
      int operatorType = ltStep.getOperatorType();
      // Types outside the label array yield null; for example, type 2 gives m_opItems[2], the
      // before label, while type 4 gives null.
      if (operatorType < m_opItems.length )
      {
        fieldVal = m_opItems[operatorType];
      }
    }
    else if (fieldName.equals(REF_VALUE))
    {   
      String refValID = ltStep.getRefValue();
      // The member lookup needs the stored level name together with the member ID.
      String levelName = ltStep.getRefValueLevel();
      if (refValID != null)
      {       
       DimensionMember dimMember = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                         ltStep.getDimension(),
                                                         ltStep.getHierarchy(),
                                                         refValID,
                                                         levelName,
                                                         m_queryBuilder.getDisplayMemberLabelType(),
                                                         m_queryBuilder.getQuery(),
                                                         m_queryBuilder.getMetadataManager(),
                                                         m_queryBuilder.getErrorHandler());

        if (dimMember != null)
        {          
          fieldVal = dimMember.toString();
        }
      }
    }
    else
      fieldVal = super.getFieldDesc(fieldName, step); 

    return  fieldVal;
  }

  /**
     Gets the dimMember corresponding to the current reference
     value and loads the list of reference values for the step.
     @param ltStep the RangeTimeStep.
     @param refreshEditor whether the reference value combo is reloaded.
  */
  private void updateRefValue(RangeTimeStep ltStep, boolean refreshEditor)
  {
    String dim = ltStep.getDimension();
    String hier = ltStep.getHierarchy();

    // Only the first level of the step is used as the time level; without levels it stays null.
    Vector levels =  ltStep.getLevels();
    String timeLevel = null;
    if (levels != null && levels.size() > 0)
      timeLevel = (String) levels.elementAt(0);
    String displayType = m_queryBuilder.getDisplayMemberLabelType();
      // The candidate reference values are members of the step's dimension and hierarchy at that
      // time level.
      Vector refVals = m_queryBuilder.getQAUtil().getValuesAtLevel(m_queryBuilder.getAvailableQueryAccess(),
                                                        dim, hier, timeLevel, displayType, 10, false);

    
     // When no values come back, neither the combo nor the description is touched.
     if (refVals != null)
     {
       // IDs are collected so the step's current member can be checked against the fetched list.
       Vector refIDs = new Vector();

      for (Enumeration e = refVals.elements(); e.hasMoreElements();)
      {
        Object refVal = e.nextElement();
        if (refVal != null && (refVal instanceof DimensionMember))
          refIDs.addElement(((DimensionMember) refVal).getDimMemberID());
      }


    // Set selected item
      String refValID = ltStep.getRefValue();
      String levelName = ltStep.getRefValueLevel();
      // A step with no reference value takes the ID and level of the first fetched member, so a
      // new step always starts with a concrete reference.
      if (refValID == null && refIDs.size() > 0)
      {
        refValID = (String) refIDs.elementAt(0);
        ltStep.setRefValue(refValID);
        ltStep.setRefValueLevel(((DimensionMember)refVals.elementAt(0)).getLevelName());
      }
      DimensionMember dimMember = (refValID == null) ? null : QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                        dim, hier, refValID, levelName, 
                                                         m_queryBuilder.getDisplayMemberLabelType(),
                                                         m_queryBuilder.getQuery(),
                                                         m_queryBuilder.getMetadataManager(),
                                                         m_queryBuilder.getErrorHandler());
      // A current member missing from the fetched list is put first, so the combo can still show
      // it as selected.
      if (dimMember != null && !refIDs.contains(refValID))
        refVals.insertElementAt(dimMember, 0);

      if (refreshEditor)
      {
        // The "More" entry is appended at most once; choosing it opens the member dialog in
        // ComboListener.
        if (refVals.contains(StepView.m_strMore) == false)
        {
            refVals.addElement(StepView.m_strMore);
        }
        m_refValEditor.setItems(refVals);
        int count = m_refValEditor.getModel().getSize();
        // Row count equals item count, so the whole list drops down without scrolling.
        m_refValEditor.setMaximumRowCount(count);
        m_refValEditor.setSelectedItem(dimMember);
      }
      // The description is regenerated whether or not the editor was reloaded.
      generateDesc(ltStep);
    }
  }

  /** Returns the Localized String to be displayed as the title
      for this dialog.
      @return the title of the dialog.
  */
  protected String getTitleForDlg()
  {
    return QueryBuilder.getIntlString("titleRangeTimeDlg");
  }

  /** Returns whether the level fields of this step
      should occur internally (within a string helper
      method) or externally as separate controls.
      @return true if the level is contained within a string.
   */
  protected boolean isLevelOutsideStep()
  {
    // false keeps the level inside the step's text rather than as a separate control.
    return false;
  }

  /**
     Listener for combo boxes.
  */
  private class ComboListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      // Only selection events are handled; the paired deselection events are ignored.
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        HyperLinkCombo combo = (HyperLinkCombo) e.getSource();
        Object item = e.getItem();
        // For the operator combo this index is the operator type, given the m_opItems order.
        int index = combo.getSelectedIndex();
        if (combo.equals(m_opEditor))
        {
          try
          {
             ((RangeTimeStep) m_step).setOperatorType(index);
          }
          catch(InvalidStepArgException exc)
          {
            // An invalid operator is only printed; the description below is still updated with the
            // chosen label.
            System.out.println(exc);
          }
          updateFieldDesc(OPERATOR, item.toString());
        }
        // Reference value combo.
        else if (combo.equals(m_refValEditor))
        {
          // Choosing a member stores both its ID and its level, which getFieldDesc later needs for
          // the lookup.
          if (item instanceof DimensionMember)
          {
            // Set the reference value.
            ((RangeTimeStep) m_step).setRefValue(((DimensionMember)item).getDimMemberID());
            ((RangeTimeStep) m_step).setRefValueLevel(((DimensionMember)item).getLevelName());

            updateFieldDesc(REF_VALUE, item.toString());
          }
          else if (item.toString().equals(StepView.m_strMore))
          {
            // Wait cursor covers building the dialog; it is reset after the dialog closes.
            Utils.setParentWindowCursor(combo,
                                                 Cursor.WAIT_CURSOR);
            // A separate query access is created for the dialog and released once the dialog has
            // closed.
            QueryAccessUtilities qaUtil =  new QueryAccessUtilities(m_queryBuilder.getQueryContext().createQueryAccess(),
                                                                    null, m_queryBuilder.getErrorHandler());
            QueryAccessDimensionModel model =     new QueryAccessDimensionModel(qaUtil,
                                                                m_step.getDimension(),
                                                                m_step.getHierarchy(),
                                                                m_queryBuilder.getMetadataManager(),
                                                                false); // No members
            Vector selected;
            DimensionListDialog dialog;
            
            // The dialog's owner follows the container type; without a Dialog or Frame it is
            // created with no owner.
            if (m_queryBuilder.getContainer() instanceof Dialog)
            {
              dialog = new DimensionListDialog((Dialog) m_queryBuilder.getContainer(),
                                                              model, combo,
                                                              true);
            }
            else if (m_queryBuilder.getContainer() instanceof Frame)
            {
              dialog = new DimensionListDialog((Frame) m_queryBuilder.getContainer(),
                                                              model, combo,
                                                              true);
            }
            else
            {
              // No parent - Backup plan
              dialog = new DimensionListDialog((Frame) null,
                                                              model, combo,
                                                              true);
            }
            dialog.setHelpProvider(m_queryBuilder.getHelpProvider());
            dialog.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());

            dialog.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
            
            dialog.getDimensionListPanel().getHierLevelComponent().
              setDisplayLabelType(m_queryBuilder.getDisplayLabelType());

            dialog.setLocale(m_queryBuilder.getLocale());

            selected = new Vector();
            // The step's current reference value is preselected in the dialog's list.
            selected.add(((RangeTimeStep)m_step).getRefValue());
           
            if (selected != null)
              dialog.getDimensionListPanel().setSelectedItems(selected);

            // Single selection, because a step holds exactly one reference value.
            dialog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // A return of 0 is taken as acceptance; any other result restores the combo's previous
            // selection.
            if (dialog.display() == 0)
            {
              String memID = dialog.
                                getSelectedMemberUsingDataAccess(model.
                                                                 getDataAccess());
              String levelName = dialog.
                                getSelectedMemberUsingDataAccess(model.
                                                                 getDataAccess(), 
                                                                 "levelName");

              // A null ID, such as nothing picked, leaves the combo and the step unchanged.
              if (memID != null)
              {
                DimensionMember dimMember = QueryBuilderUtils.
                                          getDimMember(m_queryBuilder.
                                                       getAvailableQueryAccess(),
                                                       m_step.getDimension(),
                                                       m_step.getHierarchy(),
                                                       memID,
                                                       levelName,
                                                       m_queryBuilder.
                                                       getDisplayMemberLabelType(),
                                                       m_queryBuilder.
                                                       getQuery(),
                                                       m_queryBuilder.
                                                       getMetadataManager(),
                                                       m_queryBuilder.
                                                       getErrorHandler());
                
                if (dimMember != null)
                {
                  // The chosen member is inserted at the front only if absent, then selected by
                  // its index in the combo.
                  if (Utils.indexOf(combo, dimMember) == -1)
                    combo.insertItemAt(dimMember, 0);
                  combo.setSelectedIndex(Utils.indexOf(combo, dimMember));
                }
              }
            }
            else
            {
              combo.restore();
            }
            qaUtil.getQueryAccess().release();
            Utils.setParentWindowCursor(combo, Cursor.DEFAULT_CURSOR);
          }
        }


        // Hyperlink-style combos show the step text, so it is regenerated after any handled
        // selection.
        if (combo.isHyperLink())
          generateDesc();
      }

    }
  }
  /**
     Listener for the numerical field.
  */
  private class FieldListener extends FocusAdapter
  {
    public void focusLost(FocusEvent e)
    {
      // Only a field that holds a number is written into the step; an empty field leaves the
      // step's count unchanged.
      String message = validateNumber();
      if (message.length() == 0)
      {    
        // Cast relies on the Integer data type set in initConditionControls.
        Integer val = (Integer) ((NumberTextField) e.getSource()).getNumber();
        if (val != null)
        {
          // Set the value of the step.
          ((RangeTimeStep) m_step).setNumValues(val);
          updateFieldDesc(NUM_VALUES, val.toString());
          generateDesc();
        }
      }
    }
  }

  /**
     Processes the HierLevelEvent from the hierarchy combo and
     updates the given ConditionStep with its hierarchy and top level.
     @param evt the HierLevelEvent from the combo.
     @param cStep the ConditionStep to update.
  */
  public void updateStepHierLevel(HierLevelEvent evt, ConditionStep cStep)
  {
    // The hierarchy is always updated, but the levels only when the event carries at least one,
    // and then only the first (top) level is kept.
    cStep.setHierarchy(evt.getHierarchy());
    Vector levels = evt.getLevels();
    if (levels != null && levels.size() > 0)
    {
      Vector level = new Vector();
      // add the top level
      level.addElement(levels.elementAt(0));
      cStep.setLevels(level);
    }
    
    // For the step being edited the component and level text are updated; for any other step only
    // its description is regenerated.
    if (cStep.equals(m_step))
    {
      m_hierLevelComp.setConditionStep(cStep);
      updateLevelDesc(evt); 
    }
    else
      generateDesc(cStep);
  }
                 
  /**
     updates the text for level shown based on the HierLevelEvent.
     @param evt The HierLevelEvent
  */
  private void updateLevelDesc(HierLevelEvent evt)
  {
    // The level counts as user-modified only when the change came from a showing component.
    if (((HierLevelComponent) evt.getSource()).isShowing())
    {
      // The levels were modified since not done internally.
      ((ConditionStep) m_step).setLevelModified(true);
    }

    String levelDesc = null;
    Vector levelDescs = evt.getLevelDisplayNames();
    // Only the first display name is used, matching the single level kept in the step.
    if (levelDescs != null && levelDescs.size() > 0)
      levelDesc = (String)(levelDescs.elementAt(0));
    updateFieldDesc(TIME_LEVEL,levelDesc); 
    generateDesc();
    // The enabled checkbox mirrors the step, and can be toggled only while the step is valid.
    m_chkEnabled.setSelected(m_step.isEnabled());
    m_chkEnabled.setEnabled(m_step.isValid());
  }

  /**
     local HierLevelListener that updates the level
     description when a change event occurs
     in the HierLevelComponent.
  */
  private class LocalHierLevelListener implements HierLevelListener
  {
    public void hierLevelChanged(HierLevelEvent evt)
    {
      updateLevelDesc(evt); 
    }
  }

   /* Key adapter to handle numeric validation for
      the numerical field when Enter is pressed.
   */
  private class KeyListener extends KeyAdapter
  {
     public void keyPressed(KeyEvent e)
     {
       // Checked only on Enter while the field is in hyperlink mode.
       if (m_numberEditor.isHyperLink() &&
           e.getKeyCode() == KeyEvent.VK_ENTER) 
       {
         String message = validateNumber();
         if (message.length() > 0)
         { 
           Component parent = null;
           // The warning gets the container as parent only when it is a Component; otherwise it
           // has no parent.
           if (m_queryBuilder.getContainer() instanceof Component)
             parent = (Component)  m_queryBuilder.getContainer();
           
           BIJOptionPane.showMessageDialog(parent,
                                           message,
                                           m_queryBuilder.getTitle(),
                                           JOptionPane.WARNING_MESSAGE); 
           // Consuming Enter keeps the invalid value from being accepted by the field.
           e.consume();
         }
       }
     }
  }

  /** Checks the number value for the dialog.
      @return a non-empty String if an error occurred.   
  */
  private String validateNumber()
  { 
    // Check for empty number field.
    String message = "";
    // Only a NumberTextField editor is checked; any other editor yields an empty message.
    Component nfComp = m_numberEditor.getEditor();
    if (nfComp instanceof NumberTextField)
    {
       if (((NumberTextField) nfComp).getNumber() == null)
         message =  QueryBuilder.getIntlString("ENTER_NUMBER"); 
    }
    return message;
  }

}
