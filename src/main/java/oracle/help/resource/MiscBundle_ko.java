/*
 * Provides the ko (Korean) locale's text for the shared dotted keys. getBundle picks this class
 * from its _ko suffix, and ListResourceBundle pulls the pairs through getContents on the first
 * lookup. Those pairs are copied into a map that serves every later request.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_ko extends ListResourceBundle
{
  /**
   * Two '&' layouts appear. Most values start with '&' and a Latin letter and repeat that letter
   * in parentheses at the end, as in &E...(E). edit.copy, edit.fontSize, edit.increase and
   * edit.decrease put (&X) at the end only. Values such as edit.zoomin and location.goto carry no
   * '&' at all.
   */
  private Object[][] _contents =
  {
    {"edit.title", "&E\ud3b8\uc9d1(E)"},
    {"edit.copy", "\ubcf5\uc0ac(&C)"},
    {"edit.fontSize", "\uae00\uaf34 \ud06c\uae30(&S)"},
    {"edit.increase", "\uc99d\uac00(&I)"},
    {"edit.decrease", "\uac10\uc18c(&D)"},
    {"edit.selectAll", "&A\ubaa8\ub450 \uc120\ud0dd(A)"},
    {"edit.find", "&F\ucc3e\uae30(F)"},
    {"edit.zoomin", "\ud655\ub300"},
    {"edit.zoomout", "\ucd95\uc18c"},

    {"find.title", "\ucc3e\uae30"},
    {"find.prompt", "&W\ucc3e\uc744 \ub0b4\uc6a9(W):"},
    {"find.case", "&C\ub300\uc18c\ubb38\uc790 \uad6c\ubd84(C)"},
    {"find.backwards", "&S\ub4a4\ub85c \uac80\uc0c9(S)"},
    {"find.direction", "\ubc29\ud5a5"},
    {"find.finished", "\ud56d\ubaa9 \uac80\uc0c9\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
    {"find.up", "&U\uc704\ub85c(U)"},
    {"find.down", "&D\uc544\ub798\ub85c(D)"},
    {"find.next", "&F\ub2e4\uc74c \ucc3e\uae30(F)"},
    {"find.mark", "&M\ubaa8\ub450 \ud45c\uc2dc(M)"},
    {"find.close", "&O\ub2eb\uae30(O)"},

    {"location.prompt", "\uc704\uce58:"},
    {"location.goto", "\uc2e4\ud589"},

    {"addfavoriteitem.addtofavorites", "&T\uc990\uaca8\ucc3e\uae30\uc5d0 \ucd94\uac00(T)"},
    {"addfavoriteitem.addtofavoritesdot", "&T\uc990\uaca8\ucc3e\uae30\uc5d0 \ucd94\uac00(T)..."},
    {"addfavoriteitem.topicname", "&T\ud56d\ubaa9 \uc774\ub984(T):"},
    {"addfavoriteitem.createin", "&C\uc0dd\uc131 \uc704\uce58(C):"},
    {"addfavoriteitem.rename", "\uc774\ub984 \ubc14\uafb8\uae30"},
    {"addfavoriteitem.renamedot", "&R\uc774\ub984 \ubc14\uafb8\uae30(R)..."},
    {"addfavoriteitem.delete", "&D\uc0ad\uc81c(D)"},
    {"addfavoriteitem.newfolder", "\uc0c8 \ud3f4\ub354"},
    {"addfavoriteitem.newfolderdot", "&N\uc0c8 \ud3f4\ub354(N)..."},
    {"addfavoriteitem.foldername", "&F\ud3f4\ub354 \uc774\ub984(F):"},
    {"addfavoriteitem.favorites", "\uc990\uaca8\ucc3e\uae30"},
    {"addfavoriteitem.nolongerexists", "\uc990\uaca8\ucc3e\uae30 \ud56d\ubaa9\uc774 \ub354 \uc774\uc0c1 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

    {"icebrowser.untitleddocument", "\uc81c\ubaa9 \uc5c6\ub294 \ubb38\uc11c"},

    {"glossary.glossary", "\uc6a9\uc5b4"},

    {"cancel", "&C\ucde8\uc18c(C)"}
  };

  /**
   * Returns the same array on every call; because the map is built once, later changes to the
   * array are not seen by lookups.
   */
  public Object[][] getContents()
  {
    // A null key or value here would raise NullPointerException when ListResourceBundle loads the
    // pairs.
    return _contents;
  }
}
