/*
 * Tests TestClass's DivideBy10 through its array, list and count forms, its folder and options
 * constructors, its main, its disposal rules and an RMI export. Most checks divide 50 by 10 and
 * compare against the shared expected result. TemporaryFolder gives each test a fresh, empty
 * folder.
 */
package CompilerTest;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestClassTest
{
    /**
     * The single output expected whenever 50 is divided by 10.
     */
    private static final Object[] sFive = {5.0};

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void divideBy10InAllThreeForms() throws Exception
    {
        TestClass t = new TestClass();
        assertArrayEquals(sFive, t.DivideBy10(1, 50));
        Object[] lhs = new Object[1];
        t.DivideBy10(lhs, new Object[] {new double[][] {{10, 20}, {30, 45}}});
        // A matrix input comes back as a double[][] of rows, each element divided by 10.
        assertArrayEquals(new double[][] {{1, 2}, {3, 4.5}}, (double[][]) lhs[0]);
        List<Object> list = Arrays.asList(new Object[1]);
        t.DivideBy10(list, Arrays.asList((Object) 7.5));
        // A one-element result is set as a Double, not a one-by-one array.
        assertEquals(0.75, list.get(0));
        MWException e = assertThrows(MWException.class, () -> t.DivideBy10(1, 1, 2));
        assertTrue(e.getMessage().contains("too many inputs"));
    }

    @Test
    public void pathConstructorReadsTheArchiveThere() throws Exception
    {
        File path = fFolder.getRoot();
        // The folder is still empty, so construction is expected to fail before the archive is
        // copied in.
        assertThrows(MWException.class, () -> new TestClass(path.getPath()));
        Files.copy(TestClass.class.getResourceAsStream("CompilerTest.ctf"),
                   new File(path, "CompilerTest.ctf").toPath());
        assertArrayEquals(sFive, new TestClass(path.getPath()).DivideBy10(1, 50));
        assertTrue(new File(path, "CompilerTest_BC4A5AFEE305BCDD8DAE1372F968E068").isDirectory());
    }

    @Test
    public void optionsWithoutSourceAreFilledOnACopy() throws Exception
    {
        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(fFolder.getRoot().getPath()), null);
        TestClass t = new TestClass(options);
        // The caller's options must keep their null source.
        assertNull(options.getCtfSource());
        assertArrayEquals(sFive, t.DivideBy10(1, 50));
    }

    @Test
    public void mainPrintsTheResult()
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            TestClass.main(new String[] {"50"});
        } finally {
            // Restored in finally so a failing main still leaves later tests printing to the real
            // console.
            System.setOut(stdout);
        }
        assertTrue(out.toString(), out.toString().contains("ans = 5"));
    }

    @Test
    public void disposeFreesItsOwnInstancesOnly() throws Exception
    {
        TestClass a = new TestClass();
        TestClass b = new TestClass();
        a.dispose();
        // Disposing a must not affect b, which runs next.
        assertThrows(MWException.class, () -> a.DivideBy10(1, 50));
        assertArrayEquals(sFive, b.DivideBy10(1, 50));
        TestClass.disposeAllInstances();
        assertThrows(MWException.class, () -> b.DivideBy10(1, 50));
        // New instances still work after disposeAllInstances.
        assertArrayEquals(sFive, new TestClass().DivideBy10(1, 50));
    }

    @Test
    public void servedOverRmiAsTestClassRemote() throws Exception
    {
        // Makes the exported stub connect over loopback.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        TestClass t = new TestClass();
        // Forwards each remote call, by name and parameter types, to the same method of t.
        TestClassRemote proxy = (TestClassRemote) Proxy.newProxyInstance(
            TestClassRemote.class.getClassLoader(), new Class<?>[] {TestClassRemote.class},
            (p, m, args) -> TestClass.class.getMethod(m.getName(), m.getParameterTypes()).invoke(t, args));
        TestClassRemote stub = (TestClassRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertArrayEquals(sFive, stub.DivideBy10(1, 50));
            stub.dispose();
            // Reflection wraps the MWException, so only some Exception is expected.
            assertThrows(Exception.class, () -> stub.DivideBy10(1, 50));
        } finally {
            // Forced unexport so the export does not outlive the test.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
