package CompilerTest;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TestClass extends MWComponentInstance<TestClass>
{
    /**
     * Tracks all instances of this class so that
     * <code>disposeAllInstances</code> can dispose of them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Maintains information used in calling the <code>DivideBy10</code>
     * function.
     */
    private static final MWFunctionSignature sDivideBy10Signature =
        new MWFunctionSignature(/*max outputs*/ 1,
                                /*has varargout*/ false,
                                /*function name*/ "DivideBy10",
                                /*max inputs*/ 1,
                                /*has varargin*/ false);


    /**
     * Shared initialization implementation - private
     * @param proxy
     * @throws MWException
     */
    private TestClass(final MWMCR proxy) throws MWException
    {
        // Registration happens only after super succeeds, so a failed construction never enters
        // sInstances.
        super(proxy);
        // sInstances is a plain HashSet shared by all threads, so every access locks
        // TestClass.class.
        synchronized(TestClass.class) {
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the <code>TestClass</code> class.
     */
    public TestClass() throws MWException
    {
        // Uses the shared default options from the factory.
        this(CompilerTestMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract to and load the CTF archive
     * from the location specified by the path parameter.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extraction target and the directory the CTF is read
        // from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    public TestClass(String path) throws MWException
    {
        this(CompilerTestMCRFactory.
             newInstance(getPathToComponentOptions(path)));
    }
    
    /**
     * Constructs a new instance of the <code>TestClass</code> class. Use
     * this constructor to specify the options required to instantiate this
     * component.  The options will be specific to the instance of this
     * component being created.
     * @param options Options specific to the component.
     */
    public TestClass(MWComponentOptions options) throws MWException
    {
        // If options has no CTF source, the factory fills in the class-loader source.
        this(CompilerTestMCRFactory.newInstance(options));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // Runs in finally, so the instance leaves the set even if super.dispose throws.
            synchronized(TestClass.class) {
                sInstances.remove(this);
            }
        }
    }
      
    /**
     * Runs the <code>DivideBy10</code> MATLAB function as a standalone
     * program with the given command line arguments.
     */
    public static void main(String[] args)
    {
        try {
            // This MCR comes straight from the factory, so it is never tracked in sInstances.
            MWMCR mcr = CompilerTestMCRFactory.newInstance();
            mcr.runMain( sDivideBy10Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all the native resources associated with all the
     * instances of this class.
     */
    public static void disposeAllInstances()
    {
        // dispose() takes the same monitor, which is reentrant for this thread.
        synchronized(TestClass.class) {
            // Iterate over a copy, since dispose() removes the instance from the set
            for (Disposable instance : new ArrayList<Disposable>(sInstances))
                instance.dispose();
            sInstances.clear();
        }
    }
    
    
    /**
     * Provides the interface for calling the <code>DivideBy10</code> MATLAB
     * function where the lhs arguments are of type <code>List</code>.
     */
    public void DivideBy10(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sDivideBy10Signature);
    }

    /**
     * Provides the interface for calling the <code>DivideBy10</code> MATLAB
     * function where the lhs arguments are of type <code>Object[]</code>
     */
    public void DivideBy10(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList views are backed by the arrays, so outputs set into the lhs list land in
        // the caller's array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sDivideBy10Signature);
    }
    /**
     * Provides the interface for calling the <code>DivideBy10</code> MATLAB
     * function.
     */
    public Object[] DivideBy10( int nargout, Object... rhs) throws MWException
    {
        // nargout sets the output count; 0 yields an empty array and a negative value throws
        // NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke( Arrays.asList(lhs),
                     MWMCR.getRhsCompat(rhs, sDivideBy10Signature),
                     sDivideBy10Signature);
        return lhs;
    }
    

}
