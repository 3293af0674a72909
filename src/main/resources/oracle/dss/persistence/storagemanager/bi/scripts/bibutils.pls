-- Package BISM_UTILS (specification): the package is a schema of the database; its
-- functions and procedures are made in the body script.
create schema if not exists BISM_UTILS
/
