package edu.ucsd.sopac.reason.asa.resources;

import edu.ucsd.sopac.grws.GrwsContextDocument;
import edu.ucsd.sopac.grws.GrwsContextType;
import edu.ucsd.sopac.reason.grws.GRWS_Config;
import edu.ucsd.sopac.reason.grws.GRWS_ContextOptions;

import org.apache.log4j.Logger;

/**
 * The context document is private, but the options and type are public fields, so any class can
 * read or replace them directly.
 */
public class ASA_Context implements GRWS_Config {
    static Logger logger;
    static String className;

    private GrwsContextDocument grwscDoc;
    public GRWS_ContextOptions gco;
    public GrwsContextType grwscType;

    public ASA_Context() {
        throw new Error("Unresolved compilation problems: \n\tThe import oracle cannot be resolved\n\tThe import oracle cannot be resolved\n\tThe import edu.ucsd.sopac.ns cannot be resolved\n\tThe import edu.ucsd.sopac.ns cannot be resolved\n\tGeographicRegionType cannot be resolved (or is not a valid type) for the parameter grValue of the method setGRWS_ContextDoc\n\tReferenceFrameType cannot be resolved (or is not a valid type) for the parameter rfValue of the method setGRWS_ContextDoc\n\tProcSoftwareNameType cannot be resolved (or is not a valid type) for the parameter psnValue of the method setGRWS_ContextDoc\n\tProcCoordsDescriptionType cannot be resolved or is not a type\n\tOracleResultSet cannot be resolved or is not a type\n\tOracleResultSet cannot be resolved or is not a type\n\tXMLType cannot be resolved or is not a type\n\tXMLType cannot be resolved\n");
    }

    public void setGrwsContextOptions() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public GrwsContextDocument getGRWS_ContextDoc() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public GrwsContextDocument getGRWS_ContextDoc(int contextId, String dbUser, String database) {
        throw new Error("Unresolved compilation problems: \n\tOracleResultSet cannot be resolved or is not a type\n\tOracleResultSet cannot be resolved or is not a type\n\tXMLType cannot be resolved or is not a type\n\tXMLType cannot be resolved\n");
    }

    public int dbInsertContext(String grwscXmlString, String dbUser, String database) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean isContextIdValid(int contextId, String dbUser, String database) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getAgencySource(int contextId, String dbUser, String database) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * This method is static, so it needs no ASA_Context instance and cannot read the instance
     * fields above.
     */
    public static String getResourceName(int contextId, String dbUser, String database) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void main(String[] args) {
        throw new Error("Unresolved compilation problem: \n");
    }

}
