package oracle.dss.selection.sortStep;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Represents sorting based on a select condition in a selection.  
 * <p>Class hierarchy: 
 * <pre>
 *  java.lang.Object 
 *       |--oracle.dss.selection.step.Step 
 *            |--oracle.dss.selection.step.ConditionStep
 *                  |--oracle.dss.selection.sortStep.ConditionSortStep 
 * </pre>
 */
public class ConditionSortStep extends ConditionStep
{
   /**
    * setSortType accepts only the range ALPHABETICAL..MEASURE, so these codes must stay contiguous
    * from 0 to 4.
    */
   public static final int ALPHABETICAL  = 0;
   public static final int HIERARCHICAL  = 1;
   public static final int CHRONOLOGICAL = 2;
   public static final int ATTRIBUTE     = 3;
   public static final int MEASURE       = 4;
    
   
   /**
    * setSortDirection rejects any value other than these two.
    */
   public static final int ASCENDING  = 0;
   public static final int DESCENDING = 1;

   /**
    * Step view and evaluator are referenced by class name only. Renaming either class must update
    * these strings.
    */
   private static String VIEW_CLASS_NAME =
           "oracle.dss.queryBuilder.stepView.ConditionSortStepView";
   private static String EVALUATOR_CLASS_NAME =
           "oracle.dss.dataSource.stepEvaluator.ConditionSortStepEvaluator";
    
   private static final String XML_NAME = "ConditionSortStep";

   private static final String SORT_TYPE_PROPERTY            = "SortType";
   private static final String SORT_DIRECTION_PROPERTY       = "SortDirection";
   private static final String SORT_LABEL_PROPERTY           = "SortLabel";
   private static final String SORT_OBJECT_PROPERTY          = "SortObject";
   private static final String SORT_WITHIN_LEVEL_PROPERTY    = "SortWithinLevel";

   /**
    * These names are what getXML writes and convertTypeStringToInt reads back, so changing one
    * breaks reading previously saved XML.
    */
   private static final String XML_ALPHABETICAL  = "ALPHABETICAL";
   private static final String XML_HIERARCHICAL  = "HIERARCHICAL";
   private static final String XML_CHRONOLOGICAL = "CHRONOLOGICAL";
   private static final String XML_ATTRIBUTE     = "ATTRIBUTE";
   private static final String XML_MEASURE       = "MEASURE";

   private static final String XML_ASCENDING  = "ASCENDING";
   private static final String XML_DESCENDING = "DESCENDING";

   /**
    * Type and direction start at 0, which is ALPHABETICAL and ASCENDING.
    */
   private int    m_intSortType;
   private int    m_intSortDirection;
   /**
    * The default must be one of the four labels setSortLabel accepts.
    */
   private String m_strSortLabel = "longName";
   private String m_strSortObject;
   private boolean m_withinLevel = false;

   public ConditionSortStep()
   {
      super();
   }

   public ConditionSortStep(String strId)
   {
      super(strId);
   }

   /**
    * The setters validate their input and fire property changes. An out-of-range type or direction
    * throws before the step is fully set up.
    */
   public ConditionSortStep(String strId, String strHierarchy,
                            int intSortType, int intSortDirection) 
                    throws InvalidStepArgException
   {
      this(strId);
      setHierarchy(strHierarchy);
      setSortType(intSortType);
      setSortDirection(intSortDirection);
   }

   public ConditionSortStep(String strId, String strHierarchy,
                            int intSortType, int intSortDirection,
                            String object, OlapQDR qdr) 
                    throws InvalidStepArgException
   {
      this(strId, strHierarchy, intSortType, intSortDirection);
      setSortObject(object);
      setQDR(qdr);
   }
   /**
    * Two steps are equal only if the parent state and all five sort fields match. The sort label
    * and sort object may each be null on both sides.
    */
   public boolean equals(Object o)
   {
      if (o != null && o instanceof ConditionSortStep)
      {
         ConditionSortStep scs = (ConditionSortStep)o;

         return (super.equals(o) && 
                 m_intSortType == scs.m_intSortType &&
                 m_intSortDirection == scs.m_intSortDirection &&
                 Utility.compareObj(m_strSortLabel, scs.m_strSortLabel) &&
                 Utility.compareObj(m_strSortObject, scs.m_strSortObject) &&  
                 m_withinLevel == scs.m_withinLevel 
                );
      }
      return false;
   }


   /**
    * If the step is not a ConditionSortStep, only the parent state is copied. The cast failure is
    * printed, not thrown.
    */
   public void copyFrom(Step step)
   {
      super.copyFrom(step);
        
      ConditionSortStep css = null;
      try
      {
         css = (ConditionSortStep) step;
      }
      catch (ClassCastException e)
      {
          e.printStackTrace();
      }

      if (css != null)
      {
         try
         {
            // Values from a valid source already passed these checks, so the catch is reached only
            // if the source was never set through its setters.
            setSortType(css.getSortType());
            setSortDirection(css.getSortDirection());
            setSortLabel(css.getSortLabel());
            setSortObject(css.getSortObject());
            setSortWithinLevel(css.isSortWithinLevel());
            
         }
         catch (InvalidStepArgException e)
         {
            e.printStackTrace();
         }
      }
   }

   /**
    * Example: "...\nSort by Hierarchy, Sort direction: Ascending within level". An unknown type
    * adds nothing after "Sort by ".
    */
   public String toString()
   {
       // Get the Condition String
      String strParentCondition = super.toString();
      String strCondition = strParentCondition;
      strCondition += "\nSort by ";
      switch(m_intSortType)
      {
         case ALPHABETICAL:
             strCondition += 
             getMetadataPrinter().getMetadataName(getDimension(),getMetadataPrinter().getDimensionType()) +
             " name, Sort label: " + m_strSortLabel;
             break;
         case HIERARCHICAL:
            strCondition += "Hierarchy";
            break;
         case CHRONOLOGICAL:
            strCondition += "Time period";
            break;
         case ATTRIBUTE:
            strCondition += "Attribute: " + 
                            getMetadataPrinter().getMetadataName(m_strSortObject,getMetadataPrinter().getAttributeType());
            break;
         case MEASURE:
            strCondition += "Measure: " + 
                            getMetadataPrinter().getMetadataName(m_strSortObject,getMetadataPrinter().getMeasureType());
            break;
      }

      strCondition += ", Sort direction: ";
      // Any direction other than ASCENDING prints as "Descending".
      strCondition += ( m_intSortDirection == ASCENDING ? "Ascending" : "Descending");
      if (m_withinLevel)
        strCondition += " within level";
      return strCondition;
   }
    
   /**
    *  Gets the object that this sorting step depends on.  Only when sorting
    *  by a measure will a dependent object be returned in a vector.  If this
    *  sort condition does not depend on another object then null will be returned.
    */
    
   public Vector getDependentIDs(String strClientId)
   {
      // For measure sorting the measure is the sort object, so return
      // it in a vector; return null otherwise.
      Vector v = null;
      // Only measure sorting depends on another object; every other type returns null.
      if (m_intSortType == MEASURE)
      {
          v = new Vector();
          v.addElement(m_strSortObject);
      }
      return v;
   }
    
   /**
    * Consumes the head of vId and returns the same, shortened vector. For MEASURE, vId must be
    * non-empty, or firstElement throws NoSuchElementException.
    */
   public Vector setDependentIDs(String strClientId, Vector vId)
   {
      // For measure sorting take the sort object from the head of the
      // vector and return the remaining IDs.
      if (m_intSortType == MEASURE && vId != null)
      {
          m_strSortObject = (String) vId.firstElement();
          vId.removeElementAt(0);
      }
      return vId;
   }

   public Vector areMemberLevelPropertiesSet(MetadataInfo metaInfo, String prefix, String dd, Vector vStructure)
             throws SelectionException
   {
      Vector v = vStructure;
      // Without levels on the hierarchy, or with a null or empty QDR, vStructure comes back
      // unchanged.
      if (metaInfo != null && metaInfo.hasLevels(getHierarchy()))
      {
         if (getQDR() != null && !getQDR().isEmpty())
            v = getQDR().areMemberLevelPropertiesSet(metaInfo, prefix, dd, vStructure);
      }
      return v;
   }
    
   /**
    * Intentionally empty; this step keeps no member levels.
    */
   public void setMemberLevels(MemberLevelStruct.Structure st)
   {
   }
    

   /**
    * Set a value indicating the type of sorting to use.
    * For examples see the get method for sort type.
    */
   public void setSortType(int intSortType) 
               throws InvalidStepArgException
   {
      // Example: 5 or -1 is rejected and the current type is kept.
      if (intSortType < ALPHABETICAL  || intSortType > MEASURE )
         throw new InvalidStepArgException(Integer.toString(intSortType), 
                               "setSortType", this);

      // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
      Integer iOld = new Integer(m_intSortType);
      m_intSortType = intSortType;
      m_propSupport.firePropertyChange(SORT_TYPE_PROPERTY, iOld, new Integer(m_intSortType));
   }

   /**
    * Get value of sort type (0=Alpha 1=Hierarchy 2=Chronological period 3=Attribute 4=Measure).
    */
   public int getSortType()
   {
      return m_intSortType;
   }

   /**
    * Set value of the sort direction (0=Ascending 1=Descending).
    */
   public void setSortDirection(int intSortDirection) 
               throws InvalidStepArgException
   {
      if (intSortDirection != ASCENDING  && intSortDirection != DESCENDING )
         throw new InvalidStepArgException(Integer.toString(intSortDirection), 
                               "setSortDirection", this);

      Integer iOld = new Integer(m_intSortDirection);
      m_intSortDirection = intSortDirection;
      m_propSupport.firePropertyChange(SORT_DIRECTION_PROPERTY, iOld, new Integer(m_intSortDirection));
   }

   /**
    * Get value of the sort direction (0=Ascending 1=Descending).
    */
   public int getSortDirection()
   {
      return m_intSortDirection;
   }

   /**
    * Set label to use when sorting by textual information.
    * Valid sort labels are value, longName, mediumName, shortName.
    */
   public void setSortLabel(String strSortLabel) 
               throws InvalidStepArgException
   {
      // Null is accepted and clears the label. toString then shows "null".
      if (strSortLabel != null && 
          !strSortLabel.equals("value") && !strSortLabel.equals("longName") &&
          !strSortLabel.equals("mediumName") && !strSortLabel.equals("shortName") )
         throw new InvalidStepArgException(strSortLabel, "setSortLabel", this);

      String strOld = m_strSortLabel;
      m_strSortLabel = strSortLabel;
      m_propSupport.firePropertyChange(SORT_LABEL_PROPERTY, strOld, m_strSortLabel);
      
   }
   /**
    * Get label to use when sorting by textual information.
    */
   public String getSortLabel()
   {
      return m_strSortLabel;
   }

   /**
    * Set the name of object that is being sorted on
    * for Attribute or Measure sorting. This method is used to set
    * the name of the attribute label, or measure. For
    * attribute sorting it is set to the labels of the attribute, or
    * measure base string for measure sorting.
    */
   public void setSortObject(String strSortObject)
   {
      // No validation is done here; any string, including null, is stored.
      String strOld = m_strSortObject;
      m_strSortObject = strSortObject;
      m_propSupport.firePropertyChange(SORT_OBJECT_PROPERTY, strOld, m_strSortObject);
      
   }

   /**
    * Get the name of the object that is being sorted on
    * for Attribute or Measure sorting. This method is used to get
    * the name of the attribute label, or measure. For
    * attribute sorting it is set to the labels of the attribute, or
    * measure base string for measure sorting.
    */
   public String getSortObject()
   {
      return m_strSortObject;
   }
    
    public void setSortWithinLevel(boolean flag)
    {
        Boolean bOld = new Boolean(m_withinLevel);
        m_withinLevel = flag;
        m_propSupport.firePropertyChange(SORT_WITHIN_LEVEL_PROPERTY, bOld, new Boolean(flag));
    }
    
    public boolean isSortWithinLevel()
    {
        return m_withinLevel;
    }

    public String getViewClassName()
    {
      return VIEW_CLASS_NAME;
    }
    
    public Class getEvaluatorClass() throws SelectionException
    {
      return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

   public Object getXML(XMLContext ctx)
   {
      ObjectNode objNode = (ObjectNode) super.getXML(ctx);
      // Type and direction are written by name, not by number, and an unknown code is written as
      // ALPHABETICAL or ASCENDING.
      objNode.addProperty(SORT_TYPE_PROPERTY,       convertTypeIntToString(getSortType()));
      objNode.addProperty(SORT_DIRECTION_PROPERTY,  convertDirIntToString(getSortDirection()));
      objNode.addProperty(SORT_LABEL_PROPERTY,      getSortLabel());
      objNode.addProperty(SORT_OBJECT_PROPERTY,     getSortObject());
    
      // For measure sorting, the measure is registered with the context as a dependent ID.
      if (m_intSortType == MEASURE)
         setDependentID(ctx,m_strSortObject,false);

      objNode.addProperty(SORT_WITHIN_LEVEL_PROPERTY,    isSortWithinLevel());
      return objNode;
   }
   /**
    * If the type or direction property is missing, everything after it is skipped, including the
    * label, object and level flag.
    */
   public void setXML(XMLContext ctx, Object xml)
   {
      super.setXML(ctx, xml);
      ObjectNode objNode = (ObjectNode) xml;
      try
      {
         String typeString = objNode.getPropertyValueAsString(SORT_TYPE_PROPERTY);
         String directionString = objNode.getPropertyValueAsString(SORT_DIRECTION_PROPERTY);
         try
         {
            // An unknown type name maps to -1 and throws here. Because both setters share one try,
            // the direction is then left unchanged.
            setSortType(convertTypeStringToInt(typeString));
            setSortDirection(convertDirStringToInt(directionString));
         }
         catch(InvalidStepArgException e)
         {
            e.printStackTrace();
         }
         
         try
         {
            setSortLabel(Selection.getXMLStringProperty(objNode.getPropertyValueAsString(SORT_LABEL_PROPERTY)));
         }
         catch(InvalidStepArgException e)
         {
            e.printStackTrace();
         }
         
         String str = Selection.getXMLStringProperty(objNode.getPropertyValueAsString(SORT_OBJECT_PROPERTY));
         // The type must already be set, or a measure ID would not be mapped through the context.
         if (getSortType() == MEASURE)
            str = getDependentID(ctx,str,false);

         setSortObject(str);
         try
         {
             // XML without this property leaves the flag at its current value.
             setSortWithinLevel(objNode.getPropertyValueAsBoolean(SORT_WITHIN_LEVEL_PROPERTY));
         }
         catch(NoSuchPropertyException e)
         {
             // Ok to not have this property
         }
      }
      catch (NoSuchPropertyException e)
      {
          e.printStackTrace();
      }
   }

   public String getTagName()
   {
     return XML_NAME;
   }

   /**
    * Unknown codes fall back to ALPHABETICAL.
    */
   protected String convertTypeIntToString(int value)
   {
      String st = XML_ALPHABETICAL;
      switch (value)
      {
         case ALPHABETICAL:
            st = XML_ALPHABETICAL;
            break;
         case HIERARCHICAL:
            st = XML_HIERARCHICAL;
            break;
         case CHRONOLOGICAL:
            st = XML_CHRONOLOGICAL;
            break;
         case ATTRIBUTE:
            st = XML_ATTRIBUTE;
            break;
         case MEASURE:
            st = XML_MEASURE;
            break;
      }
      return st;
   }

   /**
    * Returns -1 for an unrecognised name, which setSortType then rejects. A null str throws
    * NullPointerException.
    */
   protected int convertTypeStringToInt(String str)
   {
      int value = -1;
      if (str.equals(XML_ALPHABETICAL))
         value =  ALPHABETICAL;
      else if (str.equals(XML_HIERARCHICAL))
         value =  HIERARCHICAL;
      else if (str.equals(XML_CHRONOLOGICAL))
         value =  CHRONOLOGICAL;
      else if (str.equals(XML_ATTRIBUTE))
         value =  ATTRIBUTE;
      else if (str.equals(XML_MEASURE))
         value =  MEASURE;
      return value;
   }

   protected String convertDirIntToString(int value)
   {
      String st = XML_ASCENDING;
      switch (value)
      {
         case ASCENDING:
            st = XML_ASCENDING;
            break;
         case DESCENDING:
            st = XML_DESCENDING;
            break;
      }
      return st;
   }

   /**
    * Returns -1 for anything but the two names; a null str throws NullPointerException.
    */
   protected int convertDirStringToInt(String str)
   {
      int value = -1;
      if (str.equals(XML_ASCENDING))
         value =  ASCENDING;
      else if (str.equals(XML_DESCENDING))
         value =  DESCENDING;
      return value;
   }
    
    
    //--------------------------------------------------------------
    //
    //  State stuff
    //
    //--------------------------------------------------------------
        // Constants for setting and getting state
        public  static final String STEP_STATE = "CS";
        
        /**
         * Short keys inside the state node. getState and setState must use the same ones.
         */
        private static final String SORT_TYPE_STATE = "T";
        private static final String SORT_DIRECTION_STATE = "SD";
        private static final String SORT_LABEL_STATE = "SL";
        private static final String SORT_OBJECT_STATE = "O";
        private static final String SORT_WITHIN_LEVEL_STATE = "SW";

    
    public void setState(ObjectNode nodeState)
        {
        // Each property below is read on its own. A missing or invalid entry leaves the current
        // value, and the others are still applied.
        super.setState(nodeState); // Let parent pick off state information, if any
        
        try {
                setSortType(nodeState.getPropertyValueAsInteger(SORT_TYPE_STATE));
            }
        catch (NoSuchPropertyException e) {/* all the properties are optional*/}            
        catch (InvalidStepArgException e) {/* all the properties are optional*/}
        try {
                setSortDirection(nodeState.getPropertyValueAsInteger(SORT_DIRECTION_STATE));
            }
        catch (NoSuchPropertyException e) {/* all the properties are optional*/}            
        catch (InvalidStepArgException e) {/* all the properties are optional*/}
        try {
                setSortLabel(Selection.getXMLStringProperty(nodeState.getPropertyValueAsString(SORT_LABEL_STATE)));
            }
        catch (NoSuchPropertyException e) {/* all the properties are optional*/}            
        catch (InvalidStepArgException e) {/* all the properties are optional*/}
        try {
                // Unlike setXML, a measure ID here is not mapped through a context.
                setSortObject(Selection.getXMLStringProperty(nodeState.getPropertyValueAsString(SORT_OBJECT_STATE)));
            }
         catch (NoSuchPropertyException e) {/* all the properties are optional*/}             
        
         try {
                setSortWithinLevel(nodeState.getPropertyValueAsBoolean(SORT_WITHIN_LEVEL_STATE));
            }
         catch (NoSuchPropertyException e) {/* all the properties are optional*/}    
        }

        /**
         * Gets the current state.
         * @return ObjectNode - the current state
         */
        public ObjectNode getState()
        {
            // Unlike getXML, type and direction are stored as raw numbers, and the label and
            // object may be null.
            ObjectNode nodeState = super.getState();  // getting value from parent
            // Now add on the specifics for this step

            nodeState.addProperty(SORT_TYPE_STATE,m_intSortType);
            nodeState.addProperty(SORT_DIRECTION_STATE,m_intSortDirection);
            nodeState.addProperty(SORT_LABEL_STATE,m_strSortLabel);
            nodeState.addProperty(SORT_OBJECT_STATE,m_strSortObject);
            nodeState.addProperty(SORT_WITHIN_LEVEL_STATE,m_withinLevel);
            return nodeState;
        }
        
        
    public String getStateName()
    {
        return STEP_STATE;
    }
}
