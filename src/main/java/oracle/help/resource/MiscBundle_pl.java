/*
 * Provides the pl (Polish) locale's text for the shared dotted keys. ListResourceBundle obtains
 * the pairs through getContents on the first request and keeps them in its own map for all later
 * lookups. Any key missing here goes to the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_pl extends ListResourceBundle
{
  private Object[][] _contents =
  {
    {"edit.title", "&Edycja"},
    {"edit.copy", "&Kopiuj"},
    {"edit.fontSize", "Rozmiar &czcionki:"},
    {"edit.increase", "&Zwi\u0119ksz"},
    {"edit.decrease", "Z&mniejsz"},
    {"edit.selectAll", "Zaznacz w&szystko"},
    {"edit.find", "&Znajd\u017a"},
    {"edit.zoomin", "Powi\u0119ksz"},
    {"edit.zoomout", "Zmniejsz"},

    {"find.title", "Wyszukiwanie"},
    {"find.prompt", "Znaj&d\u017a:"},
    {"find.case", "&Uwzgl\u0119dniaj wielko\u015b\u0107 liter"},
    {"find.backwards", "&Szukaj wstecz"},
    {"find.direction", "Kierunek"},
    {"find.finished", "Zako\u0144czono szukanie tematu."},
    {"find.up", "W &g\u00f3r\u0119"},
    {"find.down", "W &d\u00f3\u0142"},
    {"find.next", "Znajd\u017a nas&t\u0119pne"},
    {"find.mark", "Z&aznacz wszystkie"},
    {"find.close", "Zam&knij"},

    {"location.prompt", "Po\u0142o\u017cenie:"},
    {"location.goto", "Id\u017a do"},

    {"addfavoriteitem.addtofavorites", "Dodaj &do ulubionych"},
    {"addfavoriteitem.addtofavoritesdot", "Dodaj &do ulubionych..."},
    {"addfavoriteitem.topicname", "Nazwa &tematu:"},
    {"addfavoriteitem.createin", "Utw\u00f3rz &w:"},
    {"addfavoriteitem.rename", "Zmie\u0144 nazw\u0119"},
    {"addfavoriteitem.renamedot", "&Zmie\u0144 nazw\u0119..."},
    {"addfavoriteitem.delete", "&Usu\u0144"},
    {"addfavoriteitem.newfolder", "Nowy folder"},
    {"addfavoriteitem.newfolderdot", "&Nowy folder..."},
    {"addfavoriteitem.foldername", "Nazwa &folderu:"},
    {"addfavoriteitem.favorites", "Ulubione"},
    {"addfavoriteitem.nolongerexists", "Element z ulubionych ju\u017c nie istnieje. Czy go usun\u0105\u0107?"},

    {"icebrowser.untitleddocument", "Dokument bez tytu\u0142u"},

    {"glossary.glossary", "S\u0142ownik"},

    {"cancel", "Anu&luj"}
  };

  /**
   * Returns the field rather than a copy; the map is built from it once.
   */
  public Object[][] getContents()
  {
    // A null key or value here would raise NullPointerException when that map is built.
    return _contents;
  }
}
