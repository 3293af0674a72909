/*
 * Implements a wizard panel in which the user names a calculation and picks its type from a tree,
 * keeping the panel's CalcStep content in step with the view. updateData(true) copies the step's
 * name, type and dimension into the name field, the type tree and the optional dimension combo,
 * then records that state as the initial one. updateData(false) reads the view back: it creates
 * the step, or replaces it when the chosen type differs, and fires data-changed events measured
 * against the recorded state. The name-field and tree listeners revalidate the type/dimension pair
 * and fire valid or invalid panel state events. initUIContent must build the components first,
 * because updateData returns false while the name field is still null.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.JTextFieldExtended;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.StandardTreeCellRenderer;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessiblePanel;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelDataChangedEvent;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CustomStep;

public class NameTypePanel extends DefaultStandardPanel implements StandardPanel
{

  private static final boolean DISABLED_BIBEANS_2_3 = false;
  /**
   * Default row count for the dimension list; getDimListItemCount falls back to it when the stored
   * count is negative.
   */
  private static final int NAMETYPE_DIMLISTITEMCOUNT = 7;

  /**
   * The dimension combo is only consulted when m_bAskForDim is true and the combo exists and holds
   * items.
   */
  protected BuilderCombo m_cboCalcDimension = null;
  protected JTextField m_calcName = null;
  protected JTree m_calcTypeTree = null;
  protected MultiLineLabel m_calcTypeDesc = null;

  /**
   * When true, updateData and getSelectedDimension take the dimension from the combo. When false,
   * getSelectedDimension takes it from the step, falling back to the measure dimension.
   */
  private boolean m_bAskForDim = false;
  /**
   * Stored unchecked by setDimListItemCount, so it may hold a negative value; the getter masks
   * that.
   */
  private int m_nDimListItemCount = NAMETYPE_DIMLISTITEMCOUNT;
  /**
   * Snapshot of dimension and type taken at the end of updateData(true); it stays null until then,
   * so no change events fire before the first content-to-view update.
   */
  private NameTypePanelStateInfo m_initialStateInfo = null;
  private AccessiblePanel m_calcTypeDescPanel = null;
  /**
   * Default definition text, shown again whenever the tree selection has no type description.
   */
  private String m_strDescription = null;

  public int getDimListItemCount()
  {
    // For example, a stored -1 yields 7, while 0 is returned as it is.
    if ( m_nDimListItemCount < 0 )
    {
      return NAMETYPE_DIMLISTITEMCOUNT;
    }
    return m_nDimListItemCount;
  }

  public String getId()
  {
    return "nameTypePanel";
  }

  public ImageIcon getImageIcon()
  {
    return null;
  }

  public Image getImage()
  {
    return CalcBuilderUtils.getImageResource( this, "images/calcPanel.gif" );
  }

  public String getTitle()
  {
    return CalcBuilder.getIntlString( "CALCBUILDER_NAMETYPETITLE" );
  }

  /**
   * On activation, a dirty panel drops all its components, resets m_bIsUIInited and clears the
   * dirty mark before the inherited setActive runs. Whatever the inherited call returns, the
   * result is forced to false when the builder context lacks a query context or a metadata
   * manager.
   */
  public boolean setActive( boolean active ) throws DataUtilException
  {
    if ( active == true )
    {
      // Rebuild the panel UI if it is dirty
      if ( isDirty() )
      {
        removeAll();
        m_bIsUIInited = false;
        // Clearing the mark here means a later activation only tears the UI down again if
        // something marks the panel dirty anew.
        setDirty( false );
      }
    }

    // Perform inherited setActive()
    boolean bonActive = super.setActive( active );

    // Validate the new panel state
    if ( validateBuilderContext() == false )
    {
      // This check runs on deactivation as well as activation, so a context that has lost its
      // metadata manager also blocks leaving the panel.
      bonActive = false;
    }
    return bonActive;
  }

  /**
   * Lays out the name block in the north and the type tree with its definition box in the center.
   * Returns false when there is no container, the context is not a calc builder context, or the
   * name block cannot be built.
   */
  public boolean initUIContent()
  {
    CalcBuilderContext context = null;
    JPanel panelNorth = null;
    JPanel panelCalcType = null;
    JLabel labelWhatCalcType = null;
    JLabel labelCalcType = null;

    // Abort test
    if ( getContainer() == null )
    {
      return false;
    }

    // Get builder context
    context = CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );
    if ( context == null )
    {
      return false;
    }

    // Set up the panel's border
    setLayout( new BorderLayout() );
    setBorder( new StandardBorder() );

    // Initialize the top panel
    panelNorth = getNameInfoPanel();
    // getNameInfoPanel returns null only when the builder context cannot be converted; it also
    // creates m_calcName, which updateData requires.
    if ( panelNorth == null )
    {
      return false;
    }

    // Initialize the content panel
    panelCalcType = new JPanel();
    panelCalcType.setName( "CalcBuilder_NameTypePanel_CalcTypePanel_Panel" );
    panelCalcType.setLayout( new BoxLayout( panelCalcType,
      BoxLayout.Y_AXIS ) );
    panelCalcType.setAlignmentX( Component.LEFT_ALIGNMENT );

    labelWhatCalcType =
      DataUtils.getLabel( CalcBuilder.getIntlString(
        "CALCBUILDER_NAMEWHATCALCTYPE" ) );
    labelWhatCalcType.setAlignmentX( Component.LEFT_ALIGNMENT );

    labelCalcType =
      DataUtils.getLabel( CalcBuilder.getIntlString( "CALCBUILDER_NAMECALCTYPE" ) );
    labelCalcType.setAlignmentX( Component.LEFT_ALIGNMENT );

    panelCalcType.add( labelWhatCalcType );
    panelCalcType.add( Box.createVerticalStrut( 5 ) );
    panelCalcType.add( labelCalcType );
    // getCalcTypePanel creates m_calcTypeTree and m_calcTypeDesc and ties this label to the tree
    // for accessibility.
    panelCalcType.add( getCalcTypePanel( labelCalcType ) );

    // Add the panel's content to the wizard
    add( panelNorth, BorderLayout.NORTH );
    add( panelCalcType, BorderLayout.CENTER );

    // Validate the panel's changes
    validate();

    return true;
  }

  /**
   * The flag picks the direction: true pushes the step into the widgets, false pulls the widgets
   * into the step. Returns false only when the name field or the context is missing.
   */
  public boolean updateData( boolean bfromContent )
  {
    CalcBuilderContext context = null;
    CalcStep step = null;
    int newCalcType = -1;
    int oldCalcType = -1;
    String calcDim = null;
    int nDimCount = -1;

    // Abort tests
    if ( m_calcName == null )
    {
      return false;
    }

    // Dispose context
    context =
      CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );
    if ( context == null )
    {
      return false;
    }

    // Dispose content
    step =
      CalcBuilderUtils.toCalcStep( getPanelContent() );

    // Initialize length-of-dimension value
    nDimCount = ( m_cboCalcDimension != null ) ? m_cboCalcDimension.getItemCount()
      : 0;

    // nDimCount gates every combo access below, so an empty or absent combo leaves the dimension
    // untouched in both directions.
    if ( bfromContent )
    {
      // Update view from content
      if ( step != null )
      {
        calcDim = step.getDimension();
      }
      if ( calcDim != null && calcDim.length() == 0 )
      {
        // No-op for now
      }
      // Calculation dimension
      if ( m_bAskForDim && m_cboCalcDimension != null && nDimCount > 0 )
      {
        // While initializing, the combo's action listener returns at once, so selecting items
        // programmatically does not open the dimension dialog or revalidate.
        setInitializing( true );
        if ( calcDim != null && calcDim.length() != 0 )
        {
          // If the step's dimension is already an item, it is selected; otherwise its metadata
          // label replaces the combo's non-sticky slot, and a failed label lookup leaves the
          // selection unchanged.
          int index =
            Utils.getSelectedIndex( m_cboCalcDimension.getListUserObjects( 2 ),
              calcDim );
          if ( index >= 0 )
          {
            // Dimension is found in drop-down list
            // insert and show it
            m_cboCalcDimension.setSelectedIndex( index );
          }
          else
          {
            // Show in list short calculation dimension label
            DimensionMember dimensionMember =
              DataUtils.getDimensionLabel( context.getMetadataManager(),
                "dimName",
                context.getDisplayLabelType(), calcDim );
            if ( dimensionMember != null )
            {
              // Replace non-sticky element by calculation target dimension
              m_cboCalcDimension.replaceNonStickyItem( dimensionMember, null );
            }
          }
        }
        else
        {
          // With no dimension on the step, item 0 is chosen, except for a step of type 205, which
          // gets item 1.
          int indexNew = 0; // default
          if ( step != null )
          {
            switch ( step.getType() )
            {
              case 205:
                indexNew = 1;
                break;
              default:
                break;
            }
          }
          // measure is not selected
          m_cboCalcDimension.setSelectedIndex( indexNew );
        }
        setInitializing( false );
      }
      // Name and type
      if ( step != null )
      {
        // setText fires the name document listener, which runs validatePanelState.
        m_calcName.setText( step.getName() );
      }
      // Selecting the step's type in the tree fires CalcTypeSelListener, which refreshes the
      // definition box and may rewrite the name.
      updateCalcType(); // update type of calculation step

      // Collect states
      m_initialStateInfo = new NameTypePanelStateInfo( calcDim,
        ( step != null ) ? step.getType() : -1 );
      // Update panel state
      validatePanelState();

    }
    else
    {
      // Update content from view (panel wizard)

      // Update panel state and create (update) calculation step
      newCalcType = getSelectedCalcType();
      // A state event fires only for a valid type; with nothing selected the type is -1 and no
      // event is sent.
      updatePanelState( newCalcType );

      // Create new content
      if ( step == null )
      {
        // Create calculation step object
        if ( newCalcType > 0 )
        {
          // A step is created only for a positive type id, seeded with the real measure dimension;
          // otherwise step stays null and everything below is skipped.
          step =
            CalcStepUtil.getCalcStep( newCalcType, getMeasureDimension( context.getMetadataManager() ) );
        }
        if ( step != null )
        {
          // The folder is the context's current directory path, or the home directory path when
          // there is no current path.
          String currentPath =
            ( ( (DefaultBuilderContext) context ).getCurrentDirectoryPath() != null ) ? ( (DefaultBuilderContext) context ).getCurrentDirectoryPath()
            : ( (DefaultBuilderContext) context ).getHomeDirectoryPath();
          // Set current folder path
          if ( currentPath != null )
          {
            step.setFolder( currentPath );
          }
          Object panelContent = getPanelContent();
          // A folder already carried by an existing CalcStep content takes priority over the
          // context path.
          if ( panelContent != null && panelContent instanceof CalcStep )
          {
            CalcStep tempStep = (CalcStep) panelContent;
            if ( tempStep.getFolder() != null )
            {
              // Reset the current folder path (e.g., clone operation)
              step.setFolder( tempStep.getFolder() );
            }
          }
          // Save calculation step
          setPanelContent( step );
          // Re-reading through toCalcStep makes the later name and dimension updates act on the
          // object the panel now holds.
          step = CalcBuilderUtils.toCalcStep( getPanelContent() );
        }
      }
      else
      {
        // Modify the existing step, if necessary
        oldCalcType = step.getType();
        // oldCalcType is set only on this branch; for a newly created step it stays -1 when the
        // default name is looked up below.
        CalcStep tempStep = CalcStepUtil.getCalcStep( newCalcType,
          getMeasureDimension( context.getMetadataManager() ) );

        // The step is replaced when a valid type different from the old one is selected, or when
        // the fresh step's class differs from the current one. For example, if type and class both
        // match, the current step is kept and only its name and dimension change. The current
        // step's copyProps is handed the fresh step, which then becomes the panel content.
        boolean bExactValue = tempStep != null && step.getClass().equals( tempStep.getClass() );

        // Process the case when calcType is not defined and
        // this value cannot be set explicitly (if active tab is
        // "Properties" - simple expression).
        
        if ( ( ( CalcStep.isType( newCalcType ) && newCalcType != oldCalcType ) || !bExactValue )
           && ( tempStep != null ) )
        {
          // Copy the properties of the current step
          step.copyProps( tempStep );

          // For type 300 the fresh step is cast to CustomStep and given an expression rendered
          // from the old step by the calc parser, in the context's display label type.
          if ( 300 == newCalcType )
          {
            // Optionally reset step (custom expression content and attributes)
            String expr = CalcBuilderUtils.createCalcParser( context )
              .toString( step, context.getDisplayLabelType() );
            ( (CustomStep) tempStep ).setCustomExpression( expr );
            ( (CustomStep) tempStep ).setCustomExpressionLabelType( context.getDisplayLabelType() );
          }
          // Set result step to panel content
          setPanelContent( tempStep );
          step = CalcBuilderUtils.toCalcStep( getPanelContent() );
        }
      } // Update step name
      // If the field is empty or still shows the default name of the old type, the step takes the
      // default name of its current type. Otherwise the typed text becomes the name.
      if ( step != null )
      {
        String what = m_calcName.getText();
        String typeString =
          CalcStepUtil.getCalcStepIntlString( oldCalcType, 0 );

        if ( what == null || what.length() == 0 || what.equals( typeString ) )
        {
          // Set special calculation step's intl. string for given type
          typeString =
            CalcStepUtil.getCalcStepIntlString( step.getType(), 0 );
          if ( typeString != null )
          {
            step.setName( typeString );
          }
        }
        else
        {
          // Check for clashes of description and name values
          String oldName = step.getName();
          String oldDescription = step.getDescription( 0 );
          // Keeps a mirrored description in step: with name "Sales" and description "Sales",
          // typing "Revenue" sets both to "Revenue"; a description that differed from the name is
          // left alone.
          if ( oldName != null && oldName.equals( oldDescription ) )
          {
            // Set equal description before changing the name
            step.setDescription( 0, what );
          }

          // Finally set the introduced name
          step.setName( what );
        }
      }
      if ( m_bAskForDim && m_cboCalcDimension != null && nDimCount > 0 )
      {
        // The dimension is written back only in ask-for-dimension mode with a filled combo;
        // otherwise step keeps its own dimension.
        calcDim = getSelectedDimension();
        if ( step != null )
        {
          step.setDimension( calcDim );
        }
      }
      // Compare states
      if ( m_initialStateInfo != null )
      {
        // Check equality of Calc Types
        if ( CalcStep.isType( newCalcType )
           && newCalcType != m_initialStateInfo.getCalcType() )
        {
          // The event carries the new type as an Integer. The snapshot is not refreshed here, so
          // every later call fires again while the type still differs from the recorded one.
          firePanelDataChangedEvent( "calcTypeChanged",
            new Integer( newCalcType ) );
        }
        // Check equality of the calculation dimension
        if ( calcDim != null && !calcDim.equalsIgnoreCase( m_initialStateInfo.getDimension() ) )
        {
          // Compared ignoring case; a null recorded dimension against any non-null current one
          // counts as a change.
          firePanelDataChangedEvent( "dimensionChanged", null );
        }
      }
    }
    return true;
  }

  public void setDimListItemCount( int nItemCount )
  {
    m_nDimListItemCount = nItemCount;
  }

  /**
   * Only a ValidateHint whose wizard state is 2000, 2002 or 2004 triggers a check; any other
   * value, including null, is reported valid. A null step, an invalid name or an exception during
   * name parsing makes it invalid. Both the invalid name and the exception are passed to
   * processException.
   */
  public boolean validateContents( Object validateHint )
  {
    boolean bvalid = true;
    CalcStep step = null;
    String what = null;

    // The double negation means the hint is non-null and a ValidateHint.
    if ( !( ( validateHint == null ) || !( validateHint instanceof ValidateHint ) ) )
    {
      switch ( ( (ValidateHint) validateHint ).getWizardState() )
      {
        case 2000:
        case 2002:
        case 2004:

          step =
            CalcBuilderUtils.toCalcStep( ( (ValidateHint) validateHint ).getContent() );
          if ( step != null )
          {
            // Check for valid name
            what = step.getName();

            try
            {
              bvalid = validateName( what );
              if ( !bvalid )
              {
                // process invalid name warning not error
                processInvalidName( PSRUtilities.getInvalidNames() );
              }
            }
            catch ( Exception e )
            {
              processException( e );
              // Set the invalid value of the flag
              bvalid = false;
            }
          }
          else
          {
            // step is null, therefore invalid
            bvalid = false;
          }
          break;
      }
    }
    return bvalid;
  }

  /**
   * Backslashes become slashes so the persistence parser sees one separator style. A name that
   * parses validly is still rejected if it holds either separator, so only a single path component
   * passes. For example, "a\\b" parses as "a/b" but returns false; a null name returns false; a
   * parse failure throws NamingException.
   */
  public static boolean validateName( String name ) throws NamingException
  {
    boolean returnVal = false;
    String validateString = null;
    if ( name != null )
    {
      // make a valid unix path from a Windows path
      // for file name validation
      validateString =
        name.replace( '\\', '/' );

      NameParser nameParser = new PersistenceNameParserImpl();
      if ( nameParser != null )
      {
        // PSRUtilities decides validity of the parsed name; validateContents later reads
        // PSRUtilities.getInvalidNames for the warning text.
        returnVal = PSRUtilities.isValid( nameParser.parse( validateString ) );
      }
      if ( returnVal )
      {
        if ( ( name.indexOf( '\\' ) != -1 )
           || ( name.indexOf( '/' ) != -1 ) )
        {
          returnVal = false;
        }
      }
    }
    return returnVal;
  }

  // ---- Protected functions -----------------------------------------------

  protected boolean validateBuilderContext()
  {
    // A missing context fails silently. A missing query context reports BIB-15003, and a missing
    // metadata manager reports BIB-15000, each through processException.
    boolean bValid = true;
    BuilderContext context = null;
    MetadataManager metadataManager = null;

    context = getBuilderContext();
    if ( context == null )
    {
      bValid = false;
    }
    else
    {
      if ( context.getQueryContext() == null )
      {
        processException( new CalcBuilderException( "BIB-15003", null ) );
        bValid = false;
      }
      else
      {
        metadataManager = context.getMetadataManager();
        if ( metadataManager == null )
        {
          processException( new CalcBuilderException( "BIB-15000", null ) );
          bValid = false;
        }
      }
    }

    return bValid;
  }

  /**
   * The invalid name is the single message argument of a BIB-15021 exception, which is reported
   * and also returned to the caller.
   */
  protected CalcBuilderException processInvalidName( String sInvalidName )
  {
    CalcBuilderException e =
      new CalcBuilderException( "BIB-15021", null, new Object[]
      {
        sInvalidName
      } );
    processException( e );
    return e;
  }

  // ---- Private functions -------------------------------------------------

  private CalcTypeValue getCalcTypeValue()
  {
    // Returns the user object of the selected node, cast to CalcTypeValue, or null when there is
    // no tree or no selection.
    TreePath path = null;
    DefaultMutableTreeNode node = null;
    if ( m_calcTypeTree == null )
    {
      return null;
    }
    // get currently selected node
    path = m_calcTypeTree.getSelectionPath();
    if ( path == null )
    {
      return null;
    }
    node = (DefaultMutableTreeNode) path.getLastPathComponent();
    if ( node == null )
    {
      return null;
    }

    return (CalcTypeValue) node.getUserObject();
  }

  private int getSelectedCalcType()
  {
    // -1 stands for no selection; CalcStep.isType is used elsewhere to reject it.
    CalcTypeValue typeValue = getCalcTypeValue();
    if ( typeValue == null )
    {
      return -1;
    }
    return typeValue.getCalcTypeId();
  }

  private String getSelectedDimension()
  {
    // Outside ask mode the step's dimension is used, and a null one is replaced by the measure
    // dimension; an empty string is returned unchanged. In ask mode it is the member id of the
    // combo's selected item, and null if that item is not a DimensionMember.
    CalcBuilderContext context = null;
    DimensionMember member = null;
    CalcStep step = null;
    String dim = null;

    if ( m_bAskForDim == false )
    {
      // Process calculation dimension
      context =
        CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );
      if ( context == null )
      {
        return null;
      }
      // Dispose content
      step =
        CalcBuilderUtils.toCalcStep( getPanelContent() );
      if ( step != null )
      {
        // Get dimension value
        dim = step.getDimension();
      }
      if ( dim == null || dim.length() == 0 )
      {
        // Dimension value presents default
        if ( dim == null )
        {
          dim = getMeasureDimension( context.getMetadataManager() );
        }
      }
    }
    else
    {
      // Process calculation dimension
      try
      {
        member = (DimensionMember) m_cboCalcDimension.getSelectedItem();
      }
      catch ( Exception e )
      {
        return null;
      }
      dim = member.getDimMemberID();
    }

    return dim;
  }

  private DefaultMutableTreeNode findTargetNode(
    DefaultMutableTreeNode rootNode, int typeId )
  {
    // Depth-first search that descends into a node's children before testing the node itself, so a
    // matching leaf below a folder is found before the folder's own value. A negative id or null
    // root returns null, and every visited node must hold a CalcTypeValue.
    DefaultMutableTreeNode node = null;
    DefaultMutableTreeNode childNode = null;
    CalcTypeValue value = null;
    Enumeration nodes = null;

    if ( rootNode == null || typeId < 0 )
    {
      return null;
    }
    nodes = rootNode.children();
    while ( nodes.hasMoreElements() )
    {
      childNode = (DefaultMutableTreeNode) nodes.nextElement();
      if ( childNode.getChildCount() > 0 )
      {
        node = findTargetNode( childNode, typeId );
        if ( node != null )
        {
          return node;
        }
      }
      value = (CalcTypeValue) childNode.getUserObject();
      if ( typeId == value.getCalcTypeId() )
      {
        return childNode;
      }
    }
    return null;
  }

  private void firePanelDataChangedEvent( String eventName, Object content )
  {
    // Events with a null or empty name are dropped.
    if ( eventName == null || eventName.length() == 0 )
    {
      return;
    }
    firePanelEvent( new PanelDataChangedEvent( this, eventName, content ) );
  }

  private void firePanelStateEvent( String key, boolean bEnable )
  {
    // Panel state is sent as the strings "valid" or "invalid" under the given key.
    String value = "invalid";
    if ( bEnable == true )
    {
      value = "valid";
    }
    firePanelEvent( new PanelStateEvent( this, key, value ) );
  }

  // Return the panel component that contains the name data
  private JPanel getNameInfoPanel()
  {
    // The name field is one third of the context width, for example 600 pixels gives 200, at its
    // natural height. Minimum and maximum are pinned to that size so the box layout never
    // stretches it. A context without a size falls back to this panel's preferred size.
    CalcBuilderContext context = null;
    Dimension size = null;
    JLabel label = null;
    JPanel panelAll = null;
    JPanel panelName = null;
    Dimension dimensionCB = null;
    LWComponent separator = null;

    // Receive the builder context
    context =
      CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );
    if ( context == null )
    {
      return null;
    }

    // Initialize layout conventions
    size = context.getSize();
    if ( size == null )
    {
      size = getPreferredSize();
    }

    // Dispose content
    CalcBuilderUtils.toCalcStep( getPanelContent() );

    // Build Name ("What do you want the calculation to be called?" for Add mode) panel
    panelAll = new JPanel();
    panelAll.setName( "CalcBuilder_NameTypePanel_CalcInfoPanel_Panel_1" );
    panelAll.setLayout( new BoxLayout( panelAll,
      BoxLayout.Y_AXIS ) );
    panelAll.setAlignmentX( Component.LEFT_ALIGNMENT );

    // Name field (add mode)
    m_calcName = new JTextFieldExtended();
    m_calcName.setName( "CalcBuilder_NameTypePanel_CalcName_TextField" );

    ( (JTextFieldExtended) m_calcName ).setInvalidChars( ( (DefaultBuilderContext) context ).getInvalidCharsName() );
    ( (JTextFieldExtended) m_calcName ).setInvalidCharsBeep( ( (DefaultBuilderContext) context ).isInvalidCharsBeep() );
    // Each insert or removal in the name field re-runs validatePanelState.
    m_calcName.getDocument().addDocumentListener( new CalcNameDocumentListener() );

    m_calcName.setAlignmentX( Component.LEFT_ALIGNMENT );
    dimensionCB =
      new Dimension( size.width / 3, m_calcName.getPreferredSize().height );
    m_calcName.setPreferredSize( dimensionCB );
    m_calcName.setMinimumSize( m_calcName.getPreferredSize() );
    m_calcName.setMaximumSize( m_calcName.getPreferredSize() );

    // "What do you want to call the calculation" in 'Add' mode ONLY
    label =
      DataUtils.getLabel( CalcBuilder.getIntlString( "CALCBUILDER_NAMEWHATCALC" ) );
    label.setAlignmentX( Component.LEFT_ALIGNMENT );
    label.setLabelFor( m_calcName );

    panelAll.add( label );

    panelName = new JPanel();
    panelName.setName( "CalcBuilder_NameTypePanel_ContPanel_Panel" );
    panelName.setLayout( new FlowLayout( FlowLayout.LEFT ) );
    panelName.setAlignmentX( Component.LEFT_ALIGNMENT );
    panelName.add( Box.createHorizontalStrut( 4 ) );
    panelName.add( m_calcName );

    panelAll.add( panelName );
    panelAll.add( Box.createVerticalStrut( 15 ) );

    // Add a horizontal separator to the panel
    separator =
      Utils.createSeparator( new Dimension( panelAll.getPreferredSize().width, 2 ) );
    separator.setAlignmentX( Component.LEFT_ALIGNMENT );
    panelAll.add( separator );

    return panelAll;
  }

  // Not used in this version
  private JPanel getDescriptionPanel( Dimension size, Font font )
  {
    // Builds a label above a two-row, line-wrapping text area inside a scroll pane one third of
    // the given width. The font is applied only when non-null.
    JPanel panelDesc = null;
    JLabel label = null;
    JPanel panelName = null;
    JTextArea calcDesc = null;
    JScrollPane scroll = null;

    // Description panel
    panelDesc = new JPanel();
    panelDesc.setName( "CalcBuilder_NameTypePanel_JPanelDescription_Panel" );
    panelDesc.setLayout( new BoxLayout( panelDesc,
      BoxLayout.Y_AXIS ) );
    panelDesc.setAlignmentX( Component.LEFT_ALIGNMENT );

    label =
      DataUtils.getLabel( CalcBuilder.getIntlString( "CALCBUILDER_SAVECALCDESCRIPTION" ) );
    label.setAlignmentX( Component.LEFT_ALIGNMENT );

    calcDesc = new JTextArea()
    {

      // Returning false lets Tab and Shift-Tab move focus out of the text area instead of being
      // typed into it.
      public boolean isManagingFocus()
      {
        return false;
      }
    };
    calcDesc.setName( "CalcBuilder_NameTypePanel_JTextAreaDescription_TextArea" );
    calcDesc.setAlignmentX( Component.LEFT_ALIGNMENT );
    calcDesc.setRows( 2 );
    calcDesc.setLineWrap( true );
    if ( font != null )
    {
      calcDesc.setFont( font );
    }

    panelDesc.add( label );

    panelName = new JPanel();
    panelName.setName( "CalcBuilder_NameTypePanel_JPanelFlow_Panel" );
    panelName.setLayout( new FlowLayout( FlowLayout.LEFT ) );
    panelName.setAlignmentX( Component.LEFT_ALIGNMENT );
    panelName.add( Box.createHorizontalStrut( 4 ) );

    panelName.add( calcDesc );
    // Wrapping the text area in the scroll pane moves it out of panelName, since a Swing component
    // has only one parent; panelName ends up holding the strut and the scroll pane.
    scroll = new JScrollPane( calcDesc );
    scroll.setName( "CalcBuilder_NameTypePanel_JScrollPaneDescription_ScrollPanel" );
    scroll.setAlignmentY( Component.TOP_ALIGNMENT );
    scroll.setPreferredSize( new Dimension( size.width / 3, scroll.getPreferredSize().height ) );
    scroll.setMinimumSize( calcDesc.getPreferredSize() );
    scroll.setMaximumSize( scroll.getPreferredSize() );
    panelName.add( scroll );

    panelDesc.add( panelName );

    return panelDesc;
  }

  // For introduction of a new calculation type in 'Add' mode
  private JPanel getCalcTypePanel( JLabel labelCalcType )
  {
    // Returns null when the context cannot be converted; otherwise it builds the type tree on the
    // left and the titled definition box on the right, side by side.
    CalcBuilderContext context = null;
    Dimension size = null;
    JPanel panelCont = null;
    JPanel panelList = null;
    JScrollPane scroll = null;
    DefaultMutableTreeNode rootNode = null;

    // Receive the builder context
    context =
      CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );
    if ( context == null )
    {
      return null;
    }
    size = context.getSize();

    // Initialize dimension value
    if ( size == null )
    {
      size = getPreferredSize();
    }
    panelCont = new JPanel();
    panelCont.setName( "CalcBuilder_NameTypePanel_PanelCont_Panel" );
    panelCont.setLayout( new BorderLayout() );
    panelCont.setAlignmentX( Component.LEFT_ALIGNMENT );

    panelList = new JPanel();
    panelList.setName( "CalcBuilder_NameTypePanel_CalcTypePanel_Panel_1" );
    panelList.setLayout( new BoxLayout( panelList,
      BoxLayout.X_AXIS ) );
    panelList.setAlignmentY( Component.TOP_ALIGNMENT );

    // Initialize the calculation names list
    rootNode = new DefaultMutableTreeNode( "Calculation Types" );
    // The tree's nodes come from initCalcTypeList for this context; the root label itself is
    // hidden below.
    CalcBuilderUtils.initCalcTypeList( rootNode, context );
    m_calcTypeTree = new JTree( rootNode )
    {

      // Move focus to the first selected row
      protected void processFocusEvent( FocusEvent fe )
      {

        // After normal focus handling, focus is moved to the first selected row.
        super.processFocusEvent( fe );
        DataUtils.setFocusToFirstSelectedRow( m_calcTypeTree, fe );
      }
    };
    m_calcTypeTree.setName( "CalcBuilder_NameTypePanel_CalcTypeTree_Tree" );
    StandardTreeCellRenderer renderer = new StandardTreeCellRenderer( this,
      "images/folder-o.gif",
      "images/folder-c.gif",
      "images/calc.gif" );
    m_calcTypeTree.setCellRenderer( renderer );
    // With the root hidden, handles are shown so the top-level folders can still be expanded.
    m_calcTypeTree.setRootVisible( false );
    m_calcTypeTree.setShowsRootHandles( true );
    // Single selection keeps getSelectionPath, and thus getSelectedCalcType, unambiguous.
    m_calcTypeTree.getSelectionModel()
      .setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
    m_calcTypeTree.addTreeSelectionListener( new CalcTypeSelListener() );
    m_calcTypeTree.invalidate();

    // Associate the label with the calc type tree
    if ( labelCalcType != null )
    {
      labelCalcType.setLabelFor( m_calcTypeTree );
    }

    scroll = new JScrollPane( m_calcTypeTree );
    scroll.setName( "CalcBuilder_NameTypePanel_CalcTypeScrollPane_ScrollPane" );

    JPanel typeListPanel = new JPanel();
    typeListPanel.setName( "CalcBuilder_NameTypePanel_CalcTypeListPanel_Panel" );
    typeListPanel.setLayout( new BorderLayout() );
    typeListPanel.setAlignmentY( Component.TOP_ALIGNMENT );
    typeListPanel.setBorder( BorderFactory.createEmptyBorder( 8, 0, 0, 0 ) );
    typeListPanel.add( scroll, BorderLayout.CENTER );

    // Create the Definition box
    m_calcTypeDesc = new MultiLineLabel();
    m_calcTypeDesc.setName( "CalcBuilder_NameTypePanel_CalcTypeDesc_MultiLineLabel" );

    // Add a word wrapper for the description
    WordWrapper wrapper = WordWrapper.getTextWrapper();
    m_calcTypeDesc.setTextWrapper( wrapper );

    // Kept in a field so the tree listener can restore it when a folder node is selected.
    m_strDescription =
      CalcBuilder.getIntlString( "CALCBUILDER_NAMECALCTYPEDEFDESC" );
    if ( m_strDescription != null )
    {
      m_calcTypeDesc.setText( m_strDescription );
    }

    // Create a panel for the Description box
    m_calcTypeDescPanel = new AccessiblePanel();
    m_calcTypeDescPanel.setName( "CalcBuilder_NameTypePanel_CalcTypeDescPanel_AccessiblePanel" );
    m_calcTypeDescPanel.setLayout( new BorderLayout() );
    m_calcTypeDescPanel.setAlignmentY( Component.TOP_ALIGNMENT );

    String strTitleDefinition =
      CalcBuilder.getIntlString( "CALCBUILDER_NAMECALCDESC" );
    Border defbt =
      BorderFactory.createTitledBorder( strTitleDefinition );

    m_calcTypeDescPanel.setBorder( defbt );
    m_calcTypeDescPanel.add( m_calcTypeDesc, BorderLayout.CENTER );
    // The definition box copies the list panel's preferred size so the two columns start out
    // equal.
    m_calcTypeDescPanel.setPreferredSize( typeListPanel.getPreferredSize() );

    // Add components to panelList
    panelList.add( Box.createHorizontalStrut( 4 ) );
    panelList.add( typeListPanel );
    panelList.add( Box.createHorizontalStrut( 10 ) );
    panelList.add( m_calcTypeDescPanel );

    // Add content panesl to the content panel
    panelCont.add( panelList, BorderLayout.CENTER );

    return panelCont;
  }

  /**
   * Select item with "typeId" value, if available
   *
   * @param typeId int
   * @return boolean
   */
  private boolean selectCalcType( int typeId )
  {
    // Builds the node's path from the root, then selects it and scrolls it into view; a changed
    // selection fires CalcTypeSelListener. Returns false for a negative id, no tree or model, or
    // no matching node.
    DefaultTreeModel treeModel = null;
    DefaultMutableTreeNode node = null;
    DefaultMutableTreeNode rootNode = null;
    TreePath path = null;

    if ( typeId < 0 || m_calcTypeTree == null )
    {
      return false;
    }

    // Get the current calculation name tree model
    treeModel = (DefaultTreeModel) m_calcTypeTree.getModel();
    if ( treeModel == null )
    {
      return false;
    }

    // Search for the target file name
    rootNode = (DefaultMutableTreeNode) treeModel.getRoot();
    node = findTargetNode( rootNode, typeId );
    if ( node == null )
    {
      return false;
    }

    // Select and show the target calculation name
    path = new TreePath( treeModel.getPathToRoot( node ) );
    m_calcTypeTree.setSelectionPath( path );
    m_calcTypeTree.scrollPathToVisible( path );

    return true;
  }

  private boolean updateCalcType()
  {
    // Returns false when the content is not a step, the step's type is negative, or the type has
    // no node in the tree.
    CalcStep step = null;
    int calcType = -1;
    boolean bhandled = false;

    // Dispose content
    step =
      CalcBuilderUtils.toCalcStep( getPanelContent() );

    // Not available object
    if ( step == null )
    {
      return false;
    }

    // Get calculation type required identifier
    calcType = step.getType();

    if ( calcType < 0 )
    {
      return false;
    }

    bhandled = selectCalcType( calcType );

    return bhandled;
  }

  private boolean updatePanelState( int calcType )
  {

    // Invalid types, including -1 for no selection, fire no event.
    if ( !CalcStep.isType( calcType ) )
    {
      return false;
    }

    // Calculation type is valid
    firePanelEvent( new PanelStateEvent( this,
      "calcType", null, new Integer( calcType ) ) );

    return true;
  }

  private boolean validateCalcName()
  {
    // A null or empty name is invalid.
    String calcName = null;
    boolean bValid = true;

    calcName = m_calcName.getText();
    if ( calcName == null || calcName.length() == 0 )
    {
      bValid = false;
    }

    return bValid;
  }

  private boolean validatePanelState()
  {
    // Both state events always carry the same value, decided only by
    // validateTypeDimensionSelection on the selected type and dimension.
    boolean bValid = true;

    int nSelCalcType = getSelectedCalcType();
    bValid = validateTypeDimensionSelection( nSelCalcType,
      getSelectedDimension() );

    if ( bValid )
    {
      // Fire valid state event
      firePanelStateEvent( "calcName", true );
      firePanelStateEvent( "calcType", true );
      bValid = true;
    }
    else
    {
      // Fire invalid state event
      firePanelStateEvent( "calcName", false );
      firePanelStateEvent( "calcType", false );
      bValid = false;
    }

    return bValid;
  }

  private boolean isTimeAvailable( BuilderContext builderContext,
                                   boolean bOnlyTimeValueHierarchies )
  {
    // Collects the context's measures and asks DataUtils whether time is available for them; the
    // context must be a CalcBuilderContext for the cast.
    boolean bAvailable = false;
    Vector measures = null;

    if ( builderContext != null )
    {
      measures =
        DataUtils.getMeasures( (CalcBuilderContext) builderContext );
      bAvailable =
        DataUtils.isTimeAvailable( builderContext.getMetadataManager(),
          measures,
          bOnlyTimeValueHierarchies );
    }

    return bAvailable;
  }

  private boolean isTimeAvailable( BuilderContext builderContext )
  {
    // Whether only time-value hierarchies count is taken from the context's setting.
    boolean bOnlyTimeValueHierarchies = false;
    bOnlyTimeValueHierarchies =
      ( (DefaultBuilderContext) builderContext ).isTimeValueHierarchiesAllowed();

    return isTimeAvailable( builderContext,
      bOnlyTimeValueHierarchies );
  }

  private boolean validateTypeDimensionSelection( int calcStepType, String dim )
  {
    // Checks type against whether the dimension is the measure dimension. Type 205 needs a
    // non-measure dimension, and types 400 to 406 always fail. Types 504, 505 and 508 need the
    // measure dimension. 501 and the 600-series listed also need time to be available; 501 always
    // counts only time-value hierarchies, while the 600-series follow the context setting. Any
    // other valid type passes, and a non-type such as -1 fails.
    boolean bvalid = true;
    boolean bCalcDimIsMeasure = true;

    BuilderContext context = null;
    context = getBuilderContext();

    if ( context == null )
    {
      return false;
    }

    // Check whether the selected dimension is the measure dimension
    bCalcDimIsMeasure = DataUtils.isMeasureDimension( null,
      context.getMetadataManager(), dim );

    switch ( calcStepType )
    {
      case 205:
        // Current dimension must be different from measure
        bvalid = !bCalcDimIsMeasure;
        break;

      case 400:
      case 401:
      case 402:
      case 403:
      case 404:
      case 405:
      case 406:
        // Not available
        bvalid = false;
        break;

      case 501:
        // Only allowed for "measure" dimension
        bvalid = bCalcDimIsMeasure;
        if ( bvalid )
        {
          bvalid = isTimeAvailable( context, true );
        }
        break;

      case 504:
      case 505:
      case 508:
        // Only allowed for "measure" dimension
        bvalid = bCalcDimIsMeasure;
        break;

      case 600:
      case 601:
      case 602:
      case 603:
      case 606:
      case 607:
      case 608:
      case 609:
      case 615:
      case 616:
      case 617:
      case 618:
        // Only allowed for the "measure" dimension with time available
        bvalid = bCalcDimIsMeasure;
        if ( bvalid )
        {
          bvalid = isTimeAvailable( context );
        }
        break;

      case 604:
      case 610:
      case 614:
        bvalid = bCalcDimIsMeasure;
        if ( bvalid )
        {
          bvalid = isTimeAvailable( context );
        }
        break;

      default:
        // Available for other CS types and custom type
        bvalid = true;
        break;
    }
    // Check for correct value of calculation type
    // (for "Add Properties" mode when "Properties" tab is selected)
    if ( !CalcStep.isType( calcStepType ) )
    {
      bvalid = false;
    }

    return bvalid;
  }

  // Return real measure dimension for metadata manager provided
  private String getMeasureDimension( MetadataManager metadataManager )
  {
    // Returns the member id of the metadata manager's measure dimension, or null when none is
    // found.
    String dim = null;
    DimensionMember member = null;

    // Add default parameters
    member =
      CalcBuilderUtils.getMeasureDimension( null, metadataManager,
        "dimName" );

    if ( member != null )
    {
      // Reset dimension to the real measure dimension value
      dim = member.getDimMemberID();
    }

    return dim;
  }

  // ---- Inner classes -----------------------------------------------------

  /**
   * DocumentListener class to respond to name typing.
   * The ok button will be enabled or disabled as necessary
   */
  private class CalcNameDocumentListener implements DocumentListener
  {

    /**
     * Attribute changes do not change the text, so they need no revalidation.
     */
    public void changedUpdate( DocumentEvent event )
    {
    }

    public void removeUpdate( DocumentEvent event )
    {
      // Enable or disable the ok button when the name changes
      validatePanelState();
    }

    public void insertUpdate( DocumentEvent event )
    {
      // Enable or disable the ok button when the name changes
      validatePanelState();
    }
  }

  /**
   * Class for processing selection change event of the Calculation types tree
   * and the resulting item change
   */
  private class CalcTypeSelListener implements TreeSelectionListener
  {

    /**
     * For a valid type, the definition box shows the type's description and the step may be
     * renamed. For other nodes such as folders, the node's own label is used as the name and the
     * default description is restored. The accessible label gets the name and description joined
     * with no separator, and the panel state is revalidated.
     */
    public void valueChanged( TreeSelectionEvent tse )
    {
      // Data declarations
      int selCalcType = -1;
      String sTypeName = null;
      String sTypeDesc = null;
      CalcStep step = null;
      StringBuffer sbUserProvidedDesc = new StringBuffer( "" );

      // Get current calculation steps selection
      selCalcType = getSelectedCalcType();

      
      if ( CalcStep.isType( selCalcType ) )
      {
        // Determine which rule is selected in right panel
        // and update the value of right panel
        sTypeName = CalcStepUtil.getCalcStepIntlString( selCalcType, 0 );
        // Get text description
        sTypeDesc = CalcStepUtil.getCalcStepIntlString( selCalcType, 2 );

        // Try to correct the name of calculation
        step =
          CalcBuilderUtils.toCalcStep( getPanelContent() );
        if ( step != null )
        {
          String name = null;
          String sOldIntlName = null;
          String sCalcName = null;

          // Get old calculation name value, old intl. name, user input
          name = step.getName();
          sOldIntlName =
            CalcStepUtil.getCalcStepIntlString( step.getType(), 0 );
          // The step is renamed only when its name equals both the default name of its current
          // type and the field text, meaning the user never customized it. For example, a step
          // still named with type A's default, when type B is selected, takes B's default name,
          // type and, if the description equaled the name, description.
          sCalcName = m_calcName.getText();

          // Try to apply new 
          if ( name.equals( sOldIntlName ) && name.equals( sCalcName ) )
          {
            // Set new calculation name, if it is not defined
            m_calcName.setText( sTypeName );
            // Set new calculation description, if it is not defined
            if ( sCalcName.equals( step.getDescription( 0 ) ) )
            {
              step.setDescription( 0, sTypeName );
            }
            step.setName( sTypeName );
            step.setType( selCalcType );
          }
        }
      }
      else
      {
        // Only a label is taken here, so sTypeDesc stays null and the default description is shown
        // below.
        CalcTypeValue calcTypeValue = getCalcTypeValue();
        // Use the selected node's label as the type name
        if ( ( m_calcTypeDescPanel != null ) && ( calcTypeValue != null ) )
        {
          sTypeName = calcTypeValue.toString();
        }
      }

      if ( sTypeName != null )
      {
        // Show new available calculation type and update
        // the accessible description
        sbUserProvidedDesc.append( sTypeName );
      }
      if ( sTypeDesc != null )
      {
        sbUserProvidedDesc.append( sTypeDesc );
        // Update text description box
        if ( m_calcTypeDesc != null )
        {
          m_calcTypeDesc.setText( new String( sTypeDesc ) );
        }
      }
      else
      {
        // Show default description message
        if ( m_calcTypeDesc != null )
        {
          m_calcTypeDesc.setText( m_strDescription );
        }
      }

      //Update the description section
      if ( m_calcTypeDescPanel != null )
      {
        m_calcTypeDescPanel.getAccessibleLabel().setText( sbUserProvidedDesc.toString() );
      }

      // Change state of 'Next' and 'Finish' buttons
      validatePanelState();
    }
  }

  // Not registered in the current version
  private class DimensionComboListener implements ActionListener
  {

    /**
     * Acts only when the combo's "more" entry is chosen and the combo is not being filled
     * programmatically. The dimension dialog is parented to the context's container as a Dialog or
     * Frame when possible. Cancelling returns the combo to item 0; a chosen dimension is selected
     * if listed, otherwise it replaces the non-sticky item. Panel state is then revalidated and
     * the tree invalidated.
     */
    public void actionPerformed( ActionEvent arg0 )
    {
      String sTag = null;
      DimensionMember dim = null;

      // Abort if we're initializing
      if ( isInitializing() )
      {
        return;
      }

      // Dispose context
      CalcBuilderContext context =
        ( CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() ) );
      if ( context == null )
      {
        return;
      }

      // Only look at "other..." selection
      sTag =
        m_cboCalcDimension.isValidDefaultItem( m_cboCalcDimension.getSelectedItem() );
      if ( sTag != null && sTag.equalsIgnoreCase( "more" ) )
      {
        // Launch Dimension Dialog
        try
        {
          if ( context.getContainer() instanceof Dialog )
          {
            dim =
              CalcBuilderUtils.showDimensions( context.getMetadataManager(),
                context.getDisplayLabelType(),
                NameTypePanel.this,
                (Dialog) context.getContainer(),
                CalcBuilder.getIntlString( "titleChooseDim" ),
                null,
                null );
          }
          else if ( context.getContainer() instanceof Frame )
          {
            dim =
              CalcBuilderUtils.showDimensions( context.getMetadataManager(),
                context.getDisplayLabelType(),
                NameTypePanel.this,
                (Frame) context.getContainer(),
                CalcBuilder.getIntlString( "titleChooseDim" ),
                null,
                null );
          }
          else
          {
            dim =
              CalcBuilderUtils.showDimensions( context.getMetadataManager(),
                context.getDisplayLabelType(),
                NameTypePanel.this,
                CalcBuilder.getIntlString( "titleChooseDim" ),
                null,
                null );
          }
        }
        catch ( MetadataManagerException e )
        {
          processException( e );
        }
        if ( dim == null )
        {
          // set back to the first item
          setCombo( m_cboCalcDimension, 0 );
        }
        else
        {
          int nIndx =
            Utils.getSelectedIndex( m_cboCalcDimension.getListUserObjects( 2 ),
              dim.getDimMemberID() );
          if ( nIndx < 0 )
          {
            m_cboCalcDimension.replaceNonStickyItem( dim, null );
          }
          else
          {
            setCombo( m_cboCalcDimension, nIndx );
          }
        }
      }
      // Perform default processing
      validatePanelState();

      // Invalidate the calc type tree
      if ( m_calcTypeTree != null )
      {
        m_calcTypeTree.invalidate();
      }
    }

  }

  /**
   * Holds the dimension and type captured by updateData(true); its values are set only in the
   * constructor.
   */
  private class NameTypePanelStateInfo
  {

    private int m_nCalcType = -1;
    private String m_dimension = null;

    public NameTypePanelStateInfo( String dimension,
                                   int calcType )
    {
      m_dimension = dimension;
      m_nCalcType = calcType;
    }

    public int getCalcType()
    {
      return m_nCalcType;
    }

    public String getDimension()
    {
      return m_dimension;
    }
  } // class(NameTypePanelStateInfo)
}
