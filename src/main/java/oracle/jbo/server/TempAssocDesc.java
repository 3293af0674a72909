/*
 * Holds source and destination association ends, the base association name, and forward and
 * reverse clauses.
 */
package oracle.jbo.server;

class TempAssocDesc {
  TempAssocEndDesc mSrc = new TempAssocEndDesc();
  TempAssocEndDesc mDst = new TempAssocEndDesc();
  String mBaseAssocName;
  boolean mBaseAssocReversed;
  String mAssocClause;
  String mReverseAssocClause;
}
