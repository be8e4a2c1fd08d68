// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** An object that holds resources until it is disposed. */
public interface Disposable
{
    /** Frees the resources of this object. */
    void dispose();
}
