/*
 * Exercises DimensionList over a model of plain text rows. It covers a text search that moves the
 * selection, drag moves that listeners may veto, the ranges of a selection, a vetoed clearing, and
 * the events of the default cell editor. Listeners veto by consuming the event they receive.
 * Results are read back through the model and the selection model.
 */
package oracle.dss.util.dimensionList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import oracle.dss.util.Range;
import oracle.dss.util.RangeCollection;

import org.junit.Test;

public class DimensionListTest
{
    /**
     * Builds a list with one item per text, none of them drillable, and passes the text in each
     * string slot of the item.
     */
    private static DimensionList list(String... texts)
    {
        DefaultListDataModel model = new DefaultListDataModel();
        for (int i = 0; i < texts.length; i++)
            model.addElement(new DefaultListDataItem(texts[i], 0, DimensionList.DRILLSTATE_NOT_DRILLABLE, texts[i], texts[i], null));
        DimensionList list = new DimensionList();
        list.setModel(model);
        return list;
    }

    /**
     * Reads a row's text through the model, so tests can check the row order after a move.
     */
    private static String text(DimensionList list, int i)
    {
        return ((DimListDataItem)((DimListDataModel)list.getModel()).elementAt(i)).getText();
    }

    @Test
    public void findSelectsTheFirstMatchFromTheStartOnwards()
    {
        DimensionList list = list("Apples", "Cherries", "Chestnuts");
        // The search starts at index 0. Lower-case "che" finds "Cherries" at 1 before "Chestnuts"
        // at 2, and the match is also selected.
        assertEquals(1, list.doFind("che", 0x80, 0, false));
        assertEquals(1, list.getSelectedIndex());
        // case counts without 0x80; 4 matches anywhere in the text
        assertEquals(-1, list.doFind("che", 0, 0, false));
        // Starting at 2 with flag 4 added, "nut" inside "Chestnuts" matches at index 2.
        assertEquals(2, list.doFind("nut", 0x80 | 4, 2, false));
        assertEquals(2, list.getSelectedIndex());
    }

    @Test
    public void aListenerVetoesADragByConsumingTheDragEnd()
    {
        DimensionList list = list("A", "B", "C");
        // One-element arrays let the anonymous listener read the veto switch and count cancels.
        final boolean[] veto = {true};
        final int[] cancels = {0};
        list.addDimensionListListener(new DimensionListAdapter()
        {
            public void dimensionDragEnd(DimensionListEvent event)
            {
                if (veto[0])
                    event.consume();
            }

            public void dimensionDragCancel(DimensionListEvent event)
            {
                cancels[0]++;
            }
        });
        // When the move is vetoed, dragEnd returns false, the rows keep their order, and the
        // listener hears exactly one cancel.
        assertFalse(list.dragEnd(0, 3));
        assertEquals("A", text(list, 0));
        assertEquals(1, cancels[0]);

        veto[0] = false;
        // A lands at index 2, after C, so the target 3 is an insertion point counted before A is
        // taken out.
        assertTrue(list.dragEnd(0, 3));
        assertEquals("B", text(list, 0));
        assertEquals("A", text(list, 2));
        // dropping a row on itself moves nothing
        assertFalse(list.dragEnd(1, 1));
    }

    @Test
    public void clearingCanBeVetoedAndTheSelectionGivesItsRanges()
    {
        DimensionList list = list("A", "B", "C", "D", "E", "F");
        // Rows 1, 2 and 5 form two runs, so the selection model holds two ranges: 1 to 2, and 5.
        list.setSelectedIndices(new int[] {1, 2, 5});
        RangeCollection ranges = ((DimListSelectionModel)list.getSelectionModel()).getRangeCollection();
        assertEquals(2, ranges.size());
        assertEquals(1, ((Range)ranges.elementAt(0)).begin);
        assertEquals(2, ((Range)ranges.elementAt(0)).end);
        assertEquals(5, ((Range)ranges.elementAt(1)).begin);

        list.addDimensionListListener(new DimensionListAdapter()
        {
            public void dimensionClearing(DimensionListEvent event)
            {
                event.consume();
            }
        });
        // Because the clearing event is consumed, all three indices stay selected.
        list.clearSelection();
        assertEquals(3, list.getSelectedIndices().length);
    }

    @Test
    public void eachEditEndsWithOneAcceptOrCancel()
    {
        DefaultListCellEditor editor = new DefaultListCellEditor();
        // Collects the id of each editor event in the order it fires.
        final StringBuffer ids = new StringBuffer();
        editor.addEditListener(new DimListCellEditorListener()
        {
            public void DimListCellEditorAction(DimListCellEditorEvent event)
            {
                ids.append(event.getId());
            }
        });
        // Enter ends the first edit and Escape the second. Each key is pressed and released, as a
        // real keystroke would be.
        int[] keys = {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE};
        for (int i = 0; i < keys.length; i++)
        {
            editor.startEdit(null, "A", 0, new Rectangle(0, 0, 40, 20));
            editor.processKeyEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, keys[i], KeyEvent.CHAR_UNDEFINED));
            editor.processKeyEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0, 0, keys[i], KeyEvent.CHAR_UNDEFINED));
            // the list hides the editor, which then loses focus
            editor.processFocusEvent(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
        }
        // START, ACCEPT, then START, CANCEL
        assertEquals("0102", ids.toString());
    }
}
