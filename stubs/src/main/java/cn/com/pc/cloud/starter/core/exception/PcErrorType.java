package cn.com.pc.cloud.starter.core.exception;

/**
 * Stand-in for the maker's core library: an error type with a code and a message.
 */
public interface PcErrorType {
    int getCode();

    String getMessage();
}
