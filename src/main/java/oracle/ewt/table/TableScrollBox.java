package oracle.ewt.table;

import java.awt.Component;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * The scroll box a spread table is shown in; the table scrolls its grid
 * and headers together through the Adjustables the box attaches.
 */
public class TableScrollBox extends ScrollBox
{
  /**
   * The table is taken as a plain Component and passed to ScrollBox with the policies unchanged.
   */
  public TableScrollBox(Component table, int hPolicy, int vPolicy)
  {
    super(table, hPolicy, vPolicy);
  }
}
