package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This is a class represents a uniform style applied to a certain UI component.
 * The UI components are "title", "subtitle", "data body" , "row header", "column header", "page control", "footnote".
 *
 */

public class UIComponentStyle
{
  /**
   * Constructs a UIComponentStyle.
   */
  public UIComponentStyle( String name, int fontSize, String fontName, int fontStyle,
                          Color fontColor, Color background, boolean isStrikeThrough, boolean isUnderline )
  {
    // The values are stored as given, without checks. getXML needs both colors to be non-null.
    m_name = name;
    m_fontSize = fontSize;
    m_fontName = fontName;
    m_fontStyle = fontStyle;
    m_fontColor = fontColor;
    m_backgroundColor = background;
    m_isStrikeThrough = isStrikeThrough;
    m_isUnderline = isUnderline;
  }

  /**
   * Set name of the UIComponentStyle.
   */
  public void setName( String name )
  {
    m_name = name;
  }

  /**
   * Get name of the UIComponentStyle.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set font size of this UIComponentStyle instance.
   */
  public void setFontSize( int size )
  {
    m_fontSize = size;
  }

  /**
   * Get font size of this UIComponentStyle instance.
   */
  public int getFontSize()
  {
    return m_fontSize;
  }

  /**
   * Set font name of this UIComponentStyle instance.
   */
  public void setFontName( String name )
  {
    m_fontName = name;
  }

  /**
   * Get font name of this UIComponentStyle instance.
   */
  public String getFontName()
  {
    return m_fontName;
  }

  /**
   * Set font style of this UIComponentStyle instance.
   */
  public void setFontStyle( int style )
  {
    m_fontStyle = style;
  }

  /**
   * Get font style of this UIComponentStyle instance.
   */
  public int getFontStyle()
  {
    return m_fontStyle;
  }

  /**
   * Set font color of this UIComponentStyle instance.
   */
  public void setFontColor( Color color )
  {
    m_fontColor = color;
  }

  /**
   * Get font color of this UIComponentStyle instance.
   */
  public Color getFontColor()
  {
    return m_fontColor;
  }

  /**
   * Set background color of this UIComponentStyle instance.
   */
  public void setBackgroundColor( Color color )
  {
    m_backgroundColor = color;
  }

  /**
   * Get background color of this UIComponentStyle instance.
   */
  public Color getBackgroundColor()
  {
    return m_backgroundColor;
  }

  /**
   * Set StrikeThrough of this UIComponentStyle instance.
   */
  public void setStrikeThrough( boolean isStrikeThrough )
  {
    m_isStrikeThrough = isStrikeThrough;
  }

  /**
   * Get StrikeThrough of this UIComponentStyle instance.
   */
  public boolean isStrikeThrough()
  {
    return m_isStrikeThrough;
  }

  /**
   * Set underline of this UIComponentStyle instance.
   */
  public void setUnderline( boolean isUnderline )
  {
    m_isUnderline = isUnderline;
  }

  /**
   * Get underline of this UIComponentStyle instance.
   */
  public boolean isUnderline()
  {
    return m_isUnderline;
  }

  /**
   * Properties that are missing leave the current value unchanged. The exception is font style,
   * which is always reset to PLAIN before bold and italic are added. The method always returns
   * true.
   */
  public boolean setXML( ObjectNode root )
  {
    PropertyNode node = root.getProperty( a_componentName );
    if( node != null )
      setName( node.getValueAsString() );
    node = root.getProperty( a_fontName );
    if( node != null )
      setFontName( node.getValueAsString() );
    node = root.getProperty( a_fontSize );
    if( node != null )
      setFontSize( node.getValueAsInteger() );

    //font style
    setFontStyle( Font.PLAIN );
    node = root.getProperty( a_fontBold );
    if( node != null && node.getValueAsBoolean() == true )
      setFontStyle( getFontStyle() | Font.BOLD );

    node = root.getProperty( a_fontItalic );
    if( node != null && node.getValueAsBoolean() == true )
      setFontStyle( getFontStyle() | Font.ITALIC );

    node = root.getProperty( a_underline );
    if( node != null )
      setUnderline( node.getValueAsBoolean() );
    node = root.getProperty( a_strikeThrough );
    if( node != null )
      setStrikeThrough( node.getValueAsBoolean() );
    node = root.getProperty( a_foreground );
    if( node != null )
      setFontColor( new Color( hexStringToInt( node.getValueAsString() ) ) );
    node = root.getProperty( a_background );
    if( node != null )
      setBackgroundColor( new Color( hexStringToInt( node.getValueAsString() ) ) );
    return true;
  }

  protected static int hexStringToInt( String hexString )
  {
    // Drops the first character, the "#". Text shorter than one character or not in hex makes this
    // throw.
    return Integer.parseInt( hexString.substring( 1 ), 16 );
  }

  protected static String toHexString( int i )
  {
    // The mask drops alpha, and the digits are not zero-padded. For example, 0xFF0000FF gives
    // "#ff", which still parses back to 0xFF.
    String s = Integer.toHexString( i & 0xffffff );
    StringBuffer hexcode = new StringBuffer();
    hexcode.append( "#" );
    hexcode.append( s );
    return hexcode.toString();
  }

  public ObjectNode getXML( String name )
  {
    // Every field is written, so setXML on this node restores them all except color alpha.
    ObjectNode v_props = new ObjectNode( name );
    v_props.addProperty( a_componentName, getName() );
    v_props.addProperty( a_fontName, getFontName() );
    v_props.addProperty( a_fontSize, getFontSize() );

    //font style
    v_props.addProperty( a_fontBold, ( getFontStyle() & Font.BOLD ) != 0 );
    v_props.addProperty( a_fontItalic, ( getFontStyle() & Font.ITALIC ) != 0 );

    v_props.addProperty( a_underline, isUnderline() );
    v_props.addProperty( a_strikeThrough, isStrikeThrough() );
    // getRGB is called directly, so a null color throws here.
    v_props.addProperty( a_foreground, toHexString( getFontColor().getRGB() ) );
    v_props.addProperty( a_background, toHexString( getBackgroundColor().getRGB() ) );
    return v_props;
  }

  // XML property names
  static final String UI_COMPONENT_STYLE = "UICOMPONENTSTYLE";
  /**
   * These names must match between setXML and getXML. Renaming one stops stored XML from being
   * read back.
   */
  static final String a_componentName = "ComponentName";
  static final String a_fontName = "FontName";
  static final String a_fontSize = "FontSize";
  static final String a_fontBold = "FontBold";
  static final String a_fontItalic = "FontItalic";
  static final String a_underline = "Underline";
  static final String a_strikeThrough = "StrikeThrough";
  static final String a_background = "Background";
  static final String a_foreground = "Foreground";


  // reserved UI component names
  public static final String ROW_HEADER = "row header";
  /**
   * Names used for a UIComponentStyle's own component name.
   */
  public static final String COLUMN_HEADER = "column header";
  public static final String DATA_BODY = "data body";
  public static final String TITLE = "title";
  public static final String SUBTITLE = "subtitle";
  public static final String FOOTNOTE = "footnote";
  public static final String PAGECONTROL = "page control";

  // private data members of UIComponentStyle
  private String m_name;
  private int m_fontSize;
  private String m_fontName;
  private int m_fontStyle;
  private Color m_fontColor;
  private Color m_backgroundColor;
  private boolean m_isStrikeThrough;
  private boolean m_isUnderline;
}
