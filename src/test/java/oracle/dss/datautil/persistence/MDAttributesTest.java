/*
 * Converts JNDI attributes into PersistableAttributes and checks that each numbered comp_subtype
 * key lands in its own field, even when comp_subtype2 is absent.
 */
package oracle.dss.datautil.persistence;

import static org.junit.Assert.assertEquals;

import javax.naming.directory.BasicAttributes;

import oracle.dss.util.persistence.PersistableAttributes;

import org.junit.Test;

public class MDAttributesTest
{
    @Test
    public void keepsEachComponentSubtype()
    {
        BasicAttributes attrs = new BasicAttributes();
        attrs.put("object_name", "Sales");
        attrs.put("comp_subtype1", "Bar");
        attrs.put("comp_subtype3", "AW1");

        PersistableAttributes pa = MDAttributes.getPersistableAttributes(attrs, null);

        assertEquals("Bar", pa.getCompSubType1());
        assertEquals("AW1", pa.getCompSubType3());
    }
}
