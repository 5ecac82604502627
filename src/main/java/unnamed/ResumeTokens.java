/*
 * Holds one shared ResultMarker constant labelled "RESUME_TOKEN", created once at class load.
 */
package unnamed;

public final class ResumeTokens {
    public static final ResultMarker resumeToken = new ResultMarker("RESUME_TOKEN");
}
