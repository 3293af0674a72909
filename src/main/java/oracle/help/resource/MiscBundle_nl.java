/*
 * Provides the nl (Dutch) locale's text for the shared dotted keys. ListResourceBundle reads the
 * pairs through getContents when the first key is requested and answers all later lookups from the
 * map it builds. A key missing here is resolved through the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_nl extends ListResourceBundle
{
  private Object[][] _contents =
  {
    {"edit.title", "Be&werken"},
    {"edit.copy", "&Kopi\u00ebren"},
    {"edit.fontSize", "Lettert&ypegrootte"},
    {"edit.increase", "&Vergroten"},
    {"edit.decrease", "Ver&kleinen"},
    {"edit.selectAll", "&Alles selecteren"},
    {"edit.find", "&Zoeken"},
    {"edit.zoomin", "Inzoomen"},
    {"edit.zoomout", "Uitzoomen"},

    {"find.title", "Zoeken"},
    {"find.prompt", "&Zoeken naar:"},
    {"find.case", "&Hoofdlettergevoelig"},
    {"find.backwards", "&Achteruit zoeken"},
    {"find.direction", "Richting"},
    {"find.finished", "Het topic is opgezocht."},
    {"find.up", "Om&hoog"},
    {"find.down", "O&mlaag"},
    {"find.next", "&Volgende zoeken"},
    {"find.mark", "Alles &markeren"},
    {"find.close", "Sl&uiten"},

    {"location.prompt", "Locatie:"},
    {"location.goto", "Uitvoeren"},

    {"addfavoriteitem.addtofavorites", "Aan &favorieten toevoegen"},
    {"addfavoriteitem.addtofavoritesdot", "Aan &favorieten toevoegen..."},
    {"addfavoriteitem.topicname", "&Naam topic:"},
    {"addfavoriteitem.createin", "&Aanmaken in:"},
    {"addfavoriteitem.rename", "Naam wijzigen"},
    {"addfavoriteitem.renamedot", "N&aam wijzigen..."},
    {"addfavoriteitem.delete", "Ver&wijderen"},
    {"addfavoriteitem.newfolder", "Nieuwe map"},
    {"addfavoriteitem.newfolderdot", "Nie&uwe map..."},
    {"addfavoriteitem.foldername", "&Mapnaam:"},
    {"addfavoriteitem.favorites", "Favorieten"},
    {"addfavoriteitem.nolongerexists", "Het favoriete item bestaat niet meer. Wilt u de favoriet verwijderen?"},

    {"icebrowser.untitleddocument", "Naamloos document"},

    {"glossary.glossary", "Woordenlijst"},

    {"cancel", "&Annuleren"}
  };

  /**
   * Returns the field, not a copy; ListResourceBundle reads it only on first use.
   */
  public Object[][] getContents()
  {
    // A null entry would throw NullPointerException during that first load.
    return _contents;
  }
}
