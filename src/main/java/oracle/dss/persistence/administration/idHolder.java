/*
 * Issues sequential ids; incrementId pre-increments, so its first call returns ID1.
 */
package oracle.dss.persistence.administration;

    class idHolder{

		long id = 0;

		public String incrementId()
		{
			return "ID" + ++id;
		}
		public String getId()
		{
			return "ID" + id;
		}
	}
