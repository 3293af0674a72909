package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Danish variant of MiscBundle for the da locale. getBundle consults it before MiscBundle, so each
 * key here overrides the English text and any missing key falls through to it.
 */
public class MiscBundle_da extends ListResourceBundle
{

  /**
   * Labels ending in "..." keep that suffix in every language, as in "&Omdøb..." for renamedot,
   * while the plain rename key has no "&".
   */
  private Object[][] _contents = 
  {
    // Edit
    { "edit.title", "&Redigér" },// title of the "Edit" menu
    { "edit.copy", "&Kopiér" },// text of the "Copy" menu item
    { "edit.fontSize", "&Skriftstørrelse:" },// sub-menu to pick font sizes
    { "edit.increase", "Forø&g" },// increases font size
    { "edit.decrease", "For&mindsk" },// decreases font size
    { "edit.selectAll", "Vælg &alle" },// highlights all the text
    { "edit.find", "&Søg" },// popup find dialog
    { "edit.zoomin", "Zoom ind" } ,// text of the "Zoom In" toolbar button
    { "edit.zoomout", "Zoom ud" } ,// text of the "Zoom Out" toolbar button

    // Find Dialog
    { "find.title", "Søg" },// title of the "Find" dialog
    { "find.prompt", "Søg &efter:" },// prompt for the "Find What" field
    { "find.case", "&Forskel på store og små bogstaver" },// case-sensistivity checkbox
    { "find.backwards", "Søg &tilbage" },// direction of search checkbox
    { "find.direction", "Retning" },// prompt for the direction of search
    { "find.finished", "Søgningen i emnet er afsluttet." },// topic was exhausted
    { "find.up", "&Op" },// search upwards through the topic
    { "find.down", "&Ned" },// search downwards through the topic
    { "find.next", "&Find næste" },// button to find the next instance
    { "find.mark", "&Markér alle" },// button to temporarily highlight all instances
    { "find.close", "&Luk" },// button to close the dialog

    // MenuButton
    { "location.prompt", "Lokation:" },// prompt for the search type
    { "location.goto", "Start" },// go to the selected tab

    // AddFavoriteItemDialog
    { "addfavoriteitem.addtofavorites", "Føj &til Foretrukne" },

    { "addfavoriteitem.addtofavoritesdot", "Føj &til Foretrukne..." },

    { "addfavoriteitem.topicname", "&Emnenavn:" },// text label
    { "addfavoriteitem.createin", "&Opret i:" },// text label
    { "addfavoriteitem.rename", "Omdøb" },// button label (one word only)
    { "addfavoriteitem.renamedot", "&Omdøb..." },// button label (one word only)
    { "addfavoriteitem.delete", "&Slet" },

    { "addfavoriteitem.newfolder", "Ny mappe" },// text label
    { "addfavoriteitem.newfolderdot", "&Ny mappe..." },// text label
    { "addfavoriteitem.foldername", "&Mappenavn:" },// text label
    { "addfavoriteitem.favorites", "Foretrukne" },// folder name used in a delete confirm dialog
    { "addfavoriteitem.nolongerexists", "Det foretrukne emne findes ikke længere. Vil du slette det?" },
                                // when the user wants to rename an item in the favorites
                                // folder, but the folder is missing from the
                                // filesystem.

   // Title Bar on the IceBrowser frame
   { "icebrowser.untitleddocument","Ikke-navngivet dokument" },
                                // Title Bar when an HTML page has no title

   // TOC Glossary dialog.
   { "glossary.glossary", "Glossar" },// title of the glossary dialog

    { "cancel", "&Annullér"} // button label
  };
  /**
   * ListResourceBundle reads this once, on the first lookup, and throws NullPointerException for a
   * null key or value in any row.
   */
  @Override
  public Object[][] getContents()
  {
    // The same array is returned on every call, not a copy.
    return _contents;
  }
}
