/*
 * Empty subclass; US English lookups resolve to the inherited English contents.
 */
package oracle.dss.appmodule.common.resource;

public class AppModuleBundle_en_US extends AppModuleBundle_en {

}
