package oracle.sysman.emSDK.svlt;

/**
 * Where the console goes after a page handler ran: the named page instead of the one asked for.
 */
public class PageForward
{
  private final String page;

  /**
   * page names the page to draw; it is stored unchecked.
   */
  public PageForward(String page)
  {
    this.page = page;
  }

  public String getPage()
  {
    return page;
  }
}
