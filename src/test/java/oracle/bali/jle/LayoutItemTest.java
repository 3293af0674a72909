/*
 * Tests items on the layout canvas. Setting bounds on a child fires a bounds property change and
 * stores a rectangle. Points convert between item and parent coordinates by the item's offset, and
 * keyboard focus walks top-level items forward and wraps. For a missing key or a vetoed value, the
 * property manager returns marker objects rather than null.
 */
package oracle.bali.jle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;

import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.util.ItemUtils;

import org.junit.Test;

public class LayoutItemTest
{
  @Test
  public void movedItemReportsBoundsAndMapsPointsToItsParent()
  {
    BaseContainer parent = new BaseContainer();
    parent.setItemBounds(0, 0, 500, 500);
    BaseItem item = new BaseItem();
    parent.addItem(item);

    // The raw list collects the names of every property change, so its last entry can be compared
    // with BOUNDS_KEY.
    final ArrayList names = new ArrayList();
    item.getPropertyManager().addPropertyChangeListener(
      new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          names.add(e.getPropertyName());
        }
      });

    item.setItemBounds(10, 20, 100, 50);

    assertSame(parent, item.getItemParent());
    assertEquals(LayoutItem.BOUNDS_KEY, names.get(names.size() - 1));
    Rectangle2D bounds = (Rectangle2D) item.getProperty(LayoutItem.BOUNDS_KEY);
    // Bounds of 10, 20, 100, 50 give right 10 + 100 = 110 and bottom 20 + 50 = 70.
    assertEquals(110.0, bounds.getRight(), 0.0);
    assertEquals(70.0, bounds.getBottom(), 0.0);

    // Item point (5, 5) becomes parent point (15, 25) by adding the item's origin (10, 20), and
    // parentToItem subtracts it again; the way back is compared within a small tolerance for
    // rounding.
    Point2D p = ItemUtils.itemToParent(item, new Point2D.Double(5, 5));
    assertEquals(15.0, p.getX(), 0.0);
    assertEquals(25.0, p.getY(), 0.0);
    Point2D back = ItemUtils.parentToItem(item, new Point2D.Double(15, 25));
    assertEquals(5.0, back.getX(), 1e-9);
    assertEquals(5.0, back.getY(), 1e-9);
  }

  @Test
  public void focusMovesForwardAcrossTopLevelItems()
  {
    JLECanvas canvas = new JLECanvas();
    BaseItem first = new BaseItem();
    BaseItem second = new BaseItem();
    BaseItem third = new BaseItem();
    canvas.getContentItem().addItem(first);
    canvas.getContentItem().addItem(second);
    canvas.getContentItem().addItem(third);

    // Focus after second is third, and after third it wraps to first, following the order in which
    // the items were added to the content item.
    assertSame(third, canvas.getFocusNext(second, true));
    assertSame(first, canvas.getFocusNext(third, true));
  }

  @Test
  public void vetoedPropertyKeepsItsValue()
  {
    BaseItem item = new BaseItem();
    // An unset key reads back as NOT_FOUND_OBJECT, not null.
    assertSame(PropertyManager.NOT_FOUND_OBJECT, item.getProperty("color"));

    item.getPropertyManager().addVetoableChangeListener(
      new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent e)
          throws PropertyVetoException
        {
          // Only the value "red" is vetoed, and every other value passes.
          if ("red".equals(e.getNewValue()))
            throw new PropertyVetoException("no red", e);
        }
      });

    // putProperty returns the previous value: NOT_FOUND_OBJECT on the first set, then
    // REJECTED_VALUE when the listener vetoes, in which case blue is kept.
    assertSame(PropertyManager.NOT_FOUND_OBJECT,
               item.putProperty("color", "blue"));
    assertSame(PropertyManager.REJECTED_VALUE,
               item.putProperty("color", "red"));
    assertEquals("blue", item.getProperty("color"));
    // removeProperty returns the removed value, and NOT_FOUND_OBJECT once the key is gone.
    assertEquals("blue", item.removeProperty("color"));
    assertSame(PropertyManager.NOT_FOUND_OBJECT, item.removeProperty("color"));
    // An item never added to a container has no parent.
    assertNull(item.getItemParent());
  }
}
