/*
 * Public class declaring no fields, constructors or methods.
 */
package oracle.jbo.server.xml.aurora;

public class SharedDataHandleImpl
{
}
