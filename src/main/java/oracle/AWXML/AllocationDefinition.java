/*
 * Models an allocation solve definition as an ordered list of Allocation children plus three
 * string settings (source value, child lock, dead lock), and moves it between in-memory objects,
 * XML text and an analytic workspace reached through AWConnection. Children enter through the add
 * methods, and each add method sets the child's owner to this definition. List order drives the
 * XML output order, the order in which children are created in the workspace, and the default
 * names given to new hierarchy specifications. XML writing shares the static s_Indent counter,
 * raising it while nested text is produced and lowering it again afterwards. readAWDefinitions
 * fills the object from the workspace once, narrowing workspace dimensions with limitDimension
 * before each getValue, so each limit must come before the read it scopes.
 */
package oracle.AWXML;

import java.util.Vector;

/**
 * A SolveDefinition whose extra state is the allocation list and the three lock and source
 * settings, all written as attributes or nested elements by the XML methods below.
 */
public class AllocationDefinition extends SolveDefinition
{
  /**
   * Ordered children; an element's index decides where it appears in the XML and when Create runs
   * for it, so inserts must go through the add methods to keep ownership set.
   */
  protected Vector m_allocations = new Vector(0);
  /**
   * Defaults stand until a setter or readAWDefinitions replaces them; readAWDefinitions keeps the
   * default when the workspace holds NA.
   */
  protected String m_sourceVal = "CURRENT";
  protected String m_deadLock = "SKIP";
  protected String m_childLock = "DETECT";

  public AllocationDefinition()
  {
  }
  /**
   * Passes the owning object up to SolveDefinition; the no-argument form leaves ownership to
   * whatever the superclass does by default.
   */
  public AllocationDefinition(BaseObject inObject)
  {
    super(inObject);
  }

  public String getSourceVal()
  {
    return m_sourceVal;
  }
  public void setSourceVal(String inSourceVal)
  {
    m_sourceVal = inSourceVal;
  }

  public String getDeadLock()
  {
    return m_deadLock;
  }
  public void setDeadLock(String inDeadLock)
  {
    m_deadLock = inDeadLock;
  }

  public String getChildLock()
  {
    return m_childLock;
  }
  public void setChildLock(String inChildLock)
  {
    m_childLock = inChildLock;
  }

  /**
   * Emits a self-closing element when there are no contents, otherwise an open tag, the nested
   * contents and a matching close tag, each line prefixed by TAB() at the current indent.
   */
  public String WriteToXML()
  {
    String document = null;

    document = TAB() + WriteElementStart("AllocationDefinition");

    document += WriteAttributesToXML();

    // Contents are built one level deeper than the element itself; the decrement must follow so
    // the closing tag and later siblings return to this element's indent.
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    // WriteContentsToXML returns null, not an empty string, when neither the superclass nor any
    // allocation produced text, which is what selects the self-closing form.
    if (contents == null)
    {
      document += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      document += s_EndTag + s_NEWLINE;
      document += contents;
      document += TAB() + WriteElementEndTag("AllocationDefinition") + s_NEWLINE;
    }

    return document;
  }

  /**
   * Appends SourceVal, ChildLock and DeadLock after the superclass attributes, in that order,
   * skipping any setting that has been set to null.
   */
  public String WriteAttributesToXML()
  {
    String attributes = super.WriteAttributesToXML();

    // The null check on attributes is needed because Java string concatenation onto a null
    // reference would put the text "null" at the front of the result.
    if (m_sourceVal != null)
    {
      if (attributes == null)
      {
        attributes = WriteAsAttribute("SourceVal",m_sourceVal);
      }
      else
      {
        attributes += WriteAsAttribute("SourceVal",m_sourceVal);
      }
    }

    if (m_childLock != null)
    {
      if (attributes == null)
      {
        attributes = WriteAsAttribute("ChildLock",m_childLock);
      }
      else
      {
        attributes += WriteAsAttribute("ChildLock",m_childLock);
      }
    }

    if (m_deadLock != null)
    {
      if (attributes == null)
      {
        attributes = WriteAsAttribute("DeadLock",m_deadLock);
      }
      else
      {
        attributes += WriteAsAttribute("DeadLock",m_deadLock);
      }
    }

    return attributes;
  }

  /**
   * Starts from the superclass contents and appends one Allocation wrapper element per child, in
   * list order; with no superclass text and an empty list the result stays null.
   */
  public String WriteContentsToXML()
  {
    String document = null;

    document = super.WriteContentsToXML();

    for (Allocation allocation : (Vector<Allocation>)m_allocations)
    {
      // Both branches write the same wrapper; the first assigns so the null start value does not
      // turn into a literal "null" prefix, and later ones append.
      if (document == null)
      {
        // Each child is written one indent level inside its wrapper, and s_Indent is restored
        // before the closing tag so the wrapper's open and close tags line up.
        document = TAB() + WriteElementStart("Allocation") + s_EndTag + s_NEWLINE; s_Indent++;
        document += allocation.WriteToXML();
        s_Indent--; document += TAB() + WriteElementEndTag("Allocation") + s_NEWLINE;
      }
      else
      {
        document += TAB() + WriteElementStart("Allocation") + s_EndTag + s_NEWLINE; s_Indent++;
        document += allocation.WriteToXML();
        s_Indent--; document += TAB() + WriteElementEndTag("Allocation") + s_NEWLINE;
      }
    }

    return document;
  }

  /**
   * Appends at the end of the list and makes this definition the child's owner.
   */
  public void addAllocation(Allocation inAllocation)
  {
    m_allocations.add(inAllocation);
    inAllocation.setOwner(this);
  }
  /**
   * Inserts directly after the anchor, found by Vector.indexOf, so the first equal element is used
   * when duplicates exist. Example: list [A, B], anchor A, the new child lands at index 1, giving
   * [A, new, B].
   */
  public void addAllocationAfter(Allocation inAllocation, BaseObject inAnchor)
  {
    if (inAnchor instanceof Allocation)
    {
      // An anchor that is an Allocation but not in this list raises AWException, leaving the list
      // and the new child's owner unchanged.
      int index = m_allocations.indexOf(inAnchor);
      if (index > -1)
      {
        m_allocations.add(index + 1, inAllocation );
        inAllocation.setOwner(this);
      }
      else
      {
        throw new AWException("AWXML-ERR-NUM-900000", new Object[] {inAnchor.getId(), "ALLOCATIONSPECIFICATIONS"});
      }
    }
    else
    {
      // A non-Allocation anchor, including null, takes this branch; the message arguments use the
      // new child's id rather than the anchor's.
      throw new AWException("AWXML-ERR-NUM-900001", new Object[] {inAllocation.getId(), "ALLOCATION"});
    }
  }
  /**
   * Same checks and exceptions as addAllocationAfter, but the new child takes the anchor's index,
   * pushing the anchor and everything after it one place later.
   */
  public void addAllocationBefore(Allocation inAllocation, BaseObject inAnchor)
  {
    if (inAnchor instanceof Allocation)
    {
      int index = m_allocations.indexOf(inAnchor);
      if (index > -1)
      {
        m_allocations.add(index, inAllocation );
        inAllocation.setOwner(this);
      }
      else
      {
        throw new AWException("AWXML-ERR-NUM-900000", new Object[] {inAnchor.getId(), "ALLOCATIONSPECIFICATIONS"});
      }
    }
    else
    {
      throw new AWException("AWXML-ERR-NUM-900001", new Object[] {inAllocation.getId(), "ALLOCATION"});
    }
  }
  /**
   * Inserts at index 0 with no anchor check, so it works on an empty list too.
   */
  public void addAllocationFirst(Allocation inAllocation)
  {
    m_allocations.add(0, inAllocation );
    inAllocation.setOwner(this);
  }
  /**
   * Vector.remove drops only the first element equal to the argument and does nothing if none
   * matches; the child's owner field is not touched here.
   */
  public void removeAllocation(Allocation inAllocation)
  {
    m_allocations.remove(inAllocation);
  }

  /**
   * Returns the live internal Vector, so callers that add to it directly skip the setOwner step
   * the add methods perform.
   */
  public Vector getAllocations()
  {
    return m_allocations;
  }

  /**
   * Name and calculation order come from the list size after the append. Example: with two
   * children already present, the new specification becomes "Relation3" with calculation order 3.
   */
  public AllocationHierarchySpecification createAllocateHierarchySpecification()
  {
    AllocationHierarchySpecification allocateHierarchySpec = new AllocationHierarchySpecification(this);
    this.addAllocation(allocateHierarchySpec);
    // The name is set after the add because the size must already include the new child; setting
    // it first would give "Relation2" in the example above.
    allocateHierarchySpec.setName("Relation" + m_allocations.size());
    allocateHierarchySpec.setCalculationOrder(m_allocations.size());
    
    return allocateHierarchySpec;
  }
  /**
   * If the anchor check fails, AWException is thrown before naming, and the new specification is
   * not in the list.
   */
  public AllocationHierarchySpecification createAllocateHierarchySpecificationAfter(Allocation inAllocation)
  {
    AllocationHierarchySpecification allocateHierarchySpec = new AllocationHierarchySpecification(this);
    this.addAllocationAfter(allocateHierarchySpec, inAllocation);
    allocateHierarchySpec.setName("Relation" + m_allocations.size());
    allocateHierarchySpec.setCalculationOrder(m_allocations.size());
    return allocateHierarchySpec;
  }
  public AllocationHierarchySpecification createAllocateHierarchySpecificationBefore(Allocation inAllocation)
  {
    AllocationHierarchySpecification allocateHierarchySpec = new AllocationHierarchySpecification(this);
    this.addAllocationBefore(allocateHierarchySpec, inAllocation);
    allocateHierarchySpec.setName("Relation" + m_allocations.size());
    allocateHierarchySpec.setCalculationOrder(m_allocations.size());
    return allocateHierarchySpec;
  }
  /**
   * The name still follows the list size, not the position. Example: inserting first into a list
   * of two gives index 0 but the name "Relation3" and calculation order 3.
   */
  public AllocationHierarchySpecification createAllocateHierarchySpecificationFirst()
  {
    AllocationHierarchySpecification allocateHierarchySpec = new AllocationHierarchySpecification(this);
    this.addAllocationFirst(allocateHierarchySpec);
    allocateHierarchySpec.setName("Relation" + m_allocations.size());
    allocateHierarchySpec.setCalculationOrder(m_allocations.size());
    return allocateHierarchySpec;
  }

  /**
   * Creates the definition in the workspace with one procedure call carrying id, short, long and
   * plural names, child lock, dead lock, source value and the commit mode, then creates each
   * child; a failure throws AWException instead of returning a status.
   */
  public String Create(AWConnection inConnection)
  {
    String retVal = "success";
    String[] listResults;

    inConnection.executeCommand("call create_allocdefinition("
        + quoteValue(this.getId()) + ","
        + quoteValue(m_shortName) + ","
        + quoteValue(m_longName) + ","
        + quoteValue(m_pluralName) + ","
        + quoteValue(this.getChildLock()) + ","
        + quoteValue(this.getDeadLock()) + ","
        + quoteValue(this.getSourceVal()) + ","
                         + AWConnection.CommitMode + ")");
    // getResults is read as a two-element array: index 0 a numeric status string and index 1 its
    // message text; both are kept in fields for later inspection.
    m_listResults = inConnection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];

    // Any negative status is an error; a status string that does not parse as an integer throws
    // NumberFormatException from the Integer constructor.
    if (new Integer(m_commandResults).intValue() < 0)
    {
      throw new AWException("AWXML-ERR-NUM-120000", new Object[] {this.getId(), m_commandResultText});
    }

    listResults = null;

    int i = 1;
    // Children are created only after the parent call succeeded, and in list order, so a failure
    // part-way leaves earlier children created and later ones not.
    for (Allocation allocation : (Vector<Allocation>)m_allocations)
    {
      allocation.Create(inConnection);
    }
    
    return retVal;
    
  }
  /**
   * Removes the definition with a single procedure call and the same status handling as Create; no
   * child Delete is called here.
   */
  public String Delete(AWConnection inConnection)
  {
    String retVal = "success";

    inConnection.executeCommand("call delete_allocdefinition("
                                + quoteValue(this.getId()) + ","
                                + AWConnection.CommitMode + ")");
    m_listResults = inConnection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if (new Integer(m_commandResults).intValue() < 0)
    {
      throw new AWException("AWXML-ERR-NUM-120001", new Object[] {this.getId(), m_commandResultText});
    }

    return retVal;
  }

    /**
     * Rebuilds settings and hierarchy specifications from workspace catalogs; nothing in the
     * method reads inDeep.
     */
    public void readAWDefinitions(AWConnection inConnection, 
                                  boolean inDeep)
    {
      String updateID;
      
      // The flag is set before any reads, so a second call, or one made while this read is in
      // progress, returns at once without duplicating children.
      if (!m_dataRead)
      {
        
        m_dataRead = true;

        // Scopes the solve definition dimension to this id so each following catalog read returns
        // this definition's value; every property read then narrows the property dimension to one
        // name.
        inConnection.limitDimension(AW.s_solveDfnObj, "TO", this.getId());

        inConnection.limitDimension(AW.s_genericAllocationPropObj, "TO", "CHILDLOCK");
        String value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_genericAllocationCatalogObj);
        // The workspace reports a missing value as NA, compared case-insensitively, and the field
        // keeps its default or earlier value in that case.
        if (!value.equalsIgnoreCase("NA"))
        {
          this.setChildLock(value);
        }
        
        inConnection.limitDimension(AW.s_genericAllocationPropObj, "TO", "DEADLOCK");
        value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_genericAllocationCatalogObj);
        if (!value.equalsIgnoreCase("NA"))
        {
          this.setDeadLock(value);
        }
        
        inConnection.limitDimension(AW.s_genericAllocationPropObj, "TO", "SOURCEVAL");
        value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_genericAllocationCatalogObj);
        if (!value.equalsIgnoreCase("NA"))
        {
          this.setSourceVal(value);
        }
        
        // Restricts the combined dimensions list to those named in the solve order object, so the
        // loop below visits only dimensions used by this definition, in the order they are
        // returned.
        inConnection.executeCommand("LIMIT " + AW.getCurAW().getName()+ 
                                    "!" + AW.s_allDimsObj + " TO " + AW.getCurAW().getName()+ 
                                    "!" + AW.s_solveDfnSolveOrderObj);
        AllocationHierarchySpecification allocateHierarchySpec;
        Dimension dimension;

        Vector dimensions = inConnection.getDimensionValues(AW.s_allDimsObj);
        // Each pass limits the combined dimension to one value and builds one hierarchy
        // specification for it; because createAllocateHierarchySpecification appends, the first
        // value read becomes "Relation1" only if the list was empty at the start.
        for (String dimValue : (Vector<String>)dimensions)
        {
          inConnection.limitDimension(AW.s_allDimsObj, "TO", dimValue);
          allocateHierarchySpec = createAllocateHierarchySpecification();
          // The dimension value is reduced to its logical name part before lookup in the current
          // workspace; the found Dimension is also used to resolve the target hierarchy below.
          dimension = AW.s_curAW.findDimension(getLogicalNamePart(dimValue));
          allocateHierarchySpec.setDimension(dimension);
          
          // TARGET_LIST holds a hierarchy reference that is reduced to its logical name part and
          // looked up on the dimension found above.
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "TARGET_LIST");
          value = inConnection.getValue(AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            updateID = dimension.getLogicalNamePart(value);
            allocateHierarchySpec.setHierarchy(dimension.FindHierarchy(updateID));
          }
          
          // OPERATOR, NAOPERATOR and REMOPERATOR map to fields of the specification; the keyword
          // properties that follow become parameters instead.
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "OPERATOR");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            allocateHierarchySpec.createAllocationOperator().setOpcode(value);
          }
          
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "NAOPERATOR");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            allocateHierarchySpec.setNaOperator(value);
            
          }
          
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "REMOPERATOR");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            allocateHierarchySpec.setRemOperator(value);
          }
          
          Parameter parameter;
          AllocationArgument allocationArgument;

          // Each keyword property from FLOOR to DIM_VSET follows one pattern: when not NA, a
          // Parameter with that keyword and the read value is added to the specification's single
          // AllocationArgument.
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "FLOOR");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            // The argument object is created lazily on the first non-NA keyword and reused after
            // that. Example: FLOOR and MAX both set gives one argument with two parameters, while
            // all NA gives no argument at all.
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("FLOOR");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "CEILING");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("CEILING");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "MIN");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("MIN");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "MAX");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("MAX");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "NAHANDLE");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }

            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("NAHANDLE");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "ADD_ASSIGN");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("ADD_ASSIGN");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "PROTECT_LIST");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("PROTECT_LIST");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "READWRITE_WRITE");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("READWRITE_WRITE");
            parameter.setValue(value);
          }

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "WEIGHTBY");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("WEIGHTBY");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "ADD_MULTIPLY");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("ADD_MULTIPLY");
            parameter.setValue(value);
          }
          

          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "WNAFILL");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("WNAFILL");
            parameter.setValue(value);
          }

          // DIM_VSET is the last keyword read; after it the loop moves to the next dimension
          // value, whose limit replaces this one.
          inConnection.limitDimension(AW.s_allocSolveDefPropObj, "TO", "DIM_VSET");
          value = inConnection.getValue(AW.getCurAW().getName()+ "!" + AW.s_allocSolveDefCatalogObj);
          if (!value.toUpperCase().equals("NA"))
          {
            if (allocateHierarchySpec.getAllocationArguments() == null)
            {
              allocationArgument = allocateHierarchySpec.createAllocationArgument();
            }
            else
            {
              allocationArgument = allocateHierarchySpec.getAllocationArguments();
            }
            parameter = allocationArgument.createParameter();
            parameter.setKeyWord("DIM_VSET");
            parameter.setValue(value);
          }        

        }
        
      }
    }
    
    /**
     * Returns false when any hierarchy specification already refers to the given Dimension and
     * true otherwise, including for an empty list or a null argument that no specification
     * matches.
     */
    public boolean validateDimension(Dimension inD)
    {
      boolean retVal = true;
      
      for (Allocation spec : (Vector<Allocation>)m_allocations)
      {
        if (spec instanceof AllocationHierarchySpecification)
        {
          // Comparison is by reference, so a different Dimension object describing the same
          // dimension does not count as a match; other Allocation kinds are ignored.
          if (inD == ((AllocationHierarchySpecification)spec).getDimension())
          {
            retVal = false;
            break;
          }
        }
      }
      return retVal;
    }
}
