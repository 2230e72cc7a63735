/*
 * Stand-in for the user center's role check, which is outside code not available here.
 * It reads table user_role of the same database.
 */
package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityRspBO;

import org.springframework.jdbc.core.JdbcTemplate;

public class CheckoutUserAuthorityService {

    private final JdbcTemplate jdbcTemplate;

    public CheckoutUserAuthorityService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public CheckoutUserAuthorityRspBO checkoutUserAuthority(CheckoutUserAuthorityReqBO reqBO) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM user_role WHERE user_id = ? AND role_id = ?",
                Integer.class, reqBO.getUserId(), reqBO.getRoleId());
        CheckoutUserAuthorityRspBO rspBO = new CheckoutUserAuthorityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setStatus(count > 0);
        return rspBO;
    }
}
