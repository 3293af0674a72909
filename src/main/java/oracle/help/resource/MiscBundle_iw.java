/*
 * Supplies text for a fixed set of dotted keys, grouped by prefixes such as edit., find.,
 * location. and addfavoriteitem., when ResourceBundle.getBundle resolves the MiscBundle base name
 * for a locale whose language is iw, the ISO 639 code for Hebrew. ListResourceBundle calls
 * getContents on the first lookup and copies the pairs into its own map. Every later getString or
 * getObject reads from that map. A key that is not listed here is looked up in whatever parent
 * bundle getBundle links in.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class through the _iw suffix on the base name, so the class name and
 * package must stay exactly as they are for the locale to pick it up.
 */
public class MiscBundle_iw extends ListResourceBundle
{
  private Object[][] _contents =
  {
    {"edit.title", "&\u05e2\u05e8\u05d9\u05db\u05d4"},
    {"edit.copy", "&\u05d4\u05e2\u05ea\u05e7\u05d4"},
    {"edit.fontSize", "\u05d2&\u05d5\u05d3\u05dc \u05d2\u05d5\u05e4\u05df"},
    {"edit.increase", "\u05d4&\u05d2\u05d3\u05dc"},
    {"edit.decrease", "\u05d4&\u05e7\u05d8\u05df"},
    {"edit.selectAll", "\u05d1\u05d7\u05d9\u05e8\u05ea &\u05d4\u05db\u05dc"},
    {"edit.find", "&\u05d7\u05d9\u05e4\u05d5\u05e9"},
    {"edit.zoomin", "\u05d4\u05ea\u05e7\u05e8\u05d1\u05d5\u05ea"},
    {"edit.zoomout", "\u05d4\u05ea\u05e8\u05d7\u05e7\u05d5\u05ea"},

    {"find.title", "\u05d7\u05d9\u05e4\u05d5\u05e9"},
    {"find.prompt", "\u05d7&\u05e4\u05e9 \u05d0\u05ea:"},
    {"find.case", "&\u05e8\u05d2\u05d9\u05e9\u05d5\u05ea \u05dc\u05e8\u05d9\u05e9\u05d9\u05d5\u05ea"},
    {"find.backwards", "&\u05d7\u05d9\u05e4\u05d5\u05e9 \u05d0\u05d7\u05d5\u05e8\u05d4"},
    {"find.direction", "\u05db\u05d9\u05d5\u05d5\u05df"},
    {"find.finished", "\u05d7\u05d9\u05e4\u05d5\u05e9 \u05d4\u05e0\u05d5\u05e9\u05d0 \u05d4\u05e1\u05ea\u05d9\u05d9\u05dd."},
    {"find.up", "&\u05de\u05e2\u05dc\u05d4"},
    {"find.down", "&\u05de\u05d8\u05d4"},
    {"find.next", "&\u05d7\u05e4\u05e9 \u05d0\u05ea \u05d4\u05d1\u05d0"},
    {"find.mark", "&\u05e1\u05de\u05df \u05d4\u05db\u05dc"},
    {"find.close", "\u05e1&\u05d2\u05d9\u05e8\u05d4"},

    {"location.prompt", "\u05de\u05d9\u05e7\u05d5\u05dd:"},
    {"location.goto", "\u05d1\u05d9\u05e6\u05d5\u05e2"},

    {"addfavoriteitem.addtofavorites", "\u05d4\u05d5\u05e1\u05e4\u05d4 \u05dc\u05de\u05d5\u05e2\u05d3\u05e4\u05d9&\u05dd"},
    {"addfavoriteitem.addtofavoritesdot", "\u05d4\u05d5\u05e1\u05e4\u05d4 \u05dc\u05de\u05d5\u05e2\u05d3\u05e4\u05d9&\u05dd..."},
    {"addfavoriteitem.topicname", "&\u05e9\u05dd \u05e0\u05d5\u05e9\u05d0:"},
    {"addfavoriteitem.createin", "&\u05e6\u05d5\u05e8 \u05d1:"},
    {"addfavoriteitem.rename", "\u05e9\u05d9\u05e0\u05d5\u05d9 \u05e9\u05dd"},
    {"addfavoriteitem.renamedot", "&\u05e9\u05d9\u05e0\u05d5\u05d9 \u05e9\u05dd..."},
    {"addfavoriteitem.delete", "&\u05de\u05d7\u05d9\u05e7\u05d4"},
    {"addfavoriteitem.newfolder", "\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d7\u05d3\u05e9\u05d4"},
    {"addfavoriteitem.newfolderdot", "&\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d7\u05d3\u05e9\u05d4..."},
    {"addfavoriteitem.foldername", "&\u05e9\u05dd \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4:"},
    {"addfavoriteitem.favorites", "\u05de\u05d5\u05e2\u05d3\u05e4\u05d9\u05dd"},
    {"addfavoriteitem.nolongerexists", "\u05d4\u05e4\u05e8\u05d9\u05d8 \u05d4\u05de\u05d5\u05e2\u05d3\u05e3 \u05d0\u05d9\u05e0\u05d5 \u05e7\u05d9\u05d9\u05dd \u05e2\u05d5\u05d3. \u05d4\u05d0\u05dd \u05dc\u05de\u05d7\u05d5\u05e7 \u05d0\u05d5\u05ea\u05d5?"},

    {"icebrowser.untitleddocument", "\u05de\u05e1\u05de\u05da \u05dc\u05dc\u05d0 \u05e9\u05dd"},

    {"glossary.glossary", "\u05d2\u05dc\u05d5\u05e1\u05e8\u05d9\u05d5\u05df"},

    {"cancel", "&\u05d1\u05d9\u05d8\u05d5\u05dc"}
  };

  /**
   * Returns the field itself, not a copy, on each call. ListResourceBundle reads it only once, so
   * changing the array after the first lookup does not change what lookups return.
   */
  public Object[][] getContents()
  {
    // A null key or value in the array would make ListResourceBundle throw NullPointerException
    // while it builds its map. If a key were repeated, the later row would win.
    return _contents;
  }
}
