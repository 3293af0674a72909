package oracle.dss.queryBuilder.stepView;

import java.util.Locale;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.Step;

/**
 *  This class is used to implement the FamilyLevelStep View
 */
public class FamilyLevelStepView extends BasicFamilyStepView
{
    /**
     * The Family Level Criteria Field.
     */
    public static final String FAMILY_LEVEL = "BRANDS";

    /**
     * Shared by all instances: the locale whose strings were last loaded into the static fields,
     * so they are reloaded only when it changes.
     */
    private static Locale m_locale = null;

    protected static String m_familyLevelStepOrder;

    /**
     * FamilyLevelStepView constructor.
     * @param parent the parent QueryBuilder
     */
    public FamilyLevelStepView(QueryBuilder parent)
    {
        super(parent);
        // Static strings are reloaded only when the check reports them stale for the current
        // locale.
        if( !areResourcesUpdated( m_locale,
                                  m_queryBuilder.getLocale(),
                                  m_familyLevelStepOrder ) )
        {
            updateResources();
            // Set only after the reload, so a later instance with the same locale skips it.
            m_locale = m_queryBuilder.getLocale();
        }
        registerField(FAMILY_LEVEL);
    }

    /**
     * Update any resources used by this instance.
     */
    public static void updateResources()
    {
        m_familyLevelStepOrder = QueryBuilder.getIntlString( "orderFamilyLevel" );
    }

    /**
     * Return the order of the conditions for this step.
     * @return the order of the conditions for this step
     */
    protected String getConditionOrder()
    {
        return m_familyLevelStepOrder;
    }

    /**
     * Get the text describing the step (without the Level condition).
     * @return the text describing the step (without the Level condition)
     */
    protected String getMediumStepOrder()
    {
        return m_mediumCondNoLevelOrder;
    }

    /**
     * Get the long version of the step description.
     * @return the long version of the step description
     */
    protected String getLongStepOrder()
    {
        return m_longCondNoLevelOrder;
    }

    /**
     * Initialize the general condition controls
     */
    protected void initConditionControls()
    {
        super.initConditionControls();

        // This class never creates m_hierLevelComp, so the super call above must run first.
        registerControl(FAMILY_LEVEL, m_hierLevelComp);
        m_hierLevelComp.addHierLevelListener(new LocalHierLevelListener());
    }

    /**
     * Update the editing controls
     */
    protected void updateControls()
    {
        super.updateControls();

        String label = QueryBuilder.getIntlString(FAMILY_LEVEL);
        associateLabel(m_hierLevelComp, label);
        // The component is shown and bound to the step only in modes where the hierarchy control
        // is visible.
        if (isHierarchyControlVisible(m_intMode) == true)
        {
            m_hierLevelComp.setConditionStep((ConditionStep)m_step);
            m_hierLevelComp.setVisible(true);
            m_hierLevelComp.setEnabled(true);
        }

        String desc = getFieldDesc(FAMILY_LEVEL, m_step);
        updateFieldDesc(FAMILY_LEVEL, desc);
        // The "more" entry is enabled only when levels exist.
        m_hierLevelComp.setMoreEnabled(hasLevels());
    }

    /**
     * Get the description for the requested field in the requested step
     * @param field the field id
     * @param step the step containing the field data
     * @return the description
     */
    protected String getFieldDesc(String field, Step step)
    {
        String desc = null;
        // The cast runs before the field check, so every step passed here must be a
        // FamilyLevelStep, even for fields the superclass handles.
        FamilyLevelStep familyLevelStep = (FamilyLevelStep)step;

        if (field.equals(FAMILY_LEVEL))
            desc = HierLevelComponent.getLevelsDescription(familyLevelStep, m_queryBuilder.getDisplayLabelType(), m_queryBuilder.getMetadataManager());
        else
            desc = super.getFieldDesc(field, step);
        return desc;
    }

    /**
     * Returns the step description to be used in the overview field
     * @return step's description
     */
    protected String getStepDescription()
    {
        return QueryBuilder.getIntlString("introFamilyLevelDlg");
    }

    /**
     * This local listener updates the level description with the selected items
     * in the hierarchy.level dropdown.
     */
    private class LocalHierLevelListener implements HierLevelListener
    {
        public void hierLevelChanged(HierLevelEvent e)
        {
            // update level description.
            updateLevelDesc(e);
        }
    }

    /* update step hierLevel for the ConditionStep */
    public void updateStepHierLevel(HierLevelEvent event, ConditionStep step)
    {
        step.setHierarchy(event.getHierarchy());
        step.setLevels(event.getLevels());

        // Only the step being edited updates the shared component; any other step just regenerates
        // its own description.
        if(step.equals(m_step))
        {
            m_hierLevelComp.setConditionStep(step);
            updateLevelDesc(event);
        }
        else
            generateDesc(step);
    }

    /**
     * Based on the given <code>HierLevelEvent</code>, updates level description.
     * @param e of type HierLevelEvent
     */
    private void updateLevelDesc(HierLevelEvent e)
    {
        // All selected level names are joined into one comma-separated field text.
        String levelStr = DataUtils.getCommaDelimitedString (e.getLevelDisplayNames());
        updateFieldDesc(FAMILY_LEVEL, levelStr);
        // Run after the field text changes so the full description includes the new levels.
        generateDesc();
    }
}
