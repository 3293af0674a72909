/*
 * Implements the shuttle's ItemPicker over a DTree of SimpleTreeNodes. Incoming Transferables are
 * unwrapped by addSelectedItems and placed by addObjectItems, which finds or creates each folder
 * and cube node through getFolder, getCubeNode and addChild. Outgoing items walk the tree and wrap
 * each data object in a MetadataTransfer. Folder nodes carry a null object, and selection,
 * collection and removal rely on that to skip them. Listeners hear a "selection" event on each
 * tree selection change and an "items" event after a successful add.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeSelection;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.olapi.UMeasureFolderNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The selected side of the build wizard's shuttle: a tree of the objects to build. Dimensions go
 * in a dimensions folder and cubes in a cubes folder; a measure goes in the measures folder of its
 * cube. When the build was launched from a measure folder, the root holds the cubes and each cube
 * its measures directly. Objects already in the tree are not added twice.
 */
public class UMetadataDTreeSelector implements ItemPicker
{
  private static final String DIM_ICON = "dimension.gif";
  private static final String CUBE_ICON = "cube.gif";
  private static final String MEASURE_ICON = "measure.gif";
  private static final String FOLDER_ICON = "folder.gif";
  /**
   * The single flavor offered by getSelectionDataFlavors, and the only one canAcceptFlavors
   * matches.
   */
  private static final DataFlavor[] FLAVORS = { MetadataTransfer.FLAVOR };

  private final DTree m_tree;
  /**
   * Optional wrapper component; when null, getComponent returns the tree itself.
   */
  private final Component m_display;
  private final PropertyChangeSupport m_changes = new PropertyChangeSupport(this);
  /**
   * Stays null until setWizard is called, and while it is null isMeasureMode is false, so measures
   * go under a measures folder.
   */
  private UBuildWizard m_wizard;

  public UMetadataDTreeSelector(DTree tree, Component display)
  {
    m_tree = tree;
    m_display = display;
    // A selection in the tree is told on, so the shuttle enables its remove button.
    m_tree.addPropertyChangeListener("selection", new PropertyChangeListener()
    {
      public void propertyChange(java.beans.PropertyChangeEvent event)
      {
        // Old and new values are both null; PropertyChangeSupport suppresses an event only when
        // the two values are equal and non-null, so this event is still delivered.
        m_changes.firePropertyChange(new java.beans.PropertyChangeEvent(
          UMetadataDTreeSelector.this, "selection", null, null));
      }
    });
  }

  public void setWizard(UBuildWizard wizard)
  {
    m_wizard = wizard;
  }

  private boolean isMeasureMode()
  {
    // Checked on every call, so the layout follows the wizard's node at the moment each object is
    // added.
    return m_wizard != null && m_wizard.getNode() instanceof UMeasureFolderNode;
  }

  private DTreeSimpleParent getRoot()
  {
    // The root is not a SimpleTreeNode, which is what stops remove from climbing past it.
    return (DTreeSimpleParent)m_tree.getRoot();
  }

  /**
   * Adds the data object, and the folders and cube it goes under, to the tree.
   */
  public void addObjectItems(DataObject object)
  {
    if (object instanceof UDimensionDO)
    {
      addChild(getFolder(getRoot(), "BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSIONS_FOLDER"), object, DIM_ICON);
    }
    else if (object instanceof UCubeDO)
    {
      // The returned node is not needed here; adding the same cube again finds the existing node.
      getCubeNode((UCubeDO)object);
    }
    else if (object instanceof UMeasureDO)
    {
      // The cube node is found or created first, so adding a measure alone also brings in its
      // cube. For measure M of cube C outside measure mode this gives cubes folder, then C, then
      // measures folder, then M.
      SimpleTreeNode cube = getCubeNode(((UMeasureDO)object).getCubeDO());
      DTreeSimpleParent parent = isMeasureMode() ? cube
                                                 : getFolder(cube, "BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_FOLDER");
      addChild(parent, object, MEASURE_ICON);
    }
    m_tree.repaint();
  }

  private SimpleTreeNode getCubeNode(UCubeDO cube)
  {
    DTreeSimpleParent parent = isMeasureMode() ? getRoot()
                                               : getFolder(getRoot(), "BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER");
    return addChild(parent, cube, CUBE_ICON);
  }

  private SimpleTreeNode getFolder(DTreeSimpleParent parent, String labelKey)
  {
    String label = ResourceUtils.getString(labelKey);
    // Folders are found by their localized label, ignoring case, among the parent's direct
    // children.
    for (int i = 0; i < parent.getItemCount(); i++)
    {
      if (parent.getItem(i).getLabel().equalsIgnoreCase(label))
        return (SimpleTreeNode)parent.getItem(i);
    }
    // A null object marks this node as a folder rather than a data object.
    SimpleTreeNode folder = new SimpleTreeNode(null, label, MiscUtils.getIcon(FOLDER_ICON));
    parent.addItem(folder);
    folder.setExpanded(true);
    return folder;
  }

  private SimpleTreeNode addChild(DTreeSimpleParent parent, DataObject object, String icon)
  {
    for (int i = 0; i < parent.getItemCount(); i++)
    {
      SimpleTreeNode node = (SimpleTreeNode)parent.getItem(i);
      // Duplicates are checked with equals among this parent's direct children only, so adding an
      // object twice returns the existing node.
      if (object.equals(node.getObject()))
        return node;
    }
    SimpleTreeNode node = new SimpleTreeNode(object, object.getName(), MiscUtils.getIcon(icon));
    parent.addItem(node);
    node.setExpanded(true);
    return node;
  }

  public Component getComponent()
  {
    return m_display != null ? m_display : m_tree;
  }

  public boolean isSelectableItemPresent()
  {
    // Folders count, so the tree is non-empty as soon as anything was added.
    return getRoot() != null && getRoot().getItemCount() > 0;
  }

  private DTreeItem[] getSelection()
  {
    DTreeSelection selection = m_tree.getSelection();
    // A null selection is treated as an empty one.
    return selection == null ? new DTreeItem[0] : selection.getItems();
  }

  public boolean isItemSelected()
  {
    DTreeItem[] items = getSelection();
    for (int i = 0; i < items.length; i++)
    {
      // A selection made up only of folders returns false.
      if (items[i] instanceof SimpleTreeNode && ((SimpleTreeNode)items[i]).getObject() != null)
        return true;
    }
    return false;
  }

  public void deselectAll()
  {
    m_tree.setSelectedItem(null);
  }

  public Transferable[] getSelectedItems()
  {
    Vector objects = new Vector();
    DTreeItem[] items = getSelection();
    for (int i = 0; i < items.length; i++)
    {
      if (items[i] instanceof SimpleTreeNode && ((SimpleTreeNode)items[i]).getObject() != null)
        objects.add(((SimpleTreeNode)items[i]).getObject());
    }
    return toTransferables(objects);
  }

  public Transferable[] getAllSelectableItems()
  {
    Vector objects = new Vector();
    // Depth-first: each node's object comes before its children's. The cubes folder, C, measures
    // folder, M chain yields C then M; folders are descended into but add nothing.
    collect(getRoot(), objects);
    return toTransferables(objects);
  }

  private static void collect(DTreeItem parent, Vector objects)
  {
    for (int i = 0; i < parent.getItemCount(); i++)
    {
      SimpleTreeNode node = (SimpleTreeNode)parent.getItem(i);
      if (node.getObject() != null)
        objects.add(node.getObject());
      collect(node, objects);
    }
  }

  private static Transferable[] toTransferables(Vector objects)
  {
    Transferable[] transferables = new Transferable[objects.size()];
    for (int i = 0; i < transferables.length; i++)
    {
      DataObject object = (DataObject)objects.get(i);
      transferables[i] = new MetadataTransfer(new Wrapper(object, object.getName()));
    }
    return transferables;
  }

  /**
   * Removes the selected objects, with what they hold, and the folders left empty.
   */
  public void removeSelectedItems()
  {
    DTreeItem[] items = getSelection();
    for (int i = 0; i < items.length; i++)
    {
      // Selected folders are skipped; a selected data object is removed together with its whole
      // subtree.
      if (items[i] instanceof SimpleTreeNode && ((SimpleTreeNode)items[i]).getObject() != null)
        remove((SimpleTreeNode)items[i]);
    }
    // The selection is cleared because it may still hold nodes just removed.
    m_tree.setSelectedItem(null);
    m_tree.repaint();
  }

  private static void remove(SimpleTreeNode node)
  {
    DTreeSimpleParent parent = node.getParent();
    if (parent == null)
      return;
    parent.removeItems(node.getIndex(), 1);
    // Climbs upward removing folders left empty, and stops at a data object node or at the root.
    // Removing the only measure of cube C drops C's measures folder but keeps C.
    if (parent instanceof SimpleTreeNode && ((SimpleTreeNode)parent).getObject() == null
        && parent.getItemCount() == 0)
      remove((SimpleTreeNode)parent);
  }

  public void removeAllSelectableItems()
  {
    // Guarded so removeItems is never called with a count of zero.
    if (getRoot() != null && getRoot().getItemCount() > 0)
      getRoot().removeItems(0, getRoot().getItemCount());
    m_tree.repaint();
  }

  public DataFlavor[] getSelectionDataFlavors()
  {
    return FLAVORS;
  }

  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    // A null flavors array returns false.
    for (int i = 0; flavors != null && i < flavors.length; i++)
    {
      if (MetadataTransfer.FLAVOR.equals(flavors[i]))
        return true;
    }
    return false;
  }

  /**
   * Adds the transferred objects to the tree.
   */
  public boolean addSelectedItems(Transferable[] items)
  {
    try
    {
      // Any exception, such as an unsupported flavor or a payload that is not a Wrapper of a
      // DataObject, ends the loop and returns false without the "items" event. Objects added
      // before it stay in the tree.
      for (int i = 0; i < items.length; i++)
      {
        if (items[i] != null)
          addObjectItems((DataObject)((Wrapper)items[i].getTransferData(MetadataTransfer.FLAVOR)).getObject());
      }
    }
    catch (Exception e)
    {
      return false;
    }
    // Fired once per call, after all items are placed.
    m_changes.firePropertyChange("items", null, null);
    return true;
  }

  /**
   * Action listeners are ignored; changes are reported only to property change listeners.
   */
  public void addActionListener(ActionListener listener)
  {
  }

  public void removeActionListener(ActionListener listener)
  {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_changes.removePropertyChangeListener(listener);
  }
}
