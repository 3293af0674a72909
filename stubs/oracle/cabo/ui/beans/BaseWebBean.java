// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The base of the web beans: a node of the "http://xmlns.oracle.com/uix/ui" kind with typed accessors.
package oracle.cabo.ui.beans;

import oracle.cabo.style.Style;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;

public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  public BaseWebBean(String namespaceURI, String localName, String id)
  {
    super(namespaceURI, localName, id);
  }

  // A Boolean answers itself, the text "true" or "false" its value, anything else the default.
  public static boolean resolveBoolean(Object value, boolean defaultValue)
  {
    if (value instanceof Boolean)
      return ((Boolean) value).booleanValue();
    if (value instanceof String)
      return Boolean.valueOf((String) value).booleanValue();
    return defaultValue;
  }

  public static boolean resolveBoolean(Object value)
  {
    return resolveBoolean(value, false);
  }

  public static int resolveInteger(Object value)
  {
    return (value instanceof Number) ? ((Number) value).intValue() : 0;
  }

  public static String resolveString(Object value)
  {
    return (value == null) ? null : value.toString();
  }

  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public void setStyleClass(String styleClass)
  {
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  public String getStyleClass()
  {
    Object value = getAttributeValue(STYLE_CLASS_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setInlineStyle(Style style)
  {
    setAttributeValue(INLINE_STYLE_ATTR, style);
  }

  public Style getInlineStyle()
  {
    return (Style) getAttributeValue(INLINE_STYLE_ATTR);
  }

  public void setOnClick(String script)
  {
    setAttributeValue(ON_CLICK_ATTR, script);
  }

  public String getOnClick()
  {
    return (String) getAttributeValue(ON_CLICK_ATTR);
  }

  public void setOnKeyPress(String script)
  {
    setAttributeValue(ON_KEY_PRESS_ATTR, script);
  }

  public void setOnKeyUp(String script)
  {
    setAttributeValue(ON_KEY_UP_ATTR, script);
  }

  public void setOnMouseDown(String script)
  {
    setAttributeValue(ON_MOUSE_DOWN_ATTR, script);
  }

  public void setOnMouseOver(String script)
  {
    setAttributeValue(ON_MOUSE_OVER_ATTR, script);
  }

  public void setRendered(boolean rendered)
  {
    setAttributeValue(RENDERED_ATTR, Boolean.valueOf(rendered));
  }

  public boolean isRendered()
  {
    return resolveBoolean(getAttributeValue(RENDERED_ATTR), true);
  }
}
