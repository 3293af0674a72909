package oracle.olap.awm.wizard.awbuild;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.Logger;

/**
 * This class is used to get pick the selected Metadata Objects for further drag and drop operations.
 */
public class MetadataDTreePicker implements ItemPicker, PropertyChangeListener
{
  /**
   * Constructor for MetadataDTreePicker.
   * @param navigator Navigator whose selection is picked.
   */
  public MetadataDTreePicker( Navigator navigator)
  {
    this( navigator, null );
  }

  /**
   * Constructor for MetadataDTreePicker.
   * @param navigator Navigator whose selection is picked.
   * @param display   Display Component
   */
  public MetadataDTreePicker( Navigator navigator, Component display )
  {
    // Every query and action in this picker goes through the navigator, so a null navigator is
    // rejected here instead of failing later.
    if ( navigator == null )
      throw new IllegalArgumentException();

    m_navigator = navigator;
    m_display = display;
    // The picker listens to the navigator so that its selection changes can be passed on to this
    // picker's own listeners through propertyChange.
    navigator.addPropertyChangeListener( this );

  }

  /**
   * Returns true if the items selected in this picker can be reordered.
   */
  public boolean isReorderable()
  {
    return false;
  }

  /**
   * Returns true if one or more selected items can be shifted upward.
   */
  public boolean isSelectionUpwardlyMobile()
  {
    return false;
  }

  /**
   * Returns true if one or more selected items can be shifted downward.
   */
  public boolean isSelectionDownwardlyMobile()
  {
    return false;
  }

  /**
   * Does nothing; the selection cannot be reordered.
   */
  public void moveSelectionUp()
  {
  }

  /**
   * Does nothing; the selection cannot be reordered.
   */
  public void moveSelectionDown()
  {
  }

  /**
   * Returns true o this picker can accept items encoded in the specified
   * data flavors.
   */
  public boolean canAcceptFlavors( DataFlavor[] flavors )
  {
    // Returns true as soon as any offered flavor equals a supported one. An empty array returns
    // false. The break only leaves the inner loop, and the result cannot change after that.
    DataFlavor[] flavors2 = sSupportedFlavors;
    boolean match = false;

    for ( int i = 0; i < flavors.length; i++ )
      for ( int j = 0; j < flavors2.length; j++ )
      {
        if ( flavors[i].equals( flavors2[j] ) )
        {
          match = true;
          break;
        }
      }
    return match;
  }

  /**
   * Returns true if this picker contains selectable items.
   */
  public boolean isSelectableItemPresent()
  {
    DTreeItem root = m_navigator.getRoot();
    // An empty tree, meaning a null root or a root with no items, counts as having nothing
    // selectable.
    return (root != null && root.getItemCount() != 0);
  }

  /**
   * Returns true if one or more items are selected in this picker.
   */
  public boolean isItemSelected()
  {
    boolean selected = false;
    BaseNode node = m_navigator.getSelectedNode();

    if (node != null && node instanceof BaseNode)
    {
      // If an individual object is selected and of correct type.
      DataObject obj = node.getDataObject();
      // Only cubes, dimensions, measures and calc plans count as selectable objects. Any other
      // data object leaves the result false unless the folder check below succeeds.
      if ( obj != null )
        selected = (( obj instanceof CubeDO ) || ( obj instanceof DimensionDO )
            || (obj instanceof MeasureDO) || ( obj instanceof CalcPlanDO));
    }
    
    if (node != null && node instanceof BaseNode)
    {
      // Folder nodes from which a build can be launched also count as a selection. The selected
      // node must be an AwNode for this cast.
      selected = selected || BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched((AwNode )node);
    }

    return selected;
  }

  /**
   * Deselects all selected items in this picker.
   */
  public void deselectAll()
  {
    // The selection lives in the navigator, so clearing its selected node deselects everything.
    m_navigator.setSelectedNode( null );
  }

  /**
   * Accepts the specified transferable objects without adding them;
   * always returns true.
   */
  public boolean addSelectedItems( Transferable[] items )
  {
    // Reports success but leaves the navigator unchanged.
    return true;
  }

  /**
   * Does nothing; items cannot be removed from this picker.
   */
  public void removeSelectedItems()
  {
  }

  /**
   * Does nothing; items cannot be removed from this picker.
   */
  public void removeAllSelectableItems()
  {
  }

  /**
   * Returns an array of transferable objects that correspond to the
   * the selected items in this picker.
   */
  public Transferable[] getSelectedItems()
  {
    // Get selected nodes
    BaseNode[] nodes = m_navigator.getSelectedNodes();
    Vector trans = new Vector(); // Needed to break down folder selection to its measures and dimensions.
          
    // First pass: adds each directly selected object, in selection order, and skips null entries.
    for ( int i = 0; i < nodes.length; i++ )
    {
      if (nodes[i] == null)
        continue;
      
      if (!BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched((AwNode )nodes[i]))
      {
        DataObject data = nodes[i].getDataObject();
        Logger.logDebug( "MetadataObjectPicker.getSelectedItems", "Selected data object = " + data );
        trans.add( new MetadataTransfer( new oracle.olap.awm.ui.Wrapper( data, data.getName())));
      }
    }
    
    // Second pass: expands each build-launching folder into one transfer per child, placed after
    // all directly selected objects. Each child must be a ModelNode. An object that is selected
    // both directly and through its folder appears twice.
    for (int i = 0; i < nodes.length; i++)
    {
      if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched((AwNode )nodes[i]))
      {
        Vector childrenNodes = nodes[i].getChildren();
        int no = childrenNodes.size();
        for (int j = 0; j < no; j++)
        {
          ModelNode node = (ModelNode )childrenNodes.get(j);
          DataObject data = node.getDataObject();
          trans.add( new MetadataTransfer( new oracle.olap.awm.ui.Wrapper( data, data.getName())));
        }
      }
    }
    
    // Copies the results into an array. An empty selection gives a zero-length array.
    int count = trans.size();
    Transferable[] ret = new Transferable[count];

    for (int i = 0; i < count; i++)
      ret[i] = (Transferable)trans.get(i);

    return ret;
  }

  public Transferable[] getSelectedItems1()
  {
    // Get selected nodes
    BaseNode[] nodes = m_navigator.getSelectedNodes();
    Vector ret = new Vector();

    for ( int i = 0; i < nodes.length; i++ )
    {
      if (nodes[i] == null)
        continue;
      
      if (!BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched((AwNode )nodes[i]))
      {
        DataObject data = nodes[i].getDataObject();
        Logger.logDebug( "MetadataObjectPicker.getSelectedItems", "Selected data object = " + data );
        ret.add( new MetadataTransfer( new oracle.olap.awm.ui.Wrapper( data, data.getName())));
      }
    }
    for (int i = 0; i < nodes.length; i++)
    {
      if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched((AwNode )nodes[i]))
      {
        Vector childrenNodes = nodes[i].getChildren();
        int no = childrenNodes.size();
        for (int j = 0; j < no; j++)
        {
          ModelerDimensionNode node = (ModelerDimensionNode)childrenNodes.get(j);
          DataObject data = node.getDataObject();
          ret.add( new MetadataTransfer( new oracle.olap.awm.ui.Wrapper( data, data.getName())));
        }
      }
    }

    return (Transferable[])ret.toArray(new Transferable[ret.size()]);
  }

  /**
   * Returns an array of all selectable items for this picker.
   */
  public Transferable[] getAllSelectableItems()
  {
    Vector trans = new Vector();
    // The workspace comes from the frame's navigator, not from m_navigator. That navigator's
    // selected node must hold an AwDataObject.
    WorkspaceDO wsdo = ((AwDataObject )AwmFrame.getInstance().getNavigator().getSelectedNode().getDataObject()).getWorkspaceDO();
    
    AW aw = wsdo.getModelAW();
    Vector dimensions = aw.getDimensions();
    Vector cubes = aw.getCubes();
  
    // The order is all dimensions first, then each cube followed directly by its measures.
    Iterator iterator = dimensions.iterator();
    while (iterator.hasNext())
    {
      BaseObject object = (BaseObject)iterator.next();
      // Builds a new DimensionDO from each model object, names it after that object and ties it to
      // the workspace.
      DimensionDO ddo = new DimensionDO( object );
      ddo.setName(object.getName());
      ddo.setWorkspaceDO(wsdo);
      trans.add(new MetadataTransfer( new Wrapper( ddo, ddo.getName())));   
    }
    
    iterator = cubes.iterator();
    while (iterator.hasNext())
    {
      BaseObject object = (BaseObject)iterator.next();
      CubeDO cdo = new CubeDO( object );
      cdo.setName(object.getName());
      cdo.setWorkspaceDO(wsdo);
      trans.add(new MetadataTransfer( new Wrapper( cdo, cdo.getName())));
      
      // The measures come from the newly built CubeDO, so they follow the cube they belong to.
      Vector measures = cdo.getMeasureDOs();
      Iterator iterator2 = measures.iterator();
      while (iterator2.hasNext())
      {
        MeasureDO mdo = (MeasureDO )iterator2.next();
        trans.add(new MetadataTransfer( new Wrapper( mdo, mdo.getName())));
      }
    }
            
    int count = trans.size();
    Transferable[] ret = new Transferable[count];

    for (int i = 0; i < count; i++)
      ret[i] = (Transferable)trans.get(i);

    return ret;
  }

  /**
   * Returns an array of DataFlavor found.
   */
  public DataFlavor[] getSelectionDataFlavors()
  {
    return sSupportedFlavors;
  }

  /**
   * Gets the Component associated with this ItemPicker.
   */
  public Component getComponent()
  {
    // Uses the display component when one was given; otherwise the navigator itself serves as the
    // component.
    return (m_display != null) ? m_display : m_navigator;
  }

  /**
   * Does nothing; action listeners are not supported.
   */
  public void addActionListener( ActionListener listener )
  {
  }

  /**
   * Does nothing; action listeners are not supported.
   */
  public void removeActionListener( ActionListener listener )
  {
  }

  /**
   * Adds a PropertyChangeListener
   */
  public void addPropertyChangeListener( PropertyChangeListener listener )
  {
    m_manager.addListener( listener );
  }

  /**
   * Removes a PropertyChangeListener
   */
  public void removePropertyChangeListener( PropertyChangeListener listener )
  {
    m_manager.removeListener( listener );
  }

  /**
   * Relays the PropertyChangeEvent, with this picker as source, to the
   * registered PropertyChangeListeners.
   */
  public void propertyChange( PropertyChangeEvent e )
  {
    // The event is rebuilt with this picker as its source. When there are no listeners (a null
    // enumeration), no event is created at all.
    Enumeration listeners = m_manager.getListeners();
    if ( listeners != null )
    {
      PropertyChangeEvent event = new PropertyChangeEvent( this, e.getPropertyName(),
        e.getOldValue(), e.getNewValue() );

      while ( listeners.hasMoreElements() )
        ((PropertyChangeListener)listeners.nextElement()).propertyChange( event );

    }
  }

  /* State variables */
  private Navigator m_navigator = null;

  Component m_display = null;

  private ListenerManager m_manager = new ListenerManager();

  /**
   * The only flavor is the one MetadataTransfer offers, so canAcceptFlavors accepts metadata
   * transfers only.
   */
  private static final DataFlavor[] sSupportedFlavors =
    new DataFlavor[] { MetadataTransfer.FLAVOR };

}
