/*
 * Tests PropertyTable, which shows an array of beans as rows with one column per bean property. A
 * small Bean with a read-only name and a writable size supplies the data. The helper finds a
 * column by property name, so the tests do not depend on column order. One test reads and edits
 * cells through the grid's TwoDModel; the other sorts a column twice and checks the event a
 * listener receives.
 */
package oracle.bali.dbUI.propertyTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.beans.PropertyDescriptor;

import oracle.bali.ewt.model.TwoDModel;

import org.junit.Test;

public class PropertyTableTest
{
  /**
   * Exposes name through a getter only and size through a getter and a setter, giving one
   * read-only and one writable property.
   */
  public static class Bean
  {
    public Bean(String name, int size)
    {
      _name = name;
      _size = size;
    }

    public String getName()
    {
      return _name;
    }

    public int getSize()
    {
      return _size;
    }

    public void setSize(int size)
    {
      _size = size;
    }

    private final String _name;
    private int _size;
  }

  /**
   * Scans the grid's columns and returns the first whose property has the given name. A name that
   * is not found fails the test with that name as the message.
   */
  private static int _column(PropertyTable table, String name)
  {
    for (int i = 0; i < table.getGrid().getColumnCount(); i++)
      if (name.equals(table.getPropertyAt(i).getName()))
        return i;
    throw new AssertionError(name);
  }

  @Test
  public void showsAndEditsTheBeanProperties()
  {
    Bean a = new Bean("a", 1);
    PropertyTable table = new PropertyTable();
    table.setObjects(new Object[] { a, new Bean("b", 2) });

    TwoDModel model = table.getGrid().getModel();
    assertEquals(2, model.getColumnCount());   // name and size, not class
    int size = _column(table, "size");
    // The model is indexed by column first, then row. Row 0 is bean a, whose size is 1.
    assertEquals(Integer.valueOf(1), model.getData(size, 0));

    // The edit arrives as a String; "12" is turned into the int 12 and set on bean a.
    model.setData(size, 0, "12");              // a text field's edit
    assertEquals(12, a.getSize());
    // Text that does not parse as a number leaves the bean unchanged, and no exception reaches the
    // caller.
    model.setData(size, 0, "twelve");          // not a number: dropped
    assertEquals(12, a.getSize());

    PropertyDescriptor name = table.getPropertyAt(_column(table, "name"));
    // getPropertyIndex gives back the column that getPropertyAt returned the descriptor for.
    assertEquals(_column(table, "name"), table.getPropertyIndex(name));
  }

  @Test
  public void sortingAColumnTwiceReversesTheRowsAndTellsTheListeners()
  {
    Bean a = new Bean("a", 1);
    Bean b = new Bean("b", 2);
    PropertyTable table = new PropertyTable();
    table.setObjects(new Object[] { b, a });
    // A one-element array lets the anonymous listener pass the last event back to the test.
    final PropertyTableEvent[] seen = new PropertyTableEvent[1];
    table.addPropertyTableListener(new PropertyTableAdapter()
    {
      public void columnSorted(PropertyTableEvent e)
      {
        seen[0] = e;
      }
    });

    int size = _column(table, "size");
    // The rows start as b, a. The first sort on size is ascending, so a (size 1) moves to the
    // front.
    table.sortColumn(size);
    assertSame(a, table.getObjects()[0]);
    assertEquals(true, seen[0].isAscending());

    // Sorting the same column again reverses the order, so b (size 2) comes first. The event then
    // reports a descending sort on that column.
    table.sortColumn(size);
    assertSame(b, table.getObjects()[0]);
    assertEquals(false, seen[0].isAscending());
    assertEquals(size, seen[0].getColumn());
  }
}
