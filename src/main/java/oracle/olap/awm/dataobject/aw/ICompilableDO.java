package oracle.olap.awm.dataobject.aw;

/**
 * A workspace object with a body of DML that is compiled: a program, a model or an aggmap.
 */
public interface ICompilableDO
{
  /**
   * FormulaDO writes a non-empty body as an eq line.
   */
  String getBody();

  void setBody(String body);
}
