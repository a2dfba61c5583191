package cn.com.pc.cloud.starter.msg.feign.exception;

import cn.com.pc.cloud.starter.core.exception.PcErrorType;

/**
 * The message service's error response: its HTTP status as code and its body as message.
 **/
public class MsgSystemError implements PcErrorType {
    private final int code;
    private final String message;

    public MsgSystemError(int status, String body) {
        this.code = status;
        this.message = body;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
