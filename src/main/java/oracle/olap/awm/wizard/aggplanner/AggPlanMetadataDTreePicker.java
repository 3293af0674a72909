/*
 * Presents a Navigator tree as the read-only source side of an ItemPicker shuttle. The selection
 * is the navigator's selected node. That node's data object is exported as an
 * AggPlanMetadataTransfer wrapping it under its name. Reordering, removal and action-listener
 * registration do nothing. Property changes fired by the navigator are re-fired to this picker's
 * own listeners, with this picker as the source.
 */
package oracle.olap.awm.wizard.aggplanner;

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

public class AggPlanMetadataDTreePicker implements ItemPicker,
                                                            PropertyChangeListener
{
    public AggPlanMetadataDTreePicker(Navigator navigator)
    {
        this(navigator, null);
    }

    /**
     * A null navigator is rejected. When display is null, getComponent returns the navigator
     * itself. Registering here is what routes navigator events into propertyChange; this class
     * never removes that registration.
     */
    public AggPlanMetadataDTreePicker(Navigator navigator, Component display)
    {
        super();
        if (navigator == null)
        {
            throw new IllegalArgumentException();
        }
        m_navigator = navigator;
        m_display = display;
        navigator.addPropertyChangeListener(this);
    }

    //Are items in the picker reorderable?
    public boolean isReorderable()
    {
        return false;
    }

    //Is the selection changeable?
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
     * Returns true if any offered flavor equals the single supported flavor. The break leaves only
     * the inner loop, so scanning continues, but the result stays true. An empty array gives
     * false.
     */
    public boolean canAcceptFlavors(DataFlavor[] flavors)
    {
        DataFlavor[] supported = sSupportedFlavors;
        boolean result = false;
        for (int i = 0; i < flavors.length; i++)
        {
            for (int j = 0; j < supported.length; j++)
            {
                if (flavors[i].equals(supported[j]))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True only when the navigator has a root with at least one child item.
     */
    public boolean isSelectableItemPresent()
    {
        DTreeItem root = m_navigator.getRoot();
        return root != null && root.getItemCount() != 0;
    }

    /**
     * Only a selected node holding a measure folder, cube or measure counts. Any other node type,
     * or a node without a data object, gives false.
     */
    public boolean isItemSelected()
    {
        boolean isSelected = false;
        BaseNode node = m_navigator.getSelectedNode();
        if (node != null && (node instanceof BaseNode))
        {
            DataObject selectedObj = node.getDataObject();
            if (selectedObj != null && (selectedObj instanceof MeasureFolderDO ||
                selectedObj instanceof CubeDO || selectedObj instanceof MeasureDO))
            {
                isSelected = true;
            }
        }
        return isSelected;
    }

    public void deselectAll()
    {
        m_navigator.setSelectedNode(null);
    }

    /**
     * Accepts any drop by reporting success without changing anything.
     */
    public boolean addSelectedItems(Transferable[] tranferables)
    {
        return true;
    }

    public void removeSelectedItems()
    {
    }

    public void removeAllSelectableItems()
    {
    }

    /**
     * Gets array of Wrappers for the currently selected items.
     * The wrapped items are metadata data objects.  There is
     * at most one selected data object.
     * @return list of Transferable items
     */
    public Transferable[] getSelectedItems()
    {
        Transferable[] result = new Transferable[0];
        BaseNode node = m_navigator.getSelectedNode();
        // Unlike isItemSelected, this does not filter by type: any selected node is exported. Its
        // data object must be non-null, because getName is called on it. With no selection an
        // empty array is returned.
        if (node != null)
        {
            DataObject dataObject = node.getDataObject();
            Logger.logDebug("AggPlanMetadataDTreePicker.getSelectedItems", "Selected data object = " + dataObject);
            result = new Transferable[1];
            result[0] = new AggPlanMetadataTransfer(new Wrapper(dataObject, dataObject.getName()));
        }
        return result;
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
        return (m_display != null) ? m_display : m_navigator;
    }

    public void addActionListener(ActionListener l)
    {
    }

    public void removeActionListener(ActionListener l)
    {
    }
    public void addPropertyChangeListener(PropertyChangeListener lstnr)
    {
        m_manager.addListener(lstnr);
    }

    public void removePropertyChangeListener(PropertyChangeListener lstnr)
    {
        m_manager.removeListener(lstnr);
    }

    /**
     * Builds a new event with this picker as the source, so listeners see the picker rather than
     * the navigator. The property name and the old and new values pass through unchanged.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        Enumeration listeners = m_manager.getListeners();
        if (listeners != null)
        {
            PropertyChangeEvent event =
                new PropertyChangeEvent(this, evt.getPropertyName(),
                                        evt.getOldValue(), evt.getNewValue());

            while (listeners.hasMoreElements())
            {
                PropertyChangeListener listener =
                        (PropertyChangeListener) listeners.nextElement();
                listener.propertyChange(event);
            }
        }
    }

    private Navigator m_navigator = null;
    Component m_display = null;
    private ListenerManager m_manager = new ListenerManager();
    private static final DataFlavor[] sSupportedFlavors =
          new DataFlavor[]{AggPlanMetadataTransfer.FLAVOR};
}
