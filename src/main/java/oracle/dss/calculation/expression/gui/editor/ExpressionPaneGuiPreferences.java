/*
 * Supplies display preferences for expression panes: a fixed tab size and text attributes for
 * object map values by type id. getInstance with a context returns a preferences object stored
 * under EXPRESSION_PANE_GUI_PREFERENCES when present, and otherwise one lazily created shared
 * instance.
 */
package oracle.dss.calculation.expression.gui.editor;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.text.StyleConstants;

import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * Preferences object used by "expression pane" elements.
 * 
 */
public class ExpressionPaneGuiPreferences
{
  public static final String EXPRESSION_PANE_GUI_PREFERENCES = "expr_pane_gui_prefs";
  public static final int DEFAULT_TAB_SIZE = 4;
  
  protected HashMap OBJECT_MAP_VALUE_TYPE_GUID_UI_ATTRS = null;
  
  protected static ExpressionPaneGuiPreferences m_instance = null;
  
  public static ExpressionPaneGuiPreferences getInstance()
  {
    if (null == m_instance)
    {
      m_instance = new ExpressionPaneGuiPreferences();
    }
    
    return m_instance;
  }
  
  public static ExpressionPaneGuiPreferences getInstance(BiComponentContext compContext)
  {
    if ((null != compContext) && (null != compContext.get(EXPRESSION_PANE_GUI_PREFERENCES)))
    {
      return (ExpressionPaneGuiPreferences)compContext.get(EXPRESSION_PANE_GUI_PREFERENCES);
    }
    
    return getInstance();
  }
  
  public int getTabSize()
  {
    return DEFAULT_TAB_SIZE;
  }
  
  /**
   * The attribute map is built once per preferences object and the same instance is returned on
   * each call, so changes a caller makes show up in later results; any other type id returns null.
   */
  public HashMap getObjectMapValueAttributes(int nTypeGuid)
  {
    // type guid 1 marks object map values shown in blue
    if (1 == nTypeGuid)
    {
      if (null == OBJECT_MAP_VALUE_TYPE_GUID_UI_ATTRS)
      {
        OBJECT_MAP_VALUE_TYPE_GUID_UI_ATTRS = new HashMap();
        OBJECT_MAP_VALUE_TYPE_GUID_UI_ATTRS.put(StyleConstants.Foreground,Color.blue);
      }
      
      return OBJECT_MAP_VALUE_TYPE_GUID_UI_ATTRS;
    }
    
    return null;
  }
}
