/*
 * Exercises MetadataManager against a model built in memory and against connections that cannot
 * reach a database. buildModel hangs a Sales folder off the manager's root with two dimensions and
 * two measures: Sales over Geography and Time, Units over Geography alone. The lookup test then
 * finds these by unique ID, path and shared dimensions. The other tests follow attach and free:
 * listener events, an initializer run during attach, the MDM driver given the manager's services,
 * and a refused driver type leaving the status at 0.
 */
package oracle.dss.metadataManager.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.dss.connection.client.Connection;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDInitializer;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;

import org.junit.Test;

public class MetadataManagerTest
{
    /**
     * A field initialiser, so each test method starts from a new, empty manager.
     */
    private MetadataManager mm = new MetadataManager();
    private MDDimension geography;
    private MDDimension time;
    private MDMeasure sales;
    private MDMeasure units;

    /**
     * Gives child its unique ID, makes it a child of parent and returns it for the caller to cast.
     */
    private MDObject add(MDObject parent, MDObject child, String id)
    {
        child.setUniqueID(id);
        parent.setChild(child);
        return child;
    }

    private void buildModel() throws MetadataManagerException
    {
        MDFolder folder = (MDFolder)add(mm.getMDRoot(), new MDFolder(mm, "Sales", null), "MDM!SALESFOLDER");
        geography = (MDDimension)add(folder, new MDDimension(mm, "Geography", null), "MDM!GEOGRAPHY");
        time = (MDDimension)add(folder, new MDDimension(mm, "Time", null), "MDM!TIME");
        // Sales is dimensioned by Time, marked here as a time dimension; the isTimeAvailable check
        // below asks about Sales.
        time.setDimensionType("Time Dimension");
        sales = (MDMeasure)add(folder, new MDMeasure(mm, "Sales", null), "MDM!SALES");
        sales.setObjectType("Measure");
        sales.setDimensions(new MDDimension[] {geography, time});
        units = (MDMeasure)add(folder, new MDMeasure(mm, "Units", null), "MDM!UNITS");
        units.setObjectType("Measure");
        units.setDimensions(new MDDimension[] {geography});
    }

    @Test
    public void findsObjectsByUniqueIdPathAndDimensionality() throws Exception
    {
        buildModel();
        assertSame(geography, mm.getDimensionByUniqueID("MDM!GEOGRAPHY"));
        // Lookup is by kind: Geography's ID names no measure, so the measure lookup gives null.
        assertNull(mm.getMeasureByUniqueID("MDM!GEOGRAPHY"));
        // The path runs from below the root by name: folder Sales, then measure Units.
        assertSame(units, mm.getMDObjectByPath("Sales/Units"));
        assertEquals(2, mm.getMeasures().length);
        // Sales over {Geography, Time} and Units over {Geography} share only Geography, one
        // dimension; their union below has both.
        assertEquals(1, mm.dimensionalityOfMeasures(new MDMeasure[] {sales, units}, "Intersection").length);
        assertEquals(2, mm.dimensionalityOfMeasures(new MDMeasure[] {sales, units}, "Union").length);
        // Only Sales is dimensioned by both Geography and Time; Units lacks Time.
        assertEquals(1, mm.measuresOfDimensions(new MDDimension[] {geography, time}, "Intersection").length);
        assertTrue(DataUtils.isTimeAvailable(mm, DataUtils.parseDelimitedStringVector("MDM!SALES", ","), false));
        // The measure dimension's own unique ID, passed back in, must be recognised as the measure
        // dimension.
        assertTrue(DataUtils.isMeasureDimension(null, mm, mm.getMeasureDimension(null).getUniqueID()));
    }

    @Test
    public void freeingDetachesAndTellsTheListeners() throws Exception
    {
        // Collects each event's new value in the order the events arrive.
        final java.util.Vector changes = new java.util.Vector();
        mm.addListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(java.beans.PropertyChangeEvent e)
            {
                changes.addElement(e.getNewValue());
            }
        });
        mm.attach();
        mm.free();
        assertEquals(0, mm.getAttachStatus());
        // attach raises the status to 1 and free drops it to 0, with one change event each.
        assertEquals(2, changes.size());
        assertEquals(Integer.valueOf(1), changes.elementAt(0));
        assertEquals(Integer.valueOf(0), changes.elementAt(1));
    }

    @Test
    public void attachRunsTheEarlyInitializerWithItsServices() throws Exception
    {
        final MetadataManagerServices[] seen = new MetadataManagerServices[1];
        mm.addMDInitializer(new MDInitializer()
        {
            public void run(MetadataManagerServices services)
            {
                seen[0] = services;
            }
        }, "before_olap_metadata_load");
        mm.attach();
        // The initializer registered under the before-load name runs during attach and receives
        // the manager itself as its services.
        assertSame(mm, seen[0]);
        assertEquals(1, mm.getAttachStatus());
    }

    @Test(expected = javax.naming.OperationNotSupportedException.class)
    public void folderLookupNeedsTheCatalogDriver() throws Exception
    {
        // A path lookup through the root folder of this unattached manager throws
        // OperationNotSupportedException.
        mm.getMDRoot().lookup("Sales/Units");
    }

    @Test
    public void attachHandsTheMdmDriverItsServices() throws Exception
    {
        Connection connection = new Connection();
        connection.setDriverType("MDM");
        try
        {
            connection.connect();
        }
        catch (Exception e)
        {
            // no database: the driver is made, its connect fails
        }
        mm.setConnection(connection);
        try
        {
            mm.attach();
        }
        catch (Exception e)
        {
            // no database to read the metadata from
        }
        // Although attach fails, the MDM metadata driver exists and holds the manager as its
        // services.
        assertSame(mm, mm.getMetadataDrivers("MDM")[0].getMetadataManagerServices());
    }

    @Test
    public void attachRejectsAConnectionWithoutAMetadataDriver() throws Exception
    {
        Connection connection = new Connection();
        // A driver type with no metadata driver makes attach throw MetadataManagerException.
        connection.setDriverType("XYZ");
        mm.setConnection(connection);
        try
        {
            mm.attach();
            fail("attached a connection of unknown driver type");
        }
        catch (MetadataManagerException e)
        {
            // The failed attach leaves the manager detached, at status 0.
            assertEquals(0, mm.getAttachStatus());
        }
    }
}
