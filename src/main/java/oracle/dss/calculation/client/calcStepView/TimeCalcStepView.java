package oracle.dss.calculation.client.calcStepView;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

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
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCalcStep;

/**
 * This class is used to select measures for a particular step type.
 */
public class TimeCalcStepView extends DefaultCalcStepView implements StepView
{

    /**
     * Any exception from handling a combo event, including runtime ones, is reported through
     * processException with an error code instead of propagating out of the listener.
     */
    private class ComboListener implements ActionListener
    {

        /** Constructor */
        public ComboListener()
        {
        }

        /** Handle the event triggered by the combo boxes. The action performed varies 
         * based on the source of the event.
         */
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                processComboEvent(e);
            }
            catch(Exception ex)
            {
                processException(new CalcBuilderException("BIB-15013", ex));
            }
        }

    }  

    /**
     * The boolean result of the multi-measure selection is ignored.
     */
    private class MultiMeasureListener implements ActionListener
    {

        public MultiMeasureListener() {}

        public void actionPerformed(ActionEvent e) 
        {
            processMultiMeasureSelection();
        }
    }

    /** Horizontal indentation size */
    protected static final Dimension PANEL_INDENT = new Dimension(30, 0);

    /** The combo that lists the measures */
    protected BuilderCombo m_cboMeasure = null;

    /** The combo listener that handles the UI events originating from the combo */
    protected ComboListener m_cboListener = null;

    // the label of the measure combo box
    protected JLabel m_lblMeasure = null;

    // the multiple measures button
    protected StandardButton m_btnMultiMeasure = null;

    /** The heading for the measure panel */
    private JLabel m_lblMeasureTitle = null;
      
    /** Constructor */
    public TimeCalcStepView()
    {
        super();
        // The listener is created here so it exists before initStepViewMembers hands it to the
        // measure combo.
        m_cboListener = new ComboListener();
    } 

    /** Make sure we have received all data, and update the values if required.
     * If other dependent data is available, it is made available to the caller.
     * @param updateState Specifies whether the update is complete or pending
     * @return Whether operation was successful.
     * @throws DataUtilException if an error occurs trying to update data
     */
    public boolean updateData(boolean updateState) throws DataUtilException
    {
        // 2 is the measure operand
        if(!updateOperand(2, updateState))
        {
            return false;
        }

        return true;
    }       

    /** Gets the level panel from the parameters
     * @param context The builder context
     * @param label The label to put on the panel
     * @param combo The combobox itself
     * @param indent The amount to indent (or null)
     */
    protected JPanel getLevelPanel(CalcBuilderContext context, JLabel label, 
                                      BuilderCombo combo, Dimension indent)
    {
        JPanel helperPanel = null;
        Dimension size = null;

        if(context != null)
        {
            size = context.getSize();
            if(size == null)
            {
                size = this.getPreferredSize();
            }
        }

        helperPanel = new JPanel();
        helperPanel.setName("CalcBuilder_TimeCalcStep_PanelLevel_Panel");
        helperPanel.setLayout(new BoxLayout(helperPanel, BoxLayout.X_AXIS));
       
        helperPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        // Row order is the fixed indent, the optional extra indent, the label, a 4-pixel gap, then
        // the combo.
        helperPanel.add(Box.createRigidArea(PANEL_INDENT));

        JPanel timeLevelsPanel = new JPanel();
        timeLevelsPanel.setName("CalcBuilder_TimeCalcStep_PanelTimeLevels_Panel");
        timeLevelsPanel.setLayout(new BoxLayout(timeLevelsPanel, BoxLayout.X_AXIS));
        timeLevelsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

       // The same quarter-width sizing as the measure combo applies. It is skipped without a
       // context, so the combo keeps its own size.
       if(size != null && combo != null)
        {
            Dimension dim = new Dimension(size.width/4, combo.getPreferredSize().height);
            combo.setPreferredSize(dim);
            combo.setMinimumSize(combo.getPreferredSize());
            combo.setMaximumSize(combo.getPreferredSize());
        }

        timeLevelsPanel.add(combo);

        if(indent != null)
        {
            helperPanel.add(Box.createRigidArea(indent));
        }

        if(label != null)
        {
            label.setAlignmentX(JLabel.LEFT_ALIGNMENT);
            helperPanel.add(label);
        }

        helperPanel.add(Box.createRigidArea(new Dimension(4,0)));

        helperPanel.add(timeLevelsPanel);

        if(label != null && combo != null)
        {
            DataUtils.setLabelFor(label, combo);
        }

        return helperPanel;
    }

    /** Build a string operand value
     * @param value The string value
     * @return The CalcValue, or null if the value is null
     */
    protected CalcValue buildStringValue(String value)
    {
        if(value == null)
        {
            return null;
        }

        return new CalcValue(value, String.class);
    }

    /** Build operand value from string. The operand value is set based on the type 
     * of the operand.
     * @param operand The operand to build the operandValue for
     * @param metadataID The metadataID of the operand
     * @return The Calcvalue of the operand
     */
    protected CalcValue buildOperandValue(int operand, String metadataID)
    {
        // build CalcValue for operand
        CalcValue operandValue = null;
        OlapQDR dr = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());

        if(context == null)
        {
            return null;
        }

        // A missing metadata manager or metadata ID yields null, which setOperandValue then stores
        // on the step.
        if((metadataID == null) || (context.getMetadataManager() == null))
        {
            return null;
        }

        switch(operand)
        {
            // Only operand 2 builds a value: an OlapQDR keyed by the measure dimension ID, with
            // the chosen measure as its member. Other operands give null.
            case 2:
            {
                DimensionMember measuresDimMember =
                    DataUtils.getMeasureDimension("", context.getMetadataManager(), 
                                                  "dimName");
                // Without a measure dimension there is nothing to key the QDR on, so null is
                // returned.
                if(measuresDimMember == null)
                {
                    return null;
                }

                dr = new OlapQDR(measuresDimMember.getDimMemberID());
                dr.addDimMemberPair(measuresDimMember.getDimMemberID(), metadataID);
                operandValue = new CalcValue(dr, OlapQDR.class);
                break;
            }
            default:
        }

        return operandValue;
    }

    /** Whether a trigger action over an item should invoke another panel
     * @param operand The operand to do the action
     * @param metadataID The metadataID of the operand
     * @return True for success
     */
    protected boolean canPerformAction(int operand, String metadataID)
    {
        if(metadataID == null)
        {
            return false;
        }

        // Only the "more" entry of the measure operand, matched case-insensitively, opens a
        // further dialog.
        if(metadataID.equalsIgnoreCase("more") && 
            (2 == operand))
        {
            return true;
        }

        return false;
    }

    /** Get the default selected item if the operand value is not available
     * @param operand The operand in question
     * @return 0 (default)
     */
    protected int getDefaultSelectedIndex(int operand)
    {
        int index = -1;

        switch(operand)
        {
            case 2:
            {
                // Every operand defaults to index 0, so -1 is never returned.
                index = 0;
                break;
            }
            default:
                index = 0;
        }

        return index;
    }

    /** Returns the measure combo and label as an aligned panel object
     */
    protected JPanel getMeasurePanel()
    {
        JPanel pnlMeasure = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return null;
        }

        Dimension size = context.getSize();

        if(size == null)
        {
            size = this.getPreferredSize();
        }

        pnlMeasure = new JPanel();
        pnlMeasure.setName("CalcBuilder_TimeCalcStep_PanelMeasure_Panel");

        pnlMeasure.setLayout(new BoxLayout(pnlMeasure, BoxLayout.X_AXIS));

        m_lblMeasure = DataUtils.getLabel(CalcBuilder.getIntlString("MeasureLbl"), 
                                          SwingConstants.LEFT);
        m_lblMeasure.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        // m_cboMeasure must already have been created by initStepViewMembers.
        m_cboMeasure.setAlignmentX(BuilderCombo.CENTER_ALIGNMENT);  

        // resize the measure combo to sensible size
        if(size != null)
        {
            // The width is a quarter of the builder width, with the combo's own preferred height.
            // For example, a width of 800 gives a 200-pixel combo. Minimum and maximum are pinned
            // to this size so BoxLayout neither stretches nor shrinks it.
            Dimension dim = new Dimension(size.width/4, 
                                          m_cboMeasure.getPreferredSize().height);
            m_cboMeasure.setPreferredSize(dim);
            m_cboMeasure.setMinimumSize(m_cboMeasure.getPreferredSize());
            m_cboMeasure.setMaximumSize(m_cboMeasure.getPreferredSize());
        }	

        pnlMeasure.add(m_lblMeasure);

        // add some space between the combo and its label
        pnlMeasure.add(Box.createRigidArea(new Dimension(20, 0)));
        pnlMeasure.add(m_cboMeasure);

        // This relies on m_lblMeasureTitle having been created earlier in initStepViewUI.
        AccessibleUtils.setLabelFor(m_lblMeasureTitle, m_lblMeasure, false);
        DataUtils.setLabelFor(m_lblMeasure, m_cboMeasure);

        return pnlMeasure;
    }

    /** Get the combo corresponding to an operand
     * @param operand The operand to get the combo for
     * @return The combo, or null if none is found
     */
    protected BuilderCombo getOperandCombo(int operand)
    {
        switch(operand)
        {
            case 2:
                return m_cboMeasure;
            default:
                return null;
        }
    }  

    /** Get an item in the combo for an operand
     * @param operand The operand to search for
     * @param itemID The metadataID of the item to search for
     * @param metadataID The metadataID of the operand
     * @return The item, or null if none is found
     */
    private DimensionMember getOperandItem(int operand, String itemID, String metadataID)
    {
        // set item value
        DimensionMember memberItem = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return null;
        }

        switch(operand)
        {
            // Labels are looked up only for the measure operand. Others, or a missing context,
            // give null.
            case 2:
                memberItem =
                        DataUtils.getMeasureLabel(context.getMetadataManager(), 
                                                  metadataID, 
                                                  context.getDisplayLabelType(),
                                                  itemID);
            default: // not handled
        }

        return memberItem;
    }

    /** Get the operand for an object. This is required because often there may be 
     * other supplemental objects associated with the combo.
     * @param handle The supporting object
     * @return The operand for which the object is a handle
     */
    protected int getOperandType(Object handle)
    {
        // Operands are identified by object identity with their combo. -1 marks an unknown source.
        if(handle == m_cboMeasure)
        {
            return 2;
        }

        return -1;
    }

    /** Gets the value of the operand from the step object.
     * @param step The step whose value is being read. It is cast to a specific 
     * class based on the value of operand.
     * @param operand The operand being read.
     * @return The operand value, or null
     */
    protected CalcValue getOperandValue(CalcStep step, int operand)
    {
        if(step == null)
        {
            return null;
        }

        if(!(step instanceof TimeCalcStep))
        {
            return null;
        }

        switch(operand)
        {
            case 2:
            {
                return ((TimeCalcStep)step).getMeasure();
            }
            default:
                return null;
        }
    }

    /** Return the string representation of the operand value
     * @param operandValue The value of the operand
     * @return The string representation of the operand.
     */
    protected String getOperandValue(CalcValue operandValue)
    {
        OlapQDR dr = null;
        String val = null;

        if(operandValue == null)
        {
            return null;
        }

        // Class objects are compared with ==, so only exactly OlapQDR or String values are read.
        // Any other type yields null.
        if(OlapQDR.class == operandValue.getType())
        {
            dr = (OlapQDR)operandValue.getValue();
            String measuresDim = dr.getMeasureDim();
            if(measuresDim == null)
            {
                return null;
            }

            Object measures = dr.getDimMember(measuresDim);
            val = measures.toString();

            // An empty member string is treated the same as a missing one.
            if((val == null) || (0 == val.length()))
            {
                return null;
            }

            return new String(val);              
        }
        else
        if(String.class == operandValue.getType())
        {
            return new String((String)operandValue.getValue());
        }

        return null;
    }

    /** Retrieve the selected item for the given operand. Returns
     * null if no item is currently selected.
     */
    protected String getSelectedItem(int operand)
    {
        DimensionMember item = null;

        BuilderCombo combo = this.getOperandCombo(operand);
        if(combo == null)
        {
            return null;
        }

        // Any failure while reading or casting the selection, such as an entry that is not a
        // DimensionMember, is treated as no selection.
        try
        {
            item = (DimensionMember)combo.getSelectedItem();
        }
        catch(Exception ex)
        {
            item = null;
        }

        if(item == null)
        {
            return null;
        }

        return item.getDimMemberID();
    }  

    /** Update the time panel */
    protected void updateTimePanel()
    {
        updateTimePanel(getSelectedItem(2));
    }

    /** Initialize the measure operand for this CalcStep. This builds the list in the 
     * measure combo box.
     * @return True for success
     */
    protected boolean initMeasureData()
    {
        boolean bRet = false;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return false;
        }

        Vector measuresItemIDs = new Vector();
        Vector measures = DataUtils.getMeasures(context);

        // POSSIBLE EXCEPTION: No measures found
        measures = DataUtils.filterByTime(context.getMetadataManager(), measures, false);
        // The labels are built only from measures that remain after time filtering. If none
        // remain, the error below is raised.
        if((measures != null) && (measures.size() > 0))
        {
            bRet = DataUtils.getMeasuresLabel(context.getMetadataManager(), "dimName", 
                                              context.getDisplayLabelType(), 
                                              measures, measuresItemIDs);
        }

        // Failure to build labels, or an empty label list, is reported with an error code, and the
        // combo is not reloaded.
        if(!bRet || (0 == measuresItemIDs.size()))
        {
            processException(new CalcBuilderException("BIB-15023", 
                                                      null));
            return false;
        }

        // The initializing flag is held while the combo is repopulated, so processComboEvent
        // ignores the events this raises. Otherwise each loaded item could open the member dialog
        // or refresh the time panel.
        this.setInitializing(true);
        // Passing true for initSelection always appends the "more" entry after the measures.
        bRet = this.initOperandData(measuresItemIDs, 2, true);
        this.setInitializing(false);  

        return bRet;
    }

    /** Initialize all the combo boxes for a particular operand 
     * @param operand The operand to initialize
     * @return if it was successful or not.
     * @throws DataUtilException 
     */
    protected boolean initOperand(int operand) throws DataUtilException
    {
        // Operands other than the measure have no data to load and count as success.
        if(2 == operand)
        {
            return initMeasureData();
        }
        else
        {
            return true;
        }
    }

    /** Initialize the data for a given operand. 
     * This needs to be separated from the previous method, which does extensive 
     * processing to retrieve the relevant data from the operand about to be 
     * initialized. The reason for this separation is so that a particular operand 
     * can be serviced in a variety of ways (for example, in this operand this
     * would be the vector of measures to be processed for this dimension).
     * @param loadVector The data to be loaded into the combo.
     * @param operand The operand to be loaded
     * @param initSelection Whether the "more" item is always added
     * @return True for success
     */
    protected boolean initOperandData(Vector loadVector, int operand, 
                                         boolean initSelection)
    {
        BuilderCombo combo = null;

        // A null or empty vector fails before the combo is touched, so its existing contents
        // survive.
        if((loadVector == null) || (0 == loadVector.size()))
        {
            return false;
        }

        combo = getOperandCombo(operand);
        if(combo == null)
        {
            return false;
        }

        combo.flushContents();

        int nonSticky = combo.getNonStickyItemCount();

        // load no more items than the combo's non-sticky item count allows
        if(nonSticky == -1 || nonSticky > loadVector.size())
            nonSticky = loadVector.size();

        for(int i = 0; i < nonSticky; i++)
        {
            combo.addItem(loadVector.elementAt(i), 2, null);
        }

        boolean bMore = false;

        if(initSelection == true)
        {
            bMore = true;
        }
        else
        {
            // When initSelection is false, "more" is added only if canAddItemToCombo allows it for
            // this vector.
            bMore = combo.canAddItemToCombo(loadVector, "more");
        }

        if(bMore)
        {
            combo.addItem("more", 1, null);
        }

        // Contents are initialized only after all measure entries and the optional "more" entry
        // are in place.
        combo.initializeContents();

        return true;
    }

    /** Initialize the data specific to the CalcStepView
     * This is a virtual method that should be implemented to initialize the data 
     * required by the panel that is being initialized. The implementer can choose 
     * to initialize the combos within this routine. This can be done by using the 
     * convenience methods provided: getOperandCombo, getSelectedItem etc. Also, 
     * they typically call the initOperand methods, but that is not an absolute 
     * requirement.
     * @return True for success.
     * @throws DataUtilException 
     */
    protected boolean initStepViewData() throws DataUtilException
    {
        String setItem = null;
        boolean bRet = false;

        CalcStep step = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(step == null)
        {
            return false;
        }   

        if(!(step instanceof TimeCalcStep))
        {
            return false;
        }

        // first initialize the operands
        bRet = initOperand(2);

        // then set the selected initial item
        setItem = getOperandValue(((TimeCalcStep)step).getMeasure());

        // A step with no measure keeps the default selection made during loading.
        if(setItem != null)
        {
            setSelectedItem(2, setItem);
        }  

        // The time panel is refreshed last, so it follows the final measure selection.
        updateTimePanel();


        // The result reflects only the operand initialization, not the selection or the refresh.
        return bRet;
    }    

    /** Initialize all combo boxes and UI panels that are used in this view. 
     * @return True for success.
     */
    protected boolean initStepViewMembers() 
    {
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return false;
        }

        if(!super.initStepViewMembers())
        {
            return false;
        }

        // Members are created only once. Repeated calls keep the existing combo, so the listener
        // is never registered twice.
        if(m_cboMeasure == null)
        {
            // Measure combo
            m_cboMeasure = new BuilderCombo();
            m_cboMeasure.setName("CalcBuilder_TimeCalcStep_CboMeasure_ComboBox");
            m_cboMeasure.setLocale(context.getLocale());
            m_cboMeasure.setEnabled(true);
            m_cboMeasure.setEditable(false);

         // The context's popup item count becomes the non-sticky limit that initOperandData caps
         // the measure list at.
         m_cboMeasure.setNonStickyItemCount(context.getPopupItemCount());

            m_cboMeasure.addUserListener(m_cboListener);
        }

        // create the multiple measure button
        if(m_btnMultiMeasure == null)
        {
            // create the multiple measure button (only if it is supposed to be present)
            if(context.getMultiMeasureVisible()) 
            {
                m_btnMultiMeasure = new StandardButton(CalcBuilder.getIntlString("btnMultiMeas"));
                m_btnMultiMeasure.setName("CalcBuilder_TimeCalcStep_BtnMultiMeasure_Button");
                m_btnMultiMeasure.addActionListener(new MultiMeasureListener());
            }
        }

        return true;
    }

    /** Get the hierarchicalized time panel 
     * @param timeFrameText
     * @param measureID
     * @throws MetadataManagerException
     */
    protected JPanel getTimePanel(String timeFrameText, String measureID)
        throws MetadataManagerException
    {
        JPanel helperPanel = null;
        JPanel returnPanel = null;
        JLabel label = null;
        String stlTime = null;

        helperPanel = new JPanel();
        helperPanel.setName("CalcBuilder_TimeCalcStep_PanelTimeContainer_Panel");
        helperPanel.setLayout(new BoxLayout(helperPanel, BoxLayout.X_AXIS));
        helperPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        TimePanel pnlTime =
            getTimePanel(272, 0, measureID);
        pnlTime.setName("CalcBuilder_TimeCalcStep_TimePanel_Panel");
        this.setTimePanel(pnlTime);
        JPanel pnlComm = null;

        // check if we need to put a dimension panel at the top
        boolean bMultipleDim = hasMultipleTimeDimensions(null);
        // With several time dimensions, a dimension panel goes first and the hierarchy caption
        // uses "TimeIn". Otherwise the single caption "OverTimeIn" is used.
        if(bMultipleDim)
        {
            pnlComm = pnlTime.getDimensionPanel(this.getBuilderContext(), 
                                                CalcBuilder.getIntlString("TimeOver"));
            stlTime = CalcBuilder.getIntlString("TimeIn");
        }
        else
        {
            stlTime = CalcBuilder.getIntlString("OverTimeIn");
        }

       

        // The time frame label and its spacer are added to this view itself, not to the returned
        // panel. The caller adds the returned panel afterwards, so they appear above it.
        if(timeFrameText != null)
        {
            label = DataUtils.getLabel(CalcBuilder.getIntlString(timeFrameText));

            if(label != null)
            {
                this.add(label);
                this.add(Box.createRigidArea(new Dimension(0, 4)));
            }
        }

        helperPanel.add(Box.createRigidArea(PANEL_INDENT));

        if(pnlComm != null)
        {
            helperPanel.add(pnlComm);
            this.add(Box.createRigidArea(new Dimension(10, 0)));
        }

        returnPanel = pnlTime.getHierarchyPanel(this.getBuilderContext(), stlTime);

        // make the accessbility connection to the labels
        if(pnlComm != null)
        {
            // The time frame label is linked to the first component of the dimension panel when
            // one exists, otherwise to the first component of the hierarchy panel.
            AccessibleUtils.setLabelFor(label, pnlComm.getComponent(0), false);
        }
        else
        {
            AccessibleUtils.setLabelFor(label, returnPanel.getComponent(0), false);
        }

        if(returnPanel != null)
        {
            helperPanel.add(returnPanel);
        }

        // This vertical gap is added to this view before the caller appends the returned panel.
        this.add(Box.createRigidArea(new Dimension(0,6)));

        return helperPanel;
    }

    /** Initialize all GUI elements (components) and layout
     * @param collectName The resource key of the time frame label, or null
     * @return True for success.
     */
    protected boolean initStepViewUI(String collectName)
    {
        JPanel measurePanel = null;
        JPanel containerPanel = null;
        boolean bRet = false;

        // If superclass UI initialization fails, nothing in this view is built.
        bRet = super.initStepViewUI();
        if(!bRet) return bRet;

        this.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // Children stack vertically: the title, a 4-pixel gap, the measure row, a 6-pixel gap,
        // then the time section.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The title label must exist before getMeasurePanel, which links the measure label to it
        // for accessibility.
        m_lblMeasureTitle = new JLabel(getMeasureTitle(), SwingConstants.LEFT);
        m_lblMeasureTitle.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        measurePanel = getMeasurePanel();

        // getMeasurePanel returns null when there is no builder context, and that aborts the UI
        // setup.
        if(measurePanel == null)
        {
            return false;
        }   

        // Centering on Y keeps the measure row and the multi-measure button level in the
        // horizontal container.
        measurePanel.setAlignmentY(JPanel.CENTER_ALIGNMENT);
        if(m_btnMultiMeasure != null)
        {
            m_btnMultiMeasure.setAlignmentY(JPanel.CENTER_ALIGNMENT);     
        }  

        containerPanel = new JPanel();
        containerPanel.setName("CalcBuilder_TimeCalcStep_PanelMeasureContainer_Panel");
        containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.X_AXIS));
        containerPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        containerPanel.add(Box.createRigidArea(PANEL_INDENT));
        containerPanel.add(measurePanel);
        // add multimeasure button if it exists
        if(m_btnMultiMeasure != null)
        {
            containerPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            containerPanel.add(m_btnMultiMeasure);
        }

        this.add(m_lblMeasureTitle);

        this.add(Box.createRigidArea(new Dimension(0, 4)));
        this.add(containerPanel);
        this.add(Box.createRigidArea(new Dimension(0,6)));

        // initialize the time panel
        try
        {
            // The measure selected at this moment drives the time panel, or null when nothing is
            // selected.
            JPanel returnPanel = getTimePanel(collectName, getSelectedItem(2));

            if(returnPanel != null)
            {
                this.add(returnPanel);
            }
        }
        catch(MetadataManagerException mmme)
        {
            processException(new CalcBuilderException("BIB-15013", mmme));
        }

        return true;
    }  
           
    /** Get the measure title using the step type 
     * @return The measure title
     */
    protected String getMeasureTitle()
    {
        String measureLblID = null;
        int stepType = -1;

        CalcStep step = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(step == null)
        {
            return null;
        }   

        // Only the step types listed below have a title key. Any other type, such as 605, yields
        // null.
        stepType = step.getType();

        switch(stepType)
        {
            case 600:
                measureLblID = "LagTitle";
                break;
            case 601:
                measureLblID = "LagPercentTitle";
                break;
            case 602:
                measureLblID = "LagDifferenceTitle";
                break;
            case 603:
                measureLblID = "LeadTitle";
                break;
            case 604:
                measureLblID = "yearToDateTitle";
                break;
            case 606:
                measureLblID = "MovingAvgTitle";
                break;
            case 607:
                measureLblID = "MovingMinTitle";
                break;
            case 608:
                measureLblID = "MovingMaxTitle";
                break;
            case 609:
                measureLblID = "MovingTotalTitle";
                break;
            case 610:
                measureLblID = "cumulativeTotalTitle";
                break;
            case 614:
                measureLblID = "PeriodToDateTitle";
                break;
            case 615:
                measureLblID = "LagLevelTitle";
                break;
            case 616:
                measureLblID = "LagPercentLevelTitle";
                break;
            case 617:
                measureLblID = "LagDifferenceLevelTitle";
                break;
            case 618:
                measureLblID = "LeadLevelTitle";
                break;
            default:
                break;
        }

        String outString = null;
        if(measureLblID != null)
        {
            outString = CalcBuilder.getIntlString(measureLblID);
        }

        return outString;
    }

    /** Handle combo box events. Specific disambiguation code that is called from 
     * the ComboListener. A "More" in any list causes the code to scoot off to the 
     * member selection UI
     * @param ae The event that occurred
     * @throws DataUtilException 
     * @throws MetadataManagerException
     */
    protected void processComboEvent(ActionEvent ae) throws DataUtilException,
        oracle.dss.metadataManager.common.MetadataManagerException
    {
        DimensionMember member = null;

        // trap Initialization events
        // or ignore events as result of no new selection being made
        if(isInitializing())
        {
            return;
        }

        CalcBuilderContext context = CalcBuilderUtils
            .toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return;
        }

        CalcStep calcStep = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(calcStep == null)
        {
            return;
        }

        BuilderCombo combo = null;
        int operand = -1;

        operand = getOperandType(ae.getSource());
        // Events from a source that is not an operand combo are ignored.
        if(operand == -1)
        {
            return;
        }
        combo = getOperandCombo(operand);

        if(combo == null)
        {
            return;
        }

        // Must check whether it is the "more"
        String itemID = combo.isValidDefaultItem(combo.getSelectedItem());

        if((itemID != null) && (itemID.equalsIgnoreCase("more")))
        {
            String levelID = null;

            if(canPerformAction(operand, itemID))
            {
                DimensionMember level =
                    DataUtils.getMeasureDimension(null, context.getMetadataManager(), 
                                                  context.getDisplayLabelType());
                if(level != null)
                {
                    levelID = level.getDimMemberID();
                }

                // Without a measure dimension ID the method returns early. The combo then stays on
                // "more" and the time panel is not refreshed.
                if(levelID == null)
                {
                    return;
                }

                String hierarchyID = null;

                // A failed hierarchy lookup is ignored, and the dialog is opened with a null
                // hierarchy ID.
                try
                {
                    hierarchyID = DataUtils.getDefaultHierarchy(context.getMetadataManager(), 
                                                                levelID);
                }
                catch(Exception ex) {}

               
                // The context query filter is copied into a MeasureFilter with the time filter
                // switched on. It is then combined with DEFAULT_DATA_TYPES for the dialog.
                MeasureFilter filter = new MeasureFilter(context.getQueryFilter());  
      filter.setTimeFilter(true);
                BICompositeFilter compFilter = 
                    MeasureFilter.getBICompositeFilter(DEFAULT_DATA_TYPES, true, filter);
                String selectedMember = null;

                // The entry selected before "more" is passed to the dialog as the current member.
                // Entries that are not a DimensionMember pass null.
                Object selectedObject = combo.getPreviouslySelectedItem();
                if(selectedObject != null)
                {
                        if(selectedObject instanceof DimensionMember)
                                selectedMember = ((DimensionMember)selectedObject).getDimMemberID();
                }

                // The dialog owner follows the container type. Containers that are neither a
                // Dialog nor a Frame use the overload without an owner.
                if(context.getContainer() instanceof Dialog)
                {
                    member =
                            Utils.showMemberListDialog((Dialog)context.getContainer(), context,
                                                       levelID, hierarchyID, null,
                                                       context.getDisplayLabelType(), null, null,
                                                       this, compFilter, selectedMember);
                }
                else if(context.getContainer() instanceof Frame)
                {
                    member =
                            Utils.showMemberListDialog((Frame)context.getContainer(), context,
                                                       levelID, hierarchyID, null, 
                                                       context.getDisplayLabelType(), null, null,
                                                       this, compFilter, selectedMember);
                }
                else
                {
                    member =
                            Utils.showMemberListDialog(context, levelID, hierarchyID, null,
                                                       context.getDisplayLabelType(), null, null,
                                                       this, compFilter, selectedMember);
                }
                // Cancelling the dialog reverts to the entry that was selected before "more".
                if(member == null)
                {
                    // if the user cancels, then set the selected item in the combo to the
                    // one
                    // that was selected before "more" was selected
                    member = (DimensionMember)combo.getPreviouslySelectedItem();
                }

                if(member != null)
                {
                    int selectedIndex =
                            Utils.getSelectedIndex(combo.getListUserObjects(2), member.getDimMemberID());
                    // A member not yet in the list replaces a non-sticky item. An already listed
                    // member is selected under the initializing flag, so this handler is not
                    // re-entered.
                    if(selectedIndex < 0)
                        combo.replaceNonStickyItem(member, null);
                    else
                    {
                        this.setInitializing(true);
                        combo.setSelectedIndex(selectedIndex);
                        this.setInitializing(false);
                    }
                }

                // When there is neither a chosen nor a previous member, selection falls back to
                // the first entry.
                if(member == null)
                {
                    this.setInitializing(true);
                    combo.setSelectedIndex(0); // set the value to the first one
                    this.setInitializing(false);
                }
            }
        }

        // Every measure combo event, not only "more", refreshes the time panel for the current
        // selection.
        if(operand == 2)
        {
            updateTimePanel();
        }
    }
       
    /** Sets operand value from operand value 
     * This checks the operand and then does an implicit cast, followed 
     * by setting the value based on the type.
     * @param step The step whose value in being set. It is cast to a specific class
     * based on the value of operand.
     * @param operand The operand being set.
     * @param operandValue The value of the operand.
     * @return True for success
     */
    protected boolean setOperandValue(CalcStep step, int operand, CalcValue operandValue)
    {
        if(step == null)
        {
            return false;
        }

        if(!(step instanceof TimeCalcStep))
        {
            return false;
        }   

        switch(operand)
        {
            case 2:
                ((TimeCalcStep)step).setMeasure(operandValue);
                return true;
            default: // do nothing
        }

        return false;
    }

    /** Select the item for the operand in its combo box
     * @param operand The operand in question
     * @param metadataname The metadataID of the operand
     * @return True for success
     */
    protected boolean setSelectedItem(int operand, String metadataname)
    {
        CalcStep step = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(step == null)
        {
            return false;
        }   

        if(!(step instanceof TimeCalcStep))
        {
            return false;
        }

        BuilderCombo bcBuilderCombo = null;
        DimensionMember itemValue = null;
        int itemPos = -1;

        bcBuilderCombo = this.getOperandCombo(operand);
        if(bcBuilderCombo == null)
        {
            return false;
        }

        // A null or empty ID selects the default index, which is the first entry.
        if((metadataname == null) || (0 == metadataname.length()))
        {
            bcBuilderCombo.setSelectedIndex(getDefaultSelectedIndex(operand));
            return true;
        }

        // now we have the item value, check to see whether it is in the list
        itemPos = Utils.getSelectedIndex(bcBuilderCombo.getListUserObjects(2), metadataname);

        // When the ID is missing from the list, its label is looked up and it replaces a
        // non-sticky item. This fails if no label is found.
        if(itemPos != -1)
        {
            // already in the list
            bcBuilderCombo.setSelectedIndex(itemPos);
        }
        else
        {
            // not in the list, so add it and make it the default (selected) item.
            itemValue = getOperandItem(operand, metadataname, "dimName");
            if(itemValue == null)
            {
                return false;
            }
            else
            {
                bcBuilderCombo.replaceNonStickyItem(itemValue, null);
            }
        }

        return true;
    }

    /** Update this and all subsequent operands (which are contingent value of this 
     * operand). This instead performs the value setting directly 
     * This also extensively uses the isInitializing method.
     * @param operand Operand being updated.
     * @param initializeMembers Whether both selection and listed members are to be updated
     * @return True for success
     */
    protected boolean updateOperand(int operand, boolean initializeMembers)
    {
        CalcBuilderContext context = null;
        CalcStep step = null;
        BuilderCombo bcCombo = null;
        CalcValue operandValue = null;
        DimensionMember itemValue = null;
        String metadataID = null;

        context = CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return false;
        }

        step = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(step == null)
        {
            return false;
        }   

        if(!(step instanceof TimeCalcStep))
        {
            return false;
        }

        bcCombo = getOperandCombo(operand);
        operandValue = getOperandValue(step, operand);
        if(operandValue != null)
        {
            // need to check whether we can get the actual value
            // this is a String
            metadataID = getOperandValue(operandValue);
        }

        // if we are initializing the operand
        if(initializeMembers == true)
        {
            if(bcCombo == null)
            {
                // no combo for this operand
                return true;
            }

            // Selection changes made here must not reach processComboEvent, which returns at once
            // while the initializing flag is set. The flag is cleared again right after.
            setInitializing(true);

            if(setSelectedItem(operand, metadataID) == false)
            {
                // A stored measure that cannot be selected or added to the combo is reported
                // through processOperandException, and the update carries on.
                processOperandException(metadataID);
            }

            setInitializing(false);
        }
   
        // now the operand in question is guaranteed to be in the combo list
        // do we need to do anything?
        // only if the operand value is null || the operand value exists in the
        // combo list
        itemValue = getOperandItem(operand, metadataID, "dimName");

        // The step's measure is rewritten from the combo only when the step had no measure, or its
        // stored measure still resolves to a label. A stored measure that no longer resolves is
        // left as it is, so the combo shows a fallback without overwriting what the step holds.
        if((metadataID == null) || ((metadataID != null) && (itemValue != null)))
        {
            setOperandValue(step, operand, buildOperandValue(operand, getSelectedItem(operand)));
        }

        // The superclass update runs whether or not the value was written. Once the context, step
        // and type checks pass, this method always returns true.
        super.updateOperand(operand, initializeMembers);
        return true;
    }

    /** Process multi measure selection 
     * @return True for success*/
    protected boolean processMultiMeasureSelection() 
    {
        CalcBuilderContext context = CalcBuilderUtils.toCalcBuilderContext(this.getBuilderContext());
        if(context == null)
        {
            return false;
        }

        CalcStep step = CalcBuilderUtils.toCalcStep(this.getPanelContent());
        if(step == null)
        {
            return false;
        }   

        // The owner dialog is found among this view's ancestors.
        return CalcBuilderUtils.showMultiMeasures(context, step, 
                                                  Utils.findParentDialog(this), null);
    }
}
