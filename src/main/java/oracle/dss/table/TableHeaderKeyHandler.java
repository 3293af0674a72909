package oracle.dss.table;

import java.awt.event.KeyEvent;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.StandardHeaderKeyHandler;

/**
 * The keys of a table's column and row headers: the standard moves of the focus item, which a
 * disabled table does not take.
 */
public class TableHeaderKeyHandler extends StandardHeaderKeyHandler
{
  private Table m_table;

  public TableHeaderKeyHandler(Table table)
  {
    m_table = table;
  }

  public void handleKeyEvent(Header header, KeyEvent event)
  {
    // A disabled table takes no keys; a null table is treated as enabled.
    if (m_table != null && !m_table.isEnabled())
      return;
    super.handleKeyEvent(header, event);
  }
}
