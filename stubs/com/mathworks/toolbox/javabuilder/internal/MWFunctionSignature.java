// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

/** Describes a component's function; the stand-in runtime uses its name. */
public class MWFunctionSignature
{
    final String fName;

    /** A function's most outputs, varargout, name, most inputs and varargin. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        fName = name;
    }
}
