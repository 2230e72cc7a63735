package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryOffShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryOffShelvesApproveService {

    /**
     * The implementation throws BusinessException when userId is null and otherwise returns every
     * match as a single page.
     */
    RspPageBO<QryOffShelvesApproveRspBO> qryOffShelvesApprove(QryOffShelvesApproveReqBO qryOffShelvesApproveReqBO);
}
