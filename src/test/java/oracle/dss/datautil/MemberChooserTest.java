/*
 * Stands in for a query with two proxies: the QueryContext hands out one QueryAccess, which logs
 * release calls and answers getValues only when the first argument is null. The first test reads
 * members by level, looks one up by label and checks that every access is released. The second
 * feeds OLAPDimensionModel a proxy DataAccess and follows its calculated members into a folder
 * that opens and closes.
 */
package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.util.DataAccess;
import oracle.dss.util.dimensionList.DimListDataItem;

import org.junit.Test;

/**
 * The member chooser's reading of a query's members: by level and label type through
 * DataUtils, and the calculated-member folder of OLAPDimensionModel.
 */
public class MemberChooserTest
{
    /** A query whose access answers getValues(null, ...) with two members labelled by the label type. */
    private static QueryContext query(final Vector released)
    {
        // One access serves every createQueryAccess call, so released counts the releases across
        // all lookups.
        final QueryAccess access = (QueryAccess)Proxy.newProxyInstance(QueryAccess.class.getClassLoader(),
            new Class[] {QueryAccess.class}, (proxy, m, args) -> {
                if (m.getName().equals("release"))
                    released.addElement("released");
                // Any other method, and getValues with a non-null first argument, returns null.
                if (!m.getName().equals("getValues") || args[0] != null)
                    return null;
                // The fifth argument is the label type, which prefixes each label, so a longName
                // lookup yields longName:Jan.
                String label = (String)args[4];
                Vector v = new Vector();
                // Two members of hierarchy H, at the levels MONTH and QUARTER.
                v.addElement(new DimensionMember("M1", label + ":Jan", "H", "MONTH"));
                v.addElement(new DimensionMember("Q1", label + ":Q1", "H", "QUARTER"));
                return v;
            });
        return (QueryContext)Proxy.newProxyInstance(QueryContext.class.getClassLoader(),
            new Class[] {QueryContext.class}, (proxy, m, args) ->
                m.getName().equals("createQueryAccess") ? access : null);
    }

    @Test
    public void membersAreReadByLevelAndLabelType()
    {
        Vector released = new Vector();
        QueryContext qc = query(released);
        Vector members = new Vector();
        Vector levels = new Vector();
        levels.addElement("QUARTER");
        // Only the QUARTER member passes the level filter, and the type dimLongName arrives at
        // getValues as longName.
        assertTrue(DataUtils.getDimensionMembers(qc, "TIME", "H", levels, "dimLongName", members));
        assertEquals(1, members.size());
        assertEquals("longName:Q1", members.elementAt(0).toString());
        // Without a query context the read fails and returns false.
        assertFalse(DataUtils.getDimensionMembers(null, "TIME", "H", null, "dimLongName", new Vector()));

        // a member named by its short label comes back labelled by the long label
        DimensionMember m = DataUtils.getDimensionMemberLabel(qc, "dimShortName", "dimLongName", "TIME", "H", "shortName:Jan");
        // The label shortName:Jan matches M1, which is then relabelled through the long label
        // type.
        assertEquals("M1", m.getDimMemberID());
        assertEquals("longName:Jan", m.getDisplayLabel());
        // NONE matches neither member's label, so the lookup gives null.
        assertNull(DataUtils.getDimensionMemberLabel(qc, "dimName", "dimLongName", "TIME", "H", "NONE"));
        // every query access made for a lookup is released
        assertEquals(5, released.size());
    }

    @Test
    public void calculatedMembersStandInAFolderAfterTheMembers() throws Exception
    {
        // One edge of extent 2 and one layer named TIME, so two calculated members are read.
        final DataAccess calc = (DataAccess)Proxy.newProxyInstance(DataAccess.class.getClassLoader(),
            new Class[] {DataAccess.class}, (proxy, m, args) -> {
                switch (m.getName())
                {
                    case "getEdgeCount": case "getLayerCount": return 1;
                    case "getEdgeExtent": return 2;
                    case "getLayerMetadata": return "TIME";
                    // The metadata type levelName answers YEAR, and any other type answers C plus
                    // the member index, giving C0 and C1.
                    case "getMemberMetadata": return "levelName".equals(args[3]) ? "YEAR" : "C" + args[2];
                    default: return null;
                }
            });
        OLAPDimensionModel model = new OLAPDimensionModel() {
            // The model reads its calculated members from this access and not from a live query.
            protected DataAccess getDataAccess(Selection selection) { return calc; }
        };
        model.getCalculatedMembers(null, new Selection("TIME"));
        // No regular members were loaded, so the calc folder is the only item before the members.
        assertEquals(0, model.getRegularMembersSize());
        // closed folder: only the folder shows
        assertEquals(1, model.getSize());
        DimListDataItem folder = (DimListDataItem)model.getElementAt(0);
        assertTrue(folder.getIsCalcMemberFolder());
        // A collapsed folder reports drill state 1.
        assertEquals(1, folder.getDrillState());
        model.setCalcFolderCollapsed(false);
        // Once opened, the folder is followed by both members, so C1 sits at index 2.
        assertEquals(3, model.getSize());
        assertEquals("C1", ((DimListDataItem)model.getElementAt(2)).getValue());
        assertTrue(((DimListDataItem)model.getElementAt(2)).getIsCalcMember());
        // getCalcMemberValueAt counts among the calculated members only, so index 0 is C0.
        assertEquals("C0", model.getCalcMemberValueAt(0));
        assertEquals("YEAR", model.getCalcMemberLevel());
    }
}
