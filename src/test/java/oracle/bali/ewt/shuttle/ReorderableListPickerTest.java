/*
 * Checks that dropping the selected first item on the Day row of a four-item list moves it in
 * front of that row and keeps it selected.
 */
package oracle.bali.ewt.shuttle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.Test;

public class ReorderableListPickerTest
{
  @Test
  public void draggedItemMovesInFrontOfTheRowItIsDroppedOn()
  {
    DefaultListModel model = new DefaultListModel();
    for (String s : new String[] { "Year", "Quarter", "Month", "Day" })
      model.addElement(s);
    JList list = new JList(model);
    list.setSize(200, 200);
    ReorderableListPicker picker = new ReorderableListPicker(list);
    list.setSelectedIndex(0);

    Rectangle day = list.getCellBounds(3, 3);
    picker.drop(new Point(day.x + 1, day.y + 1), true);
    picker.processDnDReorder();

    assertArrayEquals(new Object[] { "Quarter", "Month", "Year", "Day" }, model.toArray());
    // Taken out of index 0, Year lands just before Day at index 2, and the selection follows it.
    assertEquals(2, list.getSelectedIndex());
  }
}
