-- Package BISM_ACCESS_CONTROL (body): its calls run in the database's host class
-- oracle.jdbc.host.Bism.
create alias if not exists BISM_ACCESS_CONTROL.CHECK_LIST_ACCESS for 'oracle.jdbc.host.Bism.checkListAccess'
/
create alias if not exists BISM_ACCESS_CONTROL.CHECK_READ_ACCESS for 'oracle.jdbc.host.Bism.checkReadAccess'
/
