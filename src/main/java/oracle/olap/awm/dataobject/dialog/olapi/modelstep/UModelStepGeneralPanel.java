package oracle.olap.awm.dataobject.dialog.olapi.modelstep;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UModelStepDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;

/**
 * General tab of a model step. The user picks a cube dimension that has calculation models, then
 * one of that dimension's models. populateDataObject stores that model on the step.
 */
public class UModelStepGeneralPanel extends UGeneralPanel
{
  private UCubeDO m_ownerCubeDO;
  
  /**
   * Constructor: Uses the superclass constructor.
   * 
   * @param parent
   */
  public UModelStepGeneralPanel(PropertyViewer parent)
  {
    super(parent);
    jbInitAdd();
  }
  
  /**
   * Lists only the cube dimensions with at least one calculation model. It preselects the
   * dimension that owns the step's current model, or the first entry when the step has no model or
   * no name matches. Elements of getDimensionDOs are cast to UDimensionPreSummarizationDO, so the
   * cube must return that type.
   */
  public void initialiseFieldsFast(DataObject dataObject) 
  {
    UModelStepDO umsdo = (UModelStepDO) dataObject;    
    m_ownerCubeDO = umsdo.getOwnerCubeDO();
    UCalcModelDO uModelDO = umsdo.getCalcModelDO();
    UDimensionDO uDimDO = null;
    if(uModelDO!=null){
      uDimDO = uModelDO.getDimensionDO();
    } 
    // The step must have an owner cube, because getDimensionDOs is called on it without a null
    // check.
    List dimensions = m_ownerCubeDO.getDimensionDOs();
    List models = new ArrayList();      
    int count = 0, index = 0;    
    Iterator iter = dimensions.iterator();
        
		while (iter.hasNext())
		{
      UDimensionPreSummarizationDO udimPreSummDO = (UDimensionPreSummarizationDO) iter.next();
      try {
        models = udimPreSummDO.getCalcModelDOs(); 
      } catch (CloneNotSupportedException e) {
        //do nothing
      }
      //Add cube dimensions having calculation models to dimension list
      if (models.size() > 0)
			{
        Wrapper wrapper = new Wrapper(udimPreSummDO, udimPreSummDO.getName());
        m_defaultDimListModel.addElement(wrapper);
        // index counts only the dimensions added to the list, not all cube dimensions. Example:
        // for cube dimensions A (no models), B and C, with the model owned by C, B is entry 0 and
        // C is entry 1, so index = 1. Names match case-insensitively, and the last match wins.
        if (uModelDO != null){
          if(uDimDO.getName().equalsIgnoreCase(udimPreSummDO.getName()))
            index = count;
        }   
        count++;      
      }
    } 
    
    m_listDimension.setModel(m_defaultDimListModel);
    //set list states
    if(m_defaultDimListModel.size()>0){
      // Changing the selection fires the dimension listener, which fills the models list with no
      // preselection. The call below then refills it with uModelDO selected, so it must stay after
      // this line. When no dimension has models, neither list gets a selection.
      m_listDimension.setSelectedIndex(index);
      Wrapper wr = (Wrapper)m_listDimension.getSelectedValue();
      UDimensionPreSummarizationDO udimPreSummDO = (UDimensionPreSummarizationDO)wr.getObject();
      setModelsInList(udimPreSummDO, uModelDO);
    }
    setFocus();
  }
  /**
   * Validates the panel fields: the step must have a model, which populateDataObject takes from
   * the models list.
   * 
   * @param dataObject
   *          the dataobject to validate
   */  
  public ValidationError validateFields(DataObject dataObject)
  {
    String message = null;
    Component field = null;
    ValidationError error = null;
    if (((UModelStepDO)dataObject).getCalcModelDO() == null)
      message = "MODEL_COMMAND_NEW_STEP_ERROR_MESSAGE";
    if (error == null && message != null)
      error = new ValidationError(message, null, this, field, null);
    
    return error;
  }
  
  /**
   * This method puts the current values in the panel fields into the passed in
   * dataobject. It uses the superclass method to do the basic dataObject types which
   * are shared between dialogs.
   * 
   * @param dataObject
   */ 
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    //copy fields from JPanel into data object in case of cancel/OK
    UModelStepDO uModelStepDO = (UModelStepDO)dataObject;    
    // The step's model is set only when the models list has a selection.
    Wrapper wr = (Wrapper)  m_listModels.getSelectedValue();
    if (wr != null) {
      UCalcModelDO uModelDO = (UCalcModelDO) wr.getObject();
      uModelStepDO.setCalcModelDO(uModelDO);
    }
  }
  
  /**
   * Enables fields corresponding to the current context (creation / edit and so on).
   * No field of this panel needs enabling.
   */  
  public void enableFields()
  {
    isCreate();
  }
    
  /**
   * Registers listeners for any of the fields in the panel. Call superclass
   * register field listeners for basic functionality and shared listeners.
   */ 
  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }    
  
  public void actionPerformed(ActionEvent e)
  {
  } 
  
  /**
   * Method to determine if the UI for the add dialog is required or not.
   * This panel needs none.
   * 
   * @return boolean 
   * 
   */ 
  protected boolean getUIAdded()
  {
    return false;
  }  
  
  /**
   * Initialises the UI components: lays out the lists used to select
   * a cube dimension and its calculation model.
   */
  protected void jbInitAdd() 
  {
    MultiLineTextArea message = new MultiLineTextArea(
        "Select the Dimension Calculation Model which you wish to execute.");
    JLabel dimLabel = MiscUtils.NewJLabelNoResource("Cube Dimensions:");
    JLabel modelsLabel = MiscUtils.NewJLabelNoResource("Dimension Calculation Models:");
    
    JScrollPane dimScrollPane = new JScrollPane();
    JScrollPane modScrollPane = new JScrollPane();
    
    //set list selection modes
    m_listDimension.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
    m_listModels.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    //add listener to determine dimension selection
    m_listDimension.addListSelectionListener(new ListSelectionListener(){
      // Each dimension change reloads its models and selects the first one. A null value arrives
      // when the selection is cleared, and the models list is then left as it was.
      public void valueChanged(ListSelectionEvent e){
        Object wrapObj = m_listDimension.getSelectedValue();
        if (wrapObj == null)
          return;
        UDimensionPreSummarizationDO uModelDimDO = (UDimensionPreSummarizationDO)((Wrapper)wrapObj).getObject();        
        setModelsInList(uModelDimDO, null);
      }      
    });
    
    //need to do this to have scrolling scroll bars
    dimScrollPane.getViewport().add(m_listDimension);
    modScrollPane.getViewport().add(m_listModels);
    
    //remove unwanted fields from panel
    m_namePanel.remove(m_nameLabel1);
    m_namePanel.remove(m_shortNameLabel);
    m_namePanel.remove(m_longNameLabel);
    m_namePanel.remove(m_idLabel);
    m_namePanel.remove(m_idNameLabel);
    m_namePanel.remove(m_pluralNameLabel);
    m_namePanel.remove(m_nameTextField);
    m_namePanel.remove(m_shortNameTextField);
    m_namePanel.remove(m_longNameTextField);
    m_namePanel.remove(m_pluralNameTextField);
    
    // With RELATIVE gridy, gridx 0 and gridwidth 2, each component added below gets its own
    // full-width row, in add order.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridx = 0;
    c.gridwidth = 2;
    c.weightx = 0;
    c.weighty = 0;
    // Cloned so that setting bottom to 0 leaves the object returned by getLabelInsets unchanged.
    c.insets = (Insets) getLabelInsets().clone();
    c.insets.bottom = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    m_namePanel.add(message, c);
    m_namePanel.add(dimLabel,c);
    m_namePanel.add(dimScrollPane,c);
    m_namePanel.add(modelsLabel,c);
    m_namePanel.add(modScrollPane,c);
        
  }  
  /**
   * helper method, get models for dimension and populate list. Set list state to
   * selected Model
   */
  private void setModelsInList(UDimensionPreSummarizationDO uModelDimDO,
      UCalcModelDO uModelDO)
  {    
    // index stays 0 when uModelDO is null or no name matches, so the first model is selected. On
    // an empty list, setSelectedIndex(0) selects nothing. A CloneNotSupportedException leaves the
    // list empty.
    int index = 0;
    List models = new ArrayList();
    try {
      models = uModelDimDO.getCalcModelDOs();
    } catch (CloneNotSupportedException e1) {
      //do nothing
    }
    Iterator modIter;
    int count = 0;
    // Cleared first so models of the previously selected dimension do not remain in the list.
    m_defaultModListModel.clear();
    for (modIter = models.iterator(); modIter.hasNext();){
      UCalcModelDO uMod = (UCalcModelDO) modIter.next();
      Wrapper wrapper = new Wrapper(uMod, uMod.getName());
      m_defaultModListModel.addElement(wrapper);
      if (uModelDO != null) {
        if (uModelDO.getName().equalsIgnoreCase(uMod.getName()))
          index = count;
      }
      count++;
    }
    m_listModels.setModel(m_defaultModListModel);
    m_listModels.setSelectedIndex(index);
  }  
  
  private JList m_listDimension = new JList();
  private DefaultListModel m_defaultDimListModel = new DefaultListModel();
  private JList m_listModels = new JList();
  private DefaultListModel m_defaultModListModel = new DefaultListModel();
 
}
