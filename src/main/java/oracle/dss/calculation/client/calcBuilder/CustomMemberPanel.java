/*
 * Edits an aggregate calc step's custom member expression for one dimension inside a wizard.
 * initUIContent builds a query builder limited to that dimension and hosts an expression editor as
 * the selected side of a dimension expression panel. updateData fills the editor from the step's
 * stored expression, turning quoted member IDs into nodes read from the step's selection.
 * validateContents writes the parsed expression back and builds a member-step selection and
 * dependent IDs from the member tokens. initUIContent must run first, since it creates the editor
 * and the query access that the others use.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

import oracle.dss.calculation.expression.gui.panels.EditorPanel;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.calculation.expression.resolver.token.RootExpressionToken;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.OperatorDisplay;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.component.BiComponentContext;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.datautil.provider.BIProvider;
import oracle.dss.datautil.provider.CmDataProvider;
import oracle.dss.datautil.provider.CmMetadataProvider;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.queryBuilder.DimensionExpressionPanel;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.queryBuilder.stepView.StepViewCustomizer;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.gui.component.ComponentNode;

public class CustomMemberPanel extends DefaultStandardPanel
{


    /**
     * The object is cast to MDDimension, so any other non-null type throws ClassCastException. A
     * null object leaves the dimension and its ID null, and then initUIContent and updateData
     * return false.
     */
    public CustomMemberPanel( MDObject mdObject )
    {
        m_mdDimension = ( MDDimension ) mdObject;
        if ( m_mdDimension != null )
        {
            m_mdDimensionID = m_mdDimension.getUniqueID();
        }
    }


    public String getId()
    {        return "customMemberPanel";    }


    public boolean initUIContent()
        throws DataUtilException
    {
        if ( getContainer() == null || m_mdDimension == null )
        {
            return false;
        }

        m_builderContext = getBuilderContext();
        if ( m_builderContext == null )
        {
            return false;
        }
        // Panel content must already be a CalcStep here. For an editable CalcMemberBuilder, the
        // clone from calcStep.clone() replaces it as panel content, so later edits go to that copy
        // rather than to the object first passed in.
        CalcStep calcStep = ( CalcStep )getPanelContent();
        if ( ( m_builderContext instanceof CalcMemberBuilder ) && 
            ( ( CalcMemberBuilder )m_builderContext ).isEditable() )
        {
            setPanelContent( calcStep.clone() );
        }
        
        // create and initialize Query builder
        m_mm = m_builderContext.getMetadataManager();
        m_query = m_builderContext.getQueryContext();
        m_queryBuilder = CalcBuilderUtils.createQueryBuilder( m_builderContext );
        m_queryBuilder.setMode( "wizard" );
        // The customizer replaces StepView's action lists with a single Add operator that uses the
        // localized short and verbose labels. These are static fields, so the change is shared by
        // every StepView instance, not only this builder's.
        StepViewCustomizer svCustomizer = new StepViewCustomizer()
            {
                public void customize( StepView stepView )
                {
                    if ( stepView != null ) 
                    {
                        String strAddLocal = 
                            QueryBuilder.getIntlString( "strAdd" );

                        // Get the Verbose localized string
                        String strVerboseLocal = 
                            QueryBuilder.getIntlString( "strVerboseAdd" );

                        OperatorDisplay    addOperator = new OperatorDisplay( 
                            strAddLocal, strVerboseLocal );

                        StepView.m_actionItems    = new OperatorDisplay []
                        { addOperator };
                        StepView.m_strActionItems = new String []
                        { strAddLocal };
                    }
                }
            };
        m_queryBuilder.setStepViewCustomizer( svCustomizer );
        m_queryBuilder.initialize();
        m_queryBuilder.setVisible( true );
        // Restricts the builder to the single dimension this panel was created for.
        m_queryBuilder.setVisibleDimensions( new String[]{ m_mdDimensionID } );

        // create dimension expression panel
        m_dimensionPanel = new DimensionExpressionPanel( m_queryBuilder );
        m_queryBuilder.setHelpProvider( m_builderContext.getHelpProvider() );
        String noteStr;
        // The localized note is a MessageFormat pattern whose first argument is the dimension's
        // short plural label.
        noteStr = CalcMemberBuilder.getIntlString( 
            "CALCMEMBERBUILDER_DIMLISTNOTE" );
        noteStr = MessageFormat.format( noteStr, 
            new String[] { m_mdDimension.getShortPluralLabel() } );
        m_dimensionPanel.setDescription( noteStr );
        m_queryBuilder.setVisiblePanels( 8 );
        m_dimensionPanel.setCurrentDimension( m_mdDimensionID );
        m_queryBuilder.setSortAllowed(false);
        
        // getUIContent reads the query access from m_queryBuilder, so it has to run after the
        // builder is created and initialized above.
        JPanel jp = getUIContent();
        AccessibleContext ac = jp.getAccessibleContext();
        ac.setAccessibleDescription( CalcBuilder.getIntlString(
                "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT" ));
        this.setLayout( new BorderLayout() );        
        this.setBorder( new StandardBorder() );
        
        // add the editor panel as the selected components of the dimension panel
        Vector right = new Vector();
        right.add( jp );
        m_dimensionPanel.setSelectedComponents( right );
        add( m_dimensionPanel );
        validate();
        // The method returns the dimension panel's activation result; the shuttle's shown buttons
        // are set afterwards whatever that result is.
        boolean result = m_dimensionPanel.setActive( true );
        m_dimensionPanel.getShuttle().setButtonsShown( 9 );

        return result;
    }


    /**
     * Refreshes the cached builder context before delegating. Without a context it returns false
     * and the superclass is not called.
     */
    public boolean setActive( boolean bActive )
    throws DataUtilException
    {
        boolean  fOK = false;
        m_builderContext = getBuilderContext();
        if ( m_builderContext == null )
        {
            return fOK;
        }
        fOK = super.setActive( bActive );
        return fOK;
    }


    /**
     * Returns false when the container, dimension or context is missing. The container is cast to
     * DefaultBuilderDialog, so the panel must be hosted in one, and help is switched off on its
     * wizard. Only when fInit is true is the editor refilled from the step and the shuttle state
     * refreshed; otherwise the method returns true without touching the editor.
     */
    public boolean updateData( boolean fInit )
    {
        boolean fUpdate = true;

        if ( getContainer() == null || m_mdDimension == null )
        {
            return false;
        }
        if ( getBuilderContext() == null )
        {
            return false;
        }
        DefaultBuilderDialog dbd;
        dbd = (DefaultBuilderDialog)getContainer();
        dbd.getWizard().setHelpAvailable( false );

        if ( fInit )
        {
            setInitializing( true );

            fUpdate = updateEditorPanel((CalcStep)getPanelContent());
         
            if ( fUpdate == false )
            {
                fUpdate = false;
            } 
            else
            {
                fUpdate = true;
                updateShuttleButtonState();
            }
          
        }

        return fUpdate;
    }
    

    /**
     * Does nothing until initUIContent has created the dimension panel.
     */
    public void updateShuttleButtonState()
    {
        if ( m_dimensionPanel != null )
        {
            m_dimensionPanel.getShuttle().updateEnabled();
        }
    }

    // when same calc mem builder is reused to edit different calcstep
    // reset it
    public void resetValidationStatus() {
        // With both flags false, the next updateCalcStep resolves the expression again before
        // checking whether it is valid.
        setIsExpressionParsed( false );
        setIsExpressionValid( false );
    }

    /**
     * read custom expression from the given calcstep and populate it
     * in the editor panel 
     */
    private boolean updateEditorPanel( CalcStep step )
    {
        boolean fReturn = true;

        // Needs the editor that getUIContent creates; before initUIContent has run, this returns
        // false.
        if ( m_ep == null )
        {
            return false;
        }
        // An aggregate step falls into one of three cases. An expression with no selection but
        // with a unique ID is shown without member nodes. An expression with a selection is shown
        // with its quoted member IDs resolved into nodes. Anything else fires an invalid-selection
        // state event and still returns true. A step of any other type returns false.
        if ( step instanceof AggregateCalcStep )
        {
            AggregateCalcStep aggStep = ( AggregateCalcStep )step;
            String expression = aggStep.getCustomMemberExpression();
            
            Selection selection = aggStep.getSelection();
            if ( expression != null && selection == null 
                     && ( ( AggregateCalcStep )step ).getUniqueID() != null )
            {
                fReturn = clearEditorPanel();
                if ( fReturn == false )
                {
                    return false;
                }
                addExpressionToEditorPanel(expression, null);
            }
            else if ( expression != null && selection != null )
            {
                fReturn = clearEditorPanel();
                if ( fReturn == false )
                {
                    return false;
                }

                // construct arraylist for member long name and it's ID :
                DataAccess dataAccess = m_qa.getDataAccess( selection );
                // Stays null when the edge has no members; the expression is then inserted with no
                // nodes to resolve.
                ArrayList dimensionMembers = null;
                try
                {
                    int edgeExtent = dataAccess.getEdgeExtent( 0 );
                    String label = new String( "longName" );

                    for ( int i = 0; i < edgeExtent; i++ )
                    {
                        // get member long name, member ID and levelName
                        String name  = 
                            ( String )dataAccess.getMemberMetadata( 0, 0, i, 
                            label ); 
                        String value = 
                            ( String )dataAccess.getMemberMetadata( 0, 0, i, 
                            "value" ); 
                        String level = 
                            ( String )dataAccess.getMemberMetadata( 0, 0, i, 
                            "levelName" ); 

                        // wrap name with Quotation Mark
                        name = wrapName( name );

                        // create ComponentNode from above info...
                        ComponentNode node = new ComponentNode( name, value, 
                            level );

                        // add node into array list
                        if ( dimensionMembers == null )
                        {
                            dimensionMembers = new ArrayList();
                        }
                        dimensionMembers.add( node );
                    }
                }
                catch ( EdgeOutOfRangeException ex )
                {
                    ex.printStackTrace();
                }
                catch ( LayerOutOfRangeException ex )
                {
                    ex.printStackTrace();
                }
                catch ( SliceOutOfRangeException ex )
                {
                    ex.printStackTrace();
                }
                addExpressionToEditorPanel( expression, dimensionMembers );
            } 
            else
            {
                firePanelStateEvent(
                	"PANELSTATE_INVALID_SELECTION",
                            false );
            }
        } 
        else
        {
            fReturn = false;
        }
        return fReturn;
    }
    /**
     * validate all contents
     *
     * @param oldValue validation hint carrying the wizard state
     */
    public boolean validateContents( Object oldValue )
    {
        boolean fValid = true;
        // The hint must be a ValidateHint. Only wizard state 2000 writes the editor's expression
        // back into the step; any other state reports valid without checking anything.
        switch ( ( (ValidateHint) oldValue ).getWizardState() )
        {
            case 2000:
                fValid = updateCalcStep();
                break;

            default:
                break;
        }
        return fValid;
    }

    
    
    
    /**
     * Writes the editor's expression into the panel's AggregateCalcStep, whose content must be of
     * that type. An unparsed expression is resolved first, and the validity flag then decides the
     * result. A null parsed model leaves the step untouched and still returns true.
     */
    private boolean updateCalcStep()
    {
        AggregateCalcStep step = ( AggregateCalcStep )getPanelContent();
        BuilderContext ctx = getBuilderContext();

        if ( (getContainer() == null) || (ctx == null) )
        {
            return false;
        }

        if ( !isExpressionParsed() )
        {
            // This method never sets the parsed or valid flag itself; it reads isExpressionValid
            // right after resolving.
            m_ep.resolveExpression();
        }
        
        if ( !isExpressionValid() )
        {
            return false;
        }

        ExpressionModel model = m_ep.getParsedExpressionModel();        
        if ( model == null )
        {
            return true;
        }
        RootExpressionToken root = ( RootExpressionToken )model.getParsedObject();

        //need to update the step according to the new expression 
        String expression = ( String )root.getResolvedObject();
        step.setCustomMemberExpression( expression );

        // There can be only one dimension -- the current dimension
        String dimension = step.getDimension(); 

        // The hierarchy comes from the query builder's current selection for the step's dimension.
        // It is copied to the step and, below, to the member step and its new selection.
        String hier = m_queryBuilder.getAvailableQueryAccess().
            getQueryAccess().getSelection( dimension ).
            getHierarchy();
        step.setHierarchy( hier );

        Vector output = new Vector();
        // The member tokens in the parsed tree become one MemberStep. output collects those member
        // IDs that start with the PSR! prefix, and they become the step's dependent IDs. When no
        // member is found, the step's dependent IDs and selection are both cleared.
        MemberStep memberStep = getMemberStepFromExpression( root, output );
        if ( memberStep != null )
        {
            memberStep.setDimension( dimension );
            memberStep.setHierarchy( hier );
            // A new selection for the dimension and hierarchy holds only the member step and
            // replaces any earlier selection on the step.
            Selection selection = new Selection( dimension );
            selection.setHierarchy( hier );

            selection.addStep( memberStep );
            step.setDependentIDs( output );
            step.setSelection( selection );
        }
        else
        {
            step.setDependentIDs( null );
            step.setSelection( null );
        }

        setPanelContent( step );
        return true;
    }


    public void firePanelStateEvent( String state, boolean fValid )
    {
        // The event carries the state name plus "valid" or "invalid" as its extra value.
        String extra = "invalid";
        if ( fValid )
        {
            extra = "valid";
        }
        PanelStateEvent evt = new PanelStateEvent( this, state,
            extra );
        firePanelEvent( evt );
    }


    /**
     * Splits an expression into string tokens. Text from one single quote to the next, quotes
     * included, is one token. Each space and each of + - * / ( ) is its own token. A run of digits
     * is one token, and any other character is dropped. Example: 'A'+12 gives 'A', then +, then
     * 12.
     */
    private ArrayList parseCustomExpression( String input )
    {
        char[] charset = input.toCharArray();
        ArrayList tokenList = new ArrayList();
        StringBuffer buffer = null;
        StringBuffer tempBuffer = null;

        for ( int i = 0; i < charset.length; i++ )
        {
            char c = charset[i];

            // main logic to parse input
            buffer = new StringBuffer();
            tempBuffer = new StringBuffer();
            if ( c == '\'' )
            {
                buffer.append( charset[i] );
                // The inner loop leaves i on the last character before the closing quote, and the
                // i++ below moves it onto the closing quote. So an empty pair '' still yields a
                // two-character token.
                for ( int j = i + 1; charset[j] != '\''; j++ )
                {
                    buffer.append( charset[j] );
                    i = j;
                }
                i++;
                buffer.append( charset[i] );
                if ( buffer.length() > 0 )
                {
                    tokenList.add( buffer.toString() );
                }
            } 
            else if ( c == ' ' )
            {
                String bridge = new String( " " );
                tokenList.add( bridge );
            } 
            else if ( c == '+' )
            {
                String bridge = new String( "+" );
                tokenList.add( bridge );
            } 
            else if ( c == '-' )
            {
                String bridge = new String( "-" );
                tokenList.add( bridge );
            } 
            else if ( c == '*' )
            {
                String bridge = new String( "*" );
                tokenList.add( bridge );
            } 
            else if ( c == '/' )
            {
                String bridge = new String( "/" );
                tokenList.add( bridge );
            } 
            else if ( c == '(' )
            {
                String bridge = new String( "(" );
                tokenList.add( bridge );
            } 
            else if ( c == ')' )
            {
                String bridge = new String( ")" );
                tokenList.add( bridge );
            } 
            else if ( Character.isDigit( c ) )
            {
                // i ends on the last digit, so the outer loop resumes at the first non-digit. For
                // example, 1.5 yields 1 and 5, with the dot dropped.
                for ( int j = i; j < charset.length; j++ )
                {
                    if ( Character.isDigit( charset[j] ) )
                    {
                        tempBuffer.append( charset[j] );
                        i = j;
                    } 
                    else
                    {
                        break;
                    }
                }
                if ( tempBuffer.length() > 0 )
                {
                    tokenList.add( tempBuffer.toString() );
                }
            }
        }
        return tokenList;
    }


    // display Members Dialog title and image
    public Image getImage()
    {
        return CalcBuilderUtils.getImageResource( this, 
            "images/calcMemberPanel.gif" );
    }


    public String getTitle()
    {
        return CalcMemberBuilder.getIntlString(
            "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE" );
    }


    public void setIsExpressionValid( boolean isValid )
    {
        m_expressionIsValid = isValid;
    }


    public boolean isExpressionValid()
    {
        return m_expressionIsValid;
    }


    public void setIsExpressionParsed( boolean parsed )
    {
        m_expressionParsed = parsed;
    }


    public boolean isExpressionParsed()
    {
        return m_expressionParsed;
    }


    // create UI contents of EditorDisplay Panel
    private JPanel getUIContent()
    {
        // Builds the expression editor on a BI provider over the query context and the query
        // builder's query access. That access is also kept in m_qa for reading member metadata in
        // updateEditorPanel. The editor shows long-name member labels and uses a US locale.
        BIProvider        provider = new BIProvider( m_query );
        m_qa = m_queryBuilder.getAvailableQueryAccess().getQueryAccess();
        provider.setQueryAccess( m_qa );
        CmDataProvider    dataProvider = new CmDataProvider( provider );
        CmMetadataProvider metadataProvider = new CmMetadataProvider( provider );
        BiComponentContext context = new BiComponentContext( getParent(),
            dataProvider, metadataProvider, Locale.US );
        context.setDisplayMemberLabelType( "longName" );
        context.setBIProvider( provider );
        context.setParent( this );

        m_ep = new EditorPanel( context, 1 );
        m_ep.initialize();
        return m_ep;
    }


    // add a pair quotation mark for member name (long Name)
    private String wrapName( String name )
    {
        // A null name becomes the text "null" between the quotes, since StringBuffer appends null
        // that way.
        StringBuffer wrappedName = new StringBuffer();
        wrappedName.append( "\"" );
        wrappedName.append( name );
        wrappedName.append( "\"" );
        return wrappedName.toString();
    }


    // get node from node list according to node ID (memberID)
    private ComponentNode getNodeFromList( String memberID, ArrayList nodeList )
    {
        // Matching is case-insensitive on the node ID and the first match wins. A null or empty
        // list, or no match, gives null.
        if ( nodeList == null || nodeList.size() == 0 )
        {
            return null;
        }
        ComponentNode node = null;
        for ( int i = 0; i < nodeList.size(); i++ )
        {
            ComponentNode temNode = ( ComponentNode )nodeList.get( i );
            if ( temNode.getID().equalsIgnoreCase( memberID ) )
            {
                node = temNode;
                break;
            }
        }
        return node;
    }


    // add space char before and after operand
    private String addSpace( String oprd )
    {
        // A null operand gives an empty string, not two spaces.
        StringBuffer operand = new StringBuffer();
        if ( oprd != null )
        {
            operand.append( " " );
            operand.append( oprd );
            operand.append( " " );
        }
        return operand.toString();
    }


    // transform root expression token into memberStep
    private MemberStep getMemberStepFromExpression( RootExpressionToken root, Vector output )
    {
        // Returns null for a null root.
        if ( root == null )
        {
            return null;
        }
        MemberStep memberStep = null;

        // get children list
        ArrayList firstLevel = root.getChildren();
        // A root with an empty child list is read as a single member, with its ID and level taken
        // from the root's attributes. If either attribute is missing, the tree's member leaves are
        // collected instead. An empty level name is stored as null.
        if ( firstLevel != null && firstLevel.size() == 0 )
        {
            // no children: case of one member
            String id = ( String )root.getTokenAttributes().get( 
                "token_attr_rexolved_dimension_member" );
            String levelName = ( String )root.getTokenAttributes().get( 
                "token_attr_rexolved_dimension_member_level" );

            if ( id != null && levelName != null )
            {
                // create one memberstep with one member
                memberStep = new MemberStep();
                if ( levelName.equals( "" ) )
                {
                    levelName = null;
                }
                memberStep.addMember( id, levelName );
                if ( id.startsWith( "PSR!" ) )
                {
                    output.add( id );
                }
                return memberStep;
            }
        }

        // The Hashtable is keyed by member ID, so a member used twice is added only once, and
        // enumeration order need not follow the expression.
        Hashtable ht = new Hashtable();
        getMembersFromList( firstLevel, ht );

        if ( ht.size() > 0 )
        {
            memberStep = new MemberStep();
            for ( Enumeration eo = ht.keys(); eo.hasMoreElements(); )
            {
                String id = ( String )eo.nextElement();
                String levelName = ( String )ht.get( id );
                if ( levelName.equals( "" ) )
                {
                    levelName = null;
                }
                memberStep.addMember( id, levelName );
                if ( id.startsWith( "PSR!" ) )
                {
                    output.add( id );
                }
            }
        }
        return memberStep;
    }


    // recursively get all members (ID), and their levelname
    // store them in a hashtable
    private void getMembersFromList( ArrayList list, Hashtable members )
    {
        // Walks the tree depth-first: tokens with children are descended into, and only childless
        // tokens of type 16 are recorded. A missing level becomes an empty string, because a
        // Hashtable rejects null values. Items that are not ExpressionTokens are skipped.
        for ( int i = 0; i < list.size(); i++ )
        {
            Object item = list.get( i );
            if ( item == null || !( item instanceof ExpressionToken ) )
            {
                continue;
            }
            ExpressionToken token = ( ExpressionToken )item;
            ArrayList innerChildren = token.getChildren();

            if ( innerChildren != null && innerChildren.size() > 0 )
            {
                getMembersFromList( innerChildren, members );
            } else
            {
                // leaf tokens of the member type carry the resolved member
                if ( token.getTokenType() == 16 )
                {
                    String id = ( String )token.getTokenAttributes().get( 
                        "token_attr_rexolved_dimension_member" );
                    String levelName = ( String )token.getTokenAttributes().get( 
                        "token_attr_rexolved_dimension_member_level" );
                    if ( levelName == null )
                    {
                        levelName = new String();
                    }
                    members.put( id, levelName );
                }
            }
        }
    }


    // define default operator here: " + "
    private String getDefaultOperatorForComponentNode()
    {
        // Returns " + ", with one space on each side of the plus sign.
        String delim = " ";
        delim = new StringBuffer( delim ).append( "+" ).append( delim ).toString();
        return delim;
    }


    // copy list's items to objects arrays
    private void arrayToObjects( ArrayList list, Object[] objects )
    {
        // The array must be at least as long as the list; the one caller sizes it to
        // nodeList.size().
        if ( objects == null || list == null )
        {
            return;
        }
        for ( int i = 0; i < list.size(); i++ )
        {
            objects[i] = list.get( i );
        }
    }

 
    // clear editor panel
    private boolean clearEditorPanel()
    {
        boolean fOK = true;
        if ( m_ep == null )
        {
            fOK = false;
        }
        m_ep.removeAllItems();
        return fOK;
    }


    /** 
     * Add a custom expression to display panel
     */
    private void addExpressionToEditorPanel( String expression, 
        ArrayList nodeList)
    {
        // Each token is inserted in order. A token starting with a single quote is looked up by
        // the text between its outer quotes and inserted as a member node, which is null when no
        // node matches. Any other token is inserted as padded text, so + becomes " + ". Without an
        // expression, the whole node list is inserted as items.
        if ( expression != null )
        {
            ArrayList tokenList = parseCustomExpression( expression );
            if ( tokenList != null )
            {
                for ( int i = 0; i < tokenList.size(); i++ )
                {
                    String token = ( String )tokenList.get( i );
                    if ( token.startsWith( "'" ) )
                    {
                        // It must be a member, quoted like '"AMERICAS"';
                        // token1 is the text between the single quotes
                        String token1 = token.substring( 1, token.lastIndexOf( 
                            "'" ) );

                        // get member node, and insert it into
                        // editorPanel component 
                        ComponentNode node = getNodeFromList( token1, nodeList );
                        m_ep.getExpressionEditorPane().insertExpressionContent( 
                            node, null );
                    } 
                    else
                    {
                        String spaceToken = addSpace( token );
                        m_ep.getExpressionEditorPane().insertExpressionContent( 
                            spaceToken, null );
                    }
                }
            }
        } 
        else
        {
            if ( nodeList != null && nodeList.size() > 0 )
            {
                // add members
                Object[] items = new Object[ nodeList.size() ];
                arrayToObjects( nodeList, items );
                m_ep.insertItems( items );// call edit panel method to display
            }
        }
    }


    private BuilderContext           m_builderContext;
    /**
     * Created by getUIContent during initUIContent; it is null before then, and updateEditorPanel
     * returns false while it is null.
     */
    private EditorPanel              m_ep;
    private String                   m_mdDimensionID;
    private MDDimension              m_mdDimension;
    private QueryBuilder             m_queryBuilder;
    /**
     * Query access that feeds the editor's BI provider and is used to read member metadata for a
     * step's selection.
     */
    private QueryAccess              m_qa;
    private QueryContext             m_query;
    private MetadataManager          m_mm;
    private DimensionExpressionPanel m_dimensionPanel;
    /**
     * Set through the public setters and cleared by resetValidationStatus. updateCalcStep resolves
     * the expression when this flag is false and fails when m_expressionIsValid is false.
     */
    protected boolean                m_expressionParsed = false;
    protected boolean                m_expressionIsValid = false;
}
