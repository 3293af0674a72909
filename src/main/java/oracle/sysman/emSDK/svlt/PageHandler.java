package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Handles the pages of one path in the console: handleEvent runs for a request that carries an
 * event, prepareData before the page is drawn. A null forward draws the page asked for.
 */
public class PageHandler
{
  /** Runs handleEvent, then prepareData unless the event forwarded elsewhere. */
  public PageForward handle(PageInfo pi) throws IOException, ServletException
  {
    PageForward forward = handleEvent(pi);
    // A forward from the event skips prepareData, so the page asked for is never prepared.
    if (forward != null)
      return forward;
    return prepareData(pi);
  }

  /**
   * Does nothing by default; subclasses override what they need.
   */
  protected PageForward prepareData(PageInfo pi) throws IOException, ServletException
  {
    return null;
  }

  protected PageForward handleEvent(PageInfo pi) throws IOException, ServletException
  {
    return null;
  }
}
