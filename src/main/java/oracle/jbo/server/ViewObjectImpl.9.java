package oracle.jbo.server;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;
import oracle.jbo.domain.DomainAttributeDef;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject,
                                                                   EntityListener,
                                                                   TransactionListener,
                                                                   TransactionPostListener,
                                                                   WSDetailQuery 
{

  protected ViewDefImpl mViewDef; // cache definition object
  protected String mUserDefinedQuery;
  protected String mOrderBy;
  protected String mWhere;
  protected ViewRowSetImpl mViewRowSet;

  protected ViewAttributeDefImpl mKeyAttrRefs[] = null;
  boolean mKeyModified = false;

  boolean bPassivate = true;
  
  int mMaxFetchSize = -1;
  

  private WeakVector mRowSets = new WeakVector(4);
 
  byte mFetchMode = 0;
  short mFetchSize = 1;

  private HashMap mDirtyQCs = new HashMap(4);  


  
  XMLElement passivateDynamicInfo(XMLDocument document) 
  {

    XMLElement passivateValues = (XMLElement)document.createElement("Dyn");

    // Full-SQL definitions store only the query text, taking the user-defined query when set and
    // the definition query otherwise. Other definitions store the entity name and the select,
    // from, where and order-by parts.
    if(mViewDef.mFullSql)
    {
      XMLElement se = (XMLElement)document.createElement("Se");
      CDATASection xmlSE = (CDATASection)document.createCDATASection("Se");
        
      String query = getUserDefinedQuery();
      xmlSE.setNodeValue(query != null ? query : mViewDef.getQuery());
      se.appendChild(xmlSE);
      passivateValues.appendChild(se);
    }
    else
    {
      // Builds the definition xml
      ViewDefImpl simpViewDef = mViewDef;
        
      XMLElement eo = (XMLElement)document.createElement("EO");
      CDATASection xmlEO = (CDATASection)document.createCDATASection("EO");
      // When the first entity reference is null, the EO section is written empty.
      if(simpViewDef.mEOInfoRefs.get(0) !=  null)
        xmlEO.setNodeValue(((EntityReference)simpViewDef.mEOInfoRefs.get(0)).mEOInfo.getFullName()); 
      eo.appendChild(xmlEO);
      passivateValues.appendChild(eo);
      

      XMLElement se = (XMLElement)document.createElement("Se");
      CDATASection xmlSE = (CDATASection)document.createCDATASection("Se");
      xmlSE.setNodeValue(simpViewDef.mSelect);
      se.appendChild(xmlSE);
      passivateValues.appendChild(se);
      
      XMLElement fr = (XMLElement)document.createElement("Fr");
      CDATASection xmlFR = (CDATASection)document.createCDATASection("Fr");
      xmlFR.setNodeValue(simpViewDef.mFrom);
      fr.appendChild(xmlFR);
      passivateValues.appendChild(fr);

      XMLElement wh = (XMLElement)document.createElement("Wh");
      CDATASection xmlWH = (CDATASection)document.createCDATASection("Wh");
      // Null where and order-by clauses are written as the "%null%" marker, so every element
      // always has a value.
      xmlWH.setNodeValue(simpViewDef.mWhere != null ?simpViewDef.mWhere: "%null%");
      wh.appendChild(xmlWH);
      passivateValues.appendChild(wh);

      XMLElement or = (XMLElement)document.createElement("Or");
      CDATASection xmlOR = (CDATASection)document.createCDATASection("Or");
      xmlOR.setNodeValue(simpViewDef.getOrderByClause() != null ? simpViewDef.getOrderByClause() : "%null%");
      or.appendChild(xmlOR);
      passivateValues.appendChild(or);
    }
    
    return passivateValues;
  }


 /*
  * Called by activate to initialize and set up some variables to
  * activate/restore some of the view.
  */  
  protected void prepareForActivation(Element element)
  {
  }

  /*
  * Called by passivate to initialize and set up some variables to
  * passivate/persist some of the view.
  */  
  protected void prepareForPassivation(Document document, Element element)
  {
  }



  void doPassivateSettings(XMLDocument document, XMLElement element) 
  {   
    prepareForPassivation(document, element);
    ViewRowImpl currentRow;

    if(mKeyModified)
    {
      XMLElement attrs = (XMLElement)document.createElement("Attrs");
      ViewAttributeDefImpl attrDefs[] = mKeyAttrRefs;

      int length = attrDefs.length;
      for(int ii=0; ii < length; ii++) 
      {
          XMLElement attr = (XMLElement)document.createElement("a");
          attr.appendChild(document.createTextNode(new Integer(attrDefs[ii].mIndex).toString()));
          attrs.appendChild(attr);
      }
        
      element.appendChild(attrs);
    }

    ViewCriteria vcs = getViewCriteria();

    if (vcs != null && vcs.size() > 0)
    {
      org.w3c.dom.Node vcE = document.createElement("VC");
        
      org.w3c.dom.Node row = null;
      for (int ii = 0; ii < vcs.size(); ii++)
      {
        row = null;
        ViewCriteriaRow vcRow = (ViewCriteriaRow)(vcs.elementAt(ii));
        for (int jj = 0; jj < vcRow.getAttributeCount(); jj++)
        {
          Object attrVal = vcRow.getAttribute(jj);
          // Only non-null criteria values are written, each tagged with its attribute index. Rows
          // with no values are dropped, and VC is omitted when every row is empty.
          if (attrVal != null)
          {
              
            if (row == null)
              row = document.createElement("Row");
                    
            org.w3c.dom.Node r = document.createElement("a");
            ((XMLElement)r).setAttribute("i", String.valueOf("").concat(String.valueOf(jj)));
            org.w3c.dom.Node v = document.createCDATASection("v");
            v.setNodeValue(attrVal.toString());
            r.appendChild(v);
            row.appendChild(r);
          }
        }

        if (row!=null)
          vcE.appendChild(row);
      }
        if (vcE.getChildNodes().getLength() > 0)
      element.appendChild(vcE);
    }

    if (mWhere != null && mWhere.length() > 0)
    {
      org.w3c.dom.Node wh = document.createElement("Wh");
      org.w3c.dom.Node wstr = document.createCDATASection("Wh");
      wstr.setNodeValue(mWhere);
      wh.appendChild(wstr);
    element.appendChild(wh);
    }
    if (mOrderBy != null && mOrderBy.length() > 0)
    {
      org.w3c.dom.Node or = document.createElement("Or");
      org.w3c.dom.Node xmlORB = document.createCDATASection("Or");
      xmlORB.setNodeValue(mOrderBy);
      or.appendChild(xmlORB);
      element.appendChild(or);
    }

    if (mUserDefinedQuery != null)
    {
      org.w3c.dom.Node uq = document.createElement("uq");
      org.w3c.dom.Node uqrs = document.createCDATASection("uq");
      uqrs.setNodeValue(mUserDefinedQuery);
      uq.appendChild(uqrs);
      element.appendChild(uq);
    }
      
    // The default row set's current row is kept here and used below to passivate the current-row
    // data under "cd".
    currentRow = doPassivateSettings(null, mViewRowSet, document, element, true);

    ViewDefImpl simpViewDef = mViewDef;
    // Fetch settings are written only when they differ from the view definition, so a missing
    // attribute on activation means the definition value applies.
    if (mMaxFetchSize != simpViewDef.getMaxFetchSize()) 
      element.setAttribute("ms", new Integer(mMaxFetchSize).toString());

    if (mFetchMode != simpViewDef.getFetchMode()) 
     element.setAttribute("fm", new Byte(mFetchMode).toString());
      
    if (mFetchSize != simpViewDef.getFetchSize()) 
      element.setAttribute("fs", new Short(mFetchSize).toString());

    for(int ii = 0; ii < mRowSets.size(); ii++) {

        //-- Row sets that were already released (null entries), row sets with
        //-- passivation disabled and the default row set are skipped.
        ViewRowSetImpl rSet = (ViewRowSetImpl)mRowSets.elementAt(ii);
        // Entries already released show up as null in the weak vector. Those, row sets with
        // passivation disabled, and the default row set (written above) are skipped.
        if (rSet == null || !rSet.isPassivationEnabled() || rSet.isDefaultRS())
            continue;
        XMLElement rs = (XMLElement)document.createElement("RS");
        rs.setAttribute("Name", rSet.getName());
        doPassivateSettings(null, rSet, document, rs, false);
        element.appendChild(rs);
       }

    XMLElement oldData = (XMLElement)document.createElement("cud");
    
    passivateState(document, oldData);
    // cud and cd are appended only when they have content, which keeps empty state out of the
    // document.
    if (oldData.getChildNodes().getLength() > 0)
        element.appendChild(oldData);

    XMLElement cdata = (XMLElement)document.createElement("cd");
    passivateState(currentRow, document, cdata);

    // Only dirty query collections keyed by a RowFilterKey that have a new-row tracker get their
    // tracker passivated.
    if(mDirtyQCs!=null)
    {
      Iterator dirtyKeyIt = mDirtyQCs.keySet().iterator();
      while(dirtyKeyIt.hasNext())
      {
        RowFilter rfObj = (RowFilter)dirtyKeyIt.next();
        QueryCollection qc = (QueryCollection)mDirtyQCs.get(rfObj);
        if (qc.mNewRowTracker != null && rfObj instanceof RowFilterKey)
          passivateNewRowTracker(qc, (RowFilterKey)rfObj, document, cdata);
      }
    }

    if (cdata.getChildNodes().getLength() > 0)
        element.appendChild(cdata);
  }

  XMLElement passivateParamArray(XMLDocument document, XMLElement root, String name, Object[] values)
  {
    XMLElement parent = null;
    if(values != null && values.length > 0)
    {
       ApplicationModuleImpl root_am = (ApplicationModuleImpl)getApplicationModule();
       int count = values.length;

       parent = (XMLElement)document.createElement(name);
       // "ct" holds the argument count, and activateParams reads exactly that many arg children.
       parent.setAttribute("ct", String.valueOf("").concat(String.valueOf(count))); 
       root.appendChild(parent);

       for(int ii=0; ii < count; ii++)
       {
         Object chval = values[ii];
         XMLElement arg = (XMLElement)document.createElement("arg");
         org.w3c.dom.Node chdata;
         if(chval == null)
         {
           // A null argument is stored as the "%null%" marker, and activateParams turns it back
           // into null.
           chdata = document.createCDATASection("%null%");
           arg.appendChild(chdata);
         }
         else
         {
           // Only non-String values get a "t" type attribute; activateParams falls back to
           // java.lang.String when "t" is missing.
           if (chval.getClass() != "QC".getClass())
           {
             String domainClsName = chval.getClass().getName();
             arg.setAttribute("t", domainClsName);
           }
           chdata = DomainAttributeDef.getXMLContentNode(document, chval, true, true);
           arg.appendChild(chdata);
         }
         parent.appendChild(arg);
       }
    }
    return parent;
  }


  ViewRowImpl doPassivateSettings(RowSetStateHolder toHolder,
                                  ViewRowSetImpl fromRs,
                                  XMLDocument document,
                                  XMLElement element,
                                  boolean isDefaultRS) 
  {
    ViewRowImpl currentRow = null;
    
    // Returns null when there is neither a source row set nor a holder to read from.
    if (fromRs == null && toHolder == null)
        return currentRow;

    IteratorStateHolder h = (toHolder != null) ? 
                            (IteratorStateHolder)toHolder :
                            (IteratorStateHolder)getIteratorState(fromRs);

    //-- persist the parameters
    if(fromRs != null)
    {
      passivateParamArray(document, element, "exFK", fromRs.mExecuteParamValues);
      passivateParamArray(document, element, "exArgs", fromRs.mExecuteUserParams != null ? 
                          fromRs.mExecuteUserParams.toArray() : null);
      if(fromRs.hasParamsChanged())
      {
        passivateParamArray(document, element, "fk", fromRs.mParamValues);
        passivateParamArray(document, element, "args", fromRs.getWhereClauseParams());
      }
      else
      {
         // "da" marks that the bind params did not change, so only the execute-time arrays exFK
         // and exArgs are written. Activation uses the absence of this marker to infer a parameter
         // difference.
         element.setAttribute("da", "1");
      }
    }
    else
    {
      passivateParamArray(document, element, "exFK",h.mExecuteKeyParams);
      passivateParamArray(document, element, "exArgs", h.mExecuteWhereParams);
      passivateParamArray(document, element, "fk",h.mKeyParams);
      passivateParamArray(document, element, "args",h.mWhereParams);      
    }

    String currentKeyStr = null;
    if(h != null)
    {
      element.setAttribute("It", "1");

      if(h.mCurrentRowKeyStr != null)
        currentKeyStr = h.mCurrentRowKeyStr;

      //-- also passivate the range settings
      if(h.mRangeSize > -1)
      {
        element.setAttribute("Sz", Integer.toString(h.mRangeSize));
      }

      if(h.mRangeStart > -1)
      {
        element.setAttribute("St", Integer.toString(h.mRangeStart));
      }

      if(h.mIterMode != 0)
      {
        element.setAttribute("im", Integer.toString(h.mIterMode));
      }

    }
    else if(fromRs != null && fromRs.mDefaultView != null)
    {
      element.setAttribute("It", "1");

       
      currentRow = (ViewRowImpl)fromRs.getCurrentRow();
      if(currentRow != null)
      {
        Key k = currentRow.getKey();
        if(k != null)
          currentKeyStr = k.toStringFormat(false);
      }

      int defaultRangeSize = fromRs.getRangeSize();
      // A range size of 1 is treated as the default and is not written. The iterator-state branch
      // instead writes any size above -1.
      if(defaultRangeSize != 1)
      {
        element.setAttribute("Sz", Integer.toString(defaultRangeSize));
      }

      int defaultRangeStart = fromRs.getRangeStart();
      if(defaultRangeStart > -1)
      {
        element.setAttribute("St", Integer.toString(defaultRangeStart));
      }

      int defaultRangeIterMode = fromRs.getIterMode();
      // The iteration mode is written only when it differs from the definition's mode. On the
      // holder path it is written whenever it is nonzero.
      if(defaultRangeIterMode != mViewDef.getIterMode())
      {
        element.setAttribute("im", Integer.toString(defaultRangeIterMode));
      }
    }

    if (currentKeyStr != null)
    {
      XMLElement xk = (XMLElement)document.createElement("Key");
      org.w3c.dom.Node xks = document.createCDATASection("Key");
      xks.setNodeValue(currentKeyStr);
      xk.appendChild(xks);
      element.appendChild(xk);
    }
    

    if(toHolder != null)
    {
      if(toHolder.mForwardOnly)
      {
        element.setAttribute("fo", "1");
      }

      // View link mode 2 is the value left unwritten; activation keeps the holder's own mode when
      // "ac" is absent.
      if(toHolder.mViewLinkMode != 2)
      {
        element.setAttribute("ac", new Byte(toHolder.mViewLinkMode).toString());
      }

      if(toHolder.mExecuted)
      {
        element.setAttribute("Ex", "1");
      }
    }
    else
    {
      // toHolder is null here, so the guard at the top of the method ensures fromRs is not null.
      if(fromRs.isForwardOnly())
      {
        element.setAttribute("fo", "1");
      }

      if(fromRs.getViewLinkMode() != 2)
      {
        element.setAttribute("ac", new Byte(fromRs.getViewLinkMode()).toString());
      }

      RowSetStateHolder rsh = h instanceof RowSetStateHolder ? (RowSetStateHolder)h: null;

      // With no iterator state, the row set counts as executed when both it
      // and its current query collection are executed.
      final QueryCollection qc = fromRs.getQueryCollection();
      final boolean isOqBackedRowSetExecuted = h == null && fromRs.isExecuted() &&
                                                qc != null && qc.isExecuted();

      if ((rsh != null && rsh.mExecuted) || isOqBackedRowSetExecuted)
      {
        element.setAttribute("Ex", "1");
      }
    }
    return currentRow;
  }

  /**
   * Activation reads the child nodes in the same order passivation wrote them: Attrs, VC, Wh, Or,
   * uq, then the default row set's exFK, exArgs, fk, args and Key, then RS entries, then cud. Each
   * optional node is consumed only if the next node has that name, so reordering either side makes
   * later nodes go unread.
   */
  void doActivateSettings(  XMLElement    element, 
                            NodeList      parent, 
                            int           startIndex, 
                            String       masterViewName )
  {
    try
    {
      // The cache is cleared before any settings are applied, so activated state does not mix with
      // rows fetched earlier.
      clearCache();
      prepareForActivation(element);
      
      int i = startIndex;
      org.w3c.dom.Node element_int;

      // get the selectively flushed attribute indexes

      element_int = parent.item(i);
      if (element_int!=null && element_int.getNodeName()== "Attrs")
      {
        i++;

        NodeList parentChild = element_int.getChildNodes();
        int length = parentChild.getLength();
        int[] attrs = new int[length];
        try{
          while(length > 0)
          {
            // The index --length is evaluated before the right-hand side, so item(length) uses the
            // decremented value and each attrs[k] gets child k, filling the array from the end.
            attrs[--length] = Integer.valueOf(parentChild.item(length).
                                                      getFirstChild().getNodeValue()).intValue();
          }
          innerSetKeyAttributeDefs(attrs);
        } catch(NumberFormatException nfie)
          {
            throw new JboException(nfie);
          }
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "VC")
      {
        i++;
        ViewCriteria vc = createViewCriteria();
        org.w3c.dom.Node n1 = element_int.getFirstChild();
        while(n1 != null)
        {
          ViewCriteriaRow vcr = vc.createViewCriteriaRow();
          org.w3c.dom.Node child1 = n1.getFirstChild();
          while (child1 != null)
          {
            XMLElement e = (XMLElement)child1;
            String ii = e.getAttribute("i");
            // Criteria values come back as strings, because passivation wrote them with toString.
            vcr.setAttribute(Integer.valueOf(ii).intValue(), child1.getFirstChild().getNodeValue());
            child1 = child1.getNextSibling();
          }
          vc.addElement(vcr);
          n1 = n1.getNextSibling();
        }
        applyViewCriteria(vc);
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "Wh")
      {
        i++;
        setWhereClause(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "Or")
      {
        i++;
        setOrderByClause(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "uq")
      {
        i++;
        setQuery(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      String prop = element.getAttribute("ms");
      if (prop!=null && prop.length()>0)
        setMaxFetchSize(Integer.valueOf(prop).intValue());

      prop = element.getAttribute("fo");
      if(prop.length() > 0)
        setForwardOnly("1".equals(prop));

      try{
        prop = element.getAttribute("fm");
        if(prop.length() > 0)
          mFetchMode = Byte.valueOf(prop).byteValue();

        prop = element.getAttribute("fs");
        if(prop.length() > 0)
          mFetchSize = Short.valueOf(prop).shortValue();
      } catch(NumberFormatException nfie)
        {
        throw new JboException(nfie);
        }

      // activate default rowset state
      i = doActivateSettings(new RowSetStateHolder(getDefaultRowSet()), element, parent, element_int, i, masterViewName);

      // check for iterator state
      
      element_int = parent.item(i);
      while ( element_int != null && element_int.getNodeName() == "RS" )
      {
        String name = ((XMLElement)element_int).getAttribute("Name");
        ViewRowSetImpl rs = (ViewRowSetImpl)findRowSet(name);
        // A named row set missing after activation is created, so its passivated settings have a
        // target.
        if(rs == null)
          rs = (ViewRowSetImpl)createRowSet(name);
        NodeList ll = element_int.getChildNodes();
        org.w3c.dom.Node node = ll.item(0);

        // Each RS entry's parameters are read from its own child list starting at index 0, with no
        // master view name.
        doActivateSettings(new RowSetStateHolder(rs), element, ll, node, 0, null);
        i++;
        
        element_int = parent.item(i);
      } 

      if (element_int != null && element_int.getNodeName() == "cud")
        activateState((Element)element_int);
      else
        activateState(null);

    } catch(Throwable exc)
    {
      throw rethrow(exc);
    }
  }

  static Object[] activateParams(XMLElement parent)
  {
    int ctr = new Integer(parent.getAttribute("ct")).intValue();
    Object[] values = new Object[ctr];
    int i = 0;
    NodeList parentChild = parent.getChildNodes();

    while(i < ctr)
    {
      XMLElement arg_int = (XMLElement)parentChild.item(i);
      // An arg node with no content comes back as an empty string, not null.
      if(arg_int.getFirstChild() != null)
      {
        String param_type = arg_int.getAttribute("t");
        if(param_type.length() == 0)
            param_type = "java.lang.String"; 
        values[i] = AttributeDefImpl.getXMLContentValue( param_type, 
                                                         arg_int, 
                                                         true);
      }
      else
        values[i] = "";

          // This undoes the "%null%" marker written for null arguments by passivateParamArray.
          if ("%null%".equals(values[i]))
          {
              values[i] = null;
          } 
                    
      ++i;
    }
    return values;
  }

  /**
   * Returns the index of the first node this method did not consume, so the caller can go on
   * reading the sibling list from there.
   */
  static int doActivateSettings(RowSetStateHolder toHolder, 
                                XMLElement element,
                                NodeList parent, 
                                org.w3c.dom.Node element_int,
                                int startIndex,
                                String masterViewName)
  {
    int i = startIndex;
    String prop = element.getAttribute("fo");
    if(prop.length() > 0)
      toHolder.mForwardOnly = "1".equals(prop);

    prop = element.getAttribute("ac");
    if(prop.length() > 0)
      toHolder.mViewLinkMode = new Byte(prop).byteValue();

    prop = element.getAttribute("Ex");
    if(prop.length() > 0)
      toHolder.mExecuted = true;

    if(element_int!= null && element_int.getNodeName() == "exFK")
    {
      ++i;
      toHolder.mExecuteKeyParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      element_int = parent.item(i);
    }
    
    if(element_int!= null && element_int.getNodeName() == "exArgs")
    {
      ++i;
      toHolder.mExecuteWhereParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      element_int = parent.item(i);
    }

    if(element_int!= null && element_int.getNodeName() == "fk")
    {
      ++i;
      toHolder.mKeyParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      toHolder.mDiffParams = true;
      element_int = parent.item(i);
    }
    else if(element.getAttribute("da").length() == 0) // No paramdiff - implies parameter diff
    {
      if(toHolder.mExecuteKeyParams != null && toHolder.mExecuteKeyParams.length > 0)
        toHolder.mDiffParams = true;
    }

    if(element_int!= null && element_int.getNodeName() == "args")
    {
      ++i;
      toHolder.mWhereParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      toHolder.mDiffParams = true;
      element_int = parent.item(i);
    }
    else if(element.getAttribute("da").length() == 0) // No paramdiff - implies parameter diff
    {
      if(toHolder.mExecuteWhereParams != null && toHolder.mExecuteWhereParams.length > 0)
        toHolder.mDiffParams = true;
    }

    prop = element.getAttribute("It");

    if(prop.length() > 0)
    {
      IteratorStateHolder h = null;
      String currentRowKeyStr = null;

      // Only the key string is stored here. Activating the row set turns it back into a current
      // row.
      if(element_int!= null && element_int.getNodeName() == "Key")
      {
        ++i;
        toHolder.mCurrentRowKeyStr = element_int.getFirstChild().getNodeValue(); 
        org.w3c.dom.Node n1 = parent.item(i);
      }

      prop = element.getAttribute("Sz");
      if(prop.length() > 0)
        toHolder.mRangeSize = new Integer(prop).intValue();

      prop = element.getAttribute("St");
      if(prop.length() > 0)
        toHolder.mRangeStart = new Integer(prop).intValue();

      prop = element.getAttribute("im");
      if(prop.length() > 0)
        toHolder.mIterMode = Integer.valueOf(prop).intValue();

      toHolder.mMasterViewName = masterViewName;
    } 
    if(toHolder.mRowSet != null)
      toHolder.activateRowSet(toHolder.mRowSet);
    
    return i;
  }


  protected void resetSession() 
  {
  }
     

  public void setPassivationEnabled(boolean passivate)
  {
    bPassivate = passivate;
  }

  public boolean isPassivationEnabled()
  {
    return bPassivate;
  }

  protected final boolean isPassivatableTransientAttribute(ViewAttributeDefImpl a) 
  {
    return a.isPassivatableTransientAttribute(this);
  }

  protected final void setPassivatableTransientAttribute(ViewAttributeDefImpl a, boolean passivate)
  {
    // Attributes that are not this view object's own definition for that name are silently
    // ignored.
    if(a == null || 
       this.findAttributeDef(a.getName()) != a)
       // Attribute does not exists
       return;

    a.mPassivate = passivate;
  }


  /**
   * Maps an entity primary key onto this view's key by matching each view key attribute's
   * reference attribute to the entity's primary key attributes. View key attributes with no match
   * stay null. For example, view key [A, B] with B referring to entity PK 0 gives [null, k(0)].
   */
  Key getKeyFromEntityKey(String entityName, Key k)
  {
    // A null entity key yields a null view key.
    if(k == null)
      return null;

    AttributeDef attrDefs[] = getKeyAttributeDefs();
    int length = attrDefs.length;
    Object[] keyVals = new Object[length];

    AttributeDefImpl[] eoPKs = ((EntityDefImpl)EntityDefImpl.findDefObject(entityName)).getPrimaryKeys();
    int eoPKSize = eoPKs.length;
    for(int i = 0; i < length; ++i)
    {
      keyVals[i] = null;
      ViewAttributeDefImpl vxAttr = (ViewAttributeDefImpl)attrDefs[i];
      for(int ii = 0; ii < eoPKSize; ++ii)
      {
        if(vxAttr.getReferenceAttribute() == eoPKs[ii])
        {
          keyVals[i] = k.getAttribute(ii);
        }
      }
    }
    return new Key(keyVals);
  }

  /**
   * Insert participants count as update participants. Counting stops at 2, because two are enough
   * to make the answer false. Zero or one entity reference is always a single participant.
   */
  boolean hasSingleUpdateParticipant()
  {
      EntityReference[] ers = mViewDef.getEntityReferences();
      boolean singleUpdate =  true;
      if(ers != null && ers.length > 1)
      {
          int updateCount = 0;
          for(int i = 0; i < ers.length && updateCount < 2; ++i)
          {
              if(ers[i].isInsertParticipant()) // insert participant counts as update participant
                updateCount++;
          }
          singleUpdate = updateCount < 2;
      }
      
      
      return singleUpdate;
  }

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }

}
