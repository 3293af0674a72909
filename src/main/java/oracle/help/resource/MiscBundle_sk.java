/*
 * Gives the Slovak wording for the MiscBundle labels as a fixed table pairing each dotted key with
 * its text. ResourceBundle.getBundle selects this _sk class for Slovak locales under the base name
 * oracle.help.resource.MiscBundle. A getString lookup that misses in this table continues to a
 * chained parent bundle, and it throws MissingResourceException if no bundle in the chain has the
 * key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Slovak
 */
public class MiscBundle_sk extends ListResourceBundle
{
  /**
   * Each entry pairs a String key with its label, and ListResourceBundle casts the first element
   * to String. Values keep their embedded ampersands unchanged. A null in either position raises
   * NullPointerException when the map is built, and a repeated key overwrites the earlier entry.
   */
  private Object[][] _contents = {

  	{"edit.title",          "U&praviť"},
  	{"edit.copy",           "&Kopírovať"},
  	{"edit.fontSize",       "Veľko&sť písma"},
  	{"edit.increase",       "Z&výšiť"},
  	{"edit.decrease",       "Z&nížiť"},
  	{"edit.selectAll",      "Vybr&ať všetko"},
  	{"edit.find",           "&Nájsť"},
	{"edit.zoomin",         "Priblížiť"},
	{"edit.zoomout",        "Oddialiť"},

	{"find.title",          "Nájsť"},
	{"find.prompt",         "&Hľadať:"},
	{"find.case",           "&Rozlišovať malé/VEĽKÉ"},
	{"find.backwards",      "Hľadať &späť"},
	{"find.direction",      "Smer"},
	{"find.finished",       "Hľadanie témy dokončené."},
	{"find.up",             "Na&hor"},
	{"find.down",           "Na&dol"},
	{"find.next",           "Nájsť ďalšie"},
	{"find.mark",           "Označiť vš&etko"},
	{"find.close",          "&Zavrieť"},

	{"location.prompt",     "Umiestnenie:"},
	{"location.goto",       "Prejsť"},

	{"addfavoriteitem.addtofavorites",      "Pridať &medzi obľúbené položky"},
	{"addfavoriteitem.addtofavoritesdot",   "Pridať &medzi obľúbené položky..."},
	{"addfavoriteitem.topicname",           "Názov &témy:"},
	{"addfavoriteitem.createin",            "&Vytvoriť v:"},
	{"addfavoriteitem.rename",              "Premenovať"},
	{"addfavoriteitem.renamedot",           "P&remenovať..."},
	{"addfavoriteitem.delete",              "&Odstrániť"},
	{"addfavoriteitem.newfolder",           "Nový priečinok"},
	{"addfavoriteitem.newfolderdot",        "&Nový priečinok..."},
	{"addfavoriteitem.foldername",          "Názov prieči&nka:"},
	{"addfavoriteitem.favorites",           "Obľúbené položky"},
	{"addfavoriteitem.nolongerexists",      "Obľúbená položka už neexistuje. Chcete ju odstrániť?"},

	{"icebrowser.untitleddocument", "Dokument bez názvu"},
  	{"glossary.glossary",           "Slovník"},
    {"cancel",        "&Zrušiť"}
  };

  /**
   * ListResourceBundle pulls this array when it first loads its lookup map and keeps only that map
   * afterward.
   */
  public Object[][] getContents() {
    // This yields the same array object on each call.
    return _contents;
  }
}
