package oracle.dss.datautil.filter;

import java.util.List;
import java.util.Vector;

import javax.naming.CompositeName;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * A search of the metadata for objects of some types (the "object_type" attribute), under the
 * root of a metadata manager, whose results it keeps only where evaluate accepts them. Subclasses
 * name the object types and how they filter the results.
 */
public abstract class MetadataFilter implements BIFilter
{
    protected transient MetadataManagerServices m_mmServices = null;
    protected transient Query m_query = null;
    private String m_name = null;
    private Vector m_additionalDOTypes = null;
    private String[] m_objectTypes = null;
    /**
     * -1 means no limit. getSearchControls passes the limit on only when it is positive.
     */
    private long m_countLimit = -1;
    private String m_driverType = null;
    private boolean m_includeShortCuts = true;
    private String[] m_searchPaths = null;
    private String[] m_searchPathNames = null;

    public MetadataFilter(MetadataManagerServices mmServices)
    {
        m_mmServices = mmServices;
    }

    public MetadataFilter(MetadataManagerServices mmServices, String name)
    {
        this(mmServices);
        m_name = name;
    }

    /**
     * additionalDOTypes: the object types of saved data objects that are searched as well.
     */
    public MetadataFilter(MetadataManagerServices mmServices, Vector additionalDOTypes)
    {
        this(mmServices);
        m_additionalDOTypes = additionalDOTypes;
    }

    /**
     * A filter over the metadata manager of the query.
     */
    public MetadataFilter(Query query)
    {
        // A null query leaves the filter with no metadata manager. getFolderRoot then gives null
        // and every search gives back the results it was handed, unchanged.
        this(query == null ? null : query.getMetadataManager());
        m_query = query;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * The object types searched for.
     */
    public void setObjectTypes(String[] objectTypes)
    {
        m_objectTypes = objectTypes;
    }

    public String[] getObjectTypes()
    {
        return m_objectTypes;
    }

    /**
     * The most results a search gives; -1 for no limit.
     */
    public void setCountLimit(long countLimit)
    {
        m_countLimit = countLimit;
    }

    public long getCountLimit()
    {
        return m_countLimit;
    }

    /**
     * The driver type ("MDM", "PSR" ...) whose objects are searched; null for all.
     */
    public void setDriverType(String driverType)
    {
        m_driverType = driverType;
    }

    public String getDriverType()
    {
        return m_driverType;
    }

    /**
     * Whether shortcuts are searched through to their targets.
     */
    public void setIncludeShortCuts(boolean include)
    {
        m_includeShortCuts = include;
    }

    public boolean isIncludeShortCuts()
    {
        return m_includeShortCuts;
    }

    /**
     * The folders searched, by path and by name; null for the whole catalog.
     */
    public void setSearchPaths(String[] searchPaths)
    {
        m_searchPaths = searchPaths;
    }

    public String[] getSearchPaths()
    {
        return m_searchPaths;
    }

    public void setSearchPathNames(String[] searchPathNames)
    {
        m_searchPathNames = searchPathNames;
    }

    public String[] getSearchPathNames()
    {
        return m_searchPathNames;
    }

    /**
     * The folder searched: the root of the metadata manager.
     */
    public MDFolder getFolderRoot() throws MetadataManagerException
    {
        return (m_mmServices == null) ? null : m_mmServices.getMDRoot();
    }

    /**
     * The attributes the objects must have: one of the object types, or of the additional data
     * object types.
     */
    public BasicAttributes getBasicAttributes()
    {
        // The true makes attribute ids match whatever their case, as JNDI BasicAttributes defines.
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute types = new BasicAttribute("object_type");
        // The types of both sources go into one object_type attribute, so a match on any one of
        // them is enough.
        if (m_objectTypes != null)
        {
            for (int i = 0; i < m_objectTypes.length; i++)
                types.add(m_objectTypes[i]);
        }
        if (m_additionalDOTypes != null)
        {
            for (int i = 0; i < m_additionalDOTypes.size(); i++)
                types.add(m_additionalDOTypes.elementAt(i));
        }
        // With no types at all, the attribute is left out rather than put in with no values.
        if (types.size() > 0)
            attrs.put(types);
        return attrs;
    }

    /**
     * The controls of the search: the whole subtree, the driver type, the count limit, shortcuts,
     * the search paths, and this filter on the results.
     */
    public BISearchControls getSearchControls()
    {
        MDSearchControls controls = new MDSearchControls();
        // 2 is the subtree scope of JNDI SearchControls, so folders below the root are searched
        // too.
        controls.setSearchScope(2);
        controls.setDriverType(m_driverType);
        controls.setIncludeShortcutTarget(m_includeShortCuts);
        controls.setSearchPaths(m_searchPaths);
        controls.setSearchPathNames(m_searchPathNames);
        // A limit of -1 or 0 leaves the controls' own count limit in place.
        if (m_countLimit > 0)
            controls.setCountLimit(m_countLimit);
        // The filter rides along in the controls as the result filter. getSearchResults also calls
        // evaluate itself on what comes back.
        controls.setResultFilter(this);
        return controls;
    }

    /**
     * The results of the search that this filter accepts.
     */
    public Vector getSearchResults() throws MetadataManagerException, NamingException
    {
        // Each call starts a new Vector, so results never carry over from an earlier search.
        return getSearchResults(getFolderRoot(), getBasicAttributes(), getSearchControls(), new Vector(), getCountLimit());
    }

    /**
     * Searches folder with the attributes and controls, and adds to results those that evaluate
     * accepts, up to countLimit of them (-1 for no limit).
     */
    protected Vector getSearchResults(MDFolder folder, BasicAttributes attrs, BISearchControls controls,
                                      Vector results, long countLimit) throws MetadataManagerException, NamingException
    {
        if (m_mmServices == null)
            return results;
        // The empty CompositeName names the folder itself as the base of the search.
        Vector found = m_mmServices.search(folder, new CompositeName(""), attrs, controls);
        if (found == null)
            return results;
        for (int i = 0; i < found.size(); i++)
        {
            // The limit counts everything already in results, including what the caller passed in.
            // For example, results holding 3 with a limit of 5 takes at most 2 more.
            if (countLimit > -1 && results.size() >= countLimit)
                break;
            Object o = found.elementAt(i);
            // An element that is not a BISearchResult is dropped without being evaluated.
            if (o instanceof BISearchResult && evaluate((BISearchResult)o))
                results.addElement(o);
        }
        return results;
    }

    /**
     * Returning true keeps the result.
     */
    public abstract boolean evaluate(BISearchResult result);

    /**
     * The objects of the search results, each as a DimensionMember of its unique ID, labelled by
     * the label type.
     */
    public static List getDimensionMembers(Vector searchResults, String labelType) throws MetadataManagerException
    {
        Vector members = new Vector();
        // A null input gives an empty list, never null.
        if (searchResults == null)
            return members;
        for (int i = 0; i < searchResults.size(); i++)
        {
            Object o = searchResults.elementAt(i);
            // Results of any other kind are skipped without error.
            if (!(o instanceof MetadataManagerSearchResultImpl))
                continue;
            MDObject mdo = ((MetadataManagerSearchResultImpl)o).getMDObject();
            if (mdo != null)
                members.addElement(new DimensionMember(mdo.getUniqueID(), mdo.toString(labelType)));
        }
        return members;
    }
}
