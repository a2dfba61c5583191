/*
 * Configures the Feign client that MsgClient names as its configuration: apply adds an x-token
 * header taken from the AAA client's global token to each request, and feignError turns an error
 * response into a MsgException carrying the HTTP status and the body text.
 */
package cn.com.pc.cloud.starter.msg.feign.config;

import cn.com.pc.aaa.AaaClient;
import cn.com.pc.cloud.starter.aaa.config.AaaConfiguration;
import cn.com.pc.cloud.starter.msg.feign.exception.MsgException;
import cn.com.pc.cloud.starter.msg.feign.exception.MsgSystemError;

import feign.RequestInterceptor;
import feign.RequestTemplate;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;
import java.io.Reader;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.Bean;

@AutoConfigureAfter(AaaConfiguration.class)
public class MsgConfiguration implements RequestInterceptor {
    private static final Logger log = LoggerFactory.getLogger(MsgConfiguration.class);

    @Resource
    AaaClient aaaClient;

    @Override
    public void apply(RequestTemplate requestTemplate) {
        // The token is fetched on every request rather than cached here.
        requestTemplate.header("x-token", aaaClient.getGlobalToken());
    }

    @Bean
    public ErrorDecoder feignError() {
        return (key, response) -> {
            String body;
            // try-with-resources accepts a null resource, so a response with no body closes
            // nothing.
            try (Reader reader = response.body() == null ? null : response.body().asReader(Util.UTF_8)) {
                body = Util.toString(reader);
            } catch (IOException e) {
                log.error("error decoder \u62a5\u9519:", e);
                // If the body cannot be read, the exception carries no status or body.
                return new MsgException();
            }
            // Pairs the HTTP status with the raw body text so callers can see both.
            MsgSystemError error = new MsgSystemError(response.status(), body);
            return new MsgException(error);
        };
    }
}
