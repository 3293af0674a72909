-- Package BISM_UTILS (body): its calls run in the database's host class
-- oracle.jdbc.host.Bism.
create alias if not exists BISM_UTILS.GET_OBJECT_IDS_AND_TIME_30 for 'oracle.jdbc.host.Bism.getObjectIdsAndTime30'
/
