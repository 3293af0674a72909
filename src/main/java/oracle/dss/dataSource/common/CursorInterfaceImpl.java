/*
 * Connects a CubeCursor to the OLAP API cursors that hold its query results. initialize obtains a
 * two-dimensional Cursor array from the cursor managers through getCursor(Query, ...). It splits
 * the edge outputs of that array into one container per edge and stores them in m_edgeCur by edge
 * id. Most public methods look up a container through _getEdgeCursor, delegate to it, and turn
 * OLAP position faults into the package's range exceptions. In separate-page mode, moving the page
 * edge re-synchronizes the CursorInputs, and m_lastSyncPageHPos records the last synced page
 * position so that repeat syncs are skipped.
 */
package oracle.dss.dataSource.common;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;
import oracle.olapi.data.cursor.NoDataAvailableException;
import oracle.olapi.data.cursor.PositionOutOfBoundsException;
import oracle.olapi.data.cursor.StructureUpdatedException;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * <p>Encapsulates cursor methods for <code>CubeCursor</code>.</p>
 */
public class CursorInterfaceImpl implements CursorInterface
{
  /**
   * getLocalValue searches for this separator in unique-value mode and keeps only the text after
   * its last occurrence.
   */
  protected static final String UNIQUE_SEPARATOR = "::";

  /**
   * The cursor containers of the edges, indexed by edge id.
   * @shortdesc The cursor containers of the edges.
   */
  public Vector m_edgeCur = new Vector();

	protected CubeCursor m_cubeCursor = null;
	protected transient Query m_query = null;
	/**
	 * getCursor fills these managers, keeping existing entries by index and copying in any local
	 * manager. Clones share the array through cloneSetup and transferOldCursorInfo.
	 */
	public transient CursorManagerInterface[] m_remoteCursorManager = null;
	/**
	 * Managers set by the caller. Index j matches row j of m_Cursor, and the cursor array row j is
	 * requested from manager j.
	 */
	public transient CursorManagerInterface[] m_cursorManager = null;
	protected boolean[] m_updated = null;
	/**
	 * Per-manager flags passed to each getCursor request. A null array or a missing index counts
	 * as changed (true).
	 */
	protected boolean[] m_changed = null;


	/**
	 * These extents are used by getEdgeExtent only when an edge has no EdgeCursor. initialize sets
	 * each to 0 for an edge marked null, and to 1 for a non-null edge that has no nodes.
	 */
	private long m_lNumRows = 0;
	private long m_lNumCols = 0;
	private long m_lNumPages = 0;
  private String[] m_proxy = null;

  /**
   * CursorInputs taken from manager rows above index 0. They are passed down when lower rows are
   * built and are synchronized by _syncCursorInputs.
   */
  protected transient CursorInput[] m_cursorInputs = null;
  /**
   * Row 0 holds the main result at [0][0], a CompoundCursor whose outputs feed the edges. Row 1,
   * when present, feeds the page and region edges in separate-page or split mode.
   */
  protected transient Cursor[][] m_Cursor = null;
  /**
   * Page hierarchical position at the last _syncCursorInputs. The setPositionSync methods compare
   * against it to avoid a second sync for the same page.
   */
  private transient long[] m_lastSyncPageHPos = null;

  /**
   * When true, string edge values of value-like types are reduced to their part after
   * UNIQUE_SEPARATOR.
   */
  private boolean m_uniqueValue = false;


	public CursorInterfaceImpl(CubeCursor cube)
	{
		m_cubeCursor = cube;
	}

	/**
	  * Override clone.
	  * @shortdesc Override clone.
	  * @return Object A new object.
	 */
	public Object clone () throws CloneNotSupportedException
	{
		// The copy is shallow: the cursor, input and flag arrays are shared with this instance
		// rather than duplicated. m_edgeCur, m_remoteCursorManager and m_lastSyncPageHPos start
		// fresh in the copy.
		CursorInterfaceImpl cursorInt = new CursorInterfaceImpl(m_cubeCursor);
		cursorInt.setQuery(m_query);
		cursorInt.m_proxy = m_proxy;
		cursorInt.m_cursorManager = m_cursorManager;

		cursorInt.m_Cursor = m_Cursor;
		cursorInt.m_cursorInputs = m_cursorInputs;
		cursorInt.m_updated = m_updated;
		cursorInt.m_changed = m_changed;
    cursorInt.m_uniqueValue = m_uniqueValue;
		return cursorInt;
	}

  /**
   * Only the flag is stored; the provider argument plays no part here.
   */
  public void setUniqueValueMode(boolean mode, MdmMetadataProvider provider)
  {
     m_uniqueValue = mode;
  }

  public boolean isUniqueValueMode()
  {
    return m_uniqueValue;
  }


	/**
	 * Calls clearTransaction on every non-null manager in the remote array and then in the local
	 * array. Because getCursor copies local managers into the remote array, the same manager can
	 * be cleared twice.
	 */
	public void clearTransactions ()
	{
		if (m_remoteCursorManager != null)
		{
			for (int i=0; i<m_remoteCursorManager.length; i++)
				if (m_remoteCursorManager[i] != null)
					m_remoteCursorManager[i].clearTransaction();
		}

		if (m_cursorManager != null)
		{
			for (int i=0; i<m_cursorManager.length; i++)
				if (m_cursorManager[i] != null)
					m_cursorManager[i].clearTransaction();
		}
	}

	public void setCubeCursor(CubeCursor cub)
	{
		m_cubeCursor = cub;
	}

	public void setQuery(Query query)
	{
		m_query = query;
	}

	public Query getQuery()
	{
		return m_query;
	}

	public void transferOldCursorInfo(CursorInterface old)
	{
		// old must be a CursorInterfaceImpl, or the cast throws ClassCastException.
		this.m_remoteCursorManager = ((CursorInterfaceImpl)old).m_remoteCursorManager;
	}

	public long getEdgeExtent(EdgeCursor cursor, int rowOrColumnOrRegion)
	{
		try
		{
			// Index 0 is columns, 1 is rows, 2 is pages and 3 is a region. Without an EdgeCursor
			// the stored count is used (0 for a region); otherwise the cursor's row count is used.
			// Any other index falls through and returns -1.
			switch(rowOrColumnOrRegion)
			{
				case 0:
				{
					return (cursor == null ? m_lNumCols : cursor.getRowCt());
				}
				case 1:
				{
					return (cursor == null? m_lNumRows : cursor.getRowCt());
				}
				case 2:
				{
					return (cursor == null? m_lNumPages : cursor.getRowCt());
				}
				case 3:
				{
					return (cursor == null? 0 : cursor.getRowCt());
				}

			}

		}
		catch (StructureUpdatedException suex)
		{
		  // A structure change on the OLAP side is rethrown unchecked, with the original exception
		  // as its cause.
		  throw new  QueryRuntimeException(suex.getMessage(), suex);
		}

		return -1L;
	}

	/**
	 * Returns 0 when the edge has no container or the container reports that no data is available.
	 */
	public long getElementCount(EdgeCursor edge)
	{
		CursorContainer cont = _getEdgeCursor(edge);

		try
		{
			if (cont == null)
				return 0;
			return cont.getExtent();
		}
		catch (NoDataAvailableException e)
		{
			return 0;
		}
		catch (PositionOutOfBoundsException pob)
		{
			// In separate-page mode a position fault is treated as stale edge positions. Edges are
			// zeroed at the true page position (edge index 2) and the extent is read once more. A
			// failure to zero is only logged, and a second fault on the retry propagates.
			if (m_cubeCursor.getQuery().m_separatePage)
			{
				//reset the edge positions for the current page, then retry
				try
				{
					m_cubeCursor._zeroOutEdgePositions(
					   m_cubeCursor.getTrueHPos(2));
				}
				catch (Exception ex)
				{
					m_cubeCursor.getQuery().getErrorHandler().log(ex.toString(),
																												this.getClass().getName(),
																												"getExtent");
				}
				if (cont != null)
					return cont.getExtent();
				else
				  return 0;
			}
			else
				throw pob;
		}

	}

	/**
	 * Returns 0 both for a missing container and for a real position of 0, so callers cannot tell
	 * the two apart by the value alone.
	 */
	public long getPosition(EdgeCursor edge)
	{
		CursorContainer cont = _getEdgeCursor(edge);
		if (cont != null)
			return cont.getPosition();

		return 0;
	}


  /**
   * Returns null when the edge has no container.
   */
  public long[] getHPosPosition(EdgeCursor edge)
  {
    CursorContainer cont = _getEdgeCursor(edge);
		if (cont != null)
			return cont.getHPosPosition();

		return null;
  }

	public long getDimensionPosition(EdgeCursor edge, int level)
	{
		CursorContainer cont = _getEdgeCursor(edge);
		if (cont != null)
			return cont.getDimensionPosition(level);

		return 0;
	}

	/**
	 * Moves the container to a flat position using level -1. A layer error yields null, and no
	 * data becomes NoDataException. An out-of-bounds position becomes SliceOutOfRangeException,
	 * formatted with the edge id, -1 and the position.
	 */
	public CursorInfo setPosition(EdgeCursor edge, long position) throws SliceOutOfRangeException, NoDataException
	{
		try
		{
			return _setPosition (_getEdgeCursor(edge), -1, position);
		}
		catch (LayerOutOfRangeException e)
		{
			return null;
		}
		catch (NoDataAvailableException e)
		{
			throw new NoDataException(e.getMessage(), e);
		}
		catch (PositionOutOfBoundsException e)
		{
				throw new SliceOutOfRangeException(
																	MessageFormat.
																	format(
																	m_cubeCursor.getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
                          new String[] {Integer.toString(edge.getId()), Integer.toString(-1),
                                       Long.toString(position)}));
		}
	}

	/**
	 * Same error mapping as the flat overload. Here the position is a hierarchical array whose
	 * last element is the target, and the message reports -1 for both dimension and index.
	 */
	public CursorInfo setPosition(EdgeCursor edge, long[] position) throws SliceOutOfRangeException, NoDataException
	{
		try
		{
			return _setPosition (_getEdgeCursor(edge), position);
		}
		catch (LayerOutOfRangeException e)
		{
			return null;
		}
		catch (NoDataAvailableException e)
		{
			throw new NoDataException(e.getMessage(), e);
		}
		catch (PositionOutOfBoundsException e)
		{
				throw new SliceOutOfRangeException(
																	MessageFormat.
																	format(
																	m_cubeCursor.getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
                           new String[] {Integer.toString(edge.getId()), Integer.toString(-1),
                                        Integer.toString(-1)}));
		}
	}

	/**
	 * The container is positioned with level -1. The level argument appears only in the error
	 * message.
	 */
	public void setPosition(EdgeCursor edge, int level, long position) throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		CursorContainer cont = _getEdgeCursor(edge);
		try
		{
			_setPosition(cont, -1, position);
		}
		catch (PositionOutOfBoundsException e)
		{
			throw new SliceOutOfRangeException(
															 MessageFormat.
															 format(
															 m_cubeCursor.getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
															 new String[] {Integer.toString(edge.getId()),
                               Integer.toString(level), Long.toString(position)}));
		}

	}

	/**
	 * The edge is moved first. Then, only for the page edge (id 2) in separate-page mode, cursor
	 * inputs are re-synchronized if the new hierarchical position differs from the last synced
	 * one.
	 */
	public void setPositionSync(EdgeCursor edge, int level, long position,
															boolean allowException)
															throws EdgeOutOfRangeException,
														  LayerOutOfRangeException,
															SliceOutOfRangeException,
															OutOfBoundsException
	{
		edge.setPosition(level, position);
		if (getQuery().m_separatePage && edge.getId() == 2)
		{
			try
			{
				if (!CubeCursor.compareHPos(edge.getHPosPosition(), m_lastSyncPageHPos))
				{
					_syncCursorInputs(allowException);
				}
			}
			catch (PositionOutOfBoundsException ex)
			{
				throw new OutOfBoundsException(ex.getMessage(), ex);
			}
		}
	}

  /**
   * Pairs the data cursor with the CursorInfo from positioning the column (index 0) and the row
   * (index 1). An entry stays null if that step produced nothing.
   */
  protected class PDCReturn
  {
    protected Object m_retVal = null;
    protected CursorInfo[] m_posInfo = null;

    public PDCReturn(Object retVal, CursorInfo[] posInfo)
    {
      m_retVal = retVal;
      m_posInfo = posInfo;
    }

    public CursorInfo[] getCursorInfo()
    {
      return m_posInfo;
    }

    public Object getCursor()
    {
      return m_retVal;
    }
  }

  /**
   * Positions the page first, then the row, then the column, and returns m_Cursor[0][0]. A failed
   * page move is only logged. A failed row or column move throws the matching out-of-range
   * exception with the edge extent; if reading that extent fails, the failure is logged and the
   * method carries on.
   */
  protected PDCReturn getPositionedDataCursor(long[] pages, long row,
                                               long column, String type)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {

    CursorInfo[] posInfo = new CursorInfo[2];

    //page
    try
    {
      m_cubeCursor.setPage(pages);
    }
    catch (Exception ex)
    {
      m_cubeCursor.getQuery().getErrorHandler().
        log(ex.toString(), this.getClass().getName(), "getValue");
    }
    //row
    try
    {
      posInfo[1] = m_cubeCursor.setRow(row);
    }
    catch (Exception ex)
    {
      try
      {
        throw new RowOutOfRangeException(row, m_cubeCursor.getEdgeExtent(1));
      }
      catch (EdgeOutOfRangeException ex1)
      {
        m_cubeCursor.getQuery().getErrorHandler().
          log(ex1.toString(), this.getClass().getName(), "getValue");
      }
    }
    //column
    try
    {
      posInfo[0] = m_cubeCursor.setColumn(column);
    }
    catch (Exception ex)
    {
      try
      {
        throw new ColumnOutOfRangeException(column, m_cubeCursor.getEdgeExtent(0));
      }
      catch (EdgeOutOfRangeException ex1)
      {
        m_cubeCursor.getQuery().getErrorHandler().
          log(ex1.toString(), this.getClass().getName(), "getValue");
      }
    }

    return new PDCReturn(m_Cursor[0][0], posInfo);
  }


  public Object getDataValue(long[] pages, long rowNum, long columnNum, String type) throws ColumnOutOfRangeException,
    RowOutOfRangeException
  {
    Object retval = null;
    Object value = null;
    PDCReturn pdcRet = null;
    // With both indexes non-negative the cube is positioned first. Otherwise, for example with row
    // -1, the main cursor is read at its current position without any positioning.
    if (rowNum > -1 && columnNum > -1)
    {
      //set cursor
      pdcRet = getPositionedDataCursor(pages, rowNum, columnNum, type);
      value = pdcRet.getCursor();
    }
    else
    {
      //use current cursor position
      value = m_Cursor[0][0];
    }

    if (value instanceof Cursor)
    {
      Cursor cursor = (Cursor) value;
      Cursor outCursor = null;
      if (cursor instanceof CompoundCursor)
      {
        // For "dataUnformatted" the compound cursor's own value cursor is read. Any other type
        // selects the output whose name matches in getExtraCursorOrder.
        if (!type.equals("dataUnformatted"))
        {
          List cursorList = QueryUtil.convertAnyList(((CompoundCursor)cursor).getOutputs());
          // Outputs must be two leading cursors followed by one cursor per extra-cursor name, so
          // name i maps to output i+2. For example, names {A,B} require 4 outputs, and type B
          // selects output 3. A length mismatch, a missing name or a non-value output returns
          // null.
          String[] mda = m_cubeCursor.getExtraCursorOrder();

          //match outputs with extra cursor order, find index
          if (mda == null || cursorList.size() != mda.length + 2)
            return null;

          int index = -1;
          for (int i = 0; i < mda.length; i++)
          {
            if (mda[i] != null && mda[i].equals(type))
            {
              index = i;
              break;
            }
          }
          if (index == -1)
            return null;

          outCursor = (Cursor)cursorList.get(index + 2);

          if (!(outCursor instanceof ValueCursor))
            return null;
          outCursor = (ValueCursor)outCursor;
        }
        else
        {
          outCursor = ((CompoundCursor)cursor).getValueCursor();
        }
      }
      else
      {
        outCursor = cursor;
      }

      try
      {
        // CursorInfo entries from positioning are verified before the read. A position or no-data
        // fault from either the verify or the read yields null rather than an exception.
        CursorInfo[] coordinates = (pdcRet == null ? null : pdcRet.getCursorInfo());
        if (coordinates != null)
        {
          for (int i = 0; i < coordinates.length; i++)
          {
            if (coordinates[i] != null)
            {
              coordinates[i].verify();
            }
          }
        }

        // If there is no current value, retval stays null.
        if (((ValueCursor)outCursor).hasCurrentValue())
        {
          retval = ((ValueCursor) outCursor).getCurrentValue();
        }

      }
      catch (PositionOutOfBoundsException poobe)
      {
        retval = null;
      }
      catch (NoDataAvailableException ndae)
      {
        retval = null;
      }
    }
    else
    {
      // A non-cursor entry at [0][0] is returned as it is.
      retval = value;
    }

    return retval;
  }

  public boolean setPagePositionSync(EdgeCursor edge, long[] positions, boolean allowException)
		throws EdgeOutOfRangeException, SliceOutOfRangeException, OutOfBoundsException, NoDataException
	{
		// The comparison runs before the edge moves and does not check the edge id. A sync happens
		// after the move only if the requested positions differ from the last synced page
		// position.
		boolean sync = false;
		if (getQuery().m_separatePage)
		{
			if (!CubeCursor.compareHPos(positions, m_lastSyncPageHPos))
			{
				sync = true;
			}
		}

		edge.setPosition(positions);

		if (sync)
		{
			_syncCursorInputs (allowException);
		}

		// Returns whether a sync happened in separate-page mode, and true otherwise.
		return (getQuery().m_separatePage ? sync : true);
	}

  public boolean setPositionSync(EdgeCursor edge, long position, boolean allowException)
		throws EdgeOutOfRangeException, SliceOutOfRangeException, OutOfBoundsException, NoDataException
	{
		boolean sync = false;

		edge.setPosition(position);

		// Unlike the page overload, the comparison runs after the move and only for edge id 2. For
		// example, in separate-page mode a row edge (id 1) never syncs, and the method returns
		// false.
		if (getQuery().m_separatePage && edge.getId() == 2 &&
				!CubeCursor.compareHPos(edge.getHPosPosition(), m_lastSyncPageHPos))
		{
			sync = true;
		}

		if (sync)
		{
			_syncCursorInputs (allowException);
    }

    return (getQuery().m_separatePage ? sync : true);
  }


	public boolean hasCursor(EdgeCursor edge) throws EdgeOutOfRangeException
	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);

		return (cursorContainer != null && cursorContainer.hasCursor());
	}

	/**
	 * Returns null without a container, and a result flagged false when the container yields null.
	 * Otherwise it returns the value, reduced by getLocalValue in unique-value mode when the value
	 * is a string of a value-like type.
	 */
	public CursorInterfaceReturn getSpecificDimValue (EdgeCursor edge,
																							 long[] context,
																							 int level,
																							 long position,
																							 int cursorType,
																							 String type)
										throws EdgeOutOfRangeException, LayerOutOfRangeException,
													 SliceOutOfRangeException
	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);
		if (cursorContainer == null)
			return null;
		try
		{
			Object val = cursorContainer.getSpecificDimValue(context, level, position, cursorType);
			if (val == null)
				return new CursorInterfaceReturn(false, null);
			else
      {
        if (isUniqueValueMode() && isValueType(type) && (val instanceof String))
        {
          val = getLocalValue((String)val, edge, level);
        }
				return new CursorInterfaceReturn(true, val);
      }
		}
		catch (PositionOutOfBoundsException e)
		{
			throw new SliceOutOfRangeException(
																MessageFormat.
																format(
																m_cubeCursor.getQuery().getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
																new String[] {Integer.toString(edge.getId()), Integer.toString(level), Long.toString(position)}));
		}
	}

  /**
   * type must not be null, since equals is called on it.
   */
  protected boolean isValueType(String cursorType)
  {
    return (
            cursorType.equals("value") ||
            cursorType.equals("rawvalue") ||
            cursorType.equals("displayName") ||
            cursorType.equals("parent") ||
            cursorType.equals("QueryParent")
            );
  }

	/**
	 * Behaves like getSpecificDimValue, except that here an EdgeOutOfRangeException from
	 * getLocalValue keeps the original string. Out-of-bounds positions become
	 * OutOfBoundsException.
	 */
	public CursorInterfaceReturn getEdgeValue(EdgeCursor edge,
																						int edgeNum,
																						long position,
																						int cursorType,
																						String type)
								throws LayerOutOfRangeException, SliceOutOfRangeException,
											 OutOfBoundsException
	{
		try
		{
			CursorContainer cursorContainer = _getEdgeCursor(edge);
			if (cursorContainer == null)
				return null;
			Object val = cursorContainer.getEdgeValue(edgeNum, position, cursorType);
			if (val == null)
				return new CursorInterfaceReturn(false, null);
			else
      {
        if (isUniqueValueMode() && isValueType(type) && (val instanceof String))
        {
          //if error just use original
          try
          {
            val = getLocalValue((String)val, edge, edgeNum);
          }
          catch (EdgeOutOfRangeException eoore){}
        }
				return new CursorInterfaceReturn(true, val);
      }
		}
		catch (PositionOutOfBoundsException e)
		{
			throw new OutOfBoundsException(e.getMessage(), e);
		}
  }

  /**
   * Returns the text after the last separator, so "A::B::C" gives "C". A value without the
   * separator is returned unchanged.
   */
  protected synchronized String getLocalValue(String value, EdgeCursor edge,
                                              int edgeNum)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    int pos = value.lastIndexOf(UNIQUE_SEPARATOR);
    if (pos > -1)
    {
      return value.substring(pos + UNIQUE_SEPARATOR.length());
    }
    return value;
  }

	/**
	 * Each of the following lookups returns 0 when the edge has no container.
	 */
	public long getDimensionSpanStartIndex (EdgeCursor edge, int level, long position)
																throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);

		if (cursorContainer != null)
		{
			return cursorContainer.getDimensionSpanStartIndex(level, position);
		}

		return 0;

	}

	public long getDimensionSpan(EdgeCursor edge, int level, long position)
																										throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);

		if (cursorContainer != null)
		{
			return cursorContainer.getDimensionSpan(level, position);
		}

		return 0;
	}

	public long getSpecificDimensionCount (EdgeCursor edge, long[] context, int level)
													throws LayerOutOfRangeException, SliceOutOfRangeException

	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);

		if (cursorContainer != null)
		{
			return cursorContainer.getSpecificDimensionCount(context, level);
		}

        return 0;
	}

	/**
	 * Without a container, returns level+1 entries, all -1; for example level 2 gives {-1,-1,-1}.
	 * A level below -1 makes the array size negative and throws.
	 */
	public long[] getContextFromAbsolute (EdgeCursor edge, int level, long position)
												throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		CursorContainer cursorContainer = _getEdgeCursor(edge);

		if (cursorContainer != null)
		{
			return cursorContainer.getContextFromAbsolute(level, position);
		}

		long[] context = new long[level+1];

		for (int i=0; i<context.length; i++)
		{
			context[i] = -1;
		}

		return context;
	}

	public long getAbsoluteFromContext(EdgeCursor edge, long[] context, int level)
												throws LayerOutOfRangeException, SliceOutOfRangeException
	{

		CursorContainer cursorContainer = _getEdgeCursor(edge);

		if (cursorContainer != null)
		{
			return cursorContainer.getAbsoluteFromContext(context, level);
		}

		return 0;
	}

	/**
	 * The edge id is used directly as the index into m_edgeCur, which initialize fills in edge
	 * order. An id beyond the vector size throws ArrayIndexOutOfBoundsException.
	 */
	private CursorContainer _getEdgeCursor(EdgeCursor edge)
	{
		if (edge == null)
			return null;
		else
			return (CursorContainer)m_edgeCur.elementAt(edge.getId());
	}

	/**
	 * Returns null if there is no container or the container returns no SetPositionReturn.
	 */
	private CursorInfo _setPosition(CursorContainer container, int level, long position)
																										throws LayerOutOfRangeException, PositionOutOfBoundsException
	{
		if (container == null)
			return null;
    SetPositionReturn spr = container.setPosition(level, position);
		if (spr != null)
    {
      return spr.getCursorInfo();
   }
    else
      return null;
  }

	/**
	 * Uses the last index as the level and the last element as the position. For example, {2,5}
	 * passes level 1 and position 5 along with the whole array. The result is wrapped with -1 as
	 * its second argument, and an empty array throws ArrayIndexOutOfBoundsException.
	 */
	private CursorInfo _setPosition(CursorContainer container, long[] positions)
												throws SliceOutOfRangeException, LayerOutOfRangeException, PositionOutOfBoundsException
	{
		if (container == null)
			return null;

		return new CursorInfo(container.setHPosPosition(
																							positions,
																							positions.length-1,
																							positions[positions.length-1]), -1L);
	}


	public boolean isCursorNull(EdgeCursor edge)
	{
		return (_getEdgeCursor(edge) == null);
	}

  /**
   * True when there is no cursor at [0][0] along any path: null array, empty row or null element.
   */
  public boolean isCursorNull()
  {
    return (m_Cursor == null || m_Cursor.length <=0 || m_Cursor[0] == null || m_Cursor[0].length <=0 ||
      m_Cursor[0][0] == null);
  }

	/**
	 * Builds one EdgeCursor and one container per edge in order: 0 columns, 1 rows, 2 pages, and 3
	 * and up for further edges. Both the returned array index and the m_edgeCur index therefore
	 * equal the edge id. Edges with no nodes or marked null get null in both lists. Cursors are
	 * fetched only if none are held yet.
	 */
	public EdgeCursor[] initialize(boolean applySort) throws QueryException
	{
    if (isCursorNull())
      this.m_Cursor = getCursor(getQuery(), getCursorManager(), applySort);

    Cursor[][] cursors = m_Cursor;

    m_edgeCur = new Vector();

		int i;

    Vector edges = new Vector();


    java.util.List curList = null;
    if (cursors != null && cursors.length > 0 && cursors[0]!=null && cursors[0].length > 0
        && cursors[0][0] instanceof CompoundCursor)
		{
      curList = QueryUtil.convertAnyList(((CompoundCursor)cursors[0][0]).getOutputs());
		}

    DimTree dimTree = m_cubeCursor.getDimensionTree();
		Cursor pval = null;

    Vector temp = new Vector();
    boolean separatePage = getQuery().m_separatePage;
    if (curList != null)
    {
      // Non-compound outputs at the end of the list are skipped, so cnt ends at the last compound
      // output. For example, outputs [C0,C1,C2,V] give cnt 2.
      int cnt = curList.size()-1;
      int cnt2 = 0;
      for (int i2=cnt; i2>= cnt2; i2--)
      {
        if (!(curList.get(i2) instanceof CompoundCursor))
          cnt--;
        else
          break;
      }

      // In separate-page mode only the last two compound outputs are taken, because pages come
      // from cursor row 1. With [C0,C1,C2,V] that gives temp [C2,C1]; without separate pages temp
      // is [C2,C1,C0], and C0 feeds the page edge.
      if (separatePage)
      {
        cnt2 = (curList.size() > 2 ? cnt - 1 : 0);
      }

      for (int i3=cnt; i3 >= cnt2; i3--)
      {
        if (i3 >= 0)
          temp.addElement(curList.get(i3));
      }
    }

    //columns
    i = 0;
		// The column edge consumes the next temp entry only when it has nodes.
		boolean isNull = m_cubeCursor.isEdgeNull(0);
		if (m_cubeCursor.getNodeCount(0) > 0)
		{
      pval = (Cursor)(curList == null ? null : temp.elementAt(i++));
      if (isNull)
      {
        m_lNumCols = (isNull ? 0 : 1);
        edges.addElement(null);
        m_edgeCur.addElement(null);
        pval = null;
      }
      else
      {
        edges.addElement(m_cubeCursor.getNewEdgeCursor(0, this));
        m_edgeCur.addElement(new CursorContainer(new Cursor[]{pval}, 0, m_query, m_cubeCursor));
      }
    }
		else
		{
			m_lNumCols = (isNull ? 0 : 1);
			edges.addElement(null);
			m_edgeCur.addElement(null);
			pval = null;
		}

    //Rows
    isNull = m_cubeCursor.isEdgeNull(1);
    pval = null;
		// i advances only for edges with nodes, so if the column edge had none, the row edge takes
		// temp[0].
		if (m_cubeCursor.getNodeCount(1) > 0)
		{
      pval = (Cursor)(curList == null ? null : temp.elementAt(i++));
			if (!isNull)
			{
				edges.addElement(m_cubeCursor.getNewEdgeCursor(1, this));
				m_edgeCur.addElement(new CursorContainer(new Cursor[]{pval}, 1,
																								 m_query, m_cubeCursor));
			}
			else
			{
				m_lNumRows = (isNull ? 0 : 1);
				edges.addElement(null);
			  m_edgeCur.addElement(null);
				pval = null;
			}
		}
		else
		{
			m_lNumRows = (isNull ? 0 : 1);
			edges.addElement(null);
			m_edgeCur.addElement(null);
			pval = null;
		}
    //Pages
    int edgeType = 2;

    Cursor[] pNewVals = (Cursor[])null;

    Vector pageTemp = new Vector();

    int offset = 0;
    boolean CMS = false;
    // Split mode applies when local manager 1 reports isSplit. If there is no local manager at
    // index 1, split mode applies when remote manager 1 reports isSplit instead.
    if (this.getCursorManager() != null && this.getCursorManager().length > 1)
    {
      if (this.getCursorManager()[1] != null)
      {
        if (this.getCursorManager()[1].isSplit())
          CMS = true;
      }
      else
      {
        if (this.m_remoteCursorManager != null && this.m_remoteCursorManager.length > 1 &&
          m_remoteCursorManager[1] != null && m_remoteCursorManager[1].isSplit())
          CMS = true;
      }
    }

    // Outside split mode with separate pages, page and region cursors come from the outputs of
    // m_Cursor[1][0], collected in reverse order like temp. That cursor is cast to CompoundCursor.
    if (!CMS && separatePage
          && cursors != null && cursors.length > 1
          && cursors[1] != null && cursors[1].length > 0
          && cursors[1][0] != null)
    {
      java.util.List pageList = QueryUtil.convertAnyList(((CompoundCursor)cursors[1][0]).getOutputs());
      for (int j=pageList.size()-1; j >= 0; j--)
      {
        pageTemp.addElement(pageList.get(j));
      }
    }


    // The page and region edges all share the whole cursors[1] row, each through an offset and a
    // node count. For example, a page edge with 2 nodes gets offset 0, a region with 3 nodes gets
    // offset 2, and the next region starts at 5.
    if (CMS)
    {
      //split cursor manager: page and region edges share the page cursors
      offset = 0;

			isNull = m_cubeCursor.isEdgeNull(edgeType);
			if (m_cubeCursor.getNodeCount(edgeType) > 0)
			{
				pNewVals = ((cursors != null && cursors[1] != null && cursors[1][0] != null) ?
									cursors[1] : null);

				if (!isNull)
				{
					edges.addElement(m_cubeCursor.getNewEdgeCursor(edgeType, this));

					int nodeCount = m_cubeCursor.getNodeCount(edgeType);
					offset = nodeCount;
					m_edgeCur.addElement(new SplitPageCursorContainer(pNewVals, 0, nodeCount, edgeType,
																														 m_query, m_cubeCursor));
				}
				else
				{
					m_lNumPages = (isNull ? 0 : 1);
					edges.addElement(null);
					m_edgeCur.addElement(null);
					pval = null;
				}
			}

			else
			{
				m_lNumPages = (isNull ? 0 : 1);
				edges.addElement(null);
				m_edgeCur.addElement(null);
				pval = null;
			}


      //region, etc
      int regionNum = 3;

			pNewVals = (cursors != null && cursors[1] != null &&
									cursors[1].length != 0 && cursors[1][0] != null ?
									cursors[1] : null);

			// The edge count from the dimension tree bounds the region loop.
			int epNum = dimTree.getEdgeCount();


			for (edgeType = 3; edgeType < epNum; edgeType++)
			{
        isNull = m_cubeCursor.isEdgeNull(edgeType);
				if (m_cubeCursor.getNodeCount(edgeType) > 0)
				{
					if (!isNull)
					{
						int nodeCount = m_cubeCursor.getNodeCount(edgeType);
						m_edgeCur.addElement(new SplitPageCursorContainer(pNewVals, offset, nodeCount,
																															regionNum, m_query,
																															m_cubeCursor));
						offset += nodeCount;
						// regionNum advances only when a region edge is actually added.
						edges.addElement(m_cubeCursor.getNewEdgeCursor(regionNum++, this));
					}
					else
					{
						edges.addElement(null);
						m_edgeCur.addElement(null);
					}
				}
				else
				{
					edges.addElement(null);
					m_edgeCur.addElement(null);
				}
			}
    }
    else
    {
      pval = null;
      edgeType = 2;
      isNull = m_cubeCursor.isEdgeNull(edgeType);
      if (m_cubeCursor.getNodeCount(edgeType) > 0)
      {
        // With separate pages the page cursor is the first of the reversed row-1 outputs.
        // Otherwise it is the next temp entry.
        if (separatePage)
        {
          pval = (cursors != null && cursors[1] != null && cursors[1][0] != null ?
                  (Cursor)pageTemp.elementAt(offset++) : null);
        }
        else
        {
          pval = (Cursor)(curList == null ? null : temp.elementAt(i++));
        }
				if (!isNull)
				{
					edges.addElement(m_cubeCursor.getNewEdgeCursor(edgeType, this));
					m_edgeCur.addElement(new PageCursorContainer(new Cursor[]{pval},
				  																							 edgeType, m_query, m_cubeCursor));
				}
				else
				{
					m_lNumPages = (isNull ? 0 : 1);
					edges.addElement(null);
					m_edgeCur.addElement(null);
					pval = null;
				}
			}

			else
			{
				m_lNumPages = (isNull ? 0 : 1);
				edges.addElement(null);
				m_edgeCur.addElement(null);
				pval = null;
			}

      //region, etc
      int regionNum = 3;
      Cursor newPval = null;
      int epNum = dimTree.getEdgeCount();
      for (edgeType = 3; edgeType < epNum; edgeType++)
      {
				// As long as curList exists, a cursor is consumed for every edge index from 3 up,
				// even for edges that are skipped. This keeps each later edge aligned with its own
				// output.
				if (curList != null)
				{
					if (separatePage)
					{
						newPval = (cursors != null && cursors[1] != null ? (Cursor)pageTemp.elementAt(offset++) : null);
					}
					else
					{
						newPval = (Cursor)temp.elementAt(i++);
					}
				}

				isNull = m_cubeCursor.isEdgeNull(edgeType);
				if (m_cubeCursor.getNodeCount(edgeType) > 0)
				{
					if (!isNull)
					{
						m_edgeCur.addElement(new CursorContainer(new Cursor[]{newPval}, regionNum,
																										 m_query, m_cubeCursor));
						edges.addElement(m_cubeCursor.getNewEdgeCursor(regionNum++, this));
					}
					else
					{
						edges.addElement(null);
						m_edgeCur.addElement(null);
					}
				}
				else
				{
					edges.addElement(null);
					m_edgeCur.addElement(null);
				}
      }
		}

		EdgeCursor[] retval = new EdgeCursor[edges.size()];

    for (i=0; i < retval.length; i++)
    {
      retval[i] = (EdgeCursor)edges.elementAt(i);
    }
		try
		{
			boolean doSync = false;
			// Each non-null edge from index 3 up is set to position 0, followed by a single sync.
			// Any failure here is printed and ignored, so the edges are still returned.
			for (i=3; i<retval.length; i++)
			{
			if (retval[i] != null)
			{
				retval[i].setPosition(0L);
				doSync = true;
			}
			}
			if (doSync)
				_syncCursorInputs(false);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return retval;
	}


  /**
   * Re-synchronizes every CursorInput and then records the page position it synchronized for. The
   * setPositionSync methods compare against that position to skip a repeat synchronize. When
   * abortOnOutOfBounds is true the cursor transformer is not updated.
   */
  protected void _syncCursorInputs(boolean abortOnOutOfBounds) throws EdgeOutOfRangeException, OutOfBoundsException
  {
    // With no cursor inputs nothing happens, and the last synced page position is not updated
    // either.
    if (m_cursorInputs == null)
      return;

    // Elapsed milliseconds for the sync loop are sent to the query's OLAP API output.
    long start = (new Date()).getTime();

    for (int i=0; i<m_cursorInputs.length; i++)
    {
      m_cursorInputs[i].synchronize();
    }

    QueryUtil.olapiOutput(m_query, "SYNCHRONIZE time: " + ((new Date()).getTime() - start) + " ms");

    // The recorded position comes from the cube's page edge cursor. If there is none, the previous
    // value is kept.
    EdgeCursor pageCur = m_cubeCursor.getPageEdgeCursor();
    if (pageCur != null)
      m_lastSyncPageHPos = pageCur.getHPosPosition();

    try
    {
      if (m_cubeCursor != null && !abortOnOutOfBounds)
      {
        if (m_cubeCursor.getCursorTransformer() != null)
        {
          // Extents are reset for every edge before the transformer moves to the synced page. The
          // same position is stored in m_NASuppressPageHPos.
          m_cubeCursor.initExtent(m_cubeCursor.m_edgeCursor.length);
          m_cubeCursor.m_NASuppressPageHPos = m_lastSyncPageHPos;
          m_cubeCursor.getCursorTransformer().setCurrentPage(m_cubeCursor, m_lastSyncPageHPos, false);
        }
      }
    }
    catch (DataException ex)
    {
      // A DataException from the transformer is rethrown as OutOfBoundsException, with the
      // original as its cause.
      throw new OutOfBoundsException(ex.getMessage(), ex);
    }
  }

  private Cursor[] _getCursorFromArray(Cursor[][] cursors, int position)
  {

    // A negative position passes this check and throws when indexed.
    if (cursors != null && cursors.length > position)
      return cursors[position];

    return null;
  }


	/**
	 * Gives setupClone this instance's remote managers and a cursor array, then initializes the
	 * clone's cube cursor. Without optCursor, every remote manager is asked again from the last
	 * index down to 0, so the CursorInputs of higher rows exist when row 0 is built. With
	 * optCursor, that object's existing cursors are reused.
	 */
	public CursorInterface cloneSetup(CursorInterface setupClone, CursorInterface optCursor) throws CloneNotSupportedException
	{
		try
		{
			Cursor[][] pCursor = null;
			((CursorInterfaceImpl)setupClone).m_remoteCursorManager = this.m_remoteCursorManager;

			if (optCursor == null)
			{
				if (this.m_remoteCursorManager != null)
				{
					// This instance's m_cursorInputs is reset and then overwritten here, and the
					// clone receives the same inputs.
					m_cursorInputs = null;

					pCursor = new Cursor[m_remoteCursorManager.length][1];

					for (int j = m_remoteCursorManager.length-1; j >= 0; j--)
					{
						pCursor[j] =
							 (m_remoteCursorManager[j].getCursor(
																setupClone.getQuery(),
																this,
																m_cursorInputs,
																false,
																(m_changed == null || m_changed.length <= j ?
																 true :
																 m_changed[j]),
																(m_Cursor == null || m_Cursor.length <= j ?
																 null :
																 m_Cursor[j]), (j > 0), this.m_cubeCursor, false));

						if (j > 0)
						{
							m_cursorInputs = m_remoteCursorManager[j].getCursorInputs(pCursor[j]);
							((CursorInterfaceImpl)setupClone).m_cursorInputs = m_cursorInputs;
						}

					}
				}
			}
			else
			{
				//use passed cursorInterface
				pCursor = ((CursorInterfaceImpl)optCursor).
											getCursor();
			}

			((CursorInterfaceImpl)setupClone).m_Cursor = pCursor;

			((CursorInterfaceImpl)setupClone).m_cubeCursor.initialize(false, false, true);


		}
		catch (QueryException ex)
		{
			// A QueryException during setup is rethrown unchecked, with its cause kept.
			throw new QueryRuntimeException(ex.getMessage(), ex);
		}


		return setupClone;
	}

	public void sqlOutput() throws QueryException
	{
		// The SQL is traced only when dumping is enabled, is9203 holds and nothing has been dumped
		// yet. m_dumped is set on every call, so a call that skips tracing also blocks later
		// traces.
		if (m_query.getSQLDump() > 0 &&
				m_query.is9203() && !m_query.m_dumped)
		{
			m_query.getErrorHandler().trace("SQL:: \n\n" +
																		m_query.getQuerySQL(0, m_query.getSQLDump()) + "\n\n", "", "");
		}
		m_query.m_dumped = true;

	}

	/**
	* @param oldCloneCubeCursor
	* @shortdesc clones the cube cursor, using the cursors of the given
	* cube cursor while cloning.
	* @return CubeCursor
	* @exception CloneNotSupportedException
	*/
	public CubeCursor createNewCubeCursorFromOld(CubeCursor oldCloneCubeCursor)
		throws CloneNotSupportedException
	{
    // The old cube cursor's cursors are swapped in so that the clone is built on them. This
    // instance's own array is restored afterwards.
    Cursor[][] pCursor = getCursor();
		if (oldCloneCubeCursor != null)
		{
			setCursor(((CursorInterfaceImpl)oldCloneCubeCursor.m_cursorInt).
								getCursor());
		}

		CubeCursor cursor = (CubeCursor)m_cubeCursor.clone();

		setCursor(pCursor);

		return cursor;
	}

	protected Cursor[][] getCursor(Query query, CursorManagerInterface[] cursorManager,
																	boolean applySort) throws QueryException
	{
		// Returns null without fetching when the cube is already initialized, has not been
		// evaluated, or has no managers of either kind.
		if (m_cubeCursor.m_initialized)
			return null;

		if (!m_cubeCursor.m_eval)
			return null;


		if (cursorManager == null &&
			m_remoteCursorManager == null)
		{
			return null;
		}

		Cursor[][]retVal = null;

		int j, len = -1;
		if (cursorManager == null)
			len = m_remoteCursorManager.length;
		else
			len = cursorManager.length;

		// The remote array is created or resized to the local manager count, keeping existing
		// entries by index. For example, growing from 1 to 2 keeps entry 0 and leaves entry 1 null
		// until it is filled below.
		if (m_remoteCursorManager == null)
		{
			m_remoteCursorManager = new CursorManagerInterface[len];
		}
		else if (cursorManager != null &&
						 m_remoteCursorManager.length != cursorManager.length)
		{
			CursorManagerInterface[] oldRemoteMgr = m_remoteCursorManager;

			m_remoteCursorManager = new CursorManagerInterface[len];
			for (int i=0; i<len; i++)
			{
				if (i < oldRemoteMgr.length)
					m_remoteCursorManager[i] = oldRemoteMgr[i];
			}
		}

		Cursor[][] pCursor = new Cursor[m_remoteCursorManager.length][];


    m_cursorInputs = null;
		// Rows are requested from the highest index down to 0, so each row above 0 supplies the
		// CursorInputs passed to the rows below it.
		for (j = len-1; j>= 0; j--)
		{
			// Where no local manager exists for index j, the remote manager is used, and it must
			// be non-null at that index.
			if (cursorManager == null || cursorManager.length <= j || cursorManager[j] == null)
			{
				pCursor[j] =
					 (m_remoteCursorManager[j].getCursor(
																	query,
                          this,
                          m_cursorInputs,
                          applySort,
                          (m_changed == null || m_changed.length <= j ? true :
		                       m_changed[j]),
													(m_Cursor == null || m_Cursor.length <= j ?
													 null :
													 m_Cursor[j]), (j > 0), this.m_cubeCursor, false));
				if (j > 0)
				{
          m_cursorInputs = m_remoteCursorManager[j].getCursorInputs(pCursor[j]);
        }
      }
			else
			{
        // The local manager is recorded as the remote one, so that later clones and
        // clearTransactions reach it.
        m_remoteCursorManager[j] = cursorManager[j];
				pCursor[j] =
						(cursorManager[j].getCursor(query,
                                        this,
                                        m_cursorInputs, applySort,
                                        (m_changed == null || m_changed.length <= j ? true :
                                         m_changed[j]), 
										(m_Cursor == null || m_Cursor.length <= j ?
										 null :
										 m_Cursor[j]),
										(j > 0), this.m_cubeCursor, false));
				if (j > 0)
				{
					m_cursorInputs = cursorManager[j].getCursorInputs(pCursor[j]);
				}
      }
		}

		retVal = pCursor;
		return retVal;

	}

	/**
	 * True when a first proxy name or a first manager object is present.
	 */
	private boolean _cursorManagerSet(String[] proxy, Object[] cursorManager)
	{
		return ((proxy != null && proxy.length > 0 && proxy[0] !=
             null) || (cursorManager != null &&
                       cursorManager.length > 0 &&
                       cursorManager[0] != null));
	}



	protected Cursor[][] getCursor() {
		return m_Cursor;
  }

  /**
   * Returns the array just stored.
   */
  Cursor[][] setCursor(Cursor[][] cursor)
  {
    m_Cursor = cursor;
    return m_Cursor;
  }


	public String[] getProxy()
	{
		return m_proxy;
  }

	public CursorManagerInterface[] getCursorManager()
	{
		return m_cursorManager;
	}


	/**
	 * Replaces any existing proxy array with a one-element array.
	 */
	public void setProxy(String proxy)
	{
		m_proxy = new String[1];
		m_proxy[0] = proxy;
	}

	/**
	 * Replaces any existing manager array with a one-element array, so that manager becomes index
	 * 0.
	 */
	public void setCursorManager(CursorManagerInterface cursorManager)
	{
		m_cursorManager = new CursorManagerInterface[1];
		m_cursorManager[0] = cursorManager;
	}

  public void setProxies(String[] proxies)
  {
    m_proxy = proxies;
  }

	public void setCursorManagers(CursorManagerInterface[] cursorManager)
	{
		m_cursorManager = cursorManager;
	}

  public void setUpdated(boolean[] updated)
  {
    m_updated = updated;
  }

  /**
   * getCursor and cloneSetup read these flags by index, and indexes beyond the array count as
   * changed.
   */
  public void setCursorChanged(boolean[] changed)
  {
    m_changed = changed;
  }

}
