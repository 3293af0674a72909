/*
 * Crosstab renderer whose instances are created with printer-friendly output switched on.
 */
package oracle.dss.thin.laf.browser.crosstab;

public class PrintableCrosstabRenderer extends CrosstabRenderer
{ 
public PrintableCrosstabRenderer()
{
    super();
    m_bPrinterFriendly = true;
}

}
