/*
 * Supplies the chooser's strings to ResourceBundle lookups: getContents hands the whole static key
 * and value table to ListResourceBundle, which finds each value by its key.
 */
package oracle.dss.datautil.gui.hierLevel.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) strings of the hierarchy and level chooser. The locale bundles hold the
 * same keys; values are MessageFormat patterns.
 */
public class HierLevelBundle extends ListResourceBundle {

   public Object[][] getContents()
   {
      // Returns the shared static array itself, so every instance serves the same pairs.
      return resources;
   }

   /**
    * Each row is a key and its pattern; {0} and {1} take the arguments in order, and a doubled
    * single quote prints one quote, so strHierarchy with Sales gives Hierarchy 'Sales'.
    */
   static final Object [][] resources =
   {
      {"strAllLevels", "All Levels"},
      {"strAllToken", "All {0}"},
      {"strNoHierarchy", "List"},
      {"strLevelsAndHierarchy", "{0} in {1}"},
      {"strHierarchyPanelCaption","Select the {0} hierarchy to which you want to apply the condition."},
      {"strHierarchyLevelPanelCaption","Select the {0} hierarchy and level to which you want to apply the condition."},
      {"strHierarchyLevelsPanelCaption","Select the {0} hierarchy and levels to which you want to apply the condition."},
      {"strLevelPanelCaption","Select the {0} level to which you want to apply the condition."},
      {"strLevelsPanelCaption","Select the {0} levels to which you want to apply the condition."},
      {"strHierarchy", "Hierarchy ''{0}''"},
      {"titleLevels", "&Levels: "},
      {"titleHierarchy", "&Hierarchy: "},
      {"strPercent", "%"},
      {"strMore", "More..."},
      {"dialogTitle", "Select Hierarchy/Levels"}
   };
}
