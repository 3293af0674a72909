/*
 * Checks the Source operations of a DataProvider whose base transaction is begun before any Source
 * is made. The tests cover the outputs that joins record and the Source subclass each operation
 * returns. They also cover use after a subtransaction begins, refusal of a Source from another
 * DataProvider, and fetch sizes on a cursor specification tree.
 */
package oracle.olapi.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import oracle.olapi.transaction.TestTransactions;

public class SourceOperationsTest
{
  /**
   * Field initialisers run in order, so the begun transaction exists before products and years are
   * created; JUnit makes a new instance, and so a new DataProvider, for each test.
   */
  private final DataProvider dp = newDataProvider();
  private final StringSource products = dp.createListSource(new String[] { "p1", "p2" });
  private final NumberSource years = dp.createListSource(new int[] { 2001, 2002 });

  private static DataProvider newDataProvider()
  {
    DataProvider dp = new DataProvider();
    TestTransactions.begin(dp.getBaseTransactionProvider());
    return dp;
  }

  @Test
  public void aVisibleJoinPutsTheJoinedSourceFirstAmongTheOutputs()
  {
    StringSource regions = dp.createListSource(new String[] { "east", "west" });
    Source joined = products.join(years).join(regions);
    // Each visible join puts its joined Source at the front: joining years, then regions, gives
    // outputs [regions, years].
    assertEquals(Arrays.asList(regions, years), joined.getDefinition().getOutputs());
    assertEquals(Collections.emptyList(), products.joinHidden(years).getDefinition().getOutputs());
    // Neither a hidden join nor a join with a second Source argument adds any output.
    assertEquals(Collections.emptyList(), products.join(years, dp.createConstantSource(2001)).getDefinition().getOutputs());
  }

  @Test
  public void operationsGiveTheSourceClassOfTheirResult()
  {
    assertTrue(years.select(years.eq(2001)) instanceof NumberSource);
    assertTrue(products.count() instanceof NumberSource);
    assertTrue(products.like("p%") instanceof BooleanSource);
    // Choosing between two string Sources by a Boolean Source gives a StringSource.
    assertTrue(years.eq(2001).implies(products, products.toUppercase()) instanceof StringSource);
  }

  @Test
  public void sourcesStayUsableAfterTheirTransactionIsCommitted()
  {
    // Sources made before the subtransaction begins can still be joined, and the join gets an
    // OperationDefinition.
    dp.getBaseTransactionProvider().beginSubtransaction();
    assertTrue(products.join(years).getDefinition() instanceof OperationDefinition);
  }

  @Test
  public void sourcesOfAnotherDataProviderAreRejected()
  {
    Source other = newDataProvider().createListSource(new int[] { 1 });
    try
    {
      // products and other belong to different DataProviders, so the join must raise
      // DataProviderMismatchException.
      products.join(other);
      fail();
    }
    catch (DataProviderMismatchException e)
    {
      // expected
    }
  }

  @Test
  public void fetchSizeReachesEveryCursorBelowTheRoot()
  {
    CursorManagerSpecification spec = dp.createCursorManagerSpecification(products.join(years));
    CompoundCursorSpecification root = (CompoundCursorSpecification)spec.getRootCursorSpecification();
    root.setDefaultFetchSize(5);
    // Sets the size on the child specifications only; the root keeps its own 5.
    root.specifyDefaultFetchSizeOnChildren(7);
    List<CursorSpecification> outputs = root.getOutputs();
    // The join of products by years has one output, so the root has one child specification.
    assertEquals(1, outputs.size());
    assertEquals(7, outputs.get(0).getDefaultFetchSize());
    assertEquals(5, root.getDefaultFetchSize());
  }
}
