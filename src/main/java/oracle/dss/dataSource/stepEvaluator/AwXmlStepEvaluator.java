package oracle.dss.dataSource.stepEvaluator;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.dataSource.DimensionCalcQueryEvaluator;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.OlapDmlUtil;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.Persistable;

/**
 * Generates the body of a calculated member (aggregate variable) that can be
 * persisted in an Analytic Workspace/Xml (RDBMS) database.
 */
public class AwXmlStepEvaluator extends OlapDmlUtil implements ErrorHandlerCallback, oracle.dss.selection.calcStep.CalcStepEvaluator
{
  private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();
  private Step m_step = null;
  private transient String m_strAnalyticWorkspace = null;
  private transient DimensionCalcQueryEvaluator m_queryEvaluator = null;
  private transient Hashtable m_psr2awcache = null;
  private transient Hashtable m_aw2psrcache = null;
  /**
   * Defaults to false, so evaluators are not allowed to overwrite unless the flag is set.
   */
  private transient boolean m_overwriteAllowed;

  protected static final String SINGLE_QUOTE    = "'";
  protected static final String MAX             = "MAX";
  protected static final String MIN             = "MIN";
  protected static final String SUM             = "SUM";
  protected static final String SPACE           = " ";
  protected static final String OPERATOR        = "OPERATOR";
  protected static final String MEASURE         = "MEASURE";
  protected static final String LEFT_BRACKET    = "[";
  protected static final String RIGHT_BRACKET   = "]";
  protected static final String EQUAL_SIGN      = "=";

  // Express line length limit and line continuation markers
  protected static final int    EXPRESS_LINE_LIMIT          = 3000;
  /**
   * In Java source this is a backslash followed by a dash. It is always followed by
   * EXPRESS_NEW_LINE so the expression carries on onto the next line.
   */
  protected static final String EXPRESS_LINE_CONTINUATION   = "\\-";
  protected static final String EXPRESS_NEW_LINE            = "\n";
  // Constructor(s)

  /**
   * Constructor. Create instance from an existing OlapDmlUtil
   * 
   * @param olap
   *          OlapDmlUtil
   */
  public AwXmlStepEvaluator(OlapDmlUtil olap)
  {
    this(olap.getMetadataManagerServices());
    // properties from OlapDmlUtil
    setOlapDmlUtil(olap);
  }

  /**
   * Constructor. Create instance with MetadataManagerService
   * 
   * @param serviceRef
   *          MetadataManagerService
   */
  public AwXmlStepEvaluator(MetadataManagerServices serviceRef)
  {
    super(serviceRef);
    if ( serviceRef != null )
    {
      // get the PersistentCache hash tables. Initialize if not found.
      Hashtable aw2psr = (Hashtable)(serviceRef.getMDRoot().getObjPropertyValue("aw2psr"));
      if( aw2psr == null )
      {
        aw2psr = new Hashtable(10);
      }
      serviceRef.getMDRoot().setObjPropertyValue("aw2psr", aw2psr);
      setAw2PsrCache(aw2psr);
      
      Hashtable psr2aw = (Hashtable)(serviceRef.getMDRoot().getObjPropertyValue("psr2aw"));
      if( psr2aw == null )
      {
        psr2aw = new Hashtable(10);
      }
      serviceRef.getMDRoot().setObjPropertyValue("psr2aw", psr2aw);
      setPsr2AwCache(psr2aw);
    }
  }

  /**
   * Constructor. Create instance with calculated member description
   * 
   * @param step
   *          Step
   */
  public AwXmlStepEvaluator(Step step)
  {
    // This constructor does not bind the aw2psr/psr2aw tables. isEvaluated binds psr2aw lazily,
    // and evaluate/delete pass the tables on from the evaluator that created this one.
    this.setStep(step);
  }

  public void setOlapDmlUtil(OlapDmlUtil olap)
  {
    // The state copied is that of the given OlapDmlUtil; the caches set by the delegating
    // constructor are kept.
    this.copyFrom(olap);
  }

  public OlapDmlUtil getOlapDmlUtil()
  {
    return this;
  }

  /**
   * Get member step
   * 
   * @return step
   */
  protected Step getStep()
  {
    return m_step;
  }

  /**
   * Set member step
   * 
   * @param step
   *          Step
   */
  protected void setStep(Step step)
  {
    m_step = step;
  }

  /**
   * Set the name of the analytic workspace that will contain the persisted
   * Terminal/Executable object.
   * 
   * @param strAnalyticWorkspace
   *          logical name of the analytic workspace
   */
  public void setAnalyticWorkspace(String strAnalyticWorkspace)
  {
    m_strAnalyticWorkspace = strAnalyticWorkspace;
  }

  /**
   * Get the name of the analytic workspace that will contain the persisted
   * Terminal/Executable object. If none was set, the analytic workspace of the
   * calculation step is used.
   * 
   * @return String logical name of the analytic workspace
   */
  public String getAnalyticWorkspace()
  {
    // A workspace set explicitly wins. Otherwise it comes from the step, but only when the step is
    // a CalcStep; any other step gives null.
    String strAnalyticWorkspace = m_strAnalyticWorkspace;
    if( strAnalyticWorkspace == null )
    {
      Step step = getStep();
      if(step instanceof CalcStep)
      {
        strAnalyticWorkspace = ((CalcStep)step).getAnalyticWorkspace();
      }
    }
    return strAnalyticWorkspace;
  }
  
  /**
   * Set the persistence cache used for physical name to uid mapping.
   * 
   * @param hashtable
   *          Hashtable
   */
  private void setAw2PsrCache(Hashtable hashtable)
  {
    m_aw2psrcache = hashtable;
  }
  
  /**
   * Get the persistence cache used for physical name to uid mapping.
   * 
   * @return Hashtable
   */
  public Hashtable getAw2PsrCache()
  {
    return m_aw2psrcache;
  }

  /**
   * Set the persistence cache used for uid to physical name mapping.
   * 
   * @param hashtable
   *          Hashtable
   */
  private void setPsr2AwCache(Hashtable hashtable)
  {
    m_psr2awcache = hashtable;
  }

  /**
   * Get the persistence cache used for uid to physical name mapping.
   * 
   * @return Hashtable
   */
  public Hashtable getPsr2AwCache()
  {
    return m_psr2awcache;
  }
  
  // Implementation
  /**
   * Get member step
   * 
   * @return calculate member step
   */
  protected CalcStep getCalcStep()
  {
    // The step must be a CalcStep or this throws ClassCastException.
    return (CalcStep)getStep();
  }

  /**
   * Get the description for this step
   * 
   * @param level
   *          int
   * @return String
   */
  public String getDescription(int level)
  {
    String strDescription = null;
    // get the description
    Step step = getStep();
    if( step != null )
    {
      strDescription = step.getDescription(level);
    }
    return strDescription;
  }

  /**
   * Provide a physical name dimension name associated with this step
   * 
   * @return String fully qualified dimension name
   */
  protected String getDimension() throws MetadataManagerException
  {
    String strDimension = null;
    Step step = getStep();
    // get the dimension
    if( step != null )
    {
      strDimension = getDimension(step.getDimension());
    }

    return strDimension;
  }
  
  /**
   * Set a flag that specifies if the solve dependent members are allowed to be
   * overwritten / overloaded.
   * 
   * @param bool
   *          boolean set true if the solve dependencies are allowed to be
   *          overwritten / overloaded.
   */
  public void setOverwriteAllowed(boolean bool)
  {
    m_overwriteAllowed = bool;
  }

  public boolean getOverwriteAllowed()
  {
    return m_overwriteAllowed;
  }

  /**
   * Set the dimension calculated member query evaluator
   * 
   * @param evaluator
   *          DimensionCalcQueryEvaluator
   */
  public void setDimCalcQueryEvaluator(DimensionCalcQueryEvaluator evaluator)
  {
    m_queryEvaluator = evaluator;
  }

  /**
   * Get the dimension calculated member query evaluator
   * 
   * @return queryEvaluator DimensionCalcQueryEvaluator
   */
  public DimensionCalcQueryEvaluator getDimCalcQueryEvaluator()
  {
    return m_queryEvaluator;
  }

  /**
   * Determines if the given aggregate calculated member is "evaluated". The
   * evaluation status is based on if the calculated member appears in the
   * persistent unique identifier (uid) to physical name mapping table.
   * 
   * @param calcStep
   *          CalcStep
   * @return true if defined AND evaluated; false otherwise
   */
  public boolean isEvaluated(CalcStep calcStep)
  {
    boolean evaluated = false;
    // Binds the shared psr2aw table from the metadata root on first use, creating it there if
    // absent, so later evaluators find the same table.
    if( getPsr2AwCache() == null )
    {
      MetadataManagerServices svc = getMetadataManagerServices();
      if( svc != null  )
      {
        Hashtable cache = (Hashtable)(svc.getMDRoot().getObjPropertyValue("psr2aw"));
        if( cache == null )
        {
          cache = new Hashtable();
          svc.getMDRoot().setObjPropertyValue("psr2aw", cache);
        }
        setPsr2AwCache(cache);
      }
    }
    // Only aggregate steps may be passed; anything else throws ClassCastException. A step without
    // a uid counts as not evaluated.
    String uniqueID = ((AggregateCalcStep)calcStep).getUniqueID();
    if( uniqueID == null )
    {
      return evaluated;
    }
    if( getPsr2AwCache().containsKey(uniqueID) )
    {
      evaluated = true;
    }
    return evaluated;
  }
  
  /**
   * Determines if the calculated member is "evaluated".  The
   * evaluation status is based on if the calculated member appears in the
   * persistent unique identifier (uid) to physical name mapping table.
   *  
   * @param uid String 
   * @return boolean true if uid is in the cache; false otherwise
   */
  public boolean isEvaluated(String uid)
  {
    boolean evaluated = false;
    if( uid == null )
    {
      return evaluated;
    }
    if( getPsr2AwCache() == null )
    {
      MetadataManagerServices svc = getMetadataManagerServices();
      if( svc != null  )
      {
        Hashtable cache = (Hashtable)(svc.getMDRoot().getObjPropertyValue("psr2aw"));
        if( cache == null )
        {
          cache = new Hashtable();
          svc.getMDRoot().setObjPropertyValue("psr2aw", cache);
        }
        setPsr2AwCache(cache);
      }
    }
    if( getPsr2AwCache().containsKey(uid) )
    {
      evaluated = true;
    }
    return evaluated;
  }

  /**
   * Evaluate all the unevaluated dependent members that belong to an aggregate
   * member representation step.
   * 
   * @param step
   *          CalcStep representation of the aggregate calculated member
   * @return boolean - true all dependent members successfully evaluated; false
   *         there was a failure (e.g. invalid aggregate operator or unable to
   *         obtain metadata information in order to persist the dependency.)
   * @throws MetadataManagerException
   * @throws InvalidStepArgException
   * @throws SelectionException
   */
  protected boolean evaluateDependentMembers(AggregateCalcStep step)
      throws MetadataManagerException,
             InvalidStepArgException,
             SelectionException,
             QueryException,
             SQLException
  {
    boolean success = true;
    // evaluate the dependent nodes - or members of the aggregation operation
    Vector dependentIds = step.getDependentIDs();
    // check for dependencies
    CalcStep depStep = null;
    if ((dependentIds == null) || (dependentIds.isEmpty()))
    {
      return success;
    }
    // dependencies exist evaluate them
    Enumeration e = dependentIds.elements();
    while(e.hasMoreElements())
    {
      String pName = (String)e.nextElement();
      // check the cache for the executable name
      if( isEvaluated(pName) )
      {
        continue;
      }
      // check the type of expression used
      String type = MMUtilities._getDriverType(pName);
      if("PSR".equals(type))
      {
        // the unique ID must be resolved through the metadata
        MDObject obj = getMetadataManagerServices().getMDObject("Unique ID", pName, "DimensionCalc");
        if(obj instanceof MDDimensionCalc)
        {
          MDDimensionCalc dimCalc = (MDDimensionCalc)obj;
          Persistable p = dimCalc.getPersistable();
          if(p != null)
          {
            depStep = (CalcStep)p;
            if(depStep != null && depStep instanceof AggregateCalcStep )
            {
              // set the guid for the step, if it hasn't yet been set.
              if( ((AggregateCalcStep)depStep).getUniqueID() == null )
              {
                ((AggregateCalcStep)depStep).setUniqueID( dimCalc.getUniqueID() );
              }
              // This recurses through evaluate(CalcStep, boolean), so the dependency's evaluator
              // can in turn evaluate its own dependencies first. The dependency is never
              // overwritten here, even when this step is.
              if(evaluate(depStep, false) == false)
              {
                // evaluation failed do not proceed with agg evaluation
                return false;
              }
            }
          }
          else
          {
            success = false;
          }
        }
        else
        {
          success = false;
        }
      }
      else
      {
        success = false;
      }
      
    }

    return success;
  }

  /**
   * Generate an AGGREGATION expression for the specified operands. Return a
   * StringBuffer representation of the AGGREGATION expression
   * 
   * @param operandList
   *          List ordered List of measures to be operate on.
   * 
   * @return StringBuffer AGGREGATION expression; null if there are no operands
   */
  protected StringBuffer getAggregationExpression(List operandList)
  {
    StringBuffer aggregationScript = null;
    // Returns null, not an empty "AGGREGATION()", when there are no operands; callers must check
    // for null.
    if( operandList != null && operandList.size() >= 1 )
    {
      Iterator operandIterator = operandList.iterator();
      aggregationScript = new StringBuffer("AGGREGATION");
      aggregationScript.append("(");

      int ilines = 1;

      while( operandIterator.hasNext() )
      {
        aggregationScript.append(quote((String)(operandIterator.next())));
        if( operandIterator.hasNext() )
        {
          aggregationScript.append(",");
          //--be sure next member will fit
          if( aggregationScript.length() >= ilines * EXPRESS_LINE_LIMIT )
          {
            aggregationScript.append(EXPRESS_LINE_CONTINUATION);
            aggregationScript.append(EXPRESS_NEW_LINE);
            ilines++;
          }
        }

      }
      aggregationScript.append(")");

    }
    return aggregationScript;
  }

  protected String quote(String aParm)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(SINGLE_QUOTE);
    sb.append(aParm);
    sb.append(SINGLE_QUOTE);
    return sb.toString();
  }

  /**
   * Parse a Custom Expression and re-assemble into express format: if the
   * expression is a long string; put into express free form notation
   * 
   * @param expression
   *          String
   * @return ArrayList
   */
  protected ArrayList parseCustomExpression(String expression)
  {
    char[] chars = expression.toCharArray();
    ArrayList list = new ArrayList();
    int ilines = 1;

    StringBuffer sb = new StringBuffer();
    for( int i = 0; i < chars.length; i++ )
    {
      char ch = chars[i];
      StringBuffer uid = new StringBuffer();
      StringBuffer measure = new StringBuffer();
      // a single quoted string is kept whole, including its quotes
      if( ch == '\'' )
      {
        measure.append(chars[i]);
        // The scan for the closing quote has no bound on the array length, so the expression must
        // close every quote it opens; an unclosed quote makes the index run past the end and
        // throws ArrayIndexOutOfBoundsException. For "'abc'" starting at 0, this loop leaves i at
        // 3 and the step below moves it to 4, the closing quote. For "''" the loop body never runs
        // and the token is just the two quotes.
        for( int j = i + 1; chars[j] != '\''; j++ )
        {
          measure.append(chars[j]);
          i = j;
        }
        // Moves i onto the closing quote, so the outer loop's i++ resumes after it and the quote
        // is not read again as the start of a new string.
        i++; // the trailing quote in the chars array
        measure.append(chars[i]);

        if( measure.length() > 0 )
        {
          list.add(measure.toString());
        }
      }
      // now test for blanks
      else if( ch == ' ' )
      {
        list.add(new String(SPACE));
      }
      // now test for plus sign, unless it is the first character
      else if( ch == '+' && i != 0 )
      {
        list.add(new String("+"));
      }
      // now test for dash
      else if( ch == '-' )
      {
        list.add(new String("-"));
      }
      // now test for asterisk
      else if( ch == '*' )
      {
        list.add(new String("*"));
      }
      // now test for forward slash
      else if( ch == '/' )
      {
        list.add(new String("/"));
      }
      // test for left parentheses
      else if( ch == '(' )
      {
        list.add(new String("("));
      }
      // test for right parentheses
      else if( ch == ')' )
      {
        list.add(new String(")"));
      }
      // test for a run of digits
      else if( Character.isDigit(ch) )
      {
        // Leaves i on the last digit of the run so the outer i++ lands on the next character. For
        // "123+4" the tokens are "123", "+", "4".
        for( int j = i; (j < chars.length) && Character.isDigit(chars[j]); j++ )
        {
          uid.append(chars[j]);
          i = j;
        }

        if( uid.length() > 0 )
        {
          list.add(uid.toString());
        }

      }

      // sb holds the running text of the tokens and is never reset, so the break threshold grows
      // by EXPRESS_LINE_LIMIT for each break already made: the first continuation is added once
      // 3000 characters have been emitted, the next at 6000. The check runs only after a whole
      // token, so a quoted token is never split across lines.
      if( !list.isEmpty() )
      {
        sb.append(list.get(list.size() - 1));
      }
      if( sb.length() >= ilines * EXPRESS_LINE_LIMIT )
      {
        list.add(EXPRESS_LINE_CONTINUATION);
        list.add(EXPRESS_NEW_LINE);
        ilines++;
      }
    }
    return list;
  }
  
  /**
   * Get a List of operands.
   *
   * @return List List of operands. null if no operands are found.
   *
   * @throws MetadataManagerException
   * @throws QueryException 
   * @throws SelectionException 
   * @throws InvalidStepArgException 
   */
  protected List getOperandList() throws MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
  {
    Vector members = null;
    AggregateCalcStep step = (AggregateCalcStep)getStep();
    if (step != null) {
      Selection selector = step.getSelection();
      if ( selector == null )
      {
        // A null step gives null through fixupIDs(null); a step without a selection returns null
        // directly.
        return null;
      }
      MemberStep mbrStep = null;
      // check the step type
      switch(step.getType()) {
        // The types listed here read their operands from the member step of the selection. Type
        // 210 also takes a single MemberStep straight from the selection. Any other type leaves
        // members null, so the method returns null.
        case 209:
        case 211:
        case 212:
        case 213:
        case 214:
        case 215:
        case 216:
        case 217:
          // we need a member selection to use for the operands
          members = getMemberStep(selector).getMembers();
          break;
        case 210:
          // check the type of step in the selection
          // if this is a MemberStep (members="[2004],[2005]") then
          // we can just use straight from the selection.
          if( selector.getStepCount() == 1 && selector.getStep(0) instanceof MemberStep )
          {
            mbrStep = (MemberStep)selector.getStep(0);
          }
          else
          {
            // Use the step selector itself to drill down to a member selection
            mbrStep = getMemberStep(selector);
          }
          // check for null; most likely indicating a failure to retrieve members
          if (mbrStep != null) {
            // get the members for the step
            members = mbrStep.getMembers();
          }
          break;
        default:
          break;
      }
    }
    return fixupIDs(members);
  }
  
  /**
   * Get a List of operators.
   *
   * @return List List of operators. null if no operators are found.
   */
  protected List getOperatorList()
  {
    List operatorList = null;
    AggregateCalcStep step = (AggregateCalcStep)getStep();
    if( step != null )
    {
      CalcValue operatorValue = step.getOperandOperators();
      if( operatorValue != null )
      {
        operatorList = operatorValue.getValueList();
      }
    }
    return operatorList;
  }
  
  /**
   * Retrieves a member step from a selection.  If the selection is not a single
   * member step then the set of members encompassed by that selector is returned
   * in a MemberStep Object.  If the Selection specified is already a member
   * selection, then it returns the selection as it stands.
   * 
   * @param selector
   * @return MemberStep
   * @throws MetadataManagerException
   * @throws QueryException
   * @throws SelectionException
   * @throws InvalidStepArgException
   */
  private MemberStep getMemberStep(Selection selector) throws MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
  {
    MemberStep mbrStep = null;
    if( selector != null )
    {
      // A selection made of one MemberStep is returned as it stands, with no query.
      if( selector.getStepCount() == 1 && selector.getStep(0) instanceof MemberStep )
      {
        mbrStep = (MemberStep)selector.getStep(0);
      }
      else
      {
        MetadataManager metadataService = null;
        MetadataManagerServices mmService = getMetadataManagerServices();
        if( mmService instanceof MetadataManager )
        {
          metadataService = (MetadataManager)(getMetadataManagerServices());
        }
        
        if( metadataService != null )
        {
          // use query/queryAccess to drill down and retrieve the members
          QueryManager queryMgr = null;
          Query query = null;
          QueryAccess qAccess = null;
          queryMgr = new QueryManager();
          queryMgr.setSession(metadataService.getSession());
          queryMgr.setMetadataManager(metadataService);
          query = queryMgr.createQuery();
          
          // The query is set up on the step's own dimension only, so the data access can list the
          // members the selection resolves to.
          String[][] measuresValue = new String[1][1];
          measuresValue[0][0] = getStep().getDimension();
          query.initQuery(measuresValue, null);
          qAccess = query.createQueryAccess();
          qAccess.setSelection(selector);
          // use the queryAccess to get the member step!
          mbrStep = DataUtils.getDataAccessMembers(qAccess.getDataAccess(selector.getDimension()));
          mbrStep.setDimension(selector.getDimension());
          
          // close the query and query manager
          query.close();
          // The query and its manager are closed here only on the normal path; the returned member
          // step must not depend on them.
          queryMgr.close();
        }
        else if( getDimCalcQueryEvaluator() != null )
        {
          // fake out a member step
          mbrStep = getDimCalcQueryEvaluator().getMemberStep(selector);
        }
      }
      
    }
    return mbrStep;
  }

  /**
   * Replace any global IDs that are used in operand lists with real aggregate
   * calc member IDs.
   * 
   * @param list
   *          List that contains the list of operands for the computation.
   * 
   * @return List the modified operand list.
   */
  private Vector fixupIDs(Vector list)
  {
    Vector results = null;
    if( list != null )
    {
      if( results == null )
      {
        results = new Vector(list.size());
      }

      Enumeration measureList = list.elements();
      String measure;

      while( measureList.hasMoreElements() )
      {
        measure = (String)measureList.nextElement();

        // A PSR uid operand is swapped for the name cached in psr2aw. If the uid is not cached,
        // the result holds null in its place. Order and size of the list are kept, and a null
        // input gives a null result.
        if( measure.startsWith("PSR!") )
        {
          measure = (String)getPsr2AwCache().get(measure);
        }

        results.add(measure);
      }
    }
    return results;
  }

  /**
   * Get the appropriate step evaluator class for the calcStep parameter.
   * 
   * @param evaluatorClass
   *          class for the stepEvaluator.
   * 
   * @param step
   *          CalcStep to be evaluated.
   * 
   * @return AwXmlStepEvaluator the evaluator associated with the evaluator
   *         class.
   * @throws StepEvaluatorException 
   */
  public static AwXmlStepEvaluator getEvaluatorInstance(Class evaluatorClass, Step step) throws StepEvaluatorException
  {
    AwXmlStepEvaluator evaluator = null;
    Constructor constructor = null;
    
    try {
      // The evaluator class must have a public constructor taking one Step. A missing constructor
      // and any failure while constructing it are both rethrown as StepEvaluatorException carrying
      // the class name.
      constructor =
        evaluatorClass
          .getConstructor(
            new Class[] {
              Step.class});
    } catch (NoSuchMethodException e) {
      throw new StepEvaluatorException(e.getMessage(),evaluatorClass.getName(), e);
    }
    
    try {
    evaluator = (AwXmlStepEvaluator)(
        constructor.newInstance(new Object[] { step }));
    } catch (Exception e) {
      throw new StepEvaluatorException(e.getMessage(),evaluatorClass.getName(), e);
    }

    return evaluator;
  }

  /**
   * Obtain the AwXmlStepEvaluator associated with the given step.
   * 
   * @param step
   *          input Step type
   * 
   * @return AwXmlStepEvaluator the step evaluator to be used to evaluate the step. Returns
   *         null if there is no evaluator associated with the step.
   * @throws StepEvaluatorException 
   */
  public static AwXmlStepEvaluator getStepEvaluator(Step step) throws StepEvaluatorException
  {
    Class evaluatorClass = null;
    try {
      evaluatorClass = step.getEvaluatorClass();
    } catch (SelectionException se) {
      // the evaluator class is unknown here, so report the step's class
      throw new StepEvaluatorException(se.getMessage(),step.getClass().getName(), se);
    }
    // Step types with no evaluator give null, and evaluate/delete then return false.
    if( evaluatorClass == null )
    {
      // There is no evaluator associated with the step.
      return null;
    }

    return getEvaluatorInstance(evaluatorClass, step);
  }
  
  /*
   * DimensionalCalcAccess level steps
   */

  /**
   * Evaluate and persist a collection of calculated member definition steps.
   * Only aggregate calculated members that are not yet evaluated are
   * processed.
   * 
   * @param m_uniqueName2Step
   *          List The list of Step definitions to be evaluated and persisted.
   * 
   * @return boolean true all aggregate defintions successfully parsed;
   *         aggregation plans successfully generated; successfully evaluated;
   *         false otherwise
   */
  public boolean evaluate(List m_uniqueName2Step)
  {
    boolean result = true;
    // check the collection to see if there are members defined
    if(m_uniqueName2Step != null && !m_uniqueName2Step.isEmpty())
    {
      CalcStep step = null;
      AggregateCalcStep calcStep = null;
      Iterator iter = m_uniqueName2Step.iterator();
      // for each step generate the evaluate and persist the aggregation plan
      for(;iter.hasNext();)
      {
        // Every element must be a CalcStep or the cast throws; non-aggregate steps are passed over
        // without affecting the result.
        step = (CalcStep)(iter.next());
        // make sure this is an aggregate member
        if( step instanceof AggregateCalcStep)
        {
          calcStep = (AggregateCalcStep)step;
          try
          {
            if( isEvaluated(calcStep) == false )
            {
              // now it has to be evaluated and persisted
              if( !evaluate(step, false) )
              {
                //--will go to log() in catch block below
                throw new Exception();
              }
              //--rebuild step evaluator query so it is consistent with what's in the aw.
              m_queryEvaluator = new oracle.dss.dataSource.DimensionCalcQueryEvaluator(m_queryEvaluator.getQuery(),
                                                             m_queryEvaluator.getQueryState(),
                                                             m_queryEvaluator.getSuppressionState(),
                                                             m_queryEvaluator.getMapSupport());

            }
          }	//-- try catch
          catch(Exception stepEx)
          {
            // One failure does not stop the loop; the remaining aggregate steps are still
            // processed, and the whole call returns false.
            result = false;
            getErrorHandler().log("Evaluating " + step.toString() + " or it's dependencies failed.", "AwXmlStepEvaluator", "evaluate(List)");
          }
        }
      }
    }
    return result;
  }

  /**
   * Evaluates the calculated member as a new definition; returns the name the analytic workspace
   * now holds it under (its psr2aw entry), or null when it was not evaluated.
   */
  public String evaluate(CalcStep calcStep) throws Exception
  {
    if (!evaluate(calcStep, false))
      return null;
    String uid = (calcStep instanceof AggregateCalcStep) ? ((AggregateCalcStep)calcStep).getUniqueID() : null;
    return (uid != null && getPsr2AwCache() != null) ? (String)getPsr2AwCache().get(uid) : null;
  }

  /**
   * Evaluates the calculated members as evaluate(List) does; the steps when all succeeded, else null.
   */
  public Vector evaluate(Vector calcSteps) throws Exception
  {
    return evaluate((List)calcSteps) ? calcSteps : null;
  }

  /**
   * Evaluate and persist the specified calculated member in the analytic
   * workspace.
   * 
   * @param step
   *          CalcStep to be persisted
   * @param overloadAllowed
   *          boolean true if process can overwrite/overload the definition
   * @return boolean true the calculated member was successfully persisted;
   *         throws Exception if any error occured while trying to parse or
   *         persist the definition otherwise this method will exit silently.
   * @throws SQLException
   * @throws StepEvaluatorException
   * @throws MetadataManagerException
   * @throws SelectionException 
   * @throws QueryException 
   * @throws InvalidStepArgException 
   */
  public boolean evaluate(CalcStep step, boolean overloadAllowed) throws SQLException, StepEvaluatorException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
  {
    boolean result = false;
    // The step's analytic workspace is stored on this object first so the delegate evaluator
    // receives it through getAnalyticWorkspace below. If the step has none, the old value is
    // cleared and getAnalyticWorkspace falls back to this object's own step.
    setAnalyticWorkspace(step.getAnalyticWorkspace());

    // The real work is done by a separate evaluator built for the step's type. It shares this
    // object's services, query evaluator and both cache tables, so whatever it persists is visible
    // here at once.
    AwXmlStepEvaluator evaluator = getStepEvaluator(step);

    if( evaluator != null )
    {
      evaluator.setMetadataManagerServices(getMetadataManagerServices());
      evaluator.setDimCalcQueryEvaluator( getDimCalcQueryEvaluator());
      evaluator.setAnalyticWorkspace(getAnalyticWorkspace());
      evaluator.setAw2PsrCache(m_aw2psrcache);
      evaluator.setPsr2AwCache(m_psr2awcache);
      evaluator.setOverwriteAllowed(overloadAllowed);
      evaluator.addErrorHandler(getErrorHandler());
      long endIt, startIt;
      startIt = System.currentTimeMillis();
      // overloadAllowed decides the path: false calls evaluate(), which the subclass is expected
      // to treat as a new definition; true calls overwrite().
      if (!overloadAllowed)
      {
        result = evaluator.evaluate();
      }
      else
      {
        result = evaluator.overwrite();
      }
      endIt = System.currentTimeMillis();
      getErrorHandler().trace("evaluate/overwrite " + step.getName() + " CM took " + (endIt-startIt) + "ms ", getClass().getName(), "evaluate");
    }

    // False when the step has no evaluator class.
    return result;
  }

  /**
   * Evaluate and persist the defintion(s) of a calculated member in the
   * appropriate analytic workspace. Subclasses override this; this
   * implementation does nothing and returns false.
   * 
   * @return boolean true if successful; false otherwise
   * @throws SQLException
   * @throws MetadataManagerException
   * @throws QueryException
   * @throws SelectionException
   * @throws InvalidStepArgException 
   */
  public boolean evaluate() throws SQLException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
  {
    // Do nothing.
    return false;
  }

  /**
   * Evaluate and persist the defintion(s) of the calculated member in the
   * database, overwriting any existing definition. Subclasses override this;
   * this implementation returns false.
   * 
   * @return boolean true definition successfully persisted false process failed
   *         and definition was not generated.
   * @throws SQLException
   * @throws MetadataManagerException
   * @throws QueryException
   * @throws SelectionException
   * @throws InvalidStepArgException 
   */
  public boolean overwrite()
      throws SQLException,
             MetadataManagerException,
             QueryException,
             SelectionException,
             InvalidStepArgException
  {
    return false;
  }

  /**
   * Delete a calculated member definition from an Analytic Workspace which is
   * specified by the step argument, including its dependencies.
   * 
   * @param step
   *          CalcStep that encapsulates the data required to generate the DDL
   *          call
   * 
   * @return boolean true if the calculated members definition was successfully
   *         removed; false No info is provide at this time that describes why
   *         the delete operation was unsuccessful.
   * @throws SQLException
   * @throws MetadataManagerException
   * @throws StepEvaluatorException
   * @throws InvalidStepArgException
   * @throws NamingException 
   */
  public boolean delete(CalcStep step) throws MetadataManagerException, SQLException, StepEvaluatorException, InvalidStepArgException, NamingException
  {
    return delete(step, true);
  }
  
  /**
   * Delete a calculated member definition from an AnalyticWorkspace as
   * specified by the step argument, using the step's evaluator.
   * 
   * @param step
   *          CalcStep that encapsulates the data required to generate the DDL
   *          call
   * @param deleteDependencies
   *          boolean passed on to the step evaluator's delete operation
   * 
   * @return boolean true if the calculated members definition was successfully
   *         removed; false No info is provide at this time that describes why
   *         the delete operation was unsuccessful.
   * @throws SQLException
   * @throws MetadataManagerException
   * @throws StepEvaluatorException
   * @throws InvalidStepArgException
   * @throws NamingException 
   */
  public boolean delete(CalcStep step, boolean deleteDependencies) throws MetadataManagerException, SQLException, StepEvaluatorException, InvalidStepArgException, NamingException
  {
    boolean completed = false;

    setAnalyticWorkspace(step.getAnalyticWorkspace());
    // Same delegation as evaluate(CalcStep, boolean), but the query evaluator and the overwrite
    // flag are not passed on.
    AwXmlStepEvaluator evaluator = getStepEvaluator(step);

    if( evaluator != null )
    {
      // set runtime connections to existing olap server connection
      evaluator.setMetadataManagerServices(getMetadataManagerServices());
      evaluator.setAnalyticWorkspace(getAnalyticWorkspace());
      // (local) cache to minimize peristence dependency determination
      evaluator.setAw2PsrCache(m_aw2psrcache);
      evaluator.setPsr2AwCache(m_psr2awcache);
      
      evaluator.addErrorHandler(getErrorHandler());
      long endIt, startIt;
      startIt = System.currentTimeMillis(); 

      completed = evaluator.delete(deleteDependencies);

      endIt = System.currentTimeMillis();
      getErrorHandler().trace("delete " + step.getName() + " CM took " + (endIt-startIt) + "ms ", getClass().getName(), "delete");
    }

    return completed;
  }

  /**
   * Delete the calculated member of this evaluator's step. This method
   * should be overridden by the appropriate subclass.
   * 
   * @param deleteDependencies -
   *          will the delete operation remove dependent member definitions first
   * 
   * @return boolean true the calculated member defintion was successfully
   *         deleted; false the delete operation failed.
   * @throws SQLException
   * @throws NamingException 
   * @throws MetadataManagerException
   * @throws StepEvaluatorException 
   * @throws InvalidStepArgException 
   */
  public boolean delete(boolean deleteDependencies) throws SQLException, NamingException, MetadataManagerException, StepEvaluatorException, InvalidStepArgException
  {
    return false;
  }
  
  /**
   * Get all the aggregate calculated members that depend on the specifed
   * calculated member.
   * 
   * @param uniqueID
   *          String - aggregate member uid for which to find any dependencies
   * 
   * @return Vector - list of dependent aggregate members
   * @throws MetadataManagerException
   */
  public Vector getDependentMembers(String uniqueID)
      throws MetadataManagerException
  {
    Vector dependentMembers = null;
    if( m_psr2awcache != null )
    {
      // check all the defined members for a dependency
      Enumeration enum1 = m_psr2awcache.keys();
      String cacheKey = null;
      while(enum1.hasMoreElements())
      {
        cacheKey = (String)enum1.nextElement();
        // get the step for the cache element
        AggregateCalcStep acs = getCalcMemberFromMetadata(cacheKey);
        if(acs != null)
        {
          // The step loaded from metadata is given its cache key as uid so it can be deleted or
          // evaluated under the same uid.
          acs.setUniqueID(cacheKey);
          Vector depIDs = acs.getDependentIDs();
          // see if this item depends on the uniqueid argument in question
          if(depIDs != null && depIDs.contains(uniqueID) )
          {
            if( dependentMembers == null )
            {
              dependentMembers = new Vector();
            }
            dependentMembers.add(acs);
          }
        }
      }
      // end while
    }
    // Null, not an empty Vector, when nothing depends on the uid or the cache is unbound.
    return dependentMembers;
  }
  
  /**
   * Delete all aggregate calculated members that depend on the given uid.
   * @param uniqueID
   *          String - uid whose dependent members are deleted.
   * @throws MetadataManagerException
   * @throws SQLException 
   * @throws InvalidStepArgException 
   * @throws StepEvaluatorException 
   * @throws NamingException 
   */
  public void removeDependencies(String uniqueID) throws MetadataManagerException, SQLException, StepEvaluatorException, InvalidStepArgException, NamingException
  {
    // get the dependent members
    Vector depMembers = getDependentMembers(uniqueID);
    // there are dependent members
    if(depMembers != null && depMembers.size() > 0)
    {
      for(int i = 0; i < depMembers.size(); i++)
      {
        AggregateCalcStep acs = (AggregateCalcStep)depMembers.get(i);
        if(acs != null)
        {
          // Dependencies is false, so only the direct dependents found here are deleted; members
          // that depend on them are not followed from this call.
          delete(acs, false);
        }
      }
    }
  }
  
  /**
   * Get the Aw/Xml (RDBMS aware) uid for a PSR uid. 
   * @param unique_id java.lang.String PSR uid
   * @return java.lang.String Aw/Xml uid; null if unique_id is not a PSR uid
   */
  public String getOverwriteAWXMLID(String unique_id)
  {
    String uid = null;
    // Null for null, empty or non-PSR uids, and for PSR uids not in psr2aw.
    if ( unique_id != null &&
         unique_id.length() > 0 &&
         unique_id.startsWith( "PSR!" ) )
    {  
      uid = (String)m_psr2awcache.get(unique_id);
    }
    return uid;
  }
  
  private AggregateCalcStep getCalcMemberFromMetadata(String psrName) throws MetadataManagerException
  {
    AggregateCalcStep acs = null;
    MDObject obj = getMetadataManagerServices().getMDObject("Unique ID", psrName, "DimensionCalc");
    if(obj != null && obj instanceof MDDimensionCalc )
    {
      Persistable p = ((MDDimensionCalc)obj).getPersistable();
      if(p != null)
      {
        CalcStep step = (CalcStep)p;
        if(step != null && step instanceof AggregateCalcStep )
        {
          acs = ((AggregateCalcStep)step);
          // The raw id is the analytic workspace name cached for the PSR uid; it is null when the
          // uid is not in psr2aw.
          acs.setRawID((String)m_psr2awcache.get(psrName));
        }
      }
    }
    return acs;
  }

  /*
   * ErrorHandlerCallback implementation
   */
  
  @Override
  public void addErrorHandler(ErrorHandler errorHandler)
  {
    // Replaces the handler rather than adding one; only one handler is held at a time.
    m_errorHandler = errorHandler;
  }

  @Override
  public void removeErrorHandler()
  {
    // Afterwards getErrorHandler returns null, and the evaluate and delete paths call it for
    // logging and tracing.
    m_errorHandler = null;
  }

  @Override
  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }  

}
