package oracle.dss.selection.step;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.DefaultMetadataPrinter;
import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.MetadataPrinter;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.PropertySupport;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.DependentID;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.VectorClone;
import oracle.dss.util.persistence.PersistableUtilities;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public abstract class Step implements Cloneable, Serializable, VectorClone, XMLizable, DependentID, MemberLevelStruct
{
  public static final int SELECT = 0;
  public static final int ADD = 1;
  public static final int KEEP = 2;
  public static final int REMOVE = 3;

  public static final int SHORT = 0;
  public static final int MEDIUM = 1;
  public static final int LONG = 2;

  // This is the classname for the view -- make this string uninternationalized
  private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.StepView";
  // This is the base classname for the evaluator -- use this so that
  // each of the steps may point to their own evaluator
  private static String EVALUATOR_CLASS_NAME = null;

  // This is the Relational evaluator used by the OLAP evaluator class when evaluating the OLAP
  // SQL query.
  private static String AW_EVALUATOR_CLASS_NAME = null;

  // This is the XML property strings
  private static final String XML_NAME = "Step";

  public static final String TYPE_PROPERTY = "Type";

  /**
   * Larger values count as more lenient when steps are combined in
   * getCalcMemberAvailableProperty(Selection).
   */
  public static final int UNDEFINED_CALCMEMBERS = -1;
  public static final int EXCLUDE_CALCMEMBERS = 0;
  public static final int ONLY_CALCMEMBERS = 1;
  public static final int INCLUDE_CALCMEMBERS = 2;
  public static final int INCLUDE_ALL_POSSIBLE_CALCMEMBERS = 4;

  private static final String ACTION_PROPERTY = "Action";
  private static final String DIMENSION_PROPERTY = "Dimension";
  private static final String HIERARCHY_PROPERTY = "Hierarchy";
  private static final String LEVEL_PROPERTY = "Level";
  private static final String LEVELS_PROPERTY = "Levels";
  private static final String ENABLED_PROPERTY = "IsEnabled";
  private static final String VALID_PROPERTY = "IsValid";
  private static final String INITIAL_PROPERTY = "IsInitial";
  private static final String CALCMEMBER_PROPERTY = "UseCalcMembers";
  private static final String CALCMEMBER_AVAILABLE_PROPERTY = "CalcMemberAvailable";

  private static final String XML_SELECT = "SELECT";
  private static final String XML_ADD = "ADD";
  private static final String XML_KEEP = "KEEP";
  private static final String XML_REMOVE = "REMOVE";

  // if this is the first step in a list of steps
  private transient boolean m_firstStep = false;

  // This is the state name strings
  private static final String STEP_STATE = "S";
  // The current state index of the Step object
  public static final String BASE_STATE_INDEX = "B";
  public static final String CURRENT_STATE_INDEX = "C";
  private static final String ACTION_STATE = "A";
  private static final String DIMENSION_STATE = "D";
  private static final String HIERARCHY_STATE = "H";
  private static final String ENABLED_STATE = "E";
  private static final String VALID_STATE = "VD";
  private static final String INITIAL_STATE = "IN";
  private static final String QDR_STATE = "Q";
  private static final String MEASURE_DIM = "MD";

  // Escape character and delimiters used in state strings
  protected static final char ESCAPE_CHAR = 'q';
  protected static final char STATE_DELIMITER1 = '*';
  protected static final char STATE_DELIMITER2 = 't';
  protected static final char STATE_DELIMITER3 = 'u';
  /**
   * Marks a null element. A plain empty token would be dropped by StringTokenizer.
   */
  protected static final String NULL_STATE = " ";
  /**
   * Every character here, and ESCAPE_CHAR, is escaped inside state string elements, so that
   * STATE_DELIMITER1 splits elements reliably.
   */
  protected static final char DELIMITERS[] = {STATE_DELIMITER1,
                                              STATE_DELIMITER2,
                                              STATE_DELIMITER3};
  protected int m_intAction;
  protected String m_strDimension;
  protected String m_strHierarchy;
  protected String m_strLevel = null;
  // The list of vector of level names.
  protected Vector m_vstrLevels = null;

  protected String m_shortDesc = null;
  protected String m_mediumDesc = null;
  protected String m_longDesc = null;
  protected OlapQDR m_qdr;
  // Internal use for displaying the QDR description
  protected OlapQDR m_dispqdr;
  protected String m_strQDRDesc;
  protected boolean m_bEnabled = true;
  protected boolean m_bValid = true;
  // This only records whether or not this step is being processed when refreshing
  // a query from a Persisted tuple on the server side.
  protected boolean m_bInitial = false;

  // Provide property change support
  protected PropertySupport m_propSupport = new PropertySupport(this);
  /**
   * Transient, so it is null after deserialization. getMetadataPrinter then falls back to a
   * DefaultMetadataPrinter.
   */
  protected transient MetadataPrinter m_metadataPrinter = new DefaultMetadataPrinter();

  /**
   * Transient, so error codes are lost on serialization.
   */
  private transient String[] m_errorCodes = null;

  // calculated member properties
  private int m_calcMemberProperty = INCLUDE_CALCMEMBERS;
  protected int m_nCalcMemberAvailableProperty = INCLUDE_CALCMEMBERS;

  public Step()
  {
  }

  public Step(String strDimension)
  {
    setDimension(strDimension);
  }

  public Object getValidationProperty(String strProperty)
  {
    if ("dimension".equals(strProperty))
      return getDimension();
    else if ("hierarchy".equals(strProperty))
      return getHierarchy();
    else
      return null;
  }

  public String[] getErrorCodes()
  {
    return m_errorCodes;
  }

  public void setErrorCodes(String[] errorCodes)
  {
    m_errorCodes = errorCodes;
    // Any non-null codes mark the step invalid, which also disables it. Null marks it valid but
    // does not re-enable it.
    setValid(errorCodes == null);
  }

  /**
   * Notification is switched off on this step while cloning. The clone gets its own
   * PropertySupport, so it never shares the original's listeners. Both QDRs are cloned, so
   * changing the clone's QDR does not touch the original. Other reference fields, such as
   * m_vstrLevels, stay shared because super.clone() is a shallow copy.
   */
  public Object clone() throws CloneNotSupportedException
  {
    m_propSupport.setNoNotification(true);
    Step cloned = (Step)super.clone();

    // Clone property support
    m_propSupport.setNoNotification(true);
    cloned.m_propSupport = new PropertySupport(cloned);
    if (m_qdr != null)
      cloned.setQDR((OlapQDR)m_qdr.clone());
    if (m_dispqdr != null)
      cloned.setDispQDR((OlapQDR)m_dispqdr.clone());
    m_propSupport.setNoNotification(false);

    return cloned;
  }

  /**
   * Requires the same runtime class. Level, levels, descriptions and the QDR description are not
   * compared.
   */
  public boolean equals(Object objCompare)
  {
    if (objCompare == null || !(objCompare instanceof Step))
      return false;

    boolean equal = false;
    Step stepCompare = (Step)objCompare;
    if(this.getClass().equals(objCompare.getClass()) && (m_intAction == stepCompare.m_intAction) &&  Utility.compareObj(m_strDimension, stepCompare.m_strDimension) && Utility.compareObj(m_strHierarchy, stepCompare.m_strHierarchy) && Utility.compareObj(m_qdr, stepCompare.m_qdr) && Utility.compareObj(m_dispqdr, stepCompare.m_dispqdr) && (m_bEnabled == stepCompare.m_bEnabled) && (m_bValid == stepCompare.m_bValid) && (m_bInitial == stepCompare.m_bInitial) && (m_calcMemberProperty == stepCompare.m_calcMemberProperty) && (getCalcMemberAvailableProperty() == stepCompare.getCalcMemberAvailableProperty()))
    {
      equal = true;
    }
    return equal;
  }

  /**
   * Copies all the property values from one Step to this Step from the
   * toCopy parameter.  This method copies all the property values but does
   * not hook up internal references in the Step such as connections from
   * other Step objects nor does it hook up to the Selection object.
   */
  public void copyFrom(Step toCopy)
  {
    try
    {
      this.setAction(toCopy.getAction());
    }
    catch (InvalidStepArgException ie)
    {
      ie.printStackTrace();
    }
    this.setDimension(toCopy.getDimension());
    this.setHierarchy(toCopy.getHierarchy());
    this.setDescription(Step.SHORT, toCopy.getDescription(Step.SHORT));
    this.setDescription(Step.MEDIUM, toCopy.getDescription(Step.MEDIUM));
    this.setDescription(Step.LONG, toCopy.getDescription(Step.LONG));
    this.setQDR(toCopy.getQDR());
    this.setDispQDR(toCopy.getDispQDR());
    this.setQDRDescription(toCopy.getQDRDescription());
    this.setEnabled(toCopy.isEnabled());
    this.setValid(toCopy.isValid());
    this.setInitial(toCopy.isInitial());
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_propSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_propSupport.removePropertyChangeListener(listener);
  }

  protected MetadataPrinter getMetadataPrinter()
  {
    if (null == m_metadataPrinter)
      setMetadataPrinter(null);
    return m_metadataPrinter;
  }

  public void setMetadataPrinter(MetadataPrinter metadataPrinter)
  {
    if (null != metadataPrinter)
      m_metadataPrinter = metadataPrinter;
    else
      m_metadataPrinter = new DefaultMetadataPrinter();
  }

  /**
   * Null input gives null, not an empty vector. Every element must be a String.
   */
  protected Vector convertMetadataStringVector(Vector vstrMetadata, String strType)
  {
    Vector vstrMetadataReturn = null;
    if (null != vstrMetadata)
    {
      vstrMetadataReturn = new Vector();
      Enumeration e = vstrMetadata.elements();
      while (e.hasMoreElements())
        vstrMetadataReturn.addElement(getMetadataPrinter().getMetadataName((String)e.nextElement(), strType));
    }
    return vstrMetadataReturn;
  }

  public String toString()
  {
    String strText = "\nStep: " + getClass().getName() + "; ";
    String strAction = "";
    switch (m_intAction)
    {
    // An unknown action prints as an empty string.
    case SELECT:
      strAction = "SELECT";
      break;
    case ADD:
      strAction = "ADD";
      break;
    case KEEP:
      strAction = "KEEP";
      break;
    case REMOVE:
      strAction = "REMOVE";
      break;
      default:
    }
    strText += "\nEnabled: " + m_bEnabled + " Valid: " + m_bValid +
        " Action: " + strAction + "; Dimension: " + getMetadataPrinter().getMetadataName(m_strDimension, getMetadataPrinter().getDimensionType()) + "; Hierarchy: " + getMetadataPrinter().getMetadataName(m_strHierarchy, getMetadataPrinter().getHierarchyType());
    if (m_qdr != null)
    {
      strText += "\nQDR: " + QDRtoString(m_qdr);
    }
    return strText;
  }

  /**
   * Returns null when every member and level property is set. Otherwise it returns a vector of
   * Structure entries built through addNewLevelStructure.
   */
  public abstract Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo, String strDimension, String strHierarchy, Vector vLevels)
    throws SelectionException;

  /**
  * If they are correct, areMemberLevelPropertiesSet returns true
  */
  public boolean areMemberLevelPropertiesSet(MetadataInfo metadataInfo) throws SelectionException
  {
    // Null from the four-argument form means nothing is missing.
    Vector vStruct = areMemberLevelPropertiesSet(metadataInfo, getDimension(), getHierarchy(), null);
    return vStruct == null;
  }

  /**
   * Returns true when there is no reference layout or the sizes differ. Otherwise it returns true
   * at the first index where the checked level is non-null but the reference level is null or "".
   * For example, checking [a, null, c] against [x, "", y] gives false, and checking it against [x,
   * y, ""] gives true. A null or empty check vector is never a hole.
   */
  protected boolean anyLevelHoles(Vector vLevelsToCheck, Vector vRefLevels)
  {
    if (vLevelsToCheck == null || vLevelsToCheck.size() == 0)
    {
      return false;
    }
    else
    {
      boolean bLevelCheck;
      // Make sure that none of the possible levels have null values
      // Find the first null.  If the level value is not null, then find out if there is
      // a reference level that has a different expected layout
      if (vRefLevels == null || vLevelsToCheck.size() != vRefLevels.size())
      {
        bLevelCheck = true;
      }
      else
      {
        // Find the point at which the levels that are not nulls in the template are not nulls
        // in the provided set of data
        int size = vLevelsToCheck.size();
        int i;
        for (i = 0; i < size; i++)
          if (vLevelsToCheck.elementAt(i) != null)
          {
            if (vRefLevels.elementAt(i) == null || vRefLevels.elementAt(i).equals(""))
              break;
          }
        bLevelCheck = (i < size);
      }
      if (bLevelCheck)
        return true;
      else
        return false;
    }
  }

  protected Vector addNewLevelStructure(
    String strDimension,
    String strHierarchy,
    Vector vRet,
    String strMessage,
    Vector vLevelsNeed,
    Vector vLevelsProvided)
  {
    Structure s =
      new Structure(strMessage,
                    this,
                    strDimension,
                    strHierarchy,
                    vLevelsNeed,
                    vLevelsProvided);
    // The vector is created on first use, so callers must keep the returned vector, not the one
    // they passed in.
    if (vRet == null)
      vRet = new Vector();
    vRet.addElement(s);

    return vRet;
  }

  protected Vector addNewLevelStructure(
    String strDimension,
    String strHierarchy,
    Vector vRet,
    int nReturn,
    String strMessage,
    Vector vLevelsNeed,
    Vector vLevelsProvided)
  {
    Structure s =
      new Structure(strMessage,
                    this,
                    nReturn,
                    strDimension,
                    strHierarchy,
                    vLevelsNeed,
                    vLevelsProvided);
    if (vRet == null)
      vRet = new Vector();
    vRet.addElement(s);

    return vRet;
  }

  /**
   * This method is used to retrieve a vector of member dependencies for the Step
   * currentStep.  The String objects in this vector represent the QDR member ids.
   */
  public Vector getMemberDependencies()
  {
    Vector vDependencies = new Vector();
    return includeMemberDependencies(getQDR(), vDependencies);
  }

  /**
   * This method is used for ViewInfoFactory replacement.  Replace any QDR object references
   * within the Step with the new references.</br>
   * @param strDimension The dimensions that contain the elements to be replaced
   * @param vOldData The vector of old member data values
   * @param vNewData The vector of new member data values
   */
  public void replaceDimensionMembers(Vector strDimension,
                                      Vector vOldData,
                                      Vector vNewData)
  {
    replaceDimensionMembers(this.m_qdr, strDimension, vOldData, vNewData);
  }

  /**
   * Return a list of persistence dependent IDs for this Step.
   * This method is used in some more advanced persistence situations, such as those
   * where you persist a set of Steps for performance reasons. (Do not confuse with
   * the Step XMLization methods).
   *
   * @return The list of current persistence dependent IDs, or null if none.  The
   * vector will contain String objects.
   */
  public Vector getDependentIDs()
  {
    return null;
  }

  /**
   * Set a list of persistence dependent IDs for this Step.
   * This method is used in some more advanced persistence situations, such as those
   * where you persist a set of Steps for performance reasons.
   *
   * @param v A vector of persistence dependent IDs.  This can be null to clear the data.
   * The vector should contain String objects.
   */
  public void setDependentIDs(Vector v)
  {
    // Do nothing...
  }

  /**
   * append two Vectors of Strings by element
   */
  protected Vector appendVector(Vector v1, Vector v2)
  {
    if (v2 == null && v1 != null)
      return v1;
    if (v1 == null && v2 != null)
      return v2;
    if (v1 == null && v2 == null)
      return null;

    Enumeration e = v2.elements();
    while (e.hasMoreElements())
    {
      v1.addElement(e.nextElement());
    }
    return v1;
  }

  /**
   * For example, a measure M with a value member and another member gives "M(D1 'v', D2 x)". Only
   * members of type 0 are quoted and printed through the metadata printer as "value". Returns null
   * if the QDR has no dimension enumeration.
   */
  protected String QDRtoString(OlapQDR qdr)
  {
    if (qdr == null)
      return "null";

    boolean bFirst = true;
    StringBuffer sb = new StringBuffer();

    String strMeasure = qdr.getMeasureDim();
    if (strMeasure != null)
    {
      sb.append(getMetadataPrinter().getMetadataName(strMeasure, getMetadataPrinter().getMeasureType()));
      sb.append("(");  // Do not internationalize the (, ), and '
    }

    Enumeration eQDR = qdr.getDimensions();
    if (eQDR == null)
      return null;

    while (eQDR.hasMoreElements())
    {
      String strDim = (String)eQDR.nextElement();
      QDRMember member = qdr.getDimMember(strDim);

      if (!bFirst)
        sb.append(", "); // Do not internationalize the (, ), and '
      bFirst = false;
      sb.append(getMetadataPrinter().getMetadataName(strDim, getMetadataPrinter().getDimensionType()));
      if (member != null)
      {
        sb.append(" ");
        if (member instanceof OlapQDRMember)
          ((OlapQDRMember)member).setMetadataPrinter(getMetadataPrinter());
        if (((OlapQDRMember)member).getType() == 0)
        {
          sb.append("'");
          sb.append(getMetadataPrinter().getMetadataName(member.toString(), "value"));
          sb.append("'");
        }
        else
        {
          sb.append(member.toString());
        }
      }
    }

    if (strMeasure != null)
    {
      sb.append(")");  // Do not internationalize the (, ), and '
    }

    return sb.toString();
  }

  /**
   * This is a set method of the Action property.
   * If this method is not successfully invoked, nothing is changed within the object
   * and an exception is thrown
   * @param intAction New Action to use
   */
  public void setAction(int intAction) throws InvalidStepArgException
  {
    if ((intAction != SELECT) && (intAction != ADD) && (intAction != KEEP) &&
        (intAction != REMOVE))
      throw new InvalidStepArgException(Integer.toString(intAction), "setAction", this);

    int intOldAction = m_intAction;
    m_intAction = intAction;
    m_propSupport.firePropertyChange(ACTION_PROPERTY, new Integer(intOldAction), new Integer(m_intAction));
  }

  /**
   * Returns the action of the step.
   * @return The action associated with the step.
   */
  public int getAction()
  {
    return m_intAction;
  }

  /**
   * This is a set method of the m_strDimension property.
   * @param strDimension String New dimension name
   */
  public void setDimension(String strDimension)
  {
    String strOldDimension = m_strDimension;
    m_strDimension = strDimension;
    m_propSupport.firePropertyChange(DIMENSION_PROPERTY, strOldDimension, m_strDimension);
  }

  /**
   * Returns the dimension name of the step.
   * @return The dimension associated with the step.
   */
  public String getDimension()
  {
    return m_strDimension;
  }

  /**
   * This is a set method of the m_strHierarchy property.
   * @param strHierarchy Hierarchy name
   */
  public void setHierarchy(String strHierarchy)
  {
    String strOldHierarchy = m_strHierarchy;
    m_strHierarchy = strHierarchy;
    m_propSupport.firePropertyChange(HIERARCHY_PROPERTY, strOldHierarchy, m_strHierarchy);
  }

  /**
   * Returns the hierarchy name of the step.
   * @return The hierarchy associated with the step.
   */
  public String getHierarchy()
  {
    return m_strHierarchy;
  }

  /**
   * This is a set method of the m_strLevel property.
   * @param strLevel Level name
   */
  public void setLevel(String strLevel)
  {
    String strOldLevel = m_strLevel;
    m_strLevel = strLevel;
    m_propSupport.firePropertyChange(LEVEL_PROPERTY, strOldLevel, strLevel);
  }

  /**
   * Returns the level name of the step.
   * @return The level associated with the step.
   */
  public String getLevel()
  {
    return m_strLevel;
  }

  /**
   * Store Levels associated with a Step.
   * @param vstrLevels < Vector >
   */
  public void setLevels(Vector vstrLevels)
  {
    Vector vstrOldLevels = m_vstrLevels;
    m_vstrLevels = vstrLevels;
    m_propSupport.firePropertyChange(LEVELS_PROPERTY, vstrOldLevels, m_vstrLevels);
  }

  public Vector getLevels()
  {
    return m_vstrLevels;
  }

  /**
   * classname for the view of this step
   * @return String class name for the view of this step
   */
  public String getViewClassName()
  {
    return Step.VIEW_CLASS_NAME;
   }

  /**
   * @see #getAWEvaluatorClass
   * getEvaluatorClass loads the evaluator class of this step
   * @return Class  The evaluator class
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return
      _getEvaluatorClass(Step.EVALUATOR_CLASS_NAME);
  }

  /**
   * getAWEvaluatorClass() loads the AW evaluator class if one is named;
   * otherwise this method has exactly the same effect as getEvaluatorClass()
   * @return Class  The evaluator class
   */
  public Class getAWEvaluatorClass() throws SelectionException
  {
    // With no AW evaluator name set, this behaves exactly like getEvaluatorClass.
    return (Step.AW_EVALUATOR_CLASS_NAME == null ? getEvaluatorClass() : _getEvaluatorClass(Step.AW_EVALUATOR_CLASS_NAME));
  }

  /**
   * Returns the value of the internal property holding information about the
   * availability of calculated members.  The available values are UNDEFINED_CALCMEMBERS,
   * EXCLUDE_CALCMEMBERS, ONLY_CALCMEMBERS, or INCLUDE_CALCMEMBERS.  This information is used
   * to help determine the property for showing calculated members in the Selection.
   *
   * @return The property, as specified above.
   */
  public int getCalcMemberAvailableProperty()
  {
    return m_nCalcMemberAvailableProperty;
  }

  /**
   * Sets the value of the internal property holding information about the
   * availability of calculated members.  The available values are UNDEFINED_CALCMEMBERS,
   * EXCLUDE_CALCMEMBERS, ONLY_CALCMEMBERS, or INCLUDE_CALCMEMBERS.  This information is used
   * to help determine the property for showing calculated members in the Selection.
   *
   * @value The new property, as specified above.
   */
  public void setCalcMemberAvailableProperty(int value)
  {
    m_nCalcMemberAvailableProperty = value;
  }

  /**
   * Returns the value of the internal property holding information about the
   * display of calculated members.  This information is used
   * to determine the property for showing calculated members in the Selection.
   *
   * @return The property, as specified above.
   */
  public int getCalcMemberProperty()
  {
    return m_calcMemberProperty;
  }

  /**
   * Sets the value of the internal property holding information about the
   * display of calculated members.  This information is used
   * to help determine the property for showing calculated members in the Selection.
   *
   * @value The new property, as specified above.
   */
  public void setCalcMemberProperty(int value)
  {
    m_calcMemberProperty = value;
  }

  /**
   * Gets the description of the step
   * @param  index The value could be: <br>
   *         Step.SHORT<br>
   *         Step.MEDIUM<br>
   *         Step.LONG<br>
   * @return Description at the index
   */
  public String getDescription(int index)
  {
    String strReturn;
    switch (index)
    {
      // Any index other than SHORT, MEDIUM or LONG falls back to the short description.
      case SHORT:
        strReturn = m_shortDesc;
        break;
      case MEDIUM:
        strReturn = m_mediumDesc;
        break;
      case LONG:
        strReturn = m_longDesc;
        break;
      default:
        strReturn = m_shortDesc;
        break;
    }
    return strReturn;
  }

  /**
   * Store a description associated with a Step.
   * @param  index Step.SHORT, Step.MEDIUM or Step.LONG
   * @param  strDesc String
   */
  public void setDescription(int index, String strDesc)
  {
    // Unknown indices are ignored. Unlike the other setters, this fires no property change.
    switch (index)
    {
      case SHORT:
        m_shortDesc = strDesc;
        break;
      case MEDIUM:
        m_mediumDesc = strDesc;
        break;
      case LONG:
        m_longDesc = strDesc;
        break;
    }
  }

  /**
   * Store description for the QDR of a Step.
   * @param strQDRDesc
   */
  public void setQDRDescription(String strQDRDesc)
  {
    String strOldQDRDesc = m_strQDRDesc;
    m_strQDRDesc = strQDRDesc;
    m_propSupport.firePropertyChange("QDRDescription", strOldQDRDesc, m_strQDRDesc);
  }

  /**
   * Store the QDR information associated with a step.<br>
   * The QDR specifies to which cross-cells the attribute is being
   * applied.
   * @param qdr OlapQDR
   */
  public void setQDR(OlapQDR qdr)
  {
    OlapQDR oldQDR = m_qdr;
    m_qdr = qdr;
    m_propSupport.firePropertyChange("QDR", oldQDR, m_qdr);
  }

  /**
   * Returns the QDR of the task.
   * @return  QDR of the task.
   */
  public OlapQDR getQDR()
  {
    return m_qdr;
  }

  /**
   * Store the Display QDR information associated with a step.<br>
   * The QDR specifies to which cross-cells the attribute is being
   * applied.
   * @param dispQdr OlapQDR
   */
  public void setDispQDR(OlapQDR dispQdr)
  {
    OlapQDR oldDispQdr = m_dispqdr;
    m_dispqdr = dispQdr;
    m_propSupport.firePropertyChange("DispQDR", oldDispQdr, m_dispqdr);
  }

  /**
   * Returns the Display QDR of the task.
   * @return The Display QDR of the task.
   */
  public OlapQDR getDispQDR()
  {
    return m_dispqdr;
  }

  /**
   * Returns the QDR description of the step.
   * @return QDR description of the step.
   */
  public String getQDRDescription()
  {
    return m_strQDRDesc;
  }

  /**
   * This method enables or disables this step in selection processing.
   * Disabled steps will not show up in a selection.
   * Only a valid step will be enabled.  Invalid steps will not be enabled.
   * When invalidating a step by setting the m_bValid,
   * the setEnabled(false) will be invoked, too.
   * @param bEnabled If true, step is made enabled.  If false, step is disabled.
   */
  public void setEnabled(boolean bEnabled)
  {
    boolean bOldEnabled = m_bEnabled;
    m_bEnabled = bEnabled;
    m_propSupport.firePropertyChange(ENABLED_PROPERTY, new Boolean(bOldEnabled), new Boolean(m_bEnabled));
  }

  /**
   * isEnabled returns "TRUE" if the Step is enabled.
   * @return true if the step is enabled and valid.
   * If this is false, the step should be ignored by selection processing.
   */
  public boolean isEnabled()
  {
    return (m_bEnabled && isValid());
  }

  /**
   * Sets the internal state of the validation flag for the step.
   * @param bValid If true, step is valid.  If false, invalid.
   * Setting Step to invalid would set m_bEnabled to false as well.
   */
  public void setValid(boolean bValid)
  {
    // The Valid event fires before the Enabled event. Invalidating also clears m_bEnabled, so
    // setting valid again later does not re-enable the step.
    boolean bOldValid = m_bValid;
    m_bValid = bValid;
    m_propSupport.firePropertyChange(VALID_PROPERTY, new Boolean(bOldValid), new Boolean(m_bValid));
    if (!bValid)
    {
      setEnabled(false);
    }
  }

  /**
   * isValid() indicates whether a step is valid.
   * @return TRUE if the step is valid.
   * If this is false, the step is invalid.
   */
  public boolean isValid()
  {
    return m_bValid;
  }

  /**
   * setFirstStep() indicates whether a step is the first step in a list of steps
   */
  public void setFirstStep()
  {
    // Can only be set, never cleared. The flag is transient, so it does not survive serialization.
    m_firstStep = true;
  }

  /**
   * isFirstStep() returns a boolean indicating whether or not the step is the first step
   */
  public boolean isFirstStep()
  {
    return m_firstStep;
  }

  /**
   * setInitial() is used to indicate that this Step is currently being processed when
   * evaluating a query from persistence.
   */
  public void setInitial(boolean bInitial)
  {
    // Fires no property change.
    m_bInitial = bInitial;
  }

  /**
   * isInitial() returns true if this is currently being processed when reloading a query from
   * persistence.
   */
  public boolean isInitial()
  {
    return m_bInitial;
  }

  /**
   * _getEvaluatorClass loads the evaluator class
   * @param strEvaluatorClassname  The classname of evaluator class
   * @return Class  The evaluator class
   */
  protected Class _getEvaluatorClass(String strEvaluatorClassname) throws SelectionException
  {
    try
    {
      return Utility.loadClass(strEvaluatorClassname);
    }
    catch (Exception e)
    {
      // Any loading failure is rethrown as a SelectionException that keeps the cause.
      throw new SelectionException(e.getMessage(), e);
    }
  }

  // Return string which will be value of the TYPE_PROPERTY.
  // Subclasses must return a legal classname.
  protected String _getClassName()
  {
    return this.getClass().getName();
  }

  /**
   * Returns container node associated with this Step object. <br>
   * Any container node is a child of container node of the object containing this step - Selection object.
   * @param context - context of the whole persistable object - Selection
   * @return Container node <ObjectNode>.
   */
  public Object getXML(XMLContext context)
  {
    ObjectNode pn = new ObjectNode(getTagName());
    // class type
    pn.addProperty(TYPE_PROPERTY, _getClassName());
    // Enabled property
    pn.addProperty(ENABLED_PROPERTY, isEnabled());
    // Valid property
    pn.addProperty(VALID_PROPERTY, isValid());
    // Initial property
    pn.addProperty(INITIAL_PROPERTY, isInitial());
    // Action property
    pn.addProperty(ACTION_PROPERTY, convertActionIntToString(getAction()));
    // Dimension property
    pn.addProperty(DIMENSION_PROPERTY, getDimension());
    // Hierarchy property
    pn.addProperty(HIERARCHY_PROPERTY, getHierarchy());
    // UseCalcMembers property
    pn.addProperty(CALCMEMBER_PROPERTY, getCalcMemberProperty());
    // CalcMemberAvailable property
    pn.addProperty(CALCMEMBER_AVAILABLE_PROPERTY, getCalcMemberAvailableProperty());
    // QDR and measure properties
    if (m_qdr != null)
    {
      pn.addContainer((ContainerNode)m_qdr.getXML(context));

      try
      {
        // Obtain the calculated members and persist them so that they can
        // be added to the Selection when reloading
        Vector calcMembers = getCalculatedMembers(getMemberDependencies(), null);
        if (calcMembers != null)
          setDependentID(context, calcMembers, false);
      }
      catch (Exception e)
      {
        // ignored
      }
    }
    return pn;
  }

  /**
   * Set the dependent ID in persistence context.
   */
  protected void setDependentID(XMLContext context, String depID, boolean forceRegistration)
  {
    Vector expressions = new Vector();
    expressions.addElement(depID);

    PersistableUtilities.setDependentID(context, expressions, forceRegistration, getDimension());
  }

  protected String getDependentID(XMLContext context, String depID, boolean forceRegistration)
  {
    Vector expressions = new Vector();
    expressions.addElement(depID);

    Vector vRet = PersistableUtilities.getDependentID(context, expressions, forceRegistration, getDimension());
    if (vRet != null && vRet.size() > 0)
    {
      return (String)vRet.elementAt(0);
    }
    return null;
  }

  protected void setDependentID(XMLContext context, Vector depIDs, boolean forceRegistration)
  {
    PersistableUtilities.setDependentID(context, depIDs, forceRegistration, getDimension());
  }

  /**
   * Get a returned QDR vector from the persistence context.
   */
  protected Vector getDependentID(XMLContext context, Vector vExpressions, boolean forceRegistration)
  {
    return PersistableUtilities.getDependentID(context, vExpressions, forceRegistration, getDimension());
  }

  /**
   * Initializes certain property values of this Step with the
   * values from the XML document encoded as node.
   * @param context - Selection - reference to the Selection for
   * which the XML node is being loaded
   *
   * @param node XML node containing the property values
   */
  public void setXML(XMLContext context, Object node)
  {
    ObjectNode pn = (ObjectNode)node;
    try
    {
      setEnabled(pn.getPropertyValueAsBoolean(ENABLED_PROPERTY));
      setValid(pn.getPropertyValueAsBoolean(VALID_PROPERTY));
      String stringDimension = pn.getPropertyValueAsString(DIMENSION_PROPERTY);
      stringDimension = Selection.getXMLStringProperty(stringDimension);
      setDimension(stringDimension);
      String stringHierarchy = pn.getPropertyValueAsString(HIERARCHY_PROPERTY);
      stringHierarchy = Selection.getXMLStringProperty(stringHierarchy);
      setHierarchy(stringHierarchy);
      try
      {
        setInitial(pn.getPropertyValueAsBoolean(INITIAL_PROPERTY));
      }
      catch (NoSuchPropertyException npe)
      {
      }
      // Calculated member properties - if provided
      try
      {
        setCalcMemberProperty(pn.getPropertyValueAsInteger(CALCMEMBER_PROPERTY));
      }
      catch (NoSuchPropertyException npe)
      {
      }
      try
      {
        setCalcMemberAvailableProperty(pn.getPropertyValueAsInteger(CALCMEMBER_AVAILABLE_PROPERTY));
      }
      catch (NoSuchPropertyException npe)
      {
      }

      String actionName = pn.getPropertyValueAsString(ACTION_PROPERTY);
      try
      {
        // An unknown action name maps to -1, which setAction rejects, so the previous action is
        // kept.
        setAction(convertActionStringToInt(actionName));
      }
      catch (InvalidStepArgException sae)
      {
        sae.printStackTrace();
      }

      OlapQDR qdr = new OlapQDR();
      String strTagName = qdr.getTagName();
      ContainerNode cn = pn.getContainer(strTagName);
      // The QDR is replaced only when a QDR container is present. Otherwise the current QDR stays.
      if (cn != null)
      {
        qdr.setXML(context, cn);
        setQDR(qdr);
      }
    }
    catch (NoSuchPropertyException npe)
    {
      npe.printStackTrace();
    }
  }

  /**
   * Returns the tag name associated with this class.
   * @return tag name for top-level node of serialized object
   */
  public String getTagName()
  {
    return XML_NAME;
  }

  /**
   * Unknown actions are written as "SELECT".
   */
  protected String convertActionIntToString(int action)
  {
    String name = XML_SELECT;

    switch (action)
    {
      case SELECT: name = XML_SELECT;
        break;
      case ADD: name = XML_ADD;
        break;
      case KEEP: name = XML_KEEP;
        break;
      case REMOVE: name = XML_REMOVE;
        break;
      default:
    }

    return name;
  }

  /**
   * name must not be null. Unknown names give -1, which setAction rejects.
   */
  protected int convertActionStringToInt(String name)
  {
    if (name.equals(XML_SELECT))
      return SELECT;
    if (name.equals(XML_ADD))
      return ADD;
    if (name.equals(XML_KEEP))
      return KEEP;
    if (name.equals(XML_REMOVE))
      return REMOVE;

    return -1;
  }


  /*****************************************************
  *
  * setState() and getState() should be implemented by
  * subclasses which store specific QDR information.
  * The basic implementation which only loads Step information and
  * particular values of the QDR.
  *
  *****************************************************/

  /**
   * getStateName() returns the node name used for storing state
   * @return The node name for storing state
   */
  public String getStateName()
  {
    return STEP_STATE;
  }

  /**
   * replace the current state with the state information passed in stored as an
   * object node
   * @param state <ObjectNode>
   *
   */
  public void setState(ObjectNode state)
  {
    try
    {
      setAction(state.getPropertyValueAsInteger(ACTION_STATE));
    }
    catch (NoSuchPropertyException nspe)
    {
    }
    catch (InvalidStepArgException isae)
    {
    }

    try
    {
      setEnabled(state.getPropertyValueAsInteger(ENABLED_STATE) > 0);
    }
    catch (NoSuchPropertyException nspe)
    {
    }

    try
    {
      setValid(state.getPropertyValueAsInteger(VALID_STATE) > 0);
    }
    catch (NoSuchPropertyException nspe)
    {
    }

    try
    {
      setInitial(state.getPropertyValueAsInteger(INITIAL_STATE) > 0);
    }
    catch (NoSuchPropertyException nspe)
    {
    }

    try
    {
      setHierarchy(Selection.getXMLStringProperty(state.getPropertyValueAsString(HIERARCHY_STATE)));
    }
    catch (NoSuchPropertyException nspe)
    {
    }

    try
    {
      // Both QDR_STATE and MEASURE_DIM must be present. If either is missing, the QDR is left as
      // it is.
      String strQDR = Selection
        .getXMLStringProperty(state.getPropertyValueAsString(QDR_STATE));
      String strMeasureDim = Selection
        .getXMLStringProperty(state.getPropertyValueAsString(MEASURE_DIM));

      OlapQDR qdrTemp = new OlapQDR(strMeasureDim);
      qdrTemp.setDimMemberPairs(strQDR);

      // setQDR is called only when the rebuilt QDR differs, so restoring an unchanged state fires
      // no QDR event.
      if (!Utility.compareObj(qdrTemp, m_qdr))
        setQDR(qdrTemp);
    }
    catch (NoSuchPropertyException nspe)
    {
    }
  }

  /**
   * getState() saves all the information
   * which may be modified by its child objects.<br>
   *
   * Subclasses should implement getState() and setState() for their specific QDR
   * if the QDR state information changes when changes are made via the GUI.
   * If the QDR information changes based on computations or other methods, then
   * implementing these methods is unnecessary.
   * @return The state information for this Step.
   */
  public ObjectNode getState()
  {
    ObjectNode state = new ObjectNode(getStateName());

    state.addProperty(HIERARCHY_STATE, m_strHierarchy);
    state.addProperty(ACTION_STATE, m_intAction);
    state.addProperty(ENABLED_STATE, (m_bEnabled ? 1 : 0));
    state.addProperty(VALID_STATE, (m_bValid ? 1 : 0));
    state.addProperty(INITIAL_STATE, (m_bInitial ? 1 : 0));
    if (m_qdr != null)
    {
      state.addProperty(QDR_STATE, m_qdr.getDimMemberPairs());
      state.addProperty(MEASURE_DIM, m_qdr.getMeasureDim());
    }

    return state;
  }

  /**
   * This static method is used to determine calculated members present
   * in a vector of dependencies, the String Vector returned from getMemberDependencies().
   * The parameter vCalcMembers contains a Vector of calculated member dependencies.
   * If no calculated member dependencies are found, vCalcMembers is returned unchanged.  Otherwise, a String
   * Vector is returned containing a list of calculated IDs.
   *
   * @param vDepens The Vector of dependencies.
   * @param vCalcMembers The Vector of calculated members which is modified by this method.  If this
   * is null, a new Vector is created and returned when needed.  If this is not null, this may be modified to include
   * new calculated member IDs if any are found.
   * @return A Vector of calculated member dependencies.
   */
  public static Vector getCalculatedMembers(Vector vDepens, Vector vCalcMembers) throws Exception
  {
    Vector vRet = vCalcMembers;

    if (vDepens == null || vDepens.isEmpty())
      return vRet;

    String strID, strDriver;
    for (Enumeration e = vDepens.elements(); e.hasMoreElements(); )
    {
      strID = (String)e.nextElement();
      if (strID != null)
      {
        strDriver = getDriverType(strID);
        if ("PSR".equals(strDriver))
        {
          if (vRet == null)
            vRet = new Vector();
          if (vRet != null)
            vRet.add(extractID(strID));
        }
      }
    }

    return vRet;
  }

  /**
   * This static method is used to determine whether or not a driver type was associated with
   * the ID on which this method was invoked.  When IDs are persisted by the DependentID interface,
   * they may be associated with a driver type.  This method also accounts for whether or not
   * the separator character (":") is used between the driver type and the remainder of the ID.
   *
   * @param strDependentID The dependent ID for which the supplied driver type should be used.
   * @return The driver type associated with this ID.  If this
   * dependent ID is not associated with any particular driver, this may return null.
   * @exception java.lang.Exception This may be caused by an exception in getting the driver type.
   */
  public static String getDriverType(String strDependentID) throws Exception
  {
    String strDriver = null;
    if (strDependentID != null)
    {
      // find the driver type
      int nColon = strDependentID.indexOf(":");
      String strLeft = null;
      if (nColon != -1)
      {
        strLeft = strDependentID.substring(nColon + 1);
        strDriver = MMUtilities._getDriverType(strLeft);
      }
      if (strDriver == null)
      {
        // We may not have separated it out with a colon
        strDriver = MMUtilities._getDriverType(strDependentID);
      }
    }
    return strDriver;
  }

  /**
   * This static method is used for extracting the persisted representation of a member from an
   * ID.  This method allows the extraction of IDs that have
   * a driver type or not.
   *
   * @param strID the ID to extract from.
   */
  public static String extractID(String strID) throws Exception
  {
    String ret = strID;
    if (strID != null)
    {
      // find the driver type
      int nColon = strID.indexOf(":");

      if (nColon != -1)
      {
        // The ID is stored after the colon to the right.  If the element is not
        // numeric, it may have a second colon which should be removed as well.
        ret = strID.substring(nColon + 1);
        nColon = ret.indexOf(":");
        if (nColon != -1)
          ret = ret.substring(0, nColon);
      }
    }

    return ret;
  }

  /**
   * This method is used to return the prescribed format for an ID used by the DimensionCalc interface.
   * Returns null if strDimension is null.
   *
   * @param strDimension The dimension on which to perform the calculation.
   */
  public static String getSearchDimensionID(String strDimension)
  {
    String ret = null;

    if (strDimension != null)
    {
      // For example, "D1" gives "DimensionCalc:D1".
      StringBuffer sbSearchDimension = new StringBuffer("DimensionCalc:");
      sbSearchDimension.append(strDimension);
      ret = sbSearchDimension.toString();
    }

    return ret;
  }

  public static String getDimensionMemberID(String strDimension, String strMember)
  {
    String ret = null;

    // For example, "D1" and "M1" give "D1:M1". Null is returned if either is null.
    if (strDimension != null && strMember != null)
    {
      StringBuffer sbDimensionMember = new StringBuffer();
      sbDimensionMember.append(strDimension);
      sbDimensionMember.append(":").append(strMember);
      ret = sbDimensionMember.toString();
    }

    return ret;
  }

  /**
   * Takes the largest value over all steps, so a larger constant means more lenient availability.
   * Because the search starts at 0, UNDEFINED_CALCMEMBERS (-1) is never returned, and a null or
   * empty selection gives EXCLUDE_CALCMEMBERS.
   */
  public static int getCalcMemberAvailableProperty(Selection sel)
  {
    int nRet = 0;

    if (sel != null)
    {
      int nWalk;
      int nStepCount = sel.getStepCount();
      Step step;
      for (nWalk = 0; nWalk < nStepCount; nWalk++)
      {
        // The steps are scanned in order, and null steps are skipped.
        step = sel.getStep(nWalk);
        // Return the most lenient in availability
        if (step != null && step.getCalcMemberAvailableProperty() > nRet)
          nRet = step.getCalcMemberAvailableProperty();
      }
    }

    return nRet;
  }

  /**
   * Returns the elements of v1 that are not contained in v2
   */
  protected Vector diffVectors(Vector v1, Vector v2)
  {
    if (v1 == null || v2 == null)
      return v1;
    Vector v = new Vector();
    Enumeration e = v1.elements();
    while (e.hasMoreElements())
    {
      Object o = e.nextElement();
      if (!v2.contains(o))
        v.addElement(o);
    }
    return v;
  }

  /**
   * A null or empty vector adds no container and returns false. Null elements are written as
   * null-valued properties.
   */
  protected boolean storeVector(ObjectNode step, Vector vector, String containerName, String propertyName)
  {
    if (vector != null && vector.size() > 0)
    {
      ContainerNode container = new ContainerNode(containerName);
      PropertyNode values = null;

      Enumeration vEnumeration = vector.elements();
      while (vEnumeration.hasMoreElements())
      {
        Object data = vEnumeration.nextElement();
        values = new PropertyNode(propertyName, (data == null) ? null : data.toString());
        container.addContainedObject(values);
      }

      step.addContainer(container);
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Always returns a vector, which is empty when the container is missing. An empty value is read
   * back as null, so "" and null both come back as null.
   */
  protected Vector retrieveVector(ObjectNode step, String containerName, String propertyName)
  {
    Vector vector = new Vector();
    ContainerNode container = step.getContainer(containerName);

    if (container != null)
    {
      PropertyNode pn = null;
      Enumeration valuesEnum = container.getPropertyNodes(propertyName);

      while (valuesEnum.hasMoreElements())
      {
        pn = (PropertyNode)valuesEnum.nextElement();
        String pv = pn.getValueAsString();
        if (pv != null && pv.equals(""))
          pv = null;
        vector.addElement(pv);
      }
    }

    return vector;
  }

  /**
   * Converts a String stored as a state in persistence into a vector representing the
   * original data elements, or leaves.  The separator used is STATE_DELIMITER1.
   * That is, the vector will contain each of the elements stored in the Step's representation.
   * Any null values are persisted as NULL_STATE and thus would be returned as nulls in the vector.
   *
   * @param strState The state stored in the persistence.
   * @return A vector that contains all of the elements representing the state.  If any null values
   * were represented, the vector value for those elements will be null.  This method returns null
   * if the state represents nothing (an empty vector).
   */
  protected static Vector convertStateStringToVector(String strState)
  {
    StringTokenizer st = new StringTokenizer(strState, String.valueOf(STATE_DELIMITER1));

    // There is no point in returning an empty vector
    if (st.hasMoreTokens())
    {
      Vector vect = new Vector();
      while (st.hasMoreTokens())
      {
        String strElem = st.nextToken();
        // Add in a null if the token is the null indicator
        if (strElem.equals(NULL_STATE))
          vect.addElement(null);
        else
          vect.addElement(Selection.unescapeStateString(strElem, DELIMITERS, null, ESCAPE_CHAR));
      }
      return vect;
    }

    return null;
  }

  /**
   * This is the method that does the reverse of convertStateStringToVector, that is,
   * it converts a vector into a String to persist in the persistence.  Any null
   * entries in the vector will be detected and a null indicator is used to store
   * in the persistence.  Any elements in the vector will have their strings
   * escaped in order to avoid a potential future problem with their being included
   * in the final string that might collide with Step.DELIMITERS.
   *
   * @param vect The vector representing the elements of the state.
   * @return The string to persist in the persistence.
   */
  protected static String convertVectorToStateString(Vector vect)
  {
    if (vect != null && vect.size() > 0)
    {
      StringBuffer sbState = new StringBuffer();
      Object elem;

      for (Enumeration e = vect.elements(); e.hasMoreElements();)
      {
        elem = e.nextElement();
        if (elem != null)
          sbState.append(Selection.escapeStateString(elem.toString(), DELIMITERS, null, ESCAPE_CHAR));
        else  // we have a null state entry
          sbState.append(NULL_STATE);

        // Now add a delimiter if we have more elements.
        if (e.hasMoreElements())
          sbState.append(STATE_DELIMITER1);
      }
      return sbState.toString();
    }

    return null;
  }

  /**
   * includeMemberDependencies adds the dimension member pairs of the QDR
   * that are not yet present to the dependencies
   * @param vDependencies is the Vector of ids which need to be added onto
   * @param qdr is the OlapQDR providing the dimension member pairs
   * @return Vector of dependency objects
   */
  protected static Vector includeMemberDependencies(OlapQDR qdr, Vector vDependencies)
  {
    if (qdr == null)
      return vDependencies;

    String strMemberList = qdr.getDimMemberPairs();
    StringTokenizer st = new StringTokenizer(strMemberList, ";");

    String strToken;
    while (st.hasMoreTokens())
    {
      strToken = st.nextToken();
      if (!vDependencies.contains(strToken))
        vDependencies.addElement(strToken);
    }

    return vDependencies;
  }

  /**
   * Add an ID version for the keys.  This method assumes the driver type has already been computed.
   */
  protected static Vector includeMemberDependencies (Vector vMember, String strDriver,
                                                     Vector vDependencies)
  {
    if (vMember == null)
      return vDependencies;

    // Got a driver type.  Update all of the IDs to include this driver type.
    String strIDWrite;
    for (int nWalk = 0; nWalk < vMember.size(); nWalk++)
    {
      strIDWrite = strDriver + ":" + vMember.elementAt(nWalk);
      if (!vDependencies.contains(strIDWrite))
        vDependencies.addElement(strIDWrite);
    }

    return vDependencies;
  }

  /**
   * replaceDimensionMembers explicitly
   * replace related members in a qdr for ViewInfoFactory
   * @param qdr is the OlapQDR whose data will be replaced
   * @param vDimension is the Vector of dimension names
   * @param vOldData is the corresponding Vector of old data
   * @param vNewData is the corresponding Vector of new data
   */
  protected static void replaceDimensionMembers(OlapQDR qdr, Vector vDimension, Vector vOldData, Vector vNewData)
  {
    OlapQDRMember qdrMember;

    if (qdr == null)
      return;

    for (int nWalk = 0; nWalk < vDimension.size(); nWalk++)
    {
      qdrMember = (OlapQDRMember)qdr.getDimMember((String)vDimension.elementAt(nWalk));
      if (qdrMember != null && vOldData.elementAt(nWalk).equals(qdrMember.getData()))
      {
        qdrMember.setData(vNewData.elementAt(nWalk));
      }
    }
  }

  /**
   * Only indices whose dimension equals strDimension are used. In vData, the first occurrence of
   * the old value is replaced at the same position, so order is kept.
   */
  protected static void replaceDimensionMembers(Vector vData, String strDimension,
                                         Vector vDimension, Vector vOldData, Vector vNewData)
  {
    if (vData == null || vData.size() == 0)
      return;

    for (int nWalk = 0; nWalk < vDimension.size(); nWalk++)
    {
      if (strDimension == null || !strDimension.equals(vDimension.elementAt(nWalk)))
        continue;

      int nPos = vData.indexOf(vOldData.elementAt(nWalk));
      if (nPos != -1)
      {
        vData.removeElementAt(nPos);
        vData.insertElementAt(vNewData.elementAt(nWalk), nPos);
      }
    }
  }
}
