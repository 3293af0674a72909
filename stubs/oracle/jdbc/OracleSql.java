/*
 * Part of the replacement for the vendor's JDBC driver (see OracleDriver): the rules that turn the
 * vendor's SQL that the program sends into SQL of the database the connection is handed on to (H2
 * in its Oracle mode), and that give that database's errors the vendor's numbers. PL/SQL blocks are
 * run by PlsqlBlock.
 */
package oracle.jdbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OracleSql
{
  private OracleSql()
  {
  }

  /**
   * The tokens of sql: blanks (a comment is a blank), quoted text and names, words, numbers, bind
   * markers (":1", ":NAME") and symbols. Joined, they give sql back without its comments.
   */
  static List<String> tokens(String sql)
  {
    List<String> tokens = new ArrayList<String>();
    int n = sql.length();
    int i = 0;
    while (i < n)
    {
      char c = sql.charAt(i);
      int j = i + 1;
      if (c == '-' && j < n && sql.charAt(j) == '-' || c == '/' && j < n && sql.charAt(j) == '*')
      {
        int end = (c == '-') ? sql.indexOf('\n', j) : sql.indexOf("*/", j + 1);
        j = (end < 0) ? n : (c == '-') ? end : end + 2;
        tokens.add(" ");
        i = j;
        continue;
      }
      if (Character.isWhitespace(c))
        while (j < n && Character.isWhitespace(sql.charAt(j)))
          j++;
      else if (c == '\'' || c == '"')
      {
        while (j < n && (sql.charAt(j) != c || j + 1 < n && sql.charAt(j + 1) == c && c == '\''))
          j += (sql.charAt(j) == c) ? 2 : 1;
        j = Math.min(j + 1, n);
      }
      else if (_isWordChar(c))
        while (j < n && (_isWordChar(sql.charAt(j)) ||
                         sql.charAt(j) == '.' && Character.isDigit(c) && j + 1 < n && Character.isDigit(sql.charAt(j + 1))))
          j++;
      else if (c == ':' && j < n && _isWordChar(sql.charAt(j)))
        while (j < n && _isWordChar(sql.charAt(j)))
          j++;
      else if (j < n && _SYMBOLS.contains(sql.substring(i, j + 1)))
        j++;
      tokens.add(sql.substring(i, j));
      i = j;
    }
    return tokens;
  }

  private static final List<String> _SYMBOLS =
    java.util.Arrays.asList(":=", "..", "||", "<>", "!=", "<=", ">=", "=>", "**");

  private static boolean _isWordChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
  }

  static boolean isBlank(String token)
  {
    return Character.isWhitespace(token.charAt(0));
  }

  /**
   * Whether token is a bind marker: "?", ":1" or ":NAME".
   */
  static boolean isMarker(String token)
  {
    return token.equals("?") || token.length() > 1 && token.charAt(0) == ':' && token.charAt(1) != '=';
  }

  /**
   * The indexes in tokens of the tokens that are not blanks.
   */
  static List<Integer> significant(List<String> tokens)
  {
    List<Integer> sig = new ArrayList<Integer>();
    for (int i = 0; i < tokens.size(); i++)
      if (!isBlank(tokens.get(i)))
        sig.add(i);
    return sig;
  }

  /**
   * Whether sql is a PL/SQL block (begin ... end; or declare ... end;).
   */
  static boolean isBlock(String sql)
  {
    List<String> tokens = tokens(sql);
    List<Integer> sig = significant(tokens);
    if (sig.isEmpty())
      return false;
    String first = tokens.get(sig.get(0));
    return first.equalsIgnoreCase("BEGIN") || first.equalsIgnoreCase("DECLARE");
  }

  /**
   * The block of a call escape: "{? = call f(a)}" is "begin ? := f(a); end;", "{call p(a)}" is
   * "begin p(a); end;".
   */
  static String callBlock(String sql)
  {
    String call = sql.trim();
    call = call.substring(1, call.endsWith("}") ? call.length() - 1 : call.length()).trim();
    String result = "";
    if (call.startsWith("?"))
    {
      result = "? := ";
      call = call.substring(call.indexOf('=') + 1).trim();
    }
    return "begin " + result + call.replaceFirst("(?is)^call\\s+", "") + "; end;";
  }

  /**
   * sql with the vendor's forms that the database does not take turned into its own: bind markers
   * become "?", and the vendor's DDL and user statements take the database's form (a user's
   * storage clauses are left out: the database has no tablespaces; directory objects are rows of
   * SYS.DIRECTORIES). Every user is an administrator
   * of the database: the grants that users give are kept and shown, not enforced.
   */
  static String translate(String sql, java.sql.Connection connection) throws SQLException
  {
    if (sql == null)
      return null;
    List<String> t = tokens(sql);
    List<Integer> sig = significant(t);
    String unit = _plsqlUnit(t, sig);
    if (unit != null)
      return unit;
    boolean ddl = !sig.isEmpty() && (t.get(sig.get(0)).equalsIgnoreCase("CREATE") || t.get(sig.get(0)).equalsIgnoreCase("ALTER"));
    // A sequence's MAXVALUE above Long.MAX_VALUE is lowered to it: the vendor takes up to 28
    // digits, the database only a long's range.
    for (int k = 0; k < sig.size(); k++)
    {
      int i = sig.get(k);
      String token = t.get(i);
      if (isMarker(token))
        t.set(i, "?");
      else if (token.equalsIgnoreCase("KEY") && k > 0 && k + 1 < sig.size() && t.get(sig.get(k - 1)).matches("\\w+|\\)")
               && !t.get(sig.get(k - 1)).equalsIgnoreCase("PRIMARY")
               && (t.get(sig.get(k + 1)).equals(",") || t.get(sig.get(k + 1)).equalsIgnoreCase("FROM")))
        t.set(i, "\"KEY\"");   // a column's alias, a word H2 keeps for itself
      else if (token.equalsIgnoreCase("DBTIMEZONE") && (k == 0 || !t.get(sig.get(k - 1)).equals(".")))
        t.set(i, "SYS.DBTIMEZONE");   // a constant of the database, which H2 finds only qualified
      else if (_at(t, sig, k, "TO_NCHAR", "("))
        t.set(i, "TO_CHAR");   // the national character set is the database's one
      else if (ddl && token.equalsIgnoreCase("SDO_GEOMETRY") && (k + 1 == sig.size() || !t.get(sig.get(k + 1)).equals("(")))
      {
        if (k >= 2 && t.get(sig.get(k - 1)).equals("."))
          _clear(t, sig.get(k - 2), i);
        t.set(i, "SYS.SDO_GEOMETRY");   // a type of the database's own, which H2 finds only qualified
      }
      else if (ddl && token.equalsIgnoreCase("XMLTYPE") && (k + 1 == sig.size() || !t.get(sig.get(k + 1)).equals("(")))
      {
        if (k >= 2 && t.get(sig.get(k - 1)).equals(".") && t.get(sig.get(k - 2)).equalsIgnoreCase("SYS"))
          _clear(t, sig.get(k - 2), i);
        t.set(i, "CLOB");   // XML kept as its text
      }
      else if (_at(t, sig, k, "MAXVALUE", null) && t.get(sig.get(k + 1)).matches("\\d{19,}") &&
               new java.math.BigInteger(t.get(sig.get(k + 1))).compareTo(java.math.BigInteger.valueOf(Long.MAX_VALUE)) > 0)
        t.set(sig.get(k + 1), String.valueOf(Long.MAX_VALUE));
      else if (_at(t, sig, k, "WITH", "LOCAL", "TIME", "ZONE"))
        _clear(t, i, sig.get(k + 3) + 1);   // a time of the session's zone: the database's plain TIMESTAMP
      else if (_at(t, sig, k, "ON", "COMMIT", "PRESERVE", "ROWS"))
        _clear(t, i, sig.get(k + 3) + 1);
      else if (_at(t, sig, k, "SYS", ".", null, ".", null, "(") && (k == 0 || !t.get(sig.get(k - 1)).equals(".")))
        _clear(t, i, sig.get(k + 2));
      else if (_at(t, sig, k, "CREATE", "USER", null, "IDENTIFIED", "BY", null))
      {
        String user = t.get(sig.get(k + 2));
        String password = _password(t.get(sig.get(k + 5)));
        _clear(t, i, t.size());
        // Unlike the vendor, where a new user has no privileges, this user is made an
        // administrator at once.
        t.set(i, "CREATE USER " + user + " PASSWORD " + password + " ADMIN; CREATE SCHEMA " + user + " AUTHORIZATION " + user);
        break;
      }
      else if (k == 0 && (_at(t, sig, 0, "CREATE", "DIRECTORY", null, "AS", null) ||
                          _at(t, sig, 0, "CREATE", "OR", "REPLACE", "DIRECTORY", null, "AS", null)))
      {
        int n = _at(t, sig, 1, "OR") ? 4 : 2;
        String name = _name(t.get(sig.get(n))).replace("'", "''");
        String path = t.get(sig.get(n + 2));
        _clear(t, i, t.size());
        t.set(i, "MERGE INTO SYS.DIRECTORIES KEY (DIRECTORY_NAME) VALUES ('SYS', '" + name + "', " + path + ")");
        break;
      }
      else if (k == 0 && _at(t, sig, 0, "DROP", "DIRECTORY", null))
      {
        String name = _name(t.get(sig.get(2))).replace("'", "''");
        _clear(t, i, t.size());
        t.set(i, "DELETE FROM SYS.DIRECTORIES WHERE DIRECTORY_NAME = '" + name + "'");
        break;
      }
      else if (_at(t, sig, k, "ALTER", "USER", null, "IDENTIFIED", "BY", null))
      {
        String user = t.get(sig.get(k + 2));
        String password = _password(t.get(sig.get(k + 5)));
        _clear(t, i, t.size());
        t.set(i, "ALTER USER " + user + " SET PASSWORD " + password);
        break;
      }
    }
    _collections(t, sig);
    if (_at(t, sig, 0, "CREATE") || _at(t, sig, 0, "ALTER", "TABLE"))
      _storage(t, sig);
    if (_at(t, sig, 0, "CREATE", "TABLE") || _at(t, sig, 0, "CREATE", "GLOBAL", "TEMPORARY", "TABLE"))
      _keysFirst(t, sig);
    sql = String.join("", t);
    return (connection == null) ? sql : _connectBy(_objectGrant(sql, connection), connection);
  }

  /**
   * A GRANT or REVOKE of privileges on a cube or dimension of the OLAP catalog, which are schema
   * objects but no tables of the database: the statement that keeps the grants in
   * SYS.OBJECT_GRANTS (shown in ALL_TAB_PRIVS) or takes them away; other statements as they are.
   */
  private static String _objectGrant(String sql, java.sql.Connection connection) throws SQLException
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\s*(GRANT|REVOKE)\\s+(\\w+(?:\\s*,\\s*\\w+)*)\\s+ON\\s+" +
      "(?:(\"[^\"]+\"|\\w+)\\s*\\.\\s*)?(\"[^\"]+\"|\\w+)\\s+(?:TO|FROM)\\s+(\"[^\"]+\"|\\w+)\\s*;?\\s*").matcher(sql);
    if (!m.matches())
      return sql;
    String owner = (m.group(3) == null) ? connection.getSchema() : _name(m.group(3));
    String name = _name(m.group(4));
    try (java.sql.PreparedStatement ps = connection.prepareStatement(
           "SELECT COUNT(*) FROM (SELECT OWNER, CUBE_NAME NAME FROM SYS.ALL_CUBES UNION ALL " +
           "SELECT OWNER, DIMENSION_NAME FROM SYS.ALL_CUBE_DIMENSIONS) WHERE OWNER = ? AND NAME = ?"))
    {
      ps.setString(1, owner);
      ps.setString(2, name);
      java.sql.ResultSet rs = ps.executeQuery();
      if (!rs.next() || rs.getInt(1) == 0)
        return sql;
    }
    catch (SQLException e)
    {
      return sql;   // no OLAP catalog in this database
    }
    boolean grant = m.group(1).equalsIgnoreCase("GRANT");
    String row = "'" + connection.getMetaData().getUserName().replace("'", "''") + "', '" + _name(m.group(5)).replace("'", "''") +
                 "', '" + owner.replace("'", "''") + "', '" + name.replace("'", "''") + "', ";
    List<String> statements = new ArrayList<String>();
    for (String privilege : m.group(2).split("\\s*,\\s*"))
      statements.add(grant ? "MERGE INTO SYS.OBJECT_GRANTS KEY (GRANTOR, GRANTEE, TABLE_SCHEMA, TABLE_NAME, PRIVILEGE) VALUES (" +
                             row + "'" + privilege.toUpperCase() + "')"
                           : "DELETE FROM SYS.OBJECT_GRANTS WHERE (GRANTOR, GRANTEE, TABLE_SCHEMA, TABLE_NAME, PRIVILEGE) = (" +
                             row + "'" + privilege.toUpperCase() + "')");
    return String.join("; ", statements);
  }

  /**
   * Leaves out of a table's or index's DDL the vendor's storage clauses, which the database has
   * no use for: TABLESPACE x, USING INDEX [TABLESPACE x], STORAGE (...), LOB (...) STORE AS [x] (...),
   * PCTFREE n and the like, and the caching, logging, compression and parallel options.
   */
  private static void _storage(List<String> t, List<Integer> sig)
  {
    if (!_at(t, sig, 1, "TABLE") && !_at(t, sig, 1, "INDEX") && !_at(t, sig, 1, "GLOBAL") && !_at(t, sig, 2, "INDEX"))
      return;
    int depth = 0;
    for (int k = 0; k < sig.size(); k++)
    {
      String w = t.get(sig.get(k)).toUpperCase();
      int end = -1;
      if (_STORAGE_WORDS.contains(w) && depth == 0)
        end = k + 1;
      else if (_STORAGE_NUMBERS.contains(w) || w.equals("TABLESPACE"))
        end = k + 2;
      else if (_at(t, sig, k, "USING", "INDEX"))
        end = k + 2;
      else if (w.equals("STORAGE") && _at(t, sig, k + 1, "(") || w.equals("LOB") && depth == 0 && _at(t, sig, k + 1, "("))
      {
        end = _close(t, sig, k + 1) + 1;
        if (w.equals("LOB") && _at(t, sig, end, "STORE", "AS"))
        {
          end += 2;
          if (!_at(t, sig, end, "("))
            end++;
          if (_at(t, sig, end, "("))
            end = _close(t, sig, end) + 1;
        }
      }
      if (end > 0)
      {
        end = Math.min(end, sig.size());
        _clear(t, sig.get(k), sig.get(end - 1) + 1);
        k = end - 1;
      }
      else
        depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
    }
  }

  /**
   * Puts a table's primary key and unique constraints first among its columns, so that a column
   * may refer to its own table's key, which the database takes only once the key is there.
   */
  private static void _keysFirst(List<String> t, List<Integer> sig)
  {
    int open = _at(t, sig, 1, "GLOBAL") ? 5 : 3;
    if (_at(t, sig, open, "."))
      open += 2;
    if (!_at(t, sig, open, "("))
      return;
    int close = _close(t, sig, open);
    List<String> keys = new ArrayList<String>();
    List<String> others = new ArrayList<String>();
    for (int k = open + 1; k < close;)
    {
      int comma = _word(t, sig, k, close, ",");
      int end = (comma < 0) ? close : comma;
      String element = _text(t, sig, k, end);
      boolean key = _at(t, sig, k, "PRIMARY") || _at(t, sig, k, "UNIQUE") ||
                    _at(t, sig, k, "CONSTRAINT", null, "PRIMARY") || _at(t, sig, k, "CONSTRAINT", null, "UNIQUE");
      (key ? keys : others).add(element);
      k = end + 1;
    }
    if (keys.isEmpty())
      return;
    keys.addAll(others);
    _clear(t, sig.get(open) + 1, sig.get(close));
    t.set(sig.get(open) + 1, String.join(", ", keys));
  }

  /**
   * The position of the ")" that closes the "(" at k.
   */
  private static int _close(List<String> t, List<Integer> sig, int k)
  {
    for (int q = k, depth = 0; q < sig.size(); q++)
    {
      String w = t.get(sig.get(q));
      depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
      if (depth == 0)
        return q;
    }
    return sig.size() - 1;
  }

  private static final List<String> _STORAGE_WORDS =
    Arrays.asList("NOCACHE", "CACHE", "NOLOGGING", "LOGGING", "COMPRESS", "NOCOMPRESS", "NOPARALLEL", "MONITORING",
                  "NOMONITORING");
  private static final List<String> _STORAGE_NUMBERS = Arrays.asList("PCTFREE", "PCTUSED", "INITRANS", "MAXTRANS", "PARALLEL");

  /**
   * Each collection that a query unnests (", TABLE(a.col) d") becomes a join with the positions
   * of its elements, and d.field the field of the element at d's position; spatial types'
   * constructors become the rows and arrays they build.
   */
  private static void _collections(List<String> t, List<Integer> sig)
  {
    Map<String, String> unnested = new HashMap<String, String>();
    for (int k = 0; k + 7 < sig.size(); k++)
      if (_at(t, sig, k, ",", "TABLE", "(", null, ".", null, ")", null) && Character.isLetter(t.get(sig.get(k + 7)).charAt(0)))
      {
        String alias = t.get(sig.get(k + 7));
        String collection = t.get(sig.get(k + 3)) + "." + t.get(sig.get(k + 5));
        _clear(t, sig.get(k), sig.get(k + 7) + 1);
        // Elements past the millionth are never reached, unlike the vendor's TABLE(), which has no
        // such bound on a collection.
        t.set(sig.get(k), " JOIN SYSTEM_RANGE(1, 1000000) " + alias + " ON " + alias + ".X <= CARDINALITY(" + collection + ")");
        unnested.put(alias.toUpperCase(), collection);
      }
    for (int k = 0; k + 2 < sig.size(); k++)
    {
      String collection = unnested.get(t.get(sig.get(k)).toUpperCase());
      if (collection != null && t.get(sig.get(k + 1)).equals(".") && !t.get(sig.get(k + 2)).equalsIgnoreCase("X") &&
          (k == 0 || !t.get(sig.get(k - 1)).equals(".")))
      {
        String element = collection + "[" + t.get(sig.get(k)) + ".X]";
        String field = t.get(sig.get(k + 2));
        _clear(t, sig.get(k), sig.get(k + 2) + 1);
        t.set(sig.get(k), field.equalsIgnoreCase("COLUMN_VALUE") ? element : "(" + element + ")." + field);
      }
    }
    for (int k = 0; k + 1 < sig.size(); k++)
      if (_at(t, sig, k, "SDO_DIM_ELEMENT", "("))
        t.set(sig.get(k), "ROW");
      else if (_at(t, sig, k, "SDO_DIM_ARRAY", "("))
      {
        _clear(t, sig.get(k), sig.get(k + 1));
        t.set(sig.get(k + 1), "ARRAY[");
        for (int q = k + 2, depth = 0; q < sig.size(); q++)
        {
          String w = t.get(sig.get(q));
          depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
          if (depth < 0)
          {
            t.set(sig.get(q), "]");
            break;
          }
        }
      }
  }

  /**
   * sql with each hierarchical query (FROM table [WHERE w] START WITH s CONNECT BY p [ORDER SIBLINGS
   * BY k]) made a recursive query of the same rows, with LEVEL; the bind markers are numbered first,
   * as the parts change places.
   */
  private static String _connectBy(String sql, java.sql.Connection connection) throws SQLException
  {
    // At most 20 hierarchical queries in one statement are rewritten; any further START WITH is
    // left as it is, while the vendor has no such bound.
    for (int pass = 0; pass < 20; pass++)
    {
      List<String> t = tokens(sql);
      List<Integer> sig = significant(t);
      int start = -1;
      for (int k = 0; k < sig.size() && start < 0; k++)
        if (_at(t, sig, k, "START", "WITH"))
          start = k;
      if (start < 0)
        return sql;
      if (pass == 0)
      {
        int n = 0;
        for (int i : sig)
          if (t.get(i).equals("?"))
            t.set(i, "?" + ++n);
      }
      int select = -1;
      for (int k = start - 1, depth = 0; k >= 0 && select < 0; k--)
      {
        String w = t.get(sig.get(k));
        depth += w.equals(")") ? 1 : w.equals("(") ? -1 : 0;
        if (depth < 0)
          break;
        if (depth == 0 && w.equalsIgnoreCase("SELECT"))
          select = k;
      }
      int from = _word(t, sig, select, start, "FROM");
      int where = _word(t, sig, from, start, "WHERE");
      int connect = _word(t, sig, start, sig.size(), "CONNECT");
      if (select < 0 || connect < 0)
        return sql;
      int end = connect;
      for (int depth = 0; end < sig.size(); end++)
      {
        String w = t.get(sig.get(end)).toUpperCase();
        depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
        if (depth < 0 || depth == 0 && (w.equals(";") || Arrays.asList("GROUP", "UNION", "MINUS", "INTERSECT", "HAVING").contains(w) ||
                                         w.equals("ORDER") && !_at(t, sig, end, "ORDER", "SIBLINGS")))
          break;
      }
      int siblings = _word(t, sig, connect, end, "SIBLINGS");
      int tableEnd = (where < 0) ? start : where;
      // Only a FROM of one table, with or without schema and alias, is rewritten; joins and
      // subqueries, which the vendor also takes here, leave the statement as it is.
      if (from < 0 || tableEnd - from < 2 || tableEnd - from > 5)
        return sql;
      boolean qualified = t.get(sig.get(from + 2)).equals(".");
      String table = _text(t, sig, from + 1, qualified ? from + 4 : from + 2);
      String alias = (tableEnd - from == (qualified ? 5 : 3)) ? t.get(sig.get(tableEnd - 1)) : t.get(sig.get(qualified ? from + 3 : from + 1));
      List<String[]> columns = new ArrayList<String[]>();
      try (java.sql.PreparedStatement ps = connection.prepareStatement(
             "SELECT COLUMN_NAME, DATA_TYPE, NUMERIC_PRECISION, NUMERIC_SCALE FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?1 AND TABLE_SCHEMA = COALESCE(?2, " +
             "CASE WHEN EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?1 AND TABLE_SCHEMA = CURRENT_SCHEMA) " +
             "THEN CURRENT_SCHEMA ELSE (SELECT MIN(TABLE_SCHEMA) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?1) END) " +
             "ORDER BY ORDINAL_POSITION"))
      {
        ps.setString(1, _name(t.get(sig.get(qualified ? from + 3 : from + 1))));
        ps.setString(2, qualified ? _name(t.get(sig.get(from + 1))) : null);
        try (java.sql.ResultSet rs = ps.executeQuery())
        {
          while (rs.next())
            columns.add(new String[] { "\"" + rs.getString(1) + "\"", rs.getString(2).equals("NUMERIC")
                                       ? "NUMERIC(" + rs.getInt(3) + ", " + rs.getInt(4) + ")" : rs.getString(2) });
        }
      }
      if (columns.isEmpty())
        return sql;
      for (int k = select + 1; k < end; k++)
        if (t.get(sig.get(k)).equalsIgnoreCase("LEVEL") && !t.get(sig.get(k - 1)).equals("."))
          t.set(sig.get(k), "LEVEL__");
      // H2 takes the recursive columns for text while it prepares: their values are cast back
      StringBuilder names = new StringBuilder();
      StringBuilder values = new StringBuilder();
      StringBuilder typed = new StringBuilder();
      Map<String, String> types = new HashMap<String, String>();
      for (String[] column : columns)
      {
        String type = _castable(column[1]);
        types.put(column[0].replace("\"", "").toUpperCase(), type);
        names.append(column[0]).append(", ");
        values.append(alias).append('.').append(column[0]).append(", ");
        typed.append("CAST(").append(column[0]).append(" AS ").append(type).append(") ").append(column[0]).append(", ");
      }
      _rawLiterals(t, sig, start + 2, end, types);
      String path = "";
      String prior = "";
      if (siblings >= 0)
      {
        String key = _hierarchyText(t, sig, siblings + 2, end, alias, types);
        String type = types.get(key.substring(alias.length() + 1).replace("\"", "").toUpperCase());
        if (type != null)
          key = type.contains("BINARY") ? "RAWTOHEX(" + key + ")" : type.contains("CHAR") ? key : "LPAD(CAST(" + key + " AS VARCHAR), 40, '0')";
        path = ", CAST(" + key + " AS VARCHAR)";
        prior = ", PRIOR__.PATH__ || '/' || " + key;
      }
      String replacement = "FROM (SELECT " + typed + "CAST(LEVEL__ AS INTEGER) LEVEL__" + (path.isEmpty() ? "" : ", PATH__") +
        " FROM (WITH RECURSIVE CB__(" + names + "LEVEL__" + (path.isEmpty() ? "" : ", PATH__") + ") AS (SELECT " +
        values + "1" + path + " FROM " + table + " " + alias + " WHERE " + _text(t, sig, start + 2, connect) +
        " UNION ALL SELECT " + values + "CAST(PRIOR__.LEVEL__ AS INTEGER) + 1" + prior + " FROM " + table + " " + alias +
        " JOIN CB__ PRIOR__ ON " + _hierarchyText(t, sig, connect + 2, (siblings < 0) ? end : siblings - 1, alias, types) +
        ") SELECT * FROM CB__) CB__) " + alias +
        ((where < 0) ? "" : " WHERE " + _text(t, sig, where + 1, start)) +
        // DISTINCT rows keep no order of the hierarchy
        (path.isEmpty() || _at(t, sig, select + 1, "DISTINCT") ? " " : " ORDER BY " + alias + ".PATH__ ");
      sql = String.join("", t.subList(0, sig.get(from))) + replacement + String.join("", t.subList((end < sig.size()) ? sig.get(end) : t.size(), t.size()));
    }
    return sql;
  }

  /**
   * In [from, to), a text literal compared with a RAW column is the hex of the bytes, as the vendor
   * converts it: col = '30' becomes col = HEXTORAW('30').
   */
  private static void _rawLiterals(List<String> t, List<Integer> sig, int from, int to, Map<String, String> types)
  {
    for (int k = from; k < to; k++)
    {
      String literal = t.get(sig.get(k));
      if (!literal.startsWith("'"))
        continue;
      for (int side : new int[] { -1, 1 })
      {
        int op = k + side;
        int column = k + 2 * side;
        // Only =, <> and != with the literal right beside the column get the conversion; other
        // comparisons keep the literal as text.
        if (column < 0 || column >= sig.size() || !Arrays.asList("=", "<>", "!=").contains(t.get(sig.get(op))))
          continue;
        String type = types.get(_name(t.get(sig.get(column))));
        if (type != null && type.contains("BINARY"))
          t.set(sig.get(k), "HEXTORAW(" + literal + ")");
      }
    }
  }

  /**
   * A type to cast a column of the given H2 data type to.
   */
  private static String _castable(String dataType)
  {
    return dataType.equals("CHARACTER") ? "CHARACTER VARYING" : dataType;
  }

  private static int _word(List<String> t, List<Integer> sig, int from, int to, String word)
  {
    for (int k = Math.max(from, 0), depth = 0; k < to; k++)
    {
      String w = t.get(sig.get(k));
      depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
      if (depth == 0 && w.equalsIgnoreCase(word))
        return k;
    }
    return -1;
  }

  private static String _name(String token)
  {
    return token.startsWith("\"") ? token.substring(1, token.length() - 1) : token.toUpperCase();
  }

  private static String _text(List<String> t, List<Integer> sig, int from, int to)
  {
    return (from >= to) ? "" : String.join("", t.subList(sig.get(from), sig.get(to - 1) + 1));
  }

  /**
   * The text of a CONNECT BY condition (or sibling order) in [from, to): PRIOR c is the row before,
   * PRIOR__.c; other plain column names are the table's.
   */
  private static String _hierarchyText(List<String> t, List<Integer> sig, int from, int to, String alias, Map<String, String> types)
  {
    StringBuilder text = new StringBuilder();
    String qualifier = alias + ".";
    for (int k = from; k < to; k++)
    {
      if (k > from)
        text.append(' ');
      String w = t.get(sig.get(k));
      boolean name = Character.isLetter(w.charAt(0)) || w.charAt(0) == '"';
      // NOCYCLE is dropped: unlike with the vendor, nothing stops the recursion at a row already
      // on the path.
      if (w.equalsIgnoreCase("PRIOR"))
        qualifier = "PRIOR__.";
      else if (w.equalsIgnoreCase("NOCYCLE"))
        continue;
      else if (name && !_KEYWORDS.contains(w.toUpperCase()) && !t.get(sig.get(k - 1)).equals(".") &&
               (k + 1 >= sig.size() || !t.get(sig.get(k + 1)).equals("(")))
      {
        if (k + 2 < to && t.get(sig.get(k + 1)).equals("."))
          k += 2;   // alias.column
        String column = t.get(sig.get(k));
        String type = types.get(column.replace("\"", "").toUpperCase());
        if (qualifier.startsWith("PRIOR__") && type != null)
          text.append("CAST(PRIOR__.").append(column).append(" AS ").append(type).append(')');
        else
          text.append(qualifier).append(column);
        qualifier = alias + ".";
      }
      else
        text.append(w);
    }
    return text.toString();
  }

  private static final List<String> _KEYWORDS =
    Arrays.asList("AND", "OR", "NOT", "NULL", "IS", "IN", "LIKE", "BETWEEN", "ESCAPE", "CASE", "WHEN", "THEN", "ELSE", "END",
                  "ASC", "DESC", "NULLS", "FIRST", "LAST");

  /**
   * For CREATE [OR REPLACE] of a type, package, procedure or function, the statement that records
   * its source in SYS.PLSQL_OBJECTS (it is not run: the host pieces stand in for the code); for
   * DROP of one, the call that removes it (ORA-04043 when there is none); null otherwise.
   */
  private static String _plsqlUnit(List<String> t, List<Integer> sig)
  {
    int k = _at(t, sig, 0, "CREATE", "OR", "REPLACE") ? 3 : _at(t, sig, 0, "CREATE") || _at(t, sig, 0, "DROP") ? 1 : -1;
    if (k < 0 || k >= sig.size() || !_UNITS.contains(t.get(sig.get(k)).toUpperCase()))
      return null;
    String type = t.get(sig.get(k)).toUpperCase();
    if (_at(t, sig, k + 1, "BODY"))
      type += " BODY";
    int n = k + (type.endsWith(" BODY") ? 2 : 1);
    if (n >= sig.size())
      return null;
    String schema = "CURRENT_SCHEMA";
    if (n + 2 < sig.size() && t.get(sig.get(n + 1)).equals("."))
    {
      schema = "'" + _name(t.get(sig.get(n))).replace("'", "''") + "'";
      n += 2;
    }
    String name = "'" + _name(t.get(sig.get(n))).replace("'", "''") + "'";
    if (t.get(sig.get(0)).equalsIgnoreCase("DROP"))
      return "CALL SYS.DROP_PLSQL(" + schema + ", " + name + ", '" + type + "')";
    // Unlike the vendor, the source is neither compiled nor checked, so a unit with errors is
    // stored as well and gives no compilation error.
    return "MERGE INTO SYS.PLSQL_OBJECTS KEY (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (" + schema + ", " + name + ", '" + type +
           "', '" + String.join("", t).trim().replace("'", "''") + "')";
  }

  private static final List<String> _UNITS = Arrays.asList("TYPE", "PACKAGE", "PROCEDURE", "FUNCTION");

  private static String _password(String token)
  {
    if (token.startsWith("\""))
      token = token.substring(1, token.length() - 1);
    return "'" + token.replace("'", "''") + "'";
  }

  /**
   * Whether the significant tokens from k on are words (null stands for any token).
   */
  private static boolean _at(List<String> t, List<Integer> sig, int k, String... words)
  {
    if (k + words.length > sig.size())
      return false;
    for (int w = 0; w < words.length; w++)
      if (words[w] != null && !t.get(sig.get(k + w)).equalsIgnoreCase(words[w]))
        return false;
    return true;
  }

  private static void _clear(List<String> t, int from, int to)
  {
    for (int i = from; i < to; i++)
      t.set(i, "");
  }

  /**
   * e with the vendor's error number and a message that starts with it, when the database has a
   * number of its own for the same fault; e itself otherwise.
   */
  static SQLException vendorError(SQLException e)
  {
    String message = e.getMessage();
    if (message == null || e instanceof java.sql.BatchUpdateException)
      return e;
    int statement = message.indexOf("; SQL statement:");
    // A code with no pair below keeps the database's own number and message, where the vendor
    // would always give an ORA- number.
    Integer number = message.startsWith("ORA-") ? Integer.valueOf(e.getErrorCode()) : _ERRORS.get(e.getErrorCode());
    if (number == null || message.startsWith("ORA-") && statement < 0)
      return e;
    // the vendor's message: its number and text, without the statement that the database adds
    message = (statement < 0) ? message : message.substring(0, statement);
    SQLException vendor = new SQLException(message.startsWith("ORA-") ? message : String.format("ORA-%05d: %s", number, message),
                                           e.getSQLState(), number, e);
    vendor.setNextException(e.getNextException());
    return vendor;
  }

  static SQLException logonDenied(SQLException cause)
  {
    return new SQLException("ORA-01017: invalid username/password; logon denied", "28000", 1017, cause);
  }

  private static final Map<Integer, Integer> _ERRORS = new HashMap<Integer, Integer>();
  static
  {
    // the database's error code, the vendor's number for the same fault
    int[][] pairs = { { 42102, 942 }, { 42103, 942 }, { 42104, 942 }, { 90079, 942 }, { 90037, 942 }, { 23505, 1 },
                      { 42101, 955 }, { 90035, 955 }, { 90078, 955 }, { 42122, 904 }, { 90022, 904 },
                      { 42121, 957 }, { 42112, 1418 }, { 90036, 2289 }, { 28000, 1017 },
                      { 90032, 1918 }, { 90033, 1920 }, { 90096, 1031 }, { 23502, 1400 },
                      { 23506, 2291 }, { 23503, 2292 }, { 22001, 12899 }, { 22018, 1722 },
                      { 22012, 1476 }, { 50200, 54 }, { 40001, 60 }, { 57014, 1013 },
                      { 42000, 900 }, { 42001, 900 }, { 90042, 4080 }, { 90041, 4081 } };
    for (int[] pair : pairs)
      _ERRORS.put(pair[0], pair[1]);
  }
}
