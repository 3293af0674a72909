/*
 * Adds nothing, so English lookups use AppModuleBundle's inherited contents.
 */
package oracle.dss.appmodule.common.resource;

public class AppModuleBundle_en extends AppModuleBundle {
}
