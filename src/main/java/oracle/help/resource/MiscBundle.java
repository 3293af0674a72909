package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Bundle for data which doesn't fit in the other bundles.
 */
public class MiscBundle extends ListResourceBundle
{

  /**
   * As the bundle with no locale suffix, this is the last parent getBundle consults for every
   * MiscBundle_xx class. Each key a caller asks for must exist here, or getString throws
   * MissingResourceException. Keys ending in "dot" hold the same text with "..." appended, and
   * "rename" and "newfolder" also keep a form without "&".
   */
  private Object[][] _contents = 
  {
    // Edit
    { "edit.title", "&Edit" },// title of the "Edit" menu
    { "edit.copy", "&Copy" },// text of the "Copy" menu item
    { "edit.fontSize", "Font &Size" },// sub-menu to pick font sizes
    { "edit.increase", "&Increase" },// increases font size
    { "edit.decrease", "&Decrease" },// decreases font size
    { "edit.selectAll", "Select &All" },// highlights all the text
    { "edit.find", "&Find" },// popup find dialog
    { "edit.zoomin", "Zoom In" } ,// text of the "Zoom In" toolbar button
    { "edit.zoomout", "Zoom Out" } ,// text of the "Zoom Out" toolbar button

    // Find Dialog
    { "find.title", "Find" },// title of the "Find" dialog
    { "find.prompt", "Find &What:" },// prompt for the "Find What" field
    { "find.case", "&Case-sensitive" },// case-sensistivity checkbox
    { "find.backwards", "&Search backwards" },// direction of search checkbox
    { "find.direction", "Direction" },// prompt for the direction of search
    { "find.finished", "Finished searching the topic." },// topic was exhausted
    { "find.up", "&Up" },// search upwards through the topic
    { "find.down", "&Down" },// search downwards through the topic
    { "find.next", "&Find Next" },// button to find the next instance
    { "find.mark", "&Mark All" },// button to temporarily highlight all instances
    { "find.close", "Cl&ose" },// button to close the dialog

    // MenuButton
    { "location.prompt", "Location:" },// prompt for the search type
    { "location.goto", "Go" },// go to the selected tab
    
    // AddFavoriteItemDialog
    { "addfavoriteitem.addtofavorites", "Add &to Favorites" },
                                // The button in the add to favorites dialog that
                                // adds the current topic to "favorites".
                                // The topic in the embedded browser (dynamically added from reusable component).
    { "addfavoriteitem.addtofavoritesdot", "Add &to Favorites..." },
                                // The button in the favorites button area that
                                // adds the current topic to "favorites".
                                // The topic will be in the topic button menu
                                // (statically added html).
    { "addfavoriteitem.topicname", "&Topic name:" },// text label
    { "addfavoriteitem.createin", "&Create in:" },// text label
    { "addfavoriteitem.rename", "Rename" },// button label (one word only)
    { "addfavoriteitem.renamedot", "&Rename..." },// button label (one word only)
    { "addfavoriteitem.delete", "&Delete" },
                                // label of the button to remove a topic or folder
                                // from favorites
    { "addfavoriteitem.newfolder", "New Folder" },// text label
    { "addfavoriteitem.newfolderdot", "&New Folder..." },// text label
    { "addfavoriteitem.foldername", "&Folder name:" },// text label
    { "addfavoriteitem.favorites", "Favorites" },// folder name used in a delete confirm dialog
    { "addfavoriteitem.nolongerexists", "The favorite item no longer exists.  Would you like to delete it?" },
                                // when the user wants to rename an item in the favorites
                                // folder, but the folder is missing from the
                                // filesystem.

   // Title Bar on the IceBrowser frame
   { "icebrowser.untitleddocument", "Untitled Document" },
                                // Title Bar when an HTML page has no title

   // TOC Glossary dialog.
   { "glossary.glossary", "Glossary" },// title of the glossary dialog

    { "cancel", "&Cancel"} // button label
  };
  /**
   * ListResourceBundle calls this when it first needs a key and builds its table from the rows
   * returned. A null key or value then throws NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // The field itself is returned, not a copy, so writes to it after the table is built are not
    // seen by lookups.
    return _contents;
  }
}
