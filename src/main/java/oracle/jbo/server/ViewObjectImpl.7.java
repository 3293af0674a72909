package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidParamException;
import oracle.jbo.Key;
import oracle.jbo.ReadXMLException;
import oracle.jbo.Row;
import oracle.jbo.RowReadXMLException;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ws.WSDetailQuery;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject,EntityListener,
                                                 TransactionListener, TransactionPostListener,
                                                 WSDetailQuery { 
    protected ViewDefImpl mViewDef;    
    /**
     * Stores view object level clause specified by the end-user.
     */
    protected String mUserDefinedQuery;
    protected ViewRowSetImpl mViewRowSet;  
    protected ViewAttributeDefImpl[] mAttrDefs = null; 
    protected ViewAttributeDefImpl[] mKeyAttrRefs = null; 
    boolean bPassivate = true;
    private ViewRowSetImpl mByKeyFinderRS = null;
    private boolean mAllWhereFragments = true;

    /** Records a new row together with its index in a query collection.
     */
    class NewRowTracker {
        int mIndex;
        ViewRowImpl mRow;

        NewRowTracker(int index, ViewRowImpl row) {
            mIndex = index;
            mRow   = row;
        }
    }


    /**
     * Returns the view attribute that serves as this object's accessor for the given link, or null
     * when this object has no attribute definitions or none matches. Both the link definition and
     * the accessor direction must match.
     */
    public AttributeDef findViewLinkAccessor(ViewLink link) {
      initViewAttributeDefImpls();
      if (mAttrDefs == null) return null;
        ViewLinkImpl linkimpl=(ViewLinkImpl)link;

      ViewLinkDefImpl vldef=linkimpl.getViewLinkDef();
      if (vldef==null) Diagnostic.ASSERT(false, "View link definition is null for view link: "+linkimpl.getName());

      for (int n=0; n<mAttrDefs.length;n++){
        ViewAttributeDefImpl attr=mAttrDefs[n];
        boolean revuse=linkimpl.isReversedUsage();
        boolean revacc=attr.isReverseAccessor();
        if (attr.findViewLinkDefImpl()==vldef) {
          if (linkimpl.getSource()==this) {
            // If this object is the link source, the accessor must face the same way as the usage:
            // a normal accessor for a normal usage, or a reverse accessor for a reversed usage.
            if (!revuse && !revacc ||
               (revuse && revacc)) return attr;
          } else if (linkimpl.getDestination()==this) {
            // If this object is the link destination, the rule is the opposite: a reverse accessor
            // for a normal usage, or a normal accessor for a reversed usage.
            if (!revuse && revacc ||
               (revuse && !revacc)) return attr;
          }
        }
      }
        return null;
    }

    boolean hasQuery() {
      // a user defined query also allows the view object to execute a query
      if (!mViewDef.hasQuery() && mUserDefinedQuery == null)
        return false;
      return true;
    }

    public ViewRowSetImpl getByKeyFinderRS() {
      return mByKeyFinderRS;
    }
    
    /**
     * mAllWhereFragments is always the inverse of the usage flag. The query is marked changed only
     * when that state actually flips, so repeated calls with the same flag do not force the query
     * to be prepared again.
     */
    private void setUseOnlyUsageWhere(boolean aUsageFlag) {
      if (aUsageFlag!=mAllWhereFragments) return;
      mAllWhereFragments = !aUsageFlag;
      setQueryAsChanged(true);
    }

    /**
     * Clears the cached reference after removing the finder, so the next retrieveByKey builds a
     * new finder.
     */
    void removeFinderVO() {
      if (mByKeyFinderRS != null) {
        ViewObject vo = mByKeyFinderRS.getViewObject();
        if (vo != null) vo.remove();
        mByKeyFinderRS = null;
      }
    }

    protected Row[] retrieveByKey(ViewRowSetImpl aMasterRowSet, Key aKey, int pRangeSize) {
      return retrieveByKey(aMasterRowSet, aKey, pRangeSize, false);
    }


    /**
     * Runs a key lookup through an internal finder built on the same view definition. Its where
     * clause joins these parts with AND, in this order: the user where clause, the view criteria
     * clause, the association clause, then one predicate per non-null key value.
     */
    protected Row[] retrieveByKey(ViewRowSetImpl aMasterRowSet, Key aKey, int pRangeSize, boolean usageOnly) {
      try {
        // Query the database through a cached internal finder view object
        // that is built on the same view definition.
        ViewObjectImpl keyFinderVO;
        if (mByKeyFinderRS==null) {
            String finderVOName = JboNameUtil.getInstNameFromDefName(getViewDef().getName()) + "_findByKey";
            keyFinderVO = (ViewObjectImpl) ((ApplicationModuleImpl)getApplicationModule()).createViewObject(finderVOName, getViewDef());
                keyFinderVO.setInternal(true);
                // the internal finder is never passivated
                keyFinderVO.bPassivate=false;
            // This object's attribute definitions are initialized before its key attribute
            // references are shared with a newly built finder.
            initViewAttributeDefImpls();     //attrs defs must be initilialize first before using
                keyFinderVO.getAttributeCount(); //initilaize the Attributes?
                keyFinderVO.mKeyAttrRefs =  mKeyAttrRefs;
            }else {
              keyFinderVO = (ViewObjectImpl) mByKeyFinderRS.getViewObject();
            }
        keyFinderVO.setUseOnlyUsageWhere(usageOnly);

        // get the entity containing the key atrributes
        EntityReference[] er =  getViewDef().getEntityReferences();

        // Get the where clause with ":" parameters and the where bind variable values
        // for the master row set.

        String whereClause = getWhereClause();

        StringBuffer whereClauseBuffer = new StringBuffer(100);
        int bindingStyle = getBindingStyle();

        boolean whereCriteriaExist=false;
        aMasterRowSet.setExecuteMaster(true);
        Object criteriaParams[] = aMasterRowSet.getParameters(false);

        if (whereClause != null && whereClause.length()>0){
          whereClauseBuffer.append(whereClause);
          whereCriteriaExist=true;
        }

        String vacclause = getViewCriteriaClause();

        if (vacclause != null && vacclause.length()>0){
          whereClauseBuffer.append(whereCriteriaExist?" AND "+vacclause:vacclause);
          whereCriteriaExist=true;
        }

        // The association clause is given the number of where clause parameters that the master
        // row set already holds.
        String associationClause = getAssociationClause(aMasterRowSet.getWhereClauseParams().length);

        if (associationClause != null && associationClause.length()>0) {
          whereClauseBuffer.append(whereCriteriaExist?" AND "+associationClause:associationClause);
          whereCriteriaExist=true;
        }

        // Positional numbering for key values continues after the master's parameters. For
        // example, with 2 criteria parameters and 2 non-null key values, binding style 1 gives
        // ":3" and ":4".
        int numberOfDynamicArgs = (criteriaParams != null) ? criteriaParams.length : 0;

        // A key created from an invalidated row contains the updated values
        Object[] keyValues = aKey.getKeyValues();
        int i=0;

        boolean bNewKey =false;  //use the new key to genereate where clause


        AttributeDefImpl keyAttrDefs[] = (AttributeDefImpl[])getKeyAttributeDefs();
        ArrayList aColumnValue = new ArrayList(keyValues.length );
        for (i = 0; i < keyValues.length; i++) {
          // A null slot means a partial key. That attribute is left out of the where clause, and
          // the rows are later returned without narrowing by key.
          if (keyValues[i] == null) {
            bNewKey=true;
            continue;
          }

          // More key values than key attributes is rejected with message 25043.
          if (i >= keyAttrDefs.length ) {
            Object args[]= {keyValues[i],new Integer(i),getName()};
            throw new InvalidParamException(Class.forName("oracle.jbo.CSMessageBundle"), "25043", args);
          }

          String colName = ((ViewAttributeDefImpl)keyAttrDefs[i]).getColumnNameForQuery();
          // qualified column names and full-SQL aliases are used unquoted
          if ((colName.indexOf('.')>0) || (isFullSql()&&colName.equals(((ViewAttributeDefImpl)keyAttrDefs[i]).getAliasName()))) whereClauseBuffer.append(whereCriteriaExist?" AND ":"").append(colName);
          else whereClauseBuffer.append(whereCriteriaExist?" AND ":"").append("\"").append(colName).append("\"");
          whereCriteriaExist=true;

          // A NullValue becomes IS NULL and takes no bind parameter, so it does not move the
          // parameter numbering.
          if ( keyValues[i] instanceof oracle.jbo.domain.NullValue ) {
            whereClauseBuffer.append(" IS NULL");
            bNewKey=true;
          } else {
            if ( bindingStyle == 1  ) {
              whereClauseBuffer.append(" = :").append((numberOfDynamicArgs++)+1);
            } else {
              whereClauseBuffer.append(" = ?");
            }
            aColumnValue.add(keyValues[i]);
          }
        }
        keyFinderVO.setWhereClause( whereClauseBuffer.toString() );
        // The first lookup reuses the finder's default row set. Every later lookup replaces the
        // cached reference with a newly created row set.
        if (mByKeyFinderRS == null) {
          mByKeyFinderRS = keyFinderVO.getDefaultRowSet();
        } else {
          mByKeyFinderRS = keyFinderVO.createViewRowSet(null, false);
        }
        // The association clause is already part of the where clause, so the row set's own
        // association consistency is turned off.
        mByKeyFinderRS.setAssociationConsistent(false); //we already excluded the ASSOCIATION.
        // Parameters from any earlier lookup are cleared first. Criteria parameters are then bound
        // first and key values after them, which matches the numbering built above.
        mByKeyFinderRS.setWhereClauseParams(null);   //flush paramters
        //copy parameters together
        if ((criteriaParams != null) || (aColumnValue.size() > 0)) {
          int curParamNum = 0;
          for (int j = 0; criteriaParams != null && j < criteriaParams.length; j++) {
            mByKeyFinderRS.setWhereClauseParam(curParamNum++, criteriaParams[j]);
          }
          for (int j = 0; j < aColumnValue.size(); j++) {
            mByKeyFinderRS.setWhereClauseParam(curParamNum++, aColumnValue.get(j));
          }

        }

        keyFinderVO.setOrderByClause( getOrderByClause() );

        mByKeyFinderRS.setRangeSize(pRangeSize);
       keyFinderVO.setMaxFetchSize(-1); // allow max rows to be returned for findByKey
        mByKeyFinderRS.executeQuery();
        Row[] rows = mByKeyFinderRS.getAllRowsInRange();
        // For partial keys, IS NULL keys, or a definition without entity references, the rows in
        // range are returned as queried. Otherwise they are narrowed again by findByKey.
        if (bNewKey || er ==null  )  return rows;
        return mByKeyFinderRS.findByKey(aKey,pRangeSize); 
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    /**
     * Accepts a view object, a view row set or a row set iterator. Any other type fails the final
     * cast with ClassCastException.
     */
    public static ViewRowSetIteratorImpl getImplObject(Object obj) {
      ViewRowSetIteratorImpl rsiImpl; 
        if (obj instanceof ViewObjectImpl) {
            rsiImpl = ((ViewObjectImpl)obj).getDefaultRowSet().getDefaultRowSetIterator();
        } else if (obj instanceof ViewRowSetImpl) {
            rsiImpl = ((ViewRowSetImpl)obj).getDefaultRowSetIterator();
        } else  {
            rsiImpl = (ViewRowSetIteratorImpl)obj;
        }
        return rsiImpl; 
    }

    /** Produce an xml representation of our definition except for nested hierarchy
     * @return String containing the DTD
     */
    public final String createXMLDefinition(int pDepth) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Builds the DTD from a newly created row set rather than the default one. The element map
        // is sized to the attribute count plus 2.
        pw.println("<!ELEMENT " + getXMLElementTag() +" ("+
                        printXMLDefinition(createViewRowSet(null, false),new Hashtable(getAttributeDefs().length+2),pw,pDepth)+"+)>");
        sw.flush();
        return sw.toString();
    }

    // Creates a forward-only rowset holding the rows of the source rowset's query collection.
    // When the new rowset shares the source's query collection, copies of the rows are inserted.
    // @param source rowset to use for creating a copy with contents only and not the state
    ViewRowSetImpl createSecondaryRowSetForWriteXML(ViewRowSetImpl source) {

        // The source rows are copied into a list before executeQuery, which creates the new row
        // set's query collection.
        ViewRowSetImpl secondaryRS = createViewRowSet(null, false);

        // Copy the QC elements from the source RS to temp list.
        // Re-Inserting the Rows in a VO are adequate to build the trackers.
        QueryCollection origQC = source.mQC;
                ArrayList origRows = new ArrayList(5);
                // A null or empty source collection gives an empty rowset.
                if (origQC != null && origQC.getRowCount() > 0) {
                  for (int j=0; j<origQC.getRowCount(); j++) {
                          origRows.add(origQC.get(j));
                   }
                 }

            //Create a new QC
            secondaryRS.executeQuery();

            //insert old rows into the new QC
            boolean diffQCs = (secondaryRS.mQC != source.mQC);
            for (int k=0; k < origRows.size(); k++) {
              // When both row sets share one query collection, the rows already belong to it, so
              // copies are inserted instead of the same row objects.
              Row rowToBeInserted =
                      diffQCs ? (Row) origRows.get(k) :
                                (Row) secondaryRS.makeRowCopy((ViewRowImpl) origRows.get(k));
              secondaryRS.insertRow(rowToBeInserted);
            }

            secondaryRS.setForwardOnly(true);
            return secondaryRS ;
        }
    
    /** Write out the default rowset of this view object as an XML node.
     * @param pControl control flag used by BC4J.
     * @param aAttrRules attribute rules that filter the written attributes
     * @return Node representing the view object
     */
   public Node writeXML(long pControl, HashMap aAttrRules ) {
      XMLDocument doc = new XMLDocument();
      HashMap filOptions = ViewRowImpl.validateVOAttrXMLRules(getViewDef().getFullName(), aAttrRules );
      ViewRowSetImpl rst = getDefaultRowSet();
      Element thisElement = doc.createElement(getXMLElementTag());
          doc.appendChild(thisElement);              
      // Writes with depth -2 and the validated attribute rules.
      appendXMLElementNodes(rst, doc,thisElement, -2, pControl, filOptions);

      // The root is detached from its temporary document so it can be returned as a standalone
      // node.
      Node root = doc.getDocumentElement();
      root.getParentNode().removeChild(root);
      return root;
    }

    /** Write out this view object as XML and process it through the given stylesheet
     * using JboXMLUtil.
     * @param pControl control flag used by BC4J.
     * @return Node representing the view object
     */
    public Node writeXML(int pDepth, long pControl, XSLStylesheet pX ) {
        return JboXMLUtil.writeAndProcessXML(this, pDepth, pControl, pX);
    }


    public Node writeXML(long pControl, HashMap aAttrRules, XSLStylesheet pX ) {
        return JboXMLUtil.writeAndProcessXML(this, pControl, aAttrRules, pX);
    }

    
   public final Node writeXML(int pDepth, long pControl) {
      XMLDocument doc = new XMLDocument();
      ViewRowSetImpl rst = getDefaultRowSet();
      
      Element thisElement = doc.createElement(getXMLElementTag());
          doc.appendChild(thisElement);              
      appendXMLElementNodes(rst, doc,thisElement, pDepth, pControl);   
      
      
      Node root = doc.getDocumentElement();
      root.getParentNode().removeChild(root);
      return root;
    }

    protected String printXMLDefinition(RowSetImpl rs, Hashtable aElementMap,PrintWriter aWriter, int aDepth) {
      return rs.printXMLDefinition(aElementMap,aWriter,aDepth);
    }

    protected void appendXMLElementNodes(RowSetImpl rs, Document aInstanceDoc, Node aInstanceData, int pDepth, long pControl,HashMap aAttrRules) {
        rs.getXMLElementNode(aInstanceDoc, aInstanceData, pDepth,pControl,aAttrRules);
    }
    protected void appendXMLElementNodes(RowSetImpl rs, Document aInstanceDoc, Node aInstanceData, int pDepth, long pControl) {
        rs.getXMLElementNode(aInstanceDoc, aInstanceData, pDepth,pControl,null);
    }
    /** Reads XML into this view object, using the passed in XSLStylesheet
     * @param pData a XMLElement representing a list of rows to insert or update in to this this
     * view object
     * @param pControl control value to determine behavior of the read
     * @param pX XSLStylesheet to convert the xml to BC4J format.
     */
    public final void readXML(Element pData, int pControl, XSLStylesheet pX) {
        JboXMLUtil.processAndReadXML(this, pData, pControl, pX);                
    }
    
    
    /** Reads XML into this view object
     * @param pData a Nodelist of rows to insert or update in to this this
     * view object
     * @param pControl control value to determine behavior of the read
     */
    public final void readXML(Element pData, int pControl) {
        //Default RowSet to be used for readXML processing
        ViewRowSetImpl rsImpl= getDefaultRowSet();
        //The default RowSet is executed before it is updated
        if (!rsImpl.isExecuted()) 
            rsImpl.executeQuery();
        updateRowSetFromXML(pData,pControl,rsImpl);                           
    }
    
    /**
     * Inserts or updates one row per child element. Errors are collected across all children and
     * thrown together in one ReadXMLException at the end.
     */
    protected void updateRowSetFromXML(Element pData, int pControl,RowSetImpl rsImpl) {
      try {
        AttributeDefImpl keyAttrDefs[] = (AttributeDefImpl[])getKeyAttributeDefs();

        Object[] keyValues = null;
        try {
            // try to create a new row to get the key values
            Row row = rsImpl.createRow();
            keyValues= row.getKey().getKeyValues();
            // remove temp. row from rowsetimpl
            row.remove();            
        } catch (TooManyObjectsException e) {
            Diagnostic.println("ViewObject.updateRowSetFromXML - temp. row create failed!");
        }
        if (keyValues == null) {
            int keyCount = keyAttrDefs.length;
            keyValues = new Object[keyCount];
            //if row can not be created create the key values as null
            for (--keyCount; keyCount > -1; --keyCount) { 
                keyValues[keyCount] = null;
            }
        }
        Element child         =  (Element)JboXMLUtil.getFirstChildByType(pData,Node.ELEMENT_NODE);
        
                
        AttributeDefImpl list[] = new AttributeDefImpl[keyAttrDefs.length];
        System.arraycopy(keyAttrDefs,0,list,0,list.length);
                
        ViewAttributeDefImpl list1[] = getViewAttributeDefImpls();
        Object aRowKey[] = new Object[keyValues.length];
        // Collet the error messages that occured for a row
        ArrayList programmErrors= new ArrayList(1);
        Object oldKeyValues[]=null;
        
        while ( child != null ) {
            boolean hasOldKeysSpecified = false;
            // Key values are reset to the defaults for each element, so values from a previous
            // element never carry over.
            System.arraycopy(keyValues, 0, aRowKey, 0, keyValues.length);
            for (int j=0; j < list.length; j++) {
                    // A "-Old" key element takes precedence over the current key element. Its
                    // presence marks the row as identified by old key values.
                    NodeList nl = ((XMLElement)child).getChildrenByTagName(list[j].getXMLElementTag()+"-Old");
                    if (nl.getLength() == 0)
                        nl = ((XMLElement)child).getChildrenByTagName(list[j].getXMLElementTag());
                    else {
                        hasOldKeysSpecified = true;
                    }                              
                    if(nl.getLength() > 0) {
                        aRowKey[j] = list[j].getXMLContentValue((Element)nl.item(0),false);
                    }
            }
            // Create the keyObject, based on elementnames
            Key keyObj = new Key(aRowKey);
            // Find the rows matching the passed in KEY
            Row[] rows = rsImpl.findByKey(keyObj, 2);
            // An ambiguous key is recorded as a TooManyObjectsException, and that element is
            // skipped.
            if (rows != null && rows.length > 1) {
                // more than one row matches the key
                ArrayList lTMExceptions = new ArrayList(1);                
                lTMExceptions.add(new TooManyObjectsException(getViewDef().getFullName(),keyObj));
                programmErrors.add(new RowReadXMLException(keyObj,child.getTagName(),lTMExceptions));
            } else {
                RowReadXMLException rex;
                if ((rex = (RowReadXMLException)ViewRowImpl.updateRowFromXML(rsImpl, pControl, child, list1, hasOldKeysSpecified,
                                          (rows != null && rows.length > 0) ? (ViewRowImpl) rows[0] : null, true)) != null) {
                    rex.setRowKey( new Key(keyObj.getKeyValues()) );
                    //collect all row exceptions in a list, readXML fails with all of them
                    programmErrors.add(rex);
                }
            }
            
            //jump to next same level element in the tree for insertion
            child = (Element)JboXMLUtil.getNextSiblingByType(child,Node.ELEMENT_NODE);
        }

        if (programmErrors.size()>0) {
            throw new ReadXMLException(pData.getTagName(), programmErrors);
        }
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    public String getXMLElementTag() {
        // The XML_ELEMENT property, when set, overrides the tag from the view definition.
        String s=(String)getProperty("XML_ELEMENT");
        return s!=null?s:mViewDef.getXMLElementTag();
    }

  //----------------------------------------------------------------------------
  /**
   * Return true if passivation of transient view attributes is enabled, as
   * set on the view definition.
   *
   * @return true if we should passivate transient view attributes.
   * @see #passivateTransients
   * @see #passivateState
   * @see #getVOManagedAttributes
   * @see oracle.jbo.server.ViewDefImpl#setPassivateTransients
   */
   protected boolean checkPassivateViewAttributes() {
     return getViewDef().isPassivateTransients();
   }
  /**
   * Add custom state to the passivation XML node structure.
   * The default implementation adds nothing.
   */
  protected void passivateState( Document adoc, Element node ) {
  }

    /**
     * Add custom state to the passivation XML node structure.
     *
     * @param activeRow the activeRow
     * @param adoc the Document where this entity will be added
     * @param node the XML Element where this entity will be added
     * @see #getVOManagedAttributes
     * @see #passivateTransients
     * @see #checkPassivateViewAttributes
     */
  protected void passivateState(ViewRowImpl activeRow, Document adoc, Element node ) {
    if (mViewRowSet != null)
      passivateState( getDefaultRowSet(), activeRow, adoc, node );
  }

  /**
   * Only attribute kinds 1, 3 and 4, the same kinds as getVOManagedAttributes, are candidates. Of
   * those, only the passivatable ones are written.
   */
  protected void passivateState(ViewRowSetImpl rs, ViewRowImpl activeRow, Document adoc, Element node ) {
      int numCalc = getCalculatedAttributeCount();
      if( numCalc > 0 && mAttrDefs != null) {
          int len=mAttrDefs.length;
          ArrayList temp = new ArrayList(len);
        for (int i=0; i<len; i++) {
          switch( mAttrDefs[i].getAttributeKind() ) {
              case 1:
              case 3:
              case 4:
                  if(isPassivatableTransientAttribute(mAttrDefs[i])) temp.add(mAttrDefs[i]);
                  break;
            default:
                  break;
          }
        }
          int cnt = temp.size();

          if(cnt > 0) {
              
            // This only warns when the key reference array exists but is empty. A null array
            // produces no warning.
            if(mKeyAttrRefs != null && mKeyAttrRefs.length == 0) {
               if (Diagnostic.isOn()) 
                   Diagnostic.println("*** ViewObject:" 
                                       + getName()
                                       + " with no Key Attribute will fail on activation! ***");  
           } //Key Attribute null check
            // The default row set is passivated through the overload without a row set argument.
            if( rs.isDefaultRS()) 
                passivateTransients(null, 
                                    (AttributeDefImpl[])temp.toArray(new ViewAttributeDefImpl[cnt]), 
                                    adoc, node );
            else
                passivateTransients(rs,
                                    null,
                                    (AttributeDefImpl[])temp.toArray(new ViewAttributeDefImpl[cnt]),
                                    adoc, node );
                        
        }
      }
    }

    /**
     * Return the view attributes managed by the BC4J runtime.
     *
     * @return VO managed attributes in internal form
     * @see #passivateTransients
     * @see #passivateState
     * @see #checkPassivateViewAttributes
     */
    AttributeDefImpl[] getVOManagedAttributes() {
        ViewAttributeDefImpl[] a = getViewAttributeDefImpls();
        ArrayList temp = new ArrayList();
        for (int i=0; i<a.length; i++) {
            switch (a[i].getAttributeKind()) {
            case 1:
            case 3:
            case 4:
              temp.add(a[i]);
              break;
              
            default:
            break;
            }
            
        }
        return (AttributeDefImpl[])temp.toArray(new AttributeDefImpl[temp.size()]);
    }
    
  /**
   * Writes a QC element whose first child is a "Ke" holding the filter key. One "NR" element
   * follows per tracker, each carrying the row key, its handle ("Hdl") and its index ("Idx").
   */
  protected void passivateNewRowTracker(
    QueryCollection qc,RowFilterKey aKey,Document adoc, Element node 
  ){
    XMLElement qcElem= (XMLElement)adoc.createElement("QC");
    Element el;
    
    //the RowFilterKey of the query collection is passivated first
    el= adoc.createElement("Ke");
    el.appendChild(adoc.createTextNode(aKey.streamToString()));
    qcElem.appendChild(el);
    
    ArrayList trackers=qc.mNewRowTracker;
    int trackerSize= (trackers!=null)?trackers.size():0;
    NewRowTracker tracker= null;
    ViewRowImpl newRow= null;    
    XMLElement trkElem;
    Element rowElem;
    XMLElement eoElem;
    String idx=null ;
    String hdl=null ;
    EntityImpl[] entities;
    //Entity indexes of the insert participants
    int[] insPartIndex;
    int i,e;
    AttributeDefImpl[] mgdAttr=getVOManagedAttributes();
    XMLElement attrsElement;
    
    for(i=0; i< trackerSize; i++ ) {
    
      tracker= (NewRowTracker)trackers.get(i);
      trkElem= (XMLElement)adoc.createElement("NR");

      //Key (PkKey xml doc)
      el= adoc.createElement("Ke");
      el.appendChild(adoc.createTextNode(tracker.mRow.getKey().toStringFormat(false)));
      trkElem.appendChild(el);      
      
      newRow= tracker.mRow;
      
      // Only rows whose post state is -1 get a full "Row" element and the New="1" marker. Other
      // trackers keep just the key, handle and index.
      if(newRow.getPostState() == -1) {
        //New Row, create row XML
        rowElem = (XMLElement)adoc.createElement("Row");
        EntityImpl entityImpl;
        insPartIndex= getInsertParticipants();
        entities = newRow.getEntities();

        // The entities array is indexed by loop position. It must hold at least as many entities
        // as there are insert participants.
        for (e=0; e<insPartIndex.length; e++) {                          

          eoElem= (XMLElement)adoc.createElement("EO");
          // The EO name is the loop position e.
          eoElem.setAttribute("Name",(new Integer(e)).toString());    
          entityImpl= entities[e];  
          entityImpl.appendXMLElementNodes(adoc,eoElem,0,268435456L,entityImpl.getAttributeDefImpls());
          rowElem.appendChild(eoElem);
        }
        
        if (mgdAttr.length > 0) {
          attrsElement= (XMLElement)adoc.createElement("Attrs");
          newRow.appendXMLElementNodes(adoc,attrsElement,0,0L,mgdAttr);
          //append the attributes only when any were written
          if(attrsElement.getChildNodes().getLength() > 0) 
              rowElem.appendChild(attrsElement);
        }
        trkElem.appendChild(rowElem);
        trkElem.setAttribute("New","1");
      }
      idx= (new Integer(tracker.mIndex)).toString();      
      hdl= newRow.getHandle().toString();
      
      //Handle to Tracker element mapping for future reconciliation
      trkElem.setAttribute("Hdl",hdl);
    
      //Index to Tracker element mapping for future reconciliation
      trkElem.setAttribute("Idx",idx);    
      //Append tracker elem to the QC parent elem
      qcElem.appendChild(trkElem);  
    }
    
    // The QC element is attached only when at least one tracker exists.
    if(trackerSize > 0)  
      node.appendChild(qcElem);
  }
  

  protected void passivateTransients(ViewRowImpl vrImpl, AttributeDefImpl[] attrList, Document adoc, Element node) {
    
    if (mViewRowSet != null)
        passivateTransients(getDefaultRowSet(), vrImpl, attrList, adoc, node );
    
    }

}
