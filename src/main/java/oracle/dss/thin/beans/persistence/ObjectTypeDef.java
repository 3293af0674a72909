/*
 * Holds display properties for one persistence object type in a string-keyed map and resolves them
 * into names and icon URIs for rendering. Definitions are registered by type in a map kept as a
 * rendering property, created on first registration. Each icon lookup prefers an absolute URI,
 * then a relative path joined to the image base URI. Failing both, it falls back along a chain
 * ending at the plain icon.
 */
package oracle.dss.thin.beans.persistence;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;

/*
 * Object type definition class that defines icons and other attributes for
 * different persistence object types.
 */
public class ObjectTypeDef
{
	//
	// Public methods
	//
	public ObjectTypeDef()
	{
	}

	public ObjectTypeDef(String iconPath, String iconBiDiPath, String shortcutIconPath, String shortcutIconBiDiPath)
	{
		// Null arguments are stored as null, so the lookups below treat them as unset.
		setProperty(ICON_PATH, iconPath);
		setProperty(ICON_BIDI_PATH, iconBiDiPath);
		setProperty(SHORTCUT_ICON_PATH, shortcutIconPath);
		setProperty(SHORTCUT_ICON_BIDI_PATH, shortcutIconBiDiPath);
	}

	public void setProperty(String name, Object property)
	{
		// A second call with the same name replaces the earlier value.
		m_typeMap.put(name, property);
	}

	public Object getProperty(String name)
	{
		return m_typeMap.get(name);
	}

	public static String getObjectTypeName(RenderingContext rctx, ObjectTypeDef typeDef, BaseThinBeanUI bui,
					ResourceBundle rb, String defKey)
	{
		String objTypeName = null;
		if (typeDef != null)
			objTypeName = (String) typeDef.getProperty(NAME);
		// Without a definition or a name property, the resource for defKey is used.
		if (objTypeName == null)
			objTypeName = bui.getResourceString(defKey, rb);
		return objTypeName;
	}

	public static String getObjectTypePluralName(RenderingContext rctx, ObjectTypeDef typeDef, BaseThinBeanUI bui,
					String objectType)
	{
		String objectPluralType = null;
		if (typeDef != null)
			objectPluralType = (String) typeDef.getProperty(PLURAL_NAME);
		if (objectPluralType == null)
			objectPluralType = bui.getResourceString("type" + objectType); // no plural name specified
		return objectPluralType;
	}

	public static String getIconURI(RenderingContext rctx, ObjectTypeDef typeDef)
	{
		// Unlike the name lookups, this one and the icon lookups below need a non-null definition.
		String absoluteURI = (String) typeDef.getProperty(ICON_URI);
		if (absoluteURI == null)
		{
			String relUri = (String) typeDef.getProperty(ICON_PATH);
			absoluteURI = FileUtils.getImageBaseURI(rctx) + relUri;
		}
		return absoluteURI;
	}

	public static String getBiDiIconURI(RenderingContext rctx, ObjectTypeDef typeDef)
	{
		// Order: bidi URI, then bidi path against the image base, then the plain icon URI.
		String absoluteURI = (String) typeDef.getProperty(ICON_BIDI_URI);
		if (absoluteURI == null)
		{
			String relUri = (String) typeDef.getProperty(ICON_BIDI_PATH);
			if (relUri != null)
				absoluteURI = FileUtils.getImageBaseURI(rctx) + relUri;
		}
		if (absoluteURI == null)
			absoluteURI = getIconURI(rctx, typeDef);
		return absoluteURI;
	}

	public static String getShortcutIconURI(RenderingContext rctx, ObjectTypeDef typeDef)
	{
		String absoluteURI = (String) typeDef.getProperty(SHORTCUT_ICON_URI);
		if (absoluteURI == null)
		{
			String relUri = (String) typeDef.getProperty(SHORTCUT_ICON_PATH);
			if (relUri != null)
				absoluteURI = FileUtils.getImageBaseURI(rctx) + relUri;
		}
		if (absoluteURI == null)
			absoluteURI = getIconURI(rctx, typeDef);
		return absoluteURI;
	}

	/**
	 * Falls back through the shortcut icon to the plain icon. For example, with only ICON_PATH set
	 * to "a.gif", all four icon lookups return the image base URI followed by "a.gif".
	 */
	public static String getShortcutBiDiIconURI(RenderingContext rctx, ObjectTypeDef typeDef)
	{
		String absoluteURI = (String) typeDef.getProperty(SHORTCUT_ICON_BIDI_URI);
		if (absoluteURI == null)
		{
			String relUri = (String) typeDef.getProperty(SHORTCUT_ICON_BIDI_PATH);
			if (relUri != null)
				absoluteURI = FileUtils.getImageBaseURI(rctx) + relUri;
		}
		if (absoluteURI == null)
			absoluteURI = getShortcutIconURI(rctx, typeDef);
		return absoluteURI;
	}

	public static ObjectTypeDef getObjectTypeDef(RenderingContext rctx, String objectType)
	{
		// Returns null for a null context, for a context with no definitions, or for an
		// unregistered type.
		if (rctx == null)
			return null;
		Map objectTypeDefs = (Map) CaboUtils.getRenderingProperty(rctx, OBJECT_TYPE_DEFS);
		ObjectTypeDef typeDef = null;
		if (objectTypeDefs != null)
			typeDef = (ObjectTypeDef) objectTypeDefs.get(objectType);
		return typeDef;
	}

	public static void setObjectTypeDef(RenderingContext rctx, String objectType, ObjectTypeDef typeDef)
	{
		if (rctx == null)
			return;
		Map objectTypeDefs = (Map) CaboUtils.getRenderingProperty(rctx, OBJECT_TYPE_DEFS);
		// The map is created and stored on first use, so later lookups on the same context see it.
		// A null context is ignored.
		if (objectTypeDefs == null)
		{
			objectTypeDefs = new HashMap();
			CaboUtils.setRenderingProperty(rctx, OBJECT_TYPE_DEFS, objectTypeDefs);
		}
		objectTypeDefs.put(objectType, typeDef);
	}

	//
	// Static data members
	//
	public static final String ICON_PATH = "iconPath";
	public static final String ICON_BIDI_PATH = "iconBiDiPath";
	public static final String SHORTCUT_ICON_PATH = "shortcutIconPath";
	public static final String SHORTCUT_ICON_BIDI_PATH = "shortcutIconBiDiPath";
	/**
	 * The URI keys hold absolute URIs that are used as given; the path keys are relative to the
	 * image base URI.
	 */
	public static final String ICON_URI = "iconURI";
	public static final String ICON_BIDI_URI = "iconBiDiURI";
	public static final String SHORTCUT_ICON_URI = "shortcutIconURI";
	public static final String SHORTCUT_ICON_BIDI_URI = "shortcutIconBiDiURI";
	public static final String NAME = "name";
	public static final String PLURAL_NAME = "pluralName";

	//
	// Private data members
	//
	private HashMap m_typeMap = new HashMap();

	/**
	 * Key of the rendering property that maps object type names to their definitions.
	 */
	private static final String OBJECT_TYPE_DEFS = "objectTypeDefs";
}
