package oracle.help.library;

import java.net.URL;

import oracle.help.common.AssociativeLink;
import oracle.help.common.View;
import oracle.help.common.WindowType;

/**
 * A unit of help content, such as a helpset: its title, its maps, its views, window types and
 * associative links.
 */
public interface Book
{
  public String getBookTitle();

  /**
   * Null when the book maps no URL to the ID.
   */
  public URL mapIDToURL(String mapID);

  /**
   * The name of the window type the book gives the URL, or null; Library looks the name up among
   * getWindowTypes.
   */
  public String mapURLToWindowTypeName(URL url);

  public View[] getViewsByType(String typeClass);

  public View[] getAllViews();

  public WindowType[] getWindowTypes();

  public AssociativeLink[] getAssociativeLinks();
}
