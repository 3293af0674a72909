package oracle.dss.thin.beans.queryBuilder;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;

/**
 * A utility class used to provide capabilities that may need to be done at different 
 * points in the processes of the QueryBuilder.  The primary tasks this class performs
 * are related to calculate measure selections, keeping the proper dimensions' hidden 
 * states consistent, and filling the selections with proper values so they do not default 
 * to empty selections.
 *
 */
public class QueryAccessUtils
{
  /**
   * Given a QueryAccessUtilities object this method will return the dimensions that are currently 
   * visible based on the DimEdge property.  Dimensions whose edge is 3 or higher are not
   * considered visible so they will not be returned
   * @param qau the QueryAccessUtilities object to get information from
   * @return a Vector of Strings representing the visible dimensions
   */
  public static Vector getVisibleDimensions(QueryAccessUtilities qau)
  {
    Vector dims = new Vector();
    if(qau != null && qau.getQueryAccess() != null)
    {
      Vector allDims = qau.getQueryAccess().getDimensions("dimName");
      if(allDims != null)
      {
        Enumeration e = allDims.elements();
        while(e.hasMoreElements())
        {
          String dim = (String)e.nextElement();
          // Edges 0 to 2 count as visible; any dimension on edge 3 or higher is skipped.
          if(qau.getDimEdge(dim) < 3)
          {
            dims.addElement(dim);
          }
        }
      }
    }
    return dims;
  }

  /**
   * For a given dimension, hierarchy, level, and property the method will return either
   * all or a sub-set of values for the level.  The values that will be returned are 
   * restricted by the count parameter.  If it is 0 or less all values will be used otherwise a
   * standard use of the FirstLastStep is used.
   * @param qau the QueryAccessUtilities used to gain access to metadata information
   * @param dim the unique identifier for the desired dimension
   * @param hier the unique identifier for the hierarchy to use
   * @param level the unique identifier for the level to get the values from
   * @param property the unique identifier for the property to use for display and naming
   * @param count the number of values to return
   * @param eh the ErrorHandler used to log all problems
   * @return a Vector of DimensionMembers that are at the desired level belonging to the
   * specified hierarchy and dimension in the specified order
   */
  public static Vector getValuesAtLevel(QueryAccessUtilities qau, String dim, String hier, String level, String property, int count, ErrorHandler eh)
  {
    Vector result = null;
	Selection sel = new Selection(dim);
	sel.setHierarchy(hier);

	Vector a = new Vector();
	a.addElement(level);
	try
	{
	  Step newStep = null;
	  // A count of 0 or less selects every member at the level instead of a limited number.
	  if(count > 0)
	  {
		// The count limits the result, e.g. a count of 5 asks for five members at the level.
		newStep = new FirstLastStep(dim, hier, a, 0, new Integer(count));
	  }
	  else
	  {
		newStep = new AllStep(dim, hier, a);
	  }
      sel.addStep(newStep);
	}
	catch(InvalidStepArgException isae)
	{
      // On a bad step argument the error is logged and the data is still queried, without that
      // step.
      eh.error(isae, QueryAccessUtils.class.getName(), "getValuesAtLevel");
	}
    DataAccess qda = qau.getQueryAccess().getDataAccess(sel);
	// The result stays null when no DataAccess is returned, which callers can tell apart from an
	// empty Vector.
	if(qda != null)
	{
      result = new Vector();
	  try
	  {
		// An empty path addresses the top of edge 0, so the members are read as one flat list of
		// siblings.
		int[] path = new int[0];
        int nmembers = qda.getMemberSiblingCount(0, path, 0);
        for (int m = 0; m < nmembers; m++)
        {
          // Value, display property, level and levelName come from the member metadata; the
          // hierarchy comes from the argument.
          DimensionMember member = new DimensionMember(DataUtils._makeString(qda.getMemberMetadata(0, path, 0, m, "value")),
                                                       DataUtils._makeString(qda.getMemberMetadata(0, path, 0, m, property)),
                                                       hier, 
                                                       DataUtils._makeString(qda.getMemberMetadata(0, path, 0, m, "level")),
                                                       DataUtils._makeString(qda.getMemberMetadata(0, path, 0, m,  "levelName")));	
	      result.addElement(member);
		}
      }
	  catch(Exception e)
	  {
		// A failure inside the loop keeps the members already added, and the DataAccess is still
		// released below.
		eh.error(e, QueryAccessUtils.class.getName(), "getValuesAtLevel");
	  }
	  // Released only after every member has been read into a DimensionMember.
	  qda.release();
	}

	return result;
  }

  /**
   * This method will iterate over all the dimensions found in the DBD and attempt to create a
   * Selection object for them.  This ensures that no problems are encountered when a dimension 
   * selection is empty.  
   *
   * @param queryAccessUtilities the QueryAccessUtilities object partially used to get measures
   * @param qcc the QueryCustomizerContext object used for the measures and in cases where an update
   * is to be done at the user level this is where that will occur
   * @param metadataManager the MetadataManager used to get some metadata information
   * @param eh the ErrorHandler used to log all problems
   */
  public static void fillSelections(QueryAccessUtilities queryAccessUtilities, QueryCustomizerContext qcc, MetadataManager metadataManager, ErrorHandler eh)
  {
    // The query access must be non-null; every dimension of the query is considered.
    fillSelections(queryAccessUtilities.getQueryAccess().getDimensions("dimName"), queryAccessUtilities, qcc, metadataManager, eh);
  }

  /**
   * This method will iterate over a specific set provided and create Selections for those that 
   * do not currently have selections (or that have no initial steps and whose first step is
   * missing, disabled or not of action 0).
   * This ensures that no problems are encountered when a dimension selection is empty.  
   *
   * @param dims the vector of dimensions to create selections for
   * @param queryAccessUtilities the QueryAccessUtilities object partially used to get measures
   * @param qcc the QueryCustomizerContext object used for the measures and in cases where an update
   * is to be done at the user level this is where that will occur
   * @param metadataManager the MetadataManager used to get some metadata information
   * @param eh the ErrorHandler used to log all problems
   */
  public static void fillSelections(Vector dims, QueryAccessUtilities queryAccessUtilities, QueryCustomizerContext qcc, MetadataManager metadataManager, ErrorHandler eh)
  {
    // Required hierarchies are resolved and applied first, so a dimension that a selected
    // calculated measure depends on is filled on the hierarchy that measure needs.
    Hashtable requiredHierarchies = updateRequiredHierarchies(getSelectedMeasures(queryAccessUtilities.getQueryAccess(), eh), queryAccessUtilities.getQueryAccess(), qcc, eh);
	for(int i = 0; i < dims.size(); i++)
	{
	  String dim = (String)dims.elementAt(i);
	  Selection dimSelection = queryAccessUtilities.getQueryAccess().getSelection(dim);

	  // A selection is refilled when it is missing, or when it has no initial steps and its first
	  // step is absent, disabled or has an action other than 0.
	  if(dimSelection == null || 
         (dimSelection.getInitialStepCount() <= 0 && 
		  (dimSelection.getStepCount() <= 0 || 
		   dimSelection.getStep(0).getAction() != 0 ||
		   !dimSelection.getStep(0).isEnabled())))
	  {
		if(dimSelection == null)
		{
          // A new selection is stored back only if members are found below.
          dimSelection = new Selection(dim);
		}
		try
		{
		  String hier = null;
		  boolean gotLevelValues = false;
          Vector levels = null;
		  MDHierarchy defHier = null;
		  // Hierarchy precedence: the selection's own hierarchy, then the one a calculated measure
		  // requires, then the dimension's default.
		  if(dimSelection.getHierarchy() != null)
		  {
			defHier = metadataManager.getHierarchyByUniqueID(dimSelection.getHierarchy());
		  }
		  else if(requiredHierarchies.get(dim) != null)
		  {
		    defHier = metadataManager.getHierarchyByUniqueID((String)requiredHierarchies.get(dim));
		  }
		  else
		  {
            // Any exception here, including one from a missing dimension, is logged by the catch
            // below and this dimension is skipped.
            defHier = metadataManager.getDimensionByUniqueID(dim).getDefaultHierarchy();
          }
		  boolean defaultLevel = false;
		  if(defHier != null)
		  {
		    hier = defHier.getUniqueID();
		    MDLevel[] defLevels = defHier.getLevels();
		    if(defLevels != null && defLevels.length > 0)
		    {
		      levels = new Vector();
		      // Only the first level of the hierarchy is used for the default members.
		      levels.add(defLevels[0].getUniqueID());
			  gotLevelValues = true;
		    }
		    else
		    {
		      // The hierarchy has no levels; if no members come back below, a level-less fallback
		      // is tried.
		      defaultLevel = true;
		    }
		  }
		  Step levelStep = queryAccessUtilities.getQueryAccess().getDefaultStep(dim, hier, false, levels, 1).getStep();
		  Selection newSel = new Selection(dim);
		  newSel.setHierarchy(hier);
		  newSel.addStep(levelStep);
	      // The members are evaluated now, so the stored step lists explicit members.
	      DataAccess qda = queryAccessUtilities.getQueryAccess().getDataAccess(newSel);
		  MemberStep ms = DataUtils.getDataAccessMembers(qda);
		  qda.release();
		  if(defaultLevel && (ms == null || ms.getMemberCount() == 0))
		  {
            // Level-less fallback: a single member of the hierarchy, taken regardless of level.
            Step stripLevelStep = new FirstLastStep(dim, hier, null, 0, new Integer(1));
		    newSel.removeAllSteps();
			newSel.addStep(stripLevelStep);
		    qda = queryAccessUtilities.getQueryAccess().getDataAccess(newSel);
		    ms = DataUtils.getDataAccessMembers(qda);
            qda.release();
		  }
          // If no members could be read, the selection is left unchanged and is not stored.
          if(ms != null)
          {
	        ms.setDimension(dim);
		    ms.setHierarchy(hier);
	        // Marked initial and inserted at index 0, so later calls see a filled selection and
	        // skip this dimension.
	        ms.setInitial(true);
		    dimSelection.setHierarchy(hier);
	        dimSelection.addStep(ms, 0);
	        queryAccessUtilities.getQueryAccess().setSelection(dimSelection);
			// The member level is recorded on the Query only when a real level was found, never
			// for the level-less fallback.
			if(gotLevelValues && qcc.getQueryContext() instanceof Query)
			{
	          ((Query)qcc.getQueryContext()).setMemberLevel(hier, ms);
            }
		  }
		}
		catch(Exception e)
		{
		  // Errors are handled per dimension; the remaining dimensions are still processed.
		  eh.error(e, QueryAccessUtils.class.getName(), "fillSelections");
		}
	  }
    }
  }

  /**
   * All the currently selecetd measures from the given QueryAccess object will be returned.
   * @param queryAccess the QueryAccess to use
   * @param eh the ErrorHandler to use for any logging
   * @return the String array of the unique identifiers for the selected measures
   */
  public static String[] getSelectedMeasures(QueryAccess queryAccess, ErrorHandler eh)
  { 
    // The measures are returned in the order the measure selection yields them.
    return getSelectedMembers(queryAccess, queryAccess.getSelection(queryAccess.getMeasureDimension("dimName")), eh); 
  }

  /**
   * All the currently selected members for the selection provided from the given QueryAccess will 
   * be returned.
   * @param queryAccess the QueryAccess to use
   * @param sel the Selection that is being used
   * @param eh the ErrorHandler to use for any logging
   * @return the String array of the unique identifiers for the selected members in the specified order.
   */
  public static String[] getSelectedMembers(QueryAccess queryAccess, Selection sel, ErrorHandler eh)
  {
    DataAccess measuresDA = queryAccess.getDataAccess(sel);
    try 
    {
      int[] path = new int[0];
      // The array size equals the number of top-level members on edge 0.
      int nmembers = measuresDA.getMemberSiblingCount(0, path, 0);
      String[] measures = new String[nmembers];
      for (int m = 0; m < nmembers; m++)
      {
        measures[m] = DataUtils._makeString(measuresDA.getMemberMetadata(0, path, 0, m, "value"));
      }
      measuresDA.release();
	  return measures;
    }
	catch(Exception e)
	{
      eh.error(e, QueryAccessUtils.class.getName(), "getSelectedMembers");
      measuresDA.release();
	  // On failure an empty array is returned instead of null.
	  return new String[0];
	}
  }
 
  /**
   * Validate the set of measures is used in conjunction with the QueryAccessUtilities version
   * @param measures the measures to validate
   * @param requiredHierarchies the measure/hierarchy mapping used for the validation
   * @return always null
   */
  static Vector validate(MDMeasure[] measures, Hashtable requiredHierarchies)
  {
	if(measures != null && measures.length != 0)
	{
	  // Each measure is checked on its own through a one-element array.
	  MDMeasure[] measure = new MDMeasure[1];
      for(int i = 0; i < measures.length; i++)
      {
        measure[0] = measures[i];
        String[] props = new String[2];
        if(!QueryBuilderUtils.isValid(measure, requiredHierarchies, props))
		{
          Vector a = new Vector();
		  a.addElement(measure[0]);
		  a.addElement(props[0]);
		  a.addElement(props[1]);
		}
      }
	}
    return null;
  }

  /**
   * The set of measures to be used from the LayoutAccess will be updated to the set that is currently
   * in use.  Any previously used measures that are currently selected will not have their dimensions
   * added to dimension selections.  All currently selected measures will have their dimensions added
   * to dimension selections.  This will help maintain the previous selections for dimensions that 
   * have values selected while adding to the set any new dimensions, or making reasonable default
   * selections where no values are needed.
   * 
   * @param qau the QueryAccessUtilities object partially used to get measures
   * @param metadataManager the MetadataManager used to get some metadata information
   * @param eh the ErrorHandler used to log all problems
   * @param la the LayoutAccess object used to store the measures
   * @param qcc the QueryCustomizerContext object used for the measures and in cases where an update
   * is to be done at the user level this is where that will occur
   * @param useDefaultHier if true the required hierarchies are applied and selections are filled
   * for newly added dimensions
   */
  public static void updateMeasures(QueryAccessUtilities qau, MetadataManager metadataManager, ErrorHandler eh, LayoutAccess la, QueryCustomizerContext qcc, boolean useDefaultHier)
  { 
    QueryAccess qa = qau.getQueryAccess();
    // The measures are read before the dimensions are updated from them.
    String[] selectedMeasures = getSelectedMeasures(qa, eh);

	// Snapshot of the dimensions before the measures change them, used to find which dimensions
	// are new.
	Vector dims = qa.getDimensions("dimName");
    qa.updateDimensions(selectedMeasures);
	if(useDefaultHier)
	{
	  updateRequiredHierarchies(selectedMeasures, qa, qcc, eh);
	}
	Vector newDims = qa.getDimensions("dimName");
	// Walks backward, so removing an index does not shift the elements still to be checked.
	for(int i = newDims.size() - 1; i >= 0; i--)
	{
	  if(dims.contains(newDims.get(i)))
	  {
		// What remains are only the dimensions that the new measures added.
		newDims.remove(i);
	  }
	}
    // The layout receives the measures after the dimensions have been updated.
    la.setMeasures(selectedMeasures);
	if(useDefaultHier)
	{
      // Only newly added dimensions are filled; existing selections keep their members.
      fillSelections(newDims, qau, qcc, metadataManager, eh);
	}
  }

  /**
   * Using the list of measures provide correct dimension/hierarchy mappings will be returned from
   * the measures.
   * @param measures the set of measures to use
   * @param qcc the QueryCustomizerContext to use
   * @param eh the ErrorHandler to use for logging
   * @return a dimension/hierarchy mapping.
   */
  public static Hashtable getRequiredHierarchies(String[] measures, QueryCustomizerContext qcc, ErrorHandler eh)
  { 
    Hashtable requiredHierarchies = new Hashtable();
    // Null or empty measures, or a null context, give an empty mapping.
    if(measures != null && measures.length > 0 && qcc != null)
	{
      for(int i = 0; i < measures.length; i++)
	  {
	    try
		{
		  MDMeasure measure = qcc.getMeasureByUniqueID(measures[i]);
          // Only calculated measures contribute; all other measures are ignored.
          if(measure != null && measure instanceof MDMeasureCalc)
          {
			Vector dims = new Vector();
			Vector hiers = new Vector();
		    retrieveValidationProps((MDMeasureCalc)measure, dims, hiers);
            for(int j = 0; j < dims.size(); j++)
			{
			  String dim = (String)dims.get(j);
			  String hier = (String)hiers.get(j);
	          if(dim != null && hier != null)
	          {
			    // Pairs with a null dimension or hierarchy are dropped; when several steps name
			    // the same dimension, the last one wins.
			    requiredHierarchies.put(dim, hier);
	          }
            }
          }
		}
		catch(MetadataManagerException eme)
		{
		  // The error is logged under updateRequiredHierarchies; the failing measure is skipped
		  // and the other measures are still mapped.
		  eh.error(eme, QueryAccessUtils.class.getName(), "updateRequiredHierarchies");
		}
	  }
	}
    return requiredHierarchies;
  }

  /**
   * Update the QueryAccess object to take into account any specific hierarchies needed by the measures
   * provided.
   * @param measures the measures to use
   * @param qa the QueryAccess object to use        
   * @param qcc the QueryCustomizerContext to use
   * @param eh the ErrorHandler to use for logging
   * @return the dimension/hierarchy mapping
   */
  public static Hashtable updateRequiredHierarchies(String[] measures, QueryAccess qa, QueryCustomizerContext qcc, ErrorHandler eh)
  { 
    Hashtable requiredHierarchies = getRequiredHierarchies(measures, qcc, eh);
    Enumeration dims = requiredHierarchies.keys();
    while(dims.hasMoreElements())
    {
      String dim = (String)dims.nextElement();
      Selection selection = qa.getSelection(dim);
      // Dimensions without a selection are not changed here; fillSelections applies the mapping
      // when it creates their selections.
      if(selection != null)
      {
        selection.setHierarchy((String)requiredHierarchies.get(dim));
		qa.setSelection(selection);
      }
    }
    return requiredHierarchies;
  }

  /**
   * The dimensions needed are marked as not hidden in the QueryAccessUtilities, all other
   * dimensions currently used are marked as hidden.
   * @param qau the QueryAccessUtilities to use
   * @param needed the set of dimensions needed
   */
  public static void maintainHiddenDimensions(QueryAccessUtilities qau, Vector needed)
  { 
    // needed must hold Strings, since it is copied into a String array below.
    if(qau != null && needed != null)
	{
      Vector dims = qau.getQueryAccess().getDimensions("dimName");
	  if(dims != null)
	  {
	    // Backward loop so removals do not skip elements; afterwards dims holds only the
	    // dimensions that are not needed.
	    for(int i = dims.size() - 1; i >= 0; i--)
	    {
		  if(needed.contains(dims.elementAt(i)))
		  {
		    dims.removeElementAt(i);
		  }
	    }
	    // Needed dimensions are unhidden before the remaining ones are hidden.
	    qau.maintainHiddenDimensions((String[])needed.toArray(new String[needed.size()]), false);
	    qau.maintainHiddenDimensions((String[])dims.toArray(new String[dims.size()]), true);
      }
    }
  }

  /**
   * Enable shortcuts in a BISearchControls class.  The shortcut attribute is added to the
   * returning attributes; if they are null, all returning attributes plus the shortcut
   * attribute are used.
   * @param controls the BISearchControls object to use
   */
  public static void enableShortcuts(BISearchControls controls)
  { 
    if(controls != null)
    {
      controls.setIncludeShortcutTarget(true);
	  String[] returningAttributes = controls.getReturningAttributes();
      // A null list means no explicit attributes, so the full default set plus is_shortcut is
      // requested.
      if(returningAttributes == null)
      {
        returningAttributes = MMUtilities.getAllReturningAttributes(new String[] {"is_shortcut"});
      }
   	  else
	  {
	  	// For example {"a","b"} becomes {"a","b","is_shortcut"}; a name already in the list is
	  	// added again.
	  	String[] tempArray = new String[returningAttributes.length + 1];
	  	System.arraycopy(returningAttributes, 0, tempArray, 0, returningAttributes.length);
	  	tempArray[tempArray.length - 1] = "is_shortcut";
	  	returningAttributes = tempArray;
      } 
      controls.setReturningAttributes(returningAttributes);
    }
  }

  /**
   * Collects the validation properties of a given measure and of all its dependents.
   * @param mc the measure to be validated
   * @param dims a vector to populate with the dimensions that may be culpable
   * @param hiers a vector to populate with the hierarchies that may be culpable
   * @exception MetadataManagerException if metadata problems are encountered
   */
  public static void retrieveValidationProps(MDMeasureCalc mc, Vector dims, Vector hiers)
  throws MetadataManagerException
  {
    // The measure's own step is collected first, so its entry comes before those of its
    // dependents.
    _retrieveValidationProps(mc, dims, hiers);
    MDObject[] deps = mc.getAllDependents();
    if(deps != null)
    {
      for(int j = 0; j < deps.length; j++)
      {
        _retrieveValidationProps(deps[j], dims, hiers);
      }
    }
  }

  /**
   * Populate the dimensions and hierarchies if the given object has the needed information.
   * @param o the object to check
   * @param dims the vector of dimensions to add to
   * @param hiers the vector of hierarchies to add to
   */
  private static void  _retrieveValidationProps(Object o, Vector dims, Vector hiers)
  {
    CalcStep calcStep = QueryBuilderUtils.getCalcStep(o);
    if(calcStep != null)
    {
      // dims and hiers always grow together, so equal indexes describe the same step; either value
      // may be null.
      dims.add((String)calcStep.getValidationProperty("dimension"));
      hiers.add((String)calcStep.getValidationProperty("hierarchy"));
    }
  }

}
