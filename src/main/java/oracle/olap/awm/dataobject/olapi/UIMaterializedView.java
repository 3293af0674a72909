package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.DataObject;

/**
 * The materialized-view settings of a cube or dimension, as its materialized-view panel edits
 * them: whether the view is refreshed and used for query rewrite, how and when it is refreshed,
 * and the constraints it trusts.
 */
public interface UIMaterializedView
{
  /** The cube or dimension the settings belong to. */
  DataObject getUPrimaryDO();

  boolean getMVRefreshEnable();

  void setMVRefreshEnable(boolean enable);

  boolean getMVQueryRewriteEnable();

  void setMVQueryRewriteEnable(boolean enable);

  /**
   * Method, mode, start and next are kept as strings as the panel edits them; these methods put no
   * rule on their values.
   */
  String getMVMethod();

  void setMVMethod(String method);

  String getMVMode();

  void setMVMode(String mode);

  String getMVStart();

  void setMVStart(String start);

  String getMVNext();

  void setMVNext(String next);

  String getMVConstraints();

  void setMVConstraints(String constraints);
}
