/*
 * Checks that a ConstraintBuilder keeps the grouping of a constraint it is given. The test builds
 * an OR of a salary comparison and a negated commission comparison by hand, hands it over with
 * setDataConstraint, and reads it back with getDataConstraint. It then checks the leaf count, the
 * top-level operator and the class of each branch.
 */
package oracle.bali.dbUI.constraintBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeListener;

import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;

import org.junit.Test;

public class ConstraintBuilderTest
{
  @Test
  public void buildsTheGroupsOfAConstraintAndGivesItBack()
  {
    final DataDescriptor sal = new DataDescriptorImpl(Integer.class,
      "EMP.SAL", "Salary", true, null);
    final DataDescriptor comm = new DataDescriptorImpl(Integer.class,
      "EMP.COMM", "Commission", true, null);
    ConstraintBuilder builder = new ConstraintBuilder();
    // The anonymous provider serves index 0 as the salary descriptor and every other index as
    // commission. Its listener methods do nothing, so the builder is never told of changes to the
    // list.
    builder.setDataDescriptorProvider(new DataDescriptorProvider()
      {
        public int getDescriptorCount()
        {
          return 2;
        }

        public DataDescriptor getDescriptor(int i)
        {
          return (i == 0) ? sal : comm;
        }

        public void addPropertyChangeListener(PropertyChangeListener l)
        {
        }

        public void removePropertyChangeListener(PropertyChangeListener l)
        {
        }
      });

    DataConstraint high = new DCComparisonExpression(new DCVariable(sal),
      new DCConstant(Integer.valueOf(3000)),
      DCComparisonExpression.GREATER_THAN_EXPRESSION);
    DataConstraint paid = new DCComparisonExpression(new DCVariable(comm),
      new DCConstant(Integer.valueOf(0)),
      DCComparisonExpression.GREATER_THAN_EXPRESSION);
    // The OR holds two branches: the salary test, and a NOT wrapped around the commission test,
    // which puts the second comparison one level deeper than the first.
    DataConstraint either = new DCBooleanExpression(
      new DataConstraint[]{high, new DCUnaryExpression(paid,
        DCUnaryExpression.NOT_EXPRESSION)},
      DCBooleanExpression.OR_EXPRESSION);

    builder.setDataConstraint(either);

    // Two leaves are expected from a tree of two comparisons, a NOT and an OR, so neither the NOT
    // nor the OR counts as a leaf.
    assertEquals(2, builder.getLeafCount());
    // the groups come back as they were: an OR of a test and a NOT
    DCBooleanExpression built = (DCBooleanExpression) builder.getDataConstraint();
    assertEquals(DCBooleanExpression.OR_EXPRESSION, built.getOperand());
    assertEquals(2, built.getConstraintCount());
    // Checking each branch's class, not only the count, shows the NOT came back as its own unary
    // node rather than being merged into its comparison.
    assertTrue(built.getConstraint(0) instanceof DCComparisonExpression);
    assertTrue(built.getConstraint(1) instanceof DCUnaryExpression);
  }
}
