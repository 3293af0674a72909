package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese labels for zh_TW. The keys mirror MenuLabels_zh_CN, so a key added to one
 * locale should be added to each.
 */
public class MenuLabels_zh_TW extends ListResourceBundle
{
  /**
   * Keys must be unique. If one repeats, only one of its labels is reachable.
   */
  private Object[][] _contents = 
  {
     { "menu.separator", "-"},

    
     //File
     { "menu.File", "檔案(&F)"},

     //File > Display
     { "menu.Display", "顯示(&D)" },

     //File > Display New
     { "menu.Display_New", "顯示在新視窗(&N)" },

     //File > PrintTree
     { "menu.PrintTree", "列印樹狀結構(&T)" },

     //File > PrintTopic
     { "menu.PrintTopic", "列印主題(&P)" },

     //File > PrintTopic multiple selections
     { "menu.PrintTopics", "列印主題(&S)" },

     //File > Close
     { "menu.Close", "關閉(&C)" },

     //File > Exit
     { "menu.Exit", "結束(&X)" },

    
     //View
     { "menu.View", "檢視(&V)" },

     //View > Go
     { "menu.Go", "執行(&G)" },

     //View > Back
     { "menu.Back", "上一頁(&B)" },

     //View > Forward
     { "menu.Forward", "下一頁(&F)" },
    
     //Tools
     { "menu.Tools", "工具(&T)" },

     //Tools > Find
     { "menu.Find", "尋找(&F)" },

     //Tools > Dock
     { "menu.Dock", "結合說明畫面(&K)" },

     //Tools > Undock
     { "menu.Undock", "分割說明畫面(&U)" },

 
     //Tools > Navigator
     { "menu.Navigator", "導覽器" },

     //Tools > Preferences
     { "menu.Preferences", "偏好設定..." },
 
     
     // Help
     { "menu.Help", "說明(&H)" },
   
     // Help > Help on Help
     { "menu.HelpOnHelp", "解說說明系統..." },

     // Help > About
     { "menu.About", "關於..." },

  };

  @Override
  public Object[][] getContents()
  {
    // The same array is returned on every call. ListResourceBundle builds its lookup table from it
    // once.
    return _contents;
  }
}
