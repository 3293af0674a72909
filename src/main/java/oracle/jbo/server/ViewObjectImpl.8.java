package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import java.util.Enumeration;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.ws.WSDetailQuery;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject, 
                                                                  EntityListener, 
                                                                  TransactionListener, 
                                                                  TransactionPostListener, 
                                                                  WSDetailQuery {
  // the query optimizer hint
  protected String mOptimizerHint;
  protected ViewRowSetImpl mViewRowSet;
  protected ViewAttributeDefImpl[] mAttrDefs = null;
  protected ViewAttributeDefImpl[] mKeyAttrRefs = null;
  private WeakHashtable mQCs = new WeakHashtable(4);

  protected void passivateTransients(ViewRowSetImpl rs, ViewRowImpl row, AttributeDefImpl[] attrs, Document doc,
                                     Element parent) {
    ViewRowImpl currRow = null;
    boolean singleRow = false;
    // Nothing is written when no rows are fetched, even if a row was passed in.
    int rowCount = rs.getFetchedRowCount();
    if (rowCount > 0) {
      int rowIndex = 0;
      // A null row means every fetched row is written; otherwise only the given row is.
      if (row == null) {
        singleRow = true;
        currRow = (ViewRowImpl)rs.getRow(rowIndex++);
      } else {
        //now passivating currentRow, so we output one Tr node
        currRow = row;
      }
      // Stops when the first fetched row is null.
      if (currRow == null)
        return;
      do {
        Object key = null;
        Element newTrNode = doc.createElement("Tr");
        Element keyNode = doc.createElement("Ke");
        keyNode.appendChild(doc.createTextNode(currRow.getKey().toStringFormat(false)));
        newTrNode.appendChild(keyNode);
        for (int attrIndex = 0; attrIndex < attrs.length; attrIndex++) {
          Element e = currRow.renderAttributeInXMLElement(doc, attrs[attrIndex], false);
          if (e != null) {
            newTrNode.appendChild(e);
          }
        }
        // The Tr node always starts with its Ke child, so first equal to last means no attribute
        // element was rendered; such a row is left out of the output.
        if (!newTrNode.getFirstChild().equals(newTrNode.getLastChild()))
          parent.appendChild(newTrNode);

        // With a single given row the loop ends after one pass. Otherwise it stops after the last
        // fetched index.
        if (singleRow && rowIndex < rowCount)
          currRow = (ViewRowImpl)rs.getRow(rowIndex++);
        else
          return;
      } while (currRow != null);
    }
  }

  protected void activateNewRowTracker(Element entityElement) {
    if (mViewRowSet != null) {
      activateNewRowTracker(getDefaultRowSet(), entityElement);
    }
  }


  protected void activateNewRowTracker(ViewRowSetImpl vrs, Element entityElement) {
    try {
      NodeList tokens = entityElement.getElementsByTagName("QC");
      int qcCount = tokens.getLength();
      if (qcCount == 0)
        return;

      AttributeDef[] keys = getKeyAttributeDefs();
      int keyCount = keys.length;

      ViewDefImpl vDef = getViewDef();
      EntityReference[] ers = vDef.getEntityReferences();
      int entityCount = ers != null ? ers.length : 0;
      int[] entityIndexes = new int[entityCount];
      EntityImpl[] entities = new EntityImpl[entityCount];


      // Setup the missingKeyValues boolean array
      // indicating which Key attributes do not map to 
      // entity attributes.  
      boolean[] missingKeyValues = null;
      for (int ndx = 0; ndx < keyCount; ndx++) {
        // Key attributes with no mAttrDesc have no entity attribute behind them, so their values
        // must be set on the row directly. The array stays null when every key maps.
        if (((ViewAttributeDefImpl)keys[ndx]).mAttrDesc == null) {
          if (missingKeyValues == null)
            missingKeyValues = new boolean[keyCount];
          missingKeyValues[ndx] = true;
        }
      }

      // execute the row set with view link processing switched off, or just prepare its storage
      int paramsCount = vrs.getWhereClauseParams().length;
      // The row set is executed when the XML carries a non-empty Ex attribute or it was already
      // executed; otherwise only storage is prepared. The finally block restores the view link
      // mode even if execution throws.
      if (entityElement.getAttribute("Ex").length() > 0 || vrs.isExecuted()) {
        byte viewLinkMode = vrs.getViewLinkMode();
        try {
          vrs.setViewLinkMode((byte)0);
          vrs.execute(true, true, true, false, null);
        } finally {
          vrs.setViewLinkMode(viewLinkMode);
        }
      } else
        vrs.ensureStorage();

      Object[] oldParams = vrs.mParamValues;
      QueryCollection oldQC = vrs.getQueryCollection();

      // Entity indexes are the identity mapping 0 to entityCount - 1, passed to newInstance.
      for (int entityIndex = 0; entityIndex < entityCount; entityIndex++)
        entityIndexes[entityIndex] = entityIndex;
      ArrayList viewLinkDestAttrs = null;
      boolean isDefaultRS = vrs.isDefaultRS();

      for (int i = 0; i < qcCount; i++) {
        Element qcElement = (Element)tokens.item(i);
        QueryCollection qc;
        Object[] params;

        if (isDefaultRS) {
          RowFilter rf;
          // The parameter stream is the text of the QC element's first grandchild.
          params = RowFilterKey.streamStringToValues(qcElement.getFirstChild().getFirstChild().getNodeValue());

          rf = buildRowFilter(params);
          // A null filter reuses the row set's current collection; a missing cached collection is
          // built from the parameters.
          if (rf.isNull())
            qc = oldQC;
          else
            qc = getCachedQueryCollection(rf);
          if (qc == null)
            qc = getCachedQueryCollection(buildNewCollection(params));
          vrs.setParamValues(params);
          vrs.setQueryCollection(qc);;
          // The collection's own view link mode is saved and restored the same way as the row
          // set's.
          byte viewLinkMode = qc.getViewLinkMode();
          try {
            qc.setViewLinkMode((byte)0);
            qc.executeQuery(params, paramsCount);
          } finally {
            qc.setViewLinkMode(viewLinkMode);
          }
        } else {
          qc = vrs.getQueryCollection();
          params = oldParams;
        }

        NodeList newRowElements = qcElement.getElementsByTagName("NR");
        int newRowCount = newRowElements.getLength();

        AttributeDefImpl[] managedAttrs = getVOManagedAttributes();

        for (int j = 0; j < newRowCount; j++) {
          Element newRowElement = (Element)newRowElements.item(j);
          // The row key is the text of the NR element's first grandchild, parsed against the key
          // attributes.
          Key key = new Key(newRowElement.getFirstChild().getFirstChild().getNodeValue(), keys);
          ViewRowImpl newRow;
          //
          // Retrieve correct Entity cache instances for reference into view link
          //
          boolean initAndAddEntitiesToCache = true;
          for (int entityIndex = 0; entityIndex < entityCount; entityIndex++) {
            Key entityKey = ViewRowImpl.getEntityKeyFromViewRowKey(key, entityIndex, this);
            // Any failure to find the entity leaves it as null.
            try {
              entities[entityIndex] =
                  (entityKey == null) ? null : ers[entityIndex].getEntityDef().findByPrimaryKey(getDBTransactionImpl(),
                                                                                                entityKey);
            } catch (Exception ex) {
              if (Diagnostic.isOn()) {
                Diagnostic.printStackTrace(ex);
              }
              entities[entityIndex] = null;
            }
            // Test for initializing and adding to the Entity Cache
            // before we create the ViewRowImpl so it can be initialized properly
            if (initAndAddEntitiesToCache && ers[entityIndex].isInsertParticipant())
              initAndAddEntitiesToCache = (entities[entityIndex] == null);
          }

          newRow = (ViewRowImpl)vDef.newInstance(entityIndexes, entities, this, vrs, null);
          int[] insertParticipants = getInsertParticipants();

          // A null row from newInstance skips the whole NR element; nothing is inserted for it.
          if (newRow != null) {
            if (missingKeyValues != null) {
              Object[] vals = key.getKeyValues();
              for (int ndx = 0; ndx < keys.length; ndx++) {
                if (missingKeyValues[ndx]) {
                  newRow.setAttribute(keys[ndx].getIndex(), vals[ndx]);
                }
              }
            }
            // Populate the key attributes as changed, unless a key attribute
            // maps to an entity that the row does not have.
            else if (initAndAddEntitiesToCache) {
              Object[] vals = key.getKeyValues();
              MapInfo[] mapInfo = getMapInfo();
              for (int ndx = 0; ndx < keys.length; ndx++) {
                // Use the mapInfo to deduct non derived key attributes
                boolean isMappedAttribute = true;
                MapInfo m = mapInfo[keys[ndx].getIndex()];
                // A source index of 0 or less always counts as mapped. A higher index is populated
                // only when the row holds the entity at that index.
                if (m.getSourceIndex() > 0)
                  isMappedAttribute = newRow.getEntity(m.getSourceIndex()) != null;

                if (isMappedAttribute)
                  newRow.populateAttributeAsChanged(keys[ndx].getIndex(), vals[ndx]);
              }
              EntityImpl[] _entities = newRow.getEntities();

              for (int i1 = 0; i1 < insertParticipants.length; i1++) {
                _entities[i1].addInitializedEntityToCache();
                _entities[i1].setInvalid();
              }
              AttributeListImpl userDataTransient = new AttributeListImpl();
              // Parameters are stored under their position as the name ("0", "1", ...) for
              // initForeignKeyValues.
              for (int index = 0; index < params.length; index++) {
                userDataTransient.setAttribute(new Integer(index).toString(), params[index]);
              }

              // Looked up once and reused for later rows.
              if (viewLinkDestAttrs == null)
                viewLinkDestAttrs = getViewLinkDestinationAttributes();
              if (viewLinkDestAttrs != null)
                vrs.initForeignKeyValues(newRow, viewLinkDestAttrs, userDataTransient);
            }
            //
            // Otherwise put the entities found in the cache into the row
            // where the row does not have them yet.
            else {
              EntityImpl[] ents = newRow.getEntities();
              for (int index = 0; index < ents.length; index++) {
                if (ents[index] == null && entities[index] != null)
                  newRow.setEntity(index, entities[index]);
              }
              // Rows managed by key also need the collection to track the entities just set.
              if (((ViewDefImpl)getViewDef()).isManageRowsByKey())
                newRow.getQueryCollection().updateReferencedEntities(newRow, true);
            }
            // A missing or non-numeric Idx throws here and is wrapped in a JboException below. An
            // index past the fetched count is lowered to the fetched count plus the number of
            // times qc reports more rows. For example, Idx 10 with 6 fetched and two more reported
            // gives 8.
            int rowIndex = new Integer(newRowElement.getAttribute("Idx")).intValue();
            int fetchedCnt = qc.getFetchedRowCount();
            if (rowIndex > fetchedCnt) {
              while (fetchedCnt < rowIndex && qc.hasMoreRow())
                fetchedCnt++;
              rowIndex = fetchedCnt;
            }
            qc.add(rowIndex, newRow, true, true);
            String newRowState = newRowElement.getAttribute("New");
            if (newRowState != null && newRowState.length() > 0) {
              // for the new row or dynamic attribute entities, we process more node
              NodeList rowContainer = ((XMLElement)newRowElement).getChildrenByTagName("Row");
              EntityImpl[] _entities = newRow.getEntities();

              // Child elements of the Row node are read by position: entity data at the entity's
              // index, and VO-managed attributes at the position equal to the insert-participant
              // count, read only when that node exists.
              NodeList rowChildNodes = rowContainer.item(0).getChildNodes();
              for (int i1 = 0; i1 < insertParticipants.length; i1++) {
                int entityIndex = insertParticipants[i1];
                _entities[entityIndex].readAttrsFromXML((Element)rowChildNodes.item(entityIndex),
                                                        _entities[entityIndex].getAttributeDefImpls(), 1);
              }

              if (managedAttrs.length > 0) {
                // for the attributes that is managed at top level, we process one more node
                // the last one
                if (rowChildNodes.getLength() > insertParticipants.length)
                  newRow.readAttrsFromXML((Element)rowChildNodes.item(insertParticipants.length), managedAttrs, 0);
              }

              for (int index = 0; index < insertParticipants.length; index++) {
                _entities[insertParticipants[index]].adjustContainershipForActivate();
              }
              // These rows get their new-row state later, in initializeActivatedNewRows.
              addActivatedRowToInitialize(newRow);
            }
          }
        }
        // The parameters and collection swapped in for this QC element are put back before the
        // next element.
        if (isDefaultRS) {
          vrs.setParamValues(oldParams);
          vrs.setQueryCollection(oldQC);
        }
      }
    } catch (oracle.jbo.JboException e) {
      throw e;
    } catch (Exception e) {
      throw new oracle.jbo.JboException(e);
    }
  }

  // New rows activated from XML, collected to be initialized later
  // by initializeActivatedNewRows().
  ArrayList mTransActivatedNewRows = null;

  void addActivatedRowToInitialize(Row r) {
    if (mTransActivatedNewRows == null)
      mTransActivatedNewRows = new ArrayList(5);
    mTransActivatedNewRows.add(r);
  }

  // Sets the new row state of every collected activated row and clears the list.
  void initializeActivatedNewRows() {
    if (mTransActivatedNewRows != null) {
      for (int i = 0; i < mTransActivatedNewRows.size(); i++) {
        Row r = (Row)mTransActivatedNewRows.get(i);
        r.setNewRowState((byte) -1);
      }
    }

    mTransActivatedNewRows = null;
  }

  /* Customization hook called when a row named in the activation XML cannot be found.
   * @param key The key of the row that was not found
   * @return row An alternate row, or null to skip the row
   */
  protected ViewRowImpl handleActivatedRowNotFound(Key key) {
    if (Diagnostic.isOn()) {
      Diagnostic.println("Row " + key + " - could not activated");
    }
    return null;
  }

  protected void activateTransientAttribute(ViewRowImpl row, Node trNode, AttributeDefImpl attrDef) {
    row.readAttributeFromXMLElement(trNode, attrDef, true);
  }

  protected void activateTransients(AttributeDefImpl[] attrs, Element trValue) {
    activateTransients(getDefaultRowSet(), attrs, trValue);
  }

  protected void activateTransients(ViewRowSetImpl rs, AttributeDefImpl[] attrs, Element tr) {
    try {
      if (tr != null) {
        Node trNode;
        NodeList tokens = tr.getElementsByTagName("Tr");
        int attrCount = attrs.length;
        int[] attrIndexes = new int[attrCount];
        for (int attrIndex = 0; attrIndex < attrCount; attrIndex++) {
          attrIndexes[attrIndex] = attrs[attrIndex].getIndex();
        }
        AttributeDef[] keys = getKeyAttributeDefs();
        for (int i = 0; i < tokens.getLength(); i++) {
          trNode = tokens.item(i);
          Key key = new Key(trNode.getFirstChild().getFirstChild().getNodeValue(), keys);
          ViewRowImpl row = (ViewRowImpl)rs.getRow(key);
          // A subclass may supply a replacement row; null skips this Tr node.
          if (row == null)
            row = handleActivatedRowNotFound(key);
          if (row == null)
            continue;
          for (int attrIndex = 0; attrIndex < attrCount; attrIndex++) {
            activateTransientAttribute(row, trNode, attrs[attrIndex]);
          }
          // Listeners are notified once per row, after all of its transient attributes are read.
          notifyRowUpdated(row.getQueryCollection(), row, attrIndexes);
        }
      }
    } catch (oracle.jbo.JboException e) {
      throw e;
    } catch (Exception e) {
      throw new oracle.jbo.JboException(e);
    }
  }

  protected void activateState(Element root) {
  }

  protected void activateState(ViewRowImpl row, Element root) {
    activateState(getDefaultRowSet(), row, root);
  }

  protected void activateState(ViewRowSetImpl rs, ViewRowImpl currentRow, Element root) {
    // If the attribute defs are not yet initialized, then initialize them now
    if (mAttrDefs == null) {
      initViewAttributeDefImpls();
    }
    if (root != null) {
      if (getCalculatedAttributeCount() > 0) {
        ViewAttributeDefImpl[] attrs = mAttrDefs;
        int cnt = attrs.length;
        ArrayList transientAttrs = new ArrayList(cnt);
        for (int i = 0; i < cnt; ++i) {
          // Only passivatable attributes of kinds 1, 3 and 4 are restored.
          switch (attrs[i].getAttributeKind()) {
          case 1:
          case 3:
          case 4:
            if (isPassivatableTransientAttribute(attrs[i]))
              transientAttrs.add(attrs[i]);
            break;
          }
        }
        cnt = transientAttrs.size();
        if (cnt > 0) {
          // Only an empty key array stops activation; a null mKeyAttrRefs does not.
          if (mKeyAttrRefs != null && mKeyAttrRefs.length == 0) {
            if (Diagnostic.isOn()) {
              Diagnostic.println("*** ViewObject:" + getName() + " with no Key Attribute found on activation! ***");
            }
            throw new oracle.jbo.JboException(oracle.jbo.CSMessageBundle.class, 
                                              "25052", 
                                              new Object[] { getName()});
          }
          // The default row set goes through the two-argument overload, so overrides of it apply.
          if (rs.isDefaultRS())
            activateTransients((AttributeDefImpl[])transientAttrs.toArray(new ViewAttributeDefImpl[cnt]), root);
          else
            activateTransients(rs, (AttributeDefImpl[])transientAttrs.toArray(new ViewAttributeDefImpl[cnt]), root);
        }
      }
    }
  }

  /** PUBLIC: Read in attributes from an internalized XML element corresponding to the VO row definition.
   */
  public void readRowXML(Element root, int ordinal) {
    boolean hasOldKey = false;
    AttributeDefImpl[] attrDefs = (AttributeDefImpl[])((ViewObjectImpl)getViewObject()).getKeyAttributeDefs();
    Object[] keyVals = new Object[attrDefs.length];
    // get the keys from the XML data
    for (int i = 0; i < attrDefs.length; i++) {
      Object value = null;
      // first try to get the "Old" Key value from 
      // the element
      NodeList key_tokens = ((XMLElement)root).getChildrenByTagName(attrDefs[i].getXMLElementTag() + "-Old");
      // The "-Old" element wins over the current one, and hasOldKey tells updateRowFromXML which
      // was used. A key attribute with neither element stays null in the key.
      if (key_tokens.getLength() > 0) {
        hasOldKey = true;
        value = attrDefs[i].getXMLContentValue((Element)key_tokens.item(0), false);
      } else {
        key_tokens = ((XMLElement)root).getChildrenByTagName(attrDefs[i].getXMLElementTag());
        if (key_tokens.getLength() > 0) {
          value = attrDefs[i].getXMLContentValue((Element)key_tokens.item(0), false);
        }

      }
      keyVals[i] = value;
    }

    // At most one row is looked up; with none, updateRowFromXML receives null.
    Row[] rs = this.findByKey(new Key(keyVals), 1);
    // now call VO's updateRowFromXML, get back the executionException
    // if any
    Object status =
      ViewRowImpl.updateRowFromXML(mViewRowSet, ordinal, root, mAttrDefs, hasOldKey, (rs.length > 0 ? (ViewRowImpl)rs[0] : null), 
                                   false);
    // updateRowFromXML hands back its failure instead of throwing it, so it is rethrown here.
    if (status instanceof JboException) {
      // throw any execution exceptions
      throw (JboException)status;
    }
  }

  /** PUBLIC: Read in attributes from an XML element tree with an XSL transform applied to the XML
   */
  public void readRowXML(Element root, int ordinal, XSLStylesheet xsl) {
    if (xsl != null) {
      XMLDocument doc = new XMLDocument();
      // Detaching removes the element from the caller's document.
      root.getParentNode().removeChild(root); // detach the element from its document
      // If appending the detached node fails, it is adopted into the new document and appended
      // again.
      try {
        doc.appendChild(root);
      } catch (Exception ex) {
        doc.adoptNode(root);
        doc.appendChild(root);
      }

      Document processed = JboXMLUtil.processXSL(doc, xsl);
      // assume that the root node is an element
      Element clonedRoot = processed.getDocumentElement();
      doc = null;
      processed = null;
      // From here on the transformed document's root element is read, not the caller's element.
      root = clonedRoot;
    }
    readRowXML(root, ordinal);
  }


  /**
   * PUBLIC: sets the query optimizer hint
   */
  public void setQueryOptimizerHint(String hint) {
    mOptimizerHint = hint;
  }


  public String getQueryOptimizerHint() {
    return mOptimizerHint;
  }

  /**
   * dump query collections for tuning and debugging
   */
  public void dumpQCs() {
    Enumeration e = mQCs.elements();
    System.out.println("!!! ViewObject " + getName());
    while (e.hasMoreElements()) {
      QueryCollection qc = (QueryCollection)e.nextElement();
      RowFilter rfilter = qc.getRowFilter();
      System.out.println("%%%%%%% qc.rowFilter " + rfilter);
    }
  }

  /**
  * INTENDED FOR INTERNAL USE ONLY. Weak hashtable of rows.
  */
  private WeakHashtable mRowHandleTable = null;

  private WeakHashtable getRowHandleTable() {
    // The table is created only when the static mUsePersColl is false; otherwise this returns
    // null. The flag is shared by every instance.
    if (mRowHandleTable == null && !mUsePersColl)
      mRowHandleTable = new WeakHashtable(10);
    return mRowHandleTable;
  }

  public static boolean mUsePersColl = true;


  /**
   * creates an Array of ViewAttributeDefImpl which reference the attr names
   * given
   */
  ViewAttributeDefImpl[] getViewAttrDefsFromNames(String[] names) {
    ViewAttributeDefImpl vaImpl[] = getViewAttributeDefImpls();

    if (names == null) {
      // use all View Objects attributes
      return vaImpl;
    }
    ArrayList newDefs = new ArrayList(names.length);
    for (int i = 0; i < names.length; i++) {
      // Names with no matching attribute are skipped, so the result can be shorter than names.
      // Repeated names yield repeated entries.
      String tmp = names[i].intern();
      for (int j = 0; j < vaImpl.length; j++) {
        if (vaImpl[j].getName().equals(tmp)) {
          newDefs.add(vaImpl[j]);
          break;
        }
      }
    }
    return (ViewAttributeDefImpl[])newDefs.toArray(new ViewAttributeDefImpl[newDefs.size()]);
  }

  public void activateIteratorState(Element root, boolean isDetail) {
    getDefaultRowSet().activateIteratorState(root, isDetail);
  }

  protected ViewRowImpl activateCurrentRow(ViewRowSetIteratorImpl iter, ViewRowSetImpl vrs, Key key) {
    ViewRowImpl newRow = null;

    // First search through the VO row for a row with the appropriate key.
    newRow = (ViewRowImpl)vrs.getRow(key);

    // If we didn't find the ViewRow, go to the database
    if (newRow == null) {
      // Anything but exactly one row leaves currency unset and returns null.
      Row[] row = vrs.findByKey(key, 1, true, false);
      if (row.length == 1) {
        newRow = (ViewRowImpl)row[0];
      } else {
        if (Diagnostic.isOn()) {
          Diagnostic.println("Activation Warning: Failed to reset currency to row with key:" + key);
        }
      }
    }
    return newRow;
  }

  private IteratorStateHolder getIteratorState(ViewRowSetImpl vrs) {
    IteratorStateHolder ish = null;

    if (vrs != null) {
      ish = vrs.getIteratorState();
    }
    return ish;
  }

  /* 
  * INTENDED FOR INTERNAL USE ONLY. Tracks a new row and its index in a query collection.
  */
  class NewRowTracker {
    int mIndex;
    ViewRowImpl mRow;

    NewRowTracker(int index, ViewRowImpl row) {
      mIndex = index;
      mRow = row;
    }
  }

  /**
   * Removes the tracker of the given row and lowers the indexes of the trackers
   * after the removed index.
   */
  void NewRowTracker_removeAndAdjust(QueryCollection qc, ViewRowImpl row, int index) {
    boolean canTrackRows = true;
    ArrayList trackers = qc.mNewRowTracker;
    NewRowTracker tracker = null;

    // walk backwards; once the passed row is found, earlier trackers are no longer adjusted
    int trackerSize = trackers.size();
    // Walks from the newest tracker back. Trackers after the removed row are shifted down when
    // their index is at or past the removed index and not negative; once the row is found, earlier
    // trackers keep their index. Expects qc.mNewRowTracker to be non-null.
    for (int i = trackerSize - 1; i >= 0; i--) {
      tracker = (NewRowTracker)trackers.get(i);
      if (tracker.mRow == row) {
        canTrackRows = false;
        trackers.remove(i);
        // we've found the matching tracked row to pass in, remove from list
        if (trackers.size() == 0)
          qc.mNewRowTracker = null;
      } else if ((index <= tracker.mIndex) && canTrackRows && tracker.mIndex > -1) {
        // adjust the tracker's index due to a remove operation
        tracker.mIndex--;
      }
    }
  }

  /**
   * Looks for a new row in the collection which matches a Key spec using its mNewRowTracker ArrayList
   */
  ViewRowImpl NewRowTracker_findRow(QueryCollection qc, Key key) {
    ArrayList trackers = qc.mNewRowTracker;
    if (trackers == null || trackers.size() == 0)
      return null;
    NewRowTracker tracker = null;

    int trackerSize = trackers.size();
    boolean foundIt;

    // Newest trackers are checked first; the first row whose key equals the given key is returned.
    for (int i = trackerSize - 1; i >= 0; i--) {
      tracker = (NewRowTracker)trackers.get(i);
      if (tracker.mRow.getKey().equals(key))
        return tracker.mRow;
    }
    return null;
  }
}
