package oracle.olap.awm.dataobject.dialog.modelview.modela;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.AWXML.BaseObject;
import oracle.AWXML.CalculatedMember;
import oracle.AWXML.CalculatedMemberRef;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Model;
import oracle.AWXML.PermanentCalculatedMember;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General page for a ModelA object. Its shuttle moves calculated members of the owner dimension
 * between an available list and a selected list, and the selected list is written back to the data
 * object.
 */
public class ModelAGeneralPanel extends GeneralPanel
{
  private static final String ICON_FILENAME = "dimensionLarge.gif";
  
  /*--------------------------------------------------------------------------------------------
   * Constructor. Note that we add any extra widgets after the call to super class, of course
   */
  public ModelAGeneralPanel(
    PropertyViewer      propertyViewer)  
  {
    // Call super
    super(propertyViewer);
    // Creates the list models, pickers and shuttle. Every later method dereferences these fields,
    // so this has to run in the constructor.
    jbInitAdd();
  }
  

  /*--------------------------------------------------------------------------------------------
   * Field listeners for validation and change detection
   */
  public  void registerFieldListeners () 
  {
    super.registerFieldListeners();
  }
    
  /**
   * Loads the shuttle from the data object. dobj must be a ModelADO whose model object is a Model,
   * or the casts throw ClassCastException.
   */
  public void initialiseFieldsFast(
    DataObject dobj)      // the holder of the metadata object
  {
    super.initialiseFieldsFast(dobj);
  
    // Get the metadata object
    ModelADO ado = (ModelADO) dobj;
    Model md = ado.getModelObject();
    // Both lists are emptied first so that loading the same panel again does not duplicate
    // entries.
    m_allObjectListModel.removeAllElements();  
    m_selectedObjectListModel.removeAllElements();
    
    m_shuttle.setToPicker(m_toListPicker);
    
    // editing or creating the metadata object?
    
    // Get the owner dimension
    Dimension d = ado.getOwnerDimension();
    // The selected list must be filled before the available list, because fillAllListModel leaves
    // out any member whose name is already selected. Only references to permanent calculated
    // members are shown, and other kinds are skipped.
    if (isEdit())
    {
      Vector v = md.getCalculatedMemberRefs();
      for (Iterator i=v.iterator(); i.hasNext();)
      {
        CalculatedMemberRef cmr = (CalculatedMemberRef)i.next();
        CalculatedMember ccalcMember = cmr.getCalculatedMember();  
        if (ccalcMember instanceof PermanentCalculatedMember)
        {
          PermanentCalculatedMember calcMember = (PermanentCalculatedMember)ccalcMember;        
          Wrapper w = new Wrapper(calcMember, calcMember.getName());    
          m_selectedObjectListModel.addElement(w);        
        }
      }
    }
    
    // Fill up the all Object list (that is, calculated members of the owner dimension)
    if (d != null)
    {
      // With no owner dimension the available list stays empty, since it was cleared above.
      Vector memberV = d.getCalculatedMembers();      
      fillAllListModel(memberV);      
    }
    
    /// add labels to shuttle
    String labelLabel =
      ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.LHS.LABEL");
    JLabel jl = new JLabel(StringUtils.stripMnemonic(labelLabel));
    m_shuttle.add(jl, "FromHeader");
    jl.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(labelLabel));
    jl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelLabel));

    labelLabel =
      ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.RHS.LABEL");
    JLabel jl1 = new JLabel(StringUtils.stripMnemonic(labelLabel));
    m_shuttle.add(jl1, "ToHeader");

    jl1.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(labelLabel));
    jl1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelLabel));
    
    // setLabelFor ties each header's mnemonic to its list, so pressing the mnemonic key moves
    // focus into that list.
    jl.setLabelFor(m_fromListPicker.getComponent());
   
    jl1.setLabelFor(m_toListPicker.getComponent());
    
    setFocus();
  }  

  
  /**
   * An error from the superclass is returned first and unchanged. A null result means the fields
   * are valid.
   */
  public ValidationError validateFields(
    DataObject dobj)
  {    
    String msg = null;
    Component field = null;
    // call validation of super class
    ValidationError error = super.validateFields(dobj);
    if (error!=null)
      return error;
    
    // Get the metadata object
    ModelADO ado = (ModelADO) dobj;
    Model md = ado.getModelObject();
    
        
    if (msg != null)
      return new ValidationError(msg, null, this, field, null);
        
    // No error found, fields are ok
    return null;
  }  
  
  /**
   * Returns the level names in the hierarchy's own order. For example, three level associations
   * give a three-element array, and an empty hierarchy gives an empty array.
   */
  private String[] getLevelsAsStringArray(Hierarchy hier)
  {
    Vector v = hier.getHierarchyLevels();
    String[] sa = new String[v.size()];
    for (int i=0; i<sa.length; i++)
    {
      HierarchyLevelAssociation hla = (HierarchyLevelAssociation)v.get(i);
      String s = hla.getLevel().getName();
      sa[i] = s;
    }
    return sa;
  }
 
  /**
  * The event handlers (listeners methods) call before fieldValueChanged()
  * so fields can be validated. After fieldValueChanged is called, we can
  * call populateDataObject() safely.
  */
  public void populateDataObject(
    DataObject dobj)
  {
    super.populateDataObject(dobj);
    
    // Get the metadata object
    ModelADO ado = (ModelADO) dobj;
    Model md = ado.getModelObject();
   
    // Every selected member is added in the list's current order, which the reorderable picker
    // lets the user change.
    Enumeration e = m_selectedObjectListModel.elements();
    while(e.hasMoreElements())
    {
      Wrapper w = (Wrapper)e.nextElement();   
      ado.addCalculatedMember((CalculatedMember)w.getObject());
    }
    
  }  

 
  
  /**
  * The event handlers (listeners methods) call before fieldValueChanged()
  * so fields can be validated. After fieldValueChanged is called, we can enable 
  * panel fields and buttons.
  */
  public void enableFields()  
  {    
    boolean copyEdit = isCreate();
        
  }
    
  public boolean getUIAdded()
  {
      // Always true.
      return true;
  }

  /*--------------------------------------------------------------------------------------------
   * The following are all UI components that are defined as instance variables so that we can 
   * can reference them later from various methods.
   */

  private TitledPane     m_datatypeTitlePane   = new TitledPane();
  private Shuttle  m_shuttle;
  private JList    m_selectedObjectList;
  private JList    m_allObjectList;
  private ReorderableListPicker  m_toListPicker;
  private ListPicker             m_fromListPicker;
  private DefaultListModel m_selectedObjectListModel;
  private DefaultListModel m_allObjectListModel;
    
  // load each object of the given list that is NOT already existing in the selected list
  private void fillAllListModel(Vector v)
  {
    // Starts from an empty list, so the result depends only on v and the current selection.
    m_allObjectListModel.clear();
    for (Iterator i = v.iterator(); i.hasNext();)
    {
      BaseObject b = (BaseObject)i.next();
      Wrapper w = new Wrapper(b, b.getName());
      boolean ok = true;
      Enumeration e = m_selectedObjectListModel.elements();
      while(e.hasMoreElements())
      {
        Wrapper w1 = (Wrapper)e.nextElement();
        // This compares the selected wrapper's toString() with the member's name, not object
        // identity. A member whose name equals a selected entry's text is left out. Each member is
        // checked against the whole selected list.
        if (w1.toString().equals(b.getName()))
        {
          ok = false;
          break;
        }
      }
      if (ok)
      {
        m_allObjectListModel.addElement(w);
      }
    }
  } 
  
  private void jbInitAdd() 
  {
    m_allObjectListModel = new DefaultListModel();
    m_allObjectList = new JList(m_allObjectListModel);
    m_selectedObjectListModel = new DefaultListModel();
    m_selectedObjectList = new JList(m_selectedObjectListModel);
    
    // Create a shuttle object and specify which <- and -> buttons to 
    // display.
    m_shuttle = new Shuttle();
    m_shuttle.setButtonsShown(15);
    
    // Create ListPicker objects using the JLists we just created.
    m_toListPicker = new ReorderableListPicker(m_selectedObjectList);
    m_shuttle.setToPicker(m_toListPicker);
    
    m_fromListPicker = new ListPicker(m_allObjectList);
    m_shuttle.setFromPicker(m_fromListPicker);
    
    String labelLabel =
           ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.LHS.LABEL");
    JLabel jl = new JLabel(StringUtils.stripMnemonic(labelLabel));
    m_shuttle.add(jl, "FromHeader");
    jl.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(labelLabel));
    jl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelLabel));   
    jl.setLabelFor(m_fromListPicker.getComponent());
    
    labelLabel =
           ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.RHS.LABEL");    
    jl = new JLabel(StringUtils.stripMnemonic(labelLabel));
    m_shuttle.add(jl, "ToHeader");
    jl.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(labelLabel));
    jl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelLabel));
    jl.setLabelFor(m_toListPicker.getComponent());
    
    // Keeps the shuttle at least 250 by 350 pixels when the dialog is shrunk.
    m_shuttle.setMinimumSize(new java.awt.Dimension(250, 350));
    JPanel jpane = new JPanel();
    jpane.setLayout(new GridBagLayout());
    
     c.gridx       = 0;
     c.gridy       = GridBagConstraints.RELATIVE;
     c.weightx     = 1.0;
     c.weighty     = 1.0;
     c.gridwidth   = 2;
     c.fill        = GridBagConstraints.BOTH;
     c.insets      = this.getPanelInsets();
     add(jpane, c);
      
    c.gridy       = 0;
    c.gridx       = 0;
    c.gridwidth   = 2;
    c.weightx     = 1.0;
    c.weighty     = 0;
    // The insets are cloned so that setting bottom, and later top, changes only this constraint
    // and not the object returned by getLabelInsets.
    c.insets = (Insets)this.getLabelInsets().clone();
    c.insets.bottom = 0;
    
    JLabel jl2 = new JLabel(ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.TOP.LABEL"));
 
    MultiLineTextArea jta  = new MultiLineTextArea(
     ResourceUtils.getString("MODELER.MODEL.TYPE.SHUTTLE.TOP.LABEL"));
    // The explanatory text takes the next row of jpane, and the shuttle takes the row after it.
    c.gridy++;
    c.gridx       = 0;
    c.weightx     = 1.0;
    c.gridwidth   = 2;
    c.insets.top = 15;
    c.insets.bottom = 0;
    jpane.add(jta, c);
    
    c.gridx       = 0;
    c.gridy++;
    c.gridwidth   = 2;
    c.gridheight  = 1;
    c.fill        = GridBagConstraints.BOTH;
    c.anchor      = GridBagConstraints.NORTH;
    // Cloned again so that the shuttle's 15 top and 10 bottom insets leave the object from
    // getLabelInsets unchanged.
    Insets ins = (Insets)this.getLabelInsets().clone();
    ins.top = 15;
    ins.bottom = 10;
    c.insets      = ins;
    c.weightx     = 1.0;
    // Weights of 1.0 in both directions let the shuttle take the extra space when the panel grows.
    c.weighty     = 1.0;
    jpane.add(m_shuttle, c);
    // Attach listener so that changes in the shuttle are tracked.
    m_shuttle.addShuttleListener(new ShuttleListener()
    {
      public void shuttleItemsMoved(ShuttleEvent se)
      {
        fieldValueChanged();
      }
      public void shuttleItemsRemoved(ShuttleEvent se)
      {
        fieldValueChanged();
      }
      public void shuttleItemsReordered(ShuttleEvent se)
      {
        fieldValueChanged();
      }
    });

  }

  
}
