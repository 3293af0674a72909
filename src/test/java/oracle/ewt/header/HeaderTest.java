/*
 * Checks keys and vetoed selection on a Header of four items. Right moves focus and selection from
 * item 0 to item 1, and a listener that cancels item 2 keeps it unselected while item 1 stays
 * selected.
 */
package oracle.ewt.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class HeaderTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  /** The arrow keys move the focus item and select it; Shift extends from the anchor. */
  @Test
  public void keysMoveFocusAndSelection()
  {
    Header header = new Header(new ArrayOneDDataSource(4), true);
    // Gives the header a size and lays it out before any key is handled.
    header.setSize(300, 20);
    header.validate();
    assertTrue(header.setFocusItem(0));
    header.setAnchorItem(0);

    StandardHeaderKeyHandler.getHeaderKeyHandler().handleKeyEvent(header,
      new KeyEvent(header, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_RIGHT,
                   KeyEvent.CHAR_UNDEFINED));
    assertEquals(1, header.getFocusItem());
    assertTrue(header.getHeaderSelection().isItemSelected(1));

    // A listener vetoes the selection of item 2.
    header.addSelectListener(new HeaderSelectListener()
    {
      public void itemSelecting(HeaderEvent e)
      {
        // The selecting event is cast to HeaderValidateEvent, and cancelling it stops item 2 from
        // being selected.
        if (e.getItem() == 2)
          ((HeaderValidateEvent) e).cancel();
      }
      public void itemSelected(HeaderEvent e) { }
      public void itemDeselecting(HeaderEvent e) { }
      public void itemDeselected(HeaderEvent e) { }
    });
    header.getHeaderSelection().setItemSelected(2, true);
    assertFalse(header.getHeaderSelection().isItemSelected(2));
    assertTrue(header.getHeaderSelection().isItemSelected(1));
  }
}
