/*
 * Drives the crosstab layout widgets through their public calls and through synthetic Swing input.
 * It checks four things: selecting a measure in the data point grid and double-clicking it pivots
 * it into the column header; the paging component keeps its items in insertion order and forwards
 * a Shift+F10 popup request to its listener; a row header layer swaps only on drops near its
 * middle; and hiding the duplicate rows check box leaves the page items check box alone. Each test
 * builds its own components, so no state is shared between them.
 */
package oracle.dss.util.gui.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.selection.TwoDSelection;

import org.junit.Test;

public class CrosstabTest
{
    @Test
    public void measureIsSelectedAndDoubleClickPivotsItToTheColumns() throws Exception
    {
        Crosstab crosstab = new Crosstab();
        crosstab.getColumnHeader().setItems(new String[] {"Time"});
        DataPointGrid grid = crosstab.getDataPointGrid();
        grid.setItems(new String[] {"Sales", "Units"});
        // The orientation is set after the items so that it applies to both measures before any
        // selection or hit test.
        crosstab.setDataPointOrientation(SwingConstants.VERTICAL);
        // A nonzero size gives the grid cells real bounds, which getCellBounds and the mouse press
        // below depend on.
        grid.setSize(200, 100);

        // Cell (0, 1) holds the second measure, Units, so the grid reports index 1 and the
        // crosstab treats the grid as its selected axis.
        grid.setSelection(new TwoDSelection(0, 1));
        assertEquals(1, grid.getSelectedIndex());
        assertSame(grid, crosstab.getSelectedAxis());

        final PivotEvent[] pivoted = new PivotEvent[1];
        crosstab.addPivotListener(new PivotListener()
        {
            public void pivot(PivotEvent e) { pivoted[0] = e; }
            public void swap(PivotEvent e) { }
        });
        // The press lands one pixel inside the Units cell, with a click count of 2, so it counts
        // as a double click.
        Rectangle cell = grid.getCellBounds(0, 1);
        // The press is dispatched straight to the grid, without a window or the event queue, so
        // the pivot listener has already run when the assertions that follow are checked.
        grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                          cell.x + 1, cell.y + 1, 2, false, MouseEvent.BUTTON1));
        assertSame(grid, pivoted[0].getSource());
        assertEquals(1, pivoted[0].getSourceIndex());
        // The column header already holds Time at index 0, so the pivoted measure is placed after
        // it, at index 1.
        assertSame(crosstab.getColumnHeader(), pivoted[0].getDestination());
        assertEquals(1, pivoted[0].getDestinationIndex());
    }

    @Test
    public void pagingComponentNamesItsItemsAndAsksForTheirPopup()
    {
        // The constructor argument comes back from getEdge, as the assertion below checks.
        LayoutPagingComponent paging = new LayoutPagingComponent(2);
        final Object[] asked = new Object[2];
        paging.setKeyBoardActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                asked[0] = e.getSource();
                asked[1] = e.getActionCommand();
            }
        });
        LayoutPageItem geography = new LayoutPageItem("GEOGRAPHY", "Geography");
        paging.add(new LayoutPageItem("PRODUCT", "Product"));
        // Inserting at index 0 puts Geography ahead of the Product item added first, so getItems
        // returns the labels as Geography, Product and getItem(0) returns the item named
        // GEOGRAPHY.
        paging.add(geography, 0);
        assertArrayEquals(new String[] {"Geography", "Product"}, paging.getItems());
        assertEquals(2, paging.getEdge());
        assertEquals("GEOGRAPHY", ((LayoutPageItem)paging.getItem(0)).getName());

        KeyStroke popup = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK);
        // The action bound to Shift+F10 is taken from the item's ancestor-of-focused input map, so
        // the test needs no real focus.
        Action action = geography.getActionMap().get(
            geography.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(popup));
        // notifyAction runs that action as a key binding would. The listener receives the page
        // item as the event source and SHOW_POPUP as the command.
        SwingUtilities.notifyAction(action, popup,
            new KeyEvent(geography, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_F10,
                         KeyEvent.CHAR_UNDEFINED), geography, InputEvent.SHIFT_DOWN_MASK);
        assertSame(geography, asked[0]);
        assertEquals("SHOW_POPUP", asked[1]);
    }

    @Test
    public void rowLayerSwapsOnlyWhenDroppedInsideIt()
    {
        RowHeader rows = new Crosstab().getRowHeader();
        rows.setItems(new String[] {"Product", "Geography", "Time"});
        Header layers = rows.getColumnHeader();
        int pos = layers.getItemPosition(1);
        // A point at the middle of layer 1 counts as a swap.
        assertTrue(rows.isSwap(new Point(pos + layers.getItemSize(1) / 2, 2), false));
        // A point just one pixel past the layer's start does not, although it is still within the
        // layer's bounds.
        assertFalse(rows.isSwap(new Point(pos + 1, 2), false));
    }

    @Test
    public void hidingTheDuplicateRowsControlKeepsThePageItemsCheckBox() throws Exception
    {
        // Layout's constructor sizes its check box row to the screen, which a headless run has not.
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance builds the layout without running any constructor, so every field
        // starts as null, and the test fills in only the fields it needs.
        TableLayout layout = (TableLayout)((sun.misc.Unsafe)unsafe.get(null)).allocateInstance(TableLayout.class);
        // The duplicate rows box is set through reflection because, unlike the two fields below,
        // it is not reachable from this package.
        java.lang.reflect.Field duplicates = TableLayout.class.getDeclaredField("m_duplicateRowsChkBox");
        duplicates.setAccessible(true);
        duplicates.set(layout, new javax.swing.JCheckBox());
        layout.m_showPageItemsChkBox = new javax.swing.JCheckBox();
        layout.m_chkBoxHolderPanel = new javax.swing.JPanel();
        layout.m_chkBoxHolderPanel.add(layout.m_showPageItemsChkBox);

        // Showing and then hiding the control checks that hiding removes only what showing added.
        // The panel ends with just the page items box at index 0.
        layout.setDuplicateRowsControlVisible(true);
        layout.setDuplicateRowsControlVisible(false);
        assertEquals(1, layout.m_chkBoxHolderPanel.getComponentCount());
        assertSame(layout.m_showPageItemsChkBox, layout.m_chkBoxHolderPanel.getComponent(0));
    }
}
