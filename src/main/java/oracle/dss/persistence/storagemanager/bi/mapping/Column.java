package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;

/**
 * One item of the select list of a search statement. An attribute of the SchemaDefinition tables
 * takes the column expression of the statement's search type (1 to 4) and the type, size, handler
 * and bit of its entry; an extensible attribute is set up by the ExtensibleAttributesHelper; a
 * non-column is a given expression, such as the privilege of the object. Column ids in the
 * statement are 1-based, and a column with no SQL expression has a null name.
 */
public class Column
{
    int m_dataType = -1;
    int m_dataSize = -1;
    private String m_attrName = null;
    private String m_columnName = null;
    private String m_columnAlias = null;
    private int m_colId = -1;
    /**
     * Statement positions start at 1, and -1 means not placed.
     */
    private int m_colIdInSqlStmt = -1;
    /**
     * 0 marks a plain column.
     */
    private int m_extensibleAttributeType = 0;
    private boolean m_required = false;
    private TypeHandler m_th = null;
    private ExtensibleAttributesHelper m_extAttrHelper = null;

    Column(int searchType, boolean required, String attrName, int colIdInSqlStmt, boolean useTableColumns,
           TypeHandlerManager thm, ExtensibleAttributesHelper extAttrHelper)
    {
        // Set after the delegated constructor, which leaves the flag false.
        this(searchType, attrName, colIdInSqlStmt, useTableColumns, thm, extAttrHelper);
        m_required = required;
    }

    /**
     * Looks attrName up, ignoring case, among the attributes of SchemaDefinition. Names starting
     * with "extensible_" (but "extensible_attributes" of a select) and scoped names such as
     * "app/attr" go to the extensible attributes helper.
     */
    Column(int searchType, String attrName, int colIdInSqlStmt, boolean useTableColumns,
           TypeHandlerManager thm, ExtensibleAttributesHelper extAttrHelper)
    {
        m_attrName = attrName;
        m_colIdInSqlStmt = colIdInSqlStmt;
        m_extAttrHelper = extAttrHelper;
        // With no name, the column has no expression, handler or id.
        if (attrName == null)
            return;
        boolean extensible = (attrName.startsWith("extensible_") || attrName.indexOf('/') != -1);
        // Without a helper, an extensible name is never looked up in the table either and stays
        // without an expression.
        if (extensible && extAttrHelper != null)
        {
            m_dataType = SchemaDefinition.m_userExposedAttributesDataTypes[SchemaDefinition.EXTENSIBLE_ATTRIBUTES];
            m_dataSize = SchemaDefinition.m_userExposedAttributesDataSizes[SchemaDefinition.EXTENSIBLE_ATTRIBUTES];
            extAttrHelper.setExtensibleAttributeType(this, attrName, thm, searchType);
            return;
        }
        // When table columns are not used, the name keeps a null column name and no handler, so
        // getValue gives null.
        if (!useTableColumns || extensible)
            return;
        for (int i = 0; i < SchemaDefinition.m_userExposedAttributes.length; i++)
        {
            // Matching ignores case but keeps the table's spelling of the name.
            if (attrName.equalsIgnoreCase(SchemaDefinition.m_userExposedAttributes[i][0]))
            {
                m_attrName = SchemaDefinition.m_userExposedAttributes[i][0];
                // Row index 0 is the attribute name, and indexes 1 to 4 are the column expressions
                // of each search type.
                m_columnName = SchemaDefinition.m_userExposedAttributes[i][searchType];
                m_columnAlias = m_attrName.toLowerCase();
                // Index into SchemaDefinition, used by setBit and markPosition.
                m_colId = i;
                m_dataType = SchemaDefinition.m_userExposedAttributesDataTypes[i];
                m_dataSize = SchemaDefinition.m_userExposedAttributesDataSizes[i];
                // A negative handler type means no handler, so getValue gives null for this
                // column.
                if (thm != null && SchemaDefinition.m_typeHandlerTypes[i] >= 0)
                    m_th = thm.getTypeHandler(SchemaDefinition.m_typeHandlerTypes[i]);
                return;
            }
        }
    }

    /**
     * A non-column: def is the SQL expression, label the attribute name its value is returned
     * under.
     */
    Column(String def, String label, int colIdInSqlStmt, int type, int size, TypeHandler typeHandler)
    {
        m_columnName = def;
        m_attrName = label;
        m_columnAlias = label;
        m_colIdInSqlStmt = colIdInSqlStmt;
        m_dataType = type;
        m_dataSize = size;
        m_th = typeHandler;
    }

    String getColumnName()
    {
        return m_columnName;
    }

    void setColumnName(String columnName)
    {
        m_columnName = columnName;
    }

    String getColumnAlias()
    {
        return m_columnAlias;
    }

    void setColumnAlias(String alias)
    {
        m_columnAlias = alias;
    }

    /**
     * The entry of SchemaDefinition, 21 for extensible attributes, -1 for a non-column.
     */
    int getColumnIdInTable()
    {
        return m_colId;
    }

    void setColId(int colId)
    {
        m_colId = colId;
    }

    int getColumnIdInSqlStmt()
    {
        return m_colIdInSqlStmt;
    }

    void setColIdInSqlStmt(int colIdInSqlStmt)
    {
        m_colIdInSqlStmt = colIdInSqlStmt;
    }

    /**
     * 0 for a plain column; 1 all applications', 2 this application's, 3 the component's, 4 all
     * extensible attributes, 5 a scoped one.
     */
    int getExtensibleAttributeType()
    {
        return m_extensibleAttributeType;
    }

    void setExtensibleAttributeType(int type)
    {
        m_extensibleAttributeType = type;
    }

    void setTypeHandler(TypeHandler typeHandler)
    {
        m_th = typeHandler;
    }

    boolean isRequired()
    {
        return m_required;
    }

    void markPosition(IndexPositions positions)
    {
        IndexPositionHelper.markPosition(m_colId, positions);
    }

    void setBit(IntHolder bitPattern)
    {
        // Non-columns (-1) set no bit and never index the table at -1.
        if (m_colId != -1)
            bitPattern.i |= SchemaDefinition.m_bitSet[m_colId];
    }

    /**
     * The attributes this column holds in the current row: one for a plain column, those of the
     * XML for an extensible one.
     */
    Attribute[] getValue(ResultSet rset) throws SQLException
    {
        // JDBC columns start at 1, so an unplaced column is never read.
        if (m_th == null || m_colIdInSqlStmt < 1)
            return null;
        Object value = m_th.getType(rset, m_colIdInSqlStmt);
        // The value is XML that expands into many attributes.
        if (m_extensibleAttributeType != 0)
        {
            if (value == null || m_extAttrHelper == null)
                return null;
            return m_extAttrHelper.retrieveExtensibleAttributes((String)value);
        }
        // Returns one attribute under the table's spelling of the name, even when the value is
        // null.
        return new Attribute[] { new BasicAttribute(m_attrName, value) };
    }

    void release()
    {
        // After release, getValue gives null.
        m_th = null;
        m_extAttrHelper = null;
    }
}
