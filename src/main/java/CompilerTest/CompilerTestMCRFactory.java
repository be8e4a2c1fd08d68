package CompilerTest;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * <p>
 * Factory that creates MCR instances for the <code>CompilerTest</code>
 * component.
 */
public class CompilerTestMCRFactory
{
    // Name of the component
    private static final String sComponentName = "CompilerTest";

    
    /**
     * This method returns an MCR instance using the specified
     * options.
     * @param options [in]  Options
     * @return MCR
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options) 
        throws MWException
    {
        // Without a CTF source, a new options object is built from the caller's one and given the
        // class-loader source from the defaults, so setCtfSource is never called on the caller's
        // instance.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The component id and the required MCR version {8, 0, 0} are passed with every request.
        return MWMCR.newInstance
            (options, CompilerTestMCRFactory.class, sComponentName, 
             sComponentId, sRequiredMCRVersion);
    }
    
    /**
     * Defaults extract the CTF to the cache and load it through this class's class loader.
     */
    public static MWMCR newInstance() throws MWException {
      return newInstance(sDefaultComponentOptions);
    }
    
    private CompilerTestMCRFactory()
    {
        // Never called.
    }
    
    // Component Identifier
    private static final String sComponentId = 
        "CompilerTest_BC4A5AFEE305BCDD8DAE1372F968E068";
    
    // Component's required version of the MCR
    private static final int[] sRequiredMCRVersion =
        new int[] { 8, 0, 0 };
    
    // Component's default options
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions
        (
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(CompilerTestMCRFactory.class)
        );
     
}
