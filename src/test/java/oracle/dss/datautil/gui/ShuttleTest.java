/*
 * Runs a Shuttle between two in-memory ShuttleComponent sides, moving selected items and then all
 * items across and back. A second test builds a Shuttle from an empty Vector and null.
 */
package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.Assert;
import org.junit.Test;

public class ShuttleTest
{
    /** A side of the shuttle: its items, and those the user selected. */
    private static class Items extends JPanel implements ShuttleComponent
    {
        /**
         * items holds everything the side shows, and selected holds what the test marks as picked.
         * Removing the selected items drops them from both.
         */
        final Vector items = new Vector();
        final Vector selected = new Vector();

        Items(Object[] all) { items.addAll(Arrays.asList(all)); }

        public Component getComponent() { return this; }
        public String getTitle() { return "items"; }
        public ImageIcon getImageIcon() { return null; }
        public Image getImage() { return null; }
        /**
         * Activation and validation always succeed, so the shuttle never stops on them.
         */
        public boolean setActive(boolean active) { return true; }
        public boolean validateContents(Object hint) { return true; }
        public Object[] getSelectedItems() { return selected.toArray(); }
        public Object[] getAllItems() { return items.toArray(); }
        public void insertItems(Object[] add) { items.addAll(Arrays.asList(add)); }
        public void removeSelectedItems() { items.removeAll(selected); selected.clear(); }
        public void removeAllItems() { items.clear(); selected.clear(); }
        public void clearSelection() { selected.clear(); }
        public boolean isSelectableItemPresent() { return !items.isEmpty(); }
        /**
         * The listener hooks do nothing, so no focus or mouse event reaches the shuttle.
         */
        public void registerFocusListener(FocusListener l) { }
        public void unregisterFocusListener(FocusListener l) { }
        public void registerMouseListener(MouseListener l) { }
        public void unregisterMouseListener(MouseListener l) { }
        public void fireFocusEvent(FocusEvent e) { }
    }

    @Test
    public void movesTheSelectedItemsAcrossAndBack()
    {
        Items available = new Items(new Object[] {"Sales", "Costs", "Units"});
        Items selected = new Items(new Object[0]);
        Shuttle shuttle = new Shuttle(available, selected);

        available.selected.add("Costs");
        // Costs is inserted into the selected side and the available side's selection is cleared,
        // but Costs stays among the available items.
        shuttle.addSelected();
        Assert.assertEquals(Arrays.asList("Costs"), selected.items);
        Assert.assertTrue(available.selected.isEmpty());

        shuttle.addAll();
        // addAll inserts every available item, Costs included again, so the selected side holds 1
        // + 3 = 4.
        Assert.assertEquals(4, selected.items.size());

        selected.selected.add("Costs");
        shuttle.removeSelected();
        // Both copies of Costs go, since removeAll drops every equal element. That leaves 4 - 2 =
        // 2: Sales and Units.
        Assert.assertEquals(2, selected.items.size());
        Assert.assertFalse(selected.items.contains("Costs"));
    }

    @Test
    public void aSideWithoutComponentsHasNoTabs()
    {
        // With no components neither side exists, and addSelected returns without failing.
        Shuttle shuttle = new Shuttle(new Vector(), null);
        Assert.assertNull(shuttle.getAvailableSide());
        Assert.assertNull(shuttle.getSelectedSide());
        shuttle.addSelected();
    }
}
