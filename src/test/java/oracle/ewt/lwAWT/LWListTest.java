/*
 * Tests of the list component's item store and selection, and of the word wrapper that splits a
 * paragraph into lines. The list tests add and remove items through LWList and its data source,
 * then check order, counts and which items stay selected. The wrapper test feeds a paragraph
 * through a WrapInfo callback that collects each line it is handed.
 */
package oracle.ewt.lwAWT;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.textWrapper.WrapInfo;

import org.junit.BeforeClass;
import org.junit.Test;

public class LWListTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    // Reuses the component test's look and feel, whose defaults include the ListUI key.
    LWComponentTest.installLookAndFeel();
  }

  /** Items go in at an index, out by index, and past the end append. */
  @Test
  public void listKeepsItemsInOrder()
  {
    LWList list = new LWList(4, true);
    list.add("b");
    list.add("a", 0);
    // Only two items exist at this point, so index 99 lies past the end and "c" becomes the third
    // item.
    list.addItem("c", 99);
    assertEquals(3, list.getItemCount());
    assertEquals("a", list.getItem(0));
    assertEquals("c", list.getItem(2));

    // The child count is taken before removal so the assert can show that removing an item neither
    // adds nor drops child components.
    int children = list.getComponentCount();
    list.remove(1);
    assertEquals("c", list.getItem(1));
    assertEquals(children, list.getComponentCount());
  }

  /** Removing selected items that sit next to each other leaves only the others selected. */
  @Test
  public void removingAdjacentSelectedItemsKeepsTheRest()
  {
    LWList list = new LWList(4, true);
    list.add("a");
    list.add("b");
    list.add("c");
    list.add("d");
    // Items 0, 1 and 3 are selected; after the removal below starts at index 0, only "d", formerly
    // at index 3, may still be selected.
    list.select(0);
    list.select(1);
    list.select(3);

    ((ArrayOneDDataSource)list.getDataSource()).removeItems(0, 2);
    assertArrayEquals(new String[] { "d" }, list.getSelectedItems());
  }

  /** Lines break at spaces to fit the width; a long word is split. */
  @Test
  public void wordWrapperFitsTheWidth()
  {
    // A 1x1 image supplies a Graphics for font metrics without a screen, and the monospaced font
    // gives each character the same width.
    final FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)
      .getGraphics().getFontMetrics(new Font("Monospaced", Font.PLAIN, 12));
    // The wrap width is six characters: "ab cd" fits in five, adding " ef" would need eight, and
    // the ten-letter "abcdefghij" fits no line, so it is split into "abcdef" and "ghij".
    final int width = fm.stringWidth("abcdef");
    final Vector<String> lines = new Vector<String>();

    WordWrapper.getTextWrapper().wrapParagraph(new WrapInfo()
    {
      public int getWrapWidth() { return width; }
      public FontMetrics getFontMetrics() { return fm; }
      public Locale getLocale() { return Locale.ENGLISH; }
      public boolean addLine(String text, int start, int end)
      {
        // Trimming drops any space left at a break, so the expected lines carry none.
        lines.addElement(text.substring(start, end).trim());
        return true;
      }
    }, "ab cd ef abcdefghij");

    assertEquals("[ab cd, ef, abcdef, ghij]", lines.toString());
  }
}
