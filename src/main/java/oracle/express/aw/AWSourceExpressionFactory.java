package oracle.express.aw;

import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.olapi.data.source.DefaultSourceExpressionFactory;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The source expression factory of a data provider whose calculations run in the analytic
 * workspace: the Sources of expressions are made as by the default factory, and the objects the
 * expressions name are those of the MDM metadata provider given.
 */
public class AWSourceExpressionFactory extends DefaultSourceExpressionFactory
{
  private final MdmMetadataProvider m_MetadataProvider;

  public AWSourceExpressionFactory(ExpressDataProvider dataProvider, MdmMetadataProvider metadataProvider)
  {
    // The data provider goes to the default factory, which makes the Sources. The metadata
    // provider is only kept here and handed out.
    super(dataProvider);
    m_MetadataProvider = metadataProvider;
  }

  public MdmMetadataProvider getMetadataProvider()
  {
    return m_MetadataProvider;
  }
}
