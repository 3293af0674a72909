package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Turkish menu labels, picked by getBundle through the _tr suffix. Keys must match those of the
 * other MenuLabels bundles, or the lookup falls back to the parent bundle.
 */
public class MenuLabels_tr extends ListResourceBundle
{
  /**
   * A null key or label here makes ListResourceBundle throw NullPointerException when it first
   * loads the table.
   */
  private Object[][] _contents = 
  {
     { "menu.separator", "-"},

    
     //File
     { "menu.File", "&Dosya"},

     //File > Display
     { "menu.Display", "&Görüntüle" },

     //File > Display New
     { "menu.Display_New", "Yeni &Pencerede Görüntüle" },

     //File > PrintTree
     { "menu.PrintTree", "Ağacı &Yazdır" },

     //File > PrintTopic
     { "menu.PrintTopic", "&Konuları Yazdır" },

     //File > PrintTopic multiple selections
     { "menu.PrintTopics", "Konuları Yaz&dır" },

     //File > Close
     { "menu.Close", "&Kapat" },

     //File > Exit
     { "menu.Exit", "Çı&kış" },

    
     //View
     { "menu.View", "&Görünüm" },

     //View > Go
     { "menu.Go", "&Git" },

     //View > Back
     { "menu.Back", "&Geri" },

     //View > Forward
     { "menu.Forward", "&İleri" },
    
     //Tools
     { "menu.Tools", "&Araçlar" },

     //Tools > Find
     { "menu.Find", "&Bul" },

     //Tools > Dock
     { "menu.Dock", "&Birleştir" },

     //Tools > Undock
     { "menu.Undock", "&Ayır" },

 
     //Tools > Navigator
     { "menu.Navigator", "Gezgin" },

     //Tools > Preferences
     { "menu.Preferences", "Tercihler..." },
 
     
     // Help
     { "menu.Help", "&Yardım" },
   
     // Help > Help on Help
     { "menu.HelpOnHelp", "Yardım Hakkında Yardım..." },

     // Help > About
     { "menu.About", "Hakkında..." },

  };

  @Override
  public Object[][] getContents()
  {
    return _contents;
  }
}
