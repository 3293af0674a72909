package oracle.dss.selection;

import java.util.Vector;

/**
 * Lets a selection report members with no resolved level and later receive the chosen levels
 * through a Structure.
 */
public interface MemberLevelStruct 
{
	// indicates that every member in the selection for whom a named hierarchy has
	// not been supplied using the selection in the current selection is correctly
	// associated with a level; if this is not the case, then the member level
	// structure class will be used to query the end-user for information
	public Vector areMemberLevelPropertiesSet(MetadataInfo mi, String dimension,
											  String hierarchy,
											  Vector ignore) throws SelectionException;

	// allows the appropriate offsets or names to be chosen for members whose
	// hierarchy was not supplied
	public void setMemberLevels(Structure s);



	// structure used to pass information to the query/calculation of levels
	public static class Structure
	{
		protected String m_message = null;
		protected MemberLevelStruct m_object = null;
		protected Vector m_members = null;
		protected Vector m_levels = null;
		protected int m_index = 0;
		protected String m_dim = null;
		protected String m_hier = null;

		public Structure(String msgToUser, MemberLevelStruct obj, String dim, String hier,
						 Vector members, Vector levels)
		{
			this(msgToUser, obj, 0, dim, hier, members, levels);
		}

		public Structure(String msgToUser, MemberLevelStruct obj, int ndx, String dim,
						 String hier, Vector members, Vector levels)
		{
			m_message = msgToUser;
			m_object = obj;
			m_members = members;
			m_levels = levels;
			// When levels is non-null, the caller's own vector is padded in place. It is only ever
			// lengthened, never trimmed. For example, 3 members and 1 level append two nulls,
			// giving size 3. With null members, levels stays exactly as passed, even null.
			if (members != null)
			{
				if (levels == null)
				{
					m_levels = new Vector();
				}
				// pad the levels so that there is one entry per member
				int nSize = members.size();
				for (int i = 0; i < nSize; i++)
				{
					if (i >= m_levels.size())
					{
						m_levels.addElement(null);
					}
				}
			}
			m_index = ndx;
			m_dim = dim;
			m_hier = hier;
		}

		public String toString()
		{
			// With no owning object there is nothing to describe, so this returns null, not an
			// empty string.
			if (m_object == null)
			{
				return null;
			}
			String strName = m_object.getClass().getName();
			if (m_dim != null)
			{
				strName += "\n" + m_dim;
			}
			if (m_hier != null)
			{
				strName += "\n" + m_hier;
			}
			if (m_members != null)
			{
				int nSize = m_members.size();
				int nSize1 = (m_levels == null) ? 0 : m_levels.size();
				for (int i = 0; i < nSize; i++)
				{
					String strMember = (String)m_members.elementAt(i);
					String strLevel = null;
					// This guard still holds if levels was shortened after construction. Missing
					// entries print as "null".
					if ((m_levels != null) && (i < nSize1))
					{
						strLevel = (String)m_levels.elementAt(i);
					}
					strName += "\n" + strMember + "," + strLevel;
				} 
			}
			return strName;
		}

		public void setLevels()
		{
			if (m_object != null)
			{
				// Hands this structure back to its owner to apply the chosen levels. It does
				// nothing when there is no owner.
				m_object.setMemberLevels(this);
			}
		}

		public String getDimension()
		{
			return m_dim;
		}

		public String getHierarchy()
		{
			return m_hier;
		}

		public int getIndex()
		{
			return m_index;
		}

		public String getMissingLevelMessage()
		{
			return m_message;
		}

		public Vector getMembers()
		{
			return m_members;
		}

		public Vector getLevels()
		{
			return m_levels;
		}
	}



	// vector of cells, each holding a dimension, a hierarchy and the list of
	// members that are in that hierarchy
	public static class MemberLevelStorage extends Vector
	{
		protected MemberLevelCell getCell(String dim, String hier)
		{
			int nSize = this.size();
			for (int i = 0; i < nSize; i++)
			{
				MemberLevelCell cell = (MemberLevelCell)this.elementAt(i);
				// A null dim never matches a cell. A null hier matches only a cell whose hierarchy
				// is also null.
				if ((cell != null) && (dim != null) && dim.equals(cell.getDimension()))
				{
					if (((hier == null) && (cell.getHierarchy() == null)) ||
						((hier != null) && hier.equals(cell.getHierarchy())))
					{
						return cell;
					}
				}
			}
			return null;
		}

		public void addMember(String dim, String hier, String member)
		{
			if (member != null)
			{
				Vector vMembers = new Vector();
				vMembers.addElement(member);
				addMembers(dim, hier, vMembers);
			}
		}

		public void addMembers(String dim, String hier, Vector members)
		{
			MemberLevelCell cell = getCell(dim, hier);
			if (cell != null)
			{
				cell.addMembers(members);
			}
			else
			{
				// The new cell holds the caller's vector itself, so later merges into this cell
				// append to that vector.
				this.addElement(new MemberLevelCell(dim, hier, members));
			}
		}

		// delete cells whose members were used in name>level or level>name conversions;
		// call this only after those conversions have been performed
		public void deleteUsed()
		{
			// The loop runs backwards so that removing an element does not shift unvisited cells
			// and skip one.
			for (int i = this.size()-1; i >= 0; i--)
			{
				MemberLevelCell cell = (MemberLevelCell)this.elementAt(i);
				if ((cell != null) && cell.isUsed())
				{
					this.removeElementAt(i);
				}
			}
		}
	}

	public static class MemberLevelCell
	{
		protected String m_dim = null;
		protected String m_hier = null;
		protected Vector m_members = null;
		protected Vector m_levels = null;
		protected boolean m_used = false; // indicates if members used in query/set

		public MemberLevelCell(String dim, String hier, Vector members)
		{
			m_dim = dim;
			m_hier = hier;
			m_members = members;
		}

		public void setUsed(boolean used)
		{
			m_used = used;
		}

		public boolean isUsed()
		{
			return m_used;
		}

		// add all members in member vector to this object
		public void addMembers(Vector members)
		{
			if (members == null)
			{
				return;
			}
			if (m_members == null)
			{
				// The incoming vector is adopted, not copied, so later merges modify the caller's
				// vector.
				m_members = members;
				return;
			}
			int nSize = members.size();
			for (int i = 0; i < nSize; i++)
			{
				Object obj = members.elementAt(i);
				// Members already present, by equals, are skipped, so repeated adds do not create
				// duplicates.
				if (m_members.indexOf(obj) == -1)
				{
					m_members.addElement(obj);
				}
			}
		}


		public void setMembers(Vector members)
		{
			m_members = members;
		}

		public Vector getMembers()
		{
			return m_members;
		}

		public String getDimension()
		{
			return m_dim;
		}

		public String getHierarchy()
		{
			return m_hier;
		}
	}
}
