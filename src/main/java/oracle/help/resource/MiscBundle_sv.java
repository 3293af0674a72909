/*
 * Contains the Swedish text for the MiscBundle label keys as a fixed table of key/value pairs. For
 * a Swedish locale, ResourceBundle.getBundle finds this class by appending _sv to
 * oracle.help.resource.MiscBundle. Lookups go through the ListResourceBundle map built from the
 * table, and a key that is not here is resolved by any parent bundle in the chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Swedish
 */
public class MiscBundle_sv extends ListResourceBundle
{
  /**
   * Each pair is {key, value}, and lookups match the key exactly. The embedded ampersands are kept
   * as ordinary characters of the returned string. A null key or value causes NullPointerException
   * during lookup construction, and a duplicate key leaves only its final value.
   */
  private Object[][] _contents = {

  	{"edit.title",         "&Redigera"},
  	{"edit.copy",          "&Kopiera"},
  	{"edit.fontSize",      "Teckensnitts&storlek"},
  	{"edit.increase",      "&Öka"},
  	{"edit.decrease",      "&Minska"},
  	{"edit.selectAll",     "Markera &alla"},
  	{"edit.find",          "&Sök"},
	{"edit.zoomin",        "Zooma in"},
	{"edit.zoomout",       "Zooma ut"},

	{"find.title",          "Sök"},
	{"find.prompt",         "Sök &efter:"},
	{"find.case",           "&Skiftlägeskänslig"},
	{"find.backwards",      "&Sök bakåt"},
	{"find.direction",      "Riktning"},
	{"find.finished",       "Sökningen har avslutats."},
	{"find.up",             "&Upp"},
	{"find.down",           "Ne&d"},
	{"find.next",           "Sök efter &nästa"},
	{"find.mark",           "&Markera allt"},
	{"find.close",          "St&äng"},

	{"location.prompt",     "Plats:"},
	{"location.goto",       "OK"},

	{"addfavoriteitem.addtofavorites",      "Lägg &till i favoriter"},
	{"addfavoriteitem.addtofavoritesdot",   "Lägg till &i favoriter..."},
	{"addfavoriteitem.topicname",           "&Avsnittsnamn:"},
	{"addfavoriteitem.createin",            "&Skapa i:"},
	{"addfavoriteitem.rename",              "Ändra namn"},
	{"addfavoriteitem.renamedot",           "&Ändra namn..."},
	{"addfavoriteitem.delete",              "&Ta bort"},
	{"addfavoriteitem.newfolder",           "Ny mapp"},
	{"addfavoriteitem.newfolderdot",        "&Ny mapp..."},
	{"addfavoriteitem.foldername",          "&Mappnamn:"},
	{"addfavoriteitem.favorites",           "Favoriter"},
	{"addfavoriteitem.nolongerexists",      "Favoritposten finns inte längre. Vill du ta bort den?"},

	{"icebrowser.untitleddocument", "Namnlöst dokument"},
  	{"glossary.glossary",           "Ordlista"},
    {"cancel",        "&Avbryt"}
  };

  /**
   * This is called by ListResourceBundle once, to build its cached lookup map, on the first key
   * request.
   */
  public Object[][] getContents() {
    // No copy is made; the field instance is returned.
    return _contents;
  }
}
