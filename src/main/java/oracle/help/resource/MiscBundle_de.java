package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * German variant of MiscBundle, chosen by getBundle through the _de suffix for German locales such
 * as de_DE and de_AT when no more specific class exists. Missing keys are read from MiscBundle.
 */
public class MiscBundle_de extends ListResourceBundle
{

  /**
   * Keys must match MiscBundle exactly and be unique. A duplicate leaves only one value reachable,
   * and a misspelt key leaves the English text showing.
   */
  private Object[][] _contents = 
  {
    // Edit
    { "edit.title", "&Bearbeiten" },// title of the "Edit" menu
    { "edit.copy", "&Kopieren" },// text of the "Copy" menu item
    { "edit.fontSize", "Schrift&grad" },// sub-menu to pick font sizes
    { "edit.increase", "&Erhöhen" },// increases font size
    { "edit.decrease", "&Verringern" },// decreases font size
    { "edit.selectAll", "&Alle auswählen" },// highlights all the text
    { "edit.find", "&Suchen" },// popup find dialog
    { "edit.zoomin", "Vergrößern" } ,// text of the "Zoom In" toolbar button
    { "edit.zoomout", "Verkleinern" } ,// text of the "Zoom Out" toolbar button

    // Find Dialog
    { "find.title", "Suchen" },// title of the "Find" dialog
    { "find.prompt", "&Suchen nach:" },// prompt for the "Find What" field
    { "find.case", "&Groß-/Kleinschreibung beachten" },// case-sensistivity checkbox
    { "find.backwards", "Suchen &aufwärts" },// direction of search checkbox
    { "find.direction", "Richtung" },// prompt for the direction of search
    { "find.finished", "Thema wurde durchsucht." },// topic was exhausted
    { "find.up", "&Nach oben" },// search upwards through the topic
    { "find.down", "&Nach unten" },// search downwards through the topic
    { "find.next", "&Weitersuchen" },// button to find the next instance
    { "find.mark", "&Alles markieren" },// button to temporarily highlight all instances
    { "find.close", "S&chließen" },// button to close the dialog

    // MenuButton
    { "location.prompt", "Speicherort:" },// prompt for the search type
    { "location.goto", "Los" },// go to the selected tab
    
    // AddFavoriteItemDialog
    { "addfavoriteitem.addtofavorites", "&Zu Favoriten hinzufügen" },

    { "addfavoriteitem.addtofavoritesdot", "Zu &Favoriten hinzufügen..." },

    { "addfavoriteitem.topicname", "&Themenname:" },// text label
    { "addfavoriteitem.createin", "&Erstellen in:" },// text label
    { "addfavoriteitem.rename", "Umbenennen" },// button label (one word only)
    { "addfavoriteitem.renamedot", "&Umbenennen..." },// button label (one word only)
    { "addfavoriteitem.delete", "&Löschen" },

    { "addfavoriteitem.newfolder", "Neuer Ordner" },// text label
    { "addfavoriteitem.newfolderdot", "&Neuer Ordner..." },// text label
    { "addfavoriteitem.foldername", "O&rdnername:" },// text label
    { "addfavoriteitem.favorites", "Favoriten" },// folder name used in a delete confirm dialog
    { "addfavoriteitem.nolongerexists", "Das Favoritenelement ist nicht mehr vorhanden. Soll das Element gelöscht werden?" },
                                // when the user wants to rename an item in the favorites
                                // folder, but the folder is missing from the
                                // filesystem.

   // Title Bar on the IceBrowser frame
   { "icebrowser.untitleddocument","Unbenanntes Dokument" },
                                // Title Bar when an HTML page has no title

   // TOC Glossary dialog.
   { "glossary.glossary", "Glossar" },// title of the glossary dialog

    { "cancel", "&Abbrechen"} // button label
  };
  /**
   * ListResourceBundle calls this the first time any key is requested. A row with a null key or
   * value then throws NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the field itself each time, so lookups and callers share one array.
    return _contents;
  }
}
