package oracle.dss.dataSource.common;

import java.util.Hashtable;
import java.util.Iterator;

import oracle.dss.selection.Selection;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The <code>CubeQueryDataDirector</code> class is an object which can navigate a 
 * <code>CubeCursor</code>.
 */
public class CubeQueryDataDirector
  extends QueryDataDirector
  implements CubeDataDirector
{
	protected Hashtable m_insertedTotals;

	/**
	 * Creates a new <code>CubeQueryDataDirector</code> object
	 * for the given <code>QueryDataDirector</code>.
	 *
	 * @param qdd The <code>QueryDataDirector</code>.
	 */

	public CubeQueryDataDirector (QueryDataDirector qdd)
	{
		this (qdd.m_query);
	}

	/**
	 * Creates a new <code>CubeQueryDataDirector</code> object
	 * for the given <code>Query</code>.
	 *
	 * @param query The <code>Query</code> this <code>CubeQueryDataDirector</code>
	 *        is associated with.
	 */

	public CubeQueryDataDirector (Query query)
	{
		super (query);

		m_insertedTotals = new Hashtable();
	}

	protected boolean totalsAllowed ()
	{
		// Totals are never allowed outside total mode.
		if (!m_totalMode)
			return false;

		// A total inserted through this director allows totals, whatever the selections hold.
		if (m_insertedTotals.size() > 0)
			return true;

		if ((m_cc == null) || (m_cc.m_sels == null))
			return false;

		for (Iterator i = m_cc.m_sels.iterator(); i.hasNext(); )
		{
			Selection sel = (Selection) i.next();
			if ((sel != null) && (sel.getTotalStep() != null))
			{
				// Only a selection whose total step is not location dependent allows totals.
				if ( ! sel.getTotalStep().isLocationDependent())
					return true;
			}
		}

		return false;
	}

	public boolean insertMemberCalc(int edge, int layer, int member, int calcType, Object label)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, 
		SliceOutOfRangeException, DataDirectorException
	{
		// Layer indexes run from 0 up to the layer count minus one. The value -1 asks for a total
		// with no dimension.
		if (layer >= m_cc.getLayerCount(edge))
			return false;

		TotalStep ts = null;
		if (layer != -1)
		{
			String name = (String) m_cc.getDimensionMetadata(edge, layer, "dimName");
			if (name == null)
				return false;

			ts = new TotalStep(name);
		}
		else
			ts = new TotalStep(null);

		// The total level is taken from the member only when both a member and a layer are given.
		if ((member > -1) && (layer != -1))
		{
			// then get level of given member to set total level
			Integer lvlNum = (Integer) m_cc.getDimensionValueMetadata(edge, layer, member, "hierLevel");
			if ((lvlNum != null) && (lvlNum.intValue() > -1))
				ts.setLevel(lvlNum.toString());
		}

		// convert calctype into the total step's arithmetic type
		int function = -1;
		// Only calc types 1 to 4 are accepted, and each maps to the same arithmetic type. Any
		// other value returns false.
		switch (calcType)
		{
			case 1: function = 1; break;
			case 2: function = 2; break;
			case 3: function = 3; break;
			case 4: function = 4; break;
		}
		if (function == -1)
			return false;

		ts.setArithmeticType(function);

		ts.setTotalLabel((String) label);

		int position = 1;
   
      boolean result;
		try
		{
			result = m_cc.getQuery().setTotal(edge, layer, ts);
		}
		catch (InvalidTotalException e)
		{
			// invalid total: nothing is recorded, return false.
			return false;
		}
		catch (Exception e)
		{
			throw new DataDirectorException(e.getMessage(), e);
		}

		// keep track of inserted totals
		String key = _makeTotalTableKey(edge, layer);
		m_insertedTotals.put(key, ts);

		return result;
	}

	public boolean deleteMemberCalc(int edge, int layer, int member)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, 
		       SliceOutOfRangeException, DataDirectorException
	{
		try
		{
			// A null step removes the total on the query.
			m_cc.getQuery().setTotal(edge, layer, (TotalStep) null);
		}
		catch (Exception e)
		{
			throw new DataDirectorException(e.getMessage(), e);
		}
	
		// remove stuff from my client side table
		String key = _makeTotalTableKey(edge, layer);
		// The entry is removed even if no total was recorded for this edge and layer.
		m_insertedTotals.remove(key);

		return true;
	}

	private String _makeTotalTableKey(int edge, int layer)
	{
		// The key joins edge and layer with a comma; edge 1 and layer 2 give "1,2".
		return Integer.toString(edge) + ',' + Integer.toString(layer);
	}
}
