// Stand-in for the runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component's classes: holds the MCR that runs its functions. */
public class MWComponentInstance<T> implements Disposable
{
    /** The MCR that runs this instance's functions. */
    protected final MWMCR fMCR;

    /** @param mcr The MCR that runs this instance's functions */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the MCR. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
