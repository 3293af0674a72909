/*
 * Stores persisted state objects as UTF-8 XML files under a root directory and maps the adapter's
 * naming operations onto the file system: each object is a "<name>.xml" file, and each folder is a
 * directory that keeps its identifier in a "folder.uid" file. Writing an object first walks its
 * aggregate tree through bindHelper to assign identifiers and audit attributes and to check
 * references, then exports the XML through m_export; reading imports it through m_import. Core
 * attribute edits rewrite the root element line as text into a "__" temporary file and swap it in,
 * while application attributes are edited through the parsed DOM. m_index caches object-id-to-path
 * pairs that search fills and id lookups consult first. init must run before any other call,
 * because it creates the index, the id generator and the root path.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.JDBCGUIDGenerator;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.administration.XMLBranch;
import oracle.dss.persistence.persistencemanager.common.PersistenceBindingImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.Adapter;
import oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.StateAgentHolder;
import oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle;
import oracle.dss.util.persistence.AttributeValue;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FileAdapter extends AbstractFileAdapter implements Adapter
{
    /**
     * Root directory taken from the "path" entry of the environment; getRoot,
     * getNativeFullPathName and getFullPathName all build on it, and getFullPathName strips it to
     * form slash-separated relative names.
     */
    private String                      m_root;
    /**
     * Shared filter for every directory listing here; it decides which entries list, search,
     * nestedDelete and dircopy ever see.
     */
    private FilenameFilter              m_filter     = new XMLFilenameFilter( );
    /**
     * Source of fresh object ids for objects, copies and new folders; it is created in init and
     * closed in close.
     */
    private JDBCGUIDGenerator           m_jdbcGen;
    /**
     * Created lazily on the first copy or move and then reused, so its mode, move flag and cached
     * root id stay in its fields between calls.
     */
    private FileCopier                  m_copier;
    /**
     * Current entry for the entry hooks: setEntry assigns it, and isDir, getInputStreamReader,
     * getEntryName, getChildEntries and processChild read it.
     */
    private File                        m_file       = null;
    /**
     * Cache from object id to file path, filled as search reads .xml entries; unbind, rename, copy
     * and refresh call refresh on it, and stale entries are removed when a lookup fails.
     */
    private Index                       m_index;
    /**
     * Counter-based id source used only for the id attribute written into anonymous clones.
     */
    private GUIDGenerator               m_gen        = new GUIDGenerator( );
   
	public FileAdapter(final StorageManager storageManager)
	{
		super(storageManager);
	}
	
    /**
     * super.init runs first so that getLocale, m_eh and m_env are ready before any error here is
     * reported.
     */
    public void init(Hashtable env) throws NamingException
	{
		super.init(env);

		// The index and the id generator are built before the root checks, so they exist even for
		// a root that later fails validation.
		m_index   = new Index();
		m_jdbcGen = new JDBCGUIDGenerator(env);
  		// The "path" entry must name an existing directory; each of the three checks below throws
  		// a BICannotProceedException with its own resource key.
  		m_root = (String)env.get("path");
		
		if(m_root == null)
		{
			// root path not specified
			throw new BICannotProceedException(FileAdapterBundle.class,
										  "14817",
										  null,
										  getLocale(),
										  null);
		}
		File f = new File(m_root);
		if(!f.exists())
		{
			// cannot proceed - directory does not exist
			throw new BICannotProceedException(FileAdapterBundle.class,
										  "14820",
										  null,
										  getLocale(),
										  null);
		}
		if(!f.isDirectory())
		{
			// cannot proceed - not a directory
			throw new BICannotProceedException(FileAdapterBundle.class,
										  "14821",
										  null,
										  getLocale(),
										  null);
		}

        // createFolderUID writes folder.uid only when the root has none yet and otherwise returns
        // null; the result is ignored here, so an existing root id is kept.
        createFolderUID(f,"31");

		// create SYSTEM folder (with URLState subfolder) if it doesn't exist
		File systemDir = new File(m_root + File.separatorChar + "SYSTEM");
		// Both paths use File.separatorChar, which gives the native layout root/SYSTEM/URLState.
		File urlStateDir = new File(m_root + File.separatorChar + "SYSTEM" + File.separatorChar + "URLState");

		boolean systemExists = false;
		boolean urlStateExists = false;
		// If SYSTEM is a plain file, init logs and returns early, so URLState is never considered
		// and no folder is created.
		if (systemDir.exists())
		{
			systemExists = true;
			if (!systemDir.isDirectory())
			{
				m_eh.log("Cannot create a SYSTEM folder because of the name conflict: file with " +
					"such name exists.", getClass().getName(), "init");
				return;
			}

			if (urlStateDir.exists())
			{
				urlStateExists = true;
				// A URLState entry that is a plain file is only logged; urlStateExists stays true,
				// so no creation is tried over it.
				if (!urlStateDir.isDirectory())
					m_eh.log("Cannot create a URLState folder because of the name conflict: file with " +
						"such name exists", getClass().getName(), "init");
			}
		}

		try
		{
			// Both folders get fixed keys passed to createFolder rather than generated ones; a
			// failed mkdir makes createFolder return null, which is ignored here.
			if (!systemExists)
                createFolder(systemDir,"DA56FBE9078857C5E034080020C8C997");

			if (!urlStateExists)
                createFolder(urlStateDir,"DA56FBE9078957C5E034080020C8C997");
        }
		catch (SecurityException se)
		{
			// A SecurityException raised while creating the folders is reported through m_eh.error
			// and not rethrown, so init still completes.
			m_eh.error(se, getClass().getName(), "init");
		}
	}
	
    /**
     * Builds a new id from m_root on each call with no object id set; callers such as refDeleted
     * and getObject use it as the scope for searches over the whole tree.
     */
    public BIStorageManagerID getRoot()
	{
        return new BIFileStorageManagerID(m_root);
	}

    /**
     * Makes ids from the current millisecond plus a per-instance counter that is appended without
     * a separator, so two calls in the same millisecond still differ. For example, at millisecond
     * 1000 with the counter raised to 3, the result is "SYS:10003".
     */
    private class GUIDGenerator
    {
        private int _counter = 0;
        
        public GUIDGenerator( )
        {
        }
        
        public String generateID( )
        {
            long ms = java.lang.System.currentTimeMillis();
            _counter++;
            return "SYS:" + new Long(ms).toString() + _counter;
        }
        
        /**
         * Same scheme with the caller's prefix in place of "SYS:"; getAnonymousClone passes "ID",
         * so counter 4 at millisecond 1000 gives "ID10004".
         */
        public String generateID(final String sessionID)
        {
            long ms = java.lang.System.currentTimeMillis();
            _counter++;
            return sessionID + new Long(ms).toString() + _counter;
        }
    }
    
    /**
     * Walks the state agent tree depth first from root and adds the attributes of the root and
     * each unnamed agent it enters to v, in pre-order. It records every parent-child link in
     * treeMap and fills in missing audit attributes. A named agent other than root is checked but
     * never entered; only its subtree structure is recorded. It throws if an unnamed agent is also
     * held by another named object, if a reference points back to root, or if a referenced object
     * cannot be found.
     */
    private void bindHelper(Vector v, File f, StateAgent sa,
							Vector visited, StateAgent parent,
							final StateAgent root, final Hashtable treeMap) throws NamingException
	{
		// The visited check stops an agent that is reachable through several aggregates from
		// getting its attributes filled twice.
		if (!visited.contains(sa))
		{
			// A non-root named agent keeps its object_id, because the one-argument fillSMAttrs
			// never sets it, while each unnamed agent gets a newly generated object_id.
			if (root != sa)
			{
				if (sa.isNamedObject())
					fillSMAttrs(sa);
				else
					fillSMAttrs(sa, null);
			}
			else
			{
				// we must get object_id right here from XML file since the very root StateAgent
				// might be imported bypassing export/import but copying file version, thus we
				// must use the same object_id
				boolean needUuid = true;
				// When the target file already exists, as in rebind, the root reuses the object_id
				// stored in that file, so overwriting an object keeps its identity.
				if (f != null && f.exists())
				{
					try
					{
						Attributes attrs = getAttributes(f);
						if (attrs != null)
						{
							// it is very unlikely that object_id is not there
							fillSMAttrs(sa, (String)(attrs.get("object_id")).get());
							needUuid = false;
						}
					}
					catch (IOException ioe)
					{
						m_eh.log(ioe.getMessage(), getClass().getName(), "bindHelper");
					}
				}
				else
				{
					// check if it was explicitly asked to set object_id
					if ((sa.getAttributes().get("object_id") != null) && isPreserveObjectId())
						needUuid = false;
				}

				if (needUuid)
					fillSMAttrs(sa, null);
			}
		}

		// traverseUnnamed is false only for a named agent that already has an OID and is not the
		// root; the root is always entered, even when it is named.
		boolean traverseUnnamed = true;
		if (sa.isNamedObject() && sa.getOID() != null)
		{
			if (sa == root) // we do export directly from this node
				traverseUnnamed = true;
			else
				traverseUnnamed = false;
		}

		// An unnamed agent fails with 14815 when hasNamedParent finds a named owner other than
		// root among the parents it did not arrive through.
		if (traverseUnnamed && !sa.isNamedObject()) // export hierarchy of unnamed objects
		{
			if (hasNamedParent(sa, parent, root, treeMap))
				throw new BICannotProceedException(FileAdapterBundle.class,
											  "14815",
											  null, getLocale(), null);
		}
		else
		if (sa != root && sa.isNamedObject()) // we reached other named object
		{
			// A named reference whose OID equals the root's OID points back to the object being
			// written and fails as circular.
			if (sa.getOID() != null && sa.getOID().equals(root.getOID()))
			{
				// the reference points to itself
				throw new BICircularReferenceException(FileAdapterBundle.class,
								"14825", null, getLocale(), null);
			}
			else
			if (refDeleted(sa)) // the reference is deleted
				throw new BINamingException(FileAdapterBundle.class,
								"14816", null, getLocale(), null);
		}
		
		// The agent is marked visited and its attributes are queued before its children, so v
		// holds root first, then the unnamed agents in depth-first order.
		if (traverseUnnamed)
		{
			visited.addElement(sa);
			v.addElement(sa.getAttributes());
			StateAggregate[] sas = sa.getAggregates();
			int ns = sas.length;
			for(int i = 0; i < ns; i++)
			{
				final StateAgent child = sas[i].getChild();
                // The link must be recorded before recursing, because hasNamedParent on the child
                // reads the child's TreeNode from treeMap.
                setParentChild(sa, child, treeMap);
				bindHelper(v, f, child, visited, sa, root, treeMap);
			}
		}
		else // only register the tree structure below the named object
			walkNamedHierarchy(sa, treeMap);
    }

	/**
	 * Records parent links for the whole subtree under a named object without filling attributes,
	 * running checks or marking anything visited; it recurses through aggregates with no visited
	 * set.
	 */
	private void walkNamedHierarchy(final StateAgent sa, final Hashtable treeMap)
	{
		final StateAggregate[] aggs = sa.getAggregates();
		int na = aggs.length;
		for (int i = 0; i < na; i ++)
		{
			final StateAgent child = aggs[i].getChild();
			setParentChild(sa, child, treeMap);
			walkNamedHierarchy(child, treeMap);
		}
	}

	/**
	 * True only when Boolean.TRUE is stored under preserve_object_id in this adapter's environment
	 * or in the global environment; any other value, including a String "true", counts as false.
	 */
	private boolean isPreserveObjectId()
	{
		return (Boolean.TRUE.equals(m_env.get("preserve_object_id")) ||
				Boolean.TRUE.equals(PSRUtilities.getFromGlobalEnv(m_env, "preserve_object_id")));
	}

	/**
	 * A null child is ignored. A child already in the map gets setParent called again with the new
	 * parent, and hasNamedParent later reads all of its parents back as an array. A parent that is
	 * not in the map passes null to setParent.
	 */
	private void setParentChild(final StateAgent parent, final StateAgent child, final Hashtable treeMap)
	{
		TreeNode tn = null;
		if (child == null)
            return;

		// A child aggregated by several parents keeps one TreeNode, so every path that reaches it
		// is visible to hasNamedParent.
		if ((tn = (TreeNode)treeMap.get(child)) != null)
			tn.setParent((TreeNode)treeMap.get(parent));
		else
		{
			final TreeNode tn1 = (TreeNode)treeMap.get(parent);
			tn = new TreeNode(child);
			tn.setParent(tn1);
			treeMap.put(child, tn);
		}
	}

	/**
	 * Looks through sa's parents, skipping the one it was reached from, and recurses through
	 * unnamed parents with no parent to skip. It stops at the first named parent it meets and
	 * answers true only when that parent is not root. For example, an agent with parents {root R,
	 * named N}, reached from R, skips R, finds N and returns true.
	 */
	private boolean hasNamedParent(final StateAgent sa, final StateAgent parent,
								   final StateAgent root, final Hashtable treeMap)
	{
		boolean ret = false;
		final TreeNode tn = (TreeNode)treeMap.get(sa);
		final TreeNode[] parents = tn.getParents();
		final int np = tn.getParentCount();

		int i = 0;
		while (!ret && i < np)
		{
			if (parents[i].getStateAgent() != parent)
			{
				if (parents[i].getStateAgent().isNamedObject())
				{
					// The break also runs when the named parent is root, so any parents after it
					// at this level are not checked.
					if (parents[i].getStateAgent() != root)
					{
					 	// found a named parent in the hierarchy above
						ret = true;
					}
					break;
				}
				else
					ret = hasNamedParent(parents[i].getStateAgent(), null, root, treeMap);
			}
			++i;
		}
		return ret;
	}

	/**
	 * A reference counts as present if the index knows its OID; otherwise a subtree search from
	 * root limited to one result decides, and that search also adds every .xml entry it reads to
	 * the index.
	 */
	private boolean refDeleted(final StateAgent sa) throws NamingException
	{
		// get unique id of a state agent
		String uuid = sa.getOID();
		// refDeleted is true only when both the index and the search find nothing for the OID.
		if(m_index.lookup(uuid)!=null)
			return false;
		else
		{
			// not in the file index yet, so search the storage
			BasicAttributes attrs = new BasicAttributes("object_id",uuid);
			BISearchControls controls = new BISearchControls();
			controls.setSearchScope(2);
			controls.setCountLimit(1);
			Vector vSearchResults = search(getRoot(),attrs,controls );
			if(vSearchResults.size()>0)
				return false;
			else
				return true;
		}
    }

	/**
	 * Fills only audit attributes that are absent, with m_principal and the current time, and
	 * never touches object_id; bindHelper uses it for named non-root agents.
	 */
	private void fillSMAttrs(final StateAgent sa)
	{
        Attributes attrs = sa.getAttributes();
		if (attrs.get("created_by") == null)
			attrs.put("created_by", m_principal);

		if (attrs.get("modified_by") == null)
			attrs.put("modified_by", m_principal);

		if (attrs.get("time_date_created") == null)
			attrs.put("time_date_created", new Date(System.currentTimeMillis()));

		if (attrs.get("time_date_modified") == null)
			attrs.put("time_date_modified", new Date(System.currentTimeMillis()));

		if (attrs.get("time_date_last_accessed") == null)
			attrs.put("time_date_last_accessed", new Date(System.currentTimeMillis()));

        sa.setAttributes(attrs);
	}
	
	/**
	 * Unlike the one-argument form, this always overwrites object_id: with uuid when it is given,
	 * or with a freshly generated id when uuid is null.
	 */
	private void fillSMAttrs(final StateAgent sa, final String uuid)
	{
        Attributes attrs = sa.getAttributes();
		if (uuid == null)
            attrs.put("object_id",m_jdbcGen.generateID());
		else
            attrs.put("object_id", uuid);

		if (attrs.get("created_by") == null)
			attrs.put("created_by", m_principal);

		if (attrs.get("modified_by") == null)
			attrs.put("modified_by", m_principal);

		if (attrs.get("time_date_created") == null)
			attrs.put("time_date_created", new Date(System.currentTimeMillis()));

		if (attrs.get("time_date_modified") == null)
			attrs.put("time_date_modified", new Date(System.currentTimeMillis()));

		if (attrs.get("time_date_last_accessed") == null)
			attrs.put("time_date_last_accessed", new Date(System.currentTimeMillis()));

        sa.setAttributes(attrs);
	}
	
	/**
	 * Creates a new object file and returns the attributes gathered by bindHelper, root first. A
	 * folder or a file that already has the object's name makes it fail with 14110 before anything
	 * is written.
	 */
	public BasicAttributes[] bind(BIStorageManagerID name, StateAgent stateAgent, int chunkSize)
											throws NamingException
	{
		File dir = getDirectory(name, stateAgent.getPersistableAttributes().getObjectName());

		if(dir.exists())
			throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
												"14110",
												new Object[]{dir.getName()}, getLocale(), null);

        File f = getFile(name, stateAgent.getPersistableAttributes().getObjectName());

		if(f.exists())
			throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
												"14110",
												new Object[]{dir.getName()}, getLocale(), null);

		// chunkSize is only the vector's starting capacity, and the vector grows by one each time
		// it fills; a negative value makes the Vector constructor throw.
		Vector v = new Vector(chunkSize, 1);
		Hashtable treeMap = new Hashtable(10, 10);
		// The root is put in treeMap with no parent, so setParentChild finds it as the parent of
		// its first children.
		TreeNode tn = new TreeNode(stateAgent);
		tn.setParent(null);
		treeMap.put(stateAgent, tn);
		bindHelper(v, f, stateAgent, new Vector(10), null, stateAgent, treeMap);

		BufferedWriter writer = null;

        try
        {
            // write XML doc
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f),"UTF8"));
            XMLBranch xmlbranch = Export.createXMLBranch(stateAgent.getPersistableAttributes().getObjectType(),
                                                                     stateAgent.getAttributes(), writer);
            // The XML header is written before the branch is opened and the agent tree is
            // exported, which keeps the header as the file's first line; modifyAttributes depends
            // on that line order.
            Export.printXMLHeader(writer);

            xmlbranch.open();
            m_export.exportStateAgent(stateAgent, writer, xmlbranch);
            xmlbranch.close();
            // If close in the finally block fails, its 14814 exception replaces the value being
            // returned.
            writer.flush();

            BasicAttributes[] attrs = new BasicAttributes[v.size()];
            v.copyInto(attrs);
            return attrs;
        }
        catch(FileNotFoundException fnfe)
        {
            throw new BINameNotFoundException(FileAdapterBundle.class,
                                        "14824",
                                        null, getLocale(), fnfe);
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14801",
                                      null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.close();
                    writer = null;
                }
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
    }

	/**
	 * Overwrites an object file in place under a folder that params resolve to. It rejects a name
	 * that belongs to a folder with 14802, and afterwards drops the root's index entry so that the
	 * next id lookup searches again.
	 */
	public BasicAttributes[] rebind(BIStorageManagerID root,
							  final String[] params, StateAgent stateAgent, final int chunkSize)
								throws NamingException
    {
		String name = stateAgent.getPersistableAttributes().getObjectName();

		// With a null holder, resolvePath only builds the folder path and never reads any file.
		if(params.length > 0)
			root = resolvePath(root, params, null);

		File dir = getDirectory(root, name);

		if(dir.exists())
			throw new BINamingException(FileAdapterBundle.class,
									   "14802",
									   null, getLocale(), null);

        File f = getFile(root, name);
		Vector v = new Vector(chunkSize, 1);
		Hashtable treeMap = new Hashtable(10, 10);
		TreeNode tn = new TreeNode(stateAgent);
		tn.setParent(null);
		treeMap.put(stateAgent, tn);
		// Because the file usually exists already, bindHelper takes the root's object_id from it,
		// so the rewritten object keeps its id.
		bindHelper(v, f, stateAgent, new Vector(10), null, stateAgent, treeMap);
		Writer writer = null;
        try
        {
            // write XML doc
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f),"UTF8"));
            XMLBranch xmlbranch = Export.createXMLBranch(stateAgent.getPersistableAttributes().getObjectType(),
                                                                    stateAgent.getAttributes(), writer);
            Export.printXMLHeader(writer);

            xmlbranch.open();
            m_export.exportStateAgent(stateAgent, writer, xmlbranch);
            xmlbranch.close();
            writer.flush();
            BasicAttributes[] attrs = new BasicAttributes[v.size()];
            v.copyInto(attrs);
            // The stale index entry is removed only after a successful write; on failure the index
            // is left unchanged.
            m_index.unbind(stateAgent.getOID());
            return attrs;
        }
        catch(FileNotFoundException fnfe)
        {
            throw new BINameNotFoundException(FileAdapterBundle.class,
                                        "14824",
                                        null, getLocale(), fnfe);
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                        "14801",
                                        null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.close();
                    writer = null;
                }
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
    }

	/**
	 * Joins the owner path and each path element with m_sep. If the result is a directory, it
	 * returns that path with the folder's id; if no holder is given, it returns the path
	 * unchecked. Otherwise it loads "<path>.xml" into the holder, uses its object_id as the
	 * returned id, and stamps its last-accessed time. For example, owner "/r" with path {"a","b"}
	 * gives "/r/a/b", with dir "/r/a" and objName "b".
	 */
	public BIStorageManagerID resolvePath(BIStorageManagerID owner,
						   final String[] path, StateAgentHolder holder) throws NamingException
    {
		// dir starts as the owner's full name and stays that way when path is empty; on the last
		// element it becomes the parent path that is used for the access-time update.
		StringBuffer sb = new StringBuffer(owner.getName());
		int len = path.length;
		String dir = owner.getObjectFullName();
		String objName = "";

		for(int i = 0; i < len; i++)
		{
			if (i == (len - 1)) // at the deepest position, the full path before the last
			{					// element without element's object type gives the dir name
				dir = sb.toString();
				objName = path[i];
			}
			sb.append(m_sep);
			sb.append(path[i]);
		}

		// first try if it is a folder
		File f = new File(sb.toString());
		// The id is built before the existence checks, so the holder-less branch returns a path
		// that may not exist.
		BIFileStorageManagerID ret2 = new BIFileStorageManagerID(sb.toString());

		if (f.exists() && f.isDirectory())
		{
			// unpack object id from directory attributes
			ret2.setID(loadFolderUID(f));
			return ret2;
		}
		else if (holder == null)
			return ret2;

		// Only objects need the .xml suffix; the folder check above used the bare path.
		sb.append(".xml");
        f = new File(sb.toString());
		// The name without ".xml" is used for the not-found message.
		String name = f.getName().substring(0, f.getName().length() - 4);

		if(!f.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
											"14111",
											new Object[]{name}, getLocale(), null);

        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF8"));
            m_import.Import(m_sm, reader);
            StateAgent sa = m_import.importStateAgent();
			Attributes attrs = sa.getAttributes();
			// obj_fullpath_name is set from the file name through getFullPathName before the id is
			// taken from the object_id attribute.
			attrs.put("obj_fullpath_name", getFullPathName(f.getName()));
			sa.setAttributes(attrs);
			ret2.setID(getObjectID(attrs));
			holder.setStateAgent(sa);
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14803",
                                      null, getLocale(), ioe);
        }
		catch(SAXException saxe)
        {
			    throw new BINamingException(FileAdapterBundle.class,
				                      "14803",
									  null, getLocale(), saxe);
        }
		finally
        {
            try
            {
                reader.close();
                reader = null;
				// The finally block stamps time_date_last_accessed with updateModifyDate false, so
				// time_date_modified stays as it was; it also runs when the import has failed.
				modifyAttributes(new BIStorageManagerID(dir,owner.toByteArray()), objName,
					new ModificationItem[]
						{
							new ModificationItem(2,
             				new BasicAttribute("time_date_last_accessed", new Date(System.currentTimeMillis())))
						}, false);
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
		return ret2;
	}

	/**
	 * Deletes one object file. A name that belongs to a folder is refused with 14804, because
	 * folders go through destroySubcontext; an absent file gives 14111, and a failed delete gives
	 * 14805.
	 */
	public void unbind(BIStorageManagerID owner, final String objName) throws NamingException
	{
		// The index is refreshed first, so cached paths are not relied on while files change.
		m_index.refresh();

		File dir = getDirectory(owner, objName);

		if(dir.exists())
			throw new BINamingException(FileAdapterBundle.class,
						  "14804",
						  null, getLocale(), null);

		File f = getFile(owner, objName);

		if(!f.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
											"14111",
											new Object[]{f.getName()}, getLocale(), null);
		else
		{
			if(!f.delete())
				throw new BINamingException(FileAdapterBundle.class,
										  "14805",
										  null, getLocale(), null);
		}

	}

	/**
	 * Renames on disk first, then rewrites object_name inside the file; for a folder,
	 * modifyAttributes only logs the object_name change, because folders store no name.
	 */
	public void rename(BIStorageManagerID owner,
						final String oldName, final String newName) throws NamingException
	{
		m_index.refresh();

		renameHelper(owner, oldName, newName);
		// Replacing object_name also makes modifyAttributes drop the old object_id entry from the
		// index.
		modifyAttributes(owner, newName,
			new ModificationItem[]
				{
					new ModificationItem(2,
					new BasicAttribute("object_name", newName))
				});
	}

    /**
     * Renames either a folder or an object file, checking for a clash with both an existing folder
     * and an existing .xml file of the new name. A clash is allowed only when the names differ
     * just in letter case, so "Sales" to "sales" passes even where the file system reports the
     * target as existing, while "Sales" to "Sales" fails.
     */
    private void renameHelper(BIStorageManagerID owner,
						    final String oldName, final String newName) throws NamingException
    {
		File dir = getDirectory(owner, oldName);

		// The folder branch takes precedence, so if both a folder and a file have oldName, only
		// the folder is renamed.
		if(dir.exists())
		{
			File oldDir = getFile(owner, newName);

			if(oldDir.exists())
				throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
													"14110",
													new Object[]{oldDir.getName()}, getLocale(), null);

			File dir2 = getDirectory(owner, newName);

			if(dir2.exists())
			{
				// The condition throws unless equalsIgnoreCase is true and equals is false, which
				// means only a change of case is let through.
				if (!oldName.equalsIgnoreCase(newName) ||
					oldName.equals(newName))
				{
					throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
													"14110",
													new Object[]{dir2.getName()}, getLocale(), null);
				}
			}
			dir.renameTo(dir2);
		}
		else
		{
			File f = getFile(owner, oldName);

			if(!f.exists())
				throw new BINameNotFoundException(PersistenceServerBundle.class,
												"14111",
												new Object[]{f.getName()}, getLocale(), null);

			File newDir = getDirectory(owner, newName);

			if(newDir.exists())
				throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
													"14110",
													new Object[]{newDir.getName()}, getLocale(), null);

			File newF = getFile(owner, newName);

			if(newF.exists())
			{
				if (!oldName.equalsIgnoreCase(newName) ||
					oldName.equals(newName))
				{
					throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
														"14110",
													new Object[]{newF.getName()}, getLocale(), null);
				}
			}
			// Only the file branch checks the result of renameTo; a false result gives 14806.
			boolean fileRenamed = f.renameTo(newF);

			if(!fileRenamed)
				throw new BINamingException(FileAdapterBundle.class,
											"14806",
											null, getLocale(), null);
		}
	}

	/**
	 * Lists the entries that m_filter accepts as name-class pairs, reading each entry's attributes
	 * to get its object type.
	 */
	public Vector list(BIStorageManagerID owner) throws NamingException
	{
		File dir = new File(owner.getName());
		String [] list = dir.list(m_filter);
		Vector v = new Vector(list.length);

		for(int i = 0; i < list.length; i++)
		{
			boolean ignore = false;

			// A directory whose name plus ".xml" also exists is skipped with a log line, so the
			// object file wins over a folder of the same name.
			if (!list[i].endsWith(".xml"))
			{
				for(int ii = 0; ii < list.length; ii++)
					if ((list[i] + ".xml").equals(list[ii]))
					{
						m_eh.log("Found a folder with the same name as an object: " + list[i] +
							". Ignoring!", getClass().getName(), "list");
						ignore = true;
					}
			}

			if (!ignore)
			{
				// Every entry reaches getAttributes, which throws for a non-directory entry that
				// has no .xml file, such as a short name that m_filter accepted.
				Attributes attrs = getAttributes(owner, fixFileName(list[i]), null);
				v.addElement(
							  new PersistenceNameClassPairImpl(fixFileName(list[i]),"",
								  (String)attrs.get("object_type").get()));
			}
		}
		return v;
	}

	/**
	 * Same filtering as list, but each binding also carries an id built from the raw entry name,
	 * .xml suffix included, plus the entry's object_id.
	 */
	public Vector listBindings(BIStorageManagerID owner) throws NamingException
	{
		File dir = new File(owner.getName());
		String [] list = dir.list(m_filter);
		Vector v = new Vector(list.length);

		for(int i = 0; i < list.length; i++)
		{
			boolean ignore = false;

			if (!list[i].endsWith(".xml"))
			{
				for(int ii = 0; ii < list.length; ii++)
					if ((list[i] + ".xml").equals(list[ii]))
					{
						m_eh.log("Found a folder with the same name as an object: " + list[i] +
							". Ignoring!", getClass().getName(), "listBindings");
						ignore = true;
					}
			}

			if (!ignore)
			{
				Attributes attrs = getAttributes(owner, fixFileName(list[i]), null);
				// The id path keeps the ".xml" suffix of object files, while the binding name goes
				// through fixFileName.
				BIFileStorageManagerID biID = new BIFileStorageManagerID(owner.getName()+ m_sep +list[i]);
				biID.setID(getObjectID(attrs));
				v.addElement( new PersistenceBindingImpl(fixFileName(list[i]), biID.toString(), (String)attrs.get("object_type").get()));
			}
		}
		return v;
	}

    /**
     * Closes the id generator and clears the index; the adapter is not reinitialised here.
     */
    public void close() throws NamingException
	{
		if(m_jdbcGen != null)
				m_jdbcGen.close();
		m_index.cleanup();
    }

	/**
	 * Creates a folder, with any missing parent folders, when neither a folder nor an object file
	 * has folderName. It returns the folder path with its new object id, and a taken name fails
	 * with 14110.
	 */
	public BIStorageManagerID createSubcontext(BIStorageManagerID name, final String folderName, Attributes attrs)
							   throws NamingException
	{
		File dir = getDirectory(name, folderName);
        File f = getFile(name, folderName);

		if((!dir.exists()) && (!f.exists()))
        {
			// A caller-supplied object_id becomes the folder.uid key only when preserve_object_id
			// is set; otherwise createFolders generates one.
			String id = null;

			// we must try to get the object_id from attributes (the imported
			// StateAgent might contain objects that shouldn't get a new id)
			if (attrs != null && (attrs.get("object_id") != null) && (attrs.get("object_id").get() != null) &&
				isPreserveObjectId())
			{
				id = (String)attrs.get("object_id").get();
				createFolders(dir, id);
			}
			else
				id = createFolders(dir);

			// In the generated branch, a null id means mkdir failed or folder.uid already existed.
			if(id == null)
				throw new BINamingException(FileAdapterBundle.class,
					                      "14807",
										  null, getLocale(), null);

			// update folder modification time if new value of time_date_modified is provided
			if ((attrs != null) && (attrs.get("time_date_modified") != null))
			{
				// Folders keep no time fields of their own, so a supplied time_date_modified is
				// stored as the directory's last-modified time, which fillFolderAttr later
				// reports.
				Date dt = (Date)attrs.get("time_date_modified").get();
				if (dt != null)
					dir.setLastModified(dt.getTime());
			}

			BIFileStorageManagerID ret = new BIFileStorageManagerID(name.getName() + m_sep + folderName);
			ret.setID(id);
        	return ret;
        }
		else
			throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
												"14110",
												new Object[]{f.getName()}, getLocale(), null);
	}

	/**
	 * Joins rName with m_sep into one relative path under name and deletes that folder
	 * recursively; for example, {"a","b"} becomes "a/b" when m_sep is "/".
	 */
	public void destroySubcontext(BIStorageManagerID name, final String[] rName) throws NamingException
	{
		StringBuffer sb = new StringBuffer();

		int len = rName.length - 1;
		for (int i = 0; i < len; i++)
		{
			sb.append(rName[i]);
			sb.append(m_sep);
		}
		sb.append(rName[len]);

		// Only the directory form is checked, so a name that exists only as an object file fails
		// with 14111.
		File dir = getDirectory(name, sb.toString());

		if(!dir.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
									"14111",
									new Object[]{dir.getName()}, getLocale(), null);
		nestedDelete(dir);
    }

	/**
	 * Deletes a file directly, or empties a directory depth first through m_filter and then
	 * removes its folder.uid and the directory itself. Entries that m_filter rejects are never
	 * deleted one by one, so a directory that still holds such an entry cannot be removed and
	 * gives 14808.
	 */
	private void nestedDelete(final File dir) throws NamingException
	{
		if(!dir.isDirectory())
		{
			if(!dir.delete())
				throw new BINamingException(FileAdapterBundle.class,
										  "14808",
										  null, getLocale(), null);
		}
		else
		{
			// folder.uid does not pass m_filter, so deleteFolder removes it instead of the loop.
			String [] list = dir.list(m_filter);
			if (list.length > 0)
			{
				for(int i = 0; i < list.length; i++)
					nestedDelete(new File(dir, list[i]));

				if(!deleteFolder(dir))
					throw new BINamingException(FileAdapterBundle.class,
											   "14808",
											   null, getLocale(), null);
			}
			else
			{
				if(!deleteFolder(dir))
					throw new BINamingException(FileAdapterBundle.class,
											   "14808",
											   null, getLocale(), null);
			}
		}
    }

	/**
	 * Resolves name either as a path or as an object id, in this order: as a file path, through
	 * the index, then through a subtree search for a matching object_id. A directory gives an id
	 * carrying the root path, and an object file is imported as a StateAgent whose access time is
	 * then stamped. It returns null when nothing is found or when an index entry is stale.
	 */
	public Object getObject(String name) throws NamingException
	{
        File f = new File(name);

		if(!f.exists())
		{
			// When name is not a path on disk, it is treated as an object id.
			String fullName = m_index.lookup(name);

			if(fullName != null)
			{
				f = new File(fullName);
				// A stale index entry is removed and null is returned, without falling through to
				// a search.
				if(!f.exists()) // stale index entry
				{
					m_index.unbind(name);
					return null;
				}
			}
			else // object does not exist or is indexed by a different adapter
			{
				PersistenceSearchResultImpl psr = null;
				BasicAttributes attrs = new BasicAttributes("object_id",name);
				BISearchControls controls = new BISearchControls();
				controls.setSearchScope(2);
				controls.setCountLimit(1);
				Vector vSearchResults = search(getRoot(),attrs,controls );
				if(vSearchResults.size()>0)
					psr = (PersistenceSearchResultImpl)vSearchResults.firstElement();

				if (psr == null)
					return null;
				else
				{
					// Search results give slash-separated names relative to root; folders map to a
					// directory, and anything else maps to that name plus ".xml".
					if (!"Folder".equals(psr.getObjectType()))
						fullName = getRoot().getName() + m_sep + psr.getName().replace('/', m_sep.charAt(0)) + ".xml";
					else
						fullName = getRoot().getName() + m_sep + psr.getName().replace('/', m_sep.charAt(0));

					if (fullName == null)
						return null;
					else
					{
						f = new File(fullName);
						if(!f.exists()) // shouldn't happen
							return null;
					}
				}
			}
			// From here on, name is the real path, so the directory test and obj_fullpath_name use
			// the file and not the id.
			name = fullName; // use real file name instead of GUID
		}

		if(f.isDirectory())
			return createID(name);

        BufferedReader reader = null;
        StateAgent sa;

        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF8"));
            m_import.Import(m_sm, reader);
            sa = m_import.importStateAgent();
			// if name was converted to object id, we should convert it back
			Attributes attrs = sa.getAttributes();
			// obj_fullpath_name is derived from the resolved path, which getFullPathName turns
			// into a root-relative slash name without ".xml".
			attrs.put("obj_fullpath_name", getFullPathName(name));
			sa.setAttributes(attrs);
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14809",
                                      null, getLocale(), ioe);
        }
		
		catch(SAXException saxe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14809",
                                      null, getLocale(), saxe);
        }
        finally
        {
            try
            {
                reader.close();
				reader = null;
				// The finally block splits the path for the access-time update. With "/" as
				// separator, "/r/a/b.xml" becomes objName "/r/a" and dir "b", so modifyAttributes
				// is called with owner "/r/a" and name "b". A name without ".xml" leaves objName
				// empty and dir at its starting value.
				String dir = "pid";
				String objName = "";
				if (name.endsWith(".xml"))
					objName = name.substring(0, name.length() - 4);
				if (objName.indexOf(m_sep) > -1)
				{
					dir = objName.substring(objName.lastIndexOf(File.separatorChar) + 1);
					objName = objName.substring(0, objName.lastIndexOf(File.separatorChar));
				}
				modifyAttributes(new BIStorageManagerID(objName,null), dir,
					new ModificationItem[]
						{
							new ModificationItem(2,
             				new BasicAttribute("time_date_last_accessed", new Date(System.currentTimeMillis())))
						}, false);
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
        return sa;
	}

	/**
	 * Folders store no metadata, so the audit fields come from the current principal, and both
	 * time fields come from the directory's last-modified time. Descriptive fields are set empty,
	 * and version is 0.
	 */
	private void fillFolderAttr(Attributes attrs, final File f)
	{
		attrs.put("created_by", m_principal);
		attrs.put("modified_by", m_principal);
		attrs.put("time_date_created", new Date(f.lastModified()));
		attrs.put("time_date_modified", new Date(f.lastModified()));
		attrs.put("description", "");
		attrs.put("keywords", "");
		attrs.put("application", "");
		attrs.put("database", "");
		attrs.put("title", "");
		attrs.put("version", new Integer(0));
		attrs.put("application_subtype1", "");
		attrs.put("comp_subtype1", "");
		attrs.put("comp_subtype2", "");
		attrs.put("comp_subtype3", "");

		// The absolute path serves as object_id only when no folder.uid id was put in before.
		if (attrs.get("object_id") == null)
			attrs.put("object_id", f.getAbsolutePath());
	}

	/**
	 * Names the six core attributes: object_id, object_type, created_by, modified_by,
	 * time_date_created and time_date_modified.
	 */
	private boolean isSMAttr(final String name)
	{
		return (name.equals("object_id") ||
				name.equals("object_type") ||
				name.equals("created_by") ||
				name.equals("modified_by") ||
				name.equals("time_date_created") ||
				name.equals("time_date_modified"));
	}

    /**
     * Returns the attributes of an object file or, when only a folder has that name, synthesised
     * folder attributes; selectAttrs narrows the result. An objName that contains the platform
     * separator is taken as a full path for the folder check, and an empty objName means the owner
     * folder itself.
     */
    public Attributes getAttributes(BIStorageManagerID name,
					final String objName, final String[] selectAttrs) throws NamingException
    {
        boolean isfullpath = false;
		final char [] arr = objName.toCharArray();
		int len = arr.length;
		for (int i = 0; i < len; i++)
		{
			if (arr[i] == File.separatorChar)
			{
				isfullpath = true;
				break;
			}
		}

		File dir = null;

		if (isfullpath)
			dir = new File(objName);
		else
		{
			if(objName.equals(""))
                dir = new File(name.getName());
            else
                dir = getDirectory(name, objName);
		}

		// The file is always built as name plus objName plus ".xml", so an existing object file
		// takes priority over a folder with the same name.
		File f = getFile(name, objName);
		if(!f.exists())
		{
			if(dir.exists())
			{
				BasicAttributes attrs = new BasicAttributes("object_type", "Folder");
				attrs.put("object_name", objName);
				attrs.put("user_visible", new Boolean(true));

                String oi = loadFolderUID(dir);
                if(oi != null)
                    attrs.put("object_id",oi);
				fillFolderAttr(attrs, dir);

				// For folders, selected names that are not present are silently left out of the
				// result.
				if (selectAttrs == null)
					return attrs;
				else
				{
					BasicAttributes newAttrs = new BasicAttributes();
					for (int i = 0; i < selectAttrs.length; i++)
					{
						final Attribute otherSMAttr = attrs.get(selectAttrs[i]);
						if (otherSMAttr != null)
							newAttrs.put(selectAttrs[i], otherSMAttr.get());
					}
					return newAttrs;
				}
			}
			else
			{
				throw new BINameNotFoundException(PersistenceServerBundle.class,
												"14111",
												new Object[]{f.getName()}, getLocale(), null);
			}
		}
		else
		{
			// An empty selection returns empty attributes without reading the file, whereas null
			// returns all stored attributes.
			if (selectAttrs != null && selectAttrs.length == 0)
				return new BasicAttributes();

			try
			{
				Attributes attribs = getAttributes(f);

				if (selectAttrs == null)
					return attribs;

               	// The file is parsed a second time as a DOM only when a selection is given, so
               	// that names not found among the stored attributes can be looked up as extensible
               	// application attributes.
               	Reader reader = new InputStreamReader(new FileInputStream(f),"UTF8");
               	XMLDocument doc = getDocumentNode(reader);
				BasicAttributes newAttrs = new BasicAttributes();
				for (int i = 0; i < selectAttrs.length; i++)
				{
					final Attribute smAttr = attribs.get(selectAttrs[i]);
					if (smAttr != null)
						newAttrs.put(selectAttrs[i], smAttr.get());
					else
					{
						// Application attributes are read for m_appName through
						// getExtensibleAttribute, and the Attribute it returns is put in whole
						// under its own id.
						final Attribute appAttr = getExtensibleAttribute(doc, selectAttrs[i], null);
						if (appAttr != null)
							newAttrs.put(appAttr);
					}
				}
				return newAttrs;
			}
			catch(IOException ioe)
			{
				throw new BINamingException(FileAdapterBundle.class,
											  "14810",
											  null, getLocale(), ioe);
            }
			catch(XSLException xsle)
			{
				throw new BINamingException(FileAdapterBundle.class,
											"14810",
											null, getLocale(), xsle);
            }
		}
	}

    /**
     * Same resolution as getAttributes, but it returns one Attributes per state agent stored in
     * the file; search uses it when unnamed objects are included. A folder yields a single
     * element, and here the selection does not consult extensible attributes.
     */
    public Vector getAttributesVector(BIStorageManagerID name, final String objName,
									  final String[] selectAttrs) throws NamingException
    {
        // The vector starts at 50 slots and grows by 50.
        Vector v = new Vector(50, 50);
        boolean isfullpath = false;
		final char [] arr = objName.toCharArray();
		int len = arr.length;
		for (int i = 0; i < len; i++)
		{
			if (arr[i] == File.separatorChar)
			{
				isfullpath = true;
				break;
			}
		}

		File dir = null;

		if (isfullpath)
			dir = new File(objName);
		else
		{
			if(objName.equals(""))
                dir = new File(name.getName());
            else
                dir = getDirectory(name, objName);
		}

		File f = getFile(name, objName);
		if(!f.exists())
		{
			if(dir.exists())
			{
				BasicAttributes attrs = new BasicAttributes("object_type", "Folder");
				attrs.put("object_name", objName);
				attrs.put("user_visible", new Boolean(true));

				String uuid = loadFolderUID(dir);

				if(uuid != null)
					attrs.put("object_id", uuid);
				fillFolderAttr(attrs, dir);

				if (selectAttrs == null)
				{
					v.add(attrs);
					return v;
				}
				else
				{
					BasicAttributes newAttrs = new BasicAttributes();
					for (int i = 0; i < selectAttrs.length; i++)
					{
						final Attribute otherSMAttr = attrs.get(selectAttrs[i]);
						if (otherSMAttr != null)
							newAttrs.put(selectAttrs[i], otherSMAttr.get());
					}
					v.add(newAttrs);
					return v;
				}
			}
			else
			{
				throw new BINameNotFoundException(PersistenceServerBundle.class,
												"14111",
												new Object[]{f.getName()}, getLocale(), null);
			}
		}
		else
		{
			// An empty selection yields a vector holding one empty Attributes, which keeps
			// elementAt(0) valid for callers.
			if (selectAttrs != null && selectAttrs.length == 0)
			{
				v.add(new BasicAttributes());
				return v;
			}

			try
			{
				Vector attrsVec = getAttributesVector(f);

				if (selectAttrs == null)
					return attrsVec;

				// The selection is applied to each agent's attributes separately, keeping the
				// order of the agents as the file lists them.
				for (int k = 0; k < attrsVec.size(); k ++)
				{
					BasicAttributes newAttrs = new BasicAttributes();
					for (int i = 0; i < selectAttrs.length; i++)
					{
						if (((Attributes)attrsVec.elementAt(k)).get(selectAttrs[i]) != null)
						{
							newAttrs.put(selectAttrs[i], (((Attributes)attrsVec.elementAt(k)).get(selectAttrs[i])).get());
						}			
					}
					v.add(newAttrs);
				}
						
				return v;
			}
			catch(IOException ioe)
			{
				throw new BINamingException(FileAdapterBundle.class,
											  "14810",
											  null, getLocale(), ioe);
            }
		}
	}

	/**
	 * Shorthand that also stamps time_date_modified with the current time.
	 */
	public void modifyAttributes(BIStorageManagerID name, final String objName,
										final ModificationItem[] mod) throws NamingException
	{
		modifyAttributes(name, objName, mod, true);
	}
	
    /**
     * Applies JNDI modification items to a folder or an object file. A folder only accepts
     * time_date_modified, applied as the directory's last-modified time. For a file, application
     * attributes go through the DOM first; any core items are then applied as text to the file's
     * second line, written to a "__" copy, which replaces the original through unbind and
     * renameHelper.
     */
    public void modifyAttributes(BIStorageManagerID name, final String objName,
										final ModificationItem[] mod, boolean updateModifyDate) throws NamingException
    {
		boolean isfullpath = false;
		final char [] arr = objName.toCharArray();
		int len = arr.length;
		for (int i = 0; i < len; i++)
		{
			if (arr[i] == File.separatorChar)
			{
				isfullpath = true;
				break;
			}
		}

		File dir = null;

		if (isfullpath)
			dir = new File(objName);
		else
		{
			if(objName.equals(""))
                dir = new File(name.getName());
            else
                dir = getDirectory(name, objName);
		}

		// The folder check comes first, so a folder shadows an object file of the same name here,
		// the reverse of getAttributes.
		if (dir.exists())
		{
			for(int i = 0; i < mod.length; i++)
			{
				final Attribute attr = mod[i].getAttribute();
				if (attr != null)
				{
					// Any other attribute on a folder is only logged and skipped; it is not
					// reported to the caller.
					if (attr.getID().equals("time_date_modified"))
					{
						Date dt = (Date)mod[i].getAttribute().get();
						if (dt != null)
							dir.setLastModified(dt.getTime());
					}
					else
                        m_eh.log("Cannot modify attribute ID=" + attr.getID() + " for a folder", getClass().getName(), "modifyAttributes");
				}
			}
			return;
		}

        // The temporary file built below is also made through getFile, so both live in the same
        // folder.
        File f = getFile(name, objName);

		if(!f.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
											"14111",
											new Object[]{f.getName()}, getLocale(), null);

        // check for extensible_attributes modification
        Vector extAttrsVec = new Vector(mod.length);
		// Application attributes are collected first, and every other item waits for the textual
		// pass.
		for (int k = 0; k < mod.length; k ++)
		{
			  if (mod[k] != null)
			  {
                 final Attribute attr = mod[k].getAttribute();
                 if (attr != null)
                 {
                     if (attr instanceof ApplicationAttribute)
                         extAttrsVec.addElement(mod[k]);
                 }
              }
          }
          if (extAttrsVec.size() > 0)
          {
              modifyExtensibleAttributes(f, extAttrsVec);
              // The text pass is skipped only when every item, null ones included, is an
              // application attribute.
              if (extAttrsVec.size() == mod.length)
                return; // all application defined attributes were changed, so we do not need to modify core attributes
          }

		BufferedReader reader = null;
        PrintWriter writer = null;

		try
        {
            // write the modified content into a temporary file
            File f2 = getFile(name, "__" + objName);
            // The line pass assumes that the XML header is the first line and that the root
            // element's start tag with all core attributes is the second, which is the layout bind
            // writes.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF8"));
			writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f2),"UTF8")));
			// The header line is copied unchanged.
			String s = reader.readLine();
			writer.println(s);

			s = reader.readLine();
			if(s != null)
			{
				for(int i = 0; i < mod.length; i++)
				{
					if (mod[i] == null)
						continue;

					// Op 1 appends the attribute before the first ">", op 2 replaces an existing
					// value or else appends, and op 3 removes the attribute. Items with a null
					// value are skipped, and Date values are written in the "z yyyy-MM-dd
					// HH:mm:ss" pattern, time zone first.
					int op_mode = mod[i].getModificationOp();
					final Attribute attr = mod[i].getAttribute();

					if (attr instanceof ApplicationAttribute)
						continue;

					final String attrId = attr.getID();
					final Object attrVal = attr.get();
					String attrValStr;

					if (attrVal == null)
                        continue;

					if (attrVal instanceof Date)
						attrValStr = (new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss")).format((Date)attrVal);
					else
						attrValStr = attrVal.toString();

					if (op_mode == 1)
					{
						int pos = s.indexOf(">");
						if (pos > -1)
						{
							StringBuffer sb = new StringBuffer(s.substring(0, pos));
							sb.append(" ");
							sb.append(attrId);
							sb.append("=");
							sb.append("\"" + attrValStr + "\"");
							sb.append(">");
							s = sb.toString();
						}
					}
					else if (op_mode == 2)
					{
						// Renaming also drops the object's current object_id from the index, since
						// the cached path carries the old name.
						if (attrId.equals("object_name")) // have to delete object id from m_index
						{
							int posId = s.indexOf("object_id");
							if (posId > -1)
							{
								// Skipping the length of "object_id" plus two moves past the
								// equals sign and opening quote onto the first character of the
								// id.
								posId += "object_id".length() + 2;
								String uuid = s.substring(posId, s.indexOf("\"", posId));
								m_index.unbind(uuid);
							}
						}
						// Example for op 2: in the tag <StateAgent object_name="A" x="1">,
						// replacing object_name with B keeps everything up to and including the
						// opening quote, inserts B, and resumes at the closing quote, which gives
						// <StateAgent object_name="B" x="1">.
						int pos = s.indexOf(attrId + "=\"");
						if (pos > -1)
						{
							int posEnd = s.indexOf("\"", pos + attrId.length() + 2);
							if (posEnd > -1)
							{
								StringBuffer sb = new StringBuffer(s.substring(0, pos + attrId.length() + 2));
								sb.append(attrValStr);
								sb.append(s.substring(posEnd, s.length()));
								s = sb.toString();
							}
						}
						else
						{
							pos = s.indexOf(">");
							if (pos > -1)
							{
								StringBuffer sb = new StringBuffer(s.substring(0, pos));
								sb.append(" ");
								sb.append(attrId);
								sb.append("=");
								sb.append("\"" + attrValStr + "\"");
								sb.append(">");
								s = sb.toString();
							}
						}
					}
					else if (op_mode == 3)
					{
						int pos = s.indexOf(attrId + "=\"");
						if (pos > -1)
						{
							int posEnd = s.indexOf("\"", pos + attrId.length() + 2);
							if (posEnd > -1)
							{
								// Cutting at pos - 1 also removes the space before the attribute
								// name, and posEnd + 1 drops the closing quote.
								StringBuffer sb = new StringBuffer(s.substring(0, pos - 1));
								sb.append(s.substring(posEnd +1, s.length()));
								s = sb.toString();
							}
						}
					}
				}

				// The modification time is refreshed only if the tag already carries
				// time_date_modified; no such attribute is added.
				if (updateModifyDate)
				{
					// change modification time
					int mpos = s.indexOf("time_date_modified=\"");
					if (mpos > -1)
					{
						int posEnd = s.indexOf("\"", mpos + "time_date_modified".length() + 2);
						if (posEnd > -1)
						{
							StringBuffer sb = new StringBuffer(s.substring(0, mpos + "time_date_modified".length() + 2));
							sb.append((new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss")).format(new Date()));
							sb.append(s.substring(posEnd, s.length()));
							s = sb.toString();
						}
					}
				}
				writer.println(s);
			}

			// The rest of the document is copied line by line unchanged.
			s = reader.readLine();
			while(s != null)
			{
				writer.println(s);
				s = reader.readLine();
			}
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14811",
                                      null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                reader.close();
                reader = null;
                writer.close();
                writer = null;
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
		// unbind deletes the original file, so the rename that follows meets no clash;
		// renameHelper would refuse "__name" to "name" with the target still present, because the
		// two names differ by more than case.
		unbind(name, objName);
		renameHelper(name, "__" + objName, objName);
        return;
	}
	
    
    private void modifyExtensibleAttributes(final File f, Vector extAttrsVec) throws NamingException
    {
    	Reader reader = null;
        FileOutputStream os = null;
        try
        {
            reader = new InputStreamReader(new FileInputStream(f),"UTF8");
            XMLDocument doc = getDocumentNode(reader);
            for (int k = 0; k < extAttrsVec.size(); k++)
            {
                ModificationItem mi = (ModificationItem)extAttrsVec.elementAt(k);
                int op_mode = mi.getModificationOp();
                ApplicationAttribute attr = (ApplicationAttribute)mi.getAttribute();
                // The XPath strings are rebuilt for each item because the Attr path includes that
                // item's attribute id.
                String strXPath = "//StateAgent/BIExtAttrs";
                String strAppAttrsXPath = strXPath + "/AppAttrs";
                String strAppXPath = strAppAttrsXPath + "/App[@name=\"" + m_appName + "\"]";
                String strAttrXPath = strAppXPath + "/Attr[@name=\"" + attr.getID() + "\"]";

                boolean attrXMLToBeCreated = false;
                if (op_mode == 1)
                    attrXMLToBeCreated = true;
                else if (op_mode == 2)
                {
                    // Elements found by the selection are removed from their parents one by one
                    // before new ones are made, so op 2 replaces all values at once.
                    NodeList attrXMLNodes = doc.selectNodes(strAttrXPath);
                    // delete all attributes with this name in XML
                    for (int i = 0; i < attrXMLNodes.getLength(); i ++)
                    {
                        XMLElement xmlNode = (XMLElement)attrXMLNodes.item(i);
                        xmlNode.getParentNode().removeChild(xmlNode);
                    }
                    attrXMLToBeCreated = true;
                }
                else if (op_mode == 3)
                {
                    // A null value list removes every Attr of that name; otherwise only the
                    // elements whose value matches are removed, and a null value matches elements
                    // marked isnull="true".
                    AttributeValue[] attrValues = attr.getValues();
                    if (attrValues == null)
                    {
                    	NodeList attrXMLNodes = doc.selectNodes(strAttrXPath);
                        // delete all attributes with this name in XML
                        if (attrXMLNodes != null)
                        {
	                        for (int i = 0; i < attrXMLNodes.getLength(); i ++)
	                        {
	                            XMLElement xmlNode = (XMLElement)attrXMLNodes.item(i);
	                            xmlNode.getParentNode().removeChild(xmlNode);
	                        }
                        }
                    }
                    else
                    {
                        // delete selected values from all attributes
                        for (int i = 0; i < attrValues.length; i ++)
                        {
                        	String strAttrValXPath = null;
                        	if (attrValues[i].getValue() == null)
                        		strAttrValXPath = strAppXPath + "/Attr[@name=\"" + attr.getID() + "\" and @isnull=\"true\"]";
                        	else
                        		strAttrValXPath = strAppXPath + "/Attr[@name=\"" + attr.getID() +
                            		"\" and @value=\"" + attrValues[i].getValue() + "\"]";

                            NodeList attrValXMLNodes = doc.selectNodes(strAttrValXPath);
                            if (attrValXMLNodes != null)
                            {
	                            for (int n = 0; n < attrValXMLNodes.getLength(); n ++)
    	                        {
        	                        XMLElement xmlNode =(XMLElement)attrValXMLNodes.item(n);
            	                    xmlNode.getParentNode().removeChild(xmlNode);
                	            }
                            }
                        }
                    }
                }

                // Any part of the BIExtAttrs, AppAttrs or App chain that does not exist yet is
                // created, and a new BIExtAttrs is appended as the last child of the document
                // element.
                if (attrXMLToBeCreated)
                {
                    // bootstrapping new application attribute
                    AttributeValue[] vals = null;
                    XMLElement xmlExtAttrs = (XMLElement)doc.selectSingleNode(strXPath);
                    XMLElement xmlAppAttrs = null;
                    XMLElement xmlApp = null;
                    if (xmlExtAttrs == null)
                    {
                        xmlExtAttrs = (XMLElement)doc.createElement("BIExtAttrs");
                        xmlAppAttrs = (XMLElement)doc.createElement("AppAttrs");
                        xmlExtAttrs.appendChild(xmlAppAttrs);
                        xmlApp = (XMLElement)doc.createElement("App");
                        xmlApp.setAttribute("name", m_appName);
                        xmlAppAttrs.appendChild(xmlApp);
                        XMLElement xmlDocElement = (XMLElement)doc.getDocumentElement();
                        xmlDocElement.appendChild(xmlExtAttrs);
                    }
                    else
                    {
                        xmlAppAttrs = (XMLElement)doc.selectSingleNode(strAppAttrsXPath);
                        if (xmlAppAttrs == null)
                        {
                            xmlAppAttrs = (XMLElement)doc.createElement("AppAttrs");
                            xmlApp = (XMLElement)doc.createElement("App");
                            xmlApp.setAttribute("name", m_appName);
                            xmlAppAttrs.appendChild(xmlApp);
                            xmlExtAttrs.appendChild(xmlAppAttrs);
                        }
                        else
                        {
                            xmlApp = (XMLElement)doc.selectSingleNode(strAppXPath);
                            if (xmlApp == null)
                            {
                                xmlApp = (XMLElement)doc.createElement("App");
                                xmlApp.setAttribute("name", m_appName);
                                xmlAppAttrs.appendChild(xmlApp);
                            }
                        }
                    }

                    // Each value becomes its own Attr element carrying the value's type and an
                    // isnull flag, with null values stored as an empty value attribute.
                    vals =  attr.getValues();
                    if (vals != null)
                    {
                        for (int i = 0; i < vals.length; i ++)
                        {
                            XMLElement xmlAttr = (XMLElement)doc.createElement("Attr");
                            xmlAttr.setAttribute("type", Integer.toString(vals[i].getType()));
                            xmlAttr.setAttribute("name", attr.getID());
                            if (vals[i].getValue() == null)
                            {
                            	xmlAttr.setAttribute("isnull", "true");
                            	xmlAttr.setAttribute("value", "");
                            }
                            else
                            {
	                       	    xmlAttr.setAttribute("isnull", "false");
                            	xmlAttr.setAttribute("value", vals[i].getValue());
                            }
	                        xmlApp.appendChild(xmlAttr);
                        }
                    }
                    else
                    {
                        // A null value list still leaves a bare Attr element holding only the
                        // name.
                        XMLElement xmlAttr = (XMLElement)doc.createElement("Attr");
                        xmlAttr.setAttribute("name", attr.getID());
                        xmlApp.appendChild(xmlAttr);
                    }
                }
                SimpleDateFormat sdf = new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss");
                ((XMLElement)doc.getDocumentElement()).setAttribute("time_date_modified", sdf.format(new Date()));
            }
            // The reader is closed before the same file is reopened for output, since opening the
            // FileOutputStream truncates the file that was just parsed into memory.
            reader.close();
            os = new FileOutputStream(f);
            doc.print(os, "UTF8");
        }
        catch(XSLException xsle)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14811",
                                      null, getLocale(), xsle);
        }
		catch(FileNotFoundException fnfe)
        {
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                                        "14111",
                                        new Object[] {fixFileName(f.getName())}, getLocale(), null);
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14811",
                                      null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                    reader = null;
                }
                if (os != null)
                {
                    os.close();
                    os = null;
                }
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
        return;

    }

    /**
     * Fast path for object_id lookups over a subtree, which is scope 2: an index hit yields one
     * result built from the cached file. An IOException while reading that file drops the entry.
     * Otherwise the full directory scan runs, with indexSearch telling it to skip paths the index
     * already holds.
     */
    public Vector search(BIStorageManagerID name, final Attributes filter, final BISearchControls controls) throws NamingException
    {
        boolean indexSearch = false;
        String uuid = null;
        if(filter != null && filter.get("object_id")!= null)
            uuid = (String)filter.get("object_id").get();//"object_id" search attribute specified
        if(uuid != null && controls != null && 2 == controls.getSearchScope())
            indexSearch = true;

        if(indexSearch)
        {
            // The index maps the id to the native path of the .xml file, the same string that
            // search bound for it.
            String fullName = m_index.lookup(uuid);
            if(fullName != null)
            {

                // Strips the root and one separator and turns backslashes into slashes; for
                // example, root "C:\r" and path "C:\r\a\b.xml" give "a/b.xml", which fixFileName
                // then turns into the result name.
                String name2 = (fullName.substring( m_root.length() + 1 )).replace( '\\', '/' );
                Vector psrs = new Vector(1);
                try
                {
                    File f = new File(fullName);
                    Attributes attrs = getAttributes(f);
                    BIFileStorageManagerID biID = new BIFileStorageManagerID(fullName);
                    biID.setID(uuid);
                    psrs.addElement(new PersistenceSearchResultImpl(fixFileName(name2),biID.toString(),attrs,(String)attrs.get("object_type").get()));
                }
                catch(IOException ioe)
                {
                    m_index.unbind(uuid);
                }
                if (psrs.size() > 0)
                    return psrs;
            }
        }
        // Matches start at 50 slots, and the top-level call passes addEmpty true and an empty
        // relative path.
        Vector psrs = new Vector(50, 50);
        search(psrs, name, filter, controls, false, true, "", indexSearch);
        return psrs;
	}
    
    /**
     * Scans one folder, reading each entry's attributes, adding .xml entries to the index, and
     * testing each against the filter. Matches are added to psrs under slash names relative to the
     * start of the search, and the scope decides which folders are entered. It returns true only
     * when firstonly is set and a match is found, or when a scope-100 descent below a non-top
     * level found one.
     */
    public boolean search(Vector psrs,
					   BIStorageManagerID name, final Attributes filter,
					   final BISearchControls _controls,
					   boolean firstonly, boolean addEmpty, final String pth,
					   final boolean indexSearch)
                       throws NamingException
    {
        // Each level works on its own clone of the filter, and recursive calls receive the
        // original filter again.
        Attributes filter2 = filter;

        if (filter != null)
            filter2 = (Attributes)filter.clone();

        int scope = _controls.getSearchScope ();

		// When unnamed objects are included, the attributes of every agent in a file are read and
		// passed to the matcher, and element 0 supplies the type and id.
		boolean stripunnamed;
		if(_controls.isIncludeUnnamedObjects())
			stripunnamed = false;
		else
			stripunnamed = true;

	// A start folder that does not exist fails with 14111; one that exists but cannot be listed
	// ends the scan with false.
	File f = new File(name.getName());

	if(!f.exists())
		throw new BINameNotFoundException(PersistenceServerBundle.class,
							   "14111",
							   new Object[] {f.getName()}, getLocale(), null);

	if (filter2 == null)
		filter2 = new BasicAttributes();

        String [] list = f.list(m_filter);
        if (list == null)
            return false;

        Attributes attrs = null;
        Vector attrs_v = null;
        // Application-attribute filters are taken from the filter once per folder, before the
        // loop, and handed to every match check.
        Vector appAttrFilters = filterExtensibleAttributes( filter2 );
	for(int i = 0; i < list.length; i++)
        {
            boolean ignore = false;

			// As in list, a folder shadowed by an object file of the same name is skipped with a
			// log line.
			if (!list[i].endsWith(".xml"))
			{
				for(int ii = 0; ii < list.length; ii++)
					if ((list[i] + ".xml").equals(list[ii]))
					{
						m_eh.log("Found a folder with the same name as an object: " + list[i] +
							". Ignoring!", getClass().getName(), "search");
						ignore = true;
					}
			}

			String sNameBIID = name.getName() + m_sep + list[i];

			// In an id search, paths the index already holds are skipped, because the index lookup
			// for this id has already been tried; folders are never bound in the index, so they
			// are still entered.
			if (indexSearch && m_index.contains(sNameBIID))
				ignore = true;

			if (!ignore)
			{
				attrs = null;
				attrs_v = null;
				try
				{
					if(stripunnamed)
					{
						attrs = getAttributes(name, fixFileName(list[i]), null);
					}
					else
					{
						attrs_v = getAttributesVector(name, fixFileName(list[i]), null);
						attrs = (Attributes)attrs_v.elementAt(0);
					}
				} catch (NamingException e)
				{
					// An entry whose attributes cannot be read is logged and skipped, so one
					// unreadable file does not stop the search.
					m_eh.log(e.getMessage(), getClass().getName(), "search");
					continue;
				}

				boolean found = false;

				String uuid = getObjectID(attrs);

				// Each object file read during a search is cached in the index under its
				// object_id; that is how the index fills up.
				if (sNameBIID.endsWith(".xml"))
					m_index.bind(uuid, sNameBIID);

				AttributesHolder holder = new AttributesHolder();
				// checkMatchingAttributes returning -1 skips the entry entirely, including any
				// descent into it, and 1 marks a match; any other value means no match, but the
				// entry may still be descended into.
				int found_code = checkMatchingAttributes(name, list[i], attrs, filter2, attrs_v, appAttrFilters, _controls, holder );
				Attributes matchedAttrs = holder.getAttributes();

				if (found_code == -1)
					continue;
				else if (found_code == 1)
					found = true;

				if (found)
				{
					if(firstonly)
						return true;
					BIFileStorageManagerID biID = new BIFileStorageManagerID(name.getName() + m_sep + list[i]);
					biID.setID(uuid);
					if (pth.equals(""))
                    {
                        psrs.addElement(new PersistenceSearchResultImpl(fixFileName(list[i]), biID.toString(),matchedAttrs,holder.getObjectType()));
                    }
					else
						psrs.addElement(new PersistenceSearchResultImpl(pth + '/' + fixFileName(list[i]), biID.toString(),matchedAttrs,holder.getObjectType()));
				}
				// Reaching a positive count limit stops this level and returns false; the checks
				// at the levels above also compare against the limit.
				if(_controls.getCountLimit() > 0 && _controls.getCountLimit() == psrs.size())
					return false;

				Object objType = attrs.get("object_type").get();

				if (objType.equals("Folder"))
				{
					// Scope 2 descends into every folder and extends the relative path with the
					// folder's name.
					if(scope == 2)
					{
						String nextPath;

						if (pth.equals(""))
							nextPath = list[i];
						else
							nextPath = pth + '/' + list[i];
						BIFileStorageManagerID biID = new BIFileStorageManagerID(name.getName() + m_sep + list[i]);
						biID.setID(uuid);
						search(psrs, biID, filter, _controls, false, false,
														 nextPath, indexSearch);
					} else if(scope == 101)
					{
						// Scope 101 adds each folder as a result whether or not it matched, and
						// does not descend.
						BIFileStorageManagerID biID = new BIFileStorageManagerID(name.getName() + m_sep + list[i]);
						biID.setID(uuid);
						psrs.addElement(new PersistenceSearchResultImpl(fixFileName(list[i]), biID.toString(),matchedAttrs,holder.getObjectType()));
					} else if(scope == 100 && !found)
					{
						// Scope 100 descends only into folders that did not match and asks for the
						// first match below them. At the top level a hit adds the folder itself as
						// a result, while deeper levels return true so that the caller above sees
						// the hit.
						String nextpth;

						if (pth.equals(""))
							nextpth = list[i];
						else
							nextpth = pth + '/' + list[i];
						BIFileStorageManagerID biID = new BIFileStorageManagerID(name.getName() + m_sep + list[i]);
						biID.setID(uuid);
						boolean ret = search(psrs, biID, filter, _controls, true, false,
											   nextpth, indexSearch);
						if (addEmpty && ret)
						{
							BIFileStorageManagerID bI = new BIFileStorageManagerID(name + m_sep + list[i]);
							bI.setID(uuid);
							if (pth.equals(""))
                            {
                                psrs.addElement( new PersistenceSearchResultImpl(fixFileName(list[i]), bI.toString(), matchedAttrs, holder.getObjectType() ));
                            }
							else
								psrs.addElement( new PersistenceSearchResultImpl(pth + '/' + fixFileName(list[i]), bI.toString(), matchedAttrs, holder.getObjectType() ));
						} else if (!addEmpty && ret)
							return ret;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Copies without moving, and mode is passed on to FileCopier, where mode 1 replaces named
	 * references with anonymous clones.
	 */
	public void copy(final String oldName, BIStorageManagerID oldParentName, final String newName, 
			         BIStorageManagerID newParentName, int mode) throws NamingException
	{
        copymove(oldName, oldParentName, newName, newParentName, mode, false);
	}

	/**
	 * Resolves the source as a folder first and then as an object file, checks that the target
	 * parent exists, and hands the work to the shared FileCopier.
	 */
	private void copymove(final String oldName, BIStorageManagerID oldParentName,
			final String newName, BIStorageManagerID newParentName,
			int mode, boolean move) throws NamingException
    {
		m_index.refresh();

        if (m_copier == null)
            m_copier = new FileCopier();

		// Equal names become null, which tells the copier to keep the source's own name.
		String nn = newName;

		if (oldName.equals(newName))
			nn = null;

        File toCopy = null;
		File d = getDirectory(oldParentName, oldName);

		if(d.exists())
            toCopy = d;
		else
		{
			File f = getFile(oldParentName, oldName);
			if(!f.exists())
				throw new BINameNotFoundException(PersistenceServerBundle.class,
												"14111",
												new Object[]{f.getName()}, getLocale(), null);
			toCopy = f;
		}

        File where = new File(newParentName.getName());

		if(!where.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
                                            "14111",
                                            new Object[] {where.getName()}, getLocale(), null);

        // mode and move are stored in the copier's fields before the recursive copy runs.
        m_copier.copy(toCopy, where, nn, mode, move);
	}

	/**
	 * Copies with mode 1 and move set, then removes the source. A folder source is always
	 * destroyed, which makes a move into the same parent fail earlier in dircopy because the
	 * target exists. A file source is deleted only when the parents differ, because filecopy
	 * returns early when target and source are the same file.
	 */
	public void move(final String oldName, BIStorageManagerID oldParentName,
                    BIStorageManagerID newParentName) throws NamingException
    {
		copymove(oldName, oldParentName, oldName, newParentName, 1, true);
		File d = getDirectory(oldParentName, oldName);

		if(d.exists())
			destroySubcontext(oldParentName, new String[] {oldName});
		else
		{
			File f = getFile(oldParentName, oldName);
            if (f.exists() && !oldParentName.equals(newParentName))
				unbind(oldParentName, oldName);
		}
	}

	/**
	 * Associations are not supported by this adapter; each association method throws
	 * BIOperationNotSupportedException with 14800.
	 */
	public void associate(BIStorageManagerID parentID,
						final String[] ids,
						final String[][] names,
						final Attribute[] extAttr)
							throws NamingException

	{
		throw new BIOperationNotSupportedException(FileAdapterBundle.class,
							 "14800",
							 null, this.getLocale(), null);
	}

	public void dissociate(BIStorageManagerID parentID,
						 final String id,
						 final Attribute[] filter )
							throws NamingException
	{
		throw new BIOperationNotSupportedException(FileAdapterBundle.class,
							 "14800",
							 null, this.getLocale(), null );

	}

	public Vector listAssociates(BIStorageManagerID parentID,
											  final String parentKey,
											  final String[] childKeys,
											  final Attribute filter)
												 throws NamingException
	{

			throw new BIOperationNotSupportedException(FileAdapterBundle.class,
								 "14800",
								 null, this.getLocale(), null );

	}

	public Vector listReferringAssociates(BIStorageManagerID parentID,
											  final String childKey,
											  final String[] parentKeys,
											  final Attribute filter)
												 throws NamingException
	{
			throw new BIOperationNotSupportedException(FileAdapterBundle.class,
								 "14800",
								 null, this.getLocale(), null );
	}


	public Object getAssociateObject(BIStorageManagerID parentID,
											   final String parentKey,
											   final Attribute extAttr)
												 throws NamingException
	{
			throw new BIOperationNotSupportedException(FileAdapterBundle.class,
								 "14800",
								 null, this.getLocale(), null );
	}

	/**
	 * Opens a native path as UTF-8 text.
	 */
	protected Reader getReader(final String objectName) throws IOException
	{
		return  new InputStreamReader(new FileInputStream(new File(objectName)),"UTF8");
	}

	/**
	 * Opens the entry named objectName inside the folder given by bid, with no ".xml" added.
	 */
	protected Reader getReader(final BIStorageManagerID bid, final Object objectName) throws IOException
	{
		return  new InputStreamReader(new FileInputStream(new File(bid.getName() + AbstractFileAdapter.m_sep + objectName.toString())),"UTF8");
	}

	/**
	 * Builds the native path of objectName inside bid without adding ".xml".
	 */
	protected String getNativeFullPathName(final BIStorageManagerID bid, final Object objectName)
	{
		return  bid.getName() + AbstractFileAdapter.m_sep + objectName.toString();
	}

	/**
	 * Unlike the two-argument form, this one is relative to the root and adds ".xml".
	 */
	protected String getNativeFullPathName(final String objectName)
	{
		return  m_root + AbstractFileAdapter.m_sep + objectName + ".xml";
	}
	
	/**
	 * Turns bid plus objectName into a root-relative slash name through the single-argument form.
	 */
	protected String getFullPathName(final BIStorageManagerID bid, final Object objectName)
	{
		return getFullPathName(bid.toString() + AbstractFileAdapter.m_sep + objectName.toString());
	}

	/**
	 * Turns a native path into a root-relative slash name. It removes the root prefix, one
	 * separator and a trailing ".xml". For example, root "/r" and "/R/a/b.xml" give "a/b". A path
	 * outside the root is kept whole, ".xml" included, and only has its separators replaced.
	 */
	private String getFullPathName(final String objectName)
	{
		// the root prefix is compared case-insensitively
		String longName = null;

		// The root prefix is compared without regard to case, so any casing of the root path still
		// matches.
		if (objectName.toLowerCase().startsWith(m_root.toLowerCase()))
		{
			longName = objectName.substring(m_root.length() + 1, objectName.length());
			if (objectName.endsWith(".xml"))
				longName = longName.substring(0, longName.length() - 4);
		}
		else
			longName = objectName;

		// Every occurrence of the native separator character becomes '/'.
		if (m_sep != "/")
			longName = longName.replace(m_sep.toCharArray()[0], '/');

		return longName;
	}

	/**
	 * A null owner yields a path relative to the working directory; otherwise the result is owner,
	 * m_sep, objName and ".xml".
	 */
	private File getFile(BIStorageManagerID name, final String objName)
	{
		StringBuffer sb = new StringBuffer();

		if(name != null)
        {
			sb.append(name.getName());
            sb.append(m_sep);
        }

		sb.append(objName);
		sb.append(".xml");

		return new File(sb.toString());
	}

	/**
	 * Same as getFile without the ".xml" suffix, so a folder and an object of the same name differ
	 * only by that suffix.
	 */
	private File getDirectory(BIStorageManagerID name, final String objName)
	{
		StringBuffer sb = new StringBuffer();

		if(name != null)
        {
            sb.append(name.getName());
            sb.append(m_sep);
        }

		sb.append(objName);

		return new File(sb.toString());
	}

    /** Gets attributes of the StateAgent from the XML file
	  */
	private Attributes getAttributes(File f) throws IOException
    {
		// The root element's attributes are read through the base class's reader-based parser, and
		// folder defaults are added only when f is a directory.
		Attributes attributes = getAttributes(new InputStreamReader(new FileInputStream(f),"UTF8"));
		if (f.isDirectory())
			fillFolderAttr(attributes, f);
		return attributes;
    }

    /** Gets the attributes vector of the StateAgents from the XML file
	  */
    private Vector getAttributesVector(File f) throws IOException
    {
		// Reads one Attributes per state agent stored in the file, through the base class's
		// reader-based form.
		return getAttributesVector(new InputStreamReader(new FileInputStream(f),"UTF8"));
	}

	/**
	 * Accepts names of four characters or fewer, names ending in ".xml", and existing
	 * subdirectories. For example, "a.xml" passes on its suffix, "abc" passes on length, and
	 * "folder.uid" is rejected.
	 */
	private class XMLFilenameFilter implements FilenameFilter
	{
		public XMLFilenameFilter()
		{
		}

		public boolean accept(File dir, String name)
		{
			// Names this short cannot hold a base name plus ".xml"; they are still let through,
			// and later calls decide what to do with them.
			if (name.length() <= 4)
			{
				// supposed to be object but will be ignored
				return true;
			}
			else if (name.substring(name.length() - 4, name.length()).equals(".xml"))
			{
				// object will be shown
				return true;
			}

			// check if we have a folder
			File fd = new File(dir, name);
			// The directory test runs only for names that passed neither earlier test.
			if (fd.exists() && fd.isDirectory())
				return true;

			return false;
		}
	}
    
    /**
     * Copies object files and folder trees. Its mode and move fields are set on each copy call and
     * read by the recursive helpers, and m_rootID caches the root id for reference lookups.
     */
    private class FileCopier
    {
        int m_mode;
        boolean m_move;
        BIStorageManagerID m_rootID;

    public FileCopier()
    {
    }

    /**
     * A file source goes to filecopy, and anything else to dircopy with the circular-copy check
     * switched on.
     */
    public void copy(File from, File to, final String newName, final int mode, final boolean move) throws NamingException
    {
        m_mode = mode;
        m_move = move;

		if(from.isFile())
            filecopy(from, to, newName);
        else
            dircopy(from, to, newName, true);
    }

    /**
     * Copies a folder tree into to, either under newName or under the source name when newName is
     * null. The target must not exist. The top-level call refuses a target whose path contains the
     * source path. A new folder with a new id is created, and the children that m_filter accepts
     * are copied into it.
     */
    public void dircopy(File from, File to, String newName, boolean checkCircular) throws NamingException
    {
		File newDir = null;

        if (newName == null)
   			newDir = new File(to, from.getName());
		else
			newDir = new File(to, newName);

		if (newDir.exists())
			throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
												  "14110",
												  new Object[] { newDir.getName() }, getLocale(), null);

		// Only the top-level call checks, since nested targets lie under a target that already
		// passed. For example, copying "/r/a" to "/r/a/b/a" fails, because the longer path
		// contains "/r/a".
		if (checkCircular)
		{
	        String s1 = from.getAbsolutePath();
	        String s2 = newDir.getAbsolutePath();

			if (s2.length() > s1.length())  // if it wasn't then s2 can't make part of s1
			{
		        if (s2.indexOf(s1) != -1)
	    	    {
					throw new BICircularReferenceException(FileAdapterBundle.class,
														   "14812",
														   null, getLocale(), null);
				}
			}
		}

        // A new folder.uid with a generated id is written instead of copying the source's one.
        if(createFolders(newDir) == null)
            throw new BINamingException(FileAdapterBundle.class,
									  "14807",
									  null, getLocale(), null);

		// folder.uid does not pass m_filter, so the source's id file is never copied.
		String [] list = from.list(m_filter);
        for(int i = 0; i < list.length; i++)
        {
            File f = new File(from, list[i]);
            if(f.isFile())
                filecopy(f, newDir, null);
            else
                dircopy(f, newDir, null, false);
        }
    }

    /**
     * Copies one object file line by line into to, editing each line that starts with
     * "<StateAgent". A target that clashes with an existing object or folder name fails with
     * 14110, except when a move lands on the source file itself, which does nothing.
     */
    public void filecopy(File from, File to, String newName) throws NamingException
    {
        BufferedReader reader = null;
		PrintWriter writer = null;

		File fup = null;

		// With newName null the target keeps the source file name, and the clash check uses the
		// fixFileName form of that name.
		if (newName == null)
		{
			fup = new File(to, from.getName());
			if (new File(to, fixFileName(from.getName())).exists()) //target cannot rename
				throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
						"14110",
						new Object[] { fup.getName() }, getLocale(), null);
		}
		else
		{
			fup = new File(to, newName + ".xml");
			if (new File(to, newName).exists()) //target cannot rename
				throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
						"14110",
						new Object[] { fup.getName() }, getLocale(), null);
		}
             
		// An existing target file is accepted only when moving a file onto itself; in that case
		// the method returns without copying.
		if (fup.exists()) // we may try to copy the file in the same place under a new name
		{
			if (m_move && fup.equals(from))
				return;
			else
			{
				// object with a specified name already exists
				throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
					"14110",
					new Object[] { fup.getName() }, getLocale(), null);
			}
		}

        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(from),"UTF8"));
			writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fup),"UTF8")));
			boolean timeModifiedUpdated = false;

            for(String s = reader.readLine(); s != null; s = reader.readLine())
            {
				boolean write = true;
				if (s.startsWith("<StateAgent"))
				{
					// A new name is written into each state agent line that carries object_name;
					// 13 is the length of the object_name, equals and quote text that precedes the
					// value.
					if (newName != null)
					{
						int pos = s.indexOf("object_name=\"");
						if (pos > -1)
						{
							int posEnd = s.indexOf("\"", pos + 13);
							if (posEnd > -1)
							{
								StringBuffer sb = new StringBuffer(s.substring(0, pos + 13));
								sb.append(newName);
								sb.append(s.substring(posEnd, s.length()));
								s = sb.toString();
							}
						}
					}
					// A move keeps ids, times and references; only a copy renews them.
					if (!m_move)
					{
						int pos = s.indexOf("object_id=\"");
						if (pos > -1)
						{
							int posEnd = s.indexOf("\"", pos + 11);
							if (posEnd > -1)
							{
								// Each state agent line with an object_id gets a newly generated
								// id, so a copy never shares an id with its source; 11 is the
								// length of the object_id, equals and quote text.
								String uuid = m_jdbcGen.generateID();
								if(uuid != null)
								{
									StringBuffer sb = new StringBuffer(s.substring(0, pos + 11));
									sb.append(uuid);
									sb.append(s.substring(posEnd, s.length()));
									s = sb.toString();
								}
							}
						}
						// change modification time for the object being copied
						if (!timeModifiedUpdated)
						{
							// Only the first time_date_modified found is reset to now, which
							// belongs to the copied object's own root element.
							pos = s.indexOf("time_date_modified=\"");
							if (pos > -1)
							{
								int posEnd = s.indexOf("\"", pos + "time_date_modified".length() + 2);
								if (posEnd > -1)
								{
									StringBuffer sb = new StringBuffer(s.substring(0, pos + "time_date_modified".length() + 2));
									sb.append((new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss")).format(new Date()));
									sb.append(s.substring(posEnd, s.length()));
									s = sb.toString();
								}
								timeModifiedUpdated = true;
							}
						}

						// Depending on the m_mode add anonymous clones (copied, not counted as "moved")
						// of the referrenced objects into the container folder
						int posr = 0;
						// In mode 1, a line whose namedref names an object that can be found is
						// replaced by an anonymous clone of that object's file; 10 is the length
						// of the namedref, equals and quote text.
						if (m_mode == 1)
						{
							posr = s.indexOf("namedref=\"");
							if (posr > -1)
							{
								// The search below runs through the adapter's own search, so it
								// also adds ids to the index.
								String refid = s.substring(posr + 10, s.indexOf("\"", posr + 11));
								if (refid != null && !refid.equals(""))
								{
									BasicAttributes attrs = new BasicAttributes("object_id",refid);
									BISearchControls controls = new BISearchControls();
									controls.setSearchScope(2);
									controls.setCountLimit(1);

									if (m_rootID == null)
										m_rootID = getRoot();

									Vector v = search(m_rootID, attrs, controls);
									if(v.size()>0)
									{
										PersistenceSearchResultImpl psr = (PersistenceSearchResultImpl)v.firstElement();
											String refFileName;
											if (!"Folder".equals(psr.getObjectType()))
												refFileName = getRoot().getName() + AbstractFileAdapter.m_sep + psr.getName().replace('/', AbstractFileAdapter.m_sep.charAt(0)) + ".xml";
											else
												refFileName = getRoot().getName() + AbstractFileAdapter.m_sep + psr.getName().replace('/', AbstractFileAdapter.m_sep.charAt(0));

										getAnonymousClone(writer, new File(refFileName));
										// The reference line and the line after it are both left
										// out of the copy, because write is false and the loop
										// reads the next line again.
										s = reader.readLine(); // skip the reference record since it was already substituted with the clone
										write = false;
									}
								}
							}
						}
                    }
                }
				if (write)
					writer.println(s);
            }
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
                                      "14813",
                                      null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                reader.close();
                reader = null;
                writer.close();
                writer = null;
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
    }

	/**
	 * Writes the referenced object's file into writer as an unnamed, hidden copy, dropping its
	 * header line. The first state agent line gets an id attribute from m_gen. Each state agent
	 * line has object_name removed, user_visible set to false and object_id renewed, and nested
	 * named references are cloned the same way.
	 */
	private void getAnonymousClone(PrintWriter writer, File f) throws NamingException
    {

        BufferedReader reader = null;
		boolean first = true;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF8"));

			// The header line is read and discarded, since the clone is embedded in a document
			// that already has its own header.
			String s = reader.readLine();
			s = reader.readLine();
            while(s != null)
            {
				boolean write = true;

				if (s.startsWith("<StateAgent"))
				{
					if (first)
					{
						first = false;
						String id = m_gen.generateID("ID");
						if(id != null)
						{
							StringBuffer sb = new StringBuffer("<StateAgent id=\"");
							sb.append(id);
							sb.append("\"");
							sb.append(" ");
							// 12 is the length of "<StateAgent" plus the following space, so the
							// new id attribute is placed before the existing attributes.
							sb.append(s.substring(12, s.length()));
							s = sb.toString();
						}
					}

					int pos = s.indexOf("object_name=\"");
					if (pos > -1) // remove the name attr for anonymous copy
					{
						int posEnd = s.indexOf("\"", pos + 13);
						if (posEnd > -1)
						{
							// Cutting at pos - 1 also removes the preceding space; 13 skips the
							// object_name, equals and quote text.
							StringBuffer sb = new StringBuffer(s.substring(0, pos - 1));
							sb.append(s.substring(posEnd + 1, s.length()));
							s = sb.toString();
						}
					}

					// 14 is the length of the user_visible, equals and quote text, so the value
					// between the quotes becomes false.
					int posVis = s.indexOf("user_visible=\"");
					if (posVis > -1) // set user_visible to false
					{
						int posEnd = s.indexOf("\"", posVis + 14);
						if (posEnd > -1)
						{
							StringBuffer sb = new StringBuffer(s.substring(0, posVis + 14));
							sb.append("false");
							sb.append(s.substring(posEnd, s.length()));
							s = sb.toString();
						}
					}

					int pos2 = s.indexOf("object_id=\"");
					if (pos2 > -1) // generate new object id
					{
						int posEnd = s.indexOf("\"", pos2 + 11);
						if (posEnd > -1)
						{
							String uuid = m_jdbcGen.generateID();
							if(uuid != null)
							{
								StringBuffer sb = new StringBuffer(s.substring(0, pos2 + 11));
								sb.append(uuid);
								sb.append(s.substring(posEnd, s.length()));
								s = sb.toString();
							}
						}
					}
					int posr = s.indexOf("namedref=\"");
					if (posr > -1)
					{
						String refid = s.substring(posr + 10, s.indexOf("\"", posr + 11));
						if (refid != null && !refid.equals(""))
						{
							BasicAttributes attrs = new BasicAttributes("object_id",refid);
							BISearchControls controls = new BISearchControls();
							controls.setSearchScope(2);
							controls.setCountLimit(1);

							if (m_rootID == null)
								m_rootID = getRoot();

							Vector v = search(m_rootID, attrs, controls);
							if(v.size()>0)
							{
								PersistenceSearchResultImpl psr = (PersistenceSearchResultImpl)v.firstElement();
								// The nested clone opens whatever the search result reports as its
								// object id as a file path, unlike filecopy, which builds the path
								// from the result name.
								getAnonymousClone(writer, new File(psr.getObjectID().toString()));
								s = reader.readLine(); // skip the reference record since it was already substituted with the clone
								write = false;
							}
						}
					}
                }
				if (write)
					writer.println(s);
                s = reader.readLine();
            }
        }
        catch(IOException ioe)
        {
            throw new BINamingException(FileAdapterBundle.class,
										  "14813",
										  null, getLocale(), ioe);
        }
        finally
        {
            try
            {
                reader.close();
                reader = null;
            }
            catch (IOException ioe1)
            {
                throw new BINamingException(FileAdapterBundle.class,
                                      "14814",
                                      null, getLocale(), ioe1);
            }
        }
    }
}
    /**
     * Directory ids also carry the root path, which getObject returns for folders.
     */
    private BIFileStorageManagerID createID(final String name)
    {
        BIFileStorageManagerID id = new BIFileStorageManagerID(name);
        id.setRootPath(m_root);
        return id;
	}

    /**
     * An object that cannot be found yields an empty vector instead of an exception; otherwise its
     * object_id and the owner's full name are passed to the base helper that fills in the
     * dependents.
     */
    public Vector listDependents(BIStorageManagerID owner,final String objectName) throws NamingException
	{
		Vector associates = new Vector(10);
		String objectID = null;
		try
		{
			objectID = (String)getAttributes(owner,objectName,null).get("object_id").get();
		}
		catch (BINameNotFoundException e)
		{
			return associates;
		}
		listDependentsHelper(owner.getObjectFullName(),objectID, associates);
        return associates;
	}

	/**
	 * Sets the current entry that the entry hooks below read; a non-String entry or a path that
	 * does not exist gives 14111.
	 */
	protected void setEntry(Object entry) throws NamingException
	{
		if (!(entry instanceof String))
			throw new BINameNotFoundException(PersistenceServerBundle.class,
							   "14111",
							   null, getLocale(), null);

		String path = (String)entry;
		m_file = new File(path);
		if(!m_file.exists())
			throw new BINameNotFoundException(PersistenceServerBundle.class,
							   "14111",
							   new Object[] {m_file.getName()}, getLocale(), null);

	}

	protected boolean isDir(Object entry)
	{
		// When entry equals the simple name of the current file, the answer comes from m_file;
		// otherwise entry is taken as a path.
		if (m_file != null && m_file.getName().equals((String)entry))
			return m_file.isDirectory();

		if (!(entry instanceof String))
			return false;

		String path = (String)entry;

		File f = new File(path);

		return f.isDirectory();
	}

	/**
	 * Only String paths ending in ".xml" count as object entries.
	 */
	protected boolean isValidName(Object entry)
	{
		if (!(entry instanceof String))
			return false;

		String path = (String)entry;

		return path.endsWith(".xml");
	}

	/**
	 * Returns null before setEntry has been called; otherwise it opens the current file as UTF-8.
	 */
	protected InputStreamReader getInputStreamReader() throws IOException
	{
		if (m_file == null)
			return null;
		else
           	return new InputStreamReader(new FileInputStream(m_file), "UTF8");
	}

	/**
	 * Gives the current entry as a root-relative slash name without ".xml".
	 */
	protected String getEntryName()
	{
		if (m_file == null)
			return null;
		else
			return getFullPathName(m_file.getAbsolutePath());
	}

	/**
	 * Lists the current directory without m_filter, so folder.uid and other files are included.
	 */
	protected Object[] getChildEntries()
	{
		if (m_file == null)
			return null;
		else
			return m_file.list();
	}

	/**
	 * Builds the absolute native path of a child of the current entry.
	 */
	protected Object processChild(final Object unproc)
	{
		if (m_file == null)
			return null;
		else
			return m_file.getAbsolutePath() + File.separatorChar + unproc;
	}

	/**
	 * Copies object_name and obj_fullpath_name from the source onto the target when they are
	 * present; the target is changed in place and returned.
	 */
	Attributes mergeTargetAttributes(final Attributes sourceAttributes, final Attributes targetAttributes)
	{
		Attribute at = sourceAttributes.get("object_name");

		if (at != null)
			targetAttributes.put(at);

		at = sourceAttributes.get("obj_fullpath_name");

		if (at != null)
			targetAttributes.put(at);

		return targetAttributes;
	}

	/**
	 * Returns null when object_type is absent, even if object_id is present, and also when
	 * object_id is absent.
	 */
	private String getObjectID(final Attributes attrs) throws NamingException
	{
		if (attrs.get("object_type") == null)
			return null;
		else
		{
			final Attribute adap_attr = attrs.get("object_id");
			if (adap_attr != null)
				return (String)adap_attr.get();
		}
		return null;
	}

	private String createFolder(final File dir)
	{
		return createFolder(dir, null);
	}

	/**
	 * A null or empty key is replaced with a generated id. If mkdir fails, because the directory
	 * exists or its parent does not, the result is null; otherwise the key is written to
	 * folder.uid.
	 */
	private String createFolder(final File dir, String key)
	{
		if (key == null || key.equals(""))
	        key = m_jdbcGen.generateID();

		if(!dir.mkdir())
			return null;

        return createFolderUID(dir, key);
    }

	private String createFolders(final File f)
	{
		return createFolders(f, null);
	}

	/**
	 * Creates any ancestors that do not exist first, each with a generated id and with its result
	 * ignored; only the last folder receives key.
	 */
	private String createFolders(final File f, final String key)
	{
		File parent = f.getParentFile();
		if(!parent.exists())
			createFolders(parent);
		return createFolder(f, key);
	}

	/**
	 * The id file is deleted first because File.delete only removes an empty directory; the
	 * non-short-circuit & always tries the directory delete, and its result is what decides.
	 */
	private boolean deleteFolder(final File f)
	{
		return deleteFolderUID(f) & f.delete();
	}

    /**
     * Writes key, or a generated id when key is null or empty, into folder.uid. It never
     * overwrites an existing id file and returns null instead; any exception also yields null.
     */
    private String createFolderUID(final File f,String key)
	{
        if(key == null || key.equals(""))
            key = m_jdbcGen.generateID();
    	try
		{
			File uuidFile = new File(f,"folder.uid");
			if (uuidFile.exists()) // there is an object with this name,
				return null;     // CreateFolder must throw an exception

			PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(uuidFile),"UTF8"));
			w.print(key);
			w.close();
			w = null;
            return key;
		}
		catch(Exception exc)
		{
		}
        return null;
	}

	/**
	 * Always returns true; a failed or throwing delete of folder.uid is ignored, and
	 * deleteFolder's outcome depends only on the directory delete.
	 */
	private boolean deleteFolderUID(final File f)
	{
		try
		{
			File uuidFile = new File(f, "folder.uid");
            uuidFile.delete();
        }
        catch(Exception exc)
        {
        }
        return true;
	}

    /**
     * Returns the first line of folder.uid, or null when the file does not exist or cannot be
     * read.
     */
    String loadFolderUID(final File f)
	{
		try
		{
			File uuidFile = new File(f,"folder.uid");
            if(!uuidFile.exists())
                return null;

			BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(uuidFile),"UTF8"));
			String uuid = r.readLine();
			r.close();
			r = null;
            return uuid;
		}
		catch(Exception exc)
		{
		}
        return null;
	}

	/**
	 * The owner is ignored; the whole index is refreshed.
	 */
	public void refresh(BIStorageManagerID owner) throws NamingException
	{
		m_index.refresh();
	}

	/**
	 * Loads the object through resolvePath with a holder; when objectName names a folder, no agent
	 * is loaded and the result is an empty vector.
	 */
	public Vector listNamedChildren(BIStorageManagerID owner,final String objectName) throws NamingException
	{
		StateAgentHolder holder = new StateAgentHolder();
		resolvePath(owner,new String[]{objectName},holder);
		StateAgent sa = holder.getStateAgent();
		Vector namedChildren = new Vector(10);
		// The base helper fills namedChildren, and the Hashtable passed here starts out empty for
		// each call.
		if (sa != null)
			listNamedChildrenHelper(sa, namedChildren, new Hashtable(5));
        return namedChildren;
    }
    
}
