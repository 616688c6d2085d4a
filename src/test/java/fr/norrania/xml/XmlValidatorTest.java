/*
 * Runs the validator's main method end to end: each case writes XML to a temporary file, captures
 * standard output during the run, and compares the printed report lines, with one line per
 * completed check.
 */
package fr.norrania.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlValidatorTest {

    private static final String DTD = "<!DOCTYPE a [<!ELEMENT a (b*)><!ELEMENT b EMPTY>]>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String check(String xml) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), xml);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Output is captured as UTF-8 and later decoded the same way, so the accented report text
        // compares exactly.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            XmlValidator.main(new String[] {file.getPath()});
        } finally {
            // Restoring in finally keeps later tests printing normally even if main throws.
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    @Test
    public void wellFormedness() throws Exception {
        // A malformed document prints only the first line, because the validating pass never runs.
        assertEquals(String.format("Document non bien formé%n"), check("<a><b></a>"));
    }

    @Test
    public void validity() throws Exception {
        assertEquals(String.format("Document bien formé%nDocument valide%n"), check(DTD + "<a><b/></a>"));
        String invalid = String.format("Document bien formé%nDocument non valide%n");
        assertEquals(invalid, check(DTD + "<a><c/></a>"));
        // Without a DOCTYPE the document is well formed, yet the validating pass still reports it
        // as not valid.
        assertEquals(invalid, check("<a><b/></a>"));
    }
}
