package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese labels for the zh_CN locale. getBundle tries this class before MenuLabels_zh
 * and before the base bundle.
 */
public class MenuLabels_zh_CN extends ListResourceBundle
{
  /**
   * The "&" sits on a Latin letter in parentheses at the end of each label, e.g. "文件(&F)" marks F.
   * Labels ending in "..." have none.
   */
  private Object[][] _contents = 
  {
     { "menu.separator", "-"},

     //File
     { "menu.File", "文件(&F)" },

     //File > Display
     { "menu.Display", "显示(&D)" },

     //File > Display New
     { "menu.Display_New", "在新窗口中显示(&N)" },

     //File > PrintTree
     { "menu.PrintTree", "打印树(&T)" },

     //File > PrintTopic
     { "menu.PrintTopic", "打印主题(&P)" },

     //File > PrintTopic multiple selections
     { "menu.PrintTopics", "打印主题(&S)" },

     //File > Close
     { "menu.Close", "关闭(&C)" },

     //File > Exit
     { "menu.Exit", "退出(&X)" },

     //View
     { "menu.View", "查看(&V)" },

     //View > Go
     { "menu.Go", "开始(&G)" },

     //View > Back
     { "menu.Back", "后退(&B)" },

     //View > Forward
     { "menu.Forward", "前进(&F)" },
    
     //Tools
     { "menu.Tools", "工具(&T)" },

     //Tools > Find
     { "menu.Find", "查找(&F)" },

     //Tools > Dock
     { "menu.Dock", "停靠(&K)" },

     //Tools > Undock
     { "menu.Undock", "取消停靠(&U)" },

 
     //Tools > Navigator
     { "menu.Navigator", "导航器" },

     //Tools > Preferences
     { "menu.Preferences", "首选项..." },
 
     
     // Help
     { "menu.Help", "帮助(&H)" },
   
     // Help > Help on Help
     { "menu.HelpOnHelp", "关于帮助的帮助..." },

     // Help > About
     { "menu.About", "关于..." },

  };

  @Override
  public Object[][] getContents()
  {
    return _contents;
  }
}
