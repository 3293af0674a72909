-- Package BISM_WEAKAGGREGATES (body): its calls run in the database's host class
-- oracle.jdbc.host.Bism.
create alias if not exists BISM_WEAKAGGREGATES.ASSOCIATE for 'oracle.jdbc.host.Bism.associate'
/
create alias if not exists BISM_WEAKAGGREGATES.DISSOCIATE for 'oracle.jdbc.host.Bism.dissociate'
/
create alias if not exists BISM_WEAKAGGREGATES.VERIFY_SOURCE for 'oracle.jdbc.host.Bism.verifySource'
/
create alias if not exists BISM_WEAKAGGREGATES.GET_ASSOCIATE for 'oracle.jdbc.host.Bism.getAssociate'
/
