/*
 * Catalog view object that yields one row per attribute of each ViewObject, giving that
 * attribute's names, kind, types, flags, default value and owner. When a query runs, the WHERE
 * clause is searched for a ViewObjectFullName partition key. If the key names a ViewObject, only
 * its attributes are listed. Otherwise the cursor walks every ViewObject in the ApplicationModule
 * chain through findFirstViewObject and findNextViewObject. The cursor is a CurrencyInfo kept as
 * the collection's user data; createRowFromResultSet both reads and advances it, and never touches
 * the JDBC ResultSet.
 */
package oracle.jbo.syscat;

import java.sql.ResultSet;

import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

public class SysCatAttributeImpl extends SysCatVOBase
{
  public static final String mAttrForPartition = "ViewObjectFullName";

  /**
   * Per-collection cursor holding the ViewObject being listed, the index of the next attribute to
   * emit, and whether the walk may cross to other ViewObjects.
   */
  class CurrencyInfo
  {
    ViewObjectImpl mViewObject;
    int            mAttrIndex;
    boolean        mFullList;

    CurrencyInfo(ViewObjectImpl vo)
    {
      mViewObject = vo;
      mAttrIndex = 0;
      // True exactly when no starting ViewObject was found, so a partitioned cursor never leaves
      // its own ViewObject.
      mFullList = (vo == null);
    }
  }

  /**
   * Synchronized because processWhereClause rewrites the partition fields, which are instance
   * state shared by every collection of this view object, before they are read.
   */
  protected synchronized void executeQueryForCollection(Object rs, Object[] params, int noUserParams)
  {
    super.executeQueryForCollection(rs, params, noUserParams);
    Object partitionKey = processWhereClause(rs, new String[] {mAttrForPartition});
    ViewObjectImpl startingVO = null;
    if ((mPartitionAttrDef != null) && (partitionKey != null) && mPartitionAttrDef.getName().equals(mAttrForPartition))
    {
      // The key's string form is resolved as a ViewObject name; a null result means the cursor
      // falls back to the full walk.
      startingVO = (ViewObjectImpl)getApplicationModule().findViewObject(partitionKey.toString());
    }
    setUserDataForCollection(rs, new CurrencyInfo(startingVO));
  }

  private boolean isThereMore(Object rs, CurrencyInfo ci)
  {
    // without a partition, move on to the next ViewObject
    if (ci.mFullList)
    {
      if (ci.mViewObject == null)
      {
        // The first step of a full walk starts at the first ViewObject under the root
        // ApplicationModule, and mAttrIndex is already 0 from the constructor.
        ci.mViewObject = (ViewObjectImpl)findFirstViewObject();
      }
      else
      {
        ci.mViewObject = (ViewObjectImpl)findNextViewObject(ci.mViewObject);
        // Each new ViewObject is listed from its first attribute.
        ci.mAttrIndex = 0;
      }
    }

    // A partitioned cursor stops once its ViewObject's attributes are used up, and a full walk
    // stops when no ViewObject follows.
    if (!ci.mFullList || (ci.mViewObject == null))
    {
      // end of iteration
      setFetchCompleteForCollection(rs, true);
      return false;
    }
    return true;
  }

  protected boolean hasNextForCollection(Object rs)
  {
    CurrencyInfo ci = (CurrencyInfo)getUserDataForCollection(rs);
    if (ci.mViewObject == null && !isThereMore(rs, ci))
      return false;
    // For example, with a ViewObject of 3 attributes, mAttrIndex 3 means it is used up, and the
    // check moves on to the next ViewObject with the index reset to 0.
    if (ci.mAttrIndex >= ci.mViewObject.getAttributeCount()  && !isThereMore(rs, ci))
      return false;
    return true;
  }

  protected ViewRowImpl createRowFromResultSet(Object rs, ResultSet resultSet)
  {
    CurrencyInfo ci = (CurrencyInfo)getUserDataForCollection(rs);
    // The same two checks as in hasNextForCollection run again here, so a row is built only when
    // an attribute remains.
    if (ci.mViewObject == null && !isThereMore(rs, ci))
      return null;
    if (ci.mAttrIndex >= ci.mViewObject.getAttributeCount() && !isThereMore(rs, ci))
      return null;
    ViewRowImpl row = createNewRowForCollection(rs);
    AttributeDefImpl attrDef = (AttributeDefImpl)ci.mViewObject.getAttributeDef(ci.mAttrIndex);

    // Values are filled by position, 24 in all, so this order must match the order of this view
    // object's attribute definitions.
    int rowAttrIndex = 0;
    populateAttributeForRow(row, rowAttrIndex++, attrDef.getName());
    populateAttributeForRow(row, rowAttrIndex++, attrDef.getColumnName());
    populateAttributeForRow(row, rowAttrIndex++, attrDef.getColumnNameForQuery());
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getAttributeKind()));
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getIndex()));
    // Optional metadata, namely the Java type, element type, default value and parent, becomes
    // null instead of being dereferenced.
    populateAttributeForRow(row, rowAttrIndex++, (attrDef.getJavaType() == null) ? null : attrDef.getJavaType().getName());
    populateAttributeForRow(row, rowAttrIndex++, AttributeDefImpl.getSQLTypeIdToString(attrDef.getSQLType()));
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getScale()));
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getPrecision()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isQueriable()));
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getUpdateableFlag()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isPrimaryKey()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isMandatory()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isDiscrColumn()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isRetrievedOnInsert()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isRetrievedOnUpdate()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isObjectTableRef()));
    populateAttributeForRow(row, rowAttrIndex++, new Boolean(attrDef.isObjectTableOID()));
    populateAttributeForRow(row, rowAttrIndex++, new Integer(attrDef.getAttrLoad()));
    populateAttributeForRow(row, rowAttrIndex++, (attrDef.getElemType() == null) ? null : attrDef.getElemType().getName());
    populateAttributeForRow(row, rowAttrIndex++, (attrDef.getDefaultValue() == null) ? null : attrDef.getDefaultValue().toString());
    populateAttributeForRow(row, rowAttrIndex++, ci.mViewObject.getFullName());
    populateAttributeForRow(row, rowAttrIndex++, (attrDef.getParent() == null) ? null : attrDef.getParent().getClass().getName());
    populateAttributeForRow(row, rowAttrIndex++, (attrDef.getParent() == null) ? null : attrDef.getParent().getFullName());
    // The index advances only after the row is complete, so the next hasNext call can tell whether
    // this ViewObject has attributes left.
    ci.mAttrIndex++;
    return row;
  }
} // SysCatAttributeImpl
