/*
 * Describes SQL syntax to the shared Language contract and is the base that PLSQL extends. Comment
 * tokens, three quote pairs and one large keyword set are built once as static arrays through
 * Language.parseToArray. Each getter returns the same array, and getLanguage returns the single
 * instance created when the class initializes. Two inherited behaviours change: matching is
 * reported as case-insensitive, and '#' counts as a keyword character in addition to Java
 * identifier characters. The constructor and _SQL_KEYWORDS are package-private, so PLSQL can
 * subclass this class and reuse the keyword set.
 */
package oracle.bali.kodiak.lang;

import oracle.bali.kodiak.KeywordSet;
import oracle.bali.kodiak.TextStyleMap;

/**
 * SQL language syntax information. Includes multiline and single line comments. 
 * Three quoting styles are supported: ", ' and `. One set of keywords is 
 * supported: all normal SQL keywords. Keywords are case-insensitive.
 */
public class SQL extends Language
{
  /**
   * Returns the one-element array wrapping _SQL_KEYWORDS. PLSQL overrides this method, so an
   * SQL-typed reference that actually holds the PLSQL instance yields two sets. The array object
   * is stored once and returned as is, so writing into it would change what every later call
   * receives.
   */
  public KeywordSet[] getKeywordSets()
  {
    return _sKeywordSets;
  }

  /**
   * Static, so it is bound by the class named at the call site. SQL.getLanguage() gives the SQL
   * instance even though PLSQL declares its own getLanguage, because that method hides this one
   * rather than overriding it. Every call returns the same object, created during class
   * initialization after all the static arrays.
   */
  public static Language getLanguage()
  {
    return _sInstance;
  }

  public String[][] getMultiLineComments()
  {
    return _sMultiLineComments;
  }

  /**
   * Each of the three inner arrays holds only an opening and a closing delimiter, with no escape
   * entries after them. Java's quote arrays, by contrast, also list an escaped backslash and an
   * escaped delimiter. Under the Language layout, no escape sequence is therefore declared for any
   * SQL quote style.
   */
  public String[][] getQuotes()
  {
    return _sQuotes;
  }

  /**
   * Returns the one-token array {"--"}. Under Language, a single-line comment runs from its token
   * to the end of the line. PLSQL inherits this array unchanged.
   */
  public String[] getSingleLineComments()
  {
    return _sSingleLineComments;
  }

  /**
   * Returning false tells users of Language that "SELECT", "Select" and "select" are the same
   * symbol. The keyword lists here and in PLSQL are written in lowercase only and, with this
   * override, stand for uppercase and mixed-case text too. PLSQL inherits the override, so its
   * extra keywords are matched the same way.
   */
  public boolean isCaseSensitive()
  {
    return false;
  }

  /**
   * Package-private, so code outside oracle.bali.kodiak.lang cannot create an SQL, while PLSQL in
   * the same package calls it as super(). It sets no state, since all data lives in static fields.
   */
  SQL()
  {
    super();
  }

  /**
   * Widens the inherited keyword-character test by one character. Some traced inputs: '#' returns
   * true from the first branch. 'a', '_' and '$' fall through to Character.isJavaIdentifierPart
   * and return true, which lets the trailing '$' in "sys_op_ntcimg$" count as part of that word.
   * '-', ' ' and '%' fall through and return false. PLSQL inherits this method unchanged.
   */
  public boolean isKeywordCharacter(char c)
  {
    // The '#' test must come before delegating, because Character.isJavaIdentifierPart('#') is
    // false and the inherited method alone would reject it.
    if ('#' == c)
      return true;

    // Every other character is judged by Language, which accepts Java identifier parts: letters,
    // digits, '_' and '$' among them.
    return super.isKeywordCharacter(c);
  }

  /**
   * One single-line style only, "--", running to the end of the line. Unlike the Java description,
   * "//" is not listed here.
   */
  private static final String[] _sSingleLineComments = new String[]{"--"};
  private static final String[][] _sMultiLineComments = new String[][]{
    Language.parseToArray("/*\n" +
                          "*/\n")};
  /**
   * Three styles, in the order double quote, single quote, backquote. Each two-line string parses
   * to a two-element array such as {"'", "'"}: opening delimiter, then closing delimiter. Callers
   * see the styles in exactly this order.
   */
  private static final String[][] _sQuotes = new String[][]{
    Language.parseToArray("\"\n" +
                          "\"\n"),
    Language.parseToArray("'\n" +
                          "'\n"),
    Language.parseToArray("`\n" +
                          "`\n")};

  /**
   * Built once and shared by reference. This class wraps it in its own keyword-set array, and
   * PLSQL places the same object first in its array. The entries, one per line, go to KeywordSet
   * together with TextStyleMap.KEYWORD_STYLEKEY. The last entry, "zone", has no trailing newline,
   * yet parseToArray still returns it. Its counting loop adds one for the final segment when
   * indexOf finds no newline, and its copy loop then takes substring(start). For example,
   * "with\nzone" gives {"with", "zone"}.
   */
  static final KeywordSet _SQL_KEYWORDS = new KeywordSet(Language.parseToArray("access\n" +
                                                                                 "add\n" +
                                                                                 "all\n" +
                                                                                 "alter\n" +
                                                                                 "and\n" +
                                                                                 "any\n" +
                                                                                 "as\n" +
                                                                                 "asc\n" +
                                                                                 "audit\n" +
                                                                                 "between\n" +
                                                                                 "by\n" +
                                                                                 "char\n" +
                                                                                 "check\n" +
                                                                                 "cluster\n" +
                                                                                 "column\n" +
                                                                                 "comment\n" +
                                                                                 "compress\n" +
                                                                                 "connect\n" +
                                                                                 "create\n" +
                                                                                 "current\n" +
                                                                                 "date\n" +
                                                                                 "dbhigh\n" +
                                                                                 "dblow\n" +
                                                                                 "dbmac\n" +
                                                                                 "decimal\n" +
                                                                                 "default\n" +
                                                                                 "delete\n" +
                                                                                 "desc\n" +
                                                                                 "distinct\n" +
                                                                                 "drop\n" +
                                                                                 "else\n" +
                                                                                 "exclusive\n" +
                                                                                 "exists\n" +
                                                                                 "file\n" +
                                                                                 "float\n" +
                                                                                 "for\n" +
                                                                                 "from\n" +
                                                                                 "grant\n" +
                                                                                 "group\n" +
                                                                                 "having\n" +
                                                                                 "identified\n" +
                                                                                 "immediate\n" +
                                                                                 "in\n" +
                                                                                 "increment\n" +
                                                                                 "index\n" +
                                                                                 "initial\n" +
                                                                                 "insert\n" +
                                                                                 "integer\n" +
                                                                                 "intersect\n" +
                                                                                 "into\n" +
                                                                                 "is\n" +
                                                                                 "label\n" +
                                                                                 "level\n" +
                                                                                 "like\n" +
                                                                                 "lock\n" +
                                                                                 "long\n" +
                                                                                 "maxextents\n" +
                                                                                 "minus\n" +
                                                                                 "mlslabel\n" +
                                                                                 "mode\n" +
                                                                                 "modify\n" +
                                                                                 "noaudit\n" +
                                                                                 "nocompress\n" +
                                                                                 "not\n" +
                                                                                 "nowait\n" +
                                                                                 "null\n" +
                                                                                 "number\n" +
                                                                                 "of\n" +
                                                                                 "offline\n" +
                                                                                 "on\n" +
                                                                                 "online\n" +
                                                                                 "option\n" +
                                                                                 "or\n" +
                                                                                 "order\n" +
                                                                                 "oslabel\n" +
                                                                                 "pctfree\n" +
                                                                                 "prior\n" +
                                                                                 "privileges\n" +
                                                                                 "public\n" +
                                                                                 "raw\n" +
                                                                                 "readup\n" +
                                                                                 "rename\n" +
                                                                                 "resource\n" +
                                                                                 "revoke\n" +
                                                                                 "row\n" +
                                                                                 "rowid\n" +
                                                                                 "rownum\n" +
                                                                                 "rows\n" +
                                                                                 "select\n" +
                                                                                 "session\n" +
                                                                                 "set\n" +
                                                                                 "share\n" +
                                                                                 "size\n" +
                                                                                 "smallint\n" +
                                                                                 "start\n" +
                                                                                 "successful\n" +
                                                                                 "synonym\n" +
                                                                                 "sysdate\n" +
                                                                                 "table\n" +
                                                                                 "then\n" +
                                                                                 "to\n" +
                                                                                 "trigger\n" +
                                                                                 "uid\n" +
                                                                                 "union\n" +
                                                                                 "unique\n" +
                                                                                 "update\n" +
                                                                                 "user\n" +
                                                                                 "validate\n" +
                                                                                 "values\n" +
                                                                                 "varchar\n" +
                                                                                 "varchar2\n" +
                                                                                 "view\n" +
                                                                                 "whenever\n" +
                                                                                 "where\n" +
                                                                                 "with\n" +
                                                                                 "writedown\n" +
                                                                                 "writeup\n" +
                                                                                 "account\n" +
                                                                                 "activate\n" +
                                                                                 "admin\n" +
                                                                                 "advise\n" +
                                                                                 "after\n" +
                                                                                 "all_rows\n" +
                                                                                 "allocate\n" +
                                                                                 "analyze\n" +
                                                                                 "ancillary\n" +
                                                                                 "archive\n" +
                                                                                 "archivelog\n" +
                                                                                 "array\n" +
                                                                                 "associate\n" +
                                                                                 "at\n" +
                                                                                 "attribute\n" +
                                                                                 "attributes\n" +
                                                                                 "authenticated\n" +
                                                                                 "authid\n" +
                                                                                 "authorization\n" +
                                                                                 "autoallocate\n" +
                                                                                 "autoextend\n" +
                                                                                 "automatic\n" +
                                                                                 "backup\n" +
                                                                                 "become\n" +
                                                                                 "before\n" +
                                                                                 "begin\n" +
                                                                                 "behalf\n" +
                                                                                 "bfile\n" +
                                                                                 "binding\n" +
                                                                                 "bitmap\n" +
                                                                                 "blob\n" +
                                                                                 "block\n" +
                                                                                 "body\n" +
                                                                                 "both\n" +
                                                                                 "bound\n" +
                                                                                 "broadcast\n" +
                                                                                 "buffer_pool\n" +
                                                                                 "build\n" +
                                                                                 "cache\n" +
                                                                                 "cache_instances\n" +
                                                                                 "call\n" +
                                                                                 "cancel\n" +
                                                                                 "cascade\n" +
                                                                                 "cast\n" +
                                                                                 "category\n" +
                                                                                 "cfile\n" +
                                                                                 "chained\n" +
                                                                                 "change\n" +
                                                                                 "char_cs\n" +
                                                                                 "character\n" +
                                                                                 "checkpoint\n" +
                                                                                 "child\n" +
                                                                                 "choose\n" +
                                                                                 "chunk\n" +
                                                                                 "class\n" +
                                                                                 "clear\n" +
                                                                                 "clob\n" +
                                                                                 "clone\n" +
                                                                                 "close\n" +
                                                                                 "close_cached_open_cursors\n" +
                                                                                 "coalesce\n" +
                                                                                 "column_value\n" +
                                                                                 "columns\n" +
                                                                                 "commit\n" +
                                                                                 "committed\n" +
                                                                                 "compatibility\n" +
                                                                                 "compile\n" +
                                                                                 "complete\n" +
                                                                                 "composite_limit\n" +
                                                                                 "compute\n" +
                                                                                 "connect_time\n" +
                                                                                 "consistent\n" +
                                                                                 "constraint\n" +
                                                                                 "constraints\n" +
                                                                                 "container\n" +
                                                                                 "contents\n" +
                                                                                 "context\n" +
                                                                                 "continue\n" +
                                                                                 "controlfile\n" +
                                                                                 "convert\n" +
                                                                                 "cost\n" +
                                                                                 "cpu_per_call\n" +
                                                                                 "cpu_per_session\n" +
                                                                                 "create_stored_outlines\n" +
                                                                                 "current_date\n" +
                                                                                 "current_schema\n" +
                                                                                 "current_time\n" +
                                                                                 "current_timestamp\n" +
                                                                                 "current_user\n" +
                                                                                 "cursor\n" +
                                                                                 "cycle\n" +
                                                                                 "dangling\n" +
                                                                                 "data\n" +
                                                                                 "database\n" +
                                                                                 "datafile\n" +
                                                                                 "datafiles\n" +
                                                                                 "dataobjno\n" +
                                                                                 "day\n" +
                                                                                 "dba\n" +
                                                                                 "ddl\n" +
                                                                                 "deallocate\n" +
                                                                                 "debug\n" +
                                                                                 "dec\n" +
                                                                                 "declare\n" +
                                                                                 "deferrable\n" +
                                                                                 "deferred\n" +
                                                                                 "definer\n" +
                                                                                 "degree\n" +
                                                                                 "demand\n" +
                                                                                 "deref\n" +
                                                                                 "determines\n" +
                                                                                 "dictionary\n" +
                                                                                 "dimension\n" +
                                                                                 "directory\n" +
                                                                                 "disable\n" +
                                                                                 "disassociate\n" +
                                                                                 "disconnect\n" +
                                                                                 "dismount\n" +
                                                                                 "distributed\n" +
                                                                                 "dml\n" +
                                                                                 "double\n" +
                                                                                 "dump\n" +
                                                                                 "each\n" +
                                                                                 "enable\n" +
                                                                                 "end\n" +
                                                                                 "enforce\n" +
                                                                                 "entry\n" +
                                                                                 "escape\n" +
                                                                                 "estimate\n" +
                                                                                 "events\n" +
                                                                                 "except\n" +
                                                                                 "exceptions\n" +
                                                                                 "exchange\n" +
                                                                                 "excluding\n" +
                                                                                 "execute\n" +
                                                                                 "expire\n" +
                                                                                 "explain\n" +
                                                                                 "extends\n" +
                                                                                 "extent\n" +
                                                                                 "extents\n" +
                                                                                 "externally\n" +
                                                                                 "extract\n" +
                                                                                 "failed_login_attempts\n" +
                                                                                 "false\n" +
                                                                                 "fast\n" +
                                                                                 "first_rows\n" +
                                                                                 "flagger\n" +
                                                                                 "flob\n" +
                                                                                 "flush\n" +
                                                                                 "force\n" +
                                                                                 "foreign\n" +
                                                                                 "freelist\n" +
                                                                                 "freelists\n" +
                                                                                 "full\n" +
                                                                                 "function\n" +
                                                                                 "functions\n" +
                                                                                 "generated\n" +
                                                                                 "global\n" +
                                                                                 "globally\n" +
                                                                                 "global_name\n" +
                                                                                 "groups\n" +
                                                                                 "hash\n" +
                                                                                 "hashkeys\n" +
                                                                                 "header\n" +
                                                                                 "heap\n" +
                                                                                 "hierarchy\n" +
                                                                                 "id\n" +
                                                                                 "idgenerators\n" +
                                                                                 "idle_time\n" +
                                                                                 "if\n" +
                                                                                 "including\n" +
                                                                                 "incremental\n" +
                                                                                 "indexed\n" +
                                                                                 "indexes\n" +
                                                                                 "indextype\n" +
                                                                                 "indextypes\n" +
                                                                                 "indicator\n" +
                                                                                 "ind_partition\n" +
                                                                                 "ind_partition_set\n" +
                                                                                 "initially\n" +
                                                                                 "initrans\n" +
                                                                                 "instance\n" +
                                                                                 "instances\n" +
                                                                                 "instead\n" +
                                                                                 "int\n" +
                                                                                 "intermediate\n" +
                                                                                 "interval\n" +
                                                                                 "invalidate\n" +
                                                                                 "isolation\n" +
                                                                                 "isolation_level\n" +
                                                                                 "java\n" +
                                                                                 "join\n" +
                                                                                 "keep\n" +
                                                                                 "key\n" +
                                                                                 "kill\n" +
                                                                                 "layer\n" +
                                                                                 "leading\n" +
                                                                                 "less\n" +
                                                                                 "library\n" +
                                                                                 "limit\n" +
                                                                                 "link\n" +
                                                                                 "list\n" +
                                                                                 "lob\n" +
                                                                                 "local\n" +
                                                                                 "locator\n" +
                                                                                 "locked\n" +
                                                                                 "log\n" +
                                                                                 "logfile\n" +
                                                                                 "logging\n" +
                                                                                 "logical_reads_per_call\n" +
                                                                                 "logical_reads_per_session\n" +
                                                                                 "logoff\n" +
                                                                                 "logon\n" +
                                                                                 "manage\n" +
                                                                                 "managed\n" +
                                                                                 "management\n" +
                                                                                 "master\n" +
                                                                                 "materialized\n" +
                                                                                 "max\n" +
                                                                                 "maxarchlogs\n" +
                                                                                 "maxdatafiles\n" +
                                                                                 "maxinstances\n" +
                                                                                 "maxlogfiles\n" +
                                                                                 "maxloghistory\n" +
                                                                                 "maxlogmembers\n" +
                                                                                 "maxsize\n" +
                                                                                 "maxtrans\n" +
                                                                                 "maxvalue\n" +
                                                                                 "method\n" +
                                                                                 "min\n" +
                                                                                 "member\n" +
                                                                                 "merge\n" +
                                                                                 "minimize\n" +
                                                                                 "minimum\n" +
                                                                                 "minextents\n" +
                                                                                 "minute\n" +
                                                                                 "minvalue\n" +
                                                                                 "monitoring\n" +
                                                                                 "month\n" +
                                                                                 "mount\n" +
                                                                                 "move\n" +
                                                                                 "movement\n" +
                                                                                 "mts_dispatchers\n" +
                                                                                 "multiset\n" +
                                                                                 "named\n" +
                                                                                 "national\n" +
                                                                                 "nchar\n" +
                                                                                 "nchar_cs\n" +
                                                                                 "nclob\n" +
                                                                                 "needed\n" +
                                                                                 "nested\n" +
                                                                                 "nested_table_id\n" +
                                                                                 "network\n" +
                                                                                 "never\n" +
                                                                                 "new\n" +
                                                                                 "next\n" +
                                                                                 "nls_calendar\n" +
                                                                                 "nls_characterset\n" +
                                                                                 "nls_comp\n" +
                                                                                 "nls_currency\n" +
                                                                                 "nls_date_format\n" +
                                                                                 "nls_date_language\n" +
                                                                                 "nls_iso_currency\n" +
                                                                                 "nls_lang\n" +
                                                                                 "nls_language\n" +
                                                                                 "nls_numeric_characters\n" +
                                                                                 "nls_sort\n" +
                                                                                 "nls_special_chars\n" +
                                                                                 "nls_territory\n" +
                                                                                 "no\n" +
                                                                                 "noarchivelog\n" +
                                                                                 "nocache\n" +
                                                                                 "nocycle\n" +
                                                                                 "noforce\n" +
                                                                                 "nologging\n" +
                                                                                 "nomaxvalue\n" +
                                                                                 "nominimizing\n" +
                                                                                 "nominvalue\n" +
                                                                                 "nomonitoring\n" +
                                                                                 "none\n" +
                                                                                 "noorder\n" +
                                                                                 "nooverride\n" +
                                                                                 "noparallel\n" +
                                                                                 "norely\n" +
                                                                                 "noresetlogs\n" +
                                                                                 "noreverse\n" +
                                                                                 "normal\n" +
                                                                                 "nosort\n" +
                                                                                 "nothing\n" +
                                                                                 "novalidate\n" +
                                                                                 "numeric\n" +
                                                                                 "nvarchar2\n" +
                                                                                 "object\n" +
                                                                                 "objno\n" +
                                                                                 "objno_reuse\n" +
                                                                                 "off\n" +
                                                                                 "oid\n" +
                                                                                 "oidindex\n" +
                                                                                 "old\n" +
                                                                                 "only\n" +
                                                                                 "opcode\n" +
                                                                                 "open\n" +
                                                                                 "operator\n" +
                                                                                 "optimal\n" +
                                                                                 "optimizer_goal\n" +
                                                                                 "organization\n" +
                                                                                 "outline\n" +
                                                                                 "overflow\n" +
                                                                                 "overlaps\n" +
                                                                                 "own\n" +
                                                                                 "package\n" +
                                                                                 "packages\n" +
                                                                                 "parallel\n" +
                                                                                 "parameters\n" +
                                                                                 "parent\n" +
                                                                                 "partition\n" +
                                                                                 "partitions\n" +
                                                                                 "partition_set\n" +
                                                                                 "password\n" +
                                                                                 "password_grace_time\n" +
                                                                                 "password_life_time\n" +
                                                                                 "password_lock_time\n" +
                                                                                 "password_reuse_max\n" +
                                                                                 "password_reuse_time\n" +
                                                                                 "password_verify_function\n" +
                                                                                 "pctincrease\n" +
                                                                                 "pctthreshold\n" +
                                                                                 "pctused\n" +
                                                                                 "pctversion\n" +
                                                                                 "percent\n" +
                                                                                 "permanent\n" +
                                                                                 "plan\n" +
                                                                                 "plsql_debug\n" +
                                                                                 "post_transaction\n" +
                                                                                 "prebuilt\n" +
                                                                                 "precision\n" +
                                                                                 "prepare\n" +
                                                                                 "preserve\n" +
                                                                                 "primary\n" +
                                                                                 "private\n" +
                                                                                 "private_sga\n" +
                                                                                 "privilege\n" +
                                                                                 "procedure\n" +
                                                                                 "profile\n" +
                                                                                 "purge\n" +
                                                                                 "query\n" +
                                                                                 "queue\n" +
                                                                                 "quota\n" +
                                                                                 "random\n" +
                                                                                 "range\n" +
                                                                                 "rba\n" +
                                                                                 "read\n" +
                                                                                 "real\n" +
                                                                                 "rebuild\n" +
                                                                                 "records_per_block\n" +
                                                                                 "recover\n" +
                                                                                 "recoverable\n" +
                                                                                 "recovery\n" +
                                                                                 "recycle\n" +
                                                                                 "reduced\n" +
                                                                                 "ref\n" +
                                                                                 "references\n" +
                                                                                 "referencing\n" +
                                                                                 "refresh\n" +
                                                                                 "rely\n" +
                                                                                 "replace\n" +
                                                                                 "reset\n" +
                                                                                 "resetlogs\n" +
                                                                                 "resize\n" +
                                                                                 "resolve\n" +
                                                                                 "resolver\n" +
                                                                                 "restrict\n" +
                                                                                 "restricted\n" +
                                                                                 "resume\n" +
                                                                                 "return\n" +
                                                                                 "returning\n" +
                                                                                 "reuse\n" +
                                                                                 "reverse\n" +
                                                                                 "rewrite\n" +
                                                                                 "role\n" +
                                                                                 "roles\n" +
                                                                                 "rollback\n" +
                                                                                 "rule\n" +
                                                                                 "sample\n" +
                                                                                 "savepoint\n" +
                                                                                 "sb4\n" +
                                                                                 "scan\n" +
                                                                                 "scan_instances\n" +
                                                                                 "schema\n" +
                                                                                 "scn\n" +
                                                                                 "scope\n" +
                                                                                 "sd_all\n" +
                                                                                 "sd_inhibit\n" +
                                                                                 "sd_show\n" +
                                                                                 "second\n" +
                                                                                 "segment\n" +
                                                                                 "seg_block\n" +
                                                                                 "seg_file\n" +
                                                                                 "selectivity\n" +
                                                                                 "sequence\n" +
                                                                                 "serializable\n" +
                                                                                 "servererror\n" +
                                                                                 "session_cached_cursors\n" +
                                                                                 "sessions_per_user\n" +
                                                                                 "shared\n" +
                                                                                 "shared_pool\n" +
                                                                                 "shrink\n" +
                                                                                 "shutdown\n" +
                                                                                 "single\n" +
                                                                                 "skip\n" +
                                                                                 "skip_unusable_indexes\n" +
                                                                                 "snapshot\n" +
                                                                                 "some\n" +
                                                                                 "sort\n" +
                                                                                 "source\n" +
                                                                                 "specification\n" +
                                                                                 "split\n" +
                                                                                 "sql_trace\n" +
                                                                                 "standby\n" +
                                                                                 "startup\n" +
                                                                                 "statement_id\n" +
                                                                                 "statistics\n" +
                                                                                 "stop\n" +
                                                                                 "storage\n" +
                                                                                 "store\n" +
                                                                                 "structure\n" +
                                                                                 "subpartition\n" +
                                                                                 "subpartitions\n" +
                                                                                 "subpartition_rel\n" +
                                                                                 "subpartition_set\n" +
                                                                                 "summary\n" +
                                                                                 "suspend\n" +
                                                                                 "switch\n" +
                                                                                 "sys_op_enforce_not_null$\n" +
                                                                                 "sys_op_noexpand\n" +
                                                                                 "sys_op_ntcimg$\n" +
                                                                                 "sysdba\n" +
                                                                                 "sysoper\n" +
                                                                                 "system\n" +
                                                                                 "tables\n" +
                                                                                 "tablespace\n" +
                                                                                 "tablespace_no\n" +
                                                                                 "tabno\n" +
                                                                                 "tempfile\n" +
                                                                                 "temporary\n" +
                                                                                 "than\n" +
                                                                                 "the\n" +
                                                                                 "thread\n" +
                                                                                 "through\n" +
                                                                                 "timestamp\n" +
                                                                                 "time\n" +
                                                                                 "timeout\n" +
                                                                                 "timezone_hour\n" +
                                                                                 "timezone_minute\n" +
                                                                                 "time_zone\n" +
                                                                                 "toplevel\n" +
                                                                                 "trace\n" +
                                                                                 "tracing\n" +
                                                                                 "trailing\n" +
                                                                                 "transaction\n" +
                                                                                 "transitional\n" +
                                                                                 "triggers\n" +
                                                                                 "true\n" +
                                                                                 "truncate\n" +
                                                                                 "tx\n" +
                                                                                 "type\n" +
                                                                                 "types\n" +
                                                                                 "ub2\n" +
                                                                                 "uba\n" +
                                                                                 "unarchived\n" +
                                                                                 "undo\n" +
                                                                                 "uniform\n" +
                                                                                 "unlimited\n" +
                                                                                 "unlock\n" +
                                                                                 "unrecoverable\n" +
                                                                                 "until\n" +
                                                                                 "unusable\n" +
                                                                                 "unused\n" +
                                                                                 "upd_indexes\n" +
                                                                                 "updatable\n" +
                                                                                 "urowid\n" +
                                                                                 "usage\n" +
                                                                                 "use\n" +
                                                                                 "use_stored_outlines\n" +
                                                                                 "user_defined\n" +
                                                                                 "using\n" +
                                                                                 "validation\n" +
                                                                                 "value\n" +
                                                                                 "varray\n" +
                                                                                 "varying\n" +
                                                                                 "when\n" +
                                                                                 "without\n" +
                                                                                 "work\n" +
                                                                                 "write\n" +
                                                                                 "xid\n" +
                                                                                 "year\n" +
                                                                                 "zone"),
                                                                TextStyleMap.KEYWORD_STYLEKEY);


  /**
   * Declared after _SQL_KEYWORDS because static fields initialize in textual order; placed
   * earlier, it would hold null. It is private, so PLSQL builds its own array around the same
   * keyword set instead of reusing this one.
   */
  private static final KeywordSet[] _sKeywordSets = new KeywordSet[]
    { _SQL_KEYWORDS };

  /**
   * Created last. The constructor touches no static data and the getters read the arrays only when
   * called, so this instance always sees them fully built.
   */
  private static Language _sInstance = new SQL();
}
