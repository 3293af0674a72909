/*
 * Holds a forecast step of a model, whose base object is either a ForecastSolve or a bare
 * ForecastDefinition, and turns it into an argument-carrying ForecastDefinition on the cube.
 * getForecastArgVector reads the definition's existing arguments into fields and into two
 * keyword-to-value tables, one of current advanced arguments and one of their initial values. The
 * setters and update copy edited state in from another ForecastDO. createDO then purges the old
 * definition and writes new arguments from those fields. The advanced-argument methods are keyed
 * by the keyword list that initializeArgumentList fills, and that list is refilled before each of
 * those two passes.
 */
package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForeCastKeyWord;
import oracle.AWXML.ForecastArgument;
import oracle.AWXML.ForecastArgumentValue;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.ForecastSolve;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;

public class ForecastDO extends SolveDO
{
    public ForecastDO(BaseObject modelObject) 
    {
        super(modelObject);
    }
  
    public ForecastDO() 
    {
    }
    
    public ForecastSolve getModelObjectForecastSolve()
    {
        return (ForecastSolve)getBaseObject();
    }
    
    /**
    * Returns ForecastDefinition regardless of the model object type.
    */
    public ForecastDefinition getForecastDefinition() 
    {
        // A ForecastSolve yields its attached definition, which may be null; any other base object
        // is cast directly, so a base of another type throws ClassCastException.
        if (getBaseObject() instanceof ForecastSolve)
            return getModelObjectForecastSolve().getForecastDefinition();
        else
            return (ForecastDefinition)getBaseObject();
    }
  
    /**
    * @return CubeDO for the ForecastDefinition
    */
    public CubeDO getOwnerCubeDO()
    {
        // The CubeDO is built once and cached; it stays null while there is no definition or the
        // definition has no owner, and the owner is assumed to be a Cube.
        if (m_cubeDO == null && getForecastDefinition() != null && getForecastDefinition().getOwner() != null)
        {
            m_cubeDO = new CubeDO((Cube)getForecastDefinition().getOwner());
            m_cubeDO.setWorkspaceDO(getWorkspaceDO());
        }
        return m_cubeDO;
    }    
    
    public void setTargetMeasure(MeasureDO measureDO) 
    {
        m_targetMeasureDO = measureDO;   
    }
    
    public void setSourceMeasure(MeasureDO measureDO) 
    {
        m_sourceMeasureDO = measureDO;   
    }
    
    public MeasureDO getTargetMeasure()
    {
        return m_targetMeasureDO;
    }
    
    public MeasureDO getSourceMeasure()
    {
        return m_sourceMeasureDO;
    }
    
    public void setMethod(String methodValue) 
    {
        m_method = methodValue;   
    }
    
    
    /**returns the method value selected.
    */
    public String getMethod()
    {
        return m_method;
    }
    
    public void setTimeDimension(DimensionDO dimensionDO)
    {
        m_timeDimensionDO = dimensionDO;
    }
    
    public DimensionDO getTimeDimension()
    {
        return m_timeDimensionDO; 
    }
    
    public void setNumberForecastPeriods(int number)
    {
        m_numForecastPeriods = number;
    }
    
    public int getNumberForecastPeriods()
    {
        return m_numForecastPeriods;   
    }
    
    public void setHistoricalPeriods(int number)
    {
        m_historicalPeriods = number;
    }
    
    public int getHistoricalPeriods()
    {
        return m_historicalPeriods;   
    }
    
    public void setInitialAdvancedForecastArguments(Hashtable initialArgs) 
    {
        m_initialForecastArguments = initialArgs;   
    }
    
    public Hashtable getInitialAdvancedForecastArguments()
    {
        return m_initialForecastArguments;
    }
 
    public void setAdvancedForecastArguments(Hashtable forecastArgs) 
    {
        m_forecastArguments = forecastArgs;   
    }
    
    public Hashtable getAdvancedForecastArguments()
    {
        return m_forecastArguments;
    }
    
    
    
    public Vector getForecastArgVector()
    {
        // Built only on the first call and cached afterwards, so later calls return the same
        // Vector without rereading the definition or resetting the advanced tables.
        if (m_forecastArgVector == null)
        {
            // Refilling the keyword list and emptying the current table must happen before the
            // loop, because the loop matches keywords against the list and adds into that table.
            initializeArgumentList();
            clearAdvancedForecastArguments();
            m_forecastArgVector = new Vector();
            Vector argVector = new Vector();
            
            // Assumes the base object is a ForecastSolve, since the definition is reached through
            // getModelObjectForecastSolve.
            for (ForecastArgument argument : (Vector<ForecastArgument>)getModelObjectForecastSolve().getForecastDefinition().getForecastArguments())
            {
                m_forecastArgVector.add(argument);
                ForeCastKeyWord keyword = argument.getForecastKeyWord();
                
                if (keyword.toString().equalsIgnoreCase("METHOD"))
                    m_method = argument.getForecastArgumentValue().getValue();
               
                // Either spelling fills the period count, although createDO writes the count back
                // only under NUMFORECASTPERIODS.
                if (keyword.toString().equalsIgnoreCase("NUMFORECASTPERIODS") 
                || keyword.toString().equalsIgnoreCase("NUMPERIODS"))
                {
                    String value = argument.getForecastArgumentValue().getValue();
                    Integer tempVal = new Integer(value);
                    // A value that is not a plain integer makes parseInt throw
                    // NumberFormatException.
                    m_numForecastPeriods = Integer.parseInt(value);
                }
                
               //this means that the modelObject has these advancedArg values set, so we need to store this for the initial time.
               for (int i=0;i<m_forecastArgList.size();i++) 
               {
                    // Matching ignores case and stores the list's own spelling as the key, so a
                    // keyword read as "alpha max" is kept under "ALPHA MAX" in both tables.
                    if(keyword.toString().equalsIgnoreCase((String)m_forecastArgList.elementAt(i)))
                    {
                        ForecastArgumentValue value = argument.getForecastArgumentValue();
                        addAdvancedInitialForecastArgument((String)m_forecastArgList.elementAt(i),value.getValue());
                        addAdvancedForecastArgument((String)m_forecastArgList.elementAt(i),value.getValue());
                        break;
                    }
               }
            }
        }    
        return m_forecastArgVector;
    }
    
    /**
    * Marks this object for creation.
    * @param connection 
    */
    public void create(Connection connection) throws SQLException
    {
        //if there is a call for create make create true
        setCreateState(true);
    }
    
    /**
    * Update this object from the given ForecastDO.
    * @param connection 
    * @param dobject
    */
    public void update(Connection connection, DataObject dobject) throws SQLException
    {
        // The superclass update runs only when the incoming object is not marked for creation; the
        // field copying below runs in both cases.
        if (!((ForecastDO)dobject).getCreateState())
            super.update(connection, dobject);
        ForecastDO fdo = (ForecastDO)dobject;
        setTargetMeasure(fdo.getTargetMeasure());
        // A null source on the incoming object leaves this object's source measure unchanged,
        // while the target and time dimension are always overwritten, even with null.
        if (fdo.getSourceMeasure() != null)
            setSourceMeasure(fdo.getSourceMeasure());
        setTimeDimension(fdo.getTimeDimension());
        setMethod(fdo.getMethod());
        setNumberForecastPeriods(fdo.getNumberForecastPeriods());
        // Assigns the incoming Hashtable by reference, so afterwards both objects share one table
        // of current advanced arguments.
        setAdvancedForecastArguments(fdo.getAdvancedForecastArguments());
        //write this to the initialargs of the original model
        fdo.updateInitialAdvancedForecastArguments();
        setInitialAdvancedForecastArguments(fdo.getInitialAdvancedForecastArguments());
        setCreateState(fdo.getCreateState());
        setEditState(fdo.getEditState());
    }
    
    /**
    * Create Model XML Object. Any existing arguments of the definition are purged first,
    * so this can be called multiple times.
    */
    
    public void createDO(ModelDO modelDO, boolean bCreate) throws SQLException
    {    
        // Needs an owning cube: getOwnerCubeDO returns null when the definition or its owner is
        // missing, and this line would then throw NullPointerException.
        Cube cube = getOwnerCubeDO().getModelObject();
        ForecastDefinition definition = getForecastDefinition();
        boolean bFinalizeModel = false;
        if (bCreate)
            {
            // Queuing a delete followed by a create for the same base object on the model.
            modelDO.addDeleteAction(getBaseObject());
            modelDO.addCreateAction(getBaseObject());
            }
  
// before building the new definition, delete the old one and remove all its arguments.

      if (definition == null)
        {
            definition = cube.createForecastDefinition();
            bFinalizeModel = true;
            getModelObjectForecastSolve().setForecastDefinition(definition);
        }
        else
        {
            // bFinalizeModel is set true in both branches, so the check before createModelObject
            // depends on isModelFromFile alone.
            bFinalizeModel = true;
            //delete elements of the definition and the definition, the workspace attached read/write first.
            attachReadWrite(getConnection());
            // Deleting needs the workspace attached read/write, hence the attach call just before.
            definition.Delete(getAWConnection());        
            //now remove from the parent.
            Vector vector = (Vector)definition.getForecastArguments().clone();
            Iterator iter = vector.iterator();
            for (;iter.hasNext();)
            {
               ForecastArgument argument = (ForecastArgument)iter.next(); 
               definition.removeForecastArgument(argument);
            }
            // A definition whose owner is some other cube is replaced by a fresh one on the
            // current cube rather than reused.
            if (!definition.getOwner().equals(cube))
            {
                definition = cube.createForecastDefinition();
            }
            getModelObjectForecastSolve().setForecastDefinition(definition);
        }
      //now that we have deleted the previous one, lets add the new one.
      if (m_sourceMeasureDO != null) 
            getModelObjectForecastSolve().setSource(m_sourceMeasureDO.getModelObject());
      if (m_targetMeasureDO != null)
            getModelObjectForecastSolve().setTarget(m_targetMeasureDO.getModelObject());  

      Dimension timeDimension = null;
      if (m_timeDimensionDO != null)
            timeDimension = m_timeDimensionDO.getModelObject();
      if (timeDimension != null)
            definition.setTimeDimension(timeDimension); 

      // A count of zero or less writes no period argument; for example, a count of 12 writes
      // NUMFORECASTPERIODS with the string value "12".
      if (m_numForecastPeriods > 0)
      {
                  
        ForecastArgument argument = definition.createForecastArgument();
        argument.setForecastKeyWord ("NUMFORECASTPERIODS");
        ForecastArgumentValue value = argument.createForecastAgrumentValue();
        value.setValue(Integer.toString(m_numForecastPeriods));
      }
      if ((m_method != null) && (!m_method.equals("AUTOMATIC"))) // AUTOMATIC is written as no METHOD keyword
      {
        ForecastArgument argument = definition.createForecastArgument();
        argument.setForecastKeyWord ("METHOD");
        ForecastArgumentValue value = argument.createForecastAgrumentValue();
        value.setValue(m_method);
      }
      
      //lets add the advanced ones here.
      initializeArgumentList();
      int count = m_forecastArgList.size();
      for(int k=0;k<count;k++)
      {
        // Only keywords that have an entry in the current table become arguments; keys outside the
        // list are not written.
        if (isAdvancedForecastArgumentPresent((String)m_forecastArgList.elementAt(k)))
        {
            ForecastArgument advancedArgument = definition.createForecastArgument();
            advancedArgument.setForecastKeyWord((String)m_forecastArgList.elementAt(k));
            ForecastArgumentValue advancedValue = advancedArgument.createForecastAgrumentValue();
            advancedValue.setValue(getAdvancedForecastArgumentValue((String)m_forecastArgList.elementAt(k)));
        }
      }
      
      if (getBaseObject() instanceof ForecastSolve) 
      { 
        // Only a ForecastSolve base reaches this point; the model object is created in the
        // workspace unless the model was loaded from a file.
        if (!isModelFromFile() && bFinalizeModel)
            ModelDO.createModelObject(definition, getAWConnection(),isModelFromFile());
        Logger.logDebug("ForecastDO.createDO", definition.WriteToXML());
      }
    }

    /**
    * Initialize metadata
    */
    public void init()
    {
        // The advanced-argument tables are cleared in place, so any other object sharing them
        // through update sees them emptied; the time dimension, period count and cached argument
        // vector are left as they were.
        super.init();
        m_targetMeasureDO = null;
        m_sourceMeasureDO = null;
        m_method = null;
        m_historicalPeriods = -1;
        m_editState = false;
        m_createState = false;
        if (m_forecastArguments != null) {
            m_forecastArguments.clear();
        }
        if (m_initialForecastArguments != null)
          {
            m_initialForecastArguments.clear();
          }
    }
  
    public static boolean Supported() 
    {
        // Returns true only when no AwmFrame instance exists.
        if (!AwmFrame.instanceExists()) 
        {
            return true;
        }
        return false;
    }

    //returns edit state while Editing the model.
    public boolean getEditState()
    {
        return m_editState;
    }
    
    public void setEditState(boolean bValue)
    {
        m_editState = bValue;   
    }
    
    //returns the create state.
    public boolean getCreateState()
    {
        return m_createState;
    }
    
    public void setCreateState(boolean bValue)
    {
        m_createState = bValue;   
    }
    
    
    public void addAdvancedInitialForecastArgument(String value, String mvalues)
    {
        
       // Removing before putting leaves the same result as a plain put; Hashtable rejects a null
       // key or value with NullPointerException.
       if (m_initialForecastArguments.containsKey(value))
            m_initialForecastArguments.remove(value);
       m_initialForecastArguments.put(value, mvalues);
    }
    
    public void resetAdvancedForecastArguments()
    {
        // Restores the current table from the initial one, copying only keywords present in
        // m_forecastArgList, so entries under other keys are dropped.
        m_forecastArguments.clear();
        for (int i=0;i<m_forecastArgList.size();i++)
        {
            if (m_initialForecastArguments.containsKey((String)m_forecastArgList.elementAt(i)))
            {
                m_forecastArguments.put((String)m_forecastArgList.elementAt(i),m_initialForecastArguments.get((String)m_forecastArgList.elementAt(i)));
            }   
        } 
    }
    
    public void updateInitialAdvancedForecastArguments()
    {        
        // The reverse of resetAdvancedForecastArguments: the initial table is rebuilt from the
        // current values of listed keywords only.
        m_initialForecastArguments.clear();
        for (int i=0;i<m_forecastArgList.size();i++)
        {
            if (m_forecastArguments.containsKey((String)m_forecastArgList.elementAt(i)))
            {
                m_initialForecastArguments.put((String)m_forecastArgList.elementAt(i),m_forecastArguments.get((String)m_forecastArgList.elementAt(i)));
            }   
        } 
    }
    
    public void addAdvancedForecastArgument(String value,String mvalue)
    {
        if (m_forecastArguments.containsKey(value))
            m_forecastArguments.remove(value);
        m_forecastArguments.put(value,mvalue);
    }
    
    public boolean isAdvancedForecastArgumentPresent(String value)
    {
        return m_forecastArguments.containsKey(value);
    }
    
    public String getAdvancedForecastArgumentValue(String value)
    {
        return (String)m_forecastArguments.get(value);
    }
    
    public void clearAdvancedForecastArguments()
    {
        m_forecastArguments.clear();
    }
    
    private void initializeArgumentList()
    {
        // Clearing first keeps the list at exactly these keywords however often it is refilled;
        // the index order here sets the order in which createDO writes advanced arguments.
        m_forecastArgList.clear();
        m_forecastArgList.add(0, "ALLOCLAST");
		m_forecastArgList.add(1, "ALPHA MAX");
		m_forecastArgList.add(2, "ALPHA MIN");
		m_forecastArgList.add(3, "ALPHA STEP");		
		m_forecastArgList.add(4, "APPROACH");
		m_forecastArgList.add(5, "BETA MAX");
		m_forecastArgList.add(6, "BETA MIN");
		m_forecastArgList.add(7, "BETA STEP");
		m_forecastArgList.add(8, "COMPSMOOTH");
		m_forecastArgList.add(9, "CYCDECAY MAX");
		m_forecastArgList.add(10, "CYCDECAY MIN");
		m_forecastArgList.add(11, "GAMMA MAX");
		m_forecastArgList.add(12, "GAMMA MIN");
		m_forecastArgList.add(13, "GAMMA STEP");
		m_forecastArgList.add(14, "MAXFCFACTOR");
		m_forecastArgList.add(15, "MINFCFACTOR");
		m_forecastArgList.add(16, "MPTDECAY MAX");
		m_forecastArgList.add(17, "MPTDECAY MIN");
		m_forecastArgList.add(18, "NTRIALS");
		m_forecastArgList.add(19, "PERIODICITY");
		m_forecastArgList.add(20, "RATIO");
		m_forecastArgList.add(21, "SMOOTHING");
		m_forecastArgList.add(22, "TRANSFORM");
		m_forecastArgList.add(23, "TRENDHOLD MAX");
		m_forecastArgList.add(24, "TRENDHOLD MIN");
		m_forecastArgList.add(25, "TRENDHOLD STEP");
		m_forecastArgList.add(26, "WINDOWLEN");
    }
    
    private MeasureDO m_targetMeasureDO;
    private MeasureDO m_sourceMeasureDO;
    private DimensionDO m_timeDimensionDO;
    private String m_method;
    /**
     * Zero means no forecast period count; createDO writes the argument only for values above
     * zero.
     */
    private int m_numForecastPeriods = 0;
    private int m_historicalPeriods;
    /**
     * Current advanced arguments, keyed by keyword from m_forecastArgList and holding the value as
     * a String.
     */
    private Hashtable m_forecastArguments = new Hashtable();
    /**
     * Advanced argument values as first read from the definition, used by
     * resetAdvancedForecastArguments to restore the current table.
     */
    private Hashtable m_initialForecastArguments = new Hashtable();
    private Vector m_forecastArgVector;  
    private boolean m_editState = false;
    private boolean m_createState = false;
    /**
     * Keywords recognised as advanced arguments; empty until initializeArgumentList runs.
     */
    Vector m_forecastArgList = new Vector();
}
