package oracle.help.htmlBrowser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.print.Printable;
import java.net.URL;
import java.util.Locale;

import javax.swing.JPanel;

/**
 * The HTML viewer that topic windows and popups show their pages in. Implementations have a
 * public no-argument constructor, since the help system creates them from their class.
 */
public interface HTMLBrowser
{
  /**
   * The one-argument form, for callers that do not choose whether to wait.
   */
  public void setURL(URL url);

  /**
   * @param wait whether to return only once the page is loaded
   */
  public void setURL(URL url, boolean wait);

  public URL getURL();

  public void reloadURL();

  public void clear();

  /**
   * The component that shows the page, for placing in a window.
   */
  public JPanel getHTMLContainer();

  /**
   * The size of the page as laid out, or null when there is none.
   */
  public Dimension getCurrentRenderedSize();

  public boolean isPrintingSupported();

  public Printable getPrintable(URL[] urls);

  public void printURL(URL url);

  public void printURLs(URL[] urls);

  /**
   * Listeners get urlChanged for new pages and anchorChanged for moves within a page, as URLEvent
   * IDs 2000 and 2001.
   */
  public void addURLListener(URLListener listener);

  public void removeURLListener(URLListener listener);

  /**
   * Listeners get a PopupEvent for each page to be shown in a popup.
   */
  public void addPopupListener(PopupListener listener);

  public void removePopupListener(PopupListener listener);

  /**
   * Listeners get a ProtocolEvent for each alink:, popup:, topicid: or custom: link followed.
   */
  public void addProtocolListener(ProtocolListener listener);

  public void removeProtocolListener(ProtocolListener listener);

  /**
   * The find state that FindDialog drives.
   */
  public FindSupport getFindSupport();

  public void runFindDialog();

  public String getCharset();

  public void setCharset(String charset);

  public Locale getLocale();

  public void setLocale(Locale locale);

  public void setDefaultBackground(Color color);

  public void setDefaultTextForeground(Color color);

  public void setDefaultLinkForeground(Color color);

  public boolean canGoBack();

  public void goBack();

  public boolean canGoForward();

  public void goForward();

  public String getSelectedText();

  public void increaseFontSize();

  public void decreaseFontSize();

  public void selectAll();

  public String getCurrentPageTitle();

  public void dispose();
}
