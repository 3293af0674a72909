/*
 * Declares the operations of the main query manager. They cover building a cube or plain query
 * from a layout matrix, adding and removing measures, and applying data and metadata maps. They
 * also cover refreshing, validating, recovering, migrating the query or its parts to unique form,
 * and fetching OlapQDR objects for cell, slice, member and layer positions. The query-building,
 * refresh and validation methods declare step, selection, query and metadata exceptions. The
 * OlapQDR getters declare only range exceptions for out-of-range positions.
 */
package oracle.dss.dataSource.common;

import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public interface MainManager extends BaseManager
{
	void addCubeMeasures(String[] mea)
		 throws InvalidStepArgException,
		 SelectionException,
		 QueryException,
		 MetadataManagerException;

	void applyDataMap(DataMap dataMap);

	/**
	 * Metadata maps are targeted either by edge index or by dimension name. These overloads and
	 * setMetadataMap declare exceptions, unlike the data-map setters and appliers.
	 */
	void applyMetadataMap(int edge, MetadataMap metadataMap)
		 throws QueryException,
		 InvalidStepArgException,
		 MetadataManagerException,
		 SelectionException;

	void applyMetadataMap(String dimension, MetadataMap metadataMap)
		 throws QueryException,
		 InvalidStepArgException,
		 MetadataManagerException,
		 SelectionException;

	/**
	 * initCubeQuery takes measure dimensions plus a layout matrix, whereas initQuery takes a
	 * layout matrix plus stream dimensions. Both also declare IllegalArgumentException.
	 */
	void initCubeQuery( String[] measureDimensions,
						String[][] layoutMatrix )
		 throws QueryException,
		 InvalidStepArgException,
		 SelectionException,
		 IllegalArgumentException,
		 MetadataManagerException;

	void initQuery( String[][] layoutMatrix,
					String[] streamDimensions )
		 throws QueryException,
		 InvalidStepArgException,
		 SelectionException,
		 IllegalArgumentException,
		 MetadataManagerException;

	DataMap getDataMap();

	MetadataMap getMetadataMap(int edge);

	MetadataMap getMetadataMap(String dim);

	void removeCubeMeasures(String[] mea)
		 throws InvalidStepArgException,
		 SelectionException,
		 QueryException,
		 MetadataManagerException;

	/**
	 * The data map and the supported data map have separate setters, each paired with its own
	 * getter.
	 */
	void setDataMap(DataMap dm);

	void setSupportedDataMap(DataMap dm);

	DataMap getSupportedDataMap();

	void setMetadataMap(String dim, MetadataMap map)
		 throws QueryException,
		 InvalidStepArgException,
		 MetadataManagerException,
		 SelectionException;

	/**
	 * The flag chooses whether metadata-map dependencies are refreshed along with the query;
	 * refreshAll takes no such choice.
	 */
	void refresh(boolean includeMetadataMapDependencies)
		 throws QueryException,
		 InvalidStepArgException,
		 SelectionException,
		 MetadataManagerException;

	void refreshAll()
		 throws QueryException,
		 InvalidStepArgException,
		 SelectionException,
		 MetadataManagerException;

	String[] getMeasures();

  	/**
  	 * Returns a Boolean object rather than a primitive, as migrateToUnique and
  	 * LayoutManager.layout also do.
  	 */
  	Boolean isDependentOn(MDObject metadataObject);

  	/**
  	 * The four validate overloads check a whole edge, one layer of an edge, a candidate Selection
  	 * or a candidate Step against an edge. Each returns a ValidationObject.
  	 */
  	ValidationObject validate(int edge)
  		throws InvalidStepArgException,
  		MetadataManagerException,
  		SelectionException,
  		QueryException;

  	ValidationObject validate(int edge, int layer)
  		throws InvalidStepArgException,
  		MetadataManagerException,
  		SelectionException,
  		QueryException;

  	ValidationObject validate(int edge, Selection sel)
  		throws InvalidStepArgException,
  		MetadataManagerException,
  		SelectionException,
  		QueryException;

  	ValidationObject validate(int edge, Step step)
  		throws InvalidStepArgException,
  		MetadataManagerException,
  		SelectionException,
  		QueryException;
  	
  	/**
  	 * The two flags choose whether query changes and metadata dependencies are included in the
  	 * RecoveryInfo that is returned.
  	 */
  	RecoveryInfo recover( boolean includeQueryChanges, boolean includeMetadataDependencies )
        throws QueryException,
            InvalidStepArgException,
            SelectionException,
            MetadataManagerException;

  	/**
  	 * Migrates the Main query to a unique version returning a boolean 
  	 * to indicate if anything became unique
  	 */
  	Boolean migrateToUnique()
  		throws QueryException;

  	/**
  	 * Migrates this selection to a unique selection
  	 */
  	Selection migrateToUnique(Selection newSel)
  		throws QueryException;

  	/**
  	 * Migrates this Step to a unique step
  	 */
  	Step migrateToUnique(Step newStep)
  		throws QueryException;

    /**
     * return the OlapQDR at x,y,z cube location.
     */    
    oracle.dss.selection.OlapQDR getValueOlapQDR( int x, int y, int z, QueryDataAccess da )
      throws RowOutOfRangeException, ColumnOutOfRangeException;

    /**
     * Positions are given as layer, x, y, unlike the x, y, z order of getValueOlapQDR.
     */
    oracle.dss.selection.OlapQDR getSliceOlapQDR( int layer, int x, int y, QueryDataAccess da )
      throws EdgeOutOfRangeException, SliceOutOfRangeException;

    oracle.dss.selection.OlapQDR getMemberOlapQDR( int edge, int layer, int functionId, int stateId, QueryDataAccess da )
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

    /**
     * Takes an array of layers in place of the single layer index of the previous overload, with
     * otherwise the same arguments.
     */
    oracle.dss.selection.OlapQDR getMemberOlapQDR( int edge, int[] layer, int functionId, int stateId, QueryDataAccess da )
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

	/**
	 * Takes a dimensionElementLevel alongside the edge and layer. Unlike the member variants, it
	 * declares no slice range exception.
	 */
	oracle.dss.selection.OlapQDR getLayerOlapQDR( int edge, int layer, int dimensionElementLevel, QueryDataAccess da )
      throws EdgeOutOfRangeException, LayerOutOfRangeException;
      
}
