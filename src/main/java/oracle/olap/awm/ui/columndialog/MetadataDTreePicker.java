/*
 * Lets a shuttle take its "from" side from a metadata navigator tree. Selected tree nodes are
 * exported as MetadataTransfer objects, each wrapping a node's data object. The picker registers
 * itself with the navigator when built. It relays the navigator's property-change events,
 * re-sourced to itself, to its own listeners. The tree is only read: add, remove and reorder
 * requests leave it unchanged.
 */
package oracle.olap.awm.ui.columndialog;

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
import oracle.olap.awm.dataobject.ColumnDO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.Logger;

/**
 * Implementation of ItemPicker that retrieves and returns selected items
 * within a metadata navigator tree.
 */
public class MetadataDTreePicker implements ItemPicker,
  PropertyChangeListener {

  /**
   * Passes no display component, so getComponent falls back to the navigator itself.
   */
  public MetadataDTreePicker(Navigator navigator) {
    this(navigator, null);
  }

  /**
   * A null navigator is rejected. Registering here makes the navigator's property changes reach
   * propertyChange, which relays them to this picker's listeners.
   */
  public MetadataDTreePicker(Navigator navigator, Component display) {
    if (navigator == null) {
      throw new IllegalArgumentException();
    }
    m_navigator = navigator;
    m_display = display;

    m_navigator.addPropertyChangeListener(this);
  }

  /**
   * Tree order is fixed, so this and both mobility checks return false, and the move methods do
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
   * Returns true if any offered flavor equals MetadataTransfer.FLAVOR. The break leaves only the
   * inner loop, so the outer loop keeps scanning. An empty array gives false.
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors) {
    boolean ok = false;
    DataFlavor[] sSupportedFlavors = MetadataDTreePicker.sSupportedFlavors;

    for (int i = 0; i < flavors.length; i++) {
      for (int j = 0; j < sSupportedFlavors.length; j++) {
        if (flavors[i].equals(sSupportedFlavors[j])) {
          ok = true;
          break;
        }
      }
    }

    return ok;
  }

  /**
   * There is something to pick only when the root exists and has at least one child item.
   */
  public boolean isSelectableItemPresent() {
    DTreeItem root = m_navigator.getRoot();

    return root != null && root.getItemCount() != 0;
  }

  /**
   * True only when the navigator's selected node holds a ColumnDO, so selecting a schema or folder
   * node does not count as an item selection.
   */
  public boolean isItemSelected() {
    boolean answer = false;

    BaseNode node = m_navigator.getSelectedNode();
    if (node != null && node instanceof BaseNode) {
      DataObject dataObject = node.getDataObject();
      answer = (dataObject != null) &&
        (dataObject instanceof ColumnDO);
    }
    return answer;

  }

  public void deselectAll() {
    m_navigator.setSelectedNode(null);
  }

  /**
   * Returns true without touching the tree. This method and both remove methods leave the tree's
   * contents as they were.
   */
  public boolean addSelectedItems(Transferable[] transferables) {
    return true;
  }

  public void removeSelectedItems() {
  }

  public void removeAllSelectableItems() {
  }

  /**
   * The result has one slot per selected node, and a null node leaves its slot null. Each data
   * object is paired with its name in a Wrapper inside a MetadataTransfer, so the receiving side
   * reads it through FLAVOR.
   */
  public Transferable[] getSelectedItems() {
    BaseNode[] selectedNodes = m_navigator.getSelectedNodes();
    Transferable[] selections = new Transferable[selectedNodes.length];

    for (int i = 0; i < selectedNodes.length; i++) {
      if (selectedNodes[i] != null) {
        DataObject dataObject = selectedNodes[i].getDataObject();
        Logger.logDebug("MetadataObjectPicker.getSelectedItems",
                        "Selected data object = " + dataObject);
        selections[i] = new MetadataTransfer(new Wrapper(dataObject,
          dataObject.
          getName()));
      }
    }

    return selections;

  }

  /**
   * An empty array means the tree offers nothing for a bulk "move all".
   */
  public Transferable[] getAllSelectableItems() {
    return new Transferable[0];
  }

  public java.awt.datatransfer.DataFlavor[] getSelectionDataFlavors() {
    return sSupportedFlavors;
  }

  /**
   * Returns the scroll pane when one was given, so the shuttle lays out the scrolled tree rather
   * than the bare navigator.
   */
  public Component getComponent() {
    return m_display != null ? m_display : m_navigator;
  }

  public void addActionListener(ActionListener action) {
  }

  public void removeActionListener(ActionListener action) {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    m_manager.addListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    m_manager.removeListener(listener);
  }

  /**
   * Builds a new event with this picker as its source before calling each registered listener. If
   * there is no enumeration, no event is built.
   */
  public void propertyChange(PropertyChangeEvent event) {
    Enumeration listeners = m_manager.getListeners();
    if (listeners != null) {
      PropertyChangeEvent forward;

      forward =
          new PropertyChangeEvent(this, event.getPropertyName(),
                                  event.getOldValue(),
                                  event.getNewValue());

      while (listeners.hasMoreElements()) {
        ( (PropertyChangeListener)listeners.nextElement()).
            propertyChange(forward);
      }
    }
  }

  private Navigator m_navigator = null;
  Component m_display = null;
  private ListenerManager m_manager = new ListenerManager();
  /**
   * The same single flavor that MetadataTransfer offers; getSelectionDataFlavors returns this
   * array.
   */
  private static final DataFlavor[] sSupportedFlavors = { MetadataTransfer.FLAVOR };
}
