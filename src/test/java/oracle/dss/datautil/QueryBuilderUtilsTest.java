/*
 * Exercises the static helpers of QueryBuilderUtils one at a time: merging two QDRs, picking an
 * operator for a data type, appending recorded selections by path, and checking measures against
 * the hierarchies of the current selections.
 */
package oracle.dss.datautil;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MeasValStep;

import org.junit.Assert;
import org.junit.Test;

public class QueryBuilderUtilsTest
{
    @Test
    public void keepOldDimensionMembersKeepsOnlyTheNewDimensions()
    {
        OlapQDR oldQDR = new OlapQDR("MEASDIM", "TIME", "2001", "H1", "YEAR");
        oldQDR.addDimMemberPair("PRODUCT", "TV", "H1", "ITEM");
        OlapQDR newQDR = new OlapQDR("MEASDIM", "TIME", "2005", "H1", "YEAR");
        newQDR.addDimMemberPair("GEOGRAPHY", "WORLD", "H1", "ALL");

        // A dimension found in both QDRs keeps the old member, so TIME stays 2001. A dimension
        // only in the new QDR is taken from it (GEOGRAPHY), and one only in the old QDR is dropped
        // (PRODUCT).
        OlapQDR kept = QueryBuilderUtils.keepOldDimensionMembers(oldQDR, newQDR);

        Assert.assertEquals("2001", kept.getDimMember("TIME").getData());
        Assert.assertEquals("WORLD", kept.getDimMember("GEOGRAPHY").getData());
        Assert.assertNull(kept.getDimMember("PRODUCT"));
        // The new QDR passed in is left as it was.
        Assert.assertEquals("2005", newQDR.getDimMember("TIME").getData());
    }

    @Test
    public void operatorOutsideTheTypesListFallsBackToItsDefault()
    {
        Assert.assertEquals(MeasValStep.OP_CONTAINS, QueryBuilderUtils.getDefaultOperator("String", false));
        // A Boolean takes no OP_GREATER, so its default OP_EQUAL comes back. OP_LESS is allowed
        // for a Double and is returned unchanged.
        Assert.assertEquals(MeasValStep.OP_EQUAL,
                            QueryBuilderUtils.validateOperator(MeasValStep.OP_GREATER, "Boolean", false));
        Assert.assertEquals(MeasValStep.OP_LESS,
                            QueryBuilderUtils.validateOperator(MeasValStep.OP_LESS, "Double", true));
    }

    @Test
    public void modifiedSelectionReplacesTheOneRecordedUnderItsPath()
    {
        Vector ids = new Vector();
        Vector sels = new Vector();
        Vector toIDs = new Vector();
        Vector toSels = new Vector();
        Selection oldA = new Selection("PRODUCT");
        Selection newA = new Selection("PRODUCT");
        Selection b = new Selection("TIME");
        // oldA goes under path "a" into the target pair, while "b" and then a second "a" are
        // recorded in the source pair.
        QueryBuilderUtils.addModifiedSelection("a", oldA, toIDs, toSels);
        QueryBuilderUtils.addModifiedSelection("b", b, ids, sels);
        QueryBuilderUtils.addModifiedSelection("a", newA, ids, sels);

        // Appending replaces the selection under a path the target already holds and keeps its
        // place, then adds new paths after it. So "a" stays at index 0 but now holds newA, and "b"
        // follows at index 1.
        QueryBuilderUtils.appendSelections(ids, sels, toIDs, toSels);

        Assert.assertEquals(2, toIDs.size());
        Assert.assertEquals(toIDs.size(), toSels.size());
        Assert.assertEquals("a", toIDs.elementAt(0));
        Assert.assertEquals("b", toIDs.elementAt(1));
        Assert.assertSame(newA, toSels.elementAt(0));
        Assert.assertSame(b, toSels.elementAt(1));
    }

    @Test
    public void measureIsInvalidUnderAHierarchyOfAnotherDimension()
    {
        MDHierarchy standard = new MDHierarchy(null, "STANDARD", null);
        standard.setUniqueID("GEOG.STANDARD");
        MDDimension geog = new MDDimension(null, "GEOG", null);
        geog.setUniqueID("GEOG");
        geog.setHierarchies(new MDHierarchy[] {standard});
        MDMeasure sales = new MDMeasure(null, "SALES", null);
        sales.setDimensions(new MDDimension[] {geog});
        Selection selection = new Selection("GEOG");
        Hashtable selections = new Hashtable();
        selections.put("GEOG", selection);

        selection.setHierarchy("GEOG.STANDARD");
        // GEOG.STANDARD is the unique ID of a hierarchy of GEOG, and GEOG is a dimension of SALES,
        // so the measure is valid for this selection.
        Assert.assertTrue(QueryBuilderUtils.isValid(new MDMeasure[] {sales}, selections));

        selection.setHierarchy("TIME.CALENDAR");
        String[] props = new String[2];
        // On failure, the two-element array is filled with the selection's dimension and with the
        // hierarchy ID the measure does not have.
        Assert.assertFalse(QueryBuilderUtils.isValid(new MDMeasure[] {sales}, selections, props));
        Assert.assertEquals("GEOG", props[0]);
        Assert.assertEquals("TIME.CALENDAR", props[1]);
    }
}
