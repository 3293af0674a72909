/*
 * Five package-visible static char operator codes; they are not final, so package code can
 * reassign them.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

public class Operator {

	static char UNDEFINED          		= 'U';
	static char EQUAL                	= 'E';
	static char LIKE         			= 'L';
	static char OR         				= 'O';
	static char AND         			= 'A';
	
} // eof-class
