package cn.com.pc.cloud.starter.msg.feign.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class MwGetReportRequest {

    /**
     * Trang web kinh doanh
     */
    @NotBlank(message = "\u4e1a\u52a1\u7f51\u7ad9\u4e0d\u80fd\u4e3a\u7a7a")
    private String bizSite;

    /**
     * Định danh ứng dụng
     */
    @NotBlank(message = "\u5e94\u7528\u6807\u8bc6\u4e0d\u80fd\u4e3a\u7a7a")
    private String appFlag;

    /**
     * Nhà cung cấp dịch vụ tin nhắn được chỉ định
     */
    @NotBlank(message = "\u6307\u5b9a\u670d\u52a1\u5546\u4e0d\u80fd\u4e3a\u7a7a")
    private String msgServiceProvider;

    /**
     * Trường bổ sung do bên kinh doanh truyền vào
     */
    private String bizExtra;

    /**
     * Số điện thoại, không bắt buộc
     */
    @Pattern(regexp = "^(1)[0-9]{10}$", message = "\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u7b26\u5408\u8981\u6c42")
    private String mobile;

    /**
     * Thời gian gửi tin nhắn
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime sendTime;
}
