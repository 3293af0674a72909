package oracle.dss.datautil.migration;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.util.persistence.GUIDConverter;

/**
 * The GUIDConverterImpl converts the full path of a catalog object
 * to a GUID.
 */
public class GUIDConverterImpl implements GUIDConverter
{
	protected Hashtable m_GUIDsMap = new Hashtable();

	/**
	 * Maps paths to GUIDs, filled by getGUIDForPath and kept for the converter's lifetime.
	 */
	protected Hashtable m_pathsMap = new Hashtable();

	protected MDFolder m_root = null;

	/**
	 * Creates a GUIDConverter to convert a path to a GUID for the given root MDFolder.
	 * @param root the root, or base folder, for which the GUIDConverter will perform
	 * the conversions.
	 */
	public GUIDConverterImpl(MDFolder root)
	{
		m_root = root;
	}

	/**
	 * Returns the associated GUID for a full path in the MDFolder e.g.
	 * Catalog/Folder1/Folder2/SelectOLAPObj.
	 *
	 * @param  fullPath  the full path of the object
	 * @return  the GUID from the full path
	 *
	 */
	public String getGUIDForPath(String fullPath) throws NamingException
	{
		return getGUIDForPath(fullPath, false, null);
	}

	/**
	 * Returns a GUID for a full path e.g.
	 * Catalog/Folder1/Folder2/SelectOLAPObj or for a GUID.
	 *
	 * @param  fullPathOrGUID  the full path or the GUID
	 * @param  isGUID indicate if the first parameter is a GUID
	 * @param  prefix  prefix for generated GUID (if we are converting from path)
	 *
	 * @return  the GUID from the full path or GUID
	 */
	public String getGUIDForPath(String fullPathOrGUID, boolean isGUID, String prefix)
		throws NamingException
	{
		String path;
		if (isGUID)
		{
			// extract the ID part of the given GUID
			path = PSRUtilities._extractID(fullPathOrGUID);
		}
		else
		{
			// the argument is already the path
			path = fullPathOrGUID;
		}
		// The cache key is the path alone. The prefix used on a path's first conversion decides
		// the GUID returned for every later call with that path, whatever prefix those calls pass.
		String guid = (String)m_pathsMap.get(path);
		if (guid == null)
		{
			// On a cache miss, the path is resolved against m_root and its "object_id" attribute
			// is read.
			guid = (String)m_root.getAttributes(path).get("object_id").get();
			// A null or empty prefix keeps the raw object_id.
			if (prefix != null && !prefix.equals(""))
			{
				// combine the prefix with the attribute "object_id"
				String addId = guid;
				guid = PSRUtilities._makeUniqueID(prefix, addId);
			}
			m_pathsMap.put(path, guid);
		}
		return guid;
	}
}
