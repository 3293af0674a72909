package oracle.jbo.server;

/**
 * Identifies a snapshot by id and type. PERSISTENT handles keep the snapshot id in mSnapshot, and
 * TRANSIENT handles keep the snapshot object itself.
 */
class SnapshotHandle {
  // snapshot type
  static final byte PERSISTENT = 0;
  static final byte TRANSIENT = 1;

  byte mType; // type

  // holds transient snapshot; for PERSISTENT it holds snapshot id
  Object mSnapshot;
  String mSnapshotName;

  final int mSnapshotId;

  // used for generating unique ids
  static int mCounter = 0;
  static final Object mStaticLock = new Object();

  SnapshotHandle(int snapshotId, byte type, Object snapshot) {
    mSnapshotId = snapshotId;
    mType = type;
    mSnapshot = snapshot;
  }

  public boolean equals(Object toCompare) {
    if (((SnapshotHandle)toCompare).mType == this.mType) {
      if (this.mType == PERSISTENT)
      // persistent
        return ((SnapshotHandle)toCompare).mSnapshot.equals(this.mSnapshot);
      else {
        // transient, holds a Java reference to actual snapshot otherwise need
        // to synchronize again
        if (((SnapshotHandle)toCompare).mSnapshot == null || this.mSnapshot == null)
          return toCompare == this;
        else
          return ((SnapshotHandle)toCompare).mSnapshot == this.mSnapshot;
      }
    } else
      return toCompare == this;
  }

  /**
   * Builds a snapshot id from the given index (upper 16 bits) and a shared,
   * wrapping counter (lower bits).
   */
  static int generateId(int amindex) {
    int originalCount;
    // The read and the increment happen under one lock, so two threads can never get the same
    // count between wraps.
    synchronized (mStaticLock) {
      originalCount = mCounter;
      // The counter cycles through 0..127 and then starts again at 0.
      if (mCounter == 127)
      // wrap it back to 0 so we don't go negative
        mCounter = 0;
      else
        mCounter++;
    }
    // For example, amindex 2 with count 5 gives 0x20005 (131077). The count never exceeds 127, so
    // the mask never cuts it.
    return (amindex << 16) | (originalCount & 0xffff);
  }
}
