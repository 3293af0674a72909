package oracle.AWXML;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Java Class to implement the Oracle AW XML lang. AggregationDefinition element.
 * This is a representation of an AW aggregation solve definition.
 */
public class AggregationDefinition extends SolveDefinition {
   // calculation specifications
   private Vector m_calculationSpecification = new Vector(0);
   private Vector m_solveDefDimRef = new Vector(0);
   //attributes
   private String m_aggIndex = AWNULL;
   private String m_cacheStore = AWNULL;
   private String m_cacheNa = AWNULL;
   private boolean m_isDefault = false;
   
   /** AggregationDefinition Constructor */
   public AggregationDefinition()
   {
   	super();
   }
   /** AggregationDefinition Constructor */
   public AggregationDefinition(BaseObject paramOwner)
   {
   	super(paramOwner);
   }
   /**
    * Indexing method
    * @return  Dimension ID or indexing method.
    * This attribute is written as AggIndex.
    */
    public String getAggIndex() { return m_aggIndex; }
    /**
     * Indexing method
     * @param paramAggIndex Dimension ID or indexing method.
     * This attribute is written as AggIndex.
     */
    public void setAggIndex(String paramAggIndex) { m_aggIndex = paramAggIndex; }
    /**
     * Cache store.
     * @return A cache store number.
     * This attribute is written as CacheStore.
     */
    public String getCacheStore() { return m_cacheStore; }
    /**
     * Cache store.
     * @param paramCacheStore A cache store number.
     * This attribute is written as CacheStore.
     */
    public void setCacheStore(String paramCacheStore) { m_cacheStore = paramCacheStore; }
    
    /**
     * CacheNa
     * @return Cache not available values.
     * This attribute is written as CacheNa.
     */
    public String getCacheNa() { return m_cacheNa; }
    /**
     * CacheNa
     * @param paramCacheNa Cache not available values.
     * This attribute is written as CacheNa.
     */
    public void setCacheNa(String paramCacheNa) { m_cacheNa = paramCacheNa; }           
	
	/** WriteToXML */
	public String WriteToXML()
	{
		String xml = null;
	    // write the element begin tag: "<ClassName" "TAB"
	    xml = TAB() + WriteElementStart("AggregationDefinition") ;
	    // include and defined attributes: " Name=\"Column1\""
		xml = xml + WriteAttributesToXML();			 
	    // s_Indent is shared static state, so children written here indent one level deeper. It is
	    // restored before the closing tag so that tag lines up with the opening one.
	    s_Indent++;
	    // write contents: child tags
	    String contentsXML = WriteContentsToXML();
	    s_Indent--;
	    // With no child content, the element is written self-closed.
	    if (contentsXML == null)
	       xml += s_EndElementTag + s_NEWLINE;
       else
	    {
	       xml += s_EndTag + s_NEWLINE;
	       xml += contentsXML;
	       xml += TAB() + WriteElementEndTag("AggregationDefinition") + s_NEWLINE;
	    }
	    return xml;
	}	

	/** WriteAttributesToXML */
	public String WriteAttributesToXML()
	{
		String xml = null;
		xml = super.WriteAttributesToXML();
		// check null for all attributes
		if (m_aggIndex != null)
		{
			// The result stays null until the first attribute is appended, so null means no
			// attributes. Only null values are skipped.
			if (xml == null)
				xml = WriteAsAttribute("AggIndex",m_aggIndex);
			else
				xml += WriteAsAttribute("AggIndex",m_aggIndex);
		}
		if (m_cacheStore != null)
		{
			if (xml == null)
				xml = WriteAsAttribute("CacheStore",m_cacheStore);
			else
				xml += WriteAsAttribute("CacheStore",m_cacheStore);
		}
		if (m_cacheNa != null)
		{
			if (xml == null)
				xml = WriteAsAttribute("CacheNa",m_cacheNa);
			else
				xml += WriteAsAttribute("CacheNa",m_cacheNa);
		}
		
	    return xml;
	}

	/** WriteContentsToXML */
	public String WriteContentsToXML()
	{
		String xml;		
		xml = super.WriteContentsToXML();
		// walk vector
		Iterator li = m_calculationSpecification.iterator();
		CalculationSpecification b; 
		while (li.hasNext())
		{
			b = (CalculationSpecification)li.next();
			if (xml == null)
			{
				// Each specification is wrapped in a CalculationSpecification element, with its
				// own element nested one level deeper.
				xml = TAB() + WriteElementStart("CalculationSpecification") + s_EndTag + s_NEWLINE;
				s_Indent++;
				xml += b.WriteToXML();
				s_Indent--;
				xml += TAB() + WriteElementEndTag("CalculationSpecification") + s_NEWLINE;
			}
			else
			{
				xml += TAB() + WriteElementStart("CalculationSpecification") + s_EndTag + s_NEWLINE;
				s_Indent++;
				xml += b.WriteToXML();
				s_Indent--;
				xml += TAB() + WriteElementEndTag("CalculationSpecification") + s_NEWLINE;
			}
		}
		// Dimension references are written after all calculation specifications and are not
		// wrapped. The result is null only when the superclass and both lists contribute nothing.
		li = m_solveDefDimRef.iterator();
		
		SolveDefDimRef sddr; 
		while (li.hasNext())
		{
			sddr = (SolveDefDimRef)li.next();
			if (xml == null)
			{
				xml = sddr.WriteToXML();
			}
			else
			{
				xml += sddr.WriteToXML();
			}
		}
		
	    return xml;
	}

	public Vector getCalculationSpecification()
	{
		// This returns the live list. Adding through it skips setOwner, and WriteToXML and Create
		// use whatever it holds.
		return m_calculationSpecification;
	}
    public void removeCalculationSpecification( CalculationSpecification value)
    {
        // Removal does not reset the removed object's owner.
        m_calculationSpecification.remove(value);
    }
    
	   /**
     * Adds a CalculationSpecification at the end of the list in the AggregationDefinition.
     *
     * @param   value   CalculationSpecification to add.
     */
    public void addCalculationSpecification(CalculationSpecification value)
    {
        m_calculationSpecification.add(value);
        value.setOwner(this);
    }
    /**
     * Adds a CalculationSpecification after a specified CalculationSpecification.
     * 
     * @param value
     *            CalculationSpecification value CalculationSpecification to add.
     * @param before
     *            CalculationSpecification location.
     */
    public void addCalculationSpecificationAfter(CalculationSpecification value, BaseObject before)
    {
        // The anchor must be a CalculationSpecification already in this list. Otherwise
        // AWException 900001 (wrong type) or 900000 (not found) is thrown, and value's owner is
        // left unchanged.
        if (before instanceof CalculationSpecification)
        {
            int index = m_calculationSpecification.indexOf(before);
            if (index > -1)
            {
                // Example: with [A,B,C] and anchor B at index 1, value goes to index 2, giving
                // [A,B,value,C].
                m_calculationSpecification.add(index + 1, value);
                value.setOwner(this);
            }
			else
				throw new oracle.AWXML.AWException("AWXML-ERR-NUM-900000",new Object[]{before.getId(), "CALCULATIONSPECIFICATIONS"});
        }
		else
			throw new oracle.AWXML.AWException("AWXML-ERR-NUM-900001",new Object[]{value.getId(), "CALCULATIONSPECIFICATION"});
    }
    /**
     * Adds a CalculationSpecification before a specified CalculationSpecification.
     * 
     * @param value
     *            CalculationSpecification value CalculationSpecification to add.
     * @param before
     *            CalculationSpecification location.
     */
    public void addCalculationSpecificationBefore(CalculationSpecification value, BaseObject before)
    {
        if (before instanceof CalculationSpecification)
        {
            int index = m_calculationSpecification.indexOf(before);
            if (index > -1)
            {
                // Inserting at the anchor's index pushes the anchor one place later.
                m_calculationSpecification.add(index, value);
                value.setOwner(this);
            }
			else
				throw new oracle.AWXML.AWException("AWXML-ERR-NUM-900000",new Object[]{before.getId(), "CALCULATIONSPECIFICATIONS"});
        }
		else
			throw new oracle.AWXML.AWException("AWXML-ERR-NUM-900001",new Object[]{value.getId(), "CALCULATIONSPECIFICATION"});
    }
    /** 
     * Adds a CalculationSpecification into the beginning of the list.
     */	
    public void addCalculationSpecificationFirst(CalculationSpecification value)
    {
    	m_calculationSpecification.add(0, value);
    	value.setOwner(this);
    }
    
    public void addSolveDefDimRef(SolveDefDimRef value)
    {
    	m_solveDefDimRef.add(value);
    	value.setOwner(this);
    }
    public void removeSolveDefDimRef(SolveDefDimRef value)
    {
    	m_solveDefDimRef.remove(value);
    }
    public Vector getSolveDefDimRefs()
    {
    	return m_solveDefDimRef;
    	}
    // Factory methods
    /**
     * Creates a new SolveDefDimRef for this Solve Definition.
     * <p>
     * This method adds the SolveDefDimRef to the end of the SolveDefDimRefs
     * collection in this Solve Definition.
     * </p>
     * 
     * @return The new, empty SolveDefDimRef.
     */
    public SolveDefDimRef createSolveDefDimRef()
    {	
    	// The new reference is owned by this definition and also points back to it as its solve
    	// definition.
    	SolveDefDimRef newValue = new SolveDefDimRef(this);
    	
        addSolveDefDimRef(newValue);
        newValue.setSolveDefinition(this);
        
    	return newValue;
    	
    }
    /**
     * Creates a new AggregationHierarchySpecification and adds it to the
     * CalculationSpecifications collection.
     */
    public AggregationHierarchySpecification createAggregationHierarchySpecification()
    {
    	AggregationHierarchySpecification newValue = new AggregationHierarchySpecification(this);
    	addCalculationSpecification(newValue);
    	// Name and order come from the list size after the append. For example, the third entry
    	// becomes "Relation3" with order 3. After a removal, a size-based name can repeat an
    	// existing one.
    	newValue.setName("Relation"+m_calculationSpecification.size());
    	newValue.setCalculationOrder(m_calculationSpecification.size());
    	
        return newValue;
    }
    /**
     * Creates a new AggregationHierarchySpecification and adds it after a
     * specified CalculationSpecification.
     */
    public AggregationHierarchySpecification createAggregationHierarchySpecificationAfter(CalculationSpecification after)
    {
    	AggregationHierarchySpecification newValue = new AggregationHierarchySpecification(this);
    	// The positional factories set neither name nor calculation order.
    	addCalculationSpecificationAfter(newValue,after);
        return newValue;
    }
    /**
     * Creates a new AggregationHierarchySpecification and adds it before a specified CalculationSpecificaiton.
     */
    public AggregationHierarchySpecification createAggregationHierarchySpecificationBefore(CalculationSpecification before)
    {
    	AggregationHierarchySpecification newValue = new AggregationHierarchySpecification(this);
    	addCalculationSpecificationBefore(newValue,before);
        return newValue;
    }
    /**
     * Creates a new AggregationHierarchySpecification and adds it into the
     * beginning of the list.
     */
    public AggregationHierarchySpecification createAggregationHierarchySpecificationFirst()
    {
    	AggregationHierarchySpecification newValue = new AggregationHierarchySpecification(this);
    	addCalculationSpecificationFirst(newValue);
        return newValue;
    }
    /**
     * Creates a new ModelRef and adds it to the end
     * of the CalculationSpecifications collection in this
     * Solve Definition.
     */
    public ModelRef createModelRef()
    {	
    	ModelRef newValue = new ModelRef(this);
    	addCalculationSpecification(newValue);
    	// Same size-based numbering as hierarchy specifications. A fourth entry becomes "Model4"
    	// with order 4.
    	newValue.setName("Model"+m_calculationSpecification.size());
    	newValue.setCalculationOrder(m_calculationSpecification.size());
    	
    	return newValue;
    }	
    /**
     * Creates a new ModelRef and adds it after a specified CalculationSpecification.
     */
    public ModelRef createModelRefAfter
    (CalculationSpecification after)
    {	
    	ModelRef newValue = new ModelRef(this);
    	addCalculationSpecificationAfter(newValue,after);
    	
    	return newValue;
    }	
    /**
     * Creates a new ModelRef and adds it before a specified CalculationSpecification.
     */
    public ModelRef createModelRefBefore
    (CalculationSpecification before)
    {	
    	ModelRef newValue = new ModelRef(this);
    	addCalculationSpecificationBefore(newValue,before);
    	
    	return newValue;
    }	
    /**
     * Creates a new ModelRef and adds it into the beginning of the list.
     */
    public ModelRef createModelRefFirst()
    {	
    	ModelRef newValue = new ModelRef(this);
    	addCalculationSpecificationFirst(newValue);
    	
    	return newValue;
    }
    
    /**
     * This overload sets m_isDefault from the argument, so this and every later Create sends
     * addToMasterLog TRUE only when isDefault was true.
     */
    protected String Create(AWConnection aw, boolean isDefault)
    {
		m_isDefault = isDefault;
		return Create(aw);
    }
    
	// create
	public String Create(AWConnection aw)
	{
		String retVal = "success";
		String aggIndex = m_aggIndex;
		// Create needs all three attributes non-null. Each starts as AWNULL, but a setter given
		// null makes this equals call throw NullPointerException. AWNULL is passed through
		// unquoted; any other value is quoted.
		if (!m_aggIndex.equals(AWNULL))
			aggIndex = quoteValue(m_aggIndex);
		String cacheStore = m_cacheStore;
		if (!m_cacheStore.equals(AWNULL))
			cacheStore = quoteValue(m_cacheStore);
		String cacheNa = m_cacheNa;
		if (!m_cacheNa.equals(AWNULL))
			cacheNa = quoteValue(m_cacheNa);

		String addToMasterLog = "FALSE";
		if (m_isDefault)
		{
			addToMasterLog = "TRUE";
		}
		// The argument order is fixed: id, short, long and plural names, AggIndex, CacheStore,
		// CacheNa, commit mode, then the master-log flag.
		String cmd = "call create_aggrdefinition(" + quoteValue(this.getId()) +
			"," +
			quoteValue(m_shortName) +
			"," + 
			quoteValue(m_longName) + 
			"," + 
			quoteValue(m_pluralName) + 
			"," +
			 aggIndex +
			"," + 
			 cacheStore + 
			"," + 
			cacheNa +
			"," + 
			AWConnection.CommitMode + 
			"," +
			addToMasterLog + 
			")";  
		aw.executeCommand(cmd);
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		// abort on failure
		if (new Integer(m_commandResults).intValue() < 0)
			throw new AWException("AWXML-ERR-NUM-110000",new Object[]{this.getId(), m_commandResultText});
		
		int sindex=1;
        // Children are created only after the definition exists. Calculation specifications go
        // first, in list order, then dimension references.
        Iterator li = m_calculationSpecification.iterator();
		CalculationSpecification cs; 
        while (li.hasNext()) {
			cs=(CalculationSpecification)li.next();
			// create the CalculationSpecification  
			cs.Create(aw);
        }                           
		
		li = m_solveDefDimRef.iterator();
		SolveDefDimRef sddr;
		while (li.hasNext()) {
			sddr=(SolveDefDimRef)li.next();
			// create the SolveDefDimRef  
			sddr.Create(aw);
        }  
		
		return retVal;
	}     
	
	// delete
	public String Delete(AWConnection aw)
	{
		// Only the definition itself is deleted here; the in-memory child lists are left as they
		// are.
		String cmd = "call delete_aggrdefinition(" + quoteValue(this.getId()) +
			"," + 
			AWConnection.CommitMode + 
			")";
		aw.executeCommand(cmd);
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		// abort on failure
		if (new Integer(m_commandResults).intValue() < 0)
			throw new AWException("AWXML-ERR-NUM-110001",new Object[]{this.getId(), m_commandResultText});
		return "success";
	}

	// read the current AWObjects from the AW correlating to this type of object into the
	// XML structure.
	public void readAWDefinitions( AWConnection aw, boolean verifyNames)
	{
		if ( !m_dataRead )
		{
			// The flag is set before reading so the catalog is read at most once per object. The
			// create methods append, so a second pass would duplicate children, and a read that
			// throws partway is not retried.
			m_dataRead = true;
			// find index method
			String curValue;
			String temp;
			// Narrowing both dimensions to one cell makes each getValue below return that property
			// for this definition. "NA" leaves the AWNULL default in place.
			aw.limitDimension(AW.s_solveDfnObj, "TO", this.getId()); 
			aw.limitDimension(AW.s_genericAggregationPropObj, "TO", "AGGINDEX");
			curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_genericAggregationCatalogObj);
			if (!curValue.equalsIgnoreCase("NA"))
			{
				this.setAggIndex(curValue);
			}
			// find cache store
			aw.limitDimension(AW.s_genericAggregationPropObj, "TO", "CACHE_STORE");
			curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_genericAggregationCatalogObj);
			if (!curValue.equalsIgnoreCase("NA"))
			{
				this.setCacheStore(curValue);
			}
			// find cache na
			aw.limitDimension(AW.s_genericAggregationPropObj, "TO", "CACHE_NA");
			curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_genericAggregationCatalogObj);
			if (!curValue.equalsIgnoreCase("NA"))
			{
				this.setCacheNa(curValue);
			}
			//special handling for Calcorder
			aw.executeCommand("LIMIT "+AW.getCurAW().getName()+"!"+AW.s_allDimsObj+" TO "+AW.getCurAW().getName()+"!"+AW.s_solveDfnCalculationOrderObj);
			Vector allDimsvals = aw.getDimensionValues(AW.s_allDimsObj);
			int curValIndex = 0;
			
			for (Iterator e = allDimsvals.iterator(); e.hasNext();)
			{
				curValue = (String)e.next(); 
				// Each dimension in calculation order becomes a SolveDefDimRef numbered from 1.
				// For example, three values give solve orders "1", "2" and "3".
				SolveDefDimRef dr = createSolveDefDimRef();
				
				// find the dimension by the logical part of its name
				dr.setDimension(AW.s_curAW.findDimension(getLogicalNamePart(curValue)));
				curValIndex++;
				dr.setCalcMemberSolveOrder(new Integer(curValIndex).toString());;
			}
			// process all objects in solve order
			aw.executeCommand("LIMIT "+AW.getCurAW().getName()+"!"+AW.s_allObjectsObj+" TO "+AW.getCurAW().getName()+"!"+AW.s_solveDfnSolveOrderObj);
			Vector allObjvals = aw.getDimensionValues(AW.s_allObjectsObj);
			curValIndex = 0;
			Iterator e = allObjvals.iterator();
			while (e.hasNext())
			{
				curValue = (String)e.next();
				// check if AwDim, if so limit define hier, otherwise model
				if (curValue.indexOf(".DIMENSION") > -1)
				{// AWDim
					// defineHierarchy
					aw.limitDimension(AW.s_allDimsObj, "TO", curValue);
					String dimValue = curValue;
					AggregationHierarchySpecification ah = createAggregationHierarchySpecification();
					curValIndex++;
					// This replaces the list-size order set by the factory with a count of
					// dimension entries only. ModelRef entries keep the list size as their order.
					ah.setCalculationOrder(curValIndex);
					
					// list of hier
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "HIER_LIST");	
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						// Each newline-separated token names a hierarchy: name part 1 gives the
						// dimension, and the logical part gives the hierarchy within it.
						StringTokenizer st = new StringTokenizer(curValue,"\n");
						while (st.hasMoreTokens())
						{
							temp = st.nextToken();
							String hierName = getLogicalNamePart(temp);
							String dimName = getNamePart(1,temp);
							ah.addHierarchy(AW.s_curAW.findDimension(dimName).FindHierarchy(hierName));
						}
					}
					else
					{
						// no hierarchy list: use the dimension itself
						ah.setDimension(AW.s_curAW.findDimension(ah.getLogicalNamePart(dimValue)));
					}
					// list of precompute
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "PRECOMPUTE_LIST");	
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						PreComputeClause pc = ah.createPreComputeClause();
						curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
						StringTokenizer st = new StringTokenizer(curValue,"\n");
						while (st.hasMoreTokens())
						{
							temp = st.nextToken();
							// get item type from string, expression follows
							String memberItemType = temp.substring(0,temp.indexOf(" "));
							// get everthing after
							String memberItem = temp.substring(temp.indexOf(" ") + 1);
							DimensionMemberExpression dme = pc.createDimensionMemberExpression();
							dme.setExpressionType(memberItemType);
							// A single member resolves to a level of the named dimension. A range
							// (containing ':') or ALL is stored as raw expression text.
							if ( (memberItem.indexOf(":") < 0) && !(memberItem.toUpperCase().equals("ALL"))) //if its not a range or all
							{
								String dimName = dme.getNamePart(1,memberItem);
								dme.setLevel(AW.s_curAW.findDimension(dimName).FindLevel(dme.getLogicalNamePart(memberItem)));
							}
							else
							{
								dme.setExpression(memberItem);
							}
						}
					}
					// operator list
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "OPERATOR");	
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						// A value containing ".ATTRIBUTE" refers to an attribute used as a
						// user-defined operator. If that attribute is not found, no operator is
						// added. Any other value is stored as a base opcode.
						if (curValue.indexOf(".ATTRIBUTE") > 0) //User defined
						{
							String dimName = getNamePart(1,curValue);
							Attribute ao = AW.s_curAW.findDimension(dimName).FindAttribute(getLogicalNamePart(curValue));
							if (ao != null)
							{
								UserDefinedOperator udo = ah.createUserDefinedOperator();
								udo.setRefObject(ao);
							}
						}
						else //base
						{
							BaseOperator bo = ah.createBaseOperator();
							bo.setOpcode(curValue);
						}	
					}
					// operator parameters
					ConfigurationParameters cp = ah.createConfigurationParameters();
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "DIVIDEBYZERO");
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						Parameter op = cp.createParameter();
						op.setKeyWord("DIVIDEBYZERO");
						op.setValue(curValue);
					}
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "DECIMALOVERFLOW");
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						Parameter op = cp.createParameter();
						op.setKeyWord("DECIMALOVERFLOW");
						op.setValue(curValue);
					}
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "NASKIP");
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						Parameter op = cp.createParameter();
						op.setKeyWord("NASKIP");
						op.setValue(curValue);
					}
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "WEIGHTBY");
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						Parameter op = cp.createParameter();
						op.setKeyWord("WEIGHTBY");
						op.setValue(curValue);
					}
					aw.limitDimension(AW.s_aggSolveDefPropObj, "TO", "WNAFILL");
					curValue =aw.getValue(AW.getCurAW().getName()+"!"+AW.s_aggSolveDefCatalogObj);
					if (!curValue.toUpperCase().equals("NA"))
					{
						Parameter op = cp.createParameter();
						op.setKeyWord("WNAFILL");
						op.setValue(curValue);
					}
				} //if AWDim
				else //if modelref
				{
					ModelRef mr = createModelRef();
					// set model!
					String dimName = this.getNamePart(1, curValue);
					String modName = this.getNamePart(2, curValue);
					Dimension d = AW.s_curAW.findDimension(dimName);
					Model mao = null;
					// Name part 1 is the dimension and part 2 the model, matched
					// case-insensitively. With no match, setModel receives null.
					for (Iterator i=d.getModels().iterator();i.hasNext();)
					{
						Model candidate = (Model)i.next();
						if (candidate.getName().equalsIgnoreCase(modName))
						{
							mao = candidate;
							break;
						}
					}
					mr.setModel(mao);
				}
			}             
		}
	}
	
	// Validate
	public boolean validateName(
		// the proposed new values name
		String name,
		// the proposed owning elements type 
		String owning
		)
	{
		boolean retVal = true;
		// if it exists anywhere in the collection
		// where the new value is to go return false
		Iterator li = null;
		// Only "CALCULATIONSPECIFICATION" (any case) is supported. For any other owning type li
		// stays null and hasNext throws NullPointerException.
		if (owning.toUpperCase().equals("CALCULATIONSPECIFICATION"))
			li = m_calculationSpecification.iterator();
		BaseObject cn = null; 
		while (li.hasNext()) {
			cn=(BaseObject)li.next();
			// Names are compared case-insensitively, so "Relation1" and "RELATION1" collide.
			if (cn.getName().equalsIgnoreCase(name))
			{
				retVal = false;
				break;
			}
		}
		return retVal;
	}
	/**
	 * Validate that only one CalculationSpecification exists that reference a given dimension
	 */
	public boolean validateDimension(Dimension dim)
	{ // false if one exists
		boolean retVal = true;
		Iterator li = null;
		
		li = this.m_calculationSpecification.iterator();
		
		CalculationSpecification cs = null; 
		while (li.hasNext()) {
			cs=(CalculationSpecification)li.next();
			if (cs instanceof AggregationHierarchySpecification)
			{
				// Dimensions are compared by identity. Only hierarchy specifications count, so
				// model references never make this return false.
				if (dim == ((AggregationHierarchySpecification)cs).getDimension())
				{
					retVal = false;
					break;
				}
			}
		}
		return retVal;
	}      	
}
