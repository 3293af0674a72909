package oracle.dss.thin.laf.browser.table;

/**
 * An extension of the TableRenderer which renders the table in a
 * printer friendly format.
 *
 * @see TableRenderer
 */
public class PrintableTableRenderer extends TableRenderer
{
  /**
   * Same output as TableRenderer, except the printer-friendly flag is on before any rendering.
   */
  public PrintableTableRenderer()
  {
    m_bPrinterFriendly = true;
  }
}
