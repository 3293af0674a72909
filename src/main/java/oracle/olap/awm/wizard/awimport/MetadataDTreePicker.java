/*
 * Adapts the Navigator tree into a shuttle ItemPicker, so cubes, measure folders and measures are
 * picked from the tree rather than from a list the picker owns. Selection is read from the
 * navigator, and getSelectedItems wraps each selected node's DataObject and name in a
 * MetadataTransfer, the one flavor offered or accepted. The picker registers itself on the
 * navigator at construction and re-fires the navigator's property changes to its own listeners.
 * Operations that would add, remove, reorder or list tree nodes do nothing or return empty
 * results.
 */
package oracle.olap.awm.wizard.awimport;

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

public class MetadataDTreePicker implements ItemPicker, PropertyChangeListener {
  public MetadataDTreePicker(Navigator navigator) {
    this(navigator, null);
  }

  /**
   * Rejects a null navigator with IllegalArgumentException. A null displayComponent is allowed,
   * and getComponent then returns the navigator itself.
   */
  public MetadataDTreePicker(Navigator navigator, Component displayComponent) {
    if (navigator == null) {
      throw new IllegalArgumentException();
    }
    m_navigator = navigator;
    m_display = displayComponent;
    m_navigator.addPropertyChangeListener(this);
  }

  /**
   * Order follows the navigator tree, so items can't be moved and the move methods below do
   * nothing.
   */
  public boolean isReorderable() {
    return false;
  }

  public boolean isSelectionUpwardlyMobile() {
    return false;
  }

  public boolean isSelectionDownwardlyMobile() {
    return false;
  }

  public void moveSelectionUp() {
  }

  public void moveSelectionDown() {
  }

  /**
   * Returns true when any offered flavor equals MetadataTransfer.FLAVOR. The break leaves only the
   * inner loop, but result stays true. An empty array gives false.
   */
  public boolean canAcceptFlavors(DataFlavor flavors[]) {
    DataFlavor supportedFlavors[] = sSupportedFlavors;
    boolean result = false;
    for (int i = 0; i < flavors.length; i++) {
      for (int j = 0; j < supportedFlavors.length; j++) {
        if (flavors[i].equals(supportedFlavors[j])) {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  public boolean isSelectableItemPresent() {
    DTreeItem root = m_navigator.getRoot();
    return root != null && root.getItemCount() != 0;
  }

  /**
   * Looks only at the navigator's single selected node, and counts it only when its data object is
   * a measure folder, cube or measure.
   */
  public boolean isItemSelected() {
    BaseNode node = null;
    boolean selected = false;
    node = m_navigator.getSelectedNode();
    if (node != null && node instanceof BaseNode) {
      DataObject dataObject = ( node).getDataObject();
      selected = dataObject != null &&
          ( (dataObject instanceof MeasureFolderDO) ||
           (dataObject instanceof CubeDO) ||
           (dataObject instanceof MeasureDO));
    }
    return selected;
  }

  public void deselectAll() {
    m_navigator.setSelectedNode(null);
  }

  public boolean addSelectedItems(Transferable items[]) {
    // The navigator tree can't select items given from outside it;
    // always reports success
    return true;
  }

  public void removeSelectedItems() {
    // The navigator tree can't remove tree nodes
  }

  public void removeAllSelectableItems() {
    // The navigator tree can't remove tree nodes
  }

  /**
   * Returns one entry per selected node, in the same positions. An entry is null where the node or
   * its data object is null, so callers must skip nulls.
   */
  public Transferable[] getSelectedItems() {
    BaseNode[] selected = m_navigator.getSelectedNodes();
    Transferable trans[] = new Transferable[selected.length];
    for (int i = 0; i < selected.length; i++) {
      Transferable tran = null;
      if (selected[i] != null) {
        DataObject dataObject = selected[i].getDataObject();
        Logger.logDebug("MetadataObjectPicker.getSelectedItems",
                        "Selected data object = " + dataObject);
        if (dataObject != null) {
          tran = new MetadataTransfer(new Wrapper(dataObject,
              dataObject.getName()));
        }
      }
      trans[i] = tran;
    }
    return trans;
  }

  public Transferable[] getAllSelectableItems() {
    // Items of the navigator tree are not offered here
    return new Transferable[0];
  }

  public DataFlavor[] getSelectionDataFlavors() {
    return sSupportedFlavors;
  }

  public Component getComponent() {
    return m_display != null ? m_display : m_navigator;
  }

  public void addActionListener(ActionListener listener) {
    // Not used
  }

  public void removeActionListener(ActionListener listener) {
    // Not used
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    m_manager.addListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    m_manager.removeListener(listener);
  }

  // PropertyChangeListener method -- forwards navigator events to the listeners
  public void propertyChange(PropertyChangeEvent pce) {
    // Builds the new event only when someone is listening. The copy names this picker as its
    // source, so listeners see the picker rather than the navigator.
    Enumeration listeners = m_manager.getListeners();
    if (listeners != null) {
      PropertyChangeEvent newEvent = new PropertyChangeEvent(this,
          pce.getPropertyName(),
          pce.getOldValue(),
          pce.getNewValue());
      while (listeners.hasMoreElements()) {
        ( (PropertyChangeListener) listeners.nextElement()).propertyChange(
            newEvent);
      }
    }
  }

  // Data Members
  private Navigator m_navigator = null;
  Component m_display = null;
  private ListenerManager m_manager = new ListenerManager();
  /**
   * Single flavor, used by both canAcceptFlavors and getSelectionDataFlavors.
   */
  private static final DataFlavor sSupportedFlavors[] = {MetadataTransfer.FLAVOR};
}
