/*
 * Provides the Swing view that edits a member sort step: which members to move, one of four
 * localized move types, and a reference member. Three HyperLinkCombo editors are registered under
 * the MOVE_MEMBERS, MOVE_TYPE and REF_MEMBER field keys, and orderControls arranges them from a
 * localized template. updateControls copies the step into the editors, filling defaults into the
 * step when it is empty, while ComboListener writes user choices back into the MemberSortStep and
 * regenerates the description. Move types 0 and 1 clear and disable the reference member, and
 * types 2 and 3 enable it. The localized resources are static, so every instance shares them, and
 * they are reloaded when the QueryBuilder locale changes.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.ObjectCache;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;

/**
 * ================================================================
 * Class MemberSortStepView
 * ================================================================
 */
public class MemberSortStepView extends StepView
{
    // Attributes
    public static final String MOVE_MEMBERS = "TV";
    /**
     * These field keys link each step attribute to its editor and its description text; the
     * constructor registers them and registerControl, getFieldDesc and updateFieldDesc all receive
     * them.
     */
    public static final String MOVE_TYPE = "BEFORE";
    public static final String REF_MEMBER = "VCR";

    /**
     * Controls in display order, built by initShortStepPanel; placeControls and addControlsToDlg
     * iterate it, so initShortStepPanel must run before either.
     */
    protected Vector m_vShortStepControls;

    /**
     * The move type combo is built from m_moveTypeItems, so its selected index equals the step's
     * move type.
     */
    private HyperLinkCombo m_moveTypeEditor;
    private HyperLinkCombo m_moveMembersEditor;
    private HyperLinkCombo m_refMemberEditor;
    /**
     * Label of the reference member editor, enabled and disabled together with that editor in
     * updateRefMemberEditor.
     */
    private JLabel m_refMemberLbl;

    // Resources

    private static Locale m_locale;
    /**
     * Template passed to orderControls and generateStepDesc. It is also the value
     * areResourcesUpdated checks, and it stays null until updateResources first runs.
     */
    private static String m_strMemberSortOrder;
    private static String m_strEditDlgTitle;
    private static String m_moveType0;
    private static String m_moveType1;
    private static String m_moveType2;
    private static String m_moveType3;
    /**
     * Display text indexed by move type, e.g. move type 2 shows m_moveType2.
     */
    private static String m_moveTypeItems[];

    // Operations

    public MemberSortStepView(QueryBuilder queryBuilder)
    {
        super(queryBuilder);
        // The static resources are reloaded only when the cached locale differs from the builder's
        // locale or they were never loaded. m_locale is recorded afterwards, so later instances
        // with the same locale skip the reload.
        if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strMemberSortOrder))
        {
            updateResources();
            m_locale = m_queryBuilder.getLocale();
        }

        // Register the fields for control/display association
        registerField(MOVE_MEMBERS);
        registerField(MOVE_TYPE);
        registerField(REF_MEMBER);
    }

    /**
     * Loads every static string from QueryBuilder.getIntlString. It must run before
     * initConditionControls, because m_moveTypeItems supplies the move type combo's items.
     */
    public static void updateResources()
    {
        m_strMemberSortOrder = QueryBuilder.getIntlString("orderMemberSortCondition"); //NLS-STRING

        m_moveType0 = QueryBuilder.getIntlString("moveType0");
        m_moveType1 = QueryBuilder.getIntlString("moveType1");
        m_moveType2 = QueryBuilder.getIntlString("moveType2");
        m_moveType3 = QueryBuilder.getIntlString("moveType3");
        m_moveTypeItems = new String[]
                { m_moveType0, m_moveType1, m_moveType2, m_moveType3 };
        m_strEditDlgTitle = QueryBuilder.getIntlString("memberSortEditDlgTitle");

    }

    /**
     * Delegates to MemberStepView so that multi-member labels here read the same as in member
     * steps.
     */
    private String getMembersAsString(MemberSortStep step)
    {
        // Get the members as a string
        return (MemberStepView.getMembersAsString(m_queryBuilder, step.getMembersToMove()));
    }

    /**
     * Returns the display text for one field of a MemberSortStep and hands unknown keys to the
     * superclass. It returns null when the move type has no entry in m_moveTypeItems, when there
     * is no reference member, or when that member cannot be resolved.
     */
    protected String getFieldDesc(String fieldName, Step step)
    {
        String fieldDesc = null;

        MemberSortStep memberSortStep = (MemberSortStep) step;
        if (fieldName.equals(MOVE_MEMBERS))
            fieldDesc = getMembersAsString(memberSortStep);
        else if (fieldName.equals(MOVE_TYPE))
        {
            int type = memberSortStep.getMoveType();
            if (type < m_moveTypeItems.length)
                fieldDesc = m_moveTypeItems[type];
        }
        else if (fieldName.equals(REF_MEMBER))
        {
            String memberName = memberSortStep.getRefMember();
            String levelName = memberSortStep.getRefMemberLevel();
            if (memberName != null)
            {
                // The stored name and level are resolved against the available query access so the
                // description shows the member's display label, not its raw name.
                Object refMember = QueryBuilderUtils.getDimMember(m_queryBuilder
                        .getAvailableQueryAccess(), memberSortStep.getDimension(), memberSortStep
                        .getHierarchy(), memberName, levelName, m_queryBuilder
                        .getDisplayMemberLabelType(), m_queryBuilder.getQuery(), m_queryBuilder
                        .getMetadataManager(), m_queryBuilder.getErrorHandler());
                // An unresolved reference member also leaves the description null.
                if (refMember != null)
                    fieldDesc = refMember.toString();
            }
        }
        else
            fieldDesc = super.getFieldDesc(fieldName, step);

        return fieldDesc;
    }

    // Initialiaser
    protected void initShortStepPanel()
    {
        // The editors must exist before orderControls arranges them by the localized template.
        initConditionControls();
        m_vShortStepControls = orderControls(m_strMemberSortOrder);
    }

    protected void initConditionControls()
    {
        // The setName values give each combo a fixed component name, independent of locale.
        m_moveMembersEditor = new HyperLinkCombo();
        m_moveMembersEditor.setName("QueryBuilder_MemberSortStepView_MoveMembers_ComboBox"); //NLS-STRING
        m_moveTypeEditor = new HyperLinkCombo(m_moveTypeItems);
        m_moveTypeEditor.setName("QueryBuilder_MemberSortStepView_MoveTypes_ComboBox"); //NLS-STRING
        m_refMemberEditor = new HyperLinkCombo();
        m_refMemberEditor.setName("QueryBuilder_MemberSortStepView_RefMember_ComboBox"); //NLS-STRING

        // One listener serves all three combos and tells them apart by comparing the event source
        // against each field.
        ComboListener listener = new ComboListener();
        m_moveMembersEditor.addItemListener(listener);
        m_moveTypeEditor.addItemListener(listener);
        m_refMemberEditor.addItemListener(listener);

        // Register the controls for control/display association
        registerControl(MOVE_MEMBERS, m_moveMembersEditor);
        registerControl(MOVE_TYPE, m_moveTypeEditor);
        registerControl(REF_MEMBER, m_refMemberEditor);

        // The label is read from the editor's "CONTROL_LABEL" client property, not created here.
        m_refMemberLbl = (JLabel) m_refMemberEditor.getClientProperty("CONTROL_LABEL");
    }

    /**
     * Rebuilds the short panel from scratch, adding each control followed by a 3-pixel strut, the
     * last one included. revalidate makes the container lay out the new children.
     */
    protected void placeControls()
    {
        // Place the controls on the short step panel
        super.placeControls();

        m_shortStepPnl.removeAll();
        Enumeration enumeration = m_vShortStepControls.elements();
        while (enumeration.hasMoreElements())
        {
            JComponent control = (JComponent) enumeration.nextElement();
            m_shortStepPnl.add(control);
            m_shortStepPnl.add(Box.createHorizontalStrut(3));
        }
        m_shortStepPnl.revalidate();
    }

    /**
     * The members editor is updated first and the move type next. The reference member editor
     * comes last because its content depends on the move type already stored in the step.
     */
    protected void updateControls()
    {
        // Update standard controls
        super.updateControls();

        // Update the move members
        MemberSortStep step = (MemberSortStep) m_step;
        updateMemberEditor(step.getMembersToMove(), m_moveMembersEditor);

        // Update the move type
        String fieldDesc = getFieldDesc(MOVE_TYPE, step);

        step.getMoveType();
        // The combo is selected by display text, which matches because both come from
        // m_moveTypeItems.
        m_moveTypeEditor.setSelectedItem(fieldDesc);
        updateFieldDesc(MOVE_TYPE, fieldDesc);

        updateRefMemberEditor();

    }

    /**
     * The dialog uses its own title and hides the separator that addControlsToDlg adds.
     */
    protected void updateStepEditDlg()
    {
        // Update standard controls
        super.updateStepEditDlg();

        m_stepEditDlg.setTitle(m_strEditDlgTitle);
        m_stepEditDlg.hideStepSeparator();
    }

    /**
     * The dialog receives the same control objects, in the same order, as the short step panel.
     */
    protected void addControlsToDlg()
    {
        // Add header
        m_stepEditDlg.addStepSeparator();
        // Add controls
        Enumeration enumeration = m_vShortStepControls.elements();
        while (enumeration.hasMoreElements())
        {
            JComponent control = (JComponent) enumeration.nextElement();
            m_stepEditDlg.addControl(control, null);
        }
    }

    protected String getStepDescription()
    {
        return QueryBuilder.getIntlString("introMemberSortDlg"); //NLS-STRING
    }

    /**
     * A null step yields null and nothing is stored; otherwise the text is built from the sort
     * order template and saved as the step's description at index 0.
     */
    public String generateShortDesc(Step step)
    {
        String desc = null;

        if (step != null)
        {
            desc = generateStepDesc(step, m_strMemberSortOrder);
            step.setDescription(0, desc);
        }

        return desc;
    }

    /**
     * Syncs the reference member editor with the step's move type. For types 0 and 1 the step's
     * reference name and level are cleared, so no stale reference survives a type change. For
     * types 2 and 3 the name and level are wrapped in a one-member MemberStep, or an empty one
     * when no name is set, so that updateMemberEditor can supply a default. Any other type leaves
     * the editor unchanged.
     */
    private void updateRefMemberEditor()
    {
        MemberSortStep step = (MemberSortStep) m_step;

        int type = step.getMoveType();

        String refMemberName = step.getRefMember();
        String refLevelName = step.getRefMemberLevel();
        // Move types 0 and 1 need no reference member, 2 and 3 do
        if ((type == 0) || (type == 1))
        {
            m_refMemberEditor.removeAllItems();
            m_refMemberEditor.setEnabled(false);
            m_refMemberLbl.setEnabled(false);
            step.setRefMember(null);
            step.setRefMemberLevel(null);
        }
        else if ((type == 2) || (type == 3))
        {
            // Get the reference member

            Vector memberList = new Vector();
            if (refMemberName != null)
                memberList.addElement(refMemberName);
            // For example, reference "A" with level "L" gives a MemberStep with members [A] and
            // levels [L] in the step's dimension and hierarchy.
            MemberStep memberStep = new MemberStep(m_step.getDimension(), memberList);
            if (refLevelName != null)
            {
                Vector levels = new Vector();
                levels.addElement(refLevelName);
                memberStep.setLevels(levels);
            }
            memberStep.setHierarchy(m_step.getHierarchy());
            updateMemberEditor(memberStep, m_refMemberEditor);

            m_refMemberEditor.setEnabled(true);
            m_refMemberLbl.setEnabled(true);
        }
    }

    /**
     * Fills a combo with member values and selects the one matching memberStep. When memberStep is
     * null or empty, it writes a default into the step: the first listed value becomes the members
     * to move or the reference member, depending on which editor is passed. Values come from the
     * selected query access, and the available query access is used only when the selected one
     * returns nothing.
     */
    private void updateMemberEditor(MemberStep memberStep, HyperLinkCombo editor)
    {

        MemberSortStep step = (MemberSortStep) m_step;
        String dimension = step.getDimension();
        String hierarchy = step.getHierarchy();

        Vector values = new Vector();
        ObjectCache defaultSelectedMember = null;

        Vector currentValues = m_queryBuilder.getSelectedQueryAccess().getValues(dimension,
                hierarchy, 10, m_queryBuilder.getMetadataManager(),
                m_queryBuilder.getDisplayMemberLabelType());
        if (memberStep == null || memberStep.isEmpty())
        {
            if (currentValues == null || currentValues.isEmpty())
                currentValues = m_queryBuilder.getAvailableQueryAccess().getValues(dimension,
                        hierarchy, 10, m_queryBuilder.getMetadataManager(),
                        m_queryBuilder.getDisplayMemberLabelType());

            if (currentValues != null && !currentValues.isEmpty())
            {
                // DimensionMember values are ObjectCache instances, which the ObjectCache variable
                // relies on.
                defaultSelectedMember = (DimensionMember) currentValues.firstElement();

                if (editor.equals(m_moveMembersEditor))
                {
                    // Move the first member by default
                    Vector topLevelMember = new Vector();
                    topLevelMember.addElement(defaultSelectedMember.getObject());
                    // The default member keeps its level when it has one, so the step names it
                    // unambiguously.
                    memberStep = new MemberStep(m_step.getDimension(), topLevelMember);
                    memberStep.setHierarchy(m_step.getHierarchy());
                    String currentLevel = ((DimensionMember) defaultSelectedMember)
                            .getLevelName();
                    if (currentLevel != null)
                    {
                        Vector levels = new Vector();
                        levels.addElement(currentLevel);
                        memberStep.setLevels(levels);
                    }
                    step.setMembersToMove(memberStep);
                }
                else if (editor.equals(m_refMemberEditor))
                {
                    // set ref member to first element
                    step.setRefMember((String) defaultSelectedMember.getObject());
                    step.setRefMemberLevel(((DimensionMember) defaultSelectedMember)
                            .getLevelName());
                }
            }
        }

        // Only a single member can be matched against the list of values
        boolean singleSelection = memberStep.getMembers().size() == 1;

        // With exactly one member, the matching list value is found by comparing getDimMemberID
        // with the member name. With several members, no single value can match, so
        // defaultSelectedMember stays as it is.
        String currentMember = null;

        if (singleSelection)
            currentMember = memberStep.getFirstMember();

        if (currentValues != null)
        {
            // Populate with current list of values
            for (int i = 0; i < currentValues.size(); i++)
            {
                DimensionMember currentValue = (DimensionMember) currentValues.elementAt(i);
                values.addElement(currentValue);
                if (singleSelection && currentValue.getDimMemberID().equals(currentMember))
                    defaultSelectedMember = currentValue;
            }

        }

        // Add the value

        if (defaultSelectedMember == null)
        {
            // When no listed value matched, a synthetic entry that wraps memberStep under its text
            // label is put first, so selections not in the list, such as a multi-member choice,
            // still appear selected.
            String linkName = MemberStepView.getMembersAsString(m_queryBuilder, memberStep);
            defaultSelectedMember = new ObjectCache(memberStep, linkName);

            values.insertElementAt(defaultSelectedMember, 0);
        }

        // The "more" entry always goes last, and ComboListener treats selecting it as a request to
        // open the member list dialog.
        values.addElement(m_strMore);

        // Populate the hyperlinks
        editor.setItems(values);
        if (defaultSelectedMember != null)
        {
            editor.setSelectedItem(defaultSelectedMember);
        }
    }

    /**
     * Handles only SELECTED events. For the move type combo the selected index becomes the move
     * type. For the member combos the "more" entry opens a dialog; a DimensionMember sets a single
     * member; any other ObjectCache that wraps a MemberStep replaces the members to move.
     */
    private class ComboListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                HyperLinkCombo combo = (HyperLinkCombo) e.getSource();
                Object obj = e.getItem();
                String itemDesc = obj.toString();
                // The index is read here and used as the move type, which relies on the combo
                // holding m_moveTypeItems in order.
                int currentSelectedIndex = combo.getSelectedIndex();
                MemberSortStep memberStep = (MemberSortStep) m_step;

                if (combo.equals(m_moveTypeEditor))
                {
                    try
                    {
                        // An invalid index is reported through the error handler; the reference
                        // editor and description are still refreshed afterwards.
                        memberStep.setMoveType(currentSelectedIndex);

                    }
                    catch (InvalidStepArgException stepEx)
                    {
                        m_queryBuilder.getErrorHandler().error(stepEx, this.getClass().getName(),
                                "itemStateChanged");
                    }
                    // Runs after the type is stored, so switching to type 0 or 1 clears the
                    // reference member and switching to 2 or 3 fills a default.
                    updateRefMemberEditor();
                    updateFieldDesc(MOVE_TYPE, itemDesc);
                }
                else if (combo.equals(m_moveMembersEditor) || combo.equals(m_refMemberEditor))
                {
                    if (obj.toString().equals(m_strMore))
                    {
                        // Set this up so we could look at all our data objects
                        QueryAccessDimensionModel queryDimModel = new QueryAccessDimensionModel(
                                m_queryBuilder.getQueryContext().createQueryAccess(), null,
                                m_queryBuilder.getErrorHandler(), memberStep.getDimension(),
                                memberStep.getHierarchy(), m_queryBuilder.getMetadataManager());
                        // The dialog parent is the QueryBuilder container when it is a Dialog or a
                        // Frame, and a null Frame otherwise.
                        DimensionListDialog dimListDlg;

                        if (m_queryBuilder.getContainer() instanceof Dialog)
                            dimListDlg = new DimensionListDialog((Dialog) m_queryBuilder
                                    .getContainer(), queryDimModel, combo, true);
                        else if (m_queryBuilder.getContainer() instanceof Frame)
                            dimListDlg = new DimensionListDialog((Frame) m_queryBuilder
                                    .getContainer(), queryDimModel, combo, true);
                        else
                            dimListDlg = new DimensionListDialog((Frame) null, queryDimModel,
                                    combo, true);

                        dimListDlg.setHelpProvider(m_queryBuilder.getHelpProvider());
                        dimListDlg.getDimensionListPanel().setLabelType(
                                m_queryBuilder.getDisplayMemberLabelType());
                        dimListDlg.getDimensionListPanel().setDisplayLabelType(
                                m_queryBuilder.getDisplayLabelType());
                        dimListDlg.getDimensionListPanel().getHierLevelComponent()
                                .setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
                        dimListDlg.setLocale(m_queryBuilder.getLocale());

                        // Moving members preselects the current members to move; the reference
                        // member combo preselects the single current reference.
                        Vector selectedMembers = new Vector();
                        // Set the selectedMembers based on which combo selected the dialog.
                        if (combo.equals(m_moveMembersEditor))
                        {
                            selectedMembers = ((MemberSortStep) m_step).getMembersToMove()
                                    .getMembers();
                        }
                        else if (combo.equals(m_refMemberEditor))
                        {
                            selectedMembers.add(((MemberSortStep) m_step).getRefMember());
                        }

                        // Preselect the current members in the dialog
                        if (selectedMembers != null)
                            dimListDlg.getDimensionListPanel().setSelectedItems(selectedMembers);

                        // Show the dialog
                        // Use the combo to determine the Dialog's selection mode.

                        if (combo.equals(m_moveMembersEditor))
                            dimListDlg
                                    .setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                        else if (combo.equals(m_refMemberEditor))
                            dimListDlg
                                    .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                        // A result of 0 is taken as acceptance; any other result calls
                        // combo.restore().
                        int result = dimListDlg.display(combo);

                        if (result == 0)
                        {
                            if (combo.equals(m_moveMembersEditor))
                            {
                                // One chosen member is resolved to a display object through
                                // addString. Several become an ObjectCache that wraps the dialog's
                                // MemberStep under a text label. A count of 0 changes nothing. The
                                // step itself is not changed here; it changes when the selection
                                // reaches this listener through the ObjectCache branches below.
                                int size = dimListDlg.getDimensionListPanel().getCount();
                                if (size == 1)
                                {
                                    String currentSelectedMember = dimListDlg
                                            .getDimensionListPanel().getSelectedMember();
                                    addString(m_moveMembersEditor, currentSelectedMember, null);
                                }
                                else if (size > 1)
                                {
                                    MemberStep memberStepLocal = dimListDlg
                                            .getDimensionListPanel().getSelectedMemberStep();
                                    String linkName = MemberStepView.getMembersAsString(
                                            m_queryBuilder, memberStepLocal);
                                    addObject(m_moveMembersEditor, new ObjectCache(
                                            memberStepLocal, linkName));
                                }
                            }
                            else if (combo.equals(m_refMemberEditor))
                            {
                                String currentSelectedMember = dimListDlg.getDimensionListPanel()
                                        .getSelectedMember();
                                addString(m_refMemberEditor, currentSelectedMember, null);
                            }
                        }
                        else
                        {
                            combo.restore();
                        }
                        // Returning skips generateDesc at the end for the dialog path.
                        return;
                    }

                    else if (obj instanceof ObjectCache)
                    {
                        // DimensionMember is tested first because it is also an ObjectCache, and a
                        // single member needs its name and level taken out.
                        if (obj instanceof DimensionMember)
                        {
                            String member = (String) ((DimensionMember) obj).getObject();
                            String level = ((DimensionMember) obj).getLevelName();
                            if (combo.equals(m_moveMembersEditor))
                            {
                                // then we want the MemberStep not the String
                                Vector memberList = new Vector();
                                memberList.addElement(member);
                                // The single member is wrapped in a MemberStep because
                                // setMembersToMove takes a step, not a member name.
                                MemberStep memberSortStep = new MemberStep(((MemberSortStep) m_step)
                                        .getDimension(), memberList);
                                memberSortStep.setHierarchy(((MemberSortStep) m_step)
                                        .getHierarchy());
                                memberStep.setMembersToMove(memberSortStep);

                                if (level != null)
                                {
                                    Vector levels = new Vector();
                                    levels.addElement(level);
                                    memberSortStep.setLevels(levels);
                                }
                            }
                            else if (combo.equals(m_refMemberEditor))
                            {
                                // if we just want the selected member
                                memberStep.setRefMember(member);
                                memberStep.setRefMemberLevel(level);
                            }

                        }
                        else if (combo.equals(m_moveMembersEditor))
                        {
                            // The wrapped object is a MemberStep for multi-member entries built
                            // here or in updateMemberEditor.
                            Object obj2 = ((ObjectCache) obj).getObject();
                            if (obj2 instanceof MemberStep)
                                memberStep.setMembersToMove((MemberStep) obj2);
                        }

                    }

                }

                // The description is regenerated only when the combo reports itself as a
                // hyperlink.
                if (combo.isHyperLink())
                {
                    generateDesc();
                }
            }
        }
    }

    /**
     * Resolves a member name and level to its display object. addObject ignores a null result.
     */
    private void addString(HyperLinkCombo combo, String s, String level)
    {
        addObject(combo, QueryBuilderUtils.getDimMember(m_queryBuilder.getAvailableQueryAccess(),
                m_step.getDimension(), m_step.getHierarchy(), s, level, m_queryBuilder
                        .getDisplayMemberLabelType(), m_queryBuilder.getQuery(), m_queryBuilder
                        .getMetadataManager(), m_queryBuilder.getErrorHandler()));
    }

    /**
     * Selects obj in the combo, inserting it at the top first when Utils.indexOf returns -1, so
     * selecting the same member twice adds no duplicate entry.
     */
    private void addObject(HyperLinkCombo combo, Object obj)
    {
        if (obj != null)
        {
            int index = Utils.indexOf(combo, obj);
            // if it doesn't exist,
            if (index == -1)
            {
                // insert it
                combo.insertItemAt(obj, 0);
                combo.setSelectedItem(obj);
            }
            else
            {
                combo.setSelectedIndex(index);
            }
        }
    }

}
