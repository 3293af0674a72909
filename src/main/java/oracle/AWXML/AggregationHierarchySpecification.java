/*
 * Models one aggregation step of an aggregation definition: the step covers either a dimension or
 * a list of that dimension's hierarchies, and may carry a precompute clause. setHierarchy,
 * addHierarchy and setDimension keep the shared state consistent by rejecting any hierarchy owned
 * by a dimension other than the stored one. WriteToXML calls WriteContentsToXML to serialize the
 * object as XML with ID references to its hierarchies or dimension. Create, CreateFirst,
 * CreateAfter and CreateBefore build a `call create_aggrdefinition_comp(...)` command, using the
 * inherited m_operator and m_aggregationArgument and staging precompute expressions first through
 * SET_LONG_ARG calls. Delete removes the step and detaches it from its owner.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * The AggregationHierarchySpecification class represents an Analytic Workspace
 * object that can be exported and imported in XML to identify a hierarchy as a
 * consolidation hierarchy.
 */
public class AggregationHierarchySpecification extends Aggregation
{

    /*
     * The list of hierarchies specified.
     */
    private Vector m_Hierarchy = new Vector(0);
    
    /*
     * The self relation name.
     */
    private String m_selfRelationName;
    
    /*
     * The Dimension specified.
     */
    private Dimension m_Dimension;
    
    /*
     * The PreComputeClause specified.
     */
    private PreComputeClause m_preComputeClause;

    /** 
     *AggregationHierarchySpecification constructor initializes object
     */
    protected AggregationHierarchySpecification()
    {
    }

    /** 
     * This constructor creates an object with owner specified by the argument.
     * @param owner the object that owns the instance where this element 
     *												 creates an element instance
     */
    public AggregationHierarchySpecification(BaseObject owner)
    {
        // setDimension and Delete cast the inherited m_owner to AggregationDefinition whenever it
        // is non-null, so an owner of another type makes those calls fail with a
        // ClassCastException.
        super(owner);
    }
    
    /** 
     * This method creates the preComputeClause object.
     * @return    The new preComputeClause object
     */
    public PreComputeClause createPreComputeClause()
    {
        // Any clause held before is replaced rather than merged. The new clause is built with this
        // object as its owner, so it needs no setOwner call, unlike setPreComputeClause.
        PreComputeClause tmpPreComputeClause = new PreComputeClause(this);
        m_preComputeClause = tmpPreComputeClause;
        return tmpPreComputeClause; 
    }
    
    /** 
     * This method returns the preComputeClause object.
     * @return    The preComputeClause object
     */
    public PreComputeClause getPreComputeClause()
    {
       return m_preComputeClause;
    }

    /** 
     * This method sets the preComputeClause object.
     * @param    preComputeClause the clause to set
     */
    public void setPreComputeClause(PreComputeClause preComputeClause)
    {
        // The argument must be non-null, because its owner is set to this object right after it is
        // stored.
        m_preComputeClause = preComputeClause;
        preComputeClause.setOwner(this);
    }
    
    /** 
     * This method writes an XML representation of the calculation
     * specification and nested objects as a string.
     * @return    String containing an XML representation of calculation 
     *			  specifications
     */
    public String WriteToXML()
    {
        String sHierarchySpecXML = null;

        // The opening tag is left unclosed here so that the attributes can be appended inside it
        // before the tag is terminated below.
        sHierarchySpecXML = TAB() + WriteElementStart("AggregationHierarchySpecification");

        sHierarchySpecXML = sHierarchySpecXML + WriteAttributesToXML();

        // s_Indent is raised only around the call that produces nested contents, so the opening
        // and closing tags of this element are both written at the outer level.
        s_Indent++;
        String contents = WriteContentsToXML();
        s_Indent--;

        // A null from WriteContentsToXML means nothing nested was written, so the element is
        // closed in place with s_EndElementTag instead of getting a separate end tag.
        if (contents == null)
            sHierarchySpecXML = sHierarchySpecXML + s_EndElementTag + s_NEWLINE;
        else
        {
            sHierarchySpecXML = sHierarchySpecXML + s_EndTag + s_NEWLINE + contents;

            sHierarchySpecXML = sHierarchySpecXML + TAB() +
                                WriteElementEndTag("AggregationHierarchySpecification") + s_NEWLINE;
        }

        return sHierarchySpecXML;
    }

    /** 
     * This method writes an XML representation of the attributes of the
     * calculation specification as a string.
     * @return    String attribute
     */
    public String WriteAttributesToXML()
    {
        return super.WriteAttributesToXML();
    }

    /** 
     * This method writes an XML representation of the contents of the calculation
     * specification as a string.
     * @return    String contents of the calculation specification
     */
    public String WriteContentsToXML()
    {
        // The result starts with whatever the base class writes, and null stands for "nothing
        // yet". Each later piece either starts the string or is appended to it, so the method
        // returns null only when the base class, the hierarchy or dimension references, and the
        // precompute clause all contribute nothing.
        String sContentsXML = super.WriteContentsToXML();
        
        // Hierarchy references take precedence: the Dimension reference is written only when the
        // hierarchy list is empty, even if m_Dimension is set. Each hierarchy becomes its own
        // "Hierarchy" ID reference in list order, so a hierarchy added twice is referenced twice.
        if(m_Hierarchy.size()>0){
                Iterator e = m_Hierarchy.iterator();
                while(e.hasNext()){
                   Hierarchy hierarchy = (Hierarchy)e.next();   
                   // Null is tested on every pass because the base class may have returned null
                   // and the first reference must then start the string.
                   if (sContentsXML == null)
                      sContentsXML = WriteAsIDRef("Hierarchy",hierarchy);
                   else
                   sContentsXML += WriteAsIDRef("Hierarchy",hierarchy);
                }   // while
         }   // if hierarchy
         else{
               // An empty hierarchy list with no dimension adds nothing here.
               if(m_Dimension != null){
                 if (sContentsXML == null)
                      sContentsXML = WriteAsIDRef("Dimension",m_Dimension);
                   else
                   sContentsXML += WriteAsIDRef("Dimension",m_Dimension);
               }  // if m_Dimension
          }  // else hierarchy
          
         // The precompute clause is always written last, after the hierarchy or dimension
         // references, and nests its own XML.
         if(m_preComputeClause != null){
            if (sContentsXML == null)
                 sContentsXML = m_preComputeClause.WriteToXML();
            else
               sContentsXML += m_preComputeClause.WriteToXML();
         }   // if end

        return sContentsXML;
    }

    /** 
     * This method adds the specified Hierarchy to the existing list of hierarchies
     * @param hs Hierarchy changes to this
     */
    public void setHierarchy(Hierarchy hs)
    {
    	// A hierarchy is rejected with AWXML-ERR-NUM-900002 only when a dimension is already
    	// stored and the hierarchy has a different non-null owner. A hierarchy with no owner is
    	// accepted without any check.
    	if(m_Dimension != null && 
          hs.getOwner()!=null  && hs.getOwner() != m_Dimension)
    		throw new AWException("AWXML-ERR-NUM-900002",
                new Object[] {m_Dimension.getId(),hs.getId()});
		// Vector.add keeps duplicates, so adding the same hierarchy twice lists it twice.
		m_Hierarchy.add(hs);
	
		// The first added hierarchy that has an owner fixes m_Dimension to that owner, cast to
		// Dimension. Every later hierarchy is then checked against it. For example, adding H1
		// owned by D1 sets D1, and then adding H2 owned by D2 throws.
		if(m_Dimension == null && hs.getOwner()!=null)
    	    m_Dimension = (Dimension) hs.getOwner();
        return;
    }

    /** 
     * This method add the specified Hierarchy to the existing list of hierarchies
     * @param hs Hierarchy changes to this
     */
    public void addHierarchy(Hierarchy hs)
    {
    	// Applies the same owner check, the same append and the same adoption of the first owner
    	// as setHierarchy, so the two calls behave identically.
    	if(m_Dimension != null && 
          hs.getOwner()!=null  && hs.getOwner() != m_Dimension)
    		throw new AWException("AWXML-ERR-NUM-900002",
                new Object[] {m_Dimension.getId(),hs.getId()});
		m_Hierarchy.add(hs);
	
		if(m_Dimension == null && hs.getOwner()!=null)
    	    m_Dimension = (Dimension) hs.getOwner();
        return;
    }
    
    /** 
     * This method removes the specified Hierarchy from the existing list of hierarchies
     * @param hs Hierarchy changes to this
     */
    public void removeHierarchy(Hierarchy hs)
    {
		// Vector.remove drops only the first equal entry and does nothing if the hierarchy is
		// absent. m_Dimension is left as it is even when the list becomes empty.
		m_Hierarchy.remove(hs);
	}
    
    /** 
     * This method sets the specified Dimension.
     * @param dim Dimension changes to this
     */
    public void setDimension(Dimension dim)
    {
    	// The owning AggregationDefinition is asked to validate the dimension only when the
    	// dimension actually changes and an owner exists. Re-setting the current dimension skips
    	// this check, and so does a step with no owner.
    	if(dim != m_Dimension &&
          m_owner != null && !((AggregationDefinition)m_owner).validateDimension(dim) )
    		throw new AWException("AWXML-ERR-NUM-110002",
                new Object[] {m_owner.getId(),dim.getId()});
                
        // Every listed hierarchy that has an owner must be owned by the new dimension. Hierarchies
        // with a null owner are not checked.
        Iterator e = m_Hierarchy.iterator();
        while(e.hasNext()){
            Hierarchy hs = (Hierarchy)e.next();
            if(hs.getOwner() != null && dim!= hs.getOwner() )
               throw new AWException("AWXML-ERR-NUM-900002",
                    new Object[] {hs.getId(),dim.getId()});
        }        
        
	    // The field is assigned only after both checks pass, so a rejected dimension leaves the
	    // object unchanged.
	    m_Dimension = dim;
        return;
    }
    
    /** 
     * This method returns the hierarchies specified
     * @return Vector of hierarchies
     */
    public Vector getHierarchy()
    {
        // Returns the live Vector itself, so additions made through it bypass the owner checks in
        // addHierarchy.
        return m_Hierarchy;
    }
    
    /** 
     * This method returns the dimension specified
     * @return Dimension object
     */
    public Dimension getDimension()
    {
        return m_Dimension;
    }
    
    /** 
     * This method returns the self relation name.
     * @return    String value of self relation name
     */
    private String getSelfRelationName()
    {
        return m_selfRelationName;
    }
    
    /** 
     * This method sets the self relation name.
     * @param value setting SelfRelationName to value
     */
    private void setSelfRelationName(String value)
    {
        m_selfRelationName = value;
    }
    
    /** 
     * This method creates AggregationHierarchySpecification
     * in the Analytic Workspace.
     * @param        conn the connection object to the Analytic Workspace
     * @return       the success/fail status
     */
    public String Create(AWConnection conn)
    {
        // Checks are run before any command is sent, so a failed check leaves the workspace
        // untouched.
        String commandStatus = "success";
        
        // The error means hierarchies are listed but none of them supplied an owner, because the
        // first owned hierarchy would have set m_Dimension.
        if(m_Hierarchy.size()>0 && m_Dimension == null)
            throw new AWException("AWXML-ERR-NUM-110008",
                  new Object[] {this.getId()});
    	
    	// Each precompute expression that names a level must belong to the same dimension as this
    	// step. That means m_Dimension, and also the owner of every listed hierarchy that has one.
    	if(m_preComputeClause != null){
            Iterator e = m_preComputeClause.getDimensionMemberExpressions().iterator();
            while(e.hasNext()){
                 DimensionMemberExpression dimMemExpr = (DimensionMemberExpression)e.next();
                 // Expressions without a level are skipped by both ownership checks.
                 if(dimMemExpr.getLevel() == null) continue;
                 // The check against m_Dimension is run before the per-hierarchy check.
                 if(m_Dimension!= null && dimMemExpr.getLevel().getOwner() != null 
                    && m_Dimension != dimMemExpr.getLevel().getOwner())
                    throw new AWException("AWXML-ERR-NUM-900002",
	                       new Object[] {m_Dimension.getId(),dimMemExpr.getLevel().getId()});
                // Only a hierarchy and a level that both have owners are compared. A mismatch
                // throws AWXML-ERR-NUM-900002 with the hierarchy id and the level id.
                Iterator f = m_Hierarchy.iterator();
                while(f.hasNext()){
                     Hierarchy hs = (Hierarchy)f.next();
                     if(hs.getOwner()!=null && dimMemExpr.getLevel().getOwner()!=null 
                         && hs.getOwner() != dimMemExpr.getLevel().getOwner())
                         throw new AWException("AWXML-ERR-NUM-900002",
                               new Object[] {hs.getId(),dimMemExpr.getLevel().getId()});
                  }  // while hs   
            } // while dimMemExpr
         } // if 
        String pargs = AWNULL;
        Iterator e = m_Hierarchy.iterator();
        // The target is named from parts 1 and 2 of this object's id, as returned by getNamePart,
        // joined by dots and followed by ".AGGREGATIONDEFINITION", then quoted. CreateFirst,
        // CreateAfter, CreateBefore and Delete build the same name.
        String name = quoteValue(getNamePart(1,getId()) + "." + getNamePart(2,getId()) + "." + "AGGREGATIONDEFINITION");        
        String dim  = AWNULL;
        String hierarchies = AWNULL;
        // With hierarchies listed, the dimension argument comes from the owner of the last
        // hierarchy in the list, and the hierarchy ids are collected. With none listed,
        // m_Dimension's id is used, and the hierarchies argument stays AWNULL.
        if(m_Hierarchy.size()>0){
        while(e.hasNext()){
            Hierarchy hs = (Hierarchy)e.next();
            dim = quoteValue(hs.getOwner().getId());
            // AWNULL works as an "empty" marker. The first id replaces it, and later ids are
            // joined by the two-character sequence backslash-n. For example, ids H1 and H2 give
            // H1\nH2, which is quoted once after the loop.
            if(hierarchies.equalsIgnoreCase(AWNULL) )
                hierarchies = hs.getId();
            else
                hierarchies = hierarchies + "\\n" + hs.getId();  
        }   // while
        if(!hierarchies.equalsIgnoreCase(AWNULL))
          hierarchies = quoteValue(hierarchies);
        }  // if
        else
         dim = quoteValue(m_Dimension.getId());
        // create the precompute clause if it contains any argument
        pargs = AWNULL;
        // The precompute expressions go to the connection before the main command. First NA is
        // sent with index 1, then each expression value with the same index. pargs then refers to
        // them through the literal "AW$XML_ARG:1", which also ends in index 1.
        if(m_preComputeClause != null){
           conn.executeCommand("call SET_LONG_ARG(NA,1)");
           m_listResults = conn.getResults();
           m_commandResults = m_listResults[0];
           m_commandResultText = m_listResults[1];
           // Every command result is read as an array. Element 0 is parsed as an integer, and a
           // negative value raises AWXML-ERR-NUM-110003 carrying element 1's text. A non-numeric
           // status would throw NumberFormatException instead.
           if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           // pargs is set even when no expression has text, so a clause with no usable expressions
           // still sends the marker.
           pargs = "AW$XML_ARG:1";
           e = m_preComputeClause.getDimensionMemberExpressions().iterator();
           while(e.hasNext()){
              DimensionMemberExpression dme = (DimensionMemberExpression)e.next();
              // An expression with null text is skipped and sends no SET_LONG_ARG call.
              if(dme.getExpressionText() == null) continue;
              String value = quoteValue(dme.getExpressionText());
              conn.executeCommand("call SET_LONG_ARG(" + value + ",1)");
              m_listResults = conn.getResults();
              m_commandResults = m_listResults[0];
              m_commandResultText = m_listResults[1];
              if(new Integer(m_commandResults).intValue() < 0)
                throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           }
           // The marker is quoted before it is placed into the create command.
           if(pargs != null)
              pargs = quoteValue(pargs);
    	}  // if precompute   
        // Both operator kinds contribute their quoted opcode. Any operator that is not a
        // UserDefinedOperator is cast to BaseOperator.
        String operatorName = AWNULL;
        if(m_operator != null)
        {
            if(m_operator instanceof UserDefinedOperator)
                 operatorName = quoteValue(((UserDefinedOperator)m_operator).getOpcode());
            else
                operatorName = quoteValue(((BaseOperator)m_operator).getOpcode());
        }
        String divideByZero = AWNULL;
        String decimalOverflow = AWNULL;
        String naskip    = AWNULL;
        String weightBy  = AWNULL;
        String wnafill   = AWNULL;
        // The five optional settings start as AWNULL and are filled only from a
        // ConfigurationParameters argument.
        if(m_aggregationArgument != null)
        {
            // For a UserDefinedArgument none of the five settings is assigned, so all stay AWNULL
            // in the command.
            if(m_aggregationArgument instanceof UserDefinedArgument)
            {
                UserDefinedArgument argument
                                = ((UserDefinedArgument)m_aggregationArgument);
            }
            else
            {
                Vector parameters = ((ConfigurationParameters)m_aggregationArgument).getParameters();
                e = parameters.iterator();
                while(e.hasNext())
                {
                    Parameter parameter = (Parameter)e.next();
                    // Keywords are matched exactly and case-sensitively, and unknown keywords are
                    // ignored. If a keyword appears twice, the later parameter's value wins.
                    if(parameter.getKeyWord().equals("DIVIDEBYZERO"))
                        divideByZero = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("DECIMALOVERFLOW"))
                        decimalOverflow = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("NASKIP"))
                        naskip = quoteValue(parameter.getValue());    
                    if(parameter.getKeyWord().equals("WEIGHTBY"))
                        weightBy = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("WNAFILL"))
                        wnafill = quoteValue(parameter.getValue());
                }   // while
            }   // if non-user defined  
        }   // if    
        // The arguments run in this order: definition name, dimension, position 'LAST', AWNULL for
        // the relative object, 'SOLVE', hierarchies, precompute marker, operator, the five
        // settings in a fixed order, and AWConnection.CommitMode.
        conn.executeCommand("call create_aggrdefinition_comp(" + name + "," 
                                   + dim + ",'LAST'," + AWNULL + ",'SOLVE'," + hierarchies + "," + pargs + "," + operatorName + ","
                                    + divideByZero + "," + decimalOverflow + "," + naskip + "," + weightBy + "," + wnafill + "," 
                                    + AWConnection.CommitMode  + ")");
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        // This check runs only after the command has been executed, so the expressions staged
        // above were already sent even if creation fails.
        if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
                
        return commandStatus;
    }
    
     /** 
     * This method creates the First precompute clause attached to the AggregatonDefinition
     * of the current HierarchySpecification
     * in the Analytic Workspace.
     * @param        conn the connection object to the Analytic Workspace
     * @return       the success/fail status
     */
    public String CreateFirst(AWConnection conn)
    {
        // Unlike Create, this runs none of the ownership checks and passes position 'FIRST'.
        String commandStatus = "success";
        
    	String pargs = AWNULL;
        Iterator e;   // for while loop
        String name = quoteValue(getNamePart(1,getId()) + "." + getNamePart(2,getId()) + "." + "AGGREGATIONDEFINITION");        
        String dim  = AWNULL;
        String hierarchies = AWNULL;
        // A stored dimension is preferred. When one is set, the hierarchy list is not read and the
        // hierarchies argument stays AWNULL. Otherwise the dimension comes from the last
        // hierarchy's owner, and the ids are joined with backslash-n as in Create.
        if(m_Dimension != null)
         dim = quoteValue(m_Dimension.getId());
        else {
            e = m_Hierarchy.iterator();
            while(e.hasNext()){
                Hierarchy hs = (Hierarchy)e.next();
                dim = quoteValue(hs.getOwner().getId());
                if(hierarchies.equalsIgnoreCase(AWNULL) )
                    hierarchies = hs.getId();
                else
                    hierarchies = hierarchies + "\\n" + hs.getId();  
            }   // while
            if(!hierarchies.equalsIgnoreCase(AWNULL))
              hierarchies = quoteValue(hierarchies);
        }  // else
        // create the precompute clause if it contains any argument
        pargs = AWNULL;
        // Stages the precompute expressions exactly as Create does, with NA first, then each
        // non-null expression text, all with index 1.
        if(m_preComputeClause != null){
           conn.executeCommand("call SET_LONG_ARG(NA,1)");
           m_listResults = conn.getResults();
           m_commandResults = m_listResults[0];
           m_commandResultText = m_listResults[1];
           if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           pargs = "AW$XML_ARG:1";
           e = m_preComputeClause.getDimensionMemberExpressions().iterator();
           while(e.hasNext()){
              DimensionMemberExpression dme = (DimensionMemberExpression)e.next();
              if(dme.getExpressionText() == null) continue;
              String value = quoteValue(dme.getExpressionText());
              conn.executeCommand("call SET_LONG_ARG(" + value + ",1)");
              m_listResults = conn.getResults();
              m_commandResults = m_listResults[0];
              m_commandResultText = m_listResults[1];
              if(new Integer(m_commandResults).intValue() < 0)
                throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           }
           if(pargs != null)
              pargs = quoteValue(pargs);
    	}  // if precompute   
        String operatorName = AWNULL;
        if(m_operator != null)
        {
            if(m_operator instanceof UserDefinedOperator)
                 operatorName = quoteValue(((UserDefinedOperator)m_operator).getOpcode());
            else
                operatorName = quoteValue(((BaseOperator)m_operator).getOpcode());
        }
        String divideByZero = AWNULL;
        String decimalOverflow = AWNULL;
        String naskip    = AWNULL;
        String weightBy  = AWNULL;
        String wnafill   = AWNULL;
        if(m_aggregationArgument != null)
        {
            if(m_aggregationArgument instanceof UserDefinedArgument)
            {
                UserDefinedArgument argument
                                = ((UserDefinedArgument)m_aggregationArgument);
            }
            else
            {
                Vector parameters = ((ConfigurationParameters)m_aggregationArgument).getParameters();
                e = parameters.iterator();
                while(e.hasNext())
                {
                    Parameter parameter = (Parameter)e.next();
                    if(parameter.getKeyWord().equals("DIVIDEBYZERO"))
                        divideByZero = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("DECIMALOVERFLOW"))
                        decimalOverflow = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("NASKIP"))
                        naskip = quoteValue(parameter.getValue());    
                    if(parameter.getKeyWord().equals("WEIGHTBY"))
                        weightBy = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("WNAFILL"))
                        wnafill = quoteValue(parameter.getValue());
                }   // while
            }   // if non-user defined  
        }   // if    
        // Same argument order as in Create, except the position is 'FIRST' and the relative object
        // is AWNULL.
        conn.executeCommand("call create_aggrdefinition_comp(" + name + "," 
                                   + dim + ",'FIRST'," + AWNULL + ",'SOLVE'," + hierarchies + "," + pargs + "," + operatorName + ","
                                    + divideByZero + "," + decimalOverflow + "," + naskip + "," + weightBy + "," + wnafill + "," 
                                    + AWConnection.CommitMode  + ")");
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
                
        return commandStatus;
    }

    /** 
     * This method creates the After precompute clause attached to the AggregatonDefinition
     * of the current HierarchySpecification
     * in the Analytic Workspace.
     * @param conn the connection object to the Analytic Workspace
	 * @param obj represents the object we are computing after 
     * @return       the success/fail status
     */
    public String CreateAfter(AWConnection conn, BaseObject obj)
    {
        // Builds the same arguments as CreateFirst, but places the step after obj, whose quoted id
        // fills the relative-object slot.
        String commandStatus = "success";
        
        String pargs = AWNULL;
        Iterator e;   // for while loop
        String name = quoteValue(getNamePart(1,getId()) + "." + getNamePart(2,getId()) + "." + "AGGREGATIONDEFINITION");        
        String dim  = AWNULL;
        String hierarchies = AWNULL;
        // As in CreateFirst, a stored dimension suppresses the hierarchy list, and the ids are
        // read only when m_Dimension is null.
        if(m_Dimension != null)
         dim = quoteValue(m_Dimension.getId());
        else {
            e = m_Hierarchy.iterator();
            while(e.hasNext()){
                Hierarchy hs = (Hierarchy)e.next();
                dim = quoteValue(hs.getOwner().getId());
                if(hierarchies.equalsIgnoreCase(AWNULL) )
                    hierarchies = hs.getId();
                else
                    hierarchies = hierarchies + "\\n" + hs.getId();  
            }   // while
            if(!hierarchies.equalsIgnoreCase(AWNULL))
              hierarchies = quoteValue(hierarchies);
        }  // else
        // create the precompute clause if it contains any argument
        pargs = AWNULL;
        // Precompute staging matches Create, so the SET_LONG_ARG calls are sent before the
        // positioned create command.
        if(m_preComputeClause != null){
           conn.executeCommand("call SET_LONG_ARG(NA,1)");
           m_listResults = conn.getResults();
           m_commandResults = m_listResults[0];
           m_commandResultText = m_listResults[1];
           if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           pargs = "AW$XML_ARG:1";
           e = m_preComputeClause.getDimensionMemberExpressions().iterator();
           while(e.hasNext()){
              DimensionMemberExpression dme = (DimensionMemberExpression)e.next();
              if(dme.getExpressionText() == null) continue;
              String value = quoteValue(dme.getExpressionText());
              conn.executeCommand("call SET_LONG_ARG(" + value + ",1)");
              m_listResults = conn.getResults();
              m_commandResults = m_listResults[0];
              m_commandResultText = m_listResults[1];
              if(new Integer(m_commandResults).intValue() < 0)
                throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           }
           if(pargs != null)
              pargs = quoteValue(pargs);
    	}  // if precompute   
        String operatorName = AWNULL;
        if(m_operator != null)
        {
            if(m_operator instanceof UserDefinedOperator)
                 operatorName = quoteValue(((UserDefinedOperator)m_operator).getOpcode());
            else
                operatorName = quoteValue(((BaseOperator)m_operator).getOpcode());
        }
        String divideByZero = AWNULL;
        String decimalOverflow = AWNULL;
        String naskip    = AWNULL;
        String weightBy  = AWNULL;
        String wnafill   = AWNULL;
        if(m_aggregationArgument != null)
        {
            if(m_aggregationArgument instanceof UserDefinedArgument)
            {
                UserDefinedArgument argument
                                = ((UserDefinedArgument)m_aggregationArgument);
            }
            else
            {
                Vector parameters = ((ConfigurationParameters)m_aggregationArgument).getParameters();
                e = parameters.iterator();
                while(e.hasNext())
                {
                    Parameter parameter = (Parameter)e.next();
                    if(parameter.getKeyWord().equals("DIVIDEBYZERO"))
                        divideByZero = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("DECIMALOVERFLOW"))
                        decimalOverflow = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("NASKIP"))
                        naskip = quoteValue(parameter.getValue());    
                    if(parameter.getKeyWord().equals("WEIGHTBY"))
                        weightBy = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("WNAFILL"))
                        wnafill = quoteValue(parameter.getValue());
                }   // while
            }   // if non-user defined  
        }   // if    
        // Passes position 'AFTER' with obj's quoted id. obj must be non-null, because its id is
        // read while the command string is built.
        conn.executeCommand("call create_aggrdefinition_comp(" + name + "," 
                                   + dim + ",'AFTER'," + quoteValue(obj.getId()) + ",'SOLVE'," + hierarchies + "," + pargs + "," + operatorName + ","
                                    + divideByZero + "," + decimalOverflow + "," + naskip + "," + weightBy + "," + wnafill + "," 
                                    + AWConnection.CommitMode  + ")");
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
                
        return commandStatus;
    }

   /** 
     * This method creates the Before precompute clause attached to the AggregatonDefinition
     * of the current HierarchySpecification
     * in the Analytic Workspace.
     * @param conn the connection object to the Analytic Workspace
     * @param before the BaseObject to precompute before
     * @return       the success/fail status
     */
    public String CreateBefore(AWConnection conn, BaseObject before)
    {
        // Builds the same arguments as CreateAfter, but positions the step before the given
        // object.
        String commandStatus = "success";
        
        String pargs = AWNULL;
        Iterator e;   // for while loop
        String name = quoteValue(getNamePart(1,getId()) + "." + getNamePart(2,getId()) + "." + "AGGREGATIONDEFINITION");        
        String dim  = AWNULL;
        String hierarchies = AWNULL;
        // Dimension and hierarchy arguments are chosen as in CreateFirst and CreateAfter.
        if(m_Dimension != null)
         dim = quoteValue(m_Dimension.getId());
        else {
            e = m_Hierarchy.iterator();
            while(e.hasNext()){
                Hierarchy hs = (Hierarchy)e.next();
                dim = quoteValue(hs.getOwner().getId());
                if(hierarchies.equalsIgnoreCase(AWNULL) )
                    hierarchies = hs.getId();
                else
                    hierarchies = hierarchies + "\\n" + hs.getId();  
            }   // while
            if(!hierarchies.equalsIgnoreCase(AWNULL))
              hierarchies = quoteValue(hierarchies);
        }  // else
        // create the precompute clause if it contains any argument
        pargs = AWNULL;
        // Precompute expressions are staged with index 1 before the create command, as in the
        // other create methods.
        if(m_preComputeClause != null){
           conn.executeCommand("call SET_LONG_ARG(NA,1)");
           m_listResults = conn.getResults();
           m_commandResults = m_listResults[0];
           m_commandResultText = m_listResults[1];
           if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           pargs = "AW$XML_ARG:1";
           e = m_preComputeClause.getDimensionMemberExpressions().iterator();
           while(e.hasNext()){
              DimensionMemberExpression dme = (DimensionMemberExpression)e.next();
              if(dme.getExpressionText() == null) continue;
              String value = quoteValue(dme.getExpressionText());
              conn.executeCommand("call SET_LONG_ARG(" + value + ",1)");
              m_listResults = conn.getResults();
              m_commandResults = m_listResults[0];
              m_commandResultText = m_listResults[1];
              if(new Integer(m_commandResults).intValue() < 0)
                throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           }
           if(pargs != null)
              pargs = quoteValue(pargs);
    	}  // if precompute   
        String operatorName = AWNULL;
        if(m_operator != null)
        {
            if(m_operator instanceof UserDefinedOperator)
                 operatorName = quoteValue(((UserDefinedOperator)m_operator).getOpcode());
            else
                operatorName = quoteValue(((BaseOperator)m_operator).getOpcode());
        }
        String divideByZero = AWNULL;
        String decimalOverflow = AWNULL;
        String naskip    = AWNULL;
        String weightBy  = AWNULL;
        String wnafill   = AWNULL;
        if(m_aggregationArgument != null)
        {
            if(m_aggregationArgument instanceof UserDefinedArgument)
            {
                UserDefinedArgument argument
                                = ((UserDefinedArgument)m_aggregationArgument);
            }
            else
            {
                Vector parameters = ((ConfigurationParameters)m_aggregationArgument).getParameters();
                e = parameters.iterator();
                while(e.hasNext())
                {
                    Parameter parameter = (Parameter)e.next();
                    if(parameter.getKeyWord().equals("DIVIDEBYZERO"))
                        divideByZero = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("DECIMALOVERFLOW"))
                        decimalOverflow = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("NASKIP"))
                        naskip = quoteValue(parameter.getValue());    
                    if(parameter.getKeyWord().equals("WEIGHTBY"))
                        weightBy = quoteValue(parameter.getValue());
                    if(parameter.getKeyWord().equals("WNAFILL"))
                        wnafill = quoteValue(parameter.getValue());
                }   // while
            }   // if non-user defined  
        }   // if   
        
        //before  
        conn.executeCommand("call create_aggrdefinition_comp(" + name + "," 
                                   + dim + ",'BEFORE'," + quoteValue(before.getId()) + ",'SOLVE'," + hierarchies + "," + pargs + "," + operatorName + ","
                                    + divideByZero + "," + decimalOverflow + "," + naskip + "," + weightBy + "," + wnafill + "," 
                                    + AWConnection.CommitMode  + ")");
        // The create command above used position 'BEFORE' and the quoted id of before. Its status
        // is checked here like every other command.
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110003",
                           new Object[] {this.getId(),m_commandResultText});
           
        return commandStatus;
    }       
    /** 
     * This method deletes AggregationHierarchySpecification
     * in the Analytic Workspace.
     * @param conn the connection object to the Analytic Workspace
     * @return the success/fail status
     */
    public String Delete(AWConnection conn)
    {
        // Deleting needs only the definition name and a dimension. Hierarchies and the precompute
        // clause are not sent.
        String commandStatus = "success";
        
        String name = quoteValue(getNamePart(1,getId()) + "." + getNamePart(2,getId()) + "." + "AGGREGATIONDEFINITION"); 
        String dim  = AWNULL;
        // m_Dimension is preferred. Otherwise the owner of the last listed hierarchy is used, and
        // with neither available the dimension argument stays AWNULL.
        if(m_Dimension != null)
         dim = quoteValue(m_Dimension.getId());
        else {
           Iterator e = m_Hierarchy.iterator();
           while(e.hasNext()){
             Hierarchy hs = (Hierarchy)e.next();
             dim = quoteValue(hs.getOwner().getId());
           }  // while
        }   // else
        // The 'SOLVE' argument matches the one used by the create methods. A negative status
        // raises AWXML-ERR-NUM-110004 rather than the 110003 used for creation.
        conn.executeCommand("call delete_aggrdefinition_comp(" 
                                   + name + "," + dim + ",'SOLVE'," 
                                   + AWConnection.CommitMode  + ")");
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0)
              throw new AWException("AWXML-ERR-NUM-110004",
                           new Object[] {this.getId(),m_commandResultText});
        
        // The step is detached from its owning AggregationDefinition only after the workspace
        // delete succeeds, because a failure has already thrown above.
        if(m_owner != null)
            ((AggregationDefinition)m_owner).removeCalculationSpecification
                                                            ((CalculationSpecification)this);
        return commandStatus;
    }
}
