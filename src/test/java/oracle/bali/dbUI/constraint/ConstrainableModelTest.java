/*
 * Tests a ConstrainableModel, which shows only the rows of an underlying two-dimensional model
 * that a data constraint accepts, with columns named by a descriptor provider. The fixture holds
 * four employees: names in column 0 and salaries 800, 1600, 1250 and 5000 in column 1. The tests
 * cover comparison, between, collection, boolean, unary and arithmetic constraints, and a variable
 * that no descriptor names. They also follow rows added to and removed from the underlying model,
 * and swap both the model and the provider.
 */
package oracle.bali.dbUI.constraint;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeListener;

import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;
import oracle.bali.dbUI.util.ArrayCollection;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;

import org.junit.Before;
import org.junit.Test;

public class ConstrainableModelTest
{
  private ArrayTwoDModel _data;
  private ConstrainableModel _model;
  private DataDescriptor _name;
  private DataDescriptor _salary;

  @Before
  public void setUp()
  {
    // Each inner array is one column, as getData(column, row) reads it, and row i pairs the ith
    // entry of each column.
    _data = new ArrayTwoDModel(new Object[][]{
      {"SMITH", "ALLEN", "WARD", "KING"},
      {Integer.valueOf(800), Integer.valueOf(1600), Integer.valueOf(1250),
       Integer.valueOf(5000)}});
    _name = new DataDescriptorImpl(String.class, "EMP.ENAME", "Name", true,
                                   null);
    _salary = new DataDescriptorImpl(Integer.class, "EMP.SAL", "Salary",
                                     true, null);
    final DataDescriptor[] descriptors = {_name, _salary};
    // The provider serves a fixed descriptor array, and its listener methods keep no listeners.
    _model = new ConstrainableModel(_data, new DataDescriptorProvider()
      {
        public int getDescriptorCount()
        {
          return descriptors.length;
        }

        public DataDescriptor getDescriptor(int index)
        {
          return descriptors[index];
        }

        public void addPropertyChangeListener(PropertyChangeListener l)
        {
        }

        public void removePropertyChangeListener(PropertyChangeListener l)
        {
        }
      });
  }

  @Test
  public void filtersRowsByConstraint()
  {
    final int[] removed = new int[1];
    // Sums the rows of every removal event, so the count does not depend on how the removals are
    // grouped into events.
    _model.addModelListener(new TwoDModelAdapter()
      {
        public void rowsRemoved(TwoDModelEvent e)
        {
          removed[0] += e.getRowCount();
        }
      });

    _model.setDataConstraint(new DCComparisonExpression(
      new DCVariable(_salary), new DCConstant(Integer.valueOf(1500)),
      DCComparisonExpression.GREATER_THAN_EXPRESSION));

    // Above 1500 keeps ALLEN (1600) and KING (5000), in their original order; SMITH and WARD are
    // the two rows removed.
    assertEquals(2, _model.getRowCount());
    assertEquals("ALLEN", _model.getData(0, 0));
    assertEquals("KING", _model.getData(0, 1));
    assertEquals(2, removed[0]);

    // A null constraint shows all four rows again.
    _model.setDataConstraint(null);
    assertEquals(4, _model.getRowCount());
  }

  @Test
  public void combinesBooleanBetweenAndCollectionTests()
  {
    // The bounds are given high first, 1600 then 1000. In the AND below, ALLEN at 1600 passes, so
    // the upper bound is inclusive and bound order does not matter. WARD at 1250 is in range but
    // is dropped by the NOT of startsWithW.
    DataConstraint between = new DCBetweenExpression(
      new DCVariable(_salary), new DCConstant(Integer.valueOf(1600)),
      new DCConstant(Integer.valueOf(1000)),
      DCBetweenExpression.BETWEEN_EXPRESSION);
    DataConstraint startsWithW = new DCCollectionExpression(
      new DCVariable(_name), new DCConstant("W"),
      DCCollectionExpression.STARTS_WITH_EXPRESSION);
    // The collection comes first and the name second, so a row passes when its name is SMITH or
    // KING.
    DataConstraint inList = new DCCollectionExpression(
      new DCConstant(new ArrayCollection(new Object[]{"SMITH", "KING"})),
      new DCVariable(_name), DCCollectionExpression.CONTAINS_EXPRESSION);

    _model.setDataConstraint(new DCBooleanExpression(
      new DataConstraint[]{between, new DCUnaryExpression(startsWithW,
        DCUnaryExpression.NOT_EXPRESSION)},
      DCBooleanExpression.AND_EXPRESSION));
    assertEquals(1, _model.getRowCount());
    assertEquals("ALLEN", _model.getData(0, 0));

    _model.setDataConstraint(new DCBooleanExpression(
      new DataConstraint[]{inList, startsWithW},
      DCBooleanExpression.OR_EXPRESSION));
    assertEquals(3, _model.getRowCount());
    // The OR keeps SMITH, WARD and KING in their original order, which puts WARD at row 1.
    assertEquals("WARD", _model.getData(0, 1));
  }

  @Test
  public void arithmeticAndUnknownColumns()
  {
    // twice the salary above 5000: only KING (10000)
    _model.setDataConstraint(new DCComparisonExpression(
      new DCArithmeticExpression(new DCVariable(_salary),
                                 new DCConstant(Integer.valueOf(2)),
                                 DCArithmeticExpression.MULTIPLY_EXPRESSION),
      new DCConstant(Integer.valueOf(5000)),
      DCComparisonExpression.GREATER_THAN_EXPRESSION));
    assertEquals(1, _model.getRowCount());

    // a variable no descriptor names is null, so it equals only null
    _model.setDataConstraint(new DCComparisonExpression(
      new DCVariable("EMP.COMM"), DCConstant.getNullConstant(),
      DCComparisonExpression.EQUAL_TO_EXPRESSION));
    assertEquals(4, _model.getRowCount());
  }

  @Test
  public void followsChangesOfTheUnderlyingModel()
  {
    _model.setDataConstraint(new DCComparisonExpression(
      new DCVariable(_name), new DCConstant("KING"),
      DCComparisonExpression.NOT_EQUAL_TO_EXPRESSION));
    assertEquals(3, _model.getRowCount());

    // The appended row at index 4 gets the name BLAKE and no salary, and passes because BLAKE is
    // not KING.
    _data.addRows(4, 1);
    _data.setData(0, 4, "BLAKE");
    assertEquals(4, _model.getRowCount());

    // Removing SMITH leaves ALLEN, WARD and BLAKE, with ALLEN now first.
    _data.removeRows(0, 1);
    assertEquals(3, _model.getRowCount());
    assertEquals("ALLEN", _model.getData(0, 0));
  }

  @Test
  public void aNewProviderNamesTheColumnsOfLaterConstraints()
  {
    DataConstraint high = new DCComparisonExpression(
      new DCVariable(_salary), new DCConstant(Integer.valueOf(1500)),
      DCComparisonExpression.GREATER_THAN_EXPRESSION);
    _model.setDataConstraint(high);

    // the same rows with the columns the other way round
    _model.setModel(new ArrayTwoDModel(new Object[][]{
      {Integer.valueOf(800), Integer.valueOf(1600), Integer.valueOf(1250),
       Integer.valueOf(5000)},
      {"SMITH", "ALLEN", "WARD", "KING"}}));
    final DataDescriptor[] descriptors = {_salary, _name};
    _model.setDescriptorProvider(new DataDescriptorProvider()
      {
        public int getDescriptorCount()
        {
          return descriptors.length;
        }

        public DataDescriptor getDescriptor(int index)
        {
          return descriptors[index];
        }

        public void addPropertyChangeListener(PropertyChangeListener l)
        {
        }

        public void removePropertyChangeListener(PropertyChangeListener l)
        {
        }
      });
    // The same constraint is set again after the swap. Its salary variable now resolves to column
    // 0, so ALLEN's name is read from column 1.
    _model.setDataConstraint(high);

    assertEquals(2, _model.getRowCount());
    assertEquals("ALLEN", _model.getData(1, 0));
  }
}
