/*
 * Models a forecast solve linked to a target measure, a source measure and a forecast definition,
 * and turns it either into XML or into analytic-workspace calls. The XML writer nests the base
 * class contents followed by ID references for whichever of the three links are set. The four
 * create methods share one sequence: send NA to argument slot 1, push each dimension member
 * expression into that slot, then call create_fcastsolve with a placement keyword. Alter sends the
 * expressions inline instead, and Delete needs only the id. Every server call is checked through
 * the inherited result fields m_listResults, m_commandResults and m_commandResultText.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class ForecastSolve extends Solve {
  /**
   * The target and source measures are written as ID references and passed by id to the server;
   * each one left null makes the create and alter calls pass NA in its place.
   */
  private Measure m_target;
  private Measure m_source;
  /**
   * Forecast definition, named m_forcast as it stands; like the two measures it is optional here
   * and becomes NA in server calls when null.
   */
  private ForecastDefinition m_forcast;

  public ForecastSolve()
  {
    super();
  }

  public ForecastSolve(BaseObject owner)
  {
    super(owner);
  }

  public void setTarget(Measure target)
  {
    m_target = target;
  }
  public Measure getTarget()
  {
    return m_target;
  }

  public void setSource(Measure source)
  {
    m_source = source;
  }
  public Measure getSource()
  {
    return m_source;
  }

  public void setForecastDefinition(ForecastDefinition forecast)
  {
    m_forcast = forecast;
  }
  public ForecastDefinition getForecastDefinition()
  {
    return m_forcast;
  }

  /**
   * Builds the element text by rendering the contents before choosing the tag form: a null result
   * yields a self-closing element, while any contents produce an open tag, the contents and a
   * matching end tag at the outer indent.
   */
  public String WriteToXML()
  {
    Object child = null;

    String retString = TAB() + WriteElementStart("ForecastSolve");
    retString += WriteAttributesToXML();
    // check to see if we should have an end tag or not
    s_Indent++;
    // Contents are rendered with s_Indent raised by one and lowered again straight after, so child
    // lines indent under this element while later siblings keep the outer level.
    String contents = WriteContentsToXML();
    s_Indent--;

    if (contents == null)
      retString += s_EndElementTag + s_NEWLINE;
    else
    {
      retString += s_EndTag + s_NEWLINE;
      retString += contents;
      retString += TAB() + WriteElementEndTag("ForecastSolve") + s_NEWLINE;
    }

    return retString;
  }

  /**
   * Adds no attributes of its own; the base class result is returned unchanged.
   */
  public String WriteAttributesToXML()
  {
    String retString = null;

    retString = super.WriteAttributesToXML();

    return retString;
  }

  /**
   * Appends Source, Target and ForecastDefinition references in that order after the base
   * contents, skipping null links; the result stays null only when the base gives null and all
   * three links are null, which is what makes WriteToXML emit a self-closing tag.
   */
  public String WriteContentsToXML()
  {
    String retString = null;

    retString = super.WriteContentsToXML();

    if (m_source != null)
      retString = (retString == null) ? WriteAsIDRef("Source", m_source) : retString + WriteAsIDRef("Source", m_source);
    if (m_target != null)
      retString = (retString == null) ? WriteAsIDRef("Target", m_target) : retString + WriteAsIDRef("Target", m_target);
    if (m_forcast != null)
      retString = (retString == null) ? WriteAsIDRef("ForecastDefinition", m_forcast) : retString + WriteAsIDRef("ForecastDefinition", m_forcast);

    return retString;
  }


  /**
   * Creates the solve at the 'LAST' position with AWNULL as the reference argument. Returns
   * "success" or throws AWException as soon as any server call reports a negative status.
   */
  public String Create(AWConnection conn)
  {
    String retString = "success";

    String targetName = "NA";
    String sourceName = "NA";
    String forecastName = "NA";
    String dimensionMemberName = AWNULL;

    String dimValue = null;

    // Unset links stay as the bare word NA, unquoted, while set ones are passed as their quoted
    // ids.
    if (m_target != null)
     targetName = quoteValue(m_target.getId());
    if (m_source  != null)
     sourceName = quoteValue(m_source.getId());
    if (m_forcast != null)
     forecastName = quoteValue(m_forcast.getId());

    // With at least one selection, slot 1 is first sent NA and the create call is given the quoted
    // name AW$XML_ARG:1 for its dimension members; with no selections, AWNULL is passed and no
    // SET_LONG_ARG call is made at all.
    if (getDimensionMemberSelection().size() > 0)
    {
      conn.executeCommand("call SET_LONG_ARG(NA,1)");
      m_listResults = conn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      // A negative status in the first result entry aborts with the same error code as the final
      // create call; the second entry supplies the server's message text.
      if (new Integer(m_commandResults).intValue() < 0)
        throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

      dimValue = "AW$XML_ARG:1";
      dimensionMemberName = quoteValue(dimValue);
    }

    // Every expression of every selection is sent to slot 1 in order, one call each, and all of
    // them finish before the create call is built, so this loop must run first; a failure stops at
    // that expression with its own error code.
    Iterator dimensionmember = getDimensionMemberSelection().iterator();
    while (dimensionmember.hasNext())
    {
      Vector expressions = ((DimensionMemberSelection) dimensionmember.next()).getDimensionMemberExpression();
      Iterator em = expressions.iterator();
      while (em.hasNext())
      {
         DimensionMemberExpression e = (DimensionMemberExpression) em.next();
         String value = quoteValue(e.getExpressionText());
         conn.executeCommand("call SET_LONG_ARG("+value+",1)");

         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         if (new Integer(m_commandResults).intValue() < 0)
           throw new AWException("AWXML-ERR-NUM-310000", new Object [] {getId(), m_commandResultText});
      }
    }

    // Argument order: id, short, long and plural names, forecast definition, placement keyword,
    // reference object, target, source, dimension member source, commit mode.
    String command = "call create_fcastsolve("+quoteValue(getId())+","+quoteValue(m_shortName)+","+quoteValue(m_longName)+","
                    + quoteValue(m_pluralName)+","+forecastName +","+"'LAST'"+","+AWNULL +","+targetName+","+sourceName+","+dimensionMemberName +","
                    + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

    // The return value is fixed; failures never return here, they throw.
    return retString;
  }

  /**
   * Same sequence as Create, but places the solve first by passing 'FIRST' with AWNULL as the
   * reference.
   */
  public String CreateFirst(AWConnection conn)
  {
    String retString = "success";

    String targetName = "NA";
    String sourceName = "NA";
    String forecastName = "NA";
    String dimensionMemberName = AWNULL;

    String dimValue = null;

    if (m_target != null)
     targetName = quoteValue(m_target.getId());
    if (m_source  != null)
     sourceName = quoteValue(m_source.getId());
    if (m_forcast != null)
     forecastName = quoteValue(m_forcast.getId());

    if (getDimensionMemberSelection().size() > 0)
    {
      conn.executeCommand("call SET_LONG_ARG(NA,1)");
      m_listResults = conn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      if (new Integer(m_commandResults).intValue() < 0)
        throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

      dimValue = "AW$XML_ARG:1";
      dimensionMemberName = quoteValue(dimValue);
    }

    Iterator dimensionmember = getDimensionMemberSelection().iterator();
    while (dimensionmember.hasNext())
    {
      Vector expressions = ((DimensionMemberSelection) dimensionmember.next()).getDimensionMemberExpression();
      Iterator em = expressions.iterator();
      while (em.hasNext())
      {
         DimensionMemberExpression e = (DimensionMemberExpression) em.next();
         String value = quoteValue(e.getExpressionText());
         conn.executeCommand("call SET_LONG_ARG("+value+",1)");

         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         if (new Integer(m_commandResults).intValue() < 0)
           throw new AWException("AWXML-ERR-NUM-310000", new Object [] {getId(), m_commandResultText});
      }
    }

    String command = "call create_fcastsolve("+quoteValue(getId())+","+quoteValue(m_shortName)+","+quoteValue(m_longName)+","
                    + quoteValue(m_pluralName)+","+forecastName +","+"'FIRST'"+","+AWNULL +","+targetName+","+sourceName+","+dimensionMemberName +","
                    + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

    return retString;
  }

  /**
   * Same sequence as Create, but places the solve after obj by passing 'AFTER' with obj's quoted
   * id; obj must not be null, and since its id is read only when the command is built, a null obj
   * throws NullPointerException after all SET_LONG_ARG calls have already run.
   */
  public String CreateAfter(AWConnection conn, BaseObject obj)
  {
    String retString = "success";

    String targetName = "NA";
    String sourceName = "NA";
    String forecastName = "NA";
    String dimensionMemberName = AWNULL;

    String dimValue = null;

    if (m_target != null)
     targetName = quoteValue(m_target.getId());
    if (m_source  != null)
     sourceName = quoteValue(m_source.getId());
    if (m_forcast != null)
     forecastName = quoteValue(m_forcast.getId());

    if (getDimensionMemberSelection().size() > 0)
    {
      conn.executeCommand("call SET_LONG_ARG(NA,1)");
      m_listResults = conn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      if (new Integer(m_commandResults).intValue() < 0)
        throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

      dimValue = "AW$XML_ARG:1";
      dimensionMemberName = quoteValue(dimValue);
    }

    Iterator dimensionmember = getDimensionMemberSelection().iterator();
    while (dimensionmember.hasNext())
    {
      Vector expressions = ((DimensionMemberSelection) dimensionmember.next()).getDimensionMemberExpression();
      Iterator em = expressions.iterator();
      while (em.hasNext())
      {
         DimensionMemberExpression e = (DimensionMemberExpression) em.next();
         String value = quoteValue(e.getExpressionText());
         conn.executeCommand("call SET_LONG_ARG("+value+",1)");

         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         if (new Integer(m_commandResults).intValue() < 0)
           throw new AWException("AWXML-ERR-NUM-310000", new Object [] {getId(), m_commandResultText});
      }
    }

    String command = "call create_fcastsolve("+quoteValue(getId())+","+quoteValue(m_shortName)+","+quoteValue(m_longName)+","
                    + quoteValue(m_pluralName)+","+forecastName +","+"'AFTER'"+","+quoteValue(obj.getId()) +","+targetName+","+sourceName+","+dimensionMemberName +","
                    + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

    return retString;
  }

  /**
   * Mirror of CreateAfter with 'BEFORE', placing the solve ahead of obj.
   */
  public String CreateBefore(AWConnection conn, BaseObject obj)
  {
    String retString = "success";

    String targetName = "NA";
    String sourceName = "NA";
    String forecastName = "NA";
    String dimensionMemberName = AWNULL;

    String dimValue = null;

    if (m_target != null)
     targetName = quoteValue(m_target.getId());
    if (m_source  != null)
     sourceName = quoteValue(m_source.getId());
    if (m_forcast != null)
     forecastName = quoteValue(m_forcast.getId());

    if (getDimensionMemberSelection().size() > 0)
    {
      conn.executeCommand("call SET_LONG_ARG(NA,1)");
      m_listResults = conn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      if (new Integer(m_commandResults).intValue() < 0)
        throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

      dimValue = "AW$XML_ARG:1";
      dimensionMemberName = quoteValue(dimValue);
    }

    Iterator dimensionmember = getDimensionMemberSelection().iterator();
    while (dimensionmember.hasNext())
    {
      Vector expressions = ((DimensionMemberSelection) dimensionmember.next()).getDimensionMemberExpression();
      Iterator em = expressions.iterator();
      while (em.hasNext())
      {
         DimensionMemberExpression e = (DimensionMemberExpression) em.next();
         String value = quoteValue(e.getExpressionText());
         conn.executeCommand("call SET_LONG_ARG("+value+",1)");

         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         if (new Integer(m_commandResults).intValue() < 0)
           throw new AWException("AWXML-ERR-NUM-310000", new Object [] {getId(), m_commandResultText});
      }
    }

    String command = "call create_fcastsolve("+quoteValue(getId())+","+quoteValue(m_shortName)+","+quoteValue(m_longName)+","
                    + quoteValue(m_pluralName)+","+forecastName +","+"'BEFORE'"+","+quoteValue(obj.getId()) +","+targetName+","+sourceName+","+dimensionMemberName +","
                    + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

    return retString;
  }

  /**
   * Updates the solve at the 'LAST' position with an AWNULL reference and, unlike the create
   * methods, sends the member expressions inline as one quoted argument rather than through slot
   * 1.
   */
  public String Alter(AWConnection conn)
  {
    String retString = "success";

    String targetName = "NA";
    String sourceName = "NA";
    String forecast = "NA";

    String dimensionmem = "NA";
    String dimensionMemstr = null;

    if (m_target != null)
     targetName= quoteValue(m_target.getId());
    if (m_source  != null)
     sourceName = quoteValue(m_source.getId());
    if (m_forcast != null)
     forecast = quoteValue(m_forcast.getId());

    Iterator dimensionmember = getDimensionMemberSelection().iterator();
    while (dimensionmember.hasNext())
    {
      Vector expressions = ((DimensionMemberSelection) dimensionmember.next()).getDimensionMemberExpression();

      Iterator em = expressions.iterator();
      while (em.hasNext())
      {
          DimensionMemberExpression e = (DimensionMemberExpression) em.next();

          // Texts are joined with a literal backslash followed by n, because the Java literal is
          // escaped; for example texts A and B give the four characters A\nB.
          if (dimensionMemstr == null)
            dimensionMemstr = e.getExpressionText();
          else
            dimensionMemstr += "\\n" + e.getExpressionText();
      }
    }

    // With no expressions at all, the argument stays as bare NA.
    if (dimensionMemstr != null)
      dimensionmem = quoteValue(dimensionMemstr);

    String command = "call alter_fcastsolve("+quoteValue(getId())+","+quoteValue(m_shortName)+","+quoteValue(m_longName)+","
                    + quoteValue(m_pluralName)+","+forecast +","+"'LAST'"+","+AWNULL+","+targetName+","
                    + sourceName+","+dimensionmem+","
                    + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330000", new Object [] {getId(), m_commandResultText});

    return retString;
  }

  /**
   * Removes the solve by id alone; a negative status raises a delete-specific error code distinct
   * from the one used by create and alter.
   */
  public String Delete(AWConnection conn)
  {
    String command = "call delete_fcastsolve("+quoteValue(getId())+","
                + AWConnection.CommitMode+")";

    conn.executeCommand(command);

    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
      throw new AWException("AWXML-ERR-NUM-330001", new Object [] {getId(), m_commandResultText});

    return "success";
  }
}
