// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the CTF archive from a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /** @param path Folder that holds the archive */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    /** {@inheritDoc} */
    public InputStream open(String fileName) throws IOException
    {
        return new FileInputStream(new File(fPath, fileName));
    }
}
