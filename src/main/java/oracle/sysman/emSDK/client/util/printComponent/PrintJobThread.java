package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.PrintJob;
import java.awt.Toolkit;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * Prints one Printable in a print job of the platform's print dialog, then tells the application
 * that the job is done.
 */
public class PrintJobThread implements Runnable
{
  private final Printable m_printable;
  private final WebApplication m_app;

  public PrintJobThread(Printable printable, WebApplication app)
  {
    m_printable = printable;
    m_app = app;
  }

  public void run()
  {
    PrintJob job = null;
    PrintGraphics g = null;
    try
    {
      job = Toolkit.getDefaultToolkit().getPrintJob(m_app.getFrame(), m_printable.getTitle(), null);
      // A null job means the print dialog was cancelled; nothing prints, but the application is
      // still told.
      if (job != null)
      {
        g = new PrintGraphics(job);
        m_printable.doPrint(g);
      }
    }
    catch (PrintJobException e)
    {
      m_printable.setException(e);
    }
    finally
    {
      // The last page's graphics is disposed before the job ends, and printJobCompleted runs even
      // when printing failed.
      if (g != null)
        g.dispose();
      if (job != null)
        job.end();
      m_app.printJobCompleted(this);
    }
  }
}
