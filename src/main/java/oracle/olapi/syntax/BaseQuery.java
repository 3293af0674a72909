package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmQuery;

/**
 * The query of an MDM object that may be queried, such as a cube: it stands for the rows of
 * the object and is named by the name of its query.
 */
public final class BaseQuery extends Query
{
  private final MdmQuery m_Source;

  public BaseQuery(MdmQuery source)
  {
    // The query must be non-null; its name is read on each call, not copied.
    validateValue(source);
    m_Source = source;
    initialize();
  }

  public MdmQuery getMdmQuery()
  {
    return m_Source;
  }

  public String getQueryName()
  {
    return m_Source.getQueryName();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Printed as a quoted identifier of the query name, not by the ID of the object.
    context.appendIdentifier(getQueryName());
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
