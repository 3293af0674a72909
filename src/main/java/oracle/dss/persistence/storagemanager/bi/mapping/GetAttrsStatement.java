package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;

/**
 * Selects the named attributes of one object, found by its folder and name, after the catalog's
 * check that it exists and that the user may see it (bism_core.check_get_attrs_access, which
 * raises "not found" or "no privilege").
 */
public class GetAttrsStatement extends SelectStatement
{
    public GetAttrsStatement(JdbcSessionVariables jdbcSV, TypeHandlerManager thm,
                             ExtensibleAttributesHelper extAttribHelper)
    {
        super(jdbcSV, thm, extAttribHelper);
    }

    /**
     * Only the columns asked for are selected (and the privilege when asked for).
     */
    void addRequiredColumns()
    {
        // With m_priv set, setBindVariables binds the user as the first parameter, for this
        // column.
        if (m_priv)
            addPrivilegeColumn();
    }

    void addTableNameAndRequiredKeywords()
    {
        setTableName(m_tableName);
        setTableAlias("t");
        // The check depends on bind values alone, so it runs once whether or not the object's row
        // is there, as the vendor's database runs such a filter before it reads the table.
        appendSQL(" from dual left join " + getTableName() + " t on t.folder_id = ? and t.object_name = ? " +
                  "and t.user_visible = 'Y' where 'y' = bism_core.check_get_attrs_access(?,?,?) ");
        // The from clause already holds a where, so later predicates must be joined with "and".
        m_firstPredicateAdded = true;
        // All 32 bits of both patterns are set; 0xFFFFFFFF is -1 as a Java int.
        m_attrbs2ReturnBitPattern.i = 0xFFFFFFFF;
        m_matchAttrbsBitPattern.i = 0xFFFFFFFF;
    }

    /**
     * Binds the user for the privilege column first, when there is one, then the folder and the
     * name of the object's row, and the folder, name and user of the check.
     */
    void setBindVariables(BIStorageManagerID parentId, String objectName, byte[] userId) throws SQLException
    {
        // The statement is prepared on first use and reused; later calls only clear the old binds.
        if (m_ps == null)
            m_ps = m_jdbcSessionVariables.getConnection().prepareStatement(getSQL());
        else
            m_ps.clearParameters();
        int index = 1;
        if (m_priv)
            m_ps.setBytes(index++, userId);
        // The order follows the placeholders: folder and name for the join, then folder, name and
        // user for the check. That is five binds, or six with the privilege column.
        m_ps.setBytes(index++, parentId.toByteArray());
        m_ps.setString(index++, objectName);
        m_ps.setBytes(index++, parentId.toByteArray());
        m_ps.setString(index++, objectName);
        m_ps.setBytes(index++, userId);
    }

    /**
     * The attributes of the object; the privilege is returned as a Privilege.
     */
    Attributes getAttributes() throws SQLException
    {
        // Without a result set or a row the answer is null. Only the first row is read.
        if (m_rset == null || !m_rset.next())
            return null;
        BasicAttributes attrs = new BasicAttributes();
        Column[] cols = getColumns();
        for (int i = 0; cols != null && i < cols.length; i++)
        {
            Attribute[] ca = cols[i].getValue(m_rset);
            if (ca == null)
                continue;
            if ("privilege".equals(cols[i].getColumnAlias()) && ca.length > 0 && ca[0] != null)
            {
                try
                {
                    // Replaces the stored integer with its Privilege, so the column's value must
                    // be an Integer. A NamingException leaves the integer in place.
                    ca[0].set(0, Privilege.getPrivilege(((Integer)ca[0].get()).intValue()));
                }
                catch (NamingException ne)
                {
                }
            }
            // Copying stops at the first null entry of a column's attributes.
            for (int j = 0; j < ca.length && ca[j] != null; j++)
                attrs.put(ca[j]);
        }
        return attrs;
    }
}
