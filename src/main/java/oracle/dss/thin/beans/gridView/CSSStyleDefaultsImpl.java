package oracle.dss.thin.beans.gridView;

import java.awt.Color;
import java.io.File;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JLabel;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.dss.dataView.CSSStyleDefaults;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;

/**
 An implementation of the CSSStyleDefaults interface.
 **/
public class CSSStyleDefaultsImpl implements CSSStyleDefaults {

  private StyleContext _styleContext ;
  
  /**
   * A private implementation of a RenderingContext
   */
  private class MyRenderingContext extends RootRenderingContext {

    /**
     * Registers a configuration named "CSSDefaults" that points the styles directory at the
     * sheet's folder and the cache at cacheDir.
     */
    public MyRenderingContext(LocaleContext localeContext, Agent agent, String cssFileName, String cacheDir)
    {
      m_localeContext = localeContext;
      m_agent = agent;
      ConfigurationImpl configImpl = new ConfigurationImpl("CSSDefaults");
      String cssFullName = cssFileName;
      File f = new File(cssFileName);
      String cssDir = cssFileName;
      // For an existing "/styles/app.css" the directory becomes "/styles"; for a missing file the
      // whole path is used as the directory, while the sheet name is still its last segment.
      if (f.exists()) {
        cssDir = f.getParent();
      }
      configImpl.putProperty(ConfigurationImpl.STYLE_SHEET_NAME,
                          f.getName());
      configImpl.putFullURIAndPath(ConfigurationImpl.STYLES_DIRECTORY,
                          File.separator,
                          cssDir);
      configImpl.putFullURIAndPath(ConfigurationImpl.STYLES_CACHE_DIRECTORY, 
                          File.separator, 
                          cacheDir);
      configImpl.register();
      setConfiguration(configImpl);
 
    }
    public LocaleContext getLocaleContext() {return m_localeContext;}
    public Agent getAgent() {return m_agent;}
    
    private LocaleContext m_localeContext;
    private Agent m_agent;
  }
  /**
   * Create an instance of this class using a StyleSheet path and 
   * cache Directory.
   * 
   * @param styleSheet The name of the style sheet to process.
     * @param cacheDir The name of the directory in which style
     * maps are to be cached.
     * @param locale The Locale is used to select the Style to return.
     * @param readingDirection The directions could be 
     * {@link oracle.cabo.share.nls.LocaleContext#RIGHT_TO_LEFT}
     * or {@link oracle.cabo.share.nls.LocaleContext#LEFT_TO_RIGHT}.
     * @param agentType The HTTP Agent type.
     * @param host The host passed to the HTTP Agent.
     * @param port The port passed to the HTTP Agent.
   */
  public CSSStyleDefaultsImpl(String styleSheet, String cacheDir,
                              Locale locale, int readingDirection,
                              int agentType, String host, int port)
  {
    // Locale and reading direction go into the rendering context, whose StyleContext is used to
    // select the styles returned.
    MutableLocaleContext localeContext = new MutableLocaleContext(locale);
    localeContext.setReadingDirection(readingDirection);
    Agent agent = HttpAgents.getAgent(0, agentType, host, port);
    MyRenderingContext rc = new MyRenderingContext(localeContext, agent, 
                                                   styleSheet, cacheDir);
    _styleMap = CaboUtils.getStyleMap(rc);
    _styleContext = rc.getStyleContext();
  }
  /**
   Create an instance of this class using a RenderingContext.
   @exception NullPointerException
   if the RenderingContext argument is null
   **/
  public CSSStyleDefaultsImpl( RenderingContext rc )
  {
    _styleMap = CaboUtils.getStyleMap( rc );
    _styleContext = rc.getStyleContext();
  }

  /**
   Create an instance of this class using a StyleMap.
   **/
  public CSSStyleDefaultsImpl( StyleMap styleMap )
  {
    // _styleContext stays null here, so class lookups in getComponentStyles receive a null
    // context.
    _styleMap = styleMap;
  }

  /**
   * Create an instance of this class with a StyleContext and StyleMap.
   * 
   * @param context The StyleContext that contains the directional attributes
   * observed by this class.
   * @param styleMap The StyleMap that is parsed by this class.
   */
  public CSSStyleDefaultsImpl(StyleContext context, StyleMap styleMap)
  {
    _styleContext = context;
    _styleMap = styleMap;
  }
  
  // ---------------------------------------------------------------------------
  // From CSSStyleDefaults interface

  /**
   Returns the list of componentIDs for this CSSStyleDefaults object
   **/
  public int[] getComponentIDs()
  {
    // Returns null rather than an empty array when no component style was found; the order follows
    // the map's key order.
    ArrayMap styles = getComponentStyles();

    if( styles != null && styles.size()>0 )
    {
      int[] componentIDs = new int[styles.size()];
      Enumeration keys = styles.keys();
      int i = 0;
      while( keys.hasMoreElements() )
        componentIDs[i++] = ((Integer)keys.nextElement()).intValue();

      return componentIDs;
    }
    return null;
  }

  /**
   Return a ViewStyle object for the supplied componentID.
   **/
  public ViewStyle getCSSDefaults( int componentID )
  {
    // Null for any ID other than 9, 10 or 11, and for those whose class the sheet does not define.
    ArrayMap styles = getComponentStyles();
    if( styles != null )
    {
      Style style = (Style)styles.get( new Integer(componentID) );
      if( style != null )
      {
        ViewStyle viewStyle = new ViewStyle();
        setCSSStyleDefaults( style, viewStyle );
        return viewStyle;
      }
    }
    return null;
  }

  // ---------------------------------------------------------------------------
  // Protected methods

  /**
   Update the ViewStyle object with CSS style defaults.  This method could be
   overridden to provide additional CSS style information that is not accessible
   in this package.
   @param style The CSS Style map
   @param viewStyle The ViewStyle object that is updated.
   **/
  protected void setCSSStyleDefaults( Style style, ViewStyle viewStyle )
  {
    // Properties absent from the style leave the ViewStyle untouched, except bold and italic,
    // which are reset to false.
    Object o = style.getParsedProperty(Style.FONT_SIZE_KEY);
    if( o instanceof Integer )
      viewStyle.setFontSize( ((Integer)o).intValue() );

    // Only the first listed font family is used.
    ImmutableArray namesArray =
        (ImmutableArray)style.getParsedProperty(Style.FONT_FAMILIES_KEY);
    if( namesArray != null )
    {
      String fontName = (String)namesArray.get(0);
      viewStyle.setFontName( fontName );
    }
    
    Color color = (Color)style.getParsedProperty(Style.BACKGROUND_KEY);
    if( color != null )
      viewStyle.setBackground( color );
    
    color = (Color)style.getParsedProperty(Style.FOREGROUND_KEY);
    if( color != null )
      viewStyle.setForeground( color );
    
    o = style.getParsedProperty(Style.FONT_WEIGHT_KEY);
    if( o instanceof Integer && 
        o == Style.BOLD_FONT_WEIGHT )
      viewStyle.setFontBold( true );
    else
      viewStyle.setFontBold( false );

    o = style.getParsedProperty(Style.FONT_STYLE_KEY);
    if( o instanceof Integer && 
        o == Style.ITALIC_FONT_STYLE )
      viewStyle.setFontItalic( true );
    else
      viewStyle.setFontItalic( false );
    
    //Horizontal alignment
    String s = style.getProperty("text-align");
    if (s != null)
    {
      if (s.equals("center"))
        viewStyle.setHorizontalAlignment(JLabel.CENTER);
      else if (s.equals("right"))
        viewStyle.setHorizontalAlignment(JLabel.RIGHT);
      else if (s.equals("left"))
        viewStyle.setHorizontalAlignment(JLabel.LEFT);
    }
    
    //Text decoration -> underline.
    String textDecoration = style.getProperty("text-decoration");
    // Any text-decoration other than "underline" clears the underline; a missing one leaves it as
    // it was.
    if (textDecoration != null)
    {
      if (textDecoration.equals("underline"))
        viewStyle.setUnderline(true);
      else
        viewStyle.setUnderline(false);
    }
  }

  private ArrayMap getComponentStyles()
  {
    // Built once and cached; later calls return the same map without consulting the StyleMap
    // again. With no StyleMap nothing is cached and null is returned on every call.
    if( _componentStyles == null && _styleMap != null )
    {
      _componentStyles = new ArrayMap();

      Enumeration componentIDs = componentStyleNames.keys();
      while( componentIDs.hasMoreElements() )
      {
        Object componentID = componentIDs.nextElement();
        String styleName = (String)componentStyleNames.get( componentID );
        Style style = _styleMap.getStyleByClass( _styleContext, styleName );
        // Classes missing from the sheet are skipped, so getComponentIDs reports only components
        // that have a style.
        if( style != null )
          _componentStyles.put( componentID, style );
      }
    }
    return _componentStyles;
  }

  // ---------------------------------------------------------------------------
  // Privates

  private StyleMap _styleMap = null;

  static ArrayMap componentStyleNames;
  /**
   * Keys must be Integers: getComponentIDs casts each key, and getCSSDefaults looks them up by
   * Integer.
   */
  static
  {
    componentStyleNames = new ArrayMap(3);
    componentStyleNames.put( new Integer(10), "OraBIColumnHeader" );
    componentStyleNames.put( new Integer(11), "OraBIRowHeader" );
    componentStyleNames.put( new Integer(9),  "OraBIDatabody" );
  }

  private ArrayMap _componentStyles = null;
}
