/*
 * Declares the layout operations a manager adds to BaseManager: setting the whole layout from a
 * matrix of dimension names, pivoting or swapping dimensions, swapping whole edges, and reading
 * the layout back. Every method that changes the layout declares step, selection, query and
 * metadata exceptions.
 */
package oracle.dss.dataSource.common;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;

public interface LayoutManager extends BaseManager
{
	Boolean layout(String[][] layoutMatrix)
		 throws InvalidStepArgException,
		 SelectionException,
		 QueryException,
		 MetadataManagerException;

	void pivot(String edge1Dimension, String edge2Dimension, int layerCount)
		 throws InvalidStepArgException,
		 QueryException,
		 SelectionException,
		 MetadataManagerException;

	void swap(String aDimension, String bDimension)
		 throws InvalidStepArgException,
		 QueryException,
		 SelectionException,
		 MetadataManagerException;

	/**
	 * Edges are named here by int index, while pivot and swap name dimensions by String.
	 */
	void swapEdges(int edge1, int edge2)
		 throws InvalidStepArgException,
		 QueryException,
		 SelectionException,
		 MetadataManagerException;

	String[][] getLayout();
}
