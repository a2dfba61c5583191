package cn.com.pc.cloud.starter.msg.feign.entity;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MwSendMsgRequest {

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
     * Số điện thoại, một số hoặc nhiều số phân cách bằng dấu phẩy
     */
    @NotBlank(message = "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a")
    private String mobile;

    /**
     * Nội dung tin nhắn
     */
    @NotBlank(message = "\u77ed\u4fe1\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a")
    private String content;
}
