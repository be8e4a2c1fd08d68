// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF archive is read from. */
public interface MWCtfSource
{
    /** Opens the archive of that file name, or gives null where there is none. */
    InputStream open(String fileName) throws IOException;
}
