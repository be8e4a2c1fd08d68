// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the CTF archive as a resource beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** @param c Class beside which the archive lies */
    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    /** {@inheritDoc} */
    public InputStream open(String fileName)
    {
        return fClass.getResourceAsStream(fileName);
    }
}
