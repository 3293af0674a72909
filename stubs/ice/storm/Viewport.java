/*
 * Replacement for the outside HTML viewer's class ice.storm.Viewport (not served by any
 * registry): one area of a StormBase showing a page, handing on to Swing's JEditorPane. Its pilot,
 * the object working on the shown HTML, is created when the first page is shown.
 */
package ice.storm;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import ice.pilots.html4.ThePilot;

public class Viewport
{
  Viewport(StormBase storm, String name)
  {
    _storm = storm;
    _name = name;
    _pane = new JEditorPane();
    _pane.setEditable(false);
    _pane.setContentType("text/html");
    _pane.addHyperlinkListener(new LinkFollower());
    _scroller = new JScrollPane(_pane);
  }

  public String getName()
  {
    return _name;
  }

  /**
   * The pilot of the shown HTML, or null before any is shown.
   */
  public Object getPilot()
  {
    return _pilot;
  }

  /**
   * The text size in percent of the normal size.
   */
  public int getZoom()
  {
    return _zoom;
  }

  /**
   * Shows the current page again in the new text size.
   */
  public void setZoom(int zoom)
  {
    _zoom = Math.max(_MIN_ZOOM, zoom);
    if (_url != null)
      load(_url, null, false);
  }

  /**
   * The URL of the shown page, or null.
   */
  public URL getURL()
  {
    return _url;
  }

  Component getComponent()
  {
    return _scroller;
  }

  void clear()
  {
    _ensurePilot();
    _pane.setDocument(_createDocument(null));
    _url = null;
  }

  /**
   * Reads and shows the page, telling the listeners of its progress. A page that is recorded
   * enters the history before the listeners hear of it.
   *
   * @return whether the page could be read
   */
  boolean load(URL url, String mimeType, boolean record)
  {
    _ensurePilot();
    _storm.firePropertyChange(_name, "contentLoading", "connect");
    HTMLDocument doc = _createDocument(url);
    Reader reader = null;
    try
    {
      URLConnection connection = url.openConnection();
      InputStream in = connection.getInputStream();
      _storm.firePropertyChange(_name, "contentLoading", "begin");
      reader = new InputStreamReader(in, _encoding(connection));
      _pane.getEditorKit().read(reader, doc, 0);
    }
    catch (IOException e)
    {
      _storm.firePropertyChange(_name, "contentLoading", "error");
      return false;
    }
    catch (BadLocationException e)
    {
      _storm.firePropertyChange(_name, "contentLoading", "error");
      return false;
    }
    finally
    {
      if (reader != null)
      {
        try {reader.close();} catch (IOException ignore) {}
      }
    }

    _storm.firePropertyChange(_name, "contentRendering", "begin");
    _pane.setDocument(doc);
    _url = url;
    if (record)
      _storm.getHistoryManager().add(_name, url);
    final String anchor = url.getRef();
    if (anchor != null)
      SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _pane.scrollToReference(anchor);
          }
        });
    else
      _pane.setCaretPosition(0);
    _storm.firePropertyChange(_name, "location", url.toExternalForm());
    _storm.firePropertyChange(_name, "contentLoading", "end");
    _storm.firePropertyChange(_name, "contentRendering", "end");
    return true;
  }

  /**
   * Builds the views of the shown page again, after its style sheet changed.
   */
  public void refresh()
  {
    javax.swing.text.Document doc = _pane.getDocument();
    _pane.setDocument(_createDocument(null));
    _pane.setDocument(doc);
  }

  private HTMLDocument _createDocument(URL base)
  {
    HTMLEditorKit kit = (HTMLEditorKit)_pane.getEditorKit();
    HTMLDocument doc = (HTMLDocument)kit.createDefaultDocument();
    doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
    if (base != null)
      doc.setBase(base);
    int size = Math.round(_NORMAL_POINTS * _zoom / 100f);
    doc.getStyleSheet().addRule("body { font-size: " + size + "pt }");
    return doc;
  }

  /**
   * The pilot's encoding, else the one the server names, else ISO-8859-1.
   */
  private String _encoding(URLConnection connection)
  {
    String encoding = (_pilot == null) ? null : _pilot.getEncoding();
    if (encoding == null)
    {
      String type = connection.getContentType();
      int at = (type == null) ? -1 : type.toLowerCase().indexOf("charset=");
      if (at >= 0)
        encoding = type.substring(at + 8).replace('"', ' ').trim();
    }
    return (encoding == null) ? "ISO-8859-1" : encoding;
  }

  private void _ensurePilot()
  {
    if (_pilot == null)
    {
      _storm.firePropertyChange(_name, "pilotLoading", "begin");
      _pilot = new ThePilot(this, _pane);
      _storm.firePropertyChange(_name, "pilotLoading", "end");
    }
  }

  /**
   * Followed links go back through the StormBase, as locations relative to the page; links to an
   * anchor of the same page only scroll.
   */
  private class LinkFollower implements HyperlinkListener
  {
    public void hyperlinkUpdate(HyperlinkEvent event)
    {
      if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
        return;
      String location = event.getDescription();
      if (location != null && location.startsWith("#"))
      {
        _pane.scrollToReference(location.substring(1));
        _pilot.anchorFollowed(location.substring(1));
      }
      else if (event.getURL() != null)
        _storm.renderContent(event.getURL().toExternalForm(), null, _name);
      else if (location != null)
        _storm.renderContent(location, null, _name);
    }
  }

  private StormBase   _storm;
  private String      _name;
  private JEditorPane _pane;
  private JScrollPane _scroller;
  private ThePilot    _pilot;
  private URL         _url;
  private int         _zoom = 100;

  private static final int   _MIN_ZOOM = 20;
  private static final float _NORMAL_POINTS = 12f;
}
