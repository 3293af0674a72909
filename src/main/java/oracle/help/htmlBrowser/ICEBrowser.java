package oracle.help.htmlBrowser;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.DOMEvent;
import ice.pilots.html4.Search;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.StormBase;
import ice.storm.StormLocaleUtils;
import ice.storm.Viewport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.print.Printable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;

import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.htmlBrowser.find.FindDialog;
import oracle.help.htmlBrowser.print.ICEPrintImpl;
import oracle.help.htmlBrowser.print.ICEPrintImplJava2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

public class ICEBrowser extends javax.swing.JPanel implements HTMLBrowser,PropertyChangeListener
{
  private static String PROPERTY_LOCATION = "location";
  private static String PROPERTY_PILOT_LOADING = "pilotLoading";
  private static String PROPERTY_CONTENT_LOADING = "contentLoading";
  private static String PROPERTY_CONTENT_RENDERING = "contentRendering";
  private static String MAIN_VIEWPORT_NAME = "main_viewport";
  private static String PILOT_TOOLKIT_NAME = "swing";
  
  private static String LOADING_CONNECT = "connect";
  private static String LOADING_BEGIN = "begin";
  private static String LOADING_END = "end";
  private static String LOADING_ERROR = "error";
  
  private static String RENDERING_BEGIN = "begin";
  private static String RENDERING_END = "end";
  
  private static String PILOT_BEGIN = "begin";
  private static String PILOT_END = "end";
  private static String PILOT_ERROR = "error";
  
  private AnchorListener _ANCHOR_LISTENER = new AnchorListener();
  private ICEFindSupport _findSupport = new ICEFindSupport();
  
  private StormBase _iceStorm;
  private String _queuedBackgroundColor = null;
  private String _queuedTextColor = null;
  private String _queuedLinkColor = null;
  private String _pilotEncoding = null;
  
  private URL _currentLocation;
  private String _loadingStatus;
  private String _renderingStatus;
  private String _pilotStatus;

  private ListenerManager _urlListeners;
  private ListenerManager _popupListeners;
  private ListenerManager _protocolListeners;
  
  public ICEBrowser ()
  {
    super();
    // The subclass catches alink:, popup:, topicid: and custom: addresses before they reach the
    // renderer, so every render request from this class goes through it.
    _iceStorm = new DeferringStormBase();
    _iceStorm.setComponentToolkitName(PILOT_TOOLKIT_NAME);
    _iceStorm.setContainer(this,MAIN_VIEWPORT_NAME);
    // Location, content loading, rendering and pilot loading changes for the main viewport all
    // arrive in propertyChange, which drives the status fields, the queued colors and listener
    // registration.
    _iceStorm.addPropertyChangeListener(this,MAIN_VIEWPORT_NAME);
    // The browser starts with empty HTML content, so a viewport exists before the first setURL.
    _iceStorm.clearContent("text/html",MAIN_VIEWPORT_NAME);
    _currentLocation = null;
    _loadingStatus = null;
    _renderingStatus = null;
  }

  /**
   * Render a location. This method returns immediately, and
   * notifications will be delivered to listeners indicating the
   * status of the URL request.  Listeners should not assume that
   * attempts to get methods like getURL() will return anything
   * meaningful until the request is completely processed.  
   * 
   * @param url The desired location
   * @see #removeURLListener
   * @see #addURLListener
   */
  public void setURL(URL url)
  {
    _renderContent(url);
  }

  
  /**
   * Similar to setURL(URL), however this method encapsulates an
   * argument indicating whether the page should be loaded
   * asynchronously or synchronously.
   * 
   * @param url The desired location
   * @param wait True for synchronous display, false for normal
   * setURL behavior.  If true, the method will return when the
   * desired URL has been completely loaded
   * @see #setURL(URL)
   * @see #removeURLListener
   * @see #addURLListener
   */  
  public void setURL(URL url, boolean wait)
  {
    if (wait)
    {
      // This blocks until the page is fully loaded. Captured protocol addresses return at once
      // without rendering anything.
      _renderContentAndWait(url);
    }
    else
      _renderContent(url);
  }

  
  /**
   * Clear the HTML display
   */
  public void clear()
  {
    _iceStorm.clearContent("text/html",MAIN_VIEWPORT_NAME);
  }
  
  /**
   * Get a printable interface
   * @param urls The link array
   */
  public Printable getPrintable(URL[] urls)
  {
    return _getICEPrintImpl().getPrintable(urls);
  }

  /**
   * Get the currently rendered URL, or null if none is known.
   */
  public URL getURL()
  {
    return _currentLocation;
  }

  /**
   * Clear the display and render the current location again.
   */
  public void reloadURL()
  {
    // A null mime type is passed here, unlike clear(). If no location is known, _renderContent
    // does nothing and the view stays empty.
    _iceStorm.clearContent(null,MAIN_VIEWPORT_NAME);
    _renderContent(_currentLocation);
  }

  /**
   * This method is used to determine whether this instance of 
   * HTMLBrowser supports printing
   * @return true if printing is supported, false otherwise
   */
  public boolean isPrintingSupported()
  {
    return true;
  }

  /**
   * Print the rendered version of the given HTML page
   */
  public void printURL(URL url)
  {
    _getICEPrintImpl().printURL(url);

  }

  /**
   * Print a set of URLs
   * @param urls The link array
   */
  public void printURLs(URL[] urls)
  {
    _getICEPrintImpl().printURLs(urls);  
  }

  /**
   * Get a GUI container for the HTMLBrowser.
   */
  public javax.swing.JPanel getHTMLContainer()
  {
    return this;    
  }

  /**
   * Get the size of the currently rendered content.
   */
  public Dimension getCurrentRenderedSize()
  {
    // Null is returned when there is no pilot or when the pilot throws.
    Dimension r = new Dimension();
    ThePilot pilot = null;
    try
    {
      pilot = _getThePilot();
      if (pilot != null)
        return pilot.getDocumentDimension(r);      
    }
    catch (Exception e)
    {
      /* Empty */
    }
    return null;
  }

  /**
   * Add a listener for URL rendering events
   * @see #removeURLListener
   */
  public void addURLListener(URLListener listener)
  {
    if (_urlListeners == null)
      _urlListeners = new ListenerManager();
    _urlListeners.addListener(listener);    
  }


  /**
   * Remove a listener for URL rendering events
   * @see #addURLListener
   */    
  public void removeURLListener(URLListener listener)
  {
    if (_urlListeners != null)
      _urlListeners.removeListener(listener);
  }

  /**
   * Add a listener for popup events.
   * @see #removePopupListener
   */
  public void addPopupListener(PopupListener listener)
  {
    if (_popupListeners == null)
      _popupListeners = new ListenerManager();
    _popupListeners.addListener(listener);    
  }


  /**
   * Remove a listener for popup events.
   * @see #addPopupListener
   */    
  public void removePopupListener(PopupListener listener)
  {
    if (_popupListeners != null)
      _popupListeners.removeListener(listener);
  }

  /**
   * Returns the find support used with this HTMLBrowser.
   */
  public FindSupport getFindSupport()
  {
    return _findSupport;
  }

  
  /**
   * Runs a Find dialog for HTMLBrowser.  If no valid
   * rendering is available, this method
   * will print an error to standard error.
   */
  public void runFindDialog()
  {
    if (_getThePilot() != null)
      new FindDialog(WindowUtils.parentFrame(this),getFindSupport());
    else
      System.err.println("Search cannot be executed");
  }

  /**
   * Get the current character set associated with the HTML text area.
   * This method may return null if no charset is explicitly set.
   */
  public String getCharset()
  {
    // The pilot's own encoding wins. The stored value is only a fallback before a pilot exists or
    // when the pilot reports none.
    String r = null;
    ThePilot pilot = _getThePilot();
    if (pilot != null)
      r = pilot.getEncoding();
    if (r == null)
      r = _pilotEncoding;
    return r;
  }
  
  /**
   * Set the charset used for the HTML text.  If a page is loaded,
   * it is reloaded with the new charset.
   * @param charsetStr The charset to set
   * @see #getCharset()
   */
  public void setCharset(String charsetStr)
  {
    // A null charset is ignored. The value is stored even without a pilot, and propertyChange
    // applies it again when a pilot finishes loading.
    if (charsetStr != null)
    {
      ThePilot pilot = _getThePilot();
      if (pilot != null)
      {
        // Setting the encoding has no visible effect until the current location is reloaded.
        pilot.setEncoding(charsetStr);
        reloadURL();
      }
      _pilotEncoding = charsetStr;
    }
  }
  
  /**
   * Return the locale of this component.
   *
   * @return The locale of this component.
   */
  public java.util.Locale getLocale() 
  {
    return StormLocaleUtils.getLocale();
  }

  /**
   * Set the locale of this component.
   *
   * @param locale The locale to set.
   */
  public void setLocale(java.util.Locale locale) 
  {
    StormLocaleUtils.setLocale(locale);
  }

  /**
   * This method listens for properties from ice.storm.StormBase 
   * to trigger activities needed by the browser
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    // The state changes run under the lock. Listener dispatch and pilot listener registration run
    // after it is released, so listener code never runs while holding this browser's monitor.
    boolean registerPilot = false;
    URLEvent evt = null;
    synchronized(this)
    {
      String eventTypeId = event.getPropertyName();  
      if (PROPERTY_LOCATION.equals(eventTypeId))
      {
        try
        {
          // The location arrives as a string. If it is not a valid URL, the location becomes null
          // and no URL event is sent.
          _currentLocation = new URL((String)event.getNewValue());
          // ID 2000 is routed to urlChanged by _dispatchURLEvent, and 2001 to anchorChanged.
          evt = new URLEvent(this,2000,_currentLocation);
        }
        catch (Exception e)
        {
          _currentLocation = null;
          return;
        }
      }
      else if(PROPERTY_CONTENT_LOADING.equals(eventTypeId))
      {
        _loadingStatus = (String)event.getNewValue();
        // Queued colors are applied only on a successful end. Both end and error empty the queue,
        // so colors never carry over to the next page.
        if (LOADING_ERROR.equals(_loadingStatus) ||
            LOADING_END.equals(_loadingStatus))
        {
          if (LOADING_END.equals(_loadingStatus))
          {
            if (_queuedBackgroundColor != null)
              _setBackgroundColorNow(_queuedBackgroundColor);
            if (_queuedTextColor != null)
              _setTextColorNow(_queuedTextColor);
            if (_queuedLinkColor != null)
              _setLinkColorNow(_queuedLinkColor);            
          }
          _queuedBackgroundColor = null;
          _queuedTextColor = null;
          _queuedLinkColor = null;          
        }
      }
      else if(PROPERTY_CONTENT_RENDERING.equals(eventTypeId))
      {
        _renderingStatus = (String)event.getNewValue();
      }
      else if(PROPERTY_PILOT_LOADING.equals(eventTypeId))
      {
        _pilotStatus = (String)event.getNewValue();
        if (PILOT_END.equals(_pilotStatus))
        {
          registerPilot = true;
          // This reapplies a charset chosen before the pilot existed. setCharset also reloads the
          // current location.
          if (_pilotEncoding != null)
            setCharset(_pilotEncoding);
        }
      }
    }
    if (evt != null)
    {
      // The old Search belongs to the previous document, so it is dropped and the next find builds
      // a new one from the current pilot.
      _findSupport.clearSearch();
      _dispatchURLEvent(evt);
    }
    
    if (registerPilot)
    {
      // This must run after the pilot has finished loading, because before that _getThePilot has
      // no pilot to attach listeners to.
      _registerPilotListeners(); 
    }
  }

  /**
   * Set the background color for this HTMLBrowser.
   * This color will be applied after the current
   * page has finished loading
   * @param color The color to set
   */
  public synchronized void setDefaultBackground(Color color)
  {
    // Colors are ignored after a load error. They are queued until loading ends and applied
    // directly after that. The status starts as null, so colors set before any page loads are
    // queued, and a later call replaces an earlier queued one.
    if (color != null && !LOADING_ERROR.equals(_loadingStatus))
    {
      if (!LOADING_END.equals(_loadingStatus))
        _queuedBackgroundColor = _colorToString(color);
      else
        _setBackgroundColorNow(_colorToString(color));
    }
  }
  
  /**
   * Set the text color (foreground) for this HTMLBrowser
   * This color will be applied after the current
   * page has finished loading
   * @param color The color to set
   */  
  public synchronized void setDefaultTextForeground(Color color)
  {
    if (color != null && !LOADING_ERROR.equals(_loadingStatus))
    {
      if (!LOADING_END.equals(_loadingStatus))
        _queuedTextColor = _colorToString(color);
      else
        _setTextColorNow(_colorToString(color));
    }
 }

  /**
   * Set the link color (foreground) for this HTMLBrowser
   * This color will be applied after the current
   * page has finished loading
   * @param color The color to set
   */  
  public synchronized void setDefaultLinkForeground(Color color)
  {
    if (color != null && !LOADING_ERROR.equals(_loadingStatus))
    {
      if (!LOADING_END.equals(_loadingStatus))
        _queuedLinkColor = _colorToString(color);
      else
        _setLinkColorNow(_colorToString(color));
    }
  }    

  /**
   * Add a protocol listener.  A protocol listener is called whenever
   * HTMLBrowser follows an Ohj protocol address.
   */
  public void addProtocolListener(ProtocolListener listener)
  {
    if (_protocolListeners == null)
      _protocolListeners = new ListenerManager();    
    _protocolListeners.addListener(listener);
  }


  /**
   * Remove a protocol listener.  
   * @see #addProtocolListener  
   */
  public void removeProtocolListener(ProtocolListener listener)
  {
    if (_protocolListeners != null)
      _protocolListeners.removeListener(listener);
  }

  /**
   * Return true if the browser can currently go back
   */
  public boolean canGoBack()
  {
     return _iceStorm.getHistoryManager().canGoBack(MAIN_VIEWPORT_NAME);
  }
  
  /**
   * Go to the previous history item.  If the "Go Back" is not available, 
   * this method will have no effect.
   */
  public void goBack()
  {
    _iceStorm.getHistoryManager().goBack(MAIN_VIEWPORT_NAME);
  }
  
  /**
   * Return true if the browser can currently go forward
   */
  public boolean canGoForward()
  {
     return _iceStorm.getHistoryManager().canGoForward(MAIN_VIEWPORT_NAME);
  }
  
  /**
   * Go to the next history item.  If the "Go Forward" is not available, 
   * this method will have no effect.
   */
  public void goForward()
  {
     _iceStorm.getHistoryManager().goForward(MAIN_VIEWPORT_NAME);
  }

  /**
   * Return currently selected text
   */
  public String getSelectedText()
  {
    ThePilot pilot = _getThePilot();
    if (pilot != null)
      return pilot.getSelectedText();
    return null;
  }

  /**
   * Increase the size of the rendered font
   */
  public void increaseFontSize()
  {
    // Both directions use the same step of 16, so one increase followed by one decrease restores
    // the zoom.
    _changeZoom(16);
  }
  
  /**
   * Decrease the size of the rendered font
   */
  public void decreaseFontSize()
  {
    _changeZoom(-16);
  }
  
  /**
   * Select all text in the HTMLBrowser
   */
  public void selectAll()
  {
    ThePilot pilot = _getThePilot();
    if (pilot != null)
      pilot.getSearch().selectAll();
  }
  
 /**
   * Return the current rendered page title.  If the page has no title,
   * a localized "untitled document" string is returned.  Null is
   * returned if that string cannot be loaded.
   * The resulting title is intended for GUI display.
   */
  public String getCurrentPageTitle()
  {
    String r = null;
    DDocument doc = _getDDocument();
    if (doc != null)
      r = doc.getTitle();
    // A missing title falls back to the localized bundle string. A failure to load it leaves null.
    if (r == null)
      try
      {
        r = ResourceBundle.getBundle("oracle.help.resource.MiscBundle",
                                     StaticLocaleContext.getLocale()).
                        getString("icebrowser.untitleddocument");
      }
      catch (Exception e)
      {
        /* Empty */
      }
    return r;
  }  
  
  private void _changeZoom(int value)
  {
    Viewport lView = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME);
    lView.setZoom(lView.getZoom() + value);
  }                                       

  private ICEPrintImpl _getICEPrintImpl()
  {
    // A browser outside any Frame gets a new, never-shown frame as the print owner. Each call
    // builds a new print implementation.
    Frame frame = WindowUtils.parentFrame(this);
    if (frame == null)
      frame = new Frame("Printing Frame");
    return new ICEPrintImplJava2(_iceStorm,MAIN_VIEWPORT_NAME,frame);  
  }
  
  private void _dispatchURLEvent(URLEvent event)
  {
    if (_urlListeners != null)
    {
      Enumeration listeners = _urlListeners.getListeners();
      if (listeners != null)
      {
        URLListener listener;
        while(listeners.hasMoreElements())
        {
          listener = (URLListener)listeners.nextElement();
          // Events with any ID other than 2000 or 2001 reach no listener.
          if (event.getID() == 2000)
          {
            listener.urlChanged(event);
          }
          else if (event.getID() == 2001)
          {
            listener.anchorChanged(event);
          }
        }
      }
    }
  }

  private void _dispatchPopupEvent(PopupEvent event)
  {
    if (_popupListeners != null)
    {
      Enumeration listeners = _popupListeners.getListeners();
      if (listeners != null)
      {
        while(listeners.hasMoreElements())
        {
          ((PopupListener)listeners.nextElement()).showPopup(event);
        }
      }
    }
  }

  private void _fireProtocolEvent(ProtocolEvent event)
  {
    if (_protocolListeners != null)
    {
      Enumeration listeners = _protocolListeners.getListeners();
      if (listeners != null)
      {
        while(listeners.hasMoreElements())
        {
          ((ProtocolListener)listeners.nextElement()).protocolReceived(event);
        }
      }
    }
  }

  public void dispose()
  {
    // After this the storm base is null, so methods that use it must not be called again.
    _iceStorm.dispose();
    _iceStorm = null;  
    _popupListeners = null;
    _protocolListeners = null;
    _urlListeners = null;  
  }
  
  
  private void _registerPilotListeners()
  {
    ThePilot pilot = _getThePilot();
    if (pilot != null)
    {
      // A new tooltip manager is created each time a pilot finishes loading. Each one adds itself
      // as an ancestor listener on this panel.
      ICEToolTipManager tipManager = new ICEToolTipManager(this);
      // Registration failures are ignored, so a pilot without these events still renders.
      try
      {
        tipManager.registerToolTipListeners(pilot);
        pilot.addPersistentDOMEventListener("goto",_ANCHOR_LISTENER,true);
      }
      catch (Exception e)
      {
        /* Empty */
      }      
    }
  }

  private void _renderContent(URL url)
  {
    if (url != null)
    {
      ContentLoader loader = new ContentLoader(url,null);
      _iceStorm.renderContent(loader,MAIN_VIEWPORT_NAME);
    }
  }

  private void _renderContentAndWait(URL url)
  {
    if (url != null)
    {
      ContentLoader loader = new ContentLoader(url,null);
      _iceStorm.renderContentFully(loader,MAIN_VIEWPORT_NAME);
    }
  }
  
  private String _colorToString(Color color)
  {
    String r = null;
    if (color != null)
    {
      // Alpha is dropped. For example, Color(255,128,0) becomes "rgb(255,128,0)".
      r = "rgb(" + color.getRed() + "," +
                   color.getGreen() + "," +
                   color.getBlue() + ")";
    }
    return r;
  }
  
  private void _setBackgroundColorNow(String colorStr)
  {
    try
    {
      DDocument doc = _getDDocument();
      if (doc != null)
        doc.setBgColor(colorStr);
    }
    catch(Exception e)
    {/* Empty */}
  }

  private void _setTextColorNow(String colorStr)
  {
    try
    {
      DDocument doc = _getDDocument();
      if (doc != null)
        doc.setFgColor(colorStr);
    }
    catch(Exception e)
    {/* Empty */}  
  }  

  private void _setLinkColorNow(String colorStr)
  {
    try
    {
      DDocument doc = _getDDocument();
      if (doc != null)
        doc.setLinkColor(colorStr);
    }
    catch(Exception e)
    {/* Empty */}  
  }    

  private ThePilot _getThePilot()
  {
    Viewport viewport = _iceStorm.findViewportByName(MAIN_VIEWPORT_NAME);
    if (viewport != null)
      return (ThePilot) viewport.getPilot();
    return null;
  }

  private DDocument _getDDocument()
  {
    ThePilot pilot = _getThePilot();
    if (pilot != null)
      return pilot.getDDocument();
    return null;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  /**
   * Find implementation relegated to an inner class 
   */
  private class ICEFindSupport extends FindSupport
  {
    private Search _search;
    
    /** Default Constructor */
    public ICEFindSupport() {}
    
    /**
     * Advance to the next occurrence of the text matching the 
     * current search string
     * @return True if the match was successfully found, false otherwise
     */
    public boolean findNext()
    {
      Search search = getSearch(true);
      if (search != null)
        return search.findNext();
      return false;
    }
    
    /**
     * Advance to the previous occurrence of the text matching the 
     * current search string
     */
    public boolean findPrevious()
    {
      Search search = getSearch(true);
      if (search != null)
        return search.findPrevious();
      return false;
    }
    
    /**
     * Clear the state of the current find operation
     */
    public void reset()
    {
      Search search = getSearch(true);
      if (search != null)
      {
        search.dispose();
        clearSearch();
      }
    }
      
    /**
     * Passing false means only an existing Search is updated. A new one picks up the current
     * string and case when it is created.
     */
    protected void onSearchStringChange(String oldStr,String newStr)
    {
      Search s = getSearch(false);
      if (s != null)
        s.setSearchText(newStr);
    }
    
    protected void onCaseSensitiveChange(boolean caseSensitive)
    {
      Search s = getSearch(false);
      if (s != null)
        s.setMatchCase(caseSensitive);
    }
    
    /**
     * This is synchronized with getSearch, so clearing cannot interleave with lazy creation.
     */
    protected synchronized void clearSearch()
    {
      _search = null;
    }
    
    private synchronized Search getSearch(boolean create)
    {
      // A Search is created only on demand and only when a pilot exists. Otherwise null is
      // returned and the find methods report false.
      if (_search == null && create)
      {
        ThePilot pilot = _getThePilot();
        if (pilot != null)
        {
          _search = pilot.getSearch();
          
          _search.setSearchText(getSearchString());
          _search.setMatchCase(isCaseSensitive());
        }
      }
      return _search;
    }
    
  }
  
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  /**
   * Listens for anchor navigation in the page and dispatches
   * anchor change events to the URL listeners
   */
  private class AnchorListener implements EventListener
  {
    public void handleEvent(Event evt)
    {
      if (evt instanceof DOMEvent)
      {
        DOMEvent evt1 = (DOMEvent)evt;
        if (30 == evt1.getTypeId())
        {
          Node t = (Node)evt1.getTarget();
          // Only element targets are reported. The anchor name is the element's name attribute.
          if (t.getNodeType() == Node.ELEMENT_NODE)
          {
            Element ele = (Element)t;            
            String target = ele.getAttribute("name");
            // The event source is this AnchorListener, not the browser.
            URLEvent e = new URLEvent(this,2001,_currentLocation,target);
            _dispatchURLEvent(e);
          }
        }
      }
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  
  /**
   * StormBase that intercepts the alink:, popup:, topicid: and custom:
   * addresses and reports them to the protocol listeners instead of
   * rendering them
   */
  private class DeferringStormBase extends StormBase
  {
    public void renderContent(ContentLoader loader,String viewportName)
    {
      // Captured addresses are never rendered. The current page, location and loading status stay
      // unchanged, and only protocol listeners hear about it.
      if (!_captureOHJProtocol(loader.getLocation()))
        super.renderContent(loader,viewportName);
    }

    public void renderContent(String urlStr, String mimeType, String viewportName)
    {
      if (!_captureOHJProtocol(urlStr))
        super.renderContent(urlStr,mimeType,viewportName);
    }
    
    public void renderContentFully(ContentLoader loader,String viewportName)
    {
      if (!_captureOHJProtocol(loader.getLocation()))
        super.renderContentFully(loader,viewportName);
    }

    private boolean _captureOHJProtocol(String urlStr)
    {
      boolean r = false;
      if (urlStr != null)
      {
        // The prefix match ignores case, and everything after the first colon is passed on. For
        // example, "POPUP:a.html" gives "a.html" with ID 2001. The IDs 2000 to 2003 are assigned
        // to alink, popup, topicid and custom in that order.
        if (urlStr.toLowerCase().startsWith("alink:"))
        {
          urlStr = urlStr.substring(urlStr.indexOf(':')+1);
          // The event source is this DeferringStormBase, not the browser.
          _fireProtocolEvent(new ProtocolEvent(this,
                                               2000,
                                               urlStr,
                                               null));
          r = true;
        }
        else if (urlStr.toLowerCase().startsWith("popup:"))
        {
          urlStr = urlStr.substring(urlStr.indexOf(':')+1);
          _fireProtocolEvent(new ProtocolEvent(this,
                                               2001,
                                               urlStr,
                                               null));
          r = true;
        }
        else if (urlStr.toLowerCase().startsWith("topicid:"))
        {
          urlStr = urlStr.substring(urlStr.indexOf(':')+1);
          _fireProtocolEvent(new ProtocolEvent(this,
                                               2002,
                                               urlStr,
                                               null));
          r = true;
        }
        else if (urlStr.toLowerCase().startsWith("custom:"))
        {
          urlStr = urlStr.substring(urlStr.indexOf(':')+1);
          _fireProtocolEvent(new ProtocolEvent(this,
                                               2003,
                                               urlStr,
                                               null));
          r = true;
        }
      }
      return r;
    }
  }
  
}
