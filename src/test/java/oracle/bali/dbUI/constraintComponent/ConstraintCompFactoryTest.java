/*
 * Tests how the shared ConstraintCompFactory picks a component class from either a descriptor
 * alone or an existing constraint alone. The second test fills a CollectionConstraintComp over
 * three choices from a contains constraint that names two of them.
 */
package oracle.bali.dbUI.constraintComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;
import oracle.bali.dbUI.util.ArrayCollection;

import org.junit.Test;

public class ConstraintCompFactoryTest
{
  @Test
  public void picksTheComponentForTheConstraint()
  {
    ConstraintCompFactory factory =
      ConstraintCompFactory.getConstraintCompFactory();
    DataDescriptor hired = new DataDescriptorImpl(Date.class, "EMP.HIREDATE",
                                                  "Hired", true, null);
    DataDescriptor name = new DataDescriptorImpl(String.class, "EMP.ENAME",
                                                 "Name", true, null);

    // With a Date descriptor and no constraint, the descriptor's type alone decides the component.
    assertTrue(factory.createConstraintComponent(null, hired, null)
               instanceof DateConstraintComp);
    // A free-form constraint comes with no descriptor at all and still gets its own text
    // component.
    assertTrue(factory.createConstraintComponent(null, null,
                 new FreeFormDataConstraint("SAL > 10"))
               instanceof FreeFormComponent);

    ConstraintComponent c = factory.createConstraintComponent(null, null,
      new DCCollectionExpression(
        new DCConstant(new ArrayCollection(new Object[]{"KING", "WARD"})),
        new DCVariable(name), DCCollectionExpression.CONTAINS_EXPRESSION));
    assertTrue(c instanceof CollectionConstraintComp);
    // No descriptor was passed in, so this one must have been taken from the variable inside the
    // constraint.
    assertEquals(name, c.getDataDescriptor());

    // a test against one value is a comparison
    assertTrue(factory.createConstraintComponent(null, name, null)
               instanceof ComparisonConstraintComp);
  }

  @Test
  public void aListComponentKeepsEveryValueOfItsConstraint()
  {
    DataDescriptor name = new DataDescriptorImpl(String.class, "EMP.ENAME",
                                                 "Name", true, null);
    CollectionConstraintComp c = new CollectionConstraintComp(
      new ArrayCollection(new Object[]{"SMITH", "KING", "WARD"}));
    c.initState(name, new DCCollectionExpression(
      new DCConstant(new ArrayCollection(new Object[]{"KING", "WARD"})),
      new DCVariable(name), DCCollectionExpression.CONTAINS_EXPRESSION));

    // The text lists only the two values named in the constraint, in order and each followed by a
    // space. SMITH is one of the choices but not in the constraint, so it is left out.
    assertEquals("KING WARD ", c.getTestCollection().toString());
  }
}
