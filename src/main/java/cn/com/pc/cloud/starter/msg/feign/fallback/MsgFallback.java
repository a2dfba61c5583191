/*
 * Implements MsgClient as a circuit-breaker fallback. Each of its six operations ignores its
 * request and returns a failure PcResponse with one fixed message saying the SMS call failed and
 * the breaker tripped. No state is shared between the methods and no remote call is made, so their
 * order does not matter.
 */
package cn.com.pc.cloud.starter.msg.feign.fallback;

import cn.com.pc.cloud.starter.core.support.PcResponse;
import cn.com.pc.cloud.starter.msg.feign.MsgClient;
import cn.com.pc.cloud.starter.msg.feign.entity.MwApplyAimUrlRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwGetReportRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwQueryAimAbilityRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwSendMsgRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 短信服务调用器 Fallback, 服务降级时, 直接返回失败响应 <br/>
 * 可针对不同场景进行自定义评估、判断
 **/
@Component
public class MsgFallback implements MsgClient {
    private static final Logger log = LoggerFactory.getLogger(MsgFallback.class);
    @Override
    public Object sendBatch(MwSendMsgRequest sendMsgRequest) {
        // The response is built from the fixed message alone, so no detail from the request
        // reaches the caller.
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }

    @Override
    public Object getAimUrl(MwApplyAimUrlRequest applyAimUrlRequest) {
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }

    @Override
    public Object sendMulti(MwSendMsgRequest sendMsgRequest) {
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }

    @Override
    public Object sendSingle(MwSendMsgRequest sendMsgRequest) {
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }

    @Override
    public Object queryAimAbility(MwQueryAimAbilityRequest queryAimAbilityRequest) {
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }

    /**
     * Like the other five methods, this one returns a failure response instead of throwing, so the
     * caller gets a response object either way.
     */
    @Override
    public Object getReport(MwGetReportRequest getReportRequest) {
        return PcResponse.fail("调用短信接口失败，触发熔断");
    }
}
