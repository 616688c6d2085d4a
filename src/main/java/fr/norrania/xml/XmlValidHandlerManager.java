package fr.norrania.xml;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX error handler that records whether any problem was reported. The flag starts true and is
 * never reset, so reuse one instance per document or earlier errors carry over.
 */
class XmlValidHandlerManager extends DefaultHandler {

    private boolean bool_isValid = true;

    /**
     * Function allowing us to display the validation status
     * @param s
     */
    private void reportState(String s) {
        // The same flag backs both the validity and well-formedness reports, so either message
        // reflects every error kind seen.
        if (isValid()) {
            System.out.println("Document "  + s);
        }
        else {
            System.out.println("Document non " + s);
        }
    }

    /**
     * Function allowing us to inform the validation status
     */

    public void reportStateValid() {
        reportState("valide");
    }

    /**
     * Function allowing us to inform whether the document is well formed
     */

    public void reportStateWellFormed() {
        reportState("bien formé");
    }

    /**
     * Function allowing us to check the validity of a document
     * @return True if the document is valid and false if it's not valid
     */

    public boolean isValid() {
        return bool_isValid;
    }

    /**
     * Function allowing us to display an exception
     * @param title
     * @param e
     */
    private void reportProblem(String title, SAXParseException e) {
        System.err.println(title);
        System.err.println(" Ligne : " + e.getLineNumber());
        System.err.println(" Colonne : " + e.getColumnNumber());
        System.err.println(" Message : " + e.getMessage());
    }

    /**
     * Reports the fatal error and marks the document as invalid.
     */
    @Override
    public void fatalError(SAXParseException e) {
        reportProblem("Erreur de validation - Erreur fatal", e);
        // Overriding fatalError stops the default rethrow, so the parser may continue after this
        // call if it can.
        this.bool_isValid = false;
    }

    /**
     * Reports the error and marks the document as invalid.
     */
    @Override
    public void error(SAXParseException e) {
        reportProblem("Erreur de validation - Erreur", e);
        this.bool_isValid = false;
    }

    /**
     * Reports the warning and marks the document as invalid.
     */
    @Override
    public void warning(SAXParseException e) {
        reportProblem("Erreur de validation - Warning", e);
        // Warnings count as failures too, so a document that only draws warnings is reported as
        // not valid.
        this.bool_isValid = false;
    }

}
