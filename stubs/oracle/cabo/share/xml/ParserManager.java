// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Holds the parsers of page files; the stand-in reads no page files, so it holds nothing.
package oracle.cabo.share.xml;

public class ParserManager
{
}
