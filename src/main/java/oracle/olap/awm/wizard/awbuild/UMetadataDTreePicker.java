/*
 * Adapts the navigator tree to the shuttle's ItemPicker interface so that a wizard can take cubes,
 * dimensions and measures from it. Selection queries read the navigator's selected nodes and wrap
 * each data object in a MetadataTransfer that holds a Wrapper of the object and its name, offered
 * under a single supported flavor. A selected folder node contributes its children instead of
 * itself. The constructor registers the picker with the navigator, and propertyChange forwards
 * each navigator event to the picker's own listeners with the picker as the source. The
 * reordering, removal and action-listener methods have empty bodies, and addSelectedItems only
 * returns true.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.Logger;

public class UMetadataDTreePicker implements ItemPicker,
                                            PropertyChangeListener
{
  public UMetadataDTreePicker(Navigator navigator)
  {
    
    this(navigator,null);
  }
  
  /**
   * A null navigator is rejected at once because every picker method reads it; a null display
   * makes getComponent fall back to the navigator.
   */
  public UMetadataDTreePicker(Navigator navigator, Component display)
  {
    super();
    if (navigator == null)
      throw new IllegalArgumentException();

    m_navigator = navigator;
    m_display = display;
    m_navigator.addPropertyChangeListener(this);
  }

  public boolean isReorderable()
  {
    return false;
  }

  public boolean isSelectionUpwardlyMobile()
  {
    return false;
  }

  public boolean isSelectionDownwardlyMobile()
  {
    return false;
  }

  public void moveSelectionUp()
  {
  }

  public void moveSelectionDown()
  {
  }

  /**
   * Returns true at the first offered flavor that equals a supported one, and the labeled break
   * leaves both loops at that match; an empty array yields false.
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    DataFlavor[] supportedFlavors = sSupportedFlavors;

    boolean accept = false;

    outerloop:
      for (int i=0; i<flavors.length; i++)
      {
        for (int j=0; j<supportedFlavors.length; j++)
        {
          if (flavors[i].equals(supportedFlavors[j]))
          {
            accept = true;
            break outerloop;
          }
        }
      }

    return accept;
  }

  /**
   * There is something to pick only when the navigator has a root with at least one child item.
   */
  public boolean isSelectableItemPresent()
  {
    DTreeItem root = m_navigator.getRoot();
    return (root != null && root.getItemCount() > 0);
  }

  /**
   * A selection counts when its data object is a cube, dimension or measure, or when the node is
   * one of the folders a build can start from; no selected node gives false.
   */
  public boolean isItemSelected()
  {
    
    boolean selected = false;
    BaseNode selectedNode = m_navigator.getSelectedNode();
    if ((selectedNode != null) && (selectedNode instanceof BaseNode) )
    {
        DataObject dataObject = selectedNode.getDataObject();
        selected = (dataObject != null) &&
                      ( (dataObject instanceof UCubeDO) || (dataObject instanceof UDimensionDO) || (dataObject instanceof UMeasureDO) );
    }
    if ((selectedNode != null) && (selectedNode instanceof BaseNode) )
    {      
        selected = selected || (UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(selectedNode));
    }  

    return selected;
  }

  public void deselectAll()
  {
    m_navigator.setSelectedNode(null);
  }

  public boolean addSelectedItems(Transferable[] transferables)
  {
    return true;
  }

  public void removeSelectedItems()
  {
  }

  public void removeAllSelectableItems()
  {
  }

  public Transferable[] getSelectedItems()
  {
    Transferable[] transferables = null; 
      
    // Pass one wraps each non-null, non-folder node, and pass two expands folder nodes, so direct
    // picks come before folder children. For example, selecting a cube node and a folder holding
    // two dimensions gives three transferables: the cube, then the two dimensions.
    BaseNode[] nodes = m_navigator.getSelectedNodes();
    Vector vList = new Vector();
      
    for (int i = 0; i < nodes.length; i++) {
        if(nodes[i]!=null){
          // Folders are skipped here so that they are not wrapped themselves; their children are
          // added by the second loop.
          if(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(nodes[i]))
              continue;
          DataObject dataObject = nodes[i].getDataObject();
          Logger.logDebug("MetadataObjectPicker.getSelectedItems", "Selected data object = " + dataObject);
          MetadataTransfer transfer = new MetadataTransfer(new Wrapper(dataObject, dataObject.getName()));
          vList.add(transfer);
        }
    }
   //selected folder nodes contribute their children rather than themselves
    for (int i = 0; i < nodes.length; i++) {
        if(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(nodes[i])){
           Vector children = nodes[i].getChildren();
           int len = children.size();
           for(int chilCtr=0;chilCtr<len;chilCtr++){
            // Children are cast to BaseNode, so a folder may hold any node type.
            BaseNode child = (BaseNode) children.get(chilCtr);
            DataObject dataObject = child.getDataObject();        
            MetadataTransfer transfer = new MetadataTransfer(new Wrapper(dataObject, dataObject.getName()));
            vList.add(transfer);
          }   
        }
    }
    // The Vector is copied into an array because the interface returns Transferable[]; an empty
    // selection gives a zero-length array.
    int len = vList.size();
    transferables = new Transferable[len];

    for (int i=0; i<len; i++)
      transferables[i] = (Transferable)vList.get(i);
    return transferables;
  }
  /**
   * Builds the same two-pass result as getSelectedItems, but folder children must be
   * UDimensionNode instances, and the array is built with toArray.
   */
  public Transferable[] getSelectedItems1()
  {
    Transferable[] transferables = null; 
      
    BaseNode[] nodes = m_navigator.getSelectedNodes();
    Vector vList = new Vector();

    for (int i = 0; i < nodes.length; i++) {
        if(nodes[i]!=null){
            if(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(nodes[i]))
                continue;
          DataObject dataObject = nodes[i].getDataObject();
          Logger.logDebug("MetadataObjectPicker.getSelectedItems", "Selected data object = " + dataObject);
          vList.add(new MetadataTransfer(new Wrapper(dataObject, dataObject.getName())));
        } 
       
    }
   //selected folder nodes contribute their children
    for (int i = 0; i < nodes.length; i++) {
        if(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(nodes[i])){
           Vector children = nodes[i].getChildren();
           int len = children.size();
           for(int chilCtr=0;chilCtr<len;chilCtr++){
            UDimensionNode child = (UDimensionNode) children.get(chilCtr);
            DataObject dataObject = child.getDataObject();        
            vList.add(new MetadataTransfer(new Wrapper(dataObject, dataObject.getName())));
          }   
        }
    }
    transferables = (Transferable[])vList.toArray(new Transferable[vList.size()]);
    return transferables;
  }

  /**
   * Lists every dimension, then each cube followed directly by its measures, taken from the
   * workspace of the frame navigator's selected node rather than from this picker's navigator. For
   * dimensions TIME and GEO and one cube SALES with measure AMT, the order is TIME, GEO, SALES,
   * AMT.
   */
  public Transferable[] getAllSelectableItems()
  {
      
      Vector vList = new Vector();
      DataObject dataObject = AwmFrame.getInstance().getNavigator().getSelectedNode().getDataObject();
      WorkspaceDO workspaceDO = null; 
      // A selected model resolves to its owning workspace; any other selection is cast to a
      // workspace as it is.
      if(dataObject instanceof UModelDO)
        workspaceDO= ((UModelDO) dataObject).getWorkspaceDO();
      else 
        workspaceDO=(WorkspaceDO) dataObject;
      
      try
      {               
        List dim_objs = workspaceDO.getDimensionDOs();
        List cube_objs = workspaceDO.getCubeDOs();
        
        for(Iterator d = dim_objs.iterator(); d.hasNext();)
        {

            UDimensionDO dimObj = (UDimensionDO)d.next();            
            MetadataTransfer transfer = new MetadataTransfer(new Wrapper(dimObj, dimObj.getName()));
            vList.add(transfer);
            
        }

        for(Iterator c = cube_objs.iterator(); c.hasNext();)
        {
            UCubeDO cubeObj = (UCubeDO)c.next();            
            MetadataTransfer transfer = new MetadataTransfer(new Wrapper(cubeObj, cubeObj.getName()));
            vList.add(transfer);
            
            for(UMeasureDO measObj : cubeObj.getMeasureDOs()){

                MetadataTransfer transfer1 = new MetadataTransfer(new Wrapper(measObj, measObj.getName()));
                vList.add(transfer1);
                
            }
        }
      }catch (SQLException ex)
      { 
      }

      // If a SQLException ends the listing early, the items gathered before it are still returned.
      int len = vList.size();
      Transferable[] transferables = new Transferable[len];

      for (int i=0; i<len; i++)
      transferables[i] = (Transferable)vList.get(i);

      return transferables;

  }
  public DataFlavor[] getSelectionDataFlavors()
  {
    return sSupportedFlavors;
  }

  public Component getComponent()
  {
    return (m_display != null) ? m_display : m_navigator;
  }

  public void addActionListener(ActionListener l)
  {
  }

  public void removeActionListener(ActionListener l)
  {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_manager.addListener(listener);
  }


  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_manager.removeListener(listener);
  }

  /**
   * Re-fires each navigator property change with this picker as the source, so listeners added
   * through addPropertyChangeListener see the picker; no event is built when getListeners returns
   * null.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    Enumeration listeners = m_manager.getListeners();
    if (listeners != null)
    {
      PropertyChangeEvent event2 =
        new PropertyChangeEvent(this,
                                event.getPropertyName(),
                                event.getOldValue(),
                                event.getNewValue());

      while (listeners.hasMoreElements())
        ((PropertyChangeListener)listeners.nextElement()).propertyChange(event2);
    }
  }

  private Navigator m_navigator = null;
  Component m_display = null;

  /**
   * Holds the listeners added to the picker itself, kept apart from the navigator's own listeners.
   */
  private ListenerManager m_manager = new ListenerManager();
  
  /**
   * The one flavor the picker offers and accepts, shared by canAcceptFlavors and
   * getSelectionDataFlavors.
   */
  private static final DataFlavor[] sSupportedFlavors =
  {
    MetadataTransfer.FLAVOR
  };
}
