package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Step for appending a total to a field
 */
public class TotalStep 
    extends Step {

    /////////////////////////////////////////////////////////////////////////////
    // public statics
    /////////////////////////////////////////////////////////////////////////////
    /**
     * No operation is performed on the parsed values of the field
     */
    public static final int TOTAL_NONE = 0;

    /**
     * The parsed values of the field will be summed up.
     */
    public static final int TOTAL_SUM = 1;

    /**
     * The parsed values of the field will get averaged.
     */
    public static final int TOTAL_AVERAGE = 2;

    /**
     * The minimum parsed value will be used.
     */
    public static final int TOTAL_MINIMUM = 3;
    
    /**
     * The maximum parsed value will be used.
     */
    public static final int TOTAL_MAXIMUM = 4;

    /**
     * Use the long name of the dimension in the total label string.
     * The total labels are parsed for "&Dimension:[<offset>:]" to determine the long
     * dimension name to place into the label. If the optional <offset> is specified
     * after the & tag, it is subtracted from the layer of interest. Otherwise,
     * the layer of interest is used.
     */
    public static final String LONG_DIMENSION_NAME = "&Dimension:";

    /**
     * Use the short name of the dimension in the total label string.
     * The total labels are parsed for "&ShortDimension:[<offset>:]" to determine 
     * the short dimension name to place into the label. If the optional <offset> 
     * is specified after the & tag, it is subtracted from the layer of interest. 
     * Otherwise, the layer of interest is used.
     */
    public static final String SHORT_DIMENSION_NAME = "&ShortDimension:";

    /**
     * Use the long name of a member in the total label string.
     * The total labels are parsed for "&Member:[<offset>:]" to determine the long
     * name of a member from a specific layer. If the optional <offset> is specified
     * after the & tag, it is subtracted from the layer of interest. Otherwise, the
     * layer of interest is used.
     */
    public static final String LONG_MEMBER_NAME = "&Member:";

    /**
     * Use the short name of a member in the total label string.
     * The total labels are parsed for "&ShortMember:[<offset>:]" to determine the short
     * name of a member from a specific layer. If the optional <offset> is specified
     * after the & tag, it is subtracted from the layer of interest. Otherwise, the
     * layer of interest is used.
     */
    public static final String SHORT_MEMBER_NAME = "&ShortMember:";

    /**
     * Use the long name of selected level label in the total label string.
     * The total labels are parsed for "&FilterLevel" to determine the long
     * name of the level specified for this step.
     */
    public static final String LONG_FILTER_LEVEL = "&FilterLevel";

    /**
     * Use the short name of selected level label in the total label string.
     * The total labels are parsed for "&ShortFilterLevel" to determine the short
     * name of the level specified for this step.
     */
    public static final String SHORT_FILTER_LEVEL = "&ShortFilterLevel";

    /**
     * Indicates that the specified level is in the form of unique IDs of the level. Note this
     * is <u>not</u> the value ids but the id names.
     */
    public static final int LEVEL_IDS = 0;
    
    /**
     * Indicates that the specified level is in the long names of the levels
     */
    public static final int LEVEL_LONGNAMES = 1;

    /**
     * Indicates that the specified level is in the short names of the levels
     */
    public static final int LEVEL_SHORTNAMES = 2;

    /** Delimiter used between the type and measure ID. */
    protected final static String TYPE_MEASURE_DELIMITER = " ";

    /////////////////////////////////////////////////////////////////////////////
    // protected statics
    /////////////////////////////////////////////////////////////////////////////
    /**
     * The object property describing the arithmetic type over the entire field. If 
     * arithmetic types governed by measure,  the arithmetic type property will be  
     * <code>TotalStep.TOTAL_NONE</code>.
     */
    protected int m_arithmeticType = TOTAL_SUM;

    /**
     * Supports the Association between an arithmetic type and a measure. The   
     * arithmetic type associated with the measure is stored in the vector entry followed
     * by a space. e.g., <code>1 Unit Sales.</code>
     */
    protected java.util.Vector m_arithmeticTypeByMeasure = new java.util.Vector();
    
    /////////////////////////////////////////////////////////////////////////////
    // private statics
    /////////////////////////////////////////////////////////////////////////////
    private static String VIEW_CLASS_NAME   = null;
    /**
     * Passed as is to _getEvaluatorClass.
     */
    private static String EVALUATOR_CLASS_NAME   = null;

    private static final String XML_NAME = "TotalStep";    
    private static final String ARITHMETIC_TYPE_PROPERTY = "ArithmeticType";

    /** Property for storing measure name to arithmetic type */
    private static final String ARITHMETIC_MEASURE_TYPE_PROPERTY = "ArithmeticTypeMeasure";
    /**
     * The list container holds one property per measure entry, each named
     * ARITHMETIC_MEASURE_TYPE_PROPERTY.
     */
    private static final String ARITHMETIC_MEASURE_TYPE_LIST_PROPERTY = "ArithmeticTypeMeasureList";
    private static final String TOTAL_LABEL_PROPERTY = "TotalLabel";
    private static final String TOTAL_LEVEL_PROPERTY = "TotalLevel";

    /** XML arithmetic types **/
    private static final String XML_SUM       = "SUM";
    /**
     * These strings are written by getXML and matched exactly by convertArithmeticStringToInt.
     * Saved text that no longer matches one of them converts to -1.
     */
    private static final String XML_AVERAGE   = "AVERAGE";
    private static final String XML_MAX       = "MAX";
    private static final String XML_MIN       = "MIN";
    private static final String XML_NONE      = "NONE";
    
    /////////////////////////////////////////////////////////////////////////////
    // protected members
    /////////////////////////////////////////////////////////////////////////////
    /**
     * The object property describing the label for the totals when the   
     * layers are totaled. Characters can be prefixed by <code>&Member:n</code>
     * where <code>n</code> is the layer to evaluate. This token is translated  
     * into the character string by getting the
     * <code>DataAccess.LONG_NAME</code> of the member that is in that layer.  
     * Likewise, tokens can be prefixed by <code>&Dimension:n</code> where <code>n</code> is the
     * layer to evaluate. This token is translated into the character string by  
     * getting the <code>DataAccess.LAYER_DIM_LONG_NAME</code> of the layer.
     */
    protected String m_totalLabel = null;

    /**
     * The level (either a string resource or an integer) that is evaluated when doing a total step. 
     * Thus, if a filter step fired on the level when a total step is being evaluated, then the specified
     * label would be used.
     */
    protected String m_level = null;

    /**
     * Represents the edge in which the totals take place, 
     * either <code>DataAccess.COLUMNS</code> or 
     * <code>DataAccess.ROWS</code>. 
     */
    protected int m_edge = -1;

    /**
     * Represents the layer in which the totals take place.
     */
    protected int m_layer = -1;


    /////////////////////////////////////////////////////////////////////////////
    // State Machine names
    /////////////////////////////////////////////////////////////////////////////
    private static final String STEP_STATE  = "TTS"; // step state
    /**
     * These keys name properties written by getState and read by setState, so both sides must use
     * the same text.
     */
    private static final String TYPE_STATE  = "AT"; // arithmetic type
    private static final String LABEL_STATE = "LS"; // label state
    private static final String LEVEL_STATE = "L";  // level state
    private static final String EDGE_STATE  = "TES"; // edge state
    private static final String LAYER_STATE = "TLS"; // layer state
    private static final String TOTAL_DIM_STATE = "TDS"; // for simple dimension string state

    private static final String ARITHMETIC_MEASURE_TYPE_STATE = "MTS"; // Vector state

    
    /////////////////////////////////////////////////////////////////////////////
    // public constructors
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Default constructor
     */
    public TotalStep() {
        super();
    }

    /**
     * Constructs the step with an ID.
     */
    public TotalStep(String strID)
    {
        super(strID);
    }

    /**
     * Constructs the step with a hierarchy ID.
     */
    public TotalStep(String strID, String strHierarchyID)
    {
        super(strID);
        setHierarchy(strHierarchyID);
    }

    /**
     * Constructs the step with an id, a hierarchy, arithmetic type, and a label 
     * for the total.
     */
    public TotalStep(String strID,
                     String strHierarchyID,
                     int    type, 
                     String totalLabel)
    {
        super(strID);
        setHierarchy(strHierarchyID);
        setArithmeticType(type);
        setTotalLabel(totalLabel);
    }

    /**
     * Constructs the step with an id, a hierarchy, a level, arithmetic type, and a label 
     * for the total.
     */
    public TotalStep(String strID,
                     String strHierarchyID,
                     String level,
                     int    type, 
                     String totalLabel)
    {
        super(strID);
        setHierarchy(strHierarchyID);
        setArithmeticType(type);
        setTotalLabel(totalLabel);
        setLevel(level);
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
     * Returns the step state information.
     * 
     * @return string the step state information.
     */
    /////////////////////////////////////////////////////////////////////////////
    public String toString()
    {
        String str = super.toString() ;

        // Per-measure types are listed only when the whole-field type is TOTAL_NONE, the same rule
        // getFinalArithmeticType follows.
        if (m_arithmeticType != TOTAL_NONE)
        {
            str = str + "\nArithmetic type: " + m_arithmeticType ;
        }
        else if (m_arithmeticTypeByMeasure != null)
        {
            java.util.Enumeration e = m_arithmeticTypeByMeasure.elements();
            while (e.hasMoreElements())
            {
                String combinedMeasType = (String) e.nextElement();
                String measID = getMeasure(combinedMeasType);
                int measType = getType(combinedMeasType);

                str = str + "\nArithmetic type for " + measID + ": " + measType;
            }
        }

        str = str + "\nTotal Label: " + m_totalLabel ;
        str = str + "\nFilter level: " + m_level ;
        str = str + "\nEdge, layer loc: " + m_edge + "," + m_layer;
        
        return str ;
    }

    /**
     * Creates a new entry for the vector corresponding to the type/measure pair.
     */
    protected String createCombinedMeasType(int type, String measID)
    {
        // Example: type 2 and measure "Unit Sales" give "2 Unit Sales". The type comes first so
        // that getMeasure and getType can split at the first space, and measure IDs that contain
        // spaces survive intact.
        return new Integer(type).toString() + TYPE_MEASURE_DELIMITER + measID;
    }
    
    /**
     * Gets the measure associated with the combined type.
     */
    protected String getMeasure(String combinedType)
    {
        if (combinedType == null)
            return null;
        
        // Splits at the first space, so "2 Unit Sales" yields "Unit Sales". A string without a
        // space yields null.
        int spaceIndex = combinedType.indexOf(TYPE_MEASURE_DELIMITER);
        if (spaceIndex == -1) return null;

        return combinedType.substring(spaceIndex + 1);
    }

    /**
     * Gets the type associated with the measure.
     */
    protected int getType(String combinedType)
    {
        if (combinedType == null)
            return TotalStep.TOTAL_NONE;
        
        int spaceIndex = combinedType.indexOf(TYPE_MEASURE_DELIMITER);
        // A missing delimiter counts as TOTAL_NONE.
        if (spaceIndex == -1) return TotalStep.TOTAL_NONE;
        
        // Everything before the first space must be a decimal integer; any other prefix throws
        // NumberFormatException.
        return Integer.parseInt(combinedType.substring(0, spaceIndex));
    }

    
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Gets all the dependent IDs
     */
    /////////////////////////////////////////////////////////////////////////////
    public java.util.Vector getDependentIDs(String strRefType)
    {
        // Returns null rather than an empty vector when there are no per-measure entries. IDs come
        // back in entry order, the same order in which setDependentIDs consumes its vector.
        if ((m_arithmeticTypeByMeasure != null) && (m_arithmeticTypeByMeasure.size() > 0))
        {
            java.util.Vector dependentIDs = new java.util.Vector();
            java.util.Enumeration e = m_arithmeticTypeByMeasure.elements();
            while (e.hasMoreElements())
            {
                dependentIDs.addElement(getMeasure((String)e.nextElement()));
            }
            
            return dependentIDs;    
        }      
        else
            return null;
    }


    /////////////////////////////////////////////////////////////////////////////
    /**
     * Sets all the dependent IDs
     * 
     * @param strReferenceType the reference type for the IDs based upon 
     * Selection.ID_TYPE_PRIMARY or Selection.ID_TYPE_SECONDARY. The dependent
     * IDs in the step are the secondary ID types. These IDs correspond to 
     * the measure ID names.
     * @return vector the given vector with one ID consumed per measure entry. 
     */
    /////////////////////////////////////////////////////////////////////////////
    public java.util.Vector setDependentIDs(String strReferenceType, java.util.Vector vec)
    {
        if ((m_arithmeticTypeByMeasure != null) && (m_arithmeticTypeByMeasure.size() > 0))
        {            
            java.util.Vector v = new java.util.Vector();
            java.util.Enumeration e = m_arithmeticTypeByMeasure.elements();
            while (e.hasMoreElements())
            {
                int arithType = getType((String) e.nextElement());
                // vec must hold at least one element per entry, in the order getDependentIDs
                // returned them. Vector.firstElement throws NoSuchElementException on an empty
                // vector.
                String measureName = (String) vec.firstElement();

                v.addElement(createCombinedMeasType(arithType, measureName));
                // Removing from the front leaves in vec only the IDs this step did not consume.
                vec.removeElementAt(0);
            }
            m_arithmeticTypeByMeasure = v;
        }      

        return vec;
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
     * Returns all the vector of mem level props that are set
     * 
     * Total steps set no member level properties, so the given vector is 
     * returned unchanged.
     */
    /////////////////////////////////////////////////////////////////////////////
    public java.util.Vector areMemberLevelPropertiesSet(MetadataInfo mdi, 
                                                        String dimID,
                                                        String hierarchyID,
                                                        java.util.Vector vec ) 
        throws SelectionException
    {
        return vec;
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
     * Sets the member level IDs from a member level structure
     */
    /////////////////////////////////////////////////////////////////////////////
    public void setMemberLevels(MemberLevelStruct.Structure memberLevels)
    {
        // nothing affected by a member level change for total steps
        return;
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Sets the arithmetic type.
     * @param type arithmetic type, This is one of the arithmetic types defined in 
     * this class.
     */
    /////////////////////////////////////////////////////////////////////////////
    public void setArithmeticType(int type)
    {
        if(type != m_arithmeticType)
        {
            // clear vector if the current arithmetic type is non-zero; they get reset as needed
            if (m_arithmeticType != TOTAL_NONE)
            {
                m_arithmeticTypeByMeasure.clear();
            }

            // The change event carries the old and new types as Integer objects.
            int oldType = m_arithmeticType;
            m_arithmeticType = type;

            // send notification
            m_propSupport.firePropertyChange(ARITHMETIC_TYPE_PROPERTY, new Integer(oldType), new Integer(m_arithmeticType));        
        }
    }

    /**
     * @return the arithmetic type. <code>TotalStep.TOTAL_NONE</code> if no
     * total is defined for the whole field, e.g., it is specified by measure only.
     */
    public int getArithmeticType()
    {
        return m_arithmeticType;
    }


    /**
     * Sets the arithmetic type by measure ID. This only affects the arithmetic
     * type of interest for that measure; others are cleared
     * @param dependID measure identifier
     * @param type arithmetic type, This is one of the arithmetic types defined in 
     * this class.
     */
    public void setArithmeticType(String dependID, int type)
    {
        // get the arithmetic type / dependent ID pair
        String combinedType = createCombinedMeasType(type, dependID);
        
        // if already set, just return
        if (m_arithmeticTypeByMeasure.contains(combinedType)) return;

        // otherwise, clear the old association out first
        // remove all measure options
        combinedType = createCombinedMeasType(TotalStep.TOTAL_NONE, dependID);
        // This removes every pairing of the measure with the five known types, so the vector holds
        // at most one entry per measure. An entry stored with a number outside these constants is
        // not matched here.
        m_arithmeticTypeByMeasure.remove(combinedType);
    
        combinedType = createCombinedMeasType(TotalStep.TOTAL_SUM, dependID);
        m_arithmeticTypeByMeasure.remove(combinedType);

        combinedType = createCombinedMeasType(TotalStep.TOTAL_AVERAGE, dependID);
        m_arithmeticTypeByMeasure.remove(combinedType);

        combinedType = createCombinedMeasType(TotalStep.TOTAL_MAXIMUM, dependID);
        m_arithmeticTypeByMeasure.remove(combinedType);

        combinedType = createCombinedMeasType(TotalStep.TOTAL_MINIMUM, dependID);
        m_arithmeticTypeByMeasure.remove(combinedType);

        // set the arithmetic type off
        m_arithmeticType = TotalStep.TOTAL_NONE;
    
        // recreate combined measure name/number
        combinedType = createCombinedMeasType(type, dependID);        
        
        // The whole-field type was set to TOTAL_NONE above without firing
        // ARITHMETIC_TYPE_PROPERTY, so listeners see only the measure event, whose old value is
        // null. The entry is appended, so a changed measure moves to the last position, which sets
        // its place in getDependentIDs and in the XML list.
        m_arithmeticTypeByMeasure.addElement(combinedType);

        // send notification
        m_propSupport.firePropertyChange(ARITHMETIC_MEASURE_TYPE_PROPERTY, null, combinedType);
    }
    
    /**
     * Gets the arithmetic type by dependent ID. <code>TotalStep.TOTAL_NONE</code>
     * for the default.
     */
    public int getArithmeticType(String depID)
    {
        if ((m_arithmeticTypeByMeasure != null) && (depID != null))
        {
            java.util.Enumeration e = m_arithmeticTypeByMeasure.elements();
            while (e.hasMoreElements())
            {
                String combinedTypeMeasure = (String)e.nextElement();
                // The first entry whose measure matches wins. Unknown or null IDs give TOTAL_NONE.
                if (depID.equals(getMeasure(combinedTypeMeasure)))
                    return getType(combinedTypeMeasure);
            }
        }
        
        return TotalStep.TOTAL_NONE;
    }

    /**
     * Gets the arithmetic given the dependent ID. If the arithmetic type has been 
     * set by the non-dependent manner then it is used, else it is the dependent 
     * type
     * @param depID measure identifier
     */
    public int getFinalArithmeticType(String depID)
    {
        // A whole-field type overrides every per-measure entry. Per-measure types apply only while
        // the whole-field type is TOTAL_NONE.
        if (getArithmeticType() == TotalStep.TOTAL_NONE)
        {
            return getArithmeticType(depID);
        }
        else
        {
            return getArithmeticType();
        }
    }

    /**
     * Sets the level.
     * @param label is either a level identifier recognized by the cube view or an 
     * integer representing the level depth.
     */
    /////////////////////////////////////////////////////////////////////////////
    public void setLevel(String label)
    {
        // Compared by reference, so an equal but distinct string still replaces the level and
        // fires a change event.
        if(label != m_level)
        {
            String oldlabel = m_level;
            m_level = label;
            m_propSupport.firePropertyChange(TOTAL_LEVEL_PROPERTY, oldlabel, label);
        }
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Returns the level at that the total is applied. This is either a level 
     * identifier or an 
     * string representing an index into the level collection, a (1-based) 
     * number representing the level depth, or the value labels of the
     * level.
     */
    /////////////////////////////////////////////////////////////////////////////
    public String getLevel()
    {
        return m_level;
    }

    //////////////////////////////////////////////////////////////////////
    /**
     * @param totalLabel The totals label.
     */
    //////////////////////////////////////////////////////////////////////
    public void setTotalLabel(String totalLabel)
    {
        // Compared by reference, so an equal but distinct string still replaces the label and
        // fires a change event.
        if(totalLabel != m_totalLabel)
        {
            String oldLabel = m_totalLabel;
            m_totalLabel = totalLabel;
            m_propSupport.firePropertyChange(TOTAL_LABEL_PROPERTY, oldLabel, totalLabel);
        }
    }
    //////////////////////////////////////////////////////////////////////
    public String getTotalLabel()
    {
        return m_totalLabel;
    }

    /**
     * Returns the total label with its tokens replaced by metadata.
     * @param dataModel data model from which to extract member names, etc.
     * @param edge edge of interest from which to get the metadata extracted for total labels
     * @param layerOfInterest layer of interest for evaluating both the level to total and
     * to extract metadata from for creating the total label.
     * @param sliceOfInterest slice of interest for evaluating both the level to total and the slice of the data
     * to obtain metadata from creating the total label.
     * @param levelVectors vector array with the level IDs, the level long names and the
     * level short names at index 0, 1 and 2. This can be null.
     *
     * @return the parsed label used for the total
     * @exception EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
     * if something went wrong with retrieving the metadata
     */
    public String getParsedTotalLabel(DataAccess dataModel, int edge, 
                                      int layerOfInterest, int sliceOfInterest,
                                      Vector levelVectors[]) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        boolean substitutionOccurred = false;

        String tmpLabel = getTotalLabel();

        // A step without a label yields null, not an empty string.
        if (tmpLabel == null) 
            return null;

        // the label we are building
        String buildLabel = tmpLabel;

        // temp variables
        String memberMetaData = null;

        // Each token helper replaces only the first occurrence of its token, so the pass repeats
        // until a whole pass leaves the label unchanged. A label with two "&Member:" tokens needs
        // two passes. The loop stops only on a pass in which no helper changes the text.
        do
        {
            // reset variable
            substitutionOccurred = false;

            // get long and short names
            buildLabel = 
                parseDimensionNameToken(buildLabel, LONG_DIMENSION_NAME, dataModel, 
                                        edge, layerOfInterest);
            // tmpLabel always holds the text as of the last change, so each comparison detects
            // whether the helper just called altered the label.
            if (!tmpLabel.equals(buildLabel))
            {
                substitutionOccurred = true;            
                tmpLabel = buildLabel;
            }

            buildLabel = 
                parseDimensionNameToken(buildLabel, SHORT_DIMENSION_NAME, dataModel, 
                                        edge, layerOfInterest);
            if (!tmpLabel.equals(buildLabel))
            {
                substitutionOccurred = true;            
                tmpLabel = buildLabel;
            }

            // now check for filters if we get passed filter names on levels
            if (levelVectors != null)
            {
                // Filter-level tokens are resolved only when level vectors are given; otherwise
                // they stay in the label as typed. Index 0 holds the level IDs, 1 the long names
                // and 2 the short names.
                buildLabel = parseLevelFilterToken(buildLabel, LONG_FILTER_LEVEL, 
                                                   levelVectors[0], levelVectors[1]);
                if (!tmpLabel.equals(buildLabel))
                {
                    substitutionOccurred = true;            
                    tmpLabel = buildLabel;
                }
                
                buildLabel = parseLevelFilterToken(buildLabel, SHORT_FILTER_LEVEL, 
                                                   levelVectors[0], levelVectors[2]);
                if (!tmpLabel.equals(buildLabel))
                {
                    substitutionOccurred = true;            
                    tmpLabel = buildLabel;
                }                
            }
    
            buildLabel = 
                parseMemberToken(buildLabel, LONG_MEMBER_NAME, dataModel, 
                                 edge, layerOfInterest, sliceOfInterest);
            if (!tmpLabel.equals(buildLabel))
            {
                substitutionOccurred = true;            
                tmpLabel = buildLabel;
            }
    
            buildLabel = 
                parseMemberToken(buildLabel, SHORT_MEMBER_NAME, dataModel, 
                                 edge, layerOfInterest, sliceOfInterest);
            if (!tmpLabel.equals(buildLabel))
            {
                substitutionOccurred = true;            
                tmpLabel = buildLabel;
            }
        }
        while(substitutionOccurred);
            
        return buildLabel;
    }
    
    /**
     * Code method for replacing text in a token.
     */
    private String    
        parseMemberToken(String buildLabel, String token, DataAccess dataModel, 
                         int edge, int layerOfInterest, int sliceOfInterest) 
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        // parse for token
        int index = buildLabel.indexOf(token);

        // perform substitution as needed
        if (index > -1)
        {
            // get layer count offset specified after the token 
            int offset = getPositionToken(buildLabel, index, token);
            // Example: in "&Member:1:Total" the offset is 1 and the token spans 10 characters
            // ("&Member:" plus "1:"), so only "Total" is left after the substitution. If the text
            // before the next colon is not a number, the offset is 0 and only the bare token is
            // removed.
            int tokenLen = getTokenLength(buildLabel, index, token);                

            // evaluate the offset index
            int evalLayer = layerOfInterest - offset;

            String memberMetaData = "";                
            // An offset larger than the layer of interest makes the token vanish: it is replaced
            // by an empty string rather than read from the model.
            if (evalLayer >= 0)
            {
                // Only LONG_MEMBER_NAME asks for the long name; any other token gets the short
                // name.
                memberMetaData = (String) 
                    dataModel.getMemberMetadata(edge, evalLayer, sliceOfInterest, 
                                                (token.equals(LONG_MEMBER_NAME) ) ?
                                                "longName" :                
                                                "shortName");                
            }   
            
            buildLabel =
                buildLabel.substring(0, index) + memberMetaData + 
                buildLabel.substring(index + tokenLen);
        }

        return buildLabel;
    }
    
    /**
     * Code method for replacing text in a token.
     */
    private String    
        parseDimensionNameToken(String buildLabel, String token, DataAccess dataModel,
                                int edge, int layerOfInterest)
        throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        // parse for token
        int index = buildLabel.indexOf(token);

        // perform substitution as needed
        if (index > -1)
        {
            // get layer count offset specified after the token 
            int offset = getPositionToken(buildLabel, index, token);
            int tokenLen = getTokenLength(buildLabel, index, token);                
            // evaluate the offset index
            int evalLayer = layerOfInterest - offset;
            
            // Unlike member tokens, an offset that reaches past the outermost layer is clamped to
            // layer 0, so that layer's dimension name is used instead.
            if (evalLayer < 0) 
                evalLayer = 0;                
            
            // get the metadata
            String dimName = (String) 
                dataModel.getLayerMetadata(edge, evalLayer, (token.equals(LONG_DIMENSION_NAME)) ? 
                                           "dimLongName" :
                                           "dimShortName");
            // substitute this into the string
            buildLabel =
                buildLabel.substring(0, index) + dimName + buildLabel.substring(index + tokenLen);
        }
        
        return buildLabel;
    }


    /**
     * Parse the token used to assist in parsing and identifying filter levels 
     * in the total label.
     *
     * @param token text inserted into the label as defined by the
     * static strings such as from the LONG_FILTER_LEVEL constant
     * strings. One could use <code>SHORT_FILTER_LEVEL</code>
     * @param levelVector levels represented by a vector 
     * @param nameVector names represented by a vector matched to the level
     * vector by index
     */
    private String    
        parseLevelFilterToken(String buildLabel, String token,  
                              Vector levelVector, Vector nameVector)
    {
        String retLabel = buildLabel;

        int index = buildLabel.indexOf(token);
        if (index > -1)
        {
            String filterStr = getLevel();
            
            int levelIndex = -1;
            if (filterStr != null)
            {
                try
                {
                    // A numeric level is used directly as an index into nameVector. Any other text
                    // is looked up among the IDs in levelVector, and its position there indexes
                    // nameVector, so the two vectors must line up element for element.
                    levelIndex = Integer.parseInt(filterStr);
                }
                catch (java.lang.NumberFormatException nfe)
                {
                    levelIndex = levelVector.indexOf(filterStr);
                }
            }

            // A null level, or one not found among the IDs, removes the token and leaves no level
            // name in the label.
            if (levelIndex == -1)
            {
                retLabel = buildLabel.substring(0, index) + 
                           buildLabel.substring(index + token.length());
            }
            else
            {
                String levelNameStr = (String) nameVector.elementAt(levelIndex); 
                
                retLabel = buildLabel.substring(0, index) + levelNameStr +
                           buildLabel.substring(index + token.length());
            }
        }
        
        return retLabel;
    }

    /**
     * Method for getting the length of a token, including an optional layer offset
     */
    private int getTokenLength(String buildLabel, int index, String token)
    {
        // get the possible trailing substring
        String posStr = buildLabel.substring(index + token.length());

        // get the end position of the layer offset
        int endPos = posStr.indexOf(":");

        int tokenLen = 0;
        if (endPos == -1)
        {
            tokenLen = token.length();
        }
        else
        {
            // This slices the same text as getPositionToken, so the length and the offset always
            // agree on whether an offset is present.
            posStr = posStr.substring(0, endPos);
            // else attempt to parse the layer offset
            try
            {
                Integer.parseInt(posStr);
                // This counts the token, the offset digits and the closing colon. For
                // "&Member:12:" that is 8 + 2 + 1 = 11.
                tokenLen = token.length() + posStr.length() + 1;
            }
            catch (java.lang.NumberFormatException nfe)
            {
                // just move along...
                tokenLen = token.length();
            }
        }

        return tokenLen;
    }

    /**
     * Method for getting the layer offset following a token; 0 if none.
     */
    private int getPositionToken(String buildLabel, int index, String token)
    {
        // get the possible trailing substring
        String posStr = buildLabel.substring(index + token.length());

        // get the end position of the layer offset
        int endPos = posStr.indexOf(":");

        // The default of 0 means the layer of interest itself.
        int layerOffset = 0;
        if (endPos == -1)
        {
            // do nothing
        }
        else
        {
            posStr = posStr.substring(0, endPos);
            // else attempt to parse the layer offset
            try
            {
                // Only the text up to the first colon after the token is tried. "-1" parses too,
                // which gives layerOfInterest + 1.
                layerOffset = Integer.parseInt(posStr);                    
            }
            catch (java.lang.NumberFormatException nfe)
            {
                // just move along...
                layerOffset = 0;
            }
        }

        return layerOffset;
    }

    /////////////////////////////////////////////////////////////////////////
    /**
     * @param edge the edge to set; one of the constants in DataAccess interface.
     */
    /////////////////////////////////////////////////////////////////////////
    public void setEdge(int edge) 
    {
        if (edge != m_edge)
        {
            // get the old location
            int oldLocation = m_edge;

            // setting the new edge location
            m_edge = edge;
            
            // providing notification
            m_propSupport.firePropertyChange("Edge", 
                                             new Integer(oldLocation), 
                                             new Integer(m_edge));
        }
    }


    /////////////////////////////////////////////////////////////////////////
    /**
     * @return the edge, either one of the constants in DataAccess interface
     *         or -1 if not set.
     */
    /////////////////////////////////////////////////////////////////////////
    public int getEdge() 
    {
        return m_edge;
    }

    /////////////////////////////////////////////////////////////////////////
    /**
     * For setting the layer property of this step
     * @param layer layer number that the step pertains to
     */
    /////////////////////////////////////////////////////////////////////////
    public void setLayer(int layer) 
    {
        if (layer != m_layer)
        {
            // get the old location
            int oldLocation = m_layer;

            // setting the new location
            m_layer = layer;
            
            // providing notification
            m_propSupport.firePropertyChange("Layer", 
                                             new Integer(oldLocation), 
                                             new Integer(m_layer));
        }
    }

    /////////////////////////////////////////////////////////////////////////
    /**
     * Remembers the layer location of this slice; -1 means "not set."
     * @return layer layer number that the step pertains to
     */
    /////////////////////////////////////////////////////////////////////////
    public int getLayer() 
    {
        return m_layer;
    }

    /**
     * Determines if the total step depends on a location or not.
     * @return true if the total step pertains to a specific cross-tab location that has been 
     * setup in the step
     */
    public boolean isLocationDependent()
    {
        // -1 in either field means unset. Both must be set for the step to name a specific
        // cross-tab location.
        return ((m_edge > -1) && (m_layer > -1));
    }
    
    /**
     * Determines whether the total applies to all layers. This is means that a total
     * will be done for all the layers in that edge. The slicer location can still be important.
     * @return true if this total step pertains to all the layers in an edge.
     */
    public boolean isAllLayers()
    {
        // An edge with no layer means every layer of that edge. With no edge set, neither this nor
        // isLocationDependent is true.
        return ((m_edge > -1) && (m_layer == -1));
    }

    //////////////////////////////////////////////////////////////////////////////
    /**
     * Performs a deep cloning process on the object.
     */
    //////////////////////////////////////////////////////////////////////////////
    public Object clone() throws CloneNotSupportedException
    {
        // quiet notifications
        m_propSupport.setNoNotification(true);
    
        // Notifications are off on both steps while fields are copied, so the copy fires no change
        // events.
        TotalStep newStep = (TotalStep)super.clone();
        
        // quiet notifications
        m_propSupport.setNoNotification(true);    

        newStep.m_propSupport.setNoNotification(true);    

        // set new values
        newStep.m_arithmeticType = m_arithmeticType;

        // The vector is cloned so the copy and the original do not share per-measure entries. Its
        // elements are immutable strings.
        if (m_arithmeticTypeByMeasure != null)
            newStep.m_arithmeticTypeByMeasure = (Vector) m_arithmeticTypeByMeasure.clone();

        newStep.m_totalLabel = m_totalLabel;

        newStep.m_edge = m_edge;
        newStep.m_layer = m_layer;
        
        // enable notifications
        m_propSupport.setNoNotification(false); 
        // Notifications come back on for both steps only after every field is set.
        newStep.m_propSupport.setNoNotification(false);

        return newStep;
    }
    
    /////////////////////////////////////////////////////////////////////////////
    /**
     * @param o object to compare with.
     * @return true iff the state is that of <code>o</code>.
     */
    /////////////////////////////////////////////////////////////////////////////
    public boolean equals(Object o)
    {
        boolean equal = false;
        
        if (o != null)
        {
            if (o instanceof TotalStep)
            {
                TotalStep otherStep = (TotalStep)o;
                equal = (super.equals(o) && 
                         (m_arithmeticType == otherStep.m_arithmeticType) &&
                         (Utility.compareVectors(m_arithmeticTypeByMeasure, otherStep.m_arithmeticTypeByMeasure)) && 
                         Utility.compareObj(m_level, otherStep.m_level) && 
                         Utility.compareObj(m_totalLabel, otherStep.m_totalLabel) &&
                         (m_edge == otherStep.m_edge) &&
                         (m_layer == otherStep.m_layer));
            }
        }
        
        return equal;
    }

    ////////////////////////////////////////////////////////////////////////////
    /**
     * Get the preferred view class name
     *
     * @return String - the view class name
     */
    ////////////////////////////////////////////////////////////////////////////
    public String getViewClassName()
    {
        return VIEW_CLASS_NAME;
    }

    ////////////////////////////////////////////////////////////////////////////
    /**
     * Get the preferred step evaluator class
     *
     * @return Class - the step evaluator class
     */
    ////////////////////////////////////////////////////////////////////////////
    public Class getEvaluatorClass() throws SelectionException
    {
        return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
     * Writes this step to an XML object node.
     */
    /////////////////////////////////////////////////////////////////////////////
    public Object getXML(XMLContext context) 
    {
        // get the container node
        ObjectNode node = (ObjectNode) super.getXML(context); 
        
        // get the XML values
        node.addProperty(ARITHMETIC_TYPE_PROPERTY, convertArithmeticIntToString(getArithmeticType())); 
        node.addProperty(TOTAL_LABEL_PROPERTY, getTotalLabel());
        node.addProperty(TOTAL_LEVEL_PROPERTY, getLevel());
        ContainerNode v = new ContainerNode(ARITHMETIC_MEASURE_TYPE_LIST_PROPERTY);

        java.util.Vector measureNames = new java.util.Vector();

        // Each entry is written whole, as "type measure". The measure names are collected in the
        // same order and handed to setDependentID. The vector is used without a null check here.
        java.util.Enumeration e = m_arithmeticTypeByMeasure.elements();
        while (e.hasMoreElements()) 
        {
            String measureArithType = (String) e.nextElement();
            measureNames.addElement(getMeasure(measureArithType));

            PropertyNode pNode = new PropertyNode(ARITHMETIC_MEASURE_TYPE_PROPERTY, measureArithType);
            v.addContainedObject(pNode);
        }
        
        node.addContainer(v);

        // Measure names go out in the same order as the entries written to the list container.
        setDependentID(context, measureNames, false);
        
        return node;
    }

    /////////////////////////////////////////////////////////////////////////////
    /**
     * Restores this step from an XML object node.
     */
    /////////////////////////////////////////////////////////////////////////////
    public void setXML(XMLContext context, Object obj) 
    {
        super.setXML(context, obj);

        ObjectNode node = (ObjectNode) obj;

        // One try covers every property, so a missing property skips all the ones read after it,
        // including the per-measure list.
        try
        {
            // The whole-field type is set before the list is rebuilt because setArithmeticType may
            // clear the per-measure vector; the list read afterwards replaces it wholesale. An
            // unrecognized string converts to -1, which is neither a total type nor TOTAL_NONE.
            setArithmeticType(convertArithmeticStringToInt(node.getPropertyValueAsString(ARITHMETIC_TYPE_PROPERTY)));
            setTotalLabel(Selection.getXMLStringProperty(node.getPropertyValueAsString(TOTAL_LABEL_PROPERTY)));
            setLevel(Selection.getXMLStringProperty(node.getPropertyValueAsString(TOTAL_LEVEL_PROPERTY)));
            
            ContainerNode container = node.getContainer(ARITHMETIC_MEASURE_TYPE_LIST_PROPERTY);
            if (container != null) 
            {
                // Without a list container, whatever entries remain after setArithmeticType are
                // kept.
                m_arithmeticTypeByMeasure = new java.util.Vector();
                java.util.Vector measureNames = new java.util.Vector();

                java.util.Enumeration e = container.getPropertyNodes(ARITHMETIC_MEASURE_TYPE_PROPERTY);
                while (e.hasMoreElements())
                {
                    PropertyNode pNode = (PropertyNode) e.nextElement();
                    
                    // get the combined arithmetic/type string
                    String valueString = pNode.getValueAsString();
                    
                    // The stored measure ID is resolved through the context, and the entry is
                    // rebuilt with the resolved name while keeping its type.
                    String arithMeasureID = getMeasure(valueString);
                    int arithType = getType(valueString);
                    
                    // resolve the measure name for the stored ID
                    String measureName = getDependentID(context, arithMeasureID, false);
                    
                    // now add the measure name combined with the arithmetic type as originally 
                    // expected
                    m_arithmeticTypeByMeasure.addElement(createCombinedMeasType(arithType, measureName));
                }                    
            }
        }
        catch (NoSuchPropertyException e)
        {
            // intentionally ignored
        }
    }

    /**
     * Returns the XML tag name of this XMLInterface.
     * @return the XML tag name of this XMLInterface.
     */
    public String getTagName() 
    {
        return XML_NAME;
    }

    //////////////////////////////////////////////////////////////////////////////
    /**
     * Converts the integer constants to their string form
     */
    //////////////////////////////////////////////////////////////////////////////
    protected String convertArithmeticIntToString(int arithType)
    {
        String arithValue = null; 
        // Values outside the five constants map to null.
        switch (arithType)
        {
            case TotalStep.TOTAL_NONE:
            {
                arithValue =  XML_NONE;
                break;                
            } 
            case TotalStep.TOTAL_AVERAGE:
            {
                arithValue =  XML_AVERAGE;
                break;                    
            }
            case TotalStep.TOTAL_MAXIMUM:
            {
                arithValue = XML_MAX;
                break;                
            }
            case TotalStep.TOTAL_MINIMUM:
            {
                arithValue = XML_MIN;
                break;                    
            }
            case TotalStep.TOTAL_SUM:
            {
                arithValue = XML_SUM;
                break;                
            }
            default:
            {
				break;
            }
        }

        return arithValue;
    }

    //////////////////////////////////////////////////////////////////////////////
    /**
     * Converts the string constants to their integer form
     */
    //////////////////////////////////////////////////////////////////////////////
    protected int convertArithmeticStringToInt(String arithStr)
    {
        // Matching is exact and case-sensitive. A null argument throws NullPointerException.
        if (arithStr.equals(XML_SUM))
        {
            return TotalStep.TOTAL_SUM;
        }
        else if (arithStr.equals(XML_AVERAGE))
        {
            return TotalStep.TOTAL_AVERAGE;
        }
        else if (arithStr.equals(XML_MAX))
        {
            return TotalStep.TOTAL_MAXIMUM;
        }
        else if (arithStr.equals(XML_MIN))
        {
            return TotalStep.TOTAL_MINIMUM;
        }
        else if (arithStr.equals(XML_NONE))
        {
            return TotalStep.TOTAL_NONE;
        }

        // -1 matches none of the constants, including TOTAL_NONE.
        return -1;
    }


    /////////////////////////////////////////////////////////////////////////////
    //
    // getStateName
    //
    /////////////////////////////////////////////////////////////////////////////
    public String getStateName()
    {
        return STEP_STATE;
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // getState
    //
    /////////////////////////////////////////////////////////////////////////////
    public ObjectNode getState()
    {
        ObjectNode node = super.getState() ;

        // The keys are the short state names above, and setState reads the same keys back.
        node.addProperty(LEVEL_STATE, getLevel());
        node.addProperty(TYPE_STATE, m_arithmeticType);
        node.addProperty(ARITHMETIC_MEASURE_TYPE_STATE, convertVectorToStateString(m_arithmeticTypeByMeasure));
        node.addProperty(LABEL_STATE, m_totalLabel);
        node.addProperty(EDGE_STATE, m_edge);
        node.addProperty(LAYER_STATE, m_layer);
        node.addProperty(TOTAL_DIM_STATE, m_strDimension);

        return node;
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // setState
    //
    /////////////////////////////////////////////////////////////////////////////
    public void setState(ObjectNode node)
    {
        super.setState(node) ;

        // Each property has its own try, so one missing property leaves the others restorable.
        try
        {
            // level
            String state = node.getPropertyValueAsString(LEVEL_STATE);
            setLevel(Selection.getXMLStringProperty(state));
        }
        catch (NoSuchPropertyException e)
        {
            // intentionally ignored
        }
        
        try
        {
            // type
            int arithmeticType = node.getPropertyValueAsInteger(TYPE_STATE);
            // This may clear the per-measure entries, so it runs before the vector is restored
            // below.
            setArithmeticType(arithmeticType);
        }
        catch (NoSuchPropertyException e)
        {
            // A missing type is reported on standard output; other missing properties are skipped
            // silently.
            System.out.println (e);
        }

        try
        {
            // measure filter vector
            m_arithmeticTypeByMeasure = 
                convertStateStringToVector(node.getPropertyValueAsString(ARITHMETIC_MEASURE_TYPE_STATE));

            // Kept non-null because getXML and setArithmeticType(String, int) use the vector
            // without a null check.
            if (m_arithmeticTypeByMeasure == null)
                m_arithmeticTypeByMeasure = new java.util.Vector();
        }
        catch (NoSuchPropertyException e)
        {
            // intentionally ignored
        }

        try
        {
            // total label
            String label = node.getPropertyValueAsString(LABEL_STATE);
            setTotalLabel(Selection.getXMLStringProperty(label));
        }
        catch (NoSuchPropertyException e)
        {
            // ignore
        }

        // Edge and layer share one try, so a missing edge also skips the layer.
        try
        {
            // edge, layer
            int edgeLoc = node.getPropertyValueAsInteger(EDGE_STATE);
            setEdge(edgeLoc);

            int layer = node.getPropertyValueAsInteger(LAYER_STATE);
            setLayer(layer);
        }
        catch (NoSuchPropertyException e)
        {
            // ignore
        }

        try
        {
            // state dimension
            String dimStateString = node.getPropertyValueAsString(TOTAL_DIM_STATE);
            // The dimension is restored from the same key getState writes m_strDimension under.
            setDimension(Selection.getXMLStringProperty(dimStateString));
        }
        catch (NoSuchPropertyException e)
        {
            // ignore
        }
    }

}
