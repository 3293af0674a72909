/*
 * Describes an aggregation solve over measures and drives it on the server through an
 * AWConnection. It holds an ordered list of target measures, an optional source measure and an
 * optional aggregation definition, writes them as XML ID references, and turns them into calls to
 * create_aggrsolve, alter_aggrsolve and delete_aggregate_solve. The four create variants share one
 * sequence: join the target ids, stage each dimension member expression with SET_LONG_ARG calls,
 * then issue create_aggrsolve with a position keyword of 'LAST', 'FIRST', 'AFTER' or 'BEFORE'.
 * Every command's outcome is read from connection.getResults() into the inherited result fields,
 * so those fields only ever describe the last command sent, and a negative numeric status raises
 * AWException.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * Extends Solve, reusing the id, names, attributes, child content and dimension member selections
 * that come from its superclasses.
 */
public class AggregationSolve extends Solve
{
  /**
   * Targets in insertion order; duplicates are kept, and removeTarget drops only the first equal
   * entry, as Vector.remove does.
   */
  private Vector m_target = new Vector( 0 );
  /**
   * Sent to create_aggrsolve and alter_aggrsolve only when there is at most one target;
   * CreateFirst, CreateAfter and CreateBefore never send it.
   */
  private Measure m_source;
  /**
   * Optional; when null the commands pass the bare token NA instead of a quoted id.
   */
  private AggregationDefinition m_aggmap;

  public AggregationSolve()
  {
  }

  public AggregationSolve( BaseObject rparent )
  {
    super( rparent );
  }

  public void setAggregationDefinition( AggregationDefinition aggmap )
  {
    m_aggmap = aggmap;
  }

  public AggregationDefinition getAggregationDefinition()
  {
    return m_aggmap;
  }

  public Measure getSource()
  {
    return m_source;
  }

  public void setSource( Measure source )
  {
    m_source = source;
  }

  public void addTarget( Measure target )
  {
    // Vector.add accepts null, but a null target would throw NullPointerException when the create
    // and alter methods read its id.
    m_target.add( target );
  }

  public void removeTarget( Measure target )
  {
    m_target.remove( target );
  }

  /**
   * Returns the live vector rather than a copy, so changes made by the caller show up in later XML
   * output and commands.
   */
  public Vector getTargets()
  {
    return m_target;
  }

  /**
   * Writes the element start and attributes at the current indent, then gets the child content
   * with the indent raised by one. A null content result selects the self-closing form; otherwise
   * the open tag is closed, the content follows and a matching end tag is written.
   */
  public String WriteToXML()
  {
    String xml = null;

    xml = TAB() + WriteElementStart( "AggregationSolve" );
    xml += WriteAttributesToXML();
    s_Indent++;
    String contents = WriteContentsToXML();
    // The indent is restored before the end tag is written, so the closing tag lines up with the
    // opening one.
    s_Indent--;
    if ( contents == null )
    {
      xml += ( s_EndElementTag + s_NEWLINE );
    }
    else
    {
      xml += ( s_EndTag + s_NEWLINE );
      xml += contents;
      xml += ( TAB() + WriteElementEndTag( "AggregationSolve" ) + s_NEWLINE );
    }
    return xml;
  }

  public String WriteAttributesToXML()
  {
    String xml = null;

    xml = super.WriteAttributesToXML();
    return xml;
  }

  /**
   * Starts from Solve's child content, which may be null, then adds Source, one Target per measure
   * in list order, and AggregationDefinition. Each piece either starts the string or is appended,
   * so the result stays null when nothing is written, which WriteToXML relies on to choose the
   * self-closing form.
   */
  public String WriteContentsToXML()
  {
    String xml = super.WriteContentsToXML();

    if ( m_source != null )
    {
      // The source is referenced by its id string, whereas targets and the definition are handed
      // to WriteAsIDRef as objects.
      if ( xml == null )
        xml = WriteAsIDRef( "Source", m_source.getId() );
      else
        xml += WriteAsIDRef( "Source", m_source.getId() );
    }

    // The raw Vector is cast for iteration; a non-Measure element put in through getTargets would
    // fail here with ClassCastException.
    for ( Measure target : (Vector<Measure>)m_target )
    {
      if ( xml == null )
        xml = WriteAsIDRef( "Target", target );
      else
        xml += WriteAsIDRef( "Target", target );
    }

    if ( m_aggmap != null )
    {
      if ( xml == null )
        xml = WriteAsIDRef( "AggregationDefinition", m_aggmap );
      else
        xml += WriteAsIDRef( "AggregationDefinition", m_aggmap );
    }

    return xml;
  }

  /**
   * Creates the solve at the last position and returns "success". On a negative status it throws
   * AWException with code AWXML-ERR-NUM-310000, carrying this object's id and the result text.
   * Such a throw can come after some SET_LONG_ARG calls have already run.
   */
  public String Create( AWConnection connection )
  {
    String ret = "success";
    String target = null;
    String source = AWNULL;

    // process the input arguments
    // ----------------------------------------------------------
    // source
    // ----------------------------------------------------------
    for ( Measure targetobj : (Vector<Measure>)m_target )
    {
      // The Java literal "\\n" is a backslash followed by the letter n, not a newline, so the
      // command stays on one line. For example, targets with ids A and B give A, backslash, n, B
      // before quoting.
      if ( target == null )
        target = targetobj.getId();
      else
        target += ( "\\n" + targetobj.getId() );
    }
    // With no targets, the unquoted token NA is sent in place of a quoted list.
    if ( target == null )
      target = "NA";
    else
      target = quoteValue( target );

    // With two or more targets the source is not sent even when m_source is set; with zero or one
    // target, a set source goes through quoteValue. For example, targets [M1] with source S send
    // quoteValue("S"), while targets [M1, M2] send AWNULL.
    if ( m_target.size() > 1 )
    {
      source = AWNULL;
    }
    else if ( m_source != null )
    {
      source = quoteValue( m_source.getId() );
    }
    // ----------------------------------------------------------
    // build dimension member expressions
    // ----------------------------------------------------------
    String ArgName = AWNULL;

    // Staging happens only when at least one selection exists. ArgName becomes
    // quoteValue("AW$XML_ARG:1"), since + 1 is string concatenation, and slot 1 is sent NA before
    // any expression; otherwise ArgName stays AWNULL and no SET_LONG_ARG call is made.
    if ( getDimensionMemberSelection().size() > 0 )
    {
      ArgName = quoteValue( "AW$XML_ARG:" + 1 );
      connection.executeCommand( "call SET_LONG_ARG(NA,1)" );

      m_listResults = connection.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];

      // new Integer parses the status text as a decimal int, so non-numeric text throws
      // NumberFormatException rather than AWException.
      int NumRet = ( new Integer( m_commandResults ) ).intValue();

      if ( NumRet < 0 )
      {
        throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                {
                        getId(), m_commandResultText
                } );
      }
    }
    // Every expression of every selection is sent in order with the same slot number 1; a
    // selection with no expressions adds no call, and a negative status stops the loop at that
    // expression.
    Iterator iterDMS = getDimensionMemberSelection().iterator();
    String ExpressionValue;

    while ( iterDMS.hasNext() )
    {
      DimensionMemberSelection dms = (DimensionMemberSelection)iterDMS.next();

      for ( DimensionMemberExpression dme : (Vector<DimensionMemberExpression>)dms.getDimensionMemberExpression() )
      {
        ExpressionValue = quoteValue( dme.getExpressionText() );

        // The expression text goes through quoteValue before it is embedded in the command.
        connection.executeCommand( "call SET_LONG_ARG(" + ExpressionValue + ",1)" );

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        int NumRet = ( new Integer( m_commandResults ) ).intValue();

        if ( NumRet < 0 )
        {
          throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                  {
                          getId(), m_commandResultText
                  } );
        }
      }
    }
    // ----------------------------------------------------------
    // aggregation map
    // ----------------------------------------------------------
    String aggmap = "NA";

    // Without a definition, NA is sent unquoted.
    if ( m_aggmap != null )
    {
      aggmap = quoteValue( m_aggmap.getId() );
    }
    // ----------------------------------------------------------
    // run the XML DML command
    // ----------------------------------------------------------
    String command = "call create_aggrsolve("
            + quoteValue( getId() )
            + "," + quoteValue( m_shortName )
            + "," + quoteValue( m_longName )
            + "," + quoteValue( m_pluralName )
            + "," + aggmap
            + "," + "'LAST'"
            + "," + AWNULL
            + "," + target
            + "," + source
            + "," + ArgName
            + "," + AWConnection.CommitMode
            + ")";

    // The arguments of create_aggrsolve are, in order: id, short, long and plural names,
    // definition, position keyword, relative object (AWNULL here), targets, source, staged
    // argument name and commit mode. The other create variants keep this order and differ only in
    // position, relative object and source.
    connection.executeCommand( command );

    // This overwrites the inherited result fields, so afterwards they describe only the
    // create_aggrsolve call.
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
              {
                      getId(), m_commandResultText
              } );
    }

    return ret;
  }

  /**
   * Follows the same sequence as Create but requests the first position. The relative-object and
   * source slots are both AWNULL, so m_source is ignored whatever the number of targets.
   */
  public String CreateFirst( AWConnection connection )
  {
    String ret = "success";
    String target = null;

    // process the input arguments
    // ----------------------------------------------------------
    // target
    // ----------------------------------------------------------
    for ( Measure targetobj : (Vector<Measure>)m_target )
    {
      // Targets are joined with a backslash-n pair, exactly as in Create.
      if ( target == null )
        target = targetobj.getId();
      else
        target += ( "\\n" + targetobj.getId() );
    }
    if ( target == null )
      target = "NA";
    else
      target = quoteValue( target );

    // ----------------------------------------------------------
    // build dimension member expressions
    // ----------------------------------------------------------
    String ArgName = AWNULL;

    // Expressions are staged in slot 1 exactly as in Create; a failing status throws before
    // create_aggrsolve is sent.
    if ( getDimensionMemberSelection().size() > 0 )
    {
      ArgName = quoteValue( "AW$XML_ARG:" + 1 );
      connection.executeCommand( "call SET_LONG_ARG(NA,1)" );

      m_listResults = connection.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];

      int NumRet = ( new Integer( m_commandResults ) ).intValue();

      if ( NumRet < 0 )
      {
        throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                {
                        getId(), m_commandResultText
                } );
      }
    }
    Iterator iterDMS = getDimensionMemberSelection().iterator();
    String ExpressionValue;

    while ( iterDMS.hasNext() )
    {

      DimensionMemberSelection dms = (DimensionMemberSelection)iterDMS.next();

      for ( DimensionMemberExpression dme : (Vector<DimensionMemberExpression>)dms.getDimensionMemberExpression() )
      {
        ExpressionValue = quoteValue( dme.getExpressionText() );

        connection.executeCommand( "call SET_LONG_ARG(" + ExpressionValue + ",1)" );

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        int NumRet = ( new Integer( m_commandResults ) ).intValue();

        if ( NumRet < 0 )
        {
          throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                  {
                          getId(), m_commandResultText
                  } );
        }
      }
    }
    // ----------------------------------------------------------
    // aggregation map
    // ----------------------------------------------------------
    String aggmap = "NA";

    if ( m_aggmap != null )
    {
      aggmap = quoteValue( m_aggmap.getId() );
    }
    // ----------------------------------------------------------
    // run the XML DML command
    // ----------------------------------------------------------
    String command = "call create_aggrsolve("
            + quoteValue( getId() )
            + "," + quoteValue( m_shortName )
            + "," + quoteValue( m_longName )
            + "," + quoteValue( m_pluralName )
            + "," + aggmap
            + "," + "'FIRST'"
            + "," + AWNULL
            + "," + target
            + "," + AWNULL
            + "," + ArgName
            + "," + AWConnection.CommitMode
            + ")";
    // A negative status throws the same AWXML-ERR-NUM-310000 error as Create.
    connection.executeCommand( command );

    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
              {
                      getId(), m_commandResultText
              } );
    }

    return ret;
  }

  /**
   * Creates the solve placed after rparent, whose id fills the relative-object slot with position
   * 'AFTER', and the source slot is always AWNULL. rparent must not be null: its getId() is called
   * while building the command, after the SET_LONG_ARG calls have already run.
   */
  public String CreateAfter( AWConnection connection, BaseObject rparent )
  {
    // process the input arguments
    String ret = "success";
    String target = null;

    for ( Measure targetobj : (Vector<Measure>)m_target )
    {
      if ( target == null )
        target = targetobj.getId();
      else
        target += ( "\\n" + targetobj.getId() );
    }
    if ( target == null )
      target = "NA";
    else
      target = quoteValue( target );

    // ----------------------------------------------------------
    // build dimension member expressions
    // ----------------------------------------------------------
    String ArgName = AWNULL;

    if ( getDimensionMemberSelection().size() > 0 )
    {
      // Slot 1 staging matches Create, including the initial NA call.
      ArgName = quoteValue( "AW$XML_ARG:" + 1 );

      connection.executeCommand( "call SET_LONG_ARG(NA,1)" );

      m_listResults = connection.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];

      int NumRet = ( new Integer( m_commandResults ) ).intValue();

      if ( NumRet < 0 )
      {
        throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                {
                        getId(), m_commandResultText
                } );
      }
    }
    Iterator iterDMS = getDimensionMemberSelection().iterator();
    String ExpressionValue;

    while ( iterDMS.hasNext() )
    {

      DimensionMemberSelection dms = (DimensionMemberSelection)iterDMS.next();

      for ( DimensionMemberExpression dme : (Vector<DimensionMemberExpression>)dms.getDimensionMemberExpression() )
      {

        ExpressionValue = quoteValue( dme.getExpressionText() );

        connection.executeCommand( "call SET_LONG_ARG(" + ExpressionValue + ",1)" );

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        int NumRet = ( new Integer( m_commandResults ) ).intValue();

        if ( NumRet < 0 )
        {
          throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                  {
                          getId(), m_commandResultText
                  } );
        }
      }
    }
    // ----------------------------------------------------------
    // aggregation map
    // ----------------------------------------------------------
    String aggmap = "NA";

    if ( m_aggmap != null )
    {
      aggmap = quoteValue( m_aggmap.getId() );
    }
    // ----------------------------------------------------------
    // run the XML DML command
    // ----------------------------------------------------------
    String command = "call create_aggrsolve("
            + quoteValue( getId() )
            + "," + quoteValue( m_shortName )
            + "," + quoteValue( m_longName )
            + "," + quoteValue( m_pluralName )
            + "," + aggmap
            + "," + "'AFTER'"
            + "," + quoteValue( rparent.getId() )
            + "," + target
            + "," + AWNULL
            + "," + ArgName
            + "," + AWConnection.CommitMode
            + ")";

    // Failure handling matches Create, using the same error code and arguments.
    connection.executeCommand( command );

    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
              {
                      getId(), m_commandResultText
              } );
    }

    return ret;
  }

  /**
   * Mirror of CreateAfter with position 'BEFORE'; rparent is likewise required, and m_source is
   * not sent.
   */
  public String CreateBefore( AWConnection connection, BaseObject rparent )
  {
    // process the input arguments
    String ret = "success";
    String target = null;

    for ( Measure targetobj : (Vector<Measure>)m_target )
    {
      if ( target == null )
        target = targetobj.getId();
      else
        target += ( "\\n" + targetobj.getId() );
    }
    if ( target == null )
      target = "NA";
    else
      target = quoteValue( target );
    // ----------------------------------------------------------
    // build dimension member expressions
    // ----------------------------------------------------------
    String ArgName = AWNULL;

    if ( getDimensionMemberSelection().size() > 0 )
    {
      ArgName = quoteValue( "AW$XML_ARG:" + 1 );

      connection.executeCommand( "call SET_LONG_ARG(NA,1)" );

      m_listResults = connection.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];

      int NumRet = ( new Integer( m_commandResults ) ).intValue();

      if ( NumRet < 0 )
      {
        throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                {
                        getId(), m_commandResultText
                } );
      }
    }
    Iterator iterDMS = getDimensionMemberSelection().iterator();
    String ExpressionValue;

    while ( iterDMS.hasNext() )
    {

      DimensionMemberSelection dms = (DimensionMemberSelection)iterDMS.next();

      for ( DimensionMemberExpression dme : (Vector<DimensionMemberExpression>)dms.getDimensionMemberExpression() )
      {
        ExpressionValue = quoteValue( dme.getExpressionText() );

        connection.executeCommand( "call SET_LONG_ARG(" + ExpressionValue + ",1)" );

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        int NumRet = ( new Integer( m_commandResults ) ).intValue();

        if ( NumRet < 0 )
        {
          throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
                  {
                          getId(), m_commandResultText
                  } );
        }
      }
    }
    // ----------------------------------------------------------
    // aggregation map
    // ----------------------------------------------------------
    String aggmap = "NA";

    if ( m_aggmap != null )
    {
      aggmap = quoteValue( m_aggmap.getId() );
    }
    // ----------------------------------------------------------
    // run the XML DML command
    // ----------------------------------------------------------
    String command = "call create_aggrsolve("
            + quoteValue( getId() )
            + "," + quoteValue( m_shortName )
            + "," + quoteValue( m_longName )
            + "," + quoteValue( m_pluralName )
            + "," + aggmap
            + "," + "'BEFORE'"
            + "," + quoteValue( rparent.getId() )
            + "," + target
            + "," + AWNULL
            + "," + ArgName
            + "," + AWConnection.CommitMode
            + ")";

    // Only the position keyword differs from CreateAfter, so a change to the argument order has to
    // be made in all four create methods together.
    connection.executeCommand( command );

    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      throw new AWException( "AWXML-ERR-NUM-310000", new Object[]
              {
                      getId(), m_commandResultText
              } );
    }

    return ret;
  }

  /**
   * Sends delete_aggregate_solve with the quoted id and the commit mode. A negative status throws
   * AWException with code AWXML-ERR-NUM-310001, distinct from the create code; otherwise it
   * returns "success".
   */
  public String Delete( AWConnection connection )
  {
    String command = "call delete_aggregate_solve("
            + quoteValue( getId() )
            + "," + AWConnection.CommitMode
            + ")";

    connection.executeCommand( command );

    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      throw new AWException( "AWXML-ERR-NUM-310001", new Object[]
              {
                      getId(), m_commandResultText
              } );
    }

    return "success";
  }

  /**
   * Sends alter_aggrsolve with the same argument order, 'LAST' position, AWNULL relative object
   * and target and source rules as Create. The dimension member expressions are not staged through
   * SET_LONG_ARG; they are joined inline and passed in the slot where Create passes ArgName.
   */
  public String Alter( AWConnection connection )
  {
    // process the input arguments
    String target = null;
    String source = AWNULL;

    // ----------------------------------------------------------
    // source
    // ----------------------------------------------------------
    for ( Measure targetobj : (Vector<Measure>)m_target )
    {
      if ( target == null )
        target = targetobj.getId();
      else
        target += ( "\\n" + targetobj.getId() );
    }
    if ( target == null )
      target = "NA";
    else
      target = quoteValue( target );

    if ( m_target.size() > 1 )
    {
      source = AWNULL;
    }
    else if ( m_source != null )
    {
      source = quoteValue( m_source.getId() );
    }
    // ----------------------------------------------------------
    // build dimension member expressions
    // ----------------------------------------------------------
    String expressions = null;
    // Expression texts from all selections are joined in order with a backslash-n pair, as targets
    // are. Expressions X and Y give quoteValue of X, backslash, n, Y, and with no expressions the
    // bare token NA is sent.
    Iterator iterDMS = getDimensionMemberSelection().iterator();

    while ( iterDMS.hasNext() )
    {
      DimensionMemberSelection dms = (DimensionMemberSelection)iterDMS.next();

      for ( DimensionMemberExpression dme : (Vector<DimensionMemberExpression>)dms.getDimensionMemberExpression() )
      {
        if ( expressions == null )
          expressions = dme.getExpressionText();
        else
          expressions += ( "\\n" + dme.getExpressionText() );
      }
    }
    if ( expressions == null )
      expressions = "NA";
    else
      expressions = quoteValue( expressions );

    // ----------------------------------------------------------
    // aggregation map
    // ----------------------------------------------------------
    String aggmap = "NA";

    if ( m_aggmap != null )
    {
      aggmap = quoteValue( m_aggmap.getId() );
    }
    // ----------------------------------------------------------
    // run the XML DML command
    // ----------------------------------------------------------
    String command = "call alter_aggrsolve("
            + quoteValue( getId() )
            + "," + quoteValue( m_shortName )
            + "," + quoteValue( m_longName )
            + "," + quoteValue( m_pluralName )
            + "," + aggmap
            + "," + "'LAST'"
            + "," + AWNULL
            + "," + target
            + "," + source
            + "," + expressions
            + "," + AWConnection.CommitMode
            + ")";

    connection.executeCommand( command );

    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    int NumRet = ( new Integer( m_commandResults ) ).intValue();

    if ( NumRet < 0 )
    {
      // Unlike the other commands, a failure here throws AWException built from a plain message
      // text rather than an error code with arguments.
      throw new AWException( "Alter failed: " + m_commandResultText );
    }

    return "success";
  }
}
