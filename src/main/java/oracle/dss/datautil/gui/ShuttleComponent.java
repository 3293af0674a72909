package oracle.dss.datautil.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;

/**
 * A tab of one side of a Shuttle: the items it shows, those the user selected, and the moves of
 * items into it and out of it. The shuttle hears its focus (to know which side is in use) and
 * its mouse (a double click moves the selected items across).
 */
public interface ShuttleComponent extends TabbedPanelComponent
{
    /**
     * Null or empty when nothing is selected; the Shuttle treats both alike.
     */
    public Object[] getSelectedItems();

    public Object[] getAllItems();

    /**
     * The items come from the other side's getSelectedItems or getAllItems.
     */
    public void insertItems(Object[] items);

    public void removeSelectedItems();

    public void removeAllItems();

    /**
     * Called on the available tab after its selected items were inserted across.
     */
    public void clearSelection();

    /**
     * Whether the component holds an item that can be selected and moved.
     */
    public boolean isSelectableItemPresent();

    /**
     * The Shuttle registers one focus listener and one mouse listener per tab when it is built,
     * and never unregisters them.
     */
    public void registerFocusListener(FocusListener listener);

    public void unregisterFocusListener(FocusListener listener);

    public void registerMouseListener(MouseListener listener);

    public void unregisterMouseListener(MouseListener listener);

    public void fireFocusEvent(FocusEvent event);
}
