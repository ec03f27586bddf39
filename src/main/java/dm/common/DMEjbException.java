/*
 * Exception that logs itself when created and keeps the code from an ExCode; the code stays null
 * for the constructors that take only a message or an exception. The two constructors that take a
 * message plus an exception hold the cause in their own field, and getMessage and getCause read
 * that field first.
 */
package dm.common;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import org.apache.log4j.Logger;

/**
 * An EJB exception that logs itself to the "dm.exception" category when it is created.
 */
public class DMEjbException extends EJBException {

    private static Logger logger;
    private Throwable cause;
    private String code;

    static {
        if (logger == null) {
            logger = Logger.getLogger("dm.exception");
        }
    }

    public DMEjbException(String p_message) {
        super(p_message);
        logger.error(p_message);
    }

    public DMEjbException(ExCode p_exCode) {
        super(p_exCode.getMessage());
        this.code = p_exCode.getCode();
        logger.error(p_exCode);
    }

    public DMEjbException(Exception p_e) {
        super(p_e);
        logger.error(p_e);
    }

    public DMEjbException(ExCode p_exCode, Exception p_e) {
        super(p_exCode.getMessage());
        this.code = p_exCode.getCode();
        // Marks the inherited cause as none, so the cause field set next is the only cause these
        // constructors record.
        initCause(null);
        cause = p_e;
        // A RemoteException is unwrapped one level only; if it has no cause of its own, the field
        // ends up null and getMessage returns just the plain message.
        if (cause != null && cause instanceof RemoteException) {
            cause = cause.getCause();
        }
        logger.error(p_exCode, cause);
    }

    public DMEjbException(String p_message, Exception p_e) {
        super(p_message);
        initCause(null);
        cause = p_e;
        if (cause != null && cause instanceof RemoteException) {
            cause = cause.getCause();
        }
        logger.error(p_message, cause);
    }

    /**
     * With message "Save failed" and a cause whose message is "timeout", this returns "Save
     * failed<br>\n\ttimeout". The cause field is set only by the two-argument constructors.
     */
    public String getMessage() {
        String smsg;
        if (cause == null) {
            smsg = super.getMessage();
        } else {
            StringBuffer msg = new StringBuffer().append(super.getMessage());
            msg.append("<br>\n\t");
            msg.append(cause.getMessage());
            smsg = msg.toString();
        }
        return smsg;
    }

    /**
     * Falls back to the inherited cause, which the single-exception constructor sets.
     */
    public Throwable getCause() {
        return cause != null ? cause : super.getCause();
    }

    public String getCode() {
        return code;
    }
}
