package cn.com.pc.cloud.starter.core.support;

/**
 * Stand-in for the maker's core library: a response with a code and a message.
 */
public class PcResponse {
    private final int code;
    private final String message;

    private PcResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static PcResponse fail(String message) {
        return new PcResponse(500, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
