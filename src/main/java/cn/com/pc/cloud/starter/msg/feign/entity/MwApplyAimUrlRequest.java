package cn.com.pc.cloud.starter.msg.feign.entity;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * getAimUrl sends these fields as query parameters. All fields except domain are required. The
 * constraints take effect only where this object is validated, because the Feign call does not
 * check them.
 */
@Data
public class MwApplyAimUrlRequest {

    /**
     * Trang web kinh doanh
     */
    @NotBlank(message = "\u4e1a\u52a1\u7f51\u7ad9\u4e0d\u80fd\u4e3a\u7a7a")
    private String bizSite;

    /**
     * Định danh ứng dụng
     */
    @NotBlank(message = "\u5e94\u7528\u6807\u8bc6")
    private String appFlag;

    /**
     * Template ID
     */
    @NotBlank(message = "\u6a21\u677fID\u4e0d\u80fd\u4e3a\u7a7a")
    private String tplId;

    /**
     * Chữ ký tin nhắn
     */
    @NotBlank(message = "\u7b7e\u540d\u4e0d\u80fd\u4e3a\u7a7a")
    private String smsSign;

    /**
     * Số lần hiển thị
     */
    @NotNull(message = "\u5c55\u793a\u6b21\u6570\u4e0d\u80fd\u4e3a\u7a7a")
    private Integer showTimes;

    /**
     * Loại mã tin nhắn thông minh
     */
    @NotNull(message = "\u667a\u80fd\u77ed\u4fe1\u7f16\u7801\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a")
    private Integer aimCodeType;

    /**
     * Tên miền, không bắt buộc
     */
    private String domain;
}
