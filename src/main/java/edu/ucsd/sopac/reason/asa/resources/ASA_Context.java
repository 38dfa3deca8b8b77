/*
 * Stores GRWS context XML documents in a grws_context database table and reads them back by
 * numeric id. An instance holds one in-memory context document, and grwscType is its root element.
 * setGrwsContextOptions copies the public gco options into that element, and loading by id
 * replaces both the document and the element. Every database call opens its own connection from
 * DB_URL plus the database name and closes it before returning. The static readContext helper
 * backs all lookups, and main prints the stored context for one id.
 */
package edu.ucsd.sopac.reason.asa.resources;

import edu.ucsd.sopac.grws.GrwsContextDocument;
import edu.ucsd.sopac.grws.GrwsContextType;
import edu.ucsd.sopac.reason.grws.GRWS_Config;
import edu.ucsd.sopac.reason.grws.GRWS_ContextOptions;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;

public class ASA_Context implements GRWS_Config {
    static Logger logger = Logger.getLogger(ASA_Context.class);
    static String className = ASA_Context.class.getName();

    /**
     * Starts as an empty document from the constructor; getGRWS_ContextDoc with an id can swap it
     * for a loaded one.
     */
    private GrwsContextDocument grwscDoc;
    public GRWS_ContextOptions gco;
    /**
     * Kept as the root element of grwscDoc, since the constructor and the loading method set both
     * together, so edits through this field land in the returned document.
     */
    public GrwsContextType grwscType;

    public ASA_Context() {
        grwscDoc = GrwsContextDocument.Factory.newInstance();
        grwscType = grwscDoc.addNewGrwsContext();
        gco = new GRWS_ContextOptions();
    }

    /**
     * Fill gco's fields before calling; only agencySource and resourceName are copied, overwriting
     * whatever the current element holds.
     */
    public void setGrwsContextOptions() {
        grwscType.setAgencySource(gco.agencySource);
        grwscType.setResourceName(gco.resourceName);
    }

    public GrwsContextDocument getGRWS_ContextDoc() {
        return grwscDoc;
    }

    public GrwsContextDocument getGRWS_ContextDoc(int contextId, String dbUser, String database) {
        GrwsContextDocument doc = readContext(contextId, dbUser, database);
        // On a missing row or read error the previous document and element stay in place, and null
        // is returned.
        if (doc != null) {
            grwscDoc = doc;
            grwscType = doc.getGrwsContext();
        }
        return doc;
    }

    public int dbInsertContext(String grwscXmlString, String dbUser, String database) {
        // RETURNING hands back the generated id as a one-row result set, hence executeQuery rather
        // than executeUpdate.
        String sql = "INSERT INTO grws_context (context_xml) VALUES (XMLPARSE(DOCUMENT ?)) RETURNING context_id";
        try (Connection conn = DriverManager.getConnection(DB_URL + database, dbUser, DB_PASSWORD);
                PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, grwscXmlString);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        } catch (SQLException e) {
            logger.error("could not insert the context", e);
            // -1 also covers an XML string the database rejects, since parsing happens inside the
            // database and surfaces as SQLException.
            return -1;
        }
    }

    public boolean isContextIdValid(int contextId, String dbUser, String database) {
        // Each check reads and parses the whole document, so a stored row whose XML fails to parse
        // also counts as invalid.
        return readContext(contextId, dbUser, database) != null;
    }

    public String getAgencySource(int contextId, String dbUser, String database) {
        GrwsContextDocument doc = readContext(contextId, dbUser, database);
        return doc == null ? null : doc.getGrwsContext().getAgencySource();
    }

    public static String getResourceName(int contextId, String dbUser, String database) {
        GrwsContextDocument doc = readContext(contextId, dbUser, database);
        return doc == null ? null : doc.getGrwsContext().getResourceName();
    }

    public static void main(String[] args) {
        if (args.length != 3) {
            System.out.println("usage: " + className + " <contextId> <dbUser> <database>");
            return;
        }
        // A non-numeric id throws NumberFormatException here, outside any catch.
        int contextId = Integer.parseInt(args[0]);
        ASA_Context context = new ASA_Context();
        if (context.getGRWS_ContextDoc(contextId, args[1], args[2]) == null) {
            System.out.println("context id " + contextId + " is not valid");
            return;
        }
        System.out.println("agency source: " + context.grwscType.getAgencySource());
        System.out.println("resource name: " + context.grwscType.getResourceName());
        System.out.println(context.getGRWS_ContextDoc().xmlText());
    }

    /** Reads and parses the stored context with this id; null when there is no such row or on an error. */
    private static GrwsContextDocument readContext(int contextId, String dbUser, String database) {
        try (Connection conn = DriverManager.getConnection(DB_URL + database, dbUser, DB_PASSWORD);
                PreparedStatement ps = conn.prepareStatement("SELECT context_xml FROM grws_context WHERE context_id = ?")) {
            ps.setInt(1, contextId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? GrwsContextDocument.Factory.parse(rs.getString(1)) : null;
            }
        } catch (SQLException | XmlException e) {
            logger.error("could not read context " + contextId, e);
            return null;
        }
    }

}
