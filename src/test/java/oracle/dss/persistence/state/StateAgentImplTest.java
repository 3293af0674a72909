/*
 * Builds two agents joined in a cycle by aggregates, parent to child and child back to parent, and
 * clones the parent. Following the clone's first aggregate to its child, then that child's first
 * aggregate, must lead back to the clone itself and not to the original parent.
 */
package oracle.dss.persistence.state;

import static org.junit.Assert.assertSame;

import oracle.dss.util.persistence.PersistableAttributes;

import org.junit.Test;

/**
 * Cloning an agent whose aggregates lead back to it gives a clone that leads back to the clone.
 */
public class StateAgentImplTest
{
  @Test
  public void anAgentInACycleIsClonedOnce()
  {
    StateAgentImpl parent = new StateAgentImpl();
    StateAgentImpl child = new StateAgentImpl();
    parent.setPersistableAttributes(new PersistableAttributes());
    child.setPersistableAttributes(new PersistableAttributes());
    StateAggregate down = new StateAggregateImpl();
    down.setParent(parent);
    down.setChild(child);
    parent.addAggregate(down);
    StateAggregate up = new StateAggregateImpl();
    up.setParent(child);
    up.setChild(parent);
    child.addAggregate(up);

    // The cycle is reached only through the aggregates, so the clone must reuse copies it has
    // already made.
    StateAgentImpl clone = (StateAgentImpl) parent.clone();

    StateAgentImpl childClone = (StateAgentImpl) clone.getAggregates()[0].getChild();
    // assertSame checks identity: a second copy equal to the clone would fail.
    assertSame(clone, childClone.getAggregates()[0].getChild());
  }
}
