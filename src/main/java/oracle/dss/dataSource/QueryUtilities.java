package oracle.dss.dataSource;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.DefaultSelectionHandler;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;

/**
 * Utility functionality used by the QueryServer.
 */
public class QueryUtilities
{
	protected transient QueryServer			m_query						= null;
	protected transient DefaultSelectionHandler m_defSelHandler			= null;
	
	/**
	 * create a QueryUtilities instance. 
	 * @param query the QueryServer instance we are servicing
	 */
	public QueryUtilities(QueryServer query)
	{
		m_query = query;
	}
	
	/**
     * Utility routine to get the DML equivalent of a given value.  This is valid for strings, dates, and numeric values.
     * Strings are wrapped in doubled single quotes (e.g. ''Aaodjd'').
     * @param valObj Object to convert into String.
     * @return String version of the object passed-in, or null, if the object is null.
     */
    public static String getDMLExpressionString(Object valObj)
    {
      if( valObj == null )
        return null;
      String retVal = null;
      String strVal = null;
      if( valObj instanceof java.lang.String )
      {
        // Each side gets two single-quote characters, so abc becomes ''abc''. Quotes inside the
        // value are left as they are.
        strVal = "''" + valObj + "''";
      }
      else  if( valObj instanceof java.util.Date )
      {
        java.util.Calendar cal = new java.util.GregorianCalendar();
        cal.setTime((java.util.Date)valObj);
        // Fields are not zero-padded: day 45 of 2020 at 13:05:09 gives to_date(''45 2020 13:5:9''
        // ''DDD YYYY HH24:MI:SS''). The calendar uses the default time zone.
        strVal = "to_date(''" + cal.get(java.util.Calendar.DAY_OF_YEAR) + " " +    // DDD
          cal.get(java.util.Calendar.YEAR) + " " +           //  YYYY
          cal.get(java.util.Calendar.HOUR_OF_DAY) + ":" +    // hh
          cal.get(java.util.Calendar.MINUTE) + ":" +         // mm
          cal.get(java.util.Calendar.SECOND) + "'' "+        // ss
          "''DDD YYYY HH24:MI:SS'')";
      }
      else  if( valObj instanceof java.lang.Number )
      {
        // Locale.US keeps the decimal separator a period whatever the default locale, and at most
        // three fraction digits are kept: 1234.5678 gives 1234.568. Turning
        // grouping off avoids 1,234.568.
        java.text.NumberFormat numberFormat = DecimalFormat.getInstance(java.util.Locale.US);
        numberFormat.setGroupingUsed(false);
        strVal = numberFormat.format(valObj);
      }
      else
      {
        strVal = valObj.toString();
      }
      // Only a toString that returns null leaves the result null here.
      if( strVal != null )
      {
          retVal = strVal;
      }
      return retVal;
    }

    /**
     * Return the value in a string suitable for database dml processing
     * functions. Strings are returned as is.
     * @return String version of the object passed-in, or null, if the object is null.
     */
    public static String getDMLValueforWriteback(Object valObj)
    {
      if( valObj == null )
        return null;
      String strVal = null;
      // Unlike getDMLExpressionString, strings are returned unquoted, through toString.
      if( valObj instanceof java.util.Date )
      {
        java.util.Calendar cal = new java.util.GregorianCalendar();
        cal.setTime((java.util.Date)valObj);
        strVal = "to_date(''" + cal.get(java.util.Calendar.DAY_OF_YEAR) + " " +    // DDD
          cal.get(java.util.Calendar.YEAR) + " " +           //  YYYY
          cal.get(java.util.Calendar.HOUR_OF_DAY) + ":" +    // hh
          cal.get(java.util.Calendar.MINUTE) + ":" +         // mm
          cal.get(java.util.Calendar.SECOND) + "'' "+        // ss
          "''DDD YYYY HH24:MI:SS'')";
      }
      else  if( valObj instanceof java.lang.Number )
      {
        // Locale.US keeps the decimal separator a period whatever the default locale. As with any
        // default NumberFormat, at most three fraction digits are kept.
        java.text.NumberFormat numberFormat  = DecimalFormat.getInstance(java.util.Locale.US);
        numberFormat.setGroupingUsed(false);
        strVal = numberFormat.format(valObj);
      }
      else
      {
        strVal = valObj.toString();
      }
      return strVal;
    }
    
	/**
	 * Set the dirty bits of an axis based on what got modified in the selection.
	 * @param tree the dimtree to operate on
	 * @param map the bitset for the node
	 * @param node the node in the tree that got modified. This can be a Vector if
	 * the modification was done over a multi-dim selection. If a String, it is
	 * either a leaf node or interior node.
	 * @param haveHierInfo true if drilling information was provided by the caller (rather than
	 * generating the information, which is very expensive (e.g. due to interlave))
	 */
	protected boolean setDirtyEdgeBit(DimTree tree, BitSet map, Object node,
		boolean haveHierInfo)
	{
		if (haveHierInfo == true)  // is HierInfo was collected then all is dirty
		{
			// BitSet.size() is the allocated capacity, not the highest set bit plus one, so every
			// bit of that capacity is set. A BitSet from the no-argument constructor has size 64
			// and gets bits 0 to 63. When this branch is skipped, a null tree sets nothing and
			// returns false.
			for (int i = 0; (i < map.size()); i++)
				map.set(i);
			
			return true;
		}
		else
		  if (tree != null)
		{
			int edge	  = -1;
			
			// node must be a Vector, a tuple over several dimensions, or a String; any other type
			// fails the String cast.
			if (node instanceof java.util.Vector) 
			{
				edge = tree.getEdgeForTuple(QueryUtil.convertVectorToList((java.util.Vector)node));
			}
			else // else it is a String of some type
			{
				edge = tree.getEdge(new Node((String)node));
			}
			
			// -1 means the node lies on no edge, and no bit is set. Edges 0 and 1 still get their
			// bit but make the method return false; only edge 2 and above return true.
			if (edge > -1)
				map.set(edge);

			 // true if it is not an on addition selection
			return (edge >= 2);
		}
		else
		  return false;

		} // setDirtyEdgeBit

	/**
	 * Get the dependent dimension information matching that in the DimTree.
	 * @param dimTree DimTree that contains dims and timetags info.
	 * @return List[][] containing dependent dimension information.
	 */
	protected List[][] getDependentDimensionLayout(String[][] dimTree)
	{
		if (dimTree == null)
			return null;
		
		// The result has the same shape as dimTree. Null rows stay null, and a dimension without a
		// selection gets a null list.
		List[][] ddLayout = new List[dimTree.length][];

		for (int i = 0; (i < dimTree.length); i++)
			if (dimTree[i] != null)
			{
				ddLayout[i] = new List[dimTree[i].length];
				
				for (int j = 0; (j < dimTree[i].length); j++)
					ddLayout[i][j] = getDependentDimensions(dimTree[i][j]);
			}
				
		return ddLayout;
		
		} // getDependentDimensionLayout
	
	/**
	 * Get the asymmetric structural information.
	 * @param dimTree DimTree that contains dims and timetags info.
	 * @return boolean[][] containing the asymmetric flag of each dimension.
	 */
	protected boolean[][] getAsymLayout(String[][] dimTree)
	{
		if (dimTree == null)
			return null;
		
		// Same shape as dimTree. Null rows stay null, and a dimension without a selection counts
		// as not asymmetric.
		boolean[][] asym = new boolean[dimTree.length][];

		for (int i = 0; (i < dimTree.length); i++)
			if (dimTree[i] != null)
			{
				asym[i] = new boolean[dimTree[i].length];
				
				for (int j = 0; (j < dimTree[i].length); j++)
					asym[i][j] = isAsymmetric(dimTree[i][j]);
			}
				
		return asym;
		
		} // getAsymLayout
	
	/**
	 * Get the dependent dimensions associated with this dimension.
	 * @param dimension Dimension
	 * @return List dependent dimension information.
	 */
	protected List getDependentDimensions(String dimension)
	{
		Selection selection = m_query.findSelection(dimension);
		
		if (selection == null)
			return null;
			
		return QueryUtil.convertVectorToList(selection.getDependentDimensions());
		
		} // getDependentDimensions
	
	/**
	 * Get if this dimension has an asymmetric selection.
	 * @param dim Dimension
	 */
	protected boolean isAsymmetric(String dim)
	{
		Selection selection = m_query.findSelection(dim);
		
		return ((selection != null) && selection.isAsymmetric());
		
		} // isAsymmetric
	
	/**
	 * Convert an array of Strings (we call them measures) to corresponding MDMeasure 
	 * that we are using in the new MM objects.
	 *	@param measures Array of string type
	 * @return MDMeasure[] 
	 * @throws InvalidMeasureException Unknown measure in String[]
	 */
	MDMeasure[] convertToDSSMeasures(String[] measures) throws InvalidMeasureException
	{
		if (measures == null)
			return null;
			
		Vector vec = new Vector();
		
		// Null entries are dropped, so the result can be shorter than the input and its indexes
		// need not match it. An empty or all-null array gives an empty result.
		for (int i = 0; (i < measures.length); i++)
			if (measures[i] != null)
				vec.addElement(measures[i]);
							
		MDMeasure[] retVal;
		
		retVal = new MDMeasure[vec.size()];
        int i = 0;  // moved outside try block so it can be reported in exception
        try {
		
        for (i = 0; (i < retVal.length); i++)
        {
        	retVal[i] = (MDMeasure)m_query.getMDObject("Unique ID", 
        										      (String)vec.elementAt(i), "Measure");
        }

        } catch (MetadataManagerException e) {
            // i indexes the filtered list, so the measure named is the one whose lookup failed.
            String qmExcept = m_query.getQueryManager().getResourceString("Invalid measure specified");
            Object [] qmArgs = {(String)vec.elementAt(i)};
            String fullMsg = MessageFormat.format(qmExcept, qmArgs);
            throw new InvalidMeasureException(fullMsg,(String)vec.elementAt(i),e);
        }
		return retVal;
		
		} // convertToDSSMeasures
	
	/**
	 * Convert the Vector of MDDimensions to corresponding tree node array.
	 * 
	 * @param dims Vector
	 * @return Node[]
	 */
	Node[] convertFromDSSDimensions(Vector dims)
	{
		// Every element must be an MDDimension; the nodes keep the vector's order.
		Node[] retVal = new Node[dims.size()];
		
		for (int i = 0; (i < retVal.length); i++)
		{
			String uniqueID = ((MDDimension)dims.elementAt(i)).getUniqueID();
			
			retVal[i] = new Node(uniqueID);
		}
		
		return retVal;
		
		} // convertFromDSSDimensions
	
	/**
	 * A tree of default dimensions.
	 * @param  measures Array of MDMeasure
	 * @param  createTree boolean Used to generate trees in offline query
	 * @return DimTree
	 * @throws MetadataManagerException 
	 * @throws QueryException
	 */
	DimTree buildDefaultDimTree(String[] measures, boolean createTree)
		throws MetadataManagerException, QueryException
		
	{
		MetadataManagerImpl metaMgr = m_query.getMetadataManagerImpl();
		
		MDDimension[] dims  = null;
		
		// Any failure while resolving the measures, not only MetadataManagerException, is reported
		// as an InvalidMeasureException naming the whole measure list.
		try
		{
			// dimensionalityOfMeasures() accepts array of DSS measures, not Strings!
			dims = metaMgr.dimensionalityOfMeasures(convertToDSSMeasures(measures), "Union");
		}
		catch (Exception exc)
		{
			String qmExcept = m_query.getQueryManager().getResourceString("Invalid measure specified");
			Object [] qmArgs = { QueryUtil.strList(measures) };
			String fullMsg = MessageFormat.format(qmExcept, qmArgs);
			throw new InvalidMeasureException( fullMsg, measures, exc );		
		}
			
		// Combine measure dimension and all the valid dims returned
		
		Vector vec = Utility.copyArrayToVector(dims);

		// The measure dimension is appended after the measures' dimensionality, making it the last
		// node passed to DimTree.
		vec.addElement(m_query.getMeasureDim());
					
		return new DimTree(m_query.getMeasureDim().getUniqueID(), 
			convertFromDSSDimensions(vec), m_query.getPropertySupport().getDefaultColumnCount(), m_query.getPropertySupport().getDefaultRowCount(), createTree);
			
		} // buildDefaultDimTree
	
	/**
	 * Get a fall back selection for dimension dim.
	 * @param dim the dimension not to be selected in tt case
	 * @param hier the default hierarchy
	 * @param tree the full dimension tree (used to get measures available)
	 * @return Step representation for the position of this member.
	 */
	Step getFallbackSelection(String dim, MDHierarchy hier, DimTree tree)
		throws InvalidStepArgException,
	 	InvalidMetadataException
	{
		// For the measure dimension the step holds at most one measure. With a tree, it is the
		// first measure of getMMMeasures whose every dimension is a node of the tree; without a
		// tree, it is the first measure found. If none qualifies, the step is returned with no
		// member.
		if (isMeasure(m_query, dim))
		{
			MemberStep mstep = new MemberStep(dim);
			mstep.setInitial(true);
			
			if (tree != null)
			{
				MDMeasure[] measures = m_query.getMMMeasures();
				
				MDDimension[] measureDims = null;
					
				for (int i = 0; (i < measures.length); i++)
				{
					try
					{
						measureDims = m_query.getMetadataManagerImpl().dimensionalityOfMeasures(new MDMeasure[] { measures[i] }, "Union");
					}
					catch (MetadataManagerException mme)
					{
						throw new InvalidMeasureException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid measure specified"),
							new String[] { measures[i].getUniqueID() }), measures[i].getUniqueID(), mme);
					}
						
					// A measure with null dimensionality is skipped.
					if (measureDims != null)
					{
						boolean allAvailable = true;
						
						// A measure whose dimensionality is empty passes this test and is chosen.
						for (int j=0; (j < measureDims.length); j++)
						{							
							String uniqueID = measureDims[j].getUniqueID();
							
							if (tree.getNode(uniqueID) == null)
							{
								allAvailable = false;
								break;
							}
						}
						
						// found measure
						if (allAvailable == true)
						{
							mstep.addMember(measures[i].getUniqueID());
							return mstep;
						}
					}
						
				} // for
			}
			else
			{
				// find first measure. if none exists leave the member selection
				// empty.
				String firstMeasure = QueryUtil.getFirstMeasure(m_query.getMMMeasures());
								
				if (firstMeasure != null)
					mstep.addMember(firstMeasure);
			}
			
			return mstep;			
		}
		else
		{
			// get default column step
			FirstLastStep lstep = new FirstLastStep(dim);
			// This first/last step is returned only when hier is null; any hierarchy yields an
			// AllStep or a FamilyStep instead.
			lstep.setFirstLastType(0);
			lstep.setNumValues(new Integer(1));

			AllStep astep   	= null;
			
			// create a first-level step for the hierarchy, or a detail step if it has no levels
			if (hier != null)
			{
				MDLevel[] levels = null;
				
				try
				{
					levels = hier.getLevels();
				}
				catch (MetadataManagerException e)
				{
					throw new InvalidHierarchyException(e.getMessage(), hier.getUniqueID(), dim, null, e);
				}
				
				// A null or empty level array gives the family step below.
				if (levels != null && levels.length > 0)
				{
					astep = new AllStep(dim);
					astep.setHierarchy(hier.getUniqueID());
					Vector vLevels = new Vector();
					vLevels.addElement(levels[0].getUniqueID());
					// just activate first level found, if there are more
					astep.setLevels(vLevels);
					return astep;
				}
				else
				{
					// build leaf/detail default step
					return new FamilyStep(dim, hier.getUniqueID(), 6, null, false);					
				}
			}
			
			return lstep;
		}
				
		} // getFallbackSelection
	
	/**
	 * Lazily created default selection handler.
	 * @return DefaultSelectionHandler
	 */
	protected DefaultSelectionHandler getDefaultSelectionHandler()
	{
		// Built from m_query on first use and reused afterwards. The field is transient, so it
		// starts null again after deserialization.
		if (m_defSelHandler == null)
			m_defSelHandler = new DefaultSelectionHandler(m_query);
			
		return m_defSelHandler;
		
		} // getDefaultSelectionHandler

	/**
	 * Build a default first-level selection for a dimension.
	 * @param dimSel the selection to process
	 * @param tree DimTree to add the selection to
	 * @return boolean true if the selection is over the measure dimension
	 */
	protected boolean assignDefault(Selection dimSel, DimTree tree)
		throws InvalidStepArgException,
	 	MetadataManagerException, QueryException
	{
		MetadataManagerImpl metaMgr = m_query.getMetadataManagerImpl();
		
		MDDimension dim = null;
		
		// Without a metadata manager the selection is left unchanged and false is returned.
		if (metaMgr != null)
		{
			dim = (MDDimension)m_query.getMDObject("Unique ID",
												  dimSel.getDimension(), "Dimension");
												  
			boolean isMeasure = isMeasure(m_query, dimSel.getDimension());
												  
			// can occur if Measures got added, and data closed
			if (dim != null)
			{
				MDHierarchy defHier = dim.getDefaultHierarchy();
									
				String hier = null;
								
				if (defHier != null)
					hier = defHier.getUniqueID();

				
				// build the default step
				Step defaultStep = null;
				
				// The measure dimension takes its step from getFallbackSelection; other dimensions
				// take theirs from the default selection handler.
				if (isMeasure)
					defaultStep = getFallbackSelection(dimSel.getDimension(), defHier, tree);
				else
					defaultStep = getDefaultSelectionHandler().getDefaultStep(dimSel.getDimension(), hier, 
						false, null, 1).getStep();
					
				// add the built step to selection
				dimSel.setHierarchy(hier);
				dimSel.addStep(defaultStep);
									
				// Only non-measure first steps are marked as defaults and flag that defaults were
				// generated.
				if (isMeasure == false)
				{
					// assign the default
					dimSel.setFirstStepDefault(true);
							
					m_query.setDefaultsGenerated(true);
				}
				
				return isMeasure;
			}
			else
			{
				// A dimension unknown to the metadata manager raises InvalidDimensionException.
				throw new InvalidDimensionException( MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid dimension specified"), new String[] { dimSel.getDimension() }), dimSel.getDimension(), null );
			}
		}
			
		return false;
		
		} // assignDefault

	/**
	 * Drilling analysis.
	 * @param sel Selection
	 * @param activeTree DimTree
	 * @return boolean
	 */
	protected boolean hierDrillOnSel(Selection sel, DimTree activeTree)
		throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException
	{
		// With hierarchical drilling on the query, every selection answers true before any step
		// analysis.
		if (m_query.isHierarchicalDrilling())
			return true;
			
		// asymmetric drilling and there will be a solver call in the
		// dimtree. do not enter this test
		if (m_query.isAsymmetricDrilling() && (activeTree.getTotalNodes() > 1))
			return false;

		boolean retVal = true;
				
		Vector stepList = new Vector();
		
		stepList.addElement(StepAnalyzer.getSteps(sel, true, m_query));
		
		retVal = StepAnalyzer.isHierarchical((Vector)stepList.elementAt(0), m_query);

		// selections with adds or asymmetric drills are not hierarchically drilled
		return (retVal && (StepAnalyzer.anyAdds(sel) == false) && (sel.hasAsymmetricDrill() == false));
		
		} // hierDrillOnSel
	
	/**
	 * Determine if the dimension passed in is an instance of the measure
	 * dimension.
	 * @param selOrDim Object (Either a String (UniqueID of dimension), or an actual selection).
	 * @return boolean. True if this dimension is part of the measure dimensionality, false otherwise.
	 * @throws InvalidMetadataException
	 */
	static boolean isMeasure(QueryServer query, Object selOrDim)
		throws InvalidMetadataException
	{
		// A Selection is resolved to its dimension and checked again. Null or any other type gives
		// false.
		if (selOrDim instanceof Selection)
			return isMeasure(query, ((Selection)selOrDim).getDim());
		else
		if (selOrDim instanceof String)
			return ((String)selOrDim).equals(query.getMeasureDimension());

		return false;
		
		} // isMeasure
	
	/**
	 * Set the measures.
	 * @param action add/remove etc.... 
	 * @param measures measures to add
	 * @param currentMeasures current measure names 
	 * @return String[] the measures
	 */
	String[] mergeMeasures(int action, String[] measures, String[] currentMeasures)
	{
		// Action 0 replaces the list with measures, 1 appends and 3 removes; any other value
		// returns null.
		if (action == 0)
			return measures;

		Vector vec       = Utility.copyArrayToVector(currentMeasures);

		switch (action)
		{
			// Order is kept and only absent names are appended: current {A, B} with {B, C} gives
			// {A, B, C}.
			case 1:
				// append the measures not yet present
				for (int i=0 ; (i < measures.length); i++)
					if (vec.indexOf(measures[i]) == -1)
						vec.addElement(measures[i]);
	
				return (String[])Utility.copyVectorToArray(vec);

			// removeElement drops only the first occurrence, so a name listed twice in
			// currentMeasures keeps one copy.
			case 3:
				// drop the given measures
				for (int i=0 ; (i < measures.length); i++)
					vec.removeElement(measures[i]);
	
				return (String[])Utility.copyVectorToArray(vec);

			default:
				return null;
		}

		} // mergeMeasures
	
	/**
	 * Determine if there is a new dimensionality change triggered by the current measure set
	 * and the tuple add(s) in the selections provided.
	 * @param dimTree DimTree to check
	 * @param selections Selection objects
	 * @param measures Measures to process
     * @param target dimension added ahead of the measure dimensionality if it is in the tree
	 * @return boolean 
	 */
	@SuppressWarnings("unchecked")
	boolean changeDimensionality(DimTree dimTree, SelectionList selections, String[] measures, String target)
		throws CloneException, MetadataManagerException, InvalidMeasureException
	{
		MetadataManagerImpl metaMgr = m_query.getMetadataManagerImpl();

		boolean retVal = false;

		String[] measureDims = null;

		if ( dimTree != null )
		{

			// calculate dimensionality produced by the measures
			Vector measDimList = null;

			// With null measures, measureDims stays null and is compared as null.
			if ( measures != null )
				measDimList = Utility.copyArrayToVector(metaMgr.dimensionalityOfMeasures(convertToDSSMeasures(measures), "Union"));

			if (measDimList != null)
			{
				Enumeration dimEnum = measDimList.elements();

				int i = 0;

				// The target is prepended only when it is already in the tree. With target T in
				// the tree and measures dimensioned by A and B this gives {T, A, B}; otherwise it
				// gives {A, B}.
				if (isDimInTree(target, dimTree))
				{
					measureDims = new String[measDimList.size()+1];
					measureDims[0] = target;
					i = 1;
				}
				else
					measureDims = new String[measDimList.size()];

				while (dimEnum.hasMoreElements())
					measureDims[i++] = ((MDDimension)dimEnum.nextElement()).getUniqueID();
			}
			
			// compare the measure dimensionality with the flattened dimensions of the tree
			try
			{
				// True when the measure dimensionality differs from the tree's flattened dimension
				// list. Only then are nodes reconciled and selections dropped.
				retVal = !Utility.compareLists(measureDims, Utility.flattenArray(Node.getStringArray(dimTree.getDimTree())));
			}
			catch ( CloneNotSupportedException cnu )
			{
				throw new CloneException( cnu.getMessage(), cnu );
			}

			if (retVal) // changeTree
			{
				boolean[] asymFlags = null;
				List[]    dependentDimensions = null;

				if (measureDims != null)
				{
					asymFlags = new boolean[measureDims.length];
					dependentDimensions = new List[measureDims.length];

					for (int i=0; (i < asymFlags.length); i++)
					{
						asymFlags[i] = isAsymmetric(measureDims[i]);
						dependentDimensions[i] = getDependentDimensions(measureDims[i]);
					}
				}
				
				// get the list of nodes to delete
				
				List nodes = Node.getNodeList(measureDims, asymFlags, dependentDimensions);
				
				nodes = dimTree.reconcileNodes(nodes);

				// affected selections raw
				if (nodes != null)
				{
					Iterator dimIterator = nodes.iterator();
					List selectionList = null;
    	
					String currentNode = null;
    	
					while (dimIterator.hasNext())
					{
						// The tuple list is rebuilt from selections on each pass and iterated as a
						// separate list. Removing entries from selections inside the loop
						// therefore neither disturbs this iteration nor revisits tuples already
						// removed for an earlier node.
						selectionList = _getTupleSelections(selections);
						currentNode = ((Node)dimIterator.next()).getName();

						// For each reconciled node, the dimension's own selection is removed
						// first, then every tuple selection that has this dimension among its
						// coordinates.
						Selection sel = selections.find(currentNode);

						if (sel != null)
							selections.remove(sel);

						if (selectionList != null)
						{
							Selection tupleSel = null;
							for (Iterator it = selectionList.iterator() ; it.hasNext() ; )
							{
								tupleSel = (Selection)it.next();

								// get the coordinate list
								Vector dims = tupleSel.getDimensions();

								// search for current dimension
								if (dims != null)
								{
									for (int i=0; (i < dims.size()); i++)
										if (currentNode.equals((String)dims.elementAt(i)))
										{
											// Once the tuple selection is removed, its remaining
											// coordinates need no check.
											selections.remove(tupleSel);
											break;
										}
								}
							}
						}
					}
				}
				
			}
		}

		return retVal;
		
		} // changeDimensionality
	
	/**
	 * Method gets MetadataMap based on dimension name and dimension type.
	 * 
	 * @param dim Dimension to process
	 * @param dimType int Dimension type
	 * @param defaultMap MetadataMap default map
	 * @return MetadataMap
	 * @throws MetadataManagerException
	 */
    protected MetadataMap getMetadataMap(String dim, int dimType, MetadataMap defaultMap)
          throws MetadataManagerException
    {
		// Lookup order is the explicit map, then the dimension name, then the dimension type, then
		// the system default; the first non-null map wins.
		MetadataMap map = null;
		
		// if the map is specified in the prop init, i.e. setProps call, then use it
		if (defaultMap != null)
			map = defaultMap;
		else
		{
			// map on dimName
			map = m_query.getMapSupport().getMetadataMap(dim, m_query.isTimeDimension(dim));
	
			if (map == null)
				// map on dimType
				map = m_query.getMapSupport().getMetadataMap(dimType);
	
			if (map == null)
				// map on system default (dimName=null, dimType=unknown)
				map = m_query.getMapSupport().getMetadataMap(null, m_query.isTimeDimension(dim));
		}

		return map;
		
    } // getMetadataMap

		/**
		 * Filter raw MD tuple selection descriptions for aiding in determination of 
		 * the selection assignment for appropriate dimensions.
		 * @param selections
		 * @return list of tupple selections
		 */
		protected List _getTupleSelections(List selections)
		{
			// Always returns a list, empty for null input.
			List retVal = new ArrayList();

			if (selections != null)
			{
				Selection sel = null;

				for (Iterator it = selections.iterator(); it.hasNext(); )
					if ( ( sel = (Selection)it.next()).isTupleSelection() )
						retVal.add(sel);
			}

			return retVal;

		} // _getTupleSelections

	/**
	 * Get the optional CalcStep object, if any, that is the native calculation formula
     *              for this measure.
	 * @param measure MDMeasure object
	 * @return CalcStep of the calcuation
	 * @throws MetadataManagerException 
	 */
	protected CalcStep getCalcStep(MDObject measure)
		throws MetadataManagerException
	{
		CalcStep retVal = null;

        // do a null-check here so that this method can be used more generally
        if ( measure instanceof MDPersistable )
        {
            // A measure whose persistable is not a CalcStep gives null.
            Persistable per = ((MDPersistable)measure).getPersistable();

            // only the calcstep is supported
            if ( per instanceof CalcStep )
                retVal = (CalcStep)per;
		}
		
		return retVal;
		
	} // getCalcStep
	
	/**
	 * Walks the persistable structures and determines the affect on member levels of
	 * the slicer, selections, measure selections to determine what selections are necessary to
	 * support this view scenario.
	 * @param selections
	 * @return member levels found
	 * @throws SelectionException
	 */
    protected Vector walkPersistableStructuresMemberLevels(Selection selections)
        throws SelectionException
    {
        Vector retVal = null;

        String dim = selections.getDimension();
        String hier = selections.getHierarchy();

        retVal = selections.areMemberLevelPropertiesSet(m_query, dim, hier, retVal);

        return retVal;
    }

    protected Vector walkPersistableStructuresMemberLevels(Step step)
        throws SelectionException
    {
        Vector retVal =null;
        
        String dim = step.getDimension();
        String hier = step.getHierarchy();

        retVal = step.areMemberLevelPropertiesSet(m_query, dim, hier, retVal);

        return retVal;
    }

    protected Vector walkPersistableStructuresMemberLevels()
        throws MetadataManagerException, SelectionException,
        InvalidMetadataException
    {
        Vector retVal = null;
        
		// The visited list is shared by the measure walk and the selection walk below, so each
		// calculated measure adds its levels at most once per call.
		String[] measures = m_query.getMeasures();

   		// used to keep track of already travelled calcsteps
   		Vector calcStepTravel = new Vector();

        // walk the calculated measures looking for FULL member level properties
        if ( measures != null )
        {
            // Calculated measures are walked only while the metadata manager is available. Without
            // it, only the selections' own member level properties are gathered.
            if ( ! m_query._getQueryManagerServer().isMetadataManagerNotAvailable() )
            {
                for ( int i=0; ( i < measures.length ); i++ )
                {
                   retVal = _trackCalc(measures[i], retVal, calcStepTravel);
                }
            }
        }

        java.util.Iterator it = m_query.m_selections.iterator();
        Selection sel         = null;
  	    Vector dependents	  = null;

  	    while (it.hasNext())
				if ((sel = (Selection)it.next()) != null)
				{
					// retVal starts null and is passed through every call, each of which may
					// extend or replace it.
					retVal = sel.areMemberLevelPropertiesSet(m_query, sel.getDimension(), sel.getHierarchy(), retVal);

                    // walk the calculated measures looking for FULL member level properties
                    if ( ! m_query._getQueryManagerServer().isMetadataManagerNotAvailable() )
                    {
                         dependents = sel.getDependentIDs(m_query.getMeasureDimension());

                         if ( dependents != null )
                         {
                            for (int i=0, dependentsSize = dependents.size(); (i < dependentsSize); i++)
                            {
                                retVal = _trackCalc((String)dependents.elementAt(i), retVal, calcStepTravel);
                            }
                         }
                     }
				}

        return retVal;
    }

    /**
    * walks a list of CalcSteps and pulls out nested CalcSteps found in the datasource
    * @param measureMdid unique ID of the measure to walk
    * @param memLevels member levels found so far
    * @param calcStepTravel measures already visited
    * @return Vector containing members levels found
     */
	private Vector _trackCalc(String measureMdid, Vector memLevels, Vector calcStepTravel)
        throws SelectionException
    {
        CalcStep calcStep = null;

        try
        {
            // Callers assign the result back to their accumulator, so a failed lookup here makes
            // the levels gathered so far null.
            MDMeasure measure = (MDMeasure)m_query.getMDObject("Unique ID", measureMdid, "Measure");

            if ( measure != null )
                calcStep  = m_query.m_util.getCalcStep(measure);
        }
        catch (MetadataManagerException e)
        {
            // metadata lookup failed: give up on this measure
            return null;
        }

        // check that this measure is not the start of some kind of recursive loop

        if ( ( calcStep != null ) && ( calcStepTravel.indexOf(measureMdid) == -1) )
        {
            // record to make sure we don't travel here again
            calcStepTravel.addElement(measureMdid);

            // The measure is recorded as visited before its dependents are walked, so a cycle such
            // as A depending on B and B on A stops when A comes round again. Measures without a
            // CalcStep are never recorded.
            memLevels = calcStep.areMemberLevelPropertiesSet(m_query, calcStep.getDimension(),
                                          calcStep.getHierarchy(), memLevels);

            // get the dependentIDs
            Vector dependentIDs = calcStep.getDependentIDs();

            if ( dependentIDs != null )
            {
                for ( int i=0,size=dependentIDs.size(); ( i < size ); i++ )
                {
                    memLevels = _trackCalc((String)dependentIDs.elementAt(i), memLevels, calcStepTravel);
                }
            }
        }

        return memLevels;

    } // _trackCalc
	
	/**
	 * Check for valid and existing measures.
	 * @param measures String[]
	 * @throws QueryException MM invalid measure 
	 */
	void checkMeasures(String[] measures)
		throws QueryException, MetadataManagerException
	{
		String qmExcept = null;

		// null is invalid
		if (measures == null)
		{
			qmExcept = m_query.getQueryManager().getResourceString("Invalid measure specified");
			Object [] qmArgs = { QueryUtil.strList(measures) };
			String fullMsg = MessageFormat.format(qmExcept, qmArgs);
			throw new InvalidMeasureException(fullMsg,measures,null);
		}

		// An empty array passes. The first unknown measure throws; when the database has no
		// measures at all, the message says so instead of naming the list.
		for (int i=0; (i < measures.length); i++)
		{
			MDObject mdo = m_query.getMDObject("Unique ID", measures[i], "Measure");

			if (mdo == null)
			{
				MDMeasure[] measureArray = m_query.getMMMeasures();

				if ((measureArray == null) || (measureArray.length == 0))
				{
					qmExcept = m_query.getQueryManager().getResourceString("No measures found in database");
					throw new InvalidMeasureException(qmExcept,(String[])null,null);
				}
				else
				{
					qmExcept = m_query.getQueryManager().getResourceString("Invalid measure specified");
					Object [] qmArgs = { QueryUtil.strList(measures) };
					String fullMsg = MessageFormat.format(qmExcept, qmArgs);
					throw new InvalidMeasureException(fullMsg,measures,null);
				}
			}
		}
	} // checkMeasures
	
	/**
	 * Determine if dimension is in the currentTree.
	 * @param dim Dimension to process
	 * @param currentTree DimTree 
	 * @return boolean 
	 */
	boolean isDimInTree(String dim, DimTree currentTree)
	{
		boolean retVal = false;

		if (currentTree == null)
			return retVal;
			
		int node = currentTree.getNode(new Node(dim));
			
		// getNode returns -1 for a dimension not in the tree; a null tree also gives false.
		retVal = node > -1;

		return retVal;

		} // isDimInTree
	
}
