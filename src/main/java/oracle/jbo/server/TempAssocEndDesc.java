/*
 * Package-visible mutable holder for one association end; its string and list fields start null
 * and every boolean flag starts false, so readers must handle unset values.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

class TempAssocEndDesc {
  String mAssocEndName;
  int mCardinality = -1;
  String mOwner;
  boolean mSource = false; // explicitly treated as destination
  boolean mHasContainer = false;
  boolean mLockTopContainer = false;
  boolean mCascadeDelete = false;
  boolean mSuppressEvent = false;
  boolean mUpdateHistoryColumn = false;
  ArrayList mAttributes = null;
  String mDBObjectName = null;
  String mAliasName = null;
  ArrayList mColumns = null;
  byte mUpdatable = 2;
}
