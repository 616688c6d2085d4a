package fr.norrania.xml;

import java.io.File;
import java.io.IOException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Command-line start: says whether an XML file is well formed, then whether it is valid against its DTD.
 */
public class XmlValidator {

    /**
     * Function allowing us to check the XML file given as the only argument
     * @param args
     */
    public static void main(String[] args) throws ParserConfigurationException, SAXException {
        if (args.length < 1) {
            System.err.println("Usage : java fr.norrania.xml.XmlValidator fichier.xml");
            System.exit(1);
        }
        try {
            // Each pass gets its own handler, so problems from the well-formedness pass never
            // carry into the validity report.
            XmlValidHandlerManager wellFormed = parse(args[0], false);
            wellFormed.reportStateWellFormed();
            // The DTD pass runs only after a well-formed result, so a malformed document prints a
            // single line.
            if (wellFormed.isValid()) {
                parse(args[0], true).reportStateValid();
            }
        } catch (IOException e) {
            System.err.println("Lecture impossible : " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Function allowing us to parse a file with a new handler
     * @param path
     * @param validating True to check the document against its DTD
     * @return The handler that recorded the problems
     */
    private static XmlValidHandlerManager parse(String path, boolean validating)
            throws ParserConfigurationException, SAXException, IOException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without validation the parser still checks well-formedness; with it, a document lacking
        // a DTD is also reported invalid.
        factory.setValidating(validating);
        XmlValidHandlerManager handler = new XmlValidHandlerManager();
        try {
            factory.newSAXParser().parse(new File(path), handler);
        } catch (SAXParseException e) {
            // The parser stops after a fatal error that the handler has already reported.
        }
        // Returned even after a fatal error, since the handler holds the recorded state.
        return handler;
    }
}
