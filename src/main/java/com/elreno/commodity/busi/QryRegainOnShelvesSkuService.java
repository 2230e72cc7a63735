package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuReqBO;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryRegainOnShelvesSkuService {

    /**
     * The implementation throws BusinessException when userId is null and returns skuId and
     * agreementId pairs.
     */
    RspPageBO<QryRegainOnShelvesSkuRspBO> qryRegainOnShelvesSku(QryRegainOnShelvesSkuReqBO qryRegainOnShelvesSkuReqBO);
}
