package oracle.dss.persistence.state;

/**
 * Implementation of a StateAggregate interface.
 */
public class StateAggregateImpl implements StateAggregate
{
	/**
	 * Setting the parent does not add this aggregate to the parent's list;
	 * StateAgentImpl.addAggregate must be called separately.
	 */
	protected StateAgent m_parent;
	protected StateAgent m_child;
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	protected int m_info;

	/**
	 * Constructor
	 */
	public StateAggregateImpl()
	{
	}

	/**
	 * Constructor
	 */
	public StateAggregateImpl(StateAgent parent,
							  StateAgent child,
							  int info)
	{
		// Goes through the setters, so subclasses that override them see these values.
		setParent(parent);
		setChild(child);
		setAggregateInfo(info);
	}

	/**
	 * Set the parent StateAgent.
	 */
	public void setParent(StateAgent parent)
	{
		m_parent = parent;
	}

	/**
	 * Get the parent StateAgent.
	 */
	public StateAgent getParent()
	{
		return m_parent;
	}

	/**
	 * Set the child StateAgent.
	 */
	public void setChild(StateAgent child)
	{
		m_child = child;
	}

	/**
	 * Get the child StateAgent.
	 */
	public StateAgent getChild()
	{
		return m_child;
	}

	/**
	 * Get the aggregate information for the persistable.
	 */
	public int getAggregateInfo()
	{
		return m_info;
	}

	/**
	 * Set the aggregate information.
	 */
	public void setAggregateInfo(int info)
	{
		m_info = info;
	}

}
