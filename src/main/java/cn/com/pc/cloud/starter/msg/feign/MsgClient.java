package cn.com.pc.cloud.starter.msg.feign;

import cn.com.pc.cloud.starter.msg.feign.config.MsgConfiguration;
import cn.com.pc.cloud.starter.msg.feign.entity.MwApplyAimUrlRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwGetReportRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwQueryAimAbilityRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwSendMsgRequest;
import cn.com.pc.cloud.starter.msg.feign.fallback.MsgFallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Calls the message service at the base URL from the msg.url property. MsgConfiguration adds the
 * token header and turns error responses into MsgException, and MsgFallback answers when fallbacks
 * are enabled and a call fails. Every method returns Object, so callers get the response body
 * without a fixed type.
 */
@FeignClient(name = "msg-client", url = "${msg.url}", configuration = MsgConfiguration.class, fallback = MsgFallback.class)
public interface MsgClient {

    /**
     * Gửi tin nhắn đơn
     */
    @PostMapping("/api/sms/mw/sendSingle")
    Object sendSingle(MwSendMsgRequest request);

    /**
     * Gửi tin nhắn nhiều người nhận
     */
    @PostMapping("/api/sms/mw/sendMulti")
    Object sendMulti(MwSendMsgRequest request);

    /**
     * Gửi tin nhắn hàng loạt
     */
    @PostMapping("/api/sms/mw/sendBatch")
    Object sendBatch(MwSendMsgRequest request);

    /**
     * Lấy URL tin nhắn thông minh
     */
    @GetMapping(value = "/api/sms/mw/aimUrl", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
    Object getAimUrl(@SpringQueryMap MwApplyAimUrlRequest request);

    /**
     * Lấy báo cáo trạng thái gửi tin nhắn
     */
    @PostMapping("/api/sms/mw/getReport")
    Object getReport(MwGetReportRequest request);

    /**
     * Kiểm tra khả năng nhận tin nhắn thông minh
     */
    @PostMapping("/api/sms/mw/queryAimAbility")
    Object queryAimAbility(MwQueryAimAbilityRequest request);
}
