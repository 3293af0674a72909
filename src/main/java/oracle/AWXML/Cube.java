package oracle.AWXML;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.express.idl.util.XMLWriter;

public class Cube extends AWObject implements ExtendedXMLWriter
{
	private Vector m_dimensions = new Vector(0);
	private Vector m_measures = new Vector(0);
        /**
         * Holds both DerivedMeasure and OlapMeasure objects. The XML writers and Create pick the
         * type by instanceof and skip anything else.
         */
        private Vector m_derivedMeasures = new Vector(0);
        private Vector m_solveDefinitions = new Vector(0);
	private AggregationDefinition  m_defaultAggregation;
        private Hierarchy m_partitionHierarchy;
        private Level m_partitionLevel;
        /**
         * Defaults to false, so a cube that never sets it is created with a LOCAL index. It is
         * unboxed in Create and Alter, so it must not be null there.
         */
        private Boolean m_useGlobalIndex = new Boolean(false);
        /**
         * setSparseType accepts only STANDARD or COMPRESSED, compared case-insensitively and
         * stored as given.
         */
        private String m_sparseType = new String("STANDARD");
        private String m_defaultDatatype = null;
        /**
         * setAutoSolve accepts only YES or NO. Create and Alter send AUTO_SOLVE for YES and NO
         * otherwise.
         */
        private String m_autoSolve = new String("YES");
        private boolean m_persisted = false;

	/** Class constructor
	 */
	public Cube()
	{
                m_schema = "AW$DEFAULT";
	}

	public Cube(BaseObject parent)
	{
		super(parent);
                m_schema = "AW$DEFAULT";
	}

        /**
         * Returns the uppercased id, or when none is set, the uppercased name plus the uppercased
         * simple class name. For a Cube named sales this gives "SALES.CUBE".
         */
        public String getId()
        {
            if (m_id !=null)
            
               return m_id.toUpperCase();
            else
            {
                String ClassName = getClass().getName();
                String Disp = ClassName.substring(ClassName.lastIndexOf('.')+1).toUpperCase();          
               
                return m_name.toUpperCase() + "." + Disp.toUpperCase(); 
            }    
        }
        
        /**
         * Only the uppercased name, without the class suffix that getId adds.
         */
        public String getParentId()
        {
            
            return m_name.toUpperCase();            
        }

         public void setDefaultAggregationDefinition(AggregationDefinition c)
        {
            m_defaultAggregation = c;
        }
        public AggregationDefinition getDefaultAggregationDefinition()
        {
            return m_defaultAggregation;
        }
        
        public String getDefaultDataType()
	{
		return m_defaultDatatype;
	}
	
	public void setDefaultDataType(String type)
	{
		m_defaultDatatype = type;
	}
	
	/**
	 * Sets/Gets the AutoSolve indicator
	 * @param autoSolve The autoSolve to set.
	 */
	public void setAutoSolve(String autoSolve) {
                // A null value throws NullPointerException here, before the range check. Accepted
                // values are stored as given, in their original case.
                if (!autoSolve.equalsIgnoreCase("YES") && !autoSolve.equalsIgnoreCase("NO"))
                    throw new AWException("AWXML-ERR-NUM-900003");
		this.m_autoSolve = autoSolve;
	}

	public String getAutoSolve() {
		return m_autoSolve;
	}
	
	/** Dump the XML for the Cube to a string
	 * @returns Cube XML as a Java String
	 */
	/**    
	   * Dump the Cube object to XML
	   * @return XML element definition for the Cube as a string
	   */
	  public String WriteToXML()
	  {
	    String XMLText = null;
	    XMLText = TAB() + WriteElementStart("Cube");
	    XMLText = XMLText + WriteAttributesToXML();   
	    // s_Indent is a shared counter, so it is restored right after the contents are rendered.
	    // TAB() below then indents the end tag at the element's own level.
	    s_Indent++;
	    String SubElements = WriteContentsToXML();
	    s_Indent--;
	    // No contents gives a self-closing element; otherwise the start tag is closed and an
	    // explicit end tag follows the contents.
	    if (SubElements == null)
	      XMLText = XMLText + s_EndElementTag + s_NEWLINE;
	    else
	    {
	      XMLText = XMLText + s_EndTag + s_NEWLINE;
	      XMLText = XMLText + SubElements; 
	      XMLText = XMLText + TAB() + WriteElementEndTag("Cube") + s_NEWLINE;
	    }
	    return XMLText;
	  }

	  /**
	   * Dump the Cube object to XML
	   * @param buf Buffer to hold XML element output
	   */
	  public void WriteToXML(StringBuffer buf)
	  {    
	    buf.append(TAB());
	    buf.append(WriteElementStart("Cube"));
	    buf.append(WriteAttributesToXML());
	    // This test must name every collection and reference that WriteContentsToXML(StringBuffer)
	    // writes. One left out would have its children dropped whenever all the listed ones are
	    // empty. m_attributes and m_sourceMapGroup come from the superclass.
	    if (m_attributes.isEmpty() && m_sourceMapGroup.isEmpty() &&
	        m_solveDefinitions.isEmpty() && m_defaultAggregation == null &&
	        m_dimensions.isEmpty() && m_measures.isEmpty() && m_derivedMeasures.isEmpty() &&
	        m_partitionHierarchy == null && m_partitionLevel == null)
	    {
	      buf.append(s_EndElementTag);
	      buf.append(s_NEWLINE);
	    }
	    else
	    {
	      buf.append(s_EndTag);
	      buf.append(s_NEWLINE);
	      s_Indent++;
	      WriteContentsToXML(buf);
	      s_Indent--;       
	      buf.append(TAB());
	      buf.append(WriteElementEndTag("Cube"));
	      buf.append(s_NEWLINE);    
	    }    
	  }

	  /**
	   * Dump the Cube to a XMLWriter object
	   * @param xmlwriter XMLWriter to hold XML element output
	   */
	  public void WriteToXML(XMLWriter xmlwriter)
	  {
	    xmlwriter.append(TAB());
	    xmlwriter.append(WriteElementStart("Cube"));
	    xmlwriter.append(WriteAttributesToXML());
	    // Same emptiness test as the StringBuffer writer; the two must list the same members.
	    if (m_attributes.isEmpty() && m_sourceMapGroup.isEmpty() &&
	        m_solveDefinitions.isEmpty() && m_defaultAggregation == null &&
	        m_dimensions.isEmpty() && m_measures.isEmpty() && m_derivedMeasures.isEmpty() &&
	        m_partitionHierarchy == null && m_partitionLevel == null)
	    {
	      xmlwriter.append(s_EndElementTag);
	      xmlwriter.append(s_NEWLINE);
	    }
	    else
	    {
	      xmlwriter.append(s_EndTag);
	      xmlwriter.append(s_NEWLINE);
	      s_Indent++;
	      WriteContentsToXML(xmlwriter);
	      s_Indent--;       
	      xmlwriter.append(TAB());
	      xmlwriter.append(WriteElementEndTag("Cube"));
	      xmlwriter.append(s_NEWLINE);    
	    }    
	  }


	  /** Dump the XML Attributes for the Cube to a string
	   * @returns Cube Attributes in XML as a Java String
	   */
        public String WriteAttributesToXML()
        {
                String XML = null;
                // Attributes follow the superclass ones in the order UseGlobalIndex, SparseType,
                // DefaultDataType, AutoSolve, and each null field is left out. XML stays null
                // until one attribute is written, so null here means no attributes.
                XML = super.WriteAttributesToXML();
                 if (m_useGlobalIndex!= null)
                    if (XML == null)
                        XML = WriteAsAttribute("UseGlobalIndex", m_useGlobalIndex.toString());
                    else
                        XML += WriteAsAttribute("UseGlobalIndex", m_useGlobalIndex.toString());
                 
                if (m_sparseType != null)
                    if (XML == null)
                        XML = WriteAsAttribute("SparseType", m_sparseType);
                    else
                        XML += WriteAsAttribute("SparseType", m_sparseType);
               
                if (m_defaultDatatype != null)
                    if (XML == null)
                        XML = WriteAsAttribute("DefaultDataType", m_defaultDatatype);
                    else
                        XML += WriteAsAttribute("DefaultDataType", m_defaultDatatype);
               
                if (m_autoSolve != null)
                    if (XML == null)
                        XML = WriteAsAttribute("AutoSolve", m_autoSolve);
                    else
                        XML += WriteAsAttribute("AutoSolve", m_autoSolve);
               
                return XML;
            
        } // WriteAttributes
        

        /** Dump the XML SubElements for the Cube to a string
	 * @returns Cube SubElements XML as a Java String
	 */
        public String WriteContentsToXML()
        {
               
                String XMLText = null;
                // Child order is superclass elements, solve definitions, default aggregation
                // reference, dimension references, measures, derived and OLAP measures, partition
                // hierarchy, partition level. The StringBuffer and XMLWriter content writers
                // follow the same order and must be kept matching.
                XMLText = super.WriteContentsToXML();  // Dump Parent Class data elements.  

                Iterator i = m_solveDefinitions.iterator();
                while (i.hasNext())
                {
                   SolveDefinition solveDef = (SolveDefinition)i.next();
                   if (XMLText == null)
                   {
                       // Each solve definition is wrapped in its own SolveDefinition element, with
                       // its body one indent level deeper.
                       XMLText = TAB() + WriteElementStart("SolveDefinition") + s_EndTag + s_NEWLINE;
                       s_Indent++;
                       XMLText = XMLText + solveDef.WriteToXML(); 
                       s_Indent--;              
                       XMLText = XMLText + TAB() + WriteElementEndTag("SolveDefinition") + s_NEWLINE;
                   }
                   else
                   {
                       XMLText = XMLText + TAB() + WriteElementStart("SolveDefinition") + s_EndTag + s_NEWLINE;
                       s_Indent++;
                       XMLText = XMLText + solveDef.WriteToXML();
                       s_Indent--;             
                       XMLText = XMLText + TAB() + WriteElementEndTag("SolveDefinition") + s_NEWLINE; 
                   }
                }
                if( m_defaultAggregation != null)
                        if (XMLText == null)
                            XMLText = WriteAsIDRef("DefaultAggregationDefinition", m_defaultAggregation);
                        else
                            XMLText += WriteAsIDRef("DefaultAggregationDefinition", m_defaultAggregation);
               
                i = m_dimensions.iterator();
                while (i.hasNext())
                {
                   CubeDimRef cDimRef = (CubeDimRef)i.next();
                   if (XMLText == null)
                        XMLText = cDimRef.WriteToXML();
                   else
                        XMLText = XMLText + cDimRef.WriteToXML();   
                }
                i = m_measures.iterator();
                while (i.hasNext())
                {
                   Measure measure = (Measure)i.next();
                   if (XMLText == null)
                        XMLText = measure.WriteToXML();
                   else
                        XMLText = XMLText + measure.WriteToXML();   
                }

                // Entries that are neither DerivedMeasure nor OlapMeasure are skipped.
                i = m_derivedMeasures.iterator();
                while (i.hasNext())
                {
                   BaseObject obj = (BaseObject)i.next();
                   if (obj instanceof DerivedMeasure)
                   {
                        DerivedMeasure DerMeas = (DerivedMeasure)obj;
                        if (XMLText == null)
                            XMLText = DerMeas.WriteToXML();
                        else
                            XMLText = XMLText + DerMeas.WriteToXML();   
                   }
                   else if (obj instanceof OlapMeasure)
                   {
                        OlapMeasure DerMeas = (OlapMeasure)obj;
                        if (XMLText == null)
                            XMLText = DerMeas.WriteToXML();
                        else
                            XMLText = XMLText + DerMeas.WriteToXML();   
                   }
                }
              
                if (m_partitionHierarchy != null)
                    if (XMLText == null)
                            XMLText = WriteAsIDRef("PartitionHierarchy", m_partitionHierarchy);
                    else
                            XMLText += WriteAsIDRef("PartitionHierarchy", m_partitionHierarchy);
               
                if (m_partitionLevel != null)
                    if (XMLText == null)
                            XMLText = WriteAsIDRef("PartitionLevel", m_partitionLevel);
                    else
                            XMLText += WriteAsIDRef("PartitionLevel", m_partitionLevel);
		// Null when nothing at all was written, which WriteToXML() turns into a self-closing
		// element.
		return XMLText;
            
        }

	  /** Dump the XML SubElements Contents for the Cube into a StringBuffer
	 */
        public void WriteContentsToXML(StringBuffer sb)
        {
                String parentXML = super.WriteContentsToXML();  // Dump Parent Class data elements.
                if (parentXML != null)
                    sb.append(parentXML);

                Iterator i = m_solveDefinitions.iterator();
                while (i.hasNext())
                {
                   SolveDefinition solveDef = (SolveDefinition)i.next();
                   sb.append(TAB() + WriteElementStart("SolveDefinition") + s_EndTag + s_NEWLINE);
                   s_Indent++;
                   sb.append(solveDef.WriteToXML()); 
                   s_Indent--;              
                   sb.append(TAB() + WriteElementEndTag("SolveDefinition") + s_NEWLINE);  
                }
                if( m_defaultAggregation != null)
                        sb.append(WriteAsIDRef("DefaultAggregationDefinition", m_defaultAggregation));

                i = m_dimensions.iterator();
                while (i.hasNext())
                {
                   CubeDimRef cDimRef = (CubeDimRef)i.next();
                   sb.append(cDimRef.WriteToXML());        
                }

                i = m_measures.iterator();
                while (i.hasNext())
                {
                   Measure measure = (Measure)i.next();
                   sb.append(measure.WriteToXML());
                }
                i = m_derivedMeasures.iterator();
                while (i.hasNext())
                {
                   BaseObject obj = (BaseObject)i.next();
                   if (obj instanceof DerivedMeasure)
                   {
                        DerivedMeasure DerMeas = (DerivedMeasure)obj;
                        sb.append(DerMeas.WriteToXML());
                   }
                   else if (obj instanceof OlapMeasure)
                   {
                        OlapMeasure DerMeas = (OlapMeasure)obj;
                        sb.append(DerMeas.WriteToXML());
                   }
                }

                if( m_partitionHierarchy != null)
                        sb.append(WriteAsIDRef("PartitionHierarchy", m_partitionHierarchy));

                if( m_partitionLevel != null)
                        sb.append(WriteAsIDRef("PartitionLevel", m_partitionLevel));
            
        }
        
	  /** Dump the XML SubElements Contents for the Cube object into a XMLWriter
            * @param xmlwriter XMLWriter to hold contents output
	 */
        public void WriteContentsToXML(XMLWriter xmlwriter)
        {
                String parentXML = super.WriteContentsToXML();  // Dump Parent Class data elements.
                if (parentXML != null)
                    xmlwriter.append(parentXML);

                Iterator i = m_solveDefinitions.iterator();
                while (i.hasNext())
                {
                   SolveDefinition solveDef = (SolveDefinition)i.next();
                   xmlwriter.append(TAB() + WriteElementStart("SolveDefinition") + s_EndTag + s_NEWLINE);
                   s_Indent++;
                   xmlwriter.append(solveDef.WriteToXML()); 
                   s_Indent--;              
                   xmlwriter.append(TAB() + WriteElementEndTag("SolveDefinition") + s_NEWLINE);  
                }
                if( m_defaultAggregation != null)
                        xmlwriter.append(WriteAsIDRef("DefaultAggregationDefinition", m_defaultAggregation));

                i = m_dimensions.iterator();
                while (i.hasNext())
                {
                   CubeDimRef cDimRef = (CubeDimRef)i.next();
                   xmlwriter.append(cDimRef.WriteToXML());        
                }

                i = m_measures.iterator();
                while (i.hasNext())
                {
                   Measure measure = (Measure)i.next();
                   xmlwriter.append(measure.WriteToXML());
                }
                i = m_derivedMeasures.iterator();
                while (i.hasNext())
                {
                   BaseObject obj = (BaseObject)i.next();
                   if (obj instanceof DerivedMeasure)
                   {
                        DerivedMeasure DerMeas = (DerivedMeasure)obj;
                        xmlwriter.append(DerMeas.WriteToXML());
                   }
                   else if (obj instanceof OlapMeasure)
                   {
                        OlapMeasure DerMeas = (OlapMeasure)obj;
                        xmlwriter.append(DerMeas.WriteToXML());
                   }
                }

                if( m_partitionHierarchy != null)
                        xmlwriter.append(WriteAsIDRef("PartitionHierarchy", m_partitionHierarchy));

                if( m_partitionLevel != null)
                        xmlwriter.append(WriteAsIDRef("PartitionLevel", m_partitionLevel));
            
        }
        
        /**
         * Rejects a reference whose dimension this cube already references, comparing Dimension
         * objects by identity. References with no dimension yet are never checked, on either side.
         * It returns true or throws, never false, so the callers' add always runs when it returns.
         */
        protected boolean validateDim(CubeDimRef dimref)
        {
            boolean okay = true;
            Iterator i = null;
            //Make sure the dimref is unique in m_dimensions
            if (dimref.getDimension() != null)
            {
                i = m_dimensions.iterator();
                while (i.hasNext())
                {
                    CubeDimRef next = (CubeDimRef) i.next();
                    if (next.getDimension() != null)
                    {
                        if (next.getDimension() == dimref.getDimension())
                        {
                            //throw duplicate dimension exception
                            throw new AWException("AWXML-ERR-NUM-100006",
                                new Object[]
                                { getId(), dimref.getId()});

                        }
                    }    
                }
            }
            return okay;
        }
        
        /**
	 * Add a cube dimension reference to the end of the Cube's list of dimensions
	 * @param dimRef is the dimension reference to add
	 */
    public void addCubeDimRef(CubeDimRef dimRef)
	{	
            // setOwner is reached only when validateDim did not throw.
            if (validateDim(dimRef))
                m_dimensions.add(dimRef);
            dimRef.setOwner(this);
	}
	
        /**
	 * Add a cube dimension reference after another cube dimension reference in Cube's list of dimensions
	 * @param dimRefnew is the new dimension reference to add
         * @param nextobj is the dimension reference that the new dimension is inserted after
	 */
	public void addCubeDimRefAfter(CubeDimRef dimRefnew,BaseObject nextobj )
	{	
            
                // Only a CubeDimRef can serve as the anchor; any other type throws before the list
                // is searched.
                if(nextobj instanceof CubeDimRef)
                {
                    
                    // indexOf matches by equals. An anchor not in this cube's list throws
                    // AWXML-ERR-NUM-900000, and nothing is added.
                    int pos = m_dimensions.indexOf(nextobj);
                    if(pos>-1)
                    {
                        if (validateDim(dimRefnew))
                            m_dimensions.add(pos+1,dimRefnew);
                        dimRefnew.setOwner(this);
                   }
                    
                    else
                    {
                        //Throw invalid origin exception.
                        throw new AWException("AWXML-ERR-NUM-900000", new Object[]
                        { nextobj.getId(),("CUBEDIMENSIONS")});
                       

                    }
                }
                
                else
                {
                    //throw invalid type exception
                    throw new AWException("AWXML-ERR-NUM-900001", new Object[]
                        { dimRefnew.getId(),("CUBEDIMREF")});
                
                }
                
	}
	
        /**
	 * Add a cube dimension reference before another cube dimension reference in Cube's list of dimensions
	 * @param dimRefnew is the new dimension reference to add
         * @param nextobj is the dimension reference that the new dimension is inserted before
	 */
	public void addCubeDimRefBefore(CubeDimRef dimRefnew,BaseObject nextobj )
	{	
            
                // Same checks as addCubeDimRefAfter. The new reference takes the anchor's index,
                // shifting the anchor one place later.
                if(nextobj instanceof CubeDimRef)
                {
                    
                    int pos = m_dimensions.indexOf(nextobj);
                    if(pos>-1)
                    {
                        if (validateDim(dimRefnew))
                            m_dimensions.add(pos,dimRefnew);
                        dimRefnew.setOwner(this);
                   }
                    
                    else
                    {
                        //Throw invalid origin exception.
                        throw new AWException("AWXML-ERR-NUM-900000", new Object[]
                        { nextobj.getId(),("CUBEDIMENSIONS")});
                       

                    }
                }
                
                else
                {
                    //throw invalid type exception
                    throw new AWException("AWXML-ERR-NUM-900001", new Object[]
                        { dimRefnew.getId(),("CUBEDIMREF")});
                
                }
                
	}
        
        
        /**
	 * Add a cube dimension reference to the beginning of the Cube's list of dimensions
	 * @param dimRef is the dimension reference to add
	 */
	public void addCubeDimRefFirst(CubeDimRef dimRef)
	{	
            if (validateDim(dimRef))
		m_dimensions.add(0,dimRef);
            dimRef.setOwner(this);
	}
	
        /**
	 * Remove a cube dimension reference from the Cube's list of dimensions.
	 * @param cdRef is the dimension reference to remove
	 */
	public void removeCubeDimRef(CubeDimRef cdRef)
	{		
		// Ownership is not changed here.
		m_dimensions.remove(cdRef);
	}
                
        /**
         * Return a Vector containing all the cube dimension references for
         * this Cube object.
         * @return Vector containing all the cube dimension references
	 */
	public Vector getCubeDimRefs()
	{	
		// Returns the live list; additions made through it skip validateDim and setOwner.
		return m_dimensions;
	}
        
	/**
	 * Add a measure to the end of the Cube
	 * @param m is the Measure object to add
	 */
	public void addMeasure(Measure m)
	{
                // A measure owned by another cube is rejected. One that is unowned or already
                // owned by this cube is accepted, and the Vector does not filter out duplicates.
                if((m.getOwner()!=null)&&(m.getOwner()!=this))
                  throw new AWException("AWXML-ERR-NUM-900002",new Object[]{getId(),m.getId()});
		m_measures.add(m);
                m.setOwner(this);
	}
	        
        /**
	 * Remove a measure from the Cube
	 * @param m is the Measure object to remove
	 */
	public void removeMeasure(Measure m)
	{		
		m_measures.remove(m);
	}
        
        /**
         * Return a Vector containing all the measures for
         * this Cube object.
         * @return Vector containing all the measures
	 */
	public Vector getMeasures()
	{	
		return m_measures;
	}
        
       
        
         
       
        /**
	 * Add an OLAPmeasure to the end  of the Cube
	 * @param m is the OLAP Measure object to add
	 */
	public void addOlapMeasure(OlapMeasure m)
	{
                // Same owner rule as addMeasure. OLAP measures share m_derivedMeasures with
                // derived measures.
                if((m.getOwner()!=null)&&(m.getOwner()!=this))
                  throw new AWException("AWXML-ERR-NUM-900002",new Object[]{getId(),m.getId()});
		m_derivedMeasures.add(m);
                m.setOwner(this);
	}
	        
        /**
	 * Remove a OLAP measure from the Cube
	 * @param m is the Measure object to remove
	 */
	public void removeOlapMeasure(OlapMeasure m)
	{		
		m_derivedMeasures.remove(m);
	}
        
        /**
	 * Add an derivedmeasure to the end of the Cube
	 * @param m is the derived Measure object to add
	 */
	public void addDerivedMeasure(DerivedMeasure m)
	{
                if((m.getOwner()!=null)&&(m.getOwner()!=this))
                  throw new AWException("AWXML-ERR-NUM-900002",new Object[]{getId(),m.getId()});
		m_derivedMeasures.add(m);
                m.setOwner(this);
	}
	        
        /**
	 * Remove a derived measure from the Cube
	 * @param m is the Measure object to remove
	 */
	public void removeDerivedMeasure(DerivedMeasure m)
	{		
		m_derivedMeasures.remove(m);
	}
        
         /**
         * Return a Vector containing all the derived measures for
         * this Cube object.
         * @return Vector containing all the new measures
	 */
	public Vector getDerivedMeasures()
	{	
		return m_derivedMeasures;
	}
                
      
        
        /**
         * Set the sparse type
         * @param sType  String containing the sparse type.  Valid Values are STANDARD or COMPRESSED. Default Value is STANDARD
	 */
	public void setSparseType(String sType)
	{	
                if (!sType.equalsIgnoreCase("STANDARD") && !sType.equalsIgnoreCase("COMPRESSED"))
                    throw new AWException("AWXML-ERR-NUM-100002");
                    
                m_sparseType = sType;
	}
         /**
         * Get the sparse type for the Cube
         * @return String containing the sprase type
	 */
        public String getSparseType()
	{
		return m_sparseType;
	}
         /**
	 * Create a Measure object within the Cube object.  This is a simple
         *  factory method to avoid the below
             Cube cubeobj = aw.createStandardCube();
             Measure measobj = new Measure();
             cubeobj.addMeasure(measobj);
             measobj.setOwner(cubeobj);
         *
         * Replace the above with a the single line of code below.
         *      Measure measobj = cubeobj.createMeasure();
         * @return newly created Measure object
	 */
	public Measure createMeasure()
	{	
		// addMeasure sets the owner and applies its ownership check.
		Measure obj = new Measure(this);
		addMeasure(obj);
		return obj;
	}
    
	
		/**
	 * Create a Measure object within the Cube object.  This is a simple
         *  factory method to avoid the below
             Cube cubeobj = aw.createStandardCube();
             Measure measobj = new Measure();
             cubeobj.addMeasure(measobj);
             measobj.setOwner(cubeobj);
         *
         * Replace the above with a the single line of code below.
         *      DerivedMeasure Dmeasobj = cubeobj.createDerivedMeasure();
         * @return newly created DerivedMeasure object
	 */
	public DerivedMeasure createDerivedMeasure()
	{	
		DerivedMeasure obj = new DerivedMeasure(this);
		addDerivedMeasure(obj);
		return obj;
	}
        
        /**
	 * Create a Measure object within the Cube object.  This is a simple
         *  factory method to avoid the below
             Cube cubeobj = aw.createStandardCube();
             Measure measobj = new Measure();
             cubeobj.addMeasure(measobj);
             measobj.setOwner(cubeobj);
         *
         * Replace the above with a the single line of code below.
         *      OlapMeasure measobj = cubeobj.createOlapMeasure();
         * @return newly created OlapMeasure object
	 */
	public OlapMeasure createOlapMeasure()
	{	
		OlapMeasure obj = new OlapMeasure(this);
		addOlapMeasure(obj);
		return obj;
	}
    
        /**
	 * Create a CubeDimref object within the Cube object.  This is a simple
         * factory method to avoid the below
	 * Cube cubeobj = aw.createStandardCube();
         * CubeDimRef refobj = new CubeDimRef();
         * cubeobj.addCubeDimRef(refobj);
         * refobj.setOwner(cubeobj);
         *
         * Replace the above with a the single line of code below.
         * CubeDimRef refobj = cubeobj.createCubeDimRef();
         * @return newly created CubeDimRef object
	 */
	public CubeDimRef createCubeDimRef()
	{	
		CubeDimRef obj = new CubeDimRef(this);
		addCubeDimRef(obj);
		return obj;
	}
        
        /**
	 * Create a CubeDimref object after the specified cubedimref within the Cube object.  This method
         * will throw an exception if the Cubedimref doesn't belong to the cube
         * @param prevobj Previous Object in the sequence.
         * @return newly created CubeDimRef object
         */
	public CubeDimRef createCubeDimRefAfter(CubeDimRef prevobj)
	{	
		// The reference is built before the anchor is checked. When addCubeDimRefAfter throws, it
		// is not in the list.
		CubeDimRef obj = new CubeDimRef(this);
		addCubeDimRefAfter(obj,prevobj);
		return obj;
	}
        
        /**
	 * Create a CubeDimref object before specified cubedimref within the Cube object.  This method
         * will throw an exception if the Cubedimref doesn't belong to the cube
         * @param nextobj Next Object in the sequence.
         * @return newly created CubeDimRef object
	 */
	public CubeDimRef createCubeDimRefBefore(CubeDimRef nextobj)
	{	
		CubeDimRef obj = new CubeDimRef(this);
		addCubeDimRefBefore(obj,nextobj);
		return obj;
	}
        
        /**
	 * Create a Cubedimref object at start  of the Cube object.  This is a simple
         * factory method to avoid the below
         Cube cubeobj = aw.createStandardCube();
         CubeDimref refobj = new CubeDimref();
         cubeobj.addCubeDimRefFirst(refobj);
         refobj.setOwner(cubeobj);

          * Replace the above with a the single line of code below.
         CubeDimref refobj =cubeobj.createCubeDimRefFirst();
         * @return newly created CubeDimref object
	 */
	public CubeDimRef createCubeDimRefFirst()
	{	
		CubeDimRef obj = new CubeDimRef(this);
		addCubeDimRefFirst(obj);
		return obj;
	}
    
   
     /**
	 * Create the object on the database
	 * @param conn is an existing AWConnection object
         * @throws an AWException if a failure occurs
         * @return String success if the method executes successfully
	 */
    public String Create(AWConnection conn)
    {
        
        Iterator            i = null; 
	// AWNULL marks an argument with no value. The list builders compare against it to tell the
	// first entry from later ones.
	String DimListString = AWNULL;
        String sparseDimListString= AWNULL;
        String partitionHierarchyName =AWNULL;
        String partitionLevelName =AWNULL;
        String usegIndex = "GLOBAL";
        String solveSpecName = AWNULL;
        String sparseType = AWNULL;
        String auto_solve = "NO";
        String defaultDataType=AWNULL;
        // Preconditions are at least one dimension reference, a default aggregation, and a
        // dimension on every reference. Each failure throws before anything reaches the database.
        if ( m_dimensions.size() <=  0)
            throw new AWException("AWXML-ERR-NUM-100003");
       
        if ( m_defaultAggregation == null)
            throw new AWException("AWXML-ERR-NUM-100004");
       
        
        i = m_dimensions.iterator();
        while (i.hasNext())
        {
            CubeDimRef cd = (CubeDimRef)i.next();
            if (cd.getDimension() == null)
                throw new AWException("AWXML-ERR-NUM-100005",
                new Object[]
                {cd.getId()});
            if (DimListString.equals(AWNULL))
               DimListString =  cd.getDimension().getId();
            else
                DimListString = DimListString + "\\n" +  cd.getDimension().getId();
           // The sparse list is a subset of the full list, kept in the same order.
           if (cd.isSparse())
           {
               if (sparseDimListString.equals(AWNULL))
                   sparseDimListString =  cd.getDimension().getId();
               else
                   sparseDimListString = sparseDimListString + "\\n" +  cd.getDimension().getId();
           }
          
           
        }
        
        if (!DimListString.equals(AWNULL))
        {
            DimListString = "'" + DimListString + "'";
        }
        // With no sparse dimension the argument stays the bare AWNULL value, unquoted.
        if (!sparseDimListString.equals(AWNULL))
        {
            sparseDimListString = "'" + sparseDimListString + "'" ;
        }
        // Partitioning is sent only when both level and hierarchy are set. With just one set, both
        // arguments stay AWNULL.
        if (m_partitionLevel!= null && m_partitionHierarchy!= null)
        {
        
            partitionLevelName =  quoteValue(m_partitionLevel.getId());
            partitionHierarchyName =  quoteValue(m_partitionHierarchy.getId());
        }      
        
        // Unboxes m_useGlobalIndex, so null throws NullPointerException. false gives LOCAL, and
        // true keeps GLOBAL.
        if (!m_useGlobalIndex)
            usegIndex = "LOCAL";
        
           
       // Make sure every cube dimension has a hierarchy specification in the default aggregation
       i = m_dimensions.iterator();
       // Dimensions are matched by identity. Specs added here change m_defaultAggregation itself,
       // and this must run before its Create below so the stored aggregation covers every cube
       // dimension.
       while (i.hasNext())
       {
            CubeDimRef topDimRef = (CubeDimRef)i.next();
            boolean found = false;
            Dimension top = topDimRef.getDimension();
            Iterator j = m_defaultAggregation.getCalculationSpecification().iterator();
            while (j.hasNext() && !found)
            {
                CalculationSpecification calcSpec = (CalculationSpecification) j.next();
                // Other calculation specification kinds are passed over.
                if (calcSpec instanceof AggregationHierarchySpecification)
                {
                    AggregationHierarchySpecification aggHier = (AggregationHierarchySpecification)calcSpec;
                    Dimension found_dim =aggHier.getDimension();
                    if (found_dim == top)
                        found = true;
                }
            }
            if (!found )
            {
                AggregationHierarchySpecification aggHier = m_defaultAggregation.createAggregationHierarchySpecification();
                aggHier.setDimension(top);
            }
       }
       
        // The default aggregation is created ahead of create_cube, which receives its id as the
        // solve spec argument. The solve definition loop after the cube call skips it, so it is
        // not created twice.
        m_defaultAggregation.Create(conn,true);
        if (m_defaultAggregation != null)
            solveSpecName = quoteValue(m_defaultAggregation.getId());
        if (m_sparseType != null)
            sparseType =  quoteValue(m_sparseType); 
        
        if (m_defaultDatatype != null)
            defaultDataType =  quoteValue(m_defaultDatatype); 
        // Case-insensitive: YES in any case maps to AUTO_SOLVE.
        if ( m_autoSolve.equalsIgnoreCase("YES"))
            auto_solve = "AUTO_SOLVE";
        else
            auto_solve = "NO";
	// Arguments are positional, and their order must match the create_cube parameter list.
	// alter_cube in Alter is sent the same order.
	String command = "call create_cube(" +
	quoteValue(getId()) + "," +
	quoteValue(m_shortName) + "," +
	quoteValue(m_longName) + "," +
	quoteValue(m_pluralName) + "," +
        defaultDataType + "," +
        sparseType + "," +
	DimListString + "," +
        sparseDimListString + "," +
	partitionLevelName + "," +
	partitionHierarchyName + "," +
	quoteValue(usegIndex) + "," +
        solveSpecName + "," +
        quoteValue(auto_solve) + "," +
	AWConnection.CommitMode + ")";
   
	 conn.executeCommand(command);
         
         // Results hold the numeric status at index 0 and the message at index 1. A status that is
         // not an integer throws NumberFormatException, and a negative one throws with the
         // message.
         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         int status = (new Integer(m_commandResults)).intValue();
	if ( status < 0 )
            throw new AWException("AWXML-ERR-NUM-100000",
            new Object[]
             {getId(),m_commandResultText});
         
        // solve definitions
        i = m_solveDefinitions.iterator();
        while (i.hasNext())
        {
            SolveDefinition solvespec = (SolveDefinition)i.next();
            // Compared by identity with the default aggregation already created above.
            if (solvespec == m_defaultAggregation)
                continue;
            solvespec.Create(conn);
        }
        // Children are created only after the cube call succeeded, with map groups last, after the
        // measures.
        i = m_measures.iterator();
        while (i.hasNext())
        {
            Measure measure = (Measure)i.next();
            measure.Create(conn);
        }
        i = m_derivedMeasures.iterator();
        while (i.hasNext())
        {
           BaseObject obj = (BaseObject)i.next();
           if (obj instanceof DerivedMeasure)
           {
                DerivedMeasure DerMeas = (DerivedMeasure)obj;
                DerMeas.Create(conn);
           }
           else if (obj instanceof OlapMeasure)
           {
                OlapMeasure DerMeas = (OlapMeasure)obj;
                DerMeas.Create(conn);
           }    
        }
        i = getSourceMapGroup().iterator();
        while (i.hasNext())
        {
            CubeMapGroup cubeGroup = (CubeMapGroup)i.next();
            cubeGroup.Create(conn);
        }
      return("success");
    }
    
    /**
     * Alters the Cube on the Database
     * @param conn  AWConnection object
     * @throws AWException object if a failure occurs
     * @return String 'success' if the operation executes successfully
     */
    public String  Alter(AWConnection conn)
    {
        
        // Same validation and argument building as Create. Here the default aggregation, solve
        // definitions, measures and map groups are not sent to the database, and hierarchy specs
        // added below change only the in-memory default aggregation.
        Iterator i = null;
	String DimListString = AWNULL;
        String sparseDimListString=AWNULL;
        String partitionHierarchyName = AWNULL;
        String partitionLevelName = AWNULL;
        String usegIndex = "GLOBAL";
        String solveSpecName = AWNULL;
        String sparseType = AWNULL;
        String auto_solve = "NO";
        String defaultDataType = AWNULL;
                
        if ( m_dimensions.size() <=  0)
             throw new AWException("AWXML-ERR-NUM-100003");
       
        if ( m_defaultAggregation == null)
             throw new AWException("AWXML-ERR-NUM-100004");
       
        
        i = m_dimensions.iterator();
        while (i.hasNext())
        {
            CubeDimRef cd = (CubeDimRef)i.next();
            if (cd.getDimension() == null)
                throw new AWException("AWXML-ERR-NUM-100005",
                new Object[]
                {cd.getId()});
            if (DimListString.equals(AWNULL))
               DimListString =  cd.getDimension().getId();
            else
                DimListString = DimListString + "\\n" +  cd.getDimension().getId();
           if (cd.isSparse())
           {
               if (sparseDimListString.equals(AWNULL))
                   sparseDimListString =  cd.getDimension().getId();
               else
                   sparseDimListString = sparseDimListString + "\\n" +  cd.getDimension().getId();
           }
                  
           
        }
        
        if (!DimListString.equals(AWNULL))
            DimListString = "'" + DimListString + "'";
        if (!sparseDimListString.equals(AWNULL))
            sparseDimListString = "'" + sparseDimListString + "'" ;
        if (m_partitionLevel!= null && m_partitionHierarchy!= null)
        {
        
            partitionLevelName =  quoteValue(m_partitionLevel.getId());
            partitionHierarchyName =  quoteValue(m_partitionHierarchy.getId());
        }  
        // Same mapping as Create: null throws NullPointerException, and false gives LOCAL.
        if (m_useGlobalIndex)
            usegIndex = "GLOBAL";
        else
            usegIndex = "LOCAL";
      
        
        // Make sure every cube dimension has a hierarchy specification in the default aggregation
        i = m_dimensions.iterator();
        while (i.hasNext())
        {
            CubeDimRef topDimRef = (CubeDimRef)i.next();
            boolean found = false;
            Dimension top = topDimRef.getDimension();
            Iterator j = m_defaultAggregation.getCalculationSpecification().iterator();
            while (j.hasNext() && !found)
            {
                CalculationSpecification calcSpec = (CalculationSpecification) j.next();
                if (calcSpec instanceof AggregationHierarchySpecification)
                {
                    Dimension found_dim =((AggregationHierarchySpecification)calcSpec).getDimension();
                    if (found_dim == top)
                    found = true;
                }
                
            }
            if (!found )
            {
                AggregationHierarchySpecification aggHier = m_defaultAggregation.createAggregationHierarchySpecification();
                aggHier.setDimension(top);
            }
         }
       
      
        if (m_defaultAggregation != null)
            solveSpecName = quoteValue(m_defaultAggregation.getId());
        if (m_sparseType != null)
            sparseType =  quoteValue(m_sparseType); 
        if (m_defaultDatatype != null)
            defaultDataType =  quoteValue(m_defaultDatatype); 
        if ( m_autoSolve.equalsIgnoreCase("YES"))
            auto_solve = "AUTO_SOLVE";
        else
            auto_solve = "NO";
	// Same positional order as create_cube.
	String command = "call alter_cube(" +
	quoteValue(getId()) + "," +
	quoteValue(m_shortName) + "," +
	quoteValue(m_longName) + "," +
	quoteValue(m_pluralName) +"," +
        defaultDataType + "," +
        sparseType + "," +
	DimListString + "," +
        sparseDimListString + "," +
	partitionLevelName + "," +
	partitionHierarchyName + "," +
	quoteValue(usegIndex) + "," +
	solveSpecName + "," +
        quoteValue(auto_solve) + "," +
	AWConnection.CommitMode + ")";
   
	 conn.executeCommand(command);
         m_listResults = conn.getResults();
         m_commandResults = m_listResults[0];
         m_commandResultText = m_listResults[1];
         int status = (new Integer(m_commandResults)).intValue();
	if ( status < 0 )
            throw new AWException("AWXML-ERR-NUM-100007",
                new Object[]
                {getId(),m_commandResultText});
	
         return("success");
    }
    
    /**
     * Delete this object on the database.
     * @param conn is an existing AWConnection object.
     * @throws AWException object if a failure occurs
     * @return String result of the delete command
     */
    public String Delete(AWConnection conn)
    {
        
       
        // When the call returns normally, the text from executeCommand is returned, not this
        // value.
        String output = "success";
        
	String command = "call delete_cube(" +
	quoteValue(getId()) + "," +
	AWConnection.CommitMode + ")";
     
	output = conn.executeCommand(command);
        
	m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        int status = (new Integer(m_commandResults)).intValue();
	if ( status < 0 )
            throw new AWException("AWXML-ERR-NUM-100001",
                new Object[]
                {getId(),m_commandResultText});
	else
        {
            // Only after a successful delete are this cube's measures, including derived and OLAP
            // ones, taken out of every measure folder of the current AW. With no current AW
            // nothing is unlinked, and the local lists are left as they are.
            AW aw = AW.getCurAW();

            if (aw != null)
            {
                Iterator itr = m_measures.iterator();
                while (itr.hasNext())
                {
                    Measure md = (Measure) itr.next();

                    Iterator ntr = aw.getMeasureFolders().iterator();

                    while (ntr.hasNext())
                    {
                        MeasureFolder tr = (MeasureFolder) ntr.next();

                        if (tr.getMeasures().indexOf(md) >= 0)
                        {
                            tr.removeMeasure(md);
                        }
                    }
                }

                itr = m_derivedMeasures.iterator();

                while (itr.hasNext())
                {
                    // Every entry is cast to Measure. DerivedMeasure and OlapMeasure allow this,
                    // since readAWDefinitions assigns both to a Measure variable.
                    Measure md = (Measure) itr.next();

                    Iterator ntr = aw.getMeasureFolders().iterator();

                    while (ntr.hasNext())
                    {
                        MeasureFolder tr = (MeasureFolder) ntr.next();

                        if (tr.getMeasures().indexOf(md) >= 0)
                        {
                            tr.removeMeasure(md);
                        }
                    }
                }
            }
        }

	
	return(output);
    }
    
    /**
     * Renames a Cube object on the database.
     * @param conn      An existing AWConnection object
     * @param newname   The new name for the this object
     * @throws          AWException if an failure occurs
     * @return          String containing 'success' if the operation executes
     *                  successfully
     */
    public String Rename(AWConnection conn, String newname)
    {
        try
        {
            // Only the database object is renamed; m_name is not updated. Any failure, including a
            // failed name lookup, is rethrown wrapped in AWException.
            String objectName = conn.getPhysicalObjectName("CUBEDEF", getName());
            conn.executeCommand("rename " + objectName + " " + newname);
            return ("success");
        }
        catch (Exception e)
        {
            throw new AWException(e);
        }
    }
    
    /**
     *  Searches for a measure contained in this cube
     *  @param measName is the name of the measure to search for
     *  @return a measure definition if found (otherwise, null)
     */
    public Measure findMeasure(String measName)
    {
        Measure m = null;
        Iterator i = m_measures.iterator();
        while (i.hasNext())
        {
            Measure thisone = (Measure)i.next();
            // Exact, case-sensitive name match. The first match wins, and null is returned when
            // there is none. validateName, by contrast, compares case-insensitively.
            if (thisone.getName().equals(measName))
            {
                m = thisone;
                break;
            }
        }
        return m;
    }
    
    /**
     *  Searches for a derived measure contained in this cube
     *  @param derivedmeasName is the name of the measure to search for
     *  @return a measure definition if found (otherwise, null)
     */
    public Measure findDerivedMeasure(String derivedmeasName)
    {
        Measure m = null;
        Iterator i = m_derivedMeasures.iterator();
        while (i.hasNext())
        {
            // Entries are cast to Measure, so derived and OLAP measures are both searched.
            Measure thisone = (Measure)i.next();
            if (thisone.getName().equals(derivedmeasName))
            {
                m = thisone;
                break;
            }
        }
        return m;
    }

	/**
	 * Sets/Gets the default partitioning hierarchy
	 * @param partitionHierarchy The partitionHierarchy to set.
	 */
    public void setPartitionHierarchy(Hierarchy partitionHierarchy) {
        
         // The level and the hierarchy must have the same owner. The check runs only when a level
         // is already set, and a null hierarchy then throws NullPointerException.
         if (m_partitionLevel != null && 
             (m_partitionLevel.getOwner() != partitionHierarchy.getOwner()))
                throw new AWException("AWXML-ERR-NUM-900002",new Object[]{m_partitionLevel.getId(),partitionHierarchy.getId()});
        
         this.m_partitionHierarchy = partitionHierarchy;
    }
    public Hierarchy getPartitionHierarchy()
    {
        return m_partitionHierarchy;
    }
    public void setPartitionLevel(Level partitionLevel) 
    {
		
        // Mirror of setPartitionHierarchy: the new level is checked against an existing
        // hierarchy's owner.
        if (m_partitionHierarchy != null && 
            (m_partitionHierarchy.getOwner() != partitionLevel.getOwner()))
                throw new AWException("AWXML-ERR-NUM-900002",new Object[]{m_partitionHierarchy.getId(),partitionLevel.getId()});
        this.m_partitionLevel = partitionLevel;
	}
        
    public Level getPartitionLevel()
    {
        return m_partitionLevel;
    }
    
    /** Sets the default partitioning level and hierarchy
     * @param partitionHierarchy
     * @param partitionLevel
     */
    public void setPartitionHierarchyAndLevel(Hierarchy partitionHierarchy, Level partitionLevel) 
    {
        
         // Sets both without the owner check the single setters make, and accepts null for either.
         this.m_partitionLevel = partitionLevel;
         this.m_partitionHierarchy = partitionHierarchy;
         
    }
    /**
     * Sets/Gets the UseGlobalIndex indicator
     * @param useGlobalIndex The useGlobalIndex to set.
     */
    public void setUseGlobalIndex(Boolean useGlobalIndex) {
        this.m_useGlobalIndex = useGlobalIndex;
    }
    
    public Boolean getUseGlobalIndex() {
        return m_useGlobalIndex;
    }
    
    
        /**
     *  Populate AWXML object with the definition from the database
     *  @param conn is an existing AWConnection object
     *  @param recurse determines whether to recursively obtain all the definitions
     *  of the underlying AWXML objects
     */
    
    
        public void readAWDefinitions(AWConnection conn, boolean recurse)
	{        
            // m_dataRead is set before reading starts. A second call returns at once, and so does
            // a call reached again while this read is still in progress.
            if (m_dataRead)
                return;
            else
                m_dataRead=true;
            String dimqualname = null;
            Iterator i = null;
            
            try
            {
               // Any failure while listing dimensions is caught and only printed. The cube keeps
               // whatever references were added before it.
               dimqualname = conn.getPhysicalObjectName(("CUBEDEF"), getName());
             
               Vector dimvect = conn.getDimensionValues(dimqualname);
               i = dimvect.iterator();
             
               while (i.hasNext())
               {
                   String qualname = (String)i.next();
                  
                   Dimension dim = AW.s_curAW.findDimension(qualname);

                   // Dimensions not found in the current AW are skipped.
                   if (dim != null)
                   {
                        CubeDimRef cdimref = this.createCubeDimRef();
                        cdimref.setDimension(dim);
                   }


                }
            }
             catch (Exception e)
            {
                System.out.println("No Dimensions specified for the cube");
            }  // try 
              
            //Generate all the Dimensions beneath this cube
            i = m_dimensions.iterator();
            while (i.hasNext())
            {
                CubeDimRef cd = (CubeDimRef)i.next();
                Dimension dim = cd.getDimension();
                // Dimensions are read fully even when recurse is false, but only if they have not
                // been read already.
                if (!dim.DataRead())
                    dim.readAWDefinitions(conn,true);
            }
            // Positions the cube catalog on this cube. The getValue calls below for partition
            // hierarchy, partition level and default aggregation read the row selected here. The
            // measure limit command further down also relies on it, so this limit must stay ahead
            // of all of them.
            conn.limitDimension(AW.s_cubeListObject, "TO", this.getId());
            
            //Get the default partition hierarchy            
            if (AW.s_cubeDfltHierPartObj != null)
            {
                
                // "NA" means no partition hierarchy. The first name part selects the dimension and
                // the logical part the hierarchy inside it. The hierarchy is set before the level,
                // so setPartitionLevel checks the level's owner against it.
                String hierName = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_cubeDfltHierPartObj);
                if (!hierName.toUpperCase().equals("NA"))
                {    
                    Dimension dim = AW.s_curAW.findDimension(getNamePart(1,hierName));
                    String pubName = getLogicalNamePart(hierName);
                    Hierarchy hier = dim.FindHierarchy(pubName);
                    this.setPartitionHierarchy(hier);
                }
            }
            
            //Get the default partition level            
            if (AW.s_cubeDfltLvlPartObj != null)
            {
                String levelName = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_cubeDfltLvlPartObj);
                // "NA" means no partition level; otherwise the level is looked up the same way as
                // the hierarchy above.
                if (!levelName.toUpperCase().equals("NA"))
                {
                   
                    Dimension dim = AW.s_curAW.findDimension(getNamePart(1,levelName));
                    String pubName = getLogicalNamePart(levelName);
                    Level level = dim.FindLevel(pubName);
					this.setPartitionLevel(level);
                }
            }
            
            // Sparse entries whose dimension has no reference on this cube are ignored.
            Vector dimvect = new Vector(0);
            if (AW.s_cubeSparseDimsObj != null)
            		dimvect = conn.getDimensionValues(AW.s_cubeSparseDimsObj);
            i = dimvect.iterator();
             
            while (i.hasNext())
            {
               String hierName = (String)i.next();
               Dimension dim = AW.s_curAW.findDimension(getLogicalNamePart(hierName));
               Iterator j = getCubeDimRefs().iterator();
               boolean found =false;
                // See if the cube dim ref exists
               while (j.hasNext() && !found)
               {
                    CubeDimRef cr = (CubeDimRef)j.next();
                    if (cr.getDimension()== dim)
                    {
                        found = true;
                        cr.setSparse(new Boolean("TRUE"));
                    }
                }//while
            }   

            
            // Solve definitions are read in three passes, one per type, each limiting the solve
            // list by its type value. Only entries whose first name part equals m_name exactly
            // belong to this cube.
            dimvect = new Vector(0);
            if (AW.s_solveDfnObj != null)
            {
            		conn.limitDimensionBasedOnData(AW.s_solveDfnObj,"TO",AW.s_solveDfnTypeObj,"EQ","'AGGREGATIONDEFINITION'");
            		dimvect = conn.getDimensionValues(AW.s_solveDfnObj);
            }
            i = dimvect.iterator();
            while (i.hasNext()) // Iterate Aggregation Definitions
            {
               String hierName = (String)i.next();
               if ( m_name.equals(getNamePart(1,hierName)))
               {
                    // Only aggregation definitions narrow the solve list to the single entry
                    // before its descriptors are read.
                    conn.limitDimension(AW.s_solveDfnObj, "TO", hierName);
                    AggregationDefinition aggDef = this.createAggregationDefinition();
                    aggDef.setId(hierName);
                    aggDef.setName(aggDef.getLogicalNamePart(hierName));
                    conn.getDescriptors(aggDef);
                    // Left unread so that a later readAWDefinitions call loads it; with recurse it
                    // is read right away.
                    aggDef.setDataRead(false);
                    if (recurse)
                    {
                        aggDef.readAWDefinitions(conn,true);
                    }    
                    else
                        aggDef.setDataRead(false);
                }
            }//While 
            
            dimvect = new Vector(0);
            if (AW.s_solveDfnObj != null)
            {
            		conn.limitDimensionBasedOnData(AW.s_solveDfnObj,"TO",AW.s_solveDfnTypeObj,"EQ","'ALLOCATIONDEFINITION'");
            		dimvect = conn.getDimensionValues(AW.s_solveDfnObj);
            }
          
            i = dimvect.iterator();
            while (i.hasNext())
            {
               String hierName = (String)i.next();
               if ( m_name.equals(getNamePart(1,hierName)))
               {
                    AllocationDefinition allocDef = this.createAllocationDefinition();
                    allocDef.setId(hierName);
                    allocDef.setName(allocDef.getLogicalNamePart(hierName));
                    conn.getDescriptors(allocDef);
                    allocDef.setDataRead(false);
                    if (recurse)
                    {
                        allocDef.readAWDefinitions(conn,true);
                    }    
                    else
                        allocDef.setDataRead(false);
                }
            }//While
            
            dimvect = new Vector(0);
            if (AW.s_solveDfnObj != null)
            {
            		conn.limitDimensionBasedOnData(AW.s_solveDfnObj,"TO",AW.s_solveDfnTypeObj,"EQ","'FORECASTDEFINITION'");
            		dimvect = conn.getDimensionValues(AW.s_solveDfnObj);
            }
          
            i = dimvect.iterator();
            while (i.hasNext())
            {
               String hierName = (String)i.next();
               if ( m_name.equals(getNamePart(1,hierName)))
               {
                    ForecastDefinition foreDef = this.createForecastDefinition();
                    foreDef.setId(hierName);
                    foreDef.setName(foreDef.getLogicalNamePart(hierName));
                    conn.getDescriptors(foreDef);
                    foreDef.setDataRead(false);
                    if (recurse)
                    {
                        foreDef.readAWDefinitions(conn,true);
                    }    
                    else
                        foreDef.setDataRead(false);
                }
            }//While
            
            /////////// LOAD MEASURES (BASE AND DERIVED) ////////////////////////
               
            //Limit the measure list to the measures of this cube
            String command = "limit " + AW.getCurAW().getName() + "!" + AW.s_measureListObject + 
					" TO " + AW.getCurAW().getName() + "!" + AW.s_cubeListObject ;
            // Relies on the cube list still being limited to this cube, so only this cube's
            // measures come back.
            conn.executeCommand(command);
            dimvect = conn.getDimensionValues(AW.s_measureListObject);
               
           // Limit dimension to a measure;
               
           i = dimvect.iterator();
            while (i.hasNext())
            {
                String measName = (String)i.next();
                // Every catalog value read below for this measure depends on the measure list
                // being limited to it here.
                conn.limitDimension(AW.s_measureListObject, "TO", measName);
                String measType = "BASE";
                // These defaults apply when no catalog is present: a base measure with no
                // component default, no aggregation, and no forced calc or order.
                String componentDefault = "NA";
                boolean baseLevel = true; 
                boolean prtDflt = false;
                String forceCalcString = "NA";
                String forceOrderString = "NA";
                String datatype = null;
                String measAggregation = "NA";
                
                /////////// GET MEASURE ATTRIBUTES (BASE AND DERIVED) ////////////////////////
                if (AW.s_measCatalogObj != null)
                {
                	String commandString = "limit " + AW.getCurAW().getName() + "!" + AW.s_measPropObj +
	            		" to 'DATATYPE' 'MEASTYPE' 'COMP_DFLT' 'AGGR_DFLT' 'PRT_DFLT' 'FORCECALC' 'FORCEORDER'"; 
                	conn.executeCommand(commandString); 
                	String measYoo = conn.getValue("charlist(joincols(" + AW.getCurAW().getName() + "!" + AW.s_measPropObj + 
               		" ':' " + AW.getCurAW().getName() + "!" + AW.s_measCatalogObj + "))");
               		
                	// Each line is NAME:VALUE, split at the first colon, so a value may itself
                	// contain colons; "DATATYPE:NUMBER" gives name DATATYPE and value NUMBER. A
                	// line with no colon throws StringIndexOutOfBoundsException. Names are matched
                	// case-insensitively.
                	StringTokenizer st = new StringTokenizer(measYoo,"\n");
               
               		while (st.hasMoreTokens()) 
               		{
	        			String att = st.nextToken();
	        			String attName = att.substring(0,att.indexOf(":"));
	        			String attValue = att.substring(att.indexOf(":") + 1);
	        			if (attName.equalsIgnoreCase("MEASTYPE"))
	            			measType = attValue;
	        			if (attName.equalsIgnoreCase("COMP_DFLT"))
	            			componentDefault = attValue;
			    		if (attName.equalsIgnoreCase("AGGR_DFLT"))
	            			measAggregation = attValue;
	            		if (attName.equalsIgnoreCase("PRT_DFLT"))
	            			prtDflt = Boolean.valueOf(attValue).booleanValue();
	       				if (attName.equalsIgnoreCase("DATATYPE"))
	           	 			datatype = attValue;
	           	 		if (attName.equalsIgnoreCase("FORCECALC"))
	            			forceCalcString = attValue;
	           	 		if (attName.equalsIgnoreCase("FORCEORDER"))
	            			forceOrderString = attValue;                    
	    			}
                } // AXCATALOGOBJ != null         
               
                // Any MEASTYPE other than BASE, in any case, takes the derived branch.
                if ( !measType.toUpperCase().equals("BASE") )
                    baseLevel = false;
                
                if (baseLevel) // Base Measure
                {
                    // create a simple measure object
                    // and read its description and attributes.
                    
                     
                    Measure meas = this.createMeasure();
                    meas.setId(measName);
                    meas.setName(meas.getLogicalNamePart(measName));
                    conn.getDescriptors(meas);
                    
                    meas.setDataType(datatype);
                    String measDefPhysicalName = conn.getPhysicalObjectName(("MEASUREDEF"), meas.getName(),getName());
                    String sCommand =  "show obj(PROPERTY 'COLUMN_NAME' '" +  measDefPhysicalName + "')";
                    meas.setColumnName(conn.executeCommand(sCommand));
                    
                    // A solve definition is looked up only when AGGR_DFLT is not YES and the
                    // aggregation value is not NA. forceCalc and forceOrder are set only then. An
                    // unknown name gives the measure a null definition.
                    if (!measAggregation.equalsIgnoreCase("YES"))
                    {    
                    	String aggrName = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_measAggregationObj);
                    	if (!aggrName.equalsIgnoreCase("NA"))
                    	{
                    		AggregationDefinition sd = findAggregationDefinition(aggrName);
                    		meas.setSolveDefinition(sd);
                    		if (!forceCalcString.equalsIgnoreCase("NA"))
                    			meas.setForceCalc(new Boolean(forceCalcString));
                    		if (!forceOrderString.equalsIgnoreCase("NA"))
                    			meas.setForceOrder(new Boolean(forceOrderString));
                    	}
                    }
                    // With no component default, the measure gets its own reference to each cube
                    // dimension in the cube's order, then sparse flags from the measure's sparse
                    // list.
                    if (componentDefault.equalsIgnoreCase("NA"))
                    {    
                                Cube cube = (Cube)meas.getOwner();
                                Iterator iter = cube.getCubeDimRefs().iterator();
                                while (iter.hasNext())
                                {
                                     CubeDimRef topDimRef = (CubeDimRef)iter.next();
                                     CubeDimRef newDimRef = meas.createCubeDimRef();
                                     newDimRef.setDimension(topDimRef.getDimension());
                                }
                               // get the sparse dimensions
                               Vector v = conn.getDimensionValues(AW.s_measSparseDimsObj);
                               if (v.size() > 0)
                               {
                                    Iterator j = v.iterator();
                                    while (j.hasNext())
                                    {
                                        String dimname = (String)j.next();
                                        Dimension dim = AW.s_curAW.findDimension(getLogicalNamePart(dimname));
                                        iter = meas.getCubeDimRef().iterator();
                                        boolean found = false ; 
                                        while (iter.hasNext() && !found)
                                        {
                                            CubeDimRef cubeDimRef = (CubeDimRef)iter.next();
                                            if (cubeDimRef.getDimension() == dim)
                                            {
                                                cubeDimRef.setSparse(new Boolean("TRUE"));
                                                found = true;
                                            }
                                        } // while in cubedimrefs
                                    }// while in dimname
                                }

                    } // if NA
                    
                    //Begin Measure Mapping  
                    if (AW.s_mapGroupListObject != null)
                    {                 
                        // Any mapping failure is swallowed, leaving the measure with no maps or
                        // only some of them.
                        try
                        {

                             conn.limitDimension(AW.s_measureListObject, "TO", meas.getId());
                            // Get all the Mapping Groups
                            conn.limitDimensionBasedOnData(AW.s_mapGroupListObject,"TO",AW.s_mapMeasureObject,"NE","NA");
                            Vector mapvect = conn.getDimensionValues(AW.s_mapGroupListObject);
                            Iterator iter = mapvect.iterator();
                            while (iter.hasNext())
                            {
                                String qualmapname = (String) iter.next();
                                // An existing map group with the same logical name is reused;
                                // otherwise a new one is created.
                                CubeMapGroup sgroup =  findCubeMapGroup(getLogicalNamePart(qualmapname));
                               if (sgroup==null) 
                               		sgroup = this.createSourceCubeMapGroup();
                                sgroup.setName(sgroup.getLogicalNamePart(qualmapname));

                                // Now create a new attribute map 
                                conn.limitDimension(AW.s_mapGroupListObject, "TO", sgroup.getId());
                                String Value = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_mapMeasureObject);
                                if (!Value.equalsIgnoreCase("NA"))
                                {
                                    RestrictedSourceExpression SourceExp = sgroup.CreateAttributeMap();
                                    // Value has the form columns?where. Text after the first ?
                                    // becomes the restriction and the rest the columns, so
                                    // "A,B?X=1" gives where "X=1" and columns A and B. A ? at
                                    // position 0 is not split off, and the comma test below
                                    // likewise needs the comma past position 0.
                                    if (Value.indexOf("?") > 0)
                                    {
                                           
                                           String where = Value.substring(Value.indexOf("?")+1);
                                           Value = Value.substring(0,Value.indexOf("?"));
                                                SourceExp.createRestriction().setWhereClause(where);
                                    }
                                    
									if (Value.indexOf(",") >0)
                                    {
                                        StringTokenizer st = new StringTokenizer(Value,",");
                                        while (st.hasMoreTokens()) 
                                        {
                                            Value = st.nextToken();
                                            SourceExp.CreateSourceColumn().setColumn(Value);
                                        }
                                    }
                                    else
                                        SourceExp.CreateSourceColumn().setColumn(Value);
                                    
                                    SourceExp.setTargetObject(meas);
                                  
                                } // if NA
                            } // while MapGroups of MapGroupDim
                        }
                        catch (Exception ex)
                        {}
                    } //If  AW.s_mapGroupListObject != null  
                    // End Measure Mapping
               }
                else // Derived Measure
                {
                    // create a derived measure object
                    // and read its description and attributes               
                    Measure meas = null;
                    
                  	// KEYWORD and VALUE lines pair up by position. A value list with fewer lines
                  	// throws NoSuchElementException at nextToken.
                  	String kword = conn.getValue(AW.getCurAW().getName() + "!" + AW.s_measCatalogObj + 
	                		"(" + AW.s_measPropObj + " 'KEYWORD')");
                	String value = conn.getValue(AW.getCurAW().getName() + "!" + AW.s_measCatalogObj + 
	                		"(" + AW.s_measPropObj + " 'VALUE')");
                	StringTokenizer stkeyword = new StringTokenizer(kword,"\n");
	               	StringTokenizer stvalue = new StringTokenizer(value,"\n");
	               	String beans = null, beansInput = null,expression=null,typeCode=null;
	               	String dimension=null,hier=null,level=null,mseries=null;
	               	String offset=null,start=null,stop=null,step=null,operator=null;
	                  
	               
               		while (stkeyword.hasMoreTokens()) 
               		{
	        			String keyw = stkeyword.nextToken();
	        			String valu = stvalue.nextToken();
	        			
	        			if (keyw.toUpperCase().equals("BEANSTEXT"))
	            			beans = valu;
	        			if (keyw.toUpperCase().equals("BEANSINPUT"))
	        			{	
	            			beansInput = valu;
	            			// replaceAll takes a regex replacement in which "\\\\'" is a backslash
	            			// then a quote, so it's becomes it\'s and every quote in the value is
	            			// escaped. The test looks only at the first quote, so a value starting
	            			// with a quote is left as it is.
	            			if (beansInput.indexOf("'") > 0)
							{
	            				beansInput = beansInput.replaceAll("'","\\\\'");
							}
	        			}
	        			if (keyw.toUpperCase().equals("EXPRESSION"))
	            			expression = valu;
	            		if (keyw.toUpperCase().equals("DATATYPE"))
	            			typeCode = valu;
	            		if (keyw.toUpperCase().equals("DIMENSION"))
	            			dimension = valu;
	            		if (keyw.toUpperCase().equals("MEASURE"))
	            			mseries = valu;
	            		if (keyw.toUpperCase().equals("HIERARCHY"))
	            			hier = valu;
	            		if (keyw.toUpperCase().equals("LEVEL"))
	            			level = valu;
	            		if (keyw.toUpperCase().equals("OFFSET"))
	            			offset = valu;
	            		if (keyw.toUpperCase().equals("START"))
	            			start = valu;
	            		if (keyw.toUpperCase().equals("STOP"))
	            			stop = valu;
	            		if (keyw.toUpperCase().equals("STEP"))
	            			step = valu;
	            		if (keyw.toUpperCase().equals("OPERATION"))
	            			operator = valu;
	               	}
               	  
                   	// measType can be any of the following --
                   	// beans, olap-operator, expression.
                   	String measTypeLowerCase = measType.toUpperCase();
                   	// GENERIC, or any BEANSTEXT, gives a DerivedMeasure. Every other type becomes
                   	// an OlapMeasure whose operator is the type name in upper case.
                   	if ( ( measTypeLowerCase.equals("GENERIC") || beans != null ))
                   	{
                       meas = this.createDerivedMeasure();
                       if (beans != null)
                            meas.setBIBeansDefinition(beans);
                       if (beansInput != null)
                            ((DerivedMeasure)meas).setBeanInput(beansInput);
                       if (expression != null)
                           ((DerivedMeasure)meas).setExpressionText(expression);
                    
                       if (typeCode != null)
                           ((DerivedMeasure)meas).setDataType(typeCode );
                   
                   }
                   else // OlapOperator defined Derived Measure
                   {
                       meas = this.createOlapMeasure();
                       ((OlapMeasure)meas).setOlapOperator(measTypeLowerCase);
                       // Each keyword present adds one input, always in the order DIMENSION,
                       // MEASURE, HIERARCHY, LEVEL, OFFSET, START, STOP, STEP, OPERATION, whatever
                       // order the catalog listed them in.
                       if (dimension != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("DIMENSION");
                            Dimension dim = AW.s_curAW.findDimension(getLogicalNamePart(dimension));
                            inp.setReferencedObj(dim);
                       }
                 	
                       if (mseries != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("MEASURE");
                             
                            // The first name part names the cube. Base measures are searched
                            // before derived ones, and null is stored when neither has the name.
                            Cube cube = AW.s_curAW.findCube(getNamePart(1,mseries));
                            Measure refmeas = cube.findMeasure(cube.getLogicalNamePart(mseries));
                            // If not found, search the derived measures
                            if (refmeas == null)
                            {
                                refmeas = cube.findDerivedMeasure(cube.getLogicalNamePart(mseries));
                            } 
                                inp.setReferencedObj(refmeas);
                       }
                       if (hier != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("HIERARCHY");
                            Dimension dim = AW.s_curAW.findDimension(getNamePart(1,hier));
                            inp.setReferencedObj(dim.FindHierarchy(dim.getLogicalNamePart(hier)));
                       }
                       if (level != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("LEVEL");
                            Dimension dim = AW.s_curAW.findDimension(getNamePart(1,level));
                            inp.setReferencedObj(dim.FindLevel(dim.getLogicalNamePart(level)));
                       }
                       if (offset != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("OFFSET");
                            inp.setScalarValue(offset);
                       }
                       if (start != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("START");
                            inp.setScalarValue(start);
                       }
                       if (stop != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("STOP");
                            inp.setScalarValue(stop);
                       }
                       
                       if (step != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("STEP");
                            inp.setScalarValue(step);
                       }
                       
                       if (operator != null)
                       {
                            OlapMeasureInput inp = ((OlapMeasure)meas).createOlapMeasureInput();
                            inp.setKeyWord("OPERATION");
                            inp.setScalarValue(operator);
                       }

                  
                   }
                   // Derived Measure creation is complete
                   
               meas.setId(measName);
               meas.setName(meas.getLogicalNamePart(measName));
               conn.getDescriptors(meas);
               
               // Visibility is stored as a string: NO in any case gives "FALSE", and any other
               // value gives "TRUE".
               if (AW.s_visibleObj != null)
               {    
		         	conn.limitDimension(AW.s_allObjectsObj, "TO", measName);
					String visibleValue = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_visibleObj);
					String visible = "TRUE";
					if (visibleValue.equalsIgnoreCase("NO"))
						visible = "FALSE";
					if (meas instanceof DerivedMeasure)
                    	((DerivedMeasure)meas).setIsValid(visible);
                else
                    	((OlapMeasure)meas).setIsValid(visible);
               }    
               }//else derived Measure
            }
            /////////// END LOAD MEASURES (BASE AND DERIVED) ////////////////////////
            
            Iterator i2 = getSourceMapGroup().iterator();
            while (i2.hasNext())
            {
                CubeMapGroup mappingGroup = (CubeMapGroup)i2.next();
                conn.limitDimension(AW.s_mapGroupListObject, "TO", mappingGroup.getId());
                // Map groups include those created during measure mapping above. Each one is
                // limited in turn before its key maps are read.
                String measKeyMapObject = conn.getUsageBasedObjectName(("EXTENSIONS"),null,("MEAS_KEY_MAP"));
                conn.limitDimensionBasedOnData(AW.s_allLevelsObject,"TO",measKeyMapObject,"NE","NA");
                Vector fullvect = conn.getDimensionValues(AW.s_allLevelsObject);
                // fullvect and keymapvect are read under the same limit and paired by index, one
                // column entry per level. index advances once per level.
                Vector keymapvect = conn.getValues(measKeyMapObject);
                Iterator miter = fullvect.iterator();
                int index = 0;
				while (miter.hasNext())
                {
                    miter.next();
                    String column=(String)keymapvect.elementAt(index);
                    
                    String fullHierName=(String)fullvect.elementAt(index);
                    String dimName = mappingGroup.getNamePart(1,fullHierName);
                    String levName = mappingGroup.getLogicalNamePart(fullHierName);
                    
                    Iterator iter = mappingGroup.getKeyMaps().iterator();
                    boolean found = false;
                    // An existing key map matches when its non-null source columns, joined with
                    // commas, equal the column text, ignoring case. The first match gets the
                    // level.
                    while (iter.hasNext() && !found)
                    {
                   
                        CubeDimensionSourceExpression cubeDimExp = (CubeDimensionSourceExpression)iter.next();
                        String columnNames = null;
                        Iterator i3 = cubeDimExp.getSourceColumns().iterator();
                        while(i3.hasNext())
                        {
                            SourceColumn srcCol = (SourceColumn)i3.next();
                            if (srcCol.getColumn()!= null)
                            {     
                                if (columnNames!= null)
                                    columnNames = columnNames + "," + srcCol.getColumn();
                                else
                                   columnNames = srcCol.getColumn(); 
                            }    
                        }
                        if (columnNames != null)
                   		 if (columnNames.equalsIgnoreCase(column))
                        {
                            found = true;
                            Level lev = AW.s_curAW.findDimension(dimName).FindLevel(levName);
                            // When the level name is not found in the dimension, the whole
                            // dimension is mapped instead.
                            if (lev != null)
                                cubeDimExp.addLevel(lev);
                            else        
                                cubeDimExp.setDimension(AW.s_curAW.findDimension(dimName));
                        }    
                    }
                   if (!found)
                    {
                                CubeDimensionSourceExpression cubeDimExp = mappingGroup.CreateKeyMap();
                                // Same columns?where split as in measure mapping.
                                if (column.indexOf("?") > 0)
                                {
                                    String where = column.substring(column.indexOf("?")+1);
                                    column = column.substring(0,column.indexOf("?"));
                                    cubeDimExp.createRestriction().setWhereClause(where);
                                
                                
                                }
                                
								if (column.indexOf(",") >0)
                                {
                                    StringTokenizer st = new StringTokenizer(column,",");
                                    while (st.hasMoreTokens()) 
                                    {
                                        column= st.nextToken();
                                        cubeDimExp.CreateSourceColumn().setColumn(column);
                                    }
                                }
                                else
                                    cubeDimExp.CreateSourceColumn().setColumn(column);

                                Level lev = AW.s_curAW.findDimension(dimName).FindLevel(levName);
                                if (lev != null)
                                    cubeDimExp.addLevel(lev);
                                else        
                                    cubeDimExp.setDimension(AW.s_curAW.findDimension(dimName));
                        }    
                    ++index;
                        }    
                }
            // Read last because findAggregationDefinition searches the solve definitions loaded
            // above. An unknown name sets null.
            if (AW.s_cubeDfltAggregationObj != null)
            {
                String aggName = conn.getValue("" + AW.getCurAW().getName() + "!" + AW.s_cubeDfltAggregationObj);
                if (!aggName.toUpperCase().equals("NA"))
                {
                    AggregationDefinition aggDef = findAggregationDefinition(aggName);
                    this.setDefaultAggregationDefinition(aggDef);
                }    
            }        
		}
        
        /**
         * Creates a forecast definition object and adds it to the list.
         * @return        the newly created forecast definition object.
         */
        public ForecastDefinition createForecastDefinition()
        {
            ForecastDefinition newSpec = new ForecastDefinition(this);
            // addSolveDefinition sets this cube as owner.
            addSolveDefinition(newSpec);
            return newSpec;
        }

        /**
         * Creates an allocation definition object and adds it to the list.
         * @return        the newly created allocation definition object.
         */
        public AllocationDefinition createAllocationDefinition()
        {
            AllocationDefinition newSpec = new AllocationDefinition(this);
            addSolveDefinition(newSpec);
            return newSpec;
        }

        /**
         * Creates an aggregation definition object and adds it to the list.
         *
         * @return        the newly created aggregation definition object.
         */
        public AggregationDefinition createAggregationDefinition()
        {
            AggregationDefinition newSpec = new AggregationDefinition(this);
            addSolveDefinition(newSpec);
            return newSpec;
        }

        /**
         * Adds a solve definition object to the list of solve definitions of the cube.
         *
         * @param        spec        the existing solve specification object.
         */
        public void addSolveDefinition(SolveDefinition spec)
        {
            
        	// No owner or duplicate check is made; a definition owned elsewhere is taken over.
        	m_solveDefinitions.add(spec);
            spec.setOwner(this);
        }

        
        /**
         * Removes a solve specification object from the list of solve specifications 
         * of this cube definition.
         *
         * @param        spec        the solve specification object to remove.
         */
        public void  removeSolveDefinition(SolveDefinition spec)
        {
            // Ownership is not changed here.
            m_solveDefinitions.remove(spec);
        }

        /**
         * Returns a Vector of all solve definition objects of the cube.
         *
         * @return        Vector of all solve definition objects.
         */
        public Vector getSolveDefinitions()
        {
            // Returns the live list.
            return m_solveDefinitions;
        }

        /**
         * Returns a solve specification object give it's physical name.
         *
         * @param name  Short name of solve definition
         * @return        Solve Specification object matching specified name.
         */
        public AggregationDefinition findAggregationDefinition(String name)
        {
            Iterator i = m_solveDefinitions.iterator();
            AggregationDefinition def = null;
            while (i.hasNext())
            {
                SolveDefinition spec = (SolveDefinition)i.next();
                // Names are compared with the logical part of the argument, case-sensitively,
                // across all solve definition kinds. The first match is cast, so a same-named
                // definition of another kind throws ClassCastException.
                if (spec.getName().equals(getLogicalNamePart(name)))
                {
                    def = (AggregationDefinition)spec;
                    break;
                }
            }
            return def;
        }

        /**
         * Returns an allocation definition object give it's physical name.
         *
         * @param name Short Name of the Allocation Definition
         * @return        allocation definition object matching specified name.
         */
        public AllocationDefinition findAllocationDefinition(String name)
        {
            Iterator i = m_solveDefinitions.iterator();
            AllocationDefinition def = null;
            while (i.hasNext())
            {
                SolveDefinition spec = (SolveDefinition)i.next();
                if (spec.getName().equals(getLogicalNamePart(name)))
                {
                    def = (AllocationDefinition)spec;
                    break;
                }
            }
            return def;
        }

        /**
         * Returns a forecast definition object give it's physical name.
         * @param name  Short Name of the ForecastDefinition
         * @return        forecast definition object matching specified name.
         */
        public ForecastDefinition findForecastDefinition(String name)
        {
            Iterator i = m_solveDefinitions.iterator();
            ForecastDefinition def = null;
            while (i.hasNext())
            {
                SolveDefinition spec = (SolveDefinition)i.next();
                if (spec.getName().equals(getLogicalNamePart(name)))
                {
                    def = (ForecastDefinition)spec;
                    break;
                }
            }
            return def;
        }
        
        public boolean validateName(String name,BaseObject obj)
        {
        boolean valid= true;
        Iterator iterator = null;
        // DerivedMeasure is also a Measure, so both tests match it and the later one wins: derived
        // measures are checked against m_derivedMeasures. Any type not tested here has no list, so
        // the name is accepted.
        if (obj instanceof Measure)
            iterator = m_measures.iterator();

        if (obj instanceof DerivedMeasure)
            iterator = m_derivedMeasures.iterator();

        if (obj instanceof SolveDefinition)
            iterator = m_solveDefinitions.iterator();

            if (iterator != null)
                while (iterator.hasNext())
                {
                    BaseObject this_one = (BaseObject)iterator.next();
                    // Case-insensitive; true means no clash.
                    if (this_one.getName().equalsIgnoreCase(name))
                    {
                        valid = false;
                        break;
                    }
                }
        return valid;
    }
    
     /**
     * Sets whether this object is persisted on the database.
     *
     * @param b true if the object is persisted
     */    
    public void  setPersisted(boolean b)
    {
        // Only recorded here; within this class only isPersisted reads it.
        m_persisted = b;
    }
    
      /**
     * Is this object persisted on the database.
     *
     * @return boolean
    *
     */    
    public boolean isPersisted()
    {
        return(m_persisted);
    }
} // class Cube
// End of file.
