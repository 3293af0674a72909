/*
 * Provides the step-editor view for condition steps that compare one measure against a second,
 * comparison measure, each with its own qualifier (QDR). The base class builds the main measure
 * controls, and this class adds a comparison-measure hyperlink combo, a comparison QDR list with
 * its qualify button, and a checkbox that makes the comparison QDR mirror the main one. User
 * actions on these controls go through processItemStateChanged, updateQualifyEnabled and
 * updateCmpQDRControls, which write the chosen measure, QDRs and sync flag into the shared
 * TwoMeasConditionStep held in m_step. Localized labels are static, so all instances share them
 * and reload them only when the locale changes.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SetUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.dss.util.FocusUtility;

public abstract class TwoMeasConditionStepView extends MeasConditionStepView {
    /**
     * Key under which the comparison-measure control and its field description are registered;
     * getFieldDesc and updateFieldDesc both look the field up by this value.
     */
    public static final String CMP_MEASURE = "COSTS";

    protected HyperLinkCombo m_cmpMeasureEditor;

    /**
     * Comparison measure last chosen or resolved; it is null until a measure is picked, and it
     * supplies the qualify button's tooltip text in updateCmpQDRControls.
     */
    protected MDMeasure m_curCmpMeasure = null;

    protected JPanel m_cmpQdrEditPnl;

    protected JList m_cmpQdrDisplayList;

    protected JCheckBox m_syncChkBox;

    protected JButton m_cmpQualifyDlgBtn;

    /**
     * Locale the static strings were last loaded for, compared in the constructor so the strings
     * are reloaded only when the query builder's locale differs.
     */
    private static Locale m_locale;

    protected static String m_strCmpMeasure;

    protected static String m_strSyncQDR;

    protected static String m_strTwoMeasQualify; // to deal with mnemonics

    protected static String m_strMeasureOverride; // override super

    protected static String m_strMeasure1; // label for HyperlinkCombo

    protected static String m_cmpTitleQDR;

    // this flag is used to distingush focus event from mouse event
    private boolean m_blnFromMouseEvent = false;

    /**
     * The base constructor runs first, so m_queryBuilder is available for the locale check before
     * this class registers its own comparison-measure field.
     */
    public TwoMeasConditionStepView(QueryBuilder queryBuilder) {
        super(queryBuilder);
        if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_cmpTitleQDR)) {
            updateResources();
            m_locale = m_queryBuilder.getLocale();
        }

        registerField(CMP_MEASURE);
    }

    /**
     * Static, so one call refreshes the labels for every instance of this view; the constructor
     * calls it whenever the stored locale no longer matches.
     */
    public static void updateResources() {
        m_cmpTitleQDR = QueryBuilder.getIntlString("cmpTitleQDR");

        m_strCmpMeasure = QueryBuilder.getIntlString("strAbstractMeasure2");
        m_strSyncQDR = QueryBuilder.getIntlString("strSyncQDR");
        m_strTwoMeasQualify = QueryBuilder.getIntlString("strTwoMeasQualify");
        m_strMeasureOverride = QueryBuilder.getIntlString("strAbstractMeasure1");
        m_strMeasure1 = QueryBuilder.getIntlString("strMeasure1");
    }

    // Overrides the method in the base class
    protected String getMeasureLabel() {
        return m_strMeasureOverride;
    }

    /**
     * Rebuilds the comparison combo items: valid comparison measures first, then the More entry,
     * then, when qualifiers are visible, a "|" entry and the qualify entry. The row count is set
     * to the item count so the whole list shows without scrolling; for example, three measures
     * plus More, "|" and qualify give six rows. Does nothing before initConditionControls has
     * created the combo.
     */
    private void updateComparisonMeasureEditorContents() {
        if (m_cmpMeasureEditor != null) // ensure that the object has been
        // initialized
        {
            Vector comparisonMeasures = getComparisonMeasures();
            if (comparisonMeasures == null) {
                comparisonMeasures = new Vector();
            }

            comparisonMeasures.addElement(m_strMore);
            if (m_queryBuilder.isQualifierVisible()) {
                comparisonMeasures.addElement("|");
                comparisonMeasures.addElement(m_strQualify1);
            }
            m_cmpMeasureEditor.setItems(comparisonMeasures);
            m_cmpMeasureEditor.setMaximumRowCount(m_cmpMeasureEditor.getModel().getSize());
        }
    }

    /**
     * After the main measure changes, the comparison list is rebuilt for the new data type and the
     * current comparison measure is processed again, so the step, QDR controls and description
     * match the new pair.
     */
    protected void measureTypeChanged() {
        super.measureTypeChanged();

        updateComparisonMeasureEditorContents();

        if (m_cmpMeasureEditor == null) {
            return;
        }

        try {
            MDMeasure mea = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getMeasure());
            MDMeasure cmp = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getCmpMeasure());
            boolean fromUser = false;

            // If no comparison measures were found, item 0 is the More entry, so this fallback
            // goes through the More branch of processItemStateChanged instead of selecting a
            // measure.
            if (mea == null
                    || cmp == null
                    || !QueryBuilderUtils.areCompatibleDataTypes(mea.getDataType(), cmp.getDataType())) {
                // Both measures must be same data type; if not, select default
                // measure
                // by simulating the processing of the default measure with a
                // silent
                // flag of false
                processItemStateChanged(m_cmpMeasureEditor, m_cmpMeasureEditor.getItemAt(0), fromUser);
            } else {
                processItemStateChanged(m_cmpMeasureEditor, cmp, fromUser);
            }
        } catch (MetadataManagerException ex) {
            m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "itemStateChanged");
        }
    }

    /**
     * Method to reset the AbstractType of the Step, if the user selects a
     * comparsion measure using the dropdown/combo box.
     */
    private boolean wasAbstract(TwoMeasConditionStep step, HyperLinkCombo combo, boolean fromUser) {
        boolean wasAbstract = false;
        if (fromUser) {
            if (step.isComparisonMeasureAbstract()) {
                if (!combo.isSilent()) {
                    step.setComparisonMeasureAbstract(false);
                    ListCellRenderer renderer = combo.getRenderer();
                    if (renderer != null) {
                        if (renderer instanceof MDObjectHyperComboRenderer) {
                            ((MDObjectHyperComboRenderer) renderer).setFieldText(null);
                        }
                    }
                }
            }
        }
        return wasAbstract;
    }

    /**
     * Central handler for a comparison-combo choice; item is a measure, the More entry or the
     * qualify entry, and fromUser decides whether an abstract comparison measure may be cleared.
     */
    private void processItemStateChanged(HyperLinkCombo combo, Object item, boolean fromUser) {
        TwoMeasConditionStep m_step = (TwoMeasConditionStep) this.m_step;
        MDMeasure mea = QueryBuilderUtils.getMeasure(m_metadataManager, m_step.getMeasure(),
                m_queryBuilder.getErrorHandler());

        if (item instanceof MDMeasure) {
            // Clearing the abstract flag first matters because the description below shows "Y" as
            // long as the flag is still set.
            wasAbstract(m_step, combo, fromUser);
            m_curCmpMeasure = (MDMeasure) item;

            String uniqueId = m_curCmpMeasure.getUniqueID();
            // Runs before the step is updated so the sync checkbox's enabled and selected state,
            // which the next check reads, reflects the new measure pair.
            updateQualifyEnabled(mea, m_curCmpMeasure);

            m_step.setCmpMeasure(uniqueId);
            updateFieldDesc(CMP_MEASURE, m_step.isComparisonMeasureAbstract() ? "Y" : m_curCmpMeasure.toString(m_queryBuilder.getDisplayMemberLabelType()));

            // Without sync, the comparison QDR is rebuilt from the new measure's default QDR while
            // keeping the members already chosen on matching dimensions.
            if (!m_syncChkBox.isSelected()) {
                OlapQDR defChildQDR = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getQDR(uniqueId, null, "dimName");
                m_step.setComparisonQDR(QueryBuilderUtils.keepOldDimensionMembers(m_step.getComparisonQDR(), defChildQDR));
                updateCmpQDRControls();
            }
            if (combo.isHyperLink()) {
                generateDesc(); // we need to update the caption
            }
            m_cmpMeasureEditor.setSelectedItemSilently(m_curCmpMeasure); // this
            // resets
            // SilentFlag
            // as
            // a
            // side
            // effect
        } else if (item.toString().equals(m_strMore)) {
            // Opens the measure list dialog limited to data types valid for the main measure, with
            // the current comparison measure preselected.
            processMeasureListDialog(StepViewUtils.makeMeasureListDialog(m_queryBuilder, m_step.getDimension(),
                    QueryBuilderUtils.getValidDataTypes(mea.getDataType()), m_step.getCmpMeasure(), combo),
                    combo);
        } else if (item.toString().equals(m_strQualify1)) {
            // out of the features on the hyperlink i select qualify:
            // if we already have a qualifier assigned we should show it.
            // else we should simply display no selections.
            // in either case if the user hits cancel we should make sure that
            // we restore the combo box to its last selection.
            // tabing to field, and then hitting enter makes the combo not cast
            // to a mdobject when this happens "qualify..." is
            // the proposed value, and this explodes.
            combo.restoreSilently();
            combo.setSilent(true); // really ugly, i set this up manually
            // because i am deviating from the super class
            editCmpQDR();
        }

    }

    /**
     * Builds the measure controls: the base class creates the main measure editor, to which this
     * view adds a listener, and then this view creates and registers the comparison combo.
     */
    protected void initConditionControls() {
        //==================
        // Measures Setup
        //==================
        final TwoMeasConditionStep tmcStep = (TwoMeasConditionStep) m_step;

        super.initConditionControls();
        associateLabel(m_measureEditor, m_strMeasure1);
        m_measureEditor.addItemListener(new MeasureListener());

        m_cmpMeasureEditor = new HyperLinkCombo() {
            public void setSelectedIndex(int index) {
                // Call super.setSelectedIndex() to populate the combo then call
                // update()which
                // calls this method.
                // Call processItemStateChanged() to show correct editor panel
                // if current
                // measure is abstract.
                if (index == m_cmpMeasureEditor.getSelectedIndex()) {
                    if (tmcStep != null && tmcStep.isComparisonMeasureAbstract()) {
                        processItemStateChanged(m_cmpMeasureEditor, getItemAt(index), true);
                    }
                }

                super.setSelectedIndex(index);
                // Always clears silent mode so later valid selections, including the qualify
                // entry, are processed by the listener.
                setSilent(false); //Always turn off silent mode so that valid selections
                                // on the HyperLinkCombo are always processed.
                                // however if this is not called here we will not process
                                // a "qualify" option.
            }
        };
        m_cmpMeasureEditor.setName("QueryBuilder_TwoMeasConditionStepView_Measures_ComboBox");

        MDObjectHyperComboRenderer renderer = new MDObjectHyperComboRenderer(m_cmpMeasureEditor, m_queryBuilder);

        // An abstract comparison measure is shown as the literal "Y" instead of a measure name,
        // matching what getFieldDesc returns.
        if (tmcStep != null && tmcStep.isComparisonMeasureAbstract()) {
            // TODO: Hard-code for now, change to resource string
            // later
            renderer.setFieldText("Y");
        }

        m_cmpMeasureEditor.setRenderer(renderer);
        m_cmpMeasureEditor.addItemListener(new CmpMeasureListener());
        registerControl(CMP_MEASURE, m_cmpMeasureEditor);
    }

    /**
     * Adds the comparison QDR panel and the sync checkbox to the short step panel built by the
     * base class; the checkbox listener keeps the step's comparison QDR and same-as flag in line
     * with the box.
     */
    protected void initShortStepPanel() {
        super.initShortStepPanel();

        //====================
        // QDR Editor setup
        //====================
        // override the scrolling ( or lack thereof ) when focus is not in the
        // list.
        m_cmpQdrDisplayList = new JList() {
            // For focus gained from the keyboard, moves to the first selected row and scrolls it
            // into view; focus gained from a click is left to the mouse handling.
            protected void processFocusEvent(FocusEvent e) {
                super.processFocusEvent(e);
                if (!m_blnFromMouseEvent) {
                    if (e.getID() == FocusEvent.FOCUS_GAINED) {
                        FocusUtility.setFocusToFirstSelectedRow(this, e);
                        ensureIndexIsVisible(getLeadSelectionIndex());
                    }
                }
            }

            protected void processMouseEvent(MouseEvent e) {
                m_blnFromMouseEvent = true;
                super.processMouseEvent(e);
                m_blnFromMouseEvent = false;
            }
        };
        m_cmpQdrDisplayList.setName("QueryBuilder_TwoMeasConditionStepView_QDRS_List");
        // The label keeps its mnemonic marker in the resource string; it is stripped for display
        // and the mnemonic key is set separately below.
        m_cmpQualifyDlgBtn = new JButton(StringUtils.stripMnemonic(m_strTwoMeasQualify));
        m_cmpQualifyDlgBtn.setName("QueryBuilder_TwoMeasConditionStepView_Qualify_Button");

        m_cmpQualifyDlgBtn.setMnemonic(StringUtils.getMnemonicKeyCode(m_strTwoMeasQualify));
        m_cmpQualifyDlgBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                editCmpQDR();
            }
        });
        m_cmpQdrEditPnl = initQDRPanel(m_cmpTitleQDR, m_cmpQdrDisplayList, m_cmpQualifyDlgBtn);

        //===============================
        // Synch checkbox setup
        //===============================
        m_syncChkBox = new JCheckBox(StringUtils.stripMnemonic(m_strSyncQDR)) {
            // Returns early when the state already matches, so super.setSelected is called only
            // for a real change.
            public void setSelected(boolean selected) {
                if (isSelected() == selected)
                    return;
                super.setSelected(selected);
            }
        };
        m_syncChkBox.setName("QueryBuilder_TwoMeasConditionStepView_SynchronizeQDRS_Button");
        m_syncChkBox.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSyncQDR));
        m_syncChkBox.addItemListener(new ItemListener() {
            // updateQualifyEnabled may itself clear the box, which re-enters this listener with
            // the box unselected and disabled, so the rest of the method then runs with the
            // cleared state.
            public void itemStateChanged(ItemEvent ev) {
                if (m_syncChkBox.isEnabled()) {
                    MDMeasure measure = null;
                    MDMeasure cmpMeasure = null;
                    try {
                        measure = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getMeasure());
                        cmpMeasure = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getCmpMeasure());
                    } catch (MetadataManagerException ex) {
                        m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "itemStateChanged");
                    }
                    updateQualifyEnabled(measure, cmpMeasure);
                }
                // While synced, the comparison QDR is a copy of the main QDR; when unsynced the
                // comparison QDR keeps its last value.
                if (m_syncChkBox.isSelected())
                    ((TwoMeasConditionStep) m_step).setComparisonQDR(m_step.getQDR());

                ((TwoMeasConditionStep) m_step).setQDRSameAs(m_syncChkBox.isSelected());
                updateCmpQDRControls();
            }
        });
    }

    /**
     * Passes null as the display QDR, so only element 0 of the dialog result is used for the
     * comparison QDR; nothing changes if the dialog returns false.
     */
    protected void editCmpQDR() {
        TwoMeasConditionStep m_step = (TwoMeasConditionStep) this.m_step;

        OlapQDR[] qdrs;

        if (showQualifyMeasureDlg(m_step.getDimension(), m_step.getComparisonQDR(), null)) {
            qdrs = m_qualifyMeasureDlg.getQDR();
            m_step.setComparisonQDR(qdrs[0]);
            updateCmpQDRControls();
        }
    }

    /**
     * Refreshes the sync box from the step's same-as flag and lists the comparison QDR members.
     * When there are no members, three blank rows are added so the list keeps a three-row height;
     * for example, an empty QDR shows three single-space entries.
     */
    protected void updateCmpQDRControls() {
        m_syncChkBox.setSelected(((TwoMeasConditionStep) m_step).isQDRSameAs());
        Vector cmpMemberNames = getQDRMemberNames(m_step.getDimension(), ((TwoMeasConditionStep) m_step).getComparisonQDR());

        // the list box should have a minimum height of 3.
        m_cmpQdrDisplayList.setVisibleRowCount(3);

        if (cmpMemberNames.size() == 0) {
            for (int i = 0; i < m_cmpQdrDisplayList.getVisibleRowCount(); i++) {
                cmpMemberNames.addElement(" ");
            }
        }

        m_cmpQdrDisplayList.setListData(cmpMemberNames);

        // The tooltip and accessible name name the current comparison measure and are left
        // unchanged while none is chosen.
        if (m_curCmpMeasure != null) {
            Object[] args = {m_curCmpMeasure.toString(m_queryBuilder.getDisplayMemberLabelType())};
            String tipText = m_formatQualify.format(args);
            m_cmpQualifyDlgBtn.setToolTipText(m_formatQualify.format(args));
            m_cmpQualifyDlgBtn.getAccessibleContext().setAccessibleName(tipText);
        }
    }

    /**
     * The hierarchy-level component's More option is enabled only when hasLevels reports levels.
     */
    protected void updateControls() {
        super.updateControls();
        m_hierLevelComp.setMoreEnabled(hasLevels());
    }

    /**
     * After the base class updates the main QDR, the comparison QDR is mirrored from it if the
     * sync box is checked, and the step's same-as flag is recorded either way.
     */
    protected void updateQDR() {
        super.updateQDR();

        if (m_syncChkBox.isSelected())
            ((TwoMeasConditionStep) m_step).setComparisonQDR(m_step.getQDR());

        ((TwoMeasConditionStep) m_step).setQDRSameAs(m_syncChkBox.isSelected());
        updateCmpQDRControls();
    }

    protected void editQDR() {
        OlapQDR[] qdrs;

        // Both elements of the dialog result are stored: element 0 as the QDR and element 1 as the
        // display QDR.
        if (showQualifyMeasureDlg(m_step.getDimension(), m_step.getQDR(), m_step.getDispQDR())) {
            qdrs = m_qualifyMeasureDlg.getQDR();
            m_step.setQDR(qdrs[0]);
            m_step.setDispQDR(qdrs[1]);
            updateQDRControls();

            // With sync on, the new main QDR is also copied into the comparison QDR before the
            // comparison controls refresh.
            if (m_syncChkBox.isSelected()) {
                ((TwoMeasConditionStep) m_step).setComparisonQDR(qdrs[0]);
            }

            updateCmpQDRControls();
        }
    }

    /**
     * If the combo has no items yet it is only filled, with no selection made. Otherwise a null
     * comparison ID selects a placeholder label, added at the top once, and a known ID selects
     * that measure silently, added at the top if it passes verifyMeasureType and is not listed.
     */
    private void updateComparisonMeasureEditorSelection() {
        if (m_step != null) {
            if (m_cmpMeasureEditor.getItemCount() == 0) {
                updateComparisonMeasureEditorContents();
            } else {
                String measureId = ((TwoMeasConditionStep) m_step).getCmpMeasure();
                    if (measureId == null) {
                        m_curCmpMeasure = null;
                        if (Utils.indexOf(m_cmpMeasureEditor, m_strCmpMeasure) == -1) {
                            m_cmpMeasureEditor.insertItemAt(m_strCmpMeasure, 0);
                        }
                        m_cmpMeasureEditor.setSelectedItem(m_strCmpMeasure);
                        updateFieldDesc(CMP_MEASURE, m_strCmpMeasure);
                    } else {
                        try {
                        m_curCmpMeasure = m_metadataManager.getMeasureByUniqueID(measureId);
                            if (verifyMeasureType(m_curCmpMeasure)) {
                                if (Utils.indexOf(m_cmpMeasureEditor, m_curCmpMeasure) == -1) {
                                    m_cmpMeasureEditor.insertItemAt(m_curCmpMeasure, 0);
                                }
                            }
                            m_cmpMeasureEditor.setSelectedItemSilently(m_curCmpMeasure);
                        updateFieldDesc(CMP_MEASURE, ((TwoMeasConditionStep) m_step).isComparisonMeasureAbstract() ? "Y" :
                                            m_curCmpMeasure.toString(m_queryBuilder.getDisplayMemberLabelType()));
                        } catch (MetadataManagerException ex) {
                            m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "updateMeasureEditorSelection");
                        }
                    }
                // Keeps every item visible after an item may have been inserted above.
                m_cmpMeasureEditor.setMaximumRowCount(m_cmpMeasureEditor.getModel().getSize());
            }
        }
    }

    /**
     * Matches by unique ID rather than object identity, skipping null and non-measure elements;
     * returns false when the vector, the measure or its unique ID is null.
     */
    private boolean contains(Vector v, MDMeasure mdm) {
        if (v != null && mdm != null) {
            String mdmStr = mdm.getUniqueID();
            if (mdmStr != null) {
                Enumeration myEnum = v.elements();
                Object element;
                while (myEnum.hasMoreElements()) {
                    element = myEnum.nextElement();
                    if (element != null && element instanceof MDMeasure) {
                        String elementStr = ((MDMeasure) element).getUniqueID();
                        if (mdmStr.equals(elementStr))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns measures whose data types suit the main measure, or null if the main measure cannot
     * be found or lookup fails. A current comparison measure not in that list is put first and the
     * list is cut to 10; for example, 10 filtered measures plus the current one become 11 and the
     * last filtered measure is dropped.
     */
    private Vector getComparisonMeasures() {
        try {
            MDMeasure mea = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getMeasure());
            if (mea == null) {
                return null;
            }
            Vector validMeasures = getFilteredMeasures(QueryBuilderUtils.getValidDataTypes(mea.getDataType()));
            MDMeasure curCmpMea = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getCmpMeasure());
            if (curCmpMea != null && !contains(validMeasures, curCmpMea)) {
                if (validMeasures == null) {
                    validMeasures = new Vector();
                }
                validMeasures.insertElementAt(curCmpMea, 0);
                if (validMeasures.size() > 10) {
                    validMeasures.setSize(10);
                }
            }
            return validMeasures;
        } catch (MetadataManagerException ex) {
            m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "getComparisonMeasures");
            return null;
        }
    }

    /**
     * Adds controls used by this stepview to the layout in the step edit dialog
     */
    protected void addConditionControlsToDlg() {
        // Controls are added in short-step order; when qualifiers are visible each measure editor
        // is followed by its QDR panel, with the sync checkbox placed between the comparison
        // editor and its panel.
        Enumeration myEnum = m_vShortStepControls.elements();

        while (myEnum.hasMoreElements()) {
            JComponent control = (JComponent) myEnum.nextElement();
            if (control.equals(m_measureEditor) && m_queryBuilder.isQualifierVisible()) {
                m_stepEditDlg.addControl(control, null);
                m_stepEditDlg.addControl(m_qdrEditPnl, null);
            } else if (control.equals(m_cmpMeasureEditor) && m_queryBuilder.isQualifierVisible()) {
                m_stepEditDlg.addControl(control, null);
                m_stepEditDlg.addControls(null, m_syncChkBox, null);
                m_stepEditDlg.addControl(m_cmpQdrEditPnl, null);
            } else {
                m_stepEditDlg.addControl(control, null);
            }
        }

    }

    // Overrides the method in the base class
    protected String getFieldDesc(String fLabel, Step in_step) {
        Object fieldObj = null;
        String dimString = null;
        TwoMeasConditionStep step = (TwoMeasConditionStep) in_step;

        // For the comparison measure, returns "Y" when abstract, the placeholder label when no
        // measure is set, else the measure's display label; the raw unique ID is kept if lookup
        // returns null or throws.
        if (fLabel.equals(CMP_MEASURE)) {
            String uniqueID = step.getCmpMeasure();
            if (step.isComparisonMeasureAbstract())
                return "Y";
            else if (uniqueID == null)
                return m_strCmpMeasure;
            else {
                dimString = uniqueID;
                try {
                    fieldObj = m_metadataManager.getMeasureByUniqueID(uniqueID);
                    if (fieldObj != null) {
                        dimString = ((MDMeasure) fieldObj).toString(m_queryBuilder.getDisplayMemberLabelType());
                    }
                } catch (MetadataManagerException ex) {
                    m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "getFieldDesc");
                }
            }
        } else {
            return super.getFieldDesc(fLabel, in_step);
        }
        return dimString;
    }

    /**
     * Sync is possible only when both measures exist and have QDRs and compareDimensionality
     * returns 16 or 8; a lookup failure leaves it false, disabling sync. Disabling also unchecks
     * the box.
     */
    private void updateQualifyEnabled(MDMeasure measure, MDMeasure cmpMeasure) {
        boolean bMeasureHasQDR = true;
        boolean bCmpMeasureHasQDR = true;
        boolean bDimensionCountsEqual = false;
        bMeasureHasQDR = measure != null && hasQDR(measure);
        bCmpMeasureHasQDR = cmpMeasure != null && hasQDR(cmpMeasure);

        try {
            int result = SetUtils.compareDimensionality(m_metadataManager, measure, cmpMeasure, null);

            // 16 and 8 are the dimensionality results that allow synchronizing the QDRs
            bDimensionCountsEqual = (result == 16 || result == 8);
        } catch (MetadataManagerException ex) {
            m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "updateQualifyEnabled");
        }

        m_syncChkBox.setEnabled(bMeasureHasQDR && bCmpMeasureHasQDR && bDimensionCountsEqual);

        if (!m_syncChkBox.isEnabled()) {
            m_syncChkBox.setSelected(false);
        }

        // Comparison qualify controls are enabled only when the comparison measure has a QDR and
        // sync is off; for example, with sync checked they are disabled because the comparison QDR
        // follows the main one.
        boolean bOption = bCmpMeasureHasQDR && !m_syncChkBox.isSelected();

        if (bOption)
            m_cmpMeasureEditor.enableItem(m_strQualify1);
        else
            m_cmpMeasureEditor.disableItem(m_strQualify1);
        m_cmpQdrDisplayList.setEnabled(bOption);
        m_cmpQualifyDlgBtn.setEnabled(bOption);
        m_cmpQdrEditPnl.setEnabled(bOption);

        m_cmpQdrDisplayList.setEnabled(bOption);

    }

    /**
     * Reacts only to a measure being selected in the main editor, re-evaluating sync and qualify
     * availability against the step's stored comparison measure; deselection events are ignored.
     */
    private class MeasureListener implements ItemListener {
        public void itemStateChanged(ItemEvent ev) {
            MDMeasure measure = null;

            if (ev.getStateChange() == ItemEvent.SELECTED) {
                if (ev.getItem() instanceof MDMeasure) {
                    measure = (MDMeasure) ev.getItem();

                    MDMeasure cmpMeasure = null;

                    try {
                        cmpMeasure = m_metadataManager.getMeasureByUniqueID(((TwoMeasConditionStep) m_step).getCmpMeasure());
                    } catch (MetadataManagerException ex) {
                        m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "itemStateChanged");
                    }

                    updateQualifyEnabled(measure, cmpMeasure);
                }
            }
        }
    }

    /**
     * Forwards only selection events, marked as user-driven so an abstract comparison measure can
     * be cleared; deselection of the previous item is ignored.
     */
    private class CmpMeasureListener implements ItemListener {
        public void itemStateChanged(ItemEvent ev) {
            TwoMeasConditionStep m_step = (TwoMeasConditionStep) TwoMeasConditionStepView.this.m_step;

            if (ev.getStateChange() == ItemEvent.SELECTED) {
                processItemStateChanged((HyperLinkCombo) ev.getSource(), ev.getItem(), true);
            }
        }
    }
}
