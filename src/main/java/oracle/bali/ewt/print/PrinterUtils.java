package oracle.bali.ewt.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PrinterGraphics;

/**
 * Helpers of printing.
 */
public class PrinterUtils
{
  private PrinterUtils()
  {
  }

  /**
   * Graphics that draw on the printer graphics and still report themselves
   * as printer graphics (a PrinterGraphics2DProxy), so that the components
   * printed on them draw as they do for a printer.
   */
  public static Graphics getIntegerPrintGraphics(PrinterGraphics graphics)
  {
    // An existing proxy is returned as it is, so proxies never nest; graphics that are not
    // Graphics2D cannot be wrapped and are returned unchanged.
    if (graphics instanceof PrinterGraphics2DProxy || !(graphics instanceof Graphics2D))
      return (Graphics) graphics;
    // The printer job is carried over, so getPrinterJob answers as the graphics wrapped does.
    return new PrinterGraphics2DProxy((Graphics2D) graphics, graphics.getPrinterJob());
  }
}
