package oracle.AWXML;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.AWAction.AWAction;
import oracle.AWAction.Create;
import oracle.AWAction.Interaction;
import oracle.express.idl.jpubgen.GenRawSequence;
import oracle.express.idl.jpubgen.GenWstringSequence;
import oracle.express.idl.util.XMLWriter;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.xml.parser.v2.SAXParser;

/*************************************************************************
 * AW
 * This class is used to contain all of the AW360 metadata 
 * definitions. It is the top level of the hierarchy for all of the 
 * AW360 metadata objects.
 *************************************************************************/
public class AW extends BaseObject implements ExtendedXMLWriter
{
    // The collection of Cube objects.
    private Vector m_cubes = new Vector(0);

    // The collection of Dimension objects.
    private Vector m_dimensions = new Vector(0);

    /**
     * Solve groups held directly by the AW.
     */
    private Vector m_solveGroups = new Vector(0);

    /**
     * Only top-level measure folders. A folder with a parent is held by that parent folder
     * instead, as the read methods link them.
     */
    private Vector m_measureFolders = new Vector(0);

    // The AW that is currently being processed.
    protected static AW s_curAW = null;

    // The physical names for all of the objects
    protected static String s_allObjectsObj = null;
    protected static String s_allDescTypes = null;
    protected static String s_allDescriptions = null;

    // ###################################################################
    // Physical object names filled in by getPhysicalMetaDataNames.
    //
    protected static String s_allDimsObj = null;
    protected static String s_allLevelsObject= null;
    protected static String s_allHierarchiesObject= null;
    protected static String s_allAttributesObject= null;
    protected static String s_relationalAttributeData= null;
    protected static String s_cubeListObject= null;
    protected static String s_measureListObject= null;
    protected static String s_mapGroupListObject= null;
    protected static String s_mapMeasureObject= null;
    protected static String s_mapKeyObject= null;
    protected static String s_mapAttrObject= null;
    protected static String s_mapParentObject= null;
    protected static String s_attrVisibleObject= null;
    protected static String s_solveDfnObj= null;
    protected static String s_solveDfnTypeObj= null;
    protected static String s_solveDfnSolveOrderObj= null;
    protected static String s_solveDfnCalculationOrderObj= null;
    protected static String s_aggSolveDefPropObj= null;
    protected static String s_aggSolveDefCatalogObj= null;
    protected static String s_allocSolveDefPropObj= null;
    protected static String s_allocSolveDefCatalogObj= null;
    protected static String s_forecastPropObj= null;
    protected static String s_forecastCatalogObj= null;
    protected static String s_cubeSparseDimsObj= null;
    protected static String s_cubeDfltAggregationObj= null;
    protected static String s_cubeDfltHierPartObj= null;
    protected static String s_cubeDfltLvlPartObj= null;
    protected static String s_measSparseDimsObj= null;
    protected static String s_measCatalogObj= null;
    protected static String s_measPropObj= null;
    protected static String s_measLvlPartObj= null;
    protected static String s_measHierPartObj= null;
    protected static String s_measAggregationObj= null;
    protected static String s_allSolvesObj= null;
    protected static String s_allSolvesTargetObj= null;
    protected static String s_allSolvesSourceObj= null;
    protected static String s_allSolvesBaseObj= null;
    protected static String s_allSolvesMSObj= null;
    protected static String s_allSolvesOrderObj= null;
    protected static String s_allSolvesSolveDfnObj= null;
    protected static String s_allModelsObj= null;
    protected static String s_allSolveGroupsObj= null;
    protected static String s_allMeasureFoldersObj= null;
    protected static String s_measInFolderObj= null;
    protected static String s_parentMeasureFolderObj= null;
    protected static String s_awNames= null;

    protected static String s_modelDimensionObj= null;
    protected static String s_modelMembersObj= null;

    protected static String s_cubeCatalogObj= null;
    protected static String s_cubeCatPropObj= null;
    protected static String s_allToolExtensionObj= null;
    protected static String s_visibleObj= null;           

    protected static String s_genericAggregationCatalogObj= null;
    protected static String s_genericAggregationPropObj= null;
    protected static String s_genericAllocationCatalogObj= null;
    protected static String s_genericAllocationPropObj= null;
    
    //
    // ###################################################################

    public static long m_timeReadingCubes = 0;

    // The collection of extended properties (metadata extensions) that exist fo this AW.
    private Vector m_extendedProperties = new Vector(0);

    private String m_TableSpace = null;

    /**
     * Selects how the three-argument readAWDefinitions reads the AW.
     */
    public static String s_readType = "INTERNAL";

    // Multi-language Data
    private Vector m_languages = new Vector(0);
    private String m_defaultLanguage;
    /**
     * 10.1 is the base format. Only values above it enable languages and the MetaDataFormat
     * attribute.
     */
    private double m_metaDataFormat = 10.1;

    /*************************************************************************
     * AW 
     * This object is the constructor for an AW part of the Live 
     * Express model.
     *************************************************************************/
    public AW()
    {
        // Clears every physical object name held in the static fields and makes this object the
        // current AW. A name loaded by getPhysicalMetaDataNames before this constructor runs is
        // lost, so names must be loaded after the AW object is built, as the read methods do.
        resetClassVariables();
        s_curAW = this;
    }

    /*************************************************************************
     * getCurAW
     * This method is used to return the current AW that is being 
     * processed.
     *************************************************************************/
    public static AW getCurAW()
    {
        return s_curAW;
    }

    /*************************************************************************
     * setCurAW
     * This method is used to set the current AW that is being 
     * processed.
     *************************************************************************/
    public static void setCurAW(AW ref)
    {
        s_curAW = ref;
    }

    /*************************************************************************
     * setTableSpace
     * This method is used set name of the table space where the AW will be 
     * created. If it is not specified then the default table space for the 
     * connection username will be used.
     *************************************************************************/
    public void setTableSpace(String TableSpace)
    {
        m_TableSpace = TableSpace;
    }

    /*************************************************************************
     * getTableSpace
     * This method is used get the name of the table space where the AW will be 
     * created. 
     *************************************************************************/
    public String getTableSpace()
    {
        return m_TableSpace;
    }
    
    /*************************************************************************
     * WriteToXML 
     * This method is used to write out an XML representation of this
     * content.
     *************************************************************************/
    public String WriteToXML()
    {
        StringBuffer temp = new StringBuffer();

        temp.append(this.TAB()).append(this.WriteElementStart("AW"));

        // Loop thru the Attributes and create a string for each one.
        temp.append(this.WriteAttributesToXML());

        // Set the _MPSXML_CONTENT_INDENT.
        s_Indent++;

        // Add the contents of the tag Object (if any).                
        String tempXML = this.WriteContentsToXML();

        // Reset the _MPSXML_CONTENT_INDENT.
        s_Indent--;

        if (tempXML == null)
            temp.append(s_EndElementTag).append(s_NEWLINE);
        else
        {
            temp.append(s_EndTag).append(s_NEWLINE);        
            temp.append(tempXML);        
            temp.append(this.TAB()).append(this.WriteElementEndTag("AW")).append(s_NEWLINE);
        }
        
        return temp.toString();
    } // End WriteToXML() method

    public void WriteToXML(StringBuffer xmlDocument)
    {
        xmlDocument.append(this.TAB());
        xmlDocument.append(this.WriteElementStart("AW"));

        // Loop thru the Attributes and create a string for each one.
        xmlDocument.append(this.WriteAttributesToXML());

        // The element is self-closed when there are no dimensions and no cubes. In that case solve
        // groups, measure folders and extended properties are not written either.
        if (m_dimensions.isEmpty() && m_cubes.isEmpty())
        {
            xmlDocument.append(s_EndElementTag);    
            xmlDocument.append(s_NEWLINE);
        }
        else
        {
            xmlDocument.append(s_EndTag);
            xmlDocument.append(s_NEWLINE);

            // Set the _MPSXML_CONTENT_INDENT.
            s_Indent++;

            // Add the contents of the tag Object (if any).                
            this.WriteContentsToXML(xmlDocument);        

            // Reset the _MPSXML_CONTENT_INDENT.
            s_Indent--;
            
            xmlDocument.append(this.TAB());
            xmlDocument.append(this.WriteElementEndTag("AW"));
            xmlDocument.append(s_NEWLINE);
        }
    }

    public void WriteToXML(XMLWriter xmlDocument)
    {
        xmlDocument.append(this.TAB());
        xmlDocument.append(this.WriteElementStart("AW"));

        // Loop thru the Attributes and create a string for each one.
        xmlDocument.append(this.WriteAttributesToXML());

        // Same rule as the StringBuffer form: no dimensions and no cubes means a self-closed
        // element with no children.
        if (m_dimensions.isEmpty() && m_cubes.isEmpty())
        {
            xmlDocument.append(s_EndElementTag);    
            xmlDocument.append(s_NEWLINE);
        }
        else
        {
            xmlDocument.append(s_EndTag);
            xmlDocument.append(s_NEWLINE);

            // Set the _MPSXML_CONTENT_INDENT.
            s_Indent++;

            // Add the contents of the tag Object (if any).                
            this.WriteContentsToXML(xmlDocument);        

            // Reset the _MPSXML_CONTENT_INDENT.
            s_Indent--;
            
            xmlDocument.append(this.TAB());
            xmlDocument.append(this.WriteElementEndTag("AW"));
            xmlDocument.append(s_NEWLINE);
        }
    }

    public String WriteAttributesToXML()
    {
        // The base attributes may be null, so each optional attribute either starts the string or
        // is appended to it.
        String temp = super.WriteAttributesToXML();
        if (this.m_TableSpace != null)
        {
            if (temp == null)
                temp = WriteAsAttribute("TableSpace", m_TableSpace);
            else
                temp += WriteAsAttribute("TableSpace", m_TableSpace);
        }
        // The base format 10.1 is never written, so MetaDataFormat appears only for later formats.
        if (m_metaDataFormat > 10.1)
        {
            if (temp == null)
                temp = WriteAsAttribute("MetaDataFormat", (new Double(m_metaDataFormat)).toString());
            else
                temp += WriteAsAttribute("MetaDataFormat", (new Double(m_metaDataFormat)).toString());
        }
        // Languages are written only together with a default language. A language list without a
        // default is not written.
        if (m_defaultLanguage != null)
        {
            if (temp == null)
                temp = WriteAsAttribute("DefaultLanguage", m_defaultLanguage);
            else
                temp += WriteAsAttribute("DefaultLanguage", m_defaultLanguage);
            String attrLang = null;
            // Languages are joined with "::"; for example A and B give "A::B", the form
            // setLanguages splits.
            for (Iterator iter = m_languages.iterator(); iter.hasNext(); )
            {
                String lang = (String)iter.next();
                if (attrLang == null)
                    attrLang = lang;
                else
                    attrLang = attrLang + "::" + lang;
            }
            // temp is not null here, because DefaultLanguage was just added to it.
            if (attrLang != null)
                temp += WriteAsAttribute("Languages", attrLang);
        }        
        return temp;
    }

    /*************************************************************************
     * WriteContentsToXML 
     * This method is used to write out an XML representation of this
     * content.
     *************************************************************************/
    public String WriteContentsToXML()
    {
        // Children are written as dimensions, cubes, solve groups, measure folders, then extended
        // properties, which is the order Create builds them in.
        StringBuffer temp = new StringBuffer();

        // Add the Dimensions.
        for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
            temp.append(((Dimension) iter.next()).WriteToXML());

        // Add the Cubes.
        for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
            temp.append(((Cube) iter.next()).WriteToXML());

        // Add the SolveGroups.
        for (Iterator iter = m_solveGroups.iterator(); iter.hasNext();)
            temp.append(((SolveGroup) iter.next()).WriteToXML());

        // Add the MeasureFolders.
        for (Iterator iter = m_measureFolders.iterator(); iter.hasNext();)
            temp.append(((MeasureFolder) iter.next()).WriteToXML());

        for (Iterator iter = m_extendedProperties.iterator(); iter.hasNext();)
            temp.append(((ExtendedProperty) iter.next()).WriteToXML());

        return temp.toString();
    }

    /**
     * Dimensions and cubes write straight into the buffer. The other children are built as strings
     * and appended.
     */
    public void WriteContentsToXML(StringBuffer xmlDocument)
    {
        // Add the Dimensions.
        for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
            ((Dimension) iter.next()).WriteToXML(xmlDocument);

        // Add the Cubes.
        for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
            ((Cube) iter.next()).WriteToXML(xmlDocument);

        // Add the SolveGroups.
        for (Iterator iter = m_solveGroups.iterator(); iter.hasNext();)
            xmlDocument.append(((SolveGroup) iter.next()).WriteToXML());

        // Add the MeasureFolders.
        for (Iterator iter = m_measureFolders.iterator(); iter.hasNext();)
            xmlDocument.append(((MeasureFolder) iter.next()).WriteToXML());

        for (Iterator iter = m_extendedProperties.iterator(); iter.hasNext();)
            xmlDocument.append(((ExtendedProperty) iter.next()).WriteToXML());
    }

    public void WriteContentsToXML(XMLWriter xmlDocument)
    {
        // Add the Dimensions.
        for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
            ((Dimension) iter.next()).WriteToXML(xmlDocument);

        // Add the Cubes.
        for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
            ((Cube) iter.next()).WriteToXML(xmlDocument);

        // Add the SolveGroups.
        for (Iterator iter = m_solveGroups.iterator(); iter.hasNext();)
            xmlDocument.append(((SolveGroup) iter.next()).WriteToXML());

        // Add the MeasureFolders.
        for (Iterator iter = m_measureFolders.iterator(); iter.hasNext();)
            xmlDocument.append(((MeasureFolder) iter.next()).WriteToXML());

        for (Iterator iter = m_extendedProperties.iterator(); iter.hasNext();)
            xmlDocument.append(((ExtendedProperty) iter.next()).WriteToXML());
    }

    public void addDimension(Dimension d)
    {
        m_dimensions.add(d);
    }

    public void removeDimension(Dimension d)
    {
        m_dimensions.remove(d);
    }

    public Vector getDimensions()
    {
        // Returns the live list, so changes made to it change this AW.
        return m_dimensions;
    }

    public void addCube(Cube c)
    {
        m_cubes.add(c);
    }

    public void removeCube(Cube c)
    {
        m_cubes.remove(c);
    }

    public Vector getCubes()
    {
        // Returns the live list, so changes made to it change this AW.
        return m_cubes;
    }

    // Solve definitions, solves and models are not kept at the AW level.
    public void addSolveDefinition(SolveDefinition sd)
    {
    }

    public void removeSolveDefinition(SolveDefinition sd)
    {
    }

    /**
     * Always null, so callers must check before iterating.
     */
    public Vector getSolveDefinitions()
    {
        return null;
    }

    public void addSolve(Solve s)
    {
    }

    public void addSolveBefore(Solve s, BaseObject ref)
    {
    }

    public void addSolveAfter(Solve s, BaseObject ref)
    {
    }

    public void addSolveFirst(Solve s)
    {
    }

    public void removeSolve(Solve s)
    {
    }

    /**
     * Always null, so callers must check before iterating.
     */
    public Vector getSolves()
    {
        return null;
    }
    
    /*************************************************************************
    * createDimension
    * This method is used to create a dimension and attach it the AW.
    *************************************************************************/
    public oracle.AWXML.Dimension createDimension()
    {
        oracle.AWXML.Dimension dDim = new oracle.AWXML.Dimension();			
        addDimension(dDim);
        return dDim;
    } // End createDimension() method    
    
    /*************************************************************************
    * createCube
    * This method is used to create a cube and attach it the AW.
    *************************************************************************/
    public oracle.AWXML.Cube createCube()
    {
        oracle.AWXML.Cube dCube = new oracle.AWXML.Cube();			
        addCube(dCube);			
        return dCube;
    } // End createCube() method    
    
    /*************************************************************************
    * createForecastDefinition
    * This method is used to create a ForecastDefinition and attach it the AW.
    *************************************************************************/
    public oracle.AWXML.ForecastDefinition createForecastDefinition()
    {
        oracle.AWXML.ForecastDefinition dFD = new oracle.AWXML.ForecastDefinition();			
        // addSolveDefinition keeps nothing, so the returned definition is not attached to this AW.
        addSolveDefinition(dFD);
        return dFD;
    } // End createForecastDefinition() method

    /*************************************************************************
    * createAllocationDefinition
    * This method is used to create a AllocationDefinition.
    *************************************************************************/
    public oracle.AWXML.AllocationDefinition createAllocationDefinition()
    {
        // The definition is returned without being attached to this AW.
        return new oracle.AWXML.AllocationDefinition();
    } // End createAllocationDefinition() method

    /*************************************************************************
    * createAggregationDefinition
    * This method is used to create a AggregationDefinition.
    *************************************************************************/
    public oracle.AWXML.AggregationDefinition createAggregationDefinition()
    {
        return new oracle.AWXML.AggregationDefinition();
    } // End createAggregationDefinition() method
    
    /*************************************************************************
    * createAggregationSolve
    * This method is used to create a AggregationSolve.
    *************************************************************************/
    public oracle.AWXML.AggregationSolve createAggregationSolve()
    {
        return new oracle.AWXML.AggregationSolve();
    } // End createAggregationSolve() method

    /*************************************************************************
    * createAggregationSolveAfter
    * This method is used to create a AggregationSolve.
    *************************************************************************/
    public oracle.AWXML.AggregationSolve createAggregationSolveAfter(Solve before)
    {
        return new oracle.AWXML.AggregationSolve();
    } // End createAggregationSolveAfter() method

    /*************************************************************************
    * createAggregationSolveBefore
    * This method is used to create a AggregationSolve.
    *************************************************************************/
    public oracle.AWXML.AggregationSolve createAggregationSolveBefore(Solve after)
    {
        return new oracle.AWXML.AggregationSolve();
    } // End createAggregationSolveBefore() method

    /*************************************************************************
    * createAggregationSolveFirst
    * This method is used to create a AggregationSolve.
    *************************************************************************/
    public oracle.AWXML.AggregationSolve createAggregationSolveFirst()
    {
        return new oracle.AWXML.AggregationSolve();
    } // End createAggregationSolveFirst() method

    /*************************************************************************
    * createAllocationSolve
    * This method is used to create a AllocationSolve.
    *************************************************************************/
    public oracle.AWXML.AllocationSolve createAllocationSolve()
    {
        return new oracle.AWXML.AllocationSolve();
    } // End createAllocationSolve() method

    /*************************************************************************
    * createAllocationSolveAfter
    * This method is used to create a AllocationSolve.
    *************************************************************************/
    public oracle.AWXML.AllocationSolve createAllocationSolveAfter(Solve before)
    {
        return new oracle.AWXML.AllocationSolve();
    } // End createAllocationSolveAfter() method

    /*************************************************************************
    * createAllocationSolveBefore
    * This method is used to create a AllocationSolve.
    *************************************************************************/
    public oracle.AWXML.AllocationSolve createAllocationSolveBefore(Solve after)
    {
        return new oracle.AWXML.AllocationSolve();
    } // End createAllocationSolveBefore() method

    /*************************************************************************
    * createAllocationSolveFirst
    * This method is used to create a AllocationSolve.
    *************************************************************************/
    public oracle.AWXML.AllocationSolve createAllocationSolveFirst()
    {
        return new oracle.AWXML.AllocationSolve();
    } // End createAllocationSolveFirst() method

    /*************************************************************************
    * createForecastSolve
    * This method is used to create a ForecastSolve.
    *************************************************************************/
    public oracle.AWXML.ForecastSolve createForecastSolve()
    {
        return new oracle.AWXML.ForecastSolve();
    } // End createForecastSolve() method

    /*************************************************************************
    * createForecastSolveAfter
    * This method is used to create a ForecastSolve.
    *************************************************************************/
    public oracle.AWXML.ForecastSolve createForecastSolveAfter(Solve before)
    {
        return new oracle.AWXML.ForecastSolve();
    } // End createForecastSolveAfter() method

    /*************************************************************************
    * createForecastSolveBefore
    * This method is used to create a ForecastSolve.
    *************************************************************************/
    public oracle.AWXML.ForecastSolve createForecastSolveBefore(Solve after)
    {
        return new oracle.AWXML.ForecastSolve();
    } // End createForecastSolveBefore() method
    
    /*************************************************************************
    * createForecastSolveFirst
    * This method is used to create a ForecastSolve.
    *************************************************************************/
    public oracle.AWXML.ForecastSolve createForecastSolveFirst()
    {
        return new oracle.AWXML.ForecastSolve();
    } // End createForecastSolveFirst() method
    
    public oracle.AWXML.Model createModel()
    {
        return new Model();
    } // End createModel() method
    
    /*************************************************************************
     * Create 
     * This method is used to create the AW360.
     *************************************************************************/
    public String Create(AWConnection conn)
    {
        // Attach the AWXML support AW.
        conn.executeCommand("aw attach sys.awxml");

        // Without a tablespace the tablespace argument is left out of the initialize_aw call.
        if (m_TableSpace != null)
            conn.executeCommand("call initialize_aw("+quoteValue(m_name)+", 'CREATE', TRUE, "+quoteValue(m_TableSpace)+")");
        else
            conn.executeCommand("call initialize_aw("+quoteValue(m_name)+", 'CREATE', TRUE)");

        // Element 0 holds the call's status and element 1 its message text. A negative status
        // means failure, and a status that is not an integer makes new Integer throw
        // NumberFormatException.
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        // Check the return status of this call to see if it was a success
        if (new Integer(m_commandResults).intValue() < 0)
            throw new AWException("AWXML-ERR-NUM-000000", new Object[] {m_name});

        // Check to see if there are any languages that need to be added.
        if (m_metaDataFormat > 10.1 && m_defaultLanguage != null)
        {
		    // Languages are handled only for formats above 10.1 and only when a default language
		    // is set. The language the AW already reports as its default is not added again.
		    String currentDefault = conn.executeCommand("show " + "GET_DEFAULT_LANGUAGE");

            for (Iterator iter = m_languages.iterator(); iter.hasNext();)
		    {
			    String langName = (String) iter.next();
			    // The comparison ignores case. A null entry in the language list throws here.
			    if (!langName.equalsIgnoreCase(currentDefault))
			    {
		            conn.executeCommand("call ADD_LANGUAGE("+quoteValue(langName)+")"); 

                    m_listResults = conn.getResults();
                    m_commandResults = m_listResults[0];
                    m_commandResultText = m_listResults[1];

                    // Check the return status of this call to see if it was a success
                    if (new Integer(m_commandResults).intValue() < 0)
					    throw new AWException("Error adding a Language");
			    }
		    }

		    // Now that all of the languages are created, set the default language
		    conn.executeCommand("call SET_DEFAULT_LANGUAGE("+quoteValue(m_defaultLanguage)+")"); 

		    // Check the return status of this call to see if it was a success or failure.
		    m_listResults = conn.getResults();
		    m_commandResults = m_listResults[0];
		    m_commandResultText = m_listResults[1];

		    if (new Integer(m_commandResults).intValue() < 0)
			    throw new AWException("Error setting the Default Language");
        }

        // Create the dimensions.
        for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
        {
            // Children are created in the order dimensions, cubes, solve groups, measure folders,
            // extended properties. This is the same order in which WriteContentsToXML writes them.
            Dimension tempDim = (Dimension) iter.next();
            tempDim.Create(conn);
        }

        // Create the cubes.
        for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
        {
            Cube tempCube = (Cube) iter.next();
            tempCube.Create(conn);
        }

        // Create the SolveGroups.
        for (Iterator iter = m_solveGroups.iterator(); iter.hasNext();)
        {
            SolveGroup tempSG = (SolveGroup) iter.next();
            tempSG.Create(conn);
        }

        // Create the MeasureFolders.
        for (Iterator iter = m_measureFolders.iterator(); iter.hasNext();)
        {
            MeasureFolder tempMF = (MeasureFolder) iter.next();
            tempMF.Create(conn);
        }
        for (Iterator iter = m_extendedProperties.iterator(); iter.hasNext();)
        {
            ExtendedProperty tempEP = (ExtendedProperty) iter.next();
            tempEP.Create(conn);
        }
        // For a format of 10.1 or less, the new AW is asked for its real format. If it reports
        // 10.2 or later, its metadata format and default language replace the values on this
        // object, and that language is added to the list.
        if (m_metaDataFormat <= 10.1)
        {
            try
            {
                // Check the format of the AW.
                String text = conn.executeCommand("show aw(format)");
                // A failure to run the command or to parse the number is ignored and leaves the
                // format and languages unchanged.
                double formatNumber = new Double(text).doubleValue();

                // For a 10.2 or later AW, take the metadata format and default language from the AW.
                if (formatNumber >= 10.2)
                {
                    // Set the MetaData format
                    text = conn.executeCommand("show __XML_GET_METADATA_FORMAT");
                    double dtemp = new Double(text).doubleValue();
                    this.setMetaDataFormat(dtemp);

                    // Set the Default Language
                    text = conn.executeCommand("show GET_DEFAULT_LANGUAGE");
                    this.setDefaultLanguage(text);
                    this.addLanguage(text);
                }
            }
            catch (Exception ex)
            {
            }
        }

        // Failures throw, so a returned value is always "success".
        return "success"; 
    } // End Create() method

    /*************************************************************************
     * Attach
     * This method is used attach an AW.
     *************************************************************************/
    public void Attach(AWConnection conn, String mode)
    {
        // A negative status throws an AWException carrying the AW name and the message text.
        conn.executeCommand("call attach_aw("+quoteValue(this.getName())+","+quoteValue(mode)+")");
        
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        // Check the return status of this call to see if it was a success
        if (new Integer(m_commandResults).intValue() < 0)
            throw new AWException("AWXML-ERR-NUM-000001", new Object[] { this.getName(), m_commandResultText});
    } // End Attach() method
    
    /*************************************************************************
     * Detach 
     * This method is used detach an AW.
     *************************************************************************/
    public void Detach(AWConnection conn)
    {
        conn.executeCommand("aw detach " + m_name);
    } // End Detach() method

    /*************************************************************************
     * Commit 
     * This method is used commit the existing transaction.
     *************************************************************************/
    public void    Commit(AWConnection conn)
    {
        // Attach to this AW.
        conn.executeCommand("aw attach " + m_name);
        // Update any changes in the AW variables to the underlying
        // variables in the AW and then perform the commit action.                
        conn.executeCommand("update;commit");
    } // End Commit() method

    /*************************************************************************
     * readAWDefinitions
     * This method is used to read the AW360 metadata out of 
     * a database and create full definitions for 
     * all relevant properties.
     *************************************************************************/
    public static AW readAWDefinitions(AWConnection conn, String awName)
    { 
        // Create an AW object and set the name.
        AW defAW = new AW();
        defAW.setName(awName);

        // Attach the AW read-only.
        conn.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" 'RO')");

        // Make all of the NAs go away.
        conn.executeCommand("oknullstatus = true");
        // With every name in status and every dimension at full status, the reads below see all
        // objects and values rather than an earlier selection.
        conn.executeCommand("limit name to all");
        conn.executeCommand("allstat");

        // Get the schema name for the AW and store it on the AW object.
        String tempString = conn.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
        // The schema is the part of the full name before the first dot; for example OWNER.SALES
        // gives OWNER. A full name without a dot makes substring throw.
        defAW.setSchema(tempString.substring(0, tempString.indexOf(".")));

        // The AW object already exists here, so the names loaded inside readMetadata are not
        // cleared by its constructor.
        AW.readMetadata(conn, defAW);
        return defAW;
    } // End readAWDefinitions() method

    /*************************************************************************
     * readAWDefinitions
     * This method is used to read the AW360 metadata out of 
     * a database and create full definitions for 
     * all relevant properties.
     *************************************************************************/
    public static AW readAWDefinitions(AWConnection connection, String awName, String action)
    {         
        AW defAW = null;

        try
        {
            // "INTERNAL", compared ignoring case, reads the whole definition as one XML document
            // from the database. Any other value reads it object by object through OLAP DML
            // commands.
            if (s_readType.equalsIgnoreCase("INTERNAL"))
            {
               // readAWDefinitionsClob returns null rather than throwing when it fails. The next
               // line then throws, and the catch below wraps that failure.
               defAW = AW.readAWDefinitionsClob(connection, awName, action);
               String tempString = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
               defAW.setSchema(tempString.substring(0, tempString.indexOf(".")));
               // Loaded after the parsed AW exists, so the names stay set for later reads against
               // it.
               AW.getPhysicalMetaDataNames(connection);                
            }
            else
            {
               // Create an AW object and set the name.
               defAW = new AW();
               defAW.setName(awName);

               // Attach the AW
                connection.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" "+ defAW.quoteValue(action) +")");

               // Make all of the NAs go away.
               connection.executeCommand("oknullstatus = true");
               connection.executeCommand("limit name to all");
               connection.executeCommand("allstat");

               // Get the schema name for the AW and store it on the AW object.
                String tempString = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
                defAW.setSchema(tempString.substring(0, tempString.indexOf(".")));

                AW.readMetadata(connection, defAW);
            }

        }
        catch (Exception ex)
        {
            // Every failure, including an AWException from the calls above, reaches the caller
            // wrapped in a new AWException.
            throw new AWException(ex);
        }

        return defAW;
    } // End readAWDefinitions() method

    /*************************************************************************
     * findDimension
     * This method is used to locate a dimension that has the 
     * requested physical name.
     *************************************************************************/
    public Dimension findDimension(String name)    
    {
        // Compares each stored name exactly with the upper-cased argument, so the lookup ignores
        // the argument's case only for stored names that are all upper case. The first match wins,
        // no match returns null, and a null argument throws.
        Dimension tempDim = null;

        // Loop thru each dimension looking for a matching name.
        for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
        {
            // Get the next dimension object.
            Dimension dimObject = (Dimension) iter.next();
            
            // See if this is the one we are looking for.
            if (dimObject.getName().equals(name.toUpperCase()))
            {
                tempDim = dimObject;
                break;
            }
        } // End loop thru Dimension

        return tempDim;
    } // End findDimension() method

    /*************************************************************************
     * findCube
     * This method is used to locate a cube that has the 
     * requested physical name.
     *************************************************************************/
    public Cube findCube(String name)    
    {
        // Same matching rule as findDimension.
        Cube tempCube = null;

        // Loop thru each cube looking for a matching name.
        for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
        {
            // Get the next cube object.
            Cube cubeObject = (Cube) iter.next();
            
            // See if this is the one we are looking for.
            if (cubeObject.getName().equals(name.toUpperCase()))
            {
                tempCube = cubeObject;
                break;
            }
        } // End loop thru Cube

        return tempCube;
    } // End findCube() method

    /*************************************************************************
     * findAggregationDefinition
     * Solve definitions are not kept at the AW level, so this always
     * returns null.
     *************************************************************************/
    public AggregationDefinition findAggregationDefinition(String name)    
    {
        return null;
    } // End findAggregationDefinition() method

    /*************************************************************************
     * findAllocationDefinition
     * Solve definitions are not kept at the AW level, so this always
     * returns null.
     *************************************************************************/
    public AllocationDefinition findAllocationDefinition(String name)    
    {
        return null;
    } // End findAllocationDefinition() method

    /*************************************************************************
     * findForecastDefinition
     * Solve definitions are not kept at the AW level, so this always
     * returns null.
     *************************************************************************/
    public ForecastDefinition findForecastDefinition(String name)    
    {
        return null;
    } // End findForecastDefinition() method

    /*************************************************************************
    * readAWTopLevelDefinitionsNEW 
    * This method is used to read the top level of the AW360
    * metadata definition.
    *************************************************************************/
    public static AW readAWTopLevelDefinitionsNEW(AWConnection connection, 
                                                             String awName, 
                                                             String lockType)
    {         
        // Create an AW object and set the name.
        AW defAW = new AW();
        defAW.setName(awName);

        // Attach the AW
        connection.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" "+ defAW.quoteValue(lockType) +")");

        // Make all of the NAs go away.
        connection.executeCommand("oknullstatus = true");
        connection.executeCommand("limit name to all");
        connection.executeCommand("allstat");
        
        // Get the schema name for the AW.
        String tempString = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
        String schemaName = tempString.substring(0, tempString.indexOf("."));

        // Loaded after defAW is constructed, because the constructor clears these names.
        AW.getPhysicalMetaDataNames(connection);
        // Names are qualified with the AW name and "!" so that they resolve in this AW.
        String allObjectsValuePropertyObj = defAW.getName() + "!" + s_allObjectsObj;
        String allDescTypeValuePropertyObj = defAW.getName() + "!" + s_allDescTypes;
        String descriptionValuePropertyObj = defAW.getName() + "!" + s_allDescriptions;
        String awNamesObj = defAW.getName() + "!" + s_awNames;
        String allDescriptionsCommand = 
            "charlist(joincols("  + 
             allObjectsValuePropertyObj + " ':' "  +
             "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'SHORT'),'NA') "  + 
             " ':' " + "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'LONG'),'NA') "  + 
             " ':' " + "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'PLURAL'),'NA')" +
             " ':' " + "nafill(" + awNamesObj+ ", 'NA')" +
            "))";
        System.out.println(allDescriptionsCommand);
        String allDescriptions = connection.getValue(
            "charlist(joincols("  + 
             allObjectsValuePropertyObj + " ':' "  +
             "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'SHORT'),'NA') "  + 
             " ':' " + "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'LONG'),'NA') "  + 
             " ':' " + "nafill(" + descriptionValuePropertyObj + "(" + allDescTypeValuePropertyObj + " 'PLURAL'),'NA')" +
             " ':' " + "nafill(" + awNamesObj+ ", 'NA')" +
            "))");

        // Walk thru each line looking for the indexes
        StringTokenizer newline = new StringTokenizer(allDescriptions, "\n");
        while (newline.hasMoreTokens() == true)
        {
            String line = newline.nextToken();
            String key = line.substring(0,line.indexOf(":"));
            String value = line.substring(line.indexOf(":")+1);
        }
        // Loop thru all of the dimensions and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("DIMDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Dimension tempDim = defAW.createDimension();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempDim.setName(connection.getLogicalObjectName(containedItem));
            tempDim.setSchema(schemaName);
            connection.getDescriptors(tempDim);

            // Get the Time Type from the properties.                    
            tempString = connection.executeCommand("show obj(PROPERTY 'AW$TYPE' '"+containedItem+"')");
            // Only a property value of TIME, in any case, marks the dimension as a time dimension.
            if (tempString.toUpperCase().equals("TIME")) tempDim.setIsTime(true);

            // Set up a flag to indicate that the Dimension data has not been read
            tempDim.setDataRead(false);
        } // End loop thru Dimensions

        // Loop thru all of the Cubes and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("CUBEDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Cube tempCube = defAW.createCube();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempCube.setName(containedItem);
            tempCube.setSchema(schemaName);
            // Now read in the remaining properties of the Cube and store in the Cube object.
            connection.getDescriptors(tempCube);
              
            // Set up a flag to indicate that the Cube data has not been read
                tempCube.setDataRead(false);
             // Set the cube to persisted. 
             tempCube.setPersisted(true);
        } // End loop thru Cubes

        // Loop thru all of the SolveGroups and create the object and metadata.
        // The SolveGroups need to be read next so the associations can be mapped.
        Vector solveGroupRoleList = new Vector(0);
        // When the AW has no solve-group role object, the list stays empty and no solve groups are
        // built.
        if (s_allSolveGroupsObj != null)
        {
            // The solve-group dimension is set to ALL so that every solve group is returned.
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allSolveGroupsObj + " TO ALL ");        
            solveGroupRoleList = connection.getDimensionValues(s_allSolveGroupsObj);
        }
        for (Iterator iter = solveGroupRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the type.
            SolveGroup tempSG = defAW.createSolveGroup();
            tempSG.setId(containedItem);
            tempSG.setName(tempSG.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the SolveGroup and store in the SolveGroup object.
            connection.getDescriptors(tempSG);
              
            // Set up a flag to indicate that the SolveGroup data has not been read
            tempSG.setDataRead(false);
        } // End loop thru SolveGroups

        // Loop thru all of the MeasureFolders and create the object and metadata.
        // The MeasureFolders need to be read next so the associations can be mapped.
        Vector measureFolderRoleList = new Vector(0);
        if (s_allMeasureFoldersObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO ALL ");        
            measureFolderRoleList = connection.getDimensionValues(s_allMeasureFoldersObj);
        }

        // Same two-pass folder linking as in readMetadata: collect every folder, then attach each
        // to its parent or to the AW.
        Vector teMeasureFolderList = new Vector(0);        
        for (Iterator iter = measureFolderRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the id.
            MeasureFolder tempMF = new MeasureFolder();
            tempMF.setId(containedItem);
            tempMF.setName(tempMF.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the MeasureFolder.
            connection.getDescriptors(tempMF);
            
            // Add the MeasureFolder to the Pool 
            teMeasureFolderList.add(tempMF);
        } // End loop thru MeasureFolders

        // Now we need to add the child MeasureFolders to their parent, or the AW level.
        for (Iterator iter = teMeasureFolderList.iterator(); iter.hasNext();)
        {
            MeasureFolder tempVal = (MeasureFolder) iter.next();
            // Limiting the folder dimension to this one folder makes the parent relation below
            // return this folder's parent.
            connection.executeCommand(" limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO " + tempVal.quoteValue(tempVal.getId()));
            String parentId = connection.getValue(getCurAW().getName() + "!" + s_parentMeasureFolderObj);
            // NA means the folder has no parent and belongs at the AW level.
            if (parentId.equalsIgnoreCase("NA"))
                defAW.addMeasureFolder(tempVal);
            else
            {
                // Same parent matching as in readMetadata. A folder with no matching parent is
                // left unattached.
                String name = tempVal.getNamePart(1, parentId);
                for (Iterator iterIn = teMeasureFolderList.iterator(); iterIn.hasNext();)
                {
                    MeasureFolder tempValIn = (MeasureFolder) iterIn.next();
                    String awName2 = tempValIn.getName();
                    if (awName2.equalsIgnoreCase(name))
                    {
                        tempValIn.addMeasureFolder(tempVal);
                        tempVal.setOwner(tempValIn);
                        break;
                    }
                }
            }
        }

        return defAW;
    } // End readAWTopLevelDefinitionsNEW() method
    
    /**
     * Builds the dimensions, cubes, solve groups, measure folders and extended properties of defAW
     * from the attached AW. The AW must be attached with all names in status, and defAW must be
     * the current AW, since qualified names are built from getCurAW().getName().
     */
    private static void readMetadata(AWConnection connection, AW defAW)
    { 
        // Get the machine readable names for each of the objects.        
        AW.getPhysicalMetaDataNames(connection);

        // For version compatiability
        try
        {
            // A missing metadata-format program or a non-numeric reply throws here. The exception
            // is ignored and the format keeps its current value, which is 10.1 for a newly built
            // AW.
            String text = connection.executeCommand("show __XML_GET_METADATA_FORMAT");
            double dtemp = new Double(text).doubleValue();
            defAW.setMetaDataFormat(dtemp);
        }
        catch (Exception ex)
        {
        }

        // Languages are read only for formats above 10.1. At 10.1 the language list stays empty
        // and the default language stays null.
        if (defAW.getMetaDataFormat() > 10.1)
        {
            // The reply holds one language name per line.
            String tempString = connection.executeCommand("show GET_AW_LANGUAGES");
            StringTokenizer stLang = new StringTokenizer(tempString, "\n");
            while (stLang.hasMoreTokens() == true)
            { 
                String langName  = stLang.nextToken();
                if (langName.length() > 0)
                    defAW.addLanguage(langName);
            }
            tempString = connection.executeCommand("show GET_DEFAULT_LANGUAGE");
            defAW.setDefaultLanguage(tempString);
        }
        
        // Loop thru all of the dimensions and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("DIMDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Dimension tempDim = defAW.createDimension(); 

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempDim.setName(connection.getLogicalObjectName(containedItem));
            tempDim.setSchema(defAW.getSchema());
            
            // Now read in the remaining properties of the Dimension and store in the Dimension object.
            connection.getDescriptors(tempDim);

            // Get the TIME type from the properties.                   
            String tempString = connection.executeCommand("show obj(PROPERTY 'AW$TYPE' '"+containedItem+"')");
            if (tempString.toUpperCase().equals("TIME")) tempDim.setIsTime(true);

            // Set up a flag to indicate that the Dimension data has not been read
            tempDim.setDataRead(false);
        } // End loop thru Dimensions

        // Once all of the dimensions exist, read in their remaining properties. 
        // The all indicator tells this to go ahead and create the metadata.
        for (Iterator iter = defAW.getDimensions().iterator(); iter.hasNext();)
        {
            Dimension tempDim = (Dimension) iter.next();
            tempDim.readAWDefinitions(connection, true);
        }

        // Loop thru all of the Cubes and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("CUBEDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Cube tempCube = defAW.createCube();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempCube.setName(connection.getLogicalObjectName(containedItem));
            tempCube.setSchema(defAW.getSchema());
            // Set the cube to persisted. 
            tempCube.setPersisted(true);
            
            // Now read in the remaining properties of the Cube and store in the Cube object.
            connection.getDescriptors(tempCube);
             
            //Set the default data type, compressed and use global index in an aggregation property for the 
            // cube.
            String catalogObjectVal = AW.getCurAW().getName() + "!" + s_cubeCatalogObj;  
            String propObjVal = AW.getCurAW().getName() + "!" + s_cubeCatPropObj;  
            // Limiting both the all-objects and the cube-list dimension to this cube's id makes
            // each catalog lookup below return this cube's entry only.
            connection.limitDimension(s_allObjectsObj, "TO", tempCube.getId());
            connection.limitDimension(s_cubeListObject, "TO", tempCube.getId());
            // nafill turns an unset property into the text NA, so NA here means the property is
            // absent and the cube keeps its own value.
            String dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'DATATYPE'),'NA')");
            if (!dataType.equalsIgnoreCase("NA"))
                tempCube.setDefaultDataType(dataType);

            // Any value other than NA marks the cube compressed; the value itself is not used.
            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'COMP_COMPRESSED'),'NA')");
            if (!dataType.equalsIgnoreCase("NA"))
                tempCube.setSparseType("COMPRESSED");

            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'COMP_LOCAL'),'NA')");
            if (dataType.equalsIgnoreCase("NA"))
                tempCube.setUseGlobalIndex(new Boolean(true));

            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'AUTO_SOLVE'),'NA')");
            // An unset AUTO_SOLVE counts as NO. Any other value leaves the cube's own setting.
            if (dataType.equalsIgnoreCase("NA") || dataType.equalsIgnoreCase("NO"))
            {
                tempCube.setAutoSolve("NO");
            }

            // The flag is cleared before the full read that follows, which fills in the rest of
            // the definition.
            tempCube.setDataRead(false);

            // Make the call to read in the remaining properties for the Cube. 
            // The all indicator tells this to go ahead and create the metadata.
            tempCube.readAWDefinitions(connection, true);
        } // End loop thru Cubes

        // Loop thru all of the SolveGroups and create the object and metadata.
        // The SolveGroups need to be read next so the associations can be mapped.
        Vector solveGroupRoleList = new Vector(0);
        if (s_allSolveGroupsObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allSolveGroupsObj + " TO ALL ");        
            solveGroupRoleList = connection.getDimensionValues(s_allSolveGroupsObj);
        }
        for (Iterator iter = solveGroupRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the type.
            SolveGroup tempSG = defAW.createSolveGroup(); 
            tempSG.setId(containedItem);
            tempSG.setName(tempSG.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the SolveGroup and store in the SolveGroup object.
            connection.getDescriptors(tempSG);
              
            // Set up a flag to indicate that the SolveGroup data has not been read
            tempSG.setDataRead(false);
            
            // Solve groups are read after every cube exists, and each one is read against the
            // complete defAW.
            tempSG.readAWDefinitions(connection, defAW);
        } // End loop thru SolveGroups

        // Loop thru all of the MeasureFolders and create the object and metadata.
        // The MeasureFolders need to be read next so the associations can be mapped.
        Vector measureFolderRoleList = new Vector(0);
        if (s_allMeasureFoldersObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO ALL ");        
            measureFolderRoleList = connection.getDimensionValues(s_allMeasureFoldersObj);
        }
        // Folders are collected first and linked in a second pass, so a child finds its parent
        // wherever the parent sits in the list.
        Vector teMeasureFolderList = new Vector(0);        
        for (Iterator iter = measureFolderRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the id.
            MeasureFolder tempMF = new MeasureFolder();
            tempMF.setId(containedItem);
            tempMF.setName(tempMF.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the MeasureFolder.
            connection.getDescriptors(tempMF);
            tempMF.readAWMetaData(connection);
            
            // Add the MeasureFolder to the Pool 
            teMeasureFolderList.add(tempMF);
        } // End loop thru MeasureFolders

        // Now we need to add the child MeasureFolders to their parent, or the AW level.
        for (Iterator iter = teMeasureFolderList.iterator(); iter.hasNext();)
        {
            MeasureFolder tempVal = (MeasureFolder) iter.next();
            // Limiting the folder dimension to this one folder makes the parent relation below
            // return this folder's parent.
            connection.executeCommand(" limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO " + tempVal.quoteValue(tempVal.getId()));
            String parentId = connection.getValue(getCurAW().getName() + "!" + s_parentMeasureFolderObj);
            // NA means the folder has no parent and belongs at the AW level.
            if (parentId.equalsIgnoreCase("NA"))
                defAW.addMeasureFolder(tempVal);
            else
            {
                // The parent is found by comparing the name part of parentId with each pooled
                // folder's name, ignoring case. A folder whose parent matches none in the pool is
                // attached nowhere and does not appear in the result.
                String name = tempVal.getLogicalNamePart(parentId);
                for (Iterator iterIn = teMeasureFolderList.iterator(); iterIn.hasNext();)
                {
                    MeasureFolder tempValIn = (MeasureFolder) iterIn.next();
                    String awName2 = tempValIn.getName();
                    if (awName2.equalsIgnoreCase(name))
                    {
                        tempValIn.addMeasureFolder(tempVal);
                        tempVal.setOwner(tempValIn);
                        break;
                    }
                }
            }
        }
        
        // Add the ExtendedPropertis
        // If there are objects then loop thru them
        if (s_allToolExtensionObj != null)
        {
            Vector prop = new Vector(0);
            // The tool-extension values are read across all objects, so all-objects is limited to
            // ALL first. Without an all-objects name, no values are read.
            if (s_allObjectsObj != null)
            {
                connection.executeCommand("limit " + 
                        getCurAW().getName() + "!" + s_allObjectsObj + " TO ALL ");        
                prop = connection.getValues(s_allToolExtensionObj);
            }
            // Each value is a colon-separated run of tokens. A plain token seen before any marker
            // starts a new ExtendedProperty with that token as its id. After a marker, each
            // following plain token goes into the field that marker selects: $$$ the referenced
            // object id, %%% the creator, ### the extension name, @@@ the extension value. For
            // example "E1:$$$:OBJ1:%%%:SYS:###:N:@@@:V" gives one property E1 that references
            // OBJ1, created by SYS, named N with value V.
            for (Iterator iter = prop.iterator(); iter.hasNext();)
            {
                String tempValue = (String) iter.next();
                // A value with a newline after its first character is split into lines, and each
                // line is parsed with a fresh marker state, so each line describes its own
                // property. A value whose only newline is at position 0 is parsed as one line.
                if (tempValue.indexOf("\n")>0)
                {
                    StringTokenizer stEX = new StringTokenizer(tempValue, "\n");
                    while (stEX.hasMoreTokens() == true)
                    {
                        String str  = stEX.nextToken();
                        // StringTokenizer drops empty tokens, so "::" acts as a single separator
                        // and an empty field is skipped. A field whose text contains a colon is
                        // split, and only its last piece remains, because later tokens under the
                        // same marker overwrite earlier ones.
                        StringTokenizer stEXTKN = new StringTokenizer(str, ":");
                        String seg = null;
                        ExtendedProperty ep = null;
                        while (stEXTKN.hasMoreTokens() == true)
                        { 
                            String tokenV  = stEXTKN.nextToken();
                            if (tokenV.equalsIgnoreCase("$$$") ||
                                tokenV.equalsIgnoreCase("%%%") ||
                                tokenV.equalsIgnoreCase("###") ||
                                tokenV.equalsIgnoreCase("@@@"))
                            {
                                seg = tokenV;
                            }
                            else
                            {
                                if (seg == null)
                                {
                                    ep = new ExtendedProperty();
                                    ep.setId(tokenV);
                                    ep.setName(ep.getLogicalNamePart(tokenV));
                                    // The property goes to getCurAW(), which is defAW here because
                                    // constructing defAW made it current.
                                    getCurAW().addExtendedProperty(ep);
                                }
                                else
                                {
                                    if (seg.equalsIgnoreCase("$$$")) ep.setReferencedObjectId(tokenV);
                                    if (seg.equalsIgnoreCase("%%%")) ep.setCreator(tokenV);
                                    if (seg.equalsIgnoreCase("###")) ep.setExtensionName(tokenV);
                                    if (seg.equalsIgnoreCase("@@@")) ep.setExtensionValue(tokenV);
                                }
                            }
                        }
                    }
                }
                else
                {
                    StringTokenizer stEXTKN = new StringTokenizer(tempValue, ":");
                    String seg = null;
                    ExtendedProperty ep = null;
                    while (stEXTKN.hasMoreTokens() == true)
                    { 
                        String tokenV  = stEXTKN.nextToken();
                        if (tokenV.equalsIgnoreCase("$$$") ||
                            tokenV.equalsIgnoreCase("%%%") ||
                            tokenV.equalsIgnoreCase("###") ||
                            tokenV.equalsIgnoreCase("@@@"))
                        {
                            seg = tokenV;
                        }
                        else
                        {
                            if (seg == null)
                            {
                                ep = new ExtendedProperty();
                                ep.setId(tokenV);
                                ep.setName(ep.getLogicalNamePart(tokenV));
                                getCurAW().addExtendedProperty(ep);
                            }
                            else
                            {
                                if (seg.equalsIgnoreCase("$$$")) ep.setReferencedObjectId(tokenV);
                                if (seg.equalsIgnoreCase("%%%")) ep.setCreator(tokenV);
                                if (seg.equalsIgnoreCase("###")) ep.setExtensionName(tokenV);
                                if (seg.equalsIgnoreCase("@@@")) ep.setExtensionValue(tokenV);
                            }
                        }
                    }
                }
            }
        }
    } // End readMetadata method

    // Models are not kept at the AW level.
    public void addModel(Model m)
    {
    }

    public void removeModel(Model m)
    {
    }

    /**
     * Always null, so callers must check before iterating.
     */
    public Vector getModels()
    {
        return null;
    }

    public void addSolveGroup(SolveGroup m)
    {
        m_solveGroups.add(m);
    }

    public void removeSolveGroup(SolveGroup m)
    {
        m_solveGroups.remove(m);
    }

    public Vector getSolveGroups()
    {
        // Returns the live list, so changes made to it change this AW.
        return m_solveGroups;
    }

    public SolveGroup createSolveGroup()
    {
        SolveGroup sg = new SolveGroup();
        addSolveGroup(sg);
        return sg;
    }
    
    public void addMeasureFolder(MeasureFolder m)
    {
        m_measureFolders.add(m);
    }

    public void removeMeasureFolder(MeasureFolder m)
    {
        m_measureFolders.remove(m);
    }

    public Vector getMeasureFolders()
    {
        // Returns the live list, so changes made to it change this AW.
        return m_measureFolders;
    }

    public MeasureFolder createMeasureFolder()
    {
        MeasureFolder mf = new MeasureFolder();
        addMeasureFolder(mf);
        return mf;
    }
    
    private static void readMetadataOld(AWConnection connection, AW defAW)
    { 
        // Get the machine readable names for each of the objects.        
        AW.getPhysicalMetaDataNames(connection);

        // Loop thru all of the dimensions and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("DIMDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Dimension tempDim = defAW.createDimension(); 

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempDim.setName(connection.getLogicalObjectName(containedItem));
            tempDim.setSchema(defAW.getSchema());
            
            // Now read in the remaining properties of the Dimension and store in the Dimension object.
            connection.getDescriptors(tempDim);

            // Get the TIME type from the properties.                   
            String tempString = connection.executeCommand("show obj(PROPERTY 'AW$TYPE' '"+containedItem+"')");
            if (tempString.toUpperCase().equals("TIME")) tempDim.setIsTime(true);

            // Make the call to read in the remaining properties for the Dimension. 
            // The all indicator tells this to go ahead and create the metadata.
            tempDim.readAWDefinitions(connection, true);
        } // End loop thru Dimensions

        // Loop thru all of the Cubes and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("CUBEDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Cube tempCube = defAW.createCube();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempCube.setName(containedItem);
            tempCube.setSchema(defAW.getSchema());
            
            // Now read in the remaining properties of the Cube and store in the Cube object.
            connection.getDescriptors(tempCube);
              
            // Make the call to read in the remaining properties for the Cube. 
            // The all indicator tells this to go ahead and create the metadata.
            tempCube.readAWDefinitions(connection, true);
        } // End loop thru Cubes

        // Loop thru all of the SolveGroups and create the object and metadata.
        // The SolveGroups need to be read next so the associations can be mapped.
        Vector solveGroupRoleList = new Vector(0);
        if (s_allSolveGroupsObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allSolveGroupsObj + " TO ALL ");        
            solveGroupRoleList = connection.getDimensionValues(s_allSolveGroupsObj);
        }
        for (Iterator iter = solveGroupRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the type.
            SolveGroup tempSG = defAW.createSolveGroup(); 
            tempSG.setId(containedItem);
            tempSG.setName(tempSG.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the SolveGroup and store in the SolveGroup object.
            connection.getDescriptors(tempSG);
              
            tempSG.readAWDefinitions(connection, defAW);
        } // End loop thru SolveGroups

        // Loop thru all of the MeasureFolders and create the object and metadata.
        // The MeasureFolders need to be read next so the associations can be mapped.
        Vector measureFolderRoleList = new Vector(0);
        if (s_allMeasureFoldersObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO ALL ");        
            measureFolderRoleList = connection.getDimensionValues(s_allMeasureFoldersObj);
        }
        // Folders are pooled first and linked to parents in the second pass below.
        Vector teMeasureFolderList = new Vector(0);        
        for (Iterator iter = measureFolderRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the id.
            MeasureFolder tempMF = new MeasureFolder();
            tempMF.setId(containedItem);
            tempMF.setName(tempMF.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the MeasureFolder.
            connection.getDescriptors(tempMF);
            tempMF.readAWMetaData(connection);
            
            // Add the MeasureFolder to the Pool 
            teMeasureFolderList.add(tempMF);
        } // End loop thru MeasureFolders

        // Now we need to add the child MeasureFolders to their parent, or the AW level.
        for (Iterator iter = teMeasureFolderList.iterator(); iter.hasNext();)
        {
            MeasureFolder tempVal = (MeasureFolder) iter.next();
            connection.executeCommand(" limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO " + tempVal.quoteValue(tempVal.getId()));
            String parentId = connection.getValue(getCurAW().getName() + "!" + s_parentMeasureFolderObj);
            if (parentId.equalsIgnoreCase("NA"))
                defAW.addMeasureFolder(tempVal);
            else
            {
                // A folder whose parent name matches no pooled folder is left unattached.
                String name = tempVal.getNamePart(1, parentId);
                for (Iterator iterIn = teMeasureFolderList.iterator(); iterIn.hasNext();)
                {
                    MeasureFolder tempValIn = (MeasureFolder) iterIn.next();
                    String awName2 = tempValIn.getName();
                    if (awName2.equalsIgnoreCase(name))
                    {
                        tempValIn.addMeasureFolder(tempVal);
                        tempVal.setOwner(tempValIn);
                        break;
                    }
                }
            }
        }
    } // End readMetadataOld method

    /**
     * The reset to null matters because several readers test these names for null to skip a
     * feature the AW lacks. Without it, a role missing from the next AW would keep the object name
     * of the previous one.
     */
    private static void resetClassVariables()
    {
        // The physical names for all of the objects
        s_allObjectsObj = null;
        s_allDescTypes = null;
        s_allDescriptions = null;
        s_allDimsObj = null;
        s_allLevelsObject= null;
        s_allHierarchiesObject= null;
        s_allAttributesObject= null;
        s_relationalAttributeData= null;
        s_cubeListObject= null;
        s_measureListObject= null;
        s_mapGroupListObject= null;
        s_mapMeasureObject= null;
        s_mapKeyObject= null;
        s_mapAttrObject= null;
        s_mapParentObject= null;
        s_attrVisibleObject= null;
        s_solveDfnObj= null;
        s_solveDfnTypeObj= null;
        s_solveDfnSolveOrderObj= null;
        s_solveDfnCalculationOrderObj= null;
        s_aggSolveDefPropObj= null;
        s_aggSolveDefCatalogObj= null;
        s_allocSolveDefPropObj= null;
        s_allocSolveDefCatalogObj= null;
        s_forecastPropObj= null;
        s_forecastCatalogObj= null;
        s_cubeSparseDimsObj= null;
        s_cubeDfltAggregationObj= null;
        s_cubeDfltHierPartObj= null;
        s_cubeDfltLvlPartObj= null;
        s_measSparseDimsObj= null;
        s_measCatalogObj= null;
        s_measPropObj= null;
        s_measLvlPartObj= null;
        s_measHierPartObj= null;
        s_measAggregationObj= null;
        s_allSolvesObj= null;
        s_allSolvesTargetObj= null;
        s_allSolvesSourceObj= null;
        s_allSolvesBaseObj= null;
        s_allSolvesMSObj= null;
        s_allSolvesOrderObj= null;
        s_allSolvesSolveDfnObj= null;
        s_allModelsObj= null;
        s_allSolveGroupsObj= null;
        s_allMeasureFoldersObj= null;
        s_measInFolderObj= null;
        s_parentMeasureFolderObj= null;
        s_awNames= null;
        s_modelDimensionObj= null;
        s_modelMembersObj= null;
        s_cubeCatalogObj= null;
        s_cubeCatPropObj= null;
        s_allToolExtensionObj= null;
        s_visibleObj= null;     
        s_genericAggregationCatalogObj= null;
        s_genericAggregationPropObj= null;
        s_genericAllocationCatalogObj= null;
        s_genericAllocationPropObj= null;
    }
    /**
     * Fills the static physical-name fields from the role property of every object in status. Call
     * it after the AW is attached and after its AW object exists, since the constructor clears
     * these fields.
     */
    public static void getPhysicalMetaDataNames(AWConnection connection)
    {     
        // Call the procedure to create all of the metadata.
        connection.executeCommand("call __RTL_NAMETOMETADATA()");

        // Each output line has the form ROLE:NAME; for example a line ALL_CUBES:X_CUBES sets
        // s_cubeListObject to X_CUBES.
        String tempString = connection.getValue("charlist(joincols(obj(property 'AW$ROLE') ':' name))");

        // Walk thru each line looking for the indexes
        StringTokenizer newline = new StringTokenizer(tempString, "\n");
        while (newline.hasMoreTokens() == true)
        {
            String line = newline.nextToken();
            // The key is the text before the first colon and the value is everything after it, so
            // a value may itself contain colons. A line without a colon makes indexOf return -1
            // and substring throw.
            String key = line.substring(0,line.indexOf(":"));
            String value = line.substring(line.indexOf(":")+1);
            // Keys match ignoring case. An unknown key is ignored, a repeated key keeps the last
            // value seen, and a role absent from the list leaves its field null.
            if  (key.equalsIgnoreCase("ALL_OBJECTS")) s_allObjectsObj = value;
            if  (key.equalsIgnoreCase("ALL_DESCTYPES")) s_allDescTypes = value;
            if  (key.equalsIgnoreCase("ALL_DESCRIPTIONS")) s_allDescriptions = value;    
            if  (key.equalsIgnoreCase("ALL_DIMENSIONS")) s_allDimsObj = value;
            if  (key.equalsIgnoreCase("ALL_LEVELS")) s_allLevelsObject = value;
            if  (key.equalsIgnoreCase("ALL_HIERARCHIES")) s_allHierarchiesObject = value;
            if  (key.equalsIgnoreCase("ALL_ATTRIBUTES")) s_allAttributesObject = value;
            if  (key.equalsIgnoreCase("RELATIONAL_ATTRIBUTE_DATA")) s_relationalAttributeData = value;
            if  (key.equalsIgnoreCase("ALL_CUBES")) s_cubeListObject = value;
            if  (key.equalsIgnoreCase("ALL_MEASURES")) s_measureListObject = value;
            if  (key.equalsIgnoreCase("MAPGROUP_DIM")) s_mapGroupListObject = value;
            if  (key.equalsIgnoreCase("MEAS_DATA_MAP")) s_mapMeasureObject = value;
            if  (key.equalsIgnoreCase("DIM_KEY_MAP")) s_mapKeyObject = value;
            if  (key.equalsIgnoreCase("ATTR_DATA_MAP")) s_mapAttrObject = value;
            if  (key.equalsIgnoreCase("PARENT_KEY_MAP")) s_mapParentObject = value;
            if  (key.equalsIgnoreCase("ATTR_VISIBLE")) s_attrVisibleObject = value;
            if  (key.equalsIgnoreCase("ALL_SOLVEDFNS")) s_solveDfnObj = value;
            if  (key.equalsIgnoreCase("SOLVEDFN_TYPE")) s_solveDfnTypeObj = value;
            if  (key.equalsIgnoreCase("SOLVEDFN_SOLVE_ORDER")) s_solveDfnSolveOrderObj = value;
            if  (key.equalsIgnoreCase("SOLVEDFN_CALCULATION_ORDER")) s_solveDfnCalculationOrderObj = value;
            if  (key.equalsIgnoreCase("AGGREGATE_DIMENSION_PROP")) s_aggSolveDefPropObj = value;
            if  (key.equalsIgnoreCase("AGGREGATE_DIMENSION_CATALOG")) s_aggSolveDefCatalogObj = value;
            if  (key.equalsIgnoreCase("ALLOCATE_DIMENSION_PROP")) s_allocSolveDefPropObj = value;
            if  (key.equalsIgnoreCase("ALLOCATE_DIMENSION_CATALOG")) s_allocSolveDefCatalogObj = value;
            if  (key.equalsIgnoreCase("FORECAST_PROP")) s_forecastPropObj = value;
            if  (key.equalsIgnoreCase("FORECAST_CATALOG")) s_forecastCatalogObj = value;
            if  (key.equalsIgnoreCase("CUBE_COMPOSITE_BASES")) s_cubeSparseDimsObj = value; 
            if  (key.equalsIgnoreCase("CUBE_AGGREGATION")) s_cubeDfltAggregationObj = value;
            if  (key.equalsIgnoreCase("CUBE_DFLT_PARTITION_HIERARCHY")) s_cubeDfltHierPartObj = value;
            if  (key.equalsIgnoreCase("CUBE_DFLT_PARTITION_LEVEL")) s_cubeDfltLvlPartObj = value;
            if  (key.equalsIgnoreCase("MEAS_COMPOSITE_BASES")) s_measSparseDimsObj = value; 
            if  (key.equalsIgnoreCase("MEASURE_CATALOG")) s_measCatalogObj = value;
            if  (key.equalsIgnoreCase("MEASURE_PROP")) s_measPropObj = value;
            if  (key.equalsIgnoreCase("MEAS_PARTITION_LEVEL")) s_measLvlPartObj = value;
            if  (key.equalsIgnoreCase("MEAS_PARTITION_HIERARCHY")) s_measHierPartObj = value;
            if  (key.equalsIgnoreCase("DYNAMIC_MEAS_AGGREGATION")) s_measAggregationObj = value;
            if  (key.equalsIgnoreCase("ALL_SOLVES")) s_allSolvesObj = value;
            if  (key.equalsIgnoreCase("SOLVE_TARGET_MEAS")) s_allSolvesTargetObj = value;
            if  (key.equalsIgnoreCase("SOLVE_SOURCE_MEAS")) s_allSolvesSourceObj = value;
            if  (key.equalsIgnoreCase("SOLVE_BASE_MEAS")) s_allSolvesBaseObj = value;
            if  (key.equalsIgnoreCase("SOLVE_MEMBER_SELECTION")) s_allSolvesMSObj = value;
            if  (key.equalsIgnoreCase("SOLVE_ORDER")) s_allSolvesOrderObj = value;
            if  (key.equalsIgnoreCase("SOLVE_SOLVEDFN")) s_allSolvesSolveDfnObj = value;
            if  (key.equalsIgnoreCase("ALL_MODELS")) s_allModelsObj = value;
            if  (key.equalsIgnoreCase("ALL_SOLVEGROUPS")) s_allSolveGroupsObj = value;
            if  (key.equalsIgnoreCase("ALL_MEASUREFOLDERS")) s_allMeasureFoldersObj = value;
            if  (key.equalsIgnoreCase("MEAS_IN_FOLDER")) s_measInFolderObj = value;
            if  (key.equalsIgnoreCase("FOLDER_PARENTREL")) s_parentMeasureFolderObj = value;
        }
        // These names come from a separate usage-based lookup, not from the role list above.
        s_awNames = connection.getUsageBasedObjectName("CATALOGS", null, "AW_NAMES");
        s_modelDimensionObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "MODEL_BASE_DIMENSION");
        s_modelMembersObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "CALC_MEMBERS_IN_MODEL");
        s_cubeCatalogObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "CUBE_CATALOG");
        s_cubeCatPropObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "CUBE_PROP");
        s_allToolExtensionObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "ALL_TOOLS_PROP");
        s_visibleObj = connection.getUsageBasedObjectName("FEATURES", null, "VISIBLE");           
        s_genericAggregationCatalogObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "AGGREGATE_GENERIC_CATALOG");
        s_genericAggregationPropObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "AGGREGATE_GENERIC_PROP");
        s_genericAllocationCatalogObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "ALLOCATE_GENERIC_CATALOG");
        s_genericAllocationPropObj = connection.getUsageBasedObjectName("EXTENSIONS", null, "ALLOCATE_GENERIC_PROP");
    } // getPhysicalMetaDataNames


    /**
     * Builds only the top level. Dimensions, cubes and solve groups get their names and
     * descriptors and are flagged as not yet read. Measure folders and extended properties are
     * read in full. completeReadAWDefinitions reads the rest of the definitions.
     */
    public static AW readAWTopLevelDefinitions(AWConnection connection, String awName, String lockType)
    { 
        // Create an AW object and set the name.
        AW defAW = new AW();
        defAW.setName(awName);

        // Attach the AW
        connection.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" "+ defAW.quoteValue(lockType) +")");

        // Make all of the NAs go away.
        connection.executeCommand("oknullstatus = true");
        connection.executeCommand("limit name to all");
        connection.executeCommand("allstat");
        connection.executeCommand("aw list");
        
        // Get the schema name for the AW and store it on the AW object.
        String tempString = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
        String schemaName = tempString.substring(0, tempString.indexOf("."));
        // The schema is the part of the full name before the first dot. A full name without a dot
        // makes substring throw.
        defAW.setSchema(schemaName);

        // Get the machine readable names for each of the objects.        
        AW.getPhysicalMetaDataNames(connection);

        // Loop thru all of the dimensions and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("DIMDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Dimension tempDim = defAW.createDimension();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempDim.setName(connection.getLogicalObjectName(containedItem));
            tempDim.setSchema(schemaName);
            connection.getDescriptors(tempDim);

            // Get the Time Type from the properties.                    
            tempString = connection.executeCommand("show obj(PROPERTY 'AW$TYPE' '"+containedItem+"')");
            if (tempString.toUpperCase().equals("TIME")) tempDim.setIsTime(true);
               
            // Set up a flag to indicate that the Dimension data has not been read
            tempDim.setDataRead(false);
        } // End loop thru Dimensions

        // Loop thru all of the Cubes and create the object and metadata 
        for (Iterator iter = connection.getRoleBasedObjects("CUBEDEF").iterator(); iter.hasNext();)
        {
            // Create an object and set the type.
            Cube tempCube = defAW.createCube();

            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            tempCube.setName(connection.getLogicalObjectName(containedItem));
            tempCube.setSchema(schemaName);
            // Now read in the remaining properties of the Cube and store in the Cube object.
            connection.getDescriptors(tempCube);

            //Set the default data type, compressed and use global index in an aggregation property for the 
            // cube.
            String catalogObjectVal = AW.getCurAW().getName() + "!" + s_cubeCatalogObj;  
            String propObjVal = AW.getCurAW().getName() + "!" + s_cubeCatPropObj; 
            // Limiting both dimensions to this cube's id makes each catalog lookup below return
            // this cube's entry only.
            connection.limitDimension(s_allObjectsObj, "TO", tempCube.getId());
            connection.limitDimension(s_cubeListObject, "TO", tempCube.getId());
            String dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'DATATYPE'),'NA')");
            if (!dataType.equalsIgnoreCase("NA"))
                tempCube.setDefaultDataType(dataType);

            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'COMP_COMPRESSED'),'NA')");
            if (!dataType.equalsIgnoreCase("NA"))
                tempCube.setSparseType("COMPRESSED");

            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'COMP_LOCAL'),'NA')");
            if (dataType.equalsIgnoreCase("NA"))
                tempCube.setUseGlobalIndex(new Boolean(true));

            dataType = connection.executeCommand("show " + "nafill("+ catalogObjectVal + "(" + propObjVal + " 'AUTO_SOLVE'),'NA')");
            // Unlike the full read, a set AUTO_SOLVE value is copied to the cube as it is. An
            // unset one leaves the cube's own setting.
            if (!dataType.equalsIgnoreCase("NA"))
               tempCube.setAutoSolve(dataType);

            // Set up a flag to indicate that the Cube data has not been read
            tempCube.setDataRead(false);
                        
            // Set the cube to persisted. 
            tempCube.setPersisted(true);
        } // End loop thru Cubes

        // Loop thru all of the SolveGroups and create the object and metadata.
        // The SolveGroups need to be read next so the associations can be mapped.
        Vector solveGroupRoleList = new Vector(0);
        if (s_allSolveGroupsObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allSolveGroupsObj + " TO ALL ");        
            solveGroupRoleList = connection.getDimensionValues(s_allSolveGroupsObj);
        }
        for (Iterator iter = solveGroupRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the type.
            SolveGroup tempSG = defAW.createSolveGroup();
            tempSG.setId(containedItem);
            tempSG.setName(tempSG.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the SolveGroup and store in the SolveGroup object.
            connection.getDescriptors(tempSG);
              
            // Set up a flag to indicate that the SolveGroup data has not been read
            tempSG.setDataRead(false);
        } // End loop thru SolveGroups

        // Loop thru all of the MeasureFolders and create the object and metadata.
        // The MeasureFolders need to be read next so the associations can be mapped.
        Vector measureFolderRoleList = new Vector(0);
        if (s_allMeasureFoldersObj != null)
        {
            connection.executeCommand("limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO ALL ");        
            measureFolderRoleList = connection.getDimensionValues(s_allMeasureFoldersObj);
        }
        // Folders are pooled first so that parents can be linked in the second pass regardless of
        // order.
        Vector teMeasureFolderList = new Vector(0);        
        for (Iterator iter = measureFolderRoleList.iterator(); iter.hasNext();)
        {
            // Get the containedItem from the object on the list.
            String containedItem = (String) iter.next();

            // Create an object and set the id.
            MeasureFolder tempMF = new MeasureFolder();
            tempMF.setId(containedItem);
            tempMF.setName(tempMF.getLogicalNamePart(containedItem));
            
            // Now read in the remaining properties of the MeasureFolder.
            connection.getDescriptors(tempMF);
            
            // Add the MeasureFolder to the Pool 
            teMeasureFolderList.add(tempMF);
        } // End loop thru MeasureFolders

        // Now we need to add the child MeasureFolders to their parent, or the AW level.
        for (Iterator iter = teMeasureFolderList.iterator(); iter.hasNext();)
        {
            MeasureFolder tempVal = (MeasureFolder) iter.next();
            connection.executeCommand(" limit " + 
                    getCurAW().getName() + "!" + s_allMeasureFoldersObj + " TO " + tempVal.quoteValue(tempVal.getId()));
            String parentId = connection.getValue(getCurAW().getName() + "!" + s_parentMeasureFolderObj);
            if (parentId.equalsIgnoreCase("NA"))
                defAW.addMeasureFolder(tempVal);
            else
            {
                // Parent matching ignores case. A folder whose parent is not in the pool is
                // attached nowhere.
                String name = tempVal.getNamePart(1, parentId);
                for (Iterator iterIn = teMeasureFolderList.iterator(); iterIn.hasNext();)
                {
                    MeasureFolder tempValIn = (MeasureFolder) iterIn.next();
                    String awName2 = tempValIn.getName();
                    if (awName2.equalsIgnoreCase(name))
                    {
                        tempValIn.addMeasureFolder(tempVal);
                        tempVal.setOwner(tempValIn);
                        break;
                    }
                }
            }
        }
        
        // Add the ExtendedPropertis
        // If there are objects then loop thru them
        if (s_allToolExtensionObj != null)
        {
            Vector prop = new Vector(0);
            if (s_allObjectsObj != null)
            {
                connection.executeCommand("limit " + 
                        getCurAW().getName() + "!" + s_allObjectsObj + " TO ALL ");        
                prop = connection.getValues(s_allToolExtensionObj);
            }
            // Same token format and parsing rules as the extended-property loop in readMetadata.
            for (Iterator iter = prop.iterator(); iter.hasNext();)
            {
                String tempValue = (String) iter.next();
                if (tempValue.indexOf("\n")>0)
                {
                    StringTokenizer stEX = new StringTokenizer(tempValue, "\n");
                    while (stEX.hasMoreTokens() == true)
                    {
                        String str  = stEX.nextToken();
                        StringTokenizer stEXTKN = new StringTokenizer(str, ":");
                        String seg = null;
                        ExtendedProperty ep = null;
                        while (stEXTKN.hasMoreTokens() == true)
                        { 
                            String tokenV  = stEXTKN.nextToken();
                            if (tokenV.equalsIgnoreCase("$$$") ||
                                tokenV.equalsIgnoreCase("%%%") ||
                                tokenV.equalsIgnoreCase("###") ||
                                tokenV.equalsIgnoreCase("@@@"))
                            {
                                seg = tokenV;
                            }
                            else
                            {
                                if (seg == null)
                                {
                                    ep = new ExtendedProperty();
                                    ep.setId(tokenV);
                                    ep.setName(ep.getLogicalNamePart(tokenV));
                                    getCurAW().addExtendedProperty(ep);
                                }
                                else
                                {
                                    if (seg.equalsIgnoreCase("$$$")) ep.setReferencedObjectId(tokenV);
                                    if (seg.equalsIgnoreCase("%%%")) ep.setCreator(tokenV);
                                    if (seg.equalsIgnoreCase("###")) ep.setExtensionName(tokenV);
                                    if (seg.equalsIgnoreCase("@@@")) ep.setExtensionValue(tokenV);
                                }
                            }
                        }
                    }
                }
                else
                {
                    StringTokenizer stEXTKN = new StringTokenizer(tempValue, ":");
                    String seg = null;
                    ExtendedProperty ep = null;
                    while (stEXTKN.hasMoreTokens() == true)
                    { 
                        String tokenV  = stEXTKN.nextToken();
                        if (tokenV.equalsIgnoreCase("$$$") ||
                            tokenV.equalsIgnoreCase("%%%") ||
                            tokenV.equalsIgnoreCase("###") ||
                            tokenV.equalsIgnoreCase("@@@"))
                        {
                            seg = tokenV;
                        }
                        else
                        {
                            if (seg == null)
                            {
                                ep = new ExtendedProperty();
                                ep.setId(tokenV);
                                ep.setName(ep.getLogicalNamePart(tokenV));
                                getCurAW().addExtendedProperty(ep);
                            }
                            else
                            {
                                if (seg.equalsIgnoreCase("$$$")) ep.setReferencedObjectId(tokenV);
                                if (seg.equalsIgnoreCase("%%%")) ep.setCreator(tokenV);
                                if (seg.equalsIgnoreCase("###")) ep.setExtensionName(tokenV);
                                if (seg.equalsIgnoreCase("@@@")) ep.setExtensionValue(tokenV);
                            }
                        }
                    }
                }
            }
        }
        
        return defAW;
    } // End readAWTopLevelDefinitions() method
    
    /*************************************************************************
     * completeReadAWDefinitions
     * This method is used to complete the AW360 metadata defintion.
     *************************************************************************/
    public void completeReadAWDefinitions(AWConnection conn)
    {
        // Reads the full definitions of the objects built by a top-level read: dimensions, then
        // cubes, then solve groups. The AW is attached FIRST so that it heads the attach list for
        // these reads. Measure folders and extended properties are not read again, and any failure
        // is rethrown wrapped in an AWException.
        try
        {
            // Attach the AW
            conn.executeCommand("aw attach " + this.getName() + " FIRST");

            // Make all of the NAs go away.
            conn.executeCommand("oknullstatus = true");
            // Puts all names and dimension values back in status before the reads.
            conn.executeCommand("limit name to all");
            conn.executeCommand("allstat");

            // Loop thru all of the Dimensions and create the definitions.
            for (Iterator iter = m_dimensions.iterator(); iter.hasNext();)
            {
                Dimension tempDim = (Dimension) iter.next();
                tempDim.readAWDefinitions(conn, true);
            } // End loop thru Dimensions
    
            // Loop thru all of the Cubes and create the definitions.
            for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
            {
                Cube tempCube = (Cube) iter.next();
                tempCube.readAWDefinitions(conn, true);
            } // End loop thru Cubes

            // Loop thru all of the SolveGroups and create the definitions.
            for (Iterator iter = m_solveGroups.iterator(); iter.hasNext();)
            {
                SolveGroup tempSG = (SolveGroup) iter.next();
                tempSG.readAWDefinitions(conn, this);
            } // End loop thru SolveGroups
        }
        catch (Exception ex)
        {
            throw new AWException(ex);
        }
    } // End completeReadAWDefinitions() method    

    /*************************************************************************
     * createGlobalAttributeExtension
     * This method is used to promote an attribute to a global attribute.
     *************************************************************************/
    public ExtendedProperty createGlobalAttributeExtension(String globalAttrName,
                                                           Attribute attrObj,
                                                           AWConnection connection)
    {
        // The property is added to this AW before the database call, so it stays in the list even
        // if Create fails.
        ExtendedProperty ep = new ExtendedProperty();
 
        if (globalAttrName != null)
            ep.setName(globalAttrName);

        ep.setCreator("SYSTEM");
        ep.setExtensionName("GLOBALATTRIBUTE");
        ep.setReferencedObjectId(attrObj.getId());
        m_extendedProperties.add(ep);
        
        // Create the reference to this Attribute for Levevl
        Dimension tempD = findDimension(ep.getNamePart(1, attrObj.getId()));
        // The owning dimension comes from name part 1 of the attribute id. If that dimension is
        // not in this AW, findDimension returns null and this call throws.
        tempD.createGlobalAttributeReferences(attrObj, connection);
        
        try
        {
            // With a null connection the property is not created in the database.
            if (connection != null)
                ep.Create(connection);
        }
        catch (Exception ex)
        {
            throw new AWException(ex);
        }
        return ep;
    } // End createGlobalAttributeExtension() method
    
    /*************************************************************************
     * createExtendedProperty
     * This method is used to create an extended property.
     *************************************************************************/
    public ExtendedProperty createExtendedProperty(String extID, String extName,
                                                   String extType, 
                                                   BaseObject objectRef)
    {
        ExtendedProperty ep = new ExtendedProperty(extName, extType, objectRef); 
        // extID becomes the name. Nothing is sent to the database.
        ep.setName(extID);
        m_extendedProperties.add(ep);
        return ep;
    } // End createExtendedProperty() method
    
    public void addExtendedProperty(ExtendedProperty p)
    {
        m_extendedProperties.add(p);
    }
    
    public void removeExtendedProperty(ExtendedProperty p)
    {
        m_extendedProperties.remove(p);
    }
    
    public Vector getExtendedProperties()
    {
        // Returns the live list, so changes made to it change this AW.
        return m_extendedProperties;
    }

    // #######################################################################
    // This section is used for the ReadAW Definition clob method
    //
    public static AW readAWDefinitionsClob(AWConnection connection, String awName, String rwType)
    { 
        String str     = null;
        AW     defAW   = null;

        // Returns null instead of throwing when any step fails; the failure is only printed.
        try
        {
            // Create a CallableStatment object for calling the stored procedure
            oracle.jdbc.OracleCallableStatement cs = (OracleCallableStatement) ((oracle.jdbc.OracleConnection)connection.getSQLConnection()).prepareCall("{call dbms_aw_xml.readAWMetadata1(?,?)}");

            // Error 6550 from readAWMetadata1 falls back to readAWMetadata below.
            try
            {
                // The arguments are streamed as the AW name, then the read type. The stream-based
                // readAWDefinitionsInternal reads its two arguments in this same order.
                oracle.express.idl.util.InterfaceStub interfaceStub = connection.getInterfaceStub();
                oracle.express.idl.util.VarrayStream stream = new oracle.express.idl.util.VarrayStream();
                oracle.express.idl.util.WstringHelper.Java2SQL(interfaceStub, stream, awName);
                oracle.express.idl.util.WstringHelper.Java2SQL(interfaceStub, stream, rwType);
                stream.flush();
                stream.setParams(cs);
                cs.executeUpdate();
                stream.close();
                stream = new oracle.express.idl.util.VarrayStream(cs);
                str = oracle.express.idl.util.WstringHelper.SQL2Java(interfaceStub, stream);
            }
            catch (Exception ex)
            {
                // Oracle error 6550 is the PL/SQL compile error raised when a call cannot be
                // resolved, for example when readAWMetadata1 is not declared. Only that error
                // switches to the older function; any other error ends the read.
                if (ex instanceof java.sql.SQLException)
                    if (6550 == ((java.sql.SQLException)ex).getErrorCode())
                        str = null;
                    else
                        throw ex;
                else
                    throw ex;
            }
            finally
            {
                cs.close();
            }

            if(null == str)
            {
               // Create a CallableStatment object for calling the stored procedure
                oracle.jdbc.OracleCallableStatement csFallback  = (OracleCallableStatement) ((oracle.jdbc.OracleConnection)connection.getSQLConnection()).prepareCall("{? = call dbms_aw_xml.readAWMetadata(?,?)}");
                try
                {

                // Set the input parameters.
                csFallback.setString(2,  awName);
                csFallback.setString(3, rwType);
                // Now register the output variable for storing the return value and then execute the call.
                csFallback.registerOutParameter(1, java.sql.Types.ARRAY, "SYS.GENWSTRINGSEQUENCE");
                csFallback.executeUpdate();
                // The function returns the document as an array of strings, joined here in order
                // with no separator.
                String as[] = (String[])((ARRAY)csFallback.getObject(1)).getArray();
                
                StringBuffer sb = new StringBuffer();
                for(int i2 = 0; i2 < as.length; i2++)
                    sb.append(as[i2]);

                str = sb.toString();
                }
                finally
                {
                    csFallback.close();
                }
            }

            AWHandlerBase handler = new AWHandlerBase();

            // Setup the parser
            SAXParser saxParser = new SAXParser();
            saxParser.setValidationMode(0); // non-validating
            saxParser.setContentHandler(handler);
            saxParser.setEntityResolver(handler);
            saxParser.setDTDHandler(handler);
            saxParser.setErrorHandler(handler);

            // now parse with SAX
            java.io.StringReader reader = new java.io.StringReader(str);
            saxParser.parse(reader);
    
            // Runs only after the whole document has been parsed.
            handler.ProcessUnResolvedRefs();
            // The first parsed action must carry the AW. Otherwise the index or cast fails and
            // null is returned.
            defAW = (AW) ((AWAction) handler.getParsedActions().elementAt(0)).getActiveObject(); 
        }
        catch (Exception ex)
        {
            System.out.println("ReadAWDefinitionsClob failed");
            System.out.println(ex.getMessage());
        }
        
        return defAW;
    } // End readAWDefinitionsClob() method    

    public static GenWstringSequence readAWDefinitionsInternal(String awName, String rwType)
    { 
        Create create = null;
        AW     defAW   = null;

        try
        {
            // Create an AW object and set the name.
            defAW = new AW();
            defAW.setName(awName);

            // Create an AWConnection object and use that for the connnection.
            AWConnection connection = new AWConnection();

            // Attach the AW
            String result = connection.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" "+ defAW.quoteValue(rwType) +")");

            // A negative status ends the read with an AWException carrying the status text and the
            // attach output.
            String resultVals[] = connection.getResults();
            String status = resultVals[0];
            String code = resultVals[1];

            // Check the return status of this call to see if it was a success
            if (new Integer(status).intValue() < 0)
                throw new AWException("AWXML-ERR-NUM-000001", new Object[] { code, result});

            // Make all of the NAs go away.
            connection.executeCommand("oknullstatus = true");
            connection.executeCommand("limit name to all");
            connection.executeCommand("allstat");

            // Get the schema name for the AW and store it on the AW object.
            rwType = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
            defAW.setSchema(rwType.substring(0, rwType.indexOf(".")));

            AW.readMetadata(connection, defAW);

            // Create the Create action.
            Interaction interaction = new Interaction();
            create = (Create) interaction.createAction("Create");
            create.setActiveObject(defAW);

            // Create a string buffer to hold the text.
            StringBuffer str = new StringBuffer(32767);

            create.WriteToXML(str);

            // Split the XML into chunks of at most 10000 characters.
            int iBufferSize = 10000;

            boolean bContinue = true;
            int currentPoint = 0;
            int bufSize = 0;
            // One slot per started 10000-character chunk. For example, 25000 characters give 3
            // slots holding 10000, 10000 and 5000 characters, and an empty document gives one
            // empty chunk.
            String[] strBuffArray = new String[(str.length()/iBufferSize) + 1];
            int totalLen = str.length();
            int num = 0;

            while (bContinue)
            {
                bufSize = iBufferSize;
                // The last chunk takes whatever remains.
                if ((totalLen - currentPoint) < bufSize)
                    bufSize = totalLen-currentPoint;

                String retBuf = str.substring(currentPoint, currentPoint+bufSize);

                currentPoint += bufSize;
                strBuffArray[num] = retBuf;
                num += 1;
                if (currentPoint >= totalLen)
                    bContinue = false;
            } // End while loop

            return new GenWstringSequence(strBuffArray);
        }
        catch (Exception ex)
        {
            throw new AWException(ex);
        }
    } // End readAWDefinitionsInternal() method    

    /**
     * The arrays act as in-out parameters. Element 0 of each holds the input on entry and is
     * replaced by the output before return.
     */
    public static void readAWDefinitionsInternal(GenRawSequence RawSeq[], GenWstringSequence wseq[])
    { 
        oracle.express.idl.util.VarrayStream stream = null;
        Create create = null;
        AW     defAW   = null;

        // The input holds the AW name followed by the read type.
        stream = new oracle.express.idl.util.VarrayStream(RawSeq[0], wseq[0]);
        String awName = oracle.express.idl.util.WstringHelper.SQL2Java(null, stream);
        String rwType = oracle.express.idl.util.WstringHelper.SQL2Java(null, stream);
        stream.close();

        try
        {
            // Create an AW object and set the name.
            defAW = new AW();
            defAW.setName(awName);

            // Create an AWConnection object and use that for the connnection.
            AWConnection connection = new AWConnection();

            // Attach the AW
            connection.executeCommand("call ATTACH_AW("+defAW.quoteValue(awName)+" "+ defAW.quoteValue(rwType) +")");

            // Make all of the NAs go away.
            connection.executeCommand("oknullstatus = true");
            connection.executeCommand("limit name to all");
            connection.executeCommand("allstat");

            // Get the schema name for the AW and store it on the AW object.
            rwType = connection.evaluateStringExpression("aw(fullname "+defAW.quoteValue(awName)+")");
            // The schema is the part of the full name before the first dot.
            defAW.setSchema(rwType.substring(0, rwType.indexOf(".")));
            
            AW.readMetadata(connection, defAW);
            
            // Create the output stream.
            stream = new oracle.express.idl.util.VarrayStream();
            oracle.express.idl.util.InterfaceStub interfaceStub = connection.getInterfaceStub();

            // Create the Create action.
            Interaction interaction = new Interaction();
            create = (Create) interaction.createAction("Create");
            create.setActiveObject(defAW);
            XMLWriter out = new XMLWriter(interfaceStub);
            create.WriteToXML(out);
            oracle.express.idl.util.WstringHelper.Java2SQL(interfaceStub, stream, out);
            stream.flush();
            GenRawSequence ArrayRawSeq[] = new GenRawSequence[1];
            GenWstringSequence ArrayWstrSeq[] = new GenWstringSequence[1];
            stream.setParams(ArrayRawSeq, ArrayWstrSeq);
            RawSeq[0] = ArrayRawSeq[0];
            wseq[0]   = ArrayWstrSeq[0];
        }
        catch (Exception ex)
        {
            throw new AWException(ex);
        }
    } // End readAWDefinitionsInternal() method    
    // #######################################################################

    public void ValidateDerivedMeasures(AWConnection connection)
    {
        // Make all of the NAs go away.
        connection.executeCommand("oknullstatus = true");
        // Without the visible object, nothing is checked and every measure keeps its current
        // validity.
        if (s_visibleObj != null)
        {
           // The three limits leave all-objects at those measures whose visible flag is NO.
           // defMeasures therefore holds the ids of measures marked not visible.
           connection.executeCommand("limit " + getCurAW().getName() + "!" + s_measureListObject + " TO ALL");        
           connection.executeCommand("limit " + getCurAW().getName() + "!" + s_allObjectsObj + " TO " +
                    getCurAW().getName() + "!" + s_measureListObject);        
           connection.executeCommand("limit " + getCurAW().getName() + "!" + s_allObjectsObj + " KEEP " +
                    getCurAW().getName() + "!" + s_visibleObj + " EQ NO");        
            Vector defMeasures = connection.getValues(s_allObjectsObj);

            // Loop thru each of the cubes.
            for (Iterator iter = m_cubes.iterator(); iter.hasNext();)
            {
                Cube cubeObj = (Cube) iter.next();
                // Loop thru all of the derived measures for this cube                
                for (Iterator iterMEAS = cubeObj.getDerivedMeasures().iterator(); iterMEAS.hasNext();)
                {
                    BaseObject derivedMeasObj = (BaseObject) iterMEAS.next();
                     // A measure in the list of not visible objects is invalid.
                     boolean defined = defMeasures.contains(derivedMeasObj.getId());
                     // Anything in getDerivedMeasures that is not a DerivedMeasure must be an
                     // OlapMeasure, or the cast throws.
                     if (derivedMeasObj instanceof DerivedMeasure)
                     {
                        if (defined)
                            ((DerivedMeasure) derivedMeasObj).setIsValid("FALSE");  
                        else
                            ((DerivedMeasure) derivedMeasObj).setIsValid("TRUE");  
                     }
                     else
                     {
                        if (defined)
                            ((OlapMeasure) derivedMeasObj).setIsValid("FALSE");  
                        else
                            ((OlapMeasure) derivedMeasObj).setIsValid("TRUE");  
                     }
                } // End loop thru Measure
            } // End loop thru Cube
        }

    } // end ValidateDerivedMeasures method
    
    
    public void setLanguages(String languages)     
    {
	    // The list is split only when "::" appears after the first character. StringTokenizer
	    // treats each colon as a separator and drops empty tokens, so "A::B" gives A and B. A null
	    // argument throws, and languages are appended without a duplicate check.
	    if (languages.indexOf("::") > 0)
	    {
		    StringTokenizer st = new StringTokenizer(languages, "::"); // Langauges delimited by ::
		    while (st.hasMoreTokens()== true)
		    {
			    String lang = st.nextToken();
			    addLanguage(lang);
		    } // End while
	    }
	    else
		    addLanguage(languages);
    } // End setLanguages() method

    public Vector getLanguages()
    {
	    // Returns the live list, so changes made to it change this AW.
	    return m_languages;
    }

    public void addLanguage(String language)
    {
        // Duplicates are kept.
        m_languages.add(language);
    }

    public void removeLanguage(String lang)
    {
        // Removes only the first entry equal to the name, matching case.
        m_languages.remove(lang);
    }
    
    /**
     * The language is added to the local list only after the server call succeeds.
     */
    public void CreateLanguage(AWConnection conn, String langName)
    {
        conn.executeCommand("call add_language("+quoteValue(langName)+")"); 

        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        // Check the return status of this call to see if it was a success or failure.
        if (new Integer(m_commandResults).intValue() < 0)
            throw new AWException("AWXML-ERR-NUM-900013", new Object[]{langName, m_commandResultText});

        // Add the langauge to the AW
        this.addLanguage(langName);
    } // End CreateLanguage() method

    /**
     * The language is removed from the local list only after the server call succeeds.
     */
    public void DeleteLanguage(AWConnection conn, String langName)
    {
        conn.executeCommand("call remove_language("+quoteValue(langName)+")"); 

        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        // Check the return status of this call to see if it was a success or failure.
        if (new Integer(m_commandResults).intValue() < 0)
            throw new AWException("AWXML-ERR-NUM-900014", new Object[]{langName, m_commandResultText});

        // Remove the langauge from the AW
        this.removeLanguage(langName);
    } // End DeleteLanguage() method

    public String getDefaultLanguage()
    {
        return m_defaultLanguage;
    }

    /**
     * Changes only this object; no server call is made.
     */
    public void setDefaultLanguage(String defLang)
    {
        m_defaultLanguage = defLang;
    }

    /**
     * m_defaultLanguage changes only when the server call succeeds.
     */
    public void setDefaultLanguage(AWConnection conn, String defLang)
    {
	    // Set the defaultLanguage
	    conn.executeCommand("call set_default_language("+quoteValue(defLang)+")"); 

	    // Check the return status of this call to see if it was a success or failure.
	    m_listResults = conn.getResults();
	    m_commandResults = m_listResults[0];
	    m_commandResultText = m_listResults[1];

	    if (new Integer(m_commandResults).intValue() < 0)
		    throw new AWException("AWXML-ERR-NUM-900012", new Object[] {defLang, m_commandResultText});

	    // Store the defaultLanguage on the AW
	    m_defaultLanguage = defLang;
    }

    public double getMetaDataFormat()
    {
	    return m_metaDataFormat;
    }

    public void setMetaDataFormat(double format)
    {
	    m_metaDataFormat = format;
    }

    /**
     * A non-numeric string throws NumberFormatException and null throws NullPointerException.
     */
    public void setMetaDataFormat(String format)
    {
	    m_metaDataFormat = new Double(format).doubleValue();
    }

    /**
     * Always throws; an AW cannot be altered through this method.
     */
    public String Alter(AWConnection conn)
    {
        // Not supported for this object type.
        throw new AWFunctionNotSupported("Alter not supported on this object");        
    }
}
