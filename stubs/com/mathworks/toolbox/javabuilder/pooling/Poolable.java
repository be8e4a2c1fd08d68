// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks a component interface whose instances may be pooled and served over RMI. */
public interface Poolable extends java.rmi.Remote
{
}
