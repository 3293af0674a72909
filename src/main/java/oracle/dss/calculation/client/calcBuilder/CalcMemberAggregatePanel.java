/*
 * Edits an aggregate calculation step inside a builder wizard, showing the step's dimension
 * members in a flat list where each row carries an add or subtract operator, plus a combo box for
 * the aggregate kind and a checkbox that chooses between types 210 and 211. setActive takes the
 * AggregateCalcStep from the panel content, records its type and loads its selection into a fresh
 * AggregateDimensionModel. initUIContent builds the widgets and must follow setActive, because it
 * needs the builder context that setActive resolves. updateData(true) moves the step's operators
 * into the list and syncs the controls, while updateData(false) writes type, operators and
 * operands back into the step. All of these share m_calcType and the list panel's model, and
 * validateContents prunes the selection when the wizard reaches the listed states.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.dss.datautil.AggregateDimensionModel;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.dimensionList.OLAPDimensionListPanel;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.dimensionList.DimListDataItem;
import oracle.dss.util.dimensionList.DimensionList;
import oracle.dss.util.dimensionList.DimensionListAdapter;
import oracle.dss.util.dimensionList.DimensionListEvent;

public class CalcMemberAggregatePanel extends DefaultStandardPanel
{
    /**
     * Re-read from getBuilderContext on every setActive call; initUIContent, updateData and
     * validateContents return false while it is null.
     */
    private BuilderContext            m_builderContext          = null;
    /**
     * Created lazily by getDimensionListPanel, either in setActive (only when a container exists)
     * or in getUIContent, so both paths share one instance once it is set.
     */
    protected OLAPDimensionListPanel  m_dimensionListPanel      = null;
    /**
     * Replaced with a new model on every activation after the old one's cleanup; the list's
     * getModel() is cast back to this type throughout.
     */
    protected AggregateDimensionModel m_aggregateDimensionModel = null;
    protected JLabel                  m_lblGroup                = null;
    protected JLabel                  m_lblHint                 = null;
    /**
     * Its enabled and checked state is driven by validatePanelState and enableControls, and its
     * own listener sets the type to 210 when checked and 211 when not.
     */
    protected JCheckBox               m_cboMemberSelection      = null;
    /**
     * Holds seven localized labels; the type mapping is done by label text in updateComboSelection
     * and processComboBoxActionEvent, not by index.
     */
    protected JComboBox               m_cmbCustomAggregate      = null;
    protected Dimension               m_dimensionSize           = null;
    /**
     * Starts at -1 until setActive copies the step's type through setCalcType, which stores only
     * 209 to 217 and turns anything else into 211.
     */
    private int                       m_calcType                = -1;

    public String getId()
    {
        return "calcMemberAggregatePanel";
    }

    /**
     * On activation this requires an aggregate step, a list panel, a query context and a step
     * selection, and returns false before calling super.setActive if any is missing; deactivation
     * only needs the builder context.
     */
    public boolean setActive( boolean active ) throws DataUtilException
    {
        // Lazy resolve
        m_builderContext = getBuilderContext();

        if ( m_builderContext == null )
        {
            return false;
        }

        if ( active )
        {
            AggregateCalcStep step = getAggregateCalcStep();
            if ( step == null )
            {
                return false;
            }

            // set calctype
            setCalcType( step.getType() );

            if ( m_dimensionListPanel == null )
            {
                // Lazy
                if ( getContainer() != null )
                {
                    // Only built here when a container is present; without one the method returns
                    // false and getUIContent creates the panel later.
                    m_dimensionListPanel = getDimensionListPanel();
                }
                if ( m_dimensionListPanel == null )
                {
                    return false;
                }
            }

            QueryContext queryContext = m_builderContext.getQueryContext();

            Selection selection = step.getSelection();

            if ( queryContext == null || selection == null )
            {
                return false;
            }

            String dimension = step.getDimension();

            // Each activation starts from a new model, so the previous one is cleaned up before
            // the reference is dropped.
            if ( m_aggregateDimensionModel != null )
            {
                m_aggregateDimensionModel.cleanup();
                m_aggregateDimensionModel = null;
            }

            m_aggregateDimensionModel = new AggregateDimensionModel();

            // Non hierarchical
            m_aggregateDimensionModel.setHierarchical( false );
            // The model is set non-hierarchical before it is handed to the list panel.
            m_dimensionListPanel.initDimensionListPanel( dimension, m_aggregateDimensionModel, false );

            // Hide the toolbar
            m_dimensionListPanel.setToolbarVisible( false );

            // Dont need to show the count
            m_dimensionListPanel.setCountLabelVisible( false );

            // A false from setSelection is returned as is, so super.setActive is skipped and the
            // panel stays inactive.
            boolean selectionSet = m_aggregateDimensionModel.setSelection( queryContext, selection );
            if ( !selectionSet )
            {
                return selectionSet;
            }
        }
        return super.setActive( active );
    }

    /**
     * Needs m_builderContext, which only setActive assigns, so calling this before activation
     * returns false.
     */
    public boolean initUIContent() throws DataUtilException
    {
        if( getContainer() == null || m_builderContext == null )
        {
            return false;
        }
        
        // getUIContent already sets a BorderLayout and adds the panel at CENTER; adding it again
        // below leaves one child, because AWT removes a component from its current parent before
        // adding it.
        JPanel selectionPanel = getUIContent();

        selectionPanel.getAccessibleContext().setAccessibleDescription( CalcBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT" ) );

        setLayout( new BorderLayout() );
        setBorder( new StandardBorder() );
        add( selectionPanel );
        validate();
        
        return true;
    }
    
    /**
     * With container true the step's operators go into the list and the controls are refreshed;
     * with false the panel's type, operators and operands go into the step. The container must be
     * a DefaultBuilderDialog for the help cast to succeed.
     */
    public boolean updateData( boolean container )
    {
        if( getContainer() == null || m_builderContext == null )
        {
            return false;
        }
        
        ( (DefaultBuilderDialog)getContainer() ).getWizard().setHelpAvailable( true );
        
        if( container == true )
        {
            setInitializing( true );
            
            // Enables the checkbox and fires the valid or invalid selection state event before the
            // list is touched.
            validatePanelState();
        }
        
        boolean success = updateDimensionListPanel( container );
        
        if( container == true )
        {
            // the selected item is set here.
            enableControls();
        }
            
        return success;
    }
    
    /**
     * The flag's name is the reverse of its effect: true copies operators from the step into the
     * list model, and false writes type, operators and operands from the panel into the step.
     * Returns false only when there is no aggregate step or no list panel.
     */
    protected boolean updateDimensionListPanel(boolean copyFromPanel)
    {
        AggregateCalcStep step = getAggregateCalcStep();

        if ( step == null )
        {
            return false;
        }

        if ( m_dimensionListPanel == null )
        {
            return false;
        }

        if ( copyFromPanel )
        {
            step.getSelection();
            DimensionList dimensionList = m_dimensionListPanel.getDimensionList();
            int size = dimensionList.getCount();

            AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) dimensionList.getModel();
            CalcValue operandOperators = step.getOperandOperators();

            // Reset the operators using the right index
            // Assuming that the operands and the operators are sequential
            if ( operandOperators != null )
            {
                List values = operandOperators.getValueList();
                if ( values != null )
                {
                    int valueListSize = values.size();
                    // Operators are applied only when their count equals the row count; otherwise
                    // the model keeps its current operators.
                    if ( valueListSize == size )
                    {
                        for ( int i = 0 ; i < valueListSize ; i++ )
                        {
                            // Any value other than "SUBTRACT" becomes operator 0; for example
                            // ["ADD","SUBTRACT","ADD"] over three rows sets operators 0, 1, 0.
                            if ( ( (CalcValue) values.get( i ) ).getValueString().equals( "SUBTRACT" ) )
                            {
                                aggregateDimensionModel.setOperatorAt( 1, i );
                            }
                            else
                            {
                                aggregateDimensionModel.setOperatorAt( 0, i );
                            }
                        }
                    }
                }
            }
        }
        else
        // write the panel state back into the step
        {
            // Type first, then operators and operands built from the same row order, then the step
            // is stored back as panel content.
            step.setType( getCalcType() );

            // update the operator
            updateOperators( step );

            // update the operands
            updateOperands( step );

            setPanelContent( step );
        }
        return true;
    }
    
    // Validate the panel on the wizard states 2000, 2002 and 2004
    public boolean validateContents( Object event )
    {
       // Events that are not a ValidateHint, and wizard states other than the three listed, return
       // true without touching the step.
       if( m_builderContext == null )
        {
            return false;
        }

        if( event != null && event instanceof ValidateHint )
        {
            AggregateCalcStep step = getAggregateCalcStep();
            if ( step == null )
            {
                return false;
            }
            
            boolean okToGoBack = true;
            // For the listed states the result is false only if the step is missing, the
            // calculated-member scan throws, no member step can be resolved, or setMemberStep
            // yields null.
            switch ( ( (ValidateHint) event ).getWizardState() )
            {
            case 2000:
            case 2002:
            case 2004:
            {
                // for custom member aggregates, set the selection dependency here.
                if ( this.getCalcType() == 211
                        || this.getCalcType() == 217 )
                {
                    Selection selection = step.getSelection();

                    // get the selectionStep dependency,
                    Vector selectionMemberDependency = selection.getMemberDependencies();

                    // get the calculated members in the member dependency, we
                    // dont need other dependencies
                    Vector calculatedMember = new Vector();
                    try
                    {
                        // Fills calculatedMember with the calculated members found among the
                        // selection's member dependencies.
                        Step.getCalculatedMembers( selectionMemberDependency, calculatedMember );
                    }
                    catch ( Exception exc )
                    {
                        exc.printStackTrace();
                        return false;
                    }

                    // get the list of calculated members from the list panel, and set it
                    // as the dependent ids..
                    AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) m_dimensionListPanel
                            .getDimensionList().getModel();
                    Vector dependentIds = aggregateDimensionModel.getCalcMemberIDs();

                    // The dependent ids come from the list model and are set on the step before
                    // the selection is compared with them.
                    step.setDependentIDs( dependentIds );

                    // now see if we need to modify the selection
                    boolean update = false;

                    // if the selection has calculated members that do not
                    // match the dependent ids
                    if ( calculatedMember != null && calculatedMember.size() > 0 )
                    {
                        // Only the counts are compared: 3 calculated members in the dependencies
                        // against 2 dependent ids sets update, while 2 against 2 leaves the member
                        // step as it is.
                        if ( dependentIds == null || dependentIds.size() != calculatedMember.size() )
                        {
                            update = true;
                        }
                    }

                    // When the selection is a single member step this is that same step object;
                    // otherwise it is evaluated through a query.
                    MemberStep newMemberStep = this.getMemberStep( selection );

                    if ( newMemberStep == null )
                    {
                        return false;
                    }

                    // if update is set, update the selection
                    if ( update )
                    {
                        int calculatedMemberCount = newMemberStep.getMemberCount();

                        // Walks from the end so that removing a member does not shift the indices
                        // still to be visited.
                        for ( int i = calculatedMemberCount - 1 ; i >= 0 ; i-- )
                        {
                            String curMember = newMemberStep.getMember( i );
                            // Only members whose driver type is "PSR" can be removed; those absent
                            // from the dependent ids are dropped and all other members are kept.
                            if ( MMUtilities._getDriverType( curMember ) != null
                                    && ( "PSR".equals( MMUtilities._getDriverType( curMember ) ) ) )
                            {
                                if ( dependentIds == null || !dependentIds.contains( curMember ) )
                                {
                                    newMemberStep.removeMember( curMember );
                                }
                            }
                        }
                    }

                    // now set the step
                    Selection setSelection = setMemberStep( step, newMemberStep );

                    if ( setSelection == null )
                    {
                        return false;
                    }

                    setPanelContent( step );
                }
                // hide the custom member panel
                CalcMemberBuilderDialog containerDialog = ( (CalcMemberBuilderDialog) getContainer() );
                containerDialog.setPanelVisible( "customMemberPanel", false );

                return okToGoBack;
            }
            default:
            {
                return true;
            }
            }
        }
        // event null
        return true;
    }
    
    /**
     * Returns null when the panel has no content or the content is some other CalcStep.
     */
    private AggregateCalcStep getAggregateCalcStep()
    {
        AggregateCalcStep step = null;
        CalcStep s = (CalcStep) getPanelContent();

        if ( s != null && s instanceof AggregateCalcStep )
        {
            step = (AggregateCalcStep) s;
        }
        return step;
    }
    
    /**
     * Returns null for a null selection or one with no steps; a lone MemberStep is returned
     * directly, and any other mix, such as a member step followed by another step, is evaluated
     * through a new QueryAccess into a member list given the selection's dimension.
     */
    private MemberStep getMemberStep( Selection selection )
    {
        MemberStep member = null;

        if ( selection != null )
        {
            int selCount = selection.getStepCount();

            if ( selCount > 0 )
            {
                if ( selCount == 1 && selection.getStep( 0 ) instanceof MemberStep )
                {
                    member = (MemberStep) selection.getStep( 0 );
                }
                else
                {
                    // else evaluate..
                    QueryAccess queryAccess = m_builderContext.getQueryContext().createQueryAccess();
                    queryAccess.setSelection( selection );

                    member = DataUtils.getDataAccessMembers( queryAccess.getDataAccess( selection.getDimension() ) );
                    if( member != null )
                    {
                        member.setDimension( selection.getDimension() );
                    }
                }
            }
        }

        return member;
    }
    
    /**
     * Reuses the step's selection after clearing its steps, or creates one on the step's
     * dimension, then inserts the member step first and sets the selection on the step. Returns
     * null when either argument is null.
     */
    private Selection setMemberStep( AggregateCalcStep step, MemberStep memberStep )
    {
        Selection s = null;

        if ( step != null && memberStep != null )
        {
            s = step.getSelection();
            if ( s != null )
            {
                if ( s.getStepCount() > 0 )
                {
                    // reset the selection
                    s.removeAllSteps();
                }
            }
            else
            {
                // create a new selection
                s = new Selection();
                s.setDimension( step.getDimension() );
            }
            // The member step is marked non-hierarchical before insertion, matching the flat list
            // model set up in setActive.
            memberStep.setNonHier( true );
            s.addStep( memberStep, 0 );
            step.setSelection( s );
        }
        return s;
    }

    /**
     * Builds one CalcValue per list row in row order, operator 0 as "ADD" and any other value as
     * "SUBTRACT"; rows with 0 and 1 give ["ADD","SUBTRACT"], which updateDimensionListPanel later
     * reads back by index.
     */
    private void updateOperators( AggregateCalcStep step )
    {
        getCalcType();

        DimensionList dimensionList = m_dimensionListPanel.getDimensionList();
        int size = dimensionList.getCount();
        AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) dimensionList.getModel();

        List operators = new ArrayList();
        for ( int i = 0 ; i < size ; i++ )
        {
            //operator value first
            if ( aggregateDimensionModel.operatorAt( i ) == 0 )
            {
                operators.add( new CalcValue( "ADD" ) );
            }
            else
            {
                operators.add( new CalcValue( "SUBTRACT" ) );
            }
        }

        step.setOperandOperators( new CalcValue( operators ) );
    }

    /**
     * Collects each row's item value in the same row order as updateOperators, so index i in both
     * lists refers to the same member.
     */
    private void updateOperands( AggregateCalcStep step )
    {
        getCalcType();

        DimensionList dimensionList = m_dimensionListPanel.getDimensionList();
        int size = dimensionList.getCount();
        AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) dimensionList.getModel();

        List operands = new ArrayList();
        //Now the operand values
        for ( int i = 0 ; i < size ; i++ )
        {
            DimListDataItem item = ( (DimListDataItem) aggregateDimensionModel.getElementAt( i ) );
            operands.add( new CalcValue( item.getValue() ) );
        }

        step.setOperandDimMembers( new CalcValue( operands ) );
    }

    private void setCalcType( int type )
    {
        // Accepts every value from 209 to 217 inclusive; a step type of 218 or the initial -1 is
        // stored as 211.
        if ( type == 210
                || type == 211 || type == 212
                || type == 213 || type == 214
                || type == 215 || type == 216
                || type == 217 || type == 209)
        {
            m_calcType = type;
        }
        else
        // unknown types fall back to 211
        {
            m_calcType = 211;
        }
    }
    
    private int getCalcType()
    {
        return m_calcType;
    }
    
    public Image getImage()
    {
        return CalcBuilderUtils.getImageResource( this, "images/calcMemberPanel.gif" );
    }
    
    public String getTitle()
    {
        return CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CALCMEMBERTITLE" );
    }
    
    /**
     * Returns false without firing any event when there is no aggregate step; otherwise validity
     * means getMemberStep could resolve the selection, which may run a query.
     */
    private boolean validatePanelState()
    {
        boolean bEnable = false;
        AggregateCalcStep step = getAggregateCalcStep();
        if ( step == null )
        {
            return bEnable;
        }

        // get the selection..
        Selection selection = step.getSelection();

        bEnable = getMemberStep( selection ) != null;
        m_cboMemberSelection.setEnabled( bEnable );

        firePanelStateEvent( "PANELSTATE_INVALID_SELECTION", bEnable );

        return bEnable;
    }
    
    /**
     * Wraps the flag into a PanelStateEvent whose state is "valid" or "invalid".
     */
    private void firePanelStateEvent( String stateString, boolean bEnable )
    {
        String state = "invalid";
        if ( bEnable )
        {
            state = "valid";
        }
        firePanelEvent( new PanelStateEvent( this, stateString, state ) );
    }
    
    /**
     * Stacks hint, separator, combo row, checkbox row, list label and list top to bottom;
     * enableControls runs last because it needs the combo and checkbox created by the helper calls
     * above.
     */
    private JPanel getUIContent()
    {
        String labelHint = new String();

        JPanel uiPanel = new JPanel();

        // Initialize.
        uiPanel.setAlignmentX( LEFT_ALIGNMENT );

        // Stack the panel holders vertically
        uiPanel.setLayout( new BoxLayout( uiPanel, BoxLayout.Y_AXIS ) );
        labelHint = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT" );
        // An existing hint label is reused, so its text is not refreshed on later calls.
        if ( m_lblHint == null )
        {
            m_lblHint = new JLabel( labelHint, JLabel.LEFT );
        }
        m_lblHint.setAlignmentX( LEFT_ALIGNMENT );

        JSeparator jSeparator = new JSeparator();
        jSeparator.setAlignmentX( LEFT_ALIGNMENT );

        JPanel jPNLcombo = getComboBoxPanel();
        jPNLcombo.setBorder( BorderFactory.createEmptyBorder( 10, 5, 0, 0 ) );

        JPanel jPNLCboMember = getDynamicSelectionPanel();
        jPNLCboMember.setBorder( BorderFactory.createEmptyBorder( 0, 0, 5, 0 ) );
        jPNLCboMember.setAlignmentX( LEFT_ALIGNMENT );

        // a label
        labelHint = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT" );
        JLabel label = new JLabel( labelHint, JLabel.LEFT );
        label.setAlignmentX( LEFT_ALIGNMENT );
        label.setBorder( BorderFactory.createEmptyBorder( 0, 10, 1, 0 ) );

        // Covers the case where setActive ran without a container and so did not create the list
        // panel.
        if ( m_dimensionListPanel == null )
        {
            // Lazy
            m_dimensionListPanel = getDimensionListPanel();
        }

        m_dimensionListPanel.setAlignmentX( LEFT_ALIGNMENT );

        uiPanel.add( m_lblHint );

        uiPanel.add( jSeparator );

        uiPanel.add( jPNLcombo );
        uiPanel.add( jPNLCboMember );

        uiPanel.add( label );
        uiPanel.add( m_dimensionListPanel );

        enableControls();

        setLayout( new BorderLayout() );

        add( BorderLayout.CENTER, uiPanel );

        return uiPanel;
    }
    
    /**
     * Returns null when there is no builder context. The combo's preferred width is half the
     * dialog width, falling back to this panel's preferred size when the context reports none; a
     * 600-pixel-wide dialog gives a 300-pixel combo.
     */
    private JPanel getComboBoxPanel()
    {
        String hintString = new String();
        JLabel hintLabel = null;
        JPanel panel = null;

        BuilderContext context = getBuilderContext();
        if ( null == context )
        {
            return null;
        }

        Dimension dialogSize = ( context.getSize() );

        // get dialog size
        if ( null == dialogSize )
        {
            dialogSize = getPreferredSize();
        }

        panel = new JPanel();
        panel.setLayout( new FlowLayout( FlowLayout.LEFT ) );
        panel.setAlignmentX( LEFT_ALIGNMENT );

        // Hint Label
        hintString = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT" );
        hintLabel = new JLabel( hintString, JLabel.LEFT );
        hintLabel.setAlignmentX( LEFT_ALIGNMENT );

        // Initialize the content that goes in m_cmbCustomAggregate
        String[] comboBoxValues = new String[ 7 ];

        comboBoxValues[ 0 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DEFAULT" );
        comboBoxValues[ 1 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_MEMBER" );
        comboBoxValues[ 2 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_SUM" );
        comboBoxValues[ 3 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_AVERAGE" );
        comboBoxValues[ 4 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MIN" );
        comboBoxValues[ 5 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MAX" );
        comboBoxValues[ 6 ] = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_COUNT" );

        m_cmbCustomAggregate = new JComboBox( comboBoxValues );

        m_cmbCustomAggregate.setPreferredSize( new Dimension( dialogSize.width / 2, m_cmbCustomAggregate
                .getPreferredSize().height ) );
        // The minimum size is pinned to the preferred size so layouts do not shrink the combo
        // below half the dialog width.
        m_cmbCustomAggregate.setMinimumSize( m_cmbCustomAggregate.getPreferredSize() );

        // Added after the combo is built, so the initial selection of the first label does not
        // reach processComboBoxActionEvent.
        m_cmbCustomAggregate.addActionListener( new ComboBoxListener() );
        m_cmbCustomAggregate.setAlignmentX( LEFT_ALIGNMENT );

        panel.add( hintLabel );
        panel.add( m_cmbCustomAggregate );

        return panel;
    }
    
    /**
     * Shows the label for the current type; 209 and 217 share the custom label and 210 and 211
     * share the default label. Because processComboBoxActionEvent maps the custom label only to
     * 217, a combo action after this call turns a stored 209 into 217.
     */
    private void updateComboSelection()
    {
        String item = new String();

        switch ( getCalcType() )
        {
        case 209:
        case 217:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_MEMBER" );
            break;
        }
        case 210:
        case 211:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DEFAULT" );
            break;
        }
        case 212:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_SUM" );
            break;
        }
        case 213:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_AVERAGE" );
            break;
        }
        case 214:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MIN" );
            break;
        }
        case 215:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MAX" );
            break;
        }
        case 216:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_COUNT" );
            break;
        }
        default:
        {
            item = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DEFAULT" );
        }
        }
        m_cmbCustomAggregate.setSelectedItem( item );
    }
    
    /**
     * Reads the step's selection to see whether it has any step other than a MemberStep, then sets
     * list, icon and checkbox state from the type and ends by syncing the combo. Types 209 and
     * 217, and any type outside 210 to 216, take the editable-operator branch.
     */
    private void enableControls()
    {
        // get the current calc type
        int type = getCalcType();

        // get the dimensionListModel, and enable and disable operators as
        // required
        AggregateDimensionModel model = (AggregateDimensionModel) m_dimensionListPanel.getDimensionList().getModel();
        AggregateCalcStep step = getAggregateCalcStep();
        Selection selection = step.getSelection();
        boolean nonMemberStepPresent = false;

        for ( int i = 0 ; i < selection.getStepCount() ; i++ )
        {
            if ( !( selection.getStep( i ) instanceof MemberStep ) )
            {
                nonMemberStepPresent = true;
                break;
            }
        }

        // standard aggregates: the operator icons are hidden and the list is disabled
        if ( type == 210
                || type == 211 || type == 212
                || type == 213 || type == 214
                || type == 215 || type == 216 )
        {
            model.setDisplayPrefixIcon( false );

            m_dimensionListPanel.getDimensionList().setEnabled( false );

            // the checkbox is only usable if non member steps are present
            if ( nonMemberStepPresent )
            {
                m_cboMemberSelection.setEnabled( true );
                // JCheckBox.setSelected fires no ActionEvent, so checking the box here does not
                // run its listener or change the calc type.
                m_cboMemberSelection.setSelected( true );
            }
            else
            {
                // For example type 212 with a selection made only of member steps leaves the
                // checkbox disabled and cleared.
                m_cboMemberSelection.setEnabled( false );
                m_cboMemberSelection.setSelected( false );
            }//end if else
        }
        else
        {
            m_cboMemberSelection.setEnabled( false );

            model.setDisplayPrefixIcon( true );

            // Operators can be changed only in this branch, through the prefix icon or the space
            // key handled by the inner listeners.
            m_dimensionListPanel.getDimensionList().setEnabled( true );
        }

        updateComboSelection();

        m_dimensionListPanel.repaint();
    }
    
    /**
     * The checkbox starts disabled; validatePanelState and enableControls decide later whether it
     * can be used.
     */
    protected JPanel getDynamicSelectionPanel()
    {
        String dynamicSeleectionStr = new String();
        JPanel panel = null;

        panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );

        // Checkbox label
        dynamicSeleectionStr = CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE" );
        m_cboMemberSelection = new JCheckBox( dynamicSeleectionStr );
        m_cboMemberSelection.addActionListener( new ActionListener()
        {
            // Sets the type directly without calling enableControls, so the list and combo keep
            // their current state.
            public void actionPerformed( ActionEvent e )
            {
                if ( m_cboMemberSelection.isSelected() )
                {
                    setCalcType( 210 );
                }
                else
                {
                    setCalcType( 211 );
                }
            }
        } );
        panel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
        panel.add( m_cboMemberSelection );
        m_cboMemberSelection.setEnabled( false );
        return panel;
    }
    
    /**
     * Each call builds a new list panel carrying its own prefix-icon, key and focus listeners, so
     * the caller keeps the result in m_dimensionListPanel.
     */
    private OLAPDimensionListPanel getDimensionListPanel()
    {
        OLAPDimensionListPanel dimensionListPanel = null;
        dimensionListPanel = new OLAPDimensionListPanel();

        dimensionListPanel.addDimensionListListener( new AggregateDimensionListAdapter() );

        DimListKeyListener m_keyListener = new DimListKeyListener();
        dimensionListPanel.getDimensionList().addKeyListener( m_keyListener );
        dimensionListPanel.getDimensionList().addFocusListener( new DimListFocusListener() );

        return dimensionListPanel;
    }
    
    /**
     * Toggles a row's operator when its prefix icon is selected, using the same rule as the
     * space-key handler below.
     */
    private class AggregateDimensionListAdapter extends DimensionListAdapter
    {
        public void dimensionPrefixIconSelected( DimensionListEvent e )
        {
            updateOperator( e );
        }
        
        private void updateOperator( DimensionListEvent event )
        {
            // dimension prefix selected
            int id = event.getId();

            // Only event id 15 is handled; every other id is ignored.
            if ( id != 15 )
            {
                return;
            }
            
            DimensionList dimensionList = m_dimensionListPanel.getDimensionList();
            int index = event.getIndex();
            
            if ( index >= 0 )
            {
                AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) dimensionList.getModel();
                int operator = 0;
                
                // toggle the operator between add and subtract
                if ( aggregateDimensionModel.operatorAt( index ) == 0 )
                {
                    operator = 1;
                }
                else
                {
                    operator = 0;
                }
                // The toggle is applied only when the model allows that operator at that row;
                // otherwise the row keeps its operator.
                if ( aggregateDimensionModel.isOperatorAllowed( operator, index ) )
                {
                    aggregateDimensionModel.setOperatorAt( operator, index );
                }
            }
        }
        
    } //class AggregateDimensionListAdapter
    
    /**
     * Maps the selected label to a type by comparing references; the default label picks 210 or
     * 211 from the checkbox, and an unmatched label gives 211. A null item returns false, but
     * enableControls still runs in both cases.
     */
    private boolean processComboBoxActionEvent( ActionEvent e )
    {
        boolean success = false;

        String item = (String) ( (JComboBox) e.getSource() ).getSelectedItem();

        if ( item != null )
        {
            if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_DEFAULT" ) )
            {
                // choose the type based on the member selection checkbox
                if ( m_cboMemberSelection.isSelected() )
                {
                    setCalcType( 210 );
                }
                else
                {
                    setCalcType( 211 );
                }
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_SUM" ) )
            {
                setCalcType( 212 );
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_AVERAGE" ) )
            {
                setCalcType( 213 );
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MIN" ) )
            {
                setCalcType( 214 );
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_MAX" ) )
            {
                setCalcType( 215 );
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_AGGREGATE_COUNT" ) )
            {
                setCalcType( 216 );
            }
            else if ( item == CalcMemberBuilder.getIntlString( "CALCMEMBERBUILDER_CUSTOM_MEMBER" ) )
            {
                setCalcType( 217 );
            }
            else
            {
                setCalcType( 211 );
            }
            success = true;
        }
        enableControls();

        return success;
    }
    
    private class ComboBoxListener implements ActionListener
    {
        public void actionPerformed( ActionEvent e )
        {
            processComboBoxActionEvent( e );
        }

    }
    
    /**
     * Clears the list selection when focus leaves, so no row stays selected.
     */
    private class DimListFocusListener extends FocusAdapter
    {
        public void focusLost( FocusEvent fe )
        {
            //to remove focus. no cell should be edited.
            m_dimensionListPanel.getDimensionList().clearSelection();
        }
    }
    
    private class DimListKeyListener extends KeyAdapter
    {
        public void keyPressed( KeyEvent e )
        {
            super.keyPressed( e );
            // Space acts only on key events from a DimensionList, and only when a row is selected.
            if ( e.getKeyCode() == KeyEvent.VK_SPACE && e.getSource() instanceof DimensionList )
            {
                // toggle the operator of the selected item
                DimensionList dimensionList = m_dimensionListPanel.getDimensionList();
                int index = dimensionList.getSelectedIndex();

                if ( index >= 0 )
                {
                    AggregateDimensionModel aggregateDimensionModel = (AggregateDimensionModel) dimensionList
                            .getModel();
                    int operator = 0;
                    if ( aggregateDimensionModel.operatorAt( index ) == 0 )
                    {
                        operator = 1;
                    }
                    else
                    {
                        operator = 0;
                    }
                    // Same allowed-operator check as the prefix-icon handler; this path also
                    // repaints the list so the new operator icon shows at once.
                    if ( aggregateDimensionModel.isOperatorAllowed( operator, index ) )
                    {
                        aggregateDimensionModel.setOperatorAt( operator, index );
                        dimensionList.repaint();
                    }
                }
            }
        }
    }
    
} //class CalcMemberAggregatePanel
