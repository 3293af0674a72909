package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * This class is used for building a FirstLastStep view
 *
 */
public class FirstLastStepView extends ConditionStepView
{
    /**
     * The first/last type field.
     */
    public static final String FIRST_LAST_TYPE = "LAST";
    /**
     * The number of values field.
     */
    public static final String NUM_VALUES = "3";
    /**
     * The level field.
     */
    public static final String FIRST_LAST_LEVEL = "BRANDS";


    /**
     * The combo used for choosing first/last
     */
    private HyperLinkCombo m_firstLastEditor;

    /**
     * The number of values to keep
     */
    private HyperLinkField m_numberEditor;

    private String m_firstLastFormat;

    /**
     * Shared by all instances: the locale whose strings were last loaded into the static fields.
     */
    private static Locale m_locale = null;
    private static String m_strFirstLastOrder;
    private static String m_strFirst;
    private static String m_strLast;
    private static String[] m_typeItems;

    /**
     * FirstLastStepView constructor.
     * @param parent the parent QueryBuilder
     */
    public FirstLastStepView(QueryBuilder parent)
    {
        super(parent);

        if( !areResourcesUpdated( m_locale,
                                  m_queryBuilder.getLocale(),
                                  m_strFirstLastOrder ) )
        {
            updateResources();
            m_locale = m_queryBuilder.getLocale();
        }

        registerField(FIRST_LAST_TYPE);
        registerField(NUM_VALUES);
        registerField(FIRST_LAST_LEVEL);
    }

    /**
     * Update any resources used by this instance.
     */
    public static void updateResources()
    {
        m_strFirstLastOrder = QueryBuilder.getIntlString( "orderFirstLast" );

        m_strFirst        = QueryBuilder.getIntlString( "firstLastType0" );
        m_strLast         = QueryBuilder.getIntlString( "firstLastType1" );

        // The index is the stored first/last type: 0 is first and 1 is last. getFieldDesc() and
        // ComboListener rely on this order.
        m_typeItems = new String[ 2 ];
        m_typeItems[0] = m_strFirst;
        m_typeItems[1] = m_strLast;
    }

    /**
     * Validate the items on the main step edit dialog.
     */
    protected boolean validate()
    {
        // The number is checked only after the superclass checks pass.
        if (super.validate() == false)
            return false;

        String validateMsg = validateNumber();
        // An empty message means the number is valid.
        if (validateMsg.length() > 0)
        {
            BIJOptionPane.showMessageDialog(m_stepEditDlg, validateMsg, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
            // Focus goes back to the number field so the user can correct it.
            m_numberEditor.getEditor().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Return a panel containing options specific to the First/Last step.
     * @return for this class returns null
     */
    public JPanel getOptionsPnl()
    {
        return null;
    }

    /**
     * Return the order of the conditions for this step.
     * @return the order of the conditions for this step
     */
    protected String getConditionOrder()
    {
        return m_strFirstLastOrder;
    }

    /**
     * Return if the level information can be outside the step or not
     */
    protected boolean isLevelOutsideStep()
    {
        // Keeps the level inside this step's description instead of letting it sit outside the
        // step.
        return false;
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
        // This method does not call super.initConditionControls(). It builds the hierarchy
        // component and m_qdrEditPnl itself.
        m_hierLevelComp = new HierLevelComponent(m_queryBuilder.getMetadataManager(), m_queryBuilder.getAvailableQueryAccess().getQueryAccess(), 0);
        m_hierLevelComp.setName("QueryBuilder_FirstLastStepView_Hierarchies_ComboBox");
        // Frame and Dialog both extend Window, so the cast holds. Other containers leave the
        // parent unset.
        if (m_queryBuilder.getContainer() instanceof Frame || m_queryBuilder.getContainer() instanceof Dialog)
            m_hierLevelComp.setParent((Window)m_queryBuilder.getContainer());
        m_hierLevelComp.setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
        m_hierLevelComp.setHyperLink(true);
        m_hierLevelComp.addHierLevelListener(new LocalHierLevelListener());
        m_hierLevelComp.setAllVisible(false);

        m_qdrEditPnl = new JPanel();
        // Any number of rows, two columns.
        GridLayout gridLayout = new GridLayout(0, 2);
        m_qdrEditPnl.setLayout(gridLayout);

        // Add listeners
        ComboListener comboListener = new ComboListener();
        FieldListener fieldListener = new FieldListener();

        // first/last combo box
        m_firstLastEditor = new HyperLinkCombo();
        m_firstLastEditor.setName("QueryBuilder_FirstLastStepView_Editor_ComboBox");
        m_firstLastEditor.setItems(m_typeItems);
        m_firstLastEditor.addItemListener(comboListener);

        // number of values
        NumberTextField numberTextField = new NumberTextField(5);
        numberTextField.setLocale(m_queryBuilder.getLocale());
        // Integers only, unsigned, so negative counts cannot be typed.
        numberTextField.setDataType(Integer.class);
        numberTextField.setSigned(false);
        numberTextField.addKeyListener(new KeyAdapter()
                {
                    public void keyPressed (KeyEvent e)
                    {
                        // Enter is checked only in hyperlink mode. An invalid value consumes the
                        // key so Enter does nothing further.
                        if (m_numberEditor.isHyperLink() && e.getKeyCode () == KeyEvent.VK_ENTER)
                        {
                            String validateMsg = validateNumber ();
                            if (validateMsg.length () > 0)
                            {
                                // With no Component container, the warning has no parent.
                                Component parent = null;
                                if (m_queryBuilder.getContainer() instanceof Component)
                                    parent = (Component)m_queryBuilder.getContainer();
                                BIJOptionPane.showMessageDialog (parent, validateMsg, m_queryBuilder.getTitle (), JOptionPane.WARNING_MESSAGE);
                                e.consume ();
                            }
                        }
                    }
                });
        // The field counts as valid only when it holds a parsed number.
        m_numberEditor = new HyperLinkField(numberTextField)
        {
            protected boolean validateField()
            {
                return (validateNumber().length() == 0);
            }

        };
        // Losing focus writes a valid number to the step.
        m_numberEditor.addFieldFocusListener (fieldListener);
        m_numberEditor.setLocale(m_queryBuilder.getLocale());

        registerControl(FIRST_LAST_TYPE, m_firstLastEditor);
        registerControl(NUM_VALUES, m_numberEditor);
        registerControl(FIRST_LAST_LEVEL, m_hierLevelComp);
    }

    /**
     * Update the editing controls
     */
    protected void updateControls()
    {
        super.updateControls();

        // fill in level
        String label = QueryBuilder.getIntlString(FIRST_LAST_LEVEL);
        associateLabel(m_hierLevelComp, label);

        if (isHierarchyControlVisible(m_intMode) == true)
        {
            // Removes the "more" entry when the hierarchy control is visible.
            m_hierLevelComp.removeItem(m_strMore);
        }

        // Field texts are refreshed after the superclass, in level, type, number order.
        String desc = getFieldDesc(FIRST_LAST_LEVEL, m_step);
        updateFieldDesc(FIRST_LAST_LEVEL, desc);

        // fill in first/last
        desc = getFieldDesc(FIRST_LAST_TYPE, m_step);
        m_firstLastEditor.setSelectedItemSilently(desc);
        updateFieldDesc(FIRST_LAST_TYPE, desc);

        // fill in number
        desc = getFieldDesc(NUM_VALUES, m_step);
        m_numberEditor.setText(desc);
        updateFieldDesc(NUM_VALUES, desc);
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
        FirstLastStep firstLastStep = (FirstLastStep)step;

        if (field.equals(FIRST_LAST_TYPE))
        {
            int type = firstLastStep.getFirstLastType();
            // Types 0 and 1 map to labels; a type of 2 or more leaves desc null.
            if (type < m_typeItems.length)
                desc = m_typeItems[type];
        }
        else if (field.equals(NUM_VALUES))
        {
            Integer num = firstLastStep.getNumValues();
            // A step with no count gives null, and the field shows no text.
            if (num != null)
                desc = num.toString();
        }
        else if (field.equals(FIRST_LAST_LEVEL))
            desc = HierLevelComponent.getLevelsDescription(firstLastStep, m_queryBuilder.getDisplayLabelType(), m_queryBuilder.getMetadataManager());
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
        return QueryBuilder.getIntlString("introFirstLastDlg");
    }

    /**
     * Listen for combo box events.
     */
    private class ComboListener implements ItemListener
    {
        public void itemStateChanged (ItemEvent e)
        {
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                HyperLinkCombo comboBox = (HyperLinkCombo) e.getSource ();
                String desc = (String) e.getItem();
                // The index, not the label, is stored: 0 first, 1 last.
                int idx = comboBox.getSelectedIndex();

                try
                {
                    ((FirstLastStep)m_step).setFirstLastType(idx);
                }
                catch (InvalidStepArgException exp)
                {
                    // The field text and description below update even when the step rejects the
                    // index.
                    System.out.println(exp);
                }
                updateFieldDesc(FIRST_LAST_TYPE, desc);
                if (comboBox.isHyperLink())
                    generateDesc();
            }
        }
    }

    /**
     * Listen for text field events.  Validate an integer is entered and if
     * so, set the value in the FirstLastStep.
     */
    private class FieldListener extends FocusAdapter
    {
        public void focusLost (FocusEvent e)
        {
            // Validation reads m_numberEditor's editor. If it fails, the step is not changed.
            if( validateNumber().length() == 0 )
            {
                NumberTextField field = (NumberTextField) e.getSource();
                // The Integer cast matches the Integer data type set on this field.
                Integer num = (Integer)field.getNumber();
                if (num != null)
                {
                    ((FirstLastStep)m_step).setNumValues(num);
                    String desc = num.toString();
                    updateFieldDesc(NUM_VALUES, desc);
                    generateDesc();
                }
            }
        }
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

        // only the first condition level can be selected in FirstLastStepView
        Vector levels = event.getLevels();
        if (levels != null && levels.size() > 0)
        {
            Vector vector = new Vector();
            vector.addElement(levels.get(0));
            step.setLevels(vector);
        }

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
        Vector levels = e.getLevelDisplayNames();
        String levelStr = null;
        // Shows only the first level name, or null when there is none, matching the single level
        // kept in the step.
        if (levels != null && levels.size() > 0)
            levelStr = (String)levels.get(0);

        updateFieldDesc(FIRST_LAST_LEVEL, levelStr);
        generateDesc();
    }

    /**
     * Validate that the number field contains an integer value
     * @return an error message, or an empty string if valid
     */
    private String validateNumber()
    {
        // Returns empty unless the editor is a NumberTextField holding no number, so an editor of
        // any other type always passes.
        String errorMsg = "";
        Component comp = m_numberEditor.getEditor();
        if (comp instanceof NumberTextField)
        {
            NumberTextField ntf = (NumberTextField)comp;
            if (ntf.getNumber() == null)
                errorMsg = QueryBuilder.getIntlString("ENTER_NUMBER");
        }

        return errorMsg;
    }
}
