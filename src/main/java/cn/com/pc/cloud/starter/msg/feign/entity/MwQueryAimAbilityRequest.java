package cn.com.pc.cloud.starter.msg.feign.entity;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * mobile holds 1 to 100 comma-separated numbers with no spaces. The first number has at least two
 * digits and the others at least one, so 12,3,45 counts as three numbers. isAsync is false unless
 * it is set.
 */
@Data
public class MwQueryAimAbilityRequest {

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
     * Số điện thoại, tối đa 100 số, phân cách bằng dấu phẩy
     */
    @NotBlank(message = "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a")
    @Pattern(regexp = "^[0-9]\\d+((,\\d+)){0,99}$", message = "\u6700\u5927100\u4e2a\u53f7\u7801, \u591a\u4e2a\u624b\u673a\u53f7\u8bf7\u7528\u82f1\u6587\u9017\u53f7\u5206\u9694")
    private String mobile;

    /**
     * Template ID
     */
    private String tplId;

    /**
     * Kiểm tra bất đồng bộ hay không, mặc định false
     */
    private Boolean isAsync = false;

    /**
     * traceId
     */
    private String traceId;

    /**
     * Callback URL
     */
    private String callback;

}
