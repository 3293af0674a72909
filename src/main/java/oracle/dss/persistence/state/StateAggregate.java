package oracle.dss.persistence.state;

import java.io.Serializable;

/**
 * "State aggregate" object that holds a
 * child StateAgent (if necessary.)
 */
public interface StateAggregate extends Serializable
{
	/**
	 * Set the parent StateAgent.
	 */
	public void setParent(StateAgent parent);

	/**
	 * Get the parent StateAgent.
	 */
	public StateAgent getParent();

	/**
	 * Set the child StateAgent.
	 */
	public void setChild(StateAgent child);

	/**
	 * Get the child StateAgent.
	 */
	public StateAgent getChild();

	/**
	 * Get the aggregate info for the persistable.
	 */
	public int getAggregateInfo();

	/**
	 * Set the aggregate information.
	 */
	public void setAggregateInfo(int aggInfo);
}
