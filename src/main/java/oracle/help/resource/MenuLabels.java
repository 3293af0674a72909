package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * English menu labels, the base bundle of the MenuLabels family: every key that the translated
 * bundles hold is here too. '&' marks the mnemonic.
 */
public class MenuLabels extends ListResourceBundle
{
  /**
   * Translated bundles fall back to these rows for any key they lack, so a new key belongs here
   * too. Labels without '&', such as Navigator, have no mnemonic.
   */
  private Object[][] _contents = 
  {
     { "menu.separator", "-"},
     { "menu.File", "&File"},
     { "menu.Display", "&Display" },
     { "menu.Display_New", "Display in &New Window" },
     { "menu.PrintTree", "Print &Tree" },
     { "menu.PrintTopic", "&Print Topic" },
     { "menu.PrintTopics", "Print T&opics" },
     { "menu.Close", "&Close" },
     { "menu.Exit", "E&xit" },
     { "menu.View", "&View" },
     { "menu.Go", "&Go" },
     { "menu.Back", "&Back" },
     { "menu.Forward", "&Forward" },
     { "menu.Tools", "&Tools" },
     { "menu.Find", "&Find" },
     { "menu.Dock", "&Dock" },
     { "menu.Undock", "&Undock" },
     { "menu.Navigator", "Navigator" },
     { "menu.Preferences", "Preferences..." },
     { "menu.Help", "&Help" },
     { "menu.HelpOnHelp", "Help on Help..." },
     { "menu.About", "About..." },
  };

  @Override
  public Object[][] getContents()
  {
    return _contents;
  }
}
