/*
 * Turns server-side business components (application modules, view links, view objects, row sets,
 * iterators, rows and other component objects) into SvcMsgResponseValues entries, and turns
 * SvcMsgRequestParams references back into those objects. marshal picks the type-specific method,
 * and each method registers its object through addObject to get an integer id. Each response is
 * stamped with the request name from the PiggybackManager, so that manager must be set before
 * anything is marshalled. Two maps hold the pairing between ids and objects in both directions,
 * and getObject and unMarshal read them to resolve incoming ids. Ids queued for removal are
 * dropped only in finishedPiggybacking, unless objectId sees the object again first.
 */
package oracle.jbo.server.remote;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewLink;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.Marshallable;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ComponentObjectImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.jbo.server.ViewRowSetIteratorImpl;
import oracle.svcmsg.ResponseValues;

public class ObjectMarshallerImpl implements ObjectMarshaller
{
  /**
   * Supplies the request name for every response and tracks iterator and component-object infos;
   * the constructor leaves it null until setSvcMsgManager is called.
   */
  private PiggybackManager mPiggybackManager;
  /**
   * Maps each Integer id to its object and mirrors mObjectToId; addObject, removeObject and
   * removeId always update both maps together.
   */
  private HashMap mIdToObject; // not weak, until objects are cleaned up
  private HashMap mObjectToId; // not weak, until objects are cleaned up
  /**
   * Integer ids waiting for deferred removal; they are filled by addObjectToRemove, drained by
   * finishedPiggybacking and pruned by objectId when an object is reused.
   */
  private ArrayList mObjsToRemove;

  public ObjectMarshallerImpl()
  {
    mIdToObject = new HashMap(10);
    mObjectToId = new HashMap(10);
    mObjsToRemove = new ArrayList();
  }

  /**
   * Builds a manager bound to this marshaller, so the manager's addRowSetIterator creates its
   * infos through this marshaller's createRowSetListener.
   */
  protected PiggybackManager createPiggybackManager()
  {
    return new PiggybackManager(this);
  }

  /**
   * Used only by getObject to resolve String ids by name, and null until setAMWrapper runs.
   */
  private AbstractRemoteApplicationModuleImpl mAMWrapper = null;
  void setAMWrapper(AbstractRemoteApplicationModuleImpl amWrapper)
  {
    mAMWrapper = amWrapper;
  }
    
  /**
   * Sets the default service message manager for this ObjectMarshaller.
   */
  public void setSvcMsgManager(PiggybackManager piggybackMan)
  {
    mPiggybackManager = piggybackMan;
  }

  public PiggybackManager getSvcMsgManager()
  {
    return mPiggybackManager;
  }

  //---------------------------------------------------------------------------
  // marshalString
  //---------------------------------------------------------------------------
  // Convert null strings into empty strings.
  String marshalString(String str)
  {
    // This keeps the name slots of every response array non-null, so a missing name arrives as an
    // empty string.
    return (str == null) ? new String("") : str;
  }

  //---------------------------------------------------------------------------
  // marshalViewLink
  //---------------------------------------------------------------------------
  protected ResponseValues marshalViewLink(final ViewLink obj)
  {
    // A null link yields a 4322 response that carries no values, which is the same shape every
    // marshal method here returns for a missing object.
    if (obj == null) return new SvcMsgResponseValues(4322,
                                                     getSvcMsgManager().getRequestName());
    
    // The link takes its id before its two view objects, which then get their own ids, and so do
    // their default row sets and iterators if they have them.
    int id = addObject(obj);
    
    // Both ends are cast to ViewObjectImpl; a null end turns into a nested 4322 response rather
    // than an error.
    ResponseValues srcVoParams = marshalViewObject((ViewObjectImpl)obj.getSource());
    ResponseValues dstVoParams = marshalViewObject((ViewObjectImpl)obj.getDestination());
    ResponseValues returnObj = new SvcMsgResponseValues(4326,
                                                      getSvcMsgManager().getRequestName());

    returnObj.setIntValues(new int[]{id});
    // The slot order is fixed: source view object, destination view object, name, full name,
    // definition name, definition full name.
    returnObj.setObjectValues(new Object[] {srcVoParams,
                                            dstVoParams,
                                            marshalString(obj.getName()),
                                            marshalString(obj.getFullName()),
                                            marshalString(obj.getDefName()),
                                            marshalString(obj.getDefFullName())});
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // marshalViewObject
  //---------------------------------------------------------------------------
  protected ResponseValues marshalViewObject(final ViewObjectImpl obj)
  {
    return marshalViewObjectInternal(obj, true);
  }
  
  /**
   * The flag breaks a cycle: marshalling a row set calls this with false, so the view object does
   * not marshal its default row set again.
   */
  private ResponseValues marshalViewObjectInternal(final ViewObjectImpl obj, boolean marshalDefaultRS)
  {
    if (obj == null) return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());
    int id = addObject(obj);
    ResponseValues defaultRowSet = null;
    if (marshalDefaultRS && obj.hasDefaultRowSet())
    {
      ViewRowSetImpl rs = obj.getDefaultRowSet();
      // The row set is marshalled without its view object, because that view object is the one
      // being built here, but it keeps its default iterator, so the range rows are nested as well.
      defaultRowSet = marshalRowSetInternal(rs, false, true);
    }
    ResponseValues returnObj = new SvcMsgResponseValues(4325,
                                                    getSvcMsgManager().getRequestName());
    returnObj.setIntValues(new int[]{id});
    // One long slot holds the signature, and the three booleans follow in the order read-only,
    // internal, name-generated.
    returnObj.setLongValues(new long[]{obj.getSignature()});
    returnObj.setBooleanValues(new boolean[]{obj.isReadOnly(), obj.isInternal(), obj.isNameGenerated()});
    // The seventh slot is null when the view object has no default row set or the caller
    // suppressed it.
    returnObj.setObjectValues(new Object[] {marshalString(obj.getName()),
                                            marshalString(obj.getFullName()),
                                            marshalString(obj.getDefName()),
                                            marshalString(obj.getDefFullName()),
                                            marshalString(obj.getProxyClassName()),
                                            marshalString(obj.getRowProxyClassName()),
                                            defaultRowSet });
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // marshalComponentObject
  //---------------------------------------------------------------------------
  protected ResponseValues marshalComponentObject(final ComponentObjectImpl obj)
  {
    // don't create an entry in the runtime components
    // for a 'safe' to pass component object ...
    RuntimeComponentObjectInfo rinfo = null;
    // The info record is created before the id exists and receives the id through setCompId once
    // addObject assigns it; calling again for the same object returns the same record and the same
    // id.
    if(obj != null && obj.isRegWithPiggyMan())
      rinfo = getSvcMsgManager().addComponentObject(obj); 
    if (obj == null) return new SvcMsgResponseValues(4322,
                                                      getSvcMsgManager().getRequestName());
    int id = addObject(obj);
    if (rinfo != null) rinfo.setCompId(id);
    String vname = marshalString(obj.getName());
    String vfullname = marshalString(obj.getFullName());
    String proxyClassName = obj.getProxyClassName();


    ResponseValues returnObj = new SvcMsgResponseValues(4327,
                                                    getSvcMsgManager().getRequestName());
    returnObj.setIntValues(new int[]{id});
    // The slots are name, full name, definition name, definition full name and proxy class name,
    // with the id in the only int slot.
    returnObj.setObjectValues(new Object[] {marshalString(obj.getName()),
                                            marshalString(obj.getFullName()),
                                            marshalString(obj.getDefName()),
                                            marshalString(obj.getDefFullName()),
                                            marshalString(obj.getProxyClassName()) });
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // marshalRowSet
  //---------------------------------------------------------------------------
  protected ResponseValues marshalRowSet(final RowSet obj)
  {
    return marshalRowSetInternal(obj, true, true);
  }
  
  /**
   * Any ViewObjectImpl passed as a RowSet is replaced by its default row set, and any other RowSet
   * is cast straight to ViewRowSetImpl.
   */
  private ResponseValues marshalRowSetInternal(final RowSet obj, boolean marshalViewObject, boolean marshalDefaultIter)
  {
    ViewRowSetImpl impl = null;
    if (obj instanceof ViewObjectImpl)
      impl = ((ViewObjectImpl)obj).getDefaultRowSet();
    else
      impl = (ViewRowSetImpl)obj;
    // A view object with no default row set also ends here, as a 4322 response.
    if (impl == null) return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());
    int id = addObject(impl);

    ResponseValues viewObject = null;
    if (marshalViewObject)
    {
      ViewObjectImpl vo = (ViewObjectImpl)(impl.getViewObject());
      // Passing false here stops the view object from marshalling this row set again as its
      // default row set.
      viewObject = marshalViewObjectInternal(vo, false);
    }

    ResponseValues defaultIter = null;
    if (marshalDefaultIter && impl.hasDefaultRowSetIterator())
    {
      RowSetIterator iter = impl.getDefaultRowSetIterator();
      // Passing false here stops the iterator from marshalling this row set again.
      defaultIter = marshalRowSetIteratorInternal(iter, false);
    }
    
    ResponseValues returnObj = new SvcMsgResponseValues(4324,
                                                    getSvcMsgManager().getRequestName());
    returnObj.setIntValues(new int[]{id});
    // The boolean order is default row set, executed, name-generated, forward-only,
    // association-consistent.
    returnObj.setBooleanValues(new boolean[]{impl.isDefaultRS(), impl.isExecuted(), 
                                             impl.isNameGenerated(), impl.isForwardOnly(),
                                             impl.isAssociationConsistent()});
    returnObj.setObjectValues(new Object[] {viewObject, marshalString(impl.getName()), defaultIter });
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // createIteratorListener
  //---------------------------------------------------------------------------
  // Factory method for creating iterator listeners.
  //
  public RuntimeViewRowSetIteratorInfo createRowSetListener(final PiggybackManager piggyback,
                                              final RowSetIterator iter)
  {
    // PiggybackManager.addRowSetIterator calls this only when the iterator is not yet tracked, so
    // subclasses can override it to supply their own info type.
    return new RuntimeViewRowSetIteratorInfo(piggyback, iter);
  }
  
  //---------------------------------------------------------------------------
  // marshalRowSetIterator
  //---------------------------------------------------------------------------
  // Create an iterator listener and add to the list of existing listeners,
  // if applicable.
  //
  protected ResponseValues marshalRowSetIterator(final RowSetIterator obj)
  {
    return marshalRowSetIteratorInternal(obj, true);
  }
  
  /**
   * The id issued here belongs to the tracking info, not the iterator itself, which is why
   * unMarshal's case 227 looks up the info and then returns its iterator.
   */
  private ResponseValues marshalRowSetIteratorInternal(final RowSetIterator obj, 
                                                       boolean marshalRowSet)
  {
    if (obj == null)return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());
    RuntimeViewRowSetIteratorInfo tt = getSvcMsgManager().addRowSetIterator(obj);
    // A null info from the manager is reported the same way as a null iterator.
    if (tt == null) return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());

    int ttId = addObject(tt);
    // The info learns its own id so that rows it later resolves can be tied back to it.
    tt.setIteratorId(ttId);
    // This assumes the tracked iterator is a ViewRowSetIteratorImpl, since range and slot data are
    // read from that class.
    ViewRowSetIteratorImpl iter = (ViewRowSetIteratorImpl)tt.getRowSetIterator();

    ResponseValues rowSet = null;
    if (marshalRowSet)
    {
      // The row set is sent with its view object but without its default iterator, because that
      // iterator may be this very object.
      rowSet = marshalRowSetInternal(iter.getRowSetImpl(), true, false);
    }
    
    // The four range values are read before the rows and fill the int slots after the id.
    final int rangeStart = iter.getRangeStart();
    final int rangeSize = iter.getRangeSize();
    final int currentRowIndex = iter.getCurrentRowIndex();
    final int currentRowSlot = iter.getCurrentRowSlot();

    // initialize the raw row transfarance .. 
    final Row[] rows = iter.getAllRowsInRangeInternal(false);
    // Null range entries stay null, so raw keeps the same length and indexes as the range: a range
    // of 3 whose last slot is empty gives {row0, row1, null}.
    Object[] raw = new Object[rows.length];
    for(int i=0; i<rows.length; i++)
    {
      // preserve the marshalling stream by putting an actual request/entry ...
      Row currentRow = rows[i];
      if(currentRow != null)
      {
        // Each row is wrapped with the iterator's id, its index in the range and its handle, which
        // is the pairing that getRowFromHandle later resolves.
        SvcMsgDataRow rowKey = 
          new SvcMsgDataRow(this, 5, ttId, i, 
                            currentRow, ((ViewRowImpl)currentRow).getHandle(), null);
        raw[i] = rowKey;
      }
    }
    ResponseValues returnObj = new SvcMsgResponseValues(4323, getSvcMsgManager().getRequestName());
    // five int values, then the booleans
    returnObj.setIntValues(new int[]{ttId, rangeStart, rangeSize, currentRowIndex, currentRowSlot});
    returnObj.setBooleanValues(new boolean[]{iter.isDefaultRSI(), iter.isNameGenerated() });
    // The slots are the nested row set (null when suppressed), the iterator name and the row
    // array.
    returnObj.setObjectValues(new Object[] {rowSet, marshalString(obj.getName()), raw });
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // marshalRow
  //---------------------------------------------------------------------------
  ResponseValues marshalRow(final ViewRowImpl obj)
  {
    if(obj == null) return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());

    // When no row set can be found for the row, the row cannot be placed in an iterator and the
    // else branch returns 4322.
    ViewRowSetImpl owner = obj.findRowSetForRow(new AccessKey());
    ResponseValues marshalledRow = null;

    if(owner != null)
    {
      marshalledRow = new SvcMsgResponseValues(4329, getSvcMsgManager().getRequestName());
      
      // A row is sent as its owner's default iterator plus its own handle, and the handle is cast
      // to Integer, so it must be an Integer.
      ResponseValues q = marshalRowSetIterator(owner.getDefaultRowSetIterator());
      marshalledRow.setIntValues(new int[]{((Integer)obj.getHandle()).intValue()});
      marshalledRow.setObjectValues(new Object[] {q});
    }
    
    else
      marshalledRow = new SvcMsgResponseValues(4322,
                                               getSvcMsgManager().getRequestName());
    
    return marshalledRow;
  }
  
  /**
   * An empty private class whose only use here is as the argument to findRowSetForRow.
   */
  private class AccessKey
  {
    AccessKey()
    {
    }
  }

  //---------------------------------------------------------------------------
  // marshalApplicationModule
  //---------------------------------------------------------------------------
  protected ResponseValues marshalApplicationModule(final ApplicationModuleImpl obj)
  {
    // An application module gets the 4328 code and sends its client proxy class name, not the
    // proxy class name that component objects send.
    if (obj == null)return new SvcMsgResponseValues(4322,
                                                    getSvcMsgManager().getRequestName());
    int id = addObject(obj);

    ResponseValues returnObj = new SvcMsgResponseValues(4328,
                                                    getSvcMsgManager().getRequestName());
    returnObj.setIntValues(new int[]{id});

    returnObj.setObjectValues( new Object[] {
    marshalString(obj.getName()),
    marshalString(obj.getFullName()),
    marshalString(obj.getDefName()),
    marshalString(obj.getDefFullName()),
    marshalString(obj.getClientProxyClassName()) });
    return returnObj;
  }

  //---------------------------------------------------------------------------
  // marshal
  //---------------------------------------------------------------------------
  // Convert an object into its type-specific marshalled form.
  public Object marshal(final Object obj)
  {
    // The first matching test wins, so ComponentObjectImpl, checked last, catches only objects
    // that none of the earlier tests matched.
    if (obj == null)                         return null;
    if (obj instanceof ApplicationModuleImpl) return marshalApplicationModule((ApplicationModuleImpl) obj);
    if (obj instanceof ViewLink)              return marshalViewLink((ViewLink)obj);
    if (obj instanceof ViewObjectImpl)        return marshalViewObject((ViewObjectImpl)obj);
    if (obj instanceof ViewRowSetImpl)        return marshalRowSet((ViewRowSetImpl)obj);
    if (obj instanceof ViewRowSetIteratorImpl)return marshalRowSetIterator((ViewRowSetIteratorImpl)obj);
    if (obj instanceof ViewRowImpl)           return marshalRow((ViewRowImpl) obj);
    if (obj instanceof ComponentObjectImpl)   return marshalComponentObject((ComponentObjectImpl)obj);

    // Objects of any other type are returned unchanged.
    return obj;
  }


  //---------------------------------------------------------------------------
  // unMarshal
  //---------------------------------------------------------------------------
  // Resolve a marshalled reference back to the object it identifies.
  public Object unMarshal(final Object obj)
  {
    // objects other than request params are returned unchanged
    if (!(obj instanceof SvcMsgRequestParams))  return obj;     

    SvcMsgRequestParams marshalledObj = (SvcMsgRequestParams) obj;
    // Each operation code selects the expected type; for 233 the source id names the iterator and
    // the first int parameter is the row handle.
    switch (marshalledObj.getOperation())
    {
      case 233:
        return getRowFromHandle(marshalledObj.getSourceId(), marshalledObj.getIntParams()[0]);
      case 227:
        // Iterator ids resolve to the tracking info, so the iterator must be unwrapped from it.
        return ((RuntimeViewRowSetIteratorInfo)getObject(marshalledObj.getSourceId(),
                                                         RuntimeViewRowSetIteratorInfo.class)).getRowSetIterator();
      case 228:
        return getObject(marshalledObj.getSourceId(), ViewRowSetImpl.class);
      case 229:
        return getObject(marshalledObj.getSourceId(), ViewObjectImpl.class);
      case 231:
        return getObject(marshalledObj.getSourceId(), ComponentObjectImpl.class);
      case 232:
        return getObject(marshalledObj.getSourceId(), ApplicationModuleImpl.class);
      default:
        // If the assertion does not throw, control falls out of the switch and null is returned.
        Diagnostic.ASSERT(false, "Unrecognized marshallable object of type: " +
                                 marshalledObj.getOperation());
    }
    return null; // Unknown EMD object type found, return null
  }

  /**
   * Both getters return the live maps themselves, so callers share the state used by addObject and
   * the removal methods.
   */
  protected HashMap getIdToObjectMap()
  {
    return mIdToObject;
  }
  
  protected HashMap getObjectToIdMap()
  {
    return mObjectToId;
  }

  /**
   * Integer ids are looked up directly, while String ids are found by name through mAMWrapper and
   * then registered, so later calls can use an integer id; any other id type gives null. When the
   * type does not match, a view object is promoted: if a row set or an iterator info is expected,
   * its default row set is marshalled and queued as an entry. If an iterator info is expected, the
   * default iterator is also queued and its info is returned, so one call can add two responses
   * (4324 and 4323). Any other mismatch gives null.
   */
  public Object getObject(Object id, Class expectedClass)
  {
    Object obj = null;
    if(id instanceof Integer)
    {
      obj = mIdToObject.get(id);
    }
    else if(id instanceof String)
    {
      obj = mAMWrapper.findObject((String)id);
      if(obj != null)
        addObject(obj);
    }
      
    if ((obj != null) && (expectedClass != null) && !expectedClass.isInstance(obj))
    {
      // handle the autogeneration bit ...
      if(obj instanceof ViewObjectImpl)
      {
        // generate the 'default rowset' automagically ..
        if(ViewRowSetImpl.class.isAssignableFrom(expectedClass) ||
           RuntimeViewRowSetIteratorInfo.class.isAssignableFrom(expectedClass))
        {
          ViewObjectImpl obj1 = (ViewObjectImpl)obj;
          ViewRowSetImpl defaultRS = obj1.getDefaultRowSet();
          ResponseValues rval = marshalRowSet(defaultRS);
          getSvcMsgManager().addEntry(rval);
          obj = defaultRS;
        }
        else
          obj = null;
      }
      // This branch also sees a default row set that was just produced from a view object above.
      if(obj instanceof ViewRowSetImpl)
      {
        if(RuntimeViewRowSetIteratorInfo.class.isAssignableFrom(expectedClass))
        {
          // push all the rowstuff ...
          ViewRowSetImpl impl = (ViewRowSetImpl)obj;
          ResponseValues rl = marshalRowSetIterator(impl.getDefaultRowSetIterator());
          getSvcMsgManager().addEntry(rl);
          // The info is found again through the id stored in the first int slot of the iterator
          // response.
          obj = mIdToObject.get(new Integer(rl.getIntValues()[0]));
        }
        else if(!ViewRowSetImpl.class.isAssignableFrom(expectedClass))
          obj = null;
      }
      else
        obj = null;
    }
    // unMarshalled runs on every successful resolve, including repeated ones, while marshalled in
    // addObject runs only once per object.
    if (obj instanceof Marshallable)
      ((Marshallable)obj).unMarshalled();
    return obj;
  }

  /**
   * rowGroup may be any id that getObject can promote to an iterator info, such as an iterator,
   * row set or view object id, or a name.
   */
  public Row getRowFromHandle(Object rowGroup, int handle)
  {
    RuntimeViewRowSetIteratorInfo rl = 
      (RuntimeViewRowSetIteratorInfo)getObject(rowGroup, RuntimeViewRowSetIteratorInfo.class);
    return rl.getRowFromHandle(new Integer(handle));
  }

  public int objectId(Object obj)
  {
    Integer id;
    
    // note, when this returns a positive-valued id, it indicates that the
    // object has been previously marshalled, and it is assumed that the
    // object's identity will be known to the receiving side through it's
    // prior unmarshallability..
    
    // also, this object reference has been removed from the entities
    // to remove, if we had previously determined that it was no
    // longer needed..
    if ((id = (Integer)mObjectToId.get(obj)) != null)
    {
      // Passing the Integer selects the remove-by-value overload, so the queued id itself is
      // dropped rather than the element at that index.
      if(mObjsToRemove.remove(id))
        Diagnostic.println("--## finlMT obj reclaimed from to-remove list: id=" + id);
      return id.intValue();
    }
    // -1 means the object is not registered; ids start at 0, so addObject treats any result of 0
    // or more as already known.
    return -1;
  }

  public int addObject(Object obj)
  {
    int id = objectId(obj);
    
    if (id >= 0)
    return id;
    
    // The counter is static, so ids are unique across all instances in the class loader: the first
    // object registered anywhere gets 0 and the next gets 1.
    id = mObjIdCtr++;
    mObjectToId.put(obj, new Integer(id));
    mIdToObject.put(new Integer(id), obj);
    // The marshalled callback fires only on first registration, because an object already known
    // returned earlier.
    if (obj instanceof Marshallable)  ((Marshallable)obj).marshalled();
    return id;
  }

  /**
   * Useful when the other side decides that they've lost the object.
   */
  public void removeObject(Object obj)
  {
    // An unknown object is a no-op, and a pending entry for its id in mObjsToRemove is left in
    // place.
    Object key = mObjectToId.get(obj);
    if (key != null)
    {
      mObjectToId.remove(obj);
      mIdToObject.remove(key);
    }
  }
  
  /**
  * Used if the the 'other side' decides to remove the object and a notification
  * of that fact is getting to the EMD side .. at which point the Marshaller 
  * will remove the objects (if they are then inaccessable via the marshalling
  * stream.
  */
  public void removeId(Object id)
  {
    // The id must equal the stored key, which means an Integer, because any other type finds
    // nothing and does nothing.
    Object obj = mIdToObject.get(id);
    if (obj != null)
    {
      mObjectToId.remove(obj);
      mIdToObject.remove(id);
    }
  }
  
  
  void addObjectToRemove(Object id)
  {
    // add this object to those to remove --- this will be done 
    // after the successful infection of the piggyback
    Diagnostic.println("--## finlMT added to to-remove list: id=" + id);
    // Duplicates are not checked, and removing the same id twice later is harmless because the
    // second removeId finds nothing.
    mObjsToRemove.add(id);
  }
  
  public void finishedPiggybacking()
  {
    // Each queued id is removed from both maps and the list is then emptied; ids reclaimed through
    // objectId before this point are no longer in the list, so they survive.
    for(int i=0;i<mObjsToRemove.size();i++)
    {
      Diagnostic.println("--## finlMT removed: id=" + mObjsToRemove.get(i));
      removeId(mObjsToRemove.get(i));
    }
    mObjsToRemove.clear();
  }
  
  /**
   * The id counter is shared by every instance.
   */
  static private int mObjIdCtr = 0;
  /**
   * Types that isCustomMarshalled reports as custom-marshalled, set once when the class loads.
   */
  static private Class[] sCustomMarshalledTypes;

  static
  {
    try
    {
        sCustomMarshalledTypes = new Class[] {RowSetIterator.class, Row.class};
    }
    catch (Throwable t) 
    {
      // A failure here makes loading the class fail.
      throw new ExceptionInInitializerError(t);
    }
  }

  //---- EMD MarshallerCustoms Interface ---------------------------------------
  public boolean isCustomMarshalled(Object matchVal)
  {
    // Null gives false; otherwise the value's class is tested against RowSetIterator and then Row,
    // and the loop stops at the first match.
    boolean matchFound = false;
    if (matchVal != null)
    {
      Class cls = matchVal.getClass();
      for (int i=0; i < sCustomMarshalledTypes.length; i++)
      {
        if (sCustomMarshalledTypes[i].isAssignableFrom(cls))
        {
          matchFound = true;
          break;
        }
      }
    }
    return matchFound;
  }

  public String getMarshalledTypeName(Object marshallItem)
  {
    // Shortcut -- right now, both types marshall as ResponseValues
    // so just return that custom class name.
    try
    {
        // The argument is ignored and the ResponseValues class name is always returned; if that
        // class cannot be loaded, the call throws ExceptionInInitializerError.
        return Class.forName("oracle.svcmsg.ResponseValues").getName();
    }
    catch (Throwable t)
    {
      throw new ExceptionInInitializerError(t);
    }
  }
}
