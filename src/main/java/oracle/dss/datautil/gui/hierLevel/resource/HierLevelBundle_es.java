package oracle.dss.datautil.gui.hierLevel.resource;

import java.util.ListResourceBundle;

/**
 * Picked by getBundle for Spanish locales. Keys absent here fall back to the parent bundle.
 */
public class HierLevelBundle_es extends ListResourceBundle {

   /** Returns the contents contained in this resource bundle.
   */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, so a caller editing it changes the bundle for
      // everyone.
      return resources;
   }

   /**
    * Values are MessageFormat patterns. {0} and {1} are filled by position, and '' prints one
    * quote, so strHierarchy gives Jerarquía 'X'.
    */
   static final Object [][] resources = 
   {
      {"strAllLevels", "Todos los Niveles"},           //all lIst
      {"strAllToken", "Todo {0}"},                 //all token - MUST CONTAIN {0} !!!
      {"strNoHierarchy", "Lista"},       //no hierarchies
      {"strLevelsAndHierarchy", "{0} en {1}"}, //Levels in Hierarchy - DOT NOT CHANGE THE PARAMETERS !!!!
//    Hierarchies panel labels/buttons 
      {"strHierarchyPanelCaption","Seleccione la jerarquía de {0} a la que desea aplicar la condición."},
      {"strHierarchyLevelPanelCaption","Seleccione la jerarquía y el nivel de {0} a los que desea aplicar la condición."},
      {"strHierarchyLevelsPanelCaption","Seleccione la jerarquía y los niveles de {0} a los que desea aplicar la condición."},
      {"strLevelPanelCaption","Seleccione el nivel de {0} al que desea aplicar la condición."},
      {"strLevelsPanelCaption","Seleccione los niveles de {0} a los que desea aplicar la condición."},
      {"strHierarchy", "Jerarquía ''{0}''"},
      {"titleLevels", "&Niveles: "},
      {"titleHierarchy", "&Jerarquía: "},
      {"strPercent", "%"},
      {"strMore", "Más..."},
      {"dialogTitle", "Seleccionar Jerarquía/Niveles"}
   };
}
