package edu.ucsd.sopac.reason.grws;

/** Connection settings of the context database. */
public interface GRWS_Config {
    /** JDBC URL to which the database name is appended. */
    String DB_URL = "jdbc:postgresql://localhost:5432/";
    /** Empty: the local server trusts local connections. */
    String DB_PASSWORD = "";
}
