package oracle.dss.persistence.storagemanager.bi.filemapping;

import oracle.dss.persistence.administration.AdminConstants;

/**
 * EN_US BEGIN
 *  <b>XMLBranchConstants</b>
 *  <p><u>Description:</u><br>
 *  Tags relating to the administration functionality.
 * <p><hr>
 *  EN_US END
 */
public interface XMLBranchConstants extends AdminConstants{
		
		/** EN_US BEGIN
		 *  FBSM file tag.
		 * <p><hr>
		 *  EN_US END
		 **/  
	 	public static final String FBSM_TAG = "FBSM";
		
		
		/** EN_US BEGIN
		 *  FBSM file version.
		 * <p><hr>
		 *  EN_US END
		 **/
		public static final String FBSM_VERSION = "0.1";
		
		
		/** EN_US BEGIN
		 *  Associate tag.
		 * <p><hr>
		 *  EN_US END
		 **/
		public static final String ASSOCIATE_TAG = "WeakAggregate";
		
		
		/** EN_US BEGIN
		 *  Namedref tag.
		 * <p><hr>
		 *  EN_US END
		 **/
	 	public static final String NAMEDREF_TAG = "namedref";
	 	
}
