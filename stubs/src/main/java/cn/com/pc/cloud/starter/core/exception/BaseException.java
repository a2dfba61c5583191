package cn.com.pc.cloud.starter.core.exception;

/**
 * Stand-in for the maker's core library: a runtime exception that may carry an error type.
 */
public class BaseException extends RuntimeException {
    private PcErrorType errorType;

    public BaseException(PcErrorType errorType) {
        super(errorType.getMessage());
        this.errorType = errorType;
    }

    public BaseException() {
    }

    public PcErrorType getErrorType() {
        return errorType;
    }
}
