package oracle.dss.queryBuilder.stepView;

import java.util.Locale;

import javax.swing.JPanel;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.Step;

/**
 * View for an AllStep. Its only extra field is the level chooser, registered under ALL_LEVEL and
 * shown inside the condition text.
 */
public class AllStepView extends ConditionStepView
{
  /**
   * Serves both as the field key for registerField/updateFieldDesc and as the resource key for the
   * field's label in updateControls.
   */
  public final static String ALL_LEVEL = "BRANDS"; //@translatable

  /**
   * Static, so all instances share one set of strings. Records the locale those strings were last
   * loaded for.
   */
  private static Locale m_locale;
  private static String m_strAllOrder;

  public AllStepView(QueryBuilder queryBuilder)
  {
    // The superclass is constructed first, so m_queryBuilder is set before the resource check
    // reads its locale.
    super(queryBuilder);
    
    // Re-evaluate translatable string resources (if necessary)
    if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(),
                             m_strAllOrder))
    {
      // Reloads the shared strings for every instance. The locale is recorded only after the
      // reload, so the next view with the same locale skips it.
      updateResources();

      //The cached locale is now the passed in locale
      m_locale = m_queryBuilder.getLocale();
    }

    // The field is registered on every construction, whether or not the resources were reloaded.
    registerField(ALL_LEVEL);
  }


  /**
   * Update the cached string resources.
   */
  public static void updateResources()
  {
    m_strAllOrder = QueryBuilder.getIntlString("orderAll");
  }
  
  /**
   * Get the panel that holds controls for the options controls for this step
   * type. This view has no options controls.
   *
   * @return The panel containing the options controls or null if there are
   * no options controls.
   */
  public JPanel getOptionsPnl()
  {
    return null;
  }


  /**
   * Get the string used to indicate the order in which controls
   * occur in a condition field.
   *
   * @return The order string
   */
  protected String getConditionOrder()
  {
    return m_strAllOrder;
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
   * Get the message format used to describe a step of medium complexity.
   *
   * @return The format for a medium weight step.
   */
  protected String getMediumStepOrder()
  {
    // The no-level formats are used because the level is part of the condition here
    // (isLevelOutsideStep returns false).
    return m_mediumCondNoLevelOrder;
  }


  /**
   * Get the message format used to describe a step of the highest complexity.
   *
   * @return The format for a long step.
   */
  protected String getLongStepOrder()
  {
    return m_longCondNoLevelOrder;
  }


  /**
   * Initialize controls that apply to the 'condition' part of a 'condition'
   * step. Registers the hierarchy level component for the level field.
   */
  protected void initConditionControls()
  {
    super.initConditionControls();

    // The level component fills the ALL_LEVEL slot of the order string. The listener keeps the
    // field text in step with the user's picks.
    registerControl(ALL_LEVEL, m_hierLevelComp);
    m_hierLevelComp.addHierLevelListener(new LocalHierLevelListener());
  }


  /**
   * Update condition controls that change on step-by-step basis.
   */
  protected void updateControls()
  {
    super.updateControls();

    // Initialize the hierarchy level combo
    String allField = QueryBuilder.getIntlString(ALL_LEVEL);
    associateLabel(m_hierLevelComp, allField);
    // m_step must be a ConditionStep here, or the cast throws.
    m_hierLevelComp.setConditionStep((ConditionStep) m_step);
    m_hierLevelComp.setVisible(true);
    m_hierLevelComp.setEnabled(true);
    m_hierLevelComp.setMode(HierLevelComponent.LEVELS);
    // The "more" link is offered only when hasLevels reports levels to choose from.
    if (hasLevels())
    {
      m_hierLevelComp.setMoreEnabled(true);
    }
    else
    {
      m_hierLevelComp.setMoreEnabled(false);
    }

    // The text is built from the step itself, not from the component, so it matches what the step
    // holds.
    updateFieldDesc(ALL_LEVEL,getFieldDesc(ALL_LEVEL,m_step));
  }


  protected String getFieldDesc(String control, Step step)
  {
    String strValue=null;
    // The cast runs for every control, so a step that is not an AllStep fails even for fields
    // handled by the superclass.
    AllStep allStep = (AllStep) step;
    if (control.equals(ALL_LEVEL))
      strValue = HierLevelComponent.getLevelsDescription(allStep,
                                                         m_queryBuilder.getDisplayLabelType(),
                                                         m_queryBuilder.getMetadataManager());
    else
      strValue = super.getFieldDesc(control, step);

    return strValue;
  }


  /**
   * Get the introductory text used to describe a step.
   *
   * @return The intro string.
   */
  protected String getStepDescription()
  {
    return QueryBuilder.getIntlString("introAllDlg");
  }


  /**
   * Updates the given step to reflect the hierarchy and levels
   * carried by the event.
   *
   * @param evt Holds the levels the user has selected.
   */
  public void updateStepHierLevel(HierLevelEvent evt, ConditionStep step)
  {
    // The hierarchy is set before the levels, so the levels are stored against the new hierarchy.
    step.setHierarchy(evt.getHierarchy());
    step.setLevels(evt.getLevels());
    // Only the step being edited is linked to the shared level component. Any other step just gets
    // its description rebuilt.
    if (step.equals(m_step))
    {
      m_hierLevelComp.setConditionStep(step);

      // Set the level description
      updateLevelDesc(evt);
    }
    else
    {
      // step is not the current step, just re-generate the desc
      generateDesc(step);
    }
  }

  /*
  * Updates the level description to reflect the levels selected.
  */
  private void updateLevelDesc(HierLevelEvent evt)
  {
    // Update level description
    String levelDesc = DataUtils.getCommaDelimitedString(evt.getLevelDisplayNames(), 3);
    // The field text comes from the event's display names rather than the step, so it shows
    // exactly what the user picked.
    updateFieldDesc(ALL_LEVEL, levelDesc);

    // Re-generate the description for the step
    generateDesc();
  }


  /*
   * Class to listen for update events on hierarchy and level list
   */
  private class LocalHierLevelListener implements HierLevelListener
  {
    /*
     * Handle hierarchy or level changes
     */
    public void hierLevelChanged(HierLevelEvent evt)
    {
      // Update level description
      updateLevelDesc(evt);
    }
  }
}
