package oracle.dss.calculation.client;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.persistence.IDResolver;
import oracle.dss.datautil.persistence.MDIDResolver;
import oracle.dss.datautil.persistence.MDMeasureCalcPersistable;
import oracle.dss.datautil.persistence.PersistenceListener;
import oracle.dss.datautil.persistence.PersistenceListenerEvent;
import oracle.dss.datautil.persistence.PersistenceListenerHandler;
import oracle.dss.datautil.persistence.PersistenceListenerSupport;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.Property;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Anonymizer;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.GUIDConverter;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * Instances of this class encapsulate calculated measures.
 * <p>
 */
public class MDMeasureCalc extends MDMeasure implements MDMeasureCalcPersistable, Persistable2, PersistenceListenerSupport, Anonymizer
{
	private final static int EVENT_CALC_SAVING = 0;
	private final static int EVENT_CALC_SAVED = 1;
	private final static int EVENT_CALC_LOADING = 2;
	private final static int EVENT_CALC_LOADED = 3;
	private final static int CLASS_UNKNOWN = -1;
	private final static int CLASS_NUMERIC = 0;
	private final static int CLASS_NON_NUMERIC = 1;
	private static final String PROPERTY_STEPCLASS = "StepClass";
	
	/**
	 * A non-null value means the object is being migrated. A String or Integer value also supplies
	 * the saved object type version.
	 */
	protected transient Object m_migrationFlag = null;

	private MDMeasureCalcPersistable m_mdMeasureCalcPersistable = null;
	
	private Hashtable m_hashtablePersistableEnv = null;
	
	private IDResolver m_idResolver = null;
	
	protected GUIDConverter m_converter = null;
	
	/**
	 * Persistence listener handler.
	 */
	private oracle.dss.datautil.persistence.PersistenceListenerHandler m_persistenceListenerHandler = new oracle.dss.datautil.persistence.PersistenceListenerHandler();

	/**
	* Construct an instance of <code>MDMeasureCalc</code> object.
	*/
	public MDMeasureCalc() 
	throws MetadataManagerException
	{
	}

	/**
	* Construct an instance of <code>MDMeasureCalc</code> object.
	*/
	public MDMeasureCalc(MDMeasureCalcPersistable mdMeasureCalcPersistable, MetadataManagerServices services) 
	throws MetadataManagerException
	{
		// Services are set before the persistable, so later lookups can use them.
		setMetadataManagerServices(services);
		setPersistable(mdMeasureCalcPersistable);
	}

	/**
	* Construct an instance of <code>MDMeasureCalc</code> object.
	*/
	public MDMeasureCalc(CalcStep calcStep, MetadataManagerServices services) 
	throws MetadataManagerException
	{
		setMetadataManagerServices(services);
		setPersistable(calcStep);
	}
	
	public CalcStep getCalcStep()
	{
		CalcStep calcStep = null;
		
		Persistable persistable = getPersistable();
		// This is null when nothing is wrapped or when the wrapped object is not a CalcStep.
		if ((persistable != null) && (persistable instanceof CalcStep))
			calcStep = (CalcStep) persistable;

		return calcStep;
	}

	/**
	 * Initializes the persistable with name-value pairs.
	 * 
	 * @param persistenceEnvironment Name-value pairs to initialize with.
	 */
	public void setPersistableEnvironment(Hashtable persistenceEnvironment)
	{
		// The environment is cloned so that initIDResolver can store an "IDResolver" entry in it
		// without changing the caller's table. A null argument becomes an empty table, so later
		// code never receives a null environment.
		setPersistableEnv(persistenceEnvironment != null ? (Hashtable) persistenceEnvironment.clone() : new Hashtable());

		if ((persistenceEnvironment != null) && (persistenceEnvironment.containsKey("migration")))
		{
			m_migrationFlag = persistenceEnvironment.get("migration");
            m_converter = (GUIDConverter)persistenceEnvironment.get("full_path_to_guid_converter");
		}

		// This runs after the environment and the migration flag are stored, because
		// initIDResolver reads both. It also initializes the wrapped persistable when a resolver
		// is available.
		setIDResolver(initIDResolver(getPersistableEnv()));
	}
	
	/***
    * This method simply delegates to the MDMeasureCalcPersistable::getDimension method
    * of the object being wrapped.
    *
    * @return String
    */
    public String getDimension()
    {
      String dimension = null;
      // The wrapped object is always an MDMeasureCalcPersistable, so this cast holds.
      if(getPersistable() != null) dimension = ((MDMeasureCalcPersistable)getPersistable()).getDimension();
      return dimension;
    }

	/**
	* Sets the calculation step wrapped by this object and copies its name, labels,
	* data type and number format onto this measure.
	* 
	* @param calcStep  Calculation step.
	*/
	public void setCalcStep(CalcStep calcStep)
	throws MetadataManagerException
	{
		// This behaves the same as setPersistable but accepts only a CalcStep.
		m_mdMeasureCalcPersistable = calcStep;
		
		if(m_mdMeasureCalcPersistable != null)
		{
			(this).setName(m_mdMeasureCalcPersistable.getName());
         (this).setDescription(m_mdMeasureCalcPersistable.getDescription());
         (this).setLongLabel(m_mdMeasureCalcPersistable.getLongLabel());
         (this).setShortLabel(m_mdMeasureCalcPersistable.getShortLabel());
         (this).setDataType(m_mdMeasureCalcPersistable.getDataType());
         (this).setNumberFormatType(m_mdMeasureCalcPersistable.getNumberFormatType());
         (this).setNumberFormatString(m_mdMeasureCalcPersistable.getNumberFormatString());			
		}
	}

	/**
	* This method gets a reference to the underlying Calculation step for this wrapper.
	* 
	* @return oracle.dss.util.persistence.Persistable
	*/
	public Persistable getPersistable()
	{
      return ((Persistable)m_mdMeasureCalcPersistable);
	}

	/**
	* This method sets the MDMeasureCalcPersistable object for this wrapper.
	*
	* @param persistable the wrapped MDMeasureCalcPersistable
	*/
	public void setPersistable(MDMeasureCalcPersistable persistable)
	throws MetadataManagerException
	{
		// Name, labels, data type and number format are copied from the new persistable. A null
		// argument clears the wrapped object but keeps the values copied earlier.
		m_mdMeasureCalcPersistable = persistable;
		
		if(persistable != null)
		{
			this.setName(persistable.getName());
	      this.setDescription(persistable.getDescription());
	      this.setLongLabel(persistable.getLongLabel());
	      this.setShortLabel(persistable.getShortLabel());
	      this.setDataType(persistable.getDataType());
	      this.setNumberFormatType(persistable.getNumberFormatType());
	      this.setNumberFormatString(persistable.getNumberFormatString());																					
		}
	}
   /***
    * Returns the dimensions of this calculated measure, derived from its dependent
    * measures, or null if it has no dependents.
    * 
    * @return  oracle.dss.metadataManager.common.MDDimension[] -- The array of dependent MDDimension objects.
    * @exception oracle.dss.metadataManager.common.MetadataManagerException
    */
   public MDDimension[] getDimensions() throws MetadataManagerException
   {
      MDDimension[] dimensions = null;
      // getDependents returns an array rather than null, so dimensionality is recomputed on each
      // call unless it throws.
      if( getDependents() != null )
      {
         dimensions = updateDimensionality();
      }
      return dimensions;
   }

	public void initialize(Hashtable p_env)
	{
		setPersistableEnvironment(p_env);
	} // initialize method

	protected boolean areWeMigrating()
	{
		return (m_migrationFlag != null);
	}

	/**
	* Get the aggregate list associated with this object.
	*
	* @return The aggregate list associated with the Persistable object.
	*/
	public AggregateInfo[] getPersistableComponents()
	{
		AggregateInfo[] persistableComponents = null;

		if (getPersistable() != null)
			persistableComponents = getPersistable().getPersistableComponents();
		
		// Cleanup drops all registered listeners and clears the resolver once the components are
		// written. The evaluator listener used by fireEvent is unaffected.
		this.cleanup();

		fireEvent(EVENT_CALC_SAVED);

		return persistableComponents;
	}

	/**
	* Set the aggregate list associated with this object.
	*
	* @param  aggregateInfo  The various persistable constituents.
	*/
	public void setPersistableComponents(AggregateInfo[] aggregateInfo)
	{
		if (getPersistable() != null)
			getPersistable().setPersistableComponents(aggregateInfo);
		
		this.cleanup();

		fireEvent(EVENT_CALC_LOADED);
	}

	public PersistableAttributes getPersistableAttributes(PersistableAttributes persistableAttributes)
	{
		// The saving event precedes building the attributes, so the listener sees the step before
		// it is serialized.
		fireEvent(EVENT_CALC_SAVING);

		PersistableAttributes pAttributes = new PersistableAttributes();

		if (pAttributes != null)
		{
			if (persistableAttributes != null)
			{
				pAttributes.merge(persistableAttributes);
			}

			pAttributes.setObjectType("Calculation");

			// The persistable may return a different attributes object. Data type and MDM IDs are
			// set afterwards, so they always take precedence.
			if (getPersistable() != null)
				pAttributes = getPersistable().getPersistableAttributes(pAttributes);

			pAttributes.setCompSubType1(getDataType());
			if (getCalcStep() != null)
				pAttributes.setCompSubType3(getMDMIDs(getCalcStep()));
		}

		// While migrating, the object type version comes from the migration flag, either a numeric
		// string or an Integer. An unparsable string leaves the version unset. Otherwise the
		// version is 1.
		if (areWeMigrating())
		{
			if (m_migrationFlag instanceof String)
			{
				try
				{
					pAttributes.setObjectTypeVersion(Integer.parseInt((String) m_migrationFlag));
				}	catch (Exception eException)
				{ }
			}	else if (m_migrationFlag instanceof Integer)
			{
				pAttributes.setObjectTypeVersion(((Integer) m_migrationFlag).intValue());
			}
		}	else
		{
			pAttributes.setObjectTypeVersion(1);
		}

		return pAttributes;
	} // getPersistableAttributes method

	public void setPersistableAttributes(PersistableAttributes persistableAttributes)
	{
		if (persistableAttributes != null)
		{
			this.setDataType(persistableAttributes.getCompSubType1());

			String pValue = persistableAttributes.getCompSubType2();

			pValue = persistableAttributes.getCompSubType3();

			// Loaded calculations are keyed under the "PSR" driver by their object ID.
			this.setDriverType("PSR");
			this.setUniqueID("PSR", persistableAttributes.getOID());


			this.setPath(persistableAttributes.getObjectFullPathName());
			this.setName(persistableAttributes.getObjectName());
			this.setObjectType(persistableAttributes.getObjectType());

			// A fresh object ID and folder are assigned only outside migration. A folder lookup
			// failure is printed and otherwise ignored.
			if (!areWeMigrating())
			{
				this.setObjectID(getMetadataManagerServices().generateMDObjectID());
				try
				{
					this.setFolder(DataUtils.getFolder(persistableAttributes.getObjectFullPathName(), getMetadataManagerServices()));
				}	catch (Exception eException)
				{
					eException.printStackTrace();
				}
			}
		} // persistableAttributes

		// The persistable receives the same attributes even when they are null.
		if (getPersistable() != null)
			getPersistable().setPersistableAttributes(persistableAttributes);
	} // setPersistableAttributes method
	
	public void makeAnonymous()
	{
		// With null attributes, only the wrapped persistable is reset here. Fetching the
		// components below also runs cleanup and fires the saved event.
		this.setPersistableAttributes(null);
		
		AggregateInfo[] aggregates = getPersistableComponents();
		if (aggregates == null)
			return;
			
		// Go through the list getting each object that can be anonymized
		//	and let it anonymize itself.	
		for (int i = 0; i < aggregates.length; i++)
		{
			if (aggregates[i] != null)
			{
				Persistable persistable = aggregates[i].getPersistable();
				if (persistable instanceof Anonymizer)
				{
					Anonymizer anonymizer = (Anonymizer) persistable;
					anonymizer.makeAnonymous();
				}
			}
		}
	}
	
	/**
	 * Gets the XML representation of this <code>Calculation</code> object. 
	 * @return XML representation of this object.
	 */
	public String getXMLAsString() 
	throws BIPersistenceException
	{
		String xml = null;
		
		Persistable persistable = getPersistable();
		if ((persistable != null) && (persistable instanceof CalcStep))
		{
			CalcStep cStep = (CalcStep) persistable;		
			if (cStep != null)
				xml = cStep.getXMLAsString();
		}

		return xml;
	}
	
	/**
	 * Sets the <code>Calculation</code> object from its XML representation.
	 * @param xml XML representation of this object.
	 */
	public boolean setXMLAsString(String xml) 
	throws BIPersistenceException
	{
		fireEvent(EVENT_CALC_LOADING);

		CalcStep cStep = null;
		
		try
		{
			ObjectNode rootObjectNode = getObjectNode(xml);
			if (rootObjectNode != null)
			{
				// The concrete step class is named by the "StepClass" property in the XML. A
				// missing property or class raises NullPointerException, which is wrapped as
				// BIPersistenceException below.
				String stepClassString = Selection.getXMLStringProperty(rootObjectNode.getPropertyValueAsString(PROPERTY_STEPCLASS));
				if (stepClassString == null)
					throw new NullPointerException();
				
				Class stepClass = Utility.loadClass(stepClassString);
				if (stepClass == null)
					throw new NullPointerException();
				
				// The named class needs a public no-argument constructor.
				cStep = (CalcStep) stepClass.newInstance();
				if (cStep == null)
					throw new NullPointerException();

				// The environment is given to the step before parsing, so the step can resolve IDs
				// while it reads the XML.
				cStep.initialize(getPersistableEnv());
				cStep.setXMLAsString(xml);
	
				// Set the persistable before updating the dependents.
				setPersistable(cStep);
				
				// The dependent measures must match the calc step.			
				updateDependentObjects(cStep);
			}
		}catch (BIPersistenceException nEException)
		{
			// This is rethrown unchanged so that it is not wrapped a second time below.
			throw nEException;
		}catch (Exception eException)
		{
			throw new BIPersistenceException(eException.getMessage(), eException);
		}
		
		// The method only ever returns true; failures are reported by exceptions.
		return true;

	} // setXMLAsString method
	
	public MDObject[] getDependents () throws oracle.dss.metadataManager.common.MetadataManagerException
	{
		// Dependents are resolved lazily from the calc step when none are recorded yet. The
		// checked InvalidMeasureException is rethrown as the unchecked QueryRuntimeException.
		if ((getDependentID() == null) || (getDependentID().size() == 0))
		{
			try
			{
				updateDependentObjects((CalcStep) getPersistable());
			} catch (InvalidMeasureException invalidMeasureException)
			{
				throw new QueryRuntimeException(invalidMeasureException.getMessage(), invalidMeasureException);
			}
		}
		
		if (getDependentID() == null)
			return new MDObject[0];
			
		MDObject[] dependents = new MDObject[getDependentID().size()];
		int count = 0;
		// The array follows the hashtable's key enumeration order, not ascending index order.
		for (Enumeration keys = getDependentID().keys(); keys.hasMoreElements();)
		{	
				dependents[count++] = getDependent((Integer) keys.nextElement());
		}
		
		return dependents;
	}
	
	/**
	 * Gets all the dependent objects for this calculated 
	 * measure including those that are indirectly related.
	 * 
	 * @return This object's dependent array.
	 * @exception MetadataManagerException
	 */
	public MDObject[] getAllDependents() throws MetadataManagerException
	{
		Vector dependents = this._getAllDependents(this, null);
		return (MDObject[]) Utility.copyVectorToArray(dependents, MDObject.class);			
	}
	
	/**
	 * The result is null for a null service or for null or empty IDs. Each result slot matches the
	 * index of its ID, and an ID whose lookup fails leaves its slot null.
	 */
	public static MDObject[] getMDObjects(MetadataManagerServices mmService, String[] uniqueIDs) throws MetadataManagerException
	{
		if (mmService == null)
			return null;
		if (uniqueIDs == null)
			return null;
		if (uniqueIDs.length == 0)
			return null;
			
		MDObject[] mdObjects = new MDObject[uniqueIDs.length];	
		for (int i=0; i<uniqueIDs.length; i++)
		{
			MDObject mdObject = null;
			
			try
			{
				mdObject = getMDObject(mmService, uniqueIDs[i]);
			}	catch (Exception eException)
			{
				mdObject = null;
			}
			
			if (mdObject != null)
				mdObjects[i] = mdObject;
		}
		return mdObjects;
	}
	
	/**
	 * Gets the dependent object references from a vector of unique IDs.
	 * @param	mmService Metadata manager services.
	 * @param	uniqueIDs Vector of unique IDs to construct relationships.
	 * @return	Vector of Measure/Dimension objects.
	 * @exception	MetadataManagerException
	 */
	public static Vector getMDObjects(MetadataManagerServices mmService, Vector uniqueIDs) 
	throws MetadataManagerException
	{
		if (mmService == null)
			return null;
		if (uniqueIDs == null)
			return null;
		if (uniqueIDs.size() == 0)
			return null;
			
		MDObject[] mdObjects = new MDObject[uniqueIDs.size()];	
		for (int i=0; i<uniqueIDs.size(); i++)
		{
			MDObject mdObject = null;

			try
			{
				mdObject = getMDObject(mmService, (String) uniqueIDs.get(i));
			}	catch (Exception eException)
			{
				mdObject = null;
			}

			if (mdObject != null)
				mdObjects[i] = mdObject;
		}
		
		// Null entries are kept so that positions still match the input IDs.
		// updateDependentObjects uses these positions as dependent indices.
		Vector objs = new Vector();
		for (int i=0; i<mdObjects.length; i++)
			objs.addElement(mdObjects[i]);
			
		return objs;
	}

	/**
	 * Tells if this measure is valid or not. That is, all dependencies have all the 
	 * descendants load properly.
	 *
	 * @return <code>true</code> if all the dependents load properly, <code>false</code> if not.
	 */
	public boolean isValid()
	{
		boolean bValid = false;
		
		try
		{
			// A measure counts as valid only if it has its own calc step and every transitive
			// calculated dependent has one. Any exception counts as invalid.
			bValid = this.areAllDependentsLoaded() && (getCalcStep() != null);
		}	catch (Exception eException)
		{
			bValid = false;
		}
			
		return bValid;
	}

	public boolean areAllDependentsLoaded() throws MetadataManagerException
	{
		boolean bValid = true;
		
		// Unique IDs that could not be resolved come back from getMDObject as placeholder
		// MDMeasureCalc objects with no calc step. Any such placeholder anywhere in the dependency
		// tree makes this return false.
		MDObject[] allDependents = getAllDependents();
		if (allDependents != null)
		{
			for (int i = 0; i < allDependents.length; i++)
			{
				MDObject dependent = allDependents[i];
				if (dependent != null)
				{
					if (dependent instanceof MDMeasureCalc)
					{
						MDMeasureCalc measure = (MDMeasureCalc) dependent;
						if (measure.getCalcStep() == null)
							return false;
					}
				}
			}
		}	else
		{
			return bValid;
		}
		
		return bValid;
	}
	
	
	/**
	* Looks up the dependent MDObject stored under the given index by its unique ID.
	* 
	* @return oracle.dss.metadataManager.common.MDObject
	*/
	public MDObject getDependent(int inx) throws MetadataManagerException
	{
		MDObject object = null;
      Property property = new Property();

      Integer index = new Integer(inx);
			// The index is used to look up a unique ID, which is then resolved through
			// getFirstRelative.
			String uniqueID = (String) (getDependentID()).get(index);
			property.setStrValue("Unique ID", uniqueID, 16);
			object = getFirstRelative(property);
	
      return(object);
	}

	
	/***
    * Sets the dependent at the given index and, if that succeeds, updates the
    * dimensionality of this measure.
    * 
    * @return the status returned by the superclass
    */
   public int setDependent(MDObject dependent, int inx)
   {
      int stat = 0;

      if (dependent != null)
      {
         // The superclass records the dependent first. The recursion through updateDimensionality
         // and getDependents ends because the dependent table is no longer empty.
         stat = super.setDependent(dependent, inx);
         // Dimensionality is recomputed only when the superclass returns 1.
         if (stat == 1)
		 {
            updateDimensionality();
         }
      }
      return stat;
   }
	
	/**
	 * This takes the union of the dimensions of all measure dependents. The union is keyed by
	 * unique ID, so a dimension shared by several dependents appears once. Each dependent's data
	 * type is also folded into this measure's type. If a lookup fails, the method returns null.
	 */
	public MDDimension[] updateDimensionality()
	{
		Hashtable tempTable = new Hashtable();
		MDDimension[] dependentDims = null;
		
		try
		{
			MDObject[] dependents = getDependents();
			if (dependents == null)
				return null;
				
			for (int i=0; i<dependents.length; i++)
			{	
				if (dependents[i] != null)
				{
					if (dependents[i] instanceof MDMeasure)
					{
						MDMeasure dependentMeasure = (MDMeasure) dependents[i];
						// update the data type
						updateDataType(dependentMeasure.getDataType());
						
						// Get any dependent dimensions for this dependent measure.
						dependentDims = dependentMeasure.getDimensions();
						if (dependentDims != null)
						{
							for(int k=0; k<dependentDims.length; k++)
								tempTable.put(dependentDims[k].getUniqueID(), dependentDims[k]);
						}
					}		
				}				
			}
		}	catch (MetadataManagerException mDException)
		{
			return null;
		}

		// Dimensions are pushed to the superclass only when at least one was found. The resulting
		// order follows hashtable enumeration.
		if (!tempTable.isEmpty())
		{
			int count = 0;
			dependentDims = new MDDimension[tempTable.size()];
			Enumeration elements = tempTable.elements();
			while (elements.hasMoreElements())
			{
				MDDimension keyDim = (MDDimension) elements.nextElement();
				dependentDims[count++] = keyDim;
			}
						
			super.setDimensions(dependentDims);
		}

      return(dependentDims);
	
   } // updateDimensionality method
	
	public void addPersistenceListener(PersistenceListener persistenceListener)
	{
		getPersistenceListenerHandler().add(persistenceListener);
	}

	public void removePersistenceListener(PersistenceListener persistenceListener)
	{
		// Only the first occurrence of the listener is removed.
		int index = getPersistenceListenerHandler().getListeners().indexOf(persistenceListener);
		if (index > -1)
			getPersistenceListenerHandler().getListeners().removeElementAt(index);
	}
	
	protected Object getEvaluator()
	throws StepEvaluatorException
	{
		Object evaluator = null;
		
		Persistable persistable = getPersistable();
		if ((persistable != null) && (persistable instanceof CalcStep))
		{
			Step step = (Step) persistable;
			evaluator = DataUtils.getStepEvaluator(step);
		}

		return evaluator;
	}

	protected void cleanup()
	{
		getPersistenceListenerHandler().removeAll();
		IDResolver idResolver = getIDResolver();
		if (idResolver != null)
			idResolver.clear();
	}

	/******
	* A helper method for initialization of the IDResolver object from the values
	* set in the named association (i.e. persistable environment settings).
	*
	* @param pEnv
	* @return the IDResolver, or null if none could be created
	*/
	protected IDResolver initIDResolver(Hashtable pEnv)
	{
		MDIDResolver idResolver = null;
		
		MetadataManagerServices mDMService = this.getMetadataManagerServices ();
		
		if (pEnv != null)
		{
			idResolver = (MDIDResolver) pEnv.get ("IDResolver");
			
			// Services are looked up in this order: the ones already set, then the environment's
			// "MetadataManagerServices", then the QueryManager's, the last only when not
			// migrating.
			if ((idResolver == null) || (mDMService == null))
			{
				if (mDMService == null)
				{		
					this.setMetadataManagerServices((MetadataManagerServices) pEnv.get ("MetadataManagerServices"));
					
					if (this.getMetadataManagerServices() == null)
					{
						QueryManager qM = (QueryManager) pEnv.get ("QueryManager");
						
						if (!this.areWeMigrating() && (qM != null))
						{						
							this.setMetadataManagerServices(qM.getMetadataManagerServices ());
						}						
					}
				}
				
				if ((idResolver == null) && (this.getMetadataManagerServices() != null))
				{					
					idResolver = new MDIDResolver(this.getMetadataManagerServices());
					// The new resolver is stored back in the environment so that the persistable
					// and later calls share it.
					pEnv.put("IDResolver", idResolver);
				}
			}
			
			// The persistable is initialized only once a resolver exists.
			if ((idResolver != null) && (getPersistable() != null))
				getPersistable().initialize(pEnv);
		}	

		return idResolver;
	} // initIDResolver method

	/**
	* A helper method for setting the IDResolver object.
	*
	* @param idResolver
	*/
	protected void setIDResolver(IDResolver idResolver)
	{
		m_idResolver = idResolver;
	} // setIDResolver method

	/**
	* A helper method for getting the IDResolver object.
	*
	* @return IDResolver
	*/
	protected IDResolver getIDResolver()
	{
		return m_idResolver;
	} // getIDResolver method
	
	/**
	* A helper method for setting the Persistable Environment hashtable.
	*
	* @param pEnv
	*/
	protected void setPersistableEnv(Hashtable pEnv)
	{
		m_hashtablePersistableEnv = pEnv;
	} // setPersistableEnv method

	/**
	* A helper method for getting the Persistable Environment hashtable.
	*
	* @return Hashtable
	*/
	protected Hashtable getPersistableEnv()
	{
		return m_hashtablePersistableEnv;
	} // getPersistableEnv method

	/**
	 * This builds "id:position" pairs for dependent IDs whose driver type is "MDM". Nulls and
	 * duplicates are dropped, and positions count in first-occurrence order. For example, IDs A,
	 * B, A with both A and B of type MDM give "A:0,B:1". The result is an empty string when there
	 * are none.
	 */
	protected String getMDMIDs(CalcStep calc)
	{
		StringBuffer mDMIDs = new StringBuffer ();
		
		List ids = calc.getDependentIDs();
		if (ids != null)
		{
			List mDMDependentIDs = new ArrayList();
				
			Iterator itr = ids.iterator();		
			
			while (itr.hasNext())
			{
				String id = (String) itr.next();
				
				if (id != null)
				{
					if ("MDM".equals(MMUtilities._getDriverType(id)) && !mDMDependentIDs.contains(id))
					{
						mDMDependentIDs.add(id);
					}
				}
			}		
			
			for (int mDMIDCount = 0; mDMIDCount < mDMDependentIDs.size(); mDMIDCount++)
			{
				if (mDMIDCount != 0)
					mDMIDs.append(",");

				mDMIDs.append((String) mDMDependentIDs.get(mDMIDCount));
				mDMIDs.append(":");
				mDMIDs.append(mDMIDCount);
			}
		}
		
		return mDMIDs.toString();		
	}
	
	protected PersistenceListenerHandler getPersistenceListenerHandler()
	{
		return m_persistenceListenerHandler;
	}
	
	/**
	 * The listener here is the step evaluator, not the listeners registered through
	 * addPersistenceListener. The method returns -1 when there is no such listener.
	 */
	protected int fireEvent(int whichEvent)
	{
		int fireStatus = -1;

		PersistenceListener persistenceListener = getPersistenceListener();
		if (persistenceListener != null)
		{
			switch (whichEvent)
			{
				// Save events
				case EVENT_CALC_SAVING:
					{	
						fireStatus = persistenceListener.saving(new PersistenceListenerEvent(getCalcStep()));
						break;
					}
				case EVENT_CALC_SAVED:
					{
						fireStatus = persistenceListener.saved(new PersistenceListenerEvent(getCalcStep()));
						break;
					}
				// Load events
				case EVENT_CALC_LOADING:
					{
						fireStatus = persistenceListener.loading(new PersistenceListenerEvent(getCalcStep()));
						break;
					}
				case EVENT_CALC_LOADED:
					{
						fireStatus = persistenceListener.loaded(new PersistenceListenerEvent(getCalcStep()));
						break;
					}
			} // switch
		} // persistenceListener

		return fireStatus;	
	}

	/**
	 * Evaluator lookup failures are swallowed, so the result is simply null.
	 */
	protected PersistenceListener getPersistenceListener()
	{
		PersistenceListener persistenceListener = null;
		
		try
		{
			CalcStep calcStep = getCalcStep();
			if (calcStep != null)
			{
				Object evaluator = DataUtils.getStepEvaluator(calcStep);
				if (evaluator instanceof PersistenceListener)
					persistenceListener = (PersistenceListener) evaluator;
			}
		}	catch (StepEvaluatorException stepEvaluatorException)
		{ }

		return persistenceListener;
	}

	protected ErrorHandler getErrorHandler()
	{
		ErrorHandler errorHandler = null;

		// The errorhandler (if avail) is on the MetadataManagerServices object.
		if (getMetadataManagerServices() != null)
			errorHandler = getMetadataManagerServices().getErrorHandler();
			
		return errorHandler;
	}
	
	/**
	 * When the measure lookup throws or returns null, this builds a placeholder carrying the
	 * driver type and ID extracted from the unique ID. As a result, null comes back only for a
	 * null service or ID.
	 */
	public static MDObject getMDObject(MetadataManagerServices mmService, String uniqueID) throws MetadataManagerException
	{
		if (mmService == null)
			return null;
		if (uniqueID == null)
			return null;
		
		MDObject mdObject = null;
		try
		{
			mdObject = mmService.getMeasureByUniqueID(uniqueID);
		}	catch (Exception eException)
		{
			mdObject = null;
		}
		
		if (mdObject == null)
		{
			mdObject = new MDMeasureCalc();
			mdObject.setDriverType(MMUtilities._getDriverType(uniqueID));
			mdObject.setUniqueID(MMUtilities._getDriverType(uniqueID), MMUtilities._extractID(uniqueID));
		}
		
		return mdObject;
	}

	private ObjectNode getObjectNode(String strXML) throws Exception
	{
		return new XMLObjectReader(strXML).readObjectNode();	
	}

	private void updateDependentObjects(CalcStep calcStep) 
	throws MetadataManagerException, InvalidMeasureException
	{
		// Without MetadataManagerServices and a measure dimension the dependents
		//	are not resolved while migrating.
		if ((getMetadataManagerServices() == null) || (getMetadataManagerServices().getMeasureDimension((String) null) == null))
		{
			if (areWeMigrating())
				return;	
		}

		if (calcStep == null)
			return;
		
		// Get the dependent MDMeasure object references.  
		Vector ids = calcStep.getDependentIDs(this.getMetadataManagerServices().getMeasureDimension((String) null).getUniqueID());
		Vector members = DataUtils.getCustomDimMembers(calcStep.getMemberDependencies(), this.getMetadataManagerServices());		
		// Nothing is recorded when the step depends on neither measures nor custom members.
		if (((ids == null) || (ids.size() == 0)) && ((members == null) || (members.size() == 0)))
			return;		
			
		Vector mdObjects = getMDObjects(this.getMetadataManagerServices(), ids);
		// After the loop this equals the number of measure slots, or 0 if there were none, so
		// members are indexed after the measures. For example, 3 measure IDs and 2 members use
		// indices 0 to 2 and 3 to 4.
		int objectCount = 0;
		if ((mdObjects != null) && (mdObjects.isEmpty() == false))
		{
			for (objectCount = 0; objectCount < mdObjects.size(); objectCount++)
			{
				MDObject mdObject = (MDObject) mdObjects.get(objectCount);
				if (mdObject != null)
				{
					this.setDependent(mdObject, objectCount);
					// Placeholder dependents are MDMeasureCalc instances, so the MDMeasure cast
					// also covers unresolved IDs.
					DataUtils.updateDataType(this, ((MDMeasure)mdObject).getDataType());
				}		
			}
		}
		
		// Get the dependent member objects.
		if (members != null)
		{
			for (int memberCount = 0; memberCount < members.size(); memberCount++)
				this.setDependent((MDObject) members.elementAt(memberCount), memberCount+objectCount);			
		}
	}
	
	/**
	 * This merges a dependent's data type into this measure's type. If the current class is
	 * unknown and the type is not "Indeterminate", the new type is adopted. Any other class
	 * mismatch gives "Indeterminate". Numeric
	 * types only widen along Short, Integer, Long, Float, Double: "Integer" plus "Float" gives
	 * "Float", while "Double" plus "Short" stays "Double". A mismatched non-numeric type gives
	 * "Indeterminate". The method returns 1 when the type is left unchanged.
	 */
	private int updateDataType(String dt)
	{
		if(dt != null)
		{
			String dataType = this.getDataType();
		
			int oldClass = this.getClass(dataType);
			int newClass = this.getClass(dt);
			
			if(oldClass != newClass)
			{
				if((oldClass == MDMeasureCalc.CLASS_UNKNOWN) && 
				   (newClass != MDMeasureCalc.CLASS_UNKNOWN) &&
				   !"Indeterminate".equals(dataType))
					return this.setDataType(dt);
				return this.setDataType("Indeterminate");
			}
			
			if(newClass == MDMeasureCalc.CLASS_NUMERIC)
			{
			   if(dataType.equals("Short"))
			   {
				   if(dt.equals("Integer"))
				      return this.setDataType("Integer");
				   if(dt.equals("Long"))
				      return this.setDataType("Long");
				   if(dt.equals("Float"))
				      return this.setDataType("Float");
				   if(dt.equals("Double"))
				      return this.setDataType("Double");	
			   }
			
			   if(dataType.equals("Integer"))
			   {
				   if(dt.equals("Long"))
				      return this.setDataType("Long");
				   if(dt.equals("Float"))
				      return this.setDataType("Float");
				   if(dt.equals("Double"))
				      return this.setDataType("Double");	
			   }
			
			   if(dataType.equals("Long"))
			   {
				   if(dt.equals("Float"))
				         return this.setDataType("Float");
				   if(dt.equals("Double"))
				      return this.setDataType("Double");	
			   }
			   if(dataType.equals("Float"))
			   {
				   if(dt.equals("Double"))
				      return this.setDataType("Double"); 
			   }
			}
			else if(newClass == MDMeasureCalc.CLASS_NON_NUMERIC)
			{
			   if(dataType.equals("Boolean"))
			   {
				   if(!dt.equals("Boolean"))
				      return this.setDataType("Indeterminate");	
			   }	
			   if(dataType.equals("String"))
			   {
				   if(!dt.equals("String"))
				      return this.setDataType("Indeterminate");	
			   }	
			   if(dataType.equals("Date"))
			   {
				   if(!dt.equals("Date"))
				      return this.setDataType("Indeterminate");	
			   }	
			}					
		}								
		return 1;		
	}

	/**
	 * The class of a data type name: numeric (Short, Integer, Long, Float, Double), non-numeric
	 * (Boolean, String, Date) or unknown.
	 */
	private int getClass(String typeName)
	{
		if (typeName == null)
			return CLASS_UNKNOWN;
		if (typeName.equals("Short") || typeName.equals("Integer") || typeName.equals("Long") ||
			typeName.equals("Float") || typeName.equals("Double"))
			return CLASS_NUMERIC;
		if (typeName.equals("Boolean") || typeName.equals("String") || typeName.equals("Date"))
			return CLASS_NON_NUMERIC;
		return CLASS_UNKNOWN;
	}
	
	/**
	 * Recursive function to get all the dependents of this object
	 * taking into account even indirect dependents.
	 * 
	 * @param mmCalcObj Object to get dependent objects from.
	 * @param mdObjects Vector to put dependent objects into.
	 * @return Vector of dependent objects
	 * @exception MetadataManagerException
	 */
	private Vector _getAllDependents(MDMeasureCalc mmCalcObj, Vector mdObjects) 
	throws MetadataManagerException
	{
		// This is a depth-first walk. Each object is added once, and every MDMeasureCalc dependent
		// is descended into. The result is null when no dependents exist at all.
		if (mmCalcObj == null)
			return mdObjects;
			
		MDObject[] mdObjs = mmCalcObj.getDependents();
		if (mdObjs != null)
		{
			for (int i=0; i<mdObjs.length; i++)
			{
				if (mdObjects == null)
					mdObjects = new Vector();
				if (!mdObjects.contains(mdObjs[i]))
					mdObjects.add(mdObjs[i]);
				if (mdObjs[i] instanceof MDMeasureCalc)
					mdObjects = _getAllDependents((MDMeasureCalc)mdObjs[i], mdObjects);
			}
		}
		
		return mdObjects;
	}
}
