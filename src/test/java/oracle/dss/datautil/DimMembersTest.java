/*
 * Builds a MetadataManager whose objects hang under its root by chosen unique ids, then checks how
 * saved dimension calcs are found when loaded objects name them. updateDimMembersToRuntime gives a
 * saved calc the level its hierarchy defines and leaves stored members and unresolved PSR ids
 * alone. getMDObject finds a calc as the same Persistable or by a loaded object's OID.
 */
package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

import org.junit.Test;

/**
 * Saved selections and calculations that name calculated dimension members ("PSR" ids of saved
 * dimension calcs), as a query loads them.
 */
public class DimMembersTest
{
    private MetadataManager mm = new MetadataManager();

    /**
     * Gives the object its unique id and hangs it under the manager's root, where lookups find it.
     */
    private MDObject add(MDObject child, String id)
    {
        child.setUniqueID(id);
        mm.getMDRoot().setChild(child);
        return child;
    }

    /**
     * Registers a dimension calc under the id, built on an aggregate step named West and typed
     * DimensionCalc.
     */
    private MDDimensionCalc savedMember(String id) throws Exception
    {
        AggregateCalcStep step = new AggregateCalcStep("MDM!GEOGRAPHY");
        step.setName("West");
        MDDimensionCalc calc = new MDDimensionCalc(step, mm);
        calc.setObjectType("DimensionCalc");
        add(calc, id);
        return calc;
    }

    @Test
    public void calculatedMembersOfALoadedSelectionTakeTheirLevelInItsHierarchy() throws Exception
    {
        MDHierarchy hierarchy = (MDHierarchy)add(new MDHierarchy(mm, "Standard", null), "MDM!GEOGRAPHY.STANDARD");
        hierarchy.setObjectType("Hierarchy");
        // REGION is the hierarchy's first level and CITY its second.
        hierarchy.setLevels(new MDLevel[] {new MDLevel(mm, "REGION", null), new MDLevel(mm, "CITY", null)});
        savedMember("PSR!WEST");

        Selection selection = new Selection("MDM!GEOGRAPHY");
        selection.setHierarchy("MDM!GEOGRAPHY.STANDARD");
        MemberStep step = new MemberStep("MDM!GEOGRAPHY");
        Vector members = new Vector();
        members.addElement("MDM!PARIS");
        members.addElement("PSR!WEST");
        members.addElement("PSR!GONE");
        Vector levels = new Vector();
        levels.addElement("CITY");
        levels.addElement("CITY");
        levels.addElement("CITY");
        // Every member starts at CITY, so any other level afterwards shows a replacement.
        step.setMembers(members, levels);
        selection.addStep(step);

        // The selection is changed in place and returned.
        assertSame(selection, DataUtils.updateDimMembersToRuntime(selection, mm));
        // Only the saved calculated member moves; a stored member and an unknown PSR id keep theirs.
        assertEquals("CITY", step.getLevel(0));
        // The saved calc takes REGION, the first level of the selection's hierarchy.
        assertEquals("REGION", step.getLevel(1));
        assertEquals("CITY", step.getLevel(2));
        // Of the three members, only PSR!WEST resolves to a custom dimension member.
        assertEquals(1, DataUtils.getCustomDimMembers(selection.getMemberDependencies(), mm).size());
    }

    @Test
    public void aSavedObjectIsFoundByItsPersistenceIdOrPath() throws Exception
    {
        MDDimensionCalc calc = savedMember("PSR!4711");
        // Looking up the calc as a Persistable gives back the calc itself.
        assertSame(calc, mm.getMDObject((Persistable)calc));

        AggregateCalcStep loaded = new AggregateCalcStep("MDM!GEOGRAPHY");
        PersistableAttributes attributes = new PersistableAttributes();
        // The OID 4711 matches the calc registered as PSR!4711.
        attributes.setOID("4711");
        loaded.setPersistableAttributes(attributes);
        assertSame(calc, mm.getMDObject(loaded));

        attributes.setOID("9999");
        loaded.setPersistableAttributes(attributes);
        // No object carries the OID 9999, so the lookup gives null.
        assertNull(mm.getMDObject(loaded));
    }
}
