package oracle.olap.awm.dataobject.query;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * A report of a query description file (see QueryXML): its name, its SQL or viewer plugin class,
 * and the navigator's parameters it runs with.
 */
public class LeafDO extends DataObject
{
  /**
   * @param databaseDO the database the report runs on
   * @param workspaceDO the workspace of the report (cube reports), or null
   * @param tree the report's element
   * @param parentPath the path of the folder holding it ("" at the top)
   * @param params the navigator's parameters (owner, schema, aw_name ...), shared with the viewer
   */
  public LeafDO(DatabaseDO databaseDO, WorkspaceDO workspaceDO, AWMTree tree, String parentPath,
                Map params)
  {
    setDatabaseDO(databaseDO);
    m_workspaceDO = workspaceDO;
    m_tree = tree;
    m_params = params;
    // A report without a name gets "", which also ends its path in "/".
    String name = tree.getAttribute("name");
    setName(name == null ? "" : name);
    // For example, parentPath "/Reports" and name "Tables" give "/Reports/Tables"; at the top, ""
    // and "Reports" give "/Reports".
    m_path = parentPath + "/" + getName();
    setExists(true);
  }

  protected AWMTree getTree()
  {
    return m_tree;
  }

  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  /** The path of the report in its file, folder names separated by "/". */
  public String getPath()
  {
    return m_path;
  }

  public String getReportName()
  {
    return getName();
  }

  /** The node type plugins know the report by: its "type", else "awmtree_" and its name. */
  public String getType()
  {
    String type = m_tree.getAttribute("type");
    // For example, a report named "Sizes" with no type is known as "awmtree_Sizes".
    return type == null ? "awmtree_" + getName() : type;
  }

  /** The class of the viewer plugin that shows the report, or null for the query panel. */
  public String getViewClass()
  {
    return m_tree.getAttribute("viewclass");
  }

  /** The report's SQL as written in the file, or null. */
  public String getSQL()
  {
    AWMTree sql = m_tree.getChild("sql");
    // An empty "sql" element counts as no SQL.
    return sql == null || sql.getText().length() == 0 ? null : sql.getText();
  }

  /**
   * The SQL to run, with each :name parameter replaced by a bind marker; the values of the
   * parameters, in order, are added to the list given (a parameter the map lacks gives null).
   * Null when the report has no SQL.
   */
  public String getViewSQLToRun(List values)
  {
    String sql = getSQL();
    if (sql == null)
      return null;
    // Matcher.appendReplacement writes into a StringBuffer here.
    StringBuffer run = new StringBuffer();
    Matcher m = PARAMETER.matcher(sql);
    while (m.find())
    {
      // The pattern takes a quoted literal as one match, so a ":name" inside quotes is never
      // bound; quoteReplacement copies any "$" or "\" in it literally.
      String quote = m.group(1);
      if (quote != null)
      {
        // quoted text is kept as it is
        m.appendReplacement(run, Matcher.quoteReplacement(quote));
        continue;
      }
      // The name is looked up exactly as written, so case matters; FolderDO lower-cases its row
      // columns to match.
      Object value = m_params == null ? null : m_params.get(m.group(2));
      // Values are bound as strings; a missing parameter binds SQL NULL.
      values.add(value == null ? null : value.toString());
      // One marker and one value for each occurrence, so a parameter used twice is added twice and
      // the list stays in step with the markers.
      m.appendReplacement(run, "?");
    }
    m.appendTail(run);
    return run.toString();
  }

  /** The navigator's parameters; the map itself, so that the viewer's changes are kept. */
  public Map getParamMap()
  {
    return m_params;
  }

  /** The message shown when the query fails; null shows the database's error. */
  public String getErrorMessage()
  {
    return m_tree.getAttribute("errormessage");
  }

  public boolean isHideQuery()
  {
    return m_tree.getBooleanAttribute("hidequery", false);
  }

  public boolean isHelpid()
  {
    return getHelpid() != null;
  }

  public String getHelpid()
  {
    return m_tree.getAttribute("helpid");
  }

  /** Whether the navigator leaves the report out. */
  public boolean isHide()
  {
    return m_tree.getBooleanAttribute("hide", false);
  }

  /** Whether there is something to show: SQL or a viewer class. */
  public boolean showReport()
  {
    return getSQL() != null || getViewClass() != null;
  }

  public boolean equals(Object object)
  {
    // The same path in two workspaces gives two different reports; workspaces are compared as
    // objects.
    return object instanceof LeafDO && object.getClass() == getClass()
        && ((LeafDO)object).m_path.equals(m_path)
        && ((LeafDO)object).m_workspaceDO == m_workspaceDO;
  }

  public int hashCode()
  {
    // Consistent with equals, as equal reports share their path.
    return m_path.hashCode();
  }

  public String toString()
  {
    return getName();
  }

  /** A quoted literal (kept) or a :name parameter (not ::, as in PL/SQL's := it is a colon only). */
  private static final Pattern PARAMETER =
    Pattern.compile("('(?:[^']|'')*')|(?<![:\\w]):([A-Za-z_][A-Za-z0-9_]*)");

  private final WorkspaceDO m_workspaceDO;
  private final AWMTree m_tree;
  private final Map m_params;
  private final String m_path;
}
