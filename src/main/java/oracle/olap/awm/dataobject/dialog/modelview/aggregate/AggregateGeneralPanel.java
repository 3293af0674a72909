/*
 * Backs the General tab of the aggregate property viewer, which has a cube combo box and a shuttle
 * that moves measures from an available list to a selected list. initialiseFieldsFast fills the
 * combo from the workspace model's cubes. In edit mode it also moves the aggregate's target
 * measures into the selected list. Choosing a cube runs actionPerformed, which sets the
 * aggregate's owner cube, resets the aggregation definition on create, refills the available
 * measures and refreshes the rules panel and the viewer's other tabs. validateFields checks the
 * selection, and populateDataObject writes the selected measures back as target measures; both
 * list models are built in jbInitAdd and shared by all of these methods.
 */
package oracle.olap.awm.dataobject.dialog.modelview.aggregate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.Cube;
import oracle.AWXML.Measure;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Listens to its own cube combo box; the listener is attached in jbInitAdd and briefly detached
 * inside initialiseFieldsFast.
 */
public class AggregateGeneralPanel extends GeneralPanel  implements ActionListener
{
  /**
   * Holds one Wrapper per listed cube, each wrapping a CubeDO and labelled with the cube's name.
   */
  private DefaultComboBoxModel  m_cubeComboBoxModel;
  private Shuttle               m_shuttle;
  private JList                 m_selectedObjectList;
  private JList                 m_allObjectList;
  /**
   * Wrappers of the MeasureDOs chosen as targets; validateFields and populateDataObject read it.
   */
  private DefaultListModel      m_selectedListModel;
  /**
   * Wrappers of the current cube's measures; it is rebuilt each time actionPerformed handles a
   * cube.
   */
  private DefaultListModel      m_allListModel;
  private WrapperComboBox       m_cubeComboBox;

  //#######################

  public AggregateGeneralPanel(PropertyViewer viewer)
  {
    super( viewer);
    // Builds the components and models here, so they exist before any initialise call fills them.
    jbInitAdd();
  }

  /**
   * Relies on the combo's action events to fill the available measures before the edit branch
   * below moves the target measures out of them.
   */
  public void initialiseFieldsFast(DataObject object)
  {
    super.initialiseFieldsFast(object);

//    Initializing Cubes in the Cube list box
    AggregateDO               ado                   = (AggregateDO) object;
    WorkspaceDO           workspaceDO           = ado.getWorkspaceDO();
    AW                        modelAW               = workspaceDO.getModelAW();

    CubeDO        cubeDO = null;
    Cube          cube   = null;

    // Only an existing aggregate has an owner cube to preselect; on create, cube stays null until
    // the first listed cube is taken.
    if ( isEdit() && ado.getOwnerCubeDO() != null)
    {
        cubeDO   = ado.getOwnerCubeDO();
        cube     = cubeDO.getModelObject();
    }

    boolean   first         = true;
    Wrapper   firstWrapper  = null;

    Vector cubeVector = modelAW.getCubes();

    for (Iterator   it = cubeVector.iterator(); it.hasNext(); )
    {
        Cube    modelCube = (Cube) it.next();
        CubeDO  cubeDO1   = new CubeDO( modelCube);
        cubeDO1.setWorkspaceDO( workspaceDO);

        // Don't add sparse cubes for pre-10.2 workspaces
        if ( cubeDO1.getSparse() && workspaceDO.isVersionPre10_2() )
            continue;

        // Swapping in the owner's instance makes the combo wrapper carry the owner's existing
        // CubeDO, with its state, rather than the fresh copy built from the model cube.
        if ( (cubeDO != null) && cubeDO.equals(cubeDO1) )
        {
            cubeDO1 = cubeDO; // reuse the owner cube's data object
        }

        Wrapper   wrapper = new Wrapper( cubeDO1, cubeDO1.getName());
//      populate the cube combobox here

        if ( isEdit() && first  && !cubeDO1.equals(cubeDO) )
            m_cubeComboBox.removeActionListener(this);
        // Adding the first element to an empty DefaultComboBoxModel selects it, and JComboBox
        // reports that as an action event. In edit mode the listener is detached around this add
        // when the first cube is not the owner, so actionPerformed does not switch the aggregate
        // to that cube. When the first cube is the owner, the event is kept and loads the owner's
        // measures.
        m_cubeComboBoxModel.addElement( wrapper);
        if (isEdit() && first  && !cubeDO1.equals(cubeDO))
            m_cubeComboBox.addActionListener(this);

        // The first listed cube is the default when no owner cube is known; in create mode it also
        // becomes the aggregate's owner.
        if ( first )
        {
             firstWrapper = wrapper;
             first        = false;
             if (cube == null )
             {
                cube   = modelCube;
                if ( isCreate()) ado.setOwnerCubeDO( cubeDO1 );
             }
        }

        // The cube matching by id is selected, and in edit mode that new selection fires
        // actionPerformed. Example: the owner is the third of three cubes, so the first is
        // auto-selected silently and the third is then selected with an event.
        if (modelCube.getId().equals(cube.getId()))
        {
            m_cubeComboBoxModel.setSelectedItem(wrapper);
            firstWrapper = wrapper;
        }
    }

    // Select the measures
    if ( isEdit() )
    {
        ado.setOwnerCubeDO( cubeDO );  // just set the original cube
        m_cubeComboBox.setEnabled(false);     // the cube of an existing aggregate can't be changed

        cube   = ado.getOwnerCubeDO().getModelObject();

        // Each target measure goes to the selected list, and its match by MeasureDO.equals is
        // taken out of the available list so it shows on one side only. A target with no match is
        // still added to the selected list.
        for ( Iterator it = ado.getTargetMeasureVector().iterator(); it.hasNext(); )
        {
            MeasureDO   measureDO = (MeasureDO) it.next();
            Wrapper     wrapper   = new Wrapper( measureDO, measureDO.getName());
            m_selectedListModel.addElement( wrapper);
            Enumeration enumeration = m_allListModel.elements();

            // Remove it from the available list if it is there

            Wrapper   w = null;

            while (enumeration.hasMoreElements())
            {
                Wrapper candidate = (Wrapper) enumeration.nextElement();
                if ( ((MeasureDO) candidate.getObject()).equals(measureDO) )
                {
                    w = candidate;
                    break;
                }
            }

            if ( w != null ) //found a measure to delete
                m_allListModel.removeElement( w);
        }
    }

    setFocus();
  }

  /**
   * Reports at most one error, and only when the base checks pass. The duplicate-name test runs
   * second, so it wins. Example: an empty selection plus a duplicate name yields the DUPLICAT.NAME
   * key, pointed at the name field.
   */
  public ValidationError validateFields(DataObject object)
  {
    ValidationError validationError  = super.validateFields(object);
    String        key               = null;
    JComponent    invalidComponent  = null;
    AggregateDO         ado                 = (AggregateDO) object;

    if ( validationError == null )
    {
        if (m_selectedListModel.size() == 0)
        {
          key              = "PROPERTY.VIEWER.AGGREGATE.SELECT.MEASURE";
          invalidComponent = m_shuttle;
        }

        if ( ado.isDuplicateName() )
        {
          key              = "PROPERTY.VIEWER.AGGREGATE.DUPLICAT.NAME";
          invalidComponent = m_nameTextField;
        }


        if ( key != null )
          validationError = new ValidationError( key, null, this, invalidComponent, null);
    }

    return validationError;
  }

  /**
   * Replaces the aggregate's target measures with the selected list, in list order; an empty
   * selection leaves none.
   */
  public void populateDataObject(DataObject object)
  {
    super.populateDataObject(object);

    AggregateDO   ado    = (AggregateDO) object;

    // An existing aggregate is flagged for deferred alter before its measures are replaced.
    if (isEdit())
        ado.setDeferredAlter( true );

    // Add measures
    ado.removeAllTargetMeasures();

    for ( Enumeration enumeration = m_selectedListModel.elements(); enumeration.hasMoreElements(); )
    {
        Wrapper wrapper = (Wrapper) enumeration.nextElement();
        ado.addTargetMeasure((MeasureDO) wrapper.getObject());
    }
  }

  public void enableFields()
  {
      isCreate();
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  //----------------------------------------------
  public void actionPerformed( ActionEvent e)
  {
      // Runs on every selection the combo reports, including the automatic selection of the first
      // added cube; a null selection or a wrapper without an object is ignored.
      Wrapper selectedItem = (Wrapper) ((JComboBox) e.getSource()).getSelectedItem();

      if ( selectedItem == null)
              return;

      Object object = selectedItem.getObject();

      if ( object == null)
              return;

      CubeDO cubeDO               = (CubeDO) object;
      WorkspaceDO  workspaceDO    = cubeDO.getWorkspaceDO();

      // information needed in the viewer and rules panel
      AggregatePropertyViewer viewer = (AggregatePropertyViewer) getViewer();
      AggregateRulesPanel aggregateRulesPanel = viewer.getAggregateRulesPanel();
      AggregateDO ado = (AggregateDO) viewer.getDataObject();

//    Update the model cube for model object
      if ( ado.getOwnerCubeDO() != null && !ado.getOwnerCubeDO().equals(cubeDO))
      {
          // A different cube invalidates the earlier dimension choices, so the new cube's defaults
          // are set and the rules grid is rebuilt for it.
          ado.setOwnerCubeDO(cubeDO);
          // Reset All selected stuff
          setDefault(cubeDO);
          aggregateRulesPanel.initDimensionModelOperatorGridPanel( );
      }

      // With no owner yet, the cube is adopted and its defaults are set; the rules panel is
      // reloaded by the initialiseFieldsFast call at the end.
      if (  ado.getOwnerCubeDO() == null )
      {
            ado.setOwnerCubeDO(cubeDO);
            setDefault(cubeDO);
      }

      Cube modelCube = cubeDO.getModelObject();

      // On create, a sparse cube gives its default aggregation definition to the solve object, and
      // each of its dimensions reads its aggregation details back into the aggregate. A non-sparse
      // cube clears the definition below. In edit mode the stored definition is left alone.
      if (isCreate() && cubeDO.getSparse() )
      {
          AggregationDefinition aggregationDefinition =  modelCube.getDefaultAggregationDefinition();
          ado.getModelObjectAggSolve().setAggregationDefinition(aggregationDefinition );
          aggregateRulesPanel.initDimensionModelOperatorGridPanel( );

          //Read out measure detail for sparse cube
          List  dimensionDOs      = ado.getOwnerCubeDO().getDimensionDOs();
          for ( Iterator it = dimensionDOs.iterator(); it.hasNext(); )
          {
              DimensionPreSummarizationDO      dpsdo = (DimensionPreSummarizationDO) it.next();
              dpsdo.readAggregationDetails( ado );
          }
      }

      if (  isCreate() && !cubeDO.getSparse() )
          ado.getModelObjectAggSolve().setAggregationDefinition( null);

//    Populate TO and FROM measure list
      m_allListModel.removeAllElements();
      // Both lists are emptied, which drops any earlier selection. The available list is then
      // rebuilt from the chosen cube's measures, each wrapped with its name.
      m_selectedListModel.removeAllElements();

      for ( Iterator it = modelCube.getMeasures().iterator(); it.hasNext(); )
      {
          Measure     modelMeasure  = (Measure) it.next();
          MeasureDO   measureDO     = new MeasureDO( modelMeasure);
          boolean     add           = true;

          for ( Enumeration enumeration = m_selectedListModel.elements(); enumeration.hasMoreElements(); )
          {
             if ( ((MeasureDO)((Wrapper) enumeration.nextElement()).getObject()).equals( measureDO))
                 add = false;
          }

          if (add)
          {
          	 Wrapper   wrapper = new Wrapper( measureDO, measureDO.getName());
             m_allListModel.addElement( wrapper);
          }
      }

//    For Cube Based Aggregation
      boolean supportCC = workspaceDO.isSupported( "ALLOW_CC_CALCPLAN");

      // The rules, summarize and cache tabs are disabled only for a sparse cube in a workspace
      // that lacks ALLOW_CC_CALCPLAN; in every other case they are enabled.
      if ( !supportCC && cubeDO.getSparse())
      {
          viewer.setAggregateEnableUI( false );
      }
      else
      {
          viewer.setAggregateEnableUI( true );
      }

      // The status panel is told whether the cube is sparse, and the rules panel reloads last,
      // once the owner cube and aggregation definition are settled.
      viewer.getSolveStatusPanel().hideStatusUI(cubeDO.getSparse());

      aggregateRulesPanel.initialiseFieldsFast( (DataObject) ado);
  }

  protected boolean getUIAdded()  { return true; }

  // select every dimension, its default level and all of its hierarchies

  private void setDefault(CubeDO cubeDO )
  {
      // Called from actionPerformed when the aggregate gets a new or a first owner cube.
      List  dimensionDOs      = cubeDO.getDimensionDOs();

      for ( Iterator it = dimensionDOs.iterator(); it.hasNext(); )
      {
          DimensionPreSummarizationDO      dpsdo = (DimensionPreSummarizationDO) it.next();
          dpsdo.setSelected( true);
          dpsdo.autoSelectLevel( );
          for (Iterator it1 = dpsdo.getHierarchyDOVector().iterator(); it1.hasNext(); )
          {
              HierarchyDO hdo = (HierarchyDO) it1.next() ;
              hdo.setSelected( true);
          }
      }
  }


  //
  //-------------------  General panel UI ----------------------------------
  //
  protected void jbInitAdd()
  {
    // Each resource string carries a mnemonic marker; labels show the stripped text and underline
    // the marked character.
    String                strText = ResourceUtils.getString( "MODELER.HIERARCHY.TYPE.CHECK_BOX.DEFAULT");
    JLabel                defaultJLabel = new JLabel( StringUtils.stripMnemonic( strText));

    defaultJLabel.setDisplayedMnemonicIndex( StringUtils.getMnemonicIndex( strText));
    defaultJLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( strText));

    MultiLineLabel msg = new MultiLineLabel( ResourceUtils.getString( "AGGREGATE_GENERAL_DESC"));
    msg.setTextWrapper( WordWrapper.getTextWrapper());
    MultiLineTextArea descField = new MultiLineTextArea( ResourceUtils.getString( "AGGREGATE_GENERAL_DESC"));

    strText = ResourceUtils.getString( "AGGREGATE_GENERAL_CUBE");

    JLabel cubeLabel = new JLabel( StringUtils.stripMnemonic( strText));
    cubeLabel.setDisplayedMnemonicIndex( StringUtils.getMnemonicIndex( strText));
    cubeLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( strText));

    // The models are created before the lists that show them. The pickers wrap the two lists as
    // the shuttle's from and to sides.
    m_allListModel = new DefaultListModel();
    m_selectedListModel = new DefaultListModel();
    JList list                      = new JList( m_allListModel);
    JList selectedList              = new JList( m_selectedListModel);
    ListPicker allListPicker        = new ListPicker( list);
    ListPicker selectedListPicker   = new ListPicker( selectedList);
    m_shuttle                       = new Shuttle();

    // the shuttle labels
    strText = ResourceUtils.getString( "AGGREGATE_GENERAL_AVAIL_MEASURES");
    JLabel availLabel = new JLabel( StringUtils.stripMnemonic( strText));
    availLabel.setDisplayedMnemonicIndex( StringUtils.getMnemonicIndex( strText));
    availLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( strText));
    availLabel.setBorder( BorderFactory.createEmptyBorder( 0,0,5,0));
    m_shuttle.add( availLabel, "FromHeader");

    strText = ResourceUtils.getString( "AGGREGATE_GENERAL_SEL_MEASURES");
    JLabel selLabel = new JLabel( StringUtils.stripMnemonic( strText));
    selLabel.setDisplayedMnemonicIndex( StringUtils.getMnemonicIndex( strText));
    selLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( strText));
    selLabel.setBorder( BorderFactory.createEmptyBorder( 0,0,5,0));
    m_shuttle.add( selLabel, "ToHeader");

    m_shuttle.setFromPicker( allListPicker);
    m_shuttle.setToPicker( selectedListPicker);

    // A label's mnemonic moves focus to its picker list.
    availLabel.setLabelFor( allListPicker.getList());
    selLabel.setLabelFor( selectedListPicker.getList());

    m_cubeComboBoxModel = new DefaultComboBoxModel();
    m_cubeComboBox      = new WrapperComboBox();
    m_cubeComboBox.setModel( m_cubeComboBoxModel );
    // The panel listens for cube changes from here on, and initialiseFieldsFast depends on this
    // listener being attached.
    m_cubeComboBox.addActionListener(this);

    cubeLabel.setLabelFor( m_cubeComboBox );

    // the panel
    JPanel  panel    = new JPanel(  );
    panel.setLayout( new GridBagLayout() );

    // c is the GridBagConstraints inherited from GeneralPanel and reused for every add below, so
    // each field that matters must be set again before use.
    c.gridx   = 0;
    // The inner panel goes after the last component already added.
    c.gridy   = GridBagConstraints.RELATIVE;
    c.weightx = 1;
    c.weighty = 1;
    c.gridwidth = 2;
    c.fill    = GridBagConstraints.BOTH;
    c.insets  = getPanelInsets();
    // The inner panel fills both ways and holds the description, the cube row and the shuttle.
    add( panel, c );

//    ---------    Description label UI  -----------------------------------------
    c.gridx   = 0;
	  c.gridy   = 0;
    c.weightx = 1;
    c.weighty = 0;
    c.gridwidth = 2;
    c.insets  = getLabelInsets();
    // The row counter starts at 0 and is increased before the add, so the description sits in row
    // 1 of the inner panel, the cube row in row 2 and the shuttle in row 3.
    c.gridy++;
    c.insets  = getLabelInsets();
    c.weighty = 0;
    c.fill    = GridBagConstraints.HORIZONTAL;
    c.anchor   = GridBagConstraints.WEST;
    panel.add(descField, c);
//    ---------  Cube   UI  -----------------------------------------
    c.gridwidth   = 1;
    c.weightx = getLabelWeightX();
    c.insets  = getLabelInsets();
    c.weighty = 0;
    ++ c.gridy;
    panel.add( cubeLabel,       c );

    c.gridx++;
    // The combo takes the second column, beside its label.
    c.weightx = getTextFieldWeightX();
    c.insets  = getTextFieldInsets();
    panel.add( m_cubeComboBox,       c );

    c.gridwidth   = 2;
	  c.gridx		= 0;
    c.gridy++;
    c.weightx = 1;
    // Only the shuttle row gets vertical weight, so extra height goes to the measure lists.
    c.weighty = 1;
    c.insets  = getLabelInsets();   // use default margin
    c.fill    = GridBagConstraints.BOTH;

    panel.add( m_shuttle,       c );

    // Any move, removal or reorder in the shuttle is reported through fieldValueChanged, marking
    // the measure selection as edited.
    m_shuttle.addShuttleListener( new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent evt)
        {
          fieldValueChanged();
        }

        public void shuttleItemsRemoved(ShuttleEvent evt)
        {
          fieldValueChanged();
        }

        public void shuttleItemsReordered(ShuttleEvent  evt)
        {
          fieldValueChanged();
        }

      } );
  }
}
