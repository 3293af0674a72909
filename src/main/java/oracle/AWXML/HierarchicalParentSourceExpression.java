/*
 * Describes how a dimension's parent values come from source columns: it carries an optional
 * parent-level column plus a level and a hierarchy, writes them as XML, and sets or clears the
 * parent mapping in the analytic workspace. The level and hierarchy setters keep both links and
 * this object's id in one namespace by comparing name part 1 before storing. Create and Alter send
 * the same set_parent_expression call for the dimension's map group, whose name is built from this
 * id, and Delete clears the parent key and level maps for the selected hierarchy and level.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class HierarchicalParentSourceExpression extends ExternalSourceExpression
{
  protected String m_parentLevelCol = null;
  protected Level m_level = null;
  protected Hierarchy m_hierarchy = null;

  protected HierarchicalParentSourceExpression()
  {
    super();
  }

  public HierarchicalParentSourceExpression(BaseObject owner)
  {
    super(owner);
  }

  public String WriteToXML()
  {
    Object child = null;

    String retString = TAB() + WriteElementStart("HierarchicalParentSourceExpression");
    retString += WriteAttributesToXML();
    // check to see if we should have an end tag or not
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;

    if (contents == null)
      retString += s_EndElementTag + s_NEWLINE;
    else
    {
      retString += s_EndTag + s_NEWLINE;
      retString += contents;
      retString += TAB() + WriteElementEndTag("HierarchicalParentSourceExpression") + s_NEWLINE;
    }

    return retString;
  }


  /**
   * ParentLevelCol is written after the base attributes whenever it is non-null, even if empty.
   */
  public String WriteAttributesToXML()
  {
    String retString = super.WriteAttributesToXML();

    if (m_parentLevelCol != null)
      retString = (retString == null) ? WriteAsAttribute("ParentLevelCol", m_parentLevelCol) : retString + WriteAsAttribute("ParentLevelCol", m_parentLevelCol);

    return retString;
  }

  /**
   * Level then Hierarchy references follow the base contents; null links are skipped.
   */
  public String WriteContentsToXML()
  {
    String retString = null;

    retString = super.WriteContentsToXML();

    if (m_level != null)
      retString = (retString == null) ? WriteAsIDRef("Level", m_level) : retString + WriteAsIDRef("Level", m_level);
    if (m_hierarchy != null)
      retString = (retString == null) ? WriteAsIDRef("Hierarchy", m_hierarchy) : retString + WriteAsIDRef("Hierarchy", m_hierarchy);
    return retString;
  }

   /**
   * Method for assigning an level
   */
  public void setLevel(Level l)
  {
    // The new level must share name part 1, compared ignoring case, with the hierarchy when one is
    // set and with this object's own id; on a mismatch AWException is thrown and m_level keeps its
    // old value. A null l throws NullPointerException at getId.
    if (m_hierarchy != null)
      if (!getNamePart(1, m_hierarchy.getId()).equalsIgnoreCase(getNamePart(1, l.getId())))
        throw new AWException("AWXML-ERR-NUM-900002", new Object [] {m_hierarchy.getId(), l.getId()});

    if (!getNamePart(1, getId()).equalsIgnoreCase(getNamePart(1, l.getId())))
      throw new AWException("AWXML-ERR-NUM-900002", new Object [] {getId(), l.getId()});

    m_level = l;
  }

  public Level getLevel()
  {
    return m_level;
  }

  /**
   * Mirror of setLevel: the new hierarchy is checked against the level when set and against this
   * id before storing, so either setter may be called first.
   */
  public void setHierarchy(Hierarchy h)
  {
    if (m_level != null)
      if (!getNamePart(1, m_level.getId()).equalsIgnoreCase(getNamePart(1, h.getId())))
        throw new AWException("AWXML-ERR-NUM-900002", new Object [] {m_level.getId(), h.getId()});

    if (!getNamePart(1, getId()).equalsIgnoreCase(getNamePart(1, h.getId())))
      throw new AWException("AWXML-ERR-NUM-900002", new Object [] {getId(), h.getId()});

    m_hierarchy = h;
  }

  public Hierarchy getHierarchy()
  {
    return m_hierarchy;
  }

  public void setParentLevelCol(String col)
  {
    m_parentLevelCol = col;
  }

  public String getParentLevelCol()
  {
    return m_parentLevelCol;
  }

  /**
   * Requires a hierarchy, yet the command carries only the map group, the source columns and the
   * parent-level column, not the level or hierarchy themselves.
   */
  public String Create(AWConnection conn)
  {
    String retString = "Success";

    if (m_hierarchy == null)
      throw new AWException("AWXML-ERR-NUM-400006", new Object [] {getId()});

    String dimensionName = getId();
    // Drops the last two dot-separated parts of the id and appends .DIMENSIONMAPGROUP, so an id
    // A.B.C.D gives A.B.DIMENSIONMAPGROUP. The id needs at least two dots, or substring receives
    // -1 and throws StringIndexOutOfBoundsException.
    dimensionName = dimensionName.substring(0, dimensionName.lastIndexOf("."));
    String dimension = dimensionName.substring(0, dimensionName.lastIndexOf(".")) + ".DIMENSIONMAPGROUP";

    String sources = null;
    Vector source_temp = getSourceColumns();
    Iterator sc = source_temp.iterator();
    // Column names are joined with commas in list order; for example X and Y give X,Y.
    while (sc.hasNext())
    {
      SourceColumn col = (SourceColumn) sc.next();
      if (sources == null)
        sources = col.getColumn();
      else
        sources += ","+col.getColumn();
    }

    String parentLevelCol = "NA";
    // A null or empty parent-level column becomes bare NA; anything else is quoted.
    if (getParentLevelCol() != null && getParentLevelCol().length() > 0)
      parentLevelCol = quoteValue(getParentLevelCol());

    String command = "call set_parent_expression("+quoteValue(dimension)+","
                   + quoteValue(sources)+"," + parentLevelCol + "," + AWConnection.CommitMode +")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-400005", new Object [] {getId(), m_commandResultText});

    return retString;
  }

  /**
   * Sends the same command as Create; only the error code on a negative status differs.
   */
  public String Alter(AWConnection conn)
  {
    String retString = "Success";

    if (m_hierarchy == null)
      throw new AWException("AWXML-ERR-NUM-400006", new Object [] {getId()});

    String dimensionName = getId();
    dimensionName = dimensionName.substring(0, dimensionName.lastIndexOf("."));
    String dimension = dimensionName.substring(0, dimensionName.lastIndexOf(".")) + ".DIMENSIONMAPGROUP";

    String sources = null;
    Vector source_temp = getSourceColumns();
    Iterator sc = source_temp.iterator();
    while (sc.hasNext())
    {
      SourceColumn col = (SourceColumn) sc.next();
      if (sources == null)
        sources = col.getColumn();
      else
        sources += ","+col.getColumn();
    }

    String parentLevelCol = "NA";
    if (getParentLevelCol() != null && getParentLevelCol().length() > 0)
      parentLevelCol = quoteValue(getParentLevelCol());

    String command = "call set_parent_expression("+quoteValue(dimension)+","
                   + quoteValue(sources)+"," + parentLevelCol + ","+AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-400007", new Object [] {getId(), m_commandResultText});

    return retString;
  }


  /**
   * Clears rather than deletes: it narrows the map group, hierarchy and level dimensions, then
   * writes NA into the parent key map, and into the parent level map only when a level is set. Any
   * exception inside, including from the name lookups, is rethrown as one AWException that carries
   * the cause.
   */
  public String Delete(AWConnection conn)
  {
    String retValue = "Success";
    try
    {
      String MAPGROUP_DIM = conn.getUsageBasedObjectName("EXTENSIONS", null, "MAPGROUP_DIM");
      String PARENT_KEY = conn.getUsageBasedObjectName("EXTENSIONS", null, "PARENT_KEY_MAP");
      String PARENT_LEVEL = conn.getUsageBasedObjectName("EXTENSIONS", null, "PARENT_LVL_MAP");
      String ALL_HIERARCHIES = conn.getUsageBasedObjectName("CATALOGS", null, "ALL_HIERARCHIES");
      String ALL_LEVELS = conn.getUsageBasedObjectName("CATALOGS", null, "ALL_LEVELS");

      String dimensionName = getId();
      dimensionName = dimensionName.substring(0, dimensionName.lastIndexOf("."));

      String dimension = dimensionName.substring(0, dimensionName.lastIndexOf(".")) + ".DIMENSIONMAPGROUP";

      conn.limitDimension(MAPGROUP_DIM, "to", dimension);
      String ns = getNamePart(1,getId());
      // Without a hierarchy or level, the selection falls back to a name built from name part 1
      // and AW$NONE; for example, namespace N gives N.AW$NONE.HIERARCHY.
      if (m_hierarchy != null)
        conn.limitDimension(ALL_HIERARCHIES, "to", m_hierarchy.getId());
      else
        conn.limitDimension(ALL_HIERARCHIES, "to",  ns + ".AW$NONE" + ".HIERARCHY");

      if (m_level != null)
        conn.limitDimension(ALL_LEVELS, "to", m_level.getId());
      else
        conn.limitDimension(ALL_LEVELS, "to", ns+".AW$NONE"+".LEVEL");

      // The three dimensions are narrowed first, then the NA values are written; the level map is
      // written only when getLevel is non-null.
      conn.setValue(PARENT_KEY, "NA");
      if (getLevel() != null)
        conn.setValue(PARENT_LEVEL, "NA");
    }
    catch(Exception e)
    {
      throw new AWException("AWXML-ERR-NUM-400008", new Object [] {getId()}, e);
    }

    return retValue;
  }
}
