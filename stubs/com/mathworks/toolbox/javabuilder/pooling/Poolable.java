// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks a component interface whose instances may be pooled. */
public interface Poolable
{
}
