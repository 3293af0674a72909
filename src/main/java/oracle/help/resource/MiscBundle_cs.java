package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Czech variant of MiscBundle, chosen through the _cs suffix. It must use the same keys, because
 * an unmatched key is silently served from MiscBundle in English.
 */
public class MiscBundle_cs extends ListResourceBundle
{

  /**
   * A key listed twice leaves only one of its values reachable. A null key or value makes
   * ListResourceBundle throw NullPointerException when it loads this table.
   */
  private Object[][] _contents = 
  {
    // Edit
    { "edit.title", "&Upravit" },// title of the "Edit" menu
    { "edit.copy", "&Kopírovat" },// text of the "Copy" menu item
    { "edit.fontSize", "Velikost pí&sma" },// sub-menu to pick font sizes
    { "edit.increase", "&Zvětšit" },// increases font size
    { "edit.decrease", "Z&menšit" },// decreases font size
    { "edit.selectAll", "Vybrat &vše" },// highlights all the text
    { "edit.find", "&Najít" },// popup find dialog
    { "edit.zoomin", "Přiblížit" } ,// text of the "Zoom In" toolbar button
    { "edit.zoomout", "Oddálit" } ,// text of the "Zoom Out" toolbar button

    // Find Dialog
    { "find.title", "Najít" },// title of the "Find" dialog
    { "find.prompt", "Najít &co:" },// prompt for the "Find What" field
    { "find.case", "Rozlišo&vat malá a velká písmena" },// case-sensistivity checkbox
    { "find.backwards", "&Hledat dozadu" },// direction of search checkbox
    { "find.direction", "Směr" },// prompt for the direction of search
    { "find.finished", "Hledání tématu je dokončeno." },// topic was exhausted
    { "find.up", "&Nahoru" },// search upwards through the topic
    { "find.down", "&Dolů" },// search downwards through the topic
    { "find.next", "&Najít následující" },// button to find the next instance
    { "find.mark", "&Označit vše" },// button to temporarily highlight all instances
    { "find.close", "Z&avřít" },// button to close the dialog

    // MenuButton
    { "location.prompt", "Umístění:" },// prompt for the search type
    { "location.goto", "Provést" },// go to the selected tab

    // AddFavoriteItemDialog
    { "addfavoriteitem.addtofavorites", "Přidat &k oblíbeným" },

    { "addfavoriteitem.addtofavoritesdot", "Přidat &k oblíbeným..." },

    { "addfavoriteitem.topicname", "Název &tématu:" },// text label
    { "addfavoriteitem.createin", "&Vytvořit v:" },// text label
    { "addfavoriteitem.rename", "Přejmenovat" },// button label (one word only)
    { "addfavoriteitem.renamedot", "&Přejmenovat..." },// button label (one word only)
    { "addfavoriteitem.delete", "&Odstranit" },

    { "addfavoriteitem.newfolder", "Nová složka" },// text label
    { "addfavoriteitem.newfolderdot", "&Nová složka..." },// text label
    { "addfavoriteitem.foldername", "Náz&ev složky:" },// text label
    { "addfavoriteitem.favorites", "Oblíbené položky" },// folder name used in a delete confirm dialog
    { "addfavoriteitem.nolongerexists", "Oblíbená položka již neexistuje. Chcete ji odstranit?" },
                                // when the user wants to rename an item in the favorites
                                // folder, but the folder is missing from the
                                // filesystem.

   // Title Bar on the IceBrowser frame
   { "icebrowser.untitleddocument", "Nepojmenovaný dokument" },
                                // Title Bar when an HTML page has no title

   // TOC Glossary dialog.
   { "glossary.glossary", "Slovník" },// title of the glossary dialog

    { "cancel", "&Zrušit"} // button label
  };
  /**
   * ListResourceBundle calls this when the first key is looked up, and the rows it returns become
   * the lookup table.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the live field. Changes made after the table is loaded are not seen by lookups.
    return _contents;
  }
}
