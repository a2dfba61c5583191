package cn.com.pc.cloud.starter.aaa.config;

import cn.com.pc.aaa.AaaClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the maker's AAA starter: makes the AaaClient bean from aaa.token.
 */
@Configuration
public class AaaConfiguration {
    @Bean
    public AaaClient aaaClient(@Value("${aaa.token}") String token) {
        return new AaaClient(token);
    }
}
