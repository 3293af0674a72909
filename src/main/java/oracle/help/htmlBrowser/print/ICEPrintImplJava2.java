/*
 * Prints a list of URLs through a PrinterJob. getPrintable reads the zoom of the named viewport
 * and passes it as a scale factor to a Printable, which builds its layout on the first print call.
 * The layout reads each URL into its own editor pane, sizes the pane to the imageable width
 * divided by the scale, and records one (pane, top offset) pair per sheet. Each later print call
 * draws one band of a pane: it scales, clips to one sheet's height and shifts the pane up by that
 * sheet's offset.
 */
package oracle.help.htmlBrowser.print;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import ice.storm.StormBase;
import ice.storm.Viewport;

/**
 * Prints pages through the Java 2 printing API: each page is laid out at the width of the paper,
 * in the text size of the browser's viewport, and cut into as many sheets as it needs.
 */
public class ICEPrintImplJava2 extends ICEPrintImpl
{
  public ICEPrintImplJava2(StormBase storm, String viewportName, Frame frame)
  {
    _storm = storm;
    _viewportName = viewportName;
    _frame = frame;
  }

  public Printable getPrintable(URL[] urls)
  {
    Viewport viewport = _storm.findViewportByName(_viewportName);
    // A viewport that cannot be found prints at 100 percent; a zoom of 150 gives a scale of 1.5.
    int zoom = (viewport == null) ? 100 : viewport.getZoom();
    return new PagesPrintable(urls, zoom / 100.0);
  }

  /**
   * Asks for the printer first; an error is shown over the browser's frame.
   */
  public void printURLs(URL[] urls)
  {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(getPrintable(urls));
    try
    {
      // Printing starts only if the user confirms the dialog; cancelling it prints nothing.
      if (job.printDialog())
        job.print();
    }
    catch (PrinterException e)
    {
      JOptionPane.showMessageDialog(_frame, e.getMessage(), _frame.getTitle(),
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * The sheets of all pages, worked out on the first call, once the paper's size is known.
   */
  private static class PagesPrintable implements Printable
  {
    PagesPrintable(URL[] urls, double scale)
    {
      _urls = urls;
      _scale = scale;
    }

    public int print(Graphics g, PageFormat format, int pageIndex) throws PrinterException
    {
      // The layout needs the page format, which first arrives here; later pages reuse the sheets
      // built on this call.
      if (_sheets == null)
        _layout(format);
      if (pageIndex >= _sheets.size())
        return NO_SUCH_PAGE;

      Object[] sheet = (Object[])_sheets.get(pageIndex);
      JEditorPane pane = (JEditorPane)sheet[0];
      int top = ((Integer)sheet[1]).intValue();
      // Sheet height in unscaled pane pixels, the same height the layout used: 648 points at scale
      // 1.5 gives 432.
      int height = (int)(format.getImageableHeight() / _scale);
      Graphics2D g2 = (Graphics2D)g.create();
      g2.translate(format.getImageableX(), format.getImageableY());
      g2.scale(_scale, _scale);
      // The clip is set before the shift, so it marks one sheet's band in sheet coordinates;
      // shifting by -top then moves that band of the pane into it.
      g2.clipRect(0, 0, pane.getWidth(), height);
      g2.translate(0, -top);
      pane.print(g2);
      g2.dispose();
      return PAGE_EXISTS;
    }

    private void _layout(PageFormat format) throws PrinterException
    {
      _sheets = new ArrayList();
      int width = (int)(format.getImageableWidth() / _scale);
      int height = (int)(format.getImageableHeight() / _scale);
      for (int i = 0; i < _urls.length; i++)
      {
        JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        HTMLEditorKit kit = new HTMLEditorKit();
        pane.setEditorKit(kit);
        HTMLDocument doc = (HTMLDocument)kit.createDefaultDocument();
        doc.setBase(_urls[i]);
        InputStream in = null;
        try
        {
          // Read here rather than through setPage, which would load in the background.
          in = _urls[i].openStream();
          kit.read(in, doc, 0);
        }
        catch (Exception e)
        {
          throw new PrinterException("Cannot read " + _urls[i] + ": " + e.getMessage());
        }
        finally
        {
          if (in != null)
          {
            try {in.close();} catch (IOException ignore) {}
          }
        }
        pane.setDocument(doc);
        // Making the pane very tall at the target width lets the preferred size report the height
        // the text wraps to.
        pane.setSize(width, Short.MAX_VALUE);
        Dimension size = pane.getPreferredSize();
        pane.setSize(width, size.height);
        // Each sheet gets one band: a 700-pixel page on 300-pixel sheets gives tops 0, 300 and
        // 600, and an empty page still gets one sheet.
        for (int top = 0; top < Math.max(size.height, 1); top += height)
          _sheets.add(new Object[] {pane, Integer.valueOf(top)});
      }
    }

    private URL[]     _urls;
    private double    _scale;
    private ArrayList _sheets;
  }

  private StormBase _storm;
  private String    _viewportName;
  private Frame     _frame;
}
