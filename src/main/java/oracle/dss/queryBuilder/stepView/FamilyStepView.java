package oracle.dss.queryBuilder.stepView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;

import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.Step;

/**
 *  This class is used to implement the FamilyStep View
 */
public class FamilyStepView extends BasicFamilyStepView
{
    /**
     * The Family Criteria Field.
     */
    public static final String FAMILY_OP = "CHILDREN";

    /**
     * The Family Editor.
     */
    protected HyperLinkCombo m_familyOpEditor;

    /**
     * The labels this instance's combo was built with.
     */
    private String[] m_opLabels;

    /**
     * Static label cache shared by all instances; filled by updateResources() for the locale
     * recorded in m_locale.
     */
    private static Locale m_locale = null;
    private static String m_opItem0 = null;
    private static String m_opItem1 = null;
    private static String m_opItem2 = null;
    private static String m_opItem3 = null;
    private static String m_opItem4 = null;
    private static String m_opItem5 = null;
    private static String m_opItem6 = null;

    protected static String m_familyStepOrder;
    /**
     * Combo item order: position i holds label "familyOp" + i. This is not always the stored op
     * value; see getFamilyOp().
     */
    public static String[] m_familyOpList;

    /**
     * FamilyStepView constructor.
     * @param parent the parent QueryBuilder
     */
    public FamilyStepView(QueryBuilder parent)
    {
        super(parent);
        if( !areResourcesUpdated( m_locale,
                                  m_queryBuilder.getLocale(),
                                  m_familyStepOrder ) )
        {
            updateResources();
            m_locale = m_queryBuilder.getLocale();
        }
        registerField(FAMILY_OP);
    }

    /**
     * Update any resources used by this instance.
     */
    public static void updateResources()
    {
        m_familyStepOrder = QueryBuilder.getIntlString( "orderFamily" );

        m_opItem0 = QueryBuilder.getIntlString( "familyOp0" );
        m_opItem1 = QueryBuilder.getIntlString( "familyOp1" );
        m_opItem2 = QueryBuilder.getIntlString( "familyOp2" );
        m_opItem3 = QueryBuilder.getIntlString( "familyOp3" );
        m_opItem4 = QueryBuilder.getIntlString( "familyOp4" );
        m_opItem5 = QueryBuilder.getIntlString( "familyOp5" );
        m_opItem6 = QueryBuilder.getIntlString( "familyOp6" );

        // Rebuilt as a new array on each call, so a combo built earlier keeps its old labels.
        m_familyOpList = new String[ 7 ];
        m_familyOpList[0] = m_opItem0;
        m_familyOpList[1] = m_opItem1;
        m_familyOpList[2] = m_opItem2;
        m_familyOpList[3] = m_opItem3;
        m_familyOpList[4] = m_opItem4;
        m_familyOpList[5] = m_opItem5;
        m_familyOpList[6] = m_opItem6;
    }

    /**
     * Initialize the special controls used for this type of step
     */
    protected void initConditionControls()
    {
        super.initConditionControls();

        // The combo takes whatever labels the static list holds at this moment.
        m_opLabels = m_familyOpList;
        m_familyOpEditor = new HyperLinkCombo(m_opLabels);
        m_familyOpEditor.setName("QueryBuilder_FamilyStepView_Operators_ComboBox");
        ComboListener comboListener = new ComboListener();
        m_familyOpEditor.addItemListener (comboListener);
        registerControl(FAMILY_OP, m_familyOpEditor);
    }

    /**
     * Update the editing controls
     */
    protected void updateControls()
    {
        super.updateControls();

        // fill in operator
        String desc = getFieldDesc(FAMILY_OP, m_step);
        m_familyOpEditor.setSelectedItemSilently(desc);
        updateFieldDesc(FAMILY_OP, desc);
    }

    /**
     * Return the order of the conditions for this step.
     * @return the order of the conditions for this step
     */
    protected String getConditionOrder()
    {
        return m_familyStepOrder;
    }

    /**
     * Get the text describing the step.
     * @return the text describing the step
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
     * Get the description for the requested field in the requested step
     * @param field the field id
     * @param step the step containing the field data
     * @return the description
     */
    protected String getFieldDesc(String field, Step step)
    {
        String desc = null;
        FamilyStep familyStep = (FamilyStep)step;

        if (field.equals(FAMILY_OP))
        {
            // An op with no label mapping leaves desc null.
            int op = familyStep.getFamilyOp();
            Object item = getSelectedItem(op);
            if (item != null)
                desc = item.toString();
        }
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
        return QueryBuilder.getIntlString("introFamilyDlg");
    }

    /**
     * Listen for combo box events.
     */
    private class ComboListener implements ItemListener
    {
        public void itemStateChanged (ItemEvent e)
        {
            // A selection change also fires DESELECTED for the old item; handling only SELECTED
            // writes the step once.
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                HyperLinkCombo comboBox = (HyperLinkCombo) e.getSource ();
                String desc = (String) e.getItem();
                // The op is found from the label text, not the combo index, so the 5/6 swap in
                // getFamilyOp() applies here.
                int op = getFamilyOp(comboBox.getSelectedItem());
                ((FamilyStep)m_step).setFamilyOp(op);
                updateFieldDesc(FAMILY_OP, desc);
                // The full description is regenerated only in hyperlink mode.
                if (comboBox.isHyperLink())
                    generateDesc();
            }
        }
    }

    /**
     * Get the stored value of the selected family operation
     * @return stored value of selected item, or -1 if none matches
     */
    private int getFamilyOp(Object item)
    {
        // Matches by label text, so labels must be distinct; the first match wins. Labels 5 and 6
        // map to stored ops 6 and 5, e.g. label familyOp5 gives 6. Keep this in step with
        // getSelectedItem().
        if (item != null)
        {
            String familyStr = item.toString();
            if (familyStr != null)
            {
                if (familyStr.equals(opLabel(0)))
                    return 0;
                if (familyStr.equals(opLabel(1)))
                    return 1;
                if (familyStr.equals(opLabel(2)))
                    return 2;
                if (familyStr.equals(opLabel(3)))
                    return 3;
                if (familyStr.equals(opLabel(4)))
                    return 4;
                if (familyStr.equals(opLabel(5)))
                    return 6;
                if (familyStr.equals(opLabel(6)))
                    return 5;
             }
        }
        // Returned for null or unmatched text.
        return -1;
    }

    /**
     * Get the selected operation given the stored value
     * @param op stored value
     * @return String operation
     */
    private Object getSelectedItem(int op)
    {
        // Inverse of getFamilyOp(): op 6 gives label familyOp5 and op 5 gives familyOp6. Any other
        // value gives null.
        switch (op)
        {
            case 0:
                return opLabel(0);
            case 1:
                return opLabel(1);
            case 2:
                return opLabel(2);
            case 3:
                return opLabel(3);
            case 4:
                return opLabel(4);
            case 6:
                return opLabel(5);
            case 5:
                return opLabel(6);
        }
        return null;
    }

    private String opLabel(int i)
    {
        String[] labels = (m_opLabels != null) ? m_opLabels : m_familyOpList;
        return (labels != null) ? labels[i] : null;
    }
}
