/*
 * Defines an SMS-specific exception extending BaseException, built either from a PcErrorType or
 * with no arguments.
 */
package cn.com.pc.cloud.starter.msg.feign.exception;

import cn.com.pc.cloud.starter.core.exception.BaseException;
import cn.com.pc.cloud.starter.core.exception.PcErrorType;

/**
 * 短信异常
 **/
public class MsgException extends BaseException {
    public MsgException(PcErrorType pcErrorType) {
        super(pcErrorType);
    }

    public MsgException() {
    }
}
