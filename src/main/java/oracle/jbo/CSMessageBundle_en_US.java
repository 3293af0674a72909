package oracle.jbo;

/**
 * Original message is in English, and US English is just the same translation.
 */
public class CSMessageBundle_en_US extends CSMessageBundle 
{
}
