package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_iw extends ListResourceBundle
{
    /**
     * Keys are Strings rather than ints because ResourceBundle lookups take a String. These
     * seventeen values run from 10800 to 10816 without gaps, the same as in each sibling locale
     * class.
     */
    public static final String EXC_NO_USR_OBJ              = "10800";
    public static final String EXC_SETMDOBJ_ERR            = "10801";
    public static final String EXC_REMOVEMDOBJ_ERR         = "10802";
    public static final String EXC_GETMDOBJ_ERR            = "10803";
    public static final String EXC_NOT_FOLDER              = "10804";
    public static final String EXC_COPY_ERR                = "10805";
    public static final String EXC_MOVE_ERR                = "10806";
    public static final String EXC_ADDENTRIES_ERR          = "10807";
    public static final String EXC_REMOVEENTRIES_ERR       = "10808";
    public static final String EXC_ENTRIES_ERR             = "10809";
    public static final String EXC_GETUSERS_ERR            = "10810";
    public static final String EXC_FOLDER_NOT_FOUND_ERR    = "10811";
    public static final String EXC_ROOT_NOT_FOLDER_ERR     = "10812";
    public static final String EXC_GETPRIV_ERR             = "10813";
    public static final String EXC_GETATTR_ERR             = "10814";
    public static final String EXC_GETUSROBJ_ERR           = "10815";
    /**
     * EXC_REFRESH_ERR is the last key. A new code would need a constant here, a row in sMessages
     * and the same value in every locale class for lookups to agree.
     */
    public static final String EXC_REFRESH_ERR             = "10816";

    /**
     * Each inner array is one {key, message} pair spread over several lines, and the pieces joined
     * with + form one constant string per row. A literal may only be split between whole escapes,
     * because a backslash-u sequence cut in two would not compile.
     */
    static final Object[][] sMessages = {
      {
        EXC_NO_USR_OBJ,
        "\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0 UserObject "+
        "\u05D0\u05D5 \u05E9\u05D4\u05D5\u05D0 \u05E8\u05D9\u05E7."
      },
      {
        EXC_SETMDOBJ_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05E9\u05DE\u05D9\u05E8\u05EA MDObject."
      },
      {
        EXC_REMOVEMDOBJ_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D4\u05E1\u05E8\u05EA MDObject."
      },
      {
        EXC_GETMDOBJ_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 MDObject."
      },
      {
        EXC_NOT_FOLDER,
        "\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D1\u05E6\u05E2 "+
        "\u05D0\u05EA \u05D4\u05E4\u05E2\u05D5\u05DC\u05D4 \u05E2\u05DC "+
        "\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05D0\u05D9\u05E0\u05D5 "+
        "\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4."
      },
      {
        EXC_COPY_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D4\u05E2\u05EA\u05E7\u05EA MDObject "+
        "\u05DC\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05D0\u05D7\u05E8\u05EA."
      },
      {
        EXC_MOVE_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D4\u05E2\u05D1\u05E8\u05EA MDObject "+
        "\u05DC\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05D0\u05D7\u05E8\u05EA."
      },
      {
        EXC_ADDENTRIES_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D4\u05D5\u05E1\u05E4\u05EA \u05E8\u05E9\u05D5\u05DE\u05D5\u05EA ACL."
      },
      {
        EXC_REMOVEENTRIES_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D4\u05E1\u05E8\u05EA \u05E8\u05E9\u05D5\u05DE\u05D5\u05EA ACL."
      },
      {
        EXC_ENTRIES_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 \u05E8\u05E9\u05D5\u05DE\u05D5\u05EA ACL."
      },
      {
        EXC_GETUSERS_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 \u05DB\u05DC "+
        "\u05D4\u05DE\u05E9\u05EA\u05DE\u05E9\u05D9\u05DD."
      },
      {
        EXC_FOLDER_NOT_FOUND_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 \u05D4\u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8."
      },
      {
        EXC_ROOT_NOT_FOLDER_ERR,
        "\u05E9\u05DD \u05D4\u05E9\u05D5\u05E8\u05E9 \u05D0\u05D9\u05E0\u05D5 "+
        "\u05DB\u05E8\u05D5\u05DA \u05DC\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 "+
        "\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4."
      },
      {
        EXC_GETPRIV_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 \u05D4\u05D4\u05E8\u05E9\u05D0\u05D4 "+
        "\u05E9\u05DC \u05DE\u05E9\u05EA\u05DE\u05E9."
      },
      {
        EXC_GETATTR_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05E2\u05EA \u05D0\u05D7\u05D6\u05D5\u05E8 \u05EA\u05DB\u05D5"+
        "\u05E0\u05D5\u05EA \u05E9\u05DC \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8."
      },
      {
        EXC_GETUSROBJ_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05DE\u05D4\u05DC\u05DA \u05D8\u05E2\u05D9\u05E0\u05EA "+
        "\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05E0\u05D9\u05EA"+
        "\u05DF \u05DC\u05D4\u05E4\u05D5\u05DA \u05DC\u05EA\u05DE\u05D9\u05D3\u05D9."
      },
      {
        EXC_REFRESH_ERR,
        "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 "+
        "\u05D1\u05DE\u05D4\u05DC\u05DA \u05E4\u05E2\u05D5\u05DC\u05EA \u05E8\u05E2\u05E0\u05D5\u05DF."
      }
    };

    /**
     * Overriding the abstract getContents is the only thing ListResourceBundle requires here.
     * handleGetObject and getKeys come from the superclass and read the table returned below.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static table itself. If an element were null, ListResourceBundle would throw
        // NullPointerException on the first lookup rather than here, because the table is only
        // read when the map is built.
        return sMessages;
    }
}
