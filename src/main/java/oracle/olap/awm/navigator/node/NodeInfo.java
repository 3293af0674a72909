/*
 * Describes, for one navigator node class, which node classes and data object classes can appear
 * under it, both as direct children and at any depth below. Each three-argument constructor
 * flattens the class lists of its child descriptors into four arrays, then registers itself in a
 * shared table keyed by its node class, so the static has* methods can answer by node class alone.
 * A child descriptor must be fully built before its parent, because the constructor reads the
 * child's arrays at once. The RECURSIVE marker stands for a node that can contain itself.
 */
package oracle.olap.awm.navigator.node;

import java.util.Hashtable;

public class NodeInfo {
	
	private Class m_nodeClass = null;
	private Class m_dataObjectClass = null;
	private NodeInfo[] m_directChildNodeInfo = new NodeInfo[0];
	private Class[] m_directDataObjectClasses = new Class[0];
	private Class[] m_descendentDataObjectClasses = new Class[0];
	private Class[] m_directNodeClasses = new Class[0];
	private Class[] m_descendentNodeClasses = new Class[0];
	
	/**
	 * Builds an empty descriptor that is not registered in the shared table; RECURSIVE is made
	 * this way.
	 */
	public NodeInfo() {
	}
	public NodeInfo(Class nodeClass, Class dataObjectClass) {
		this(nodeClass, dataObjectClass, new NodeInfo[0]);
	}
	public NodeInfo(Class nodeClass, Class dataObjectClass, NodeInfo childNodeInfo) {
		this(nodeClass, dataObjectClass, new NodeInfo[] { childNodeInfo });
	}
	/**
	 * The node and data object classes are set first because the loops below may call getNodeClass
	 * and getDataObjectClass on this object once a RECURSIVE entry has been swapped for it.
	 */
	public NodeInfo(Class nodeClass, Class dataObjectClass, NodeInfo[] childNodeInfo) {
		m_nodeClass = nodeClass;
		m_dataObjectClass = dataObjectClass;
		// The caller's array is kept as it is, not copied, so swapping RECURSIVE entries below
		// writes into that same array.
		m_directChildNodeInfo = childNodeInfo;
		//test for recursive
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			if (m_directChildNodeInfo[i] == RECURSIVE)
			{
				// A self reference has no finished descendant arrays yet, so the later loops skip
				// its descendants and count only its own node and data object class, which also
				// prevents endless nesting.
				m_directChildNodeInfo[i] = this;
			}
		}
		//set m_directNodeClasses
		m_directNodeClasses = new Class[m_directChildNodeInfo.length];
		// Each child takes one slot plus one per descendant class. Example: a child A with
		// descendants X and Y, plus a RECURSIVE child, gives 1 + 2 + 1 = 4 slots, filled below as
		// X, Y, A and then this node's own class.
		int number = 0;
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			m_directNodeClasses[i] = m_directChildNodeInfo[i].getNodeClass();
			number++;
			if (m_directChildNodeInfo[i] != this) //handle recursive
			{
				number += m_directChildNodeInfo[i].getDescendentChildNodeClasses().length;
			}
		}
		m_descendentNodeClasses = new Class[number];
		int index = 0;
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			if (m_directChildNodeInfo[i] != this)
			{
				Class[] aClass = m_directChildNodeInfo[i].getDescendentChildNodeClasses();
				for (int j = 0; j < aClass.length; j++)
				{
					m_descendentNodeClasses[index++] = aClass[j];
				}
			}
			m_descendentNodeClasses[index++] = m_directChildNodeInfo[i].getNodeClass();
		}
		//set m_directDataObjectClasses
		number = 0;
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			// Children whose data object class is null are left out of both data object arrays.
			if (m_directChildNodeInfo[i].getDataObjectClass() != null) number++;
		}
		m_directDataObjectClasses = new Class[number];
		index = 0;
		// The variable number is reused to size the descendant array: each child with a data
		// object class adds one, plus that child's descendant data object classes unless the child
		// is this node.
		number = 0;
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			if (m_directChildNodeInfo[i].getDataObjectClass() != null)
			{
				m_directDataObjectClasses[index++] = m_directChildNodeInfo[i].getDataObjectClass();
				number++;
			}
			if (m_directChildNodeInfo[i] != this) //handle recursive
			{
				number += m_directChildNodeInfo[i].getDescendentChildDataObjectClasses().length;
			}
		}
		m_descendentDataObjectClasses = new Class[number];
		index = 0;
		for (int i = 0; i < m_directChildNodeInfo.length; i++)
		{
			if (m_directChildNodeInfo[i] != this)
			{
				Class[] aClass = m_directChildNodeInfo[i].getDescendentChildDataObjectClasses();
				for (int j = 0; j < aClass.length; j++)
				{
					m_descendentDataObjectClasses[index++] = aClass[j];
				}
			}
			// Within each child, its descendants come before its own class, the same order used
			// for the node class array.
			if (m_directChildNodeInfo[i].getDataObjectClass() != null)
			{
				m_descendentDataObjectClasses[index++] = m_directChildNodeInfo[i].getDataObjectClass();
			}
		}
		//register NodeInfo
		synchronized(NodeInfo.class)
		{
			// Hashtable rejects a null key, so a null node class throws NullPointerException here.
			// A later descriptor for the same node class replaces the earlier one. This lock is
			// the same one the static lookups use.
			s_allNodeInfo.put(m_nodeClass, this);
		}
	}
	
	public Class getNodeClass() {
		return m_nodeClass;
	}
	public Class getDataObjectClass() {
		return m_dataObjectClass;
	}
	public Class[] getDirectDataObjectClasses() {
		// Returns the internal array itself, so a caller that changes it changes this descriptor.
		return m_directDataObjectClasses;
	}
	/**
	 * Returns false when no descriptor has been registered for nodeClass.
	 */
	public static boolean hasDirectChildDataObjectClass(Class nodeClass, Class dataObjectClass) {
		boolean found = false;
		NodeInfo nodeInfo = null;
		synchronized(NodeInfo.class)
		{
			nodeInfo = (NodeInfo) s_allNodeInfo.get(nodeClass);
		}
		if (nodeInfo != null)
		{
			found = nodeInfo.hasDirectChildDataObjectClass(dataObjectClass);
		}
		return found;
	}
	public boolean hasDirectChildDataObjectClass(Class dataObjectClass) {
		boolean found = false;
		for (int i = 0; i < m_directDataObjectClasses.length; i++)
		{
			// Classes are compared by identity, so a subclass of a listed class does not match.
			if (m_directDataObjectClasses[i] == dataObjectClass)
			{
				found = true;
				break;
			}
		}
		return found;
	}
	public Class[] getDescendentChildDataObjectClasses() {
		return m_descendentDataObjectClasses;
	}
	public static boolean hasDescendentChildDataObjectClass(Class nodeClass, Class dataObjectClass) {
		boolean found = false;
		NodeInfo nodeInfo = null;
		synchronized(NodeInfo.class)
		{
			nodeInfo = (NodeInfo) s_allNodeInfo.get(nodeClass);
		}
		if (nodeInfo != null)
		{
			found = nodeInfo.hasDescendentChildDataObjectClass(dataObjectClass);
		}
		return found;
	}
	public boolean hasDescendentChildDataObjectClass(Class dataObjectClass) {
		boolean found = false;
		for (int i = 0; i < m_descendentDataObjectClasses.length; i++)
		{
			if (m_descendentDataObjectClasses[i] == dataObjectClass)
			{
				found = true;
				break;
			}
		}
		return found;
	}
	public Class[] getDirectNodeClasses() {
		return m_directNodeClasses;
	}
	public static boolean hasDirectChildNodeClass(Class nodeClass, Class childNodeClass) {
		boolean found = false;
		NodeInfo nodeInfo = null;
		synchronized(NodeInfo.class)
		{
			nodeInfo = (NodeInfo) s_allNodeInfo.get(nodeClass);
		}
		if (nodeInfo != null)
		{
			found = nodeInfo.hasDirectChildNodeClass(childNodeClass);
		}
		return found;
	}
	public boolean hasDirectChildNodeClass(Class childNodeClass) {
		boolean found = false;
		for (int i = 0; i < m_directNodeClasses.length; i++)
		{
			if (m_directNodeClasses[i] == childNodeClass)
			{
				found = true;
				break;
			}
		}
		return found;
	}
	public Class[] getDescendentChildNodeClasses() {
		return m_descendentNodeClasses;
	}
	public static boolean hasDescendentChildNodeClass(Class nodeClass, Class childNodeClass) {
		boolean found = false;
		NodeInfo nodeInfo = null;
		synchronized(NodeInfo.class)
		{
			nodeInfo = (NodeInfo) s_allNodeInfo.get(nodeClass);
		}
		if (nodeInfo != null)
		{
			found = nodeInfo.hasDescendentChildNodeClass(childNodeClass);
		}
		return found;
	}
	public boolean hasDescendentChildNodeClass(Class childNodeClass) {
		boolean found = false;
		for (int i = 0; i < m_descendentNodeClasses.length; i++)
		{
			if (m_descendentNodeClasses[i] == childNodeClass)
			{
				found = true;
				break;
			}
		}
		return found;
	}
	/**
	 * Maps each node class to the last descriptor built for it; it is read and written only under
	 * the NodeInfo class lock.
	 */
	private static Hashtable s_allNodeInfo = new Hashtable();
	/**
	 * Placeholder for a child array that means the node being built; the constructor replaces each
	 * occurrence with the new descriptor.
	 */
	public static final NodeInfo RECURSIVE = new NodeInfo();
}
