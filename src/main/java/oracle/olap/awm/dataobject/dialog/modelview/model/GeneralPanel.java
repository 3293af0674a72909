/*
 * Edits one model-view object in a Swing property dialog through a single GridBag panel whose
 * type-specific rows are shown or removed according to the object's type. The constructor builds
 * every widget through jbInit. removeCustomUI then strips all type-specific rows, and the add...UI
 * methods append rows below the fixed name rows. All of them share the constraint object c, whose
 * gridy counter carries the next free row from one call to the next. initialiseFieldsFast copies
 * the ModelDO's base object into the widgets and fills list models from the workspace AW,
 * validateFields checks the name, and populateDataObject writes the widget state back onto the
 * base object.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.AllocationSolve;
import oracle.AWXML.Attribute;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.ForecastSolve;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.Model;
import oracle.AWXML.OlapMeasure;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Implements the Edit dialog panel common to all model view elements, e.g.,
 * dimension with the elements which are specific to a node type enabled or
 * disabled as necessary.
 */
public class GeneralPanel extends PropertyPanel
{
  /**
   * Passes the viewer and a resource key to PropertyPanel, then builds the widgets; because jbInit
   * runs after super, its isEdit() test sees whatever mode the superclass constructor set up.
   */
  public GeneralPanel (PropertyViewer propertyViewer)
  {
    super(propertyViewer, "prop_dialog_dimension_basic_tab");
    jbInit();
  }



  /**
   * Initialise the UI to the model object values
   *
   * @param dObject The model object to get the properties from
   */
  public void initialiseFieldsFast(DataObject dObject)
  {
    // The caller must pass a ModelDO, since any other DataObject fails this cast with a
    // ClassCastException. The runtime type of the wrapped base object decides every branch below,
    // and more than one branch can apply to the same object.
    ModelDO modelDataObj = (ModelDO)dObject;

    // Get the underlying object this points to, that actually holds the information
    BaseObject olepItem = modelDataObj.getBaseObject();
    // The workspace AW supplies the dimensions and cubes that are listed in the combo boxes filled
    // after the edit block.
    AW aw = modelDataObj.getWorkspaceDO().getModelAW(); 
    // These locals are set only inside the edit branch and are read by the fill-in steps at the
    // end; in create mode they stay null, so nothing is preselected from them.
    Hierarchy hier = null; 
    Level level = null; 
    AggregationDefinition aggDefn = null;
    Dimension attrOwner = null; 
    Dimension parentOfModel = null; 
    // create?
    if (isCreate())
    {
      m_nameTextField.setText(modelDataObj.getName());
      if ((olepItem instanceof Attribute))
      {
        // New attributes start as data-type attributes; the domain radio shares ButtonGroup bg2
        // with this one, so selecting this button clears it.
        m_attributeDataTypeRadioButton.getModel().setSelected(true);
      }

      if ((olepItem instanceof Dimension))
      {
        // default state is normal
        m_dimensionNormalRadioButton.getModel().setSelected(true);
      }
    }

    // fill in default text for natural language names
    if (!isEdit())
    {
      // Outside edit mode the long and short names start as fixed prefixes, and the name field's
      // key listener appends each typed character to them, so typing AB into the name gives
      // LONGNAME_AB and SHORTNAME_AB.
      m_longNameTextField.setText("LONGNAME_");
      m_shortNameTextField.setText("SHORTNAME_");
    }

    if (isEdit())
    {
      m_nameTextField.setText(modelDataObj.getName());
      // Moving the caret to 0 keeps the start of a long name in view in the 15-column name field.
      m_nameTextField.setCaretPosition(0);
      m_longNameTextField.setText(modelDataObj.getLongName());
      m_shortNameTextField.setText(modelDataObj.getShortName());
      m_pluralNameTextField.setText(modelDataObj.getPluralName());
      // The ID is shown only: jbInit makes this field non-editable, and populateDataObject never
      // reads it back.
      m_idTextField.setText(modelDataObj.getBaseObject().getId());

      if ((olepItem instanceof Attribute))
      {
        Attribute attr = (Attribute)olepItem;

        // classification
        String s = attr.getClassification();
        // The stored classification and data type are selected by value in combo models whose
        // string entries are fixed in jbInit.
        m_attributeClassificationModel.setSelectedItem(s);
        m_attributeDataTypeModel.setSelectedItem(attr.getDataType());

        // dimension domain
        attrOwner = attr.getDimensionDomain();
        // This choice is provisional: both radios share bg2, and the data-type test below runs
        // afterwards and decides which of them ends up selected.
        if (attrOwner != null)
        {
          m_attributeDimensionDomainRadioButton.setSelected(true);
        }
        else
          m_attributeDimensionDomainRadioButton.setSelected(false);


        // Data type
        int l = attr.getDataType().length();
        // A non-empty data type selects the data-type radio and an empty one selects the domain
        // radio, so an attribute that has both an owner dimension and a data type still shows the
        // data-type choice.
        if (l > 0)
        {
          m_attributeDataTypeRadioButton.getModel().setSelected(true);
        }
        else
        {
          m_attributeDimensionDomainRadioButton.getModel().setSelected(true);
        }
      }

      if ((olepItem instanceof Hierarchy))
      {
        if (((Hierarchy)olepItem).getIsDefault())
        {
          m_hiearchyDefaultCheckBox.getModel().setSelected(true);
        }
        else
        {
          m_hiearchyDefaultCheckBox.getModel().setSelected(false);
        }
      }

      if ((olepItem instanceof Measure))
      {
        // Inside the Measure test, a DerivedMeasure gets its expression and an OlapMeasure gets
        // its operator; because the tests form an else-if chain, at most one of the two is filled.
        if ((olepItem instanceof DerivedMeasure))
        {
          DerivedMeasure derMeasure = (DerivedMeasure)olepItem;
          m_derivedMeasureExpressionTextField.setText(derMeasure.getExpressionText());
        }
        else if ((olepItem instanceof OlapMeasure))
        {
          OlapMeasure olapMeasure = (OlapMeasure)olepItem;
          m_olapMeasureOperatorModel.setSelectedItem(olapMeasure.getOlapOperator());
        }
        // nothing is filled in for normal measures
        else
        {
          // Plain measures have nothing read here; their combos are filled further down, by the
          // Measure section that excludes derived and OLAP measures.
          Measure measure = (Measure)olepItem;
        }

      }
      if ((olepItem instanceof Dimension))
      {
        Dimension dim = (Dimension)olepItem;
        // Normal and Time share ButtonGroup bg, so selecting one clears the other.
        if (dim.isTime())
        {
          m_dimensionTimeRadioButton.getModel().setSelected(true);
        }
        else
        {
          m_dimensionNormalRadioButton.getModel().setSelected(true);
        }
        // set the unique check box
        m_dimensionUniqueCheckBox.setSelected(false);
        // Both checkboxes are cleared first and then set only when the dimension reports the flag,
        // so their final state depends only on this dimension.
        m_dimensionActAsMeasureCheckBox.setSelected(false);
        if (dim.getUseNativeKey())
        {
          m_dimensionUniqueCheckBox.setSelected(true);
        }

        if (dim.isMeasure())
        {
          m_dimensionActAsMeasureCheckBox.setSelected(true);
        }
      }

      if ( (olepItem instanceof Cube))
      {
        Cube cube = (Cube)olepItem;
        // The partition hierarchy and level are kept for addPartitionHierarchyAndLevels, which
        // preselects the matching hierarchy; a null hierarchy leaves Partition unticked.
        hier = cube.getPartitionHierarchy();
        level = cube.getPartitionLevel();
        m_partitionCheckBox.getModel().setSelected(false);
        if (hier != null)
        {
          m_partitionCheckBox.getModel().setSelected(true);
        }

        String ssc = cube.getSparseType();
        String at =cube.getAutoSolve();
        m_sparseCheckBox.setSelected(false);
        
        m_useGlobalIndexCheckBox.setSelected(false);
        // The test compares references with Boolean.TRUE, so the box is ticked only when the
        // getter returns that constant.
        if (cube.getUseGlobalIndex()==Boolean.TRUE)
          m_useGlobalIndexCheckBox.setSelected(true);
        // A sparse type of ULTRA, in any letter case, ticks the Ultra Sparse box.
        if (cube.getSparseType().equalsIgnoreCase("ULTRA")==true)
          m_sparseCheckBox.setSelected(true);
        aggDefn = cube.getDefaultAggregationDefinition();
        // setSelected does not fire ActionEvents, so the enable logic of the sparse and partition
        // listeners in jbInit is repeated here to match the loaded state; the data-type controls
        // are usable only while Ultra Sparse is ticked.
        if (m_sparseCheckBox.isSelected()==true){
            m_cubeDataTypeLabel.setEnabled(true);
            m_cubeDataTypeComboBox.setEnabled(true);
        }else{
            m_cubeDataTypeLabel.setEnabled(false);
            m_cubeDataTypeComboBox.setEnabled(false);
        }

        // The same mirroring applies to the partition controls: both labels and both combos are
        // enabled only while Partition is ticked.
        if (m_partitionCheckBox.isSelected()==true){
            m_levelPartitionLabel.setEnabled(true);
            m_hierarchyPartitionLabel.setEnabled(true);
            m_levelPartitionComboBox.setEnabled(true);
            m_hierarchyPartitionComboBox.setEnabled(true);
        }else{
            m_levelPartitionLabel.setEnabled(false);
            m_hierarchyPartitionLabel.setEnabled(false);
            m_levelPartitionComboBox.setEnabled(false);
            m_hierarchyPartitionComboBox.setEnabled(false);
        }
      } 
      
      if ((olepItem instanceof Model))
      { 
          Model model = (Model)olepItem;
          // The model's dimension is kept so that the dimension combo filled below can preselect
          // it.
          parentOfModel = model.getDimension(); 
      }
    }

    // Fill in the attribute domain combo box
    if ((olepItem instanceof Attribute))
    {       
            Dimension dim = null;
            // The list is rebuilt on each call, then every workspace dimension is added wrapped
            // with its name. The owning dimension is matched by name, not by identity. With no
            // owner, as in create mode, DefaultComboBoxModel has already auto-selected the first
            // dimension added.
            m_attributeDomainModel.removeAllElements();
            Vector dims = aw.getDimensions();
            Iterator iter = dims.iterator();
            while (iter.hasNext())
            {
              dim = (Dimension)iter.next();
              Wrapper w = new Wrapper(dim,dim.getName());
              m_attributeDomainModel.addElement(w);  
              if (attrOwner != null)
              {
                if ((attrOwner.getName().equals(dim.getName())))
                {          
                  m_attributeDomainModel.setSelectedItem(w);
                }
              }
            }
    }

    // The forecast models are not emptied first, so each call appends to whatever they already
    // hold; measures are labelled CUBE.MEASURE by addAllMeasureToComboBoxModel.
    if ((olepItem instanceof ForecastDefinition))
    {
        // Fill in measure in the seasonal measure combo box
        addAllMeasureToComboBoxModel(aw,m_forecastDefnSeasonalMeasureModel);

        // Fill in measure in the semi-seasonal measure combo box
        addAllMeasureToComboBoxModel(aw,m_forecastDefnSemiSeasonalMeasureModel);  
        // Fill in time dimensions in the time dimension combo box
        Dimension dim = null;
        Vector dims = aw.getDimensions();
        Iterator iter = dims.iterator();
        while (iter.hasNext())
        {
          dim = (Dimension)iter.next();
          // Only dimensions flagged as time dimensions are offered as the forecast's time
          // dimension.
          if (dim.isTime())
          {
            Wrapper w = new Wrapper(dim,dim.getName());
            m_forecastDefnTimeDimensionModel.addElement(w);                
          }
        }
    } 
    
    if ((olepItem instanceof AllocationSolve))
    { 
        // The base, source and target combos each get the full list of measures across all cubes,
        // not just the measures of one cube.
        addAllMeasureToComboBoxModel(aw,m_allocationSolveBaseMeasureModel); 
        // Fill in measure in the source measure combo box
        addAllMeasureToComboBoxModel(aw,m_allocationSolveSourceMeasureModel); 

        // Fill in measure in the target measure combo box
        addAllMeasureToComboBoxModel(aw,m_allocationSolveTargetMeasureModel);  

    }

    if ((olepItem instanceof ForecastSolve))
    {
        // Fill in measure in the source measure combo box
        addAllMeasureToComboBoxModel(aw,m_forecastSolveSourceMeasureModel);  
        // Fill in measure in the target measure combo box
        addAllMeasureToComboBoxModel(aw,m_forecastSolveTargetMeasureModel);  
    }
    if ((olepItem instanceof AggregationSolve))
    {
        // Fill in measure in the source measure combo box and the target measure list
        addAllMeasureToComboBoxModel(aw,m_aggregationSolveSourceMeasureModel); 
        // The targets go into a JList model, whose default selection mode allows several measures
        // to be picked, while the source stays a single-choice combo.
        addAllMeasureToListModel(aw,m_aggregationSolveTargetMeasureModel); 
    }
    // Only plain measures get the aggregate section: a None entry wrapping null, which is
    // auto-selected as the first element added, followed by every measure as a source choice.
    if ((olepItem instanceof Measure) &&  !((olepItem instanceof DerivedMeasure))  && !((olepItem instanceof OlapMeasure)))
    {
        Wrapper w = new Wrapper(null,"None");
        m_measureAggregateFromDefnModel.addElement(w); 
        addAllMeasureToComboBoxModel(aw,m_measureAggregateSourceMeasureModel);
    }
    if ((olepItem instanceof Cube))
    {
        // Runs after the edit block so that the hierarchy and level captured there are available;
        // in create mode both are null and None stays selected.
        addPartitionHierarchyAndLevels(aw,(Cube)olepItem, hier, level,aggDefn);
    }   
    if ((olepItem instanceof Model))
    {
        Dimension dim = null;
        Model model = (Model)olepItem;
        // The combo is rebuilt on each call: None first, which DefaultComboBoxModel auto-selects,
        // then every dimension. The model's own dimension, matched by name, replaces that
        // selection.
        m_modelDimensionModel.removeAllElements();
        Wrapper w = new Wrapper(null,"None");
        m_modelDimensionModel.addElement(w);
        Vector dims = aw.getDimensions();
        Iterator iter = dims.iterator();
        while (iter.hasNext())
        {
          dim = (Dimension)iter.next();
          w = new Wrapper(dim,dim.getName());
          m_modelDimensionModel.addElement(w);  
          if (parentOfModel != null)
          {
            if ((parentOfModel.getName().equals(dim.getName())))
            {          
              m_modelDimensionModel.setSelectedItem(w);
            }
          }
        }
    }    
  } // end initialiseFieldsFast
 
  /**
   * Validates the name entered in the dialog
   *
   * @param dObject The data object being edited
   **/
  public ValidationError validateFields(DataObject dObject)
  {
    // Checks the name held by the data object, not the text field, in three steps. Each later step
    // runs only while errorMessage is still null, so the first failure wins; for example, an empty
    // name stops at the NO_NAME key before isNameValid or isDuplicate run.
    ModelDO modelDataObj = (ModelDO)dObject;
    String errorMessage = null;
    RestrictedTextField errorField = null;

    if (modelDataObj.getName().length() == 0)
    {
      errorMessage = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
      errorField = m_nameTextField;
    }

    if ((errorMessage == null) && (!AwDataObject.isNameValid(modelDataObj.getName())))
    {
      errorMessage = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.INVALID_NAME";
      errorField = m_nameTextField;
    }

    if ((errorMessage == null) && (modelDataObj.isDuplicate()))
    {
      // Unlike the two resource keys above, this message is literal text.
      errorMessage = "Duplicate Name";
      errorField = m_nameTextField;
    }

    ValidationError validationError = null;
    if (errorMessage != null)
    {
      // The error carries this panel and the name field as its source; null is returned when all
      // three checks pass.
      validationError = new ValidationError(errorMessage, null, this, errorField, null);
    }

    return validationError;
  }

  /**
   * After user is happy with the dialog settings, the changes 
   * made in the dialog must be aplied to the objects
   *
   * @param dObject The dialog editing the changes
   **/
  public void populateDataObject(DataObject dObject)
  {

    ModelDO modelDataObj = (ModelDO)dObject; 

    if (isEdit())
    {
        // In edit mode the deferred-alter flag is set before any of the setters below run.
        modelDataObj.setDeferredAlter(true);
    }

    // All four names are copied from the fields on every call, in both modes; in create mode they
    // may still hold the seeded prefixes followed by the typed name.
    modelDataObj.setName(m_nameTextField.getText());
    modelDataObj.setLongName(m_longNameTextField.getText());
    modelDataObj.setShortName(m_shortNameTextField.getText());
    modelDataObj.setPluralName(m_pluralNameTextField.getText());

    BaseObject olepItem = modelDataObj.getBaseObject();
    if ((olepItem instanceof Attribute))
    {
        Attribute attr = (Attribute)olepItem;
        String selected = (String)m_attributeClassificationModel.getSelectedItem();
        attr.setClassification(selected);
        // Only one storage form is written and the other is cleared. With the data-type radio, the
        // chosen type is set and the domain nulled; with the domain radio, the selected dimension
        // is set and the data type nulled.
        if (!m_attributeDimensionDomainRadioButton.isSelected())
        {
            String selectedType = (String)m_attributeDataTypeModel.getSelectedItem();
            attr.setDataType(selectedType);
            attr.setDimensionDomain(null);
        }
        else 
        {
            // The domain combo holds Wrapper entries built in initialiseFieldsFast, so the
            // selection is unwrapped to get the Dimension.
            Wrapper selectedDim = (Wrapper)m_attributeDomainModel.getSelectedItem(); 
            attr.setDimensionDomain((Dimension)selectedDim.getObject());
            attr.setDataType(null); 
        }
    }
    if ((olepItem instanceof Hierarchy))
    {         
         Hierarchy hier = (Hierarchy)olepItem;
         
         if (m_hiearchyDefaultCheckBox.getModel().isSelected())
         {
             hier.setIsDefault(true);
         }
         else
         {
             hier.setIsDefault(false);
         }
         
    }
    if ((olepItem instanceof Dimension))
    {
        Dimension dim = (Dimension)olepItem;
        if (m_dimensionTimeRadioButton.getModel().isSelected())
        {
            dim.setIsTime(true);
        }
        else
        {
          dim.setIsTime(false);
        }

        // The Unique Members box, which is loaded from getUseNativeKey, is written back through
        // setIsNativeKeyUnique.
        if (m_dimensionUniqueCheckBox.getModel().isSelected())
        {
            dim.setIsNativeKeyUnique(true);
        }
        else
        {
            dim.setIsNativeKeyUnique(false);
        } 
        // Only a newly created time dimension gets two attributes: TIME_SPAN with TEXT data and
        // END_DATE with DATE data, each classified under its own name. Switching an existing
        // dimension to Time adds neither, because isCreate is false then.
        if (dim.isTime() && isCreate())
        {
            Attribute timeSpan = dim.createAttribute();
            timeSpan.setName("TIME_SPAN");
            timeSpan.setDataType("TEXT");
            timeSpan.setClassification("TIME_SPAN");
            Attribute endDate = dim.createAttribute();
            endDate.setName("END_DATE");
            endDate.setDataType("DATE");
            endDate.setClassification("END_DATE");
        }
    }
    if ((olepItem instanceof Measure))
    {
        // Derived and OLAP measures each write back their one field; a plain measure writes
        // nothing in this section.
        if ((olepItem instanceof DerivedMeasure)){
            DerivedMeasure derivedMeasure = (DerivedMeasure)olepItem; 
            derivedMeasure.setExpressionText(m_derivedMeasureExpressionTextField.getText());
        } 
        if ((olepItem instanceof OlapMeasure)){
            OlapMeasure olapMeasure = (OlapMeasure)olepItem;
            olapMeasure.setOlapOperator((String)m_olapMeasureOperatorModel.getSelectedItem());
        }
        // nothing is stored for normal measures
    }
    if ( (olepItem instanceof Cube))
    {
        Cube cube = (Cube)olepItem;  
        // Both partition combos hold Wrapper entries, and the None entry wraps null, so choosing
        // None yields a null level or hierarchy.
        Wrapper olepLevelItem = (Wrapper)m_levelPartitionModel.getSelectedItem();
        Wrapper olepHierarchyItem = (Wrapper)m_hierarchyPartitionModel.getSelectedItem();
        // The level is unwrapped before the partition test, so it is read whether or not
        // partitioning is ticked.
        Level hiLevel = (Level)olepLevelItem.getObject();  
       
        // When Partition is unticked, both partition references are cleared and the labels are
        // greyed. When it is ticked, the level and hierarchy are set from the combos and the
        // global-index flag is written; that flag is written only in this branch.
        if (m_partitionCheckBox.getModel().isSelected()==false){
            cube.setPartitionHierarchy(null);
            cube.setPartitionLevel(null); 
            m_levelPartitionLabel.setEnabled(false);
            m_hierarchyPartitionLabel.setEnabled(false);
        }else{ 
            m_levelPartitionLabel.setEnabled(true);
            m_hierarchyPartitionLabel.setEnabled(true);
            cube.setPartitionLevel(hiLevel);
            cube.setPartitionHierarchy((Hierarchy)olepHierarchyItem.getObject());
            if (m_useGlobalIndexCheckBox.getModel().isSelected())
                cube.setUseGlobalIndex(Boolean.TRUE); 
            else
                cube.setUseGlobalIndex(Boolean.FALSE); 
        }
        // On create, the cube's default aggregation definition, if there is one, is named after
        // the cube; for example, cube SALES gives DefaultAggDefnSALES with the long name
        // DefaultAggDefn for SALES.
        if (isCreate())
        {
            AggregationDefinition ad = cube.getDefaultAggregationDefinition();
            if (ad!=null) 
            {
                ad.setName("DefaultAggDefn"+ cube.getName());
                ad.setLongName("DefaultAggDefn for "+ cube.getName()); 
            }
        }
    }
  }



  /**
   * Enable/disable UI elements
   */
  public void enableFields()
  {
    // The create test has an empty body, so this method changes no field in either mode.
    if (isCreate())
    {
    }
  }

  /**
   * Add listeners to UI elements 
   */
  public void registerFieldListeners()
  {
    // Fires for each character typed into the name field and, outside edit mode, echoes it into
    // the three natural-language names. The plural name keeps a trailing s: an empty plural field
    // given A becomes As, then B strips the last character and gives ABs.
    KeyAdapter adapter1 = new KeyAdapter()
    {
      // User has added a key, update the natural language names
      public void keyTyped(java.awt.event.KeyEvent e)
      {
        if (!isEdit())
        {
          String longN = m_longNameTextField.getText();
          String shortN = m_shortNameTextField.getText();
          String pluralN = m_pluralNameTextField.getText();

          m_longNameTextField.setText(longN + e.getKeyChar());
          m_shortNameTextField.setText(shortN + e.getKeyChar());
          if (m_pluralNameTextField.getText().length() != 0)
          {
            // substring drops the s appended on the previous keystroke; the length check above
            // keeps this from running on an empty field, where length minus one would be negative.
            String base = pluralN.substring(0,pluralN.length()-1);
            m_pluralNameTextField.setText(base + e.getKeyChar() +"s" );
          }
          else
          {
            m_pluralNameTextField.setText(e.getKeyChar() +"s" );
          }

        }
      }
    };

    // When user starts to type to the name text field,
    // update the remaining text fields (when not an edit)
    m_nameTextField.addKeyListener(adapter1);

    // Add listeners to the remaining text fields
    m_longNameTextField.addKeyListener(this);
    // The panel, which inherits KeyListener from PropertyPanel, receives the key events of the
    // remaining text fields.
    m_shortNameTextField.addKeyListener(this);
    m_pluralNameTextField.addKeyListener(this);
    if (m_derivedMeasureExpressionTextField != null)
      m_derivedMeasureExpressionTextField.addKeyListener(this);
  }

  /**
   * removeCustomUI 
   */
  public void removeCustomUI()
  {
    // remove id
    c.gridy = m_origgridy;
    // gridy is first reset to m_origgridy, the plural-name row 3, so every later row is counted
    // from there. The ID widgets are removed and, in edit mode only, put back as label and
    // read-only field on row 4. Every type-specific group is then hidden and removed;
    // addHierarchyUI also re-adds its checkbox, hidden, one row lower.
    m_namePanel.remove(m_idLabel);
    m_namePanel.remove(m_idTextField);
    if (isEdit())
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_idLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_idTextField,c);
    }
    // attributes
    addAttributeUI(false);

    // hierarchy
    addHierarchyUI(false);

    // dimension
    addDimensionUI(false);

    // normal measures
    addMeasureUI(false);

    // cube
    addCubeUI(false);

    // derived measures
    addDerivedMeasureUI(false);

    // olap measures
    addOlapMeasureUI(false);

    //AggregationDefinition
    addAggregationDefnUI(false);

    // AllocationSolves
    addAllocationSolveUI(false);

    // forecast definitions
    addForecastDefnUI(false);

    // AggregationSolves
    addAggregationSolveUI(false);

    // ForecastSolves
    addForecastSolveUI(false);

    // Model
    addModelUI(false);
  }

  private final static String ICON_FILENAME = "dimensionLarge.gif";

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // The following take care of removing any UI elements that are not required by the selected
  // dataobject for the selected create or edit operation
  ///////////////////////////////////////////////////////////////////////////////////////////////
  public void addAttributeUI(boolean add)
  {
    // With add false, the eight widgets are hidden and removed and gridy is untouched. With add
    // true, they are appended as five rows: classification, data-type radio, data type, domain
    // radio and domain combo, leaving gridy five higher.
    m_attributeDataTypeRadioButton.setVisible(add);
    m_attributeDimensionDomainRadioButton.setVisible(add);
    m_attributeDomainLabel.setVisible(add);
    m_attributeDomainComboBox.setVisible(add);
    m_attributeDataTypeLabel.setVisible(add);
    m_attributeDataTypeComboBox.setVisible(add);
    m_attributeClassificationLabel.setVisible(add);
    m_attributeClassificationComboBox.setVisible(add);
    if (!add)
    {
        m_namePanel.remove(m_attributeDataTypeRadioButton);
        m_namePanel.remove(m_attributeDimensionDomainRadioButton);
        m_namePanel.remove(m_attributeDomainLabel);
        m_namePanel.remove(m_attributeDomainComboBox);
        m_namePanel.remove(m_attributeDataTypeLabel);
        m_namePanel.remove(m_attributeDataTypeComboBox);
        m_namePanel.remove(m_attributeClassificationLabel);
        m_namePanel.remove(m_attributeClassificationComboBox);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_attributeClassificationLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_attributeClassificationComboBox,c);
        c.gridy++;
        c.weightx = 1.0;
        c.insets = new Insets(5,5,5,5);
        // The radio rows span both columns; gridwidth goes back to 1 right after, so later rows
        // keep one label cell and one field cell.
        c.gridwidth = 2;
        m_namePanel.add(m_attributeDataTypeRadioButton,c);
        c.gridwidth = 1;
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_attributeDataTypeLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_attributeDataTypeComboBox,c);
        c.gridy++;
        c.weightx = 1.0;
        c.insets = new Insets(5,5,5,5);
        c.gridwidth = 2;
        m_namePanel.add(m_attributeDimensionDomainRadioButton,c);
        c.gridwidth = 1;
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_attributeDomainLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_attributeDomainComboBox,c);
    }
  }

  public void addOlapMeasureUI(boolean add)
  {
    // Adds a single row holding the operator label and combo; both cells get weightx 0.2.
    m_olapMeasureOperatorLabel.setVisible(add);
    m_olapMeasureOperatorComboBox.setVisible(add);
    if (!add)
    {
        m_namePanel.remove(m_olapMeasureOperatorLabel);
        m_namePanel.remove(m_olapMeasureOperatorComboBox);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_olapMeasureOperatorLabel,c);
        c.weightx = .2;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_olapMeasureOperatorComboBox,c);
        
    }
    
  }
  
   public void addDerivedMeasureUI(boolean add)
  {
    // Hides or shows the expression label and field; with add true they share one row.
    m_derivedMeasureExpressionLabel.setVisible(add);
    m_derivedMeasureExpressionTextField.setVisible(add);
    
    if (!add)
    {
        m_namePanel.remove(m_derivedMeasureExpressionLabel);
        m_namePanel.remove(m_derivedMeasureExpressionTextField);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_derivedMeasureExpressionLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_derivedMeasureExpressionTextField,c);
        // gridy advances once more after the expression row, leaving one empty row index before
        // the next group; the weight and inset assignments after the bump only leave c in the
        // field-cell state.
        c.gridy++; 
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
    }
  }
   
   public void addHierarchyUI(boolean add)
  {
    // The checkbox is removed only when add is false, but both paths then add it on the next row.
    // It therefore stays in m_namePanel, gridy always advances by one, and add decides only its
    // visibility.
    m_hiearchyDefaultCheckBox.setVisible(add);
    if (!add)
    {
        m_namePanel.remove(m_hiearchyDefaultCheckBox);      
    }
    c.gridy++;
    c.weightx = 1;
    c.insets = new Insets(5,5,5,5);
    m_namePanel.add(m_hiearchyDefaultCheckBox,c);    
  }
  
  public void addDimensionUI(boolean add)
  {
    // m_dimensionTypePanel holds the Normal and Time radios, so removing the panel takes them off
    // m_namePanel as well. With add true, three rows are used: type, Unique Members and Is
    // Measure. gridy is then advanced once more and gridwidth ends at 1.
    m_dimensionTypePanel.setVisible(add);
    m_dimensionTypeLabel.setVisible(add);
    m_dimensionNormalRadioButton.setVisible(add);
    m_dimensionTimeRadioButton.setVisible(add); 
    m_dimensionUniqueCheckBox.setVisible(add); 
    m_dimensionActAsMeasureCheckBox.setVisible(add); 
    
    if (!add)
    {
        m_namePanel.remove(m_dimensionTypeLabel);
        m_namePanel.remove(m_dimensionTypePanel);
        m_namePanel.remove(m_dimensionUniqueCheckBox);  
        m_namePanel.remove(m_dimensionActAsMeasureCheckBox);  
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_dimensionTypeLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_dimensionTypePanel,c);
        c.gridy++;
        c.weightx = 1;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_dimensionUniqueCheckBox,c);
        c.gridy++;
        c.weightx = 1;
        m_namePanel.add(m_dimensionActAsMeasureCheckBox,c);
        c.gridy++;
        c.weightx = 1;
        c.gridwidth = 2;
        c.insets = new Insets(5,5,5,5);
        c.gridwidth = 1;
    }
  }

  public void addMeasureUI(boolean add)
  {
    // Adds three rows: data type, the Auto Solve checkbox, and the aggregate-definition override
    // combo, which initialiseFieldsFast starts with a None entry.
    m_measureDataTypeLabel.setVisible(add);
    m_measureDataTypeComboBox.setVisible(add);
    m_measureAggregateFromDefnLabel.setVisible(add);
    m_measureAggregateFromDefnComboBox.setVisible(add);
    m_measureAutoSolveCheckBox.setVisible(add);
    if (!add)
    {
        m_namePanel.remove(m_measureDataTypeLabel);
        m_namePanel.remove(m_measureDataTypeComboBox);
        m_namePanel.remove(m_measureAggregateFromDefnLabel);
        m_namePanel.remove(m_measureAggregateFromDefnComboBox);
        m_namePanel.remove(m_measureAutoSolveCheckBox);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_measureDataTypeLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_measureDataTypeComboBox,c);
        c.gridy++;
        c.weightx = 1;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_measureAutoSolveCheckBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_measureAggregateFromDefnLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_measureAggregateFromDefnComboBox,c);
    }
  }
  
  public void addMeasureAndCubeUI(boolean add){
      // Places the sparse box and the partition pane on two rows, with the pane spanning both
      // columns. These are the same component objects that addCubeUI uses, and a Swing component
      // has one parent, so adding them here moves them.
      m_sparseCheckBox.setVisible(add);
      m_partitionTitledPane.setVisible(add);
      m_partitionCheckBox.setVisible(add);
      m_levelPartitionLabel.setVisible(add);
      m_levelPartitionComboBox.setVisible(add);
      m_hierarchyPartitionLabel.setVisible(add);
      m_hierarchyPartitionComboBox.setVisible(add);
      m_useGlobalIndexCheckBox.setVisible(add);
      
      
      if (!add)
      {
        m_namePanel.remove(m_sparseCheckBox);
        m_namePanel.remove(m_useGlobalIndexCheckBox);
        m_namePanel.remove(m_partitionTitledPane);
      }
      else 
      {                                
        c.gridy++;
        c.weightx = 1;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_sparseCheckBox,c);
        c.gridy++;
        c.weightx = 1;
        c.gridwidth = 2;
        m_namePanel.add(m_partitionTitledPane,c); 
        c.gridwidth = 1; 
      }
  }
  
  public void addCubeUI(boolean add)
  {
    // Removing m_partitionTitledPane also removes the Partition checkbox, both partition combos
    // and the global-index box, which live inside it. With add true, four rows follow: cube data
    // type, default aggregation definition, Auto Solve, and the partition pane across both
    // columns.
    m_cubeDefaultAggregationDefnLabel.setVisible(add);
    m_cubeDefaultAggregationDefnComboBox.setVisible(add); 
    m_cubeAutoSolveCheckBox.setVisible(add);  
    m_sparseCheckBox.setVisible(add);
    m_partitionTitledPane.setVisible(add);
    m_partitionCheckBox.setVisible(add);
    m_levelPartitionLabel.setVisible(add);
    m_levelPartitionComboBox.setVisible(add);
    m_hierarchyPartitionLabel.setVisible(add);
    m_hierarchyPartitionComboBox.setVisible(add);
    m_useGlobalIndexCheckBox.setVisible(add);
    m_cubeDataTypeLabel.setVisible(add);
    m_cubeDataTypeComboBox.setVisible(add);
    
    if (!add)
    {
        m_namePanel.remove(m_cubeDefaultAggregationDefnLabel);
        m_namePanel.remove(m_cubeDefaultAggregationDefnComboBox);
        m_namePanel.remove(m_cubeAutoSolveCheckBox);
        m_namePanel.remove(m_sparseCheckBox);
        m_namePanel.remove(m_partitionTitledPane);
        m_namePanel.remove(m_cubeDataTypeLabel);
        m_namePanel.remove(m_cubeDataTypeComboBox);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_cubeDataTypeLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_cubeDataTypeComboBox,c);                                                   
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_cubeDefaultAggregationDefnLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_cubeDefaultAggregationDefnComboBox,c);
        c.gridy++;
        c.weightx = 1;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_cubeAutoSolveCheckBox,c);  
        c.gridy++;
        c.weightx = 1;
        c.gridwidth = 2;
        m_namePanel.add(m_partitionTitledPane,c); 
        c.gridwidth = 1; 
    }
  }
  
  public void addAggregationDefnUI(boolean add)
  {
    // Hides or shows two label-and-text-field rows, one for the cache store setting and one for
    // the cache NA setting.
    m_aggregationDefnCacheStoreLabel.setVisible(add);
    m_aggregationDefnCacheStoreTextField.setVisible(add);
    m_aggregationDefnCacheNaLabel.setVisible(add);
    m_aggregationDefnCacheNaTextField.setVisible(add);
    if (!add)
    {
        m_namePanel.remove(m_aggregationDefnCacheStoreLabel);
        m_namePanel.remove(m_aggregationDefnCacheStoreTextField);
        m_namePanel.remove(m_aggregationDefnCacheNaLabel);
        m_namePanel.remove(m_aggregationDefnCacheNaTextField);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationDefnCacheStoreLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggregationDefnCacheStoreTextField,c); 

        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationDefnCacheNaLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggregationDefnCacheNaTextField,c); 
    }
  }

   public void addAllocationSolveUI(boolean add)
  {
    // Adds five rows: definition, base, source and target measures, then solve order. The order
    // label sets no insets of its own and keeps the 5,10,5,5 insets left by the target combo.
    m_allocationSolveSetDefnLabel.setVisible(add);
    m_allocationSolveSetDefnComboBox.setVisible(add);
    m_allocationSolveBaseMeasureLabel.setVisible(add);
    m_allocationSolveBaseMeasureComboBox.setVisible(add);
    m_allocationSolveSourceMeasureLabel.setVisible(add);
    m_allocationSolveSourceMeasureComboBox.setVisible(add);
    m_allocationSolveTargetMeasureLabel.setVisible(add);
    m_allocationSolveTargetMeasureComboBox.setVisible(add);
    m_allocationSolveOrderLabel.setVisible(add);
    m_allocationSolveOrderTextField.setVisible(add); 
    
    if (!add)
    {
        m_namePanel.remove(m_allocationSolveSetDefnLabel);
        m_namePanel.remove(m_allocationSolveSetDefnComboBox);
        m_namePanel.remove(m_allocationSolveBaseMeasureLabel);
        m_namePanel.remove(m_allocationSolveBaseMeasureComboBox);
        m_namePanel.remove(m_allocationSolveSourceMeasureLabel);
        m_namePanel.remove(m_allocationSolveSourceMeasureComboBox);
        m_namePanel.remove(m_allocationSolveTargetMeasureLabel);
        m_namePanel.remove(m_allocationSolveTargetMeasureComboBox);
        m_namePanel.remove(m_allocationSolveOrderLabel);
        m_namePanel.remove(m_allocationSolveOrderTextField); 
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_allocationSolveSetDefnLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_allocationSolveSetDefnComboBox,c);

        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_allocationSolveBaseMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_allocationSolveBaseMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_allocationSolveSourceMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_allocationSolveSourceMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_allocationSolveTargetMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_allocationSolveTargetMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        m_namePanel.add(m_allocationSolveOrderLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_allocationSolveOrderTextField,c);
    }
  }

  public void addForecastDefnUI(boolean add)
  { 
    m_forecastDefnTimeDimensionLabel.setVisible(add);
    m_forecastDefnTimeDimensionComboBox.setVisible(add);
    m_forecastDefnSeasonalMeasureLabel.setVisible(add);
    m_forecastDefnSeasonalMeasureComboBox.setVisible(add);
    m_forecastDefnSemiSeasonalMeasureLabel.setVisible(add);
    m_forecastDefnSemiSeasonalMeasureComboBox.setVisible(add); 
    
    if (!add)
    {
        m_namePanel.remove(m_forecastDefnTimeDimensionLabel);
        m_namePanel.remove(m_forecastDefnTimeDimensionComboBox);
        m_namePanel.remove(m_forecastDefnSeasonalMeasureLabel);
        m_namePanel.remove(m_forecastDefnSeasonalMeasureComboBox);
        m_namePanel.remove(m_forecastDefnSemiSeasonalMeasureLabel);
        m_namePanel.remove(m_forecastDefnSemiSeasonalMeasureComboBox); 
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_forecastDefnTimeDimensionLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastDefnTimeDimensionComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_forecastDefnSeasonalMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastDefnSeasonalMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_forecastDefnSemiSeasonalMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastDefnSemiSeasonalMeasureComboBox,c);
    }
  }

  public void addForecastSolveUI(boolean add)
  {
    //Add Forecast Solves attributes

    m_forecastSolveSetDefinitionLabel.setVisible(add);
    // Hides or shows the four forecast-solve rows: definition, source measure, target measure and
    // solve order.
    m_forecastSolveSetDefinitionComboBox.setVisible(add);
    m_forecastSolveSourceMeasureLabel.setVisible(add);
    m_forecastSolveSourceMeasureComboBox.setVisible(add);
    m_forecastSolveTargetMeasureLabel.setVisible(add);
    m_forecastSolveTargetMeasureComboBox.setVisible(add);
    m_forecastSolveOrderLabel.setVisible(add); 
    m_forecastSolveOrderTextField.setVisible(add); 

    if (!add)
    {
        m_namePanel.remove(m_forecastSolveSetDefinitionLabel);
        m_namePanel.remove(m_forecastSolveSetDefinitionComboBox);
        m_namePanel.remove(m_forecastSolveSourceMeasureLabel);
        m_namePanel.remove(m_forecastSolveSourceMeasureComboBox);
        m_namePanel.remove(m_forecastSolveTargetMeasureLabel);
        m_namePanel.remove(m_forecastSolveTargetMeasureComboBox);
        m_namePanel.remove(m_forecastSolveOrderLabel);
        m_namePanel.remove(m_forecastSolveOrderTextField);
    }
    else
    { 
        // Some cells inherit settings from the cell before them: the definition label keeps
        // whatever insets earlier rows left, and the source label keeps weightx 1.0 because only
        // its insets are reset.
        c.gridy++;
        c.weightx = .2;
        m_namePanel.add(m_forecastSolveSetDefinitionLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastSolveSetDefinitionComboBox,c);
        c.gridy++;
        // reset constraints
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_forecastSolveSourceMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastSolveSourceMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        m_namePanel.add(m_forecastSolveTargetMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastSolveTargetMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        m_namePanel.add(m_forecastSolveOrderLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_forecastSolveOrderTextField,c);
    }
  }

  public void addAggregationSolveUI(boolean add)
  { 
    // The target list sits inside a scroll pane, so the pane, not the JList, is added to and
    // removed from m_namePanel; the list itself is only hidden. With add true there are four rows:
    // definition, source, target list and solve order.
    m_aggregationSolveSetDefinitionLabel.setVisible(add);
    m_aggregationSolveSetDefinitionComboBox.setVisible(add);
    m_aggregationSolveSourceMeasureLabel.setVisible(add);
    m_aggregationSolveSourceMeasureComboBox.setVisible(add);
    m_aggregationSolveTargetMeasureLabel.setVisible(add);
    m_aggregationSolveTargetMeasureListBox.setVisible(add);
    m_aggreationSolveTargetMeasureScrollPane.setVisible(add); 
    m_aggregationSolveOrderLabel.setVisible(add);
    m_aggregationSolveOrderTextField.setVisible(add);
    
    if (!add)
    {
        m_namePanel.remove(m_aggregationSolveSetDefinitionLabel);
        m_namePanel.remove(m_aggregationSolveSetDefinitionComboBox);
        m_namePanel.remove(m_aggregationSolveSourceMeasureLabel);
        m_namePanel.remove(m_aggregationSolveSourceMeasureComboBox);
        m_namePanel.remove(m_aggregationSolveTargetMeasureLabel);
        m_namePanel.remove(m_aggreationSolveTargetMeasureScrollPane);
        m_namePanel.remove(m_aggregationSolveOrderLabel);
        m_namePanel.remove(m_aggregationSolveOrderTextField);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationSolveSetDefinitionLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggregationSolveSetDefinitionComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationSolveSourceMeasureLabel,c);
        c.weightx = 1.0; 
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggregationSolveSourceMeasureComboBox,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationSolveTargetMeasureLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggreationSolveTargetMeasureScrollPane,c);
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_aggregationSolveOrderLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_aggregationSolveOrderTextField,c); 
    }
  }   
  
  public void addModelUI(boolean add)
  {
    // Adds one row with the dimension combo, which initialiseFieldsFast fills with None followed
    // by every workspace dimension.
    m_modelDimensionLabel.setVisible(add);
    m_modelDimensionComboBox.setVisible(add); 
    
    if (!add)
    {
        m_namePanel.remove(m_modelDimensionLabel);
        m_namePanel.remove(m_modelDimensionComboBox);
    }
    else 
    {
        c.gridy++;
        c.weightx = .2;
        c.insets = new Insets(5,5,5,5);
        m_namePanel.add(m_modelDimensionLabel,c);
        c.weightx = 1.0;
        c.insets = new Insets(5,10,5,5);
        m_namePanel.add(m_modelDimensionComboBox,c); 
    }
  }  

  //////////////////////////////////
  // Ui element variables
  //////////////////////////////////

  private JPanel m_namePanel = new JPanel();

  // Name gui elements
  private RestrictedTextField m_nameTextField = new RestrictedTextField();
  /**
   * The long, short and plural name fields are created in jbInit; in create mode the name field's
   * key listener writes into all three.
   */
  private RestrictedTextField m_longNameTextField;
  private RestrictedTextField m_shortNameTextField;
  private RestrictedTextField m_pluralNameTextField;
  private JLabel m_idLabel = new JLabel("ID");
  /**
   * Shows the base object's ID. jbInit makes the field non-editable, and removeCustomUI places it
   * only in edit mode.
   */
  private RestrictedTextField m_idTextField;

  // Hierarchy gui elements
  private JCheckBox m_hiearchyDefaultCheckBox;

  // Derived Measure gui elements
  private JLabel m_derivedMeasureExpressionLabel;
  private JTextField m_derivedMeasureExpressionTextField;
  private JLabel m_derivedMeasureOperaterLabel;
  private JTextField m_derivedMeasureOperatorTextField;



  // Dimension gui elements
  private JPanel m_dimensionTypePanel;
  private JLabel m_dimensionTypeLabel;
  private JRadioButton m_dimensionNormalRadioButton;
  private JRadioButton m_dimensionTimeRadioButton; 
  private JLabel m_dimensionUniqueLabel;
  private JCheckBox m_dimensionUniqueCheckBox;
  private JCheckBox m_dimensionActAsMeasureCheckBox;

  // Cube gui elements
  private TitledPane m_partitionTitledPane; 
  private JCheckBox m_partitionCheckBox;
  private JLabel m_levelPartitionLabel;
  private JComboBox m_levelPartitionComboBox;
  private JLabel m_hierarchyPartitionLabel;
  private JComboBox m_hierarchyPartitionComboBox;
  /**
   * Both partition models hold Wrapper entries that start with one shared None wrapper around
   * null; the level model is refilled whenever the hierarchy combo fires.
   */
  private DefaultComboBoxModel m_levelPartitionModel;
  private DefaultComboBoxModel m_hierarchyPartitionModel;  
  private JCheckBox m_sparseCheckBox;
  private JCheckBox m_useGlobalIndexCheckBox; 
  private JLabel m_cubeDefaultAggregationDefnLabel;
  private DefaultComboBoxModel m_cubeDefaultAggregationDefnModel;
  private JComboBox m_cubeDefaultAggregationDefnComboBox;
  private JCheckBox m_cubeAutoSolveCheckBox;
  private JLabel m_cubeDataTypeLabel;
  /**
   * Offers TEXT and DECIMAL; the combo is enabled only while Ultra Sparse is ticked.
   */
  private DefaultComboBoxModel m_cubeDataTypeModel;
  private JComboBox m_cubeDataTypeComboBox;
    
  // Measure gui elements  
  private TitledPane m_measureAggregateFromTitledPane;
  private JCheckBox m_measureAggregateFromCheckBox;
  private JLabel  m_measureAggregateFromDefnLabel;
  private DefaultComboBoxModel m_measureAggregateFromDefnModel;
  private JComboBox m_measureAggregateFromDefnComboBox;
  private JLabel m_measureAggregateSourceMeasureLabel;
  private DefaultComboBoxModel m_measureAggregateSourceMeasureModel;
  private JComboBox m_measureAggregateSourceMeasureComboBox;
  private JLabel m_measureDataTypeLabel;
  private DefaultComboBoxModel m_measureDataTypeModel;
  private JComboBox m_measureDataTypeComboBox;
  private JCheckBox m_measureForceCalcCheckBox; 
  private JCheckBox m_measureForceOrderCheckBox;
  private JLabel m_measureAutoSolveLabel;
  private JTextField m_measureAutoSolveTextField;
  private JCheckBox m_measureAutoSolveCheckBox;

  // olap measure gui elements
  private JLabel m_olapMeasureOperatorLabel;
  private DefaultComboBoxModel m_olapMeasureOperatorModel;
  private JComboBox m_olapMeasureOperatorComboBox;

  // Attribute gui elements
  private JRadioButton m_attributeDataTypeRadioButton;
  private JRadioButton m_attributeDimensionDomainRadioButton;
  private JLabel m_attributeDomainLabel;
  private DefaultComboBoxModel m_attributeDomainModel;
  private JComboBox m_attributeDomainComboBox;
  private JLabel m_attributeDataTypeLabel;
  private DefaultComboBoxModel m_attributeDataTypeModel;
  private JComboBox m_attributeDataTypeComboBox;
  private JLabel m_attributeClassificationLabel;
  private DefaultComboBoxModel m_attributeClassificationModel;
  private JComboBox m_attributeClassificationComboBox;

  // Aggregation Definition gui elements
  private JLabel m_aggregationDefnCacheStoreLabel;
  private JTextField m_aggregationDefnCacheStoreTextField;
  private JLabel m_aggregationDefnCacheNaLabel;
  private JTextField m_aggregationDefnCacheNaTextField;

  // Forecast Solve gui elements
  private JLabel m_forecastSolveSetDefinitionLabel;
  private DefaultComboBoxModel m_forecastSolveSetDefinitionModel;
  private JComboBox m_forecastSolveSetDefinitionComboBox;
  private JLabel m_forecastSolveSourceMeasureLabel;
  private DefaultComboBoxModel m_forecastSolveSourceMeasureModel;
  private JComboBox m_forecastSolveSourceMeasureComboBox;
  private JLabel m_forecastSolveTargetMeasureLabel;
  private DefaultComboBoxModel m_forecastSolveTargetMeasureModel;
  private JComboBox m_forecastSolveTargetMeasureComboBox;
  private JLabel m_forecastSolveOrderLabel;
  private JTextField m_forecastSolveOrderTextField;

  // Aggregation Solve gui elements
  private JLabel m_aggregationSolveSetDefinitionLabel;
  private DefaultComboBoxModel m_aggregationSolveSetDefinitionModel;
  private JComboBox m_aggregationSolveSetDefinitionComboBox;
  private JLabel m_aggregationSolveSourceMeasureLabel;
  private DefaultComboBoxModel m_aggregationSolveSourceMeasureModel;
  private JComboBox m_aggregationSolveSourceMeasureComboBox;
  private JLabel m_aggregationSolveTargetMeasureLabel;
  /**
   * List model behind the target-measure JList, filled with Wrapper entries labelled CUBE.MEASURE.
   */
  private DefaultListModel m_aggregationSolveTargetMeasureModel;
  private JList m_aggregationSolveTargetMeasureListBox;
  private EWTScrollPane m_aggreationSolveTargetMeasureScrollPane;
  private JLabel m_aggregationSolveOrderLabel;
  private JTextField m_aggregationSolveOrderTextField;

  // forecast definition gui elements
  private JLabel m_forecastDefnTimeDimensionLabel;
  private DefaultComboBoxModel m_forecastDefnTimeDimensionModel;
  private JComboBox m_forecastDefnTimeDimensionComboBox;
  private JLabel m_forecastDefnSeasonalMeasureLabel;
  private DefaultComboBoxModel m_forecastDefnSeasonalMeasureModel;
  private JComboBox m_forecastDefnSeasonalMeasureComboBox;
  private JLabel m_forecastDefnSemiSeasonalMeasureLabel;
  private DefaultComboBoxModel m_forecastDefnSemiSeasonalMeasureModel;
  private JComboBox m_forecastDefnSemiSeasonalMeasureComboBox;

  // allocation solve gui elements 
  private JLabel m_allocationSolveSetDefnLabel;
  private DefaultComboBoxModel m_allocationSolveSetDefnModel;
  private JComboBox m_allocationSolveSetDefnComboBox;
  private JLabel m_allocationSolveBaseMeasureLabel;
  private DefaultComboBoxModel m_allocationSolveBaseMeasureModel;
  private JComboBox m_allocationSolveBaseMeasureComboBox;
  private JLabel m_allocationSolveSourceMeasureLabel;
  private DefaultComboBoxModel m_allocationSolveSourceMeasureModel;
  private JComboBox m_allocationSolveSourceMeasureComboBox;
  private JLabel m_allocationSolveTargetMeasureLabel;
  private DefaultComboBoxModel m_allocationSolveTargetMeasureModel;
  private JComboBox m_allocationSolveTargetMeasureComboBox;
  private JLabel m_allocationSolveOrderLabel;
  private JTextField m_allocationSolveOrderTextField;

  // model elements 
  private JLabel m_modelDimensionLabel;
  private DefaultComboBoxModel m_modelDimensionModel;
  private JComboBox m_modelDimensionComboBox;

  // layout stuff
  private GridBagConstraints c;
  /**
   * Row index of the plural-name row, 3, recorded at the end of jbInit; removeCustomUI restores
   * c.gridy to it so that type-specific rows start right below the fixed name rows.
   */
  private int m_origgridy;


  /**
   * Populates the combo boxes for partition hierarchy and levels
   */
    private void addPartitionHierarchyAndLevels(AW aw, Cube cube, Hierarchy hier, Level level,AggregationDefinition aggDefn)
    {
      // remove the existing items and add "none"
      m_levelPartitionModel.removeAllElements();
      // Both models are emptied and given the same None wrapper, which DefaultComboBoxModel
      // auto-selects as each model's first element.
      m_hierarchyPartitionModel.removeAllElements();
      Wrapper w = new Wrapper(null,"None");
      m_levelPartitionModel.addElement(w);
      m_hierarchyPartitionModel.addElement(w);

      CubeDimRef cdRef = null;
      Dimension dim = null;
      // The hierarchies of every dimension the cube uses are listed as DIM.HIER; for example,
      // dimension TIME with hierarchy CALENDAR gives TIME.CALENDAR.
      Iterator iter = cube.getCubeDimRefs().iterator();
      while (iter.hasNext())
      {
        cdRef = (CubeDimRef)iter.next();
        dim = cdRef.getDimension();
        Vector hiers = dim.getHierarchies();
        Iterator hiterator = hiers.iterator();
        while (hiterator.hasNext())
        {
            Hierarchy hi = (Hierarchy)hiterator.next();
            w = new Wrapper(hi,dim.getName() +"."+ hi.getName());
            m_hierarchyPartitionModel.addElement(w);

            if (hier != null) 
            {
                // The stored partition hierarchy is matched by ID, ignoring case. Changing the
                // model's selection makes the hierarchy combo fire its action listener, which
                // replaces the level list with that hierarchy's levels.
                if (hier.getId().equalsIgnoreCase(hi.getId()))
                {
                  m_hierarchyPartitionModel.setSelectedItem(w);
                }
            }
        }
      }

      // The default aggregation definition combo is only emptied here; this method adds nothing to
      // it.
      m_cubeDefaultAggregationDefnModel.removeAllElements();
    }
    
    private void addAllMeasureToComboBoxModel(AW aw, DefaultComboBoxModel model)
    {        
            // search for all measures in all cubes 
            Measure measure = null;
            // Every measure of every cube is appended as a Wrapper labelled CUBE.MEASURE, without
            // clearing the model first; for example, measure UNITS in cube SALES shows as
            // SALES.UNITS. An AW with no cubes or measures adds nothing.
            Iterator cubeIter = aw.getCubes().iterator();
            while (cubeIter.hasNext())
            { 
                Cube cube = (Cube)cubeIter.next(); 
                Iterator mIter = cube.getMeasures().iterator();
                while (mIter.hasNext())
                { 
                    measure =(Measure)mIter.next(); 
                    Wrapper w = new Wrapper(measure,cube.getName() +"."+ measure.getName());
                    model.addElement(w);
                }
            }
    }
   private void addAllMeasureToListModel(AW aw, DefaultListModel model)
    {        
            // search for all measures in all cubes 
            Measure measure = null;
            // Same walk as addAllMeasureToComboBoxModel, but into the DefaultListModel behind the
            // target-measure JList.
            Iterator cubeIter = aw.getCubes().iterator();
            while (cubeIter.hasNext())
            { 
                Cube cube = (Cube)cubeIter.next(); 
                Iterator mIter = cube.getMeasures().iterator();
                while (mIter.hasNext())
                { 
                    measure =(Measure)mIter.next(); 
                    Wrapper w = new Wrapper(measure,cube.getName() +"."+ measure.getName());
                    model.addElement(w);
                }
            }
    }

  private void jbInit()
  {
    // Builds every widget once, whether or not the current object type uses it, then lays out the
    // outer panel and the fixed name rows of m_namePanel.
    setLayout(new GridBagLayout()); 
    JLabel nameLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.BASIC.NAME.LABEL"));
    JLabel typeLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.BASIC.TYPE.LABEL"));
    JLabel shortNameLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME"));
    JLabel longNameLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.LONG_NAME"));
    JLabel pluralNameLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME"));

      
    // **- NAMES -**
    // The name can not be changed when editing
    if (isEdit()) 
      m_nameTextField.setEnabled(false);

    // Restrict the name text field
    m_nameTextField.setColumns(15);
    m_nameTextField.setFilterMode(1);
    // Name input is capped at 30 characters.
    m_nameTextField.setMaximumLength(30);
    m_shortNameTextField = new RestrictedTextField();
    m_longNameTextField = new RestrictedTextField();
    m_pluralNameTextField = new RestrictedTextField();
    m_idTextField = new RestrictedTextField();
    m_idTextField.setEditable(false);
    // **- Hierarchy -**
    m_hiearchyDefaultCheckBox = new JCheckBox("Default");
    
    // **- Measure Stuff -**
    m_derivedMeasureExpressionLabel = new JLabel("Expression");
    m_derivedMeasureExpressionTextField = new JTextField();
    m_derivedMeasureOperaterLabel =  new JLabel("Operator");
    m_derivedMeasureOperatorTextField = new JTextField();

    // **- Extras specific to dimension -**
    m_dimensionTypeLabel = new JLabel("Type"); 
    m_dimensionNormalRadioButton = new JRadioButton("Normal");
    m_dimensionTimeRadioButton = new JRadioButton("Time");
    // Normal and Time are grouped so only one can be selected; initialiseFieldsFast and
    // populateDataObject test only the Time radio's state when reading.
    ButtonGroup bg = new ButtonGroup();
    bg.add(m_dimensionNormalRadioButton);
    bg.add(m_dimensionTimeRadioButton);
    m_dimensionUniqueCheckBox = new JCheckBox("Unique Members");
    m_dimensionActAsMeasureCheckBox = new JCheckBox("Is Measure"); 
    // Is Measure is shown in italics, keeping the default font's name and size but with the ITALIC
    // style.
    Font measureFont = m_dimensionActAsMeasureCheckBox.getFont();
    Font italicFont = new Font(measureFont.getName(),Font.ITALIC,measureFont.getSize());
    m_dimensionActAsMeasureCheckBox.setFont(italicFont);

    // **- Extras specific to cube -**
    m_levelPartitionModel = new DefaultComboBoxModel();
    m_hierarchyPartitionModel = new DefaultComboBoxModel();
    m_partitionTitledPane = new TitledPane(); 
    m_partitionCheckBox = new JCheckBox("Partition");
    // The listener refers to the level and hierarchy widgets that are created below; this works
    // because it runs only on a later click, after jbInit has assigned them.
    m_partitionCheckBox.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            if (m_partitionCheckBox.isSelected()==true){
                m_levelPartitionLabel.setEnabled(true);
                m_hierarchyPartitionLabel.setEnabled(true);
                m_levelPartitionComboBox.setEnabled(true);
                m_hierarchyPartitionComboBox.setEnabled(true);
            }else{
                m_levelPartitionLabel.setEnabled(false);
                m_hierarchyPartitionLabel.setEnabled(false);
                m_levelPartitionComboBox.setEnabled(false);
                m_hierarchyPartitionComboBox.setEnabled(false);
            }
        }
    }); 
    m_levelPartitionLabel  = new JLabel("Level Partition");
    m_levelPartitionComboBox = new JComboBox(m_levelPartitionModel);
    m_hierarchyPartitionLabel  = new JLabel("Hierarchy Partition");
    m_hierarchyPartitionComboBox = new JComboBox(m_hierarchyPartitionModel);
    m_sparseCheckBox = new JCheckBox("Ultra Sparse");
    // Ticking Ultra Sparse enables the cube data-type controls; initialiseFieldsFast repeats this
    // logic because loading a value does not fire the listener.
    m_sparseCheckBox.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            if (m_sparseCheckBox.isSelected()==true){
                m_cubeDataTypeLabel.setEnabled(true);
                m_cubeDataTypeComboBox.setEnabled(true);
            }else{
                m_cubeDataTypeLabel.setEnabled(false);
                m_cubeDataTypeComboBox.setEnabled(false);
            }
        }
    });
    m_useGlobalIndexCheckBox = new JCheckBox("Partitions share composites");
    m_cubeDefaultAggregationDefnLabel = new JLabel("Default Aggregation Definition");
    m_cubeDefaultAggregationDefnModel = new DefaultComboBoxModel();
    m_cubeDefaultAggregationDefnComboBox = new JComboBox(m_cubeDefaultAggregationDefnModel);
    m_cubeAutoSolveCheckBox = new JCheckBox("Auto Solve"); 
    m_cubeDataTypeLabel = new JLabel("Cube Data Type");
    m_cubeDataTypeModel = new DefaultComboBoxModel()  ; 
    m_cubeDataTypeModel.addElement("TEXT"); 
    m_cubeDataTypeModel.addElement("DECIMAL"); 
    m_cubeDataTypeComboBox = new JComboBox(m_cubeDataTypeModel);

    // **- Extras for attribute-**
    m_attributeDataTypeRadioButton = new JRadioButton("Attribute Data Type (Variable)");
    m_attributeDimensionDomainRadioButton = new JRadioButton("Attribute Values from Dimension Domain (Relation)");
    ButtonGroup bg2 = new ButtonGroup();
    bg2.add(m_attributeDataTypeRadioButton);
    bg2.add(m_attributeDimensionDomainRadioButton); 
    m_attributeDomainModel = new DefaultComboBoxModel();  
    m_attributeDomainLabel = new JLabel("Dimension Domain");
    m_attributeDomainComboBox = new JComboBox(m_attributeDomainModel);
    m_attributeDataTypeLabel = new JLabel("Data Type");
    m_attributeDataTypeModel = new DefaultComboBoxModel();
    m_attributeDataTypeComboBox = new JComboBox(m_attributeDataTypeModel);
    m_attributeClassificationLabel = new JLabel("Classification"); 
    m_attributeClassificationModel = new DefaultComboBoxModel(); 
    m_attributeClassificationComboBox = new JComboBox(m_attributeClassificationModel); 
    // Classification and data-type choices are fixed string lists; populateDataObject writes the
    // selected string straight to the attribute.
    m_attributeClassificationModel.addElement("USER");
    m_attributeClassificationModel.addElement("END_DATE");
    m_attributeClassificationModel.addElement("TIME_SPAN");
    m_attributeClassificationModel.addElement("DEFAULT_ORDER");
    m_attributeClassificationModel.addElement("MEMBER_LONG_DESCRIPTION");
    m_attributeClassificationModel.addElement("MEMBER_SHORT_DESCRIPTION");
    m_attributeClassificationModel.addElement("MEMBER_VISIBLE");
    m_attributeDataTypeModel.addElement("TEXT"); 
    m_attributeDataTypeModel.addElement("INTEGER");
    m_attributeDataTypeModel.addElement("DECIMAL");
    m_attributeDataTypeModel.addElement("DATE");
    // **- Extra for Aggregation Definiton -**
    m_aggregationDefnCacheStoreLabel = new JLabel("Cache Store");
    m_aggregationDefnCacheStoreTextField = new JTextField();
    m_aggregationDefnCacheNaLabel = new JLabel("Cache Na");
    m_aggregationDefnCacheNaTextField = new JTextField();

    // **- Extras for Forecast Solves -**
    m_forecastSolveSetDefinitionModel = new DefaultComboBoxModel();
    m_forecastSolveSourceMeasureModel = new DefaultComboBoxModel();
    m_forecastSolveTargetMeasureModel = new DefaultComboBoxModel();
    m_forecastSolveSetDefinitionLabel = new JLabel("Forecast Definition");
    m_forecastSolveSetDefinitionComboBox = new JComboBox(m_forecastSolveSetDefinitionModel);
    m_forecastSolveSourceMeasureLabel = new JLabel("Source Measure");
    m_forecastSolveSourceMeasureComboBox = new JComboBox(m_forecastSolveSourceMeasureModel);
    m_forecastSolveTargetMeasureLabel = new JLabel("Target Measure");
    m_forecastSolveTargetMeasureComboBox = new JComboBox(m_forecastSolveTargetMeasureModel);
    m_forecastSolveOrderLabel = new JLabel("Solve Order");
    m_forecastSolveOrderTextField = new JTextField();

    // **- Extras for Aggregation Solves -**
    m_aggregationSolveSetDefinitionModel = new DefaultComboBoxModel();
    m_aggregationSolveSourceMeasureModel = new DefaultComboBoxModel();
    m_aggregationSolveTargetMeasureModel = new DefaultListModel();
    m_aggregationSolveSetDefinitionLabel = new JLabel("Aggregation Definition");
    m_aggregationSolveSetDefinitionComboBox = new JComboBox(m_aggregationSolveSetDefinitionModel);
    m_aggregationSolveSourceMeasureLabel = new JLabel("Source Measure");
    m_aggregationSolveSourceMeasureComboBox = new JComboBox(m_aggregationSolveSourceMeasureModel);
    m_aggregationSolveTargetMeasureLabel = new JLabel("Target Measure(s)");
    m_aggregationSolveTargetMeasureListBox = new JList(m_aggregationSolveTargetMeasureModel);
    m_aggreationSolveTargetMeasureScrollPane = new EWTScrollPane();
    // Gives the target list a minimum size of 100 by 100 pixels inside its GridBag row.
    m_aggreationSolveTargetMeasureScrollPane.setMinimumSize(new java.awt.Dimension(100,100));
    m_aggreationSolveTargetMeasureScrollPane.getViewport().add(m_aggregationSolveTargetMeasureListBox);
    m_aggregationSolveOrderLabel = new JLabel("Solve Order");
    m_aggregationSolveOrderTextField = new JTextField();

    // **- Extras for Measures-**
    m_measureAggregateFromTitledPane = new TitledPane(); 
    m_measureAggregateFromCheckBox = new JCheckBox("Aggregate From");
    m_measureAggregateFromDefnLabel  = new JLabel("Override Cube Default Aggregate Definition");
    m_measureAggregateFromDefnModel = new DefaultComboBoxModel();
    m_measureAggregateFromDefnComboBox = new JComboBox(m_measureAggregateFromDefnModel);

    m_measureAggregateSourceMeasureLabel = new JLabel("Source Measure");
    m_measureAggregateSourceMeasureModel = new DefaultComboBoxModel ();
    m_measureAggregateSourceMeasureComboBox = new JComboBox(m_measureAggregateSourceMeasureModel);
    m_measureDataTypeLabel = new JLabel("Data Type");
    m_measureDataTypeModel = new DefaultComboBoxModel();
    m_measureDataTypeComboBox = new JComboBox(m_measureDataTypeModel);
    m_measureDataTypeModel.addElement ("TEXT");
    m_measureDataTypeModel.addElement ("NUMBER");
    m_measureForceCalcCheckBox = new JCheckBox("Force Calc");
    m_measureForceOrderCheckBox = new JCheckBox("Force Order");
    m_measureAutoSolveLabel = new JLabel("Auto Solve");
    m_measureAutoSolveTextField = new JTextField();
    m_measureAutoSolveCheckBox = new JCheckBox("Auto Solve");

    // **- Extras for olap measure-**
    m_olapMeasureOperatorLabel = new JLabel("Operator");
    m_olapMeasureOperatorModel = new DefaultComboBoxModel ();
    m_olapMeasureOperatorComboBox = new JComboBox(m_olapMeasureOperatorModel);
 
    // Fixed operator names; populateDataObject writes the selected string back unchanged.
    m_olapMeasureOperatorModel.addElement ("LEAD");
    m_olapMeasureOperatorModel.addElement ("LAG");
    m_olapMeasureOperatorModel.addElement ("MOVINGTOTAL");
    m_olapMeasureOperatorModel.addElement ("PRIOR_PERIOD");
    m_olapMeasureOperatorModel.addElement ("PERIOD_TO_DATE");
    m_olapMeasureOperatorModel.addElement ("SAME_PERIOD_ANCESTORS_AGO");
    m_olapMeasureOperatorModel.addElement ("SHARE_TO_LEVEL");
    m_olapMeasureOperatorModel.addElement ("SHARE_TO_PARENT");

    // ** - extras for forecast definition -**
    m_forecastDefnTimeDimensionLabel = new JLabel("Time Dimension");
    m_forecastDefnTimeDimensionModel = new DefaultComboBoxModel();
    m_forecastDefnTimeDimensionComboBox = new JComboBox(m_forecastDefnTimeDimensionModel);
    m_forecastDefnSeasonalMeasureLabel = new JLabel("Sesaonal Measure");
    m_forecastDefnSeasonalMeasureModel = new DefaultComboBoxModel(); 
    m_forecastDefnSeasonalMeasureComboBox = new JComboBox(m_forecastDefnSeasonalMeasureModel);
    m_forecastDefnSemiSeasonalMeasureLabel = new JLabel("Semi Sesaonal Measure");
    m_forecastDefnSemiSeasonalMeasureModel = new DefaultComboBoxModel();
    m_forecastDefnSemiSeasonalMeasureComboBox = new JComboBox(m_forecastDefnSemiSeasonalMeasureModel);

    // **- Extras for allocation solve -**
    m_allocationSolveSetDefnLabel = new JLabel("Allocation Definition");
    m_allocationSolveSetDefnModel = new DefaultComboBoxModel();
    m_allocationSolveSetDefnComboBox = new JComboBox(m_allocationSolveSetDefnModel);
    m_allocationSolveBaseMeasureLabel = new JLabel("Base Measure");
    m_allocationSolveBaseMeasureModel = new DefaultComboBoxModel(); 
    m_allocationSolveBaseMeasureComboBox = new JComboBox(m_allocationSolveBaseMeasureModel);
    m_allocationSolveSourceMeasureLabel = new JLabel("Source Measure");
    m_allocationSolveSourceMeasureModel = new DefaultComboBoxModel(); 
    m_allocationSolveSourceMeasureComboBox = new JComboBox(m_allocationSolveSourceMeasureModel);
    m_allocationSolveTargetMeasureLabel = new JLabel("Target Measure"); 
    m_allocationSolveTargetMeasureModel = new DefaultComboBoxModel(); 
    m_allocationSolveTargetMeasureComboBox = new JComboBox(m_allocationSolveTargetMeasureModel); 
    m_allocationSolveOrderLabel = new JLabel("Solve Order");
    m_allocationSolveOrderTextField = new JTextField(); 

    // **- Extras for model-**
    m_modelDimensionLabel = new JLabel("Dimension");    
    m_modelDimensionModel = new DefaultComboBoxModel(); 
    m_modelDimensionComboBox = new JComboBox(m_modelDimensionModel);


    // Setup the layout.
    c = new GridBagConstraints();
    c.gridx = 0;
    // gridy is RELATIVE. With gridx fixed at 0, each component added to the
    // outer panel goes below the previous one.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    // BOTH lets the name panel and the filler grow in both directions.
    c.fill = GridBagConstraints.BOTH;
    
    c.insets = new Insets(5,5,5,5);
    add(m_namePanel,c);
    c.insets = new Insets(10,5,5,5); 
    // The empty filler JPanel takes all spare height with weighty 1, which keeps m_namePanel
    // pinned to the top.
    c.weighty = 1; 
    add(new JPanel(),c);
 
    m_namePanel.setLayout(new GridBagLayout()); 
    // Lay out the name of the dimension
    c.gridx = GridBagConstraints.RELATIVE;
    // The same constraints object is reused for m_namePanel. gridx becomes RELATIVE, so each label
    // and field fill a row from left to right, and gridy becomes an explicit row counter starting
    // at 0 that later methods keep incrementing.
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5,5,5,5);
    m_namePanel.add(nameLabel,c); 

    c.weightx = 1.0;
    c.insets = new Insets(5,10,5,5);
    m_namePanel.add(m_nameTextField,c);
 
    // Rows 1 to 3 hold the short, long and plural names, so gridy is 3 when it is recorded below.
    c.gridy++;
    c.weightx = .2;
    c.insets = new Insets(5,5,5,5); 
    m_namePanel.add(shortNameLabel,c);      
    c.weightx = 1;
    c.gridwidth = 1;
    c.insets = new Insets(5,10,5,5);
    m_namePanel.add(m_shortNameTextField,c);
    
    c.gridy++;
    c.weightx = .2;
    c.insets = new Insets(5,5,5,5); 
    m_namePanel.add(longNameLabel,c);      
    c.weightx = 1;
    c.gridwidth = 1;
    c.insets = new Insets(5,10,5,5);
    m_namePanel.add(m_longNameTextField,c);
    
    c.gridy++;
    c.weightx = .2;
    c.insets = new Insets(5,5,5,5); 
    m_namePanel.add(pluralNameLabel,c);      
    c.weightx = 1;
    c.gridwidth = 1;
    c.insets = new Insets(5,10,5,5);
    m_namePanel.add(m_pluralNameTextField,c);
     
    m_origgridy = c.gridy;

    //partition
    m_partitionTitledPane.add(m_partitionCheckBox);
    // The partition pane holds the Partition checkbox and a 3 by 2 grid with the hierarchy, level
    // and global-index controls, leaving one cell empty.
    JPanel partitionSubPanel = new JPanel();
    m_partitionTitledPane.add(partitionSubPanel);
    partitionSubPanel.setLayout(new GridLayout(3,2));
    partitionSubPanel.add(m_hierarchyPartitionLabel);
    partitionSubPanel.add(m_hierarchyPartitionComboBox);
    partitionSubPanel.add(m_levelPartitionLabel);
    partitionSubPanel.add(m_levelPartitionComboBox);
    partitionSubPanel.add(m_useGlobalIndexCheckBox); 


    // dimension panel 
    m_dimensionTypePanel = new JPanel();
    m_dimensionTypePanel.setLayout(new GridLayout(1,2));
    m_dimensionTypePanel.add(m_dimensionNormalRadioButton);
    m_dimensionTypePanel.add(m_dimensionTimeRadioButton);


    // get the levels when hierarchy combo changed
    m_hierarchyPartitionComboBox.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            // Refills the level combo from the chosen hierarchy; a null selection and the None
            // wrapper both return early, so choosing None keeps whatever levels were listed
            // before.
            JComboBox comboBox = (JComboBox)ae.getSource();
            // the selected item in combobox is one of the hierachies
            Wrapper w = (Wrapper)comboBox.getSelectedItem();
            if (w == null)
                return;
            // "None" wraps no hierarchy
            Object o = w.getObject();
            if (o == null)
                return;

            Hierarchy hid = (Hierarchy)o;
            m_levelPartitionModel.removeAllElements();
            // fill the level combo with the levels of the hierarchy
            Vector hierarchyLevels  = hid.getHierarchyLevels();
            Iterator iter = hierarchyLevels.iterator();
            while (iter.hasNext())
            {
                HierarchyLevelAssociation hla = (HierarchyLevelAssociation)iter.next();
                // Levels come from the hierarchy's level associations in the order they are
                // stored, each wrapped with its own name; no None entry is re-added.
                Level l = hla.getLevel();
                Wrapper w2 = new Wrapper(l,l.getName());
                m_levelPartitionModel.addElement(w2);
            }
        }
    });

  }// end jbInit 
  
} // end GeneralPanel
