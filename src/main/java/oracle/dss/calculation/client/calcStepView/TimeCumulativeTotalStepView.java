package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;

/**
 * TimeCumulativeTotal step Components
 */
public class TimeCumulativeTotalStepView extends TimeCalcStepView implements StepView  
{   
    /**
     * Operand type codes used throughout this class: 2 measure, 3 dimension, 7 hierarchy, 4 total
     * level, 10 within level, 5 start dimension member, 8 total within, 9 within type. Types 8 and
     * 9 have no combo; they are driven by the within radio buttons.
     */
    protected BuilderCombo   m_cboDimension = null;          
    protected BuilderCombo   m_cboHierarchy = null;          
    protected BuilderCombo   m_cboLevel = null;            
    protected BuilderCombo   m_cboStartDimMember = null;     
    protected BuilderCombo   m_cboWithinLevel = null;

    protected JLabel       m_lblDimension = null;
    protected JLabel       m_lblDimensionTime = null;

    protected JLabel       m_lblHierarchy = null;
    protected JLabel       m_lblLevel = null;
    protected JLabel       m_lblWithin = null;
    protected JLabel       m_lblStartDimMember = null;

    // within parameters
    protected JRadioButton    m_btnWithinLevel = null;
    protected JRadioButton    m_btnWithinParent = null;
    protected JRadioButton    m_btnWithinTotal = null;
    protected WithinButtonListener    m_withinButtonListener = null;

	// Disable code that is dependent on BI Beans 2.5
	private static final boolean DISABLED_BIBEANS_2_5 = true;
    
    /**
    * TimeCumulativeTotalStepView constructor
    */
    public TimeCumulativeTotalStepView()
    {
        // The listener exists before any within panel is built, since every within radio button
        // registers it as it is created.
        m_withinButtonListener = new WithinButtonListener();
    }
    
    /**
    * Update Measure, Dimension, Hierarchy and Within operands.
    */
    @Override
    public boolean updateData(boolean initialize) throws DataUtilException
    {
        // The order matters: each operand's lookups read the selections made just before it (the
        // dimension from the measure, the hierarchy from the dimension). The first failure stops
        // the rest.
        boolean ok = true; // assume success
        
        ok = updateOperand(2, initialize);          // measure
        if(ok== false)
            return ok;
        // fireOperandUpdate is only called when loading from the step, so that dependent combos
        // are filled before the next operand reads them.
        if(initialize) 
            fireOperandUpdate(2);
        
        ok = updateOperand(3, initialize);          // dimension
        if(ok== false)
            return ok;
        if(initialize) 
            fireOperandUpdate(3);
        
        ok = updateOperand(7, initialize);          // hierarchy
        if(ok== false)
            return ok;
        if(initialize) 
            fireOperandUpdate(7);
        
        // The within operands go last because they read the total level and within level combos,
        // which the earlier cascades fill.
        ok = updateWithinOperand(initialize);
        if(ok== false)
            return ok;
        
        return ok;
    }

    /**
     * Build and return a CalcValue object
     *
     * @param operandType    operand type
     * @param value          value in string format
     * 
     * @return CalcValue     CalcValue object
     */
    @Override
    protected CalcValue buildOperandValue(int operandType, String value)
    {
        // delegate
        return buildOperandValue(operandType, value, null);
    }

    /**
     * Build and return a CalcValue object
     *
     * @param operandType    operand type
     * @param value          value in string format
     * @param otherId        value of another operand in string format 
     *                       required for some operands to build a 
     *                       CalcValue correctly
     * 
     * @return CalcValue     CalcValue object
     */
    private CalcValue buildOperandValue(int operandType, 
                                        String value, 
                                        String otherId)
    {
        CalcValue calcValue = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context == null)
            return calcValue;

        // With no value or no metadata manager, null is returned, and the caller writes that null
        // into the step.
        if(value == null || context.getMetadataManager()== null)
           return calcValue;
            
        switch(operandType)
        {
            case 2:     // measure
                // first get the measure dimension
                DimensionMember dmMeasure = 
                    DataUtils.getMeasureDimension("",
                                                  context.getMetadataManager(),
                                                  "dimName");
                if(dmMeasure == null)
                    return calcValue;
                                                  
                // build a QDR containing the measure 
                OlapQDR qdr = new OlapQDR(dmMeasure.getDimMemberID());
                qdr.addDimMemberPair(dmMeasure.getDimMemberID(), value);
   
                // apply the qdr to a CalcValue
                calcValue = new CalcValue(qdr, OlapQDR.class);
                
            break;
            
            case 3:     // dimension
                // build a CalcValue from the dimensionId string
                calcValue = new CalcValue(new String(value), String.class);
            break;
            
            case 4:     // total level
                // value is dimension level identifier, "AllLevels" is not stored
                if (!value.equals("AllLevels"))
                    calcValue = new CalcValue(new String(value), String.class);

            break;
            
            case 5:     // start dimension member
                // not stored in the step
                calcValue = null;
            break;
             
            case 7:     // hierarchy
                // value is hierarchy id
                calcValue = new CalcValue(new String(value), String.class);
            break;
            
            case 8:     // total within
                // value is same as total level id
                calcValue = new CalcValue(new String(value), String.class); 
            break;
           
            case 9:     // within type
                // value is a string
                calcValue = new CalcValue(new String(value), String.class);
            break;
            
            default:
            break;
        }
        return calcValue;
    }

    /**
     * Notify listeners of a change in an operand's current selection
     *
     * @param operandType corresponds to the type operand to be fired
     * @return boolean true if success, otherwise false
     */
    protected boolean fireOperandUpdate(int operandType) throws DataUtilException
    {
        // The wait cursor is set only when it is not already showing, and reset only when this
        // call set it. A nested call made from inside another update therefore does not switch
        // back to the default cursor too early.
        boolean ok = true; 
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context == null)
            return false;
        
        // remember whether the cursor was changed
        boolean cursorChanged = false;
        
        // get the parent container
        Component comp = null;
        BuilderDialog builderDialog = 
            CalcBuilderUtils.toBuilderDialog(context);
        if(builderDialog!= null)
                comp = builderDialog.getComponent();
        
        // change cursor to WAIT_CURSOR
        final Cursor newCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        if(comp != null && comp.getCursor() != newCursor)
        {
            comp.setCursor(newCursor);
            cursorChanged = true;
        }
        
        if(2 == operandType)            // measure
        {
            // Each change cascades to the operands that depend on it: measure, then dimension,
            // hierarchy and level, in that order of dependency.
            ok = fireMeasureUpdate();
        }

        else if (3 == operandType)      // dimension
        {
            ok = fireDimensionUpdate();
        }

        else if(7 == operandType)       // hierarchy
        {
            ok = fireHierarchyUpdate();
        }
        else if(4 == operandType)       // level
        {
            ok = fireLevelUpdate();
        }
        
        // update withins 
        updateWithinParameters();
        
        // reset cursor
        if(comp!= null && cursorChanged)
            comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            
        return ok;
    }

    /**
     * Get the operand's default selected index
     *
     * @param operandType    operand type
     * @return int default selected index
     */
    @Override
    protected int getDefaultSelectedIndex(int operandType)
    {
        // Every operand defaults to its first item. For the level combo that item is "AllLevels".
        if(2 == operandType)    // measure
            return 0;
    
        return 0;
    }

    /**
     * Get the dimension  operand panel 
     *
     * @return JPanel dimension  panel
     */
    protected JPanel getDimensionPanel() 
    {
        JPanel pnlDimensions = null;
        Dimension dim = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;
        
        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        // Dimension Panel
        pnlDimensions = new JPanel();
        pnlDimensions.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelDimension_Panel");
        pnlDimensions.setLayout(new BoxLayout(pnlDimensions, BoxLayout.X_AXIS));

        // time dimension combo and label
        m_lblDimension = DataUtils.getLabel(CalcBuilder.getIntlString("cumTotalDimension"), SwingConstants.LEFT);

        // label to hold the dimension when there is just one         
        m_lblDimensionTime = new JLabel();
        m_lblDimensionTime.setHorizontalAlignment(SwingConstants.LEFT);

        // size the label to 1/4 total width
        if (dim != null)
        {
            // The width is a quarter of the builder width. The height keeps the label's own
            // preferred height, and min and max pin it so BoxLayout cannot stretch it.
            m_lblDimensionTime.setPreferredSize(new Dimension(dim.width/4, m_lblDimensionTime.getPreferredSize().height));
            m_lblDimensionTime.setMinimumSize(m_lblDimensionTime.getPreferredSize());
            m_lblDimensionTime.setMaximumSize(m_lblDimensionTime.getPreferredSize());
        }

        pnlDimensions.add(m_lblDimension);
        pnlDimensions.add(Box.createRigidArea(new Dimension(4,0)));
        pnlDimensions.add(m_cboDimension);

        // associate the label text with the component
        DataUtils.setLabelFor(m_lblDimension, m_cboDimension);
        
        return pnlDimensions;
    }

    /** 
     * Get the panel containing the Dimension/Hierarchy combos
     * 
     * @return JPanel the Dimension/Hierarchy combos panel
     */
    protected JPanel getDimensionHierarchyPanel()
    {
        JPanel pnlDimensionHierarchy = null;
        JPanel pnlHierarchy = null;
        JPanel pnlDimension = null;

        // The dimension combo is only laid out when the measure has several time dimensions. With
        // one, the hierarchy label changes to an "over time in" wording instead.
        boolean multipleTimeDimensions = hasMultipleTimeDimensions(null);

        // two panels
        pnlDimensionHierarchy = new JPanel();
        pnlDimensionHierarchy.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelDimensionHierarchy_Panel");
        pnlDimensionHierarchy.setLayout(new BoxLayout(pnlDimensionHierarchy, BoxLayout.X_AXIS));    

        if (multipleTimeDimensions)
        {
            pnlDimension = getDimensionPanel();
            if(pnlDimension== null)
                return null;
        }
        
        // hierarchy panel
        pnlHierarchy = getHierarchyPanel(multipleTimeDimensions);
        if(pnlHierarchy== null)
            return null;

        if (multipleTimeDimensions)
        {
            pnlDimensionHierarchy.add(pnlDimension);
            pnlDimensionHierarchy.add(Box.createRigidArea(new Dimension(8, 0))); 
        }
        pnlDimensionHierarchy.add(pnlHierarchy);

        return pnlDimensionHierarchy;               
    }

    /**
     * Get the hierarchy operand panel 
     *
     * @return JPanel hierarchy panel
     */
    protected JPanel getHierarchyPanel(boolean multipleTimeDimensions)
    {
        Dimension dim = null;
        JPanel pnlHierarchy = null;
        String displayText = "";

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;

        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        // Hierarchy Panel
        pnlHierarchy = new JPanel();
        pnlHierarchy.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelHierarchy_Panel");
        pnlHierarchy.setLayout(new BoxLayout(pnlHierarchy, BoxLayout.X_AXIS));

        if(multipleTimeDimensions)
        {
            displayText = CalcBuilder.getIntlString("cumTotalHierarchy");
        }
        else    // just one time dimension
        {
            displayText = CalcBuilder.getIntlString("cumTotalOverTimeIn");
        }
    
        // get combo and label
        m_lblHierarchy = DataUtils.getLabel(displayText, SwingConstants.LEFT);

        // size the combo to 1/4 total width
        if (dim != null)
        {
            m_cboHierarchy.setPreferredSize(new Dimension(dim.width/4, m_cboHierarchy.getPreferredSize().height));
            m_cboHierarchy.setMinimumSize(m_cboHierarchy.getPreferredSize());
            m_cboHierarchy.setMaximumSize(m_cboHierarchy.getPreferredSize());
        }

        pnlHierarchy.add(m_lblHierarchy);
        pnlHierarchy.add(Box.createRigidArea(new Dimension(4,0)));   
        pnlHierarchy.add(m_cboHierarchy);
        pnlHierarchy.add(Box.createHorizontalGlue());

        // associate the label text with the component
        DataUtils.setLabelFor(m_lblHierarchy, m_cboHierarchy);

        return pnlHierarchy;
    }

    /** 
     * Get the panel containing the Level combo
     * 
     * @return JPanel the Level combo panel
     */
    protected JPanel getLevelPanel()
    {
        Dimension dim = null;
        JPanel pnlLevel = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;

        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        
        // Level Panel
        pnlLevel = new JPanel();
        pnlLevel.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelLevel_Panel");
        pnlLevel.setLayout(new BoxLayout(pnlLevel, BoxLayout.X_AXIS));

        // get combo and label
        m_lblLevel = DataUtils.getLabel(CalcBuilder.getIntlString("cumTotalLevel"), SwingConstants.LEFT);

        // size the combo to 1/4 total width
        if (dim != null)
        {
            m_cboLevel.setPreferredSize(new Dimension(dim.width/4, m_cboLevel.getPreferredSize().height));
            m_cboLevel.setMinimumSize(m_cboLevel.getPreferredSize());
            m_cboLevel.setMaximumSize(m_cboLevel.getPreferredSize());
        }

        pnlLevel.add(m_lblLevel);
        pnlLevel.add(Box.createRigidArea(new Dimension(4,0)));
        pnlLevel.add(m_cboLevel);

        // associate the label text with the component
        DataUtils.setLabelFor(m_lblLevel, m_cboLevel);

        return pnlLevel;
    }

   /**
     * Get the measure operand panel 
     *
     * @return JPanel measure panel
     */
    @Override
    protected JPanel getMeasurePanel() 
    {
        JPanel pnlMeasure = null;
        Dimension dim = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;

        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        // Measure Panel
        pnlMeasure = new JPanel();
        pnlMeasure.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelMeasure_Panel");
        pnlMeasure.setLayout(new BoxLayout(pnlMeasure, BoxLayout.X_AXIS));

        // get combo and label
        m_lblMeasure = DataUtils.getLabel(CalcBuilder.getIntlString("cumTotalMeasure"), SwingConstants.LEFT);
        // Centred alignment for both label and combo keeps them on one line inside the horizontal
        // BoxLayout.
        m_lblMeasure.setAlignmentX(0.5f);
        m_cboMeasure.setAlignmentX(0.5f);

        // size the combo to 1/4 total width
        if (dim != null)
        {
            m_cboMeasure.setPreferredSize(new Dimension(dim.width/4, m_cboMeasure.getPreferredSize().height));
            m_cboMeasure.setMinimumSize(m_cboMeasure.getPreferredSize());
            m_cboMeasure.setMaximumSize(m_cboMeasure.getPreferredSize());
        }

        pnlMeasure.add(m_lblMeasure);
        pnlMeasure.add(Box.createRigidArea(new Dimension(4,0)));
        pnlMeasure.add(m_cboMeasure);

        // associate the label text with the component
        DataUtils.setLabelFor(m_lblMeasure, m_cboMeasure);

        return pnlMeasure;
    }

    /**
     * Given a string identifying an operand, return the appropriate combo box
     *
     * @param operandType the operand type
     * @return BuilderCombo the appropriate combo box
    */
    @Override
    protected BuilderCombo getOperandCombo(int operandType)
    {    
        if(operandType == 2)        // measure
            return m_cboMeasure;
        
        if(operandType == 3)        // dimension
            return m_cboDimension;
        
        if(operandType == 7)        // hierarchy
            return m_cboHierarchy;
                   
        if(operandType == 4)        // level
            return m_cboLevel;
        
        if(operandType == 10)       // within level
            return m_cboWithinLevel;
        
        if(operandType == 5)        // start dimension member
            return m_cboStartDimMember;
            
        return null;
    }
    
    /** 
     * Return a selected operand item
     *
     * @param operandType    the specified operand type 
     * @param value          the specified string 
     * @param dimensionId    measure dimension name 
     * @return DimensionMember the item
     */
    protected DimensionMember getOperandItem(int operandType, 
                                              String value,
                                              String dimensionId)
    {
        DimensionMember dmReturn = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;
        
        CalcStep step = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(step== null)
            return null;

                
        // get the current dimension for lookups
        String dimension =  getSelectedItem(3);
        
        if(operandType == 2)            // measure
        {
            dmReturn = DataUtils.getMeasureLabel(context.getMetadataManager(), 
                                                 dimensionId,
                                                 context.getDisplayLabelType(),
                                                 value);                             
        }
        else if(operandType == 3)       // dimension
        {
            dmReturn = DataUtils.getDimensionLabel(context.getMetadataManager(), 
                                                   dimensionId,
                                                   context.getDisplayLabelType(),
                                                   value);
        }
        else if(operandType == 7)       // hierarchy
        {
            dmReturn = DataUtils.getHierarchyLabel(context.getMetadataManager(), 
                                                 dimensionId,
                                                 context.getDisplayLabelType(),
                                                 dimension,
                                                 value);
        }
        else if(operandType == 4        // level
             || operandType == 10)      // within level
        {
            dmReturn = DataUtils.getLevelLabel(context.getMetadataManager(), 
                                               dimensionId,
                                               context.getDisplayLabelType(),
                                               dimension,
                                               value);
        }
        else if(operandType == 5)       // start dimension member
        {
            // look up the member within the current dimension
            dmReturn = DataUtils.getDimensionMemberLabel(context.getQueryContext(), 
                                               dimensionId, 
                                               context.getDisplayLabelType(),
                                               dimension,
                                               null, 
                                               value);
        }
                
        return dmReturn;
    }
    
    /**
     * Return the operand type corresponding to the passed in source,
     * or -1 if there is no match
     *
     * @param source    object source
     * @returns int operand type, -1 if no match is found
     */
    @Override
    protected int getOperandType(Object source)
    {
        int operandType = -1;
        
        // determine which operand type fired the event                 
        if(source == m_cboMeasure)
            operandType = 2;
        else if(source == m_cboDimension)
            operandType = 3;

        else if(source == m_cboHierarchy)
            operandType = 7;

        else if(source == m_cboLevel)
            operandType = 4;

        else if(source == m_cboWithinLevel)
            operandType = 10;
        
        else if(source == m_cboStartDimMember)
            operandType = 5;
        return operandType;
    }

    /**
     * Get the CalcValue from the passed in CalcStep that corresponds to the 
     * passed in operandType. Return null if failure
     *
     * @param CalcStep calcStep
     * @param operandType operandType
     * @return CalcValue maybe null if failure
     */
    @Override
    protected CalcValue getOperandValue(CalcStep calcStep, int operandType)
    {
        // Non-cumulative-total steps yield null, so callers treat them as having no stored
        // operands.
        if(calcStep == null 
            || !(calcStep instanceof TimeCumulativeTotalStep))
           return null;
        
        if(operandType == 2)            // measure
        {
            return ((TimeCumulativeTotalStep)calcStep).getMeasure();
        }
        else if(operandType == 3)       // dimension
        {
            return ((TimeCumulativeTotalStep)calcStep).getTimeDimension();
        }
        else if(operandType == 7)       // hierarchy
        {
            return ((TimeCumulativeTotalStep)calcStep).getTimeHierarchy();
        }
        else if(operandType == 4)       // level
        {
            return ((TimeCumulativeTotalStep)calcStep).getTotalLevel();
        }
        else if(operandType == 5)       // start dimension member
        {
            return ((TimeCumulativeTotalStep)calcStep).getTotalStartDimMember();
        }
        else if(operandType == 8)       // total within
        {
            return ((TimeCumulativeTotalStep)calcStep).getTotalWithin();
        }
        else if(operandType == 9)       // within type
        {
            return ((TimeCumulativeTotalStep)calcStep).getTotalWithinType();
        }
        
        return null;
    }
    
    /**
     * Get the value from the passed in CalcValue and return it
     * Return null if failure
     *
     * @param CalcValue calcValue
     * @return String operand value  
     */
    @Override
    protected String getOperandValue(CalcValue calcValue)
    {
        if(calcValue == null)
            return null;


        if(OlapQDR.class == calcValue.getType())
        {
            OlapQDR qdr= 
                (OlapQDR)calcValue.getValue();

            String dim = null;
            
            // first try the measure dimension
            dim = qdr.getMeasureDim();
            // A QDR without a measure dimension is accepted only when it holds exactly one
            // dimension, and that dimension's member is used.
            if(dim == null)
            {
                if(qdr.size() == 1)
                    dim = (String)qdr.getDimensions().nextElement();
                else
                    return null;		// QDR must have 1 and only 1 member
            }

            if(dim == null)
                return null;
            
            // now get the label
            String memberLabel = qdr.getDimMember(dim).toString();
            // An empty member label is treated as no value.
            if(memberLabel== null || memberLabel.length()== 0)
                return null;

            return new String(memberLabel);
        }
        
        else if (String.class == calcValue.getType())
        {
            String strOperand = 
                (String)calcValue.getValue();
                
            return new String(strOperand);
        }
        
        else
        {
            return null;
        }
    }

    /** 
     * Return the identifier of the selected operand item
     *
     * @param operandType    the specified operand type 
     * @return String        item identifier
     */
    @Override
    protected String getSelectedItem(int operandType)
    {
        DimensionMember value= null;
        
        // The dimension is never read from its combo. It is derived from the selected measure and
        // is null unless that measure has exactly one time dimension. Hierarchy, level and member
        // lookups all depend on this value.
        if(3 == operandType)        // dimension
        {
            Vector dimensions;
            
            // return the dimension if it's the only time dimension
            // otherwise, return null
            dimensions = getTimeDimensions(getSelectedItem(2));
            if(dimensions== null || dimensions.size()!= 1)
                return null;

            return (String)dimensions.elementAt(0);
        }
        
        BuilderCombo combo = getOperandCombo(operandType);
        if(combo== null)
           return null;
        
        try
        {
            // The cast or the read can fail for items that are not DimensionMember; any such
            // failure counts as "no selection".
            value = (DimensionMember)combo.getSelectedItem();
        }
        catch(Exception e)
        {
            return null;
        }
            
                
        if(value == null)
            return null;
               
        // Callers always get the member id, never the display label.
        return value.getDimMemberID();
    }

    /**
     * Get the start dimension member operand panel 
     *
     * @return JPanel start dimension member panel
     */
    protected JPanel getStartDimMemberPanel() 
    {
        JPanel pnlStartDimMember = null;
        Dimension dim = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;

        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        // Start Dimension Member Panel
        pnlStartDimMember = new JPanel();
        pnlStartDimMember.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelStartDimMember_Panel");
        pnlStartDimMember.setLayout(new BoxLayout(pnlStartDimMember, BoxLayout.X_AXIS));

        // get combo and label
        m_lblStartDimMember = DataUtils.getLabel(CalcBuilder.getIntlString("cumTotalStartDimMember"), SwingConstants.LEFT);

        // size the combo to 1/4 total width
        if (dim != null)
        {
            m_cboStartDimMember.setPreferredSize(new Dimension(dim.width/4, m_cboStartDimMember.getPreferredSize().height));
            m_cboStartDimMember.setMinimumSize(m_cboStartDimMember.getPreferredSize());
            m_cboStartDimMember.setMaximumSize(m_cboStartDimMember.getPreferredSize());
        }

        pnlStartDimMember.add(m_lblStartDimMember);
        pnlStartDimMember.add(Box.createRigidArea(new Dimension(4,0)));
        pnlStartDimMember.add(m_cboStartDimMember);

        // associate the label text with the component
        DataUtils.setLabelFor(m_lblStartDimMember, m_cboStartDimMember);

        return pnlStartDimMember;
    }

    /**
     * Get the Within operand level panel 
     *
     * @return JPanel Within operand level panel
     */
    protected JPanel getWithinLevelPanel() 
    {
        JPanel pnlWithinLevel = null;
        Dimension dim = null;

        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return null;

        // get initial building size
        dim = context.getSize();
        if(dim == null)
            dim = this.getPreferredSize();

        // Panel to hold the radio button and the level combo
        pnlWithinLevel = new JPanel();
        pnlWithinLevel.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelWithinLevel_Panel");
        pnlWithinLevel.setLayout(new BoxLayout(pnlWithinLevel, BoxLayout.X_AXIS));

        // Radio buttons.
        m_btnWithinLevel = DataUtils.getRadioButton(CalcBuilder.getIntlString("cumTotalWithinLevel")
                                                   , 0.5f);

        // add button listener
        m_btnWithinLevel.addActionListener(m_withinButtonListener);
        m_cboWithinLevel.setAlignmentY(0.5f);

        // size the combo to 1/4 total width
        if (dim != null)
        {
            m_cboWithinLevel.setPreferredSize(new Dimension(dim.width/4, m_cboWithinLevel.getPreferredSize().height));
            m_cboWithinLevel.setMinimumSize(m_cboWithinLevel.getPreferredSize());
            m_cboWithinLevel.setMaximumSize(m_cboWithinLevel.getPreferredSize());
        }

        pnlWithinLevel.add(m_btnWithinLevel);
        pnlWithinLevel.add(Box.createRigidArea(new Dimension(2,0)));
        pnlWithinLevel.add(m_cboWithinLevel);

        return pnlWithinLevel;
    }

    /** 
     * Get the Within operand panel
     * 
     * @return JPanel the within operand panel
     */
    protected JPanel getWithinPanel()
    {    
        JPanel pnlWithin = null;
        JPanel pnlWithinText = null;
        JPanel pnlButtons = null;

        // Panel to hold within panels
        pnlWithin = new JPanel();
        pnlWithin.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelWithin_Panel");
        pnlWithin.setLayout(new BoxLayout(pnlWithin, BoxLayout.X_AXIS));

        // Panel to hold the text
        pnlWithinText = new JPanel();
        pnlWithinText.setLayout(new BoxLayout(pnlWithinText, BoxLayout.Y_AXIS));
        pnlWithinText.setAlignmentY(0.0f);
        m_lblWithin = DataUtils.getLabel(CalcBuilder.getIntlString("cumTotalWithin"), SwingConstants.LEFT);
        m_lblWithin.setAlignmentX(0.0f);
        pnlWithinText.add(Box.createRigidArea(new Dimension(0,2))); 
        pnlWithinText.add(m_lblWithin);

        // Panel to hold the Within parameters
        pnlButtons = getWithinParametersPanel();
        if(pnlButtons== null)
            return null;

        pnlButtons.setAlignmentY(0.0f);
        pnlWithin.add(pnlWithinText);
        pnlWithin.add(Box.createRigidArea(new Dimension(3,0)));
        pnlWithin.add(pnlButtons);

        return pnlWithin;
    }

    /**
     * Get the Within parameter panel 
     *
     * @return JPanel Within parameter panel
     */
    protected JPanel getWithinParametersPanel() 
    {
        JPanel pnlWithinParameters = null;
        JPanel pnlWithinTotal = null;
        JPanel pnlWithinParent = null;
        Vector buttons = null;
        ButtonGroup btnGroup = null;

        // Within Parameters Panel
        pnlWithinParameters = new JPanel();
        pnlWithinParameters.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelWithinParameters_Panel");
        pnlWithinParameters.setLayout(new BoxLayout(pnlWithinParameters, BoxLayout.Y_AXIS));
        
        // within total panel above the within parent panel
        pnlWithinTotal = getWithinTotalPanel();
        if(pnlWithinTotal== null)
            return null;

        pnlWithinTotal.setAlignmentX(0.0f);
        pnlWithinParent = getWithinParentPanel();
        if(pnlWithinParent== null)
            return null;

        pnlWithinParent.setAlignmentX(0.0f);

        // update radio button components to have the same width as largest
        buttons = new Vector();
        buttons.addElement(m_btnWithinTotal);
        buttons.addElement(m_btnWithinParent);
        // Both radio buttons get the width of the wider one, so the two rows line up.
        Utils.updateComponentWidth(buttons);
        buttons = null;

        // create a radio button group and add the radio buttons
        btnGroup = new ButtonGroup();
        btnGroup.add(m_btnWithinTotal);
        btnGroup.add(m_btnWithinParent);

        pnlWithinParameters.add(pnlWithinTotal);
        pnlWithinParameters.add(Box.createRigidArea(new Dimension(0,4)));
        pnlWithinParameters.add(pnlWithinParent);
        
        // label to topmost radio button
        AccessibleUtils.setLabelFor(m_lblWithin, m_btnWithinTotal, false);
        m_lblWithin.setLabelFor(m_btnWithinTotal);

        return pnlWithinParameters;
    }

    /**
     * Get the Within parent function panel 
     *
     * @return JPanel Within parent function panel
     */
    protected JPanel getWithinParentPanel() 
    {
        JPanel pnlWithinParent = null;

        // Within parent Panel
        pnlWithinParent = new JPanel();
        pnlWithinParent.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelWithinParent_Panel");
        pnlWithinParent.setLayout(new BoxLayout(pnlWithinParent, BoxLayout.X_AXIS));

        m_btnWithinParent = DataUtils.getRadioButton(CalcBuilder.getIntlString("cumTotalWithinParent")
                                                    , 0.5f);

        // add button listener
        m_btnWithinParent.addActionListener(m_withinButtonListener);
        pnlWithinParent.add(m_btnWithinParent);

        return pnlWithinParent;
    }

    /**
     * Get the Total Within operand panel 
     *
     * @return JPanel Total Within operand panel
     */
    protected JPanel getWithinTotalPanel() 
    {
        JPanel pnlWithinTotal = null;

        // Panel to hold TotalButton
        pnlWithinTotal = new JPanel();
        pnlWithinTotal.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelWithinTotal_Panel");
        pnlWithinTotal.setLayout(new BoxLayout(pnlWithinTotal, BoxLayout.X_AXIS));

        m_btnWithinTotal = DataUtils.getRadioButton(CalcBuilder.getIntlString("cumTotalWithinTotal")
                                                    , 0.5f);

        // add button listener
        m_btnWithinTotal.addActionListener(m_withinButtonListener);
        pnlWithinTotal.add(m_btnWithinTotal);

        return pnlWithinTotal;
    }

    /**
     * Initialize the dimension combo data
     *
     * @return true if successful; otherwise, false
     */
    protected boolean initDimensionData() 
    {
        String measureId;
        BuilderCombo combo = null;
        Vector timeDimensions = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        // if no measure is defined then call off the whole session
        measureId =  getSelectedItem(2);
        // Time dimensions come from the measure, so with no measure there is nothing to list and
        // the cascade stops here.
        if(measureId == null || measureId.length() == 0)
            return false;
        
        combo = getOperandCombo(3);
        if(combo == null)
            return false;
        
        // build the appropriate vectors for the BuilderComponent
        Vector dimensions = new Vector();
        
        // time dimensions of the current measure
        timeDimensions = getTimeDimensions(measureId);
                            
        // convert dimension IDs to Labels
        for (int idx=0; idx<timeDimensions.size(); idx++)
        {
            final String timeDimensionId = (String)timeDimensions.elementAt(idx);

            // get the DimensionMember label
            DimensionMember dimension = 
                DataUtils.getDimensionLabel(context.getMetadataManager(), 
                                            "dimName",
                                            context.getDisplayLabelType(), 
                                            timeDimensionId);
            if(dimension!= null)
                dimensions.addElement(dimension);                                                   
        }

        // suppress combo events while the list is rebuilt
        setInitializing(true);

        // With no labelled time dimension the combo is emptied and disabled, and true is still
        // returned. The dimension then stays null for all later lookups.
        if(dimensions.size() == 0)
        {
            combo.flushContents();
            combo.setEnabled(false);
        }
        else // pass vector containing dimension labels and their id's 
        // to the appropriate BuilderComponent
        {
            // initialize the parameters and enable them
            setInitializing(true);
            combo.setEnabled(true);
            initOperandData(dimensions, getOperandCombo(3), false);
            setInitializing(false);
            
            // now get the current dimension
            timeDimensions = getTimeDimensions(measureId);
                    
            // retrieve just one dimension label
            if(timeDimensions == null 
                || timeDimensions.size()!= 1)
                return false;

            String timeDimension = (String)timeDimensions.elementAt(0);
            // get the DimensionMember label
            DimensionMember dimLabel = 
                    DataUtils.getDimensionLabel(context.getMetadataManager(), 
                                                "dimName",
                                                context.getDisplayLabelType(), 
                                                timeDimension);
    
            if (dimLabel == null)
                return false;
                
            // update the label
            if(m_lblDimensionTime!= null)
                m_lblDimensionTime.setText(dimLabel.toString());

            updateWithinParameters();
        }

        return true;
    }
    
    /**
     * Initialize the start dimension member combo
     *
     * @return boolean true if success, otherwise false
     */
    protected boolean initDimensionMemberData() throws DataUtilException
    {
        String dimensionId;
        String hierarchyId;
        String levelId;
        BuilderCombo combo = null;

        Vector members = null; 
        Vector levels = null; 
        Vector levelIdFilter = null;

        DimensionMember dm = null;

        boolean success = false;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        CalcStep calcStep = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return false;
        
        combo = getOperandCombo(5);
        if(combo== null)
           return false;

        dimensionId = getSelectedItem(3);
        hierarchyId = getSelectedItem(7);
        levelId = getSelectedItem(4);
        success = false;
                    
        // get the levels of the current dimension hierarchy
        if (dimensionId != null && dimensionId.length() > 0 && hierarchyId != null && hierarchyId.length() > 0)
        {
            levels = new Vector();
            DataUtils.getLevels(context.getMetadataManager(), 
                                   dimensionId, 
                                   hierarchyId, 
                                   context.getDisplayLabelType(), 
                                   levels);
        }
        
        // construct a vector of level identifiers!
        levels = filterWithinLevels(levels, levelId, true);
        // With no levels, levelIdFilter stays null and the member query runs without a level
        // filter.
        if(levels!= null)
        {
            levelIdFilter = new Vector();
            for (int idx = 0; idx < levels.size(); idx++)
            {
                dm = (DimensionMember)levels.elementAt(idx);
                String levelName = dm.getDimMemberID();
                levelIdFilter.addElement(levelName);
            }
        }
                       
        // build the appropriate vectors for the BuilderComponent
        if (dimensionId != null && dimensionId.length() > 0)
        {
            members = new Vector();
            success = DataUtils.getDimensionMembers(context.getQueryContext(),
                                                    dimensionId, 
                                                    hierarchyId, 
                                                    levelIdFilter, 
                                                    context.getDisplayLabelType(), 
                                                    members);
        }

        // suppress combo events while the list is rebuilt
        setInitializing(true);

        // pass vector containing dimension members and their id's 
        // to the combo
        if(members == null || members.size() == 0 ||
           success == false)
        {
            combo.flushContents();
            combo.setEnabled(false);
        }
        else
        {
            combo.setEnabled(true);
            initOperandData(members, getOperandCombo(5), false);
        }

        setInitializing(false);
        
        updateWithinParameters();
        
        return true;
    }
            
    /**
     * Initialize the hierarchy combo
     *
     * @return boolean true if successful; otherwise, false
     */
    protected boolean initHierarchyData() 
    {
        String dimension;
        boolean success = false;
        BuilderCombo combo = null;
        Vector hierarchies = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        combo = getOperandCombo(7);
        if(combo== null)
           return false;

        dimension =  getSelectedItem(3);
        success = false;
        
        // build the appropriate vectors for the BuilderComponent
        if(dimension!= null && dimension.length() > 0)
        {
            try
            {
                hierarchies= new Vector();
                // A single preferred hierarchy for the dimension is tried first, and only that one
                // is listed when it resolves.
                String hierarchy = DataUtils.getHierarchy(context, dimension);
                if(hierarchy != null)
                {
                    DimensionMember dm = 
                        DataUtils.getHierarchy(context.getMetadataManager(), 
                                               hierarchy, context.getDisplayLabelType());
                    
                    // add if successful
                    if (dm != null)
                    {
                        hierarchies.addElement(dm);
                        success = true;
                    }
                                                   
                }
                // if best hierarchy failed, use all hierarchies 
                else
                {                   
                    success = DataUtils.getHierarchies(
                        context.getMetadataManager(), dimension, 
                                       context.getDisplayLabelType(), hierarchies);

                }
            }
            catch (MetadataManagerException me)
            {
                // A metadata failure falls through to the empty-combo branch below, so the
                // hierarchy combo ends up disabled instead of propagating the exception.
                success = false;
            }
        }

        // suppress combo events while the list is rebuilt
        setInitializing(true);

        // pass vector containing hierarchies id's 
        // to the appropriate BuilderComponent
        if(hierarchies == null || hierarchies.size() == 0 || success == false)
        {
            combo.flushContents();
            combo.setEnabled(false);
        }
        else
        {
            combo.setEnabled(true);
            initOperandData(hierarchies, getOperandCombo(7), false);
        }
        setInitializing(false);
        
        updateWithinParameters();
        
        // This returns true even when the combo was disabled; an empty hierarchy is not treated as
        // a failure by the cascade.
        return true;
    }

    /**
     * Initialize the level combo
     *
     * @return boolean true if successful; otherwise, false
     */
    protected boolean initLevelData() 
    {
        String dimension;
        String hierarchy;

        BuilderCombo combo = null;
        Vector levels = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        combo = getOperandCombo(4);
        if(combo== null)
           return false;

        dimension =  getSelectedItem(3);
        hierarchy =  getSelectedItem(7);
        
        // build the appropriate vectors for the BuilderComponent
        if (dimension != null && dimension.length() > 0 
            && hierarchy != null && hierarchy.length() > 0)
        {
            levels = new Vector();
            // Levels are only fetched when both dimension and hierarchy are known. Otherwise
            // levels stays null and the combo is disabled.
            DataUtils.getLevels(context.getMetadataManager(), 
                                   dimension, 
                                   hierarchy, 
                                   context.getDisplayLabelType(), 
                                   levels);
        }
               
        
        // prepend the "All Levels" item to the valid levels
        if(levels != null)
            levels.insertElementAt(
                new DimensionMember("AllLevels", 
                                          CalcBuilder.getIntlString("allLevels")
                                         ), 0);

                    
        // suppress combo events while the list is rebuilt
        setInitializing(true);

        // pass vector containing dimension's level id's 
        // to the appropriate BuilderComponent
        if(levels== null || levels.size() == 0)
        {
            combo.flushContents();
            combo.setEnabled(false);
        }
        else
        {
            combo.setEnabled(true);
            initOperandData(levels, getOperandCombo(4), false);
        }
        setInitializing(false);

        updateWithinParameters();
        
        return true;
    }

    /**
     * Initialize the within level combo
     *
     * @return boolean true if successful; otherwise, false
     */
    protected boolean initWithinLevelData() 
    {
        String dimension;
        String hierarchy;
        BuilderCombo combo = null;
        Vector levels = null;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        combo = getOperandCombo(10);
        if(combo== null)
           return false;

        dimension =  getSelectedItem(3);
        hierarchy =  getSelectedItem(7);
        
        // build the appropriate vectors for the BuilderComponent
        if (dimension != null && dimension.length() > 0 
            && hierarchy != null && hierarchy.length() > 0)
        {
            levels = new Vector();
            DataUtils.getLevels(context.getMetadataManager(), 
                                   dimension, 
                                   hierarchy, 
                                   context.getDisplayLabelType(), 
                                   levels);
          
        }
                       
        // keep only the levels above the total level
        levels = 
            filterWithinLevels(levels, getSelectedItem(4), false);
               
        // suppress combo events while the list is rebuilt
        setInitializing(true);

        // pass vector containing dimension member names and strings 
        // to the BuilderComponent
        if(levels== null)
           combo.flushContents();
        else
        {
              initOperandData(levels, getOperandCombo(10), false);
        }
        setInitializing(false);

        // update the "Within" parameters in case the total level has changed
        updateWithinParameters();
        
        return true;
    }

    /** 
     * Initialize the named operand's data
     *
     * @param operand   the specified operand type 
     * @return          true if successful, false otherwise
     */
    @Override
    protected boolean initOperand(int operandType) throws DataUtilException
    {
        boolean ok = true;

        if(2 == operandType)            // measure
        {
            // initialize measure list
            ok = initMeasureData();
        }
        else if(3 == operandType)       // dimension
        {
            ok = initDimensionData();
        }
        else if(7 == operandType)       // hierarchy
        {
            ok = initHierarchyData();
        }

        return ok;
    }

    /**
     * Functional abstraction that is invoked when the stepview information is being
     * initialized
     *
     * @return boolean true if success, otherwise false       
     */
    @Override
    protected boolean initStepViewData() throws DataUtilException
    {
        boolean ok = true;    
        
            CalcStep calcStep = 
                CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return false;
        
        // Only TimeCumulativeTotalStep is supported. Any other step type fails initialisation
        // before the superclass does any work.
        if(!(calcStep instanceof TimeCumulativeTotalStep))
            return false;
        
        ok = super.initStepViewData();

        return ok;
    }
    
    /**
     * Initialize various step specific ui members that will be referenced later
     *
     * @return boolean true if success, otherwise false
     */
    @Override
    protected boolean initStepViewMembers()
    {
        boolean ok = true;
        
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return false;
        
        // The superclass members are set up first, since the combos below attach m_cboListener.
        ok = super.initStepViewMembers();
        if(ok == false)
            return ok;
       
        // create the combos
        if(m_cboDimension== null)
        {
            m_cboDimension = new BuilderCombo();
            m_cboDimension.setName("CalcBuilder_TimeCumulativeTotalStepView_CboDimension_ComboBox");
            m_cboDimension.setLocale(context.getLocale());
            m_cboDimension.setEnabled(true);
            m_cboDimension.setEditable(false);
            // -1 here, while the start member combo below uses the context's popup item count, so
            // only the member list can grow with extra picked items limited by that setting.
            m_cboDimension.setNonStickyItemCount(-1);
            m_cboDimension.addUserListener(m_cboListener);
        }
        if(m_cboHierarchy== null)
        {
            m_cboHierarchy = new BuilderCombo();
            m_cboHierarchy.setName("CalcBuilder_TimeCumulativeTotalStepView_CboHierarchy_ComboBox");
            m_cboHierarchy.setLocale(context.getLocale());
            m_cboHierarchy.setEnabled(true);
            m_cboHierarchy.setEditable(false);
            m_cboHierarchy.setNonStickyItemCount(-1);
            m_cboHierarchy.addUserListener(m_cboListener);
        }
        if(m_cboLevel== null)
        {
            m_cboLevel = new BuilderCombo();
            m_cboLevel.setName("CalcBuilder_TimeCumulativeTotalStepView_CboLevel_ComboBox");
            m_cboLevel.setLocale(context.getLocale());
            m_cboLevel.setEnabled(true);
            m_cboLevel.setEditable(false);
            m_cboLevel.setNonStickyItemCount(-1);
            m_cboLevel.addUserListener(m_cboListener);
        }
        if(m_cboWithinLevel== null)
        {
            m_cboWithinLevel = new BuilderCombo();
            m_cboWithinLevel.setName("CalcBuilder_TimeCumulativeTotalStepView_CboWithinLevel_ComboBox");
            m_cboWithinLevel.setLocale(context.getLocale());
            m_cboWithinLevel.setEnabled(true);
            m_cboWithinLevel.setEditable(false);
            m_cboWithinLevel.setNonStickyItemCount(-1);
            m_cboWithinLevel.addUserListener(m_cboListener);
        }
        if(m_cboStartDimMember== null)
        {
            m_cboStartDimMember = new BuilderCombo();
            m_cboStartDimMember.setName("CalcBuilder_TimeCumulativeTotalStepView_CboStartDimMember_ComboBox");
            m_cboStartDimMember.setLocale(context.getLocale());
            m_cboStartDimMember.setEnabled(true);
            m_cboStartDimMember.setEditable(false);
            m_cboStartDimMember.setNonStickyItemCount(context.getPopupItemCount());
            m_cboStartDimMember.addUserListener(m_cboListener);
        }

        return ok;
    }

    /**
    * Create our combobox's and initialize the panel for screen display.
    *
    * @return boolean true if success, otherwise false
    */
    @Override
    protected boolean initStepViewUI()
    {
        // get various ui components
        JPanel pnlMeasure = null;
        JPanel pnlDimensionHierarchy = null;
        JPanel pnlWithin = null;

        // everything is vertically arranged
        this.setAlignmentX(0.0f);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
                
        pnlMeasure = getMeasurePanel();
        pnlMeasure.setName("CalcBuilder_TimeCumulativeTotalStepView_PanelMeasure_Panel");
        
        // be sure getMeasurePanel() call succeeded
        if(pnlMeasure== null)
            return false;
            
        pnlMeasure.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        pnlMeasure.setAlignmentX(0.0f);

        // dimension and optionally hierarchy
        pnlDimensionHierarchy = getDimensionHierarchyPanel();
        if(pnlDimensionHierarchy== null)
            return false;

        pnlDimensionHierarchy.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        pnlDimensionHierarchy.setAlignmentX(0.0f);
        
        pnlWithin = getWithinPanel();
        if(pnlWithin== null)
            return false;
        
        pnlWithin.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        pnlWithin.setAlignmentX(0.0f);

        // add everything to this
        this.add(pnlMeasure);
        this.add(pnlDimensionHierarchy);
        this.add(pnlWithin);

        // give all the labels the same width as the largest
        Vector labels = new Vector();
        labels.addElement(m_lblMeasure);
        labels.addElement(m_lblDimension);
        labels.addElement(m_lblLevel);
        labels.addElement(m_lblWithin);
        labels.addElement(m_lblStartDimMember);
        // All labels get the width of the widest, so the combos start at the same x position.
        // Entries for labels that were not created in this layout are included as they stand.
        Utils.updateComponentWidth(labels);
        labels = null;
        
        return true;
    }
    
    /**
     * This method routes the combo selction action that was fired to the
     * appropriate cal data instance.
     *
     * @param e ActionEvent
     */
    @Override
    protected void processComboEvent(ActionEvent e) 
        throws DataUtilException, MetadataManagerException
    {
        // bail if being initialized
        if(isInitializing())
           return;
         
        CalcBuilderContext context = 
            CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if(context== null)
            return;
        
        CalcStep calcStep = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return;
                
        int operandType = -1;
        BuilderCombo combo;
        DimensionMember dm = null;
        DimensionMember dmSelected = null;
        
        operandType = getOperandType(e.getSource());
        
        // get the type of operand that fired the initialize event
        if(operandType== -1)
            return;
            
        combo = getOperandCombo(operandType);
        if(combo == null)
            return;

        // only launch a dialog when the "more" item of a combo has been selected
        String strDefaultItem = combo.isValidDefaultItem(combo.getSelectedItem());        
        if("more".equalsIgnoreCase(strDefaultItem))
        {
            // launch the appropriate dialog
            if(2== operandType)             // measure
            {
                // launch content of measure member dialog and return the result DimensionMember
                super.processComboEvent(e);
                // The measure dialog is handled by the superclass, and its result is read back
                // from the combo afterwards.
                dm = (DimensionMember)combo.getSelectedItem();
            }
            else if(3== operandType)        // dimension
            {
                // this should never happen
            }
            else if(7== operandType)        // hierarchy
            {
                try
                {
                    // get the container
                    if(context.getContainer() instanceof Dialog)
                    {
                        dmSelected = CalcBuilderUtils.showHierarchies(context.getMetadataManager(),
                                                getSelectedItem(3), context.getDisplayLabelType(),
                           this, ((Dialog)context.getContainer()),CalcBuilder.getIntlString("titleChooseHierarchy"),
                                                        CalcBuilder.getIntlString("descriptionChooseHierarchy"),null);
                    }
                    else if(context.getContainer() instanceof Frame)
                    {
                        dmSelected = CalcBuilderUtils.showHierarchies(context.getMetadataManager(), 
                                                getSelectedItem(3), context.getDisplayLabelType(),
                        this, ((Frame)context.getContainer()),
                        CalcBuilder.getIntlString("titleChooseHierarchy"), CalcBuilder.getIntlString("descriptionChooseHierarchy"), null);
                    }
                    else  // frame will be null
                    {
                        dmSelected = CalcBuilderUtils.showHierarchies(context.getMetadataManager(), 
                                                getSelectedItem(3), 
                                                context.getDisplayLabelType(), 
                                                this, CalcBuilder.getIntlString("titleChooseHierarchy"),
                                                CalcBuilder.getIntlString("descriptionChooseHierarchy"),null);
                    }

                    dm = dmSelected;
                }
                catch (MetadataManagerException me)
                {
                    me.printStackTrace();
                }
            }
            else if(4 == operandType            // level
                    || 10 == operandType)       // within level
            {
                try
                {
                    // get the container
                    if(context.getContainer() instanceof Dialog)
                    {
                        dmSelected = CalcBuilderUtils.showLevels(context.getMetadataManager(), 
                                                getSelectedItem(3), 
                                                getSelectedItem(7), 
                                                context.getDisplayLabelType(), this, 
                        ((Dialog)context.getContainer()), 
                        CalcBuilder.getIntlString("titleChooseLevel"), 
                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null);
                    }
                    else if(context.getContainer() instanceof Frame)
                    {
                        dmSelected = CalcBuilderUtils.showLevels(context.getMetadataManager(), 
                                                getSelectedItem(3), 
                                                getSelectedItem(7), 
                                                context.getDisplayLabelType(), 
                                                this, ((Frame)context.getContainer())
                        ,CalcBuilder.getIntlString("titleChooseLevel"), 
                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null);
                   }
                    else  // frame will be null
                    {
                        dmSelected = CalcBuilderUtils.showLevels(context.getMetadataManager(), 
                                                getSelectedItem(3), 
                                                getSelectedItem(7), 
                                                context.getDisplayLabelType(), this, 
                        CalcBuilder.getIntlString("titleChooseLevel"),
                        CalcBuilder.getIntlString("descriptionChooseLevel"),
                                                        null);
                    }

                    dm = dmSelected;
                }
                catch (MetadataManagerException me)
                {
                    // On a metadata error the combo falls back to its first item, and dependent
                    // operands are refreshed for that item.
                    setCombo(combo,0);
                    fireOperandUpdate(operandType);
                    me.printStackTrace();
                }
            }
            else if(5 == operandType)           // start dimension member
            {
                // filter on just this dimension
                String dimensionId = getSelectedItem(3);
                // Without a single resolved time dimension there is nothing to list members from.
                // The event is dropped and no update is fired.
                if(dimensionId == null)
                    return;
               
                try
                {
                    // filter the member list by measures and time
                    MeasureFilter measureFilter = 
                        new MeasureFilter(context.getQueryFilter());
                    // Members offered are limited by the query filter together with time
                    // filtering, applied through a composite filter built from the default data
                    // types.
                    measureFilter.setTimeFilter(true);
                    BICompositeFilter timeFilter = 
                        MeasureFilter.getBICompositeFilter(DEFAULT_DATA_TYPES, true, measureFilter);

                    // show the appropriate member list dialog to user
                    if (context.getContainer() instanceof Dialog)
                    {
                        dm = Utils.showMemberListDialog(
                            (Dialog) context.getContainer(),
                            context,
                            dimensionId,
                            getSelectedItem(7) == null
                            ? DataUtils.getDefaultHierarchy(context.getMetadataManager(), dimensionId)
                            : getSelectedItem(7),
                            null,
                            context.getDisplayLabelType(),
                            null, // available members
                            null, // selected members
                            this,
                            timeFilter,
                        null);
                    }
                    else if (context.getContainer() instanceof Frame)
                    {
                        dm = Utils.showMemberListDialog(
                            (Frame) context.getContainer(),
                            context,
                            dimensionId,
                            getSelectedItem(7) == null
                                ? DataUtils.getDefaultHierarchy(context.getMetadataManager(), dimensionId)
                                : getSelectedItem(7),
                                null,
                             context.getDisplayLabelType(),
                             null, // available members
                             null, // selected members
                             this,
                             timeFilter,
                            null);
                    }
                    else // frame will be null
                    {
                        dm = Utils.showMemberListDialog(
                            context,
                            dimensionId,
                            getSelectedItem(7) == null
                                ? DataUtils.getDefaultHierarchy(context.getMetadataManager(), dimensionId)
                                : getSelectedItem(7),
                                null,
                             context.getDisplayLabelType(),
                             null, // available members
                             null, // selected members
                             this,
                             timeFilter,
                            null);
                    }
                }
                catch (Exception me)
                {
                    // ignore
                }    

            }

            // handle the cancel case
            if(dm == null)
            {
                // A cancelled or failed dialog leaves the combo on the "more" item, so the first
                // item is selected instead.
                setCombo(combo, 0);
            }
            else
            {
                // re-use any item previously designated as additional
                int indexAdded = Utils.getSelectedIndex(combo.getListUserObjects(2), dm.getDimMemberID());
                if(indexAdded < 0)
                    combo.replaceNonStickyItem(dm, null);
                else
                    setCombo(combo, indexAdded);
            }
        }

        // update cal data instance and fire change if operand moved to ok state
        fireOperandUpdate(operandType);
    }

    /**
     * Set the operand value into the CalcValue that corresponds into the operandType type
     * the passed in CalcStep. Return false if failure
     *
     * @param CalcStep calcStep
     * @param operandType operandType
     * @param CalcValue operand CalcValue
     * @return boolean true if action is processed successfully, otherwise false
     */
    @Override
    protected boolean setOperandValue(CalcStep calcStep, int operandType, CalcValue calcValue)
    {
        boolean ok = true;
             
        // Other step types are rejected without changes. An unknown operand type returns false
        // without touching the step.
        if(calcStep == null 
            || !(calcStep instanceof TimeCumulativeTotalStep))
            return false;
        
        if(operandType == 2)            // measure
        {
            ((TimeCumulativeTotalStep)calcStep).setMeasure(calcValue);
        }
        else if(operandType == 3)       // dimension
        {
            ((TimeCumulativeTotalStep)calcStep).setTimeDimension(calcValue);
        }
        else if(operandType == 7)       // hierarchy
        {
            ((TimeCumulativeTotalStep)calcStep).setTimeHierarchy(calcValue);
        }
        else if(operandType == 4)       // level
        {
            ((TimeCumulativeTotalStep)calcStep).setTotalLevel(calcValue);
        }
        else if(operandType == 5)       // start dimension member
        {
            ((TimeCumulativeTotalStep)calcStep).setTotalStartDimMember(calcValue);
        }
        else if(operandType == 8)       // total within
        {
            ((TimeCumulativeTotalStep)calcStep).setTotalWithin(calcValue);
        }
        else if(operandType == 9)       // within type
        {
            ((TimeCumulativeTotalStep)calcStep).setTotalWithinType(calcValue);
        }
        else
            ok = false;
        
        return ok;
    }

    /**
     * Given a valid value, select the corresponding item for the designated operand combo. 
     * If the value does not match any item in the combo then an item for it is 
     * added. If the value is empty then the default item is selected.
     *
     * @param operandType      the operand type
     * @param value            operand value
     * @return boolean         true if success, otherwise false
     */
    @Override
    protected boolean setSelectedItem(int operandType, String value)
    {
        int selectedIndex = -1;
        DimensionMember dm= null;

        CalcStep calcStep = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return false;
                
        if(!(calcStep instanceof TimeCumulativeTotalStep))
            return false;
            
        // whether dimension exists is determined by the measure
        // no need to call setSelectedItem()
        if(3 == operandType)
            return true;
        
        BuilderCombo combo = getOperandCombo(operandType);
        if(combo== null)
            return false;
            
        // if no items, this has caused the operand to be disabled
        // no need to call setSelectedItem()
        if(combo.getItemCount()== 0)
            return true;
        
        if(value != null && value.length() != 0)
        {
            // find the item in the combo's list
            selectedIndex = Utils.getSelectedIndex(combo.getListUserObjects(2), value);
            if(selectedIndex >= 0)
                combo.setSelectedIndex(selectedIndex);
            else
            {
                // value must be a unique additional value
                // build and add the additional item
                dm = getOperandItem(operandType, value, "dimName");
                if(dm == null)
                    return false;
                
                combo.replaceNonStickyItem(dm, null);
            }            
        }
        else
            // set default item
            combo.setSelectedIndex(getDefaultSelectedIndex(operandType));

        return true;
    }
    
    /**
     * Update the given operand from the CalcStep. If initialize is true
     * then the operand is guarenteed to have a valid current index selection
     * after this call.
     *
     * @param operandType sets operand value
     * @param initialize if true then update the operands from the step
     * @return true if success, otherwise false
     */
    @Override
    protected boolean updateOperand(int operandType, boolean initialize)
    {
        // get the step
        String id = null;
        
        CalcStep calcStep = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return false;
        
        if(!(calcStep instanceof TimeCumulativeTotalStep))
            return false;
        
        // get the operand combo
        BuilderCombo combo = getOperandCombo(operandType);
     
        // While initialising, the step's stored value is pushed into the combo before the
        // write-back below, so the round trip keeps the step value. Without initialise, the
        // combo's current choice wins.
        if(initialize)
        {
            // With no combo there is nothing to read the value from. The method returns before the
            // write-back, and the step is left untouched.
            if(combo== null)
                return true;
 
            // Combo events are suppressed here so that selecting the stored value does not start
            // processComboEvent and its cascade part way through initialisation.
            setInitializing(true);
            CalcValue calcValue = getOperandValue(calcStep, operandType);
            if(calcValue != null)
               id = getOperandValue(calcValue);

            // A value that cannot be shown in the combo is passed to processOperandException.
            // Initialisation then goes on with whatever the combo holds.
            if (setSelectedItem(operandType, id) == false)
                processOperandException(id);

            setInitializing(false);
        }
        

        String dimensionId = getSelectedItem(3);

        // This always writes the current selection back into the step, also after initialising.
        // Start member (5) always builds null, and "AllLevels" for the total level builds null, so
        // those step fields are cleared on every update.
        setOperandValue(calcStep, operandType, buildOperandValue(operandType, getSelectedItem(operandType), dimensionId));  
        super.updateOperand(operandType, initialize);
        
        return true;
    }

    /**
     * Update the within operands
     *
     * @param boolean initialize    true if from the step
     * @return boolean              true if success, 
     *                              otherwise false
     */
    protected boolean updateWithinOperand(boolean initialize)
    {
        // get the step
        CalcStep calcStep = 
            CalcBuilderUtils.toCalcStep(getPanelContent());
        if(calcStep== null)
            return false;
        
        if(!(calcStep instanceof TimeCumulativeTotalStep))
            return false;
        
        String dimensionId = null;
        BuilderCombo combo = null;
        
        if(initialize)       // initialize modes for within operand
        {
            // get the CalcValue and value for the WithinType operand
            CalcValue measureTypeValue= getOperandValue(calcStep, 9);
            // A within type that is missing or not recognised keeps the buttons as they are,
            // except that null selects Within Total.
            String measureTypeId= getOperandValue(measureTypeValue);
               
            // get the within level combo
            combo = getOperandCombo(10);
            if(combo== null)
                return false;
                            
            // initialize the buttons so that they reflect current state

            if(measureTypeId== null)     // set default behaviour
            {
                m_btnWithinTotal.setSelected(true);
            }
            else if (measureTypeId.equalsIgnoreCase("Total"))
            {
                m_btnWithinTotal.setSelected(true);
            }
            else if (measureTypeId.equalsIgnoreCase("Parent"))
            {
                m_btnWithinParent.setSelected(true);                    
            }
            else if (measureTypeId.equalsIgnoreCase("Level") && m_btnWithinLevel != null)
            {
                // select the radio button
                m_btnWithinLevel.setSelected(true);
                              
                // set the level id from the step
                CalcValue withinLevelValue= getOperandValue(calcStep, 8);
                String withinLevelId= getOperandValue(withinLevelValue);
                setSelectedItem(10, withinLevelId);
            }
            
            // this must be done since varous combos have been initialized          
            updateWithinParameters();
        }
        else
        {
            // get the dimension and to prepare for step update
            dimensionId = getSelectedItem(3);
            // The step's within operands are only written when a single time dimension is
            // resolved. Otherwise false is returned and the step keeps its earlier within
            // settings.
            if(dimensionId == null || dimensionId.length() == 0)
                return false;
       
            // update the calcstep with the appropriate new selection

            if (m_btnWithinTotal.isSelected())
            {
                // build a within type calcvalue
                CalcValue calcValue = buildOperandValue(9, "Total", dimensionId);

                // attach it to the step
                setOperandValue(calcStep, 8, calcValue);
                setOperandValue(calcStep, 9, calcValue);
            }
            else if (m_btnWithinParent.isSelected())
            {
                // build a within type calcvalue
                CalcValue calcValue = buildOperandValue(9, "Parent", dimensionId);

                // attach it to the step
                setOperandValue(calcStep, 8, calcValue);
                setOperandValue(calcStep, 9, calcValue);
            }
            else if (m_btnWithinLevel != null && m_btnWithinLevel.isSelected())
            {
                // build a within type calcvalue
                CalcValue calcValue = buildOperandValue(9, "Level", dimensionId);

                // attach it to the step, together with the within level
                setOperandValue(calcStep, 9, calcValue);
                // When no within level is selected this builds null, which clears the stored
                // total-within operand.
                calcValue = buildOperandValue(8, getSelectedItem(10), dimensionId);
                setOperandValue(calcStep, 8, calcValue);
            }
        }
        
        return true;
    }

    /**
     * Update the within parameters depending on the selected total level
     */
    protected void updateWithinParameters()
    {
        String totalLevel  = null;
        
        // nothing to do until the within level controls have been created
        if(m_btnWithinLevel== null || m_cboWithinLevel== null)
            return;
            
        // The within controls depend on the total level combo. The level combo must be filled
        // before this runs, or the within level options are always disabled.
        totalLevel = getSelectedItem(4);
        
        // if there is no total level, (which is when a measure is first picked)
        // then disable the within level controls and select the within total
        //
        // however if the level is All Levels, then also disable the within level 
        // controls and select the within total
        if(totalLevel == null)        
        {
            // if withinLevel is the selection, override and select the within total
            if(m_btnWithinLevel.isSelected())
                m_btnWithinTotal.setSelected(true);

            m_btnWithinLevel.setEnabled(false);
            m_cboWithinLevel.setEnabled(false);
        }
        else if(totalLevel.equalsIgnoreCase("AllLevels"))
        {
            // if withinLevel is the selection, override and select the within total
            if(m_btnWithinLevel.isSelected())
                m_btnWithinTotal.setSelected(true);
            
            m_btnWithinLevel.setEnabled(false);
            m_cboWithinLevel.setEnabled(false);
        }
        else // set some values
        {
            // A real total level with no levels above it leaves the within level combo empty. The
            // Within Level button is then disabled in the same way as for All Levels.
            if(m_cboWithinLevel.getItemCount() > 0)
            {
                m_btnWithinLevel.setEnabled(true);
            }
            else
            {
                // if withinLevel is the selection, override and select the within total
                if(m_btnWithinLevel.isSelected())
                    m_btnWithinTotal.setSelected(true);            
                m_btnWithinLevel.setEnabled(false);
            }

            // The combo is enabled only when its button is both enabled and selected. Switching to
            // Total or Parent therefore greys out the level choice without clearing it.
            boolean bEnabled = false;
            
            // the within level combo is only enabled if its button is enabled and selected
            if(m_btnWithinLevel.isEnabled())
                if(m_btnWithinLevel.isSelected())
                    bEnabled = true;

            m_cboWithinLevel.setEnabled(bEnabled);
        }
    }

    /**
     * Filter levels: return a Vector containing the levels that precede the 
     * designated level in the passed in Vector, including the designated level 
     * itself when fAbove is true. Returns null if no level remains.
     */
    private Vector filterWithinLevels(Vector levels, 
                                       String levelId, 
                                       boolean fAbove)
    {
        Vector vectorMore = null;
                
        // A null or empty level id, or no levels at all, returns the input unchanged, which may be
        // null. So when no total level is selected, callers get every level back.
        if(levelId== null || levelId.length() == 0 || levels== null || levels.size() == 0)
            return levels;
    
        vectorMore = new Vector();
        
        // Example: with levels [Year, Quarter, Month] and levelId "Quarter", fAbove false gives
        // [Year] and fAbove true gives [Year, Quarter]. If levelId matches no entry, all three are
        // kept.
        for(int vectorIndex = 0; vectorIndex < levels.size(); vectorIndex++)
        {
            // get this level's Name. This is the identifier
            DimensionMember dm = (DimensionMember)levels.elementAt(vectorIndex);
            if(dm== null)
                continue;
            String levelName = dm.getDimMemberID();
            if(levelName== null || levelName.length()== 0)
                continue;
            
            // no levels are kept for All Levels
            if(levelId.equalsIgnoreCase("AllLevels"))
            {
                continue;
            }
            else if(levelId.equalsIgnoreCase(levelName))
            {
                if(fAbove)
                {
                  vectorMore.addElement(dm);
                }
                // The walk stops at the designated level, so levels after it are never added,
                // whatever fAbove is.
                break;
            }
            
            // also go ahead and add this one
            vectorMore.addElement(dm);
        }
        
        // An empty result becomes null, so callers treat "nothing above the total level" the same
        // as "no levels".
        if(vectorMore.size()== 0)
            return null;
        
        return vectorMore;
    }
    /**
     * When the user changes the dimension, keep step and dim etc
     * synchronized
     * 
     * @return boolean              true if success, 
     *                              otherwise false  
     */
    private boolean fireDimensionUpdate() throws DataUtilException
    {
        // initialize the operands that are suceptible to change when dimension changes
        boolean ok= initOperand(7);
        if(ok == false)
            return false;

        ok = initOperand(4);
        if(ok == false)
            return false;

        ok = initOperand(10);
        if(ok == false)
            return false;

        ok = initOperand(5);
        if(ok == false)
            return false;

        return true;
    }
    
    /**
     * When the user changes the hierarchy, keep step and dim etc
     * synchronized
     * 
     * @return boolean              true if success, 
     *                              otherwise false  
     */
    private boolean fireHierarchyUpdate() throws DataUtilException
    {
        // initialize the operands that are suceptible to change when hierarchy changes
        boolean ok= initOperand(4);
        if(ok == false)
            return false;

        ok = initOperand(10);
        if(ok == false)
            return false;

        ok = initOperand(5);
        if(ok == false)
            return false;
            
        return true;
    }
    
    /**
     * When the user changes the level, keep step and dim etc
     * synchronized
     * 
     * @return boolean              true if success, 
     *                              otherwise false  
     */
    private boolean fireLevelUpdate() throws DataUtilException  
    {
        // initialize the operands that are suceptible to change when level changes
        boolean ok = initOperand(10);
        if(ok == false)
            return false;

        ok = initOperand(5);

        return ok;
    }

    /**
     * When the user changes the measure, keep step and dim etc
     * synchronized
     * 
     * @return boolean              true if success, 
     *                              otherwise false  
     */
    private boolean fireMeasureUpdate() throws DataUtilException
    {
        // initialize the operands that are suceptible to change when measure changes
        boolean ok = initOperand(3);
        if(ok == false)
            return false;

        ok = initOperand(7);
        if(ok == false)
            return false;

        ok = initOperand(4);
        if(ok == false)
            return false;

        ok = initOperand(10);
        if(ok == false)
            return false;

        // initialize the dimension member last
        ok = initOperand(5);
            
        // update the step with the current measure
        updateOperand(2, false);
        
        return ok;
    }

    /**  ActionListener for Within buttons */
    private class WithinButtonListener implements ActionListener
    {  
        /**
         * Toggling a within button only re-evaluates which controls are enabled. The step is
         * written on the next updateWithinOperand call.
         */
        public void actionPerformed(ActionEvent ae) 
        {
            updateWithinParameters();
        }  
    }
}
