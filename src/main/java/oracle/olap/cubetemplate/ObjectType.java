/*
 * Lists the kinds of object a template can hold, each with a filter string and a fixed
 * parent-to-child hierarchy that drives the preview tree. Icons and localized names come from
 * static fields, which are filled only by setUpIcons and setResources. Until setUpIcons runs,
 * getIcon returns null. Until setResources runs, toString falls back to the constant name.
 */
package oracle.olap.cubetemplate;

import javax.swing.Icon;

import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

public enum ObjectType {
	WORKSPACE("WORKSPACE"), 
	DIMENSION("DIMENSION"),
	CUBE("CUBE"),
	DERIVED_MEASURE("CALCULATED MEASURE"),
	MEASURE("MEASURE"),
	MEASURE_FOLDER("MEASURE FOLDER"),
	ALL("%");
	
	/**
	 * Most constants use their type name here, while ALL uses "%".
	 */
	private final String filterString;
	/**
	 * Filled on the first getChildTypes call for each constant and reused afterwards.
	 */
	private ObjectType[] children = null;
	private static Icon workspaceIcon;
	private static Icon workspaceFolderIcon;
	private static Icon cubeIcon;
	private static Icon cubeFolderIcon;
	private static Icon measureIcon;
	private static Icon measureFolderIcon;
	private static Icon derivedMeasureIcon;
	private static Icon derivedMeasureFolderIcon;
	private static Icon dimensionIcon;
	private static Icon dimensionFolderIcon;
	
 	ObjectType(String filterString) {
		this.filterString = filterString;
	}
	
	
	/**
	 * The folder flag picks the folder variant. MEASURE_FOLDER shares the measure icons, and ALL
	 * has no icon in either case.
	 */
	public Icon getIcon( boolean folder ) {
		if( !folder ) {
			switch (this) {
			case DERIVED_MEASURE:
				return derivedMeasureIcon;
			case MEASURE:
			case MEASURE_FOLDER:
				return measureIcon;
			case CUBE:
				return cubeIcon;
			case DIMENSION:
				return dimensionIcon;
			case WORKSPACE:
				return workspaceIcon;
			default:
				return null;
			}
		} else {
			switch (this) {
			case DERIVED_MEASURE:
				return derivedMeasureFolderIcon;
			case MEASURE:
			case MEASURE_FOLDER:
				return measureFolderIcon;
			case CUBE:
				return cubeFolderIcon;
			case DIMENSION:
				return dimensionFolderIcon;
			case WORKSPACE:
				return workspaceFolderIcon;
			default:
				return null;
			}
		}

	}
	
	public static void setUpIcons(FetchIcon fetchIcon) {
		workspaceIcon = fetchIcon.getIcon("workspace.gif");
		workspaceFolderIcon = fetchIcon.getIcon("workspaceFolder.gif");
		cubeIcon = fetchIcon.getIcon("cube.gif");
		cubeFolderIcon = fetchIcon.getIcon("cubeFolder.gif");
		measureIcon = fetchIcon.getIcon("measure.gif");
		measureFolderIcon = fetchIcon.getIcon("measureFolder.gif");
		derivedMeasureIcon = fetchIcon.getIcon("derivedMeasure.gif");
		derivedMeasureFolderIcon = fetchIcon.getIcon("derivedMeasureFolder.gif");
		dimensionIcon = fetchIcon.getIcon("dimension.gif");
		dimensionFolderIcon = fetchIcon.getIcon("dimensionFolder.gif");
	}

	// hierarchy
	public ObjectType[] getChildTypes() {
		// ALL has WORKSPACE and MEASURE_FOLDER below it. WORKSPACE has CUBE and DIMENSION. CUBE
		// has MEASURE and DERIVED_MEASURE. Every other kind gets an empty array, which stops the
		// recursive tree build.
		if(children == null) {
			switch (this) {
			case CUBE:
				children = new ObjectType[] { MEASURE, DERIVED_MEASURE };
				break;
			case WORKSPACE:
				children = new ObjectType[] { CUBE, DIMENSION };
				break;
			case ALL:
				children = new ObjectType[] { WORKSPACE,  MEASURE_FOLDER };
				break;
			default:
				children = new ObjectType[0];
				break;
			}
		}
		
		return children;
	}

	public String getFilterString() {
		return filterString;
	}

	/**
	 * Reads the static resources, so setResources must have run first. ALL and any unlisted kind
	 * give an empty string.
	 */
	public String getDisplayName() {
		switch (this) {
		case WORKSPACE:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.AW.WORKSPACEDO");
		case DIMENSION:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDIMENSIONDO");
		case CUBE:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCUBEDO");
		case DERIVED_MEASURE:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDERIVEDMEASUREDO");
		case MEASURE_FOLDER:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UMEASUREFOLDERDO");
		case MEASURE:
			return resources
					.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UMEASUREDO");
		default:
			return "";
		}
	}

	private static Resources resources;

	@Override
	public String toString() {
		// The preview panel labels its type folders with this text, so it switches from constant
		// names to localized names once resources are set. ALL uses its own key rather than
		// getDisplayName.
		if (resources != null) {
			if (this == ALL)
				return resources.getString("EXPORT_TO_TABLE.DIALOG.FORM.OBJECT_TYPE.ALL");

			return getDisplayName();
		}
	
		return super.toString();
	}

	public static void setResources(Resources resources_) {
		resources = resources_;
	}
}
