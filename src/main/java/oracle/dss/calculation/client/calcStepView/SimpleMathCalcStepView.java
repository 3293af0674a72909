package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.calculation.client.calcBuilder.ValidateHint;
import oracle.dss.calculation.parser.gui.CalcParser;
import oracle.dss.calculation.parser.gui.CalcParserUtil;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;

/**
 * The Simple Math CalcStep View
 */
public class SimpleMathCalcStepView  extends DefaultCalcStepView implements StepView
{
    ////////////////////////// PUBLIC METHODS ///////////////////////////

    /** The override method used to refresh.
     */
    public boolean updateData(boolean bFromPanel)
    {
        int     oID;
        boolean bResult;

        if (bFromPanel)
        {
            // Runs before either operand is updated, and only when the update comes from the
            // panel.
            processOperandExceptions( CalcBuilderUtils.toCalcStep(getPanelContent()) );
        }

        //initialize data
        oID = 0;
        // Operand 0 is the left combo and 1 the right. The left operand is updated first, and a
        // failure there leaves the right operand untouched.
        bResult = updateOperand(oID, bFromPanel);
        if (!bResult)
        {
            return  bResult;
        }

        oID = 1;
        bResult = updateOperand(oID, bFromPanel);
        if (!bResult)
        {
            return  bResult;
        }

        return  true;
    }

    ////////////////////////////////////////////////////////////////

    /**
     * Validate the CalcBuilder in custom content area.
     * Checking if the operands are selected),
     * @param oHint -- Validate's hint : wizard state
     */
    public boolean validateContents(Object oHint)
    {
            CalcBuilderContext      oContext = null;
            CalcStep                oCalcStep = null;
            String strExpr = null;
             boolean bHashError = false;
             boolean bResult = false;
            String  strErrorCode = null;
            int     iWizardState = 0;

            oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
            if (oContext == null)
            {
                return  false;
            }

            oCalcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
            if (oCalcStep == null)
            {
                return  false;
            }

            // Make sure we have a SimpleMathCalcStep object
            if (!(oCalcStep instanceof SimpleMathCalcStep))
            {
                return  false;
            }

            // oHint must be a ValidateHint. In wizard state 2001 the parse and zero checks are
            // skipped and validation passes.
            iWizardState = ( (ValidateHint)oHint).getWizardState();
            if (iWizardState == 2001)
            {
                strErrorCode = null;
                bHashError = false;
                bResult = true;
            }
            else
            {
                CalcParser  oCalcParser =
                  CalcBuilderUtils.createCalcParser(oContext);

               // A null parser leaves strExpr null, so the step counts as invalid, the same as an
               // unparsable one.
               if (oCalcParser != null)
                    strExpr = oCalcParser.toString(oCalcStep, "dimName");

                if ( strExpr != null)
                {
                    bResult = true;    // The CalcStep is valid
                }
                else
                {
                    bResult = false;
                }

                // The zero check runs only for type 201, the type whose labels use the Division
                // keys, and only after the step has already parsed.
                if ((bResult) && (oCalcStep.getType() == 201 ))
                {
                    // We have a CalcStep object. Check to make sure that we don't
                    // have a 0 denominator. If the denominator is 0, we'll display
                    // different messages after the pane is validated. See below.
                    bHashError = isValueZero(((SimpleMathCalcStep)oCalcStep).getRightOperand());
                    bResult = !bHashError;
                }

                if (!bResult)
                {
                    strErrorCode = "BIB-15017";
                    if (bHashError)
                    {
                        // A zero denominator reports BIB-15018 rather than the general BIB-15017.
                        strErrorCode = "BIB-15018";
                    }
                    CalcBuilderException oException = new CalcBuilderException (strErrorCode,null);

                    processException( oException);
                }
            }

            return (bResult);
    }

    //////////////////////////////////////////////////////////////////

    /**
     * Initialize stepView data
     */
    public boolean initStepViewData( )
    {
        CalcBuilderContext      oContext = null;
        CalcStep                oCalcStep = null;

        // Both combos must already exist (see initStepViewMembers) before data can be loaded into
        // them.
        if (m_cboLeftOperand == null || m_cboRightOperand == null)
            return false;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
        {
            return  false;
        }

        oCalcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
        if (oCalcStep == null)
        {
            return  false;
        }

        // Make sure we have a SimpleMathCalcStep  object.
        if (!(oCalcStep instanceof SimpleMathCalcStep ))
        {
            return  false;
        }

        boolean bResult  = false;
        String  strDim = new String();
        strDim = oCalcStep.getDimension();
        // A step without a dimension cannot be initialized.
        if (strDim == null || strDim.length() == 0)
        {
            return   false;
        }
        // The dimension could be Measure or dimension.
        m_bIsMeasDim = DataUtils.isMeasureDimension(null, oContext.getMetadataManager(), strDim);

        try
        {
            if (m_bIsMeasDim)
            {
                bResult = initMeasDimData(oCalcStep);
            }
            else
            {
                bResult = initDimensionData(strDim, oCalcStep);
            }
        }
        catch (Exception oEx)
        {
            // Any failure while loading members is reported as BIB-15016, and the method returns
            // false.
            CalcBuilderException oException =
                new CalcBuilderException("BIB-15016", oEx);

            processException(oException);
        }

        return  bResult;
    }

    /**
     * Init UI for the custom UI: without top icons !
     *
     */
    public boolean initStepViewUI( )
    {
            boolean             bResult = false;
            JPanel              jpnLeftOpPanel = null;
            JPanel              jpnRightOpPanel = null;

            bResult = super.initStepViewUI();    // update t/f base members
            if (!bResult)
            {
                return  bResult;
            }

            this.setAlignmentX(Component.LEFT_ALIGNMENT);

            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

            // getLeftOperandPanel uses m_cboLeftOperand directly, so the combos must exist before
            // this point.
            jpnLeftOpPanel = getLeftOperandPanel();
            if (jpnLeftOpPanel == null)
            {
                return false;
            }
            jpnLeftOpPanel.setBorder(
                BorderFactory.createEmptyBorder(2, 0, 2, 0));
            jpnLeftOpPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

            jpnRightOpPanel = getRightOperandPanel();
            if (jpnRightOpPanel == null)
            {
                return false;
            }
            jpnRightOpPanel.setBorder(
                BorderFactory.createEmptyBorder(2, 0, 2, 0));
            jpnRightOpPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

            this.add(jpnLeftOpPanel);
            this.add(jpnRightOpPanel);

            Vector oLabelsVect = new Vector();
            oLabelsVect.addElement(m_lblLeftOperand);
            oLabelsVect.addElement(m_lblRightOperand);

            // Both labels are passed together after both panels have assigned them.
            Utils.updateComponentWidth(oLabelsVect);

            return bResult;
    }

    /**
     * Check if default is item 0 or 1
     * @param int iOperandType -- Specific combo box, either left or right operand
     * @return int
     */
    protected int getDefaultSelectedIndex(int iOperandType, CalcStep oCalcStep)
    {
        // Left always defaults to item 0.
        int         iDefaultSelIndex = 0;    // item 0 is default for any case but second operand of division
                                        // in smat math
        BuilderCombo oOperand = null;

        oOperand = getOperandCombo( iOperandType, oCalcStep );
        if(oOperand == null)
        {
            return(0);
        }

        if(oOperand == m_cboLeftOperand)
        {
            return( 0 );
        }
        else if (oOperand == m_cboRightOperand)
        {
            // Set a default only if we have 'more' and at least a measure/memeber
            if(oOperand.getListUserObjects(2).size() > 1)
            {
                // The right combo defaults to item 1 when at least two members are loaded. Then
                // with members A and B, left shows A and right shows B, so a new step does not
                // pair a member with itself.
                return( 1 );
            }
            else
            {
                return( 0 );
            }
        }
        return(iDefaultSelIndex);
    }
    ////////////////////////////////////////////////////////////////

    /**
     * Get the Panel associated with the Left Operand
     */
    protected JPanel getLeftOperandPanel()
    {
            JPanel               jpnFlow         = null;
            CalcBuilderContext   oContext        = null;
            Dimension            dimContainer    = null;

            oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
            if (oContext == null)
            {
                return  null;
            }

            dimContainer = oContext.getSize();

            jpnFlow = new JPanel();
            jpnFlow.setName("CalcBuilder_SimpleMathCalcsStepView_PanelLeftOperand_Panel");
            jpnFlow.setLayout(new BoxLayout(jpnFlow, BoxLayout.X_AXIS));

            // Returns null when the step is missing, its type is not 200 to 203, or no string
            // exists for the key.
            m_lblLeftOperand = getLeftOperandTitle( 2 );

            if (dimContainer != null)
            {
                // The combo is fixed at a third of the container width, for example 200 for a
                // 600-wide container. Min, max and preferred sizes are kept equal so BoxLayout
                // does not stretch it. With no container size, the combo keeps its natural size.
                m_cboLeftOperand.setPreferredSize(new Dimension(dimContainer.width / 3,
                                                        m_cboLeftOperand.getPreferredSize().height ));

                m_cboLeftOperand.setMinimumSize(m_cboLeftOperand.getPreferredSize());
                m_cboLeftOperand.setMaximumSize(m_cboLeftOperand.getPreferredSize());
            }

            jpnFlow.add(m_lblLeftOperand);
            jpnFlow.add(Box.createRigidArea(new Dimension(4, 0)));
            jpnFlow.add(m_cboLeftOperand);
            // Glue takes the remaining width so label and combo stay at the left of the row.
            jpnFlow.add(Box.createHorizontalGlue());

            DataUtils.setLabelFor(m_lblLeftOperand, m_cboLeftOperand);

            return  jpnFlow;
    }

    ////////////////////////////////////////////////////////////////

    /**
     * Get the label  for Left Operand based on type.
     * @param   int   iType - How to compose the text
     * @return JLabel
     */
    protected JLabel  getLeftOperandTitle(int iType)
    {
        JLabel      ljblComp = null;
        CalcStep    oCalc = null;
        int         iType_Calc = -1;
        String      strKey = null;
        String      strTitle = null;

        oCalc = CalcBuilderUtils.toCalcStep(getPanelContent());
        if (oCalc == null)
            return null;

        iType_Calc = oCalc.getType();
        switch (iType_Calc)
        {
            case 200 :
                strKey="AdditionLeftOp";
                break;
            case 201 :
                strKey="DivisionLeftOp";
                break;
            case 202 :
                strKey="MultiplicationLeftOp";
                break;
            case 203 :
                strKey="SubtractionLeftOp";
                break;
            default:
                 break;
        }
        if (strKey != null && strKey.length() > 0)
        {
             strTitle = CalcBuilder.getIntlString(strKey);
        }
        if(strTitle != null)
        {
            ljblComp =  DataUtils.getLabel(strTitle, iType);
        }

        return ljblComp;
    }

    /**
     * Get the Panel associated with the Right Operand
     */
    protected JPanel getRightOperandPanel()
    {
            JPanel           jpnFlow         = null;
            CalcBuilderContext   oContext        = null;
            Dimension        dimContainer    = null;

            oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
            if (oContext == null)
            {
                return  null;
            }

            dimContainer = oContext.getSize();

            jpnFlow = new JPanel();
            jpnFlow.setName("CalcBuilder_SimpleMathCalcsStepView_PanelRightOperand_Panel");
            jpnFlow.setLayout(new BoxLayout(jpnFlow, BoxLayout.X_AXIS));

            // Returns null when the step is missing, its type is not 200 to 203, or no string
            // exists for the key.
            m_lblRightOperand = getRightOperandTitle( 2 );

            if (dimContainer != null)
            {
                // Same sizing rule as the left combo: a third of the container width, with min and
                // max pinned to it.
                m_cboRightOperand.setPreferredSize(new Dimension(dimContainer.width / 3,
                m_cboRightOperand.getPreferredSize().height ));

                m_cboRightOperand.setMinimumSize(m_cboRightOperand.getPreferredSize());
                m_cboRightOperand.setMaximumSize(m_cboRightOperand.getPreferredSize());
            }

            jpnFlow.add(m_lblRightOperand);
            jpnFlow.add(Box.createRigidArea(new Dimension(4, 0)));
            jpnFlow.add(m_cboRightOperand);
            jpnFlow.add(Box.createHorizontalGlue());

            DataUtils.setLabelFor(m_lblRightOperand, m_cboRightOperand);

            return  jpnFlow;
    }

    /**
     * Get the label  for Right Operand based on type.
     * @param   int   iType - How to compose the text
     * @return JLabel
     */
   protected JLabel  getRightOperandTitle(int iType)
   {
        JLabel      ljblComp = null;
        CalcStep    oCalc = null;
        int         iType_Calc = -1;
        String      strKey = null;
        String      strTitle = null;

        oCalc = CalcBuilderUtils.toCalcStep(getPanelContent());
        if (oCalc == null)
            return null;

        iType_Calc = oCalc.getType();
        switch (iType_Calc)
        {
            case 200 :
                strKey="AdditionRightOp";
                break;
            case 201 :
                strKey="DivisionRightOp";
                break;
            case 202 :
                strKey="MultiplicationRightOp";
                break;
            case 203 :
                strKey="SubtractionRightOp";
                break;
            default:
                 break;
        }
        if (strKey != null && strKey.length() > 0)
        {
             strTitle = CalcBuilder.getIntlString(strKey);
        }
        if(strTitle != null)
        {
            ljblComp =  DataUtils.getLabel(strTitle, iType);
        }

        return ljblComp;
    }
    ////////////////////////////////////////////////////////////////

    /**
     * Init the combos found on this panel.
     */
    protected boolean initStepViewMembers()
     {
        int                 iItemCount = -1;
        CalcBuilderContext  oContext = null;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
        {
            return  false;
        }

        // Becomes each combo's non-sticky item count, which initOperandData uses as the cap on
        // loaded members.
        iItemCount =  oContext.getPopupItemCount();
        super.initStepViewMembers();
                // Allocate the left operand combo box and initialize it.
        if (m_cboLeftOperand == null)
        {
            m_cboLeftOperand = new BuilderCombo();
            m_cboLeftOperand.setName("CalcBuilder_SimpleMathCalcsStepView_CboLeftOperand_ComboBox");
            m_cboLeftOperand.setLocale(oContext.getLocale());
            m_cboLeftOperand.setEnabled(true);
            m_cboLeftOperand.setEditable(isLeftOperandEditable());
            m_cboLeftOperand.setNonStickyItemCount(iItemCount);
            m_cboLeftOperand.addUserListener(new MemberComboListener());


        }

        // Allocate the right operand combo box and initialize it.
        if (m_cboRightOperand == null)
        {
            m_cboRightOperand = new BuilderCombo();
            m_cboRightOperand.setName("CalcBuilder_SimpleMathCalcsStepView_CboRightOperand_ComboBox");
            m_cboRightOperand.setLocale(oContext.getLocale());
            m_cboRightOperand.setEnabled(true);
            m_cboRightOperand.setEditable(isRightOperandEditable());
            m_cboRightOperand.setNonStickyItemCount(iItemCount);
            m_cboRightOperand.addUserListener(new MemberComboListener());


        }
        return true;
    }

    /**
     * Get the Left Operand combo box editable state.
     *
     * @return      true  (editable) or false (not editable)
     */
    protected boolean isLeftOperandEditable()
    {
        return(true);
    }

    ////////////////////////////////////////////////////////////////

    /**
     * Get the Right Operand combo box editable state.
     *
     * @return      true  (editable) or false (not editable)
     */
    protected boolean isRightOperandEditable()
    {
        return(true);
    }

    ////////////////////////////////////////////////////////////////

    /**
     * Refresh CalcStep operand setting data and UI.
     * CalcStep object is inside the working QDR target.
     * If called from UI, update calcStep in wizard;
     * if called from initializing, no udpate in wizard.
     *
     * @param iOperandType -- Operand understanding : LEFT OR RIGHT
     * @param bFromUI --   If from UI then update, otherwise don't.
     */
    protected boolean updateOperand(int iOperandType, boolean bFromUI)
    {
        String              strValue = null;
        CalcBuilderContext  oContext = null;
        CalcStep            oCalcStep = null;
        CalcValue oCalcValue = null;
        Object     selectedMember = null;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
        {
            return  false;
        }

        oCalcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
        if (oCalcStep == null)
        {
            return  false;
        }

        // Make sure we have a (Simple) CalcStep object
        if (!(oCalcStep instanceof SimpleMathCalcStep))
        {
            return  false;
        }

        BuilderCombo oOperand = getOperandCombo(iOperandType, oCalcStep);
        if (oOperand == null)
        {
            return  false;
        }

        // An empty combo fails the update. For the left operand this also stops updateData before
        // the right operand is touched.
        if (0 == oOperand.getItemCount())
        {
            return  false;
        }

        // When true, the combo is first set from the operand stored in the step. In both cases the
        // combo's selection is then written back into the step, so after this call the step and
        // the combo agree.
        if (bFromUI)
        {
            //bakup flag
            setInitializing(true);

             // Computed before the stored value is read, but used only when the step has no text
             // for this operand.
             int iDefaultSelIndex = getDefaultSelectedIndex(iOperandType,oCalcStep);
            //Operand  interpretation
            CalcValue oOpCalcValue = getOperandValue(oCalcStep,  iOperandType);
            strValue = getOperandValue(oOpCalcValue) ;
            if ( strValue == null || strValue.length() == 0)
            {
                oOperand.setSelectedIndex(iDefaultSelIndex);
            }
            else if( (Float.class ==oOpCalcValue.getType()) || (Long.class == oOpCalcValue.getType()) )
            {

                oOperand.setSelectedItem(strValue);
            }
            else if ( (QDR.class  == oOpCalcValue.getType()) || (OlapQDR.class == oOpCalcValue.getType() ) )
            {
                // Find the selectedIndex of this label
                int iSelectIndex = -1;
                // A member operand is matched by its label against the member objects of the
                // combo. When it is not among the loaded items, the member is looked up by label
                // and placed in the combo's non-sticky part. If that lookup returns null, the
                // combo keeps its current selection.
                iSelectIndex = Utils.getSelectedIndex( oOperand.getListUserObjects(2), strValue);
                if ( iSelectIndex >= 0)
                {
                    oOperand.setSelectedIndex(iSelectIndex);
                }
                else
                {
                    //we need to add the member to the short List of combo.
                    DimensionMember oDimMember = null;
                    // Measure or dimension member
                    if (m_bIsMeasDim)
                    {
                        oDimMember = DataUtils.getMeasureLabel(
                            oContext.getMetadataManager(),
                            "dimName",
                            oContext.getDisplayLabelType(),
                            strValue );
                    }
                    else
                    {
                        oDimMember = DataUtils.getDimensionMemberLabel(
                            oContext.getQueryContext(),
                            "dimName",
                            oContext.getDisplayLabelType(),
                            oCalcStep.getDimension(),
                            null,
                            strValue );
                    }
                    //Operand is replaced by this one
                    if (oDimMember != null)
                    {
                        oOperand.replaceNonStickyItem(oDimMember,null);
                    }
                }
            }
            else
            {
                oOperand.setSelectedItem(strValue);
            }
            //Reset Flag
            setInitializing(false);
        }
        // Whatever the combo now shows becomes the step's operand. This is a member, or typed text
        // when the combo is edited.
        selectedMember = getSelectedMember(iOperandType, oCalcStep);

         oCalcValue = buildOperandValue(
            oCalcStep.getDimension(),
            selectedMember);
        // update member data;
        setOperandValue(oCalcStep, iOperandType, oCalcValue) ;

        super.updateOperand(iOperandType, bFromUI);

        return  true;
    }

    ////////////////////////////////////////////////////////////////

    /**
     * Build CalcValue with new member on Hierarchy
     * @param   dim -- Dimension of the calc step
     * @param   selectedMember -- Item selected in the operand combo
     * @return CalcValue
     */
    
    private CalcValue   buildOperandValue( String dim, Object selectedMember)
    {
        CalcBuilderContext  oContext = null;
        QDR                 oQDR = null;
        CalcParser          oCalcParser = null;
        DimensionMember         oMember = null;
        DimensionMember         measure = null;
        CalcValue           oCalcValue = null;
        String                  strValue = null;
         String           strCalc = null;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
        {
            return  null;
        }
        if (dim == null || selectedMember == null )
            return null;
        if (oContext.getMetadataManager() == null)
            return null;
            
        try
        {
            // A selection that is not a DimensionMember (typed text in the editable combo) throws
            // ClassCastException here. The catch below handles that case, and any other failure
            // while building the QDR.
            oMember     = (DimensionMember) selectedMember;
            oQDR        = new QDR();
            // For the measure dimension, the pair is keyed by the default measure dimension's ID,
            // not by the step's dimension name. Dimension members are keyed by the step's
            // dimension.
            if (m_bIsMeasDim)
            {
                // QDR needs: quantitive dimension (We are using default measure dimension) and value pair
                // Get default measure dimension in a dss version
                measure = DataUtils.getMeasureDimension(null,
                    oContext.getMetadataManager(),
                    oContext.getDisplayLabelType());
                if (measure == null)
                {
                    return  null;
                }
                String dimMemberID = measure.getDimMemberID();
                // With no ID for the measure dimension, no operand value can be built and null is
                // returned.
                if (dimMemberID == null) return null;
                oQDR.setMeasureDim(dimMemberID);
                oQDR.addDimMemberPair(dimMemberID, oMember.getDimMemberID());
            }
            else
            {
                oQDR.addDimMemberPair(dim, oMember.getDimMemberID());
    
            }
            // Tagged as QDR.class so getOperandValue and updateOperand read it back through their
            // QDR branches.
            oCalcValue  = new CalcValue(oQDR, QDR.class);
        }
        catch (Exception oEx)
        {
            // The selected item is not a member (e.g. text typed into the
            // editable combo), so build the value from the text instead.
            if (selectedMember instanceof String)
            {
                strValue = (String)selectedMember;
                // Text that parses as a number in the context locale becomes a numeric value and
                // never reaches the parser.
                oCalcValue = DataUtils.parseCalcValueDouble(strValue, oContext.getLocale());
                if (oCalcValue != null )
                {
                    return  oCalcValue;
                }
                // Use the CalcParser to check and build new calc value
                oCalcParser = CalcBuilderUtils.createCalcParser(oContext);
                // Option 102 is switched on only for this one parse and switched off again right
                // after it.
                oCalcParser.setOption(102, true);
                // Typed text is wrapped as a measure or as a member of dim before parsing,
                // matching the kind of dimension this step uses.
                if (m_bIsMeasDim)
                    strCalc = CalcParserUtil.buildMeasure(strValue);
                else
                    strCalc =  CalcParserUtil.buildDimensionMember(dim, strValue);
                oCalcValue = oCalcParser.toCalcValue( strCalc,
                                                        oContext.getDisplayLabelType(),
                                                        "dimName");

                    // The option must be reset after using it
                    oCalcParser.setOption(102, false);
            }
        }

        // Null when the context, dimension, selection or metadata manager is missing. It is also
        // null when the selection was neither a member nor a String.
        return  oCalcValue;

    }


    ////////////////////////////////////////////////////////////////

    /**
     * Build operand (long|float|double) value in string.
     * @param   oOperand -- Operand value
     * @return String
     */
    private String  getOperandValue(CalcValue oOperand)
    {
        String         strValue = null;
        CalcBuilderContext  oContext = null;
        QDRMember  oQMember = null;
        float fVal = (float)-1.0;
        long lVal = -1;
        QDR     oQDR = null;

        if (oOperand == null)
            return null;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
                return  null;

        // Long and Float use Java's non-localized toString (Long 5 gives "5", Float 2.5f gives
        // "2.5"). Double is formatted in the context locale.
        if (oOperand.getType() == Long.class)
        {
            lVal = ((Long)oOperand.getValue()).longValue();
            strValue = Long.toString(lVal);
        }
        else if (oOperand.getType() == Float.class)
        {
            fVal = ((Float)oOperand.getValue()).floatValue();
            strValue = Float.toString(fVal);
        }
        else if(oOperand.getType() == Double.class)
        {
             strValue = DataUtils.formatDouble( (Double)oOperand.getValue(), oContext.getLocale());
        }
        else //QDR
        {
            if ( ((QDR.class == oOperand.getType() ) || (OlapQDR.class == oOperand.getType() ) ))
            {
                oQDR = (QDR)oOperand.getValue();
                // Only a single-dimension QDR yields text. Its one element is read from the
                // enumeration, and only a member of type 0 gives a label. Every other QDR gives
                // null, so the caller falls back to the default index.
                if ( 1 == oQDR.size())
                {
                    Enumeration enumDimensions =  oQDR.getDimensions();
                    String strDim = (String)enumDimensions.nextElement();
                    if (strDim != null)
                        oQMember = oQDR.getDimMember(strDim);
                    if(oQMember != null &&  0 == oQMember.getType())
                    {
                        strValue = oQMember.toString();
                    }
                }
            }
        }
        return strValue;
    }


    /**
     * Get the Operand Combo to work with.
     * @param oCalcStep -- CalcStep to find out MemberName.
     * @param iType -- Operand type, Left or Right
     * @return BuilderCombo
     */
    private BuilderCombo getOperandCombo(int iType, CalcStep oCalcStep)
    {
        switch (iType)
        {
            case 0:
                return  m_cboLeftOperand;

            case 1:
                return  m_cboRightOperand;

            default:
                return  null;
        }
    }

    /**
     * Get the operand type (left or right) of the given combo.
     * @param oSource --   Source of the event.
     * @return int
     */
    private int getOperandType(Object  oSource)
    {
        // Any other source gives -1, which the listener ignores.
        if ( oSource == m_cboLeftOperand)
            return 0;
        else if (oSource == m_cboRightOperand)
            return 1;
        else
            return -1;
    }

    /**
     * Get the Operand value or Selected item
     * @param oCalcStep -- CalcStep
     * @param iOperandType -- Operand type, Left or Right
     * @return CalcValue
     */
    private CalcValue getOperandValue(CalcStep oCalcStep, int iOperandType)
    {
        CalcValue oCalcValue = null;
        if(oCalcStep== null || !(oCalcStep instanceof SimpleMathCalcStep) )
            return null;

        switch (iOperandType)
        {
            case 0 :
                oCalcValue = ((SimpleMathCalcStep )oCalcStep).getLeftOperand();
                break;
            case 1 :
                oCalcValue = ((SimpleMathCalcStep )oCalcStep).getRightOperand();
                break;
        }
        return oCalcValue;
    }

    /**
     * Get the Operand combo selectedItem
     * @param iType -- Operand type, Left or Right
     * @param oCalcStep -- CalcStep
     * @return Object
     */
    private Object  getSelectedMember(int iType, CalcStep oCalcStep)
    {
        BuilderCombo oCombo = null;
        Object             oObject = null;

        oCombo = getOperandCombo( iType, oCalcStep);
        if (oCombo == null)
            return null;

        oObject = oCombo.getSelectedItem();
        return  oObject;
    }

    /**
     * Update dimension data (members for combo boxes).
     * Called during initialization.
     * Called by initStepViewData( )
     * @param strDimension -- Dimension name
     * @param oCalcStep -- CalcStep object.
     * @return      t/f
     * @throws      DataUtilException if things go bad
     */
    private boolean initDimensionData(String strDimension, CalcStep oCalcStep) throws DataUtilException
    {
            boolean             bResult = false;
            CalcBuilderContext  oContext = null;
            Vector                          oDimensionMembersVect = null;

            oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
            if (oContext == null)
            {
                return  false;
            }

            // Get all the members of the data dimension
            oDimensionMembersVect = new Vector();
            bResult =  DataUtils.getDimensionMembers(oContext.getQueryContext(),
                                        strDimension,
                                        null,    // hierarchy
                                        null,    // memberList of parents members
                                        oContext.getDisplayLabelType(),
                                        oDimensionMembersVect);
            // A failed lookup or a dimension without members fails initialization without
            // reporting an error. The measure case does report one.
            if (!bResult || oDimensionMembersVect.size() == 0)
            {
                return false;
            }

            // Filling the combos fires selection events. The flag is held for both operands and
            // cleared on every return path so the listener ignores them.
            setInitializing(true);

            bResult = initOperandData(oDimensionMembersVect, 0, false, oCalcStep);
            if (!bResult)
            {
                setInitializing(false);
                return  bResult;
            }

            bResult = initOperandData(oDimensionMembersVect, 1, false, oCalcStep);
            if (!bResult)
            {
                setInitializing(false);
                return  bResult;
            }

            setInitializing(false);

            return  true;
    }

    //////////////////////////////////////////////////////////////

    /**
     * Update measure dimension data (members for combo boxes).
     * Called by initStepViewData( )
     *
     * @param      oCalcStep -- CalcStep to initialize
     * @return     t/f
     */
    private boolean initMeasDimData(CalcStep oCalcStep )
    {
        boolean             bResult = false;                                                      
        CalcBuilderContext  oContext = null;
        Vector              oMeasureDimensionMembersVect = null;
        Vector              oMeasures = null;

        oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (oContext == null)
        {
            return  false;
        }

        oMeasureDimensionMembersVect = new Vector();
        oMeasures = DataUtils.getMeasures(oContext);
        if (oMeasures != null && oMeasures.size() > 0)
        {
            bResult = DataUtils.getMeasuresLabel(oContext.getMetadataManager(),
                                            "dimName",
                                            oContext.getDisplayLabelType(),
                                            oMeasures,
                                            oMeasureDimensionMembersVect);

        }
        // No measures, or no labels for them, is reported as BIB-15023 before returning false.
        if(!bResult || oMeasureDimensionMembersVect.size() == 0)
        {
            // No measures available.
            processException( new CalcBuilderException("BIB-15023",null) );
            return false;
        }

        setInitializing(true);

        bResult = initOperandData(oMeasureDimensionMembersVect, 0, true, oCalcStep);
        if (!bResult)
        {
            setInitializing(false);
            return  bResult;
        }

        bResult = initOperandData(oMeasureDimensionMembersVect, 1, true, oCalcStep);
        if (!bResult)
        {
            setInitializing(false);
            return  bResult;
        }

        setInitializing(false);

        return  true;
    }

    /**
     * Load the first N members or measures into an operand combo.
     * @param vector -- Vector of members or measures to put in the combo.
     * @param iOperandType -- Operand type, Left or Right
     * @param oIsMeasure -- true if the items are measures
     * @param oCalcStep -- CalcStep to initialize
     * @return          t/f
     */
    private boolean initOperandData(Vector vector, int iOperandType, boolean oIsMeasure, CalcStep oCalcStep)
    {
        int             iItemCount = 0;
        BuilderCombo    oOperand = null;

        // Both operand combos are filled from the same list, so any member can be chosen on either
        // side.
        if (vector == null || vector.size() == 0)
        {
            return  false;
        }

        oOperand = getOperandCombo(iOperandType, oCalcStep );
        if (oOperand == null)
        {
            return false;
        }

        // Try to do only one operation to set the combo listModel.
        // Otherwise, we get multiple operations that makes things slower.
        oOperand.flushContents();

        iItemCount = oOperand.getNonStickyItemCount();
        // The non-sticky count caps how many items are loaded, and -1 means no cap. For example,
        // 10 members with a count of 5 loads the first 5, while a count of -1, or of 12, loads all
        // 10.
        if (iItemCount == -1 || iItemCount > vector.size())
        {
            iItemCount = vector.size();
        }

        for( int i=0; i< iItemCount; i++)
        {
            oOperand.addItem(vector.elementAt(i), 2, null);
        }

        // Check if the last item must be 'More' or not
        // For measures, 'more' is always added
        boolean bMoreItem = false;
        if (oIsMeasure)
        {
            bMoreItem = true;
        }
        else
        {
            // Measures always get a trailing 'more' entry. Dimensions get it only when the combo
            // reports the list needs one.
            bMoreItem = oOperand.canAddItemToCombo( vector, "more");
        }
        if (bMoreItem)
        {
            oOperand.addItem("more", 1, null);   // Displays 'more' at the end
        }

        // Called once after all items are added, matching the single flushContents before them.
        oOperand.initializeContents();
        return(true);
    }

    /**
     * Sets the operand specified for the calcStep
     * @param oCalcStep -- CalcStep object in the target
     * @param iType the appropriate operand(left or right in this case)
     * @param oValue value set from operand
     * @return boolean false if the panel is not SimpleMath
     */
    private boolean setOperandValue(CalcStep oCalcStep,
                                   int iType,
                                   CalcValue oValue)
    {
        boolean bResult = false;
        // Any type other than 0 or 1 leaves the step unchanged and returns false.
        if(oCalcStep== null || !(oCalcStep instanceof SimpleMathCalcStep) )
            return false;

        switch (iType)
        {
            case  0 :
                ((SimpleMathCalcStep )oCalcStep).setLeftOperand(oValue);
                bResult = true;
                break;
            case 1 :
                ((SimpleMathCalcStep )oCalcStep).setRightOperand(oValue);
                bResult = true;
                break;
        }
        return bResult;
    }

        //////////////////////////////////////////////////////////////////
    /**
     * Inner class for all member combo listener.
     * Selecting 'more' opens the member list dialog.
     */
    private class MemberComboListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ev)
        {
            CalcBuilderContext  oContext = null;
            CalcStep            oCalcStep = null;
            BuilderCombo         oCombo = null;
            DimensionMember         oMember = null;
            int                 iOpType = -1;
            String              strItem = null;

            // While the flag is set, every combo change is programmatic (initial fill, syncing the
            // combo from the step, or adding the dialog result). Returning here stops those
            // changes from writing back into the step or re-entering this listener.
            if (isInitializing()) {
                return;
            }

            oMember = null;
            oContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
            if (oContext == null) {
                return;
            }

            oCalcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
            if (oCalcStep == null) {
                return;
            }

            iOpType = getOperandType(ev.getSource());
            if (iOpType == -1) {
                return;
            }

            oCombo = getOperandCombo(iOpType, oCalcStep);
            if (oCombo == null) {
                return;
            }


            // The selected item is compared to "more" ignoring case.
            strItem = oCombo.isValidDefaultItem( oCombo.getSelectedItem());
            if (strItem != null && strItem.equalsIgnoreCase("more"))
            {
                try
                {
                    BICompositeFilter measureFilter = MeasureFilter.getBICompositeFilter( DefaultCalcStepView.DEFAULT_DATA_TYPES, true,
                        new MeasureFilter(oContext.getQueryFilter()));

                    // Get the previously selected item's ID for selection in the treeview if it exists
                    String  strMemberID = null;
                    // The member selected before 'more' is passed on so the dialog can preselect
                    // it.
                    Object    oPrevMember = oCombo.getPreviouslySelectedItem();
                    if (oPrevMember != null && oPrevMember instanceof DimensionMember)
                        strMemberID = ((DimensionMember)oPrevMember).getDimMemberID();
                    // Show the member selection dialog
                    if(oContext.getContainer() instanceof Dialog)
                    {
                        oMember = Utils.showMemberListDialog((Dialog)oContext.getContainer(),
                                                oContext,
                                                oCalcStep.getDimension(),
                                                DataUtils.getDefaultHierarchy(oContext.getMetadataManager(),
                                                oCalcStep.getDimension() ),
                                                null,
                                                oContext.getDisplayLabelType(),
                                                null,
                                                null,
                                                getContainer(),
                                                measureFilter,
                                                strMemberID);
                    }
                    else if(oContext.getContainer() instanceof Frame)
                    {
                        oMember = Utils.showMemberListDialog((Frame)oContext.getContainer(),
                                                oContext,
                                                oCalcStep.getDimension(),
                                                DataUtils.getDefaultHierarchy(oContext.getMetadataManager(),
                                                oCalcStep.getDimension() ),
                                                null,
                                                oContext.getDisplayLabelType(),
                                                null,
                                                null,
                                                getContainer(),
                                                measureFilter,
                                                strMemberID);
                    }
                    else
                    {
                        oMember = Utils.showMemberListDialog(oContext, oCalcStep.getDimension(),
                                                             DataUtils.getDefaultHierarchy(
                                                                oContext.getMetadataManager(),
                                                                oCalcStep.getDimension() ), null,
                                                             oContext.getDisplayLabelType(), null,
                                                             null, getContainer(), measureFilter,
                                                             strMemberID);
                    }
                } catch (Exception oEx) {
                }
                // The dialog result is added with the flag set so the combo change does not
                // re-enter this listener. The single updateOperand call below then writes the
                // selection into the step once.
                setInitializing(true);
                oCombo.addSelectedItem(oMember);
                setInitializing(false);
            }
            // With bFromUI false, the combo is not re-synced from the step. Only the combo's
            // current selection is written into the step's operand.
            updateOperand(iOpType, false);
        }
    }

    //////////////////////////////////////////////////////////////////

    protected BuilderCombo  m_cboLeftOperand = null;     // Combobox for 1st operand selection
    protected BuilderCombo  m_cboRightOperand = null;    // Combobox for 2nd operand selection
    // All the differents Operand's title.
    protected JLabel        m_lblLeftOperand  = null;
    protected JLabel        m_lblRightOperand = null;
    // Whether the calcstep's dimension is the measure dimension.
    protected boolean       m_bIsMeasDim = false;
}
