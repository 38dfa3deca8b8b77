/*
 * Integration tests for ASA_Context against the local PostgreSQL database named by DB, using the
 * connection constants ASA_Context exposes. The context table is created once from the SQL script,
 * and each test then stores contexts through ASA_Context and reads them back by the returned id.
 * Stored rows are never removed, so the database is state shared by all tests. Unknown ids and
 * malformed XML must yield false, null or -1. The output of main is captured so that its text can
 * be checked.
 */
package edu.ucsd.sopac.reason.asa.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

public class ASA_ContextTest {
    private static final String USER = "postgres";
    private static final String DB = "test";

    @BeforeClass
    public static void createTable() throws Exception {
        try (Connection conn = DriverManager.getConnection(ASA_Context.DB_URL + DB, USER, ASA_Context.DB_PASSWORD);
                Statement st = conn.createStatement()) {
            // The whole script is read as UTF-8 and run in one execute call, before any test needs
            // the table.
            st.execute(new String(Files.readAllBytes(Paths.get("src/main/sql/grws_context.sql")), "UTF-8"));
        }
    }

    private static int storeContext(String agency, String resource) {
        ASA_Context context = new ASA_Context();
        context.gco.agencySource = agency;
        context.gco.resourceName = resource;
        // The options are filled in first; the round-trip checks rely on the document then
        // carrying them.
        context.setGrwsContextOptions();
        // Returns the new id, which is asserted positive on success, or -1 for malformed XML.
        return context.dbInsertContext(context.getGRWS_ContextDoc().xmlText(), USER, DB);
    }

    private static String runMain(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes everything main prints reach the buffer.
        System.setOut(new PrintStream(buffer, true));
        try {
            ASA_Context.main(args);
        } finally {
            // Restoring in finally keeps System.out from staying redirected if main throws.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void storedContextRoundTrips() {
        int id = storeContext("SOPAC", "GPS sites");
        assertTrue(id > 0);
        ASA_Context reader = new ASA_Context();
        assertTrue(reader.isContextIdValid(id, USER, DB));
        assertEquals("GPS sites", reader.getGRWS_ContextDoc(id, USER, DB).getGrwsContext().getResourceName());
        // grwscType is only read after getGRWS_ContextDoc, which the test expects to leave the
        // parsed context there.
        assertEquals("GPS sites", reader.grwscType.getResourceName());
        assertEquals("SOPAC", reader.getAgencySource(id, USER, DB));
        assertEquals("GPS sites", ASA_Context.getResourceName(id, USER, DB));
    }

    @Test
    public void unknownIdAndMalformedXml() {
        ASA_Context context = new ASA_Context();
        // Stored ids are asserted positive, so -7 never matches a row.
        assertFalse(context.isContextIdValid(-7, USER, DB));
        assertNull(context.getGRWS_ContextDoc(-7, USER, DB));
        assertNull(context.getAgencySource(-7, USER, DB));
        assertNull(ASA_Context.getResourceName(-7, USER, DB));
        // An unclosed element cannot be stored, and the failure is reported as -1 rather than
        // thrown.
        assertEquals(-1, context.dbInsertContext("<GrwsContext>", USER, DB));
    }

    @Test
    public void mainPrintsContextOrSaysNotValid() {
        int id = storeContext("JPL", "Daily positions");
        // main takes the id, the user and the database name, in that order.
        String out = runMain(String.valueOf(id), USER, DB);
        assertTrue(out, out.contains("agency source: JPL") && out.contains("resource name: Daily positions"));
        assertTrue(out, out.contains("<grws:agencySource>JPL</grws:agencySource>"));
        assertTrue(runMain("-7", USER, DB).contains("context id -7 is not valid"));
    }
}
