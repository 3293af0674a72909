package oracle.dss.queryBuilder.stepView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.ObjectCache;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;

/**
 * This is the abstract base class for those step views that involve
 * an abstraction - e.g. the current selection of a level.
 */
public abstract class BasicFamilyStepView extends ConditionStepView
{
  /**
   * Field key for the values combo, used with registerField, registerControl and updateFieldDesc.
   */
  public final static String FAMILY_VALUES = "TV";       // @translatable


  // Holds the optional controls to display in the options panel
  protected JPanel m_optionsPnl = null;
  // Includes values in abstract condition
  protected JCheckBox m_chkIncludeValues;
  // Combo box for choosing values to include in the condition
  protected HyperLinkCombo m_familyValuesEditor;
  protected Vector m_familyValueIDs = null;
  protected Vector m_familyValueNames = null;

  /**
   * Static cache shared by all family views. m_currentSelection doubles as the "strings loaded"
   * marker in the constructor check.
   */
  private static Locale m_locale;
  protected static String m_currentSelection; //@translatable
  protected static String m_titleOptions;
  protected static String m_includeValues;
  protected static String m_strFamilyValue;      // @translatable
  protected static MessageFormat m_includeFormat;

  /**
   * Placeholder item used when a single stored value cannot be resolved to a member. The combo
   * listener removes it once any other item is selected.
   */
  private static String m_strNull = "null";

  public BasicFamilyStepView(QueryBuilder queryBuilder)
  {
    super(queryBuilder);

    // Re-evaluate translatable string resources (if necessary)
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(),
                             m_currentSelection))
    {
      updateResources();

      //The cached locale is now the passed in locale
      m_locale = m_queryBuilder.getLocale();
    }

    registerField(FAMILY_VALUES);
  }


  /**
   * Update the cached string resources.
   */
  public static void updateResources()
  {
    m_currentSelection = QueryBuilder.getIntlString("strCurrentSelection");
    
    m_includeValues = QueryBuilder.getIntlString("strInclude");
    // The format gets the text without its mnemonic marker, so the marker never shows in the
    // checkbox label. The raw text is kept in m_includeValues for the mnemonic key at
    // createOptionsPnl.
    m_includeFormat = new MessageFormat(StringUtils.stripMnemonic(m_includeValues));
    m_titleOptions = QueryBuilder.getIntlString("titleOptions");
    m_strFamilyValue = QueryBuilder.getIntlString("strAbstractFamilyValue"); // @translatable
  }


  /**
   * Get the panel that holds controls for the options controls for this step
   * type.
   *
   * @return The panel containing the options controls or null if there are
   * no options controls.
   */
  public JPanel getOptionsPnl()
  {
    return m_optionsPnl;
  }


  /**
   * Initialize controls that apply to the 'condition' part of a 'condition'
   * step. Adds the combo box of family values and the options panel.
   */
  protected void initConditionControls()
  {
    super.initConditionControls();

    // Initialize the combo box with values
    m_familyValuesEditor = new HyperLinkCombo();
    m_familyValuesEditor.setName("QueryBuilder_BasicFamilyStepView_Values_ComboBox");
    m_familyValuesEditor.addItemListener(new ComboListener());
    registerControl(FAMILY_VALUES, m_familyValuesEditor);

    createOptionsPnl();
  }



  /**
   * Update condition controls that change on step-by-step basis.
   * By default values and levels components are updated.
   */
  protected void updateControls()
  {
    super.updateControls();

    // Depending on the mode we want this control enabled
    if (isHierarchyControlVisible(m_intMode))
    {
      m_hierLevelComp.setHierarchyEnabled(true);
    }
    else
    {
      m_hierLevelComp.setHierarchyEnabled(false);
    }

    // Combo box with values to include in the condition
    updateValuesEditorItems();

    // Initialize it with current options
    updateOptions();
  }


  /**
   * Rebuilds the combo items in this order: [abstract value], current selection, [stored
   * value(s)], More. For example, with abstractions enabled and no values the items are [abstract,
   * current, More], and "current" is selected. With one resolved value they are [current, member,
   * More], and the member is selected.
   */
  private void updateValuesEditorItems()
  {
    // Get the context of the step view
    String selectedDimension = m_step.getDimension();
    String selectedHierarchy = m_step.getHierarchy();
    Vector familyValues = ((BasicFamilyStep) m_step).getFamilyValues();
    Vector familyValuesLevels = ((BasicFamilyStep) m_step).getFamilyValuesLevels();

    Object selectedObject = null;

    // Abstract value shown at the top of the list
    String propValue = null;
    
    // Add value at top of list to reflect abstraction
    Vector items = new Vector();
    
    // The abstract entry is added only when the value list is null. An empty list gets no abstract
    // entry, yet getFieldDesc still describes it as the abstract value.
    if (m_queryBuilder.isAbstractConditionsEnabled() &&
        familyValues == null)
    {
      propValue = m_strFamilyValue;
      items.addElement(propValue);
    }

    // Add value for current selection                                     
    items.addElement(m_currentSelection);
    // An empty list is treated like null here: nothing is inserted and the current selection is
    // selected.
    if (familyValues != null && familyValues.size() > 0)
    {
     // Add the display labels to the desc if there are values set for the step
      if (familyValues.size() == 1)
      {
        // This is a single value
        String propName = (String) familyValues.firstElement();

        //There could be only one level, but that doesn't mean there could only be
        //one family value.  Don't be fooled.
        String levelID = null;
        // The level list may be null or empty. In that case the lookup is done with a null level.
        if ((familyValuesLevels != null) && (familyValuesLevels.size() > 0))
        {
          levelID = (String) familyValuesLevels.firstElement();
        }

        DimensionMember propDimMember = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                                       selectedDimension,
                                                                       selectedHierarchy,
                                                                       propName,
                                                                       levelID,
                                                                       m_queryBuilder.getDisplayMemberLabelType(),
                                                                       m_queryBuilder.getQuery(),
                                                                       m_queryBuilder.getMetadataManager(),
                                                                       m_queryBuilder.getErrorHandler());
        // Add the current value to the values combo box
        if(propDimMember != null)
          selectedObject = new DimensionMember(propName, propDimMember.toString(), propDimMember.getHierarchyID(),
                                               propDimMember.getLevelID(), propDimMember.getLevelName());
      }
      else
      {
        // There are multiple values so display them as comma delimited list
        // The use of the MemberStep for getting the members is made so that
        // it displays exactly like the search condition in the
        // members dialog.
        MemberStep ms = new MemberStep(selectedDimension, familyValues);
        ms.setLevels(familyValuesLevels);
        ms.setHierarchy(m_step.getHierarchy());
        String memberstring = MemberStepView.getMembersAsString(m_queryBuilder, ms);

        // Wraps the MemberStep so the listener can get back its members and levels when this entry
        // is picked.
        selectedObject = new ObjectCache(ms, memberstring);
      }
      // A single value that did not resolve leaves selectedObject null, so the placeholder is
      // shown and selected instead.
      if (selectedObject == null) selectedObject = m_strNull;
      // Index 1 is directly after the current selection, because the abstract entry is never
      // present when values are non-null.
      items.insertElementAt (selectedObject, 1);
    }
    else
    {
      // No need to add the members string because it is already in the combo box
      selectedObject = m_currentSelection;
    }

    // Add 'More' at bottom of list
    items.addElement(m_strMore);

    // Add the new set of values to the list
    m_familyValuesEditor.setItems(items);

    String valuesDesc = new String();
    if (selectedObject != null)
      valuesDesc = selectedObject.toString();

    // Set the current value to the one the user set for this step
    m_familyValuesEditor.setSelectedItem(selectedObject);

    // Set the description text for the step
    updateFieldDesc(FAMILY_VALUES, valuesDesc);
  }


  /**
   * Initializes the step editor dlg. Called on the first creation of a
   * dlg and immediately after a change in step type.
   */
  protected void updateStepEditDlg()
  {
    super.updateStepEditDlg();

    // Add the options panel to the step editor
    m_stepEditDlg.addOptions(m_optionsPnl);
  }


  /**
   * Any control on a step that is not a BasicFamilyStep fails at the cast, not only FAMILY_VALUES.
   */
  protected String getFieldDesc(String control, Step step)
  {
    String strValue=null;
    BasicFamilyStep familyStep = (BasicFamilyStep) step;
    if (control.equals(FAMILY_VALUES))
    {
       // Depending on the set of values and flags on the step, return dsec
       String dimension = step.getDimension();
       String hierarchy = step.getHierarchy();
       Vector values = familyStep.getFamilyValues();
       Vector levels = familyStep.getFamilyValuesLevels();
       // A non-empty value list gives up to the resolved display names. Otherwise the text is the
       // abstract label when abstractions are enabled, else the current selection text.
       if (values != null && values.size() > 0)
       {
         // Look up the display members for the values
         Vector vDispNames = QueryBuilderUtils.getDimMembers(m_queryBuilder.getAvailableQueryAccess(),
                                                             dimension, hierarchy, 
                                                             values, levels,
                                                             m_queryBuilder.getDisplayMemberLabelType(),
                                                             m_queryBuilder.getQuery(),
                                                             m_queryBuilder.getMetadataManager(),
                                                             m_queryBuilder.getErrorHandler());

       // Use the vector to get a comma-delimited string
       strValue = DataUtils.getCommaDelimitedString(vDispNames, 3);
      }
      else
      {
        // Check to see if the queryBuilder has abstractions enabled
        if (m_queryBuilder.isAbstractConditionsEnabled())
          strValue = m_strFamilyValue;
        else
          strValue = m_currentSelection;
      }
    }
    else
    {
      // Use base class for other options
      strValue = super.getFieldDesc(control, step);
    }
    return strValue;
  }


  /**
   * Initialize the 'Options' tab panel and the controls it is holding.
   */
  private void createOptionsPnl()
  {
    // The checkbox starts with empty text. updateOptions fills it in per step from
    // m_includeFormat.
    m_optionsPnl  = new JPanel(new BorderLayout());
    m_optionsPnl.setAlignmentX(Component.LEFT_ALIGNMENT);

    JPanel optionsControlsPnl = new JPanel();

    optionsControlsPnl.setLayout(new BoxLayout(optionsControlsPnl,
                                               BoxLayout.Y_AXIS));
    optionsControlsPnl.setAlignmentX(Component.LEFT_ALIGNMENT);

    OptionListener optionListener = new OptionListener();

    // Add a checkbox to include the abstract values in condition
    m_chkIncludeValues = new JCheckBox("");
    // The mnemonic is read from the unstripped resource text, the same text that was stripped for
    // the label format.
    m_chkIncludeValues.setMnemonic(StringUtils.getMnemonicKeyCode(m_includeValues));
    m_chkIncludeValues.addItemListener(optionListener);
    optionsControlsPnl.add(m_chkIncludeValues);

    // Add the options controls panel to the top pnl
    m_optionsPnl.add(optionsControlsPnl, BorderLayout.CENTER);
  }


  /**
   * Update the properties on the options panel.
   */
  private void updateOptions()
  {
    // Get the values from the options controls
    boolean includeValues = ((BasicFamilyStep) m_step).isFamilyValuesIncluded();

    // Starts from the view's enabled state. It is forced off below when the step has no value
    // list.
    boolean enabled = m_blnEnabled;

    // Get the description for the current selection
    String currentSelectionDsc = getFieldDesc(FAMILY_VALUES, m_step);

    // Include the current value in the checbox display
    String[] includeMsgArgs = {currentSelectionDsc};
    // Argument 0 of the include format receives the values field description. For example, a
    // single resolved member puts that member's label into the checkbox text.
    String includeValuesDsc = m_includeFormat.format(includeMsgArgs);
    m_chkIncludeValues.setText(includeValuesDsc);

    // Disable everything is there are no values for this slice step
    if (((BasicFamilyStep) m_step).getFamilyValues() == null)
    {
      enabled = false;
      includeValues = false;
    }
    
    // Swing fires an ItemEvent when this changes the checked state, so OptionListener writes the
    // forced false back into the step.
    m_chkIncludeValues.setSelected(includeValues);
    m_chkIncludeValues.setEnabled(enabled);
  }


  /**
   * Return true if the level choice for this step appears to the right
   * of the main step controls.
   *
   * @return True if the level controls appear to the right of the
   * main step controls, false otherwise.
   */
  protected boolean isLevelOutsideStep()
  {
    return false;
  }


  /**
   * Handle item events that occur in the combo box.
   */
  private class ComboListener implements ItemListener
  {
      /**
       * An event has occurred that impacts the values combo box:
       * check to see if this affects the current step
       */
      public void itemStateChanged(ItemEvent evt)
      {
        // Check for selection change
        if (evt.getStateChange() != ItemEvent.SELECTED)
          return;

        HyperLinkCombo combo;
        combo = (HyperLinkCombo) evt.getSource();
        Object newValue = evt.getItem();
        // Once a real item is chosen, the unresolved placeholder is dropped from the list.
        if (!m_strNull.equals(newValue)) combo.removeItem(m_strNull);

        // Check for "Select Values..." and process change
        if (combo.equals(m_familyValuesEditor))
        {
          Object newValueName = null;
          Object newValueID = null;
          // A single member is stored as a one-element list of its member ID paired with its level
          // name.
          if (newValue instanceof DimensionMember)
          {
            DimensionMember propDimMember = (DimensionMember) newValue;
            Vector familyValues = new Vector();
            familyValues.addElement(propDimMember.getDimMemberID());
            Vector values = new Vector();
            values.addElement(propDimMember.getLevelName());
            ((BasicFamilyStep) m_step).setFamilyValues(familyValues, values);            
          }
          else if (newValue instanceof ObjectCache)
          {
            MemberStep ms = (MemberStep) ((ObjectCache) newValue). getObject();
            Vector newvalues = ms.getMembers();
            Vector newlevels = ms.getLevels();
           ((BasicFamilyStep) m_step).setFamilyValues(newvalues, newlevels);
          }
          else if (newValue.toString().equals((m_currentSelection)))
          {
            ((BasicFamilyStep) m_step).setFamilyValues(null, null);
          }
          else if (newValue.toString().equals(m_strMore))
          {
            // Handle the 'select values...' case
            Utils.setParentWindowCursor(combo, Cursor.WAIT_CURSOR);
            // A separate query access is opened for the member dialog and released at the end of
            // this branch.
            QueryAccessUtilities qau = new QueryAccessUtilities(m_queryBuilder.getQueryContext().createQueryAccess(),
                                                                null, m_queryBuilder.getErrorHandler());
            QueryAccessDimensionModel model = new QueryAccessDimensionModel(qau,
                                                                            m_step.getDimension(),
                                                                            m_step.getHierarchy(),
                                                                            m_queryBuilder.getMetadataManager(),
                                                                            false);
            DimensionListDialog memberDlg;
            // The dialog parent follows the builder's container type. For any other container a
            // null Frame parent is passed.
            if (m_queryBuilder.getContainer() instanceof Dialog)
            {
              Dialog parent = (Dialog) m_queryBuilder.getContainer();
              memberDlg = new DimensionListDialog(parent, model, combo, true);
            }
            else
            {
              if (m_queryBuilder.getContainer() instanceof Frame)
              {
                Frame parent = (Frame) m_queryBuilder.getContainer();
                memberDlg = new DimensionListDialog(parent, model, combo, true);
              }
              else
              {
                Frame parent = null;
                memberDlg = new DimensionListDialog(parent, model, combo, true);
              }
            }
            memberDlg.setHelpProvider(m_queryBuilder.getHelpProvider());
            memberDlg.getDimensionListPanel().setLabelType(m_queryBuilder.getDisplayMemberLabelType());
            memberDlg.getDimensionListPanel().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());

            //set the display label type on the hierlevelcomp because that's used
            //for the levels label
            memberDlg.getDimensionListPanel().getHierLevelComponent().setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
            memberDlg.setLocale(m_queryBuilder.getLocale());

            int result = -1;
            Vector values = ((BasicFamilyStep) m_step).getFamilyValues();

            // Set the initial dimension and values if there are any
            if (values != null) memberDlg.getDimensionListPanel().setSelectedItems(values);
            result = memberDlg.display();
            // 0 means the dialog was closed with OK
            if (result == 0)
            {
              MemberStep newMemberStep = memberDlg.getSelectedMembers();
              // In this branch only the combo is changed, not the step. The single member is
              // resolved, added if it is missing, and then selected.
              if (newMemberStep.getMemberCount() == 1)
              {
                String mem = newMemberStep.getMember(0);
                Vector levels = newMemberStep.getLevels();
                String level = null;
                if ((levels != null) && (levels.size() > 0))
                  level = (String) levels.elementAt(0);

                //Create a dimension member obj now, because this is now the value of this
                //combo item.
                DimensionMember propDimMember  = QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                                                                                m_step.getDimension(),
                                                                                m_step.getHierarchy(),
                                                                                mem,
                                                                                level,
                                                                                m_queryBuilder.getDisplayMemberLabelType(),
                                                                                m_queryBuilder.getQuery(),
                                                                                m_queryBuilder.getMetadataManager(),
                                                                                m_queryBuilder.getErrorHandler());
                // If the chosen member does not resolve, the combo is left unchanged.
                if( propDimMember != null )
                {
                    int idx = Utils.indexOf(combo, propDimMember);
                    if (idx == -1)
                    {
                      // A multi-value entry at index 1 stays first, so the single member goes
                      // after it at index 2.
                      if (combo.getItemCount() > 1 &&
                          !(combo.getItemAt(1) instanceof DimensionMember) &&
                          (combo.getItemAt(1) instanceof ObjectCache))
                      {
                        combo.insertItemAt(propDimMember, 2);
                      }
                      else
                      {
                        combo.insertItemAt(propDimMember, 1);
                      }
                    }
                    combo.setSelectedIndex(Utils.indexOf(combo, propDimMember));
                }
              }
              else
              {
                String newValueString = MemberStepView.getMembersAsString(m_queryBuilder, newMemberStep);
                ObjectCache oc = new ObjectCache(newMemberStep, newValueString);

                // At most one multi-value entry is kept: an existing one at index 1 is replaced by
                // the new list.
                if (combo.getItemCount() > 1 &&
                    !(combo.getItemAt(1) instanceof DimensionMember) &&
                    (combo.getItemAt(1) instanceof ObjectCache))
                {
                  combo.removeItemAt(1);
                }
                combo.insertItemAt(oc, 1);
                combo.setSelectedIndex(1);
              }
            }
            else
            {
              // "Cancel" button was pressed
              combo.restore();
            }
            qau.getQueryAccess().release();
            Utils.setParentWindowCursor(combo, Cursor.DEFAULT_CURSOR);
          }  // Select values case

          // Manage various members dialog options based on number of
          // items selected
          updateOptions();

          // The "More" text itself never becomes the field description.
          if (!newValue.toString().equals(m_strMore))
          {
              updateFieldDesc(FAMILY_VALUES, newValue.toString());
          }

          // If the current item is a hyperlink, regenerate the step desc
          if (combo.isHyperLink())
            generateDesc();
        }
      }
  }


  /**
   * Listener for events from the 'options' panel.
   */
  private class OptionListener implements ItemListener
  {
    /*
     * Listener for the various option check boxes in this panel
     */
    public void itemStateChanged(ItemEvent evt)
    {
      ItemSelectable evtSrc = evt.getItemSelectable();
      BasicFamilyStep familyStep = (BasicFamilyStep) m_step;

      // Copies the checkbox state into the step. This also runs when updateOptions changes the
      // checked state from code.
      if (evtSrc == m_chkIncludeValues)
      {
        familyStep.setFamilyValuesIncluded(m_chkIncludeValues.isSelected());
      }
    }
  }
}
