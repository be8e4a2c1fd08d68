/*
 * Declares a Poolable remote interface exposing DivideBy10 and dispose, each able to throw
 * RemoteException.
 */
package CompilerTest;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface TestClassRemote extends Poolable
{
    /**
     * nargout sets the length of the returned result array.
     */
    public Object[] DivideBy10( int nargout, Object... rhs) throws RemoteException;
    public void dispose() throws RemoteException;
}
