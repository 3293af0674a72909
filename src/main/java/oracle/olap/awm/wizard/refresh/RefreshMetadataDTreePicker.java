/*
 * Makes the Navigator tree act as the source side of an item picker for the refresh wizard, so the
 * user can pick metadata objects from it. It treats a selection as valid only when the selected
 * node holds a cube, a measure folder or a measure. It hands the selected node's data object out
 * wrapped in a RefreshMetadataTransfer. Reordering, adding and removing items are empty
 * operations, so the tree's items are never changed through this picker. At construction it
 * registers itself on the navigator and re-fires each navigator property event to its own
 * listeners, with itself as the source.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.Logger;

/**
 *  implemented ItemPicker to show only certain type of objects for refresh.
 * 
 */
public class RefreshMetadataDTreePicker implements ItemPicker, PropertyChangeListener
{
  public RefreshMetadataDTreePicker(Navigator navigator)
  {
    this( navigator, null );
  }

  public RefreshMetadataDTreePicker(Navigator navigator, Component display)
  {
    // A navigator is required because almost every query method dereferences it; a null navigator
    // is rejected before any listener is registered.
    if( navigator == null )
      throw new IllegalArgumentException();

    m_navigator = navigator;
    m_display = display;
    // From this point on, propertyChange receives the navigator's events and forwards them to
    // listeners added through addPropertyChangeListener.
    navigator.addPropertyChangeListener( this );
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
   * The result is true if any offered flavor equals any supported flavor; for example,
   * {stringFlavor, FLAVOR} gives true. An empty array gives false. The break leaves only the inner
   * loop, but once result is true it stays true.
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    boolean result = false;
    DataFlavor[] df = sSupportedFlavors;
    for( int i = 0; i < flavors.length; i++ )
    {
      for( int j = 0; j < df.length; j++ )
      {
        if( (flavors[i].equals( df[j] )) )
        {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  public boolean isSelectableItemPresent()
  {
    boolean result = false;
    DTreeItem root = m_navigator.getRoot();
    // A root with no child items means there is nothing to pick, which also covers a navigator
    // with no root at all.
    if( root != null && root.getItemCount() != 0 )
    {
      result = true;
    }
    return result;
  }

  public boolean isItemSelected()
  {
    boolean result = false;
    BaseNode node = m_navigator.getSelectedNode();
    if( node != null && node instanceof BaseNode )
    {
      DataObject dataObject = node.getDataObject();
      if( dataObject != null )
      {
        // Only these three data object types count as a valid selection; a node holding any other
        // type, or no data object, gives false.
        if( dataObject instanceof MeasureFolderDO || dataObject instanceof CubeDO ||
            dataObject instanceof MeasureDO )
          result = true;
      }
    }
    return result;
  }

  public void deselectAll()
  {
    m_navigator.setSelectedNode( null );
  }

  /**
   *  do nothing - method must be implemented to implement ItemPicker, but the operation
   *               to add items to the Navigator tree is not supported. 
   */
  public boolean addSelectedItems(Transferable[] items)
  {
    // This reports success to the caller even though nothing is added.
    return true;
  }

  /**
   *  do nothing - method must be implemented to implement ItemPicker, but the operation
   *               to remove items in the Navigator tree is not supported.
   */
  public void removeSelectedItems()
  {

  }

  /**
   * do nothing - method must be implemented to implement ItemPicker, but the operation
   *              to remove all selectable items is not supported.   
   */
  public void removeAllSelectableItems()
  {

  }

  public Transferable[] getSelectedItems()
  {
    // An empty array rather than null is returned when no node is selected.
    Transferable[] items = new Transferable[0];

    BaseNode node = m_navigator.getSelectedNode();
    DataObject dataObject;
    if( node != null )
    {
      dataObject = node.getDataObject();
      Logger.logDebug( "RefreshMetadataObjectPicker.getSelectedItems", "Selected data object = " + dataObject );
      items = new Transferable[1];
      // The data object is paired with its name in a Wrapper, and that Wrapper is what
      // RefreshMetadataTransfer later returns as its transfer data.
      items[0] = new RefreshMetadataTransfer( new Wrapper( dataObject, dataObject.getName() ) );
    }
    return items;
  }

  public Transferable[] getAllSelectableItems()
  {
    return new Transferable[0];
  }

  public DataFlavor[] getSelectionDataFlavors()
  {
    return sSupportedFlavors;
  }

  public Component getComponent()
  {
    // The caller can supply a separate display component to be shown in place of the navigator
    // itself.
    return ( (m_display != null) ? m_display : m_navigator );
  }

  public void addActionListener(ActionListener l)
  {
  }

  public void removeActionListener(ActionListener l)
  {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_manager.addListener( listener );
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_manager.removeListener( listener );
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    Enumeration listeners = m_manager.getListeners();
    if( listeners != null )
    {
      // The event is rebuilt so that its source is this picker rather than the navigator, while
      // the property name and the old and new values are kept. Nothing is built when the manager
      // returns no listener enumeration.
      PropertyChangeEvent new_event = new PropertyChangeEvent( this, event.getPropertyName(), 
                                                               event.getOldValue(), event.getNewValue() );
      while( listeners.hasMoreElements() )
      {
        ((PropertyChangeListener) listeners.nextElement()).propertyChange( new_event );
      }
    }
  }

  private Navigator m_navigator = null;
  Component m_display = null;
  private ListenerManager m_manager = new ListenerManager();
  /**
   * This single-element array is the one getSelectionDataFlavors returns and the one
   * canAcceptFlavors compares against.
   */
  private static final DataFlavor[] sSupportedFlavors = { RefreshMetadataTransfer.FLAVOR }; // the list of supported flavors in this object
}
