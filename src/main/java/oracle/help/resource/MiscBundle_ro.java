/*
 * Holds the Romanian strings for the labels of the MiscBundle resource family as a constant
 * key/value table. For Romanian locales, ResourceBundle.getBundle resolves the base name
 * oracle.help.resource.MiscBundle to this class through its _ro suffix. Lookups read the table
 * through ListResourceBundle. Any key not found here is looked up in a parent bundle, if one is
 * chained.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Romanian
 */
public class MiscBundle_ro extends ListResourceBundle
{
  /**
   * Rows are two-element arrays, with the String key first and the translated text second. Keys
   * are compared exactly, so a typo in a key makes that label fall through to the parent bundle or
   * fail with MissingResourceException. A duplicate key silently replaces the earlier row, and a
   * null key or value throws NullPointerException when the lookup is built.
   */
  private Object[][] _contents = {

  	{"edit.title",         "&Editare"},
  	{"edit.copy",          "&Copiere"},
  	{"edit.fontSize",      "D&imensiune font"},
  	{"edit.increase",      "C&reştere"},
  	{"edit.decrease",      "D&escreştere"},
  	{"edit.selectAll",     "Selectare glo&bală"},
  	{"edit.find",          "&Căutare"},
	{"edit.zoomin",        "Mărire"},
	{"edit.zoomout",       "Micşorare"},

	{"find.title",         "Căutare"},
	{"find.prompt",        "De &căutat:"},
	{"find.case",          "&Concordanţă litere mari/mici"},
	{"find.backwards",     "&Căutare înapoi"},
	{"find.direction",     "Direcţie"},
	{"find.finished",      "Căutarea subiectului s-a finalizat."},
	{"find.up",            "&Sus"},
	{"find.down",          "&Jos"},
	{"find.next",          "C&ăutare înainte"},
	{"find.mark",          "&Marcare globală"},
	{"find.close",         "Î&nchidere"},

	{"location.prompt",     "Locaţie:"},
	{"location.goto",       "Start"},

	{"addfavoriteitem.addtofavorites",      "Adăugare la &Favorite"},
	{"addfavoriteitem.addtofavoritesdot",   "Adăugare la &Favorite..."},
	{"addfavoriteitem.topicname",           "&Nume subiect:"},
	{"addfavoriteitem.createin",            "&Creare în:"},
	{"addfavoriteitem.rename",              "Redenumire"},
	{"addfavoriteitem.renamedot",           "&Redenumire..."},
	{"addfavoriteitem.delete",              "&Ştergere"},
	{"addfavoriteitem.newfolder",           "Dosar nou"},
	{"addfavoriteitem.newfolderdot",        "&Dosar nou..."},
	{"addfavoriteitem.foldername",          "&Nume dosar:"},
	{"addfavoriteitem.favorites",           "Favorite"},
	{"addfavoriteitem.nolongerexists",      "Elementul nu mai există. Doriţi să îl ştergeţi din Favorite?"},

	{"icebrowser.untitleddocument", "Document fără titlu"},
  	{"glossary.glossary",           "Glosar"},
    {"cancel",        	            "&Anulare"}
  };

  /**
   * ListResourceBundle reads this table lazily, on the first lookup, and copies the rows into its
   * own map. After that, the array is not consulted again.
   */
  public Object[][] getContents() {
    // The same array instance is returned on every call.
    return _contents;
  }
}
