/*
 * Registers a Geography dimension with its Standard hierarchy, then asks the default selection
 * handler for a good default step, starting from a member step whose only member, Mars, gets no
 * data access.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertSame;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataAccess;

import org.junit.Test;

public class DefaultSelectionHandlerTest
{
  // A member step that finds no members has no fallback of its own: the original step comes back
  // with no data access, instead of the same step being queried again without end.
  @Test(timeout = 10000)
  public void aMemberStepWithoutMembersEndsTheSearch() throws Exception
  {
    MetadataManager mm = new MetadataManager();
    MDDimension geography = new MDDimension(mm, "Geography", null);
    geography.setUniqueID("MDM!GEOGRAPHY");
    mm.getMDRoot().setChild(geography);
    MDHierarchy standard = new MDHierarchy(mm, "Standard", null);
    standard.setUniqueID("MDM!GEOGRAPHY.STANDARD");
    geography.setChild(standard);
    QueryManager manager = new QueryManager();
    manager.setMetadataManager(mm);

    // The dimension and hierarchy IDs match the objects registered in the metadata above; only the
    // member lacks data, since the getter below returns none.
    MemberStep step = new MemberStep("MDM!GEOGRAPHY");
    step.setHierarchy("MDM!GEOGRAPHY.STANDARD");
    step.addMember("Mars");
    QueryAccess.DefaultStepInfo info = new DefaultSelectionHandler(new QueryClient(manager)).getGoodDefaultStep(step,
        new DefaultSelectionHandler.DataAccessGetter()
        {
          // Returns no data access for any selection, so every candidate step comes up empty.
          public DataAccess getDataAccess(Selection selection)
          {
            return null;
          }

          public void cleanUp(DataAccess dataAccess)
          {
          }
        });

    // The same object, not a copy: the handler hands back the step it was given.
    assertSame(step, info.getStep());
  }
}
