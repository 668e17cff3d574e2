/*
 * Checked exception that wraps a lower-level cause, such as the SQLException thrown by the data
 * access beans.
 */
package SVY.common.exception;

/**
 * システム例外クラス
 */
public class svyException extends Exception {

    private static final long serialVersionUID = 1L;

    public svyException(Throwable cause) {
        super(cause);
    }
}
