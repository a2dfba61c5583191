/*
 * Checks that with the circuit breaker enabled, a call to an unreachable service returns
 * MsgFallback's answer instead of throwing.
 */
package cn.com.pc.cloud.starter.msg.feign;

import cn.com.pc.cloud.starter.core.support.PcResponse;
import cn.com.pc.cloud.starter.msg.feign.fallback.MsgFallback;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Nothing normally listens on localhost port 1, so the call fails and the circuit breaker hands it
 * to the fallback.
 */
@SpringBootTest(classes = MsgClientTest.App.class,
        properties = {"aaa.token=t", "msg.url=http://localhost:1", "feign.circuitbreaker.enabled=true"})
class MsgFallbackTest {
    @Resource
    MsgClient msgClient;

    @Test
    void failingCallAnswersFallback() {
        // The expected message comes from the fallback itself, so the test does not depend on its
        // wording.
        PcResponse expected = (PcResponse) new MsgFallback().sendSingle(null);
        PcResponse answer = (PcResponse) msgClient.sendSingle(MsgClientTest.sendMsgRequest());
        assertEquals(expected.getMessage(), answer.getMessage());
    }
}
