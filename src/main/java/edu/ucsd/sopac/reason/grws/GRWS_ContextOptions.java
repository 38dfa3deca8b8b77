package edu.ucsd.sopac.reason.grws;

/** The options a caller sets for a new context. */
public class GRWS_ContextOptions {
    public String agencySource;
    public String resourceName;
}
