package oracle.express.olapi.data.full;

import oracle.olapi.data.source.SQLCursorManager;
import oracle.olapi.data.source.Source;

/**
 * A cursor manager of a Source whose data is read through the SQL that the server gave, under
 * the name given for the Source, if any.
 */
public class ExpressSQLCursorManager extends BaseCursorManager implements SQLCursorManager
{
  private final Source m_Source;
  private final String m_Name;

  ExpressSQLCursorManager(DefinitionManager definitionManager, Source source, String name,
                          String sql, long options)
  {
    // The SQL is kept as the server handle, and getSQL reads it back from there.
    super(definitionManager, sql, options);
    m_Source = source;
    // Null when names were not used.
    m_Name = name;
  }

  public Source getSource()
  {
    return m_Source;
  }

  public String getName()
  {
    return m_Name;
  }

  public String getSQL()
  {
    return getServerHandle();
  }
}
