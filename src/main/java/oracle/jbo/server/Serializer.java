package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.ByteArrayOutputStream;

import oracle.jbo.ApplicationModule;
import oracle.jbo.DefinitionChangedException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.RepConversion;
import oracle.xml.parser.v2.XMLDOMException;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for passivating and activating the state of a root
 * ApplicationModuleImpl and its transaction into an XMLDocument.
 */
abstract class Serializer
{
  ApplicationModuleImpl rootAM;
  DBTransactionImpl txn;

  //-----------------------
  //constants for XML nodes
  //-----------------------
  static final String MOM_TS = "MomVer";
  static final String APPMOD = "AM";
  static final String TXN = "TXN";
  static final String VIEWLINK = "VL";
  static final String VO_STATIC = "VO";
  static final String DB_CONN = "CONN";

  static final String DYNAMIC = "Dyn";
  static final String DEF = "Def";
  static final String ENTITY = "EO";
  static final String CONTAINEE = "CEO";
  static final String NAME = "Name";
  static final String KEY = "Key";
  static final String ROWSET = "RS";
  static final String IS_EXECUTED = "Ex";
  static final String KEY_ATTRS = "Attrs";
  static final String HAS_ITERATOR = "It";
  static final String RANGE_START = "St";
  static final String RANGE_SIZE = "Sz";
  static final String DIFF_PARAMS = "da";
  static final String FK_PARAMS = "fk";
  static final String PARAMS = "args";
  static final String EX_FK_PARAMS = "exFK";
  static final String EX_PARAMS = "exArgs";
  static final String PARAMCOUNT = "ct";
  static final String PARAM = "arg";
  static final String NULL_VALUE = "%null%";

  static final String CUSTOMDATA = "cud";
  static final String CLIENTDATA = "cd";

  static final String VIEW_CRITERIA = "VC";
  static final String VC_ROW = "Row";
  static final String VC_IDX = "i";
  static final String VC_VAL = "v";
  static final String VC_ATTR = "a";

  static final String USER_QUERY = "uq";
  static final String QUERY_SELECT = "Se";
  static final String QUERY_FROM = "Fr";
  static final String QUERY_WHERE = "Wh";
  static final String QUERY_ORDER = "Or";
  
  static final String TXN_VAL_MODE = "Def";
  static final String TXN_NEW_MODE = "New";
  static final String TXN_LOCKING_MODE = "Lok";
  static final String ST_FALSE = "0";
  static final String ST_TRUE = "1";

  static final String VO_MAXFETCHSIZE = "ms";
  static final String VO_FWDMODE = "fo";
  static final String VO_FETCHSIZE = "fs";
  static final String VO_FETCHMODE = "fm";
  static final String VO_ITERMODE = "im";
  static final String VO_ASSOC_CONS = "ac";

  static final String SNAPSHOT_STACK = "sns";
  static final String SNAPSHOT = "sn";
  static final String SNAPSHOT_ID = "snid";
  static final String SNAPSHOT_NAME = "snna";
  static final String SNAPSHOT_TYPE = "snty";

  static final String VO_PARAM_TYPE = "t";

  //----------------------------
  //various modes of passivation
  //----------------------------
  /**
   * Passivate AppliationModule state in the default (same) state.
   */
  public static final int PASSIVATE_STACK_FLAG = 1;

  /**
   * Passivate Txn state in the default (same) state.
   */
  public static final int PASSIVATE_TXN_FLAG = 2;
  
  /**
   * Passivate Connection details
   */
  public static final int PASSIVATE_CONN_FLAG = 4;
  
  public static final int DEFAULT_PASSIVATE_FLAGS = PASSIVATE_STACK_FLAG;
  
  //---------------------------
  //various modes of activation
  //---------------------------
  /**
   * Rollsback the active Txn of the Application Module Instance into which
   * the document is being activated.
   */
  public static final int ACTIVATE_ROLLBACK_FLAG = 1;

  /**
   * Activate the passivated transaction state into the appliation module instance.
   */
  public static final int ACTIVATE_TXN_FLAG = 2;
  
  /**
   * Activate the passivated connection details into the appliation module instance.
   */
  public static final int ACTIVATE_CONN_FLAG = 4;
  
  public static final int DEFAULT_ACTIVATE_FLAGS = ACTIVATE_ROLLBACK_FLAG;

  Serializer(ApplicationModuleImpl am)
  {
    rootAM = am;
    txn = am.getDBTransactionImpl();
  }

  abstract int snapCommittedEOs();
  abstract void replayCommittedEOs(int commitListId);
  abstract void removeCommittedEOs(int commitListId);
  /**
   * Passivates the rootAM and all references
   */
  abstract int passivateRootAM(byte[] customData);
  abstract int passivateRootAM(byte[] customData, int mode);
  abstract int passivateRootAM(int stateId, byte[] customData);
  abstract int passivateRootAM(int stateId, byte[] customData, int mode);
  /**
   * Activates the rootAM from the given passivated state and returns its client data.
   */
  abstract byte[] activateRootAM(int stateNumber, boolean doRemove);
  abstract byte[] activateRootAM(int stateNumber, boolean doRemove, int mode);
  /**
   * Removes the passivated state for the given stateNumber
   */
  abstract void removeRootAM(int stateNumber);
  /**
   * Reserves a passivationId for this and the sub component passivated states.
   */
  abstract int reservePassivationId();

  void passivate(XMLDocument xd, byte[] clientData)
  {
    passivate(xd, clientData, PASSIVATE_STACK_FLAG);
  }
  /**
   * Passivate the ApplicationModuleImpl serializing the AppModule
   * into the given XMLDocument.
   * @param xd is the XMLDocument to passivate the object into.
   */
  void passivate(XMLDocument xd, byte[] clientData, int flags)
  {
    try
    {
      // CLIENTDATA must stay the first child of the AM node, because activate reads the client
      // data from the root's first child without looking up its name.
      XMLElement e = (XMLElement)xd.createElement(APPMOD);
      Element b = xd.createElement(CLIENTDATA);
      // With no client data the element is left empty, and activate then returns an empty array
      // rather than null.
      if (clientData != null) 
        b.appendChild(xd.createTextNode(RepConversion.bArray2String(clientData)));
      e.appendChild(b);  
      //--Meta object Mgr timestamp--
      e.setAttribute(MOM_TS, MetaObjectManager.getSingleton().getVersionTimestamp().toString());
      // Activate tests the same bit values (4 and 2) to decide whether to read the TXN node and
      // the AM state, so both sides must keep these checks in step.
      if ((flags & PASSIVATE_CONN_FLAG) == 0)
      {
        passivateTxn(xd,e);
      }      
      //rootAM-specific properties
      if ((flags & PASSIVATE_TXN_FLAG) == 0)
      {
        rootAM.doPassivateAMState(xd, e, flags);
      } 
     
      // The AM node becomes the document element, so xd must not already have one.
      xd.appendChild(e);
      if (Diagnostic.isOn())
      {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        xd.print(os);
        Diagnostic.println(os.toString());
      }
    }
    catch(JboException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new JboException(ex);
    }
  }

  byte[] activate(XMLDocument xd) 
  {
    return activate(xd, ACTIVATE_ROLLBACK_FLAG);
  }
  /**
   * Activate the state in passivated XMLDocument into the ApplicationModuleImpl
   * rootAM and return the passivated client data.
   */
  byte[] activate(XMLDocument xd, int flags)
  {
    boolean isDefChange = false;
    try
    {
      XMLElement e = (XMLElement)xd.getDocumentElement();
      // Root's first child is the CLIENTDATA element and its first child is the hex text; an empty
      // element yields a zero-length array.
      Node firstNode = e.getFirstChild().getFirstChild();
      byte[] clientData;
       if (firstNode != null)
       {
         clientData = RepConversion.convertHexStringToByte(firstNode.getNodeValue());
       }
       else clientData = new byte[0];
       //----------------- Check the definition time stamp to see if any classes have changed
      Long  passTS = new Long(e.getAttribute(MOM_TS));
      // Only a newer current timestamp counts as a change; for example, passivated 100 and current
      // 120 is a change, while 120 and 120 is not.
      isDefChange = (MetaObjectManager.getSingleton().getVersionTimestamp().compareTo(passTS) > 0);
      if (isDefChange)
      {
        // Runs before any transaction or AM state is read, so the root AM can react to the changed
        // definitions first.
        rootAM.handleDefinitionChangedOnActivate(passTS);
      }
      
       if ((flags & PASSIVATE_CONN_FLAG) == 0)
       {
         //--------------- Do the txn rollback
         if ((flags & ACTIVATE_ROLLBACK_FLAG) > 0)
         {
           //do rollback of the transaction on destination applicationModule
           txn.rollback();
        }
        //------------- Reset the transaction data
        NodeList l = e.getChildrenByTagName(TXN);
        //note that there should be only one TXN node for the entire tree.
        if (l.getLength() > 0)
           activateTxn((XMLElement)l.item(0));
      }
      // Once a definition change was seen, any later failure surfaces as
      // DefinitionChangedException.
      if ((flags & PASSIVATE_TXN_FLAG) == 0)
      {
        rootAM.doActivateAMState(e, flags);
      }  
      return clientData;
    }
    catch(JboException ex)
    {
      throw isDefChange ? new DefinitionChangedException(ex) : ex;
    }
    catch(Exception ex)
    {
      throw isDefChange ? new DefinitionChangedException(ex) : new JboException(ex);
    }
  }

  /**
   * returns a new ViewObjectImpl instance if vo is null, else
   * returns the same instance again
   * @param appmod is the ApplicationModule to create the viewObject in.
   * @param vo as passed and is ensured until this method is exited
   * @param voName name to create the VO, which is a qualified name of AppModule.VOName
   */
  static ViewObjectImpl activateDynamicVO(ApplicationModule appmod,
                                          ViewObjectImpl vo,
                                          String voName, NodeList l, int[] viewKind)
  {
    // A first node named other than EO marks a VO built from a full query statement; an EO first
    // node means entity-based query clauses.
    final boolean isQuery = (l.item(0).getNodeName() != ENTITY);
    if (vo == null)
    {
      //-------------------voname should now have a qualified name --------------------
      final int index = voName.lastIndexOf('.');
      // A dot after the first character splits off the owning AM's path; for example,
      // "sub.am.EmpVO" gives AM "sub.am" and VO "EmpVO". No dot, or a leading one, keeps appmod
      // and the name.
      if (index > 0)
      {
        final String parts[] = {voName.substring(0,index), voName.substring(index+1)};
        appmod = appmod.findApplicationModule(parts[0]);
        voName = parts[1];
      }
      //------------------------------------------------------------------------------

        if (isQuery)
          vo = (ViewObjectImpl)
                  appmod.createViewObjectFromQueryStmt(voName, l.item(0).getFirstChild().getNodeValue());
        else
        {
          //handle the where & order by clause
          String where = null;
          Node n = l.item(3).getFirstChild();
          // intern() makes the identity test against NULL_VALUE work, since string literals are
          // interned.
          if (n != null) where = n.getNodeValue().intern();
          // An empty element and the NULL_VALUE marker both mean no WHERE clause; the same holds
          // for ORDER BY below. The entity case needs at least five nodes in l.
          if (NULL_VALUE == where) where = null;
          String order = null;
          n = l.item(4).getFirstChild();
          if (n != null) order = n.getNodeValue().intern();
          if (NULL_VALUE == order) order = null;
          vo = (ViewObjectImpl)
                  appmod.createViewObjectFromQueryClauses(voName,
                                                 l.item(0).getFirstChild().getNodeValue(), //<EO>
                                                 l.item(1).getFirstChild().getNodeValue(), //<SELECT>
                                                 l.item(2).getFirstChild().getNodeValue(), //<FROM>
                                                 where, //<WHERE>
                                                 order); //<ORDERBY>
        }
    }
    // The out slot is written even when an existing vo is passed in and returned unchanged.
    viewKind[0] = isQuery ? 1 : 5;
    return vo;
  }

  void passivateTxn(XMLDocument xd, XMLElement aNode) throws Exception
  {
    // Work on copies so entries can be dropped here without altering the transaction's own
    // listener lists.
    ArrayList cloneCommitList = (ArrayList)txn.mTransPostListeners.clone();   
    ArrayList cloneMasterList = (ArrayList)txn.mTransListeners.clone();
    HashMap cloneValidationList = (HashMap)txn.mValidationListeners.clone();

    XMLElement tNode = (XMLElement)xd.createElement(TXN);
    tNode.setAttribute(TXN_VAL_MODE, (txn.isBundledExceptionMode()) ? ST_TRUE : ST_FALSE);
    tNode.setAttribute(TXN_NEW_MODE, (txn.isTrackNewAndModifiedRowsOnly()) ? ST_TRUE : ST_FALSE);
    tNode.setAttribute(TXN_LOCKING_MODE, String.valueOf(txn.getLockingMode()));
    int numRows = 0;
    int index = 0;
    // Master-list entities go first; removing each from the other copies keeps the later loops
    // from writing it a second time.
    for (index=0; index <cloneMasterList.size(); index++)
    {
      Object rowImpl = cloneMasterList.get(index);
      if (rowImpl instanceof EntityImpl)
      {
        passivateEntity(xd, tNode,(EntityImpl)rowImpl, 268435456L);
        cloneValidationList.remove(rowImpl);
        cloneCommitList.remove(rowImpl);
      }
    }
    // Commit-list entities not already written come next.
    for (index=0; index < cloneCommitList.size(); index++)
    {
      Object rowImpl = cloneCommitList.get(index);
      if (rowImpl instanceof EntityImpl)
      {
        passivateEntity(xd, tNode, (EntityImpl)rowImpl, 268435456L);
        cloneValidationList.remove(rowImpl);
      }
    }
    // Unresolved validator
    for (Iterator i = cloneValidationList.values().iterator(); i.hasNext();)
    {
      Object obj = i.next();
      if( obj instanceof EntityImpl)
        passivateEntity(xd, tNode, (EntityImpl)obj, 268435456L);
    }
    
    // The TXN node is attached even when no entity was written.
    aNode.appendChild(tNode);
  }

  /**
   * Restores the transaction modes and activates the entities under the TXN node.
   */
  void activateTxn(XMLElement tNode) throws Exception
  {
    boolean xmode, nmode = false;
    // A mode is only switched on when stored as "1"; a stored "0" leaves the current transaction
    // setting untouched.
    if (xmode = ST_TRUE.equals(tNode.getAttribute(TXN_VAL_MODE)))
      txn.setBundledExceptionMode(xmode);
    if (nmode = ST_TRUE.equals(tNode.getAttribute(TXN_NEW_MODE)))
      txn.setTrackNewAndModifiedRowsOnly(nmode);
    final String lockNo = tNode.getAttribute(TXN_LOCKING_MODE);
    if (lockNo != null)
      txn.setLockingMode(Integer.parseInt(lockNo));

    final NodeList mainList = tNode.getChildNodes();
    XMLElement node;
    for (int i=0; i<mainList.getLength(); i++)
    {
      // Every child is cast to an element, so the TXN node must hold only EO elements, as
      // passivateTxn writes.
      node = (XMLElement)mainList.item(i);
      activateEntity(node, txn, null, true);
    }
  }

  static void passivateEntity(XMLDocument xd, XMLElement elem, EntityImpl impl, long flags) throws Exception
  {
    if (impl.getEntityState() == 0 &&
        (impl.getPostState() == 3 ||
        impl.getPostState() == 4))
    {
      //new entities in these post states are not passivated
      return;
    }
    // An entity without a primary key is not written and so is absent after activation.
    final Key k = impl.retrievePrimaryKey(true);
    if (k == null) return;  //no need to passivate entity without pk

    XMLElement node = (XMLElement)xd.createElement(ENTITY);
    node.setAttribute(NAME, impl.mEbi.getFullName());
    // The CDATA section is the EO node's first child and holds the key string; activateEntity
    // reads it first and the data node as its next sibling.
    final Node kNode = xd.createCDATASection(KEY);
    kNode.setNodeValue(k.toStringFormat(false));
    node.appendChild(kNode);
    final Node dataNode = impl.writeXML(-1, flags);
    // A data node built for another document is refused here, so it is adopted into xd and
    // appended again.
    try {
      node.appendChild(dataNode);
    } catch (XMLDOMException e) {
      xd.adoptNode(dataNode);
      node.appendChild(dataNode);
    }
    elem.appendChild(node);
  }

  /**
   * This static method activates the state of the entity from the XML node.
   * When isFull is false only unlocked cached entities are refreshed.
   */  
  static void activateEntity(XMLElement node, DBTransactionImpl txn, EntityImpl owner, boolean isFull) throws Exception
  {
    EntityDefImpl def = EntityDefImpl.findDefObject(node.getAttribute(NAME));
    Node child = node.getFirstChild();
    Key k = new Key(child.getNodeValue(), def.getPrimaryKeys());
    EntityImpl rowImpl = null;
    child = child.getNextSibling();
    if (isFull)
    {
      // The PS attribute holds a byte; any nonzero value means the row is looked up by key, which
      // may return the cached instance.
      boolean persistent = (Byte.valueOf(((XMLElement)child).getAttribute("PS")).byteValue() != 0);
      // initialize the rowImpl - 
      // the cache may have an entry for it in which case findByPrimaryKey returns the instance
      if (persistent) 
        rowImpl = def.findByPrimaryKey(txn,k);
      // A new instance is made unless the lookup found a row in post state 1.
      boolean isNew = !(rowImpl != null && rowImpl.getPostState() == 1);
      if (isNew)
      {
        rowImpl = def.newInstance(txn);
        rowImpl.initActivatedEntity(owner);
        if (persistent)
          rowImpl.activateMissingEntity(k);
      }
      else if (owner==null && ((XMLElement)child).getAttribute(EntityImpl.XML_PK_CHANGED) != null) 
      {
      }
      rowImpl.readAttrsFromXML((XMLElement)child, def.getAttributeDefImpls(), 1);
      rowImpl.notifyEntityActivated(false);
    }
    else
    {
      // The partial pass only touches rows already in the entity cache; nothing is created, and
      // locked rows or rows in other post states are skipped.
      EntityCache cache = txn.findEntityCache(def);
      if (cache != null) rowImpl = cache.get(k);
      if (rowImpl != null)
      {
        switch (rowImpl.getPostState())
        {
          case 1:
            if (!rowImpl.isLocked())
              rowImpl.readAttrsFromXML((XMLElement)child, def.getAttributeDefImpls(), -1);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * This is called by the ApplicationModule level serializing of the commitList
   */
  void passivateCommitList(XMLDocument xd)  
  {
    try
    {
      final XMLElement mainNode = (XMLElement)xd.createElement(TXN);
      // Only the master listener list is written here, with flags 0 rather than the value used by
      // passivateTxn.
      ArrayList cloneList = (ArrayList)txn.mTransListeners.clone();
      int rowIndicator = 0;
      for (int i=0; i<cloneList.size(); i++)
      {
        Object rowObject = cloneList.get(i);
        if (rowObject instanceof EntityImpl)
        {
          EntityImpl impl = (EntityImpl)rowObject;
          passivateEntity(xd, mainNode, impl, 0);
        }
      }
      // The TXN node becomes the document element only when at least one entity was written.
      if (mainNode.getFirstChild() != null)
        xd.appendChild(mainNode);
    }
    catch(JboException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new JboException(ex);
    }
  }

  /**
   * This is called by the ApplicationModule level when activating the CommitList
   */
  void activateCommitList(XMLDocument xd)
  {
    try
    {
      XMLElement mainNode = (XMLElement)xd.getDocumentElement();
      NodeList mainList = mainNode.getChildNodes();
      Element node;
      for (int i=0; i<mainList.getLength(); i++)
      {
        node = (Element)mainList.item(i);
        // Partial activation: only cached, unlocked rows are refreshed.
        activateEntity((XMLElement)node, txn, null, false);
      }
    }
    catch(JboException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new JboException(ex);
    }
  }
}
