/*
 * Runs one MsgClient call from the command line: the first argument names the method and the
 * second is JSON that Jackson reads into that method's first parameter type. The request is
 * validated before any call, and the answer or the error from the message service is printed.
 */
package cn.com.pc.cloud.example;

import cn.com.pc.cloud.starter.core.exception.PcErrorType;
import cn.com.pc.cloud.starter.msg.feign.MsgClient;
import cn.com.pc.cloud.starter.msg.feign.exception.MsgException;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Run as METHOD 'JSON': reads the JSON into that MsgClient method's parameter type, validates it,
 * calls the message service and prints its answer as JSON, or a MsgException's status and body.
 */
@SpringBootApplication(scanBasePackages = "cn.com.pc.cloud.starter.msg")
@EnableFeignClients(basePackages = "cn.com.pc.cloud.starter.msg.feign")
public class MsgExample implements ApplicationRunner {
    @Resource
    MsgClient msgClient;

    @Resource
    Validator validator;

    @Resource
    ObjectMapper objectMapper;

    public static void main(String[] args) {
        SpringApplication.run(MsgExample.class, args);
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // Both arguments are positional; options such as --name=value are left out by
        // getNonOptionArgs.
        String name = args.getNonOptionArgs().get(0);
        // Matches by name only, so with overloaded names the first method getMethods returns wins;
        // an unknown name throws NoSuchElementException.
        Method method = Arrays.stream(MsgClient.class.getMethods())
                .filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        // The chosen method's first parameter sets the JSON target, e.g. sendSingle reads the JSON
        // into an MwSendMsgRequest.
        Object request = objectMapper.readValue(args.getNonOptionArgs().get(1), method.getParameterTypes()[0]);
        Set<ConstraintViolation<Object>> violations = validator.validate(request);
        violations.forEach(v -> System.out.println(v.getPropertyPath() + ": " + v.getMessage()));
        // Stops after printing every violation, so an invalid request is never sent.
        if (!violations.isEmpty()) {
            return;
        }
        try {
            System.out.println(objectMapper.writeValueAsString(method.invoke(msgClient, request)));
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the client threw; only a MsgException becomes output, and
            // anything else propagates still wrapped.
            if (!(e.getCause() instanceof MsgException)) {
                throw e;
            }
            // For example, an HTTP 401 answer with body bad token prints as 401 bad token.
            PcErrorType error = ((MsgException) e.getCause()).getErrorType();
            System.out.println(error.getCode() + " " + error.getMessage());
        }
    }
}
