// Stand-in for the runtime: runs a component's .m functions in GNU Octave (octave-cli).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A component's runtime, bound to the folder its CTF archive was extracted to. */
public class MWMCR
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /** Extracts componentName.ctf into the folder componentId under the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        File folder = new File(options.getExtractLocation().getPath(), componentId);
        String archive = componentName + ".ctf";
        try (InputStream in = options.getCtfSource().open(archive)) {
            if (in == null) {
                throw new FileNotFoundException(archive);
            }
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                File file = new File(folder, e.getName());
                file.getParentFile().mkdirs();
                Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot read " + archive + ": " + e);
        }
        return new MWMCR(folder);
    }

    /** Gives the varargs of a call as a list. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function for lhs.size() outputs and sets each into lhs: a Double, or a double[][]
     * of rows. Inputs are numbers, Strings and arrays of numbers.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        String[] lines = run("r = cell(1, " + lhs.size() + "); [r{:}] = " + call(signature, rhs)
            + "; for x = r, printf('%d %d', size(x{1})); printf(' %.17g', x{1}.'); printf('\\n'); end")
            .split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            String[] t = lines[i].split(" ");
            int columns = Integer.parseInt(t[1]);
            double[][] value = new double[Integer.parseInt(t[0])][columns];
            for (int k = 2; k < t.length; k++) {
                value[(k - 2) / columns][(k - 2) % columns] = Double.parseDouble(t[k]);
            }
            lhs.set(i, t.length == 3 ? (Object) value[0][0] : value);
        }
    }

    /** Runs the function on args as char arrays; what Octave shows goes to System.out. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList(args))));
    }

    /** Frees this MCR: later calls give MWException. */
    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        String s = "";
        for (Object value : rhs) {
            s += (s.isEmpty() ? "" : ", ") + literal(value);
        }
        return signature.fName + "(" + s + ")";
    }

    private static String literal(Object value)
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (!value.getClass().isArray()) {
            return value.toString();
        }
        String s = "[";
        for (int i = 0; i < Array.getLength(value); i++) {
            Object element = Array.get(value, i);
            s += (i == 0 ? "" : element.getClass().isArray() ? "; " : ", ") + literal(element);
        }
        return s + "]";
    }

    private String run(String code) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MCR was disposed");
        }
        try {
            Process p = new ProcessBuilder("octave-cli", "-q", "--norc", "--eval",
                "addpath(" + literal(fFolder.getPath()) + "); " + code).start();
            String out = read(p.getInputStream());
            // Octave may print to stderr after a good run too: only the exit code tells failure.
            if (p.waitFor() != 0) {
                throw new MWException(read(p.getErrorStream()).trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    private static String read(InputStream in)
    {
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
