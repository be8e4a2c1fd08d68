// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** Folder into which CTF archives are extracted. */
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final String fPath;

    /** @param path The folder */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** @return The folder */
    public String getPath()
    {
        return fPath;
    }
}
