/*
 * Serves a read-only naming view of persistence objects stored as XML entries inside a ZIP
 * archive, through the Adapter interface. init must run first: it opens the archive named by the
 * "zip" environment entry and records a root path prefix that later lookups and path names are
 * measured against. Lookups scan every archive entry in order; directory entries act as folders
 * and entries ending in ".xml" act as objects, parsed through the inherited m_import or attribute
 * readers. Folder attributes are synthesized from fixed defaults plus the entry timestamp, while
 * object attributes come from the XML content. setEntry stores a current entry that the protected
 * hooks then read, the write, association and refresh operations all throw, and close releases the
 * archive.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.persistencemanager.common.PersistenceBindingImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.Adapter;
import oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.StateAgentHolder;
import oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLException;

import org.xml.sax.SAXException;

/**
 * Supplies the ZipEntry-specific protected hooks used with AbstractFileAdapter (setEntry, isDir,
 * isValidName, getReader and the path-name methods) and the public lookup and search methods of
 * Adapter.
 */
public class ZIPFileAdapter
  extends AbstractFileAdapter
  implements Adapter
{
  /**
   * Opened once in init and shared by every lookup; it stays null if init fails before the archive
   * is opened, which close checks for.
   */
  private ZipFile m_zip;
  /**
   * Path prefix inside the archive taken from the "path" environment entry, or "" when absent;
   * getRoot, search and getFullPathName all compare entry names against it.
   */
  private String m_root;
  /**
   * Current entry chosen by setEntry; while it is null, getInputStreamReader, getEntryName and
   * getChildEntries return null instead of reading the archive.
   */
  private ZipEntry m_entry;

  public ZIPFileAdapter(StorageManager manager)
  {
    super(manager);
    this.m_entry = null;
  }

  public void init(Hashtable environment)
    throws NamingException
  {
    super.init(environment);
    try
    {
      String zipName = (String)environment.get("zip");
      String path = (String)environment.get("path");

      // A missing "zip" key fails before any file is touched, whereas a missing "path" key just
      // means the archive's top level.
      if (zipName == null)
      {
        throw new BICannotProceedException(FileAdapterBundle.class, "14818", null, getLocale(), null);
      }

      if (path == null) {
        path = "";
      }
      // An archive that cannot be opened raises IOException, which is logged through m_eh and
      // rethrown as a BINamingException carrying the cause.
      this.m_zip = new ZipFile(zipName);
      this.m_root = path;
    } catch (IOException e) {
      this.m_eh.error(e, getClass().getName(), "init");
      throw new BINamingException(FileAdapterBundle.class, "14819", null, getLocale(), e);
    }
  }

  /**
   * Root IDs end in "/" so they can be matched against ZIP directory entry names and used directly
   * as prefixes; for example path "reports" gives "reports/", while an empty path gives "" for the
   * archive top level.
   */
  public BIStorageManagerID getRoot()
  {
    if (this.m_root.equals("")) {
      return new BIFileStorageManagerID(this.m_root);
    }
    return new BIFileStorageManagerID(this.m_root + "/");
  }

  /**
   * Joins the ID name and names into one candidate path and looks for it as a folder or an XML
   * object; for id "reports/" and names {"sales","q1"} it tries "reports/sales/q1/" and
   * "reports/sales/q1.xml". The first matching entry wins. A folder returns its ID; an object is
   * parsed into a StateAgent placed in holder and the method returns null. names must hold at
   * least one element, and no match throws BINameNotFoundException naming the folder form.
   */
  public BIStorageManagerID resolvePath(BIStorageManagerID id, String[] names, StateAgentHolder holder)
    throws NamingException
  {
    BIFileStorageManagerID folderID = null;
    StringBuffer buffer = new StringBuffer(id.getName());
    for (int j = 0; j < names.length - 1; j++) {
      buffer.append(names[j]);
      buffer.append("/");
    }
    buffer.append(names[(names.length - 1)]);
    // folderName must be taken before the next line appends ".xml", because append changes the
    // same buffer.
    String folderName = buffer.toString() + "/";
    String fileName = buffer.append(".xml").toString();

    int found = 0;
    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();
      String entryName = entry.getName();
      // A same-named entry only counts as a folder if it is a directory, so a plain file whose
      // name ends in "/" is not treated as one.
      if ((entryName.equals(folderName)) && (entry.isDirectory())) {
        folderID = new BIFileStorageManagerID(entryName);
        found = 1;
        break;
      }
      if (entryName.equals(fileName))
      {
        InputStream stream = null;
        try
        {
          stream = this.m_zip.getInputStream(entry);

          this.m_import.Import(this.m_sm, stream);
          StateAgent agent = this.m_import.importStateAgent();
          agent.setAttributes(agent.getAttributes());
          holder.setStateAgent(agent);
          found = 1;
        }
        catch (IOException e)
        {
          throw new BINamingException(FileAdapterBundle.class, "14803", null, getLocale(), e);
        }
        catch (SAXException e)
        {
          throw new BINamingException(FileAdapterBundle.class, "14803", null, getLocale(), e);
        }
        finally
        {
          try
          {
            if (stream != null) {
              stream.close();
            }
          } catch (IOException e) {
            throw new BINamingException(FileAdapterBundle.class, "14814", null, getLocale(), e);
          }
        }
        break;
      }
    }
    if (found == 0)
    {
      throw new BINameNotFoundException(PersistenceServerBundle.class, "14111", new Object[] { folderName }, getLocale(), null);
    }

    return folderID;
  }

  /**
   * Lists the direct children of the folder as name/class pairs, naming each by its last path
   * segment through fixFileName and typing it from its object_type attribute. Each XML child is
   * opened and parsed to read that attribute, so the cost grows with the size of the folder's
   * objects.
   */
  public Vector list(BIStorageManagerID id)
    throws NamingException
  {
    ZipEntry[] children = getChildren(id.getName());
    Vector result = new Vector(children.length);
    for (int i = 0; i < children.length; i++)
    {
      Attributes attributes = getAttributes(children[i]);
      result.addElement(new PersistenceNameClassPairImpl(fixFileName(getFileName(children[i].getName())), "", (String)attributes.get("object_type").get()));
    }

    return result;
  }

  /**
   * Like list, but each entry is a binding that also carries a BIFileStorageManagerID built from
   * the child's full entry name, so the caller can address it later.
   */
  public Vector listBindings(BIStorageManagerID id)
    throws NamingException
  {
    ZipEntry[] children = getChildren(id.getName());
    Vector result = new Vector(children.length);
    for (int i = 0; i < children.length; i++)
    {
      Attributes attributes = getAttributes(children[i]);
      result.addElement(new PersistenceBindingImpl(fixFileName(getFileName(children[i].getName())), "", new BIFileStorageManagerID(children[i].getName()), (String)attributes.get("object_type").get()));
    }

    return result;
  }

  /**
   * Finds objects that depend on the named object by reading its object_id and passing it, with
   * each top-level archive entry, to listDependentsHelper. An unknown name or absent attributes
   * yields an empty vector rather than an exception.
   */
  public Vector listDependents(BIStorageManagerID id, String name)
    throws NamingException
  {
    Vector result = new Vector(10);
    String objectID;
    try
    {
      Attributes attributes = getAttributes(id, name, null);
      if (attributes == null) {
        return result;
      }
      objectID = (String)attributes.get("object_id").get();
    }
    catch (BINameNotFoundException e)
    {
      return result;
    }

    // The walk starts from the archive's top level (empty parent name), whatever folder id points
    // to.
    ZipEntry[] children = getChildren("");
    for (int i = 0; i < children.length; i++)
    {
      listDependentsHelper(children[i], objectID, result);
    }
    return result;
  }

  /**
   * Only ZipEntry values are accepted; anything else throws BICannotProceedException and leaves
   * the current entry unchanged.
   */
  protected void setEntry(Object entry)
    throws NamingException
  {
    if ((entry instanceof ZipEntry))
      this.m_entry = ((ZipEntry)entry);
    else
      throw new BICannotProceedException(FileAdapterBundle.class, "14818", null, getLocale(), null);
  }

  /**
   * Any non-ZipEntry is reported as not a directory; for a ZipEntry the answer is its own
   * isDirectory flag, whether or not it equals the current entry.
   */
  protected boolean isDir(Object entry)
  {
    if ((this.m_entry != null) && ((entry instanceof ZipEntry)) && (this.m_entry.equals((ZipEntry)entry)))
    {
      return this.m_entry.isDirectory();
    }

    if (!(entry instanceof ZipEntry)) {
      return false;
    }
    return ((ZipEntry)entry).isDirectory();
  }

  /**
   * Only XML entries count as valid object names, so directories and other files are rejected
   * here.
   */
  protected boolean isValidName(Object entry)
  {
    if ((entry instanceof ZipEntry))
    {
      return ((ZipEntry)entry).getName().endsWith(".xml");
    }
    return false;
  }

  /**
   * The reader is returned open over the current entry's stream; this method never closes it.
   */
  protected InputStreamReader getInputStreamReader()
    throws IOException
  {
    if (this.m_entry == null) {
      return null;
    }
    return new InputStreamReader(this.m_zip.getInputStream(this.m_entry));
  }

  protected String getEntryName()
  {
    if (this.m_entry == null) {
      return null;
    }
    return this.m_entry.getName();
  }

  /**
   * Uses the current entry's name as the parent prefix, so the result is its direct subfolders and
   * direct XML files as computed by getChildren.
   */
  protected Object[] getChildEntries()
  {
    if (this.m_entry == null) {
      return null;
    }
    return getChildren(getEntryName());
  }

  /**
   * Children from getChildren are already ZipEntry objects, so no conversion is needed.
   */
  protected Object processChild(Object child)
  {
    return child;
  }

  /**
   * Returns the object for an exact archive entry name: a folder ID for a directory, a parsed
   * StateAgent for a file, or null if no entry matches. Names starting with "SYS:" are first
   * looked up by ID through m_import; that result is used only when its own object ID does not
   * also start with "SYS:", otherwise the entry-name scan runs.
   */
  public Object getObject(String name)
    throws NamingException
  {
    if (name.startsWith("SYS:"))
    {
      PersistenceSearchResultImpl searchResult = (PersistenceSearchResultImpl)this.m_import.findObjectById(this.m_sm, name);
      if ((searchResult != null) && (searchResult.getObjectID() != null) && (!searchResult.getObjectID().toString().startsWith("SYS:")))
      {
        return searchResult.getObject();
      }
    }

    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();
      if (!entry.getName().equals(name))
        continue;
      if (entry.isDirectory()) {
        return new BIFileStorageManagerID(name);
      }
      BufferedReader reader = null;
      StateAgent agent;
      try
      {
        // The reader is closed in the finally block even when parsing fails, and a close failure
        // is reported with its own message code.
        reader = new BufferedReader(new InputStreamReader(this.m_zip.getInputStream(entry)));
        this.m_import.Import(this.m_sm, reader);
        agent = this.m_import.importStateAgent();
      }
      catch (IOException e)
      {
        throw new BINamingException(FileAdapterBundle.class, "14809", null, getLocale(), e);
      }
      catch (SAXException e)
      {
        throw new BINamingException(FileAdapterBundle.class, "14809", null, getLocale(), e);
      }
      finally
      {
        try
        {
          if (reader != null) {
            reader.close();
          }
        } catch (IOException e) {
          throw new BINamingException(FileAdapterBundle.class, "14814", null, getLocale(), e);
        }
      }
      // The agent gets the root-relative path without extension, so callers see the same path form
      // that getAttributes adds.
      Attributes attributes = agent.getAttributes();
      attributes.put("obj_fullpath_name", getFullPathName(name));
      agent.setAttributes(attributes);
      return agent;
    }

    return null;
  }

  /**
   * Builds folder and file candidates from the ID and name, as resolvePath does, and returns
   * attributes of the first match or null. Folders always get the full synthesized set whatever
   * attrIds holds. For files, an empty attrIds gives an empty set and null gives everything;
   * otherwise each requested ID is copied from the parsed attributes, or failing that looked up as
   * an extensible attribute in the XML document, and IDs found in neither place are left out.
   */
  public Attributes getAttributes(BIStorageManagerID id, String name, String[] attrIds)
    throws NamingException
  {
    String folderName = id.getName() + name + "/";
    String fileName = id.getName() + name + ".xml";

    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();
      String entryName = entry.getName();
      if ((entryName.equals(folderName)) && (entry.isDirectory()))
      {
        BasicAttributes folderAttributes = new BasicAttributes("object_type", "Folder");

        fillFolderAttr(folderAttributes, entry);
        return folderAttributes;
      }
      if (entryName.equals(fileName))
      {
        if ((attrIds != null) && (attrIds.length == 0)) {
          return new BasicAttributes();
        }
        Attributes attributes = getAttributes(entry);
        if (attrIds == null) {
          return attributes;
        }
        try
        {
          // The entry is read a second time here because extensible attributes are looked up in
          // the document tree, not in the attribute set already parsed.
          XMLDocument document = getDocumentNode(new InputStreamReader(this.m_zip.getInputStream(entry)));

          BasicAttributes selected = new BasicAttributes();
          for (int i = 0; i < attrIds.length; i++)
          {
            if (attributes.get(attrIds[i]) != null)
              selected.put(attrIds[i], attributes.get(attrIds[i]).get());
            else
            {
              Attribute extensibleAttribute = getExtensibleAttribute(document, attrIds[i], null);

              if (extensibleAttribute != null) {
                selected.put(extensibleAttribute);
              }
            }
          }
          return selected;
        }
        catch (IOException e) {
          throw new BINamingException(FileAdapterBundle.class, "14810", null, getLocale(), e);
        }
        catch (XSLException e) {
          throw new BINamingException(FileAdapterBundle.class, "14810", null, getLocale(), e);
        }
      }
    }

    return null;
  }

  /**
   * Vector form of getAttributes for objects that may hold several attribute sets. With attrIds
   * null, the single element added to the result is the entry's whole attribute vector. With
   * requested IDs only names present in the first set are copied, with no extensible lookup. An
   * XML match whose attribute vector is empty does not return; the scan continues and ends in null
   * if nothing else matches.
   */
  public Vector getAttributesVector(BIStorageManagerID id, String name, String[] attrIds)
    throws NamingException
  {
    Vector result = new Vector();
    String folderName = id.getName() + name + "/";
    String fileName = id.getName() + name + ".xml";

    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();
      String entryName = entry.getName();
      if ((entryName.equals(folderName)) && (entry.isDirectory()))
      {
        BasicAttributes folderAttributes = new BasicAttributes("object_type", "Folder");

        fillFolderAttr(folderAttributes, entry);
        result.add(folderAttributes);
        return result;
      }
      if (entryName.equals(fileName))
      {
        if ((attrIds != null) && (attrIds.length == 0)) {
          result.add(new BasicAttributes());
          return result;
        }
        Vector attributesVector = getAttributesVector(entry);
        if (attrIds == null) {
          result.add(attributesVector);
          return result;
        }
        // only the first attribute set is taken
        if (attributesVector.size() > 0)
        {
          BasicAttributes selected = new BasicAttributes();
          for (int j = 0; j < attrIds.length; j++)
          {
            if (((Attributes)attributesVector.elementAt(0)).get(attrIds[j]) != null) {
              selected.put(attrIds[j], ((Attributes)attributesVector.elementAt(0)).get(attrIds[j]).get());
            }
          }
          result.add(selected);
          return result;
        }
      }
    }

    return null;
  }

  /**
   * Folders have no XML content, so their attributes are synthesized: both timestamps come from
   * the one entry time, both author fields from m_principal, version is 0 and the descriptive
   * fields are empty strings.
   */
  private void fillFolderAttr(Attributes attributes, ZipEntry entry)
  {
    attributes.put("object_name", fixFileName(getFileName(entry.getName())));

    attributes.put("object_type", "Folder");
    attributes.put("user_visible", new Boolean(true));
    attributes.put("created_by", this.m_principal);
    attributes.put("modified_by", this.m_principal);
    attributes.put("time_date_created", new Date(entry.getTime()));

    attributes.put("time_date_modified", new Date(entry.getTime()));

    attributes.put("description", "");
    attributes.put("keywords", "");
    attributes.put("application", "");
    attributes.put("database", "");
    attributes.put("title", "");

    attributes.put("version", new Integer(0));
    attributes.put("application_subtype1", "");
    attributes.put("comp_subtype1", "");
    attributes.put("comp_subtype2", "");
    attributes.put("comp_subtype3", "");
  }

  /**
   * Directories get synthesized folder attributes and files are parsed by the inherited
   * reader-based getAttributes; either way obj_fullpath_name is added afterwards, so the result
   * always carries the root-relative path.
   */
  private Attributes getAttributes(ZipEntry entry)
    throws NamingException
  {
    Object attributes = null;

    if (entry.isDirectory())
    {
      attributes = new BasicAttributes();
      fillFolderAttr((Attributes)attributes, entry);
    }
    else
    {
      try
      {
        attributes = getAttributes(new InputStreamReader(this.m_zip.getInputStream(entry)));
      }
      catch (IOException e)
      {
        throw new BINamingException(FileAdapterBundle.class, "14810", null, getLocale(), e);
      }
    }
    ((Attributes)attributes).put("obj_fullpath_name", getFullPathName(entry.getName()));
    return (Attributes)attributes;
  }

  /**
   * The file branch replaces result with the parser's vector and needs it to hold at least one
   * set, since only element 0 receives obj_fullpath_name and is written back in place.
   */
  private Vector getAttributesVector(ZipEntry entry)
    throws NamingException
  {
    Attributes attributes = null;
    Vector result = new Vector(5);

    if (entry.isDirectory())
    {
      attributes = new BasicAttributes();
      fillFolderAttr(attributes, entry);
      result.addElement(attributes);
    }
    else
    {
      try
      {
        result = getAttributesVector(new InputStreamReader(this.m_zip.getInputStream(entry)));

        attributes = (Attributes)result.elementAt(0);
      }
      catch (IOException e)
      {
        throw new BINamingException(FileAdapterBundle.class, "14810", null, getLocale(), e);
      }
    }

    attributes.put("obj_fullpath_name", getFullPathName(entry.getName()));

    result.setElementAt(attributes, 0);
    return result;
  }

  /**
   * Returns the direct children of parentName in archive order: subfolders one segment deeper and
   * XML files sitting directly in it; other files and deeper entries are skipped. For parent
   * "reports/", "reports/sales/" (2 segments vs 1) is kept, "reports/sales/q1/" is not, and
   * "reports/a.xml" is kept because its last "/" is at index 7, the parent's length minus one. The
   * parent's own entry has equal segment counts and is excluded.
   */
  private ZipEntry[] getChildren(String parentName)
  {
    Vector children = new Vector();

    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry entry = (ZipEntry)entries.nextElement();
      String entryName = entry.getName();
      if (entryName.startsWith(parentName))
      {
        if (entry.isDirectory())
        {
          // direct subfolders are exactly one path segment deeper than the parent
          StringTokenizer entryTokenizer = new StringTokenizer(entryName, "/");
          StringTokenizer parentTokenizer = new StringTokenizer(parentName, "/");
          if (entryTokenizer.countTokens() == parentTokenizer.countTokens() + 1)
            children.addElement(entry);
        }
        else if ((entryName.endsWith(".xml")) && (entryName.lastIndexOf("/") == parentName.length() - 1))
        {
          children.addElement(entry);
        }
      }
    }
    ZipEntry[] childEntries = new ZipEntry[children.size()];
    children.copyInto(childEntries);

    return childEntries;
  }

  /**
   * Returns the last non-empty segment, so "reports/sales/" gives "sales" and "reports/q1.xml"
   * gives "q1.xml"; a name with no segments returns null.
   */
  private String getFileName(String path)
  {
    String fileName = null;
    StringTokenizer tokenizer = new StringTokenizer(path, "/");

    while (tokenizer.hasMoreTokens())
      fileName = tokenizer.nextToken();
    return fileName;
  }

  /**
   * Starts a top-level search with an empty path prefix that collects every match, in a vector
   * that grows 50 elements at a time.
   */
  public Vector search(BIStorageManagerID id, Attributes matchingAttributes, BISearchControls controls)
    throws NamingException
  {
    Vector result = new Vector(50, 50);
    search(result, id, matchingAttributes, controls, false, true, "");

    return result;
  }

  /**
   * Checks the children of one folder against matchingAttributes and descends according to the
   * search scope. Results are appended to result; the boolean return is used only by the
   * single-match probing done for scope 100, where true means some entry beneath matched. An id
   * other than the root that names no archive entry throws BINameNotFoundException.
   */
  public boolean search(Vector result, BIStorageManagerID id, Attributes matchingAttributes, BISearchControls controls, boolean stopAtFirstMatch, boolean topLevel, String pathPrefix)
    throws NamingException
  {
    int scope = controls.getSearchScope();
    boolean includeUnnamedObjects = controls.isIncludeUnnamedObjects();

    Attributes originalAttributes = matchingAttributes;
    if (matchingAttributes != null) {
      // The clone, not the caller's set, goes to filterExtensibleAttributes, and recursive calls
      // get originalAttributes, so every level starts from the caller's unmodified criteria.
      matchingAttributes = (Attributes)matchingAttributes.clone();
    }
    if ((!id.getName().equals(this.m_root)) && (!id.getName().equals(this.m_root + "/")))
    {
      Enumeration entries = this.m_zip.entries();
      ZipEntry startEntry = null;
      while (entries.hasMoreElements())
      {
        ZipEntry entry = (ZipEntry)entries.nextElement();
        if (entry.getName().equals(id.getName()))
        {
          startEntry = entry;
          break;
        }
      }
      if (startEntry == null)
      {
        throw new BINameNotFoundException(PersistenceServerBundle.class, "14111", new Object[] { id.getName() }, getLocale(), null);
      }
    }

    // A null criteria set becomes an empty set so the match check always has an Attributes object.
    if (matchingAttributes == null) {
      matchingAttributes = new BasicAttributes();
    }
    Vector extensibleAttributes = filterExtensibleAttributes(matchingAttributes);

    ZipEntry[] children = getChildren(id.getName());
    for (int j = 0; j < children.length; j++)
    {
      Object childAttributes = null;
      Vector childAttributesVector = null;
      // With unnamed objects included, every attribute set of the child is read so
      // checkMatchingAttributes gets the whole vector; otherwise only one set is read and the
      // vector stays null.
      if (includeUnnamedObjects)
      {
        childAttributesVector = getAttributesVector(children[j]);
        childAttributes = (Attributes)childAttributesVector.elementAt(0);
      }
      else
      {
        childAttributes = getAttributes(children[j]);
      }
      // Children without object_type are skipped entirely, neither reported nor searched into.
      if (((Attributes)childAttributes).get("object_type") != null)
      {
        boolean matched = false;
        AttributesHolder holder = new AttributesHolder();
        int match = checkMatchingAttributes(id, children[j], (Attributes)childAttributes, matchingAttributes, childAttributesVector, extensibleAttributes, controls, holder);

        Attributes resultAttributes = holder.getAttributes();
        // A result of -1 skips the child and any descent into it; 1 counts as a match, and any
        // other value allows descent without reporting the child.
        if (match != -1)
        {
          if (match == 1) {
            matched = true;
          }

          if (matched)
          {
            if (stopAtFirstMatch) {
              return true;
            }
            // Nested results are named by the folder path prefix plus "/" plus the child's name,
            // so a match under "sales" reads "sales/q1" rather than just "q1".
            if (pathPrefix.equals(""))
              result.addElement(new PersistenceSearchResultImpl(fixFileName(getFileName(children[j].getName())), new BIFileStorageManagerID(children[j].getName()).toString(), resultAttributes, (String)((Attributes)childAttributes).get("object_type").get()));
            else {
              result.addElement(new PersistenceSearchResultImpl(pathPrefix + '/' + fixFileName(getFileName(children[j].getName())), new BIFileStorageManagerID(children[j].getName()).toString(), resultAttributes, (String)((Attributes)childAttributes).get("object_type").get()));
            }

          }
          // With a positive count limit, hitting exactly that many results ends this level's loop;
          // the false return is not checked by the scope 2 recursive call.
          if (controls.getCountLimit() > 0L) {
            if (controls.getCountLimit() == result.size()) {
              return false;
            }
          }
          if (((Attributes)childAttributes).get("object_type").get().equals("Folder"))
          {
            String folderName = children[j].getName();

            if (scope == 2)
            {
              // whole subtree: descend into the folder
              String subPath;
              // The prefix uses the raw last segment; for example folder "reports/sales/" under an
              // empty prefix gives "sales".
              if (pathPrefix.equals("")) {
                subPath = getFileName(children[j].getName());
              }
              else {
                subPath = pathPrefix + '/' + getFileName(children[j].getName());
              }

              search(result, new BIFileStorageManagerID(folderName), originalAttributes, controls, false, false, subPath);
            }
            else if (scope == 101)
            {
              // folders are always reported
              result.addElement(new PersistenceSearchResultImpl(fixFileName(getFileName(children[j].getName())), new BIFileStorageManagerID(children[j].getName()).toString(), resultAttributes, (String)((Attributes)childAttributes).get("object_type").get()));
            }
            else if ((scope == 100) && (!matched))
            {
              // report a non-matching folder only if something beneath it matches
              String subPath;
              // Unlike the scope 2 branch, this prefix is built from the folder's full entry name.
              if (pathPrefix.equals("")) {
                subPath = children[j].getName();
              }
              else {
                subPath = pathPrefix + '/' + children[j].getName();
              }

              // The probe stops at the first match below the folder; only the top-level call then
              // adds the folder, and inner levels just pass true upward.
              boolean found = search(result, new BIFileStorageManagerID(folderName), originalAttributes, controls, true, false, subPath);
              if ((stopAtFirstMatch) && (found)) {
                return true;
              }

              if ((topLevel) && (found))
              {
                if (pathPrefix.equals(""))
                  result.addElement(new PersistenceSearchResultImpl(fixFileName(getFileName(children[j].getName())), new BIFileStorageManagerID(children[j].getName()).toString(), resultAttributes, (String)((Attributes)childAttributes).get("object_type").get()));
                else
                  result.addElement(new PersistenceSearchResultImpl(pathPrefix + '/' + fixFileName(getFileName(children[j].getName())), new BIFileStorageManagerID(children[j].getName()).toString(), resultAttributes, (String)((Attributes)childAttributes).get("object_type").get()));
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Converts an entry name to a root-relative path without ".xml"; with m_root "reports",
   * "reports/sales/q1.xml" becomes "/sales/q1". Entries outside the root keep their full name,
   * extension included.
   */
  private String getFullPathName(String entryName)
  {
    String fullPath = null;

    if (entryName.startsWith(this.m_root)) {
      fullPath = entryName.substring(this.m_root.length(), entryName.length());

      if (entryName.endsWith(".xml"))
      {
        fullPath = fullPath.substring(0, fullPath.length() - 4);
      }
    } else {
      fullPath = entryName;
    }

    // Otherwise occurrences of m_sep's first character are turned into "/".
    if (this.m_sep != "/") {
      fullPath = fullPath.replace(this.m_sep.toCharArray()[0], '/');
    }
    return fullPath;
  }

  /**
   * Close failures are logged through m_eh rather than thrown, and nothing happens if the archive
   * was never opened.
   */
  public void close()
  {
    if (this.m_zip != null) {
      try
      {
        this.m_zip.close();
      } catch (IOException e) {
        this.m_eh.error(e, getClass().getName(), "close");
      }
    }
  }

  /**
   * Looks up an exact entry name; a missing entry throws IOException, and the returned reader is
   * left open.
   */
  protected Reader getReader(String entryName)
    throws IOException
  {
    ZipEntry entry = null;
    Enumeration entries = this.m_zip.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry candidate = (ZipEntry)entries.nextElement();
      if (candidate.getName().equals(entryName)) {
        entry = candidate;
        break;
      }
    }
    if (entry != null) {
      return new InputStreamReader(this.m_zip.getInputStream(entry));
    }
    throw new IOException("Zip entry not found");
  }

  protected Reader getReader(BIStorageManagerID id, Object entry)
    throws IOException
  {
    // entry must be a ZipEntry; anything else fails the cast with ClassCastException.
    ZipEntry zipEntry = (ZipEntry)entry;
    return new InputStreamReader(this.m_zip.getInputStream(zipEntry));
  }

  protected String getNativeFullPathName(BIStorageManagerID id, Object entry)
  {
    ZipEntry zipEntry = (ZipEntry)entry;
    // Joins the ID's string form, m_sep and the full entry name, so any root prefix within the
    // entry name is kept.
    return id.toString() + this.m_sep + zipEntry.getName();
  }

  protected String getNativeFullPathName(String path)
  {
    // Adds back the extension that getFullPathName strips.
    return path + ".xml";
  }

  protected String getFullPathName(BIStorageManagerID id, Object entry)
  {
    ZipEntry zipEntry = (ZipEntry)entry;
    return getFullPathName(zipEntry.getName());
  }

  /**
   * This and each following method through refresh throw the same unsupported-operation exception,
   * so nothing in the archive can be changed through this adapter.
   */
  public void associate(BIStorageManagerID id, String[] names, String[][] associateNames, Attribute[] attributes)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void dissociate(BIStorageManagerID id, String name, Attribute[] attributes)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public Vector listAssociates(BIStorageManagerID id, String name, String[] attrIds, Attribute attribute)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public Vector listReferringAssociates(BIStorageManagerID id, String name, String[] attrIds, Attribute attribute)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public Object getAssociateObject(BIStorageManagerID id, String name, Attribute attribute)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public BasicAttributes[] bind(BIStorageManagerID id, StateAgent agent, int flags)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public BasicAttributes[] rebind(BIStorageManagerID id, String[] names, StateAgent agent, int flags)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void rename(BIStorageManagerID id, String oldName, String newName)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public BIStorageManagerID createSubcontext(BIStorageManagerID id, String name, Attributes attributes)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void destroySubcontext(BIStorageManagerID id, String[] names)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void modifyAttributes(BIStorageManagerID id, String name, ModificationItem[] items)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void copy(String sourceName, BIStorageManagerID sourceID, String targetName, BIStorageManagerID targetID, int flags)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void move(String name, BIStorageManagerID sourceID, BIStorageManagerID targetID)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void unbind(BIStorageManagerID id, String name)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void refresh(BIStorageManagerID id)
    throws NamingException
  {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  /**
   * Resolves name as a single-element path under id; when it names an XML object, the parsed agent
   * is walked by listNamedChildrenHelper with a fresh visited table. A name that resolves to no
   * agent gives an empty result, and an unknown name throws from resolvePath.
   */
  public Vector listNamedChildren(BIStorageManagerID id, String name)
    throws NamingException
  {
    StateAgentHolder holder = new StateAgentHolder();
    resolvePath(id, new String[] { name }, holder);
    StateAgent agent = holder.getStateAgent();
    Vector result = new Vector(10);
    if (agent != null)
      listNamedChildrenHelper(agent, result, new Hashtable(5));
    return result;
  }
}
