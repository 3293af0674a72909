package oracle.help.htmlBrowser.print;

import java.awt.print.Printable;
import java.net.URL;

/**
 * Prints the pages of a browser.
 */
public abstract class ICEPrintImpl
{
  /**
   * The pages of the URLs, each starting on a new sheet.
   */
  public abstract Printable getPrintable(URL[] urls);

  /**
   * A single URL is printed as a list holding only that URL.
   */
  public void printURL(URL url)
  {
    printURLs(new URL[] {url});
  }

  public abstract void printURLs(URL[] urls);
}
