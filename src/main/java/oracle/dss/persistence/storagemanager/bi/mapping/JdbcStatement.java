package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * JdbcStatement holds the generated SQL
 */
public abstract class JdbcStatement
{
	
	/**
	 * Statement kind passed to the constructor and returned by getStatementType.
	 */
	public static final int SQL_STMT = 0;
	
	public static final int PLSQL_STMT = 1;
	
	///////////////////////////////////////////////////////////////////////////
	// 										 (member data)
	
	// SQL string
	protected String m_sql = null;
	
	/**
	 * Stays -1 only until the constructor runs, which always assigns it.
	 */
	private int STMT_TYPE = -1;
	
	///////////////////////////////////////////////////////////////////////////
	// 										 (public methods)
    public JdbcStatement(int STMT_TYPE) 
    {
    	this.STMT_TYPE = STMT_TYPE;
    }
    
	int getStatementType() {
    	return STMT_TYPE;
    }

	String getSQL() {
		return m_sql;
	}

	/**
	 * use getSQL() instead :) 
	 */
	public String toString() {
		return m_sql;
	}

	void setSQL(String newSql) {
    	m_sql = newSql;
    }

	void appendSQL(String newSql) {
    	// Adds a single space between the old and new text; setSQL must have been called first,
    	// because concatenating onto a null field yields the text "null".
    	m_sql += " " + newSql;
    }

	void prependSQL(String newSql) {
    	m_sql = newSql + " " + m_sql;
    }

    /**
     * Close and release the jdbc statement 
     * and any other open resources.
     */
	abstract void release();

}
