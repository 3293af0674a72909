/*
 * Declares XML import and export of OLAP metadata objects with optional schema remapping, plus a
 * cleanup step; the three constants name the schema-qualification modes an export can select.
 */
package oracle.olap.app.metadata;

import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Map;

public interface OLAPXML
{
  public static final String NON_OWNER_MAPPED_QUALIFIED = "NON_OWNER_MAPPED_QUALIFIED";
  public static final String ALL_MAPPED_QUALIFIED = "ALL_MAPPED_QUALIFIED";
  public static final String NONE_MAPPED_QUALIFIED = "NONE_MAPPED_QUALIFIED";
  
  /**
   * Raw List and Object options leave element and option types to implementations.
   */
  public List importXml(Reader reader, String remapTargetSchema, boolean isRemapSchema,
    Map<String, String> remapSchema, Object options)
    throws Exception;
  
  public void exportXml(Writer writer, List objs,
    Map<Object, String> remapSchema, OLAPXMLExportOptions options)
    throws Exception;
  
  public void cleanup()
    throws Exception;
}
