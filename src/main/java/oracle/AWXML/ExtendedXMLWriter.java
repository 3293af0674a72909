/*
 * Declares XML output for an object and its contents into either a StringBuffer or an XMLWriter.
 */
package oracle.AWXML;

import oracle.express.idl.util.XMLWriter;

public interface ExtendedXMLWriter {
	public void WriteToXML(StringBuffer sb);
	public void WriteToXML(XMLWriter xmlFile);
	public void WriteContentsToXML(StringBuffer sb);
	public void WriteContentsToXML(XMLWriter xmlFile);
}
