package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;

import oracle.jbo.AttrSetValException;
import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowReadXMLException;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.DomainAttributeDef;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A row of a view object. Its values live in a ViewRowStorage: attributes mapped to entity
 * usages are read from and written to the entity rows, the others are kept as calculated or
 * dynamic values. With persistent collections the storage may be written out; the row then keeps
 * only its persistent id and finds the storage again through its query collection.
 */
public class ViewRowImpl extends RowImpl {

  /**
   * Null while the storage is written out; read it through getRowStorage, not directly.
   */
  private ViewRowStorage mInner = null;

  // The row handle id without persistent collections; the storage id with them.
  long mPersistentId = 0L;

  /**
   * Also needed to find the storage again by its persistent id.
   */
  private QueryCollection mQC = null;

  public ViewRowImpl() {
  }

  /**
   * Sets up a blank row: its storage, its definition and query collection, and one entity per
   * entity usage. Entities passed in are used as they are; the others are created blank, with
   * their definition chosen from the discriminator values in rs when rs is given.
   */
  ViewRowImpl init(int[] definitiveAttrs, EntityImpl[] newEntities, ViewDefImpl def,
                   QueryCollection qc, ResultSet rs, AttributeList initAttrs,
                   boolean initDefAttrs) {
    mInner = new ViewRowStorage(this);
    mQC = qc;
    mInner.init(def, qc, initDefAttrs);

    EntityReference[] refs = def.getEntityReferences();
    // A definition without entity references gives a row with no entities.
    int count = (refs == null) ? 0 : refs.length;
    EntityImpl[] entities = new EntityImpl[count];
    DBTransactionImpl trans = qc.getViewObjectImpl().getDBTransactionImpl();
    for (int i = 0; i < count; i++) {
      EntityImpl entity = null;
      if (newEntities != null) {
        // definitiveAttrs[j] == i means newEntities[j] belongs to usage i; e.g. {2, 0} gives usage
        // 2 newEntities[0], usage 0 newEntities[1], and usage 1 a blank entity.
        if (definitiveAttrs != null) {
          for (int j = 0; j < definitiveAttrs.length; j++) {
            if (definitiveAttrs[j] == i) {
              entity = newEntities[j];
              break;
            }
          }
        } else if (i < newEntities.length) {
          entity = newEntities[i];
        }
      }
      if (entity == null) {
        EntityDefImpl entityDef = refs[i].getEntityDef();
        if (rs != null && refs[i].hasDiscrColumns()) {
          // The discriminator values can select a subtype definition for the blank entity.
          entityDef = findEntityDefFromDiscrValues(refs[i], rs, trans);
        }
        entity = entityDef.createBlankInstance(trans);
      }
      entities[i] = entity;
    }
    mInner.setEntities(entities);

    // Values for attributes that no entity holds are taken from the initial attribute list.
    if (initAttrs != null) {
      MapInfo[] mapInfo = mInner.getMapInfo();
      String[] names = initAttrs.getAttributeNames();
      ViewObjectImpl vo = qc.getViewObjectImpl();
      for (int i = 0; names != null && i < names.length; i++) {
        int index = vo.getAttributeIndexOf(names[i]);
        // Only attributes with no entity source (source index -1) are taken; unknown names (-1),
        // out-of-range indices and entity-mapped attributes are skipped.
        if (index >= 0 && index < mapInfo.length && mapInfo[index].getSourceIndex() == -1) {
          mInner.populateAttribute(index, initAttrs.getAttribute(i));
        }
      }
    }
    return this;
  }

  private static EntityDefImpl findEntityDefFromDiscrValues(EntityReference ref, ResultSet rs,
                                                            DBTransactionImpl trans) {
    AttributeDefImpl[] discrs = ref.getDiscrColumns();
    int[] loadIndices = ref.getDiscrColLoadIndices();
    Object[] values = new Object[discrs.length];
    for (int i = 0; i < discrs.length; i++) {
      // A negative load index means the column is not in the query; that value stays null.
      if (loadIndices[i] >= 0) {
        // Load indices are 0-based, result set columns 1-based.
        values[i] = discrs[i].loadFromResultSet(rs, loadIndices[i] + 1, trans);
      }
    }
    EntityDefImpl def = (EntityDefImpl)ref.getEntityDef().findDefForDiscrValues(values, true);
    // When no definition matches the values, the usage's own definition is used.
    return (def != null) ? def : ref.getEntityDef();
  }

  /**
   * Loads the attributes of kinds 0 and 1 from the current row of the result set, in attribute
   * order from column 1 on, as the SQL builder lists them: bulk members (load kind 2) have no
   * column of their own.
   */
  void populate(ResultSet rs) {
    ViewAttributeDefImpl[] attrs = getViewObjectImpl().getViewAttributeDefImpls();
    DBTransactionImpl trans = getDBTransactionImpl();
    int loadIndex = 0;
    for (int i = 0; i < attrs.length; i++) {
      byte kind = attrs[i].getAttributeKind();
      if ((kind == 0 || kind == 1) && attrs[i].mAttrLoad != 2) {
        // Incremented before use so the first column is 1; e.g. kinds 0, 1, 3, 0 with no bulk
        // member read columns 1, 2 and 3 into attributes 0, 1 and 3.
        loadIndex++;
        populateAttribute(i, attrs[i].loadFromResultSet(rs, loadIndex, trans));
      }
    }
  }

  /**
   * Creates the new row's entities with the given values; create does the work so that a row
   * class can add its own initialization.
   */
  void callCreate(AttributeList attrs) {
    create(attrs);
  }

  protected void create(AttributeList attrs) {
    getRowStorage().create(attrs);
  }

  //---------------------------------------------------------------------------
  // storage and collection
  //---------------------------------------------------------------------------

  /**
   * A row whose storage was written to a persistent collection finds it again by its id.
   */
  final ViewRowStorage getRowStorage() {
    // If the collection no longer has the storage, mInner stays null and the lookup is tried again
    // on the next call.
    if (mInner == null && mQC != null) {
      ViewRowStorage inner = mQC.getRowStorageFromId(mPersistentId);
      if (inner != null) {
        mInner = inner;
        // Rebinds the found storage to this row object.
        inner.setRowImpl(this);
      }
    }
    return mInner;
  }

  final void setInner(ViewRowStorage inner) {
    mInner = inner;
  }

  /** The id of the row's storage in its collection (the one its view row cache keeps). */
  final long getPersistentId() {
    ViewRowStorage inner = getRowStorage();
    // Without storage the field is returned as it is.
    return (inner != null) ? inner.getPersistentId() : mPersistentId;
  }

  final void setPersistentId(long id) {
    mPersistentId = id;
  }

  final void initQueryCollection(QueryCollection qc) {
    mQC = qc;
  }

  final QueryCollection getQueryCollection() {
    return mQC;
  }

  final void setQueryCollection(QueryCollection qc) {
    // The storage is fetched before mQC changes, since getRowStorage looks it up in the current
    // collection.
    ViewRowStorage inner = getRowStorage();
    mQC = qc;
    if (inner != null) {
      inner.setQueryCollection(qc);
    }
  }

  /**
   * The row set of this row's query collection. The key object limits the callers to those that
   * hold one.
   */
  public ViewRowSetImpl findRowSetForRow(Object accessKey) {
    // A null accessKey always gives null.
    return (mQC == null || accessKey == null) ? null : mQC.getRowSetImpl();
  }

  public Object getHandle() {
    return getRowStorage().getHandle();
  }

  public ViewObject getViewObject() {
    return getViewObjectImpl();
  }

  final ViewObjectImpl getViewObjectImpl() {
    ViewRowStorage inner = getRowStorage();
    // The storage's own view object takes precedence over the collection's.
    return (inner != null && inner.mVO != null) ? inner.mVO : mQC.getViewObjectImpl();
  }

  public ViewDefImpl getViewDef() {
    return getRowStorage().getViewDef();
  }

  public StructureDef getStructureDef() {
    return getViewObjectImpl();
  }

  final DBTransactionImpl getDBTransactionImpl() {
    return getViewObjectImpl().getDBTransactionImpl();
  }

  AttributeDefImpl[] getAttributeDefImpls() {
    return getViewObjectImpl().getViewAttributeDefImpls();
  }

  //---------------------------------------------------------------------------
  // entities
  //---------------------------------------------------------------------------

  public final EntityImpl getEntity(int index) {
    return getRowStorage().getEntity(index);
  }

  final Row getEntity(EntityReference ref) {
    return getRowStorage().getEntity(ref);
  }

  final EntityImpl[] getEntities() {
    return getRowStorage().getEntities();
  }

  final int getEntityCount() {
    return getRowStorage().getEntityCount();
  }

  final void setEntity(int index, EntityImpl entity) {
    getRowStorage().setEntity(index, entity);
  }

  final void updateReference(EntityImpl entity, int index) {
    getRowStorage().updateReference(entity, index);
  }

  final void removeReference(EntityImpl entity) {
    getRowStorage().removeReference(entity);
  }

  public final void entityCacheAdd() {
    getRowStorage().entityCacheAdd();
  }

  final Object[] getCalcAttrs() {
    return getRowStorage().getCalcAttrs();
  }

  final void setCalcAttrs(Object[] calcs) {
    getRowStorage().setCalcAttrs(calcs);
  }

  final byte getPostState() {
    return getRowStorage().getPostState();
  }

  final void setPostState(byte state) {
    getRowStorage().setPostState(state);
  }

  /**
   * Only an INITIALIZED or NEW row changes state; its entities follow it.
   */
  public void setNewRowState(byte state) {
    byte current = getPostState();
    // Both the current and the requested state must be -1 or 0 and differ; any other combination
    // does nothing.
    if ((current != -1 && current != 0) || (state != -1 && state != 0) || current == state) {
      return;
    }
    int count = getEntityCount();
    for (int i = 0; i < count; i++) {
      EntityImpl entity = getEntity(i);
      // Entities already past states -1 and 0 keep their state.
      if (entity != null && (entity.getPostState() == -1 || entity.getPostState() == 0)) {
        entity.setNewRowState(state);
      }
    }
    // The row's state is set only after its entities'.
    setPostState(state);
  }

  /**
   * Builds the key of the entity at entityIndex from a key of the view object: each primary key
   * attribute of the entity takes the value of the view key attribute that maps it.
   */
  static Key getEntityKeyFromViewRowKey(Key key, int entityIndex, ViewObjectImpl vo) {
    EntityReference ref = vo.getViewDef().getEntityReference(entityIndex);
    AttributeDefImpl[] pks = ref.getEntityDef().getPrimaryKeys();
    AttributeDef[] keyDefs = vo.getKeyAttributeDefs();
    Object[] keyValues = key.getKeyValues();
    Object[] values = new Object[pks.length];
    for (int i = 0; i < pks.length; i++) {
      // Matching is by reference identity; an entity key attribute that no view key attribute maps
      // stays null.
      for (int j = 0; j < keyDefs.length && j < keyValues.length; j++) {
        ViewAttributeDefImpl keyDef = (ViewAttributeDefImpl)keyDefs[j];
        if (keyDef.getEntityReference() == ref && keyDef.getAttributeDefImpl() == pks[i]) {
          values[i] = keyValues[j];
          break;
        }
      }
    }
    return new Key(values);
  }

  //---------------------------------------------------------------------------
  // attributes
  //---------------------------------------------------------------------------

  final ViewAttributeDefImpl getViewAttributeDef(int index) {
    return getRowStorage().getViewAttributeDef(index);
  }

  public int getAttributeIndexOf(String name) {
    return getViewObjectImpl().getAttributeIndexOf(name);
  }

  public int getAttributeCount() {
    return getViewObjectImpl().getAttributeCount();
  }

  public String[] getAttributeNames() {
    int count = getAttributeCount();
    String[] names = new String[count];
    for (int i = 0; i < count; i++) {
      names[i] = getViewAttributeDef(i).getName();
    }
    return names;
  }

  public Object[] getAttributeValues() {
    int count = getAttributeCount();
    Object[] values = new Object[count];
    for (int i = 0; i < count; i++) {
      values[i] = getAttribute(i);
    }
    return values;
  }

  public Object getAttribute(String name) {
    return getAttribute(getAttributeIndexOf(name));
  }

  /**
   * Reads through a get method of the row class when it has one.
   */
  public Object getAttribute(int index) {
    ViewAttributeDefImpl ai = getViewAttributeDef(index);
    try {
      return ai.resolveGet(this);
    } catch (JboException e) {
      // Already a JboException: passed on unwrapped.
      throw e;
    } catch (Exception e) {
      // Unwraps a get method's InvocationTargetException, so that a JboException from the row
      // class reaches the caller as it is.
      Throwable cause = (e instanceof InvocationTargetException)
                        ? ((InvocationTargetException)e).getTargetException() : e;
      if (cause instanceof JboException) {
        throw (JboException)cause;
      }
      // Any other failure becomes an AttrValException with the cause as its detail.
      AttrValException ave = new AttrValException(111, CSMessageBundle.class, "27019",
                                                   getViewDef().getFullName(), ai.getName());
      ave.addToDetails(cause);
      throw ave;
    }
  }

  public void setAttribute(String name, Object value) {
    setAttribute(getAttributeIndexOf(name), value);
  }

  /**
   * Writes through a set method of the row class when it has one. In bundled exception mode a
   * validation failure is kept on the row instead of being thrown.
   */
  public void setAttribute(int index, Object value) {
    ViewAttributeDefImpl ai = getViewAttributeDef(index);
    try {
      if (mDeferredExceptions != null) {
        // An earlier deferred failure of this attribute is cleared first, so a successful set
        // leaves none behind.
        clearAttributeException(ai.getName());
      }
      Method m = ai.mWriteMethod;
      // The write method is invoked only for a row subclass; a plain ViewRowImpl writes directly.
      if (m != null && getClass() != ViewRowImpl.class) {
        m.invoke(this, new Object[] {value});
      } else {
        setAttributeInternal(index, value);
      }
    } catch (Exception e) {
      Throwable cause = (e instanceof InvocationTargetException)
                        ? ((InvocationTargetException)e).getTargetException() : e;
      JboException jboex;
      if (cause instanceof JboException) {
        jboex = (JboException)cause;
      } else {
        jboex = new AttrSetValException(111, CSMessageBundle.class, "27020",
                                        getViewDef().getFullName(), ai.getName(), value);
        jboex.addToDetails(cause);
      }
      // Only a ValidationException in bundled mode is deferred; everything else is thrown.
      if (!getDBTransactionImpl().isBundledExceptionMode()
          || !(jboex instanceof oracle.jbo.ValidationException)) {
        throw jboex;
      }
      registerAttributeException(ai, value, jboex);
    }
  }

  protected Object getAttributeInternal(int index) {
    return getRowStorage().getAttributeInternal(index);
  }

  protected void setAttributeInternal(int index, Object value) {
    getRowStorage().setAttributeInternal(index, value);
  }

  void setAttributeValue(int index, Object value) {
    getRowStorage().setAttributeValue(index, value);
  }

  protected void populateAttribute(int index, Object value) {
    getRowStorage().populateAttribute(index, value);
  }

  protected void populateAttributeAsChanged(int index, Object value) {
    getRowStorage().populateAttributeAsChanged(index, value);
  }

  public boolean isAttributeUpdateable(int index) {
    return getRowStorage().isAttributeUpdateable(index);
  }

  /**
   * Keeps one deferred exception per attribute; later failures of the same attribute are added to
   * it.
   */
  protected void registerAttributeException(AttributeDef attr, Object value, JboException je) {
    if (mDeferredExceptions == null) {
      // Sized for one entry per attribute.
      mDeferredExceptions = new HashMap(getAttributeCount());
    }
    AttrValException old = (AttrValException)mDeferredExceptions.get(attr.getName());
    AttrValException ave;
    // The first failure, if already an AttrValException, is kept as it is.
    if (old == null && je instanceof AttrValException) {
      ave = (AttrValException)je;
    } else if (old != null && old.hasPeerExceptions()) {
      old.addToExceptions(je);
      ave = old;
    } else {
      // Otherwise a new bundle wraps the earlier and the new failure as peers.
      Exception[] peers = (old == null) ? new Exception[] {je} : new Exception[] {old, je};
      ave = new AttrSetValException(111, CSMessageBundle.class, "27025",
                                    getViewDef().getFullName(), attr.getName(), value, peers, true);
    }
    mDeferredExceptions.put(attr.getName(), ave);
  }

  public Key getKey() {
    ViewObjectImpl vo = getViewObjectImpl();
    AttributeDef[] keyDefs = vo.getKeyAttributeDefs();
    Object[] values = new Object[keyDefs.length];
    for (int i = 0; i < keyDefs.length; i++) {
      // Reads storage values directly, bypassing row class get methods.
      values[i] = getAttributeInternal(keyDefs[i].getIndex());
    }
    // The handle goes into the key along with the values.
    return new Key(values, vo.getSignature(), getHandle());
  }

  //---------------------------------------------------------------------------
  // row operations, carried out on the entities
  //---------------------------------------------------------------------------

  public void lock() {
    // Only the lock participants are locked; usages without an entity are skipped.
    int[] participants = getViewObjectImpl().getLockParticipants();
    for (int i = 0; i < participants.length; i++) {
      EntityImpl entity = getEntity(participants[i]);
      if (entity != null) {
        entity.lock();
      }
    }
  }

  public void validate() {
    int count = getEntityCount();
    for (int i = 0; i < count; i++) {
      EntityImpl entity = getEntity(i);
      // Reference usages are not validated through this row.
      if (entity != null && !getViewDef().getEntityReference(i).isReference()) {
        entity.validate();
      }
    }
  }

  public void refresh(int refreshType) {
    int count = getEntityCount();
    for (int i = 0; i < count; i++) {
      EntityImpl entity = getEntity(i);
      if (entity != null) {
        entity.refresh(refreshType);
      }
    }
  }

  /**
   * Removes the entities that take part in deletes; their remove events take this row out of
   * the query collections. A row without such entities is removed from its collection here.
   */
  public void remove() {
    int[] participants = getViewObjectImpl().getDeleteParticipants();
    boolean removed = false;
    for (int i = 0; i < participants.length; i++) {
      EntityImpl entity = getEntity(participants[i]);
      if (entity != null) {
        entity.remove();
        removed = true;
      }
    }
    // No delete participant had an entity, so no remove event will take the row out of its
    // collection.
    if (!removed) {
      removeFromQueryCollection(0);
    }
  }

  public void removeFromCollection() {
    removeFromQueryCollection(1);
  }

  public void removeAndRetain() {
    removeFromQueryCollection(2);
  }

  private void removeFromQueryCollection(int opType) {
    QueryCollection qc = getQueryCollection();
    if (qc == null) {
      return;
    }
    int index = qc.indexOf(this);
    // A row not in its collection is left alone.
    if (index >= 0) {
      qc.removeRow(this, index, true, opType);
    }
  }

  //---------------------------------------------------------------------------
  // XML
  //---------------------------------------------------------------------------

  /**
   * The XML_ROW_ELEMENT property overrides the default tag "<Name>Row".
   */
  String getXMLElementTag() {
    ViewDefImpl def = getViewDef();
    String tag = (String)def.getProperty("XML_ROW_ELEMENT");
    return (tag != null) ? tag : def.getName() + "Row";
  }

  void appendXMLElementNodes(Document doc, Node parentNode, int depth, long writeMode,
                             HashMap serializationContext, AttributeDef[] attrsToWrite) {
    // Copied element by element because an AttributeDef[] cannot be cast to AttributeDefImpl[];
    // arraycopy throws ArrayStoreException for an element that is not an AttributeDefImpl.
    AttributeDefImpl[] attrs = new AttributeDefImpl[attrsToWrite.length];
    System.arraycopy(attrsToWrite, 0, attrs, 0, attrs.length);
    appendXMLElementNodes(doc, parentNode, depth, writeMode, serializationContext, attrs);
  }

  void appendXMLElementNodes(Document doc, Node parentNode, int depth, long writeMode,
                             AttributeDefImpl[] attrs) {
    // With no rules, a depth of -2 writes no accessors.
    appendXMLElementNodes(doc, parentNode, depth, writeMode, null, attrs);
  }

  /**
   * Writes one element per attribute. Accessor attributes (kinds 2 and 6) are written as nested
   * rows while depth is above 0, or with depth -2 when the rules name the target view. With bit
   * 0x10000000 only changed attributes of the entities are written.
   */
  private void appendXMLElementNodes(Document doc, Node parentNode, int depth, long writeMode,
                                     HashMap rules, AttributeDefImpl[] attrs) {
    boolean changesOnly = (writeMode & XML_OPT_CHANGES_ONLY) != 0;
    for (int i = 0; i < attrs.length; i++) {
      AttributeDefImpl attr = attrs[i];
      // The tag "#hide" leaves the attribute out entirely.
      if (attr.getXMLElementTag().equals("#hide")) {
        continue;
      }
      int index = attr.getIndex();
      if (attr.mKind == 2 || attr.mKind == 6) {
        // -2 is kept at every level; any other depth drops by one, so depth 1 writes one level of
        // nested rows, whose own accessors are skipped.
        int childDepth = (depth == -2) ? -2 : depth - 1;
        if (depth > 0 || depth == -2) {
          Object value = getAttribute(index);
          if (depth == -2) {
            ViewObjectImpl target = (value instanceof RowSetImpl)
              ? (ViewObjectImpl)((RowSetImpl)value).getViewObject()
              : (value instanceof ViewRowImpl) ? ((ViewRowImpl)value).getViewObjectImpl() : null;
            // With depth -2 only rows of views whose full name is a key of rules are written.
            if (target == null || rules == null
                || !rules.containsKey(target.getViewDef().getFullName())) {
              continue;
            }
          }
          Element el = doc.createElement(attr.getXMLElementTag());
          if (value instanceof RowSetImpl) {
            ((RowSetImpl)value).getXMLElementNode(doc, el, childDepth, writeMode, rules);
          } else if (value instanceof ViewRowImpl) {
            ViewRowImpl row = (ViewRowImpl)value;
            Element rowEl = doc.createElement(row.getXMLElementTag());
            row.appendXMLElementNodes(doc, rowEl, childDepth, writeMode, rules,
                                      row.getAttributeDefImpls());
            el.appendChild(rowEl);
          }
          // An accessor element that got no content is not added.
          if (el.hasChildNodes()) {
            parentNode.appendChild(el);
          }
        }
        // Accessors never fall through to plain attribute output, even at depth 0.
        continue;
      }
      if (changesOnly && !isAttributeChanged(index)) {
        continue;
      }
      Element el = renderAttributeInXMLElement(doc, attr, true);
      if (el != null) {
        parentNode.appendChild(el);
      }
    }
  }

  private boolean isAttributeChanged(int index) {
    MapInfo[] mapInfo = getRowStorage().getMapInfo();
    // Entity-mapped attributes ask their entity, and a row with no entity at that usage counts as
    // unchanged.
    if (index < mapInfo.length && mapInfo[index].getSourceIndex() != -1) {
      EntityImpl entity = getEntity(mapInfo[index].getSourceIndex());
      return entity != null && entity.isAttributeChanged(mapInfo[index].getIndex());
    }
    byte state = getPostState();
    // Other attributes count as changed only when the row's post state is 0 or 2.
    return state == 0 || state == 2;
  }

  /**
   * The attribute's value as an element named by its tag. A null value gives an element with the
   * null marker when writeNulls is set, and no element otherwise.
   */
  Element renderAttributeInXMLElement(Document doc, AttributeDefImpl attr, boolean writeNulls) {
    Object value = getAttributeInternal(attr.getIndex());
    Element el = null;
    if (value != null) {
      Node content = DomainAttributeDef.getXMLContentNode(doc, value,
                                                          attr.getProperty("XML_CDATA") != null, true);
      // A value with no XML content gives no element, even with writeNulls.
      if (content != null) {
        el = doc.createElement(attr.getXMLElementTag());
        el.appendChild(content);
      }
    } else if (writeNulls) {
      el = doc.createElement(attr.getXMLElementTag());
      el.setAttribute(AttributeDefImpl.XML_NULL_ATTR_TAG, "true");
    }
    return el;
  }

  /**
   * Reads the attribute from the child element of node named by its tag, if there is one. With
   * populate the value is loaded as it is; otherwise it is set as a change.
   */
  void readAttributeFromXMLElement(Node node, AttributeDefImpl attr, boolean populate) {
    NodeList children = ((XMLElement)node).getChildrenByTagName(attr.getXMLElementTag());
    // A missing element leaves the attribute untouched, unlike an explicit null marker.
    if (children.getLength() > 0) {
      Element el = (Element)children.item(0);
      // The null marker gives null whatever the element contains.
      Object value = "true".equals(el.getAttribute(AttributeDefImpl.XML_NULL_ATTR_TAG))
                     ? null : attr.getXMLContentValue(el, false);
      if (populate) {
        populateAttribute(attr.getIndex(), value);
      } else {
        // Goes through setAttribute, so row class setters, validation and bundled exceptions
        // apply.
        setAttribute(attr.getIndex(), value);
      }
    }
  }

  /**
   * Reads each attribute other than accessors that has an element under xRoot. With readFlags 0
   * or below the values are loaded as they are, otherwise updateable attributes are set.
   */
  boolean readAttrsFromXML(Element xRoot, AttributeDefImpl[] attrs, int readFlags) {
    for (int i = 0; i < attrs.length; i++) {
      AttributeDefImpl attr = attrs[i];
      if (attr.mKind == 2 || attr.mKind == 6) {
        continue;
      }
      // Non-updateable attributes are skipped only when setting; populating loads them all.
      if (readFlags > 0 && !isAttributeUpdateable(attr.getIndex())) {
        continue;
      }
      readAttributeFromXMLElement(xRoot, attr, readFlags <= 0);
    }
    // Always true.
    return true;
  }

  public void readXML(Element el, int readMode) {
    readAttrsFromXML(el, getAttributeDefImpls(), readMode);
  }

  /**
   * Checks the attribute rules for writing XML: each entry maps a view definition's full name to
   * the names (String[]) or definitions (AttributeDef[]) of the attributes to write. A null map
   * gives a map with no entries; an entry of any other type is an invalid parameter. The rules
   * are copied, so resolving them later does not change the caller's map.
   */
  static HashMap validateVOAttrXMLRules(String viewDefName, HashMap rules) {
    HashMap result = new HashMap();
    if (rules == null) {
      return result;
    }
    Iterator keys = rules.keySet().iterator();
    while (keys.hasNext()) {
      Object key = keys.next();
      Object value = rules.get(key);
      // A null value also fails the check.
      if (!(key instanceof String) || !(value instanceof String[] || value instanceof AttributeDef[])) {
        throw new InvalidParamException(CSMessageBundle.class, "25007",
                                        new Object[] {viewDefName, "writeXML", String.valueOf(key)});
      }
      result.put(key, value);
    }
    return result;
  }

  /**
   * Updates row from the element, or inserts a new row into rs when row is null. Attribute
   * elements are read with readAttributeFromXMLElement; an attribute that fails is recorded, and
   * the failures come back together in one RowReadXMLException (null when all are read). The
   * key attributes of an existing row are left alone when the element holds old key values.
   */
  static Object updateRowFromXML(RowSetImpl rs, long ctrl, Element el,
                                 ViewAttributeDefImpl[] attrs, boolean hasOldKey,
                                 ViewRowImpl row, boolean setValues) {
    ArrayList errors = new ArrayList(1);
    try {
      if (row == null) {
        row = (ViewRowImpl)rs.createRow();
        // The new row is inserted before its values are read, so it stays in rs even when reading
        // them fails.
        rs.insertRow(row);
      }
      for (int i = 0; i < attrs.length; i++) {
        ViewAttributeDefImpl attr = attrs[i];
        if (attr.mKind == 2 || attr.mKind == 6) {
          continue;
        }
        // Key attributes are left alone when the element holds old key values.
        if (hasOldKey && attr.isPrimaryKey()) {
          continue;
        }
        // isAttributeUpdateable is inside the try so its failures are collected too.
        try {
          if (setValues && !row.isAttributeUpdateable(attr.getIndex())) {
            continue;
          }
          row.readAttributeFromXMLElement(el, attr, !setValues);
        } catch (JboException e) {
          // One bad element does not stop the others from being read.
          errors.add(e);
        }
      }
    } catch (JboException e) {
      // Failures creating or inserting the row are collected too; row is then still null.
      errors.add(e);
    }
    if (errors.size() == 0) {
      return null;
    }
    try {
      // The key is null when no row was created.
      return new RowReadXMLException(row != null ? row.getKey() : null, el.getTagName(), errors);
    } catch (ClassNotFoundException e) {
      return new JboException(e);
    }
  }
}
