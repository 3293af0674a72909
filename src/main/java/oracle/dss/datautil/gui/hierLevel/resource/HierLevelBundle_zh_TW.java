package oracle.dss.datautil.gui.hierLevel.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle selects this class for the zh_TW locale by its name suffix. Any key not found
 * here is looked up in the parent bundles.
 */
public class HierLevelBundle_zh_TW extends ListResourceBundle
{
  /**
   * Each row is a key and its text. When formatted with MessageFormat, ''{0}'' prints the argument
   * wrapped in literal single quotes.
   */
  static final Object[][] resources = {

    {
        "strAllLevels", "所有層次" //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
        "strAllToken", "所有 {0}" //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
        "strNoHierarchy", "清單" //$NON-NLS-1$ //$NON-NLS-2$
    },
    {
        "strLevelsAndHierarchy", "{0} 於 {1}" //$NON-NLS-1$
    },

    {
          "strHierarchyPanelCaption", "請選取要套用條件之 {0} 的一個階層。" //$NON-NLS-1$
    },

    {
          "strHierarchyLevelPanelCaption", "請選取要套用條件之 {0} 的一個階層和一個層次。" //$NON-NLS-1$
    },

    {
          "strHierarchyLevelsPanelCaption", "請選取要套用條件之 {0} 的一個階層和層次。" //$NON-NLS-1$
    },

    {
          "strLevelPanelCaption", "請選取要套用條件之 {0} 的一個層次。" //$NON-NLS-1$
    },

    {
          "strLevelsPanelCaption", "請選取要套用條件之 {0} 的層次。" //$NON-NLS-1$
    },

    {
          "strHierarchy", "''{0}'' 階層" //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
          "titleLevels", "層次(&L)： " //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
          "titleHierarchy", "階層(&I)： " //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
        "strPercent", "%" //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
      "strMore", "其他..." //$NON-NLS-1$ //$NON-NLS-2$
    },

    {
          "dialogTitle", "選取階層/層次" //$NON-NLS-1$ //$NON-NLS-2$
    }

  };
  /**
   * Returns the contents of the ResourceBundle as an array of Object arrays.
   */
  public Object[][] getContents() {
    // The shared static array itself is returned, so any change a caller makes to it affects every
    // later lookup.
    return resources;
  }
}
