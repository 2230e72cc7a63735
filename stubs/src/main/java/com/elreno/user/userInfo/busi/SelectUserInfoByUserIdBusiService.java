/*
 * Stand-in for the user center's user lookup, which is outside code not available here.
 * It reads table user_info of the same database.
 */
package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;

import org.springframework.jdbc.core.JdbcTemplate;

public class SelectUserInfoByUserIdBusiService {

    private final JdbcTemplate jdbcTemplate;

    public SelectUserInfoByUserIdBusiService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public SelectUserInfoByUserIdRspBO selectUserInfoByUserId(SelectUserInfoByUserIdReqBO reqBO) {
        SelectUserInfoByUserIdRspBO rspBO = new SelectUserInfoByUserIdRspBO();
        rspBO.setCompId(jdbcTemplate.queryForObject("SELECT comp_id FROM user_info WHERE user_id = ?", Long.class, reqBO.getUserId()));
        return rspBO;
    }
}
