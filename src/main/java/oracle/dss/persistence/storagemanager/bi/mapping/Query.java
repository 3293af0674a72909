/*
 * Ties one prepared repository statement, either an OracleCallableStatement or a plain
 * PreparedStatement, to the bit patterns and IndexPositions that describe which attributes it
 * matches on and which it returns, together with its LocalInserts. The constructor that is called
 * fixes the statement type, 2 for callable and 1 for prepared, and sets only the matching
 * statement field, leaving the other null. Callers read everything back through getters. The match
 * positions come back as IndexPositions.clone() of the stored object, and the other getters return
 * the stored references.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.Statement;

import oracle.jdbc.OracleCallableStatement;

public class Query
{
    private LocalInserts          m_localInsert = null;
    private int                   m_attrbs2ReturnBitPattern = 0;
    private int                   m_matchAttrbsBitPattern = 0;
    private OracleCallableStatement           m_cs = null;
    private PreparedStatement     m_ps = null;
    private IndexPositions        m_attrbs2ReturnPositions = null;
    private IndexPositions        m_matchAttrbsPositions = null;
    /**
     * 0 is the initial value; each constructor replaces it, with 1 for a PreparedStatement and 2
     * for a callable statement.
     */
    private int                   m_stmtType = 0;

    public Query(OracleCallableStatement cs, int attrbs2ReturnBitPattern,int matchAttrbsBitPattern,
                 IndexPositions attrbs2ReturnPositions, 
                 IndexPositions matchAttrbsPositions, LocalInserts localInserts)
    {
        m_localInsert = localInserts;
        m_cs = cs;
        m_matchAttrbsBitPattern = matchAttrbsBitPattern;
        m_attrbs2ReturnBitPattern = attrbs2ReturnBitPattern;
        m_matchAttrbsPositions = matchAttrbsPositions;
        m_attrbs2ReturnPositions = attrbs2ReturnPositions;
        m_stmtType = 2;
    }
    
    public Query(PreparedStatement ps, int attrbs2ReturnBitPattern,int matchAttrbsBitPattern,
            IndexPositions attrbs2ReturnPositions, IndexPositions matchAttrbsPositions,
            LocalInserts localInserts)
    {
        m_stmtType = 1;
        m_localInsert = localInserts;
        m_ps = ps;
        m_matchAttrbsBitPattern = matchAttrbsBitPattern;
        m_attrbs2ReturnBitPattern = attrbs2ReturnBitPattern;
        m_matchAttrbsPositions = matchAttrbsPositions;
        m_attrbs2ReturnPositions = attrbs2ReturnPositions;
    }
        
    public Statement getStatement()
    {
        // Each constructor sets only one statement field, so this returns whichever statement was
        // supplied, checking the prepared one first.
        return m_ps != null ? m_ps : m_cs;
    }
    
    public int getMatchAttrbBitPattern()
    {
        return m_matchAttrbsBitPattern;
    }
    
    public int getAttrb2ReturnBitPattern()
    {
        return m_attrbs2ReturnBitPattern;
    }

    public IndexPositions getAttrbs2ReturnPositions()
    {
        return m_attrbs2ReturnPositions;
    }

    public IndexPositions getMatchAttrbsPositions()
    {
        // Callers get a clone rather than the stored object, unlike getAttrbs2ReturnPositions.
        return (IndexPositions)m_matchAttrbsPositions.clone();
    }

    public OracleCallableStatement getCallableStatement()
    {
        return m_cs;
    }
    
    public PreparedStatement getPreparedStatement()
    {
        return m_ps;
    }
    
    public int getStatementType()
    {
        return m_stmtType;
    }

    public LocalInserts getLocalInsert()
    {
        return m_localInsert;
    }        
}
