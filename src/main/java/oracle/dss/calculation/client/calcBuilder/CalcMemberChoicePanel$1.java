/*
 * Empty class body with no members, fields or methods; nothing here runs.
 */
package oracle.dss.calculation.client.calcBuilder;

class CalcMemberChoicePanel$1 { }
