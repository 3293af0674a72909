package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Frame;
import java.sql.SQLException;

import javax.naming.NamingException;

import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.connection.client.Connection;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwXmlStepEvaluator;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.client.IllegalArgException;
import oracle.dss.datautil.gui.ExceptionListenerGui;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;

/**
 * Calculated member builder that saves its calculations through the
 * metadata manager.
 */
public class CalcMemberBuilderDefault extends CalcMemberBuilder
{
    /**
     * Constructs a new calculated member builder window with the specified look
     * and feel, dimension, calculation, query context and metadata manager.
     * If no query context is given, one is built on the dimension.
     */
     public CalcMemberBuilderDefault(Component parent, String lookAndFeel, MDDimension mdDimension, MDObject mdDimensionCalc, QueryContext queryContext, MetadataManager metadataManager)
          throws CalcMemberBuilderException, MetadataManagerException
     {
        // The parent is stored first, and its enclosing frame is looked up from it below.
        setParent(parent);
    
        setMDDimension(mdDimension);
        setMDDimensionCalc(mdDimensionCalc);
        // Get the calculation associated with this particular MDCalculatedMember object.
        CalcStep calcStep = getCalcStep(mdDimensionCalc);

        setCalcStep(calcStep);
        
        // find the hosting frame
        Object listener = null;
        Frame parentFrame = Utils.findParentFrame(parent);
        // When no enclosing frame is found, the parent frame is left as it was.
        if (parentFrame != null)
        {
            setParentFrame(parentFrame);
        }

        // This runs after the dimension, calculation and calc step are set, and before the look
        // and feel, display label, edit mode and content are applied.
        initialize();

        // set the look and feel.
		if (lookAndFeel!= null && lookAndFeel.length() > 0)
			setLookAndFeel(lookAndFeel);
        // Default is long name
        setDisplayLabelType ("dimLongName");
        
        // A calc step on the given calculation means an existing one is being edited, so its save
        // location is not offered again.
        if (calcStep != null)
        {
            // We have a calculation.  Turn on edit mode;
            // disable "save to" panel; and set content.
            setEditable(true);
            setAllowSaveLocationOptions(false);            
			setBuilderContent(calcStep);
              
        }
        else
        {
            // Not editing; make sure "save to" panel is displayed.
            setEditable(false);
            setAllowSaveLocationOptions(true);
		}
        // A 1x1 array holding the dimension's unique ID builds a query on that single dimension.
        // Any failure here is only logged, so construction still completes, but without a query
        // context.
        if (queryContext == null)
        {
           // no query context given; build a query on the dimension.
           try 
           {
              QueryManager queryManager = new QueryManager();
              queryManager.setSession(metadataManager.getSession());
              queryManager.setMetadataManager(metadataManager);
              Query query = queryManager.createQuery();
              String[][] uibs = new String[1][1];
              uibs[0][0] = m_mdDimension.getUniqueID();

              query.initQuery(uibs,null);
              setQueryContext(query);
           }
           catch (MetadataManagerException mde)
           {
                getErrorHandler().log(mde.toString(), getClass().getName(), "constructor");
           }
           catch (SelectionException se)
           {
                getErrorHandler().log(se.toString(), getClass().getName(), "constructor");
           }
           catch (InvalidStepArgException iase)
           {
                getErrorHandler().log(iase.toString(), getClass().getName(), "constructor");
           }
           catch (QueryException qe)
           {
                getErrorHandler().log(qe.toString(), getClass().getName(), "constructor");
           }
        }
        else 
        {
           setQueryContext(queryContext);
        }
        
        // The metadata manager is stored last. The query above reads it from the parameter, not
        // from this builder.
        setMetadataManager(metadataManager);
    }

    /**
     * Constructs a new calculated member builder window with the specified
     * dimension, calculation and metadata manager, using the default look
     * and feel and a query context built on the dimension.
     */
     public CalcMemberBuilderDefault(Component parent, MDDimension mdDimension, MDObject mdDimensionCalc, MetadataManager metadataManager)
          throws CalcMemberBuilderException, MetadataManagerException
     {
        // A null look and feel keeps the default, and a null query context makes the other
        // constructor build one on the dimension.
        this(parent,null,mdDimension, mdDimensionCalc,null, metadataManager);

     }
             
    /**
    * Creates an MDCalculatedMember object  given the passed-in calculation.
    *
    * @param calcStep the returned MDCalculatedMember object  is an extension of this in memory calculation.
    */
    public MDObject createMDDimensionCalc(CalcStep calcStep)
       throws IllegalArgException, MetadataManagerException

    {
       MDDimensionCalc mdDimensionCalc = null;

       // A null calc step is rejected before the cast below.
       if (calcStep == null)
       {
           throw new IllegalArgException("BIB-15012", 2, calcStep);

       }
       // The step must be an AggregateCalcStep; any other type fails here with a
       // ClassCastException. A step that already has a unique ID reuses the stored metadata object
       // and replaces its persistable. A step without one gets a new object.
       if (((AggregateCalcStep)calcStep).getUniqueID() != null)
       {
           String uniqueID = ((AggregateCalcStep)calcStep).getUniqueID();
           mdDimensionCalc = 
                    (MDDimensionCalc)getMetadataManager().getMDObject("Unique ID", uniqueID, "DimensionCalc") ;
           mdDimensionCalc.setPersistable(calcStep);
       }
        else
        {
           mdDimensionCalc = new MDDimensionCalc(calcStep,getMetadataManager());
        }
    

       return mdDimensionCalc;
    }

    /**
    * Get the MDFolder from the passed-in calculation.
    *
    * @param calcStep calculation object to extract MDFolder from.
    */
    public MDFolder getMDFolder(CalcStep calcStep)
       throws NamingException
    {
       // Returns null for a null calc step. A missing or empty folder, "/" or the localized
       // default save location all map to the root. Any other path is looked up from the root, and
       // a failed lookup throws NamingException.
       MDFolder retMDFolder = null;

       MDFolder aMDFolder = getMetadataManager().getMDRoot();

       if (calcStep != null)
       {
          String folder = calcStep.getFolder();
          if ((folder != null) && !folder.equals("")) 
          {
             if (folder.equals("/") || folder.equals(getIntlString("defaultSavedLocation")))
                 retMDFolder = aMDFolder;
             else
                 retMDFolder = (MDFolder)aMDFolder.lookup(folder);
          }
          else
              retMDFolder = aMDFolder;
       }
       return retMDFolder;
    }

    /**
    * Saves an MDDimensionCalc to the metadata manager.
    *
    * @param mdFolder the folder to which the calc has to be saved.
    * @param mdObject the dimension calc MDObject.
    */
    public MDObject saveMDDimensionCalc(MDFolder mdFolder, MDObject mdObject)
       throws MetadataManagerException, CalcMemberBuilderException
    {
            try
            {
                // rebind replaces an entry of the same name when overwrite is allowed; bind is
                // used otherwise.
                if (isAllowOverwrite())
                    mdFolder.rebind(mdObject.getName(), mdObject);
                else
                    mdFolder.bind(mdObject.getName(), mdObject);
                 // The session calculation is created after the bind, using the bound object's
                 // unique ID. If it returns false, the bind is undone so the folder keeps no entry
                 // for a calculation that was not created.
                 if (!createAwXmlSessionCalc(getMetadataManager(), isAllowOverwrite(),mdObject.getUniqueID()))
                {
                    mdFolder.unbind(mdObject.getName()); 
                    throw new CalcMemberBuilderException(
                    "Creating the AWXML SessionCalculatedMember failed", null); 
                }
            }
            catch(NamingException e)
            {
                // Naming failures become MetadataManagerException, which save() inspects for the
                // overwrite and circular reference codes.
                throw new MetadataManagerException(e.getMessage(), "PSR", e);
            }
            catch(SQLException se)
            {
                  throw new CalcMemberBuilderException("BIB-15029", null);
            }
            catch(InvalidStepArgException iase)
            {
                  throw new CalcMemberBuilderException("BIB-15031", null);
            }
            catch(SelectionException se)
            {
                  throw new CalcMemberBuilderException("BIB-15030", null);
            }
            catch(QueryException qe)
            {
                  throw new CalcMemberBuilderException("BIB-15013", null);
            }
        return mdObject;
    }

    protected boolean createAwXmlSessionCalc(MetadataManager currentMetadataManager,boolean overwrite , String uniqueID)
            throws StepEvaluatorException,SQLException,InvalidStepArgException,MetadataManagerException,
                QueryException,SelectionException
    {
        // The evaluator is created once and reused, bound to the metadata manager passed on the
        // first call. Later calls keep it even if they pass another manager.
        if (m_awXmlStepEvaluator == null)
        {
            m_awXmlStepEvaluator = new AwXmlStepEvaluator(currentMetadataManager);
            m_awXmlStepEvaluator.addErrorHandler(getErrorHandler());
            }
        // The saved object's unique ID is stamped on an aggregate step before evaluation. Only
        // that if is conditional; evaluate runs even when there is no calc step.
        CalcStep calcStep = getCalcStep();
        if (calcStep != null)
            if (calcStep instanceof AggregateCalcStep)
            {
                ((AggregateCalcStep)calcStep).setUniqueID(uniqueID);
            }
            return m_awXmlStepEvaluator.evaluate(calcStep ,overwrite);
    }

	/**
	 * Saves the dimension calculated member that the user has constructed using the builder.
     * Make sure we have a metadata manager with a persistence connection first.  If we don't
     * have eithers of these, throw an exception.
	 *
	 */
	   public MDObject save() 
            throws CalcMemberBuilderException
	   {
	     CalcStep calculation = null;
	     MetadataManager mdm = null;

		   MDObject mdObject = null;
		   MDFolder mdFolder = null;
        
	      // Without a metadata manager nothing is created, and BIB-15000 is thrown.
	      if (getMetadataManager() == null)
	      {
		     throw new CalcMemberBuilderException("BIB-15000", null);
	      }         
 
          try
		   {
              // The metadata object is built before the folder is resolved and before the
              // persistence connection is checked.
              mdObject = createMDDimensionCalc(getCalcStep());
          }
		   catch(MetadataManagerException mme)
                {
		      throw new CalcMemberBuilderException("BIB-15010", mme);

                }
		   catch (IllegalArgException iae)
		   {
			  throw new CalcMemberBuilderException("BIB-15029", iae); 
		   }

           try
           {
              mdFolder = getMDFolder(getCalcStep());
           }
		   catch(NamingException ne)
		   {
    		     throw new CalcMemberBuilderException("BIB-15011", ne);

    	   }
           
           
           try
           {                

              // The exception thrown here is caught by the general handler below and reported as
              // BIB-15013.
              if (!hasPersistenceConnection(getMetadataManager()))
              {
			       throw new CalcMemberBuilderException("BIB-15001", null);
              }

              mdObject = saveMDDimensionCalc(mdFolder, mdObject);

              setMDDimensionCalc(mdObject);
          }
          catch(MetadataManagerException mdme)
          {
              // An overwrite conflict is checked before a circular reference. If neither matches,
              // the original exception is passed on.
              Throwable t = mdme;

              CalcMemberBuilderException e = getOverwriteException(mdme);
              if (e != null)
              {
                  t = e;
              }
              else 
              {
                  // Check for an circular reference exception
                  e = getCircularReferenceException(mdme);
                  if (e != null)
                  {
                      t = e;
                  }
              }
              // Without a GUI exception listener this throws BIB-15032. A nonzero result cancels
              // and returns null. A result of 0 retries the whole save with overwrite forced on,
              // then restores the previous setting. The retry can prompt again.
              int ret = processException(t);
              if (ret != 0)
              {
                  return null;
              }
              boolean oldBehavior = isAllowOverwrite();

              setAllowOverwrite(true);
              save();
              setAllowOverwrite(oldBehavior);
          }
          catch(Exception eO)
          {
              // Every other failure is wrapped as BIB-15013, logged to the error handler when
              // there is one, and passed to the listener. Its result is ignored.
              ErrorHandler errorHandler = null;

              CalcMemberBuilderException e = new CalcMemberBuilderException("BIB-15013", eO);

              errorHandler = getErrorHandler();
              if (errorHandler != null)
              {
                  errorHandler.error(e, "SaveCalcMemberPanel", "save");

              }
              processException(e);
          }      
      
          // After a handled failure this is the calculation set earlier, not the one that failed
          // to save.
          return getMDDimensionCalc();      
    }
       /**
    * This method verifies that a persistence connection has been
    * created on the metadata manager.
    *
    * @param metadataManager used to contain the list of connections
    */
   public boolean hasPersistenceConnection(MetadataManager metadataManager) throws CalcMemberBuilderException,
       IllegalArgException
{
    Connection conn;

   // A null manager throws rather than returning false.
   if (metadataManager == null)
   {
      throw new IllegalArgException("BIB-15000", 1, metadataManager);
   }
   // Returns true as soon as any non-null connection has driver type "PSR". An empty array gives
   // false.
   Connection[] connArray = metadataManager.getConnections();
   int len = connArray.length;
   for (int i = 0; i < connArray.length; i++)
   {
      conn = connArray[i];
      if (conn != null)
         if (conn.getDriverType().equals("PSR") == true)
            return true;
   }
   return false;

}
   
    /**
     * Sets overwrite capability. If value is true, then
     * it is assumed that entry can be overwritten if it already exists.
     * Default state: false.
     */
    public void setAllowOverwrite(boolean newValue)
    {
        // saveMDDimensionCalc reads this both to choose rebind or bind and as the evaluator's
        // overwrite flag.
        m_bAllowOverwrite = newValue;
    }
    /**
     * Returns true if entry can be overwritten, false if it can't.
     * Default state: false.
     */
    public boolean isAllowOverwrite()
    {
        return m_bAllowOverwrite;
    }
     /**
     * Sets editing ability of the builder to on or off.  If it's off, it means
     * the user is actually creating a calculation; if it's on, then he or she
     * is editing one.  The save location options are offered only when not
     * editing.
     */
    public void setEditable(boolean newBoolean)
    {
        // The save location options are always the opposite of the edit state.
        super.setEditable(newBoolean);

        setAllowSaveLocationOptions(!newBoolean);
    }

     /**
    * Identifies if the exception is related to the
    * calculated member dimension already existing.
    *
    * @param t the Throwable used to check for the exception.
    */
    protected CalcMemberBuilderException getOverwriteException(Throwable t)
    {
        CalcMemberBuilderException exception = null;

        // An overwrite conflict is reported only when code 10305 is present and 10314 is absent.
        // BIB-15019 is then raised with the quoted calculation name.
        if ((getException(t, "10314") == null) &&
            (getException(t, "10305") != null))
        {
            exception = new CalcMemberBuilderException("BIB-15019", null, getName());
        }
        return exception;
    }
  /**
    * Gets an exception based on two parameters.
    *
    * @param t the throwable to search.
    * @param excName the name of exception to get
    */
   private BIException getException(Throwable t, String excName)
   {
      BIException result = null;

      // A null throwable or one that is not a BIBaseException gives null.
      if ((t != null) && (t instanceof BIBaseException))
         result = ((BIBaseException)t).getException(excName);

      return result;
   }
   /**
    * Gets the quoted name of the current calculation as message merge
    * arguments, or null if there is no calculation.
    */
    protected Object[] getName()
    {
         Object[] obj = null;
        CalcStep calcStep = getCalcStep();
        if (calcStep != null)
            obj = new Object[]{new String("\'" + calcStep.getName() + "\'")};
        return obj;
    }
    /**
    * Identifies if the exception is related to an circular reference.
    *
    * @param t the Throwable used to check for the exception.
    */
    protected CalcMemberBuilderException getCircularReferenceException(Throwable t)
    {
        CalcMemberBuilderException exception = null;

        if (getException(t, "14584") != null) 
        {
            // The original exception is kept as the nested cause, unlike the overwrite case.
            exception = new CalcMemberBuilderException("BIB-15020", t, getName());
        }
        return exception;
    }
    /**
     * Passes the exception to the GUI exception listener; if there is
     * none, throws a new exception.
     */
    private int processException(Throwable t)
       throws CalcMemberBuilderException
    {
        // Only an ExceptionListenerGui is consulted. Any other listener, or none, makes this throw
        // BIB-15032 wrapping the throwable.
        int result = 5;
        ExceptionListener eListener = getExceptionListener();
        ExceptionListenerGui dialog = null;
        if (eListener != null)
        {
            if (eListener instanceof ExceptionListenerGui)
            {
                dialog = (ExceptionListenerGui)eListener;
            }
        
        }
        if (dialog != null)
        {
            result = eListener.processException(t,"CalcMemberBuilderDefault","processException");

        }
        else 
        {
            throw new CalcMemberBuilderException("BIB-15032", t);
        }
        return result;
    }
	
     protected AwXmlStepEvaluator m_awXmlStepEvaluator;
	 private boolean m_bAllowOverwrite = false;

}
