/*
 * Describes an allocation solve by its target, source and base measures, an optional
 * AllocationDefinition and the dimension member selections inherited from Solve, and either writes
 * it as XML or sends it to the analytic workspace through an AWConnection. Each database method
 * first turns the measures and definition into quoted ids or null markers, then builds one call
 * command, runs it and reads the results array, whose element 0 is a status that counts as failure
 * when negative. The create variants differ in the position keyword and anchor id they pass, and
 * in whether source and base are required. Every command overwrites the shared result fields, so
 * after a call they hold that call's status and text.
 */
package oracle.AWXML;

import java.util.Iterator;

public class AllocationSolve extends Solve {
  /**
   * Measure whose id fills the source argument; optional for Create and Alter, required by
   * CreateFirst, CreateAfter and CreateBefore.
   */
  private Measure m_source;
  /**
   * Measure receiving the allocation; every create and alter method throws AWXML-ERR-NUM-320002
   * when it is null.
   */
  private Measure m_target;
  /**
   * Measure passed as the base argument; Create and Alter send AWNULL when it is null, while the
   * other create methods throw.
   */
  private Measure m_base;
  /**
   * Optional definition; when null, the commands pass the bare token NA instead of a quoted id.
   */
  private AllocationDefinition m_allocmap;

  /** Constructor
   * Creates a new instance of AllocationSolve
   */
  public AllocationSolve() {
  }

  /** Constructor
   * @param obj The base class.
   * Creates a new instance of AllocationSolve
   */
  public AllocationSolve(BaseObject obj) {
    super(obj);
  }

  /** Method to set the target Measure.
   * @param data The target Measure to set
   */
  public void setTarget(Measure data) {
    m_target = data;
  }

  /** Method to get the target Measure.
   * @return Measure object.
   */
  public Measure getTarget() {
    return m_target;
  }

  /** Method to set the AllocationDefinition
   * @param data The AllocationDefinition object to set.
   */
  public void setAllocationDefinition(AllocationDefinition data) {
    m_allocmap = data;
  }

  /** Method to get allocation definition.
   * @return AllocationDefinition object.
   */
  public AllocationDefinition getAllocationDefinition() {
    return m_allocmap;
  }

  /** Method to set source Measure.
   * @param data Measure to be set
   */
  public void setSource(Measure data) {
    m_source = data;
  }

  /** Method to get the source Measure
   * @return Measure object.
   */
  public Measure getSource() {
    return m_source;
  }

  /** Method to set the base Measure
   * @param data Measure to set as base
   */
  public void setBase(Measure data) {
    m_base = data;
  }

  /** Method to get the base Measure.
   * @return Measure The base Measure.
   */
  public Measure getBase() {
    return m_base;
  }

  /** Method to write the Allocate Solve definition in XML format.
   * @return String The XML string.
   */
  public String WriteToXML() {
    String me = null;

    me = TAB() + WriteElementStart("AllocationSolve");

    me = me + WriteAttributesToXML();

    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;

    if (contents == null) {
      me = me + s_EndElementTag + s_NEWLINE;
    } else {
      me = me + s_EndTag + s_NEWLINE;
      me = me + contents;
      me = me + TAB() + WriteElementEndTag("AllocationSolve") + s_NEWLINE;
    }

    return me;
  }

  /** Method to write the attributes of Allocate Solve in XML format.
   * @return String The XML string.
   */
  public String WriteAttributesToXML() {
    return super.WriteAttributesToXML();
  }

  /** Method to write the string, define in Allocate solve in XML format.
   * @return String The XML string.
   */
  public String WriteContentsToXML() {
    // Children are written as id references in the fixed order AllocationDefinition, Source,
    // Target, Base, and null ones are skipped. The result stays null if neither the base class nor
    // any child wrote anything, and WriteToXML then closes the element in a single tag.
    String me = super.WriteContentsToXML();

    if (m_allocmap != null) {
      if (me == null) {
        me = WriteAsIDRef("AllocationDefinition", m_allocmap);
      } else {
        me = me + WriteAsIDRef("AllocationDefinition", m_allocmap);
      }
    }

    if (m_source != null) {
      if (me == null) {
        me = WriteAsIDRef("Source", m_source);
      } else {
        me = me + WriteAsIDRef("Source", m_source);
      }
    }

    if (m_target != null) {
      if (me == null) {
        me = WriteAsIDRef("Target", m_target);
      } else {
        me = me + WriteAsIDRef("Target", m_target);
      }
    }

    if (m_base != null) {
      if (me == null) {
        me = WriteAsIDRef("Base", m_base);
      } else {
        me = me + WriteAsIDRef("Base", m_base);
      }
    }

    return me;
  }

  /** Create the Allocation Solve in the database.
   * @param awconn AWConnection
   * @return "success"
   */
  public String Create(AWConnection awconn) {
    String retValue = "success";
    String stargetId = null;
    String sfirstid = null;
    String sbaseid = null;
    String swhere = AWNULL;
    String sexplist = null;
    String sid = null;
    int dmscount = 1;

    // Only the target is mandatory here; a missing source or base becomes AWNULL rather than an
    // error.
    if (m_target != null) {
      stargetId = quoteValue(m_target.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Target Measure" });
    }

    if (m_source != null) {
      sfirstid = quoteValue(m_source.getId());
    } else {
      sfirstid = AWNULL;
    }

    if (m_base != null) {
      sbaseid = quoteValue(m_base.getId());
    } else {
      sbaseid = AWNULL;
    }

    // When at least one selection exists, the expressions are passed separately through
    // SET_LONG_ARG calls, and swhere becomes the fixed quoted token AW$XML_ARG:1 instead of the
    // expression text. When there are none, swhere stays AWNULL and no SET_LONG_ARG call is made.
    if (getDimensionMemberSelection().size() > 0) {
      awconn.executeCommand("call SET_LONG_ARG(NA,1)");

      m_listResults = awconn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];

      // new Integer throws NumberFormatException if the status text is not a whole number, and a
      // negative status aborts before any expression is sent.
      if ((new Integer(m_commandResults).intValue()) < 0) {
        throw new AWException("AWXML-ERR-NUM-320000", new Object[] { getId(), m_commandResultText });
      }

      swhere = quoteValue("AW$XML_ARG:1");
    }

    // dmscount is never changed, so every expression of every selection is passed with index 1, in
    // iteration order. The first failing call throws AWXML-ERR-NUM-310000 and leaves the remaining
    // expressions unsent.
    for (Iterator i = getDimensionMemberSelection().iterator(); i.hasNext();) {
      for (Iterator subi = ((DimensionMemberSelection)i.next()).getDimensionMemberExpression().iterator(); subi.hasNext();) {
        DimensionMemberExpression subelem = (DimensionMemberExpression)subi.next();
        sexplist = quoteValue(subelem.getExpressionText());

        awconn.executeCommand("call SET_LONG_ARG(" + sexplist + "," + dmscount + ")");

        m_listResults = awconn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        if ((new Integer(m_commandResults).intValue()) < 0) {
          throw new AWException("AWXML-ERR-NUM-310000", new Object[] { getId(), m_commandResultText });
        }
      }
    }


    // NA is not quoted, unlike an id, so it reaches the command as a bare token.
    if (m_allocmap == null) {
      sid = "NA";
    } else {
      sid = quoteValue(m_allocmap.getId());
    }

    // Argument order is id, three names, definition, position LAST with AWNULL as anchor, target,
    // source, base, where and commit mode. The position and anchor pair is what the other create
    // methods change.
    awconn.executeCommand("call create_allocsolve(" + quoteValue(getId()) + ","
        + quoteValue(m_shortName) + "," + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + "," + sid + "," + "'LAST'" + "," + AWNULL + ","
        + stargetId + "," + sfirstid + "," + sbaseid + "," + swhere + ","
        + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("AWXML-ERR-NUM-320000", new Object[] { getId(), m_commandResultText });
    }

    return retValue;
  }

  public String CreateFirst(AWConnection awconn) {
    String retValue = "success";
    String stargetId = null;
    String sfirstid = null;
    String sbaseid = null;
    String swhere = null;
    String sid = null;
    String sexptext = null;

    // Unlike Create, this variant requires all three measures. It throws 320002 naming the first
    // one missing, checked in the order target, source, base, before any command runs.
    if (m_target != null) {
      stargetId = quoteValue(m_target.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Target Measure" });
    }

    if (m_source != null) {
      sfirstid = quoteValue(m_source.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Source Measure" });
    }

    if (m_base != null) {
      sbaseid = quoteValue(m_base.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Base Measure" });
    }

    for (Iterator i = getDimensionMemberSelection().iterator(); i.hasNext();) {
      for (Iterator subi = ((DimensionMemberSelection)i.next()).getDimensionMemberExpression().iterator(); subi.hasNext();) {
        DimensionMemberExpression subelem = (DimensionMemberExpression)subi.next();
        sexptext = subelem.getExpressionText();

        // The Java literal "\\n" is a backslash followed by n, not a newline. For example,
        // expressions A and B join into the four characters A\nB, which are then quoted once as a
        // whole.
        if (swhere == null) {
          swhere = sexptext;
        } else {
          swhere = swhere + "\\n" + sexptext;
        }
      }
    }


    // With no expressions at all, the bare token NA is sent instead of a quoted empty string.
    if (swhere == null) {
      swhere = "NA";
    } else {
      swhere = quoteValue(swhere);
    }

    if (m_allocmap == null) {
      sid = "NA";
    } else {
      sid = quoteValue(m_allocmap.getId());
    }

    // Position FIRST with AWNULL as the anchor, so no other solve is referenced.
    awconn.executeCommand("call create_allocsolve(" + quoteValue(getId()) + ","
        + quoteValue(m_shortName) + "," + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + "," + sid + "," + "'FIRST'" + "," + AWNULL + ","
        + stargetId + "," + sfirstid + "," + sbaseid + "," + swhere + ","
        + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("AWXML-ERR-NUM-320000", new Object[] { getId(), m_commandResultText });
    }
    return retValue;
  }

  /**
   * Create Allocation Solve after another Allocation Solve
   * @param awconn
   * @param after_obj
   * @return "success"
   */
  public String CreateAfter(AWConnection awconn, BaseObject after_obj) {
    String retValue = "success";
    String stargetId = null;
    String sfirstid = null;
    String sbaseid = null;
    String swhere = null;
    String sid = null;
    String sexptext = null;

    // The checks and the where-text assembly match CreateFirst; only the position keyword and
    // anchor differ.
    if (m_target != null) {
      stargetId = quoteValue(m_target.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Target Measure" });
    }

    if (m_source != null) {
      sfirstid = quoteValue(m_source.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Source Measure" });
    }

    if (m_base != null) {
      sbaseid = quoteValue(m_base.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Base Measure" });
    }

    for (Iterator i = getDimensionMemberSelection().iterator(); i.hasNext();) {
      for (Iterator subi = ((DimensionMemberSelection)i.next()).getDimensionMemberExpression().iterator(); subi.hasNext();) {
        DimensionMemberExpression subelem = (DimensionMemberExpression)subi.next();

        sexptext = subelem.getExpressionText();

        if (swhere == null) {
          swhere = sexptext;
        } else {
          swhere = swhere + "\\n" + sexptext;
        }
      }
    }

    if (swhere == null) {
      swhere = "NA";
    } else {
      swhere = quoteValue(swhere);
    }

    if (m_allocmap == null) {
      sid = "NA";
    } else {
      sid = quoteValue(m_allocmap.getId());
    }

    // after_obj supplies the anchor id for position AFTER. A null after_obj throws
    // NullPointerException here, after all checks have passed but before any command runs.
    awconn.executeCommand("call create_allocsolve(" + quoteValue(getId()) + ","
        + quoteValue(m_shortName) + "," + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + "," + sid + "," + "'AFTER'" + "," + quoteValue(after_obj.getId()) + ","
        + stargetId + "," + sfirstid + "," + sbaseid + "," + swhere + ","
        + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("AWXML-ERR-NUM-320000", new Object[] { getId(), m_commandResultText });
    }
    return retValue;
  }

  /**
   * Create Allocation Solve before another Allocation Solve
   * @param awconn
   * @param before_obj
   * @return "success"
   */
  public String CreateBefore(AWConnection awconn, BaseObject before_obj) {
    String retValue = "success";
    String stargetId = null;
    String sfirstid = null;
    String sbaseid = null;
    String swhere = null;
    String sid = null;
    String sexptext = null;

    if (m_target != null) {
      stargetId = quoteValue(m_target.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Target Measure" });
    }

    if (m_source != null) {
      sfirstid = quoteValue(m_source.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Source Measure" });
    }

    if (m_base != null) {
      sbaseid = quoteValue(m_base.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Base Measure" });
    }

    for (Iterator i = getDimensionMemberSelection().iterator(); i.hasNext();) {
      for (Iterator subi = ((DimensionMemberSelection)i.next()).getDimensionMemberExpression().iterator(); subi.hasNext();) {
        DimensionMemberExpression subelem = (DimensionMemberExpression)subi.next();
        sexptext = subelem.getExpressionText();

        if (swhere == null) {
          swhere = sexptext;
        } else {
          swhere = swhere + "\\n" + sexptext;
        }
      }
    }

    if (swhere == null) {
      swhere = "NA";
    } else {
      swhere = quoteValue(swhere);
    }

    if (m_allocmap == null) {
      sid = "NA";
    } else {
      sid = quoteValue(m_allocmap.getId());
    }

    // Same command as CreateAfter, but with position BEFORE and before_obj's id as the anchor.
    awconn.executeCommand("call create_allocsolve(" + quoteValue(getId()) + ","
        + quoteValue(m_shortName) + "," + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + "," + sid + "," + "'BEFORE'" + "," + quoteValue(before_obj.getId()) + ","
        + stargetId + "," + sfirstid + "," + sbaseid + "," + swhere + ","
        + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("AWXML-ERR-NUM-320000", new Object[] { getId(), m_commandResultText });
    }
    return retValue;
  }

  /**
   * Drop a Allocation Solve from database
   * @param awconn
   * @return "success"
   */
  public String Delete(AWConnection awconn) {
    String retValue = "success";

    // Only the id is needed. Failure is reported as 320001, distinct from the 320000 used by the
    // create methods.
    awconn.executeCommand("call delete_allocate_solve(" + quoteValue(getId()) + "," + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("AWXML-ERR-NUM-320001", new Object[] { getId(), m_commandResultText });
    }
    return retValue;
  }

  /**
   * Alter a Allocation Solve in database
   * @param awconn
   * @return "success"
   */
  public String Alter(AWConnection awconn) {
    String retValue = "success";
    String stargetId = null;
    String sfirstid = null;
    String sbaseid = null;
    String swhere = null;
    String sid = null;
    String sexptext = null;

    // Measure handling follows Create, so only the target is required. The where text, though, is
    // joined inline as in CreateFirst rather than passed through SET_LONG_ARG.
    if (m_target != null) {
      stargetId = quoteValue(m_target.getId());
    } else {
      throw new AWException("AWXML-ERR-NUM-320002", new Object[] { getId(), "Target Measure" });
    }

    if (m_source != null) {
      sfirstid = quoteValue(m_source.getId());
    } else {
      sfirstid = AWNULL;
    }

    if (m_base != null) {
      sbaseid = quoteValue(m_base.getId());
    } else {
      sbaseid = AWNULL;
    }

    for (Iterator i = getDimensionMemberSelection().iterator(); i.hasNext();) {
      for (Iterator subi = ((DimensionMemberSelection)i.next()).getDimensionMemberExpression().iterator(); subi.hasNext();) {
        DimensionMemberExpression subelem = (DimensionMemberExpression)subi.next();

        sexptext = subelem.getExpressionText();

        if (swhere == null) {
          swhere = sexptext;
        } else {
          swhere = swhere + "\\n" + sexptext;
        }
      }
    }


    if (swhere == null) {
      swhere = "NA";
    } else {
      swhere = quoteValue(swhere);
    }

    if (m_allocmap == null) {
      sid = "NA";
    } else {
      sid = quoteValue(m_allocmap.getId());
    }

    // Sends the same argument list as Create, including position LAST with no anchor, but to
    // alter_allocsolve.
    awconn.executeCommand("call alter_allocsolve(" + quoteValue(getId()) + ","
        + quoteValue(m_shortName) + "," + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + "," + sid + "," + "'LAST'" + "," + AWNULL + ","
        + stargetId + "," + sfirstid + "," + sbaseid + "," + swhere + ","
        + AWConnection.CommitMode + ")");

    m_listResults = awconn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    // A failure here throws an AWException built from a plain message rather than an error number
    // with arguments.
    if (((new Integer(m_commandResults)).intValue()) < 0) {
      throw new AWException("Alter failed: " + m_commandResultText);
    }
    return retValue;
  }
}
