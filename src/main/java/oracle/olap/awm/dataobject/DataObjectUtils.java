/*
 * Maps data object classes to user-facing text and pictures. Display names come from the resource
 * bundle under the key "DISPLAY_TYPE." followed by an upper-cased name. Icons and images are found
 * by looking up the exact runtime class in a static Hashtable. That table is filled once, when the
 * class loads, from a flat array of class/file-name pairs. The icon and image methods only read
 * the table after that, so every lookup depends on the static block having run.
 */
package oracle.olap.awm.dataobject;

import java.awt.Image;
import java.util.Hashtable;

import javax.swing.Icon;

import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.AttributeProjectionDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.DimensionAndOperatorDO;
import oracle.olap.awm.dataobject.modeler.DimensionHierarchySelectedDO;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.HierarchyLevelDO;
import oracle.olap.awm.dataobject.modeler.LanguageDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UAttributeProjectionMapDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelMapDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyMapDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.ULevelMapDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureMapDO;
import oracle.olap.awm.dataobject.olapi.UModelMapDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Utilities for data object
 */
public class DataObjectUtils {
    /**
     * Constructor for DataObjectUtils.
     */
    private DataObjectUtils() {
    }

    /**
     * Returns the display name of the object
     * @param type
     */
    public static String getObjectTypeDisplayName(Class type) {
        // The fully qualified class name is used, so oracle.olap.awm.dataobject.olapi.UCubeDO
        // gives the key "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCUBEDO". Two classes with
        // the same simple name in different packages therefore get separate keys.
        String key = new StringBuffer(DISPLAY_TYPE_KEY).append(
            type.getName().toUpperCase()).toString();
        String displayName = ResourceUtils.getString(key);
        // A result equal to the key is treated as meaning there is no bundle entry, and an empty
        // string is returned instead of showing the raw key.
        if (key.equals(displayName)) {
            displayName = "";
        }
        return displayName;
    }

    /**
     * Returns the display name of the data object's type: that of its class, or for a report's
     * row (a program, a calculation model) that of the row's type.
     */
    public static String getObjectTypeDisplayName(DataObject dataObject) {
        // Only LeafDO rows take their type from data; every other data object uses its runtime
        // class. A null argument fails the instanceof test and then throws NullPointerException on
        // getClass.
        if (!(dataObject instanceof LeafDO))
            return getObjectTypeDisplayName(dataObject.getClass());
        // The key comes from the row's type string rather than its class, so a type of "program"
        // gives "DISPLAY_TYPE.PROGRAM". Rows of different types get different names even though
        // they share one class.
        String key = DISPLAY_TYPE_KEY + ((LeafDO) dataObject).getType().toUpperCase();
        String displayName = ResourceUtils.getString(key);
        // This is the same missing-entry rule as the Class overload: a lookup that echoes the key
        // yields "".
        return key.equals(displayName) ? "" : displayName;
    }

    /**
     * Accepts a data object and returns Icon
     * @param dataObject
     */
    public static Icon getIcon(DataObject dataObject) {
        // The lookup uses the exact runtime class, so a subclass without its own entry in
        // ICON_DATA does not inherit its parent's icon and goes down the missing-entry path.
        return getIcon(dataObject.getClass());
    }

    /**
     * Accepts Data Object and returns Image
     * @param dataObject
     */
    public static Image getImage(DataObject dataObject) {
        // This uses the same exact-class lookup as getIcon. A class with no entry makes this
        // method return null rather than a fallback image.
        return getImage(dataObject.getClass());
    }

    /**
     * Returns the icon for a data object type
     * @param dataObjectType
     */
    public static Icon getIcon(Class dataObjectType) {
        // The Class overload also serves non-DataObject types; Long and Double have entries and
        // both map to "level.gif". A null class throws NullPointerException, because Hashtable
        // does not accept null keys.
        String iconFileName = (String) s_iconHashtable.get(dataObjectType);
        if (iconFileName == null) {
            // A missing entry is logged rather than thrown, so callers still receive whatever
            // MiscUtils.getIcon gives for the name "?".
            Logger.logError(
                "DataObjectUtils.getIcon",
                "No icon known for data object class " + dataObjectType);
            iconFileName = "?";
        }
        return MiscUtils.getIcon(iconFileName);
    }

    /**
     * Returns the image for the data object type
     * @param dataObjectType
     */
    public static Image getImage(Class dataObjectType) {
        // Unlike getIcon, an unknown class returns null here straight after logging, and MiscUtils
        // is never called, so callers must be ready for a null image.
        if (s_iconHashtable.get(dataObjectType) == null) {
            Logger.logError(
                "DataObjectUtils.getImage",
                "No image entry in hashtable for data object class "
                    + dataObjectType);
            return null;
        }
        // This looks up the same entry again; it is non-null here because the check above has
        // already returned for null.
        String iconFileName = (String) s_iconHashtable.get(dataObjectType);
        if (iconFileName == null) {
            Logger.logError(
                "DataObjectUtils.getImage",
                "No image known for data object class " + dataObjectType);
            iconFileName = "?";
        }
        return MiscUtils.getImage(iconFileName);
    }

    //
    // Initialisation
    //
    /** Populates the s_iconHashtable hashtable with the mapping of
     * a class to its icon
     */
    private static void initialise() {
        // Populate the icon hashtable
        for (int index = 0; index < ICON_DATA.length; index += icon_recordSize) {
            // The loop steps by icon_recordSize, taking the even slot as the key and the next slot
            // as the value. For example, index 0 puts MeasureDO.class to "measure.gif" and index 2
            // puts MeasureFolderDO.class to "measureFolder.gif". ICON_DATA must have an even
            // length, or index + 1 runs past the end and class loading fails. A class listed twice
            // keeps the later file name, because put replaces the earlier value.
            s_iconHashtable.put(ICON_DATA[index], ICON_DATA[index + 1]);
        }
    }

    //
    // Data members
    //

    /** Prefix of the resource bundle key for the display type */
    private static final String DISPLAY_TYPE_KEY = "DISPLAY_TYPE.";

    /**
     * Hashtable in which the keys are classes and
     * the values are strings indicating the icon to use
     * for the class.
     * See method initialise for the population of this hashtable
     */
    private static final Hashtable s_iconHashtable = new Hashtable();

    /**  Size of one record in the icon data array*/
    private static final int icon_recordSize = 2;

    /** Data for icon hashtable.
    */
    private static final Object[] ICON_DATA = {
        // Class (key)    Icon file name (value)
        MeasureDO.class,
        "measure.gif",
        MeasureFolderDO.class,
        "measureFolder.gif",
        CubeDO.class,
        "cube.gif",
        DimensionDO.class,
        "dimension.gif",
        CompositeDO.class,
        "composite.gif",
        LevelDO.class,
        "level.gif",
        AwLevelDO.class,
        "level.gif",
        AwMeasureDO.class,
        "measure.gif",
        ModelDO.class,
        "level.gif",
        oracle.olap.awm.dataobject.modeler.CubeDO.class,
        "cube.gif",
        CubeMapDO.class,
        "cube.gif",
        oracle.olap.awm.dataobject.modeler.DimensionDO.class,
        "dimension.gif",
        DimensionMapDO.class,
        "dimension.gif",
        HierarchyDO.class,
        "hierarchy.gif",
        HierarchyLevelDO.class,
        "level.gif",
        AttributeDO.class,
        "attribute.gif",
        AttributeProjectionDO.class,
        "attribute.gif",
        oracle.olap.awm.dataobject.modeler.LevelDO.class,
        "level.gif",
        AggregateDO.class,
        "aggmap.gif",
        AllocateDO.class,
        "allocation.gif",
        ForecastDO.class,
        "forecast.gif",
        DimensionAndOperatorDO.class,
        "dimension.gif",
        DimensionHierarchySelectedDO.class,
        "hierarchy.gif",
        DimensionPreSummarizationDO.class,
        "dimension.gif",
        oracle.olap.awm.dataobject.modeler.MeasureDO.class,
        "measure.gif",
        LanguageDO.class,
        "language.gif",
        UCubeDO.class,
        "cube.gif",
        UCubeMapDO.class,
        "cube.gif",
        UCubeScriptDO.class,
        "calculationPlan.gif",
        UDimensionDO.class,
        "dimension.gif",
        UDimensionPreSummarizationDO.class,
        "dimension.gif",
        UDimensionMapDO.class,
        "dimension.gif",
        UHierarchyDO.class,
        "hierarchy.gif",
        UHierarchyLevelDO.class,
        "level.gif",
        UAttributeDO.class,
        "attribute.gif",
        ULevelDO.class,
        "level.gif",
        UModelMapDO.class,
        "level.gif",
        ULevelMapDO.class,
        "level.gif",
        UHierarchyLevelMapDO.class,
        "level.gif",
        UHierarchyMapDO.class,
        "hierarchy.gif",
        UMeasureDO.class,
        "measure.gif",
        UMeasureMapDO.class,
        "measure.gif",
        UAttributeProjectionMapDO.class,
        "attribute.gif",
        UDataSecurityDO.class,
        "datasecurityfolder.gif",
        UInstanceSetDO.class,
        "datasecurity.gif",
		UACLDocumentFolderDO.class,
		"datasecurityrolefolder.gif",
		UACLDocumentDO.class,
		"datasecurityrole.gif",
        UAggregateStepDO.class,
        "aggmap.gif",
        UAllocateStepDO.class,
        "allocation.gif",        
        ULoadStepDO.class,
        "tableView.gif",
        UForecastStepDO.class,
        "forecast.gif",
        UClearDataStepDO.class,
        "cube.gif",
		UOLAPDMLStepDO.class,
        "program.gif",
		UPLSQLStepDO.class,
        "create.gif",
		UAnalyzeStepDO.class,
        "showSchemaViewer.gif",
        ColumnDO.class,
        "column.gif",
        Long.class,
        "level.gif",
        Double.class,
        "level.gif"
    };

    // Static initialiser
    static
    {
        // Static initialisers run in textual order, so this block must stay below the declarations
        // of s_iconHashtable and ICON_DATA. Placed above them, initialise would see null fields
        // and class loading would fail with an initialiser error.
        initialise();
    }
}
