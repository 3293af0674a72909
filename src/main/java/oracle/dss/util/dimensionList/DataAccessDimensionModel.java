package oracle.dss.util.dimensionList;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The DataAccessDimensionModel is a specialized DimListDataModel for 
 * handling access to data through the DataAccess interface.
 */
public class DataAccessDimensionModel implements DimListDataModel, 
                                                 Serializable
{
	/**
	 * DataAccessDimensionModel constructor.
	 */
	public DataAccessDimensionModel()
	{
	}

	/**
	 * Constructs a DataAccessDimensionModel instance with the DataAccess and 
         *  the dimension name.
	 *
	 * @param accessObj The DataAccess.
	 * @param dimensionName The name of the dimension.
	 */
	public DataAccessDimensionModel(DataAccess accessObj, String dimensionName)
	{
		// Uses no member list access and non-table mode, so getSize and getElementAt read members
		// straight from the DataAccess.
		this(accessObj, null, dimensionName, false);
	}

	/**
	 * Constructs a DataAccessDimensionModel instance with the DataAccess, 
         *  the member access and the dimension name.
	 *
	 * @param accessObj The DataAccess.
	 * @param memberAccess The member list access, or null.
	 * @param dimensionName The name of the dimension.
	 * @param isTable Whether the data is a table.
	 */
	public DataAccessDimensionModel(DataAccess accessObj, MemberListAccess memberAccess, String dimensionName, boolean isTable)
	{
		// Nothing in the interface this class implements is inherited, so this call only reaches
		// Object.
		super();

		// The name must be set before setDataAccess, because initDataAccess uses it to find the
		// layer. In the other order, the search would run with the previous name.
		setDimensionName(dimensionName);
		setDataAccess(accessObj);
		m_memberAccess = memberAccess;
		m_isTable = isTable;
	}

	/**
	 * Not implemented.
	 * @param obj the element to be added.
	 */
	public void addElement(Object obj)
	{
		// not implemented.
	}

	/**
	 * Not implemented; always returns true.
	 */
	public boolean collapseAll()
	{
		return true;
	}

	/**
	 * Not implemented; always returns true.
	 */
	public boolean expandAll()
	{
		return true;
	}

	/**
	 * Drills up or down the hierarchy position by index.  Not implemented.
	 *
	 * @param index The index of the list model data.
	 * @param direction The drill direction.
	 *
	 * @return always <b>true</b>.
	 */
	public boolean drill(int index, int direction)
	{
		return true;
	}

	/**
	 * Returns whether the associated dimension has hierarchies.
	 *
	 * @return <b>true</b> if the associated dimension has hierarchies; and <b>false</b> if otherwise.
	 */
	public boolean isHierarchical()
	{
		return m_isHierarchical;
	}

	/**
	 * Not implemented.
	 *
	 * @param obj    the element to be inserted
	 * @param index  the position at which to insert the element
	 */
	public void insertElementAt(Object obj, int index)
	{
		// not implemented
	}

	/**
	 * Not implemented.
	 *
	 * @param obj obj to set.
	 * @param index index to set.
	 */
	public void setElementAt(Object obj, int index)
	{
		// not implemented
	}

	/**
	 * Invokes the contentsChanged() method to update the entire Dimension List.
	 */
	public void refresh()
	{
		// Recounts through size(), so the CONTENTS_CHANGED range reflects the data as it is now.
		long dimLen = size();

		notifyListDataListeners(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, (int)dimLen));
	}

	/**
	 * Not implemented.
	 */
	public void removeAllElements()
	{
		// not implemented.
	}

	/**
	 * Not implemented.
	 *
	 * @param index represents the index of the element to be removed.
	 */
	public void removeElementAt(int index)
	{
		// not implemented.
	}

	/**
	 * not implemented.
	 */
	public void moveElement(int fromIndex, int toIndex)
	{
		// not implemented
	}

	/**
	 * Finds the dimension member by required parameters.
	 *
	 * @param displayVal The display value to be searched.
	 * @param type The predefined type of match method.
	 * @param direction The drill direction to find the item.
	 *
	 * @return The index of the matching member, or -1 if none matched.
	 */
	public int find(String displayVal, int type, int direction)
	{
		int index = -1;
		
		// A positive direction is shifted by one before it is used as the slice. For example, 1
		// becomes 2, while 0 and negative values pass through unchanged.
		if (direction > 0)
			direction++;
		int[] sliceIndex = new int[1];
		sliceIndex[0] = direction;

		if (m_initOK) {
			try
			{
				// The result stays -1 if the model never found its layer or if findMember throws.
				index = m_dataAccess.findMember(0, sliceIndex, 0, displayVal, m_labelType, type);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return index;
	}

	/**
	 * Returns the selected item.
	 */
	public Object getSelectedItem()
	{
		return m_selItem;
	}

	/**
	 * Sets an object as a selected item.
	 */
	public void setSelectedItem(Object obj)
	{
		m_selItem = obj;
	}

	/**
	 * Returns the item at the specified index.
	 *
	 * @param index The position at which the element should be returned.
	 */
	public Object elementAt(int index)
	{
		return getElementAt(index);
	}

	/**
	 * Returns the number of items.  Used when the dimension list is created to determine how many items are to be displayed in the list.
	 */
	public int getSize()
	{
		long lSize = 0;

		if (m_initOK) 
		{
			try
			{
				// Non-table mode, or the dimension on edge 2, lists the layer's members. Table
				// mode on edge 0 lists distinct data values. Table mode on any other edge leaves
				// the size at 0.
				if (!m_isTable || m_dimEdge == 2)
				{
					if (m_memberAccess != null) 
					{
						// A member list access takes precedence, and its array length is the size.
						// A null array throws, which is caught below and leaves 0.
						Object[] objAry = m_memberAccess.getAllMembers(m_dimEdge, m_dimDepth, "value");
						lSize = objAry.length;
					} 
					else 
					{

						if (m_dataAccess instanceof DataAccess2) {
							// The list is fetched only once. The flag is set even when the result
							// is null, so a null result is not fetched again, and later calls fall
							// through to the layer walk.
							if (!_memberListExist) {
								// The column order here must match the argv indexes read in
								// getElementAt.
								m_list = ((DataAccess2)m_dataAccess).getUniqueMemberMetadata(m_dimEdge, m_dimDepth, 
									new String[] { "value", m_labelType, "relHierInfo", 
										"hierLevel", "drillState", 
										"isCalculatedMember" }, 0, -1);
								_memberListExist = true;
							}
							if (m_list != null)
								lSize = m_list.size();
						}
						if (m_list == null) {
							int[] indices = new int[m_dimDepth];
							long memberSiblingCount = m_dataAccess.getMemberSiblingCount(m_dimEdge, indices, m_dimDepth);
							// lSize is still 0 here, so this branch is taken only when the sibling
							// count is 0.
							if (memberSiblingCount == lSize)
							{
								lSize = memberSiblingCount;
							}
							else
							{
								int i = 0;

								Vector names = new Vector();
								// Rebuilt on every call. Entry k is the edge offset of the k-th
								// distinct member and must stay parallel to names, because
								// getElementAt maps a list index through it.
								slices = new Vector();
								
								// Step over each member of this layer by its extent and keep
								// the first slice of every distinct value.
						  	while (i < m_dataAccess.getEdgeExtent(m_dimEdge))
								{
									// Counts only members whose span starts at this layer.
									if(m_dataAccess.getMemberStartLayer(m_dimEdge, m_dimDepth, i) == m_dimDepth)
										{
										Object name = m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "value");
										if (names.indexOf(name) == -1)
										{
											names.addElement(name);
											slices.addElement(new Integer(i));
										}
										}
									// Jumps by the member's span. For example, extents 3 and 2
									// visit offsets 0, 3 and 5.
									i+=m_dataAccess.getMemberExtent(m_dimEdge, m_dimDepth, i);

								}

								lSize = names.size();
							}
						}
					}
				}
				else if (m_dimEdge == 0)
				//For DataAccess or DataAccess2
				{
					// Both vectors are rebuilt on each call and kept parallel. Entry k of each
					// describes list item k.
					m_values = new Vector();
					m_names = new Vector();
					Object[] memberList = null;

					if (m_dataAccess instanceof DataAccess2) {
						if (!_memberListExist) {
							m_list = ((DataAccess2)m_dataAccess).getUniqueDataValues(m_dimensionName, 
								new String[] { "value", "dataUnformatted" },
								0, -1);
							_memberListExist = true;
						}
						if (m_list != null)
							lSize = m_list.size();
					}

					if (m_list == null) {
						if (m_memberAccess != null)
							memberList = m_memberAccess.getAllMembers(0, m_dimDepth, "dataUnformatted");
						// Walks the extent of edge 1. memberList is indexed by the same i, so it
						// must hold at least that many entries.
						for (int i = 0; i < m_dataAccess.getEdgeExtent(1); i++)
						{
							Object obj = null;
							if (memberList != null)
								obj = memberList[i];
							else
								obj = m_dataAccess.getValue(i, m_dimDepth, "dataUnformatted");
							Object val = m_dataAccess.getValue(i, m_dimDepth, "value");
							if (val == null)
								val = m_dataAccess.getValue(i, m_dimDepth, "dataUnformatted");
							// Values are de-duplicated by the unformatted value. The first
							// occurrence's display value is kept.
							if (m_names.indexOf(obj) == -1)
							{
								m_names.addElement(obj);
								m_values.addElement(new ValueData(val, obj));
							}
						}
						lSize = m_values.size();
					}
				}
			}
			catch (SliceOutOfRangeException e) {
				e.printStackTrace();
			}
			catch (LayerOutOfRangeException e) {
				e.printStackTrace();
			}
			catch (EdgeOutOfRangeException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A count outside the int range is truncated by this cast.
		return (int)lSize;
	}

	/** Returns the number of items.  Used when the dimension list is created to determine how many items are to be displayed in the list.
	 */
	public int size()
	{
		return getSize();
	}

	/**
	 * Notifies all listeners that have registered interest for notification on this event type. 
	 */
	protected void notifyListDataListeners(ListDataEvent event)
	{

		if ((m_listeners != null) && (m_listeners.size() > 0))
		{
			// avoid synchronization and concurrency problems if a listener is registering or removing 

			Vector cloned = null;
			synchronized (this)
			{ 
				// The copy is taken under the lock, so a listener may add or remove listeners
				// during dispatch without disturbing this loop.
				cloned = (Vector)m_listeners.clone(); 
			}

			int index = 0;
			int i = cloned.size();

			ListDataListener listener = null;
			while (index < i)
			{ 
				listener = (ListDataListener)cloned.elementAt(index); 
				if (listener != null)
				{
					if (event.getType() == ListDataEvent.INTERVAL_ADDED)
						listener.intervalAdded(event);
					else if (event.getType() == ListDataEvent.INTERVAL_REMOVED)
						listener.intervalRemoved(event);
					else 
						listener.contentsChanged(event);
				}

				index++; 
			}
		} 
	}

	/**
	 * Adds a listener to the list that's notified each time a change to the data model occurs.
	 *
	 * @param el The Listener to add.
	 */
	public void addListDataListener(ListDataListener el)
	{
		if (m_listeners == null)
			m_listeners = new Vector();
		
		// A listener that is already registered is ignored and gets no second event.
		if (! m_listeners.contains(el))
		{
			m_listeners.addElement(el);
			// A new listener immediately receives a CONTENTS_CHANGED event over the whole list.
			// This queries the DataAccess through size().
			long lSize = size();
			el.contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, (int)lSize));
		} 
	}

	/**
	 * Removes a listener from the list that's notified each time a change to the data model occurs.
	 *
	 * @param el The ListDataListener to remove.
	 */
	public void removeListDataListener(ListDataListener el)
	{
		if (m_listeners != null)
		{
			if (m_listeners.contains(el))
				m_listeners.removeElement(el);
		}
	}

    /**
     * Returns whether the requested element is draggable.
     *
     * @param index The index of the element to be dragged.
     *
     * @return <b>true</b> if if the requested element is draggable; and <b>false</b> if otherwise.
     */
	public boolean isDragable(long index)
	{
		return m_isDragable;
	}

    /**
	 * Sets the drag flag for whole dimension.
     *
     * @param flag <b>true</b> if the elements are draggable.
     */
	public void setIsDragable(boolean flag)
	{
		m_isDragable = flag;
	}

    /**
     * Returns whether the edge of a dimension is the drop target.
     *
     * @param dimId The identifier of the dimension edge to be checked for target.
     * @param obj The dragged object.
     *
     * @return <b>true</b> if the edge of a dimension is the drop target; and <b>false</b> if otherwise.
     */
	public boolean isDropTarget(long dimId, Object obj)
	{
		return m_isDropTarget;
	}

	/**
	 * Sets the drop target flag for whole dimension.
     *
     * @param flag <b>true</b> if the dimension is a drop target.
     */
	public void setIsDropTarget(boolean flag)
	{
		m_isDropTarget = flag;
	}

	/**
	 * Returns the item in the dimension member extent.
	 */
	public Object getElementAt(int index)
	{
		Object val;
		Object obj;
		Object desc;
		String metaInfo = "";
		int level = -1;
		int drillState = 0;
		boolean isDataState = false;

		DefaultListDataItem tuple = null;
		val = obj = desc = null;

		// Returns null when the model is uninitialized, when index is -1, or when the lookup
		// fails.
		if (m_initOK && index != -1) 
		{
			if (m_isTable && m_dimEdge != 2)
			{
				try {
					// Metadata is read from slice 0, so every row in table mode shares the same
					// meta info, level and drill state.
					metaInfo = (String)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, 0, "relHierInfo");
					if (metaInfo == null || metaInfo.equals(val) || metaInfo.equals(obj))
						metaInfo = "";

					int defaultVal = 0;
					try {
						level = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, 0, "hierLevel")).intValue();
						drillState = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, 0, "drillState")).intValue();
					} catch (Exception e) {
						level = defaultVal;
						drillState = defaultVal;
					}

					if (m_dataAccess instanceof DataAccess2) 
					{
						if (!_memberListExist) {
							m_list = ((DataAccess2)m_dataAccess).getUniqueDataValues(m_dimensionName, 
								new String[] { "value", "dataUnformatted" },
								0, -1);
							_memberListExist = true;
						}
						if (m_list != null) {
							// Table rows hold the display value and the unformatted value, in the
							// order requested above.
							Object argv[] = (Object[])m_list.get(index);
							val = argv[0];
							obj = argv[1];
						}
					}

					// Depends on getSize having filled m_names and m_values beforehand.
					if (m_list == null) {
						obj = m_names.elementAt(index);
						val = ((ValueData)m_values.elementAt(index)).value;
					}

					tuple = 
						new DefaultListDataItem(obj.toString(), level, drillState, obj.toString(), val.toString(), metaInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				if (m_dataAccess instanceof DataAccess2) 
				{
					// Only the three range exceptions are caught here. An index past the end of
					// the list throws to the caller.
					try {
						if (!_memberListExist) {
							m_list = ((DataAccess2)m_dataAccess).getUniqueMemberMetadata(m_dimEdge, m_dimDepth, 
								new String[] { "value", m_labelType, "relHierInfo", 
									"hierLevel", "drillState", 
									"isCalculatedMember" }, 0, -1);
							_memberListExist = true;
						}
						if (m_list != null) {
							// Columns follow the request order: value, label, relHierInfo,
							// hierLevel, drillState, isCalculatedMember.
							Object argv[] = (Object[])m_list.get(index);
							val = argv[0];
							obj = argv[1];
							metaInfo = (String)argv[2];
							if (argv[3] != null)
								level =  ((Integer)argv[3]).intValue();
							else 
								level = 0;
							if (argv[4] != null)
								drillState = ((Integer)argv[4]).intValue();
							else
								drillState = 0;

							if (argv[5] != null)
								isDataState = ((Boolean)argv[5]).booleanValue();

							tuple = new DefaultListDataItem(obj.toString(), level, drillState, 
											obj.toString(), val.toString(), metaInfo, isDataState);
						}
					} catch (EdgeOutOfRangeException e) {
					} catch (LayerOutOfRangeException e) {
					} catch (SliceOutOfRangeException e) {
					}
				}
				
				if (m_list == null) {

					obj = null;

					int[] indices = new int[m_dimDepth];

					try {
						// slices is filled only by the layer walk in getSize. When it is null, the
						// index is used directly as the slice, with all-zero parent indices.
						if (slices != null) {
							int i = ((Integer)slices.elementAt(index)).intValue();
							obj = m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, m_labelType);
							desc = m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "value");
							// A member with no label falls back to its value for text and
							// description.
							if (obj == null)
								obj = desc;
							try
							{
								metaInfo = (String)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "relHierInfo");
								if (metaInfo == null || metaInfo.equals(desc) || metaInfo.equals(obj))
									metaInfo = "";

								try {
									level = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "hierLevel")).intValue();
									drillState = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "drillState")).intValue();
								} catch (Exception e) {
									level = 0;
									drillState = 0;
								}

								try {
									isDataState = ((Boolean)m_dataAccess.getMemberMetadata(m_dimEdge, m_dimDepth, i, "isCalculatedMember")).booleanValue();
								} catch (Exception e) {
									isDataState = false;
								}
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						else
						{
							obj = m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, m_labelType);
							desc = m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, "value");
							if (obj == null)
								obj = desc;
							try
							{
								metaInfo = (String)m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, "relHierInfo");
								if (metaInfo == null || metaInfo.equals(desc) || metaInfo.equals(obj))
									metaInfo = "";

								try {
									level = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, "hierLevel")).intValue();
									drillState = ((Integer)m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, "drillState")).intValue();
								} catch (Exception e) {
									level = 0;
									drillState = 0;
								}
								
								try {
									isDataState = ((Boolean)m_dataAccess.getMemberMetadata(m_dimEdge, indices, m_dimDepth, index, "isCalculatedMember")).booleanValue();
								} catch (Exception e) {
									isDataState = false;
								}
							} catch(Exception e) {
								e.printStackTrace();
							}
						} 
	
						tuple = 
							new DefaultListDataItem(obj.toString(), level, drillState, obj.toString(), 
								desc.toString(), metaInfo, isDataState);
					}
					catch (SliceOutOfRangeException e) {
						e.printStackTrace();
					}
					catch (LayerOutOfRangeException e) {
						e.printStackTrace();
					}
					catch (EdgeOutOfRangeException e) {
						e.printStackTrace();
					}
				}
			}
            
    }

		return tuple;
	}

	public void setLabelType(String labelType)
	{
		m_labelType = labelType;
	}

	public String getLabelType()
	{
		return m_labelType;
	}

	/**
	 * Enables or disables the verbose mode flag.
	 *
     * @param flag The flag to enable or disable.
     *             If <code>true</code> verbose mode is enabled; if <code>false</code>, verbose mode is disabled.
     * 
	 */
	public void setVerbose(boolean flag)
	{
		m_verbose = flag;
	}

	/**
	 * Returns whether the verbose mode is enabled.
     *
     * @return <b>true</b> if verbose mode is enabled; and  <b>false</b> if disabled.
     */
	public boolean getVerbose()
	{
		return m_verbose;
	}

	public void setDimensionName(String dimensionName)
	{
		m_dimensionName = dimensionName;
	}

	public String getDimensionName()
	{
		return m_dimensionName;
	}

	public void setDataAccess(DataAccess accessObj)
	{
		m_dataAccess = accessObj;
		m_initOK = false;
		_memberListExist = false;
		m_list = null;
		slices = null;
		initDataAccess();
	}

	public void setHierarchical(boolean isHierarchical)
	{
		m_isHierarchical = isHierarchical;
	}

	private void initDataAccess()
	{
		String tmpString;
		int layer = 0;
		int edge = 0;

		// A null access or name leaves m_initOK unchanged.
		if (m_dataAccess != null && m_dimensionName != null)
		{
			try
			{
				while (edge < m_dataAccess.getEdgeCount())
				{
					layer = 0;
					while (layer < m_dataAccess.getLayerCount(edge))
					{
						tmpString = (String)m_dataAccess.getLayerMetadata(edge, layer, "dimName");
						if (tmpString != null)
						{
							if (m_dimensionName.equals(tmpString))
							{
								m_dimEdge = edge;
								m_dimDepth = layer;
								// setDataAccess clears m_initOK before this search, so it is set
								// only when the current source has the dimension.
								m_initOK = true;
								if (!m_first)	m_first = true;
								// This break leaves only the layer loop. Scanning goes on across
								// later edges, so a match on a later edge replaces an earlier one.
								break;
							}
						}

						layer++;
					}

					edge++;
				}
			
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pairs a display value with the unformatted value used as its identity.
	 */
	class ValueData implements Serializable
	{
		Object value;
		Object name;
		public ValueData(Object value, Object name)
		{
			this.value = value;
			this.name = name;
		}
	}

	//Fields.
	private transient DataAccess m_dataAccess = null;
	/**
	 * Transient fields are not restored. After deserialization m_initOK is false, so setDataAccess
	 * must be called again.
	 */
	private transient MemberListAccess m_memberAccess = null;
	private boolean m_isDragable = true;
	private boolean m_isDropTarget = true;
	private transient Vector m_listeners = null;
	private transient Object m_selItem = null;

	private String m_labelType = "longName";

	private transient boolean m_initOK = false;

	private String m_dimensionName = "";
	private boolean m_verbose = false;
	private transient int m_dimEdge = 0;
	/**
	 * Stays -1 until a matching layer is found. Readers check m_initOK first, so it is not used as
	 * an array size before then.
	 */
	private transient int m_dimDepth = -1;
	private boolean m_first = false;
	private boolean m_isHierarchical = true;
	private Vector slices;
	private boolean m_isTable = false;
	private Vector m_values;
	private Vector m_names;

	/**
	 * The cached list is fetched once and is cleared by setDataAccess.
	 */
	private boolean _memberListExist = false;
	private List m_list = null;
}
