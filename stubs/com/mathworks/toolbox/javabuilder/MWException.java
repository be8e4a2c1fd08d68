// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** An error raised by the runtime or by a component's function. */
public class MWException extends Exception
{
    /** @param message What went wrong */
    public MWException(String message)
    {
        super(message);
    }
}
