/*
 * Tests for the sensorgrid types. Each per-type helper must resolve a fully qualified name to the
 * very same Class object as the class literal. A name that does not exist must surface as
 * NoClassDefFoundError carrying a ClassNotFoundException. SiteDocument.Factory must parse a Site
 * element so that every typed getter returns its value.
 */
package org.solrafen.sensorgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SensorgridTest {
    private static final String PKG = "org.solrafen.sensorgrid.";

    @Test
    public void eachHelperLoadsItsType() {
        // assertSame checks identity, so each helper must return the class already loaded for the
        // literal, not an equal copy.
        assertSame(GDOP.class, GDOP$1.class$(PKG + "GDOP"));
        assertSame(Ht.class, Ht$1.class$(PKG + "Ht"));
        assertSame(Site.class, Site$1.class$(PKG + "Site"));
        assertSame(SiteDocument.class, SiteDocument$1.class$(PKG + "SiteDocument"));
        assertSame(T.class, T$1.class$(PKG + "T"));
        assertSame(Up.class, Up$1.class$(PKG + "Up"));
        assertSame(UpSig.class, UpSig$1.class$(PKG + "UpSig"));
        assertSame(X.class, X$1.class$(PKG + "X"));
        assertSame(XSig.class, XSig$1.class$(PKG + "XSig"));
        assertSame(Y.class, Y$1.class$(PKG + "Y"));
        assertSame(YSig.class, YSig$1.class$(PKG + "YSig"));
        assertSame(Z.class, Z$1.class$(PKG + "Z"));
        assertSame(ZSig.class, ZSig$1.class$(PKG + "ZSig"));
    }

    @Test
    public void missingClassBecomesNoClassDefFoundError() {
        try {
            X$1.class$(PKG + "NoSuchType");
            // Reached only if no error was thrown.
            fail();
        } catch (NoClassDefFoundError e) {
            // The loader's ClassNotFoundException must be kept as the cause.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void siteDocumentParses() throws Exception {
        String xml = "<Site xmlns='http://sensorgrid.solrafen.org'><T>2026-12-17T10:00:00Z</T>"
                + "<X>1.5</X><Y>2.5</Y><Z>3.5</Z><XSig>0.1</XSig><YSig>0.2</YSig><ZSig>0.3</ZSig>"
                + "<Up>4.5</Up><UpSig>0.4</UpSig><Ht>5.5</Ht><GDOP>0.5</GDOP></Site>";
        Site site = SiteDocument.Factory.parse(xml).getSite();
        // Only the year and the hour are checked, not the whole Calendar.
        assertEquals(2026, site.getT().get(java.util.Calendar.YEAR));
        assertEquals(10, site.getT().get(java.util.Calendar.HOUR_OF_DAY));
        // Each getter in got sits at the same index as its expected value in want.
        double[] got = {site.getX(), site.getY(), site.getZ(), site.getXSig(), site.getYSig(),
            site.getZSig(), site.getUp(), site.getUpSig(), site.getHt(), site.getGDOP()};
        double[] want = {1.5, 2.5, 3.5, 0.1, 0.2, 0.3, 4.5, 0.4, 5.5, 0.5};
        // Comparing the Arrays.toString forms needs each double to print exactly as written, with
        // no tolerance.
        assertEquals(java.util.Arrays.toString(want), java.util.Arrays.toString(got));
    }
}
