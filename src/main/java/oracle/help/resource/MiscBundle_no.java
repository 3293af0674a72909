/*
 * Provides the no (Norwegian) locale's text for the shared dotted keys. getBundle selects this
 * class from its _no suffix. ListResourceBundle copies the pairs from getContents into a map on
 * the first lookup and serves later requests from it.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_no extends ListResourceBundle
{
  /**
   * edit.selectAll and find.mark hold the same text, &Merk alt, as separate rows, so editing one
   * leaves the other unchanged. The dot variants put a space before the '...', as in Legg &til i
   * favoritter ..., while the rename and newfolder forms carry no '&'.
   */
  private Object[][] _contents =
  {
    {"edit.title", "R&ediger"},
    {"edit.copy", "&Kopier"},
    {"edit.fontSize", "&Skriftst\u00f8rrelse"},
    {"edit.increase", "&\u00d8k"},
    {"edit.decrease", "&Reduser"},
    {"edit.selectAll", "&Merk alt"},
    {"edit.find", "&S\u00f8k etter"},
    {"edit.zoomin", "Zoom inn"},
    {"edit.zoomout", "Zoom ut"},

    {"find.title", "S\u00f8k etter"},
    {"find.prompt", "S\u00f8k &etter:"},
    {"find.case", "&Skill mellom store og sm\u00e5 bokstaver"},
    {"find.backwards", "&S\u00f8k bakover"},
    {"find.direction", "Retning"},
    {"find.finished", "S\u00f8kingen i emnet er avsluttet."},
    {"find.up", "&Opp"},
    {"find.down", "&Ned"},
    {"find.next", "&S\u00f8k etter neste"},
    {"find.mark", "&Merk alt"},
    {"find.close", "L&ukk"},

    {"location.prompt", "Plassering:"},
    {"location.goto", "Start"},

    {"addfavoriteitem.addtofavorites", "Legg &til i favoritter"},
    {"addfavoriteitem.addtofavoritesdot", "Legg &til i favoritter ..."},
    {"addfavoriteitem.topicname", "&Emnenavn:"},
    {"addfavoriteitem.createin", "&Opprett i:"},
    {"addfavoriteitem.rename", "Gi nytt navn"},
    {"addfavoriteitem.renamedot", "&Gi nytt navn ..."},
    {"addfavoriteitem.delete", "&Slett"},
    {"addfavoriteitem.newfolder", "Ny mappe"},
    {"addfavoriteitem.newfolderdot", "&Ny mappe ..."},
    {"addfavoriteitem.foldername", "&Mappenavn:"},
    {"addfavoriteitem.favorites", "Favoritter"},
    {"addfavoriteitem.nolongerexists", "Favorittelementet finnes ikke lenger. Vil du slette det?"},

    {"icebrowser.untitleddocument", "Dokument uten navn"},

    {"glossary.glossary", "Ordliste"},

    {"cancel", "&Avbryt"}
  };

  /**
   * Returns the same array each time; changes to it after the first lookup are not seen.
   */
  public Object[][] getContents()
  {
    // A null key or value would make the map load throw NullPointerException.
    return _contents;
  }
}
