/*
 * Draws one value from a named database sequence per instance and caches it as a Long. getData
 * builds "select <name>.nextval from dual", runs it on the transaction and reads the NEXTVAL
 * column. The cached Long is returned as is, or as an Integer when MetaObjectManager reports 323
 * compatibility. getSequenceNumber wraps the value as a domain Number. toString, equals and
 * hashCode all call getData, so whichever runs first consumes a sequence value.
 */
package oracle.jbo.server;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.SQLStmtException;
import oracle.jbo.Transaction;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.DomainOwnerInterface;

/**
 * Sequence-defined attribute implementation.
 */
public class SequenceImpl implements DomainInterface, Serializable
{
  private String mSeqName = null;
  private DBTransaction mTrans = null;
  private Long mVal = null;

  public static Object createInstanceWithAM(String seqname, 
                                            ApplicationModule aModule) {
    // Each call creates a new instance and therefore advances the sequence by one fetch.
    return (new SequenceImpl(seqname, aModule)).getData();
  }
  
  public SequenceImpl()
  {
    super();
  }

  public SequenceImpl(String seqname, ApplicationModule aModule)
  {
    super();
    mSeqName = seqname;
    mTrans = (DBTransaction)aModule.getTransaction();
  }

  public SequenceImpl(String seqname, DBTransaction dbtrans)
  {
    super();
    mSeqName = seqname;
    mTrans = dbtrans;
  }
  
  public void setContext(DomainOwnerInterface domainOwner,
                         Transaction txn, 
                         Object params) {
    // do nothing by default.
  }

  public Object getData()
  {
    // The cache is per instance, so repeated calls on the same object return the same number.
    if (mVal == null)
    {
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      StringBuffer stmtbuf = new StringBuffer(128);
      stmtbuf.append("select ");
      // The sequence name is placed into the SQL text itself, not bound as a parameter.
      stmtbuf.append(mSeqName);
      stmtbuf.append(".nextval from dual");
      String stmt = stmtbuf.toString();

      try
      {
        pstmt = mTrans.createPreparedStatement(stmt,
                                               1);
        
        mTrans.getSQLBuilder().doStatementSetBindingStyleDefault(pstmt);
        rset = pstmt.executeQuery();
        rset.next();
        // The column is read by the name NEXTVAL, matching the select list built above.
        mVal = new Long(rset.getLong("NEXTVAL"));
      }
      catch (java.sql.SQLException sqle)
      {
        // Query failures are rethrown as SQLStmtException with message 27120 and the generated
        // statement.
        throw new SQLStmtException(CSMessageBundle.class, 
                                   "27120", 
                                   stmt, sqle);
      }
      finally
      {
        try
        {
          if (rset != null) rset.close(); 
          if (pstmt != null) pstmt.close();
        }
        catch (java.sql.SQLException sqle)
        {
          throw new SQLStmtException(CSMessageBundle.class, 
                                     "27120", 
                                     stmt, sqle);
        }
      }
    }
    // If this is not 323 compatible, return a long object instead of integer
    if (!MetaObjectManager.getSingleton().is323Compatible())
      return mVal;
    else {
      // intValue keeps only the low 32 bits, so a sequence value of 2147483648 comes back as
      // -2147483648.
      return new Integer(mVal.intValue());
    }
  }
  
  public oracle.jbo.domain.Number getSequenceNumber() 
  {
    // A JboException from getData passes through unchanged, and any other exception, for example
    // from the Number constructor, is wrapped in a JboException.
    try {
      return new oracle.jbo.domain.Number( getData() );
    } catch (JboException j) {
      throw j;
    } catch (Exception e) {
      throw new JboException(e);
    }
  }
  
  // Overriding toString to display something convenient.

  public String toString()
  {
    return getData().toString();
  }



  public boolean equals(Object o)
  {
    // equals depends on the compatibility mode: a cached 5 returned as Long does not equal an
    // Integer 5, and the other way round.
    return getData().equals(o);
  }

  public int hashCode()
  {
    return getData().hashCode();
  }

  static final long serialVersionUID = 1018145360143358684L;
}
