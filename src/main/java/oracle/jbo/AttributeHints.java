package oracle.jbo;

import oracle.jbo.format.Formatter;

/**
 * This interface provides methods 
 * to get attribute hints for an EO or VO attribute.
 * <p> 
 * Applications can use the UIHelper to obtain formatting and display hint properties
 * for its attributes in a UI-neutral manner.
 **/
public interface AttributeHints
{

  // CONSTANTS
  public static final String ATTRIBUTE_LABEL = "LABEL";
  public static final String ATTRIBUTE_TOOLTIP = "TOOLTIP";
  public static final String ATTRIBUTE_DISPLAY_HINT = "DISPLAYHINT";
  public static final String ATTRIBUTE_CTL_TYPE = "CONTROLTYPE";
  public static final String ATTRIBUTE_CTL_DISPLAYWIDTH = "DISPLAYWIDTH";
  public static final String ATTRIBUTE_CTL_DISPLAYHEIGHT = "DISPLAYHEIGHT";  
  public static final String ATTRIBUTE_CTL_FORMTYPE = "FORMTYPE";


  /**
   * Control types returned by getControlType.  
   * CTLTYPE_DEFAULT means no specific control type.
   * CTLTYPE_EDIT means an edit field.  
   * CTLTYPE_LIST means a list.  
   * CTLTYPE_DATE means a date entry control.
   */
  public static final int CTLTYPE_DEFAULT = 100;
  /**
   * The control type codes are not contiguous: 100, 101, 103 and 105 to 108 are used, and 102 and
   * 104 are not. Any new code must avoid the ones already taken.
   */
  public static final int CTLTYPE_EDIT = 101;
  public static final int CTLTYPE_DATE = 103;
  public static final int CTLTYPE_TOGGLE = 106;
  public static final int CTLTYPE_IMAGE = 107;
  public static final int CTLTYPE_LOV = 108;  
  public static final int CTLTYPE_LIST = 105;

  /**
   * These are the values of the ATTRIBUTE_DISPLAY_HINT property as returned by getDisplayHint.
   */
  public static final String ATTRIBUTE_DISPLAY_HINT_DISPLAY = "Display";
  public static final String ATTRIBUTE_DISPLAY_HINT_HIDE = "Hide";
  /**
   * Puts the attribute into the summary form. 
   */
  public static final String ATTRIBUTE_FORM_TYPE_SHORT = "Summary";
  /**
   * Puts the attribute into the detail form. 
   */
  public static final String ATTRIBUTE_FORM_TYPE_DETAIL = "Detail";


  // KEYS FOR LookUp methods on UI information
  public static final String FMT_FORMATTER = "FMT_FORMATTER";
  public static final String FMT_FORMAT = "FMT_FORMAT";


  /**
   * @param lc LocaleContext
   * @return The attribute's label
   */
  public String getLabel(LocaleContext lc);

  /**
   * @param lc LocaleContext
   * @return The attribute's tooltip
   */
  public String getTooltip(LocaleContext lc);

  /**
   * @param lc LocaleContext
   * @return The attribute's display hint value (Display/Hide)
   */
  public String getDisplayHint(LocaleContext lc);
  
  /**
   * @param lc LocaleContext
   * @return The value in ATTRIBUTE_CTL_TYPE
   */
  public int getControlType(LocaleContext lc);

  /**
   * Gets the display width for the attribute's user interface.
   * @param lc LocaleContext
   * @return the display width
   */
  public int getDisplayWidth(LocaleContext lc);

  /**
   * Gets the display height for the attribute's user interface.
   * @param lc LocaleContext
   * @return the display height
   */
  public int getDisplayHeight(LocaleContext lc);

  
  public String getHint(LocaleContext lc, String hint);
  
  public String getHintValue(LocaleContext lc, String oj);
  

//------------- FORMAT/PARSE FORMATTED STRING FOR ATTRIBUTE HELPER-----------------------

  public boolean hasFormatInformation(LocaleContext lc);

  /**
   * Formatting reads the value from the AttributeList and returns text; parseFormattedAttribute
   * turns text back into a value.
   */
  public String getFormattedAttribute(AttributeList al, LocaleContext lc);
  
  public Object parseFormattedAttribute(String buf, LocaleContext lc); 


  public boolean displayInShortForm(LocaleContext lc);
  
  public String  getFormat(LocaleContext lc);
  
  public Formatter  getFormatter(LocaleContext lc);
  
  public String  getFormatterClassName(LocaleContext lc);

  
  public String getLocaleName(LocaleContext attrOpts, String attrName);
   
} // AttributeHints
