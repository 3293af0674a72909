/*
 * Edits which measures and measure folders belong to a measure folder, using a shuttle with an
 * available list and a selected list. The two list models are state shared by
 * initialiseFieldsFast, which fills them, and populateDataObject, which reads them. When editing,
 * initialisation puts the folder's current measures in the selected list. It then fills the
 * available list with every workspace measure and every other measure folder not already selected.
 * Populating rebuilds the folder's measures from the selected list and turns each selected
 * top-level folder into a nested folder under this one. Shuttle events are routed to
 * fieldValueChanged.
 */
package oracle.olap.awm.dataobject.dialog.modelview.measurefolder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.AWXML.AW;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureFolder;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class MeasureFolderGeneralPanel extends GeneralPanel
{
  public MeasureFolderGeneralPanel(PropertyViewer propertyViewer)
  {
    super(propertyViewer);
    // jbInitAdd creates both list models, so it has to run before initialiseFieldsFast or
    // populateDataObject uses them.
    jbInitAdd();
  }

  @Override
  public void initialiseFieldsFast(DataObject dobj)
  {
    super.initialiseFieldsFast(dobj);
    
    //Initialise the dialog fields using the data object
    MeasureFolderDO mfdobj = (MeasureFolderDO) dobj;
    WorkspaceDO wdo = mfdobj.getWorkspaceDO();
    
    //clear the list models
    m_selectedListModel.clear();
    m_allListModel.clear();
    
    //populate the measures
    if(isEdit())
    {
      Vector<Measure> mvect = mfdobj.getModelObject().getMeasures();
      Iterator<Measure> iter = mvect.iterator();
      while(iter.hasNext())
      {
        Measure measure = iter.next();
        MeasureDO m_do = new MeasureDO(measure);        
        // The label joins the owning cube name and the measure name with a dot, so a measure UNITS
        // in cube SALES shows as SALES.UNITS.
        Wrapper w = new Wrapper(m_do,m_do.getOwnerCube().getName()+"."+m_do.getName());
        m_selectedListModel.addElement(w);
      }
    }
    
    // A workspace measure is offered only if no MeasureDO in the selected list is equal to it; the
    // selected wrappers hold new MeasureDO instances, so matching relies on MeasureDO.equals
    // rather than on identity.
    ArrayList<MeasureDO> measurelist = wdo.getAllMeasures();
    Iterator<MeasureDO> iter = measurelist.iterator();
    while(iter.hasNext())
    {
      MeasureDO mdo = iter.next();
      
      boolean foundinList = false;
      Enumeration<Wrapper> enums = (Enumeration<Wrapper>)m_selectedListModel.elements();
      while(enums.hasMoreElements())
      {
        Wrapper w = enums.nextElement();
        if(w.getObject() instanceof MeasureDO)
        {
          MeasureDO existingMDO = (MeasureDO) w.getObject();
          if(existingMDO.equals(mdo))
          {
            foundinList = true;
            break;
          }
        }
      }
      if(!foundinList)
      {
        Wrapper w = new Wrapper(mdo,mdo.getOwnerCube().getName()+"."+mdo.getName());
        m_allListModel.addElement(w); 
      }
    }
    
    AW aw = wdo.getModelAW();
    Vector<MeasureFolder> mf = aw.getMeasureFolders();
    Iterator<MeasureFolder> miter = mf.iterator();
    while(miter.hasNext())
    {
      MeasureFolder mfolder = miter.next();
      // The folder being edited is skipped by reference, so it is never offered as its own child.
      if(mfolder == mfdobj.getBaseObject()) continue;
      
      boolean foundinList = false;
      Enumeration<Wrapper> enums = (Enumeration<Wrapper>)m_selectedListModel.elements();
      while(enums.hasMoreElements())
      {
        Wrapper w = enums.nextElement();
        if(w.getObject() instanceof MeasureFolder)
        {
          MeasureFolder existingMF = (MeasureFolder)w.getObject();
          // Folders are matched by id, not by reference.
          if(existingMF.getId().equals(mfolder.getId()))
          {
            foundinList = true;
            break;
          }
        }
      }
      if(!foundinList)
      {
        Wrapper w = new Wrapper(mfolder,mfolder.getName());
        m_allListModel.addElement(w);
      }
    }
    setFocus();
  }

  @Override
  public ValidationError validateFields(DataObject dobj)
  {
    //validate the fields in the UI
    return super.validateFields(dobj);
  }

  @Override
  public void populateDataObject(DataObject dobj)
  {
    //Populate the data object with changes done in the dialogue
    super.populateDataObject(dobj);
    MeasureFolderDO mfdobj = (MeasureFolderDO) dobj;
    Vector<Measure> mvec = mfdobj.getModelObject().getMeasures();
    // The folder's measure vector is emptied and rebuilt from the selected list, so a measure
    // moved back to the available list is dropped, and an empty selected list leaves the folder
    // with no measures.
    mvec.clear();
    
    //get the aw for the measure folder
    AW aw = mfdobj.getWorkspaceDO().getModelAW();
    //populate the measures
    Enumeration<Wrapper> enums = (Enumeration<Wrapper>)m_selectedListModel.elements();
    while(enums.hasMoreElements())
    {
      Wrapper w = enums.nextElement();
      Object o = w.getObject();
      //If the object is a MeasureDO add it else it must be a measure folder
      if(o instanceof MeasureDO)
      {
        MeasureDO mdo = (MeasureDO)o;
        mfdobj.getModelObject().addMeasure(mdo.getModelObject());
      }
      else
      {
        // Anything that is not a MeasureDO is cast to MeasureFolder; initialiseFieldsFast only
        // wraps these two kinds.
        MeasureFolder mf = (MeasureFolder)o;
        // The chosen folder is deleted through the connection and removed from the AW; its name,
        // long, short and plural names are then copied onto a new folder created inside this one.
        mf.Delete(mfdobj.getAWConnection());
        aw.removeMeasureFolder(mf);
        //now create a new measure folder as nested and reparent
        //the child measures to the new object
        MeasureFolder newMf = mfdobj.getModelObject().createMeasureFolder();
        newMf.setName(mf.getName());
        newMf.setLongName(mf.getLongName());
        newMf.setShortName(mf.getShortName());
        newMf.setPluralName(mf.getPluralName());

        // Only the measures of the removed folder are moved to the new nested folder by this loop.
        Vector<Measure> measurelist = mf.getMeasures();
        Iterator<Measure> miter = measurelist.iterator();
        while(miter.hasNext())
        {
          Measure m = miter.next();
          newMf.addMeasure(m);
        }
      }
    }
  }

  @Override
  public void enableFields()
  {
    isCreate();
  }


  @Override
  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  @Override
  public boolean getUIAdded()
  {
    // Always reports the UI as added.
    return true;
  }
  
  /**
   * Selected list; each entry is a Wrapper holding a MeasureDO or a MeasureFolder.
   */
  private DefaultListModel m_selectedListModel;
  /**
   * Available list, holding the same two kinds of Wrapper.
   */
  private DefaultListModel m_allListModel;
  
  
//This method draws the UI
  protected void jbInitAdd()
  {
    

    m_allListModel = new DefaultListModel();
    m_selectedListModel = new DefaultListModel();

    JList jlist1 = new JList(m_allListModel);
    JList jlist2 = new JList(m_selectedListModel);
    ListPicker listpicker1 = new ListPicker(jlist1);
    ListPicker listpicker2 = new ListPicker(jlist2);

    
    //Create a Shuttle widget
    Shuttle shuttle = new Shuttle();
    
    //Create header for "from" list. Add to shuttle widget.
    String strLable = ResourceUtils.getString("AGGREGATE_GENERAL_AVAIL_MEASURES");
    // The mnemonic marker is stripped from the shown text, and its index and key are applied
    // separately.
    JLabel lbl = new JLabel(StringUtils.stripMnemonic(strLable));
    lbl.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(strLable));
    lbl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strLable));
    shuttle.add(lbl, "FromHeader");
    lbl.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
    // Tying the label to the list lets its mnemonic move focus to that list.
    lbl.setLabelFor(listpicker1.getList());

    //Create header for "to" list. Add to shuttle widget.
    strLable = ResourceUtils.getString("AGGREGATE_GENERAL_SEL_MEASURES");
    JLabel lbl2 = new JLabel(StringUtils.stripMnemonic(strLable));
    lbl2.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(strLable));
    lbl2.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strLable));
    lbl2.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
    shuttle.add(lbl2, "ToHeader");
    lbl2.setLabelFor(listpicker2.getList());

    //Set the "from" and "to" listPickers
    shuttle.setFromPicker(listpicker1);
    shuttle.setToPicker(listpicker2);

    //Create a panel that we will add the shuttle to
    JPanel jpanel = new JPanel();
    
    //Layout the panel with a GridBagLayout layout manager 
    jpanel.setLayout(new GridBagLayout());
   
    //Set the constraints object grid location
    c.gridx = 0;
    // With gridy RELATIVE, the panel goes below whatever the superclass already
    // placed in the column.
    c.gridy = GridBagConstraints.RELATIVE;
    // Weights of 1.0 with fill BOTH let the shuttle panel take the spare space in both directions
    // as the dialog grows.
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = 2;
    c.fill = GridBagConstraints.BOTH;
    c.insets = getPanelInsets();
    add(jpanel, c);

    // The shared constraints object c is reused for the inner panel, so gridy is reset to 0 to
    // place the shuttle at its top, while fill BOTH carries over from the outer add.
    c.gridy = 0;
    c.gridx = 0;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.weighty = 1.0;
    // The insets are cloned before bottom is changed, so the object returned by getLabelInsets is
    // not altered.
    c.insets = (Insets) getLabelInsets().clone();
    c.insets.bottom = 0;
    jpanel.add(shuttle, c);
    // Each move, removal or reorder marks the panel as changed through fieldValueChanged.
    shuttle.addShuttleListener(new ShuttleListener() 
    {
      public void shuttleItemsMoved(ShuttleEvent evt) 
      {
        fieldValueChanged();
      }

      public void shuttleItemsRemoved(ShuttleEvent evt) 
      {
        fieldValueChanged();
      }

      public void shuttleItemsReordered(ShuttleEvent evt) 
      {
        fieldValueChanged();
      }
    });
  }
  
}
