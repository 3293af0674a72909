/*
 * Part of the replacement for the vendor's JDBC driver (see OracleDriver): runs the anonymous PL/SQL
 * blocks that the program sends (begin ... end; declare ... begin ... end;), which the database the
 * connection is handed on to cannot parse, one statement after the other on that database. It
 * takes the statements that the program's blocks hold: procedure calls, assignments (a function
 * call's OUT values come back as the further columns of the row that the call returns, one column
 * per argument after the result; a procedure's as the columns of its row, one per argument),
 * SELECT ... INTO, DML with RETURNING ... INTO, execute immediate, IF, WHILE and numeric FOR
 * loops, null, nested blocks and their exception handlers. Expressions are evaluated by the database. The statement
 * keeps the values of its parameters itself.
 */
package oracle.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlsqlBlock implements InvocationHandler
{
  static CallableStatement prepare(Connection connection, String sql) throws SQLException
  {
    return (CallableStatement) Proxy.newProxyInstance(PlsqlBlock.class.getClassLoader(),
                                                      new Class<?>[] { CallableStatement.class },
                                                      new PlsqlBlock(connection, sql));
  }

  private PlsqlBlock(Connection connection, String sql) throws SQLException
  {
    _connection = connection;
    _all = OracleSql.tokens(sql);
    _sig = OracleSql.significant(_all);
    for (int p = 0; p < _sig.size(); p++)
      if (OracleSql.isMarker(_tok(p)))
        _markers.put(p, _markers.size() + 1);
    _end = _statementEnd(0);
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    String name = method.getName();
    if (args == null)
      args = new Object[0];
    if (method.getDeclaringClass() == Object.class)
    {
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0]);
      return name.equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy)) : "PL/SQL block";
    }
    if (name.startsWith("set") && args.length >= 2 && args[0] instanceof Integer)
    {
      // Only the index and the value are used here. A target SQL type, length, scale or calendar
      // given to the setter is ignored, while the vendor's driver applies them. A stream or reader
      // is read to its end, whatever length is given.
      Object value = name.equals("setNull") ? null : args[1];
      if (value instanceof Reader)
        value = _read((Reader) value);
      else if (value instanceof InputStream)
        value = ((InputStream) value).readAllBytes();
      _values.put((Integer) args[0], value);
      return null;
    }
    if (name.equals("registerOutParameter") && args[0] instanceof Integer)
    {
      _out.put((Integer) args[0], (Integer) args[1]);
      return null;
    }
    if (name.startsWith("get") && args.length >= 1 && args[0] instanceof Integer && !name.equals("getMoreResults"))
      return _get(method, args);
    switch (name)
    {
      case "execute":
      case "executeUpdate":
      case "executeLargeUpdate":
        _run();
        return name.equals("execute") ? (Object) Boolean.FALSE
                                      : name.equals("executeUpdate") ? (Object) 1 : (Object) 1L;
      case "addBatch":
        _batch.add(new HashMap<Integer, Object>(_values));
        return null;
      case "executeBatch":
        int[] counts = new int[_batch.size()];
        for (int b = 0; b < counts.length; b++)
        {
          _values.clear();
          _values.putAll(_batch.get(b));
          _run();
          counts[b] = 1;
        }
        _batch.clear();
        return counts;
      case "clearBatch":
        _batch.clear();
        return null;
      case "clearParameters":
        _values.clear();
        return null;
      case "wasNull":
        return Boolean.valueOf(_wasNull);
      case "getConnection":
        return _connection;
      // Closing only sets a flag here. The proxy still binds, runs and reads after it, unlike the
      // vendor's statement, which throws on any use once closed.
      case "close":
        _closed = true;
        return null;
      case "isClosed":
        return Boolean.valueOf(_closed);
      case "getUpdateCount":
        return Integer.valueOf(-1);
      case "getMoreResults":
        return Boolean.FALSE;
      case "getResultSet":
      case "getWarnings":
        return null;
      // Answers false for every interface here. unwrap reaches the final throw, while the vendor's
      // statement reports and unwraps the interfaces it implements.
      case "isWrapperFor":
        return Boolean.FALSE;
    }
    // Setters and getters that name a parameter by a string rather than an index end up here. A
    // named setter is silently ignored and a named getter throws, while the vendor's driver binds
    // and reads parameters by name.
    if (method.getReturnType() == void.class && (name.startsWith("set") || name.equals("clearWarnings") || name.equals("cancel")))
      return null;
    throw new SQLFeatureNotSupportedException(name + " is not supported on a PL/SQL block");
  }

  private static String _read(Reader reader) throws java.io.IOException
  {
    StringBuilder text = new StringBuilder();
    char[] buffer = new char[4096];
    for (int n; (n = reader.read(buffer)) > 0;)
      text.append(buffer, 0, n);
    return text.toString();
  }

  /**
   * A parameter's value, read the way the database's own getter of that name reads it.
   */
  private Object _get(Method method, Object[] args) throws Throwable
  {
    Object value = _values.get(args[0]);
    _wasNull = value == null;
    if (method.getName().equals("getObject") && args.length == 1 || value instanceof ResultSet)
      return value;
    try (PreparedStatement ps = _connection.prepareStatement(value instanceof byte[] ? "CALL CAST(? AS VARBINARY)" : "CALL ?"))
    {
      ps.setObject(1, value);
      try (ResultSet rs = ps.executeQuery())
      {
        rs.next();
        Object[] rsArgs = args.clone();
        rsArgs[0] = Integer.valueOf(1);
        return ResultSet.class.getMethod(method.getName(), method.getParameterTypes()).invoke(rs, rsArgs);
      }
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  private void _run() throws SQLException
  {
    _statement(0, _end, new HashMap<String, Object[]>());
  }

  private String _tok(int p)
  {
    return (p < _sig.size()) ? _all.get(_sig.get(p)) : ";";
  }

  private String _word(int p)
  {
    return _tok(p).toUpperCase();
  }

  /**
   * The position of the ";" that ends the statement which starts at p.
   */
  private int _statementEnd(int p) throws SQLException
  {
    if (_word(p).equals("DECLARE"))
    {
      p++;
      while (!_word(p).equals("BEGIN"))
        p = _find(p, _sig.size(), ";") + 1;
    }
    int depth = 0;
    for (int q = p; q < _sig.size(); q++)
    {
      String w = _word(q);
      if (w.equals("(") || (w.equals("BEGIN") || w.equals("LOOP") || w.equals("IF") || w.equals("CASE")) &&
                           !(q > p && _word(q - 1).equals("END")))
        depth++;
      else if (w.equals(")") || w.equals("END"))
        depth--;
      else if (w.equals(";") && depth == 0)
        return q;
    }
    throw _syntax(p);
  }

  private SQLException _syntax(int p)
  {
    return new SQLException("ORA-06550: PLS-00103: unexpected end of block after \"" + _tok(Math.min(p, _sig.size() - 1)) + "\"",
                            "65000", 6550);
  }

  /**
   * The first position in [p, e) that holds word outside parentheses, or -1.
   */
  private int _find(int p, int e, String word) throws SQLException
  {
    int depth = 0;
    for (int q = p; q < e && q < _sig.size(); q++)
    {
      String w = _word(q);
      if (depth == 0 && w.equals(word))
        return q;
      depth += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
    }
    if (word.equals(";"))
      throw _syntax(p);
    return -1;
  }

  private void _statements(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    while (p < e)
    {
      int end = _statementEnd(p);
      _statement(p, end, scope);
      p = end + 1;
    }
  }

  /**
   * Runs the statement in [p, e); e is its ";".
   */
  private void _statement(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    String w = _word(p);
    if (w.equals("DECLARE") || w.equals("BEGIN"))
      _block(p, e, new HashMap<String, Object[]>(scope));
    else if (w.equals("NULL"))
      return;
    else if (w.equals("FOR"))
      _for(p, e, scope);
    else if (w.equals("IF") || w.equals("WHILE"))
      _if(p, e, scope);
    else if (w.equals("EXECUTE") && _word(p + 1).equals("IMMEDIATE"))
    {
      String text = String.valueOf(_eval(p + 2, e, scope, false, false)[0]);
      if (OracleSql.isBlock(text))
        prepare(_connection, text).execute();
      else
        try (Statement s = _connection.createStatement())
        {
          s.execute(OracleSql.translate(text, _connection));
        }
    }
    else if (_tok(p + 1).equals(":="))
    {
      Object[] row = _eval(p + 2, e, scope, _isCursor(p), false);
      _assign(p, row[0], scope);
      _assignArguments(p + 2, e, row, 1, scope);
    }
    else if (w.equals("SELECT"))
    {
      int into = _find(p, e, "INTO");
      int from = _find(into, e, "FROM");
      List<Object> params = new ArrayList<Object>();
      String sql = _text(p, into, scope, params) + " " + _text(from, e, scope, params);
      _assignRow(_query(sql, params), into + 1, from, scope);
    }
    else if (_find(p, e, "RETURNING") >= 0 && Arrays.asList("INSERT", "UPDATE", "DELETE").contains(w))
    {
      int returning = _find(p, e, "RETURNING");
      int into = _find(returning, e, "INTO");
      List<Object> params = new ArrayList<Object>();
      String columns = _text(returning + 1, into, scope, params);
      String dml = _text(p, returning, scope, params);
      _assignRow(_query("SELECT " + columns + " FROM " + (w.equals("DELETE") ? "OLD" : "FINAL") + " TABLE (" + dml + ")", params),
                 into + 1, e, scope);
    }
    else if (_SQL.contains(w))
    {
      List<Object> params = new ArrayList<Object>();
      try (PreparedStatement ps = _bind(_text(p, e, scope, params), params))
      {
        ps.execute();
      }
    }
    else
      _assignArguments(p, e, _eval(p, e, scope, false, true), 0, scope);
  }

  private static final List<String> _SQL =
    Arrays.asList("INSERT", "UPDATE", "DELETE", "MERGE", "CREATE", "DROP", "ALTER", "GRANT", "REVOKE",
                  "COMMIT", "ROLLBACK", "SAVEPOINT", "LOCK", "TRUNCATE", "COMMENT", "SET");

  private void _block(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    if (_word(p).equals("DECLARE"))
    {
      p++;
      while (!_word(p).equals("BEGIN"))
      {
        int end = _find(p, e, ";");
        int init = _find(p, end, ":=");
        int typeEnd = (init < 0) ? end : init;
        int typeStart = _word(p + 1).equals("CONSTANT") ? p + 2 : p + 1;
        String type = (typeEnd > typeStart) ? _text(typeStart, typeEnd, scope, null).toUpperCase() : null;
        if (type != null && (type.contains("%") || !Character.isLetter(type.charAt(0))))
          type = null;
        Object value = (init < 0) ? null : _eval(init + 1, end, scope, false, false)[0];
        scope.put(_word(p), new Object[] { type, _convert(value, type) });
        p = end + 1;
      }
    }
    int body = p + 1;
    int q = body;
    while (!_word(q).equals("EXCEPTION") && !_word(q).equals("END"))
      q = _statementEnd(q) + 1;
    try
    {
      _statements(body, q, scope);
    }
    catch (SQLException raised)
    {
      // the handlers: WHEN name [OR name] THEN statements
      SQLException error = OracleSql.vendorError(raised);
      int h = q + 1;
      while (_word(q).equals("EXCEPTION") && _word(h).equals("WHEN"))
      {
        int then = _find(h, e, "THEN");
        int s = then + 1;
        int t = s;
        while (!_word(t).equals("WHEN") && !_word(t).equals("END"))
          t = _statementEnd(t) + 1;
        for (int n = h + 1; n < then; n += 2)
          if (_word(n).equals("OTHERS") || _handles(_word(n), error))
          {
            _statements(s, t, scope);
            return;
          }
        h = t;
      }
      throw error;
    }
  }

  private static boolean _handles(String name, SQLException error)
  {
    Integer code = _EXCEPTIONS.get(name);
    return code != null && code.intValue() == error.getErrorCode();
  }

  /**
   * Only these three predefined exception names are known here. A handler naming any other, such
   * as ZERO_DIVIDE, VALUE_ERROR or an exception the block declares itself, never matches, though
   * PL/SQL would catch the error with it.
   */
  private static final Map<String, Integer> _EXCEPTIONS = new HashMap<String, Integer>();
  static
  {
    _EXCEPTIONS.put("NO_DATA_FOUND", 1403);
    _EXCEPTIONS.put("TOO_MANY_ROWS", 1422);
    _EXCEPTIONS.put("DUP_VAL_ON_INDEX", 1);
  }

  /**
   * FOR name IN [REVERSE] low .. high LOOP statements END LOOP
   */
  private void _for(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    String name = _word(p + 1);
    int low = p + 3;
    boolean reverse = _word(low).equals("REVERSE");
    if (reverse)
      low++;
    int dots = _find(low, e, "..");
    int loop = _find(dots, e, "LOOP");
    long from = ((Number) _eval(low, dots, scope, false, false)[0]).longValue();
    long to = ((Number) _eval(dots + 1, loop, scope, false, false)[0]).longValue();
    Map<String, Object[]> inner = new HashMap<String, Object[]>(scope);
    // The loop variable can be assigned in the body here, which PL/SQL rejects. Such an assignment
    // lasts only to the end of that pass, since each pass puts a new entry for the name.
    for (long i = reverse ? to : from; reverse ? i >= from : i <= to; i += reverse ? -1 : 1)
    {
      inner.put(name, new Object[] { null, Long.valueOf(i) });
      _statements(loop + 1, e - 2, inner);
    }
  }

  /**
   * IF c THEN statements [ELSIF c THEN statements ...] [ELSE statements] END IF, and
   * WHILE c LOOP statements END LOOP.
   */
  private void _if(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    boolean loop = _word(p).equals("WHILE");
    int q = p;
    while (q < e - 2)
    {
      int then = loop ? _find(q + 1, e, "LOOP") : _word(q).equals("ELSE") ? q : _find(q + 1, e, "THEN");
      int end = then + 1;
      while (!Arrays.asList("ELSIF", "ELSE", "END").contains(_word(end)))
        end = _statementEnd(end) + 1;
      if (_word(q).equals("ELSE") || _isTrue(q + 1, then, scope))
      {
        _statements(then + 1, end, scope);
        if (!loop)
          return;
        continue;
      }
      if (loop)
        return;
      q = end;
    }
  }

  private boolean _isTrue(int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    List<Object> params = new ArrayList<Object>();
    String sql = "CALL CASE WHEN " + _text(p, e, scope, params) + " THEN 1 ELSE 0 END";
    return ((Number) _query(sql, params)[0]).intValue() == 1;
  }

  private boolean _isCursor(int p)
  {
    Integer marker = _markers.get(p);
    return marker != null && Integer.valueOf(OracleTypes.CURSOR).equals(_out.get(marker));
  }

  /**
   * The row of values that the expression in [p, e) gives (a call's OUT values after its result);
   * for a cursor, the rows themselves. A procedure call may leave out its parentheses.
   */
  private Object[] _eval(int p, int e, Map<String, Object[]> scope, boolean cursor, boolean call) throws SQLException
  {
    List<Object> params = new ArrayList<Object>();
    String sql = _text(p, e, scope, params);
    if (call && !_tok(e - 1).equals(")"))
      sql += "()";
    PreparedStatement ps = _bind("CALL " + sql, params);
    if (cursor)
    {
      ps.closeOnCompletion();
      return new Object[] { ps.executeQuery() };
    }
    try
    {
      return _query(ps);
    }
    finally
    {
      ps.close();
    }
  }

  private Object[] _query(String sql, List<Object> params) throws SQLException
  {
    try (PreparedStatement ps = _bind(sql, params))
    {
      return _query(ps);
    }
  }

  private Object[] _query(PreparedStatement ps) throws SQLException
  {
    try (ResultSet rs = ps.executeQuery())
    {
      // a row that a host piece's alias builds names its columns; an expression's column is named by its text
      _outRow = !rs.getMetaData().getColumnLabel(1).contains("(");
      if (!rs.next())
        throw new SQLException("ORA-01403: no data found", "02000", 1403);
      // Only the first row is read. A SELECT ... INTO that matches several rows takes that row
      // instead of raising ORA-01422 (TOO_MANY_ROWS) as PL/SQL does.
      Object[] row = new Object[rs.getMetaData().getColumnCount()];
      for (int c = 0; c < row.length; c++)
        row[c] = rs.getObject(c + 1);
      return row;
    }
  }

  private PreparedStatement _bind(String sql, List<Object> params) throws SQLException
  {
    PreparedStatement ps = _connection.prepareStatement(OracleSql.translate(sql, _connection));
    for (int i = 0; i < params.size(); i++)
      ps.setObject(i + 1, params.get(i));
    return ps;
  }

  /**
   * The SQL text of the tokens in [p, e), with each bind marker and variable made a "?" whose value
   * is added to params.
   */
  private String _text(int p, int e, Map<String, Object[]> scope, List<Object> params)
  {
    StringBuilder sql = new StringBuilder();
    for (int q = p; q < e; q++)
    {
      if (q > p)
        for (int i = _sig.get(q - 1) + 1; i < _sig.get(q); i++)
          sql.append(_all.get(i));
      String token = _tok(q);
      Object[] variable = (params == null || _tok(q - 1).equals(".") || _tok(q + 1).equals(".") ||
                           _tok(q + 1).equals("(")) ? null : scope.get(token.toUpperCase());
      if (params != null && (variable != null || _markers.containsKey(q)))
      {
        String type = (variable != null) ? (String) variable[0] : null;
        Object value = (variable != null) ? variable[1] : _values.get(_markers.get(q));
        boolean raw = value instanceof byte[] || type != null && type.contains("RAW");
        if (value == null && raw && (_tok(q - 1).equals("||") || _tok(q + 1).equals("||")))
          token = "X''";   // the vendor's null stands for an empty value in a concatenation
        else
        {
          params.add(value);
          token = (type != null) ? "CAST(? AS " + type + ")" : raw ? "CAST(? AS VARBINARY)" : "?";
        }
      }
      sql.append(token);
    }
    return sql.toString();
  }

  private void _assign(int p, Object value, Map<String, Object[]> scope) throws SQLException
  {
    Integer marker = _markers.get(p);
    if (marker != null)
      _values.put(marker, value);
    else
    {
      Object[] variable = scope.get(_word(p));
      if (variable == null)
        throw new SQLException("ORA-06550: PLS-00201: identifier '" + _tok(p) + "' must be declared", "65000", 6550);
      variable[1] = _convert(value, (String) variable[0]);
    }
  }

  /**
   * The vendor's implicit conversion of text to RAW on assignment.
   */
  private static Object _convert(Object value, String type)
  {
    if (value instanceof String && type != null && type.startsWith("RAW"))
      return java.util.HexFormat.of().parseHex((String) value);
    return value;
  }

  /**
   * Assigns the row's columns to the comma-separated targets in [p, e).
   */
  private void _assignRow(Object[] row, int p, int e, Map<String, Object[]> scope) throws SQLException
  {
    for (int c = 0; p < e; c++)
    {
      int comma = _find(p, e, ",");
      _assign(p, row[c], scope);
      p = (comma < 0) ? e : comma + 1;
    }
  }

  /**
   * The OUT values of the call in [p, e): column first + k of the row belongs to argument k; the
   * arguments that are bind markers registered as OUT parameters take them.
   */
  private void _assignArguments(int p, int e, Object[] row, int first, Map<String, Object[]> scope)
    throws SQLException
  {
    int open = _find(p, e, "(");
    if (open < 0 || row.length <= first)
      return;
    int a = open + 1;
    for (int k = 0; a < e - 1 && first + k < row.length; k++)
    {
      int comma = _find(a, e - 1, ",");
      int end = (comma < 0) ? e - 1 : comma;
      Integer marker = _markers.get(a);
      if (end == a + 1 && marker != null && _out.containsKey(marker))
        _values.put(marker, row[first + k]);
      else if (end == a + 1 && _outRow && scope.containsKey(_word(a)))
        _assign(a, row[first + k], scope);
      a = end + 1;
    }
  }

  private final Connection _connection;
  private final List<String> _all;
  private final List<Integer> _sig;
  private final Map<Integer, Integer> _markers = new HashMap<Integer, Integer>();
  private final int _end;
  private final Map<Integer, Object> _values = new HashMap<Integer, Object>();
  private final Map<Integer, Integer> _out = new HashMap<Integer, Integer>();
  private final List<Map<Integer, Object>> _batch = new ArrayList<Map<Integer, Object>>();
  private boolean _wasNull;
  private boolean _outRow;
  private boolean _closed;
}
