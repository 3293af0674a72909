/*
 * Checks how PageItem keeps its selection as its ArrayOneDModel changes. Inserts before the
 * selected item shift its index up and removes before it shift it down. Removing the selected
 * item, or switching to a smaller model, falls back to the first item. The file also checks
 * PagingComponent's lookup of its selected item, delivery of a SWAP pivot event to swap only, and
 * ColorUtils' transparent blend.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.model.ArrayOneDModel;

import org.junit.Test;

public class PageItemTest
{
  @Test
  public void selectedValueFollowsItemsAddedBeforeIt()
  {
    ArrayOneDModel years = new ArrayOneDModel(new Object[] { "2001", "2002", "2003" });
    PageItem item = new PageItem("Year", years);
    item.setSelectedIndex(2);

    years.addItems(0, new Object[] { "2000" });

    // Inserting one item at index 0 moves the selected "2003" from index 2 to index 3.
    assertEquals(3, item.getSelectedIndex());
    assertEquals("2003", item.getSelectedValue());
    // the basic delegate is installed when no look and feel names one
    assertNotNull(item.getEWTPageItemUI().getGrippyPainter(item));
  }

  @Test
  public void selectionAfterRemovedItemsKeepsItsValue()
  {
    ArrayOneDModel years = new ArrayOneDModel(new Object[] { "2000", "2001", "2002", "2003" });
    PageItem item = new PageItem("Year", years);
    item.setSelectedIndex(3);

    // the selected item is the first one after the removed range
    years.removeItems(1, 2);

    // Removing indexes 1 and 2 ("2001", "2002") leaves two items, so "2003" moves from index 3 to
    // index 1.
    assertEquals(1, item.getSelectedIndex());
    assertEquals("2003", item.getSelectedValue());

    // removing the selected item falls back to the first one
    years.removeItems(1, 1);
    // Index 1 is now "2003" itself, so only "2000" is left to select.
    assertEquals("2000", item.getSelectedValue());
  }

  @Test
  public void smallerModelResetsTheSelection()
  {
    PageItem item = new PageItem("Year",
      new ArrayOneDModel(new Object[] { "2000", "2001", "2002" }));
    item.setSelectedIndex(2);

    item.setModel(new ArrayOneDModel(new Object[] { "East" }));

    // The old index 2 is out of range for the one-item model, so the selection resets to its only
    // item.
    assertEquals("East", item.getSelectedValue());
  }

  @Test
  public void pagingComponentFindsItsSelectedItem()
  {
    PagingComponent paging = new PagingComponent();
    PageItem first = new PageItem("Year");
    PageItem second = new PageItem("Region");
    paging.add(first);
    paging.add(second);
    // The second item added is at index 1, and selecting it makes it the component's selected
    // item.
    second.setSelected(true);

    assertEquals(1, paging.getIndex(second));
    assertSame(second, paging.getSelectedItem());
  }

  @Test
  public void swapRequestReachesTheSwapMethod()
  {
    PagingComponent paging = new PagingComponent();
    final StringBuilder calls = new StringBuilder();
    paging.addPivotListener(new PagingPivotListener()
      {
        public void pivot(PagingPivotEvent e)
        {
          calls.append("pivot ");
        }

        public void swap(PagingPivotEvent e)
        {
          calls.append("swap " + e.getSourceIndex() + "-" + e.getDestinationIndex());
        }
      });

    // A SWAP event from index 0 to index 1 must reach swap only, never pivot.
    paging.firePivotEvent(new PagingPivotEvent(paging, PivotEvent.SWAP, paging, 0, 1));

    assertEquals("swap 0-1", calls.toString());
  }

  @Test
  public void transparentSelectionBlendsOverTheBackground()
  {
    // Alpha 60 takes 60/255 of white over black, 255 * 60 / 255 = 60 per channel, while alpha 255
    // gives white outright.
    assertEquals(new Color(60, 60, 60),
                 ColorUtils.getTransparentColor(Color.black, Color.white, 60));
    assertEquals(Color.white, ColorUtils.getTransparentColor(Color.black, Color.white, 255));
  }
}
