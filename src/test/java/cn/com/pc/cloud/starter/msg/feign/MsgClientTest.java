/*
 * Drives the Feign MsgClient over real HTTP against an in-process server that starts before the
 * Spring context is built. The server echoes method, path, query and body as JSON, which the echo
 * and body helpers unwrap and check; each send test then asserts that one request field arrived. A
 * spied AaaClient lets one test swap the token to provoke a 401, and a temporary server context
 * forces an empty 404. The last two tests check Bean Validation rules on request classes without
 * any HTTP call.
 */
package cn.com.pc.cloud.starter.msg.feign;

import cn.com.pc.aaa.AaaClient;
import cn.com.pc.cloud.starter.msg.feign.entity.MwApplyAimUrlRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwGetReportRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwQueryAimAbilityRequest;
import cn.com.pc.cloud.starter.msg.feign.entity.MwSendMsgRequest;
import cn.com.pc.cloud.starter.msg.feign.exception.MsgException;

import com.sun.net.httpserver.HttpServer;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.MsgServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;

/**
 * aaa.token must equal the token passed to MsgServer.start, or the server answers 401; OkHttp is
 * switched on as the Feign HTTP client.
 */
@SpringBootTest(classes = MsgClientTest.App.class, properties = {"aaa.token=t", "feign.okhttp.enabled=true"})
class MsgClientTest {
    // Minimal boot class that scans only the starter's packages; MsgFallbackTest reuses it.
    @SpringBootApplication(scanBasePackages = "cn.com.pc.cloud.starter.msg")
    @EnableFeignClients(basePackages = "cn.com.pc.cloud.starter.msg.feign")
    static class App {
    }

    static HttpServer server;

    @DynamicPropertySource
    static void msgUrl(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress to build msg.url.
        server = MsgServer.start(0, "t");
        registry.add("msg.url", () -> "http://localhost:" + server.getAddress().getPort());
    }

    @Resource
    MsgClient msgClient;

    @Resource
    Validator validator;

    // The spy returns the real token t unless a test stubs getGlobalToken; Spring resets spies
    // after each test.
    @SpyBean
    AaaClient aaaClient;

    // Valid request with all four required fields; mobile holds two comma-separated numbers.
    static MwSendMsgRequest sendMsgRequest() {
        MwSendMsgRequest request = new MwSendMsgRequest();
        request.setBizSite("pc");
        request.setAppFlag("app");
        request.setMobile("13800000000,13900000000");
        request.setContent("hi");
        return request;
    }

    /** Checks the method and path the service saw and returns its echo. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> echo(Object answer, String method, String path) {
        // The client's answer is the server's echo JSON read into a map; a wrong method or path
        // fails here before any field check.
        Map<String, Object> echo = (Map<String, Object>) answer;
        assertEquals(method, echo.get("method"));
        assertEquals("/api/sms/mw/" + path, echo.get("path"));
        return echo;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> body(Object answer, String path) {
        // Only POST calls carry a JSON body; the server puts null there when the body was empty.
        return (Map<String, Object>) echo(answer, "POST", path).get("body");
    }

    @Test
    void sendSingle() {
        assertEquals("13800000000,13900000000", body(msgClient.sendSingle(sendMsgRequest()), "sendSingle").get("mobile"));
    }

    @Test
    void sendMulti() {
        assertEquals("hi", body(msgClient.sendMulti(sendMsgRequest()), "sendMulti").get("content"));
    }

    @Test
    void sendBatch() {
        assertEquals("pc", body(msgClient.sendBatch(sendMsgRequest()), "sendBatch").get("bizSite"));
    }

    @Test
    void getAimUrlSendsQueryParameters() {
        MwApplyAimUrlRequest request = new MwApplyAimUrlRequest();
        request.setTplId("tpl");
        request.setShowTimes(2);
        // GET sends the fields as query parameters, so contains checks each one regardless of
        // order.
        Map<String, Object> echo = echo(msgClient.getAimUrl(request), "GET", "aimUrl");
        assertTrue(((String) echo.get("query")).contains("tplId=tpl"));
        assertTrue(((String) echo.get("query")).contains("showTimes=2"));
    }

    @Test
    void getReportSendsFormattedTime() {
        MwGetReportRequest request = new MwGetReportRequest();
        request.setSendTime(LocalDateTime.of(2026, 12, 17, 9, 5, 30));
        // The time must reach the server as yyyy-MM-dd HH:mm:ss, with zero-padded hour and minute.
        assertEquals("2026-12-17 09:05:30", body(msgClient.getReport(request), "getReport").get("sendTime"));
    }

    @Test
    void queryAimAbility() {
        MwQueryAimAbilityRequest request = new MwQueryAimAbilityRequest();
        request.setMobile("13800000000");
        Map<String, Object> body = body(msgClient.queryAimAbility(request), "queryAimAbility");
        assertEquals("13800000000", body.get("mobile"));
        // isAsync was never set, so false is what the request sends when the field is left alone.
        assertEquals(false, body.get("isAsync"));
    }

    @Test
    void tokenComesFromAaaClientAndErrorStatusBecomesMsgException() {
        // The client then sends wrong as x-token, and the server answers 401 with body bad token;
        // the exception carries both.
        doReturn("wrong").when(aaaClient).getGlobalToken();
        MsgException e = assertThrows(MsgException.class, () -> msgClient.sendSingle(sendMsgRequest()));
        assertEquals(401, e.getErrorType().getCode());
        assertEquals("bad token", e.getErrorType().getMessage());
    }

    @Test
    void emptyErrorStatusBecomesMsgException() {
        // The longer path wins over the /api/sms/mw/ handler, for sendBatch only; a length of -1
        // sends no body at all.
        server.createContext("/api/sms/mw/sendBatch", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            assertEquals(404, assertThrows(MsgException.class, () -> msgClient.sendBatch(sendMsgRequest())).getErrorType().getCode());
        } finally {
            // Removed in finally so later tests reach the echo handler again.
            server.removeContext("/api/sms/mw/sendBatch");
        }
    }

    @Test
    void queryAimAbilityMobileRule() {
        MwQueryAimAbilityRequest request = new MwQueryAimAbilityRequest();
        request.setBizSite("pc");
        request.setAppFlag("app");
        request.setMobile("12,3,45");
        // Three comma-separated parts pass, while a single digit and a number followed by 100 more
        // parts each give exactly one violation.
        assertTrue(validator.validate(request).isEmpty());
        request.setMobile("1");
        assertEquals(1, validator.validate(request).size());
        request.setMobile("12" + String.join("", Collections.nCopies(100, ",3")));
        assertEquals(1, validator.validate(request).size());
    }

    @Test
    void blankRequiredFieldFails() {
        MwSendMsgRequest request = sendMsgRequest();
        request.setContent(" ");
        // Only content is blank, so the one violation's path names it; a lone space counts as
        // blank for NotBlank.
        ConstraintViolation<MwSendMsgRequest> violation = validator.validate(request).iterator().next();
        assertEquals("content", violation.getPropertyPath().toString());
    }
}
